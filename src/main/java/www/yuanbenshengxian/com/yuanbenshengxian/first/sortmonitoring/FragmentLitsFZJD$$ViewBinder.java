/*
 * Connects FragmentLitsFZJD's RecyclerView and its empty-list text to the views in its layout,
 * then clears them. The fragment calls bind in onCreateView and unbind in onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class FragmentLitsFZJD$$ViewBinder<T extends FragmentLitsFZJD> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with an error naming the field if the id is missing.
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = finder.castView(view, R.id.re, "field 're'");
    view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
    target.noListData = finder.castView(view, R.id.no_listData, "field 'noListData'");
  }

  /**
   * Nulls both fields, so list updates must not run after the fragment's view is destroyed.
   */
  @Override public void unbind(T target) {
    target.re = null;
    target.noListData = null;
  }
}
