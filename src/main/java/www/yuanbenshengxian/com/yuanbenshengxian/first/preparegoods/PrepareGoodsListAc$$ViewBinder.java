/*
 * Connects the activity's seven annotated view fields to its layout: bind looks up each id in the
 * source, casts the view and assigns it, and unbind sets the same fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PrepareGoodsListAc$$ViewBinder<T extends PrepareGoodsListAc> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is missing from the layout, so
   * every one of these views must exist.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.jiantou_iv, "field 'jiantouIv'");
    target.jiantouIv = finder.castView(view, R.id.jiantou_iv, "field 'jiantouIv'");
    view = finder.findRequiredView(source, R.id.title_bar_layout_date, "field 'titleBarLayoutDate'");
    target.titleBarLayoutDate = finder.castView(view, R.id.title_bar_layout_date, "field 'titleBarLayoutDate'");
    view = finder.findRequiredView(source, R.id.ritht_iv, "field 'rithtIv'");
    target.rithtIv = finder.castView(view, R.id.ritht_iv, "field 'rithtIv'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
  }

  /**
   * Clearing the fields drops the references to views, so the activity holds none after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.titleBarCommonTvTitle = null;
    target.jiantouIv = null;
    target.titleBarLayoutDate = null;
    target.rithtIv = null;
    target.tablayout = null;
    target.viewPage = null;
  }
}
