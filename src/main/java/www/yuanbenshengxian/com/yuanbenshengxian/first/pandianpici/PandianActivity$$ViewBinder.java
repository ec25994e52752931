/*
 * Wires the views of a PandianActivity layout into the activity's fields and routes their clicks
 * back to it. bind looks up each id in the source, casts it to the field's declared type and
 * stores it on the target. Every clickable view gets its own debounced listener, and all of them
 * call the same target.onViewClicked, so the activity tells the views apart by id. unbind clears
 * every field that bind set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Binder for PandianActivity: T is the activity type, so field assignments and onViewClicked calls
 * are checked against its members.
 */
public class PandianActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.PandianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in a fixed order, with one reused local that holds the current view.
   * findRequiredView fails if the id is missing from the source, and castView fails if the view's
   * class doesn't match the field. The quoted description string is used only to name the field or
   * method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // The container view, not its icon, gets the click listener; the icon on the line above is
    // bound only as a field.
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3' and method 'onViewClicked'");
    target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced click has
    // been reset on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Plain views such as the title and the second and third icons are bound without listeners.
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // The scan and pandian buttons both forward to onViewClicked, where the id picks the action.
    view = finder.findRequiredView(source, R.id.btn_saoma, "field 'btnSaoma' and method 'onViewClicked'");
    target.btnSaoma = finder.castView(view, R.id.btn_saoma, "field 'btnSaoma'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pandian, "field 'btnPandian' and method 'onViewClicked'");
    target.btnPandian = finder.castView(view, R.id.btn_pandian, "field 'btnPandian'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The chooseKGY, choosePDY and chooseCK text views only display the current choice. Their
    // surrounding *Ll layouts are the views that take the click.
    view = finder.findRequiredView(source, R.id.chooseKGY, "field 'chooseKGY'");
    target.chooseKGY = finder.castView(view, R.id.chooseKGY, "field 'chooseKGY'");
    view = finder.findRequiredView(source, R.id.chooseKGY_Ll, "field 'chooseKGYLl' and method 'onViewClicked'");
    target.chooseKGYLl = finder.castView(view, R.id.chooseKGY_Ll, "field 'chooseKGYLl'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choosePDY, "field 'choosePDY'");
    target.choosePDY = finder.castView(view, R.id.choosePDY, "field 'choosePDY'");
    view = finder.findRequiredView(source, R.id.choosePDY_Ll, "field 'choosePDYLl' and method 'onViewClicked'");
    target.choosePDYLl = finder.castView(view, R.id.choosePDY_Ll, "field 'choosePDYLl'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chooseCK, "field 'chooseCK'");
    target.chooseCK = finder.castView(view, R.id.chooseCK, "field 'chooseCK'");
    view = finder.findRequiredView(source, R.id.chooseCK_Ll, "field 'chooseCKLl' and method 'onViewClicked'");
    target.chooseCKLl = finder.castView(view, R.id.chooseCK_Ll, "field 'chooseCKLl'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The collapsing toolbar, the three summary text views, the empty-state views and the list are
    // bound as fields only.
    view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.item_tv_yipandian, "field 'itemTvYipandian'");
    target.itemTvYipandian = finder.castView(view, R.id.item_tv_yipandian, "field 'itemTvYipandian'");
    view = finder.findRequiredView(source, R.id.item_tv_pankui, "field 'itemTvPankui'");
    target.itemTvPankui = finder.castView(view, R.id.item_tv_pankui, "field 'itemTvPankui'");
    view = finder.findRequiredView(source, R.id.item_tv_yingkui, "field 'itemTvYingkui'");
    target.itemTvYingkui = finder.castView(view, R.id.item_tv_yingkui, "field 'itemTvYingkui'");
    view = finder.findRequiredView(source, R.id.tv_empty_info, "field 'tvEmptyInfo'");
    target.tvEmptyInfo = finder.castView(view, R.id.tv_empty_info, "field 'tvEmptyInfo'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    view = finder.findRequiredView(source, R.id.empty_page_rl, "field 'emptyPageRl'");
    target.emptyPageRl = finder.castView(view, R.id.empty_page_rl, "field 'emptyPageRl'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The save button is the last view with a click listener; the activity decides whether a tap
    // on it does anything by toggling its clickable and enabled state.
    view = finder.findRequiredView(source, R.id.btn_save_pici, "field 'btnSavePici' and method 'onViewClicked'");
    target.btnSavePici = finder.castView(view, R.id.btn_save_pici, "field 'btnSavePici'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field bound in bind so the activity stops pointing at those views. The listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.btnSaoma = null;
    target.btnPandian = null;
    target.chooseKGY = null;
    target.chooseKGYLl = null;
    target.choosePDY = null;
    target.choosePDYLl = null;
    target.chooseCK = null;
    target.chooseCKLl = null;
    target.collapsingToolbarLayout = null;
    target.itemTvYipandian = null;
    target.itemTvPankui = null;
    target.itemTvYingkui = null;
    target.tvEmptyInfo = null;
    target.layoutEmpty = null;
    target.emptyPageRl = null;
    target.recyclerView = null;
    target.btnSavePici = null;
  }
}
