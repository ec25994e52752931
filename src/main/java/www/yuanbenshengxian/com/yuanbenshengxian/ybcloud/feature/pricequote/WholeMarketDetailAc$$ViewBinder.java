/*
 * Connects WholeMarketDetailAc's seven view fields to the views in its inflated layout through
 * ButterKnife's Finder, and later clears them. Each id is looked up with findRequiredView and cast
 * to the declared type of the target field. unbind releases the same fields, so the activity stops
 * holding its views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class WholeMarketDetailAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.WholeMarketDetailAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv'");
    target.rightMenuTv = finder.castView(view, R.id.right_menu_tv, "field 'rightMenuTv'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    // castView converts the view to MyTabLayout, the type of the field. An inflated view of
    // another class makes ButterKnife report an error for this field.
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigns. A field added to bind needs a matching line
    // here.
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.rightMenuTv = null;
    target.header = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
