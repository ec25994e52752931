/*
 * Copies six views out of the inflated analysis layout into the fields of a
 * CustomerAnalysisActivity and clears them again later. bind has to run after the layout is set,
 * because each view is looked up by id in source; unbind is its counterpart and leaves every field
 * null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class CustomerAnalysisActivity$$ViewBinder<T extends CustomerAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: if an id is missing, the finder fails with the quoted field text
   * instead of leaving that field null. castView then assigns each view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.webView_top, "field 'webViewTop'");
    target.webViewTop = finder.castView(view, R.id.webView_top, "field 'webViewTop'");
    view = finder.findRequiredView(source, R.id.webView_bottom, "field 'webViewBottom'");
    target.webViewBottom = finder.castView(view, R.id.webView_bottom, "field 'webViewBottom'");
  }

  /**
   * Dropping these references lets the views be released; the fields stay null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.setting = null;
    target.amount = null;
    target.webViewTop = null;
    target.webViewBottom = null;
  }
}
