/*
 * Binds the views of CollectionListFragment for Butter Knife. bind finds the recycler view,
 * refresh layout and empty page by id in the source view and casts them into the fragment's
 * fields, failing with the quoted field name if one is missing. unbind sets the same three fields
 * back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CollectionListFragment$$ViewBinder<T extends CollectionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  /**
   * ButterKnife.unbind reaches this from onDestroyView, so the fragment holds no view references
   * once its view is gone.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refresh = null;
    target.emptyPage = null;
  }
}
