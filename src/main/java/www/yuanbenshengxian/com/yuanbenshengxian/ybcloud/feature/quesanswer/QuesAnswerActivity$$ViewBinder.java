/*
 * Binds the six view fields of QuesAnswerActivity. Each id is looked up in the source through
 * ButterKnife's Finder and the view is cast to the field's type; the quoted field name labels the
 * failure when a required view is absent. unbind clears the same six fields, so the activity stops
 * holding its views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class QuesAnswerActivity$$ViewBinder<T extends QuesAnswerActivity> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    target.layoutCommonTitleBar = finder.castView(view, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.smart_tab_layout, "field 'smartTabLayout'");
    target.smartTabLayout = finder.castView(view, R.id.smart_tab_layout, "field 'smartTabLayout'");
    view = finder.findRequiredView(source, 2131299461, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131299461, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here; a field added to bind needs a matching line.
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.layoutCommonTitleBar = null;
    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
