/*
 * Binds each required view from the source to the matching field of a DdSortDetailAc by resource
 * id, and clears those same fields in unbind. bind must run before the activity uses any of these
 * fields. Each lookup passes a quoted field description, which ButterKnife puts in the error it
 * raises when the id is absent from the inflated layout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class DdSortDetailAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.DdSortDetailAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps: findRequiredView finds the view under source, and
   * castView converts it to the field's declared type. The single local view is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The WebView, app bar, refresh layout and list fields feed the chart, the collapsing header
    // and the paged list in the activity.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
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
    // The date label is bound like the others; the activity fills it from an intent extra after
    // binding.
    view = finder.findRequiredView(source, R.id.dlrDate, "field 'dlrDate'");
    target.dlrDate = finder.castView(view, R.id.dlrDate, "field 'dlrDate'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding.
   * Reading a field after this call gives null.
   */
  @Override public void unbind(T target) {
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
