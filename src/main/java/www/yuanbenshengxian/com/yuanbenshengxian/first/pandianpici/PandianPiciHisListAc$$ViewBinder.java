/*
 * Binds the views of PandianPiciHisListAc: bind looks up each view by its layout id in the given
 * source and stores it in the matching field of the target, and unbind clears those same fields
 * again. bind has to run before the activity touches any of these fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PandianPiciHisListAc$$ViewBinder<T extends PandianPiciHisListAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: findRequiredView fails with the quoted field description when the id
   * is absent from the inflated layout, and castView fails the same way when the view is not of
   * the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored in its field right after it
    // is found.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.pici_recycler, "field 'piciRecycler'");
    target.piciRecycler = finder.castView(view, R.id.pici_recycler, "field 'piciRecycler'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");

    // The empty-page and save views are bound too so the activity can hide them, which means the
    // layout must contain these ids even though this screen only ever sets them to GONE.
    view = finder.findRequiredView(source, R.id.tv_empty_info, "field 'tvEmptyInfo'");
    target.tvEmptyInfo = finder.castView(view, R.id.tv_empty_info, "field 'tvEmptyInfo'");
    view = finder.findRequiredView(source, R.id.empty_page_rl, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.empty_page_rl, "field 'layoutEmpty'");
    view = finder.findRequiredView(source, R.id.save_ll, "field 'saveLl'");
    target.saveLl = finder.castView(view, R.id.save_ll, "field 'saveLl'");
  }

  /**
   * Sets every bound field to null so the target no longer holds the views; any later use of these
   * fields before another bind throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.piciRecycler = null;
    target.btnSave = null;
    target.tvEmptyInfo = null;
    target.layoutEmpty = null;
    target.saveLl = null;

  }
}
