/*
 * Binds the views of the IndexFragment4 layout to the fragment's package-private fields and sends
 * their clicks to its single onViewClicked method. bind walks a fixed list of ids: for each one it
 * asks the Finder for a required view, casts it to the field's type and stores it on the target.
 * For clickable ids it also attaches a DebouncingOnClickListener that forwards the clicked View.
 * unbind nulls the same fields, so the fragment must not use them between unbind and the next
 * bind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The bound T extends IndexFragment4 lets a subclass of the fragment reuse this binder, because
 * every field it writes is declared on IndexFragment4 itself.
 */
public class IndexFragment4$$ViewBinder<T extends IndexFragment4> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused by every lookup that also needs a listener, because the listener
    // must be set on the found View after the cast has stored it.
    View view;
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    // castView checks the View against the field's declared type and fails, quoting the
    // description, if the layout uses an incompatible widget. Changing a field's type here means
    // changing the layout too.
    target.btnRegister = (TextView) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, and that flag is shared by all such listeners. So a fast double tap on any
    // two of these buttons yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked View. onViewClicked switches on its id, which is why every listener in
        // this method can forward to the same target method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onViewClicked'");
    target.btnMsg = (ImageView) finder.castView(view, R.id.btn_msg, "field 'btnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only for display take no listener, so they are found and cast in one expression
    // without the shared local.
    target.layoutTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = (ImageView) finder.castView(view, R.id.btn_phone, "field 'btnPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = (ImageView) finder.castView(view, R.id.btn_qq, "field 'btnQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = (ImageView) finder.castView(view, R.id.btn_wechat, "field 'btnWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
    target.btnWeibo = (ImageView) finder.castView(view, R.id.btn_weibo, "field 'btnWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup and the next use a literal integer id instead of an R constant. The required
    // lookup, the cast and the failure on a missing view behave exactly as for the other fields.
    target.layoutTop = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, 2131297964, "field 'layoutTop'"), 2131297964, "field 'layoutTop'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, 2131299461, "field 'viewPager'"), 2131299461, "field 'viewPager'");
    target.layoutLogin = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin'"), R.id.layout_login, "field 'layoutLogin'");
    target.imgUser = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img_user, "field 'imgUser'"), R.id.img_user, "field 'imgUser'");
    target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.imgZuanshi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_zuanshi, "field 'imgZuanshi'"), R.id.img_zuanshi, "field 'imgZuanshi'");
    target.imgHuangguan = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_huangguan, "field 'imgHuangguan'"), R.id.img_huangguan, "field 'imgHuangguan'");
    target.tvScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.layoutAlreadyLogin = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_already_login, "field 'layoutAlreadyLogin'"), R.id.layout_already_login, "field 'layoutAlreadyLogin'");
    view = finder.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onViewClicked'");
    target.btnCollection = (TextView) finder.castView(view, R.id.btn_collection, "field 'btnCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = (TextView) finder.castView(view, R.id.btn_comment, "field 'btnComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = (TextView) finder.castView(view, R.id.btn_like, "field 'btnLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = (TextView) finder.castView(view, R.id.btn_history, "field 'btnHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMine is shown or hidden together with layoutAlreadyLogin by the fragment's login-state
    // switch, so it only needs a field and no listener.
    target.tvMine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine'"), R.id.tv_mine, "field 'tvMine'");
    view = finder.findRequiredView(source, R.id.btn_already_buy, "field 'btnAlreadyBuy' and method 'onViewClicked'");
    // A RelativeLayout can take a click listener like any View. The cast only decides the field's
    // type, so these row containers act as buttons.
    target.btnAlreadyBuy = (RelativeLayout) finder.castView(view, R.id.btn_already_buy, "field 'btnAlreadyBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_question_answer, "field 'btnQuestionAnswer' and method 'onViewClicked'");
    target.btnQuestionAnswer = (RelativeLayout) finder.castView(view, R.id.btn_question_answer, "field 'btnQuestionAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = (RelativeLayout) finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSetting1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_setting1, "field 'layoutSetting1'"), R.id.layout_setting1, "field 'layoutSetting1'");
    view = finder.findRequiredView(source, R.id.btn_bank_card, "field 'btnBankCard' and method 'onViewClicked'");
    target.btnBankCard = (LinearLayout) finder.castView(view, R.id.btn_bank_card, "field 'btnBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_person, "field 'btnPerson' and method 'onViewClicked'");
    target.btnPerson = (LinearLayout) finder.castView(view, R.id.btn_person, "field 'btnPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_company, "field 'btnCompany' and method 'onViewClicked'");
    target.btnCompany = (LinearLayout) finder.castView(view, R.id.btn_company, "field 'btnCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redPoint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.red_point, "field 'redPoint'"), R.id.red_point, "field 'redPoint'");
    // btn_theme is bound only for its click: the description names just the method, it has no
    // field, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_theme, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnRegister = null;
    target.btnMsg = null;
    target.layoutTitle = null;
    target.btnPhone = null;
    target.btnQq = null;
    target.btnWechat = null;
    target.btnWeibo = null;
    target.layoutTop = null;
    target.viewPager = null;
    target.layoutLogin = null;
    target.imgUser = null;
    target.tvUserName = null;
    target.imgZuanshi = null;
    target.imgHuangguan = null;
    target.tvScore = null;
    target.layoutAlreadyLogin = null;
    target.btnCollection = null;
    target.btnComment = null;
    target.btnLike = null;
    target.btnHistory = null;
    target.tvMine = null;
    target.btnAlreadyBuy = null;
    target.btnQuestionAnswer = null;
    target.btnSetting = null;
    target.layoutSetting1 = null;
    target.btnBankCard = null;
    target.btnPerson = null;
    target.btnCompany = null;
    target.redPoint = null;
  }
}
