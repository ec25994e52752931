/*
 * Finds each widget of the batch-accept screen in the given source and casts it into the matching
 * field of the activity. It also gives four of them (back, the date bar, select-all and accept) a
 * debounced click listener that forwards to the activity's onViewClicked, which picks the action
 * by view id. bind must run before the activity touches any of these fields, and unbind clears all
 * nine afterwards.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class BatchAcceptActivity$$ViewBinder<T extends BatchAcceptActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once with this description when the layout lacks the id, so a
        // missing view stops binding instead of leaving a null field that breaks later.
        view = finder.findRequiredView(source, 2131296651, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, 2131296651, "field 'back'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no listener are found and cast in one expression, and the field name is
        // repeated in both descriptions so any failure names the field.
        target.titleBarCommonTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.jiantouIv = finder.castView(finder.findRequiredView(source, R.id.jiantou_iv, "field 'jiantouIv'"), R.id.jiantou_iv, "field 'jiantouIv'");
        view = finder.findRequiredView(source, R.id.title_bar_layout_date, "field 'titleBarLayoutDate' and method 'onViewClicked'");
        target.titleBarLayoutDate = finder.castView(view, R.id.title_bar_layout_date, "field 'titleBarLayoutDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = finder.castView(finder.findRequiredView(source, 2131297313, "field 'etSearch'"), 2131297313, "field 'etSearch'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.tklLayout = finder.castView(finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
        view = finder.findRequiredView(source, R.id.btn_check_all, "field 'btnCheckAll' and method 'onViewClicked'");
        target.btnCheckAll = finder.castView(view, R.id.btn_check_all, "field 'btnCheckAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_shouli, "field 'btnShouli' and method 'onViewClicked'");
        target.btnShouli = finder.castView(view, R.id.btn_shouli, "field 'btnShouli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the activity keeps no view references after unbind, while the
        // listeners set in bind stay on the views themselves.
        target.back = null;
        target.titleBarCommonTvTitle = null;
        target.jiantouIv = null;
        target.titleBarLayoutDate = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.tklLayout = null;
        target.btnCheckAll = null;
        target.btnShouli = null;
    }
}
