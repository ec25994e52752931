/*
 * Connects the address-list screen's fields to views found by resource id in the given source, and
 * clears them again. bind looks up each required view, casts it to the field's type and stores it
 * on the target. unbind sets the same seven fields back to null, so the target no longer holds the
 * views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class ReceiveAddressListAc$$ViewBinder<T extends ReceiveAddressListAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, and the description string names the field, so a missing id or
        // a view of the wrong type is reported against that field instead of surfacing later as a
        // null.
        target.titleBarCommonTvOperate3 = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'"), R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"), R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        // The recycler and the add button are looked up by literal ids rather than R constants,
        // and these must match the ids in the layout the activity inflates.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131298490, "field 'recyclerView'"), 2131298490, "field 'recyclerView'");
        target.btnAdd = (TextView) finder.castView((View) finder.findRequiredView(source, 2131296741, "field 'btnAdd'"), 2131296741, "field 'btnAdd'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields that bind set are cleared, so the target must not touch these views
        // after unbind until it is bound again.
        target.titleBarCommonTvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.recyclerView = null;
        target.btnAdd = null;
    }
}
