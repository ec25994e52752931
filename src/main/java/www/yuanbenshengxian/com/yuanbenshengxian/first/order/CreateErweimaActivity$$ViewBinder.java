/*
 * Connects CreateErweimaActivity's view fields to its inflated layout: bind looks up each of the
 * eight views by resource id in the source and assigns it straight to the matching package-visible
 * field, and unbind sets the same fields back to null. bind has to run after the layout is set,
 * which the activity does by calling ButterKnife.bind right after setContentView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CreateErweimaActivity$$ViewBinder<T extends CreateErweimaActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, and castView casts to the field's declared type. A layout change that drops or
    // retypes a view therefore breaks binding here rather than later in the activity.
    target.titleBarCommonIvOperate3 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonIvOperate1 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"), R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate2 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonRvViewGroup = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.activityCreateSdvErweima = finder.castView(finder.findRequiredView(source, R.id.activity_create_sdv_erweima, "field 'activityCreateSdvErweima'"), R.id.activity_create_sdv_erweima, "field 'activityCreateSdvErweima'");
    target.activity_create_tv_order_num = finder.castView(finder.findRequiredView(source, R.id.activity_create_tv_order_num, "field 'activity_create_tv_order_num'"), R.id.activity_create_tv_order_num, "field 'activity_create_tv_order_num'");
    target.erweima_background = finder.castView(finder.findRequiredView(source, R.id.erweima_background, "field 'erweima_background'"), R.id.erweima_background, "field 'erweima_background'");
  }

  @Override public void unbind(T target) {
    // Clearing every field releases the target's references to the view hierarchy; the order of
    // these assignments does not matter.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityCreateSdvErweima = null;
    target.activity_create_tv_order_num = null;
    target.erweima_background = null;
  }
}
