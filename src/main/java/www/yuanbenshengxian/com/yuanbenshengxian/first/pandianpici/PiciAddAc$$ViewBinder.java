/*
 * Binds the views of PiciAddAc: bind finds each view by layout id in the source, casts it to the
 * field's type and stores it on the target, and unbind clears the same fields. Every id listed
 * must exist in the inflated layout, and the two methods must name the same fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PiciAddAc$$ViewBinder<T extends PiciAddAc> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup throw with the quoted field
   * description, before the activity can use a half-bound screen.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

    // Both the empty page and the list are needed, since the activity swaps which of the two is
    // visible.
    view = finder.findRequiredView(source, R.id.empty_page_rl, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.empty_page_rl, "field 'layoutEmpty'");

    view = finder.findRequiredView(source, R.id.pici_recycler, "field 'piciRecycler'");
    target.piciRecycler = finder.castView(view, R.id.pici_recycler, "field 'piciRecycler'");

  }

  /**
   * Nulling the fields drops the target's references to the views; the fields cannot be used again
   * until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.layoutEmpty = null;
    target.piciRecycler = null;

  }
}
