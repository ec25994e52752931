/*
 * Binds the merge-order screen's views into the activity's fields and sends clicks from three
 * views to the activity's one onViewClicked handler, which switches on the view id. Each view is
 * looked up with findRequiredView, so a layout missing any of them fails during bind. unbind
 * clears the three stored fields again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MergeOrderDetailActivity$$ViewBinder<T extends MergeOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    // The debouncing listener holds back a rapid repeat click before it reaches onViewClicked, so
    // a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_check_all, "field 'btnCheckAll' and method 'onViewClicked'");
    target.btnCheckAll = finder.castView(view, R.id.btn_check_all, "field 'btnCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The merge button is looked up only to attach its click listener; no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_merge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.recyclerView = null;
    target.btnCheckAll = null;
  }
}
