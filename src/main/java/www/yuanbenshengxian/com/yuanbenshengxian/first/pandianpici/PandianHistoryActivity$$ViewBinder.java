/*
 * Binds the history screen's title bar, empty-page container, list and refresh layout into fields
 * of PandianHistoryActivity, and routes two clicks to its onViewClicked. Each view is looked up by
 * id and cast to the field's type. ButterKnife's findRequiredView throws when an id is absent, so
 * the layout must contain every one of them. unbind clears the same fields again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PandianHistoryActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.PandianHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    // The back icon is both stored in a field and wired to onViewClicked. The debouncing listener
    // drops a repeat click that arrives before the previous one has been handled, so rapid taps do
    // not stack up.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.empty_page_rl, "field 'empty_page_rl'");
    target.empty_page_rl = finder.castView(view, R.id.empty_page_rl, "field 'empty_page_rl'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
    target.tklLayout = finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
    // The date-picker click is taken on the rl_operate_3 container rather than on the iv_operate_3
    // icon bound above, and no field is kept for it. onViewClicked tells the two clicks apart by
    // view id.
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.empty_page_rl = null;
    target.recyclerView = null;
    target.tklLayout = null;
  }
}
