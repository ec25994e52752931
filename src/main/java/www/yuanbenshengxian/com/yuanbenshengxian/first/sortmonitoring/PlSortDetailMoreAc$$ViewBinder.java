/*
 * Binds each view field of PlSortDetailMoreAc to the view with the matching resource id in the
 * given source, and clears the same fields on unbind. bind looks up each id as a required view and
 * casts it to the field's declared type; the quoted text passed with each call names the field, so
 * a failed lookup or cast can say which one. The activity calls ButterKnife.bind(this) in
 * loadLayout right after setContentView, so the layout must already be inflated. unbind nulls all
 * 24 fields so the activity stops holding its views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PlSortDetailMoreAc$$ViewBinder<T extends PlSortDetailMoreAc> implements ButterKnife.ViewBinder<T> {
  /**
   * When an activity binds itself, target and source are the same activity, and ids are searched
   * in its content view; the 24 lookups run in declaration order and stop at the first failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is kept, in the
    // target's field.
    View view;
    // A required lookup fails at once when the id is absent from the layout, instead of leaving a
    // null field to crash later in initViews or setAllClick.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // castView infers its return type from the field being assigned, so changing a field's
    // declared type changes the cast with no edit here.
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
    // The flag through fjjdTotallTv ids are the header summary rows that getHeader fills from the
    // detail response.
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.pl_title_tv, "field 'plTitleTv'");
    target.plTitleTv = finder.castView(view, R.id.pl_title_tv, "field 'plTitleTv'");
    view = finder.findRequiredView(source, R.id.pl_tv, "field 'plTv'");
    target.plTv = finder.castView(view, R.id.pl_tv, "field 'plTv'");
    view = finder.findRequiredView(source, R.id.fz_title_tv, "field 'fzTitleTv'");
    target.fzTitleTv = finder.castView(view, R.id.fz_title_tv, "field 'fzTitleTv'");
    view = finder.findRequiredView(source, R.id.fz_tv, "field 'fzTv'");
    target.fzTv = finder.castView(view, R.id.fz_tv, "field 'fzTv'");
    view = finder.findRequiredView(source, R.id.xdzl_title_tv, "field 'xdzlTitleTv'");
    target.xdzlTitleTv = finder.castView(view, R.id.xdzl_title_tv, "field 'xdzlTitleTv'");
    view = finder.findRequiredView(source, R.id.xdzl_tv, "field 'xdzlTv'");
    target.xdzlTv = finder.castView(view, R.id.xdzl_tv, "field 'xdzlTv'");
    view = finder.findRequiredView(source, R.id.fjl_title_tv, "field 'fjlTitleTv'");
    target.fjlTitleTv = finder.castView(view, R.id.fjl_title_tv, "field 'fjlTitleTv'");
    view = finder.findRequiredView(source, R.id.fjl_tv, "field 'fjlTv'");
    target.fjlTv = finder.castView(view, R.id.fjl_tv, "field 'fjlTv'");
    view = finder.findRequiredView(source, R.id.fjjd_title_tv, "field 'fjjdTitleTv'");
    target.fjjdTitleTv = finder.castView(view, R.id.fjjd_title_tv, "field 'fjjdTitleTv'");
    view = finder.findRequiredView(source, R.id.fjjd_havedone_tv, "field 'fjjdHavedoneTv'");
    target.fjjdHavedoneTv = finder.castView(view, R.id.fjjd_havedone_tv, "field 'fjjdHavedoneTv'");
    view = finder.findRequiredView(source, R.id.fjjd_totall_tv, "field 'fjjdTotallTv'");
    target.fjjdTotallTv = finder.castView(view, R.id.fjjd_totall_tv, "field 'fjjdTotallTv'");
    // appBar, recyclerView, refresh and coordinatorLayout make up the scrolling part of the page;
    // recyclerView and refresh are used as soon as initViews runs.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
  }

  /**
   * Clears the same 24 fields that bind sets, so a field added to bind needs a matching line here;
   * activity code that touches a field after this sees null.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.flag = null;
    target.name = null;
    target.codeTv = null;
    target.plTitleTv = null;
    target.plTv = null;
    target.fzTitleTv = null;
    target.fzTv = null;
    target.xdzlTitleTv = null;
    target.xdzlTv = null;
    target.fjlTitleTv = null;
    target.fjlTv = null;
    target.fjjdTitleTv = null;
    target.fjjdHavedoneTv = null;
    target.fjjdTotallTv = null;
    target.appBar = null;
    target.recyclerView = null;
    target.refresh = null;
    target.coordinatorLayout = null;
  }
}
