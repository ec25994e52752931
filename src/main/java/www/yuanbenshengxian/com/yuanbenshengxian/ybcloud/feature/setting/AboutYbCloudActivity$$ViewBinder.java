/*
 * Binds the About screen's views and routes its four tappable rows to the activity. bind fills
 * five display fields and then looks up four clickable views. For each clickable view it stores
 * the field and attaches a debouncing listener that forwards the tapped view to onViewClicked.
 * unbind nulls all nine fields, but the listeners stay attached to the views. bind must therefore
 * run before the activity reads any field or receives a click.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class AboutYbCloudActivity$$ViewBinder<T extends AboutYbCloudActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.back = finder.castView(finder.<ImageButton>findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.tvLargeTitle = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'"), R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvSmallTitle = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'"), R.id.tv_small_title, "field 'tvSmallTitle'");
    target.imgLogo = finder.castView(finder.<SimpleDraweeView>findRequiredView(source, R.id.img_logo, "field 'imgLogo'"), R.id.img_logo, "field 'imgLogo'");
    target.tvVersion = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    // One local is reused for each clickable id, because the same lookup feeds both the field cast
    // and the listener.
    View view;
    // The error text names both the field and the method, because this id serves both.
    view = finder.findRequiredView(source, R.id.btn_welcome, "field 'btnWelcome' and method 'onViewClicked'");
    target.btnWelcome = finder.castView(view, R.id.btn_welcome, "field 'btnWelcome'");
    // ButterKnife's DebouncingOnClickListener drops a click that comes before its shared enabled
    // flag is reset on the main thread. A fast double tap therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two agreement rows open the same screen and differ only in the title extra the activity
    // passes.
    view = finder.findRequiredView(source, R.id.btn_agreement_service, "field 'btnAgreementService' and method 'onViewClicked'");
    target.btnAgreementService = finder.castView(view, R.id.btn_agreement_service, "field 'btnAgreementService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agreement_privacy, "field 'btnAgreementPrivacy' and method 'onViewClicked'");
    target.btnAgreementPrivacy = finder.castView(view, R.id.btn_agreement_privacy, "field 'btnAgreementPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The cleared fields no longer point at views, but the listeners still hold the target until the
   * views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.imgLogo = null;
    target.tvVersion = null;
    target.btnWelcome = null;
    target.btnUpdate = null;
    target.btnAgreementService = null;
    target.btnAgreementPrivacy = null;
  }
}
