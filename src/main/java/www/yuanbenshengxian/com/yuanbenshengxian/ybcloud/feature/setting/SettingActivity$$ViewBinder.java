/*
 * Connects SettingActivity's layout views to its fields and routes their clicks to its handlers.
 * bind looks up each view by id in the source, casts it to the field's declared type and stores it
 * on the target. Seven clickable rows also get a debouncing listener that forwards the clicked
 * View to onViewClicked(View). unbind clears the same fifteen fields but leaves those listeners
 * attached to the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted description
    // names the field in that message. Every lookup here uses the required form, so the layout
    // must contain each listed id.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    // castView checks the found view against the field's type. A layout change that swaps the
    // widget class therefore fails here at bind time instead of at a later use.
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.btn_head, "field 'btnHead' and method 'onViewClicked'");
    target.btnHead = finder.castView(view, R.id.btn_head, "field 'btnHead'");
    // The listener captures the final target, so clicks keep reaching the activity even after
    // unbind has nulled its fields. DebouncingOnClickListener suppresses a repeated click that
    // arrives before the main thread has processed the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'onViewClicked'");
    target.btnNickname = finder.castView(view, R.id.btn_nickname, "field 'btnNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_password, "field 'btnPassword' and method 'onViewClicked'");
    target.btnPassword = finder.castView(view, R.id.btn_password, "field 'btnPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.btn_clear_cache, "field 'btnClearCache' and method 'onViewClicked'");
    target.btnClearCache = finder.castView(view, R.id.btn_clear_cache, "field 'btnClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.btn_about_yb_cloud, "field 'btnAboutYbCloud' and method 'onViewClicked'");
    target.btnAboutYbCloud = finder.castView(view, R.id.btn_about_yb_cloud, "field 'btnAboutYbCloud'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch_easy, "field 'tvSwitchEasy'");
    target.tvSwitchEasy = finder.castView(view, R.id.tv_switch_easy, "field 'tvSwitchEasy'");
    // This row is bound to two handlers. The View overload runs first and does the mode switch,
    // then the no-argument overload is called.
    view = finder.findRequiredView(source, R.id.btn_switch_easy, "field 'btnSwitchEasy', method 'onViewClicked', and method 'onViewClicked'");
    target.btnSwitchEasy = finder.castView(view, R.id.btn_switch_easy, "field 'btnSwitchEasy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released along with the layout. After this, any handler
    // code that reads these fields sees null.
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.imgHead = null;
    target.btnHead = null;
    target.tvNickname = null;
    target.btnNickname = null;
    target.btnPassword = null;
    target.tvCache = null;
    target.btnClearCache = null;
    target.tvVersion = null;
    target.btnAboutYbCloud = null;
    target.btnExit = null;
    target.tvSwitchEasy = null;
    target.btnSwitchEasy = null;
  }
}
