/*
 * Connects each view field of PandianActivity to its view from the layout and routes clicks to one
 * handler. bind looks up every view by id, casts it to the field's type and stores it on the
 * target; eight of those views also get a click listener that forwards to target.onViewClicked,
 * which tells them apart by view id. unbind clears only the fields, so the views keep their
 * listeners after it runs.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.support.design.widget.CollapsingToolbarLayout;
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
 * Binder for PandianActivity and any subclass of it; T lets one instance assign the
 * package-private fields of whichever activity type it is given.
 */
public class PandianActivity$$ViewBinder<T extends PandianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each id is found first and then cast to the field's
    // type, so the quoted description names the field in the error raised when the view is absent
    // or has the wrong type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // The description also mentions 'onViewClicked' because this view gets a click listener below,
    // in addition to being stored in a field.
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3' and method 'onViewClicked'");
    target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    // A DebouncingOnClickListener drops a second click that arrives straight after the first, so a
    // double tap cannot open two screens or send two requests; the clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    // This image is both stored and clickable, unlike operate_2 and operate_3, where operate_3's
    // click is taken by its RelativeLayout parent instead.
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored only; no listener is attached, so taps on this image reach onViewClicked only if the
    // activity wires them itself.
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = (View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = (View) finder.findRequiredView(source, R.id.btn_saoma, "field 'btnSaoma' and method 'onViewClicked'");
    target.btnSaoma = (CustomFontTextView) finder.castView(view, R.id.btn_saoma, "field 'btnSaoma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_pandian, "field 'btnPandian' and method 'onViewClicked'");
    target.btnPandian = (CustomFontTextView) finder.castView(view, R.id.btn_pandian, "field 'btnPandian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three selectors pairs a text field that shows the chosen name with a
    // LinearLayout row that takes the click, so tapping anywhere on the row opens the picker.
    view = (View) finder.findRequiredView(source, R.id.chooseKGY, "field 'chooseKGY'");
    target.chooseKGY = (CustomFontTextView) finder.castView(view, R.id.chooseKGY, "field 'chooseKGY'");
    view = (View) finder.findRequiredView(source, R.id.chooseKGY_Ll, "field 'chooseKGYLl' and method 'onViewClicked'");
    target.chooseKGYLl = (LinearLayout) finder.castView(view, R.id.chooseKGY_Ll, "field 'chooseKGYLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.choosePDY, "field 'choosePDY'");
    target.choosePDY = (CustomFontTextView) finder.castView(view, R.id.choosePDY, "field 'choosePDY'");
    view = (View) finder.findRequiredView(source, R.id.choosePDY_Ll, "field 'choosePDYLl' and method 'onViewClicked'");
    target.choosePDYLl = (LinearLayout) finder.castView(view, R.id.choosePDY_Ll, "field 'choosePDYLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.chooseCK, "field 'chooseCK'");
    target.chooseCK = (CustomFontTextView) finder.castView(view, R.id.chooseCK, "field 'chooseCK'");
    view = (View) finder.findRequiredView(source, R.id.chooseCK_Ll, "field 'chooseCKLl' and method 'onViewClicked'");
    target.chooseCKLl = (LinearLayout) finder.castView(view, R.id.chooseCK_Ll, "field 'chooseCKLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here down, the views are bound as fields only; the summary labels, empty-page views and
    // list are filled in later by the activity.
    view = (View) finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    view = (View) finder.findRequiredView(source, R.id.item_tv_yipandian, "field 'itemTvYipandian'");
    target.itemTvYipandian = (CustomFontTextView) finder.castView(view, R.id.item_tv_yipandian, "field 'itemTvYipandian'");
    view = (View) finder.findRequiredView(source, R.id.item_tv_pankui, "field 'itemTvPankui'");
    target.itemTvPankui = (CustomFontTextView) finder.castView(view, R.id.item_tv_pankui, "field 'itemTvPankui'");
    view = (View) finder.findRequiredView(source, R.id.item_tv_yingkui, "field 'itemTvYingkui'");
    target.itemTvYingkui = (CustomFontTextView) finder.castView(view, R.id.item_tv_yingkui, "field 'itemTvYingkui'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty_info, "field 'tvEmptyInfo'");
    target.tvEmptyInfo = (TextView) finder.castView(view, R.id.tv_empty_info, "field 'tvEmptyInfo'");
    view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    view = (View) finder.findRequiredView(source, R.id.empty_page_rl, "field 'emptyPageRl'");
    target.emptyPageRl = (RelativeLayout) finder.castView(view, R.id.empty_page_rl, "field 'emptyPageRl'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The save button is bound last; its listener is attached here, and setting a listener makes
    // the view clickable again.
    view = (View) finder.findRequiredView(source, R.id.btn_save_pici, "field 'btnSavePici' and method 'onViewClicked'");
    target.btnSavePici = (CustomFontTextView) finder.castView(view, R.id.btn_save_pici, "field 'btnSavePici'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are cleared in the same order they were bound, so the activity can drop its references
   * to views it no longer owns.
   */
  @Override
  public void unbind(T target) {
    // Listeners set in bind are not removed here; a click that comes in after unbind still calls
    // onViewClicked on the target.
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
