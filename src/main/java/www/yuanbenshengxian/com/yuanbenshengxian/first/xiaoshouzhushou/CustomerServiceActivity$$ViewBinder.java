/*
 * Connects CustomerServiceActivity's view fields to the views of its inflated layout, and clears
 * them again. bind finds each view by id inside source through the Finder, casts it to the field's
 * type and stores it on the target. unbind sets the same fifteen fields back to null. bind only
 * works once the layout holding all these ids has been set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the quoted field if no view with that id
   * exists in source. Binding therefore stops at the first missing view. castView fails the same
   * way when the found view is not of the field's class.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every pair of calls and only carries the view from a find to
    // the cast right after it. Three lookups use literal integer ids rather than R.id constants.
    // They bind only if those values equal the ids in the inflated layout.
    view = finder.findRequiredView(source, 2131297490, "field 'headView'");
    target.headView = (HeaderBarView) finder.castView(view, 2131297490, "field 'headView'");
    view = finder.findRequiredView(source, 2131297313, "field 'etSearch'");
    target.etSearch = (ClearEditText) finder.castView(view, 2131297313, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.date_iv, "field 'dateIv'");
    target.dateIv = (ImageView) finder.castView(view, R.id.date_iv, "field 'dateIv'");
    view = finder.findRequiredView(source, R.id.rv_date, "field 'rvDate'");
    target.rvDate = (RelativeLayout) finder.castView(view, R.id.rv_date, "field 'rvDate'");
    view = finder.findRequiredView(source, R.id.rb_fixed_7, "field 'rbFixed7'");
    target.rbFixed7 = (RadioButton) finder.castView(view, R.id.rb_fixed_7, "field 'rbFixed7'");
    view = finder.findRequiredView(source, R.id.rb_fixed_15, "field 'rbFixed15'");
    target.rbFixed15 = (RadioButton) finder.castView(view, R.id.rb_fixed_15, "field 'rbFixed15'");
    view = finder.findRequiredView(source, R.id.rb_fixed_31, "field 'rbFixed31'");
    target.rbFixed31 = (RadioButton) finder.castView(view, R.id.rb_fixed_31, "field 'rbFixed31'");
    view = finder.findRequiredView(source, R.id.rg_fixed_date, "field 'rgFixedDate'");
    target.rgFixedDate = (RadioGroup) finder.castView(view, R.id.rg_fixed_date, "field 'rgFixedDate'");
    view = finder.findRequiredView(source, R.id.rb_select_7, "field 'rbSelect7'");
    target.rbSelect7 = (RadioButton) finder.castView(view, R.id.rb_select_7, "field 'rbSelect7'");
    view = finder.findRequiredView(source, R.id.rb_select_date, "field 'rbSelectDate'");
    target.rbSelectDate = (RadioButton) finder.castView(view, R.id.rb_select_date, "field 'rbSelectDate'");
    view = finder.findRequiredView(source, R.id.rg_select_date, "field 'rgSelectDate'");
    target.rgSelectDate = (RadioGroup) finder.castView(view, R.id.rg_select_date, "field 'rgSelectDate'");
    view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
    target.refresh = (SmartRefreshLayout) finder.castView(view, 2131298508, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.unEnabled_iv, "field 'unEnabledIv'");
    target.unEnabledIv = (ImageView) finder.castView(view, R.id.unEnabled_iv, "field 'unEnabledIv'");
    view = finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'");
    target.emptyIv = (ImageView) finder.castView(view, R.id.empty_iv, "field 'emptyIv'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding the views. Any later use of
   * these fields in the activity sees null.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.dateIv = null;
    target.rvDate = null;
    target.rbFixed7 = null;
    target.rbFixed15 = null;
    target.rbFixed31 = null;
    target.rgFixedDate = null;
    target.rbSelect7 = null;
    target.rbSelectDate = null;
    target.rgSelectDate = null;
    target.refresh = null;
    target.unEnabledIv = null;
    target.emptyIv = null;
  }
}
