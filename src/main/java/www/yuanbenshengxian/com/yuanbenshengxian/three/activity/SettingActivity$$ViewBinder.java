/*
 * Binds the eleven view fields of SettingActivity by resource id, and clears them on unbind. It
 * runs when SettingActivity calls ButterKnife.bind(this) in loadLayout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the quoted field name if the id is missing from
   * the source layout. castView then converts the view to the declared field type, so
   * activitySettingLlLoginout is taken as whatever type SettingActivity declares for it, whatever
   * its id suggests.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.activity_setting_iv_headpic, "field 'activitySettingIvHeadpic'");
    target.activitySettingIvHeadpic = finder.castView(view, R.id.activity_setting_iv_headpic, "field 'activitySettingIvHeadpic'");
    view = finder.findRequiredView(source, R.id.activity_setting_ll_headpic, "field 'activitySettingLlHeadpic'");
    target.activitySettingLlHeadpic = finder.castView(view, R.id.activity_setting_ll_headpic, "field 'activitySettingLlHeadpic'");
    // The id has an activity_info prefix but is still looked up in the settings layout, so that
    // layout must contain a view with this id.
    view = finder.findRequiredView(source, R.id.activity_info_tv_passWord, "field 'activityInfoTvPassWord'");
    target.activityInfoTvPassWord = finder.castView(view, R.id.activity_info_tv_passWord, "field 'activityInfoTvPassWord'");
    view = finder.findRequiredView(source, R.id.activity_setting_ll_password, "field 'activitySettingLlPassword'");
    target.activitySettingLlPassword = finder.castView(view, R.id.activity_setting_ll_password, "field 'activitySettingLlPassword'");
    view = finder.findRequiredView(source, R.id.activity_setting_ll_loginout, "field 'activitySettingLlLoginout'");
    target.activitySettingLlLoginout = finder.castView(view, R.id.activity_setting_ll_loginout, "field 'activitySettingLlLoginout'");
    // The view bound here is the root group that SettingActivity anchors its logout popup to
    // through findViewById.
    view = finder.findRequiredView(source, R.id.activity_setting_viewgroup, "field 'activitySettingViewgroup'");
    target.activitySettingViewgroup = finder.castView(view, R.id.activity_setting_viewgroup, "field 'activitySettingViewgroup'");
  }

  /**
   * Clears every field that bind set. The two method bodies must stay in step when fields are
   * added or removed.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activitySettingIvHeadpic = null;
    target.activitySettingLlHeadpic = null;
    target.activityInfoTvPassWord = null;
    target.activitySettingLlPassword = null;
    target.activitySettingLlLoginout = null;
    target.activitySettingViewgroup = null;
  }
}
