/*
 * Binds the ten view fields of FragmentJZ to views found by id in the inflated layout, and clears
 * them again. FragmentJZ.onCreateView triggers bind through ButterKnife.bind, and onDestroyView
 * triggers unbind through ButterKnife.unbind. Each field is read through findRequiredView, so a
 * layout without one of these ids fails at bind time rather than leaving a null field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class FragmentJZ$$ViewBinder<T extends FragmentJZ> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found View to the declared type of the field. The quoted field
        // name only appears in the error message when the id is missing or the type does not
        // match.
        target.tag2Tv = finder.castView((View) finder.findRequiredView(source, R.id.tag2_tv, "field 'tag2Tv'"), R.id.tag2_tv, "field 'tag2Tv'");
        target.tag2Iv = finder.castView((View) finder.findRequiredView(source, R.id.tag2_iv, "field 'tag2Iv'"), R.id.tag2_iv, "field 'tag2Iv'");
        target.tag2 = finder.castView((View) finder.findRequiredView(source, R.id.tag2, "field 'tag2'"), R.id.tag2, "field 'tag2'");
        target.tag3Tv = finder.castView((View) finder.findRequiredView(source, R.id.tag3_tv, "field 'tag3Tv'"), R.id.tag3_tv, "field 'tag3Tv'");
        target.tag3Iv = finder.castView((View) finder.findRequiredView(source, R.id.tag3_iv, "field 'tag3Iv'"), R.id.tag3_iv, "field 'tag3Iv'");
        target.tag3 = finder.castView((View) finder.findRequiredView(source, R.id.tag3, "field 'tag3'"), R.id.tag3, "field 'tag3'");
        target.tagsFatherLl = finder.castView((View) finder.findRequiredView(source, R.id.tags_father_ll, "field 'tagsFatherLl'"), R.id.tags_father_ll, "field 'tagsFatherLl'");
        target.noListData = finder.castView((View) finder.findRequiredView(source, R.id.no_listData, "field 'noListData'"), R.id.no_listData, "field 'noListData'");
        target.re = finder.castView((View) finder.findRequiredView(source, R.id.re, "field 're'"), R.id.re, "field 're'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the references to the destroyed view tree, so the fragment
        // does not hold onto old views after onDestroyView.
        target.tag2Tv = null;
        target.tag2Iv = null;
        target.tag2 = null;
        target.tag3Tv = null;
        target.tag3Iv = null;
        target.tag3 = null;
        target.tagsFatherLl = null;
        target.noListData = null;
        target.re = null;
        target.refreshLayout = null;
    }
}
