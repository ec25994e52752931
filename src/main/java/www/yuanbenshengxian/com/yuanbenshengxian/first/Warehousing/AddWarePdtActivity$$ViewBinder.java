/*
 * Wires the add-product screen's views to the activity's fields after its layout is inflated, and
 * clears them again on unbind. bind looks up each of twenty view IDs in the source, casts each
 * view to the field's declared type and stores it on the target; unbind sets the same twenty
 * fields back to null. The activity's fields are package-private, so this class in the same
 * package can assign them directly. bind must run after setContentView so that the IDs exist in
 * the view tree.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Because it is typed on T extends AddWarePdtActivity, the same binder also fills these fields on
 * any subclass of the activity.
 */
public class AddWarePdtActivity$$ViewBinder<T extends AddWarePdtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPic'");
    target.goodsPic = finder.castView(view, R.id.goods_pic, "field 'goodsPic'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tips_reviewed, "field 'tipsReviewed'");
    target.tipsReviewed = finder.castView(view, R.id.tips_reviewed, "field 'tipsReviewed'");
    view = finder.findRequiredView(source, R.id.net_weight_tips, "field 'netWeightTips'");
    target.netWeightTips = finder.castView(view, R.id.net_weight_tips, "field 'netWeightTips'");
    view = finder.findRequiredView(source, R.id.net_weight, "field 'netWeight'");
    target.netWeight = finder.castView(view, R.id.net_weight, "field 'netWeight'");
    view = finder.findRequiredView(source, R.id.net_weight_unit, "field 'netWeightUnit'");
    target.netWeightUnit = finder.castView(view, R.id.net_weight_unit, "field 'netWeightUnit'");
    view = finder.findRequiredView(source, R.id.price_tips, "field 'priceTips'");
    target.priceTips = finder.castView(view, R.id.price_tips, "field 'priceTips'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.price_unit, "field 'priceUnit'");
    target.priceUnit = finder.castView(view, R.id.price_unit, "field 'priceUnit'");
    view = finder.findRequiredView(source, R.id.amount_tips, "field 'amountTips'");
    target.amountTips = finder.castView(view, R.id.amount_tips, "field 'amountTips'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.amount_unit, "field 'amountUnit'");
    target.amountUnit = finder.castView(view, R.id.amount_unit, "field 'amountUnit'");
    view = finder.findRequiredView(source, R.id.remark_tips, "field 'remarkTips'");
    target.remarkTips = finder.castView(view, R.id.remark_tips, "field 'remarkTips'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.remark_unit, "field 'remarkUnit'");
    target.remarkUnit = finder.castView(view, R.id.remark_unit, "field 'remarkUnit'");
    // The three buttons are only stored here; the activity's setAllClick attaches their click
    // handlers later.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.goodsPic = null;
    target.goodsName = null;
    target.tipsReviewed = null;
    target.netWeightTips = null;
    target.netWeight = null;
    target.netWeightUnit = null;
    target.priceTips = null;
    target.price = null;
    target.priceUnit = null;
    target.amountTips = null;
    target.amount = null;
    target.amountUnit = null;
    target.remarkTips = null;
    target.remark = null;
    target.remarkUnit = null;
    target.btnSure = null;
    target.btnNext = null;
    target.btnSave = null;
    target.layoutBottom = null;
  }
}
