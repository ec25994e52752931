/*
 * Binds MainActivity's view fields to the views of its layout through ButterKnife. bind looks up
 * each required view by its resource id in the source and casts it to the type of the field it is
 * stored in. unbind sets the same fields back to null, so the two methods must stay in step: a
 * field added to bind needs a matching null in unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.DraggableFlagView;

/**
 * Generic over T extends MainActivity, so one binder also serves subclasses and writes to their
 * inherited package-visible fields.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id fails during bind instead of leaving a
   * null field. The quoted string names the field in that failure message. castView takes its
   * target type from the field being assigned, so the view class in the layout must match the
   * field's declared class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_iv_first, "field 'activityMainIvFirst'");
    target.activityMainIvFirst = finder.castView(view, R.id.activity_main_iv_first, "field 'activityMainIvFirst'");
    view = finder.findRequiredView(source, R.id.activity_main_tv_first, "field 'activityMainTvFirst'");
    target.activityMainTvFirst = finder.castView(view, R.id.activity_main_tv_first, "field 'activityMainTvFirst'");
    view = finder.findRequiredView(source, R.id.activity_main_ll_first, "field 'activityMainLlFirst'");
    target.activityMainLlFirst = finder.castView(view, R.id.activity_main_ll_first, "field 'activityMainLlFirst'");
    view = finder.findRequiredView(source, R.id.activity_main_iv_two, "field 'activityMainIvTwo'");
    target.activityMainIvTwo = finder.castView(view, R.id.activity_main_iv_two, "field 'activityMainIvTwo'");
    view = finder.findRequiredView(source, R.id.activity_main_tv_two, "field 'activityMainTvTwo'");
    target.activityMainTvTwo = finder.castView(view, R.id.activity_main_tv_two, "field 'activityMainTvTwo'");
    view = finder.findRequiredView(source, R.id.activity_main_message_num, "field 'activityMainMessageNum'");
    target.activityMainMessageNum = finder.castView(view, R.id.activity_main_message_num, "field 'activityMainMessageNum'");
    view = finder.findRequiredView(source, R.id.activity_main_ll_two, "field 'activityMainLlTwo'");
    target.activityMainLlTwo = finder.castView(view, R.id.activity_main_ll_two, "field 'activityMainLlTwo'");
    view = finder.findRequiredView(source, R.id.activity_main_iv_three, "field 'activityMainIvThree'");
    target.activityMainIvThree = finder.castView(view, R.id.activity_main_iv_three, "field 'activityMainIvThree'");
    view = finder.findRequiredView(source, R.id.activity_main_tv_three, "field 'activityMainTvThree'");
    target.activityMainTvThree = finder.castView(view, R.id.activity_main_tv_three, "field 'activityMainTvThree'");
    view = finder.findRequiredView(source, R.id.activity_main_ll_three, "field 'activityMainLlThree'");
    target.activityMainLlThree = finder.castView(view, R.id.activity_main_ll_three, "field 'activityMainLlThree'");
    view = finder.findRequiredView(source, R.id.activity_main_iv_four, "field 'activityMainIvFour'");
    target.activityMainIvFour = finder.castView(view, R.id.activity_main_iv_four, "field 'activityMainIvFour'");
    view = finder.findRequiredView(source, R.id.activity_main_tv_four, "field 'activityMainTvFour'");
    target.activityMainTvFour = finder.castView(view, R.id.activity_main_tv_four, "field 'activityMainTvFour'");
    view = finder.findRequiredView(source, R.id.activity_main_ll_four, "field 'activityMainLlFour'");
    target.activityMainLlFour = finder.castView(view, R.id.activity_main_ll_four, "field 'activityMainLlFour'");
    // This field is declared as RelativeLayout in the activity, so the layout element with this id
    // must be a RelativeLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.activity_main_ll_viewgroup, "field 'activityMainLlViewgroup'");
    target.activityMainLlViewgroup = finder.castView(view, R.id.activity_main_ll_viewgroup, "field 'activityMainLlViewgroup'");
    view = finder.findRequiredView(source, R.id.network_notice_close, "field 'networkNoticeClose'");
    target.networkNoticeClose = finder.castView(view, R.id.network_notice_close, "field 'networkNoticeClose'");
    view = finder.findRequiredView(source, R.id.network_notice, "field 'networkNotice'");
    target.networkNotice = finder.castView(view, R.id.network_notice, "field 'networkNotice'");
    view = finder.findRequiredView(source, R.id.notice_tv, "field 'notice_tv'");
    target.notice_tv = finder.castView(view, R.id.notice_tv, "field 'notice_tv'");
    // The red dot field is declared as a plain View, so the found view is stored directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.activity_main_three_red_dot, "field 'activity_main_three_red_dot'");
    target.activity_main_three_red_dot = view;
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views; the fields must
   * not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.activityMainIvFirst = null;
    target.activityMainTvFirst = null;
    target.activityMainLlFirst = null;
    target.activityMainIvTwo = null;
    target.activityMainTvTwo = null;
    target.activityMainMessageNum = null;
    target.activityMainLlTwo = null;
    target.activityMainIvThree = null;
    target.activityMainTvThree = null;
    target.activityMainLlThree = null;
    target.activityMainIvFour = null;
    target.activityMainTvFour = null;
    target.activityMainLlFour = null;
    target.activityMainLlViewgroup = null;
    target.networkNoticeClose = null;
    target.networkNotice = null;
    target.notice_tv = null;
    target.activity_main_three_red_dot = null;
  }
}
