/*
 * Binds RFQActivity's title bar, search box, category button and list fields to views found in the
 * given source, and clears them again. bind looks up each id through the finder and casts it to
 * the field's type, so all nine fields are set before the activity uses them; unbind sets the same
 * nine fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caigouxunjia;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class RFQActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.caigouxunjia.RFQActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: the finder fails with the quoted field description if the id is
    // absent from the layout, and castView fails with the same description if the view cannot be
    // cast to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose'");
    target.btnChoose = finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
    // recyclerView is bound last; RFQActivity.initRecyclerView later attaches its layout manager
    // and adapter to this view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to the view tree, so views from a
    // torn-down layout stay unreachable through it.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.etSearch = null;
    target.btnChoose = null;
    target.recyclerView = null;
  }
}
