/*
 * Wires the goods-picking screen's views into its activity fields and click handling. bind looks
 * up each view in source by resource id, casts it to the field's widget type and stores it on
 * target. Three of those views, the back icon, the add button and the filter button, also get a
 * click listener that forwards to target.onViewClicked, which tells them apart by id. unbind later
 * sets the same 21 fields back to null so the activity stops referring to the view tree.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * The type parameter lets one binder serve AddGoodsListAc or a subclass of it; it writes directly
 * to the activity's package-private fields, so it has to stay in the same package.
 */
public class AddGoodsListAc$$ViewBinder<T extends AddGoodsListAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    // The description names both the field and onViewClicked because this one view serves both.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on the back icon runs
    // onViewClicked once; the clicked view is passed on so the switch in onViewClicked can read
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = (ClearEditText) finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = (RelativeLayout) finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
    // Same pattern as the back icon: the add button's taps reach the btnAdd case of onViewClicked,
    // which collects the checked goods.
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = (TextView) finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
    target.tklLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    // The filter button's taps reach the btnChoose case, which opens the drawer holding
    // rightLayout; both of those are bound further down in this same call.
    view = finder.findRequiredView(source, R.id.btnChoose, "field 'btnChoose' and method 'onViewClicked'");
    target.btnChoose = (TextView) finder.castView(view, R.id.btnChoose, "field 'btnChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_fukucun, "field 'checkFukucun'");
    target.checkFukucun = (TextView) finder.castView(view, R.id.check_fukucun, "field 'checkFukucun'");
    view = finder.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    target.layoutTop = (LinearLayout) finder.castView(view, R.id.layoutTop, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.pl_father_recyclerView, "field 'plFatherRecyclerView'");
    target.plFatherRecyclerView = (RecyclerView) finder.castView(view, R.id.pl_father_recyclerView, "field 'plFatherRecyclerView'");
    view = finder.findRequiredView(source, R.id.pl_son_listView, "field 'plSonListView'");
    target.plSonListView = (ListView) finder.castView(view, R.id.pl_son_listView, "field 'plSonListView'");
    view = finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'");
    target.plReset = (CustomFontTextView) finder.castView(view, R.id.pl_reset, "field 'plReset'");
    view = finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'");
    target.plSure = (CustomFontTextView) finder.castView(view, R.id.pl_sure, "field 'plSure'");
    view = finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
    target.plBottom = (RelativeLayout) finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
    view = finder.findRequiredView(source, R.id.rightLayout, "field 'rightLayout'");
    target.rightLayout = (RelativeLayout) finder.castView(view, R.id.rightLayout, "field 'rightLayout'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  /**
   * Clears exactly the 21 fields that bind assigned, in the same order; a field added to bind
   * needs a matching line here, or the activity keeps that view after unbinding. The click
   * listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.searchEt = null;
    target.recyclerView = null;
    target.bottomBar = null;
    target.btnAdd = null;
    target.tklLayout = null;
    target.titleBarCommonRlOperate3 = null;
    target.btnChoose = null;
    target.checkFukucun = null;
    target.layoutTop = null;
    target.plFatherRecyclerView = null;
    target.plSonListView = null;
    target.plReset = null;
    target.plSure = null;
    target.plBottom = null;
    target.rightLayout = null;
    target.drawerLayout = null;
  }
}
