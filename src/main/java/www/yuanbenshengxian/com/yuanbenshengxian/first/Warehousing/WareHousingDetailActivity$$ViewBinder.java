/*
 * Connects each view field of WareHousingDetailActivity to its view in a layout and later detaches
 * it again. bind looks up each id in source through the Finder and casts the view to the field's
 * declared type. unbind sets the same fields back to null. Both methods cover the same twenty-one
 * fields in the same order, so a field added to or removed from one must be changed in the other
 * as well.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * T is bounded by the activity, so the fields are written directly on the target. Those fields
 * therefore cannot be private in the activity.
 */
public class WareHousingDetailActivity$$ViewBinder<T extends WareHousingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the cast on the
    // next line.
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    // castView converts the found view to the type of the target field, here a HeaderBarView. A
    // layout view of another class fails at this point with the same field description, not later
    // when the field is used.
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.warehousing_code, "field 'warehousingCode'");
    target.warehousingCode = finder.castView(view, R.id.warehousing_code, "field 'warehousingCode'");
    view = finder.findRequiredView(source, R.id.buyer_name_tv, "field 'buyerNameTv'");
    target.buyerNameTv = finder.castView(view, R.id.buyer_name_tv, "field 'buyerNameTv'");
    view = finder.findRequiredView(source, R.id.time_buy_tv, "field 'timeBuyTv'");
    target.timeBuyTv = finder.castView(view, R.id.time_buy_tv, "field 'timeBuyTv'");
    view = finder.findRequiredView(source, R.id.supplier_name_tv, "field 'supplierNameTv'");
    target.supplierNameTv = finder.castView(view, R.id.supplier_name_tv, "field 'supplierNameTv'");
    view = finder.findRequiredView(source, R.id.manager_name_tv, "field 'managerNameTv'");
    target.managerNameTv = finder.castView(view, R.id.manager_name_tv, "field 'managerNameTv'");
    view = finder.findRequiredView(source, R.id.time_ruKu_tv, "field 'timeRuKuTv'");
    target.timeRuKuTv = finder.castView(view, R.id.time_ruKu_tv, "field 'timeRuKuTv'");
    view = finder.findRequiredView(source, R.id.mark_tv, "field 'markTv'");
    target.markTv = finder.castView(view, R.id.mark_tv, "field 'markTv'");
    // picRc and dataRc must be RecyclerViews in the layout, because the activity sets layout
    // managers and adapters on them right after binding.
    view = finder.findRequiredView(source, R.id.pic_rc, "field 'picRc'");
    target.picRc = finder.castView(view, R.id.pic_rc, "field 'picRc'");
    view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
    target.layoutInfo = finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
    view = finder.findRequiredView(source, R.id.goods_info_tips, "field 'goodsInfoTips'");
    target.goodsInfoTips = finder.castView(view, R.id.goods_info_tips, "field 'goodsInfoTips'");
    view = finder.findRequiredView(source, R.id.choose_ll, "field 'chooseLl'");
    target.chooseLl = finder.castView(view, R.id.choose_ll, "field 'chooseLl'");
    view = finder.findRequiredView(source, R.id.tv_jd_done, "field 'tvJdDone'");
    target.tvJdDone = finder.castView(view, R.id.tv_jd_done, "field 'tvJdDone'");
    view = finder.findRequiredView(source, R.id.tv_jd_total, "field 'tvJdTotal'");
    target.tvJdTotal = finder.castView(view, R.id.tv_jd_total, "field 'tvJdTotal'");
    view = finder.findRequiredView(source, R.id.progress_jd, "field 'progressJd'");
    target.progressJd = finder.castView(view, R.id.progress_jd, "field 'progressJd'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.goods_info_cl, "field 'goodsInfoCl'");
    target.goodsInfoCl = finder.castView(view, R.id.goods_info_cl, "field 'goodsInfoCl'");
    view = finder.findRequiredView(source, R.id.data_rc, "field 'dataRc'");
    target.dataRc = finder.castView(view, R.id.data_rc, "field 'dataRc'");
    view = finder.findRequiredView(source, R.id.scanCode_btn, "field 'scanCodeBtn'");
    target.scanCodeBtn = finder.castView(view, R.id.scanCode_btn, "field 'scanCodeBtn'");
    view = finder.findRequiredView(source, R.id.states_wait, "field 'statesWait'");
    target.statesWait = finder.castView(view, R.id.states_wait, "field 'statesWait'");
    view = finder.findRequiredView(source, R.id.states_finish, "field 'statesFinish'");
    target.statesFinish = finder.castView(view, R.id.states_finish, "field 'statesFinish'");
  }

  /**
   * unbind drops every reference so the target no longer holds views after teardown. Any code that
   * touches these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.warehousingCode = null;
    target.buyerNameTv = null;
    target.timeBuyTv = null;
    target.supplierNameTv = null;
    target.managerNameTv = null;
    target.timeRuKuTv = null;
    target.markTv = null;
    target.picRc = null;
    target.layoutInfo = null;
    target.goodsInfoTips = null;
    target.chooseLl = null;
    target.tvJdDone = null;
    target.tvJdTotal = null;
    target.progressJd = null;
    target.llProgress = null;
    target.goodsInfoCl = null;
    target.dataRc = null;
    target.scanCodeBtn = null;
    target.statesWait = null;
    target.statesFinish = null;
  }
}
