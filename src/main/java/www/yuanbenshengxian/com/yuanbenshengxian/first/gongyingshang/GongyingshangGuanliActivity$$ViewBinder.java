/*
 * Binds the views of the supplier list screen to the activity's fields and releases them again.
 * The bind method looks up each required view by resource id inside source and casts it to its
 * field's type. The unbind method sets the same eight fields back to null, so the activity no
 * longer holds the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.view.View;

import butterknife.ButterKnife;

public class GongyingshangGuanliActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.GongyingshangGuanliActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids makes binding fail
   * with an error naming the field from the description string; the field is not left null.
   * titleBarCommonIvOperate3 is filled from the id title_bar_common_tv_operate_3.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The single view variable is reused for every lookup. castView converts it to the declared
    // type of the target field, so if that type does not match the widget in the layout, binding
    // fails at this point.
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.activity_gg_lv_gonghuoshang, "field 'activityGgLvGonghuoshang'");
    target.activityGgLvGonghuoshang = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.activity_gg_lv_gonghuoshang, "field 'activityGgLvGonghuoshang'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.activity_gys_et_search, "field 'activity_gys_et_search'");
    target.activity_gys_et_search = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.activity_gys_et_search, "field 'activity_gys_et_search'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.activity_gg_ptr_refresh, "field 'activity_gg_ptr_refresh'");
    target.activity_gg_ptr_refresh = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.activity_gg_ptr_refresh, "field 'activity_gg_ptr_refresh'");
  }

  /**
   * Clears exactly the fields set in bind. After this call the activity must not touch these views
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityGgLvGonghuoshang = null;
    target.activity_gys_et_search = null;
    target.activity_gg_ptr_refresh = null;
  }
}
