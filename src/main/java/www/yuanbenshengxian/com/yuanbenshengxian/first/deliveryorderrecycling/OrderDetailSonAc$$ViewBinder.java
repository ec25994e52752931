/*
 * Binds the views of OrderDetailSonAc's layout to the activity's package-visible fields and later
 * clears them. bind looks up each view by resource id in the given source, casts it to the type of
 * the matching field and assigns it. unbind sets every one of those twenty fields back to null.
 * The activity's bound fields stay null until bind runs, so its click and view setup must come
 * after it, and after unbind any access to them throws a NullPointerException.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The type parameter lets the same binder fill a subclass of OrderDetailSonAc, since it only
 * touches fields declared on that activity.
 */
public class OrderDetailSonAc$$ViewBinder<T extends OrderDetailSonAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each view is fetched first and cast second,
    // so a failure can be reported against the field name passed as the last argument.
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the source,
    // so a layout that drops any of these ids crashes at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // castView converts to whatever type the field declares, here ImageView, so a change to a
    // field's type in the activity must be matched by the widget in the layout.
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The refresh layout bound here is the one the activity later drives with startRefresh and
    // passes to its network observer.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.order_num_title, "field 'orderNumTitle'");
    target.orderNumTitle = finder.castView(view, R.id.order_num_title, "field 'orderNumTitle'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.order_amount_title, "field 'orderAmountTitle'");
    target.orderAmountTitle = finder.castView(view, R.id.order_amount_title, "field 'orderAmountTitle'");
    view = finder.findRequiredView(source, R.id.order_amount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.order_amount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.order_date_title, "field 'orderDateTitle'");
    target.orderDateTitle = finder.castView(view, R.id.order_date_title, "field 'orderDateTitle'");
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.order_date, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    // plhsTv is the view the activity wires to the batch recycle action.
    view = finder.findRequiredView(source, R.id.plhs_tv, "field 'plhsTv'");
    target.plhsTv = finder.castView(view, R.id.plhs_tv, "field 'plhsTv'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.recyclerView = null;
    target.refresh = null;
    target.flag = null;
    target.name = null;
    target.orderNumTitle = null;
    target.orderNum = null;
    target.orderAmountTitle = null;
    target.orderAmount = null;
    target.orderDateTitle = null;
    target.orderDate = null;
    target.appBar = null;
    target.coordinatorLayout = null;
    target.plhsTv = null;
    target.bottomBar = null;
  }
}
