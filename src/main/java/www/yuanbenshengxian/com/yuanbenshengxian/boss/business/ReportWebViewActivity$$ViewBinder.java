/*
 * ButterKnife view binder for ReportWebViewActivity: bind finds back, title and webView by id in
 * the source and casts each into the matching activity field, and unbind nulls all three.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class ReportWebViewActivity$$ViewBinder<T extends ReportWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks the id, findRequiredView raises an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.<ImageView>castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<CustomFontTextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.webView = null;
  }
}
