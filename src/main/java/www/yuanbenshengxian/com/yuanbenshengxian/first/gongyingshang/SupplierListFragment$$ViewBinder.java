/*
 * Binds the supplier list page's eight views to the fragment's fields, and releases them. bind
 * finds each view by id in the source view, casts it to the field's declared type and assigns it.
 * A missing id makes findRequiredView fail with the quoted field description. unbind sets all
 * eight fields to null, so code that runs after the view is destroyed sees null rather than a
 * stale view.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class SupplierListFragment$$ViewBinder<T extends SupplierListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
    target.discussTitle = finder.castView(view, R.id.discuss_title, "field 'discussTitle'");
    view = finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataIv = finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // refresh is the pull-to-refresh container. The fragment checks it against null in its network
    // callbacks because unbind clears it.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.discussTitle = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.emptyPage = null;
    target.searchTv = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
