/*
 * Wires the detail screen's layout views into a PlSortDetailAc instance. bind looks up twenty view
 * ids in the given source and stores each view in the matching field of the target, and unbind
 * sets the same twenty fields back to null. The binder sits in the target's package because those
 * fields have no access modifier. bind must run after the layout is in place, since every lookup
 * is required.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Generic over T so the same binder serves PlSortDetailAc and any subclass of it, with each field
 * write checked at compile time against the declared field type.
 */
public class PlSortDetailAc$$ViewBinder<T extends PlSortDetailAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field declaration order, so the first missing id stops binding and leaves every
   * later field unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is held only long enough to be cast and
    // assigned.
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is
    // absent from source. castView converts the found view to the field's declared type, so a
    // layout view of a different class also fails here rather than at first use.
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
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
    target.noListData = finder.castView(view, R.id.no_listData, "field 'noListData'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'");
    target.sortTv = finder.castView(view, R.id.sort_tv, "field 'sortTv'");
    view = finder.findRequiredView(source, R.id.sort_ll, "field 'sortLl'");
    target.sortLl = finder.castView(view, R.id.sort_ll, "field 'sortLl'");
    view = finder.findRequiredView(source, R.id.choose_pl, "field 'choosePl'");
    target.choosePl = finder.castView(view, R.id.choose_pl, "field 'choosePl'");
    view = finder.findRequiredView(source, R.id.choose_pl_ll, "field 'choosePlLl'");
    target.choosePlLl = finder.castView(view, R.id.choose_pl_ll, "field 'choosePlLl'");
    view = finder.findRequiredView(source, R.id.pl_type, "field 'plType'");
    target.plType = finder.castView(view, R.id.pl_type, "field 'plType'");
    view = finder.findRequiredView(source, R.id.dlr_date, "field 'dlrDate'");
    target.dlrDate = finder.castView(view, R.id.dlr_date, "field 'dlrDate'");
    // flag is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = view;
    view = finder.findRequiredView(source, R.id.no_chartData, "field 'noChartData'");
    target.noChartData = finder.castView(view, R.id.no_chartData, "field 'noChartData'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the target stops referencing the
   * layout's views. Listeners attached to those views elsewhere are not removed here.
   */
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
    target.choosePl = null;
    target.choosePlLl = null;
    target.plType = null;
    target.dlrDate = null;
    target.flag = null;
    target.noChartData = null;
  }
}
