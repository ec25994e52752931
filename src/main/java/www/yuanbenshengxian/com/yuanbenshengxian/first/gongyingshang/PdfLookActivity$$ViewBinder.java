/*
 * Binds the two views PdfLookActivity uses: bind looks each one up in source by id, failing if it
 * is missing, and casts it into the target's field, while unbind sets both fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class PdfLookActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.PdfLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header bar is found by a literal id, while the web view goes through R.id.webView.
    view = finder.findRequiredView(source, 2131297490, "field 'headView'");
    target.headView = finder.castView(view, 2131297490, "field 'headView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.webView = null;
  }
}
