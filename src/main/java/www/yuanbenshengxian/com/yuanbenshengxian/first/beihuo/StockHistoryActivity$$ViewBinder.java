/*
 * Wires the views of a StockHistoryActivity layout into the activity's fields and attaches its
 * click handling. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target, reusing one local view variable for every lookup. Two of
 * the views also get debounced click listeners that forward to target.onViewClicked. unbind clears
 * the same eight fields, leaving the activity with no view references.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class StockHistoryActivity$$ViewBinder<T extends StockHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. The finder fails with the quoted description if the id is absent,
    // and castView fails the same way when the view isn't of the field's type.
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // The click listener goes on this container RelativeLayout, not on the icon bound just above.
    // A tap anywhere in that area therefore reaches onViewClicked with the container's id.
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3' and method 'onViewClicked'");
    target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    // The debounced listener drops a click that follows too closely on the previous one, so a
    // quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    // This icon's clicks also go to onViewClicked, which tells the two sources apart by view id.
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
    target.tklLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind set them; the click listeners are not removed here.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.recyclerView = null;
    target.tklLayout = null;
  }
}
