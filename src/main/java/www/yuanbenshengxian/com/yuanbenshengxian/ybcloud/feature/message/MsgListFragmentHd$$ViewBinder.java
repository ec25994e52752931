/*
 * Wires the comment-message fragment's three views once its layout exists. bind looks up each view
 * by id, requires it to be present and casts it into the matching field. unbind sets those fields
 * back to null so the fragment no longer holds the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MsgListFragmentHd$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MsgListFragmentHd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // This view is looked up by a literal resource id rather than an R field.
    view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
    target.refresh = finder.castView(view, 2131298508, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refresh = null;
    target.emptyPage = null;
  }
}
