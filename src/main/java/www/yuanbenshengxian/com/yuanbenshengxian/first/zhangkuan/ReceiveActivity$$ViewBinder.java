/*
 * Connects the views of the receivables screen to the fields of a ReceiveActivity and routes five
 * of their clicks to its shared click handler. bind looks up each view by resource ID in the given
 * source, casts it to the field's type and stores it on the target. For the back icon, the seller
 * selector, the date button, the overdue button and the confirm button, bind also installs a
 * debouncing listener that calls target.onViewClicked. unbind clears the same 21 fields so the
 * activity stops holding those views, but it leaves the listeners set in bind on the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * 应收账款
 */
public class ReceiveActivity$$ViewBinder<T extends ReceiveActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required. findRequiredView fails with the quoted description if the ID is
     * absent from source, so the layout must contain all 21 IDs before bind runs. castView fails
     * the same way when a view's class does not fit its field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds the lookup result for each clickable view, so the one object is both stored in the
        // field and given the listener.
        View view;
        target.titleBarCommonIvOperate3 = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonRlOperate3 = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        // The description names both the field and onViewClicked because this view serves both,
        // and it is the text reported if the ID is missing.
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        // DebouncingOnClickListener drops a click that comes in before the previous debounced
        // click has been let through, so a fast double tap on the back icon calls finish only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and onViewClicked switches on its ID, so all five
                // listeners can share one handler method.
                target.onViewClicked(p0);
            }
        });
        target.titleBarCommonIvOperate2 = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        // The seller selector row opens the right-hand drawer through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.layout_select_seller, "field 'layoutSelectSeller' and method 'onViewClicked'");
        target.layoutSelectSeller = finder.castView(view, R.id.layout_select_seller, "field 'layoutSelectSeller'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The date button shows the month/range picker through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
        target.btnDate = finder.castView(view, R.id.btn_date, "field 'btnDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAmountYingshou = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_yingshou, "field 'tvAmountYingshou'"), R.id.tv_amount_yingshou, "field 'tvAmountYingshou'");
        target.tvAmountYidao = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_yidao, "field 'tvAmountYidao'"), R.id.tv_amount_yidao, "field 'tvAmountYidao'");
        target.tvAmountWeidao = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_weidao, "field 'tvAmountWeidao'"), R.id.tv_amount_weidao, "field 'tvAmountWeidao'");
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'"), R.id.etSearch, "field 'etSearch'");
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        // The overdue button opens OverdueActivity through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.btn_overdue, "field 'btnOverdue' and method 'onViewClicked'");
        target.btnOverdue = finder.castView(view, R.id.btn_overdue, "field 'btnOverdue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.drawerRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.drawer_recycler_view, "field 'drawerRecyclerView'"), R.id.drawer_recycler_view, "field 'drawerRecyclerView'");
        // The confirm button inside the drawer applies the checked sellers as a filter through
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutRight = finder.castView((View) finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'"), R.id.layout_right, "field 'layoutRight'");
        target.drawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
        // The lookups do not depend on one another, so this last field could sit anywhere in the
        // sequence.
        target.tvAmountZheRang = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_zheRang, "field 'tvAmountZheRang'"), R.id.tv_amount_zheRang, "field 'tvAmountZheRang'");
    }

    /**
     * Nulls exactly the fields assigned in bind; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.tvDate = null;
        target.layoutSelectSeller = null;
        target.btnDate = null;
        target.tvAmountYingshou = null;
        target.tvAmountYidao = null;
        target.tvAmountWeidao = null;
        target.etSearch = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.btnOverdue = null;
        target.drawerRecyclerView = null;
        target.btnSure = null;
        target.layoutRight = null;
        target.drawerLayout = null;
        target.tvAmountZheRang = null;
    }

}
