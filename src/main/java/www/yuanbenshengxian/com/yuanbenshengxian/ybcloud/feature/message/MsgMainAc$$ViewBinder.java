/*
 * Binds the message-center screen's views to its fields by resource id. The bind method looks up
 * each required view, casts it to the field's type and stores it on the target. The unbind method
 * sets the same thirteen fields back to null. The target's view fields stay null until bind has
 * run, so the activity must not use them before that.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class MsgMainAc$$ViewBinder<T extends MsgMainAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The description string names the field in the error ButterKnife
    // reports if the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    // The headerBg and headerBgBottom fields are declared as plain View, so the found view is
    // assigned directly without castView.
    view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
    target.headerBg = view;
    view = finder.findRequiredView(source, R.id.header_bg_bottom, "field 'headerBgBottom'");
    target.headerBgBottom = view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.msg_type_cl, "field 'msgTypeCl'");
    target.msgTypeCl = finder.castView(view, R.id.msg_type_cl, "field 'msgTypeCl'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // These four image views are the category shortcuts. The activity gives them click listeners
    // that select pager pages 0 to 3.
    view = finder.findRequiredView(source, R.id.msg_type_zx, "field 'msgTypeZx'");
    target.msgTypeZx = finder.castView(view, R.id.msg_type_zx, "field 'msgTypeZx'");
    view = finder.findRequiredView(source, R.id.msg_type_hd, "field 'msgTypeHd'");
    target.msgTypeHd = finder.castView(view, R.id.msg_type_hd, "field 'msgTypeHd'");
    view = finder.findRequiredView(source, R.id.msg_type_qy, "field 'msgTypeQy'");
    target.msgTypeQy = finder.castView(view, R.id.msg_type_qy, "field 'msgTypeQy'");
    view = finder.findRequiredView(source, R.id.msg_type_xt, "field 'msgTypeXt'");
    target.msgTypeXt = finder.castView(view, R.id.msg_type_xt, "field 'msgTypeXt'");
  }

  /**
   * Clears every field that bind assigned, so the target no longer holds references to the view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.header = null;
    target.headerBg = null;
    target.headerBgBottom = null;
    target.tablayout = null;
    target.msgTypeCl = null;
    target.viewPager = null;
    target.msgTypeZx = null;
    target.msgTypeHd = null;
    target.msgTypeQy = null;
    target.msgTypeXt = null;
  }
}
