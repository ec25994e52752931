/*
 * Wires the views of an AddClientNewAc screen to its fields through ButterKnife. For each field,
 * bind looks up a view by resource id in the given source, casts it to the field's declared type
 * and stores it straight into the target. It stores views for the title bar, the client input
 * fields, most of them paired with a surrounding *_ll container, the receive-address block, the
 * bottom bar, and the credit, payment and zhangqi rows. unbind clears each of those same fields,
 * so bind must come before any use of the fields and unbind afterwards drops every view reference
 * the target held.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * T can be AddClientNewAc or a subclass; because fields are written directly, each must be
 * accessible from this package, which means none can be private.
 */
public class AddClientNewAc$$ViewBinder<T extends AddClientNewAc> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how source is searched for ids; any missing id or wrong view type makes bind
     * throw, and fields assigned before the failure stay set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is only needed until it is cast and
        // stored.
        View view;
        // The quoted description names the field in the error thrown when the id is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        // castView casts to the type of titleBarCommonIvOperate3 as inferred from the assignment;
        // a mismatch throws with the same description.
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.map_logo, "field 'mapLogo'");
        target.mapLogo = finder.castView(view, R.id.map_logo, "field 'mapLogo'");
        // The title bar views above and this group are all required, so the layout must include
        // every one of those ids.
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        // The field name differs from the id here: id tel is stored in telET, so renaming either
        // one needs the matching change in this line.
        view = finder.findRequiredView(source, R.id.tel, "field 'telET'");
        target.telET = finder.castView(view, R.id.tel, "field 'telET'");
        view = finder.findRequiredView(source, R.id.alis, "field 'alis'");
        target.alis = finder.castView(view, R.id.alis, "field 'alis'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.simple_name, "field 'simpleName'");
        target.simpleName = finder.castView(view, R.id.simple_name, "field 'simpleName'");
        view = finder.findRequiredView(source, R.id.code, "field 'code'");
        target.code = finder.castView(view, R.id.code, "field 'code'");
        // From here on most inputs come in pairs: the view with the plain id, then its container
        // with the _ll suffix, each stored in its own field.
        view = finder.findRequiredView(source, R.id.buyer_type, "field 'buyerType'");
        target.buyerType = finder.castView(view, R.id.buyer_type, "field 'buyerType'");
        view = finder.findRequiredView(source, R.id.buyer_type_ll, "field 'buyerTypeLl'");
        target.buyerTypeLl = finder.castView(view, R.id.buyer_type_ll, "field 'buyerTypeLl'");
        // Note the container id is school_ll while the value view is school_type, so the pair does
        // not share a single base name.
        view = finder.findRequiredView(source, R.id.school_type, "field 'schoolType'");
        target.schoolType = finder.castView(view, R.id.school_type, "field 'schoolType'");
        view = finder.findRequiredView(source, R.id.school_ll, "field 'schoolLl'");
        target.schoolLl = finder.castView(view, R.id.school_ll, "field 'schoolLl'");
        view = finder.findRequiredView(source, R.id.client_attr, "field 'clientAttr'");
        target.clientAttr = finder.castView(view, R.id.client_attr, "field 'clientAttr'");
        view = finder.findRequiredView(source, R.id.client_attr_ll, "field 'clientAttrLl'");
        target.clientAttrLl = finder.castView(view, R.id.client_attr_ll, "field 'clientAttrLl'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'");
        target.addressLl = finder.castView(view, R.id.address_ll, "field 'addressLl'");
        view = finder.findRequiredView(source, R.id.person, "field 'person'");
        target.person = finder.castView(view, R.id.person, "field 'person'");
        view = finder.findRequiredView(source, R.id.person_ll, "field 'personLl'");
        target.personLl = finder.castView(view, R.id.person_ll, "field 'personLl'");
        view = finder.findRequiredView(source, R.id.area, "field 'area'");
        target.area = finder.castView(view, R.id.area, "field 'area'");
        view = finder.findRequiredView(source, R.id.area_ll, "field 'areaLl'");
        target.areaLl = finder.castView(view, R.id.area_ll, "field 'areaLl'");
        view = finder.findRequiredView(source, R.id.community, "field 'community'");
        target.community = finder.castView(view, R.id.community, "field 'community'");
        view = finder.findRequiredView(source, R.id.community_ll, "field 'communityLl'");
        target.communityLl = finder.castView(view, R.id.community_ll, "field 'communityLl'");
        view = finder.findRequiredView(source, R.id.zhangqi, "field 'zhangqi'");
        target.zhangqi = finder.castView(view, R.id.zhangqi, "field 'zhangqi'");
        view = finder.findRequiredView(source, R.id.zhangqi_ll, "field 'zhangqiLl'");
        target.zhangqiLl = finder.castView(view, R.id.zhangqi_ll, "field 'zhangqiLl'");
        view = finder.findRequiredView(source, R.id.seller, "field 'seller'");
        target.seller = finder.castView(view, R.id.seller, "field 'seller'");
        view = finder.findRequiredView(source, R.id.seller_ll, "field 'sellerLl'");
        target.sellerLl = finder.castView(view, R.id.seller_ll, "field 'sellerLl'");
        view = finder.findRequiredView(source, R.id.pay_way, "field 'payWay'");
        target.payWay = finder.castView(view, R.id.pay_way, "field 'payWay'");
        view = finder.findRequiredView(source, R.id.pay_way_ll, "field 'payWayLl'");
        target.payWayLl = finder.castView(view, R.id.pay_way_ll, "field 'payWayLl'");
        view = finder.findRequiredView(source, R.id.money_show_mode, "field 'moneyShowMode'");
        target.moneyShowMode = finder.castView(view, R.id.money_show_mode, "field 'moneyShowMode'");
        view = finder.findRequiredView(source, R.id.money_show_mode_ll, "field 'moneyShowModeLl'");
        target.moneyShowModeLl = finder.castView(view, R.id.money_show_mode_ll, "field 'moneyShowModeLl'");
        view = finder.findRequiredView(source, R.id.show_price, "field 'showPrice'");
        target.showPrice = finder.castView(view, R.id.show_price, "field 'showPrice'");
        view = finder.findRequiredView(source, R.id.show_price_ll, "field 'showPriceLl'");
        target.showPriceLl = finder.castView(view, R.id.show_price_ll, "field 'showPriceLl'");
        view = finder.findRequiredView(source, R.id.psd, "field 'psd'");
        target.psd = finder.castView(view, R.id.psd, "field 'psd'");
        view = finder.findRequiredView(source, R.id.psd_ll, "field 'psdLl'");
        target.psdLl = finder.castView(view, R.id.psd_ll, "field 'psdLl'");
        view = finder.findRequiredView(source, R.id.quote, "field 'quote'");
        target.quote = finder.castView(view, R.id.quote, "field 'quote'");
        view = finder.findRequiredView(source, R.id.quote_ll, "field 'quoteLl'");
        target.quoteLl = finder.castView(view, R.id.quote_ll, "field 'quoteLl'");
        // shr, shdz and lxfs are three separate required views; they share the single container
        // receiveAddressLl instead of having one _ll each.
        view = finder.findRequiredView(source, R.id.shr, "field 'shr'");
        target.shr = finder.castView(view, R.id.shr, "field 'shr'");
        view = finder.findRequiredView(source, R.id.shdz, "field 'shdz'");
        target.shdz = finder.castView(view, R.id.shdz, "field 'shdz'");
        view = finder.findRequiredView(source, R.id.lxfs, "field 'lxfs'");
        target.lxfs = finder.castView(view, R.id.lxfs, "field 'lxfs'");
        view = finder.findRequiredView(source, R.id.receive_address_ll, "field 'receiveAddressLl'");
        target.receiveAddressLl = finder.castView(view, R.id.receive_address_ll, "field 'receiveAddressLl'");
        // viewBottomBg is stored without castView because its field is declared as a plain View,
        // so no type check is done.
        view = finder.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
        target.viewBottomBg = view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
        // switchBtn, mapLogoShouhuo and telBaseEt have no container fields of their own.
        view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
        target.switchBtn = finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
        view = finder.findRequiredView(source, R.id.map_logo_shouhuo, "field 'mapLogoShouhuo'");
        target.mapLogoShouhuo = finder.castView(view, R.id.map_logo_shouhuo, "field 'mapLogoShouhuo'");
        view = finder.findRequiredView(source, R.id.tel_base_et, "field 'telBaseEt'");
        target.telBaseEt = finder.castView(view, R.id.tel_base_et, "field 'telBaseEt'");
        view = finder.findRequiredView(source, R.id.freight_template, "field 'freightTemplate'");
        target.freightTemplate = finder.castView(view, R.id.freight_template, "field 'freightTemplate'");
        view = finder.findRequiredView(source, R.id.freight_template_ll, "field 'freightTemplateLl'");
        target.freightTemplateLl = finder.castView(view, R.id.freight_template_ll, "field 'freightTemplateLl'");
        view = finder.findRequiredView(source, R.id.customer_group, "field 'customerGroup'");
        target.customerGroup = finder.castView(view, R.id.customer_group, "field 'customerGroup'");
        view = finder.findRequiredView(source, R.id.customer_group_ll, "field 'customerGroupLl'");
        target.customerGroupLl = finder.castView(view, R.id.customer_group_ll, "field 'customerGroupLl'");
        view = finder.findRequiredView(source, R.id.credit_type, "field 'creditType'");
        target.creditType = finder.castView(view, R.id.credit_type, "field 'creditType'");
        view = finder.findRequiredView(source, R.id.credit_type_ll, "field 'creditTypeLl'");
        target.creditTypeLl = finder.castView(view, R.id.credit_type_ll, "field 'creditTypeLl'");
        view = finder.findRequiredView(source, R.id.credit_line, "field 'creditLine'");
        target.creditLine = finder.castView(view, R.id.credit_line, "field 'creditLine'");
        view = finder.findRequiredView(source, R.id.credit_line_ll, "field 'creditLineLl'");
        target.creditLineLl = finder.castView(view, R.id.credit_line_ll, "field 'creditLineLl'");
        // deliveryTime is stored alone, without an _ll container like its neighbours.
        view = finder.findRequiredView(source, R.id.delivery_time, "field 'deliveryTime'");
        target.deliveryTime = finder.castView(view, R.id.delivery_time, "field 'deliveryTime'");
        // The id is noOffMoney_tv while the field is noOffMoneyTv; ids are matched exactly, so the
        // mixed casing must stay as in the layout.
        view = finder.findRequiredView(source, R.id.noOffMoney_tv, "field 'noOffMoneyTv'");
        target.noOffMoneyTv = finder.castView(view, R.id.noOffMoney_tv, "field 'noOffMoneyTv'");
        view = finder.findRequiredView(source, R.id.noOffMoney_ll, "field 'noOffMoneyLl'");
        target.noOffMoneyLl = finder.castView(view, R.id.noOffMoney_ll, "field 'noOffMoneyLl'");
        // Ids from settleReMode on keep their camel-case form, each with its _ll container, and
        // map to fields of the same base name.
        view = finder.findRequiredView(source, R.id.settleReMode, "field 'settleReMode'");
        target.settleReMode = finder.castView(view, R.id.settleReMode, "field 'settleReMode'");
        view = finder.findRequiredView(source, R.id.settleReMode_ll, "field 'settleReModeLl'");
        target.settleReModeLl = finder.castView(view, R.id.settleReMode_ll, "field 'settleReModeLl'");
        view = finder.findRequiredView(source, R.id.payCycle, "field 'payCycle'");
        target.payCycle = finder.castView(view, R.id.payCycle, "field 'payCycle'");
        view = finder.findRequiredView(source, R.id.payCycle_ll, "field 'payCycleLl'");
        target.payCycleLl = finder.castView(view, R.id.payCycle_ll, "field 'payCycleLl'");
        view = finder.findRequiredView(source, R.id.isAllowReceive, "field 'isAllowReceive'");
        target.isAllowReceive = finder.castView(view, R.id.isAllowReceive, "field 'isAllowReceive'");
        view = finder.findRequiredView(source, R.id.isAllowReceive_ll, "field 'isAllowReceiveLl'");
        target.isAllowReceiveLl = finder.castView(view, R.id.isAllowReceive_ll, "field 'isAllowReceiveLl'");
        // zhangqiTitle and zhangqiWarn are looked up apart from the zhangqi and zhangqiLl pair
        // bound earlier; all four are required.
        view = finder.findRequiredView(source, R.id.zhangqi_title, "field 'zhangqiTitle'");
        target.zhangqiTitle = finder.castView(view, R.id.zhangqi_title, "field 'zhangqiTitle'");
        view = finder.findRequiredView(source, R.id.zhangqi_warn, "field 'zhangqiWarn'");
        target.zhangqiWarn = finder.castView(view, R.id.zhangqi_warn, "field 'zhangqiWarn'");
    }

    /**
     * Nulls each field bind set, in the same order, so the target keeps no view references;
     * reading a field after this returns null.
     */
    @Override public void unbind(T target) {
        // No view is changed or detached here; only the target's references are cleared.
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.mapLogo = null;
        target.titleBarCommonRvViewGroup = null;
        target.telET = null;
        target.alis = null;
        target.name = null;
        target.simpleName = null;
        target.code = null;
        target.buyerType = null;
        target.buyerTypeLl = null;
        target.schoolType = null;
        target.schoolLl = null;
        target.clientAttr = null;
        target.clientAttrLl = null;
        target.address = null;
        target.addressLl = null;
        target.person = null;
        target.personLl = null;
        target.area = null;
        target.areaLl = null;
        target.community = null;
        target.communityLl = null;
        target.zhangqi = null;
        target.zhangqiLl = null;
        target.seller = null;
        target.sellerLl = null;
        target.payWay = null;
        target.payWayLl = null;
        target.moneyShowMode = null;
        target.moneyShowModeLl = null;
        target.showPrice = null;
        target.showPriceLl = null;
        target.psd = null;
        target.psdLl = null;
        target.quote = null;
        target.quoteLl = null;
        target.shr = null;
        target.shdz = null;
        target.lxfs = null;
        target.receiveAddressLl = null;
        // viewBottomBg is cleared like the cast fields, even though bind stored it without a cast.
        target.viewBottomBg = null;
        target.btn = null;
        target.bottom = null;
        target.switchBtn = null;
        target.mapLogoShouhuo = null;
        target.telBaseEt = null;
        target.freightTemplate = null;
        target.freightTemplateLl = null;
        target.customerGroup = null;
        target.customerGroupLl = null;
        target.creditType = null;
        target.creditTypeLl = null;
        target.creditLine = null;
        target.creditLineLl = null;
        target.deliveryTime = null;
        target.noOffMoneyTv = null;
        target.noOffMoneyLl = null;
        target.settleReMode = null;
        target.settleReModeLl = null;
        target.payCycle = null;
        target.payCycleLl = null;
        target.isAllowReceive = null;
        target.isAllowReceiveLl = null;
        target.zhangqiTitle = null;
        // zhangqiWarn is the last field bound and the last one cleared, so every field bind sets
        // is reset here.
        target.zhangqiWarn = null;
    }
}
