/*
 * Fills ForWordListActivity's package-visible view fields from its layout and clears them again,
 * binding the title bar, the buyer list and the empty-list text by resource id.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class ForWordListActivity$$ViewBinder<T extends ForWordListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to its field's type; ButterKnife's finder throws if an id
   * is absent from the layout or the view has another type, and the quoted field name goes into
   * that error message, so a layout change that drops one of these ids fails at bind time instead
   * of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.goods_fomat_lv, "field 'goodsFomatLv'");
    target.goodsFomatLv = (ListView) finder.castView(view, R.id.goods_fomat_lv, "field 'goodsFomatLv'");
    view = finder.findRequiredView(source, R.id.no_person, "field 'noPerson'");
    target.noPerson = (TextView) finder.castView(view, R.id.no_person, "field 'noPerson'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.goodsFomatLv = null;
    target.noPerson = null;
  }
}
