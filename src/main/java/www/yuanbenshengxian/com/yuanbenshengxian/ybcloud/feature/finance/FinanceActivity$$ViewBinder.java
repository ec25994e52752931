/*
 * Binds FinanceActivity's header bar and web view from the given source, failing with the quoted
 * field description when either view is missing or of the wrong type, and unbind clears both
 * references so the activity no longer holds them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class FinanceActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance.FinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.headView = finder.castView(finder.findRequiredView(source, 2131297490, "field 'headView'"), 2131297490, "field 'headView'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.webView = null;
  }
}
