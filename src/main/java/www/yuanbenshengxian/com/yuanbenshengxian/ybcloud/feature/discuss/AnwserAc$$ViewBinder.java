/*
 * Butter Knife binder for AnwserAc: bind looks up each required view in the source by resource id,
 * casts it to the field's type and stores it on the target activity, and unbind sets the same
 * seven fields back to null. AnwserAc relies on these fields being filled before it uses them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class AnwserAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.AnwserAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is assigned to its field before the
    // next lookup starts.
    View view;
    // Unlike the other lookups, this one passes a literal id rather than an R.id constant, so it
    // does not follow changes to the R class; the description string goes into Butter Knife's
    // error if the view is absent.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.<ImageButton>castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<CustomFontTextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = finder.<ImageButton>castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv'");
    target.rightMenuTv = finder.<CustomFontTextView>castView(view, R.id.right_menu_tv, "field 'rightMenuTv'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.<RelativeLayout>castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.question_title, "field 'questionTitle'");
    target.questionTitle = finder.<TextView>castView(view, R.id.question_title, "field 'questionTitle'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views, so they are not held
    // after unbinding.
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.rightMenuTv = null;
    target.header = null;
    target.questionTitle = null;
    target.webView = null;
  }
}
