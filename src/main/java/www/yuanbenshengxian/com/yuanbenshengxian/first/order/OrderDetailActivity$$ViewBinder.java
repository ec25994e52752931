/*
 * Binds the view fields of OrderDetailActivity to the views in the activity's layout, and releases
 * them again. bind looks up each id in source with findRequiredView. That call fails, naming the
 * quoted field, when the id is absent. castView then turns the found view into the field's
 * declared type before it is assigned. unbind sets the same 44 fields back to null. The activity
 * must have set its content before bind runs, and a field added to one method has to be added to
 * the other.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * T may be OrderDetailActivity or a subclass. The fields are assigned directly from this class, so
 * they cannot be private in the activity.
 */
public class OrderDetailActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through finder against source. A missing or wrongly typed view throws, so
     * the fields after it in this method stay unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each value is used only by the castView
        // call on the line after it.
        View view;
        // The third argument only describes the field in the error raised when the lookup or cast
        // fails. It has no effect on which view is found.
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_order_num, "field 'activityOrderDetailTvOrderNum'");
        target.activityOrderDetailTvOrderNum = finder.castView(view, R.id.activity_order_detail_tv_order_num, "field 'activityOrderDetailTvOrderNum'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_customOrder_num, "field 'activityOrderDetailTvCustomOrderNum'");
        target.activityOrderDetailTvCustomOrderNum = finder.castView(view, R.id.activity_order_detail_tv_customOrder_num, "field 'activityOrderDetailTvCustomOrderNum'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_status, "field 'activityOrderDetailTvStatus'");
        target.activityOrderDetailTvStatus = finder.castView(view, R.id.activity_order_detail_tv_status, "field 'activityOrderDetailTvStatus'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_xiadanshijian, "field 'activityOrderDetailTvXiadanshijian'");
        target.activityOrderDetailTvXiadanshijian = finder.castView(view, R.id.activity_order_detail_tv_xiadanshijian, "field 'activityOrderDetailTvXiadanshijian'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_goods_num, "field 'activityOrderDetailTvGoodsNum'");
        target.activityOrderDetailTvGoodsNum = finder.castView(view, R.id.activity_order_detail_tv_goods_num, "field 'activityOrderDetailTvGoodsNum'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_pingzhong, "field 'activityOrderDetailTvPingzhong'");
        target.activityOrderDetailTvPingzhong = finder.castView(view, R.id.activity_order_detail_tv_pingzhong, "field 'activityOrderDetailTvPingzhong'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_peisongshijian, "field 'activityOrderDetailTvPeisongshijian'");
        target.activityOrderDetailTvPeisongshijian = finder.castView(view, R.id.activity_order_detail_tv_peisongshijian, "field 'activityOrderDetailTvPeisongshijian'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_kehumingcheng, "field 'activityOrderDetailTvKehumingcheng'");
        target.activityOrderDetailTvKehumingcheng = finder.castView(view, R.id.activity_order_detail_tv_kehumingcheng, "field 'activityOrderDetailTvKehumingcheng'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_shouhuodizhi, "field 'activityOrderDetailTvShouhuodizhi'");
        target.activityOrderDetailTvShouhuodizhi = finder.castView(view, R.id.activity_order_detail_tv_shouhuodizhi, "field 'activityOrderDetailTvShouhuodizhi'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_lianxidianhua, "field 'activityOrderDetailTvLianxidianhua'");
        target.activityOrderDetailTvLianxidianhua = finder.castView(view, R.id.activity_order_detail_tv_lianxidianhua, "field 'activityOrderDetailTvLianxidianhua'");
        // Field names and ids do not have to match. Here tvPayInfo comes from tv_pay_info, and the
        // description always names the field, not the id.
        view = finder.findRequiredView(source, R.id.tv_pay_info, "field 'tvPayInfo'");
        target.tvPayInfo = finder.castView(view, R.id.tv_pay_info, "field 'tvPayInfo'");
        view = finder.findRequiredView(source, R.id.tv_title_count, "field 'tvTitleCount'");
        target.tvTitleCount = finder.castView(view, R.id.tv_title_count, "field 'tvTitleCount'");
        // castView converts to the field's declared type. activityOrderDetailRvGoods is declared
        // as a ListView in the activity, and activityOrderDetailLvZhuizong as a RecyclerView. The
        // layout views at these ids must therefore be those types, or bind fails here.
        view = finder.findRequiredView(source, R.id.activity_order_detail_rv_goods, "field 'activityOrderDetailRvGoods'");
        target.activityOrderDetailRvGoods = finder.castView(view, R.id.activity_order_detail_rv_goods, "field 'activityOrderDetailRvGoods'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_lv_zhuizong, "field 'activityOrderDetailLvZhuizong'");
        target.activityOrderDetailLvZhuizong = finder.castView(view, R.id.activity_order_detail_lv_zhuizong, "field 'activityOrderDetailLvZhuizong'");
        // The view at this id must be a SimpleDraweeView, the declared type of
        // activity_order_detail_ll_call. The activity uses it only as a click target.
        view = finder.findRequiredView(source, R.id.activity_order_detail_ll_call, "field 'activity_order_detail_ll_call'");
        target.activity_order_detail_ll_call = finder.castView(view, R.id.activity_order_detail_ll_call, "field 'activity_order_detail_ll_call'");
        view = finder.findRequiredView(source, R.id.remarkLl, "field 'remarkLl'");
        target.remarkLl = finder.castView(view, R.id.remarkLl, "field 'remarkLl'");
        // bottomBar holds the action buttons that the activity shows or hides by order state. It
        // is required even when the activity later hides it.
        view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
        target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
        view = finder.findRequiredView(source, R.id.plhs_tv, "field 'plhsTv'");
        target.plhsTv = finder.castView(view, R.id.plhs_tv, "field 'plhsTv'");
        view = finder.findRequiredView(source, R.id.btn_peisongshijian_modify, "field 'btnPeisongshijianModify'");
        target.btnPeisongshijianModify = finder.castView(view, R.id.btn_peisongshijian_modify, "field 'btnPeisongshijianModify'");
        // The activity also looks up R.id.viewGroup itself to anchor the share popup, so this id
        // serves both uses.
        view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
        target.viewGroup = finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
        // The three buttons are bound in reverse order. The order does not matter, because each
        // lookup is independent of the others.
        view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
        target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
        view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
        target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
        view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
        target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_orderAmount, "field 'activityOrderDetailTvOrderAmount'");
        target.activityOrderDetailTvOrderAmount = finder.castView(view, R.id.activity_order_detail_tv_orderAmount, "field 'activityOrderDetailTvOrderAmount'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_storeAmount, "field 'activityOrderDetailTvStoreAmount'");
        target.activityOrderDetailTvStoreAmount = finder.castView(view, R.id.activity_order_detail_tv_storeAmount, "field 'activityOrderDetailTvStoreAmount'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_reportAmount, "field 'activityOrderDetailTvReportAmount'");
        target.activityOrderDetailTvReportAmount = finder.castView(view, R.id.activity_order_detail_tv_reportAmount, "field 'activityOrderDetailTvReportAmount'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_pay_amount, "field 'activityOrderDetailTvPayAmount'");
        target.activityOrderDetailTvPayAmount = finder.castView(view, R.id.activity_order_detail_tv_pay_amount, "field 'activityOrderDetailTvPayAmount'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_pay_time, "field 'activityOrderDetailTvPayTime'");
        target.activityOrderDetailTvPayTime = finder.castView(view, R.id.activity_order_detail_tv_pay_time, "field 'activityOrderDetailTvPayTime'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_zhuizong, "field 'activityOrderDetailTvZhuizong'");
        target.activityOrderDetailTvZhuizong = finder.castView(view, R.id.activity_order_detail_tv_zhuizong, "field 'activityOrderDetailTvZhuizong'");
        // divider is declared as a TextView in the activity, so the element at R.id.divider must
        // be a TextView or a subclass of it.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = finder.castView(view, R.id.divider, "field 'divider'");
        view = finder.findRequiredView(source, R.id.btnGotoSon, "field 'btnGotoSon'");
        target.btnGotoSon = finder.castView(view, R.id.btnGotoSon, "field 'btnGotoSon'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_differ_money, "field 'activityOrderDetailTvDifferMoney'");
        target.activityOrderDetailTvDifferMoney = finder.castView(view, R.id.activity_order_detail_tv_differ_money, "field 'activityOrderDetailTvDifferMoney'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_differ_time, "field 'activityOrderDetailTvDifferTime'");
        target.activityOrderDetailTvDifferTime = finder.castView(view, R.id.activity_order_detail_tv_differ_time, "field 'activityOrderDetailTvDifferTime'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_freight, "field 'activityOrderDetailTvFreight'");
        target.activityOrderDetailTvFreight = finder.castView(view, R.id.activity_order_detail_tv_freight, "field 'activityOrderDetailTvFreight'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_refund_money, "field 'activityOrderDetailTvRefundMoney'");
        target.activityOrderDetailTvRefundMoney = finder.castView(view, R.id.activity_order_detail_tv_refund_money, "field 'activityOrderDetailTvRefundMoney'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_tv_refund_time, "field 'activityOrderDetailTvRefundTime'");
        target.activityOrderDetailTvRefundTime = finder.castView(view, R.id.activity_order_detail_tv_refund_time, "field 'activityOrderDetailTvRefundTime'");
        // The title-bar ids are searched through the same source as the body views, so they must
        // exist in the activity's view tree or binding stops here.
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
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
        // The coupon views are required even though the activity makes the coupon row visible only
        // when a coupon amount is present. A layout without them fails at bind.
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
        target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    }

    /**
     * Nulls each field assigned in bind, so the target no longer holds references to the views. It
     * does no lookups, so it works even after the layout is gone. Any later use of these fields in
     * the activity sees null.
     */
    @Override
    public void unbind(T target) {
        target.activityOrderDetailTvOrderNum = null;
        target.activityOrderDetailTvCustomOrderNum = null;
        target.activityOrderDetailTvStatus = null;
        target.activityOrderDetailTvXiadanshijian = null;
        target.activityOrderDetailTvGoodsNum = null;
        target.activityOrderDetailTvPingzhong = null;
        target.activityOrderDetailTvPeisongshijian = null;
        target.activityOrderDetailTvKehumingcheng = null;
        target.activityOrderDetailTvShouhuodizhi = null;
        target.activityOrderDetailTvLianxidianhua = null;
        target.tvPayInfo = null;
        target.tvTitleCount = null;
        target.activityOrderDetailRvGoods = null;
        target.activityOrderDetailLvZhuizong = null;
        target.activity_order_detail_ll_call = null;
        target.remarkLl = null;
        target.bottomBar = null;
        target.plhsTv = null;
        target.btnPeisongshijianModify = null;
        target.viewGroup = null;
        target.btn3 = null;
        target.btn2 = null;
        target.btn1 = null;
        target.activityOrderDetailTvOrderAmount = null;
        target.activityOrderDetailTvStoreAmount = null;
        target.activityOrderDetailTvReportAmount = null;
        target.activityOrderDetailTvPayAmount = null;
        target.activityOrderDetailTvPayTime = null;
        target.activityOrderDetailTvZhuizong = null;
        target.divider = null;
        target.btnGotoSon = null;
        target.activityOrderDetailTvDifferMoney = null;
        target.activityOrderDetailTvDifferTime = null;
        target.activityOrderDetailTvFreight = null;
        target.activityOrderDetailTvRefundMoney = null;
        target.activityOrderDetailTvRefundTime = null;
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.tvCoupon = null;
        target.llCoupon = null;
    }
}
