/*
 * Connects a WholesaleMarketAc to its layout through ButterKnife. bind looks up twelve views by
 * resource id, casts each one to its field's type and stores it on the target. unbind sets those
 * same twelve fields back to null. The activity's view fields are therefore empty until bind has
 * run and empty again after unbind, so any code that reads them must run between the two calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class WholesaleMarketAc$$ViewBinder<T extends WholesaleMarketAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that error; castView fails in the same way if the view's type does not match the
    // field.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv'");
    target.rightMenuTv = finder.castView(view, R.id.right_menu_tv, "field 'rightMenuTv'");
    view = finder.findRequiredView(source, R.id.prize_sort_tv, "field 'prizeSortTv'");
    target.prizeSortTv = finder.castView(view, R.id.prize_sort_tv, "field 'prizeSortTv'");
    view = finder.findRequiredView(source, R.id.prize_sort_iv, "field 'prizeSortIv'");
    target.prizeSortIv = finder.castView(view, R.id.prize_sort_iv, "field 'prizeSortIv'");
    view = finder.findRequiredView(source, R.id.rise_sort_tv, "field 'riseSortTv'");
    target.riseSortTv = finder.castView(view, R.id.rise_sort_tv, "field 'riseSortTv'");
    view = finder.findRequiredView(source, R.id.update_date, "field 'updateDate'");
    target.updateDate = finder.castView(view, R.id.update_date, "field 'updateDate'");
    view = finder.findRequiredView(source, R.id.rise_sort_iv, "field 'riseSortIv'");
    target.riseSortIv = finder.castView(view, R.id.rise_sort_iv, "field 'riseSortIv'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // The field searchTv is tied to the id search, not to an id named after the field.
    view = finder.findRequiredView(source, R.id.search, "field 'searchTv'");
    target.searchTv = finder.castView(view, R.id.search, "field 'searchTv'");
    view = finder.findRequiredView(source, R.id.prize_sort_ll, "field 'prizeSortLl'");
    target.prizeSortLl = finder.castView(view, R.id.prize_sort_ll, "field 'prizeSortLl'");
  }

  /**
   * Dropping each reference lets the views be released along with the layout even if the activity
   * object itself lives on.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.rightMenuTv = null;
    target.prizeSortTv = null;
    target.prizeSortIv = null;
    target.riseSortTv = null;
    target.updateDate = null;
    target.riseSortIv = null;
    target.recycler = null;
    target.searchTv = null;
    target.prizeSortLl = null;
  }
}
