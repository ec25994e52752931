/*
 * Connects the views of the PhfxDetailMoreAc layout to that activity's package-visible fields and
 * later clears them. bind looks up each of twelve view ids in source through the ButterKnife
 * finder, requires each to exist and casts it to the field's type. The string passed with each
 * lookup names the field for the error raised when a view is missing or has the wrong type. unbind
 * sets the same twelve fields back to null, so it belongs after bind, once the views are no longer
 * used.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class PhfxDetailMoreAc$$ViewBinder<T extends PhfxDetailMoreAc> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description rather than returning null when the id
   * is absent, so once bind returns every field holds a view of the declared type; a layout
   * lacking any one of these ids stops the binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'dateTv'"), R.id.date, "field 'dateTv'");
    target.dateLl = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.date_ll, "field 'dateLl'"), R.id.date_ll, "field 'dateLl'");
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    target.noListData = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.no_listData, "field 'noListData'"), R.id.no_listData, "field 'noListData'");
    target.re = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.re, "field 're'"), R.id.re, "field 're'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"), R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
  }

  /**
   * Drops every reference that bind stored; code that reads these fields after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.dateTv = null;
    target.dateLl = null;
    target.webView = null;
    target.noListData = null;
    target.re = null;
    target.refreshLayout = null;
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
  }
}
