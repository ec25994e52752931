/*
 * Binds the eight views of the attention screen into the target activity's fields and clears them
 * on unbind. Each required lookup fails with an error naming the quoted field when the id is
 * missing from the inflated layout, and castView converts the found view to the field's declared
 * type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class AttentionGoodsActivity$$ViewBinder<T extends AttentionGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back field here is an ImageButton, unlike the ImageView field on the add-goods
        // screen, so this screen's layout must give f1water_my a view castable to that type.
        view = (View) finder.findRequiredView(source, R.id.f1water_my, "field 'back'");
        target.back = finder.castView(view, R.id.f1water_my, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
        target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
        view = (View) finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
        target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
        view = (View) finder.findRequiredView(source, R.id.btn_attention, "field 'btnAttention'");
        target.btnAttention = finder.castView(view, R.id.btn_attention, "field 'btnAttention'");
        view = (View) finder.findRequiredView(source, R.id.layout_recommend, "field 'layoutRecommend'");
        target.layoutRecommend = finder.castView(view, R.id.layout_recommend, "field 'layoutRecommend'");
        view = (View) finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
        target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
        view = (View) finder.findRequiredView(source, R.id.rv_my_attention, "field 'rvMyAttention'");
        target.rvMyAttention = finder.castView(view, R.id.rv_my_attention, "field 'rvMyAttention'");
        view = (View) finder.findRequiredView(source, R.id.layout_my_attention, "field 'layoutMyAttention'");
        target.layoutMyAttention = finder.castView(view, R.id.layout_my_attention, "field 'layoutMyAttention'");
    }

    /**
     * Nulls every field that bind set, so the activity keeps no references to its views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.btnAdd = null;
        target.rvRecommend = null;
        target.btnAttention = null;
        target.layoutRecommend = null;
        target.btnEdit = null;
        target.rvMyAttention = null;
        target.layoutMyAttention = null;
    }
}
