/*
 * Binds the pay screen's back icon, finish icon, title, web container and logout text into
 * PayActivity. It routes clicks on the three clickable views to the single onViewClicked method,
 * which tells them apart by view id.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PayActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so every view bound here must exist in
    // the activity's layout.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive too quickly after the previous one, so
    // rapid taps trigger at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = (ImageView) finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title and container get fields only, with no click handler.
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    view = (View) finder.findRequiredView(source, R.id.zhuXiao, "field 'zhuXiao' and method 'onViewClicked'");
    target.zhuXiao = (TextView) finder.castView(view, R.id.zhuXiao, "field 'zhuXiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivFinish = null;
    target.toolbarTitle = null;
    target.container = null;
    target.zhuXiao = null;
  }
}
