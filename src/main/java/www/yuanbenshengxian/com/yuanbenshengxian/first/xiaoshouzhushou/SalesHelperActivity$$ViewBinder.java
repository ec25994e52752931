/*
 * Connects a SalesHelperActivity instance to the views of its inflated layout for ButterKnife.
 * bind walks a fixed list of resource IDs, looks up each view through the supplied Finder and
 * casts it into the matching package-visible field of the target. unbind later sets those same 26
 * fields back to null. The activity reads these fields only after bind has run, so bind must
 * complete before any code touches them, and each field written in bind has a matching reset in
 * unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class SalesHelperActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.SalesHelperActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first fetches the view by ID with findRequiredView, which in ButterKnife
   * throws an exception naming the quoted field when the layout has no such ID. castView then
   * converts the view to the declared field type, so a layout edit that removes or retypes one of
   * these views fails here at bind time rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The eight number labels come first; the two with a Y suffix hold the yesterday figures for
    // order count and amount, as the activity fills them.
    view = finder.findRequiredView(source, R.id.customer_num, "field 'customerNum'");
    target.customerNum = finder.castView(view, R.id.customer_num, "field 'customerNum'");
    view = finder.findRequiredView(source, R.id.recent_customer_num, "field 'recentCustomerNum'");
    target.recentCustomerNum = finder.castView(view, R.id.recent_customer_num, "field 'recentCustomerNum'");
    view = finder.findRequiredView(source, R.id.sale_order_num, "field 'saleOrderNum'");
    target.saleOrderNum = finder.castView(view, R.id.sale_order_num, "field 'saleOrderNum'");
    view = finder.findRequiredView(source, R.id.sale_order_y_num, "field 'saleOrderYNum'");
    target.saleOrderYNum = finder.castView(view, R.id.sale_order_y_num, "field 'saleOrderYNum'");
    view = finder.findRequiredView(source, R.id.sale_amount_num, "field 'saleAmountNum'");
    target.saleAmountNum = finder.castView(view, R.id.sale_amount_num, "field 'saleAmountNum'");
    view = finder.findRequiredView(source, R.id.sale_amount_y_num, "field 'saleAmountYNum'");
    target.saleAmountYNum = finder.castView(view, R.id.sale_amount_y_num, "field 'saleAmountYNum'");
    view = finder.findRequiredView(source, R.id.delivery_order_num, "field 'deliveryOrderNum'");
    target.deliveryOrderNum = finder.castView(view, R.id.delivery_order_num, "field 'deliveryOrderNum'");
    view = finder.findRequiredView(source, R.id.delivery_amount_num, "field 'deliveryAmountNum'");
    target.deliveryAmountNum = finder.castView(view, R.id.delivery_amount_num, "field 'deliveryAmountNum'");
    // The six LinearLayout rows are the tappable containers around the number labels; the activity
    // attaches its click listeners to these rather than to the text views.
    view = finder.findRequiredView(source, R.id.ll_customer_num, "field 'llCustomerNum'");
    target.llCustomerNum = finder.castView(view, R.id.ll_customer_num, "field 'llCustomerNum'");
    view = finder.findRequiredView(source, R.id.ll_recent_customer_num, "field 'llRecentCustomerNum'");
    target.llRecentCustomerNum = finder.castView(view, R.id.ll_recent_customer_num, "field 'llRecentCustomerNum'");
    view = finder.findRequiredView(source, R.id.ll_sale_order_num, "field 'llSaleOrderNum'");
    target.llSaleOrderNum = finder.castView(view, R.id.ll_sale_order_num, "field 'llSaleOrderNum'");
    view = finder.findRequiredView(source, R.id.ll_sale_amount_num, "field 'llSaleAmountNum'");
    target.llSaleAmountNum = finder.castView(view, R.id.ll_sale_amount_num, "field 'llSaleAmountNum'");
    view = finder.findRequiredView(source, R.id.ll_delivery_order_num, "field 'llDeliveryOrderNum'");
    target.llDeliveryOrderNum = finder.castView(view, R.id.ll_delivery_order_num, "field 'llDeliveryOrderNum'");
    view = finder.findRequiredView(source, R.id.ll_delivery_amount_num, "field 'llDeliveryAmountNum'");
    target.llDeliveryAmountNum = finder.castView(view, R.id.ll_delivery_amount_num, "field 'llDeliveryAmountNum'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // Each chart section is bound as three radio buttons for the 7, 30 and 90 options, their
    // RadioGroup, and the WebView that draws the chart. The develop set comes before the sale set.
    view = finder.findRequiredView(source, R.id.rb_develop_7, "field 'rbDevelop7'");
    target.rbDevelop7 = finder.castView(view, R.id.rb_develop_7, "field 'rbDevelop7'");
    view = finder.findRequiredView(source, R.id.rb_develop_30, "field 'rbDevelop30'");
    target.rbDevelop30 = finder.castView(view, R.id.rb_develop_30, "field 'rbDevelop30'");
    view = finder.findRequiredView(source, R.id.rb_develop_90, "field 'rbDevelop90'");
    target.rbDevelop90 = finder.castView(view, R.id.rb_develop_90, "field 'rbDevelop90'");
    view = finder.findRequiredView(source, R.id.rg_develop, "field 'rgDevelop'");
    target.rgDevelop = finder.castView(view, R.id.rg_develop, "field 'rgDevelop'");
    view = finder.findRequiredView(source, R.id.web_develop, "field 'webDevelop'");
    target.webDevelop = finder.castView(view, R.id.web_develop, "field 'webDevelop'");
    view = finder.findRequiredView(source, R.id.rb_sale_7, "field 'rbSale7'");
    target.rbSale7 = finder.castView(view, R.id.rb_sale_7, "field 'rbSale7'");
    view = finder.findRequiredView(source, R.id.rb_sale_30, "field 'rbSale30'");
    target.rbSale30 = finder.castView(view, R.id.rb_sale_30, "field 'rbSale30'");
    view = finder.findRequiredView(source, R.id.rb_sale_90, "field 'rbSale90'");
    target.rbSale90 = finder.castView(view, R.id.rb_sale_90, "field 'rbSale90'");
    view = finder.findRequiredView(source, R.id.rg_sale, "field 'rgSale'");
    target.rgSale = finder.castView(view, R.id.rg_sale, "field 'rgSale'");
    // refresh is the SmartRefreshLayout whose pull gesture the activity uses to reload all data;
    // it is bound between the sale group and the sale WebView.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.web_sale, "field 'webSale'");
    target.webSale = finder.castView(view, R.id.web_sale, "field 'webSale'");
  }

  /**
   * Releasing every reference means the target stops pointing at its views once unbinding happens.
   * This must list the same fields as bind, or a field added only to bind would keep pointing at
   * its view afterwards.
   */
  @Override
  public void unbind(T target) {
    target.customerNum = null;
    target.recentCustomerNum = null;
    target.saleOrderNum = null;
    target.saleOrderYNum = null;
    target.saleAmountNum = null;
    target.saleAmountYNum = null;
    target.deliveryOrderNum = null;
    target.deliveryAmountNum = null;
    target.llCustomerNum = null;
    target.llRecentCustomerNum = null;
    target.llSaleOrderNum = null;
    target.llSaleAmountNum = null;
    target.llDeliveryOrderNum = null;
    target.llDeliveryAmountNum = null;
    target.headView = null;
    target.rbDevelop7 = null;
    target.rbDevelop30 = null;
    target.rbDevelop90 = null;
    target.rgDevelop = null;
    target.webDevelop = null;
    target.rbSale7 = null;
    target.rbSale30 = null;
    target.rbSale90 = null;
    target.rgSale = null;
    target.refresh = null;
    target.webSale = null;
  }
}
