/*
 * Connects SelectCityActivity's seven view fields to the views in its inflated layout through
 * ButterKnife's Finder, and later clears them. In bind, each id is looked up with
 * findRequiredView, and castView then converts the view to the type of the target field. unbind
 * releases the same fields, so the activity stops holding its views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class SelectCityActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in ButterKnife's error message when the id is missing
    // from the layout. Keep it matching the target field so that failures point to the right
    // place.
    view = finder.findRequiredView(source, R.id.indexable_layout, "field 'indexableLayout'");
    target.indexableLayout = finder.castView(view, R.id.indexable_layout, "field 'indexableLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity'");
    target.tvLocationCity = finder.castView(view, R.id.tv_location_city, "field 'tvLocationCity'");
    view = finder.findRequiredView(source, R.id.btn_relocation, "field 'btnRelocation'");
    target.btnRelocation = finder.castView(view, R.id.btn_relocation, "field 'btnRelocation'");
    view = finder.findRequiredView(source, R.id.layout_location, "field 'layoutLocation'");
    target.layoutLocation = finder.castView(view, R.id.layout_location, "field 'layoutLocation'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigns. A field added to bind needs a matching line
    // here, or the activity keeps a reference to that view.
    target.indexableLayout = null;
    target.back = null;
    target.searchEt = null;
    target.titleBar = null;
    target.tvLocationCity = null;
    target.btnRelocation = null;
    target.layoutLocation = null;
  }
}
