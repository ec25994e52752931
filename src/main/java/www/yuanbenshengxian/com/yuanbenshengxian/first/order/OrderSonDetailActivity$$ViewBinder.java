/*
 * Connects each view field of an OrderSonDetailActivity to the view with the matching R.id inside
 * the given source, and clears those fields again on unbind. bind looks up every view with
 * findRequiredView, which fails when the id is absent, and then castView turns it into the field's
 * declared type. Both calls get a text naming the field, which ButterKnife can put into its error
 * message. bind sets nineteen fields and unbind nulls the same nineteen, so a field added to or
 * removed from one method needs the same change in the other.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * T is bounded by OrderSonDetailActivity so the binder can assign the target's fields directly.
 * Those fields have no access modifier, so this class must stay in the same package and the fields
 * must not become private.
 */
public class OrderSonDetailActivity$$ViewBinder<T extends OrderSonDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each value only lives from its findRequiredView
		// call to the castView call after it.
		View view;
		// The description string passed here and to castView must name the same field as the
		// assignment, or a failed lookup or cast reports the wrong field.
		view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
		target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
		view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
		target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
		view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
		target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
		view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
		target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
		// This id is cast to RelativeLayout, the title bar's container; the cast fails if the
		// layout declares a view of an incompatible type under this id.
		view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
		target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
		view = finder.findRequiredView(source, R.id.activity_order_detail_tv_orderAmount, "field 'activityOrderDetailTvOrderAmount'");
		target.activityOrderDetailTvOrderAmount = finder.castView(view, R.id.activity_order_detail_tv_orderAmount, "field 'activityOrderDetailTvOrderAmount'");
		view = finder.findRequiredView(source, R.id.activity_order_detail_tv_storeAmount, "field 'activityOrderDetailTvStoreAmount'");
		target.activityOrderDetailTvStoreAmount = finder.castView(view, R.id.activity_order_detail_tv_storeAmount, "field 'activityOrderDetailTvStoreAmount'");
		view = finder.findRequiredView(source, R.id.activity_order_detail_tv_reportAmount, "field 'activityOrderDetailTvReportAmount'");
		target.activityOrderDetailTvReportAmount = finder.castView(view, R.id.activity_order_detail_tv_reportAmount, "field 'activityOrderDetailTvReportAmount'");
		view = finder.findRequiredView(source, R.id.activity_order_detail_tv_order_num, "field 'activityOrderDetailTvOrderNum'");
		target.activityOrderDetailTvOrderNum = finder.castView(view, R.id.activity_order_detail_tv_order_num, "field 'activityOrderDetailTvOrderNum'");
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
		// castView infers its target type from the field, so this call yields a SimpleDraweeView
		// even though the id reads like a layout.
		view = finder.findRequiredView(source, R.id.activity_order_detail_ll_call, "field 'activityOrderDetailLlCall'");
		target.activityOrderDetailLlCall = finder.castView(view, R.id.activity_order_detail_ll_call, "field 'activityOrderDetailLlCall'");
		// The plain id "recycler" must exist in whatever layout the activity sets, or bind fails
		// at this last lookup.
		view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
	}

	/**
	 * unbind drops every view reference that bind set, so the views no longer stay reachable
	 * through the target.
	 */
	@Override
	public void unbind(T target) {
		// After these assignments any code that touches the views before the next bind gets a
		// NullPointerException.
		target.titleBarCommonTvOperate3 = null;
		target.titleBarCommonTvTitle = null;
		target.titleBarCommonIvOperate1 = null;
		target.titleBarCommonIvOperate2 = null;
		target.titleBarCommonRvViewGroup = null;
		target.activityOrderDetailTvOrderAmount = null;
		target.activityOrderDetailTvStoreAmount = null;
		target.activityOrderDetailTvReportAmount = null;
		target.activityOrderDetailTvOrderNum = null;
		target.activityOrderDetailTvStatus = null;
		target.activityOrderDetailTvXiadanshijian = null;
		target.activityOrderDetailTvGoodsNum = null;
		target.activityOrderDetailTvPingzhong = null;
		target.activityOrderDetailTvPeisongshijian = null;
		target.activityOrderDetailTvKehumingcheng = null;
		target.activityOrderDetailTvShouhuodizhi = null;
		target.activityOrderDetailTvLianxidianhua = null;
		target.activityOrderDetailLlCall = null;
		target.recycler = null;
	}
}
