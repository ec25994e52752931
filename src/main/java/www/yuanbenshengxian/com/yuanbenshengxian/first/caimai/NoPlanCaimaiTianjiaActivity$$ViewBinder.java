/*
 * Connects an activity instance to its inflated layout: bind looks up eight views by resource id
 * in the source and stores each one, cast to the field's declared type, in the matching field of
 * the target, and unbind sets those same eight fields back to null. The finder does both the
 * lookup and the cast. The quoted field description goes with each id, so a failed lookup or cast
 * can name the field it was meant to fill.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class NoPlanCaimaiTianjiaActivity$$ViewBinder<T extends NoPlanCaimaiTianjiaActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout missing any of these views makes binding
    // fail instead of leaving a field null; each castView converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.search_customer_name, "field 'searchCustomerName'");
    target.searchCustomerName = finder.castView(view, R.id.search_customer_name, "field 'searchCustomerName'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_search_ll, "field 'addNoplanTaskSearchLl'");
    target.addNoplanTaskSearchLl = finder.castView(view, R.id.add_noplan_task_search_ll, "field 'addNoplanTaskSearchLl'");
    view = finder.findRequiredView(source, R.id.activity_caimaitianjia_lv_pinzhong, "field 'activityCaimaitianjiaLvPinzhong'");
    target.activityCaimaitianjiaLvPinzhong = finder.castView(view, R.id.activity_caimaitianjia_lv_pinzhong, "field 'activityCaimaitianjiaLvPinzhong'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled, so the target keeps no references to the views
    // after it is unbound.
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.searchCustomerName = null;
    target.addNoplanTaskSearchLl = null;
    target.activityCaimaitianjiaLvPinzhong = null;
  }
}
