/*
 * ButterKnife binder that fills ClientListFragment's recyclerView, refreshLayout and noData fields
 * from the layout and clears them again. bind finds each view by id, requires it to exist and
 * casts it to the field's type; unbind sets all three fields to null, which the fragment triggers
 * from onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class ClientListFragment$$ViewBinder<T extends ClientListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Two lookups use literal ids and the third uses R.id.no_Data; the quoted field names label
    // the view in ButterKnife's error when a required view is absent.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131298490, "field 'recyclerView'"), 2131298490, "field 'recyclerView'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131298509, "field 'refreshLayout'"), 2131298509, "field 'refreshLayout'");
    target.noData = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.no_Data, "field 'noData'"), R.id.no_Data, "field 'noData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noData = null;
  }
}
