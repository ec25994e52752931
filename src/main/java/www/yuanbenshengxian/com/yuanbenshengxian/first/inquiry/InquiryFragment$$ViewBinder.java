/*
 * Connects the nineteen view fields of InquiryFragment to views inside the fragment's root view
 * and clears them again. bind looks each one up by resource id as a required view, using the
 * quoted description in any failure message, and casts it to the field's declared type. unbind
 * nulls every field. Six lookups pass plain integer ids and the rest use R.id constants; both are
 * resolved the same way. InquiryFragment's reply handlers test refresh for null and rely on unbind
 * having cleared it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class InquiryFragment$$ViewBinder<T extends InquiryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These first six ids are integer literals. Finder treats them like any R.id value, so they
    // must equal ids in the inflated layout or binding fails.
    view = finder.findRequiredView(source, 2131298490, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, 2131298490, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
    target.refresh = (SmartRefreshLayout) finder.castView(view, 2131298508, "field 'refresh'");
    view = finder.findRequiredView(source, 2131297265, "field 'emptyTv'");
    target.emptyTv = (CustomFontTextView) finder.castView(view, 2131297265, "field 'emptyTv'");
    view = finder.findRequiredView(source, 2131296762, "field 'btnChoose'");
    target.btnChoose = (CustomFontTextView) finder.castView(view, 2131296762, "field 'btnChoose'");
    view = finder.findRequiredView(source, 2131298591, "field 'rightLayout'");
    target.rightLayout = (RelativeLayout) finder.castView(view, 2131298591, "field 'rightLayout'");
    // The fragment opens and closes this drawer by passing rightLayout, so that view has to be the
    // drawer's side panel.
    view = finder.findRequiredView(source, 2131297246, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, 2131297246, "field 'drawerLayout'");
    // The title, cancel and confirm views belong to the filter drawer. Cancel and confirm both
    // close it, and confirm also reloads the list.
    view = finder.findRequiredView(source, R.id.state_title, "field 'stateTitle'");
    target.stateTitle = (CustomFontTextView) finder.castView(view, R.id.state_title, "field 'stateTitle'");
    view = finder.findRequiredView(source, R.id.state_cancel, "field 'stateCancel'");
    target.stateCancel = (CustomFontTextView) finder.castView(view, R.id.state_cancel, "field 'stateCancel'");
    view = finder.findRequiredView(source, R.id.state_sure, "field 'stateSure'");
    target.stateSure = (CustomFontTextView) finder.castView(view, R.id.state_sure, "field 'stateSure'");
    // frameLayout is hidden on the processed tab and shown on the pending tab; btnChoose is the
    // opposite.
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = (ConstraintLayout) finder.castView(view, R.id.layout1, "field 'layout1'");
    // These radio buttons sit inside viewGroup, and the fragment maps their checked ids to status
    // strings. Renaming an id here means updating the matching case there.
    view = finder.findRequiredView(source, R.id.rb_ybj, "field 'rbYbj'");
    target.rbYbj = (RadioButton) finder.castView(view, R.id.rb_ybj, "field 'rbYbj'");
    view = finder.findRequiredView(source, R.id.rb_ygq, "field 'rbYgq'");
    target.rbYgq = (RadioButton) finder.castView(view, R.id.rb_ygq, "field 'rbYgq'");
    view = finder.findRequiredView(source, R.id.rb_yzb, "field 'rbYzb'");
    target.rbYzb = (RadioButton) finder.castView(view, R.id.rb_yzb, "field 'rbYzb'");
    view = finder.findRequiredView(source, R.id.rb_wzb, "field 'rbWzb'");
    target.rbWzb = (RadioButton) finder.castView(view, R.id.rb_wzb, "field 'rbWzb'");
    view = finder.findRequiredView(source, R.id.rb_yzz, "field 'rbYzz'");
    target.rbYzz = (RadioButton) finder.castView(view, R.id.rb_yzz, "field 'rbYzz'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = (RadioGroup) finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.rbAll = (RadioButton) finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.rb_wbj, "field 'rbWbj'");
    target.rbWbj = (RadioButton) finder.castView(view, R.id.rb_wbj, "field 'rbWbj'");
  }

  @Override
  public void unbind(T target) {
    // Once cleared, refresh is what the fragment's reply handlers check. Nulling every field means
    // the fragment keeps no reference to a destroyed view tree.
    target.recyclerView = null;
    target.refresh = null;
    target.emptyTv = null;
    target.btnChoose = null;
    target.rightLayout = null;
    target.drawerLayout = null;
    target.stateTitle = null;
    target.stateCancel = null;
    target.stateSure = null;
    target.frameLayout = null;
    target.layout1 = null;
    target.rbYbj = null;
    target.rbYgq = null;
    target.rbYzb = null;
    target.rbWzb = null;
    target.rbYzz = null;
    target.viewGroup = null;
    target.rbAll = null;
    target.rbWbj = null;
  }
}
