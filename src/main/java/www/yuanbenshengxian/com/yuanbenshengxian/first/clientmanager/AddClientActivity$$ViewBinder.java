/*
 * Connects the add-client screen's views to the activity's package-visible fields and wires up
 * their clicks, then clears those fields again on unbind. bind looks up each id in source through
 * the Finder and casts the view to the field's type. The quoted description names the field, and
 * sometimes the method, for the error raised when a view is missing or of the wrong type. Six
 * views forward their taps to the target's single onViewClicked, which branches on the view id:
 * the back icon, the client type row, the belong-address row, the save button, the client property
 * row and the seller row. unbind must list the same fields that bind sets, so the activity keeps
 * no view reference once the layout is gone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The bound type is any AddClientActivity or subclass, so a subclass with the same layout can
 * reuse this binder. The field names must match the activity's fields exactly, because they are
 * assigned directly.
 */
public class AddClientActivity$$ViewBinder<T extends AddClientActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids, with finder knowing how to search it. Every lookup
   * here is required, so a layout missing any of these ids fails during binding rather than later
   * with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view only has to be in hand long
    // enough to cast it and, for clickable ones, to attach a listener.
    View view;
    // findRequiredView raises an error quoting the description string when the id is absent.
    // castView does the same when the view is not the declared type.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    // The description names both the field and onViewClicked because this view is stored and also
    // made a click target. The same pattern marks the other five clickable views below.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    // DebouncingOnClickListener suppresses a second tap that arrives in quick succession, so a
    // double tap on back or save does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id. Every click
        // listener in this binder calls that same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.et_login_name, "field 'etLoginName'");
    target.etLoginName = (EditText) finder.castView(view, R.id.et_login_name, "field 'etLoginName'");
    view = finder.findRequiredView(source, R.id.et_main_tel, "field 'etMainTel'");
    target.etMainTel = (EditText) finder.castView(view, R.id.et_main_tel, "field 'etMainTel'");
    view = finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'");
    target.etClientName = (EditText) finder.castView(view, R.id.et_client_name, "field 'etClientName'");
    view = finder.findRequiredView(source, R.id.et_client_short_name, "field 'etClientShortName'");
    target.etClientShortName = (EditText) finder.castView(view, R.id.et_client_short_name, "field 'etClientShortName'");
    view = finder.findRequiredView(source, R.id.et_legal_person, "field 'etLegalPerson'");
    target.etLegalPerson = (EditText) finder.castView(view, R.id.et_legal_person, "field 'etLegalPerson'");
    view = finder.findRequiredView(source, R.id.et_client_code, "field 'etClientCode'");
    target.etClientCode = (EditText) finder.castView(view, R.id.et_client_code, "field 'etClientCode'");
    view = finder.findRequiredView(source, R.id.tv_client_type, "field 'tvClientType'");
    target.tvClientType = (TextView) finder.castView(view, R.id.tv_client_type, "field 'tvClientType'");
    // The whole row is the click target rather than tvClientType inside it, so a tap anywhere on
    // the row opens the type picker.
    view = finder.findRequiredView(source, R.id.layout_client_type, "field 'layoutClientType' and method 'onViewClicked'");
    target.layoutClientType = (LinearLayout) finder.castView(view, R.id.layout_client_type, "field 'layoutClientType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_manage, "field 'etAddressManage'");
    target.etAddressManage = (EditText) finder.castView(view, R.id.et_address_manage, "field 'etAddressManage'");
    view = finder.findRequiredView(source, R.id.et_client_period, "field 'etClientPeriod'");
    target.etClientPeriod = (EditText) finder.castView(view, R.id.et_client_period, "field 'etClientPeriod'");
    view = finder.findRequiredView(source, R.id.et_receive_person, "field 'etReceivePerson'");
    target.etReceivePerson = (EditText) finder.castView(view, R.id.et_receive_person, "field 'etReceivePerson'");
    view = finder.findRequiredView(source, R.id.et_receive_tel, "field 'etReceiveTel'");
    target.etReceiveTel = (EditText) finder.castView(view, R.id.et_receive_tel, "field 'etReceiveTel'");
    view = finder.findRequiredView(source, R.id.tv_belong_address, "field 'tvBelongAddress'");
    target.tvBelongAddress = (TextView) finder.castView(view, R.id.tv_belong_address, "field 'tvBelongAddress'");
    view = finder.findRequiredView(source, R.id.layout_belong_address, "field 'layoutBelongAddress' and method 'onViewClicked'");
    target.layoutBelongAddress = (LinearLayout) finder.castView(view, R.id.layout_belong_address, "field 'layoutBelongAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_receive_detail_address, "field 'etReceiveDetailAddress'");
    target.etReceiveDetailAddress = (EditText) finder.castView(view, R.id.et_receive_detail_address, "field 'etReceiveDetailAddress'");
    view = finder.findRequiredView(source, R.id.layout_receive_info, "field 'layoutReceiveInfo'");
    target.layoutReceiveInfo = (LinearLayout) finder.castView(view, R.id.layout_receive_info, "field 'layoutReceiveInfo'");
    // btnSave is declared as a TextView, so the layout view only has to be a TextView or subclass
    // for the cast to succeed.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = (TextView) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = (RelativeLayout) finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
    // This is the TwinklingRefreshLayout wrapping the form; the activity configures it once in
    // initViews.
    view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
    target.tklLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.tv_client_property, "field 'tvClientProperty'");
    target.tvClientProperty = (TextView) finder.castView(view, R.id.tv_client_property, "field 'tvClientProperty'");
    view = finder.findRequiredView(source, R.id.layout_client_property, "field 'layoutClientProperty' and method 'onViewClicked'");
    target.layoutClientProperty = (LinearLayout) finder.castView(view, R.id.layout_client_property, "field 'layoutClientProperty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seller, "field 'tvSeller'");
    target.tvSeller = (TextView) finder.castView(view, R.id.tv_seller, "field 'tvSeller'");
    view = finder.findRequiredView(source, R.id.layout_seller, "field 'layoutSeller' and method 'onViewClicked'");
    target.layoutSeller = (LinearLayout) finder.castView(view, R.id.layout_seller, "field 'layoutSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field bind assigned back to null, so the activity drops its references to the
   * views. Click listeners stay on the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.etLoginName = null;
    target.etMainTel = null;
    target.etClientName = null;
    target.etClientShortName = null;
    target.etLegalPerson = null;
    target.etClientCode = null;
    target.tvClientType = null;
    target.layoutClientType = null;
    target.etAddressManage = null;
    target.etClientPeriod = null;
    target.etReceivePerson = null;
    target.etReceiveTel = null;
    target.tvBelongAddress = null;
    target.layoutBelongAddress = null;
    target.etReceiveDetailAddress = null;
    target.layoutReceiveInfo = null;
    target.btnSave = null;
    target.bottomBar = null;
    target.tklLayout = null;
    target.titleBarCommonRlOperate3 = null;
    target.tvClientProperty = null;
    target.layoutClientProperty = null;
    target.tvSeller = null;
    target.layoutSeller = null;
  }
}
