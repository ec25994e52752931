/*
 * Connects the sorting-progress detail screen's view fields to the views in its layout, and lets
 * go of them again. bind looks up each view by id in source through the finder, casts it to the
 * field's type and stores it on the target. unbind sets the same fifteen fields back to null. bind
 * needs the layout to be set on source first, since every lookup is required.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter ties this binder to the detail activity, so it can write that class's view
 * fields directly.
 */
public class SortingMonitoringDeatilAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.SortingMonitoringDeatilAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    // These two lookups use literal integer ids instead of R.id constants, so the inflated layout
    // must contain views with exactly these ids.
    view = finder.findRequiredView(source, 2131298490, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131298490, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
    target.refresh = finder.castView(view, 2131298508, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
    target.noListData = finder.castView(view, R.id.no_listData, "field 'noListData'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'");
    target.sortTv = finder.castView(view, R.id.sort_tv, "field 'sortTv'");
    view = finder.findRequiredView(source, R.id.sort_ll, "field 'sortLl'");
    target.sortLl = finder.castView(view, R.id.sort_ll, "field 'sortLl'");
    view = finder.findRequiredView(source, R.id.dlrDate, "field 'dlrDate'");
    target.dlrDate = finder.castView(view, R.id.dlrDate, "field 'dlrDate'");
  }

  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.webView = null;
    target.appBar = null;
    target.recyclerView = null;
    target.refresh = null;
    target.coordinatorLayout = null;
    target.noListData = null;
    target.sortTv = null;
    target.sortLl = null;
    target.dlrDate = null;
  }
}
