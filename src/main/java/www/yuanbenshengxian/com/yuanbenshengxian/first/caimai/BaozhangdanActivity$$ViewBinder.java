/*
 * Connects each view field of BaozhangdanActivity to its view in the inflated layout, and later
 * lets go of them again. bind looks up every view by its resource id through the ButterKnife
 * Finder and casts it to the field's declared type. unbind sets the same twelve fields to null.
 * ButterKnife.bind(this) in the activity is what reaches this binder, so the layout must already
 * be set when bind runs.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class BaozhangdanActivity$$ViewBinder<T extends BaozhangdanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the current layout, putting the quoted field
   * description in the message. castView then casts to the field's type, so a view of the wrong
   * class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The first five lookups use the shared title_bar_common ids; the remaining seven use ids from
    // activity_baozhangdan.
    target.titleBarCommonTvOperate3 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'"), R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonIvOperate1 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"), R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate2 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonRvViewGroup = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.activityBaozhangdanTvBaozhangren = finder.castView(finder.findRequiredView(source, R.id.activity_baozhangdan_tv_baozhangren, "field 'activityBaozhangdanTvBaozhangren'"), R.id.activity_baozhangdan_tv_baozhangren, "field 'activityBaozhangdanTvBaozhangren'");
    target.activityBaozhangdanTvBaozhangshijian = finder.castView(finder.findRequiredView(source, R.id.activity_baozhangdan_tv_baozhangshijian, "field 'activityBaozhangdanTvBaozhangshijian'"), R.id.activity_baozhangdan_tv_baozhangshijian, "field 'activityBaozhangdanTvBaozhangshijian'");
    target.activityBaozhangdanTvPinzhongshuliang = finder.castView(finder.findRequiredView(source, R.id.activity_baozhangdan_tv_pinzhongshuliang, "field 'activityBaozhangdanTvPinzhongshuliang'"), R.id.activity_baozhangdan_tv_pinzhongshuliang, "field 'activityBaozhangdanTvPinzhongshuliang'");
    target.activityBaozhangdanTvZongjine = finder.castView(finder.findRequiredView(source, R.id.activity_baozhangdan_tv_zongjine, "field 'activityBaozhangdanTvZongjine'"), R.id.activity_baozhangdan_tv_zongjine, "field 'activityBaozhangdanTvZongjine'");
    target.activityBaozhangdanLvZhangdan = finder.castView(finder.findRequiredView(source, R.id.activity_baozhangdan_lv_zhangdan, "field 'activityBaozhangdanLvZhangdan'"), R.id.activity_baozhangdan_lv_zhangdan, "field 'activityBaozhangdanLvZhangdan'");
    target.activityBaozhangdanTvHeji = finder.castView(finder.findRequiredView(source, R.id.activity_baozhangdan_tv_heji, "field 'activityBaozhangdanTvHeji'"), R.id.activity_baozhangdan_tv_heji, "field 'activityBaozhangdanTvHeji'");
    target.activityBaozhangdanTvYulan = finder.castView(finder.findRequiredView(source, R.id.activity_baozhangdan_tv_yulan, "field 'activityBaozhangdanTvYulan'"), R.id.activity_baozhangdan_tv_yulan, "field 'activityBaozhangdanTvYulan'");
  }

  /**
   * After this the activity holds no view references, and any later use of these fields throws
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityBaozhangdanTvBaozhangren = null;
    target.activityBaozhangdanTvBaozhangshijian = null;
    target.activityBaozhangdanTvPinzhongshuliang = null;
    target.activityBaozhangdanTvZongjine = null;
    target.activityBaozhangdanLvZhangdan = null;
    target.activityBaozhangdanTvHeji = null;
    target.activityBaozhangdanTvYulan = null;
  }
}
