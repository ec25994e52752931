/*
 * Binds seven views of jingyingpinzhongActivity's layout to the activity's fields and clears them
 * again. bind looks up each id in source and casts the view to the field's type. unbind sets the
 * same seven fields to null, so the two methods must list the same fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class jingyingpinzhongActivity$$ViewBinder<T extends jingyingpinzhongActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's required-view call, which throws when the id is absent from
   * source and puts the quoted field text into that error. castView then fails if the view is not
   * of the field's type. A failure part way leaves the earlier fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The expandable list and the chosen-items row are bound first. The other five belong to the
    // title bar, whose views the activity uses for its back button, title and confirm text.
    view = finder.findRequiredView(source, R.id.activity_jingying_pinzhong_exlv, "field 'activityJingyingPinzhongExlv'");
    target.activityJingyingPinzhongExlv = finder.<ExpandableListView>castView(view, R.id.activity_jingying_pinzhong_exlv, "field 'activityJingyingPinzhongExlv'");
    view = finder.findRequiredView(source, R.id.activity_jingying_pinzhong_rv, "field 'activityJingyingPinzhongRv'");
    target.activityJingyingPinzhongRv = finder.<RecyclerView>castView(view, R.id.activity_jingying_pinzhong_rv, "field 'activityJingyingPinzhongRv'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = finder.<CustomFontTextView>castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.<CustomFontTextView>castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.<ImageView>castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.<ImageView>castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.<RelativeLayout>castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
  }

  /**
   * Drops the references so the activity no longer holds its views; any use of these fields after
   * this call sees null.
   */
  @Override public void unbind(T target) {
    target.activityJingyingPinzhongExlv = null;
    target.activityJingyingPinzhongRv = null;
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
  }
}
