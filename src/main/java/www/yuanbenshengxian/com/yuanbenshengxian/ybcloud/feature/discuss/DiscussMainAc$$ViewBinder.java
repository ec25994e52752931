/*
 * Copies ten views from a DiscussMainAc layout into the activity's package-visible fields, and
 * later clears them again. bind looks each view up by id through the ButterKnife Finder and casts
 * it to the field's type. unbind sets the same ten fields back to null, so the activity no longer
 * holds on to the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.view.View;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class DiscussMainAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussMainAc> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every field takes the same two steps. findRequiredView fails with an error naming the field,
   * given as the third argument, when source has no view with that id. castView fails when the
   * view found cannot be cast to the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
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
    view = finder.findRequiredView(source, R.id.goToAsk, "field 'goToAsk'");
    target.goToAsk = finder.castView(view, R.id.goToAsk, "field 'goToAsk'");
  }

  /**
   * Clears exactly the fields that bind assigned, so any use of them in the activity after this
   * meets null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.rightMenu = null;
    target.title = null;
    target.header = null;
    target.recyclerView = null;
    target.refresh = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.emptyPage = null;
    target.goToAsk = null;
  }
}
