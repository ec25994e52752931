/*
 * Attaches the layout's views to the search activity's fields, wires two click handlers, and later
 * detaches the views again. bind looks up each of twenty view ids in source, casts each found view
 * to its field's type and stores it on target. The views with ids title_bar_common_iv_operate_1
 * and btn_choose also get a debouncing listener that forwards to target.onViewClicked. unbind sets
 * the same twenty fields back to null, so bind must run before the activity touches any of them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * Generic over T so the same binder serves SearchOrderGoodsActivity and any subclass of it; it
 * writes only package-visible fields of the target and keeps no state of its own.
 */
public class SearchOrderGoodsActivity$$ViewBinder<T extends SearchOrderGoodsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The order of lookups does not change the result, but every id must exist in the inflated
     * layout. findRequiredView raises an error naming the field from the description string when
     * an id is missing, and castView does the same when the view is not of the expected class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        // Shared holder for the two views that need both a field and a click listener, because the
        // listener must go on the same found view after it has been cast and stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        // DebouncingOnClickListener drops repeated clicks that arrive before its reset runs, so a
        // fast double tap on this icon calls onViewClicked once. The clicked view is passed
        // through so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.etSearch = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        // btn_choose is bound the same way; in the activity its id selects the branch that opens
        // the filter drawer.
        view = (View) finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
        target.btnChoose = (TextView) finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.checkFukucun = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.check_fukucun, "field 'checkFukucun'"), R.id.check_fukucun, "field 'checkFukucun'");
        target.layoutTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'");
        target.plFatherRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pl_father_recyclerview, "field 'plFatherRecyclerView'"), R.id.pl_father_recyclerview, "field 'plFatherRecyclerView'");
        target.plSonListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.pl_son_listview, "field 'plSonListView'"), R.id.pl_son_listview, "field 'plSonListView'");
        target.plReset = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'"), R.id.pl_reset, "field 'plReset'");
        target.plSure = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'"), R.id.pl_sure, "field 'plSure'");
        target.plBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'"), R.id.pl_bottom, "field 'plBottom'");
        target.rightLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'"), R.id.right_layout, "field 'rightLayout'");
        // drawer_layout and right_layout are looked up separately because the activity opens the
        // drawer with the right-side panel as its target.
        target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
        target.empty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity no longer holds the
     * views; the click listeners stay attached to the views themselves.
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
        target.btnChoose = null;
        target.recyclerView = null;
        target.refresh = null;
        target.checkFukucun = null;
        target.layoutTop = null;
        target.plFatherRecyclerView = null;
        target.plSonListView = null;
        target.plReset = null;
        target.plSure = null;
        target.plBottom = null;
        target.rightLayout = null;
        target.drawerLayout = null;
        target.empty = null;
    }
}
