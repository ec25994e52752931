/*
 * Binds StockActivity's views for ButterKnife. bind looks up each required view in source by
 * resource id, casts it to the field's type and stores it on the target. For four of these views
 * it also attaches a click listener that calls target.onViewClicked. unbind clears the same
 * fourteen fields so the activity no longer holds those views. bind must run after the layout
 * exists in source, or the required lookups fail.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class StockActivity$$ViewBinder<T extends StockActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the description string when an id is absent, so
   * every listed id must exist in the layout that source holds.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that also gets a listener, because the listener is attached to the
    // found view after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3' and method 'onViewClicked'");
    target.titleBarCommonTvOperate3 = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // posted, so a double tap on the history action does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single expression.
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second image action is bound only as a field; no click handler is wired for it here.
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvTypeCnt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type_cnt, "field 'tvTypeCnt'"), R.id.tv_type_cnt, "field 'tvTypeCnt'");
    target.tvClientCnt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_client_cnt, "field 'tvClientCnt'"), R.id.tv_client_cnt, "field 'tvClientCnt'");
    // The goods and client buttons share onViewClicked; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_goods, "field 'btnGoods' and method 'onViewClicked'");
    target.btnGoods = (TextView) finder.castView(view, R.id.btn_goods, "field 'btnGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_client, "field 'btnClient' and method 'onViewClicked'");
    target.btnClient = (TextView) finder.castView(view, R.id.btn_client, "field 'btnClient'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rootView and layoutEmpty are the two panels the activity toggles between the content state
    // and the empty state.
    target.rootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'");
    target.tvEmptyInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_info, "field 'tvEmptyInfo'"), R.id.tv_empty_info, "field 'tvEmptyInfo'");
    target.layoutEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'"), R.id.layout_empty, "field 'layoutEmpty'");
  }

  /**
   * Only the field references are nulled; the listeners set in bind remain attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.tabLayout = null;
    target.tvDate = null;
    target.tvTypeCnt = null;
    target.tvClientCnt = null;
    target.btnGoods = null;
    target.btnClient = null;
    target.rootView = null;
    target.tvEmptyInfo = null;
    target.layoutEmpty = null;
  }
}
