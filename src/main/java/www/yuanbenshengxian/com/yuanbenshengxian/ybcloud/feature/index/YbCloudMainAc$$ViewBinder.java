/*
 * Looks up the viewPager and bottomBar views by id for a YbCloudMainAc and assigns them to its
 * fields. The finder raises an error if either view is missing. unbind clears both fields so the
 * activity no longer holds the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.view.View;

import butterknife.ButterKnife;

import com.roughike.bottombar.BottomBar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;

public class YbCloudMainAc$$ViewBinder<T extends YbCloudMainAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the finder's error message when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.bottomBar = null;
  }
}
