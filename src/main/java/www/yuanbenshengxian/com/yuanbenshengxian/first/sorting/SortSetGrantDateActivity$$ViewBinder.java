/*
 * Looks up six views in the activity's layout by resource id and assigns them to the target's
 * package-visible fields, then clears those fields on unbind. Each lookup goes through
 * findRequiredView and then castView, so a missing view makes binding fail rather than leave a
 * field null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class SortSetGrantDateActivity$$ViewBinder<T extends SortSetGrantDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast to its field's declared type. The quoted string names
    // the field in the message shown when the view is missing or its type does not match.
    view = finder.findRequiredView(source, 2131297490, "field 'headView'");
    target.headView = finder.castView(view, 2131297490, "field 'headView'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.layout_puTong, "field 'layoutPuTong'");
    target.layoutPuTong = finder.castView(view, R.id.layout_puTong, "field 'layoutPuTong'");
    view = finder.findRequiredView(source, R.id.rv_dateList, "field 'rvDateList'");
    target.rvDateList = finder.castView(view, R.id.rv_dateList, "field 'rvDateList'");
    view = finder.findRequiredView(source, R.id.layout_manager, "field 'layoutManager'");
    target.layoutManager = finder.castView(view, R.id.layout_manager, "field 'layoutManager'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the target's references to its views, so they are not held after
    // unbinding.
    target.headView = null;
    target.layoutBottom = null;
    target.layoutPuTong = null;
    target.rvDateList = null;
    target.layoutManager = null;
    target.btnRefresh = null;
  }
}
