/*
 * Binds the ChoosePandianActivity layout to the activity's view fields through ButterKnife and
 * detaches them again. bind looks up each view id in the source, casts it to the declared field
 * type and stores it on the target. Four of those views (the operate_1 icon, btnChoose,
 * btnYipandian and btnKuQuKuWei) also get a debounced click listener that forwards to
 * target.onViewClicked, which tells them apart by view id. unbind sets every field it assigned
 * back to null, so it must only run after bind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class ChoosePandianActivity$$ViewBinder<T extends ChoosePandianActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view is needed only long enough
        // to cast it and, for clickable ones, to attach a listener before the next id is looked
        // up.
        View view;
        // findRequiredView fails if the id is missing from the source; the quoted description
        // names the field in that error, and castView uses the same text if the view's class does
        // not match the field type.
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        // The description mentions both the field and onViewClicked, so a missing view is reported
        // as breaking both the field and the click binding.
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // starts at most one back navigation or drawer open. The listener captures target, so the
        // activity handles the click through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        // btnChoose shares onViewClicked with the other three clickable views; that method must
        // keep a case for R.id.btn_choose or the tap does nothing.
        view = finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
        target.btnChoose = finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
        target.tklLayout = finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
        view = finder.findRequiredView(source, R.id.btn_Yipandian, "field 'btnYipandian' and method 'onViewClicked'");
        target.btnYipandian = finder.castView(view, R.id.btn_Yipandian, "field 'btnYipandian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
        target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.check_fukucun, "field 'checkFukucun'");
        target.checkFukucun = finder.castView(view, R.id.check_fukucun, "field 'checkFukucun'");
        view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
        view = finder.findRequiredView(source, R.id.pl_father_recyclerView, "field 'plFatherRecyclerView'");
        target.plFatherRecyclerView = finder.castView(view, R.id.pl_father_recyclerView, "field 'plFatherRecyclerView'");
        view = finder.findRequiredView(source, R.id.pl_son_listView, "field 'plSonListView'");
        target.plSonListView = finder.castView(view, R.id.pl_son_listView, "field 'plSonListView'");
        view = finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'");
        target.plReset = finder.castView(view, R.id.pl_reset, "field 'plReset'");
        view = finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'");
        target.plSure = finder.castView(view, R.id.pl_sure, "field 'plSure'");
        view = finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
        target.plBottom = finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        // The library's listener is put on the same view object just cast into btnKuQuKuWei, so a
        // later setOnClickListener on that field replaces this binding.
        view = finder.findRequiredView(source, R.id.btn_kuQu_kuWei, "field 'btnKuQuKuWei' and method 'onViewClicked'");
        target.btnKuQuKuWei = finder.castView(view, R.id.btn_kuQu_kuWei, "field 'btnKuQuKuWei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the 21 fields that bind set, dropping the activity's references to its views;
     * listeners remain attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.etSearch = null;
        target.btnChoose = null;
        target.recyclerView = null;
        target.tklLayout = null;
        target.btnYipandian = null;
        target.rightLayout = null;
        target.drawerLayout = null;
        target.checkFukucun = null;
        target.layoutTop = null;
        target.plFatherRecyclerView = null;
        target.plSonListView = null;
        target.plReset = null;
        target.plSure = null;
        target.plBottom = null;
        target.titleBarCommonRlOperate3 = null;
        target.btnKuQuKuWei = null;
    }
}
