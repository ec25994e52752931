/*
 * Links HistoryReportActivity's four view fields to the views in its layout through ButterKnife.
 * bind looks up each id in source and casts the view to the field's type; unbind sets the same
 * fields back to null so the activity stops holding the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class HistoryReportActivity$$ViewBinder<T extends HistoryReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.headBar, "field 'headBar'");
    target.headBar = finder.castView(view, R.id.headBar, "field 'headBar'");
    view = finder.findRequiredView(source, R.id.rc_pdf, "field 'rcPdf'");
    target.rcPdf = finder.castView(view, R.id.rc_pdf, "field 'rcPdf'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.headBar = null;
    target.rcPdf = null;
    target.refresh = null;
    target.emptyPage = null;
  }
}
