/*
 * Wires the views of a MarketDetailActivity to its five fields. bind looks up each view by id
 * under the source, casts it to the field type and stores it on the target. unbind sets all five
 * back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MarketDetailActivity$$ViewBinder<T extends MarketDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    // The tab strip and the pager are found the same way as the title views. A missing id or a
    // wrong view type stops bind with the quoted field name in the error.
    view = finder.findRequiredView(source, 2131298874, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131298874, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131299461, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131299461, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
