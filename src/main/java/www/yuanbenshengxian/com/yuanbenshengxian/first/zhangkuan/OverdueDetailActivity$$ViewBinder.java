/*
 * Wires the overdue-order screen's views and two click handlers onto an OverdueDetailActivity, and
 * releases them again. bind looks up each id in source through the ButterKnife Finder, casts the
 * view to the field's type and stores it on target. The back icon and the sort button also get
 * debounced click listeners that forward to target.onViewClicked. unbind nulls the same thirteen
 * fields so the activity stops holding the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class OverdueDetailActivity$$ViewBinder<T extends OverdueDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup here is required: the quoted description is what ButterKnife reports when
        // the id is missing from the layout or the view has a different class. A layout that drops
        // one of these ids therefore makes bind fail rather than leave a null field.
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        // view is reused for the two ids that need both a field and a listener, so one lookup
        // serves both the cast and setOnClickListener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        // DebouncingOnClickListener drops taps that arrive before the previous click has been
        // handled, so a fast double tap on back reaches onViewClicked once. target is final so
        // this anonymous class can reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.tvZhangkuan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhangkuan, "field 'tvZhangkuan'"), R.id.tv_zhangkuan, "field 'tvZhangkuan'");
        target.tvZhangqi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhangqi, "field 'tvZhangqi'"), R.id.tv_zhangqi, "field 'tvZhangqi'");
        target.tvSeller = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seller, "field 'tvSeller'"), R.id.tv_seller, "field 'tvSeller'");
        view = (View) finder.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onViewClicked'");
        target.btnSort = (TextView) finder.castView(view, R.id.btn_sort, "field 'btnSort'");
        // The sort button shares the same handler; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.tklLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
        target.layoutSort = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_sort, "field 'layoutSort'"), R.id.layout_sort, "field 'layoutSort'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.tvZhangkuan = null;
        target.tvZhangqi = null;
        target.tvSeller = null;
        target.btnSort = null;
        target.recyclerView = null;
        target.tklLayout = null;
        target.layoutSort = null;
    }
}
