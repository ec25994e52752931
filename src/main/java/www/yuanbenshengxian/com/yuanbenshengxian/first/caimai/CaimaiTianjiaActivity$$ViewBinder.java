/*
 * Connects the layout views of a CaimaiTianjiaActivity to its fields: bind looks up each view by
 * resource id in the source and casts it to the field's type, and unbind clears the same fields.
 * bind must run after the layout has been set, since every lookup is required and fails if its id
 * is absent. unbind undoes exactly the ten assignments bind makes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CaimaiTianjiaActivity$$ViewBinder<T extends CaimaiTianjiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name is the description Butter Knife reports
    // if the id is not found in the source. castView converts the found View to the declared field
    // type, so a type mismatch in the layout also fails here.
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
    view = finder.findRequiredView(source, R.id.activity_caimaitianjia_tv, "field 'activityCaimaitianjiaTv'");
    target.activityCaimaitianjiaTv = finder.castView(view, R.id.activity_caimaitianjia_tv, "field 'activityCaimaitianjiaTv'");
    view = finder.findRequiredView(source, R.id.activity_caimaitianjia_lv_pinzhong, "field 'activityCaimaitianjiaLvPinzhong'");
    target.activityCaimaitianjiaLvPinzhong = finder.castView(view, R.id.activity_caimaitianjia_lv_pinzhong, "field 'activityCaimaitianjiaLvPinzhong'");
    // check_cb, name and layout_choose_all form the select-all row; the activity toggles checkCb
    // when layoutChooseAll is clicked.
    view = finder.findRequiredView(source, R.id.check_cb, "field 'checkCb'");
    target.checkCb = finder.castView(view, R.id.check_cb, "field 'checkCb'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.layout_choose_all, "field 'layoutChooseAll'");
    target.layoutChooseAll = finder.castView(view, R.id.layout_choose_all, "field 'layoutChooseAll'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the view references, so the target no longer holds the
    // layout after unbinding; this list must match the fields bind sets.
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityCaimaitianjiaTv = null;
    target.activityCaimaitianjiaLvPinzhong = null;
    target.checkCb = null;
    target.name = null;
    target.layoutChooseAll = null;
  }
}
