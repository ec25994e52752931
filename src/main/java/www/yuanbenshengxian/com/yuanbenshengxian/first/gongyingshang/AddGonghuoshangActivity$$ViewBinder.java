/*
 * Binds the add/edit supplier screen's views into the activity's non-private fields, and clears
 * them again, as a ButterKnife ViewBinder. bind walks a fixed list of 21 resource ids. For each id
 * it finds the view in the source, casts it to the field's declared type and stores it on the
 * target; unbind sets the same 21 fields back to null. The activity calls ButterKnife.bind(this)
 * right after setContentView, so the layout is already inflated and must contain every listed id.
 * The fields must stay non-private and keep these exact names, or the assignments here will not
 * compile.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.tagview.TagCloudLayout;

/**
 * T lets the same binder serve AddGonghuoshangActivity or any subclass of it. The binder keeps no
 * state of its own, so one instance can bind several targets.
 */
public class AddGonghuoshangActivity$$ViewBinder<T extends AddGonghuoshangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches and target receives the views; when an activity binds
   * itself, both are the same instance. Each pair of steps reuses the one local view, and each
   * lookup must succeed before the next pair runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated view tree, and the quoted field
    // description appears in that error. castView also names the field if the view's class does
    // not match, e.g. when the XML declares a plain TextView for an id whose field is a
    // CustomFontTextView.
    view = finder.findRequiredView(source, R.id.activity_add_ghs_tv_leixing, "field 'activityAddGhsTvLeixing'");
    target.activityAddGhsTvLeixing = (CustomFontTextView) finder.castView(view, R.id.activity_add_ghs_tv_leixing, "field 'activityAddGhsTvLeixing'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_et_suoshupifashichang, "field 'activityAddGhsEtSuoshupifashichang'");
    target.activityAddGhsEtSuoshupifashichang = (EditText) finder.castView(view, R.id.activity_add_ghs_et_suoshupifashichang, "field 'activityAddGhsEtSuoshupifashichang'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_et_gonghuoshangname, "field 'activityAddGhsEtGonghuoshangname'");
    target.activityAddGhsEtGonghuoshangname = (EditText) finder.castView(view, R.id.activity_add_ghs_et_gonghuoshangname, "field 'activityAddGhsEtGonghuoshangname'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_et_fuzeren, "field 'activityAddGhsEtFuzeren'");
    target.activityAddGhsEtFuzeren = (EditText) finder.castView(view, R.id.activity_add_ghs_et_fuzeren, "field 'activityAddGhsEtFuzeren'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_et_phone_num, "field 'activityAddGhsEtPhoneNum'");
    target.activityAddGhsEtPhoneNum = (EditText) finder.castView(view, R.id.activity_add_ghs_et_phone_num, "field 'activityAddGhsEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_tv_choose_address, "field 'activityAddGhsTvChooseAddress'");
    target.activityAddGhsTvChooseAddress = (CustomFontTextView) finder.castView(view, R.id.activity_add_ghs_tv_choose_address, "field 'activityAddGhsTvChooseAddress'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_ll_choose_address, "field 'activityAddGhsLlChooseAddress'");
    target.activityAddGhsLlChooseAddress = (LinearLayout) finder.castView(view, R.id.activity_add_ghs_ll_choose_address, "field 'activityAddGhsLlChooseAddress'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_et_address_detail, "field 'activityAddGhsEtAddressDetail'");
    target.activityAddGhsEtAddressDetail = (EditText) finder.castView(view, R.id.activity_add_ghs_et_address_detail, "field 'activityAddGhsEtAddressDetail'");
    // From here the field names switch to underscore style. Each description string repeats its
    // field name exactly, so renaming a field in the activity means changing both the assignment
    // and the message text here.
    view = finder.findRequiredView(source, R.id.activity_add_ghs_ll_leixing, "field 'activity_add_ghs_ll_leixing'");
    target.activity_add_ghs_ll_leixing = (LinearLayout) finder.castView(view, R.id.activity_add_ghs_ll_leixing, "field 'activity_add_ghs_ll_leixing'");
    // TagCloudLayout is cast like any other view. The activity later gives it a TagBaseAdapter and
    // an item click listener, so those calls need this binding to have run first.
    view = finder.findRequiredView(source, R.id.activity_add_ghs_tc_tag, "field 'activity_add_ghs_tc_tag'");
    target.activity_add_ghs_tc_tag = (TagCloudLayout) finder.castView(view, R.id.activity_add_ghs_tc_tag, "field 'activity_add_ghs_tc_tag'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_ll_pifashichang, "field 'activity_add_ghs_ll_pifashichang'");
    target.activity_add_ghs_ll_pifashichang = (LinearLayout) finder.castView(view, R.id.activity_add_ghs_ll_pifashichang, "field 'activity_add_ghs_ll_pifashichang'");
    view = finder.findRequiredView(source, R.id.activity_add_gys_tv_commit, "field 'activity_add_gys_tv_commit'");
    target.activity_add_gys_tv_commit = (CustomFontTextView) finder.castView(view, R.id.activity_add_gys_tv_commit, "field 'activity_add_gys_tv_commit'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_pifashichang_ll, "field 'activity_add_ghs_pifashichang_ll'");
    target.activity_add_ghs_pifashichang_ll = (LinearLayout) finder.castView(view, R.id.activity_add_ghs_pifashichang_ll, "field 'activity_add_ghs_pifashichang_ll'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_pifashichang_tv, "field 'activity_add_ghs_pifashichang_tv'");
    target.activity_add_ghs_pifashichang_tv = (CustomFontTextView) finder.castView(view, R.id.activity_add_ghs_pifashichang_tv, "field 'activity_add_ghs_pifashichang_tv'");
    // The title_bar_common ids are searched in the same source as the rest, so the title bar views
    // must be part of the activity's content view tree.
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_tv_pinzhong, "field 'activityAddGhsTvPinzhong'");
    target.activityAddGhsTvPinzhong = (CustomFontTextView) finder.castView(view, R.id.activity_add_ghs_tv_pinzhong, "field 'activityAddGhsTvPinzhong'");
    view = finder.findRequiredView(source, R.id.activity_add_ghs_ll_pinzhong, "field 'activityAddGhsLlPinzhong'");
    target.activityAddGhsLlPinzhong = (LinearLayout) finder.castView(view, R.id.activity_add_ghs_ll_pinzhong, "field 'activityAddGhsLlPinzhong'");
  }

  /**
   * Releases every reference bind stored, one assignment per bound field, so a field added to bind
   * needs a matching null here. After this the view fields are null, and any listener that still
   * dereferences one would throw.
   */
  @Override public void unbind(T target) {
    target.activityAddGhsTvLeixing = null;
    target.activityAddGhsEtSuoshupifashichang = null;
    target.activityAddGhsEtGonghuoshangname = null;
    target.activityAddGhsEtFuzeren = null;
    target.activityAddGhsEtPhoneNum = null;
    target.activityAddGhsTvChooseAddress = null;
    target.activityAddGhsLlChooseAddress = null;
    target.activityAddGhsEtAddressDetail = null;
    target.activity_add_ghs_ll_leixing = null;
    target.activity_add_ghs_tc_tag = null;
    target.activity_add_ghs_ll_pifashichang = null;
    target.activity_add_gys_tv_commit = null;
    target.activity_add_ghs_pifashichang_ll = null;
    target.activity_add_ghs_pifashichang_tv = null;
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityAddGhsTvPinzhong = null;
    target.activityAddGhsLlPinzhong = null;
  }
}
