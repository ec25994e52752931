/*
 * Binds the advert card's image, texts, spacer view and card layout from the fragment's layout
 * into its fields by id, and clears them on unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class Child2NewIndexFragment1$$ViewBinder<T extends Child2NewIndexFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and throws with the field name in the message when its id is absent
   * from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view field is a plain View, so it is stored without the castView step the other fields
    // use.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'");
    target.cardLayout = finder.castView(view, R.id.card_layout, "field 'cardLayout'");
  }

  /**
   * Nulls all seven fields so no views of a destroyed layout stay referenced.
   */
  @Override public void unbind(T target) {
    target.pic = null;
    target.tvTitle = null;
    target.view = null;
    target.tvScan = null;
    target.btnDetail = null;
    target.tvName = null;
    target.cardLayout = null;
  }
}
