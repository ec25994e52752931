/*
 * Looks up each view that the theme list screen needs from the given source by resource id, and
 * stores it in the matching field of the target activity, cast to that field's declared type. The
 * unbind method clears those same ten fields again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class SingleThemeListAc$$ViewBinder<T extends SingleThemeListAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so every id listed here must exist in the layout; castView then converts the view to
    // the field's type and fails if the view class does not match.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
    target.discussTitle = finder.castView(view, R.id.discuss_title, "field 'discussTitle'");
    view = finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataIv = finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  /**
   * Sets every field that bind filled back to null, which drops the activity's references to its
   * views; the fields listed here must match the ones assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.header = null;
    target.recyclerView = null;
    target.refresh = null;
    target.discussTitle = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.emptyPage = null;
  }
}
