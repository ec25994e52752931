/*
 * Connects each widget field of the warehousing activity to its view in the layout, and clears
 * those fields again. bind looks up one layout id at a time in the source and casts the view to
 * the field's declared type. unbind sets the same 22 fields back to null. ButterKnife's
 * findRequiredView throws when an id is not found, so bind works only after a layout holding every
 * id is in place.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

/**
 * Bound to WarehousingMainActivity so it can write the activity's fields directly, which is why
 * those fields are not private there.
 */
public class WarehousingMainActivity$$ViewBinder<T extends WarehousingMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup and is overwritten before every cast.
        View view;
        // Each call has the same two steps: find the view by id, then cast it to the field type.
        // The quoted field name is only used in ButterKnife's error message when the id is missing
        // or the type does not match.
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = (HeaderBarView) finder.castView(view, R.id.headView, "field 'headView'");
        view = finder.findRequiredView(source, R.id.time_title, "field 'timeTitle'");
        target.timeTitle = (CustomFontTextView) finder.castView(view, R.id.time_title, "field 'timeTitle'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = (CustomFontTextView) finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.choose_ll, "field 'chooseLl'");
        target.chooseLl = (LinearLayout) finder.castView(view, R.id.choose_ll, "field 'chooseLl'");
        // The tab strip is the custom MyTabLayout, so the layout must declare that class for this
        // id or the cast fails.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = (MyTabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
        target.viewPage = (ViewPager) finder.castView(view, R.id.viewPage, "field 'viewPage'");
        view = finder.findRequiredView(source, R.id.add_order, "field 'addOrder'");
        target.addOrder = (CustomFontTextView) finder.castView(view, R.id.add_order, "field 'addOrder'");
        view = finder.findRequiredView(source, R.id.receiptNo_et, "field 'receiptNoEt'");
        target.receiptNoEt = (EditText) finder.castView(view, R.id.receiptNo_et, "field 'receiptNoEt'");
        view = finder.findRequiredView(source, R.id.receiptNo_search_btn, "field 'receiptNoSearchBtn'");
        target.receiptNoSearchBtn = (LinearLayout) finder.castView(view, R.id.receiptNo_search_btn, "field 'receiptNoSearchBtn'");
        view = finder.findRequiredView(source, R.id.manager_tv, "field 'managerTv'");
        target.managerTv = (CustomFontTextView) finder.castView(view, R.id.manager_tv, "field 'managerTv'");
        view = finder.findRequiredView(source, R.id.manager_cl, "field 'managerCl'");
        target.managerCl = (ConstraintLayout) finder.castView(view, R.id.manager_cl, "field 'managerCl'");
        view = finder.findRequiredView(source, R.id.supplier_tv, "field 'supplierTv'");
        target.supplierTv = (CustomFontTextView) finder.castView(view, R.id.supplier_tv, "field 'supplierTv'");
        view = finder.findRequiredView(source, R.id.supplier_cl, "field 'supplierCl'");
        target.supplierCl = (ConstraintLayout) finder.castView(view, R.id.supplier_cl, "field 'supplierCl'");
        // rightLayout is the drawer child that the activity opens and checks with openDrawer and
        // isDrawerOpen, so it must sit inside drawerLayout in the layout.
        view = finder.findRequiredView(source, R.id.right_Layout, "field 'rightLayout'");
        target.rightLayout = (RelativeLayout) finder.castView(view, R.id.right_Layout, "field 'rightLayout'");
        view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
        // The remaining lookups bind the filter drawer's date row, reset and confirm buttons, and
        // status row.
        view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
        target.dateTv = (CustomFontTextView) finder.castView(view, R.id.date_tv, "field 'dateTv'");
        view = finder.findRequiredView(source, R.id.date_cl, "field 'dateCl'");
        target.dateCl = (ConstraintLayout) finder.castView(view, R.id.date_cl, "field 'dateCl'");
        view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
        target.btnReset = (CustomFontTextView) finder.castView(view, R.id.btn_reset, "field 'btnReset'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
        target.btnSure = (CustomFontTextView) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
        target.statusTv = (CustomFontTextView) finder.castView(view, R.id.status_tv, "field 'statusTv'");
        view = finder.findRequiredView(source, R.id.status_cl, "field 'statusCl'");
        target.statusCl = (ConstraintLayout) finder.castView(view, R.id.status_cl, "field 'statusCl'");
        // statusTip is the heading that the activity hides together with statusCl on the pending
        // page.
        view = finder.findRequiredView(source, R.id.status_tip, "field 'statusTip'");
        target.statusTip = (CustomFontTextView) finder.castView(view, R.id.status_tip, "field 'statusTip'");
    }

    /**
     * Mirrors bind field for field. A field added to bind must also be cleared here, or the
     * activity keeps a reference to that view.
     */
    @Override
    public void unbind(T target) {
        // Views are only dereferenced, not destroyed; nulling them releases the activity's
        // references to the layout.
        target.headView = null;
        target.timeTitle = null;
        target.timeTv = null;
        target.chooseLl = null;
        target.tablayout = null;
        target.viewPage = null;
        target.addOrder = null;
        target.receiptNoEt = null;
        target.receiptNoSearchBtn = null;
        target.managerTv = null;
        target.managerCl = null;
        target.supplierTv = null;
        target.supplierCl = null;
        target.rightLayout = null;
        target.drawerLayout = null;
        target.dateTv = null;
        target.dateCl = null;
        target.btnReset = null;
        target.btnSure = null;
        target.statusTv = null;
        target.statusCl = null;
        target.statusTip = null;
    }
}
