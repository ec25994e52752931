/*
 * Connects the view fields of a NewIndexFragment2 to the views in its inflated layout. bind looks
 * up each required view in the given source through the ButterKnife Finder, casts it to the
 * field's type and stores it on the target, and unbind sets the same ten fields back to null. bind
 * has to run before the fragment touches any of these fields. Each description string, such as
 * "field 'back'", names the field for the Finder when a view cannot be found or cast.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class NewIndexFragment2$$ViewBinder<T extends NewIndexFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view only until it is cast, and it is reused for all ten
    // fields.
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = (ImageView) finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = (ImageView) finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CustomFontTextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = (RelativeLayout) finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
    target.refresh = (TwinklingRefreshLayout) finder.castView(view, 2131298508, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataIv = (ImageView) finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
    target.noDataTv = (CustomFontTextView) finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = (RelativeLayout) finder.castView(view, R.id.empty_page, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.goToAsk, "field 'goToAsk'");
    target.goToAsk = (CardView) finder.castView(view, R.id.goToAsk, "field 'goToAsk'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the fragment's hold on the old views; any use of these
    // fields after unbind meets null until bind runs again.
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
