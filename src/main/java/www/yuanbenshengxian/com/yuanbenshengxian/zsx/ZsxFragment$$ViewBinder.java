/*
 * Copies the views of an inflated ZsxFragment layout into the fragment's fields and clears them
 * again. bind looks up each view by resource id through the ButterKnife Finder on the given
 * source, casts it to the field's type and stores it on the target; unbind sets the same 22 fields
 * back to null. ZsxFragment calls ButterKnife.bind after inflating its layout and
 * ButterKnife.unbind in onDestroyView, so these fields hold views only between those two calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager2;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.HeaderScrollView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadView;

/**
 * The binder writes ZsxFragment's fields, which have no access modifier, so it must stay in the
 * same package; the bound T can be ZsxFragment or any subclass of it.
 */
public class ZsxFragment$$ViewBinder<T extends ZsxFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required: if the bound hierarchy has no view with the id,
        // findRequiredView fails with a message built from the quoted field description. castView
        // then fails if the view is not of the cast type. Adding, renaming or retyping a field
        // therefore means changing the id, the cast and the description together, and adding the
        // matching null assignment in unbind.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.llPageHeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_page_header, "field 'llPageHeader'"), R.id.ll_page_header, "field 'llPageHeader'");
        target.viewPager = (CustomViewPager2) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.loadView = (LoadView) finder.castView((View) finder.findRequiredView(source, R.id.load_view, "field 'loadView'"), R.id.load_view, "field 'loadView'");
        target.tvSort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'");
        target.tvCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
        target.tvMode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'"), R.id.tv_mode, "field 'tvMode'");
        target.tvFilter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'"), R.id.tv_filter, "field 'tvFilter'");
        target.llChooseBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_bar, "field 'llChooseBar'"), R.id.ll_choose_bar, "field 'llChooseBar'");
        target.scrollView = (HeaderScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.imgNull = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_null, "field 'imgNull'"), R.id.img_null, "field 'imgNull'");
        target.tvSortTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_top, "field 'tvSortTop'"), R.id.tv_sort_top, "field 'tvSortTop'");
        target.tvCategoryTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category_top, "field 'tvCategoryTop'"), R.id.tv_category_top, "field 'tvCategoryTop'");
        target.tvModeTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mode_top, "field 'tvModeTop'"), R.id.tv_mode_top, "field 'tvModeTop'");
        target.tvFilterTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_top, "field 'tvFilterTop'"), R.id.tv_filter_top, "field 'tvFilterTop'");
        target.llChooseBarTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_bar_top, "field 'llChooseBarTop'"), R.id.ll_choose_bar_top, "field 'llChooseBarTop'");
        target.imgBack2top = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_back2top, "field 'imgBack2top'"), R.id.img_back2top, "field 'imgBack2top'");
        target.listViewDrawer = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view_drawer, "field 'listViewDrawer'"), R.id.list_view_drawer, "field 'listViewDrawer'");
        target.tvReset = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'"), R.id.tv_reset, "field 'tvReset'");
        target.tvEnsure = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'"), R.id.tv_ensure, "field 'tvEnsure'");
        target.rightDrawer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.right_drawer, "field 'rightDrawer'"), R.id.right_drawer, "field 'rightDrawer'");
        target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the fragment's references to the destroyed view hierarchy. Any
        // callback that runs after this and reads these fields sees null, which is why
        // ZsxFragment's network error path checks imgNull before touching the views.
        target.tabLayout = null;
        target.llPageHeader = null;
        target.viewPager = null;
        target.loadView = null;
        target.tvSort = null;
        target.tvCategory = null;
        target.tvMode = null;
        target.tvFilter = null;
        target.llChooseBar = null;
        target.scrollView = null;
        target.imgNull = null;
        target.tvSortTop = null;
        target.tvCategoryTop = null;
        target.tvModeTop = null;
        target.tvFilterTop = null;
        target.llChooseBarTop = null;
        target.imgBack2top = null;
        target.listViewDrawer = null;
        target.tvReset = null;
        target.tvEnsure = null;
        target.rightDrawer = null;
        target.drawerLayout = null;
    }
}
