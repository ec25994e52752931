/*
 * Connects TransportSubmitOrderAc's view fields to its inflated layout and sends clicks on two of
 * those views to the activity's onViewClicked. bind runs against a source once the layout is in
 * place. For each id it looks up the view, casts it to the field's declared type and stores it on
 * the target. unbind clears the same sixteen fields afterwards, so the target no longer holds
 * those views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter is bounded by the activity, so bind can assign its package-private fields
 * directly from this package.
 */
public class TransportSubmitOrderAc$$ViewBinder<T extends TransportSubmitOrderAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView call gets the view that the
    // findRequiredView call just before it returned.
    View view;
    // findRequiredView fails when the id is not in the source. The quoted description, which names
    // the field and any bound method, goes into that failure message, so a layout that loses an id
    // fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then doClick passes the view on so onViewClicked can switch on its id and close the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_replenish_goods, "field 'btnReplenishGoods'");
    target.btnReplenishGoods = finder.castView(view, R.id.btn_replenish_goods, "field 'btnReplenishGoods'");
    view = finder.findRequiredView(source, R.id.btn_confirm_replenish, "field 'btnConfirmReplenish' and method 'onViewClicked'");
    target.btnConfirmReplenish = finder.castView(view, R.id.btn_confirm_replenish, "field 'btnConfirmReplenish'");
    // The confirm button gets the same forwarding, and it starts the receive-confirmation flow;
    // debouncing keeps a quick double tap from opening the confirmation dialogs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
    view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
    target.tklLayout = finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.amount_title, "field 'amountTitle'");
    target.amountTitle = finder.castView(view, R.id.amount_title, "field 'amountTitle'");
    view = finder.findRequiredView(source, R.id.et_fillAmount, "field 'etFillAmount'");
    target.etFillAmount = finder.castView(view, R.id.et_fillAmount, "field 'etFillAmount'");
    view = finder.findRequiredView(source, R.id.amount_et_ll, "field 'amountEtLl'");
    target.amountEtLl = finder.castView(view, R.id.amount_et_ll, "field 'amountEtLl'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.recyclerView = null;
    target.btnReplenishGoods = null;
    target.btnConfirmReplenish = null;
    target.bottomBar = null;
    target.tklLayout = null;
    target.titleBarCommonRlOperate3 = null;
    target.amountTitle = null;
    target.etFillAmount = null;
    target.amountEtLl = null;
    target.btnReset = null;
    target.content = null;
  }
}
