/*
 * Looks up the search screen's seven views in the layout and stores them in
 * SortingSearchActivity's package-private fields, then clears those fields again. ButterKnife
 * calls bind with the activity as both target and source, and calls unbind to drop the references.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class SortingSearchActivity$$ViewBinder<T extends SortingSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView looks up one id in source and, under ButterKnife, fails with the
     * quoted field description if that view is missing. castView then casts the view to the type
     * of the field it is assigned to.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headView = finder.castView((View) finder.findRequiredView(source, 2131297490, "field 'headView'"), 2131297490, "field 'headView'");
        target.searchTv = finder.castView((View) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'"), R.id.search_tv, "field 'searchTv'");
        target.llSearch = finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refresh = finder.castView((View) finder.findRequiredView(source, 2131298508, "field 'refresh'"), 2131298508, "field 'refresh'");
        target.noDataTv = finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'"), R.id.no_Data_Tv, "field 'noDataTv'");
        target.llEmpty = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
    }

    /**
     * Nulls the same seven fields that bind set, so the activity holds no view references after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.searchTv = null;
        target.llSearch = null;
        target.recyclerView = null;
        target.refresh = null;
        target.noDataTv = null;
        target.llEmpty = null;
    }
}
