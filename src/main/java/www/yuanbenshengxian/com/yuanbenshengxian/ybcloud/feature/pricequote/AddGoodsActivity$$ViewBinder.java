/*
 * Binds the add-goods screen's views into its fields and clears them again. bind looks up each
 * view by resource id in the given source and stores it in the matching field of the target.
 * unbind sets the same seven fields to null, so the activity no longer holds its views after
 * teardown.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.yokeyword.indexablerv.IndexableLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // the layout, and castView then casts the found view to the field's declared type, so a
        // layout change that drops or retypes a view fails here at bind time.
        view = (View) finder.findRequiredView(source, R.id.f1water_my, "field 'back'");
        target.back = finder.castView(view, R.id.f1water_my, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_choose_count, "field 'tvChooseCount'");
        target.tvChooseCount = finder.castView(view, R.id.tv_choose_count, "field 'tvChooseCount'");
        view = (View) finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        view = (View) finder.findRequiredView(source, R.id.indexable_layout, "field 'indexableLayout'");
        target.indexableLayout = finder.castView(view, R.id.indexable_layout, "field 'indexableLayout'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.searchEt = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.tvChooseCount = null;
        target.btn = null;
        target.indexableLayout = null;
    }
}
