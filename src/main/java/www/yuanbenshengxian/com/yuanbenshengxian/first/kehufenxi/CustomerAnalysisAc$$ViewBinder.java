/*
 * Binds the customer analysis screen's views to its fields and releases them again. bind looks up
 * each of twenty view ids in the given source and stores the cast result in the matching
 * package-visible field of CustomerAnalysisAc. unbind sets the same twenty fields back to null.
 * The two methods must stay in step: a field added to bind but not to unbind keeps its view
 * reachable after unbinding. The string passed with each lookup names the field, so a failed
 * lookup or cast can report which one went wrong.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Generic over T so the same binder also works for subclasses of the activity, whose inherited
 * fields get filled the same way.
 */
public class CustomerAnalysisAc$$ViewBinder<T extends CustomerAnalysisAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout is inflated, and source is what the finder searches. findRequiredView
   * throws if an id is absent, so every id below must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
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
    // The next six lookups come in two groups of flag, number and unit views: the num ones first,
    // then the add ones.
    view = finder.findRequiredView(source, R.id.numFlag, "field 'numFlag'");
    target.numFlag = finder.castView(view, R.id.numFlag, "field 'numFlag'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.numUnit, "field 'numUnit'");
    target.numUnit = finder.castView(view, R.id.numUnit, "field 'numUnit'");
    view = finder.findRequiredView(source, R.id.addFlag, "field 'addFlag'");
    target.addFlag = finder.castView(view, R.id.addFlag, "field 'addFlag'");
    view = finder.findRequiredView(source, R.id.addNum, "field 'addNum'");
    target.addNum = finder.castView(view, R.id.addNum, "field 'addNum'");
    view = finder.findRequiredView(source, R.id.addUnit, "field 'addUnit'");
    target.addUnit = finder.castView(view, R.id.addUnit, "field 'addUnit'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    // Field names differ from the ids here: R.id.date fills dateTv and R.id.date_ll fills dateLl.
    // The activity types dateLl as an ImageView and uses it as the tap target for the month
    // picker.
    view = finder.findRequiredView(source, R.id.date, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.date_ll, "field 'dateLl'");
    target.dateLl = finder.castView(view, R.id.date_ll, "field 'dateLl'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
  }

  /**
   * Only the references are cleared; listeners the activity set on these views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.appBar = null;
    target.webView = null;
    target.tablayout = null;
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.numFlag = null;
    target.num = null;
    target.numUnit = null;
    target.addFlag = null;
    target.addNum = null;
    target.addUnit = null;
    target.rel = null;
    target.dateTv = null;
    target.dateLl = null;
    target.coordinatorLayout = null;
  }
}
