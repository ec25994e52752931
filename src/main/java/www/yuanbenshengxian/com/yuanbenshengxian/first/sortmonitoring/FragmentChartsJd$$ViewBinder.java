/*
 * Connects FragmentChartsJd's WebView, the clickable LinearLayout, the "check more" text and the
 * empty-state text to the views in its layout, and clears them again. bind runs from the
 * fragment's onCreateView after the base class inflates the view, and unbind runs in
 * onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class FragmentChartsJd$$ViewBinder<T extends FragmentChartsJd> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the field if its id is missing from the inflated view;
   * castView narrows the result to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.check_more, "field 'checkMore'");
    target.checkMore = finder.castView(view, R.id.check_more, "field 'checkMore'");
    view = finder.findRequiredView(source, R.id.no_start_yet, "field 'noStartYet'");
    target.noStartYet = finder.castView(view, R.id.no_start_yet, "field 'noStartYet'");
  }

  /**
   * After this call, webView is null, which is the case that the null check in
   * FragmentChartsJd.fillCharts handles.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.refreshLayout = null;
    target.checkMore = null;
    target.noStartYet = null;
  }
}
