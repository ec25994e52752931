/*
 * Connects the activity list screen's six view fields (the back button, two title texts, the title
 * bar, the list and the refresh layout) to the views in its content layout, and releases them
 * again. bind resolves each view by resource id through findRequiredView, which throws when the id
 * is missing from the layout, and casts it to the field type. A layout change that drops or
 * retypes one of these views therefore fails at bind time. unbind sets every field back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.alreadybuy;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class AlreadyBuyActivity$$ViewBinder<T extends AlreadyBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.tvLargeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'"), R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvSmallTitle = finder.castView(finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'"), R.id.tv_small_title, "field 'tvSmallTitle'");
    target.layoutCommonTitleBar = finder.castView(finder.findRequiredView(source, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'"), R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.tklLayout = finder.castView(finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.layoutCommonTitleBar = null;
    target.recyclerView = null;
    target.tklLayout = null;
  }
}
