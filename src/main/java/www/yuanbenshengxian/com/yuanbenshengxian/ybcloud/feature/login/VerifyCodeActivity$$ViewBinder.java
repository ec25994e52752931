/*
 * Wires the views of a VerifyCodeActivity to its fields. bind looks up each of the four views by
 * id under the given source, casts it to the field's type and stores it on the target. unbind
 * clears the same four fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.verifycodeview.VerifyCodeView;

public class VerifyCodeActivity$$ViewBinder<T extends VerifyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes bind fail right away,
    // with the quoted field name in the error, instead of leaving a null field for later code.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
    target.verifyCodeView = finder.castView(view, R.id.verify_code_view, "field 'verifyCodeView'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
  }

  @Override
  public void unbind(T target) {
    // Drops the target's references to the bound views, so any use of these fields after unbind
    // sees null.
    target.back = null;
    target.tvPhoneNumber = null;
    target.verifyCodeView = null;
    target.btnCode = null;
  }
}
