/*
 * Connects the list screen's fields to the views in its layout. The bind method finds each view by
 * resource id in the source, casts it to the field's type and stores it on the target. The unbind
 * method sets the same fields back to null so the screen stops holding those views. The quoted
 * field text is the label used to report a view that cannot be found or cast.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class PandianPiciListAc$$ViewBinder<T extends PandianPiciListAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local variable is reused for every lookup, and each pair of lines follows the same
        // order: first find the view by id, then cast it into the field.
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = (View) finder.findRequiredView(source, R.id.pici_recycler, "field 'piciRecycler'");
        target.piciRecycler = finder.castView(view, R.id.pici_recycler, "field 'piciRecycler'");
        view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view = (View) finder.findRequiredView(source, R.id.tv_empty_info, "field 'tvEmptyInfo'");
        target.tvEmptyInfo = finder.castView(view, R.id.tv_empty_info, "field 'tvEmptyInfo'");
        // The field name differs from the id here, so a rename in the layout must change the id
        // and not the field.
        view = (View) finder.findRequiredView(source, R.id.empty_page_rl, "field 'layoutEmpty'");
        target.layoutEmpty = finder.castView(view, R.id.empty_page_rl, "field 'layoutEmpty'");
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields that bind sets. A field added to bind without a
        // matching null here would keep its view after unbind.
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.piciRecycler = null;
        target.btnSave = null;
        target.tvEmptyInfo = null;
        target.layoutEmpty = null;
    }
}
