/*
 * Binds the views of the crash-feedback screen into the fields of a YijianFankuiActivity_shantui
 * and clears them again. bind looks up each view by resource ID through the ButterKnife finder and
 * casts it to the field's type. unbind sets the same fourteen fields back to null. The two methods
 * must stay in step: a field added to one needs adding to the other. Each target field must stay
 * non-private so this class can assign it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * ButterKnife locates this class by the target's class name plus the $$ViewBinder suffix. The type
 * parameter T lets the same binder serve the activity or any subclass of it.
 */
public class YijianFankuiActivity_shantui$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.three.activity.YijianFankuiActivity_shantui> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. For an activity bound with
   * ButterKnife.bind(this) it is the activity itself. Each lookup fails with an error quoting the
   * field description if the ID is absent from the layout. castView fails the same way if the
   * view's class does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup. The order of the pairs only decides which
    // missing view is reported first.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_lv_item, "field 'activityyijianfankui1LvItem'");
    target.activityyijianfankui1LvItem = finder.castView(view, R.id.activity_yijianfankui1_lv_item, "field 'activityyijianfankui1LvItem'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_time, "field 'activityyijianfankui1TvTime'");
    target.activityyijianfankui1TvTime = finder.castView(view, R.id.activity_yijianfankui1_tv_time, "field 'activityyijianfankui1TvTime'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_ll_time, "field 'activityyijianfankui1LlTime'");
    target.activityyijianfankui1LlTime = finder.castView(view, R.id.activity_yijianfankui1_ll_time, "field 'activityyijianfankui1LlTime'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_buchong, "field 'activityyijianfankui1TvBuchong'");
    target.activityyijianfankui1TvBuchong = finder.castView(view, R.id.activity_yijianfankui1_tv_buchong, "field 'activityyijianfankui1TvBuchong'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_ll_buchong, "field 'activityyijianfankui1LlBuchong'");
    target.activityyijianfankui1LlBuchong = finder.castView(view, R.id.activity_yijianfankui1_ll_buchong, "field 'activityyijianfankui1LlBuchong'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_et_phone, "field 'activityyijianfankui1EtPhone'");
    target.activityyijianfankui1EtPhone = finder.castView(view, R.id.activity_yijianfankui1_et_phone, "field 'activityyijianfankui1EtPhone'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_ll_phone, "field 'activityyijianfankui1LlPhone'");
    target.activityyijianfankui1LlPhone = finder.castView(view, R.id.activity_yijianfankui1_ll_phone, "field 'activityyijianfankui1LlPhone'");
    // This field and its description use the underscore spelling of the resource ID, unlike the
    // camel-case names around it. Renaming the field in the activity means changing both quoted
    // strings and the assignment here.
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_commit, "field 'activity_yijianfankui1_tv_commit'");
    target.activity_yijianfankui1_tv_commit = finder.castView(view, R.id.activity_yijianfankui1_tv_commit, "field 'activity_yijianfankui1_tv_commit'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_title, "field 'activityYijianfankui1TvTitle'");
    target.activityYijianfankui1TvTitle = finder.castView(view, R.id.activity_yijianfankui1_tv_title, "field 'activityYijianfankui1TvTitle'");
  }

  /**
   * Nulling the fields drops the activity's references to its views. After this, activity code
   * must not touch these fields.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityyijianfankui1LvItem = null;
    target.activityyijianfankui1TvTime = null;
    target.activityyijianfankui1LlTime = null;
    target.activityyijianfankui1TvBuchong = null;
    target.activityyijianfankui1LlBuchong = null;
    target.activityyijianfankui1EtPhone = null;
    target.activityyijianfankui1LlPhone = null;
    target.activity_yijianfankui1_tv_commit = null;
    target.activityYijianfankui1TvTitle = null;
  }
}
