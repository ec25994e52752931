/*
 * Binds the single WebView field of IndexFragment3Child1 from the source as a required view of
 * WebView type, and unbind clears it so the fragment stops holding the view.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class IndexFragment3Child1$$ViewBinder<T extends IndexFragment3Child1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"),
        R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
