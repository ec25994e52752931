/*
 * Binds the six view fields of CustomerJoinListAc, including the pager and its tab strip, from a
 * view hierarchy and releases them again. bind looks up each view by resource id in source, casts
 * it to the field's type and assigns it to target; unbind sets the same six fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class CustomerJoinListAc$$ViewBinder<T extends CustomerJoinListAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when an id is missing from source, so the layout must
    // define all six views, including viewPager and tablayout.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = (ImageButton) finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CustomFontTextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = (ImageButton) finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv'");
    target.rightMenuTv = (CustomFontTextView) finder.castView(view, R.id.right_menu_tv, "field 'rightMenuTv'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    // The cast must match the declared field type; a different view class under this id would fail
    // here rather than later in initView.
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (MyTabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the activity keeps no view references after
    // unbind.
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.rightMenuTv = null;
    target.viewPager = null;
    target.tablayout = null;
  }
}
