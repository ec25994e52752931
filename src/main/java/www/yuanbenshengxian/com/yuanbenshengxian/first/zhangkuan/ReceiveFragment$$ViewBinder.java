/*
 * Looks up the recycler view and the refresh layout by id in the bound source and stores them in
 * the fragment's fields. unbind clears both fields, so the fragment no longer holds the views once
 * its view is torn down.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class ReceiveFragment$$ViewBinder<T extends ReceiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found, and the text names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
    target.tklLayout = finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tklLayout = null;
  }
}
