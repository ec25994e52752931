/*
 * Looks up the seven views that PifashichangActivity uses in the bound source and assigns them to
 * its fields: four title-bar controls, the market list, the search box and the empty-page text.
 * Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time, with
 * the quoted field name in the message. The cast through castView also fails if a view has a
 * different class than the field expects. unbind sets the same seven fields to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class PifashichangActivity$$ViewBinder<T extends PifashichangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    // The RecyclerView field is filled from the id activity_pifashichang_tc_tag. The quoted name
    // in the error message is the field name, not the id.
    view = finder.findRequiredView(source, R.id.activity_pifashichang_tc_tag, "field 'activityPifashichangRecyclerView'");
    target.activityPifashichangRecyclerView = (RecyclerView) finder.castView(view, R.id.activity_pifashichang_tc_tag, "field 'activityPifashichangRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_pfsc_search, "field 'activityPfscSearch'");
    target.activityPfscSearch = (ClearEditText) finder.castView(view, R.id.activity_pfsc_search, "field 'activityPfscSearch'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = (CustomFontTextView) finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.activityPifashichangRecyclerView = null;
    target.activityPfscSearch = null;
    target.emptyPage = null;
  }
}
