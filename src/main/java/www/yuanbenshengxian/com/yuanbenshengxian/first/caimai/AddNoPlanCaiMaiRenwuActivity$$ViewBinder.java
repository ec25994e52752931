/*
 * Binds the eighteen view fields of AddNoPlanCaiMaiRenwuActivity to views in its inflated layout,
 * and clears them again. ButterKnife.bind(this) in the activity reaches bind, which looks up each
 * field by its resource id and casts the view to the field's declared type. unbind sets every one
 * of those fields back to null. The fields are assigned directly from this class in the same
 * package, so in the activity they must stay non-private and keep their names and types.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter T lets this binder also serve subclasses of the activity, since every
 * assignment only needs the fields declared on AddNoPlanCaiMaiRenwuActivity.
 */
public class AddNoPlanCaiMaiRenwuActivity$$ViewBinder<T extends AddNoPlanCaiMaiRenwuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view until it is cast. findRequiredView raises an
    // error carrying the field text, such as field 'noData', when the id is absent from the
    // source, so a layout missing any of these ids fails here rather than through a later null
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // castView converts the found View to the type of the field it is assigned to, so a layout
    // element whose class does not match that declared type fails at this point instead of in the
    // activity's code.
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_tag1_tv, "field 'addNoplanTaskTag1Tv'");
    target.addNoplanTaskTag1Tv = finder.castView(view, R.id.add_noplan_task_tag1_tv, "field 'addNoplanTaskTag1Tv'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_tag1_tag, "field 'addNoplanTaskTag1Tag'");
    target.addNoplanTaskTag1Tag = finder.castView(view, R.id.add_noplan_task_tag1_tag, "field 'addNoplanTaskTag1Tag'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_tag1, "field 'addNoplanTaskTag1'");
    target.addNoplanTaskTag1 = finder.castView(view, R.id.add_noplan_task_tag1, "field 'addNoplanTaskTag1'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_tag2_tv, "field 'addNoplanTaskTag2Tv'");
    target.addNoplanTaskTag2Tv = finder.castView(view, R.id.add_noplan_task_tag2_tv, "field 'addNoplanTaskTag2Tv'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_tag2_tag, "field 'addNoplanTaskTag2Tag'");
    target.addNoplanTaskTag2Tag = finder.castView(view, R.id.add_noplan_task_tag2_tag, "field 'addNoplanTaskTag2Tag'");
    view = finder.findRequiredView(source, R.id.no_Data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_Data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_tag2, "field 'addNoplanTaskTag2'");
    target.addNoplanTaskTag2 = finder.castView(view, R.id.add_noplan_task_tag2, "field 'addNoplanTaskTag2'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_tag_ll, "field 'addNoplanTaskTagLl'");
    target.addNoplanTaskTagLl = finder.castView(view, R.id.add_noplan_task_tag_ll, "field 'addNoplanTaskTagLl'");
    view = finder.findRequiredView(source, R.id.search_customer_name, "field 'searchCustomerName'");
    target.searchCustomerName = finder.castView(view, R.id.search_customer_name, "field 'searchCustomerName'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_search_ll, "field 'addNoplanTaskSearchLl'");
    target.addNoplanTaskSearchLl = finder.castView(view, R.id.add_noplan_task_search_ll, "field 'addNoplanTaskSearchLl'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_listView, "field 'addNoplanTaskListView'");
    target.addNoplanTaskListView = finder.castView(view, R.id.add_noplan_task_listView, "field 'addNoplanTaskListView'");
    view = finder.findRequiredView(source, R.id.add_noplan_task_refresh, "field 'addNoplanTaskRefresh'");
    target.addNoplanTaskRefresh = finder.castView(view, R.id.add_noplan_task_refresh, "field 'addNoplanTaskRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views; any activity code that
    // touches them after unbind will see null.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.addNoplanTaskTag1Tv = null;
    target.addNoplanTaskTag1Tag = null;
    target.addNoplanTaskTag1 = null;
    target.addNoplanTaskTag2Tv = null;
    target.addNoplanTaskTag2Tag = null;
    target.noData = null;
    target.totalMoney = null;
    target.addNoplanTaskTag2 = null;
    target.addNoplanTaskTagLl = null;
    target.searchCustomerName = null;
    target.addNoplanTaskSearchLl = null;
    target.addNoplanTaskListView = null;
    target.addNoplanTaskRefresh = null;
  }
}
