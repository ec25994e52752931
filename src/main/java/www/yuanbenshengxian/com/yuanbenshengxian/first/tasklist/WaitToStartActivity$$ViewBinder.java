/*
 * Connects a WaitToStartActivity to its inflated layout. bind finds every view the activity uses
 * by resource id, casts it to the field's type and stores it on the activity. It also wires six of
 * those views to the activity's single onViewClicked handler. The activity calls this through
 * ButterKnife.bind after setContentView, so every id below must already be in the layout. unbind
 * reverses the field assignments.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter lets the same binder serve WaitToStartActivity and any subclass, since it
 * touches only the fields and the handler declared there.
 */
public class WaitToStartActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.WaitToStartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches; for an activity bind this is the activity itself.
   * Each lookup uses findRequiredView, so a layout without one of these ids makes bind throw, and
   * the quoted description names the missing field. No field is left null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused holder for views that need both a field and a click listener, so the listener is
    // attached to the same instance the field receives.
    View view;
    // The description names both the field and the method because a missing view would break both
    // the assignment and the click wiring.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type. A layout that puts a
    // different widget under this id fails here, and the description identifies the field.
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the activity can switch on its id; every clickable view
        // here routes to this same method.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one expression, because nothing else
    // needs the view afterwards.
    target.titleBarCommonRlOperate3 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarCommonIvOperate2 = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonRvViewGroup = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // Both RecyclerViews here, recyclerView and recyclerViewZzw, are only bound; the activity
    // builds and attaches their adapters after binding.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    // The cancel button, the photograph button and the two tab headers follow the same pattern as
    // the title-bar buttons, so all click paths meet in one method whose switch on view id picks
    // the action.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBottom = finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
    target.tvOrderCode = finder.castView(finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'"), R.id.tv_order_code, "field 'tvOrderCode'");
    target.tvPutCode = finder.castView(finder.findRequiredView(source, R.id.tv_put_code, "field 'tvPutCode'"), R.id.tv_put_code, "field 'tvPutCode'");
    target.tvBuyerName = finder.castView(finder.findRequiredView(source, R.id.tv_buyer_name, "field 'tvBuyerName'"), R.id.tv_buyer_name, "field 'tvBuyerName'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvArrTime = finder.castView(finder.findRequiredView(source, R.id.tv_arr_time, "field 'tvArrTime'"), R.id.tv_arr_time, "field 'tvArrTime'");
    target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderAmount = finder.castView(finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    target.tvOrderCustomCode = finder.castView(finder.findRequiredView(source, R.id.tv_order_customCode, "field 'tvOrderCustomCode'"), R.id.tv_order_customCode, "field 'tvOrderCustomCode'");
    target.rcPic = finder.castView(finder.findRequiredView(source, R.id.rc_pic, "field 'rcPic'"), R.id.rc_pic, "field 'rcPic'");
    view = finder.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onViewClicked'");
    target.btnPhotograph = finder.castView(view, R.id.btn_photograph, "field 'btnPhotograph'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two tab headers are clickable as well as bound, because the activity both recolours them
    // and reacts to taps on them.
    view = finder.findRequiredView(source, R.id.goodInfoTv, "field 'goodInfoTv' and method 'onViewClicked'");
    target.goodInfoTv = finder.castView(view, R.id.goodInfoTv, "field 'goodInfoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.zzwInfoTv, "field 'zzwInfoTv' and method 'onViewClicked'");
    target.zzwInfoTv = finder.castView(view, R.id.zzwInfoTv, "field 'zzwInfoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodInfoIndicator = finder.castView(finder.findRequiredView(source, R.id.goodInfoIndicator, "field 'goodInfoIndicator'"), R.id.goodInfoIndicator, "field 'goodInfoIndicator'");
    target.zzwInfoIndicator = finder.castView(finder.findRequiredView(source, R.id.zzwInfoIndicator, "field 'zzwInfoIndicator'"), R.id.zzwInfoIndicator, "field 'zzwInfoIndicator'");
    target.layoutGoodsInfo = finder.castView(finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'"), R.id.layout_goods_info, "field 'layoutGoodsInfo'");
    target.recyclerViewZzw = finder.castView(finder.findRequiredView(source, R.id.recycler_view_zzw, "field 'recyclerViewZzw'"), R.id.recycler_view_zzw, "field 'recyclerViewZzw'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so a field added to bind needs a
   * matching line here to be released.
   */
  @Override
  public void unbind(T target) {
    // Only the activity's references are dropped; the listeners set during bind stay attached to
    // the views themselves.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.recyclerView = null;
    target.btnCancel = null;
    target.layoutBottom = null;
    target.tvOrderCode = null;
    target.tvPutCode = null;
    target.tvBuyerName = null;
    target.tvAddress = null;
    target.tvArrTime = null;
    target.tvOrderCount = null;
    target.tvOrderAmount = null;
    target.tvRemark = null;
    target.tvOrderCustomCode = null;
    target.rcPic = null;
    target.btnPhotograph = null;
    target.goodInfoTv = null;
    target.zzwInfoTv = null;
    target.goodInfoIndicator = null;
    target.zzwInfoIndicator = null;
    target.layoutGoodsInfo = null;
    target.recyclerViewZzw = null;
  }
}
