/*
 * Binds the activity's fifteen view fields for Butter Knife: bind looks up each view by its
 * resource id in the given source and casts it to the field's declared type, and unbind sets every
 * one of those fields back to null. The activity's own code reads these fields, so they must be
 * bound before any of its setup code touches a view.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter lets this binder fill the same fields on the activity or on any subclass of
 * it, because it assigns the package-visible fields directly.
 */
public class NoPlanHisChakanActivity$$ViewBinder<T extends NoPlanHisChakanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id and the field must stay paired: the id is an image-operation view, and castView
        // turns it into the field's declared ImageView type.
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
        // The payment text, switch and row are bound like the rest; the activity sets the switch
        // from server data and makes it non-clickable.
        view = finder.findRequiredView(source, R.id.pay_tv, "field 'payTv'");
        target.payTv = finder.castView(view, R.id.pay_tv, "field 'payTv'");
        view = finder.findRequiredView(source, R.id.pay_switch, "field 'paySwitch'");
        target.paySwitch = finder.castView(view, R.id.pay_switch, "field 'paySwitch'");
        view = finder.findRequiredView(source, R.id.activity_dianpu_caimai_ll_pay, "field 'activityDianpuCaimaiLlPay'");
        target.activityDianpuCaimaiLlPay = finder.castView(view, R.id.activity_dianpu_caimai_ll_pay, "field 'activityDianpuCaimaiLlPay'");
    }

    /**
     * Clears the same fifteen fields that bind sets, so the activity holds no view references
     * afterwards; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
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
