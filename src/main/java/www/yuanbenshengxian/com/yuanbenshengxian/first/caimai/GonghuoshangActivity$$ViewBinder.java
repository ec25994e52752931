/*
 * Fills GonghuoshangActivity's package-visible view fields from its layout and clears them again:
 * the supplier list, search box, letter side bar, the text view bound from R.id.dialog, and the
 * common title-bar views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.SideBar;

public class GonghuoshangActivity$$ViewBinder<T extends GonghuoshangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast to its field's type; ButterKnife's finder throws if an id
   * is absent or the view has another type, naming the quoted field in the message. The activity
   * relies on all of these being set, since process wires the side bar to the dialog text view and
   * attaches the list adapter and search watcher right after binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_gonghuoshang_lv_gonghuoshang, "field 'activityGonghuoshangLvGonghuoshang'");
    target.activityGonghuoshangLvGonghuoshang = (ListView) finder.castView(view, R.id.activity_gonghuoshang_lv_gonghuoshang, "field 'activityGonghuoshangLvGonghuoshang'");
    view = finder.findRequiredView(source, R.id.activity_gonghuoshang_et_search, "field 'activity_gonghuoshang_et_search'");
    target.activity_gonghuoshang_et_search = (EditText) finder.castView(view, R.id.activity_gonghuoshang_et_search, "field 'activity_gonghuoshang_et_search'");
    // The dialog field is a text view, not a Dialog; the activity hands it to the side bar through
    // setTextView.
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = (CustomFontTextView) finder.castView(view, R.id.dialog, "field 'dialog'");
    // SideBar is this app's own view type, so the layout must declare that class for the cast to
    // succeed.
    view = finder.findRequiredView(source, R.id.activity_gonghuoshang_siderbar, "field 'activity_gonghuoshang_siderbar'");
    target.activity_gonghuoshang_siderbar = (SideBar) finder.castView(view, R.id.activity_gonghuoshang_siderbar, "field 'activity_gonghuoshang_siderbar'");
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
  }

  /**
   * Nulls every field bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.activityGonghuoshangLvGonghuoshang = null;
    target.activity_gonghuoshang_et_search = null;
    target.dialog = null;
    target.activity_gonghuoshang_siderbar = null;
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
  }
}
