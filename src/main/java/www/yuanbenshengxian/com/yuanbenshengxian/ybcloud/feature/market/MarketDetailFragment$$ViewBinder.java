/*
 * Wires the web view, text view and recycler view of a MarketDetailFragment to its fields by id
 * under the given source, casting each view to the field type. unbind sets the three fields back
 * to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MarketDetailFragment$$ViewBinder<T extends MarketDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes bind fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.textView = null;
    target.recyclerView = null;
  }
}
