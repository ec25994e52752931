/*
 * Connects SubmitOrderActivity's view fields and click handling to its inflated layout, in the
 * form ButterKnife's ViewBinder interface expects. bind looks up each view by its resource id in
 * source through the Finder, casts it to the field's declared type and writes it straight into the
 * target's field. Four views also get click listeners that forward to target.onViewClicked, which
 * switches on the view id: the title bar's first button, the replenish-goods button, the confirm
 * button and the reset button. unbind clears the same seventeen fields, so it must be kept in step
 * with bind whenever a field is added or removed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which in ButterKnife fails with an exception naming
   * the field when the id is absent from source, so the layout must contain every one of these
   * ids. The description string only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.titleBarCommonIvOperate3 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    // For views that also take a click, the found View is kept in the local so the same instance
    // both fills the field and receives the listener; the description also names the handler, so a
    // missing id reports both.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    // DebouncingOnClickListener ignores a click that arrives too soon after a previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarCommonIvOperate2 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonRvViewGroup = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_replenish_goods, "field 'btnReplenishGoods' and method 'onViewClicked'");
    target.btnReplenishGoods = finder.castView(view, R.id.btn_replenish_goods, "field 'btnReplenishGoods'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_replenish, "field 'btnConfirmReplenish' and method 'onViewClicked'");
    target.btnConfirmReplenish = finder.castView(view, R.id.btn_confirm_replenish, "field 'btnConfirmReplenish'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.bottomBar = finder.castView(finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'"), R.id.bottom_bar, "field 'bottomBar'");
    target.tklLayout = finder.castView(finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
    target.etFillAmount = finder.castView(finder.findRequiredView(source, R.id.et_fillAmount, "field 'etFillAmount'"), R.id.et_fillAmount, "field 'etFillAmount'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarCommonRlOperate3 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.amountTitle = finder.castView(finder.findRequiredView(source, R.id.amount_title, "field 'amountTitle'"), R.id.amount_title, "field 'amountTitle'");
    target.amountEtLl = finder.castView(finder.findRequiredView(source, R.id.amount_et_ll, "field 'amountEtLl'"), R.id.amount_et_ll, "field 'amountEtLl'");
    target.tvYouhuiquan = finder.castView(finder.findRequiredView(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'"), R.id.tv_youhuiquan, "field 'tvYouhuiquan'");
    target.llYouhuiquan = finder.castView(finder.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouhuiquan'"), R.id.ll_youhuiquan, "field 'llYouhuiquan'");
  }

  /**
   * Nulls every field set by bind so the activity no longer holds the views once unbound; the
   * click listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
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
    target.etFillAmount = null;
    target.btnReset = null;
    target.titleBarCommonRlOperate3 = null;
    target.amountTitle = null;
    target.amountEtLl = null;
    target.tvYouhuiquan = null;
    target.llYouhuiquan = null;
  }
}
