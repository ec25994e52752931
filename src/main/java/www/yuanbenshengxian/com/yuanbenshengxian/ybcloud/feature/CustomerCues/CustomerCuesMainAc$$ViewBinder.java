/*
 * Binds the five view fields of CustomerCuesMainAc from a view hierarchy and releases them again.
 * bind looks up each view by resource id in source, casts it to the field's type and assigns it to
 * target; unbind sets the same five fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class CustomerCuesMainAc$$ViewBinder<T extends CustomerCuesMainAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent from source, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, 2131298490, "field 'recyclerView'");
    target.recyclerView = (SpeedRecyclerView) finder.castView(view, 2131298490, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = (ImageButton) finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CustomFontTextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = (ImageButton) finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv'");
    target.rightMenuTv = (CustomFontTextView) finder.castView(view, R.id.right_menu_tv, "field 'rightMenuTv'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigns is cleared here, so after unbind the activity holds no
    // reference to these views.
    target.recyclerView = null;
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.rightMenuTv = null;
  }
}
