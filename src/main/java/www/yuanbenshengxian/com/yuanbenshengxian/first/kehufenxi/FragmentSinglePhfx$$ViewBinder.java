/*
 * Copies the fragment's three views out of the inflated layout into its fields. Each view is
 * looked up by resource id and cast to its field's type, so a missing id or a wrong type fails
 * when bind runs. unbind nulls the same three fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class FragmentSinglePhfx$$ViewBinder<T extends FragmentSinglePhfx> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
    target.noListData = finder.castView(view, R.id.no_listData, "field 'noListData'");
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = finder.castView(view, R.id.re, "field 're'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.noListData = null;
    target.re = null;
    target.refreshLayout = null;
  }
}
