/*
 * Binds the six view fields of CaimaiBeizhuActivity to views in its layout and clears them again.
 * bind finds each required view by id through the ButterKnife Finder and casts it to the field's
 * type. unbind sets the same six fields to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CaimaiBeizhuActivity$$ViewBinder<T extends CaimaiBeizhuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong class makes the lookup throw during ButterKnife.bind,
   * naming the field in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This looks up title_bar_common_iv_operate_3, not the tv_operate_3 id that
    // BaozhangdanActivity binds, so this screen's layout must provide the image-view variant.
    target.titleBarCommonIvOperate3 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonIvOperate1 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"), R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate2 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonRvViewGroup = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.activityCbLvBeizhu = finder.castView(finder.findRequiredView(source, R.id.activity_cb_lv_beizhu, "field 'activityCbLvBeizhu'"), R.id.activity_cb_lv_beizhu, "field 'activityCbLvBeizhu'");
  }

  /**
   * Clears every reference that bind set, so the fields are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityCbLvBeizhu = null;
  }
}
