/*
 * Wires the delivery-order-recycling activity's title bar, tab strip, search box and pager to its
 * view fields, and clears them again. bind looks up each view by resource id inside source, checks
 * its type and assigns the matching target field. unbind sets those same nine fields back to null.
 * bind must run after the layout containing these ids is in place, which the activity does by
 * calling ButterKnife.bind after setContentView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

/**
 * Implements ButterKnife's ViewBinder contract for DeliveryOrderRecyclingAc or any subclass,
 * assigning to package-visible fields on the target.
 */
public class DeliveryOrderRecyclingAc$$ViewBinder<T extends DeliveryOrderRecyclingAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each value is only an intermediate before castView
        // assigns the typed field.
        View view;
        // findRequiredView fails if the id is absent from source. The quoted field description is
        // the text used in that error.
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        // castView fails if the found view is not the declared type. For example, a plain TextView
        // at this id would be rejected.
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = (MyTabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = (View) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
        target.searchTv = (ClearEditText) finder.castView(view, R.id.search_tv, "field 'searchTv'");
        view = (View) finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
        target.viewPage = (ViewPager) finder.castView(view, R.id.viewPage, "field 'viewPage'");
    }

    /**
     * Clears exactly the fields bind assigned. After this, any use of those fields on the target
     * yields a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.tablayout = null;
        target.searchTv = null;
        target.viewPage = null;
    }
}
