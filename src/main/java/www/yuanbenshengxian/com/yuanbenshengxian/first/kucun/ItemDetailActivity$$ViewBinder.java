/*
 * Connects ItemDetailActivity's view fields to the views in its layout, and clears them again
 * afterwards. bind finds each view id in source through the finder, casts the view to the field's
 * type and stores it on target. Three of the views also get a click listener that forwards to
 * target.onViewClicked, which tells them apart by view id. unbind sets back to null every field
 * that bind filled, so after unbind those fields must not be read until bind runs again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun;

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

/**
 * The binder is generic over T, so it serves ItemDetailActivity or any subclass of it. It writes
 * the fields and calls onViewClicked directly, so those members must stay visible to this package
 * and must not become private in the activity.
 */
public class ItemDetailActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.ItemDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // source is whatever the finder searches, such as the activity itself. The single local
        // view is reused for every lookup, so each click listener must be attached right after its
        // own lookup, before view is reassigned.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout. castView fails the same way when the view is not of the field's type. Layout
        // ids and field types must therefore change together.
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        // The description names both the field and the click method, so the error for a missing
        // view reports both.
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        // DebouncingOnClickListener ignores a tap that comes while an earlier tap is still being
        // handled. doClick passes the view on so that onViewClicked can switch on its id; for this
        // view, onViewClicked closes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit'");
        target.tvPriceUnit = (TextView) finder.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_count_unit, "field 'tvCountUnit'");
        target.tvCountUnit = (TextView) finder.castView(view, R.id.tv_count_unit, "field 'tvCountUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = (View) finder.findRequiredView(source, R.id.tv_chuku, "field 'tvChuku'");
        target.tvChuku = (TextView) finder.castView(view, R.id.tv_chuku, "field 'tvChuku'");
        view = (View) finder.findRequiredView(source, R.id.tv_chuku_unit, "field 'tvChukuUnit'");
        target.tvChukuUnit = (TextView) finder.castView(view, R.id.tv_chuku_unit, "field 'tvChukuUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_ruku, "field 'tvRuku'");
        target.tvRuku = (TextView) finder.castView(view, R.id.tv_ruku, "field 'tvRuku'");
        view = (View) finder.findRequiredView(source, R.id.tv_ruku_unit, "field 'tvRukuUnit'");
        target.tvRukuUnit = (TextView) finder.castView(view, R.id.tv_ruku_unit, "field 'tvRukuUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_pandian, "field 'tvPandian'");
        target.tvPandian = (TextView) finder.castView(view, R.id.tv_pandian, "field 'tvPandian'");
        view = (View) finder.findRequiredView(source, R.id.tv_pandian_unit, "field 'tvPandianUnit'");
        target.tvPandianUnit = (TextView) finder.castView(view, R.id.tv_pandian_unit, "field 'tvPandianUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // Tapping the date row opens the date picker through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
        target.btnDate = (RelativeLayout) finder.castView(view, R.id.btn_date, "field 'btnDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the reference is stored here. The activity attaches the layout manager, adapter and
        // empty view to it later, in initRecyclerView.
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'");
        target.tvMax = (TextView) finder.castView(view, R.id.tv_max, "field 'tvMax'");
        view = (View) finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
        target.tvMin = (TextView) finder.castView(view, R.id.tv_min, "field 'tvMin'");
        view = (View) finder.findRequiredView(source, R.id.layout_min_max, "field 'layoutMinMax'");
        target.layoutMinMax = (LinearLayout) finder.castView(view, R.id.layout_min_max, "field 'layoutMinMax'");
        // The warehouse label is also the tap target for the warehouse picker. onViewClicked does
        // nothing with this tap until the warehouse list has loaded and the picker exists.
        view = (View) finder.findRequiredView(source, R.id.cang_ku, "field 'cangKu' and method 'onViewClicked'");
        target.cangKu = (CustomFontTextView) finder.castView(view, R.id.cang_ku, "field 'cangKu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This lookup comes after the cang_ku listener has been attached, because it overwrites
        // view.
        view = (View) finder.findRequiredView(source, R.id.tv_amount_unit, "field 'tvAmountUnit'");
        target.tvAmountUnit = (TextView) finder.castView(view, R.id.tv_amount_unit, "field 'tvAmountUnit'");
    }

    /**
     * Only the fields are cleared. The three click listeners stay attached to their views and
     * still hold target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.tvPrice = null;
        target.tvPriceUnit = null;
        target.tvCount = null;
        target.tvCountUnit = null;
        target.tvAmount = null;
        target.tvChuku = null;
        target.tvChukuUnit = null;
        target.tvRuku = null;
        target.tvRukuUnit = null;
        target.tvPandian = null;
        target.tvPandianUnit = null;
        target.tvDate = null;
        target.btnDate = null;
        target.recyclerView = null;
        target.tvMax = null;
        target.tvMin = null;
        target.layoutMinMax = null;
        target.cangKu = null;
        target.tvAmountUnit = null;
    }
}
