/*
 * Connects the views of the search-inventory screen to the activity's fields, then clears them
 * again. bind looks up each view by its resource id in the given source, casts it to the field's
 * type and stores it on the target. unbind sets the same nine fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * Generic over T, so one binder also serves subclasses of the activity; it writes the target's
 * package-private fields directly, which is why both classes share a package.
 */
public class SearchInventoryGoodsActivity$$ViewBinder<T extends SearchInventoryGoodsActivity> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup uses findRequiredView, so a missing id fails here instead of leaving a null
        // field, and the quoted field name appears in that error; castView then checks the found
        // view against the field's type.
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"), R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.etSearch = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        target.emptyTips = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.empty_tips, "field 'emptyTips'"), R.id.empty_tips, "field 'emptyTips'");
    }

    /**
     * Clears exactly the fields that bind sets, so the activity no longer holds its views; a field
     * added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.etSearch = null;
        target.list = null;
        target.emptyTips = null;
    }
}
