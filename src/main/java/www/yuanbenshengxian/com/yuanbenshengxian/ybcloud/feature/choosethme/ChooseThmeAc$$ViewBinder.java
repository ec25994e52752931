/*
 * Binds five views of the theme-choosing layout onto ChooseThmeAc: the jump and title texts, the
 * theme RecyclerView, the person-count text and the confirm button. Each id is looked up with
 * findRequiredView, so a missing id fails at bind time rather than later. unbind nulls the same
 * fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class ChooseThmeAc$$ViewBinder<T extends ChooseThmeAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.jump, "field 'jump'");
        target.jump = finder.castView(view, R.id.jump, "field 'jump'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.person_num, "field 'personNum'");
        target.personNum = finder.castView(view, R.id.person_num, "field 'personNum'");
        view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
        // sure is bound as a plain view here; ChooseThmeAc later toggles its clickability and
        // background.
        target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    }

    @Override
    public void unbind(T target) {
        target.jump = null;
        target.title = null;
        target.recyclerView = null;
        target.personNum = null;
        target.sure = null;
    }
}
