/*
 * Copies the view references of the feedback menu screen into YijianFankuiActivity's fields and
 * clears them again. ButterKnife.bind(this) in the activity's loadLayout reaches bind. For each of
 * eight ids, bind looks the view up in source, casts it to the field's declared type and stores
 * it. unbind sets the same eight fields to null. Each view must exist in the inflated layout, so
 * setContentView has to run before binding.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class YijianFankuiActivity$$ViewBinder<T extends YijianFankuiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup. findRequiredView fails with the quoted field description when an
        // id is absent from the layout, and castView fails the same way when the view's class does
        // not match the field.
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui_ll_kadun, "field 'activityYijianfankuiLlKadun'");
        target.activityYijianfankuiLlKadun = finder.castView(view, R.id.activity_yijianfankui_ll_kadun, "field 'activityYijianfankuiLlKadun'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui_ll_gongnengbuquan, "field 'activityYijianfankuiLlGongnengbuquan'");
        target.activityYijianfankuiLlGongnengbuquan = finder.castView(view, R.id.activity_yijianfankui_ll_gongnengbuquan, "field 'activityYijianfankuiLlGongnengbuquan'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui_ll_qita, "field 'activityYijianfankuiLlQita'");
        target.activityYijianfankuiLlQita = finder.castView(view, R.id.activity_yijianfankui_ll_qita, "field 'activityYijianfankuiLlQita'");
    }
    /**
     * Nulls every field that bind filled, so the activity holds no view references after
     * unbinding; nothing is read here, so the order of the assignments does not matter.
     */
    @Override
    public void unbind( T target ) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityYijianfankuiLlKadun = null;
        target.activityYijianfankuiLlGongnengbuquan = null;
        target.activityYijianfankuiLlQita = null;
    }
}
