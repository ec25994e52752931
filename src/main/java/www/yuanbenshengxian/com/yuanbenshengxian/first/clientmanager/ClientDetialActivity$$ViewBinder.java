/*
 * Binds the client detail screen's views to the package-private fields of ClientDetialActivity and
 * clears them again. bind looks up each id in the source with findRequiredView, which fails with
 * an exception when the id is absent from the inflated layout, then castView converts the view to
 * the field's declared type and fails if the type does not match. viewHeadBg and viewBottomBg are
 * declared as plain View, so they are assigned without a cast. unbind sets to null every field
 * that bind assigned. ButterKnife.bind(this) in the activity's loadLayout runs bind, so
 * setContentView must already have inflated the layout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.OverScrollView;

public class ClientDetialActivity$$ViewBinder<T extends ClientDetialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call. The description string passed with each id only appears in the
   * exception message, so it names the field that could not be found or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No castView here, because the field type is View and any view found under this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.view_head_bg, "field 'viewHeadBg'");
    target.viewHeadBg = view;
    // The id is given as an integer literal instead of an R.id constant. The lookup and the cast
    // use the same value, and it must match the id of the back button in activity_client_detial.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.mian_info, "field 'mianInfo'");
    target.mianInfo = finder.castView(view, R.id.mian_info, "field 'mianInfo'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'clientName'");
    target.clientName = finder.castView(view, R.id.client_name, "field 'clientName'");
    view = finder.findRequiredView(source, R.id.client_simple_name, "field 'clientSimpleName'");
    target.clientSimpleName = finder.castView(view, R.id.client_simple_name, "field 'clientSimpleName'");
    view = finder.findRequiredView(source, R.id.charge_man, "field 'chargeMan'");
    target.chargeMan = finder.castView(view, R.id.charge_man, "field 'chargeMan'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.client_no, "field 'clientNo'");
    target.clientNo = finder.castView(view, R.id.client_no, "field 'clientNo'");
    view = finder.findRequiredView(source, R.id.client_type, "field 'clientType'");
    target.clientType = finder.castView(view, R.id.client_type, "field 'clientType'");
    view = finder.findRequiredView(source, R.id.client_address, "field 'clientAddress'");
    target.clientAddress = finder.castView(view, R.id.client_address, "field 'clientAddress'");
    view = finder.findRequiredView(source, R.id.client_payment_days, "field 'clientPaymentDays'");
    target.clientPaymentDays = finder.castView(view, R.id.client_payment_days, "field 'clientPaymentDays'");
    view = finder.findRequiredView(source, R.id.receive_goods_info, "field 'receiveGoodsInfo'");
    target.receiveGoodsInfo = finder.castView(view, R.id.receive_goods_info, "field 'receiveGoodsInfo'");
    view = finder.findRequiredView(source, R.id.receive_man, "field 'receiveMan'");
    target.receiveMan = finder.castView(view, R.id.receive_man, "field 'receiveMan'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
    target.receivePhone = finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
    view = finder.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'");
    target.receiveAddress = finder.castView(view, R.id.receive_address, "field 'receiveAddress'");
    view = finder.findRequiredView(source, R.id.receive_detail_address, "field 'receiveDetailAddress'");
    target.receiveDetailAddress = finder.castView(view, R.id.receive_detail_address, "field 'receiveDetailAddress'");
    // The scroll view must be the project's OverScrollView. A plain ScrollView under this id would
    // make castView fail.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
    target.viewBottomBg = view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // head and bottom must be ConstraintLayout instances in the layout, because their fields are
    // typed that way.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.client_property, "field 'clientProperty'");
    target.clientProperty = finder.castView(view, R.id.client_property, "field 'clientProperty'");
    view = finder.findRequiredView(source, R.id.seller_name, "field 'sellerName'");
    target.sellerName = finder.castView(view, R.id.seller_name, "field 'sellerName'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
  }

  /**
   * Must name each field that bind assigned. A field left out would keep its view reachable from
   * the activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewHeadBg = null;
    target.back = null;
    target.titleBarCommonTvTitle = null;
    target.mianInfo = null;
    target.clientName = null;
    target.clientSimpleName = null;
    target.chargeMan = null;
    target.phone = null;
    target.clientNo = null;
    target.clientType = null;
    target.clientAddress = null;
    target.clientPaymentDays = null;
    target.receiveGoodsInfo = null;
    target.receiveMan = null;
    target.receivePhone = null;
    target.receiveAddress = null;
    target.receiveDetailAddress = null;
    target.scrollView = null;
    target.viewBottomBg = null;
    target.btn = null;
    target.head = null;
    target.clientProperty = null;
    target.sellerName = null;
    target.bottom = null;
  }
}
