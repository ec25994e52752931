/*
 * Connects the add-goods edit screen's layout to the activity's view fields and click handling.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. The first and third title-bar icons and the confirm button also get a debouncing click
 * listener that passes the clicked view to onViewClicked. unbind sets all ten fields back to null,
 * so the activity can use them only between bind and unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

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

public class AddGoodsEditActivity$$ViewBinder<T extends AddGoodsEditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when the id is not in the layout, and
     * castView does the same when the view is not of the field's type. A layout change therefore
     * breaks here, not later as a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is kept in view so that the same instance receives both the field
        // assignment and the click listener.
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3' and method 'onViewClicked'");
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        // The confirm button goes through the same onViewClicked as the title icons; the activity
        // tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = (TextView) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'"), R.id.bottom_bar, "field 'bottomBar'");
        target.tklLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
        target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulling the fields drops the activity's references to the views; the click listeners set in
     * bind stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.recyclerView = null;
        target.btnConfirm = null;
        target.bottomBar = null;
        target.tklLayout = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonIvOperate1 = null;
    }
}
