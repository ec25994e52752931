/*
 * Binds seven views from a LocationActivity layout to its fields and later clears them. bind looks
 * up each view in source by id, fails if one is absent, casts it to the field's declared type and
 * stores it. unbind sets the same seven fields to null. LocationActivity.initView and
 * initIndexLayout read these fields, so binding must happen before either of them runs.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.yokeyword.indexablerv.IndexableLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indexable_layout, "field 'indexableLayout'");
    target.indexableLayout = finder.castView(view, R.id.indexable_layout, "field 'indexableLayout'");
    // Here the back field is an ImageView, while InsuranceActivity declares its back as an
    // ImageButton. castView turns a view of the wrong type into a failure that names the field, so
    // a layout change to this view must keep a type that fits the field.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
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

  @Override public void unbind(T target) {
    target.indexableLayout = null;
    target.back = null;
    target.searchEt = null;
    target.titleBar = null;
    target.tvLocationCity = null;
    target.btnRelocation = null;
    target.layoutLocation = null;
  }
}
