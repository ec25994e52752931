/*
 * Butter Knife binder for FenLeiActivity that fills the activity's seven view fields and later
 * clears them. bind looks up each view by resource id under the given source, casts it to the
 * field's declared type and stores it on the target. The description string passed with each
 * lookup names the field in the error Butter Knife raises when the id has no view or the view is
 * of another type. unbind sets the same seven fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class FenLeiActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.three.wode.FenLeiActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the root that lookups search; FenLeiActivity passes itself through
     * ButterKnife.bind(this), so views are found in its content view, which must already be set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is only held until it is cast and
        // stored.
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        // These two list views are the category title list and the content list that
        // FenLeiActivity fills with its two adapters.
        view = finder.findRequiredView(source, R.id.activity_fen_lei_lv_title, "field 'activityFenLeiLvTitle'");
        target.activityFenLeiLvTitle = (ListView) finder.castView(view, R.id.activity_fen_lei_lv_title, "field 'activityFenLeiLvTitle'");
        view = finder.findRequiredView(source, R.id.activity_fen_lei_lv_fenlei, "field 'activityFenLeiLvFenlei'");
        target.activityFenLeiLvFenlei = (ListView) finder.castView(view, R.id.activity_fen_lei_lv_fenlei, "field 'activityFenLeiLvFenlei'");
    }

    /**
     * Dropping the references lets the activity stop holding its views; the order of the
     * assignments does not matter.
     */
    @Override public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityFenLeiLvTitle = null;
        target.activityFenLeiLvFenlei = null;
    }
}
