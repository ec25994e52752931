/*
 * Binds the five views of AddTurnOverActivity from its layout into the activity's package-private
 * fields, and clears them again on unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Its type bound limits it to AddTurnOverActivity and its subclasses, whose view fields it writes
 * directly, so those fields must stay non-private.
 */
public class AddTurnOverActivity$$ViewBinder<T extends AddTurnOverActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the layout lacks the id; castView
        // then checks the view's type against the field.
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
        target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
        target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null drops the references to the layout views, so the activity
        // holds no views after unbind.
        target.headView = null;
        target.searchTv = null;
        target.llSearch = null;
        target.recyclerView = null;
        target.emptyPage = null;
    }
}
