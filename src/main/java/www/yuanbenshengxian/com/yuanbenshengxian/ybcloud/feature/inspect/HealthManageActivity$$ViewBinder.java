/*
 * Connects the health management screen's views to the activity's fields and later releases them.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. unbind sets the same nine fields back to null, so the activity must not
 * touch them afterwards.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

/**
 * Bound to the activity type so that target can reach its package-visible view fields directly.
 * The binder therefore has to stay in the same package as the activity.
 */
public class HealthManageActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect.HealthManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error Finder raises when a required id is
    // missing from the layout, so every id below must exist in activity_health_manage.
    view = finder.findRequiredView(source, R.id.headBar, "field 'headBar'");
    // castView takes its target type from the assignment, so a layout view of a different class
    // fails here at bind time rather than later at first use.
    target.headBar = finder.castView(view, R.id.headBar, "field 'headBar'");
    view = finder.findRequiredView(source, R.id.business_name, "field 'businessName'");
    target.businessName = finder.castView(view, R.id.business_name, "field 'businessName'");
    view = finder.findRequiredView(source, R.id.charge_name, "field 'chargeName'");
    target.chargeName = finder.castView(view, R.id.charge_name, "field 'chargeName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.btn_inspect, "field 'btnInspect'");
    target.btnInspect = finder.castView(view, R.id.btn_inspect, "field 'btnInspect'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references into the old view hierarchy; any listener still
    // reading them afterwards sees null.
    target.headBar = null;
    target.businessName = null;
    target.chargeName = null;
    target.time = null;
    target.layoutTime = null;
    target.btnInspect = null;
    target.layout1 = null;
    target.recyclerView = null;
    target.contentLayout = null;
  }
}
