/*
 * Connects the fragment's view fields to the views in its inflated layout, and clears them again.
 * bind looks up each field's view by resource id in the given source and casts it to the field's
 * type, while unbind sets the same sixteen fields back to null. ButterKnife.bind calls bind after
 * the layout is inflated, and ButterKnife.unbind calls unbind when the view is destroyed, so the
 * fields are only usable between those two calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class PrepareGoodsFragment$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.PrepareGoodsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses two steps. findRequiredView fails with an error naming the quoted field if the
   * id is not in the layout, so a missing view shows up at bind time rather than as a later null.
   * castView then gives the view the field's declared type, such as RecyclerView for recyclerView
   * or DrawerLayout for drawerLayout. Any view added to the fragment needs a matching pair here
   * and a matching line in unbind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refreshLayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'");
    view = finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
    target.discussTitle = finder.castView(view, R.id.discuss_title, "field 'discussTitle'");
    view = finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataIv = finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.choosePl, "field 'choosePl'");
    target.choosePl = finder.castView(view, R.id.choosePl, "field 'choosePl'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.pl_father_rv, "field 'plFatherRecyclerView'");
    target.plFatherRecyclerView = finder.castView(view, R.id.pl_father_rv, "field 'plFatherRecyclerView'");
    view = finder.findRequiredView(source, R.id.pl_son_lv, "field 'plSonListView'");
    target.plSonListView = finder.castView(view, R.id.pl_son_lv, "field 'plSonListView'");
    view = finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'");
    target.plReset = finder.castView(view, R.id.pl_reset, "field 'plReset'");
    view = finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'");
    target.plSure = finder.castView(view, R.id.pl_sure, "field 'plSure'");
    view = finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
    target.plBottom = finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
    view = finder.findRequiredView(source, R.id.pl_rl, "field 'rightLayout'");
    target.rightLayout = finder.castView(view, R.id.pl_rl, "field 'rightLayout'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerlayout, "field 'drawerLayout'");
  }

  /**
   * Drops every view reference set in bind, so the fragment holds no views from a destroyed
   * layout. Any access to these fields after this point sees null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refresh = null;
    target.emptyPage = null;
    target.searchTv = null;
    target.discussTitle = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.choosePl = null;
    target.llSearch = null;
    target.plFatherRecyclerView = null;
    target.plSonListView = null;
    target.plReset = null;
    target.plSure = null;
    target.plBottom = null;
    target.rightLayout = null;
    target.drawerLayout = null;
  }
}
