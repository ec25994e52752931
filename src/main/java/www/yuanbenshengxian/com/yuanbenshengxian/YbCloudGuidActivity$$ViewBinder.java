/*
 * Binds the guide screen's pager, found by a numeric id, and its button, found by R.id.btn, into
 * the activity's fields, and clears both on unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class YbCloudGuidActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.YbCloudGuidActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131299461, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, 2131299461, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = (TextView) finder.castView(view, R.id.btn, "field 'btn'");
  }

  @Override
  public void unbind(T target) {
    // Unbind only nulls the fields; it does not touch listeners set on the views.
    target.mViewPager = null;
    target.btn = null;
  }
}
