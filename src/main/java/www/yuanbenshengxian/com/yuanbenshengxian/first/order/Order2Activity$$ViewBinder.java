/*
 * Binds the views of the order list screen into Order2Activity's fields and releases them again.
 * bind looks up each view by its resource id in source, casts it to the field's declared type and
 * stores it on the target; unbind sets the same fields back to null. Every lookup is required, so
 * bind only works once the activity's layout has been set. The fields have package access in
 * Order2Activity, which lets this class, in the same package, assign them directly.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrFrameLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * T is bounded by Order2Activity so the assignments can reach its fields directly, and the same
 * binder also serves any subclass of it.
 */
public class Order2Activity$$ViewBinder<T extends Order2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls handles one field: findRequiredView fails when source holds no view with
     * that id, and castView fails when the view is not of the field's type. In both cases the
     * quoted field description is what the error names. source is the object views are searched
     * in, here the activity itself, since it binds with ButterKnife.bind(this).
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the cast on the next
        // line before it is overwritten.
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
        view = finder.findRequiredView(source, R.id.activity_order2_tv_daishouli, "field 'activityOrder2TvDaishouli'");
        target.activityOrder2TvDaishouli = finder.castView(view, R.id.activity_order2_tv_daishouli, "field 'activityOrder2TvDaishouli'");
        view = finder.findRequiredView(source, R.id.activity_order2_tv_gap_daishouli, "field 'activityOrder2TvGapDaishouli'");
        target.activityOrder2TvGapDaishouli = finder.castView(view, R.id.activity_order2_tv_gap_daishouli, "field 'activityOrder2TvGapDaishouli'");
        view = finder.findRequiredView(source, R.id.activity_order2_ll_daishouli, "field 'activityOrder2LlDaishouli'");
        target.activityOrder2LlDaishouli = finder.castView(view, R.id.activity_order2_ll_daishouli, "field 'activityOrder2LlDaishouli'");
        view = finder.findRequiredView(source, R.id.activity_order2_tv_daifahuo, "field 'activityOrder2TvDaifahuo'");
        target.activityOrder2TvDaifahuo = finder.castView(view, R.id.activity_order2_tv_daifahuo, "field 'activityOrder2TvDaifahuo'");
        view = finder.findRequiredView(source, R.id.activity_order2_tv_gap_daifahuo, "field 'activityOrder2TvGapDaifahuo'");
        target.activityOrder2TvGapDaifahuo = finder.castView(view, R.id.activity_order2_tv_gap_daifahuo, "field 'activityOrder2TvGapDaifahuo'");
        view = finder.findRequiredView(source, R.id.activity_order2_ll_daifahuo, "field 'activityOrder2LlDaifahuo'");
        target.activityOrder2LlDaifahuo = finder.castView(view, R.id.activity_order2_ll_daifahuo, "field 'activityOrder2LlDaifahuo'");
        view = finder.findRequiredView(source, R.id.activity_order2_lv_orderlist, "field 'activityOrder2LvOrderlist'");
        target.activityOrder2LvOrderlist = finder.castView(view, R.id.activity_order2_lv_orderlist, "field 'activityOrder2LvOrderlist'");
        // The pull-to-refresh container, search box and empty-list hint are required like the
        // rest, so the layout must contain all three ids or binding fails before any of the fields
        // that follow are set.
        view = finder.findRequiredView(source, R.id.activity_order2_ptr_refresh, "field 'activity_order2_ptr_refresh'");
        target.activity_order2_ptr_refresh = finder.castView(view, R.id.activity_order2_ptr_refresh, "field 'activity_order2_ptr_refresh'");
        view = finder.findRequiredView(source, R.id.activity_order2_et_search, "field 'activity_order2_et_search'");
        target.activity_order2_et_search = finder.castView(view, R.id.activity_order2_et_search, "field 'activity_order2_et_search'");
        view = finder.findRequiredView(source, R.id.activity_order2_hint_null, "field 'activity_order2_hint_null'");
        target.activity_order2_hint_null = finder.castView(view, R.id.activity_order2_hint_null, "field 'activity_order2_hint_null'");
    }

    /**
     * Clears exactly the fifteen fields set in bind, so the activity keeps no references to its
     * views afterwards; any code that touches them after unbinding sees null.
     */
    @Override public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityOrder2TvDaishouli = null;
        target.activityOrder2TvGapDaishouli = null;
        target.activityOrder2LlDaishouli = null;
        target.activityOrder2TvDaifahuo = null;
        target.activityOrder2TvGapDaifahuo = null;
        target.activityOrder2LlDaifahuo = null;
        target.activityOrder2LvOrderlist = null;
        target.activity_order2_ptr_refresh = null;
        target.activity_order2_et_search = null;
        target.activity_order2_hint_null = null;
    }
}
