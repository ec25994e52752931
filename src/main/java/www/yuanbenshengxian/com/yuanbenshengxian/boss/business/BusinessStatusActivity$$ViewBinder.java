/*
 * Attaches five views of BusinessStatusActivity to its fields from the inflated layout, and
 * detaches them again. bind looks up each id through the Finder, failing with a message that names
 * the field when a view is missing, then casts the view to the field's type. unbind sets the same
 * five fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class BusinessStatusActivity$$ViewBinder<T extends BusinessStatusActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * This works only because the target fields are package-private and this class shares their
   * package.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock_viewPager, "field 'stockViewPager'");
    target.stockViewPager = finder.castView(view, R.id.stock_viewPager, "field 'stockViewPager'");
    view = finder.findRequiredView(source, R.id.TabPageIndicator, "field 'tabPageIndicator'");
    target.tabPageIndicator = finder.castView(view, R.id.TabPageIndicator, "field 'tabPageIndicator'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.mouth_tv, "field 'mouthTv'");
    target.mouthTv = finder.castView(view, R.id.mouth_tv, "field 'mouthTv'");
    view = finder.findRequiredView(source, R.id.date_ll, "field 'dateLl'");
    target.dateLl = finder.castView(view, R.id.date_ll, "field 'dateLl'");
  }

  @Override
  public void unbind(T target) {
    target.stockViewPager = null;
    target.tabPageIndicator = null;
    target.back = null;
    target.mouthTv = null;
    target.dateLl = null;
  }
}
