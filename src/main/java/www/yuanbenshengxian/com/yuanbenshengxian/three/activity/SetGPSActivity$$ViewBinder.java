/*
 * Binds the eight view fields of SetGPSActivity by resource id, and clears them again on unbind.
 * ButterKnife calls this class when SetGPSActivity invokes ButterKnife.bind(this).
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class SetGPSActivity$$ViewBinder<T extends SetGPSActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.activity_set_gps_location_tv, "field 'activitySetGpsLocationTv'");
    target.activitySetGpsLocationTv = finder.castView(view, R.id.activity_set_gps_location_tv, "field 'activitySetGpsLocationTv'");
    view = finder.findRequiredView(source, R.id.activity_set_gps_location_sdv, "field 'activitySetGpsLocationSdv'");
    target.activitySetGpsLocationSdv = finder.castView(view, R.id.activity_set_gps_location_sdv, "field 'activitySetGpsLocationSdv'");
    view = finder.findRequiredView(source, R.id.activity_setGPS_ll, "field 'activitySetGPSLl'");
    target.activitySetGPSLl = finder.castView(view, R.id.activity_setGPS_ll, "field 'activitySetGPSLl'");
  }

  /**
   * Nulls every field that bind assigned, so the activity holds no view references after
   * unbinding. A field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activitySetGpsLocationTv = null;
    target.activitySetGpsLocationSdv = null;
    target.activitySetGPSLl = null;
  }
}
