/*
 * Connects each view field of YijianFankuiActivity_gongnengbuquan to the view with the matching
 * resource id inside the given source, and clears those fields again later. bind handles fourteen
 * fields in turn. For each one, findRequiredView looks up the id and treats a missing view as an
 * error, and castView converts the view to the field's declared type. The quoted field names are
 * only descriptions used in those errors. unbind sets the same fourteen fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The type parameter lets one binder fill any subclass of the activity. It can assign the fields
 * directly because they are package-private and this class is in the same package.
 */
public class YijianFankuiActivity_gongnengbuquan$$ViewBinder<T extends YijianFankuiActivity_gongnengbuquan> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so an id missing from the layout ends binding at that view and
     * leaves the fields after it unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        // castView's result type is inferred from the field it is assigned to, so a view that is
        // not an ImageView fails the cast here rather than when the field is first used.
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        // From here on the ids carry the activity_yijianfankui1 prefix, unlike the
        // title_bar_common ids bound above.
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_lv_item, "field 'activityyijianfankui1LvItem'");
        target.activityyijianfankui1LvItem = finder.castView(view, R.id.activity_yijianfankui1_lv_item, "field 'activityyijianfankui1LvItem'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_time, "field 'activityyijianfankui1TvTime'");
        target.activityyijianfankui1TvTime = finder.castView(view, R.id.activity_yijianfankui1_tv_time, "field 'activityyijianfankui1TvTime'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_ll_time, "field 'activityyijianfankui1LlTime'");
        target.activityyijianfankui1LlTime = finder.castView(view, R.id.activity_yijianfankui1_ll_time, "field 'activityyijianfankui1LlTime'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_buchong, "field 'activityyijianfankui1TvBuchong'");
        target.activityyijianfankui1TvBuchong = finder.castView(view, R.id.activity_yijianfankui1_tv_buchong, "field 'activityyijianfankui1TvBuchong'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_ll_buchong, "field 'activityyijianfankui1LlBuchong'");
        target.activityyijianfankui1LlBuchong = finder.castView(view, R.id.activity_yijianfankui1_ll_buchong, "field 'activityyijianfankui1LlBuchong'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_et_phone, "field 'activityyijianfankui1EtPhone'");
        target.activityyijianfankui1EtPhone = finder.castView(view, R.id.activity_yijianfankui1_et_phone, "field 'activityyijianfankui1EtPhone'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_ll_phone, "field 'activityyijianfankui1LlPhone'");
        target.activityyijianfankui1LlPhone = finder.castView(view, R.id.activity_yijianfankui1_ll_phone, "field 'activityyijianfankui1LlPhone'");
        // The description keeps this field's underscore spelling so that an error names the field
        // exactly as it is declared.
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_commit, "field 'activity_yijianfankui1_tv_commit'");
        target.activity_yijianfankui1_tv_commit = finder.castView(view, R.id.activity_yijianfankui1_tv_commit, "field 'activity_yijianfankui1_tv_commit'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_title, "field 'activityYijianfankui1TvTitle'");
        target.activityYijianfankui1TvTitle = finder.castView(view, R.id.activity_yijianfankui1_tv_title, "field 'activityYijianfankui1TvTitle'");
    }

    /**
     * Clears exactly the fields that bind set, so the activity holds no view references after
     * unbinding; any field added to bind must also be added here.
     */
    @Override public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityyijianfankui1LvItem = null;
        target.activityyijianfankui1TvTime = null;
        target.activityyijianfankui1LlTime = null;
        target.activityyijianfankui1TvBuchong = null;
        target.activityyijianfankui1LlBuchong = null;
        target.activityyijianfankui1EtPhone = null;
        target.activityyijianfankui1LlPhone = null;
        target.activity_yijianfankui1_tv_commit = null;
        target.activityYijianfankui1TvTitle = null;
    }
}
