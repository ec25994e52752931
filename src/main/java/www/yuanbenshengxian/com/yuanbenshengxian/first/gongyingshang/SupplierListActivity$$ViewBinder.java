/*
 * Binds the supplier list screen's header, tab strip and pager views to the activity's fields, and
 * releases them. bind looks up each view by id in the source and casts it to the field's declared
 * type. unbind sets the same three fields back to null, so the activity no longer holds those
 * views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class SupplierListActivity$$ViewBinder<T extends SupplierListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.tablayout = null;
    target.viewPage = null;
  }
}
