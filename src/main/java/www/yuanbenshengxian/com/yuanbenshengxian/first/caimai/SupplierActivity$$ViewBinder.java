/*
 * Binds the six views of SupplierActivity, a ListView plus the five title-bar views, by resource
 * ID. Each view is cast to the type of its field, and unbind nulls the same six fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class SupplierActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.SupplierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is looked up first, so a layout without it fails before any title-bar lookup; each
    // findRequiredView call throws with the quoted field description when its ID is absent.
    view = finder.findRequiredView(source, R.id.activity_supplier_listview, "field 'activitySupplierListview'");
    target.activitySupplierListview = (ListView) finder.castView(view, R.id.activity_supplier_listview, "field 'activitySupplierListview'");
    // These title-bar pairs match the ones in ShengchengZhangdanActivity's binder, so both layouts
    // must contain the same title-bar IDs with the same view types.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
  }

  /**
   * Mirrors bind field for field, so the ListView reference is dropped while the adapter set on it
   * is left alone.
   */
  @Override
  public void unbind(T target) {
    target.activitySupplierListview = null;
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
  }
}
