/*
 * Connects IndexFragment3Child2's view fields to the views in a layout and sends taps back to the
 * fragment. bind looks up each required view by resource id and casts it into the matching target
 * field. For the three period buttons and the five tappable rows, it also installs a debouncing
 * click listener that forwards to the single shared onViewClicked method. unbind clears every
 * field that bind set, so the fragment keeps no reference to the old view tree. bind must run
 * before the fragment reads any field, and unbind runs once those views are gone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Typed on the concrete fragment so it can write the fragment's package-private fields directly; T
 * may also be a subclass of IndexFragment3Child2.
 */
public class IndexFragment3Child2$$ViewBinder<T extends IndexFragment3Child2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches source for an id. If the id is absent, findRequiredView throws an
   * exception that quotes the description string, and castView throws if the view's type does not
   * fit the field. A layout change that removes or retypes a view therefore fails here, at bind
   * time, rather than later when the field is used.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners capture target, not view, so reassigning
    // view afterwards does not affect listeners that were already installed.
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.btn_day, "field 'btnDay' and method 'onViewClicked'");
    target.btnDay = finder.castView(view, R.id.btn_day, "field 'btnDay'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a quick double tap on a period button starts one chart request, not two. Every listener
    // passes the clicked view, and onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_month1, "field 'btnMonth1' and method 'onViewClicked'");
    target.btnMonth1 = finder.castView(view, R.id.btn_month1, "field 'btnMonth1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_month3, "field 'btnMonth3' and method 'onViewClicked'");
    target.btnMonth3 = finder.castView(view, R.id.btn_month3, "field 'btnMonth3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is text only and gets no listener; initView sets its month text.
    view = finder.findRequiredView(source, R.id.tv_title_account, "field 'tvTitleAccount'");
    target.tvTitleAccount = finder.castView(view, R.id.tv_title_account, "field 'tvTitleAccount'");
    // The surrounding row, not the title TextView, is the tap target that opens the receivables
    // screen.
    view = finder.findRequiredView(source, R.id.item_account, "field 'itemAccount' and method 'onViewClicked'");
    target.itemAccount = finder.castView(view, R.id.item_account, "field 'itemAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tvReceivable'");
    target.tvReceivable = finder.castView(view, R.id.tv_receivable, "field 'tvReceivable'");
    view = finder.findRequiredView(source, R.id.tv_arrived, "field 'tvArrived'");
    target.tvArrived = finder.castView(view, R.id.tv_arrived, "field 'tvArrived'");
    view = finder.findRequiredView(source, R.id.tv_notArrived, "field 'tvNotArrived'");
    target.tvNotArrived = finder.castView(view, R.id.tv_notArrived, "field 'tvNotArrived'");
    view = finder.findRequiredView(source, R.id.tv_productNum, "field 'tvProductNum'");
    target.tvProductNum = finder.castView(view, R.id.tv_productNum, "field 'tvProductNum'");
    view = finder.findRequiredView(source, R.id.item_productNum, "field 'itemProductNum' and method 'onViewClicked'");
    target.itemProductNum = finder.castView(view, R.id.item_productNum, "field 'itemProductNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personNum, "field 'tvPersonNum'");
    target.tvPersonNum = finder.castView(view, R.id.tv_personNum, "field 'tvPersonNum'");
    view = finder.findRequiredView(source, R.id.item_personNum, "field 'itemPersonNum' and method 'onViewClicked'");
    target.itemPersonNum = finder.castView(view, R.id.item_personNum, "field 'itemPersonNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personNotBuy, "field 'tvPersonNotBuy'");
    target.tvPersonNotBuy = finder.castView(view, R.id.tv_personNotBuy, "field 'tvPersonNotBuy'");
    view = finder.findRequiredView(source, R.id.item_personNotBuy, "field 'itemPersonNotBuy' and method 'onViewClicked'");
    target.itemPersonNotBuy = finder.castView(view, R.id.item_personNotBuy, "field 'itemPersonNotBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_overdue, "field 'tvOverdue'");
    target.tvOverdue = finder.castView(view, R.id.tv_overdue, "field 'tvOverdue'");
    view = finder.findRequiredView(source, R.id.item_overdue, "field 'itemOverdue' and method 'onViewClicked'");
    target.itemOverdue = finder.castView(view, R.id.item_overdue, "field 'itemOverdue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order-figure fields get no click handling; getDaily fills them.
    view = finder.findRequiredView(source, R.id.tv_orderMoney, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_orderMoney, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_byNum, "field 'tvByNum'");
    target.tvByNum = finder.castView(view, R.id.tv_byNum, "field 'tvByNum'");
    view = finder.findRequiredView(source, R.id.tv_unitPrice, "field 'tvUnitPrice'");
    target.tvUnitPrice = finder.castView(view, R.id.tv_unitPrice, "field 'tvUnitPrice'");
    // The grid and the refresh layout are bound last; the fragment configures both in initView.
    view = finder.findRequiredView(source, R.id.rv_store_house, "field 'rvStoreHouse'");
    target.rvStoreHouse = finder.castView(view, R.id.rv_store_house, "field 'rvStoreHouse'");
    view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
    target.tklLayout = finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
  }

  /**
   * Sets to null exactly the 23 fields that bind assigned. The click listeners are not removed;
   * they stay on the views and go away with the view tree. Any fragment code that runs after this
   * must allow for null fields, as the null check on webView in onDestroyView does.
   */
  @Override
  public void unbind(T target) {
    target.webView = null;
    target.btnDay = null;
    target.btnMonth1 = null;
    target.btnMonth3 = null;
    target.tvTitleAccount = null;
    target.itemAccount = null;
    target.tvReceivable = null;
    target.tvArrived = null;
    target.tvNotArrived = null;
    target.tvProductNum = null;
    target.itemProductNum = null;
    target.tvPersonNum = null;
    target.itemPersonNum = null;
    target.tvPersonNotBuy = null;
    target.itemPersonNotBuy = null;
    target.tvOverdue = null;
    target.itemOverdue = null;
    target.tvOrderMoney = null;
    target.tvOrderNum = null;
    target.tvByNum = null;
    target.tvUnitPrice = null;
    target.rvStoreHouse = null;
    target.tklLayout = null;
  }
}
