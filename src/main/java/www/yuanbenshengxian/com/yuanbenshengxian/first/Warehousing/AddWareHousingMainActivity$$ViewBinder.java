/*
 * Binds the purchase stock-in screen's views into the activity's fields and clears them again.
 * bind finds each view by its id in the given source, casts it to the field's type and stores it
 * on the target. unbind sets the same fields back to null. This binder and the activity's @Bind
 * fields must name the same views with matching types, or the assignments here stop compiling.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

/**
 * Generic over the activity and its subclasses, so one binder serves any class extending it.
 * ButterKnife finds the binder by the $$ViewBinder suffix on the target's class name.
 */
public class AddWareHousingMainActivity$$ViewBinder<T extends AddWareHousingMainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If no view has the id, or the view is not of the cast type,
     * ButterKnife throws, and the description string such as field 'headView' names the field in
     * the message. The lookups run one after another, so a failure part way leaves the later
     * fields unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch variable, reused by every lookup; only the cast result is kept on the target.
        View view;
        // Each id is passed to both findRequiredView and castView. Changing a field's id means
        // changing both calls here and the @Bind annotation on the activity.
        view = finder.findRequiredView(source, 2131297490, "field 'headView'");
        target.headView = (HeaderBarView) finder.castView(view, 2131297490, "field 'headView'");
        view = finder.findRequiredView(source, R.id.buyer_name_tv, "field 'buyerNameTv'");
        target.buyerNameTv = (CustomFontTextView) finder.castView(view, R.id.buyer_name_tv, "field 'buyerNameTv'");
        view = finder.findRequiredView(source, R.id.buyer_name_ll, "field 'buyerNameLl'");
        target.buyerNameLl = (LinearLayout) finder.castView(view, R.id.buyer_name_ll, "field 'buyerNameLl'");
        view = finder.findRequiredView(source, R.id.buy_time_tv, "field 'buyTimeTv'");
        target.buyTimeTv = (CustomFontTextView) finder.castView(view, R.id.buy_time_tv, "field 'buyTimeTv'");
        view = finder.findRequiredView(source, R.id.buy_time_ll, "field 'buyTimeLl'");
        target.buyTimeLl = (LinearLayout) finder.castView(view, R.id.buy_time_ll, "field 'buyTimeLl'");
        view = finder.findRequiredView(source, R.id.supplier_name_tv, "field 'supplierNameTv'");
        target.supplierNameTv = (CustomFontTextView) finder.castView(view, R.id.supplier_name_tv, "field 'supplierNameTv'");
        view = finder.findRequiredView(source, R.id.supplier_name_ll, "field 'supplierNameLl'");
        target.supplierNameLl = (LinearLayout) finder.castView(view, R.id.supplier_name_ll, "field 'supplierNameLl'");
        view = finder.findRequiredView(source, R.id.warehouse_keeper_tv, "field 'warehouseKeeperTv'");
        target.warehouseKeeperTv = (CustomFontTextView) finder.castView(view, R.id.warehouse_keeper_tv, "field 'warehouseKeeperTv'");
        view = finder.findRequiredView(source, R.id.warehouse_keeper_ll, "field 'warehouseKeeperLl'");
        target.warehouseKeeperLl = (LinearLayout) finder.castView(view, R.id.warehouse_keeper_ll, "field 'warehouseKeeperLl'");
        view = finder.findRequiredView(source, R.id.warehouse_time_tv, "field 'warehouseTimeTv'");
        target.warehouseTimeTv = (CustomFontTextView) finder.castView(view, R.id.warehouse_time_tv, "field 'warehouseTimeTv'");
        view = finder.findRequiredView(source, R.id.warehouse_time_ll, "field 'warehouseTimeLl'");
        target.warehouseTimeLl = (LinearLayout) finder.castView(view, R.id.warehouse_time_ll, "field 'warehouseTimeLl'");
        view = finder.findRequiredView(source, R.id.warehouse_name_tv, "field 'warehouseNameTv'");
        target.warehouseNameTv = (CustomFontTextView) finder.castView(view, R.id.warehouse_name_tv, "field 'warehouseNameTv'");
        view = finder.findRequiredView(source, R.id.warehouse_name_ll, "field 'warehouseNameLl'");
        target.warehouseNameLl = (LinearLayout) finder.castView(view, R.id.warehouse_name_ll, "field 'warehouseNameLl'");
        view = finder.findRequiredView(source, R.id.pay_status_tv, "field 'payStatusTv'");
        target.payStatusTv = (CustomFontTextView) finder.castView(view, R.id.pay_status_tv, "field 'payStatusTv'");
        view = finder.findRequiredView(source, R.id.pay_status_ll, "field 'payStatusLl'");
        target.payStatusLl = (LinearLayout) finder.castView(view, R.id.pay_status_ll, "field 'payStatusLl'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = (EditText) finder.castView(view, R.id.et_remark, "field 'etRemark'");
        // Only the two RecyclerViews are bound here; their layout managers and adapters are set up
        // by the activity.
        view = finder.findRequiredView(source, R.id.rc_pic, "field 'rcPic'");
        target.rcPic = (RecyclerView) finder.castView(view, R.id.rc_pic, "field 'rcPic'");
        view = finder.findRequiredView(source, R.id.rc_pdt_info, "field 'rcPdtInfo'");
        target.rcPdtInfo = (RecyclerView) finder.castView(view, R.id.rc_pdt_info, "field 'rcPdtInfo'");
        view = finder.findRequiredView(source, R.id.amount_all_tip, "field 'amountAllTip'");
        target.amountAllTip = (CustomFontTextView) finder.castView(view, R.id.amount_all_tip, "field 'amountAllTip'");
        view = finder.findRequiredView(source, R.id.amount_all_tv, "field 'amountAllTv'");
        target.amountAllTv = (CustomFontTextView) finder.castView(view, R.id.amount_all_tv, "field 'amountAllTv'");
        // btnSave is bound as a CustomFontTextView, not a Button; the activity attaches the save
        // click listener to it.
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
        target.btnSave = (CustomFontTextView) finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = (ConstraintLayout) finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
        view = finder.findRequiredView(source, R.id.pic_add, "field 'picAdd'");
        target.picAdd = (ImageView) finder.castView(view, R.id.pic_add, "field 'picAdd'");
    }

    /**
     * unbind only drops the references so the activity stops holding views after teardown.
     * Listeners and adapters already set on those views are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.headView = null;
        target.buyerNameTv = null;
        target.buyerNameLl = null;
        target.buyTimeTv = null;
        target.buyTimeLl = null;
        target.supplierNameTv = null;
        target.supplierNameLl = null;
        target.warehouseKeeperTv = null;
        target.warehouseKeeperLl = null;
        target.warehouseTimeTv = null;
        target.warehouseTimeLl = null;
        target.warehouseNameTv = null;
        target.warehouseNameLl = null;
        target.payStatusTv = null;
        target.payStatusLl = null;
        target.etRemark = null;
        target.rcPic = null;
        target.rcPdtInfo = null;
        target.amountAllTip = null;
        target.amountAllTv = null;
        target.btnSave = null;
        target.layoutBottom = null;
        target.picAdd = null;
    }
}
