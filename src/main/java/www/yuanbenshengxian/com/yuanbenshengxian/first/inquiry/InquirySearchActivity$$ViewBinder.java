/*
 * Wires the search screen's six views into the activity. bind looks up each view by resource id in
 * the source and stores it, cast to the field's type, in the matching target field. unbind sets
 * those same six fields back to null. The layout must already be in place, since findRequiredView
 * fails on any id it cannot find.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class InquirySearchActivity$$ViewBinder<T extends InquirySearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast use the same field description, so an error names the field concerned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headBar, "field 'headBar'");
    target.headBar = finder.castView(view, R.id.headBar, "field 'headBar'");
    view = finder.findRequiredView(source, R.id.search_name, "field 'searchName'");
    target.searchName = finder.castView(view, R.id.search_name, "field 'searchName'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Leaves the target with no references to the bound views.
   */
  @Override
  public void unbind(T target) {
    target.headBar = null;
    target.searchName = null;
    target.searchLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;
    target.refresh = null;
  }
}
