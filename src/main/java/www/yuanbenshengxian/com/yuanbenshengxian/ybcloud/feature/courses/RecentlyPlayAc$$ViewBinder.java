/*
 * Binds the nine view fields of a RecentlyPlayAc to views found by id in the given source, and
 * clears them again on unbind. Each lookup goes through findRequiredView, so the activity can rely
 * on every field being set once bind returns. bind has to run before the activity touches any of
 * these fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class RecentlyPlayAc$$ViewBinder<T extends RecentlyPlayAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
    target.refresh = finder.castView(view, 2131298508, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataIv = finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references afterwards; any
   * later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.header = null;
    target.recyclerView = null;
    target.refresh = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.emptyPage = null;
  }
}
