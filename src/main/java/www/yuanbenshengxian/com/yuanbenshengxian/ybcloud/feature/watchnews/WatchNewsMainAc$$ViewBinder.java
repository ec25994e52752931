/*
 * Fills the six view fields of WatchNewsMainAc through ButterKnife's Finder and nulls them on
 * unbind. Each lookup requires the id to be present and casts the view to the field's type, which
 * includes the MyTabLayout and the ViewPager.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class WatchNewsMainAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsMainAc> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the field, when an id is missing. castView fails when the view
   * is not of the field's type. Both must hold for all six ids in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = (RelativeLayout) finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (MyTabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.search_rl, "field 'searchRl'");
    target.searchRl = (RelativeLayout) finder.castView(view, R.id.search_rl, "field 'searchRl'");
    view = finder.findRequiredView(source, R.id.rightMenu, "field 'rightMenu'");
    target.rightMenu = (ImageView) finder.castView(view, R.id.rightMenu, "field 'rightMenu'");
  }

  /**
   * Nulls the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.header = null;
    target.tablayout = null;
    target.viewPager = null;
    target.searchRl = null;
    target.rightMenu = null;
  }
}
