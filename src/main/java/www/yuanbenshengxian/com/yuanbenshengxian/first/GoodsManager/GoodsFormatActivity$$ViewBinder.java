/*
 * Binds the six view fields of GoodsFormatActivity to their layout views and clears them again.
 * bind looks each view up by resource id through the ButterKnife Finder, and unbind nulls the same
 * fields. ButterKnife.bind in the activity drives it, so the layout must already be set and every
 * listed id present.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class GoodsFormatActivity$$ViewBinder<T extends GoodsFormatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails here instead of
   * leaving a null field. castView then checks the view type, and the quoted field name is what
   * appears in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleBarCommonTvOperate3 = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'"), R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"), R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.goodsFomatLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.goods_fomat_lv, "field 'goodsFomatLv'"), R.id.goods_fomat_lv, "field 'goodsFomatLv'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity keeps no view references afterwards; any
   * use of them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.goodsFomatLv = null;
  }
}
