/*
 * Fills the view fields of the feedback entry screen, YijianFankuiActivity_content, and clears
 * them on unbind. bind looks up each of eight ids in source with findRequiredView, casts the
 * result to the matching field type and assigns it. ButterKnife.bind(this) in the activity's
 * loadLayout triggers bind right after setContentView. unbind nulls the same eight fields, so it
 * must mirror bind whenever a field is added or renamed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class YijianFankuiActivity_content$$ViewBinder<T extends YijianFankuiActivity_content> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each found view until it is cast. A missing id or a wrong view class ends binding
        // with an error naming the field in quotes.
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
        view = finder.findRequiredView(source, R.id.activity_yijianfankui2_et_detail, "field 'activityYijianfankui2EtDetail'");
        target.activityYijianfankui2EtDetail = finder.castView(view, R.id.activity_yijianfankui2_et_detail, "field 'activityYijianfankui2EtDetail'");
        view = finder.findRequiredView(source, R.id.activity_yijianfankui2_tv_commit, "field 'activityYijianfankui2TvCommit'");
        target.activityYijianfankui2TvCommit = finder.castView(view, R.id.activity_yijianfankui2_tv_commit, "field 'activityYijianfankui2TvCommit'");
        // The picture grid; process later gives it the GridAdapter and sizes its height to its
        // rows.
        view = finder.findRequiredView(source, R.id.activity_yijianfankui2_choose_pic, "field 'activity_yijianfankui2_choose_pic'");
        target.activity_yijianfankui2_choose_pic = finder.castView(view, R.id.activity_yijianfankui2_choose_pic, "field 'activity_yijianfankui2_choose_pic'");
    }
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityYijianfankui2EtDetail = null;
        target.activityYijianfankui2TvCommit = null;
        target.activity_yijianfankui2_choose_pic = null;
    }
}
