/*
 * Binds nine views from the activity's layout to its fields, and clears them again. Each view is
 * looked up by resource id in the given source and cast to the field's type. bind must run before
 * any of those fields are read. After unbind they are null again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class HaveSortingActivity$$ViewBinder<T extends HaveSortingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the source. The quoted text names the field
        // in that error, so a layout missing an id fails at bind time rather than later as a null
        // field.
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        // castView takes its target type from the field being assigned, here HeaderBarView. A view
        // of another class under this id fails here, and the message includes the same field text.
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.product_iv, "field 'productIv'");
        target.productIv = finder.castView(view, R.id.product_iv, "field 'productIv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.code_tv, "field 'codeTv'");
        target.codeTv = finder.castView(view, R.id.code_tv, "field 'codeTv'");
        view = finder.findRequiredView(source, R.id.progress_tv, "field 'progressTv'");
        target.progressTv = finder.castView(view, R.id.progress_tv, "field 'progressTv'");
        view = finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'");
        target.cardLayout = finder.castView(view, R.id.card_layout, "field 'cardLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view_have, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view_have, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.no_data_tv, "field 'noDataTv'");
        target.noDataTv = finder.castView(view, R.id.no_data_tv, "field 'noDataTv'");
        view = finder.findRequiredView(source, R.id.indicator_tv, "field 'indicatorTv'");
        target.indicatorTv = finder.castView(view, R.id.indicator_tv, "field 'indicatorTv'");
    }

    @Override
    public void unbind(T target) {
        // Sets every field bound above back to null, so the activity stops holding the views. The
        // nine fields here must match the nine assignments in bind when a binding is added or
        // removed.
        target.headView = null;
        target.productIv = null;
        target.nameTv = null;
        target.codeTv = null;
        target.progressTv = null;
        target.cardLayout = null;
        target.recyclerView = null;
        target.noDataTv = null;
        target.indicatorTv = null;
    }
}
