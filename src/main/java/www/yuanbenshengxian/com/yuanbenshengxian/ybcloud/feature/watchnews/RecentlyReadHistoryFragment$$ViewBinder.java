/*
 * Connects RecentlyReadHistoryFragment's six view fields to the views of its inflated layout and
 * releases them again. bind looks up each view by id with findRequiredView, which fails when the
 * view is absent, then castView converts it to the field's type. unbind sets every field back to
 * null. The fragment calls bind from onCreateView and unbind from onDestroyView, so the fields
 * hold views only between those two calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class RecentlyReadHistoryFragment$$ViewBinder<T extends RecentlyReadHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both calls get the same id and quoted field name, which ButterKnife uses to describe a
    // missing view or a wrong type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
    target.refresh = (TwinklingRefreshLayout) finder.castView(view, 2131298508, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
    target.discussTitle = (CustomFontTextView) finder.castView(view, R.id.discuss_title, "field 'discussTitle'");
    view = finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataIv = (ImageView) finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
    target.noDataTv = (CustomFontTextView) finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = (RelativeLayout) finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  /**
   * Clearing the fields keeps the fragment from holding views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refresh = null;
    target.discussTitle = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.emptyPage = null;
  }
}
