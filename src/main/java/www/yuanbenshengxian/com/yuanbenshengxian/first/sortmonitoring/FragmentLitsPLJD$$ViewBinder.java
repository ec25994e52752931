/*
 * Connects the fragment's two view fields to the inflated layout: bind finds each required view by
 * id and casts it into the target's field, and unbind sets both fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class FragmentLitsPLJD$$ViewBinder<T extends FragmentLitsPLJD> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.re, "field 're'");
        target.re = finder.castView(view, R.id.re, "field 're'");
        view = finder.findRequiredView(source, R.id.no_listData, "field \'noListData\'");
        target.noListData = finder.castView(view, R.id.no_listData, "field \'noListData\'");

    }

    @Override
    public void unbind(T target) {
        target.re = null;
        target.noListData = null;
    }

}
