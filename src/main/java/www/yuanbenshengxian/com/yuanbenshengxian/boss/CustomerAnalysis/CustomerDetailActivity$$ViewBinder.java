/*
 * Binds six views of the customer detail layout into a CustomerDetailActivity and clears them on
 * unbind: the header back and setting icons, the title, the tab indicator, the view pager and the
 * body container. bind must come after the layout is inflated, because each view is found by id in
 * source.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;

public class CustomerDetailActivity$$ViewBinder<T extends CustomerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks one of these ids fails here with the quoted
   * field name instead of binding a null. castView gives each view the type of its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.customer_detail_tabPageIndicator, "field 'customerDetailTabPageIndicator'");
    target.customerDetailTabPageIndicator = finder.castView(view, R.id.customer_detail_tabPageIndicator, "field 'customerDetailTabPageIndicator'");
    view = finder.findRequiredView(source, R.id.customer_detail_viewPager, "field 'customerDetailViewPager'");
    target.customerDetailViewPager = finder.castView(view, R.id.customer_detail_viewPager, "field 'customerDetailViewPager'");
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = finder.castView(view, R.id.body, "field 'body'");
  }

  /**
   * Releases all six references; the fields stay null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.setting = null;
    target.customerDetailTabPageIndicator = null;
    target.customerDetailViewPager = null;
    target.body = null;
  }
}
