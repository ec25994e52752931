/*
 * Binds the ten views of the registration layout to RegistActivity's fields: the title bar's parts
 * and the form fields. unbind nulls them again. Each view is looked up by resource id in source,
 * must exist and is cast to the field's declared type, so a layout that lacks an id or holds a
 * different view type throws inside bind rather than later. RegistActivity.loadLayout calls
 * ButterKnife.bind right after setContentView, and that order is what this depends on.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; only the cast result is kept in the target field.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    // The container is cast to RelativeLayout to match the field, so the layout must use that
    // type, or a subclass of it, for this id.
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_baozhangdan_et_zhanghao, "field 'activityBaozhangdanEtZhanghao'");
    target.activityBaozhangdanEtZhanghao = finder.castView(view, R.id.activity_baozhangdan_et_zhanghao, "field 'activityBaozhangdanEtZhanghao'");
    view = finder.findRequiredView(source, R.id.activity_baozhangdan_et_realname, "field 'activityBaozhangdanEtRealname'");
    target.activityBaozhangdanEtRealname = finder.castView(view, R.id.activity_baozhangdan_et_realname, "field 'activityBaozhangdanEtRealname'");
    view = finder.findRequiredView(source, R.id.activity_baozhangdan_et_password, "field 'activityBaozhangdanEtPassword'");
    target.activityBaozhangdanEtPassword = finder.castView(view, R.id.activity_baozhangdan_et_password, "field 'activityBaozhangdanEtPassword'");
    view = finder.findRequiredView(source, R.id.activity_baozhangdan_et_repassword, "field 'activityBaozhangdanEtRepassword'");
    target.activityBaozhangdanEtRepassword = finder.castView(view, R.id.activity_baozhangdan_et_repassword, "field 'activityBaozhangdanEtRepassword'");
    // Cast to TextView to match the activity's field. RegistActivity makes this view a tap target
    // for the user type dialog, and its text is set from the choice.
    view = finder.findRequiredView(source, R.id.activity_baozhangdan_et_shenfeng, "field 'activityBaozhangdanEtShenfeng'");
    target.activityBaozhangdanEtShenfeng = finder.castView(view, R.id.activity_baozhangdan_et_shenfeng, "field 'activityBaozhangdanEtShenfeng'");
  }

  /**
   * Clears the same ten fields that bind set; the views themselves are left untouched and only the
   * references are released.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityBaozhangdanEtZhanghao = null;
    target.activityBaozhangdanEtRealname = null;
    target.activityBaozhangdanEtPassword = null;
    target.activityBaozhangdanEtRepassword = null;
    target.activityBaozhangdanEtShenfeng = null;
  }
}
