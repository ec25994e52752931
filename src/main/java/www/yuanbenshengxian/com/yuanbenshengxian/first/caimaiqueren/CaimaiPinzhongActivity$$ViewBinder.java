/*
 * Connects each view the activity needs in its inflated layout to the matching field, and drops
 * those references again. bind walks 29 resource ids in a fixed order. For each one it finds the
 * view in source through ButterKnife's Finder and casts it to the field's declared type. unbind
 * sets the same 29 fields back to null. The activity calls ButterKnife.bind(this) right after
 * setContentView, so every field is filled before any listener or adapter setup in the activity
 * touches it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.yokeyword.indexablerv.IndexableLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * Typed on T so it also accepts subclasses of the activity. ButterKnife finds this binder at bind
 * time by the target class name plus the $$ViewBinder suffix, so renaming either class separately
 * breaks binding.
 */
public class CaimaiPinzhongActivity$$ViewBinder<T extends CaimaiPinzhongActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is not in the layout, and
   * castView throws when the view's class does not match the field's type. A renamed id or a
   * changed widget type in activity_caimai_pinzhong therefore fails as soon as the screen binds,
   * instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each found view reaches the activity only through
    // the cast on the following line.
    View view;
    // Title bar views: the three operate icons, the title text and their container.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // Each of the two tabs has a text, a gap bar whose background marks the active tab, and a
    // clickable container. The activity restyles them through setDataByChoice and clearAllState.
    view = finder.findRequiredView(source, R.id.activity_caimai_tv_weiwancheng, "field 'activityCaimaiTvWeiwancheng'");
    target.activityCaimaiTvWeiwancheng = (CustomFontTextView) finder.castView(view, R.id.activity_caimai_tv_weiwancheng, "field 'activityCaimaiTvWeiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_tv_gap_jinriweiwancheng, "field 'activityCaimaiTvGapJinriweiwancheng'");
    target.activityCaimaiTvGapJinriweiwancheng = (CustomFontTextView) finder.castView(view, R.id.activity_caimai_tv_gap_jinriweiwancheng, "field 'activityCaimaiTvGapJinriweiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_ll_weiwancheng, "field 'activityCaimaiLlWeiwancheng'");
    target.activityCaimaiLlWeiwancheng = (LinearLayout) finder.castView(view, R.id.activity_caimai_ll_weiwancheng, "field 'activityCaimaiLlWeiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_tv_yiwancheng, "field 'activityCaimaiTvYiwancheng'");
    target.activityCaimaiTvYiwancheng = (CustomFontTextView) finder.castView(view, R.id.activity_caimai_tv_yiwancheng, "field 'activityCaimaiTvYiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_tv_gap_jinriyiwancheng, "field 'activityCaimaiTvGapJinriyiwancheng'");
    target.activityCaimaiTvGapJinriyiwancheng = (CustomFontTextView) finder.castView(view, R.id.activity_caimai_tv_gap_jinriyiwancheng, "field 'activityCaimaiTvGapJinriyiwancheng'");
    view = finder.findRequiredView(source, R.id.activity_caimai_ll_yiwancheng, "field 'activityCaimaiLlYiwancheng'");
    target.activityCaimaiLlYiwancheng = (LinearLayout) finder.castView(view, R.id.activity_caimai_ll_yiwancheng, "field 'activityCaimaiLlYiwancheng'");
    // Search box, the drawer-opening text, the select-all row with its icon, and the batch submit
    // text inside plzfLl.
    view = finder.findRequiredView(source, R.id.activity_caimai_et_search, "field 'activityCaimaiEtSearch'");
    target.activityCaimaiEtSearch = (ClearEditText) finder.castView(view, R.id.activity_caimai_et_search, "field 'activityCaimaiEtSearch'");
    view = finder.findRequiredView(source, R.id.choosePl, "field 'choosePl'");
    target.choosePl = (CustomFontTextView) finder.castView(view, R.id.choosePl, "field 'choosePl'");
    view = finder.findRequiredView(source, R.id.choose_all, "field 'chooseAll'");
    target.chooseAll = (LinearLayout) finder.castView(view, R.id.choose_all, "field 'chooseAll'");
    view = finder.findRequiredView(source, R.id.img_choose_all, "field 'imgChooseAll'");
    target.imgChooseAll = (ImageView) finder.castView(view, R.id.img_choose_all, "field 'imgChooseAll'");
    view = finder.findRequiredView(source, R.id.plzf, "field 'plzf'");
    target.plzf = (CustomFontTextView) finder.castView(view, R.id.plzf, "field 'plzf'");
    view = finder.findRequiredView(source, R.id.plzf_ll, "field 'plzfLl'");
    target.plzfLl = (LinearLayout) finder.castView(view, R.id.plzf_ll, "field 'plzfLl'");
    // The indexed list for the first tab and the plain RecyclerView for the second tab; the
    // activity shows only one of them at a time.
    view = finder.findRequiredView(source, R.id.indexable_layout, "field 'indexableLayout'");
    target.indexableLayout = (IndexableLayout) finder.castView(view, R.id.indexable_layout, "field 'indexableLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // Drawer contents: the parent category list, the child ListView, the reset and confirm
    // buttons, the bottom bar and rightLayout, which is the panel passed to openDrawer.
    view = finder.findRequiredView(source, R.id.pl_rv_father, "field 'plFatherRecyclerView'");
    target.plFatherRecyclerView = (RecyclerView) finder.castView(view, R.id.pl_rv_father, "field 'plFatherRecyclerView'");
    view = finder.findRequiredView(source, R.id.pl_lv_son, "field 'plSonListView'");
    target.plSonListView = (ListView) finder.castView(view, R.id.pl_lv_son, "field 'plSonListView'");
    view = finder.findRequiredView(source, R.id.pl_tv_reset, "field 'plReset'");
    target.plReset = (CustomFontTextView) finder.castView(view, R.id.pl_tv_reset, "field 'plReset'");
    view = finder.findRequiredView(source, R.id.pl_tv_sure, "field 'plSure'");
    target.plSure = (CustomFontTextView) finder.castView(view, R.id.pl_tv_sure, "field 'plSure'");
    view = finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
    target.plBottom = (RelativeLayout) finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
    view = finder.findRequiredView(source, R.id.pl_rl, "field 'rightLayout'");
    target.rightLayout = (RelativeLayout) finder.castView(view, R.id.pl_rl, "field 'rightLayout'");
    // The DrawerLayout that holds the whole screen and the right-hand panel.
    view = finder.findRequiredView(source, R.id.drawer, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer, "field 'drawerLayout'");
    // Empty-state views, toggled by the activity's showEmpty.
    view = finder.findRequiredView(source, R.id.tv_empty_info, "field 'tvEmptyInfo'");
    target.tvEmptyInfo = (TextView) finder.castView(view, R.id.tv_empty_info, "field 'tvEmptyInfo'");
    view = finder.findRequiredView(source, R.id.btn_empty_reset, "field 'btnEmptyReset'");
    target.btnEmptyReset = (CustomFontTextView) finder.castView(view, R.id.btn_empty_reset, "field 'btnEmptyReset'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
  }

  /**
   * Reverses bind field by field, so the activity stops referencing its views. Any use of these
   * fields after this point sees null.
   */
  @Override
  public void unbind(T target) {
    // Same order as bind; a field added to bind also needs a line here, or it keeps its view.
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
    target.choosePl = null;
    target.chooseAll = null;
    target.imgChooseAll = null;
    target.plzf = null;
    target.plzfLl = null;
    target.indexableLayout = null;
    target.recyclerView = null;
    target.plFatherRecyclerView = null;
    target.plSonListView = null;
    target.plReset = null;
    target.plSure = null;
    target.plBottom = null;
    target.rightLayout = null;
    target.drawerLayout = null;
    target.tvEmptyInfo = null;
    target.btnEmptyReset = null;
    target.layoutEmpty = null;
  }
}
