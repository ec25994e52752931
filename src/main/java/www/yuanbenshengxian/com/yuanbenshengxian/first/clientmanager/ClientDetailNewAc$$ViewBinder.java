/*
 * Wires the views of the client detail screen into the fields of ClientDetailNewAc and releases
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the activity. unbind sets those same fields back to null. The
 * activity's fields are package-private, so this binder must stay in the same package. Every
 * lookup is required, so bind only succeeds once the layout holding all of these ids is in place,
 * and the activity can use the fields only between bind and unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter lets one binder fill a ClientDetailNewAc or any subclass of it; ButterKnife
 * finds this class by the target's class name followed by the $$ViewBinder suffix.
 */
public class ClientDetailNewAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.ClientDetailNewAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused by every lookup; each pair of statements finds one view
    // and then casts it into its field.
    View view;
    // Title bar views come first; the activity sets the title text, hides the third operate area
    // and uses the first operate icon to close the screen. findRequiredView fails with an error
    // naming the field from the description string when the id is missing, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // castView converts to the field's declared type, here ImageView; if the layout uses another
    // widget class for this id, binding fails here with the field named in the message.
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
    // btn_1 and btn_2 carry the enable/disable action and the edit action; the activity relabels
    // btn1 or hides both buttons depending on the clientState extra.
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn_2, "field 'btn2'");
    // From here most fields are plain text views that the activity's detail callback fills from
    // the response, one property per view.
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.loginAlias, "field 'loginAlias'");
    target.loginAlias = finder.castView(view, R.id.loginAlias, "field 'loginAlias'");
    view = finder.findRequiredView(source, R.id.buyerName, "field 'buyerName'");
    target.buyerName = finder.castView(view, R.id.buyerName, "field 'buyerName'");
    view = finder.findRequiredView(source, R.id.buyeralias, "field 'buyeralias'");
    target.buyeralias = finder.castView(view, R.id.buyeralias, "field 'buyeralias'");
    view = finder.findRequiredView(source, R.id.buyercode, "field 'buyercode'");
    target.buyercode = finder.castView(view, R.id.buyercode, "field 'buyercode'");
    view = finder.findRequiredView(source, R.id.buyertypename, "field 'buyertypename'");
    target.buyertypename = finder.castView(view, R.id.buyertypename, "field 'buyertypename'");
    // The school row comes as a pair: schoolTypeLl is the container the activity shows or hides,
    // and schoolType is the text inside it; both must exist in the layout even when the row will
    // be hidden.
    view = finder.findRequiredView(source, R.id.school_type, "field 'schoolType'");
    target.schoolType = finder.castView(view, R.id.school_type, "field 'schoolType'");
    view = finder.findRequiredView(source, R.id.school_type_ll, "field 'schoolTypeLl'");
    target.schoolTypeLl = finder.castView(view, R.id.school_type_ll, "field 'schoolTypeLl'");
    // communityNameRl is bound before communityName itself; the order does not matter because each
    // lookup is independent of the others.
    view = finder.findRequiredView(source, R.id.communityName_rl, "field 'communityNameRl'");
    target.communityNameRl = finder.castView(view, R.id.communityName_rl, "field 'communityNameRl'");
    view = finder.findRequiredView(source, R.id.buyerPropertyname, "field 'buyerPropertyname'");
    target.buyerPropertyname = finder.castView(view, R.id.buyerPropertyname, "field 'buyerPropertyname'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.legalPerson, "field 'legalPerson'");
    target.legalPerson = finder.castView(view, R.id.legalPerson, "field 'legalPerson'");
    view = finder.findRequiredView(source, R.id.areaFullName, "field 'areaFullName'");
    target.areaFullName = finder.castView(view, R.id.areaFullName, "field 'areaFullName'");
    view = finder.findRequiredView(source, R.id.communityName, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.communityName, "field 'communityName'");
    // billDay and billDayT hold the billing period value and its reminder state; their rows
    // billDayRl and billDayTRl are bound further down and are toggled together by the settlement
    // mode.
    view = finder.findRequiredView(source, R.id.billDay, "field 'billDay'");
    target.billDay = finder.castView(view, R.id.billDay, "field 'billDay'");
    view = finder.findRequiredView(source, R.id.billDayT, "field 'billDayT'");
    target.billDayT = finder.castView(view, R.id.billDayT, "field 'billDayT'");
    view = finder.findRequiredView(source, R.id.saleRoleUserName, "field 'saleRoleUserName'");
    target.saleRoleUserName = finder.castView(view, R.id.saleRoleUserName, "field 'saleRoleUserName'");
    view = finder.findRequiredView(source, R.id.paySettleTypeString, "field 'paySettleTypeString'");
    target.paySettleTypeString = finder.castView(view, R.id.paySettleTypeString, "field 'paySettleTypeString'");
    view = finder.findRequiredView(source, R.id.amountStatusString, "field 'amountStatusString'");
    target.amountStatusString = finder.castView(view, R.id.amountStatusString, "field 'amountStatusString'");
    view = finder.findRequiredView(source, R.id.isShowPriceString, "field 'isShowPriceString'");
    target.isShowPriceString = finder.castView(view, R.id.isShowPriceString, "field 'isShowPriceString'");
    view = finder.findRequiredView(source, R.id.printName, "field 'printName'");
    target.printName = finder.castView(view, R.id.printName, "field 'printName'");
    view = finder.findRequiredView(source, R.id.quotationName, "field 'quotationName'");
    target.quotationName = finder.castView(view, R.id.quotationName, "field 'quotationName'");
    view = finder.findRequiredView(source, R.id.cusGroupName, "field 'cusGroupName'");
    target.cusGroupName = finder.castView(view, R.id.cusGroupName, "field 'cusGroupName'");
    view = finder.findRequiredView(source, R.id.tel_base, "field 'telBase'");
    target.telBase = finder.castView(view, R.id.tel_base, "field 'telBase'");
    view = finder.findRequiredView(source, R.id.tel_base_rl, "field 'telBaseRl'");
    target.telBaseRl = finder.castView(view, R.id.tel_base_rl, "field 'telBaseRl'");
    view = finder.findRequiredView(source, R.id.freight_template, "field 'freightTemplate'");
    target.freightTemplate = finder.castView(view, R.id.freight_template, "field 'freightTemplate'");
    // The credit line row is hidden by the activity when the credit type code is NO, but the view
    // must still be in the layout for this lookup to succeed.
    view = finder.findRequiredView(source, R.id.credit_type, "field 'creditType'");
    target.creditType = finder.castView(view, R.id.credit_type, "field 'creditType'");
    view = finder.findRequiredView(source, R.id.credit_line, "field 'creditLine'");
    target.creditLine = finder.castView(view, R.id.credit_line, "field 'creditLine'");
    view = finder.findRequiredView(source, R.id.credit_line_rl, "field 'creditLineRl'");
    target.creditLineRl = finder.castView(view, R.id.credit_line_rl, "field 'creditLineRl'");
    // Registration mode, time and order-after-invite each come with their row container, so all
    // six ids are required even though the activity only writes the texts.
    view = finder.findRequiredView(source, R.id.register_mode, "field 'registerMode'");
    target.registerMode = finder.castView(view, R.id.register_mode, "field 'registerMode'");
    view = finder.findRequiredView(source, R.id.register_mode_rl, "field 'registerModeRl'");
    target.registerModeRl = finder.castView(view, R.id.register_mode_rl, "field 'registerModeRl'");
    view = finder.findRequiredView(source, R.id.register_time, "field 'registerTime'");
    target.registerTime = finder.castView(view, R.id.register_time, "field 'registerTime'");
    view = finder.findRequiredView(source, R.id.register_time_rl, "field 'registerTimeRl'");
    target.registerTimeRl = finder.castView(view, R.id.register_time_rl, "field 'registerTimeRl'");
    view = finder.findRequiredView(source, R.id.orderOrNot, "field 'orderOrNot'");
    target.orderOrNot = finder.castView(view, R.id.orderOrNot, "field 'orderOrNot'");
    view = finder.findRequiredView(source, R.id.orderOrNot_rl, "field 'orderOrNotRl'");
    target.orderOrNotRl = finder.castView(view, R.id.orderOrNot_rl, "field 'orderOrNotRl'");
    view = finder.findRequiredView(source, R.id.delivery_time, "field 'deliveryTime'");
    target.deliveryTime = finder.castView(view, R.id.delivery_time, "field 'deliveryTime'");
    view = finder.findRequiredView(source, R.id.delivery_rl, "field 'deliveryRl'");
    target.deliveryRl = finder.castView(view, R.id.delivery_rl, "field 'deliveryRl'");
    // The settlement mode chooses which of payCycleRl, billDayRl and billDayTRl the activity
    // shows, and billDayTitle and billDayTipTitle below are relabelled to match.
    view = finder.findRequiredView(source, R.id.settleReMode, "field 'settleReMode'");
    target.settleReMode = finder.castView(view, R.id.settleReMode, "field 'settleReMode'");
    view = finder.findRequiredView(source, R.id.payCycle, "field 'payCycle'");
    target.payCycle = finder.castView(view, R.id.payCycle, "field 'payCycle'");
    view = finder.findRequiredView(source, R.id.payCycle_rl, "field 'payCycleRl'");
    target.payCycleRl = finder.castView(view, R.id.payCycle_rl, "field 'payCycleRl'");
    view = finder.findRequiredView(source, R.id.billDay_rl, "field 'billDayRl'");
    target.billDayRl = finder.castView(view, R.id.billDay_rl, "field 'billDayRl'");
    view = finder.findRequiredView(source, R.id.billDayT_rl, "field 'billDayTRl'");
    target.billDayTRl = finder.castView(view, R.id.billDayT_rl, "field 'billDayTRl'");
    view = finder.findRequiredView(source, R.id.isAllowReceive, "field 'isAllowReceive'");
    target.isAllowReceive = finder.castView(view, R.id.isAllowReceive, "field 'isAllowReceive'");
    view = finder.findRequiredView(source, R.id.billDayTitle, "field 'billDayTitle'");
    target.billDayTitle = finder.castView(view, R.id.billDayTitle, "field 'billDayTitle'");
    // Last lookup; once bind returns, every field the activity dereferences without a null check
    // holds a view.
    view = finder.findRequiredView(source, R.id.billDayTipTitle, "field 'billDayTipTitle'");
    target.billDayTipTitle = finder.castView(view, R.id.billDayTipTitle, "field 'billDayTipTitle'");
  }

  /**
   * Drops the references so the activity no longer holds these views after unbinding; listeners
   * and view contents are left untouched.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound, one line per field set in bind; a
    // field added to bind needs a matching line here.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.btn1 = null;
    target.btn2 = null;
    target.tel = null;
    target.loginAlias = null;
    target.buyerName = null;
    target.buyeralias = null;
    target.buyercode = null;
    target.buyertypename = null;
    target.schoolType = null;
    target.schoolTypeLl = null;
    target.communityNameRl = null;
    target.buyerPropertyname = null;
    target.address = null;
    target.legalPerson = null;
    target.areaFullName = null;
    target.communityName = null;
    target.billDay = null;
    target.billDayT = null;
    target.saleRoleUserName = null;
    target.paySettleTypeString = null;
    target.amountStatusString = null;
    target.isShowPriceString = null;
    target.printName = null;
    target.quotationName = null;
    target.cusGroupName = null;
    target.telBase = null;
    target.telBaseRl = null;
    target.freightTemplate = null;
    target.creditType = null;
    target.creditLine = null;
    target.creditLineRl = null;
    target.registerMode = null;
    target.registerModeRl = null;
    target.registerTime = null;
    target.registerTimeRl = null;
    target.orderOrNot = null;
    target.orderOrNotRl = null;
    target.deliveryTime = null;
    target.deliveryRl = null;
    target.settleReMode = null;
    target.payCycle = null;
    target.payCycleRl = null;
    target.billDayRl = null;
    target.billDayTRl = null;
    target.isAllowReceive = null;
    target.billDayTitle = null;
    target.billDayTipTitle = null;
  }
}
