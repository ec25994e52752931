/*
 * Looks up the four views the banner activity needs from the given source through ButterKnife's
 * Finder, casts each to its widget type and stores it in the target's package-visible field.
 * unbind sets the same four fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class Index1BannerActivity$$ViewBinder<T extends Index1BannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the bound
    // layout, so every one of these views must exist there.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = (TextView) finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = (ImageButton) finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity's view fields read as null.
    target.back = null;
    target.tvLargeTitle = null;
    target.btnShare = null;
    target.webView = null;
  }
}
