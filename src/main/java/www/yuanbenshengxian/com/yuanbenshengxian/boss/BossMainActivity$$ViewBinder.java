/*
 * Binds the views of a BossMainActivity's inflated layout to its fields, and clears them again.
 * bind looks up each required view by resource id and, where the field has a specific widget type,
 * casts it before assigning it. unbind sets every field it filled back to null. bind only works
 * once the layout exists, because ButterKnife's findRequiredView throws when an id is not found,
 * and the message names the field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class BossMainActivity$$ViewBinder<T extends BossMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
        // castView converts the found View to the field's declared type, such as BottomBar or
        // ViewPager, using the field name for the error message if the cast fails.
        target.bottomBar = finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
        target.editText = finder.castView(view, R.id.editText, "field 'editText'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = finder.findRequiredView(source, R.id.search_ll, "field 'search_ll'");
        target.search_ll = finder.castView(view, R.id.search_ll, "field 'search_ll'");
        view = finder.findRequiredView(source, R.id.viewbb, "field 'viewbb'");
        // viewbb is declared as a plain View, so the found view is assigned directly without
        // castView.
        target.viewbb = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field drops the activity's references to the views, so they are not
        // reachable through the target after unbind.
        target.bottomBar = null;
        target.viewPager = null;
        target.titleBarCommonIvOperate3 = null;
        target.editText = null;
        target.title = null;
        target.titleBarCommonIvOperate1 = null;
        target.back = null;
        target.titleBarCommonRvViewGroup = null;
        target.search_ll = null;
        target.viewbb = null;
    }
}
