/*
 * Connects PrepareDirectFragment to the sixteen views of its inflated layout. bind looks up each
 * view by its resource id in source, casts it to the field's type and stores it in the fragment's
 * package-private field; unbind sets the same sixteen fields back to null. The fragment calls
 * ButterKnife.bind from onCreateView and ButterKnife.unbind from onDestroyView, so the fields hold
 * views only while the fragment's view exists.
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

public class PrepareDirectFragment$$ViewBinder<T extends PrepareDirectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, and the quoted field name goes with the id so a lookup that
   * fails can name the field. The order of the assignments does not matter, because each one reads
   * only source and writes only its own field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.emptyPage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");
    target.searchTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'"), R.id.search_tv, "field 'searchTv'");
    target.discussTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'"), R.id.discuss_title, "field 'discussTitle'");
    target.noDataIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'"), R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataTv = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'"), R.id.no_Data_Tv, "field 'noDataTv'");
    target.choosePl = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.choosePl, "field 'choosePl'"), R.id.choosePl, "field 'choosePl'");
    target.llSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
    target.plFatherRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pl_father_recyclerView, "field 'plFatherRecyclerView'"), R.id.pl_father_recyclerView, "field 'plFatherRecyclerView'");
    target.plSonListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.pl_son_listView, "field 'plSonListView'"), R.id.pl_son_listView, "field 'plSonListView'");
    target.plReset = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'"), R.id.pl_reset, "field 'plReset'");
    target.plSure = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'"), R.id.pl_sure, "field 'plSure'");
    target.plBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'"), R.id.pl_bottom, "field 'plBottom'");
    target.rightLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rightLayout, "field 'rightLayout'"), R.id.rightLayout, "field 'rightLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
  }

  /**
   * Clears exactly the fields that bind set. Once the view is destroyed, the fragment holds no
   * references to it, and any later use of these fields throws NullPointerException rather than
   * touching stale views.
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
