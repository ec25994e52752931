/*
 * Binds the change-password screen's views and routes two of them to the activity's click handler.
 * bind stores eight fields. It attaches debouncing listeners to the small title, which serves as
 * the save action, and to the get-code button; both listeners forward the tapped view to
 * onViewClicked. unbind nulls all eight fields. The activity relies on these fields being set
 * before its initView and setEvent run.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.back = finder.castView(finder.<ImageButton>findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.tvLargeTitle = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'"), R.id.tv_large_title, "field 'tvLargeTitle'");
    View view;
    // The small title is clickable here because the activity uses it as the save action.
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle' and method 'onViewClicked'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    // The debouncing listener ignores a second tap that lands before its shared flag is reset, so
    // one quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    // The get-code button is both a field, so its look can be changed during the countdown, and a
    // click target.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields have no listeners; they are read only when save is tapped.
    target.etCode = finder.castView(finder.<ClearEditText>findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    target.etPassword1 = finder.castView(finder.<ClearEditText>findRequiredView(source, R.id.et_password1, "field 'etPassword1'"), R.id.et_password1, "field 'etPassword1'");
    target.etPassword2 = finder.castView(finder.<ClearEditText>findRequiredView(source, R.id.et_password2, "field 'etPassword2'"), R.id.et_password2, "field 'etPassword2'");
  }

  /**
   * Listeners are not removed here, only the field references.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.tvPhone = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
  }
}
