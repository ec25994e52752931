/*
 * Binds six views of the warehousing fragment's layout into its fields by resource id, and clears
 * them again. bind looks up each required view through the finder, casts it to the field's type
 * and assigns it. unbind nulls the same six fields. The fragment calls these through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, and its response
 * handlers check the nulled fields before touching the UI.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class WareHousingFragment$$ViewBinder<T extends WareHousingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description the finder uses when it reports a required view
    // that is absent or of the wrong type; the same lookup-then-cast pair repeats for each of the
    // six fields.
    view = finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
    target.discussTitle = (CustomFontTextView) finder.castView(view, R.id.discuss_title, "field 'discussTitle'");
    view = finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataIv = (ImageView) finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
    target.noDataTv = (CustomFontTextView) finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = (RelativeLayout) finder.castView(view, R.id.empty_page, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every view reference here is what makes the fragment's null checks on recyclerView
    // and refresh skip responses that arrive after the view is gone.
    target.discussTitle = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.emptyPage = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
