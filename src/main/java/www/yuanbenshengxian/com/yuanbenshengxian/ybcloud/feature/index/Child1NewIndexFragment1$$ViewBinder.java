/*
 * Binds five views from the fragment's layout into its fields by id, and clears them again on
 * unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class Child1NewIndexFragment1$$ViewBinder<T extends Child1NewIndexFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id throws with the field name in the message, and castView
   * turns the found View into the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_client_count, "field 'tvClientCount'");
    target.tvClientCount = finder.castView(view, R.id.tv_client_count, "field 'tvClientCount'");
    view = finder.findRequiredView(source, R.id.tv_client_price, "field 'tvClientPrice'");
    target.tvClientPrice = finder.castView(view, R.id.tv_client_price, "field 'tvClientPrice'");
    view = finder.findRequiredView(source, R.id.btn_yesterday, "field 'btnYesterday'");
    target.btnYesterday = finder.castView(view, R.id.btn_yesterday, "field 'btnYesterday'");
  }

  /**
   * Nulls every bound field so the fragment keeps no reference to views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.tvOrderAmount = null;
    target.tvOrderCount = null;
    target.tvClientCount = null;
    target.tvClientPrice = null;
    target.btnYesterday = null;
  }
}
