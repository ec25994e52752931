/*
 * Binds ReceiveDetailFragment's list and refresh layout from its inflated view. unbind, reached
 * through onDestroyView, sets both to null, and the fragment's reply handler checks for that null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class ReceiveDetailFragment$$ViewBinder<T extends ReceiveDetailFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
