/*
 * Connects the customer lead fragment's five view fields to the views in its inflated layout, and
 * later releases them. bind looks up each view by resource id with findRequiredView, which throws
 * if the layout lacks it, then casts it to the field's declared type. unbind sets all five fields
 * back to null, so the fragment no longer holds the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CustomerJoinListFragment$$ViewBinder<T extends CustomerJoinListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.refresh = finder.castView(finder.findRequiredView(source, 2131298508, "field 'refresh'"), 2131298508, "field 'refresh'");
    target.noDataIv = finder.castView(finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'"), R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataTv = finder.castView(finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'"), R.id.no_Data_Tv, "field 'noDataTv'");
    target.emptyPage = finder.castView(finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refresh = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.emptyPage = null;
  }
}
