/*
 * Binds the four tab labels, their underline tags and the image pager of a testFragment1's
 * inflated view to its fields, and clears them in unbind. Each lookup goes through
 * findRequiredView, so a missing id fails binding with an error naming the field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class testFragment1$$ViewBinder<T extends testFragment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item1_tv, "field 'item1Tv'");
        target.item1Tv = finder.castView(view, R.id.item1_tv, "field 'item1Tv'");
        view = finder.findRequiredView(source, R.id.item1_tag, "field 'item1Tag'");
        // The tag views are plain View fields, so they are assigned without castView; the same
        // applies to the other three tags.
        target.item1Tag = view;
        view = finder.findRequiredView(source, R.id.item2_tv, "field 'item2Tv'");
        target.item2Tv = finder.castView(view, R.id.item2_tv, "field 'item2Tv'");
        view = finder.findRequiredView(source, R.id.item2_tag, "field 'item2Tag'");
        target.item2Tag = view;
        view = finder.findRequiredView(source, R.id.item3_tv, "field 'item3Tv'");
        target.item3Tv = finder.castView(view, R.id.item3_tv, "field 'item3Tv'");
        view = finder.findRequiredView(source, R.id.item3_tag, "field 'item3Tag'");
        target.item3Tag = view;
        view = finder.findRequiredView(source, R.id.item4_tv, "field 'item4Tv'");
        target.item4Tv = finder.castView(view, R.id.item4_tv, "field 'item4Tv'");
        view = finder.findRequiredView(source, R.id.item4_tag, "field 'item4Tag'");
        target.item4Tag = view;
        view = finder.findRequiredView(source, R.id.pics_viewpager, "field 'viewPager'");
        // The viewPager field is bound from the pics_viewpager id, so the field name differs from
        // the id.
        target.viewPager = finder.castView(view, R.id.pics_viewpager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field matches the ButterKnife.unbind call in testFragment1.onDestroyView,
        // so no destroyed views are held.
        target.item1Tv = null;
        target.item1Tag = null;
        target.item2Tv = null;
        target.item2Tag = null;
        target.item3Tv = null;
        target.item3Tag = null;
        target.item4Tv = null;
        target.item4Tag = null;
        target.viewPager = null;
    }
}
