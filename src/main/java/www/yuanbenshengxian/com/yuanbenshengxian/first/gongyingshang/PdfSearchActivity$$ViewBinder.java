/*
 * Looks up the three views that PdfSearchActivity uses in the bound source and stores them in its
 * fields. A missing view makes findRequiredView fail, with the quoted field name in the error.
 * unbind clears the same fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class PdfSearchActivity$$ViewBinder<T extends PdfSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // headView is looked up by a raw numeric id; the other two views use R constants.
    view = finder.findRequiredView(source, 2131297490, "field 'headView'");
    target.headView = (HeaderBarView) finder.castView(view, 2131297490, "field 'headView'");
    view = finder.findRequiredView(source, R.id.rv_pdf, "field 'rvPdf'");
    target.rvPdf = (RecyclerView) finder.castView(view, R.id.rv_pdf, "field 'rvPdf'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = (LinearLayout) finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.headView = null;
    target.rvPdf = null;
    target.empty = null;
  }
}
