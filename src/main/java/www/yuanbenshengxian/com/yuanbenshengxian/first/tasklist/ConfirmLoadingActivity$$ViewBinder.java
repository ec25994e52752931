/*
 * Binds the twenty-one views of the loading-confirmation screen into ConfirmLoadingActivity's
 * fields and nulls them on unbind. Every id comes from R.id. Each lookup goes through
 * findRequiredView and then castView, so a missing view or a view of the wrong type stops binding
 * with an error naming the field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class ConfirmLoadingActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.ConfirmLoadingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // These are the back icon, the product picture and the four value labels for name, client,
        // quantity and remarks. The activity's setData fills the labels and picture from the order
        // detail passed in the intent.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv'");
        target.backIv = finder.<ImageView>castView(view, R.id.back_iv, "field 'backIv'");
        view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
        target.picture = finder.<ImageView>castView(view, R.id.picture, "field 'picture'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.client, "field 'client'");
        target.client = finder.<TextView>castView(view, R.id.client, "field 'client'");
        view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
        target.quantity = finder.<TextView>castView(view, R.id.quantity, "field 'quantity'");
        view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
        target.remarks = finder.<TextView>castView(view, R.id.remarks, "field 'remarks'");
        // Cancel and confirm buttons. Confirm sends the loading request, while cancel returns
        // RESULT_OK without sending it.
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.<TextView>castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.<TextView>castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // tip1, tipClient and line1 frame the client row. The activity shows that row together
        // with client only when it is launched with fromTaskListAc "YES", and hides it otherwise.
        view = finder.findRequiredView(source, R.id.tip1, "field 'tip1'");
        target.tip1 = finder.<FrameLayout>castView(view, R.id.tip1, "field 'tip1'");
        view = finder.findRequiredView(source, R.id.tip_client, "field 'tipClient'");
        target.tipClient = finder.<TextView>castView(view, R.id.tip_client, "field 'tipClient'");
        view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line1 = finder.<FrameLayout>castView(view, R.id.line1, "field 'line1'");
        // tip2 with tipQuantity and tip3 with tipRemarks head the quantity and remarks rows, and
        // the activity never changes their visibility.
        view = finder.findRequiredView(source, R.id.tip2, "field 'tip2'");
        target.tip2 = finder.<FrameLayout>castView(view, R.id.tip2, "field 'tip2'");
        view = finder.findRequiredView(source, R.id.tip_quantity, "field 'tipQuantity'");
        target.tipQuantity = finder.<TextView>castView(view, R.id.tip_quantity, "field 'tipQuantity'");
        view = finder.findRequiredView(source, R.id.tip3, "field 'tip3'");
        target.tip3 = finder.<FrameLayout>castView(view, R.id.tip3, "field 'tip3'");
        view = finder.findRequiredView(source, R.id.tip_remarks, "field 'tipRemarks'");
        target.tipRemarks = finder.<TextView>castView(view, R.id.tip_remarks, "field 'tipRemarks'");
        view = finder.findRequiredView(source, R.id.tip4, "field 'tip4'");
        target.tip4 = finder.<FrameLayout>castView(view, R.id.tip4, "field 'tip4'");
        // This is the turnover section. Of these views the activity reveals turnoverTitle and
        // turnover, together with line4, when the detail's hasZzw is "1".
        view = finder.findRequiredView(source, R.id.tip_turnover, "field 'tipTurnover'");
        target.tipTurnover = finder.<TextView>castView(view, R.id.tip_turnover, "field 'tipTurnover'");
        view = finder.findRequiredView(source, R.id.turnover, "field 'turnover'");
        target.turnover = finder.<TextView>castView(view, R.id.turnover, "field 'turnover'");
        view = finder.findRequiredView(source, R.id.turnover_title, "field 'turnoverTitle'");
        target.turnoverTitle = finder.<LinearLayout>castView(view, R.id.turnover_title, "field 'turnoverTitle'");
        view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line4 = finder.<FrameLayout>castView(view, R.id.line4, "field 'line4'");
        view = finder.findRequiredView(source, R.id.line5, "field 'line5'");
        target.line5 = finder.<FrameLayout>castView(view, R.id.line5, "field 'line5'");
    }

    /**
     * Clears all twenty-one bound fields in the same order bind assigned them.
     */
    @Override public void unbind(T target) {
        target.backIv = null;
        target.picture = null;
        target.name = null;
        target.client = null;
        target.quantity = null;
        target.remarks = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.tip1 = null;
        target.tipClient = null;
        target.line1 = null;
        target.tip2 = null;
        target.tipQuantity = null;
        target.tip3 = null;
        target.tipRemarks = null;
        target.tip4 = null;
        target.tipTurnover = null;
        target.turnover = null;
        target.turnoverTitle = null;
        target.line4 = null;
        target.line5 = null;
    }
}
