/*
 * Binds the three views CreditActivity uses to their fields by view id, and clears those fields
 * again on unbind. bind must run before the activity touches any of them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.credit;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class CreditActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.boss.credit.CreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the layout lacks that id.
    // The back button is looked up by a raw numeric id rather than an R constant.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.webView = null;
  }
}
