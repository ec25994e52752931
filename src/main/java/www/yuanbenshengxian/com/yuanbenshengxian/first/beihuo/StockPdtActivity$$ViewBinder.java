/*
 * Looks up each view of the stock-by-product screen in the given source by resource ID, casts it
 * to the type of the matching field and stores it on the target activity, while unbind sets those
 * same fields back to null. bind has to run before any code on the target reads these fields.
 * Every lookup is required, so a layout that lacks one of the IDs fails during bind instead of
 * leaving a null field behind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * The type bound lets this binder assign the package-private view fields of StockPdtActivity, or
 * of a subclass, directly.
 */
public class StockPdtActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.StockPdtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view and fails with the quoted field description if the ID is
    // absent, then casts the view to the field's declared type, so a layout element of another
    // class fails at the cast.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose'");
    target.btnChoose = finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
    view = finder.findRequiredView(source, R.id.pl_father_recycler_view, "field 'plFatherRecyclerView'");
    target.plFatherRecyclerView = finder.castView(view, R.id.pl_father_recycler_view, "field 'plFatherRecyclerView'");
    view = finder.findRequiredView(source, R.id.pl_son_list_view, "field 'plSonListView'");
    target.plSonListView = finder.castView(view, R.id.pl_son_list_view, "field 'plSonListView'");
    view = finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'");
    target.plReset = finder.castView(view, R.id.pl_reset, "field 'plReset'");
    view = finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'");
    target.plSure = finder.castView(view, R.id.pl_sure, "field 'plSure'");
    view = finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
    target.plBottom = finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
    // rightLayout is the panel that the activity passes to openDrawer, so in the layout it must be
    // a drawer child of drawerLayout.
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    // recyclerView1 and recyclerView2 are the two lists that the activity's tabs switch between.
    view = finder.findRequiredView(source, R.id.recycler_view1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.recycler_view1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.recycler_view2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recycler_view2, "field 'recyclerView2'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind sets, so any view field added to one method must
    // also be added to the other.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.etSearch = null;
    target.btnChoose = null;
    target.plFatherRecyclerView = null;
    target.plSonListView = null;
    target.plReset = null;
    target.plSure = null;
    target.plBottom = null;
    target.rightLayout = null;
    target.drawerLayout = null;
    target.tabLayout = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
  }

}
