/*
 * Binds the eight views of AddTurnOverDetailActivity from its layout into the activity's
 * package-private fields, and sets them back to null on unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Bound to AddTurnOverDetailActivity and its subclasses, whose view fields it assigns directly, so
 * those fields cannot be private.
 */
public class AddTurnOverDetailActivity$$ViewBinder<T extends AddTurnOverDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is required: findRequiredView fails, naming the quoted field, if the layout
        // lacks it, and castView checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        view = finder.findRequiredView(source, R.id.turnover_name, "field 'turnoverName'");
        target.turnoverName = finder.castView(view, R.id.turnover_name, "field 'turnoverName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // turnover_num is the quantity input that the confirm handler later reads and checks.
        view = finder.findRequiredView(source, R.id.turnover_num, "field 'turnoverNum'");
        target.turnoverNum = finder.castView(view, R.id.turnover_num, "field 'turnoverNum'");
        view = finder.findRequiredView(source, R.id.turnover_unit, "field 'turnoverUnit'");
        target.turnoverUnit = finder.castView(view, R.id.turnover_unit, "field 'turnoverUnit'");
        // Cancel and confirm are bound here, and the activity attaches their click handlers in
        // setAllClick.
        view = finder.findRequiredView(source, R.id.pl_cancel, "field 'plCancel'");
        target.plCancel = finder.castView(view, R.id.pl_cancel, "field 'plCancel'");
        view = finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'");
        target.plSure = finder.castView(view, R.id.pl_sure, "field 'plSure'");
        view = finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
        target.plBottom = finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field frees the activity's references to the layout's views.
        target.headView = null;
        target.turnoverName = null;
        target.tvContent = null;
        target.turnoverNum = null;
        target.turnoverUnit = null;
        target.plCancel = null;
        target.plSure = null;
        target.plBottom = null;
    }
}
