/*
 * Binds the views of an InsuranceActivity layout to its four view fields and clears them again.
 * bind looks up each view in source by id, fails if a required view is absent, casts it to the
 * field's declared type and assigns it. unbind sets the same fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class InsuranceActivity$$ViewBinder<T extends InsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * After this call the four fields are null, so code that reads them must run between bind and
   * unbind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.recyclerView = null;
  }
}
