/*
 * Wires the views of an OrderActivity layout into the activity's annotated fields and later lets
 * go of them. bind looks up each of the fifteen ids in source through the finder. It then casts
 * each found view to the field's declared type and assigns it. unbind sets the same fifteen fields
 * back to null. A view added to the activity's bindings needs its own lookup and cast here and its
 * own null in unbind, or that field stays unset or keeps its view.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The bound T lets the assignments reach the activity's package-private fields directly, so those
 * fields cannot be made private while this binder sits in the same package.
 */
public class OrderActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required: if an id is absent from source, findRequiredView fails with the
   * quoted field description. Binding stops at that point, and fields assigned earlier in the list
   * keep their views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // into castView.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // castView converts to the field's declared type, so a layout view of another type fails here
    // with the same description; for example titleBarCommonTvTitle must be a CustomFontTextView.
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_order_tv_daishouli, "field 'activityOrderTvDaishouli'");
    target.activityOrderTvDaishouli = finder.castView(view, R.id.activity_order_tv_daishouli, "field 'activityOrderTvDaishouli'");
    view = finder.findRequiredView(source, R.id.activity_order_tv_gap_daishouli, "field 'activityOrderTvGapDaishouli'");
    target.activityOrderTvGapDaishouli = finder.castView(view, R.id.activity_order_tv_gap_daishouli, "field 'activityOrderTvGapDaishouli'");
    view = finder.findRequiredView(source, R.id.activity_order_ll_daishouli, "field 'activityOrderLlDaishouli'");
    target.activityOrderLlDaishouli = finder.castView(view, R.id.activity_order_ll_daishouli, "field 'activityOrderLlDaishouli'");
    view = finder.findRequiredView(source, R.id.activity_order_tv_daifahuo, "field 'activityOrderTvDaifahuo'");
    target.activityOrderTvDaifahuo = finder.castView(view, R.id.activity_order_tv_daifahuo, "field 'activityOrderTvDaifahuo'");
    view = finder.findRequiredView(source, R.id.activity_order_tv_gap_daifahuo, "field 'activityOrderTvGapDaifahuo'");
    target.activityOrderTvGapDaifahuo = finder.castView(view, R.id.activity_order_tv_gap_daifahuo, "field 'activityOrderTvGapDaifahuo'");
    view = finder.findRequiredView(source, R.id.activity_order_ll_daifahuo, "field 'activityOrderLlDaifahuo'");
    target.activityOrderLlDaifahuo = finder.castView(view, R.id.activity_order_ll_daifahuo, "field 'activityOrderLlDaifahuo'");
    view = finder.findRequiredView(source, R.id.activity_order_lv_orderlist, "field 'activityOrderLvOrderlist'");
    target.activityOrderLvOrderlist = finder.castView(view, R.id.activity_order_lv_orderlist, "field 'activityOrderLvOrderlist'");
    // The last three descriptions use the snake_case field names exactly as declared, so failure
    // messages match those fields.
    view = finder.findRequiredView(source, R.id.activity_order_et_search, "field 'activity_order_et_search'");
    target.activity_order_et_search = finder.castView(view, R.id.activity_order_et_search, "field 'activity_order_et_search'");
    view = finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = finder.castView(view, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.activity_order_hint_null, "field 'activity_order_hint_null'");
    target.activity_order_hint_null = finder.castView(view, R.id.activity_order_hint_null, "field 'activity_order_hint_null'");
  }

  /**
   * Clears every field set in bind so the activity no longer holds its views; code that reads
   * these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityOrderTvDaishouli = null;
    target.activityOrderTvGapDaishouli = null;
    target.activityOrderLlDaishouli = null;
    target.activityOrderTvDaifahuo = null;
    target.activityOrderTvGapDaifahuo = null;
    target.activityOrderLlDaifahuo = null;
    target.activityOrderLvOrderlist = null;
    target.activity_order_et_search = null;
    target.store_house_ptr_frame = null;
    target.activity_order_hint_null = null;
  }
}
