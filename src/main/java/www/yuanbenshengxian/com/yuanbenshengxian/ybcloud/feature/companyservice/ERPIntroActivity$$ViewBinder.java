/*
 * Connects the five view fields of ERPIntroActivity to views found in the given source, and clears
 * them again on unbind. Each lookup asks the Finder for a required view, so a missing id stops
 * binding with an error that names the field from the description string. castView then checks the
 * found view against the field's type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class ERPIntroActivity$$ViewBinder<T extends ERPIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.back = (ImageButton) finder.castView((View) finder.findRequiredView(source, 2131296651, "field 'back'"),
        2131296651, "field 'back'");
    target.tvLargeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_large_title,
        "field 'tvLargeTitle'"), R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvSmallTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_small_title,
        "field 'tvSmallTitle'"), R.id.tv_small_title, "field 'tvSmallTitle'");
    target.layoutCommonTitleBar = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'"), R.id.layout_common_title_bar,
        "field 'layoutCommonTitleBar'");
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"),
        R.id.web_view, "field 'webView'");
  }

  /**
   * Nulling every bound field lets the activity drop its view references, so the fields must not
   * be used after this runs.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.layoutCommonTitleBar = null;
    target.webView = null;
  }
}
