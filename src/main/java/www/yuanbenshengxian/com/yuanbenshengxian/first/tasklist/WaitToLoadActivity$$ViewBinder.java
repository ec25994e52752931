/*
 * Connects the views of the wait-to-load screen to the activity's fields and routes their clicks
 * to it. bind looks up each view in the source by resource id, casts it to the field's type and
 * stores it on the target. Nine of the views also get a debouncing click listener that forwards to
 * the target's single onViewClicked method, which then branches on the view id. unbind sets every
 * field back to null so the target drops its view references. bind must run after the layout is
 * set, because any id missing from it makes the lookup fail.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Typed on T, so the same binder serves WaitToLoadActivity and any subclass of it;
 * ButterKnife.bind(activity) drives it with the activity as both target and source.
 */
public class WaitToLoadActivity$$ViewBinder<T extends WaitToLoadActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * For an activity source the finder searches the activity's content view. The description
     * strings are used only in the error thrown when an id is absent or when the found view's
     * class does not match the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and its listener, so the local view is reused for each
        // clickable id; its description names both uses, so an error points at the field and the
        // method together.
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3' and method 'onViewClicked'");
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap cannot fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no listener are found and cast in a single expression; the id is passed
        // again to castView only for its error message.
        target.titleBarCommonRlOperate3 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2' and method 'onViewClicked'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleBarCommonRvViewGroup = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.tvOrderCode = finder.castView(finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'"), R.id.tv_order_code, "field 'tvOrderCode'");
        target.tvBuyerName = finder.castView(finder.findRequiredView(source, R.id.tv_buyer_name, "field 'tvBuyerName'"), R.id.tv_buyer_name, "field 'tvBuyerName'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvArrTime = finder.castView(finder.findRequiredView(source, R.id.tv_arr_time, "field 'tvArrTime'"), R.id.tv_arr_time, "field 'tvArrTime'");
        target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
        target.tvOrderAmount = finder.castView(finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
        // Only the field is bound here; rows and the click handling for them are set up by the
        // activity's adapters.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
        target.btnLoad = finder.castView(view, R.id.btn_load, "field 'btnLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutBottom = finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
        target.tvPutCode = finder.castView(finder.findRequiredView(source, R.id.tv_put_code, "field 'tvPutCode'"), R.id.tv_put_code, "field 'tvPutCode'");
        target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        target.tvOrderCustomCode = finder.castView(finder.findRequiredView(source, R.id.tv_order_customCode, "field 'tvOrderCustomCode'"), R.id.tv_order_customCode, "field 'tvOrderCustomCode'");
        target.rcPic = finder.castView(finder.findRequiredView(source, R.id.rc_pic, "field 'rcPic'"), R.id.rc_pic, "field 'rcPic'");
        view = finder.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onViewClicked'");
        target.btnPhotograph = finder.castView(view, R.id.btn_photograph, "field 'btnPhotograph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_scan_zzw, "field 'btnScanZzw' and method 'onViewClicked'");
        target.btnScanZzw = finder.castView(view, R.id.btn_scan_zzw, "field 'btnScanZzw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add_zzw, "field 'btnAddZzw' and method 'onViewClicked'");
        target.btnAddZzw = finder.castView(view, R.id.btn_add_zzw, "field 'btnAddZzw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutBottomZzw = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_zzw, "field 'layoutBottomZzw'"), R.id.layout_bottom_zzw, "field 'layoutBottomZzw'");
        // Both tab labels, goodInfoTv and zzwInfoTv, also go to onViewClicked, which uses them to
        // switch between the goods panel and the zzw list.
        view = finder.findRequiredView(source, R.id.goodInfoTv, "field 'goodInfoTv' and method 'onViewClicked'");
        target.goodInfoTv = finder.castView(view, R.id.goodInfoTv, "field 'goodInfoTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.zzwInfoTv, "field 'zzwInfoTv' and method 'onViewClicked'");
        target.zzwInfoTv = finder.castView(view, R.id.zzwInfoTv, "field 'zzwInfoTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodInfoIndicator = finder.castView(finder.findRequiredView(source, R.id.goodInfoIndicator, "field 'goodInfoIndicator'"), R.id.goodInfoIndicator, "field 'goodInfoIndicator'");
        target.zzwInfoIndicator = finder.castView(finder.findRequiredView(source, R.id.zzwInfoIndicator, "field 'zzwInfoIndicator'"), R.id.zzwInfoIndicator, "field 'zzwInfoIndicator'");
        target.recyclerViewZzw = finder.castView(finder.findRequiredView(source, R.id.recycler_view_zzw, "field 'recyclerViewZzw'"), R.id.recycler_view_zzw, "field 'recyclerViewZzw'");
        target.layoutGoodsInfo = finder.castView(finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'"), R.id.layout_goods_info, "field 'layoutGoodsInfo'");
    }

    /**
     * Clears the same 29 fields that bind set, in the same order. The click listeners stay on the
     * views themselves, and the target must not read these fields after this call, since each is
     * null.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.tvOrderCode = null;
        target.tvBuyerName = null;
        target.tvAddress = null;
        target.tvArrTime = null;
        target.tvOrderCount = null;
        target.tvOrderAmount = null;
        target.recyclerView = null;
        target.btnLoad = null;
        target.layoutBottom = null;
        target.tvPutCode = null;
        target.tvRemark = null;
        target.tvOrderCustomCode = null;
        target.rcPic = null;
        target.btnPhotograph = null;
        target.btnScanZzw = null;
        target.btnAddZzw = null;
        target.layoutBottomZzw = null;
        target.goodInfoTv = null;
        target.zzwInfoTv = null;
        target.goodInfoIndicator = null;
        target.zzwInfoIndicator = null;
        target.recyclerViewZzw = null;
        target.layoutGoodsInfo = null;
    }

}
