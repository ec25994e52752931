/*
 * Binds the fourteen view fields of an OrderInputAc to views found by resource id, and releases
 * them again. bind looks up each view in source through the Finder and then casts it to the
 * field's declared type. unbind sets every one of those fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Generic over T so the same binder also serves subclasses of OrderInputAc. It writes straight
 * into the target's package-private fields, which is why those fields in OrderInputAc are not
 * private.
 */
public class OrderInputAc$$ViewBinder<T extends OrderInputAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = finder.findRequiredView(source, R.id.buyer, "field 'buyer'");
        target.buyer = finder.castView(view, R.id.buyer, "field 'buyer'");
        view = finder.findRequiredView(source, R.id.receiveAddress, "field 'receiveAddress'");
        target.receiveAddress = finder.castView(view, R.id.receiveAddress, "field 'receiveAddress'");
        view = finder.findRequiredView(source, R.id.quoteList, "field 'quoteList'");
        target.quoteList = finder.castView(view, R.id.quoteList, "field 'quoteList'");
        view = finder.findRequiredView(source, R.id.dileverTime, "field 'dileverTime'");
        target.dileverTime = finder.castView(view, R.id.dileverTime, "field 'dileverTime'");
        view = finder.findRequiredView(source, R.id.pdtNum, "field 'pdtNum'");
        target.pdtNum = finder.castView(view, R.id.pdtNum, "field 'pdtNum'");
        view = finder.findRequiredView(source, R.id.empty_list, "field 'emptyList'");
        target.emptyList = finder.castView(view, R.id.empty_list, "field 'emptyList'");
        view = finder.findRequiredView(source, R.id.pdtRv, "field 'pdtRv'");
        target.pdtRv = finder.castView(view, R.id.pdtRv, "field 'pdtRv'");
        view = finder.findRequiredView(source, R.id.btn_save_pici, "field 'btnSavePici'");
        target.btnSavePici = finder.castView(view, R.id.btn_save_pici, "field 'btnSavePici'");
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    }

    @Override
    public void unbind(T target) {
        target.titleBarCommonTvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.buyer = null;
        target.receiveAddress = null;
        target.quoteList = null;
        target.dileverTime = null;
        target.pdtNum = null;
        target.emptyList = null;
        target.pdtRv = null;
        target.btnSavePici = null;
        target.layoutBottom = null;
    }
}
