/*
 * Connects the activity's view fields to the views in its layout, and releases them again. bind
 * finds each id under source with findRequiredView and then casts it to the field's type with
 * castView. The quoted field description names the field in the failure ButterKnife raises when a
 * required view is missing. unbind sets the same eighteen fields back to null. bind must run
 * before the activity reads any of these fields, and after unbind they read null again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class DdSortDetailMoreAc$$ViewBinder<T extends DdSortDetailMoreAc> implements ButterKnife.ViewBinder<T> {

  /**
   * Lookups run in field order and reuse one local view variable. If an id is missing, the
   * exception stops binding there: fields assigned earlier keep their views and later fields stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the declared field type. A layout whose id points to a different widget
    // class therefore fails here, at bind time, rather than at the first use of the field.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sellerName, "field 'sellerName'");
    target.sellerName = finder.castView(view, R.id.sellerName, "field 'sellerName'");
    view = finder.findRequiredView(source, R.id.fjjd_title_tv, "field 'fjjdTitleTv'");
    target.fjjdTitleTv = finder.castView(view, R.id.fjjd_title_tv, "field 'fjjdTitleTv'");
    view = finder.findRequiredView(source, R.id.fjjd_havedone_tv, "field 'fjjdHavedoneTv'");
    target.fjjdHavedoneTv = finder.castView(view, R.id.fjjd_havedone_tv, "field 'fjjdHavedoneTv'");
    view = finder.findRequiredView(source, R.id.fjjd_totall_tv, "field 'fjjdTotallTv'");
    target.fjjdTotallTv = finder.castView(view, R.id.fjjd_totall_tv, "field 'fjjdTotallTv'");
    // The app bar, list, refresh layout and coordinator are bound the same way. The activity's
    // initViews and loadNetData call methods on recyclerView and refresh, so those two must be
    // bound by then.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'");
    target.sortTv = finder.castView(view, R.id.sort_tv, "field 'sortTv'");
    view = finder.findRequiredView(source, R.id.sort_ll, "field 'sortLl'");
    target.sortLl = finder.castView(view, R.id.sort_ll, "field 'sortLl'");
  }
    
  /**
   * Lists exactly the fields assigned in bind, so a field added to one method must also be added
   * to the other. Dropping the references stops the target from holding on to its views.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.flag = null;
    target.name = null;
    target.sellerName = null;
    target.fjjdTitleTv = null;
    target.fjjdHavedoneTv = null;
    target.fjjdTotallTv = null;
    target.appBar = null;
    target.recyclerView = null;
    target.refresh = null;
    target.coordinatorLayout = null;
    target.sortTv = null;
    target.sortLl = null;
  }
}
