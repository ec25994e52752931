/*
 * Binds the fifteen views of HisChakanActivity's layout into its package-private fields, and later
 * releases them. bind takes a Finder and a source object. For each field it looks up the view by
 * its resource ID, then casts it to the field's declared type. unbind sets the same fifteen fields
 * back to null. The two methods must stay in step: every field assigned in bind is cleared in
 * unbind, so a field added to one needs the same change in the other.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter lets this binder serve HisChakanActivity or any subclass of it, because it
 * only touches fields declared on HisChakanActivity.
 */
public class HisChakanActivity$$ViewBinder<T extends HisChakanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the ID is not found under source, so every one of these fifteen
   * views must exist in the layout; none is treated as optional.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text passed with each lookup only names the field in the exception message.
    // castView converts the view to the field's declared type, so an ID whose view has a different
    // type fails here at bind time instead of later in the activity.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_dianpu_caimai_listview, "field 'activityDianpuCaimaiListview'");
    target.activityDianpuCaimaiListview = finder.castView(view, R.id.activity_dianpu_caimai_listview, "field 'activityDianpuCaimaiListview'");
    view = finder.findRequiredView(source, R.id.activity_dianpu_caimai_tv_gonghuoshang, "field 'activityDianpuCaimaiTvGonghuoshang'");
    target.activityDianpuCaimaiTvGonghuoshang = finder.castView(view, R.id.activity_dianpu_caimai_tv_gonghuoshang, "field 'activityDianpuCaimaiTvGonghuoshang'");
    view = finder.findRequiredView(source, R.id.activity_dianpu_caimai_ll_gonghuoshang, "field 'activityDianpuCaimaiLlGonghuoshang'");
    target.activityDianpuCaimaiLlGonghuoshang = finder.castView(view, R.id.activity_dianpu_caimai_ll_gonghuoshang, "field 'activityDianpuCaimaiLlGonghuoshang'");
    view = finder.findRequiredView(source, R.id.activity_dianpu_caimai_address, "field 'activityDianpuCaimaiAddress'");
    target.activityDianpuCaimaiAddress = finder.castView(view, R.id.activity_dianpu_caimai_address, "field 'activityDianpuCaimaiAddress'");
    view = finder.findRequiredView(source, R.id.activity_dianpu_caimai_noScrollgridview, "field 'activityDianpuCaimaiNoScrollgridview'");
    target.activityDianpuCaimaiNoScrollgridview = finder.castView(view, R.id.activity_dianpu_caimai_noScrollgridview, "field 'activityDianpuCaimaiNoScrollgridview'");
    view = finder.findRequiredView(source, R.id.activity_luru_sumbit, "field 'activityLuruSumbit'");
    target.activityLuruSumbit = finder.castView(view, R.id.activity_luru_sumbit, "field 'activityLuruSumbit'");
    view = finder.findRequiredView(source, R.id.activity_dianpu_caimai_upll, "field 'activityDianpuCaimaiUpll'");
    target.activityDianpuCaimaiUpll = finder.castView(view, R.id.activity_dianpu_caimai_upll, "field 'activityDianpuCaimaiUpll'");
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'payTv'");
    target.payTv = finder.castView(view, R.id.pay_tv, "field 'payTv'");
    view = finder.findRequiredView(source, R.id.pay_switch, "field 'paySwitch'");
    target.paySwitch = finder.castView(view, R.id.pay_switch, "field 'paySwitch'");
    view = finder.findRequiredView(source, R.id.activity_dianpu_caimai_ll_pay, "field 'activityDianpuCaimaiLlPay'");
    target.activityDianpuCaimaiLlPay = finder.castView(view, R.id.activity_dianpu_caimai_ll_pay, "field 'activityDianpuCaimaiLlPay'");
  }

  /**
   * Nulling each field drops the activity's references to its view tree. Any code that touches
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityDianpuCaimaiListview = null;
    target.activityDianpuCaimaiTvGonghuoshang = null;
    target.activityDianpuCaimaiLlGonghuoshang = null;
    target.activityDianpuCaimaiAddress = null;
    target.activityDianpuCaimaiNoScrollgridview = null;
    target.activityLuruSumbit = null;
    target.activityDianpuCaimaiUpll = null;
    target.payTv = null;
    target.paySwitch = null;
    target.activityDianpuCaimaiLlPay = null;
  }
}
