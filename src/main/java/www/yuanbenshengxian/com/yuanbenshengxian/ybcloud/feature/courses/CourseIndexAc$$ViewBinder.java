/*
 * Fills the view fields of CourseIndexAc from an inflated layout and clears them again, following
 * the ViewBinder contract of ButterKnife. bind runs first: it looks up each of the twenty ids in
 * source through the Finder and casts each view to the type of its field. unbind later sets the
 * same twenty fields back to null. The two methods must stay in step, so a field added to one
 * needs a matching entry in the other, and every id must exist in the layout that source holds.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CourseIndexAc$$ViewBinder<T extends CourseIndexAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does the same thing: findRequiredView resolves the id against source, and
   * castView converts the result to the field's declared type. The quoted text names the field and
   * is only used in the error that the Finder raises when a view is missing or has the wrong type.
   * The order of lookups does not matter, because each field is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The id and the field name differ here, as they do for bg below. The message text follows the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.img_pic, "field 'img'");
    target.img = finder.castView(view, R.id.img_pic, "field 'img'");
    view = finder.findRequiredView(source, R.id.view_bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.view_bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.star_button, "field 'starButton'");
    target.starButton = finder.castView(view, R.id.star_button, "field 'starButton'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'titleHead'");
    target.titleHead = finder.castView(view, R.id.title_head, "field 'titleHead'");
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory'");
    target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'");
    view = finder.findRequiredView(source, R.id.btn_menu, "field 'btnMenu'");
    target.btnMenu = finder.castView(view, R.id.btn_menu, "field 'btnMenu'");
    view = finder.findRequiredView(source, R.id.now_seekTime, "field 'nowSeekTime'");
    target.nowSeekTime = finder.castView(view, R.id.now_seekTime, "field 'nowSeekTime'");
    view = finder.findRequiredView(source, R.id.musicSeekBar, "field 'musicSeekBar'");
    target.musicSeekBar = finder.castView(view, R.id.musicSeekBar, "field 'musicSeekBar'");
    view = finder.findRequiredView(source, R.id.total_seekTime, "field 'totalSeekTime'");
    target.totalSeekTime = finder.castView(view, R.id.total_seekTime, "field 'totalSeekTime'");
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.pause_play_iv, "field 'pausePlayIv'");
    target.pausePlayIv = finder.castView(view, R.id.pause_play_iv, "field 'pausePlayIv'");
    view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv'");
    target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.musicControlCl, "field 'musicControlCl'");
    target.musicControlCl = finder.castView(view, R.id.musicControlCl, "field 'musicControlCl'");
  }

  /**
   * Drops every reference that bind set, so the target no longer holds views after teardown. Code
   * that touches these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.img = null;
    target.bg = null;
    target.title = null;
    target.starButton = null;
    target.back = null;
    target.titleHead = null;
    target.btnHistory = null;
    target.btnMenu = null;
    target.nowSeekTime = null;
    target.musicSeekBar = null;
    target.totalSeekTime = null;
    target.leftIv = null;
    target.pausePlayIv = null;
    target.rightIv = null;
    target.musicControlCl = null;
  }
}
