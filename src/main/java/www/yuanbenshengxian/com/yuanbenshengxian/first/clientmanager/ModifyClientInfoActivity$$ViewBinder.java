/*
 * Fills the activity's view fields from the inflated layout and clears them again, following
 * ButterKnife's ViewBinder contract. bind looks up each of 26 resource ids in the source. With
 * each lookup it passes a description naming the target field, which ButterKnife puts into its
 * error when a view is absent. It then casts the view to the field's declared type and stores it.
 * unbind sets the same 26 fields back to null. bind relies on the layout already being set, since
 * every lookup is required.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * T is bounded by the activity so the binder can write its package-private fields directly; the
 * $$ViewBinder suffix is the naming ButterKnife uses to find this binder for
 * ModifyClientInfoActivity.
 */
public class ModifyClientInfoActivity$$ViewBinder<T extends ModifyClientInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, which is the activity itself when called through
   * ButterKnife.bind(this); one reused local holds each found view until it is cast and stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, if the id is not found, so a
    // layout lacking any of these views stops binding there and every later field stays unset.
    view = finder.findRequiredView(source, R.id.view_head_bg, "field 'viewHeadBg'");
    // No cast is needed because viewHeadBg is declared as a plain View; the same holds for
    // viewBottomBg further down.
    target.viewHeadBg = view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView converts the found view to the field's type, here ImageView, and reports the id and
    // field name if the view is of another type.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'clientName'");
    target.clientName = finder.castView(view, R.id.client_name, "field 'clientName'");
    view = finder.findRequiredView(source, R.id.client_name_rl, "field 'clientNameRl'");
    target.clientNameRl = finder.castView(view, R.id.client_name_rl, "field 'clientNameRl'");
    view = finder.findRequiredView(source, R.id.client_simple_name, "field 'clientSimpleName'");
    target.clientSimpleName = finder.castView(view, R.id.client_simple_name, "field 'clientSimpleName'");
    view = finder.findRequiredView(source, R.id.client_simple_name_rl, "field 'clientSimpleNameRl'");
    target.clientSimpleNameRl = finder.castView(view, R.id.client_simple_name_rl, "field 'clientSimpleNameRl'");
    view = finder.findRequiredView(source, R.id.client_no, "field 'clientNo'");
    target.clientNo = finder.castView(view, R.id.client_no, "field 'clientNo'");
    view = finder.findRequiredView(source, R.id.client_no_rl, "field 'clientNoRl'");
    target.clientNoRl = finder.castView(view, R.id.client_no_rl, "field 'clientNoRl'");
    view = finder.findRequiredView(source, R.id.client_type, "field 'clientType'");
    target.clientType = finder.castView(view, R.id.client_type, "field 'clientType'");
    view = finder.findRequiredView(source, R.id.client_type_rl, "field 'clientTypeRl'");
    target.clientTypeRl = finder.castView(view, R.id.client_type_rl, "field 'clientTypeRl'");
    view = finder.findRequiredView(source, R.id.client_address, "field 'clientAddress'");
    target.clientAddress = finder.castView(view, R.id.client_address, "field 'clientAddress'");
    view = finder.findRequiredView(source, R.id.client_address_rl, "field 'clientAddressRl'");
    target.clientAddressRl = finder.castView(view, R.id.client_address_rl, "field 'clientAddressRl'");
    view = finder.findRequiredView(source, R.id.chargeMan, "field 'chargeMan'");
    target.chargeMan = finder.castView(view, R.id.chargeMan, "field 'chargeMan'");
    view = finder.findRequiredView(source, R.id.chargeMan_rl, "field 'chargeManRl'");
    target.chargeManRl = finder.castView(view, R.id.chargeMan_rl, "field 'chargeManRl'");
    view = finder.findRequiredView(source, R.id.money_show_mode, "field 'moneyShowMode'");
    target.moneyShowMode = finder.castView(view, R.id.money_show_mode, "field 'moneyShowMode'");
    view = finder.findRequiredView(source, R.id.money_show_mode_rl, "field 'moneyShowModeRl'");
    target.moneyShowModeRl = finder.castView(view, R.id.money_show_mode_rl, "field 'moneyShowModeRl'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
    target.viewBottomBg = view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    // The client-property and seller pairs come last: each text view is bound next to the row
    // layout that the activity shows, hides or makes clickable.
    view = finder.findRequiredView(source, R.id.tv_client_property, "field 'tvClientProperty'");
    target.tvClientProperty = finder.castView(view, R.id.tv_client_property, "field 'tvClientProperty'");
    view = finder.findRequiredView(source, R.id.client_property_rl, "field 'clientPropertyRl'");
    target.clientPropertyRl = finder.castView(view, R.id.client_property_rl, "field 'clientPropertyRl'");
    view = finder.findRequiredView(source, R.id.tv_seller, "field 'tvSeller'");
    target.tvSeller = finder.castView(view, R.id.tv_seller, "field 'tvSeller'");
    view = finder.findRequiredView(source, R.id.seller_rl, "field 'sellerRl'");
    target.sellerRl = finder.castView(view, R.id.seller_rl, "field 'sellerRl'");
  }

  /**
   * Drops every reference taken in bind so the views are no longer held through these fields; each
   * of the 26 fields set in bind is cleared here.
   */
  @Override public void unbind(T target) {
    target.viewHeadBg = null;
    target.back = null;
    target.titleBarCommonTvTitle = null;
    target.head = null;
    target.clientName = null;
    target.clientNameRl = null;
    target.clientSimpleName = null;
    target.clientSimpleNameRl = null;
    target.clientNo = null;
    target.clientNoRl = null;
    target.clientType = null;
    target.clientTypeRl = null;
    target.clientAddress = null;
    target.clientAddressRl = null;
    target.chargeMan = null;
    target.chargeManRl = null;
    target.moneyShowMode = null;
    target.moneyShowModeRl = null;
    target.scrollView = null;
    target.viewBottomBg = null;
    target.btn = null;
    target.bottom = null;
    target.tvClientProperty = null;
    target.clientPropertyRl = null;
    target.tvSeller = null;
    target.sellerRl = null;
  }
}
