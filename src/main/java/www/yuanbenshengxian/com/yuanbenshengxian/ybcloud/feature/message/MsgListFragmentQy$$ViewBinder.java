/*
 * Binds the three view fields of MsgListFragmentQy to views in the inflated layout, and later
 * releases them. bind looks up each view by id with findRequiredView and assigns the cast result
 * to the target's field. unbind sets all three back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MsgListFragmentQy$$ViewBinder<T extends MsgListFragmentQy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refresh = null;
    target.emptyPage = null;
  }
}
