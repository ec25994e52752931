/*
 * ButterKnife view binder for WodeActivity. bind looks up each view of the screen by resource id
 * inside source, casts it to the type of the matching field and stores it on the activity; unbind
 * sets those same fields back to null. ButterKnife.bind(this) in WodeActivity.loadLayout reaches
 * this class through its Target$$ViewBinder name, so the lookups only find views once
 * setContentView has run. Lookups run top to bottom, so a missing id throws before any later field
 * is assigned, leaving the fields after it null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.wode;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter lets the same binder fill a subclass of WodeActivity, because every field is
 * reached through target of type T rather than through WodeActivity directly.
 */
public class WodeActivity$$ViewBinder<T extends WodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; when bound from an activity it is that
   * activity, and finder decides how ids are resolved against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to the castView call right after it.
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted description
    // is only used to name the field in that exception's message.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // castView casts to the declared type of the field being assigned, here ImageView, so a layout
    // that uses a different view class for this id fails at bind time rather than at first use.
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    // This title-bar container is cast to RelativeLayout, so the layout must declare it as one.
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_version_iv_logo, "field 'activityVersionIvLogo'");
    target.activityVersionIvLogo = finder.castView(view, R.id.activity_version_iv_logo, "field 'activityVersionIvLogo'");
    // From here the rows come in groups of three, bound in the same order each time: a
    // SimpleDraweeView, a TextView and a LinearLayout container.
    view = finder.findRequiredView(source, R.id.activity_wode_sdv_caigoupinzhong, "field 'activityWodeSdvCaigoupinzhong'");
    target.activityWodeSdvCaigoupinzhong = finder.castView(view, R.id.activity_wode_sdv_caigoupinzhong, "field 'activityWodeSdvCaigoupinzhong'");
    view = finder.findRequiredView(source, R.id.activity_wode_tv_caigoupinzhong, "field 'activityWodeTvCaigoupinzhong'");
    target.activityWodeTvCaigoupinzhong = finder.castView(view, R.id.activity_wode_tv_caigoupinzhong, "field 'activityWodeTvCaigoupinzhong'");
    view = finder.findRequiredView(source, R.id.activity_wode_caigoupinzhong_ll, "field 'activityWodeCaigoupinzhongLl'");
    target.activityWodeCaigoupinzhongLl = finder.castView(view, R.id.activity_wode_caigoupinzhong_ll, "field 'activityWodeCaigoupinzhongLl'");
    view = finder.findRequiredView(source, R.id.activity_wode_sdv_yijianfankui, "field 'activityWodeSdvYijianfankui'");
    target.activityWodeSdvYijianfankui = finder.castView(view, R.id.activity_wode_sdv_yijianfankui, "field 'activityWodeSdvYijianfankui'");
    view = finder.findRequiredView(source, R.id.activity_wode_tv_yijianfankui, "field 'activityWodeTvYijianfankui'");
    target.activityWodeTvYijianfankui = finder.castView(view, R.id.activity_wode_tv_yijianfankui, "field 'activityWodeTvYijianfankui'");
    view = finder.findRequiredView(source, R.id.activity_wode_yijianfankui_ll, "field 'activityWodeYijianfankuiLl'");
    target.activityWodeYijianfankuiLl = finder.castView(view, R.id.activity_wode_yijianfankui_ll, "field 'activityWodeYijianfankuiLl'");
    view = finder.findRequiredView(source, R.id.activity_wode_sdv_kefudianhua, "field 'activityWodeSdvKefudianhua'");
    target.activityWodeSdvKefudianhua = finder.castView(view, R.id.activity_wode_sdv_kefudianhua, "field 'activityWodeSdvKefudianhua'");
    view = finder.findRequiredView(source, R.id.activity_wode_tv_kefudianhua, "field 'activityWodeTvKefudianhua'");
    target.activityWodeTvKefudianhua = finder.castView(view, R.id.activity_wode_tv_kefudianhua, "field 'activityWodeTvKefudianhua'");
    view = finder.findRequiredView(source, R.id.activity_wode_kefudianhua_ll, "field 'activityWodeKefudianhuaLl'");
    target.activityWodeKefudianhuaLl = finder.castView(view, R.id.activity_wode_kefudianhua_ll, "field 'activityWodeKefudianhuaLl'");
    view = finder.findRequiredView(source, R.id.activity_wode_sdv_xinxuqiu, "field 'activityWodeSdvXinxuqiu'");
    target.activityWodeSdvXinxuqiu = finder.castView(view, R.id.activity_wode_sdv_xinxuqiu, "field 'activityWodeSdvXinxuqiu'");
    view = finder.findRequiredView(source, R.id.activity_wode_tv_xinxuqiu, "field 'activityWodeTvXinxuqiu'");
    target.activityWodeTvXinxuqiu = finder.castView(view, R.id.activity_wode_tv_xinxuqiu, "field 'activityWodeTvXinxuqiu'");
    // Unlike the other containers, this id and field have no _ll or Ll suffix, so a rename has to
    // change the layout id, the activity field and this pair of lines together.
    view = finder.findRequiredView(source, R.id.activity_wode_xinxuqiu, "field 'activityWodeXinxuqiu'");
    target.activityWodeXinxuqiu = finder.castView(view, R.id.activity_wode_xinxuqiu, "field 'activityWodeXinxuqiu'");
    view = finder.findRequiredView(source, R.id.activity_wode_sdv_shezhi, "field 'activityWodeSdvShezhi'");
    target.activityWodeSdvShezhi = finder.castView(view, R.id.activity_wode_sdv_shezhi, "field 'activityWodeSdvShezhi'");
    view = finder.findRequiredView(source, R.id.activity_wode_tv_shezhi, "field 'activityWodeTvShezhi'");
    target.activityWodeTvShezhi = finder.castView(view, R.id.activity_wode_tv_shezhi, "field 'activityWodeTvShezhi'");
    view = finder.findRequiredView(source, R.id.activity_wode_shezhi_ll, "field 'activityWodeShezhiLl'");
    target.activityWodeShezhiLl = finder.castView(view, R.id.activity_wode_shezhi_ll, "field 'activityWodeShezhiLl'");
    view = finder.findRequiredView(source, R.id.activity_wode_sdv_guanyu, "field 'activityWodeSdvGuanyu'");
    target.activityWodeSdvGuanyu = finder.castView(view, R.id.activity_wode_sdv_guanyu, "field 'activityWodeSdvGuanyu'");
    view = finder.findRequiredView(source, R.id.activity_wode_tv_guanyu, "field 'activityWodeTvGuanyu'");
    target.activityWodeTvGuanyu = finder.castView(view, R.id.activity_wode_tv_guanyu, "field 'activityWodeTvGuanyu'");
    view = finder.findRequiredView(source, R.id.activity_wode_guanyu_ll, "field 'activityWodeGuanyuLl'");
    target.activityWodeGuanyuLl = finder.castView(view, R.id.activity_wode_guanyu_ll, "field 'activityWodeGuanyuLl'");
  }

  /**
   * Clears exactly the fields that bind assigns, so the activity stops holding references to views
   * of a layout it no longer uses; any field added to bind has to be nulled here as well.
   */
  @Override public void unbind(T target) {
    // The order differs from the field declarations but not from bind, which keeps the two methods
    // easy to compare line by line.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityVersionIvLogo = null;
    target.activityWodeSdvCaigoupinzhong = null;
    target.activityWodeTvCaigoupinzhong = null;
    target.activityWodeCaigoupinzhongLl = null;
    target.activityWodeSdvYijianfankui = null;
    target.activityWodeTvYijianfankui = null;
    target.activityWodeYijianfankuiLl = null;
    target.activityWodeSdvKefudianhua = null;
    target.activityWodeTvKefudianhua = null;
    target.activityWodeKefudianhuaLl = null;
    target.activityWodeSdvXinxuqiu = null;
    target.activityWodeTvXinxuqiu = null;
    target.activityWodeXinxuqiu = null;
    target.activityWodeSdvShezhi = null;
    target.activityWodeTvShezhi = null;
    target.activityWodeShezhiLl = null;
    target.activityWodeSdvGuanyu = null;
    target.activityWodeTvGuanyu = null;
    target.activityWodeGuanyuLl = null;
  }
}
