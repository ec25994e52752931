/*
 * Wires the views of the address edit screen into an EditAddressAc. bind looks up each of twelve
 * view ids in source, casts the view to the field's declared type and stores it straight into the
 * target's package-visible field. unbind sets those same twelve fields back to null. The
 * description string passed with each id appears in the error raised when a view is absent or has
 * the wrong type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class EditAddressAc$$ViewBinder<T extends EditAddressAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids fails the
   * whole bind instead of leaving a null field. The single local view is reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title bar views come first. Each cast must match the view class used in the layout, because
    // castView rejects a view of another type.
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // Form fields follow. name, phone and detailAddress take typed text, area is a plain TextView
    // filled from the region chooser, and defaultAddress is a Switch read as checked or not.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (EditText) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = (TextView) finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.detail_address, "field 'detailAddress'");
    target.detailAddress = (EditText) finder.castView(view, R.id.detail_address, "field 'detailAddress'");
    view = finder.findRequiredView(source, R.id.default_address, "field 'defaultAddress'");
    target.defaultAddress = (Switch) finder.castView(view, R.id.default_address, "field 'defaultAddress'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = (TextView) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.map_logo, "field 'mapLogo'");
    target.mapLogo = (ImageView) finder.castView(view, R.id.map_logo, "field 'mapLogo'");
  }

  /**
   * Clears exactly the fields set in bind so the target stops holding the views. A field added to
   * bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.name = null;
    target.phone = null;
    target.area = null;
    target.detailAddress = null;
    target.defaultAddress = null;
    target.btnSave = null;
    target.mapLogo = null;
  }
}
