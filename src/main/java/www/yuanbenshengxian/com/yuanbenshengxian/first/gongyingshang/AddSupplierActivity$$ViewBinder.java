/*
 * Binds the add-supplier form's views onto an AddSupplierActivity and releases them again. bind
 * looks up each view by its resource id in the given source and assigns it to the matching field,
 * and unbind nulls those same 25 fields. The target's fields must stay non-private for this class
 * in the same package to write them. Views are only valid between the two calls, so code in the
 * activity that uses them must run after bind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type bound T lets the same binder serve the activity or any subclass, since every field it
 * touches is declared on AddSupplierActivity.
 */
public class AddSupplierActivity$$ViewBinder<T extends AddSupplierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headView = finder.castView(finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
    target.supplierType = finder.castView(finder.findRequiredView(source, R.id.supplier_type, "field 'supplierType'"), R.id.supplier_type, "field 'supplierType'");
    target.market = finder.castView(finder.findRequiredView(source, R.id.market, "field 'market'"), R.id.market, "field 'market'");
    target.supplierName = finder.castView(finder.findRequiredView(source, R.id.supplier_name, "field 'supplierName'"), R.id.supplier_name, "field 'supplierName'");
    target.supplierCode = finder.castView(finder.findRequiredView(source, R.id.supplier_code, "field 'supplierCode'"), R.id.supplier_code, "field 'supplierCode'");
    target.chargePerson = finder.castView(finder.findRequiredView(source, R.id.charge_person, "field 'chargePerson'"), R.id.charge_person, "field 'chargePerson'");
    target.iDNumber = finder.castView(finder.findRequiredView(source, R.id.iD_number, "field 'iDNumber'"), R.id.iD_number, "field 'iDNumber'");
    target.tel = finder.castView(finder.findRequiredView(source, R.id.tel, "field 'tel'"), R.id.tel, "field 'tel'");
    target.area = finder.castView(finder.findRequiredView(source, R.id.area, "field 'area'"), R.id.area, "field 'area'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    target.mapLogo = finder.castView(finder.findRequiredView(source, R.id.map_logo, "field 'mapLogo'"), R.id.map_logo, "field 'mapLogo'");
    target.businessScope = finder.castView(finder.findRequiredView(source, R.id.business_scope, "field 'businessScope'"), R.id.business_scope, "field 'businessScope'");
    target.supplyType = finder.castView(finder.findRequiredView(source, R.id.supply_type, "field 'supplyType'"), R.id.supply_type, "field 'supplyType'");
    target.appSupplyType = finder.castView(finder.findRequiredView(source, R.id.app_supply_type, "field 'appSupplyType'"), R.id.app_supply_type, "field 'appSupplyType'");
    target.businessPermitsIv = finder.castView(finder.findRequiredView(source, R.id.business_permits_iv, "field 'businessPermitsIv'"), R.id.business_permits_iv, "field 'businessPermitsIv'");
    target.permitOperationIv = finder.castView(finder.findRequiredView(source, R.id.permit_operation_iv, "field 'permitOperationIv'"), R.id.permit_operation_iv, "field 'permitOperationIv'");
    target.commit = finder.castView(finder.findRequiredView(source, R.id.commit, "field 'commit'"), R.id.commit, "field 'commit'");
    target.rcPic = finder.castView(finder.findRequiredView(source, R.id.rc_pic, "field 'rcPic'"), R.id.rc_pic, "field 'rcPic'");
    target.pdfIv = finder.castView(finder.findRequiredView(source, R.id.pdf_iv, "field 'pdfIv'"), R.id.pdf_iv, "field 'pdfIv'");
    target.businessPermitsDel = finder.castView(finder.findRequiredView(source, R.id.business_permits_del, "field 'businessPermitsDel'"), R.id.business_permits_del, "field 'businessPermitsDel'");
    target.permitOperationDel = finder.castView(finder.findRequiredView(source, R.id.permit_operation_del, "field 'permitOperationDel'"), R.id.permit_operation_del, "field 'permitOperationDel'");
    target.pdfDel = finder.castView(finder.findRequiredView(source, R.id.pdf_del, "field 'pdfDel'"), R.id.pdf_del, "field 'pdfDel'");
    target.picAdd = finder.castView(finder.findRequiredView(source, R.id.pic_add, "field 'picAdd'"), R.id.pic_add, "field 'picAdd'");
    // The two RelativeLayout rows are bound so the activity can show or hide the market and App
    // stocking rows as a whole.
    target.marketRl = finder.castView(finder.findRequiredView(source, R.id.market_rl, "field 'marketRl'"), R.id.market_rl, "field 'marketRl'");
    target.appSupplyTypeRl = finder.castView(finder.findRequiredView(source, R.id.app_supply_type_rl, "field 'appSupplyTypeRl'"), R.id.app_supply_type_rl, "field 'appSupplyTypeRl'");
  }

  /**
   * Nulling every field drops the references to the view hierarchy, so the activity must not touch
   * these views once unbind has run.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.supplierType = null;
    target.market = null;
    target.supplierName = null;
    target.supplierCode = null;
    target.chargePerson = null;
    target.iDNumber = null;
    target.tel = null;
    target.area = null;
    target.address = null;
    target.mapLogo = null;
    target.businessScope = null;
    target.supplyType = null;
    target.appSupplyType = null;
    target.businessPermitsIv = null;
    target.permitOperationIv = null;
    target.commit = null;
    target.rcPic = null;
    target.pdfIv = null;
    target.businessPermitsDel = null;
    target.permitOperationDel = null;
    target.pdfDel = null;
    target.picAdd = null;
    target.marketRl = null;
    target.appSupplyTypeRl = null;
  }
}
