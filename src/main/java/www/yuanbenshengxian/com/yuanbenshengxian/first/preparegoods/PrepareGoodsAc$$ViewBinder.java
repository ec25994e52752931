/*
 * Connects the views of the prepare-goods screen to the matching fields of PrepareGoodsAc, and
 * later clears them. bind looks up each view by its resource ID in the given source and casts it
 * to the type of its field, one lookup and one cast per field. unbind sets the same 23 fields back
 * to null. bind has to run after the layout is inflated and before the activity uses any of these
 * fields, and unbind drops the references so the views can be released.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The bound T extends PrepareGoodsAc lets the binder assign the activity's package-private view
 * fields directly, which is why those fields in the activity are not private.
 */
public class PrepareGoodsAc$$ViewBinder<T extends PrepareGoodsAc> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks any of these IDs fails
     * here with the quoted field name in the message instead of leaving a null field. castView
     * likewise reports a view whose class does not match the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup; it only carries each found view from its
        // lookup to its cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // The title is cast to the app's own CustomFontTextView, so the view with this ID in the
        // layout must be of that class.
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.jiantou_iv, "field 'jiantouIv'");
        target.jiantouIv = (ImageView) finder.castView(view, R.id.jiantou_iv, "field 'jiantouIv'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_layout_date, "field 'titleBarLayoutDate'");
        target.titleBarLayoutDate = (LinearLayout) finder.castView(view, R.id.title_bar_layout_date, "field 'titleBarLayoutDate'");
        view = (View) finder.findRequiredView(source, R.id.iv_date, "field 'ivDate'");
        target.ivDate = (ImageView) finder.castView(view, R.id.iv_date, "field 'ivDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_type_num, "field 'tvTypeNum'");
        target.tvTypeNum = (TextView) finder.castView(view, R.id.tv_type_num, "field 'tvTypeNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_type_num, "field 'llTypeNum'");
        target.llTypeNum = (RelativeLayout) finder.castView(view, R.id.ll_type_num, "field 'llTypeNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_client_num, "field 'tvClientNum'");
        target.tvClientNum = (TextView) finder.castView(view, R.id.tv_client_num, "field 'tvClientNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_client_num, "field 'llClientNum'");
        target.llClientNum = (RelativeLayout) finder.castView(view, R.id.ll_client_num, "field 'llClientNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_date, "field 'llDate'");
        target.llDate = (LinearLayout) finder.castView(view, R.id.ll_date, "field 'llDate'");
        // PrepareGoodsAc attaches its refresh header and listener to this SmartRefreshLayout in
        // initRefreshLayout, so it must be bound before doNetWork runs.
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = (View) finder.findRequiredView(source, R.id.ritht_iv, "field 'rithtIv'");
        target.rithtIv = (ImageView) finder.castView(view, R.id.ritht_iv, "field 'rithtIv'");
        view = (View) finder.findRequiredView(source, R.id.tv_plan_num, "field 'tvPlanNum'");
        target.tvPlanNum = (TextView) finder.castView(view, R.id.tv_plan_num, "field 'tvPlanNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_plan_schedule, "field 'tvPlanSchedule'");
        target.tvPlanSchedule = (TextView) finder.castView(view, R.id.tv_plan_schedule, "field 'tvPlanSchedule'");
        view = (View) finder.findRequiredView(source, R.id.ll_plan_num, "field 'llPlanNum'");
        target.llPlanNum = (RelativeLayout) finder.castView(view, R.id.ll_plan_num, "field 'llPlanNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_type_schedule, "field 'tvTypeSchedule'");
        target.tvTypeSchedule = (TextView) finder.castView(view, R.id.tv_type_schedule, "field 'tvTypeSchedule'");
        view = (View) finder.findRequiredView(source, R.id.tv_client_schedule, "field 'tvClientSchedule'");
        target.tvClientSchedule = (TextView) finder.castView(view, R.id.tv_client_schedule, "field 'tvClientSchedule'");
        // The three date tabs are bound as pairs of text and indicator. PrepareGoodsAc shows one
        // indicator at a time and reads the matching tab's text as the selected date.
        view = (View) finder.findRequiredView(source, R.id.tv_date_one, "field 'tvDateOne'");
        target.tvDateOne = (TextView) finder.castView(view, R.id.tv_date_one, "field 'tvDateOne'");
        view = (View) finder.findRequiredView(source, R.id.indicator_one, "field 'indicatorOne'");
        target.indicatorOne = (FrameLayout) finder.castView(view, R.id.indicator_one, "field 'indicatorOne'");
        view = (View) finder.findRequiredView(source, R.id.tv_date_two, "field 'tvDateTwo'");
        target.tvDateTwo = (TextView) finder.castView(view, R.id.tv_date_two, "field 'tvDateTwo'");
        view = (View) finder.findRequiredView(source, R.id.indicator_two, "field 'indicatorTwo'");
        target.indicatorTwo = (FrameLayout) finder.castView(view, R.id.indicator_two, "field 'indicatorTwo'");
        view = (View) finder.findRequiredView(source, R.id.tv_date_three, "field 'tvDateThree'");
        target.tvDateThree = (TextView) finder.castView(view, R.id.tv_date_three, "field 'tvDateThree'");
        view = (View) finder.findRequiredView(source, R.id.indicator_three, "field 'indicatorThree'");
        target.indicatorThree = (FrameLayout) finder.castView(view, R.id.indicator_three, "field 'indicatorThree'");
    }

    /**
     * Clears exactly the fields that bind filled, in the same order, so the activity keeps no view
     * references afterwards. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleBarCommonTvTitle = null;
        target.jiantouIv = null;
        target.titleBarLayoutDate = null;
        target.ivDate = null;
        target.tvTypeNum = null;
        target.llTypeNum = null;
        target.tvClientNum = null;
        target.llClientNum = null;
        target.llDate = null;
        target.refresh = null;
        target.rithtIv = null;
        target.tvPlanNum = null;
        target.tvPlanSchedule = null;
        target.llPlanNum = null;
        target.tvTypeSchedule = null;
        target.tvClientSchedule = null;
        target.tvDateOne = null;
        target.indicatorOne = null;
        target.tvDateTwo = null;
        target.indicatorTwo = null;
        target.tvDateThree = null;
        target.indicatorThree = null;
    }
}
