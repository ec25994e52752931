/*
 * Connects ThreeFragment's view fields to the views of its inflated layout, and later releases
 * them. bind looks up each id under source with findRequiredView, which fails with a message
 * naming the quoted field if the id is missing. castView then converts the view to the field's
 * declared type before it is assigned, and unbind sets the same fields back to null. ThreeFragment
 * calls ButterKnife.bind in loadLayout and ButterKnife.unbind in onDestroyView, and ButterKnife
 * routes those calls here, so the fields hold views only between the two.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * T is bounded by ThreeFragment so bind and unbind can write its fields, which are
 * package-private; that access also requires this class to stay in the same package as the
 * fragment.
 */
public class ThreeFragment$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.three.ThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_three_iv_logo, "field 'activityVersionIvLogo'");
    // castView infers the target type from the field being assigned, here SimpleDraweeView; if the
    // layout declares a different view class for this id, binding fails at this point instead of
    // later in the fragment.
    target.activityVersionIvLogo = finder.castView(view, R.id.fragment_three_iv_logo, "field 'activityVersionIvLogo'");
    view = finder.findRequiredView(source, R.id.fragment_three_sdv_caigoupinzhong, "field 'fragmentThreeSdvCaigoupinzhong'");
    target.fragmentThreeSdvCaigoupinzhong = finder.castView(view, R.id.fragment_three_sdv_caigoupinzhong, "field 'fragmentThreeSdvCaigoupinzhong'");
    view = finder.findRequiredView(source, R.id.fragment_three_tv_caigoupinzhong, "field 'fragmentThreeTvCaigoupinzhong'");
    target.fragmentThreeTvCaigoupinzhong = finder.castView(view, R.id.fragment_three_tv_caigoupinzhong, "field 'fragmentThreeTvCaigoupinzhong'");
    // ThreeFragment attaches its click listeners and visibility changes to the Ll containers, not
    // to the icon or label inside them.
    view = finder.findRequiredView(source, R.id.fragment_three_caigoupinzhong_ll, "field 'fragmentThreeCaigoupinzhongLl'");
    target.fragmentThreeCaigoupinzhongLl = finder.castView(view, R.id.fragment_three_caigoupinzhong_ll, "field 'fragmentThreeCaigoupinzhongLl'");
    view = finder.findRequiredView(source, R.id.fragment_three_sdv_yijianfankui, "field 'fragmentThreeSdvYijianfankui'");
    target.fragmentThreeSdvYijianfankui = finder.castView(view, R.id.fragment_three_sdv_yijianfankui, "field 'fragmentThreeSdvYijianfankui'");
    view = finder.findRequiredView(source, R.id.fragment_three_tv_yijianfankui, "field 'fragmentThreeTvYijianfankui'");
    target.fragmentThreeTvYijianfankui = finder.castView(view, R.id.fragment_three_tv_yijianfankui, "field 'fragmentThreeTvYijianfankui'");
    view = finder.findRequiredView(source, R.id.fragment_three_yijianfankui_ll, "field 'fragmentThreeYijianfankuiLl'");
    target.fragmentThreeYijianfankuiLl = finder.castView(view, R.id.fragment_three_yijianfankui_ll, "field 'fragmentThreeYijianfankuiLl'");
    view = finder.findRequiredView(source, R.id.fragment_three_sdv_kefudianhua, "field 'fragmentThreeSdvKefudianhua'");
    target.fragmentThreeSdvKefudianhua = finder.castView(view, R.id.fragment_three_sdv_kefudianhua, "field 'fragmentThreeSdvKefudianhua'");
    view = finder.findRequiredView(source, R.id.fragment_three_tv_kefudianhua, "field 'fragmentThreeTvKefudianhua'");
    target.fragmentThreeTvKefudianhua = finder.castView(view, R.id.fragment_three_tv_kefudianhua, "field 'fragmentThreeTvKefudianhua'");
    view = finder.findRequiredView(source, R.id.fragment_three_kefudianhua_ll, "field 'fragmentThreeKefudianhuaLl'");
    target.fragmentThreeKefudianhuaLl = finder.castView(view, R.id.fragment_three_kefudianhua_ll, "field 'fragmentThreeKefudianhuaLl'");
    view = finder.findRequiredView(source, R.id.fragment_three_sdv_xinxuqiu, "field 'fragmentThreeSdvXinxuqiu'");
    target.fragmentThreeSdvXinxuqiu = finder.castView(view, R.id.fragment_three_sdv_xinxuqiu, "field 'fragmentThreeSdvXinxuqiu'");
    view = finder.findRequiredView(source, R.id.fragment_three_tv_xinxuqiu, "field 'fragmentThreeTvXinxuqiu'");
    target.fragmentThreeTvXinxuqiu = finder.castView(view, R.id.fragment_three_tv_xinxuqiu, "field 'fragmentThreeTvXinxuqiu'");
    // This id and field lack the Ll suffix of the other row containers, but it is still bound to a
    // LinearLayout field, and ThreeFragment gives it no listener.
    view = finder.findRequiredView(source, R.id.fragment_three_xinxuqiu, "field 'fragmentThreeXinxuqiu'");
    target.fragmentThreeXinxuqiu = finder.castView(view, R.id.fragment_three_xinxuqiu, "field 'fragmentThreeXinxuqiu'");
    view = finder.findRequiredView(source, R.id.fragment_three_sdv_shezhi, "field 'fragmentThreeSdvShezhi'");
    target.fragmentThreeSdvShezhi = finder.castView(view, R.id.fragment_three_sdv_shezhi, "field 'fragmentThreeSdvShezhi'");
    view = finder.findRequiredView(source, R.id.fragment_three_tv_shezhi, "field 'fragmentThreeTvShezhi'");
    target.fragmentThreeTvShezhi = finder.castView(view, R.id.fragment_three_tv_shezhi, "field 'fragmentThreeTvShezhi'");
    view = finder.findRequiredView(source, R.id.fragment_three_shezhi_ll, "field 'fragmentThreeShezhiLl'");
    target.fragmentThreeShezhiLl = finder.castView(view, R.id.fragment_three_shezhi_ll, "field 'fragmentThreeShezhiLl'");
    view = finder.findRequiredView(source, R.id.fragment_three_sdv_guanyu, "field 'fragmentThreeSdvGuanyu'");
    target.fragmentThreeSdvGuanyu = finder.castView(view, R.id.fragment_three_sdv_guanyu, "field 'fragmentThreeSdvGuanyu'");
    view = finder.findRequiredView(source, R.id.fragment_three_tv_guanyu, "field 'fragmentThreeTvGuanyu'");
    target.fragmentThreeTvGuanyu = finder.castView(view, R.id.fragment_three_tv_guanyu, "field 'fragmentThreeTvGuanyu'");
    view = finder.findRequiredView(source, R.id.fragment_three_guanyu_ll, "field 'fragmentThreeGuanyuLl'");
    target.fragmentThreeGuanyuLl = finder.castView(view, R.id.fragment_three_guanyu_ll, "field 'fragmentThreeGuanyuLl'");
    // The title bar ids carry a different prefix, yet they are searched under the same source, so
    // the title bar views must sit inside this fragment's own inflated layout.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // The quoted description repeats the field name exactly, snake case included, so a
    // missing-view error names the member to look for.
    view = finder.findRequiredView(source, R.id.fragment_three_tv_username, "field 'fragment_three_tv_username'");
    target.fragment_three_tv_username = finder.castView(view, R.id.fragment_three_tv_username, "field 'fragment_three_tv_username'");
    view = finder.findRequiredView(source, R.id.fragment_three_head_bg, "field 'fragment_three_head_bg'");
    target.fragment_three_head_bg = finder.castView(view, R.id.fragment_three_head_bg, "field 'fragment_three_head_bg'");
    // The GPS row's icon, label and container; ThreeFragment later writes the saved address or the
    // placeholder text into fragmentThreeTvGps.
    view = finder.findRequiredView(source, R.id.fragment_three_sdv_gps, "field 'fragmentThreeSdvGps'");
    target.fragmentThreeSdvGps = finder.castView(view, R.id.fragment_three_sdv_gps, "field 'fragmentThreeSdvGps'");
    view = finder.findRequiredView(source, R.id.fragment_three_tv_gps, "field 'fragmentThreeTvGps'");
    target.fragmentThreeTvGps = finder.castView(view, R.id.fragment_three_tv_gps, "field 'fragmentThreeTvGps'");
    view = finder.findRequiredView(source, R.id.fragment_three_gps_ll, "field 'fragmentThreeGpsLl'");
    target.fragmentThreeGpsLl = finder.castView(view, R.id.fragment_three_gps_ll, "field 'fragmentThreeGpsLl'");
    view = finder.findRequiredView(source, R.id.fragment_three_red_dot, "field 'fragment_three_red_dot'");
    // The red dot field is typed as plain View, so the found view is assigned directly with no
    // castView step, and any view class in the layout fits.
    target.fragment_three_red_dot = view;
  }

  @Override
  public void unbind(T target) {
    // Clears all 27 fields assigned in bind, one for one; a field added to bind without a matching
    // line here would keep a view alive after the fragment's view is destroyed. Code that runs
    // after this, such as a late network callback, sees null, which the GPS address callback in
    // ThreeFragment checks for.
    target.activityVersionIvLogo = null;
    target.fragmentThreeSdvCaigoupinzhong = null;
    target.fragmentThreeTvCaigoupinzhong = null;
    target.fragmentThreeCaigoupinzhongLl = null;
    target.fragmentThreeSdvYijianfankui = null;
    target.fragmentThreeTvYijianfankui = null;
    target.fragmentThreeYijianfankuiLl = null;
    target.fragmentThreeSdvKefudianhua = null;
    target.fragmentThreeTvKefudianhua = null;
    target.fragmentThreeKefudianhuaLl = null;
    target.fragmentThreeSdvXinxuqiu = null;
    target.fragmentThreeTvXinxuqiu = null;
    target.fragmentThreeXinxuqiu = null;
    target.fragmentThreeSdvShezhi = null;
    target.fragmentThreeTvShezhi = null;
    target.fragmentThreeShezhiLl = null;
    target.fragmentThreeSdvGuanyu = null;
    target.fragmentThreeTvGuanyu = null;
    target.fragmentThreeGuanyuLl = null;
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRvViewGroup = null;
    target.fragment_three_tv_username = null;
    target.fragment_three_head_bg = null;
    target.fragmentThreeSdvGps = null;
    target.fragmentThreeTvGps = null;
    target.fragmentThreeGpsLl = null;
    target.fragment_three_red_dot = null;
  }
}
