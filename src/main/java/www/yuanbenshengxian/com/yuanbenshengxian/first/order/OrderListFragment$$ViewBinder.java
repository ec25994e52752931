/*
 * Connects OrderListFragment's recyclerView, refreshLayout and noData fields to the views with
 * those ids in the given source, then clears all three on unbind so the fragment keeps no views
 * from a destroyed layout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and castView converts the found view to
        // the field's type; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.no_Data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_Data, "field 'noData'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noData = null;
    }
}
