/*
 * Copies the fragment's list view and empty-page view out of an inflated layout into its fields,
 * failing on a missing id, and sets both back to null on unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MearsureItemFragemnt$$ViewBinder<T extends MearsureItemFragemnt> implements ButterKnife.ViewBinder<T> {
    public MearsureItemFragemnt$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (RefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.emptyPage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");
    }

    @Override
    public void unbind(T target) {
        // The fragment's network callback checks these for null, so a response that arrives after
        // unbind leaves the views alone.
        target.recyclerView = null;
        target.emptyPage = null;
    }
}
