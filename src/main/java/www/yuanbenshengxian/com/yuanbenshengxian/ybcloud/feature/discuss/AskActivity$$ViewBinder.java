/*
 * Binds the view fields of AskActivity to views in its layout through ButterKnife, and releases
 * them again. bind finds each id with findRequiredView, which throws with the given field
 * description when the id is missing. It then uses castView to assign the view to the field with
 * the field's declared type. unbind sets the same eleven fields back to null so the activity no
 * longer holds its views. bind must run before AskActivity reads any of these fields, and both
 * methods must cover the same set of fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class AskActivity$$ViewBinder<T extends AskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each pair of lines below resolves one id and
    // assigns exactly one field.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView returns the field's type, so a layout view of an incompatible type fails here at
    // binding time rather than at first use.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    target.layoutCommonTitleBar = finder.castView(view, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.ed_title, "field 'edTitle'");
    target.edTitle = finder.castView(view, R.id.ed_title, "field 'edTitle'");
    view = finder.findRequiredView(source, R.id.tv_tips_title, "field 'tvTipsTitle'");
    target.tvTipsTitle = finder.castView(view, R.id.tv_tips_title, "field 'tvTipsTitle'");
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tvTipsContent'");
    target.tvTipsContent = finder.castView(view, R.id.tv_tips_content, "field 'tvTipsContent'");
    view = finder.findRequiredView(source, R.id.layout_tips, "field 'layoutTips'");
    target.layoutTips = finder.castView(view, R.id.layout_tips, "field 'layoutTips'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be collected once the activity is gone; a field
    // added to bind needs a matching line here.
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.layoutCommonTitleBar = null;
    target.edTitle = null;
    target.tvTipsTitle = null;
    target.tvTipsContent = null;
    target.layoutTips = null;
    target.etContent = null;
    target.recyclerView = null;
    target.btnClose = null;
  }
}
