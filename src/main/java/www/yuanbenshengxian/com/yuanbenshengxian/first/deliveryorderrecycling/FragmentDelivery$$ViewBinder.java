/*
 * Binds the three view fields of FragmentDelivery from a layout by resource id and clears them
 * again. bind finds each view and casts it to its field's type, and unbind nulls the same three
 * fields so the fragment stops holding those views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class FragmentDelivery$$ViewBinder<T extends FragmentDelivery> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required, so a layout lacking one of these ids fails here
        // rather than leaving a null field; the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
        target.emptyPage = (RelativeLayout) finder.castView(view, R.id.empty_page, "field 'emptyPage'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refresh = null;
        target.emptyPage = null;
    }
}
