/*
 * Binds LoanActivity's back button, two title texts, both action buttons, the counter and the
 * description from the source, and routes clicks on both action buttons to the target's
 * onViewClicked. unbind nulls every field that bind set, but it leaves the click listeners
 * attached to the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class LoanActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance.LoanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView fails
    // if the view is not the field's type.
    target.back = finder.castView(finder.findRequiredView(source, 2131296651, "field 'back'"), 2131296651, "field 'back'");
    target.tvLargeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'"), R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvSmallTitle = finder.castView(finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'"), R.id.tv_small_title, "field 'tvSmallTitle'");
    // Kept in a local because it is used twice: it is cast into the field and it is given a click
    // listener.
    view = finder.findRequiredView(source, R.id.btn_my_loan, "field 'btnMyLoan' and method 'onViewClicked'");
    target.btnMyLoan = finder.castView(view, R.id.btn_my_loan, "field 'btnMyLoan'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.countView = finder.castView(finder.findRequiredView(source, R.id.count_view, "field 'countView'"), R.id.count_view, "field 'countView'");
    target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.btn_loan, "field 'btnLoan' and method 'onViewClicked'");
    target.btnLoan = finder.castView(view, R.id.btn_loan, "field 'btnLoan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.btnMyLoan = null;
    target.countView = null;
    target.tvDescription = null;
    target.btnLoan = null;
  }
}
