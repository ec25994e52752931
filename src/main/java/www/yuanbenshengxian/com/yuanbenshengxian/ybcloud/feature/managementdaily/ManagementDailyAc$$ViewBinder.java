/*
 * Wires the views of a ManagementDailyAc to its five fields. bind looks up each view under the
 * source by id, casts it to the field type and stores it on the target. unbind sets the same five
 * fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class ManagementDailyAc$$ViewBinder<T extends ManagementDailyAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view for any of these ids makes bind fail at once, with the quoted field name in
    // the message, instead of leaving a null field for later code.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.header = null;
    target.viewPage = null;
  }
}
