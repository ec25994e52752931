/*
 * Binds the course text page's thirteen views onto the fields of a CourseTextIndexAc and later
 * releases them. bind looks each view up by its layout id in the given source and casts it to the
 * field's declared type, and unbind sets the same fields back to null. The two methods must stay
 * in step: a field set in bind has to be cleared in unbind, so a view added to one needs adding to
 * the other.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class CourseTextIndexAc$$ViewBinder<T extends CourseTextIndexAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is the required kind, so a layout missing one of these ids fails here with the
   * quoted field description instead of leaving a null field. The target's fields have default
   * access, which is what lets this class in the same package assign them directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared view variable holds only the latest lookup. castView checks it against the
    // field's type and reuses the same id and description in its error.
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = finder.castView(view, R.id.view_bg, "field 'viewBg'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'titleHead'");
    target.titleHead = finder.castView(view, R.id.title_head, "field 'titleHead'");
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory'");
    target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'");
    view = finder.findRequiredView(source, R.id.btn_menu, "field 'btnMenu'");
    target.btnMenu = finder.castView(view, R.id.btn_menu, "field 'btnMenu'");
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
    view = finder.findRequiredView(source, R.id.star_button, "field 'starButton'");
    target.starButton = finder.castView(view, R.id.star_button, "field 'starButton'");
  }

  /**
   * Clearing the references stops the activity from holding the view tree. Any later code that
   * touches these fields gets null.
   */
  @Override public void unbind(T target) {
    target.imgPic = null;
    target.title = null;
    target.viewBg = null;
    target.back = null;
    target.titleHead = null;
    target.btnHistory = null;
    target.btnMenu = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.starButton = null;
  }
}
