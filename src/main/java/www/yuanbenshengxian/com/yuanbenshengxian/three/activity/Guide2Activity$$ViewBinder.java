/*
 * Binds Guide2Activity's four image pages, the page switcher and the indicator row by resource id,
 * and nulls them on unbind. Every lookup is required, so a missing id or a view that cannot be
 * cast to the field type fails at bind time.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class Guide2Activity$$ViewBinder<T extends Guide2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // guide1 to guide4 must be SimpleDraweeView instances, and switchLayoutID must be a
        // SwitchLayout, or castView fails.
        View view;
        view = finder.findRequiredView(source, R.id.guide1, "field 'guide1'");
        target.guide1 = finder.castView(view, R.id.guide1, "field 'guide1'");
        view = finder.findRequiredView(source, R.id.guide2, "field 'guide2'");
        target.guide2 = finder.castView(view, R.id.guide2, "field 'guide2'");
        view = finder.findRequiredView(source, R.id.guide3, "field 'guide3'");
        target.guide3 = finder.castView(view, R.id.guide3, "field 'guide3'");
        view = finder.findRequiredView(source, R.id.guide4, "field 'guide4'");
        target.guide4 = finder.castView(view, R.id.guide4, "field 'guide4'");
        view = finder.findRequiredView(source, R.id.switchLayoutID, "field 'switchLayoutID'");
        target.switchLayoutID = finder.castView(view, R.id.switchLayoutID, "field 'switchLayoutID'");
        view = finder.findRequiredView(source, R.id.linerLayoutID, "field 'linerLayoutID'");
        target.linerLayoutID = finder.castView(view, R.id.linerLayoutID, "field 'linerLayoutID'");
    }

    @Override
    public void unbind(T target) {
        target.guide1 = null;
        target.guide2 = null;
        target.guide3 = null;
        target.guide4 = null;
        target.switchLayoutID = null;
        target.linerLayoutID = null;
    }
}
