/*
 * Binds and releases the views of OrderPiCiModifyActivity for ButterKnife. bind looks up each view
 * in the source by its R.id, casts it to the field's type and stores it in the matching
 * package-private field of the target. unbind sets those same 19 fields back to null. Every lookup
 * is required, so a layout that lacks any of these ids fails the bind, and the quoted field
 * description is used in the error message.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Typed on T so subclasses of the activity can be bound too; the fields it writes must stay
 * non-private and in this package for these assignments to compile.
 */
public class OrderPiCiModifyActivity$$ViewBinder<T extends OrderPiCiModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused: each id is first found as a plain View and then cast in a
    // second call, so a wrong view type is reported against the same id and field name.
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.require_weight_tv, "field 'requireWeightTv'");
    target.requireWeightTv = finder.castView(view, R.id.require_weight_tv, "field 'requireWeightTv'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.offset_weight_tv, "field 'offsetWeightTv'");
    target.offsetWeightTv = finder.castView(view, R.id.offset_weight_tv, "field 'offsetWeightTv'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.sure_weight_tv, "field 'sureWeightTv'");
    target.sureWeightTv = finder.castView(view, R.id.sure_weight_tv, "field 'sureWeightTv'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    view = finder.findRequiredView(source, R.id.warehouse_tv, "field 'warehouseTv'");
    target.warehouseTv = finder.castView(view, R.id.warehouse_tv, "field 'warehouseTv'");
    view = finder.findRequiredView(source, R.id.warehouse_layout, "field 'warehouseLayout'");
    target.warehouseLayout = finder.castView(view, R.id.warehouse_layout, "field 'warehouseLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.layout_order, "field 'layoutOrder'");
    target.layoutOrder = finder.castView(view, R.id.layout_order, "field 'layoutOrder'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
    target.noDataIv = finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");
    // The empty page is bound last; the activity shows it in place of recyclerView when a batch
    // list response has no rows.
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds the views
   * after unbinding; any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.nameTv = null;
    target.requireWeightTv = null;
    target.layout1 = null;
    target.offsetWeightTv = null;
    target.layout2 = null;
    target.sureWeightTv = null;
    target.layout3 = null;
    target.warehouseTv = null;
    target.warehouseLayout = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.headView = null;
    target.btnReset = null;
    target.btnSave = null;
    target.layoutOrder = null;
    target.searchLayout = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.emptyPage = null;
  }
}
