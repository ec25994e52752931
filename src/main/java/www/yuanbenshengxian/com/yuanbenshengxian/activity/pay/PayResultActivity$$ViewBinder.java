/*
 * Makes a click on the play view call PayResultActivity.onViewClicked. It binds no fields, so
 * unbind has nothing to clear.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PayResultActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.play, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
