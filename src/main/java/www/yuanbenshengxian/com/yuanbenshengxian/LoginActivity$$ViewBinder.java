/*
 * Connects the login layout's views to LoginActivity's fields, and clears them again. bind looks
 * up each view by its resource id in source through finder, casts it to the field's type and
 * assigns it. unbind sets the same seven fields back to null. LoginActivity.loadLayout calls
 * ButterKnife.bind right after setContentView, so the views exist by the time bind searches for
 * them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the view is
   * not of the field's type. The quoted field description is the text that the error message
   * names. Each pair of lines is independent of the others, so the order of the pairs carries no
   * meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_login_iv_logo, "field 'activityLoginIvLogo'");
    target.activityLoginIvLogo = finder.castView(view, R.id.activity_login_iv_logo, "field 'activityLoginIvLogo'");
    view = finder.findRequiredView(source, R.id.activity_login_et_username, "field 'activityLoginEtUsername'");
    target.activityLoginEtUsername = finder.castView(view, R.id.activity_login_et_username, "field 'activityLoginEtUsername'");
    view = finder.findRequiredView(source, R.id.activity_login_et_password, "field 'activityLoginEtPassword'");
    target.activityLoginEtPassword = finder.castView(view, R.id.activity_login_et_password, "field 'activityLoginEtPassword'");
    view = finder.findRequiredView(source, R.id.activity_login_btn_login, "field 'activityLoginBtnLogin'");
    target.activityLoginBtnLogin = finder.castView(view, R.id.activity_login_btn_login, "field 'activityLoginBtnLogin'");
    view = finder.findRequiredView(source, R.id.activity_login_iv_seepass, "field 'activityLoginIvSeepass'");
    target.activityLoginIvSeepass = finder.castView(view, R.id.activity_login_iv_seepass, "field 'activityLoginIvSeepass'");
    view = finder.findRequiredView(source, R.id.activity_login_background, "field 'activity_login_background'");
    target.activity_login_background = finder.castView(view, R.id.activity_login_background, "field 'activity_login_background'");
    view = finder.findRequiredView(source, R.id.activity_login_btn_learn_us, "field 'activityLoginBtnLearnUs'");
    target.activityLoginBtnLearnUs = finder.castView(view, R.id.activity_login_btn_learn_us, "field 'activityLoginBtnLearnUs'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds the views; any use of
   * them after unbinding meets null.
   */
  @Override public void unbind(T target) {
    target.activityLoginIvLogo = null;
    target.activityLoginEtUsername = null;
    target.activityLoginEtPassword = null;
    target.activityLoginBtnLogin = null;
    target.activityLoginIvSeepass = null;
    target.activity_login_background = null;
    target.activityLoginBtnLearnUs = null;
  }
}
