/*
 * Copies view references from the activity's inflated layout into fields of CaimaiJihuaActivity,
 * and clears them again. bind looks up each id in source through the Finder, casts the view to the
 * field's type and assigns it. unbind sets the same fourteen fields to null.
 * ButterKnife.bind(this) in the activity is what runs bind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrFrameLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The type parameter lets the same binder fill a subclass of CaimaiJihuaActivity. The binder
 * assigns the fields directly from another class, so they must stay non-private in the activity.
 */
public class CaimaiJihuaActivity$$ViewBinder<T extends CaimaiJihuaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls works the same way. findRequiredView fails with an error naming the quoted
   * field description if the id is not in source, and castView reports a mismatch between the view
   * and the field type using the same description. Changing a layout id or a field's type means
   * this binder must be changed to match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua_tv_jinrirenwu, "field 'activityCaimaijihuaTvJinrirenwu'");
    target.activityCaimaijihuaTvJinrirenwu = finder.castView(view, R.id.activity_caimaijihua_tv_jinrirenwu, "field 'activityCaimaijihuaTvJinrirenwu'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua_tv_gap_jinrirenwu, "field 'activityCaimaijihuaTvGapJinrirenwu'");
    target.activityCaimaijihuaTvGapJinrirenwu = finder.castView(view, R.id.activity_caimaijihua_tv_gap_jinrirenwu, "field 'activityCaimaijihuaTvGapJinrirenwu'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua_ll_jinrirenwu, "field 'activityCaimaijihuaLlJinrirenwu'");
    target.activityCaimaijihuaLlJinrirenwu = finder.castView(view, R.id.activity_caimaijihua_ll_jinrirenwu, "field 'activityCaimaijihuaLlJinrirenwu'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua_tv_lishirenwu, "field 'activityCaimaijihuaTvLishirenwu'");
    target.activityCaimaijihuaTvLishirenwu = finder.castView(view, R.id.activity_caimaijihua_tv_lishirenwu, "field 'activityCaimaijihuaTvLishirenwu'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua_tv_gap_lishirenwu, "field 'activityCaimaijihuaTvGapLishirenwu'");
    target.activityCaimaijihuaTvGapLishirenwu = finder.castView(view, R.id.activity_caimaijihua_tv_gap_lishirenwu, "field 'activityCaimaijihuaTvGapLishirenwu'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua_ll_lishirenwu, "field 'activityCaimaijihuaLlLishirenwu'");
    target.activityCaimaijihuaLlLishirenwu = finder.castView(view, R.id.activity_caimaijihua_ll_lishirenwu, "field 'activityCaimaijihuaLlLishirenwu'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua_lv_jihua, "field 'activityCaimaijihuaLvJihua'");
    target.activityCaimaijihuaLvJihua = finder.castView(view, R.id.activity_caimaijihua_lv_jihua, "field 'activityCaimaijihuaLvJihua'");
    // These two fields have underscore names. The description strings spell them exactly as
    // declared, so renaming a field means updating both the assignment and its string.
    view = finder.findRequiredView(source, R.id.activity_caimaijiahua_ptr_refresh, "field 'activity_caimaijiahua_ptr_refresh'");
    target.activity_caimaijiahua_ptr_refresh = finder.castView(view, R.id.activity_caimaijiahua_ptr_refresh, "field 'activity_caimaijiahua_ptr_refresh'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua_hint_null, "field 'activity_caimaijihua_hint_null'");
    target.activity_caimaijihua_hint_null = finder.castView(view, R.id.activity_caimaijihua_hint_null, "field 'activity_caimaijihua_hint_null'");
  }

  /**
   * Clearing every bound field lets the views be released along with the layout. Any use of these
   * fields after unbind finds null.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityCaimaijihuaTvJinrirenwu = null;
    target.activityCaimaijihuaTvGapJinrirenwu = null;
    target.activityCaimaijihuaLlJinrirenwu = null;
    target.activityCaimaijihuaTvLishirenwu = null;
    target.activityCaimaijihuaTvGapLishirenwu = null;
    target.activityCaimaijihuaLlLishirenwu = null;
    target.activityCaimaijihuaLvJihua = null;
    target.activity_caimaijiahua_ptr_refresh = null;
    target.activity_caimaijihua_hint_null = null;
  }
}
