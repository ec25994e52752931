/*
 * Looks up the 22 views that CaimaiJihua2Activity uses, assigns them to its fields, and clears
 * those fields again on unbind. bind takes each id through ButterKnife's Finder: findRequiredView
 * fails when the id is not found in source, and castView fails when the view found is not of the
 * field's type. Both errors name the field through the description string. unbind nulls the same
 * fields that bind assigns. bind can only succeed once the layout holding these ids is in place,
 * because every lookup is by id within source.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrFrameLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * Parameterised on T so the same binder serves CaimaiJihua2Activity and any subclass of it. It
 * writes straight into the activity's fields, which have no access modifier and so are
 * package-private.
 */
public class CaimaiJihua2Activity$$ViewBinder<T extends CaimaiJihua2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object that Finder searches for the views. Each statement finds a view by id,
     * casts it to the field's type and assigns it. The title bar views come first, then the date
     * tabs, the list and the refresh frame.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field description is used only to build the error text when the id is missing
        // or the view has the wrong type. For that reason the id is passed twice: once for the
        // lookup and once for castView's message.
        target.titleBarCommonTvOperate3 = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'"),
                R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"),
                R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"),
                R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"),
                R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(finder.findRequiredView(source,
                R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"),
                R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        // Each date tab is bound as three views: a date text, a gap view, and the LinearLayout
        // that receives the tap. The activity changes the gap view's background colour to mark the
        // selected tab. Today, tomorrow, houTian and wanTian repeat this pattern.
        target.activityCaimaijihua2TvYesterday = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_yesterday, "field 'activityCaimaijihua2TvYesterday'"),
                R.id.activity_caimaijihua2_tv_yesterday, "field 'activityCaimaijihua2TvYesterday'");
        target.activityCaimaijihua2TvGapYesterday = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_gap_yesterday, "field 'activityCaimaijihua2TvGapYesterday'"),
                R.id.activity_caimaijihua2_tv_gap_yesterday, "field 'activityCaimaijihua2TvGapYesterday'");
        target.activityCaimaijihua2LlYesterday = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_ll_yesterday, "field 'activityCaimaijihua2LlYesterday'"),
                R.id.activity_caimaijihua2_ll_yesterday, "field 'activityCaimaijihua2LlYesterday'");
        target.activityCaimaijihua2TvToday = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_today, "field 'activityCaimaijihua2TvToday'"),
                R.id.activity_caimaijihua2_tv_today, "field 'activityCaimaijihua2TvToday'");
        target.activityCaimaijihua2TvGapToday = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_gap_today, "field 'activityCaimaijihua2TvGapToday'"),
                R.id.activity_caimaijihua2_tv_gap_today, "field 'activityCaimaijihua2TvGapToday'");
        target.activityCaimaijihua2LlToday = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_ll_today, "field 'activityCaimaijihua2LlToday'"),
                R.id.activity_caimaijihua2_ll_today, "field 'activityCaimaijihua2LlToday'");
        target.activityCaimaijihua2TvTomorrow = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_tomorrow, "field 'activityCaimaijihua2TvTomorrow'"),
                R.id.activity_caimaijihua2_tv_tomorrow, "field 'activityCaimaijihua2TvTomorrow'");
        target.activityCaimaijihua2TvGapTomorrow = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_gap_tomorrow, "field 'activityCaimaijihua2TvGapTomorrow'"),
                R.id.activity_caimaijihua2_tv_gap_tomorrow, "field 'activityCaimaijihua2TvGapTomorrow'");
        target.activityCaimaijihua2LlTomorrow = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_ll_tomorrow, "field 'activityCaimaijihua2LlTomorrow'"),
                R.id.activity_caimaijihua2_ll_tomorrow, "field 'activityCaimaijihua2LlTomorrow'");
        // The ListView that shows the task cards, followed by the PtrFrameLayout whose pull
        // gesture triggers a reload in the activity.
        target.activityCaimaijihua2LvContent = (ListView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_lv_content, "field 'activityCaimaijihua2LvContent'"),
                R.id.activity_caimaijihua2_lv_content, "field 'activityCaimaijihua2LvContent'");
        target.activityCaimaijiahuaPtrRefresh = (PtrFrameLayout) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijiahua_ptr_refresh, "field 'activityCaimaijiahuaPtrRefresh'"),
                R.id.activity_caimaijiahua_ptr_refresh, "field 'activityCaimaijiahuaPtrRefresh'");
        // The houTian and wanTian tabs are bound after the list and the refresh frame. They still
        // follow the same three-view pattern: date text, gap view, tappable layout.
        target.activityCaimaijihua2TvHouTian = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_houTian, "field 'activityCaimaijihua2TvHouTian'"),
                R.id.activity_caimaijihua2_tv_houTian, "field 'activityCaimaijihua2TvHouTian'");
        target.activityCaimaijihua2TvGapHouTian = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_gap_houTian, "field 'activityCaimaijihua2TvGapHouTian'"),
                R.id.activity_caimaijihua2_tv_gap_houTian, "field 'activityCaimaijihua2TvGapHouTian'");
        target.activityCaimaijihua2LlHouTian = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_ll_houTian, "field 'activityCaimaijihua2LlHouTian'"),
                R.id.activity_caimaijihua2_ll_houTian, "field 'activityCaimaijihua2LlHouTian'");
        target.activityCaimaijihua2TvWanTian = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_wanTian, "field 'activityCaimaijihua2TvWanTian'"),
                R.id.activity_caimaijihua2_tv_wanTian, "field 'activityCaimaijihua2TvWanTian'");
        target.activityCaimaijihua2TvGapWanTian = (CustomFontTextView) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_tv_gap_wanTian, "field 'activityCaimaijihua2TvGapWanTian'"),
                R.id.activity_caimaijihua2_tv_gap_wanTian, "field 'activityCaimaijihua2TvGapWanTian'");
        target.activityCaimaijihua2LlWanTian = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.activity_caimaijihua2_ll_wanTian, "field 'activityCaimaijihua2LlWanTian'"),
                R.id.activity_caimaijihua2_ll_wanTian, "field 'activityCaimaijihua2LlWanTian'");
    }

    /**
     * Nulls exactly the 22 fields that bind assigns. A field added to or removed from one method
     * must be changed in the other as well. After this runs, activity code that reads these
     * fields, such as a network reply handled late, would find null.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonTvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityCaimaijihua2TvYesterday = null;
        target.activityCaimaijihua2TvGapYesterday = null;
        target.activityCaimaijihua2LlYesterday = null;
        target.activityCaimaijihua2TvToday = null;
        target.activityCaimaijihua2TvGapToday = null;
        target.activityCaimaijihua2LlToday = null;
        target.activityCaimaijihua2TvTomorrow = null;
        target.activityCaimaijihua2TvGapTomorrow = null;
        target.activityCaimaijihua2LlTomorrow = null;
        target.activityCaimaijihua2LvContent = null;
        target.activityCaimaijiahuaPtrRefresh = null;
        target.activityCaimaijihua2TvHouTian = null;
        target.activityCaimaijihua2TvGapHouTian = null;
        target.activityCaimaijihua2LlHouTian = null;
        target.activityCaimaijihua2TvWanTian = null;
        target.activityCaimaijihua2TvGapWanTian = null;
        // The last of the 22 fields. The order here matches bind's order, which makes it easy to
        // check the two lists against each other.
        target.activityCaimaijihua2LlWanTian = null;
    }
}
