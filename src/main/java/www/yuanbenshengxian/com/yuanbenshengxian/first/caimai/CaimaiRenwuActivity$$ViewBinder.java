/*
 * Connects each annotated view field of CaimaiRenwuActivity to the matching view in the layout,
 * and later detaches it again. ButterKnife.bind(activity) uses this binder and passes the activity
 * as both target and source. Every lookup is required, so all 32 ids must exist in the inflated
 * layout before bind runs, which is why binding has to follow setContentView. Adding, removing or
 * renaming an @Bind field in the activity means changing a matching pair of lines in bind and one
 * line in unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.SideBar;

/**
 * The bound T extends CaimaiRenwuActivity lets the binder assign the activity's package-private
 * fields directly, which works only because both classes share this package.
 */
public class CaimaiRenwuActivity$$ViewBinder<T extends CaimaiRenwuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView resolves the id inside source and fails instead
   * of returning null when the id is absent. castView then converts the view to the field's
   * declared type and fails if the layout uses another widget class. Fields are filled top to
   * bottom, so a failure part way through leaves the earlier fields set and the later ones null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; it only carries a view from the find
    // call to the cast on the next line.
    View view;
    // The quoted "field '...'" text is only the description used in the error when the view is
    // missing or has the wrong type, so it names the Java field rather than the layout id.
    view = finder.findRequiredView(source, R.id.choosePl, "field 'choosePl'");
    target.choosePl = finder.castView(view, R.id.choosePl, "field 'choosePl'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
    // The next eight lookups cover the shared title bar and both status tabs with their underline
    // gaps. The activity writes titles, colours and counts into these on every tab change.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_caimai_tv_weiwancheng, "field 'activityCaimaiTvWeiwancheng'");
    target.activityCaimaiTvWeiwancheng = finder.castView(view, R.id.activity_caimai_tv_weiwancheng, "field 'activityCaimaiTvWeiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_tv_gap_jinriweiwancheng, "field 'activityCaimaiTvGapJinriweiwancheng'");
    target.activityCaimaiTvGapJinriweiwancheng = finder.castView(view, R.id.activity_caimai_tv_gap_jinriweiwancheng, "field 'activityCaimaiTvGapJinriweiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_ll_weiwancheng, "field 'activityCaimaiLlWeiwancheng'");
    target.activityCaimaiLlWeiwancheng = finder.castView(view, R.id.activity_caimai_ll_weiwancheng, "field 'activityCaimaiLlWeiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_tv_yiwancheng, "field 'activityCaimaiTvYiwancheng'");
    target.activityCaimaiTvYiwancheng = finder.castView(view, R.id.activity_caimai_tv_yiwancheng, "field 'activityCaimaiTvYiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_tv_gap_jinriyiwancheng, "field 'activityCaimaiTvGapJinriyiwancheng'");
    target.activityCaimaiTvGapJinriyiwancheng = finder.castView(view, R.id.activity_caimai_tv_gap_jinriyiwancheng, "field 'activityCaimaiTvGapJinriyiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_ll_yiwancheng, "field 'activityCaimaiLlYiwancheng'");
    target.activityCaimaiLlYiwancheng = finder.castView(view, R.id.activity_caimai_ll_yiwancheng, "field 'activityCaimaiLlYiwancheng'");
    // The activity attaches click listeners to chooseAll and plzf, so both ids must resolve to
    // clickable widgets of the declared types.
    view = finder.findRequiredView(source, R.id.activity_caimai_et_search, "field 'activityCaimaiEtSearch'");
    target.activityCaimaiEtSearch = finder.castView(view, R.id.activity_caimai_et_search, "field 'activityCaimaiEtSearch'");
    view = finder.findRequiredView(source, R.id.choose_all, "field 'chooseAll'");
    target.chooseAll = finder.castView(view, R.id.choose_all, "field 'chooseAll'");
    view = finder.findRequiredView(source, R.id.plzf, "field 'plzf'");
    target.plzf = finder.castView(view, R.id.plzf, "field 'plzf'");
    view = finder.findRequiredView(source, R.id.plzf_ll, "field 'plzfLl'");
    target.plzfLl = finder.castView(view, R.id.plzf_ll, "field 'plzfLl'");
    // The list, the dialog text view and the side bar belong together: the activity hands dialog
    // to the side bar and scrolls the list from the side bar's letter callback.
    view = finder.findRequiredView(source, R.id.activity_caimai_lv_content, "field 'activityCaimaiLvContent'");
    target.activityCaimaiLvContent = finder.castView(view, R.id.activity_caimai_lv_content, "field 'activityCaimaiLvContent'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.activity_caimai_siderbar, "field 'activityCaimaiSiderbar'");
    target.activityCaimaiSiderbar = finder.castView(view, R.id.activity_caimai_siderbar, "field 'activityCaimaiSiderbar'");
    view = finder.findRequiredView(source, R.id.activity_caimairenwu_hint_null, "field 'activityCaimairenwuHintNull'");
    target.activityCaimairenwuHintNull = finder.castView(view, R.id.activity_caimairenwu_hint_null, "field 'activityCaimairenwuHintNull'");
    view = finder.findRequiredView(source, R.id.btn_hint_null, "field 'btnHintNull'");
    target.btnHintNull = finder.castView(view, R.id.btn_hint_null, "field 'btnHintNull'");
    // The R.id constant must keep the layout's own spelling, while the quoted text and the target
    // field follow the activity's field name.
    view = finder.findRequiredView(source, R.id.pl_father_recycVerView, "field 'plFatherRecyclerView'");
    target.plFatherRecyclerView = finder.castView(view, R.id.pl_father_recycVerView, "field 'plFatherRecyclerView'");
    view = finder.findRequiredView(source, R.id.pl_son_list_view, "field 'plSonListView'");
    target.plSonListView = finder.castView(view, R.id.pl_son_list_view, "field 'plSonListView'");
    view = finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'");
    target.plReset = finder.castView(view, R.id.pl_reset, "field 'plReset'");
    view = finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'");
    target.plSure = finder.castView(view, R.id.pl_sure, "field 'plSure'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
    target.plBottom = finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
    // The three stock buttons are bound last; their click listeners are set later in the
    // activity's setChooseStockStatus.
    view = finder.findRequiredView(source, R.id.stock_plus, "field 'stockPlus'");
    target.stockPlus = finder.castView(view, R.id.stock_plus, "field 'stockPlus'");
    view = finder.findRequiredView(source, R.id.stock_zero, "field 'stockZero'");
    target.stockZero = finder.castView(view, R.id.stock_zero, "field 'stockZero'");
    view = finder.findRequiredView(source, R.id.stock_minus, "field 'stockMinus'");
    target.stockMinus = finder.castView(view, R.id.stock_minus, "field 'stockMinus'");
  }

  /**
   * Sets all 32 references to null in the same order as bind, so the activity stops holding views
   * after unbinding. The views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    // A field added to bind also needs a line here, otherwise it keeps pointing at the old view
    // hierarchy after unbind.
    target.choosePl = null;
    target.drawerLayout = null;
    target.rightLayout = null;
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityCaimaiTvWeiwancheng = null;
    target.activityCaimaiTvGapJinriweiwancheng = null;
    target.activityCaimaiLlWeiwancheng = null;
    target.activityCaimaiTvYiwancheng = null;
    target.activityCaimaiTvGapJinriyiwancheng = null;
    target.activityCaimaiLlYiwancheng = null;
    target.activityCaimaiEtSearch = null;
    target.chooseAll = null;
    target.plzf = null;
    target.plzfLl = null;
    target.activityCaimaiLvContent = null;
    target.dialog = null;
    target.activityCaimaiSiderbar = null;
    target.activityCaimairenwuHintNull = null;
    target.btnHintNull = null;
    target.plFatherRecyclerView = null;
    target.plSonListView = null;
    target.plReset = null;
    target.plSure = null;
    target.totalMoney = null;
    target.plBottom = null;
    target.stockPlus = null;
    target.stockZero = null;
    target.stockMinus = null;
  }
}
