/*
 * Binds the nine view fields of CollegeDetailActivity to the views with matching ids in source,
 * and clears them in unbind. Each lookup goes through findRequiredView, which fails with the
 * quoted description when the id is missing. castView then types the view as the target field.
 * unbind sets the same nine fields to null, after which the activity must not touch them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CollegeDetailActivity$$ViewBinder<T extends CollegeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the same raw numeric id the apply page uses for its back button, so both layouts
    // need a view with that id.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    target.layoutCommonTitleBar = finder.castView(view, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.layout_privilege_title, "field 'layoutPrivilegeTitle'");
    target.layoutPrivilegeTitle = finder.castView(view, R.id.layout_privilege_title, "field 'layoutPrivilegeTitle'");
    view = finder.findRequiredView(source, R.id.rv_privilege, "field 'rvPrivilege'");
    // The layout view must be a RecyclerView, or this cast fails, since the activity sets a layout
    // manager and adapter on it.
    target.rvPrivilege = finder.castView(view, R.id.rv_privilege, "field 'rvPrivilege'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // The view must be a Banner, matching the field type, or castView fails during binding.
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.layout_bottom_btn, "field 'layoutBottomBtn'");
    target.layoutBottomBtn = finder.castView(view, R.id.layout_bottom_btn, "field 'layoutBottomBtn'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; the adapter and banner state set on these views stay
    // attached to them.
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.layoutCommonTitleBar = null;
    target.layoutPrivilegeTitle = null;
    target.rvPrivilege = null;
    target.banner = null;
    target.btn = null;
    target.layoutBottomBtn = null;
  }
}
