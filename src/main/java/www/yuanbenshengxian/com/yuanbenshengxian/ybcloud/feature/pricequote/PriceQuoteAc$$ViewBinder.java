/*
 * Connects nine views of PriceQuoteAc's layout to its fields by resource id, and clears them
 * again. bind must run before the activity touches any of these fields. unbind sets every one of
 * them back to null, so the activity keeps no view references afterwards.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PriceQuoteAc$$ViewBinder<T extends PriceQuoteAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses findRequiredView, which fails with an error naming the field (the quoted text)
   * if the id is absent from the source; castView then converts the view to the field's declared
   * type. It assigns the package-private fields directly, which needs this class to sit in the
   * same package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.search_rl, "field 'searchRl'");
    target.searchRl = finder.castView(view, R.id.search_rl, "field 'searchRl'");
    view = finder.findRequiredView(source, R.id.rightMenu, "field 'rightMenu'");
    target.rightMenu = finder.castView(view, R.id.rightMenu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.rightTv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.rightTv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.goToAll, "field 'goToAll'");
    target.goToAll = finder.castView(view, R.id.goToAll, "field 'goToAll'");
    view = finder.findRequiredView(source, R.id.recycler_top, "field 'recyclerTop'");
    target.recyclerTop = finder.castView(view, R.id.recycler_top, "field 'recyclerTop'");
    view = finder.findRequiredView(source, R.id.recycler_bottom, "field 'recyclerBottom'");
    target.recyclerBottom = finder.castView(view, R.id.recycler_bottom, "field 'recyclerBottom'");
    view = finder.findRequiredView(source, R.id.recycler_top_progress, "field 'recyclerTopProgress'");
    target.recyclerTopProgress = finder.castView(view, R.id.recycler_top_progress, "field 'recyclerTopProgress'");
  }

  /**
   * Nulling the fields lets the view hierarchy be released; reading any of them after this gives
   * null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.searchRl = null;
    target.rightMenu = null;
    target.rightTv = null;
    target.title = null;
    target.goToAll = null;
    target.recyclerTop = null;
    target.recyclerBottom = null;
    target.recyclerTopProgress = null;
  }
}
