/*
 * Binds FragmentHYD's four view fields from the fragment's inflated view and sets them to null on
 * unbind. Each lookup throws if its id is missing from that view. The web_view id is the same one
 * the customer analysis activity binds, but here it is searched only within the fragment's own
 * view.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class FragmentHYD$$ViewBinder<T extends FragmentHYD> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
    target.noListData = finder.castView(view, R.id.no_listData, "field 'noListData'");
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = finder.castView(view, R.id.re, "field 're'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.noListData = null;
    target.re = null;
    target.refreshLayout = null;
    target.webView = null;
  }
}
