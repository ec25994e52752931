/*
 * Binds the twelve view fields of SortingPrintActivity to views in the activity's layout by
 * resource id, and clears them again. bind looks up each view in source, then casts it to the
 * field's declared type. unbind sets the same fields back to null, so the activity stops holding
 * those views.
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

public class SortingPrintActivity$$ViewBinder<T extends SortingPrintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.header_view, "field 'headView'");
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
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.sort_finished_tv, "field 'sortFinishedTv'");
        target.sortFinishedTv = finder.castView(view, R.id.sort_finished_tv, "field 'sortFinishedTv'");
        view = finder.findRequiredView(source, R.id.indicator_tv, "field 'indicatorTv'");
        target.indicatorTv = finder.castView(view, R.id.indicator_tv, "field 'indicatorTv'");
        view = finder.findRequiredView(source, R.id.btn_next_client, "field 'btnNextClient'");
        target.btnNextClient = finder.castView(view, R.id.btn_next_client, "field 'btnNextClient'");
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
        view = finder.findRequiredView(source, R.id.iv_kuQu, "field 'ivKuQu'");
        target.ivKuQu = finder.castView(view, R.id.iv_kuQu, "field 'ivKuQu'");
    }

    @Override
    public void unbind(final T target) {
        target.headView = null;
        target.productIv = null;
        target.nameTv = null;
        target.codeTv = null;
        target.progressTv = null;
        target.cardLayout = null;
        target.recyclerView = null;
        target.sortFinishedTv = null;
        target.indicatorTv = null;
        target.btnNextClient = null;
        target.layoutBottom = null;
        target.ivKuQu = null;
    }
}
