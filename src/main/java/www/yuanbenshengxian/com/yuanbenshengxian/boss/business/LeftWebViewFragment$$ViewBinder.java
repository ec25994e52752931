/*
 * ButterKnife view binder for LeftWebViewFragment: bind finds the required R.id.webView view in
 * the source, casts it to MyWebview and stores it in the fragment's webView field, and unbind sets
 * that field back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyWebview;

public class LeftWebViewFragment$$ViewBinder<T extends LeftWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.<MyWebview>castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
