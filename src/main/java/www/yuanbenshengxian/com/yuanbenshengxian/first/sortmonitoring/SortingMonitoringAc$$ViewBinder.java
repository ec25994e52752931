/*
 * Connects the sorting monitoring activity's fields to the views in its inflated layout, and
 * disconnects them again. bind looks up each id in the source, checks the view's type and writes
 * it straight into the activity's package-private fields. unbind sets those same 22 fields back to
 * null. bind has to run after the layout is in place, and any code that runs after unbind sees
 * null fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The type parameter lets this binder serve SortingMonitoringAc or any subclass of it, and both
 * methods reach the views only through that class's fields.
 */
public class SortingMonitoringAc$$ViewBinder<T extends SortingMonitoringAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field takes a lookup followed by a cast.
    // findRequiredView fails with an exception that quotes the field description when the id is
    // absent, so a layout missing any of these ids fails here at bind time and not later at first
    // use. castView likewise fails with the same description if the view is not of the declared
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    // The title is a custom text view class, so the layout must use that class at this id; a plain
    // TextView there would fail the cast.
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // flag is declared as a plain View, so the found view is stored without castView and any view
    // type is accepted at this id.
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = (ImageView) finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.pl_rb, "field 'plRb'");
    target.plRb = (RadioButton) finder.castView(view, R.id.pl_rb, "field 'plRb'");
    view = finder.findRequiredView(source, R.id.dd_rb, "field 'ddRb'");
    target.ddRb = (RadioButton) finder.castView(view, R.id.dd_rb, "field 'ddRb'");
    view = finder.findRequiredView(source, R.id.fz_rb, "field 'fzRb'");
    target.fzRb = (RadioButton) finder.castView(view, R.id.fz_rb, "field 'fzRb'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = (ConstraintLayout) finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv'");
    target.moreTv = (TextView) finder.castView(view, R.id.more_tv, "field 'moreTv'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.no_start_yet, "field 'noStartYet'");
    target.noStartYet = (TextView) finder.castView(view, R.id.no_start_yet, "field 'noStartYet'");
    view = finder.findRequiredView(source, R.id.no_sort, "field 'noSort'");
    target.noSort = (TextView) finder.castView(view, R.id.no_sort, "field 'noSort'");
    view = finder.findRequiredView(source, R.id.dlr_date, "field 'dlrDate'");
    target.dlrDate = (TextView) finder.castView(view, R.id.dlr_date, "field 'dlrDate'");
    view = finder.findRequiredView(source, R.id.my_swipe_refresh, "field 'mySwipeRefresh'");
    // The lookups do not depend on each other, but they run in this order, so if an earlier one
    // throws, this field and every other later field stay unassigned.
    target.mySwipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.my_swipe_refresh, "field 'mySwipeRefresh'");
  }

  /**
   * Performs no lookups and only drops the activity's references to the bound views, so it works
   * whether or not the views still exist; listeners already set on those views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.flag = null;
    target.right = null;
    target.webView = null;
    target.plRb = null;
    target.ddRb = null;
    target.fzRb = null;
    target.viewpager = null;
    target.radioGroup = null;
    target.more = null;
    target.moreTv = null;
    target.appBar = null;
    target.coordinatorLayout = null;
    target.noStartYet = null;
    target.noSort = null;
    target.dlrDate = null;
    target.mySwipeRefresh = null;
  }
}
