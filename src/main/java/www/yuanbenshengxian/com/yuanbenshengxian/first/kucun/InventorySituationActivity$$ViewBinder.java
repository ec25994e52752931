/*
 * Wires the stock overview screen's view fields to the views in its layout. bind looks up each id
 * in source through the ButterKnife finder, casts the view to the field's declared type and stores
 * it straight into the target's field. unbind sets the same fields back to null. Both methods
 * cover the same 27 fields, so a field added to one must be added to the other. bind must run
 * after the layout is in place, since every lookup here is required.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The bound T is the activity or a subclass of it, so every field written below is reachable as
 * target.name; those fields must stay non-private for these direct assignments to compile.
 */
public class InventorySituationActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.InventorySituationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order; if an id is absent from source, findRequiredView throws at
   * that point and the fields after it stay unassigned. The quoted text such as "field 'dqkc'"
   * only names the field in that exception message, and castView throws the same way when the
   * found view does not match the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // lookup replaces it.
    View view;
    // The first six lookups use the shared title_bar_common_* ids, so the layout must include that
    // title bar.
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // pzNum, cbNum and yjspNum are the views the activity fills from the stock totals reply.
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.dqkc, "field 'dqkc'");
    target.dqkc = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.dqkc, "field 'dqkc'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.pz_num, "field 'pzNum'");
    target.pzNum = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.pz_num, "field 'pzNum'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.cb_num, "field 'cbNum'");
    target.cbNum = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.cb_num, "field 'cbNum'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.yjsp_num, "field 'yjspNum'");
    target.yjspNum = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.yjsp_num, "field 'yjspNum'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.customFontTextView3, "field 'customFontTextView3'");
    target.customFontTextView3 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.customFontTextView3, "field 'customFontTextView3'");
    // inventoryWarning must be a CheckBox in the layout, since the activity declares it as one;
    // any other view type at this id makes castView throw.
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.inventory_warning, "field 'inventoryWarning'");
    target.inventoryWarning = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.inventory_warning, "field 'inventoryWarning'");
    // The tags come in groups of text, arrow image and enclosing layout; the activity listens on
    // the layouts tag2, tag3 and tag4 and recolors the text and image inside each.
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag1, "field 'tag1'");
    target.tag1 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag1, "field 'tag1'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag2_tv, "field 'tag2Tv'");
    target.tag2Tv = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag2_tv, "field 'tag2Tv'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag2_iv, "field 'tag2Iv'");
    target.tag2Iv = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag2_iv, "field 'tag2Iv'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag2, "field 'tag2'");
    target.tag2 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag2, "field 'tag2'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag4_tv, "field 'tag4Tv'");
    target.tag4Tv = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag4_tv, "field 'tag4Tv'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag4_iv, "field 'tag4Iv'");
    target.tag4Iv = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag4_iv, "field 'tag4Iv'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag4, "field 'tag4'");
    target.tag4 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag4, "field 'tag4'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag3_tv, "field 'tag3Tv'");
    target.tag3Tv = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag3_tv, "field 'tag3Tv'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag3_iv, "field 'tag3Iv'");
    target.tag3Iv = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag3_iv, "field 'tag3Iv'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag3, "field 'tag3'");
    target.tag3 = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag3, "field 'tag3'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tags_father_ll, "field 'tagsFatherLl'");
    target.tagsFatherLl = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tags_father_ll, "field 'tagsFatherLl'");
    // listView receives the product adapter, and refresh is the pull-to-refresh container whose
    // listeners drive reload and load-more.
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.refresh, "field 'refresh'");
    // cangKu opens the warehouse picker when tapped, and inventoryDynamic toggles the dynamic
    // stock line in every row.
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.cang_ku, "field 'cangKu'");
    target.cangKu = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.cang_ku, "field 'cangKu'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.inventory_dynamic, "field 'inventoryDynamic'");
    target.inventoryDynamic = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.inventory_dynamic, "field 'inventoryDynamic'");
  }

  /**
   * Clears each reference that bind sets so the target no longer holds its views; it touches no
   * view and reads nothing from the layout, so it also works after a bind that stopped partway.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.dqkc = null;
    target.pzNum = null;
    target.cbNum = null;
    target.yjspNum = null;
    target.customFontTextView3 = null;
    target.inventoryWarning = null;
    target.tag1 = null;
    target.tag2Tv = null;
    target.tag2Iv = null;
    target.tag2 = null;
    target.tag4Tv = null;
    target.tag4Iv = null;
    target.tag4 = null;
    target.tag3Tv = null;
    target.tag3Iv = null;
    target.tag3 = null;
    target.tagsFatherLl = null;
    target.listView = null;
    target.refresh = null;
    target.cangKu = null;
    target.inventoryDynamic = null;
  }
}
