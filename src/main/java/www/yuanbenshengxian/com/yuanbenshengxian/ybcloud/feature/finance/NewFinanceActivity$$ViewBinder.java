/*
 * Binds NewFinanceActivity's back button, large and small titles, title bar layout and finance
 * image from the source, each through a required lookup and cast that fails with the quoted field
 * description when the id is missing or the type differs. No click listeners are attached here,
 * and unbind nulls the same five fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class NewFinanceActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance.NewFinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The id is a literal rather than an R field, and it must equal the back button's id in the
    // layout or the lookup fails.
    target.back = finder.castView(finder.findRequiredView(source, 2131296651, "field 'back'"), 2131296651, "field 'back'");
    target.tvLargeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'"), R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvSmallTitle = finder.castView(finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'"), R.id.tv_small_title, "field 'tvSmallTitle'");
    target.layoutCommonTitleBar = finder.castView(finder.findRequiredView(source, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'"), R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    target.btnFinance = finder.castView(finder.findRequiredView(source, R.id.btn_finance, "field 'btnFinance'"), R.id.btn_finance, "field 'btnFinance'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.layoutCommonTitleBar = null;
    target.btnFinance = null;
  }
}
