/*
 * Wires the activity's header, tab, pager and bottom-menu views into its fields and releases them
 * again. bind looks up each view by id from the source, casts it to the field's type and assigns
 * it. The description string names the field in the error raised when a required view is missing.
 * unbind sets the same ten fields back to null, so the activity no longer holds its views after
 * unbinding.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MineListAc$$ViewBinder<T extends MineListAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu_ib, "field 'rightMenuIb'");
    target.rightMenuIb = finder.castView(view, R.id.right_menu_ib, "field 'rightMenuIb'");
    view = finder.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv'");
    target.rightMenuTv = finder.castView(view, R.id.right_menu_tv, "field 'rightMenuTv'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bottom_menu, "field 'bottomMenu'");
    target.bottomMenu = finder.castView(view, R.id.bottom_menu, "field 'bottomMenu'");
    view = finder.findRequiredView(source, R.id.clear_all, "field 'clearAll'");
    target.clearAll = finder.castView(view, R.id.clear_all, "field 'clearAll'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightMenuIb = null;
    target.rightMenuTv = null;
    target.header = null;
    target.tablayout = null;
    target.viewPager = null;
    target.bottomMenu = null;
    target.clearAll = null;
    target.btnDelete = null;
  }
}
