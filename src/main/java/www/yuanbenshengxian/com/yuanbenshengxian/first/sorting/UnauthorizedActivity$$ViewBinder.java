/*
 * Wires the views of the sorting authorization activity into its fields and clears them again.
 * bind looks up each required view in the source by id, casts it to the field's declared type and
 * stores it on the target. unbind sets the same six fields back to null, so the target keeps no
 * view references after teardown.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class UnauthorizedActivity$$ViewBinder<T extends UnauthorizedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field description when the id is
    // absent, so all six views must exist in the inflated layout.
    view = finder.findRequiredView(source, 2131297490, "field 'headView'");
    target.headView = finder.castView(view, 2131297490, "field 'headView'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.layout_puTong, "field 'layoutPuTong'");
    target.layoutPuTong = finder.castView(view, R.id.layout_puTong, "field 'layoutPuTong'");
    view = finder.findRequiredView(source, R.id.rv_dateList, "field 'rvDateList'");
    target.rvDateList = finder.castView(view, R.id.rv_dateList, "field 'rvDateList'");
    view = finder.findRequiredView(source, R.id.layout_manager, "field 'layoutManager'");
    target.layoutManager = finder.castView(view, R.id.layout_manager, "field 'layoutManager'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.layoutBottom = null;
    target.layoutPuTong = null;
    target.rvDateList = null;
    target.layoutManager = null;
    target.btnRefresh = null;
  }
}
