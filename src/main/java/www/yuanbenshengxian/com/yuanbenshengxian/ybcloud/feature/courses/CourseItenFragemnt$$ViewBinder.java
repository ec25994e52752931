/*
 * Binds the recycler view and empty page of CourseItenFragemnt by view id, and clears both fields
 * again on unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CourseItenFragemnt$$ViewBinder<T extends CourseItenFragemnt> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field description if the id is absent from the source, and
    // castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RefreshRecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.<RelativeLayout>castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views.
    target.recyclerView = null;
    target.emptyPage = null;
  }
}
