/*
 * Connects a CustomerDetailFragmentFirst's view fields to the views of an inflated layout, and
 * later clears them. bind looks up each view by its resource id inside source, casts it to the
 * field's type and stores it on target. unbind sets the same fields back to null. The fragment
 * calls ButterKnife.bind in loadLayout and ButterKnife.unbind in onDestroyView, so these fields
 * hold views only between those two calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type bound lets one binder fill the fields of the fragment or of any subclass of it.
 */
public class CustomerDetailFragmentFirst$$ViewBinder<T extends CustomerDetailFragmentFirst> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it only carries the found view to the cast on the next
    // line.
    View view;
    view = finder.findRequiredView(source, R.id.customer_name, "field 'customerName'");
    // castView casts to the type of the field being assigned, so a view of another class under
    // this id fails here, not at first use.
    target.customerName = finder.castView(view, R.id.customer_name, "field 'customerName'");
    view = finder.findRequiredView(source, R.id.customer_type, "field 'customerType'");
    target.customerType = finder.castView(view, R.id.customer_type, "field 'customerType'");
    view = finder.findRequiredView(source, R.id.legalPerson, "field 'legalPerson'");
    target.legalPerson = finder.castView(view, R.id.legalPerson, "field 'legalPerson'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.lastOrderTime, "field 'lastOrderTime'");
    target.lastOrderTime = finder.castView(view, R.id.lastOrderTime, "field 'lastOrderTime'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.ml_title_tv, "field 'mlTitleTv'");
    target.mlTitleTv = finder.castView(view, R.id.ml_title_tv, "field 'mlTitleTv'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.maori, "field 'maori'");
    target.maori = finder.castView(view, R.id.maori, "field 'maori'");
    view = finder.findRequiredView(source, R.id.ml_ll, "field 'mlLl'");
    target.mlLl = finder.castView(view, R.id.ml_ll, "field 'mlLl'");
    view = finder.findRequiredView(source, R.id.maoriRate, "field 'maoriRate'");
    target.maoriRate = finder.castView(view, R.id.maoriRate, "field 'maoriRate'");
    view = finder.findRequiredView(source, R.id.returnRate, "field 'returnRate'");
    target.returnRate = finder.castView(view, R.id.returnRate, "field 'returnRate'");
    view = finder.findRequiredView(source, R.id.pct, "field 'pct'");
    target.pct = finder.castView(view, R.id.pct, "field 'pct'");
    view = finder.findRequiredView(source, R.id.orderCnt, "field 'orderCnt'");
    target.orderCnt = finder.castView(view, R.id.orderCnt, "field 'orderCnt'");
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = finder.castView(view, R.id.body, "field 'body'");
    view = finder.findRequiredView(source, R.id.customer_detail_fragment_frist_webview, "field 'customerDetailFragmentFristWebview'");
    target.customerDetailFragmentFristWebview = finder.castView(view, R.id.customer_detail_fragment_frist_webview, "field 'customerDetailFragmentFristWebview'");
    view = finder.findRequiredView(source, R.id.tv_now_chartType, "field 'tvNowChartType'");
    target.tvNowChartType = finder.castView(view, R.id.tv_now_chartType, "field 'tvNowChartType'");
    view = finder.findRequiredView(source, R.id.change_chart_type, "field 'changeChartType'");
    target.changeChartType = finder.castView(view, R.id.change_chart_type, "field 'changeChartType'");
    // The fragment's network callback tests this field for null to tell whether the views are
    // still bound.
    view = finder.findRequiredView(source, R.id.customer_detail_fragment_frist_refresh, "field 'customerDetailFragmentFristRefresh'");
    target.customerDetailFragmentFristRefresh = finder.castView(view, R.id.customer_detail_fragment_frist_refresh, "field 'customerDetailFragmentFristRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.customerName = null;
    target.customerType = null;
    target.legalPerson = null;
    target.phone = null;
    target.address = null;
    target.lastOrderTime = null;
    target.header = null;
    target.mlTitleTv = null;
    target.amount = null;
    target.maori = null;
    target.mlLl = null;
    target.maoriRate = null;
    target.returnRate = null;
    target.pct = null;
    target.orderCnt = null;
    target.body = null;
    target.customerDetailFragmentFristWebview = null;
    target.tvNowChartType = null;
    target.changeChartType = null;
    target.customerDetailFragmentFristRefresh = null;
  }
}
