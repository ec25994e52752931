/*
 * Connects the warehousing check screen's layout to WareHousingCheckActivity by filling its view
 * fields from resource ids, and later clears them. bind looks up each id in the source through the
 * ButterKnife finder, which raises an error quoting the given field description when a required
 * view is missing. It then casts the view to the target field's declared type. unbind sets the
 * same 23 fields back to null, so the two methods must change together whenever a view field is
 * added or removed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * T is bounded by WareHousingCheckActivity so bind and unbind can assign its view fields directly;
 * those fields must stay visible within this package for this class to compile.
 */
public class WareHousingCheckActivity$$ViewBinder<T extends WareHousingCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the ids are searched, here the activity passed to ButterKnife.bind(this); the
   * single reused local holds each found view only until it is cast and stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain each of these ids; the quoted text only
    // labels the failure and should name the field it feeds.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    // castView casts to the field's type, so a view for goodsPic that is not an ImageView fails
    // here at bind time rather than on first use.
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPic'");
    target.goodsPic = finder.castView(view, R.id.goods_pic, "field 'goodsPic'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.states_wait, "field 'statesWait'");
    target.statesWait = finder.castView(view, R.id.states_wait, "field 'statesWait'");
    view = finder.findRequiredView(source, R.id.states_finish, "field 'statesFinish'");
    target.statesFinish = finder.castView(view, R.id.states_finish, "field 'statesFinish'");
    view = finder.findRequiredView(source, R.id.buy_weight, "field 'buyWeight'");
    target.buyWeight = finder.castView(view, R.id.buy_weight, "field 'buyWeight'");
    view = finder.findRequiredView(source, R.id.buy_weight_tips, "field 'buyWeightTips'");
    target.buyWeightTips = finder.castView(view, R.id.buy_weight_tips, "field 'buyWeightTips'");
    view = finder.findRequiredView(source, R.id.gross_weight_tips, "field 'grossWeightTips'");
    target.grossWeightTips = finder.castView(view, R.id.gross_weight_tips, "field 'grossWeightTips'");
    view = finder.findRequiredView(source, R.id.gross_weight, "field 'grossWeight'");
    target.grossWeight = finder.castView(view, R.id.gross_weight, "field 'grossWeight'");
    view = finder.findRequiredView(source, R.id.gross_weight_unit, "field 'grossWeightUnit'");
    target.grossWeightUnit = finder.castView(view, R.id.gross_weight_unit, "field 'grossWeightUnit'");
    view = finder.findRequiredView(source, R.id.peel_weight_tips, "field 'peelWeightTips'");
    target.peelWeightTips = finder.castView(view, R.id.peel_weight_tips, "field 'peelWeightTips'");
    view = finder.findRequiredView(source, R.id.peel_weight, "field 'peelWeight'");
    target.peelWeight = finder.castView(view, R.id.peel_weight, "field 'peelWeight'");
    view = finder.findRequiredView(source, R.id.peel_weight_unit, "field 'peelWeightUnit'");
    target.peelWeightUnit = finder.castView(view, R.id.peel_weight_unit, "field 'peelWeightUnit'");
    view = finder.findRequiredView(source, R.id.net_weight_tips, "field 'netWeightTips'");
    target.netWeightTips = finder.castView(view, R.id.net_weight_tips, "field 'netWeightTips'");
    view = finder.findRequiredView(source, R.id.net_weight, "field 'netWeight'");
    target.netWeight = finder.castView(view, R.id.net_weight, "field 'netWeight'");
    view = finder.findRequiredView(source, R.id.net_weight_unit, "field 'netWeightUnit'");
    target.netWeightUnit = finder.castView(view, R.id.net_weight_unit, "field 'netWeightUnit'");
    view = finder.findRequiredView(source, R.id.remark_tips, "field 'remarkTips'");
    target.remarkTips = finder.castView(view, R.id.remark_tips, "field 'remarkTips'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.remark_unit, "field 'remarkUnit'");
    target.remarkUnit = finder.castView(view, R.id.remark_unit, "field 'remarkUnit'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.tips_reviewed, "field 'tipsReviewed'");
    target.tipsReviewed = finder.castView(view, R.id.tips_reviewed, "field 'tipsReviewed'");
    // The same find-then-cast pair repeats for every field; a new view field needs a pair here and
    // a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Drops the activity's references to all 23 bound views; any code that touches one of these
   * fields after this gets null and throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.goodsPic = null;
    target.goodsName = null;
    target.statesWait = null;
    target.statesFinish = null;
    target.buyWeight = null;
    target.buyWeightTips = null;
    target.grossWeightTips = null;
    target.grossWeight = null;
    target.grossWeightUnit = null;
    target.peelWeightTips = null;
    target.peelWeight = null;
    target.peelWeightUnit = null;
    target.netWeightTips = null;
    target.netWeight = null;
    target.netWeightUnit = null;
    target.remarkTips = null;
    target.remark = null;
    target.remarkUnit = null;
    target.btnSure = null;
    target.btnNext = null;
    target.tipsReviewed = null;
    target.recyclerView = null;
  }
}
