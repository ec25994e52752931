/*
 * Butter Knife binder that looks up each of CustomerSearchActivity's eight annotated views by id
 * in source and assigns it to the matching field. unbind nulls the same eight fields.
 * findRequiredView fails when an id is absent from the inflated layout, and castView casts the
 * view to the field's declared type. The activity calls ButterKnife.bind(this) right after
 * setContentView in loadLayout, so the layout is in place before any lookup.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.OverScrollView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class CustomerSearchActivity$$ViewBinder<T extends CustomerSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description only appears in the error raised when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.search_customer_name, "field 'searchCustomerName'");
    target.searchCustomerName = finder.castView(view, R.id.search_customer_name, "field 'searchCustomerName'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.customer_search_list, "field 'customerSearchList'");
    target.customerSearchList = finder.castView(view, R.id.customer_search_list, "field 'customerSearchList'");
    view = finder.findRequiredView(source, R.id.search_his_list, "field 'searchHisList'");
    target.searchHisList = finder.castView(view, R.id.search_his_list, "field 'searchHisList'");
    view = finder.findRequiredView(source, R.id.customer_search_refresh, "field 'customerSearchRefresh'");
    target.customerSearchRefresh = finder.castView(view, R.id.customer_search_refresh, "field 'customerSearchRefresh'");
    view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
    target.noListData = finder.castView(view, R.id.no_listData, "field 'noListData'");
    view = finder.findRequiredView(source, R.id.clear_his, "field 'clearHis'");
    target.clearHis = finder.castView(view, R.id.clear_his, "field 'clearHis'");
    view = finder.findRequiredView(source, R.id.his_ll, "field 'hisLl'");
    target.hisLl = finder.castView(view, R.id.his_ll, "field 'hisLl'");
  }

  /**
   * After unbinding, the views are no longer held by the activity, and any of these fields read
   * later is null.
   */
  @Override public void unbind(T target) {
    target.searchCustomerName = null;
    target.cancel = null;
    target.customerSearchList = null;
    target.searchHisList = null;
    target.customerSearchRefresh = null;
    target.noListData = null;
    target.clearHis = null;
    target.hisLl = null;
  }
}
