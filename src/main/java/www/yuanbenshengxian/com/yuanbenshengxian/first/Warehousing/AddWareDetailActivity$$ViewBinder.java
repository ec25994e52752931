/*
 * Binds the seven view fields of AddWareDetailActivity to their layout ids through ButterKnife's
 * Finder, and clears them again in unbind. Each lookup goes through findRequiredView, so a layout
 * lacking one of these ids fails inside bind and reports the quoted field description, instead of
 * leaving that field null. castView then casts the found View to the field's declared type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class AddWareDetailActivity$$ViewBinder<T extends AddWareDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headView = finder.castView((View) finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        // The field names and the ids do not match here: recyclerView is bound to
        // discuss_comment_lv.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.discuss_comment_lv, "field 'recyclerView'"), R.id.discuss_comment_lv, "field 'recyclerView'");
        target.discussTitle = finder.castView((View) finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'"), R.id.discuss_title, "field 'discussTitle'");
        target.noDataIv = finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'"), R.id.no_Data_Iv, "field 'noDataIv'");
        target.noDataTv = finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'"), R.id.no_Data_Tv, "field 'noDataTv'");
        target.emptyPage = finder.castView((View) finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");
    }

    /**
     * Nulls every field that bind set, so the activity keeps no view references afterwards; the
     * fields must be bound again before they are used.
     */
    @Override
    public void unbind(T target) {
        target.headView = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.discussTitle = null;
        target.noDataIv = null;
        target.noDataTv = null;
        target.emptyPage = null;
    }
}
