/*
 * Copies the activity's fifteen views out of its layout into its fields: the title bar controls,
 * the date label and its icon, the tag views, and the list, placeholder and refresh layout. Each
 * view is looked up by resource id and cast to its field's type, so a missing id or a mismatched
 * type fails as soon as bind runs. unbind nulls every field that bind set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class KhlxDetailAc$$ViewBinder<T extends KhlxDetailAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title bar group: three operate icons, the operate container, the title text and the
    // container for the whole bar.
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
    // Field names differ from the ids here. R.id.date goes to dateTv, and R.id.date_ll goes to
    // dateLl, whose field type is ImageView.
    view = finder.findRequiredView(source, R.id.date, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.date_ll, "field 'dateLl'");
    target.dateLl = finder.castView(view, R.id.date_ll, "field 'dateLl'");
    // Tag label, tag icon and tag container, followed by the parent layout that holds the tags.
    view = finder.findRequiredView(source, R.id.tag3_tv, "field 'tag3Tv'");
    target.tag3Tv = finder.castView(view, R.id.tag3_tv, "field 'tag3Tv'");
    view = finder.findRequiredView(source, R.id.tag3_iv, "field 'tag3Iv'");
    target.tag3Iv = finder.castView(view, R.id.tag3_iv, "field 'tag3Iv'");
    view = finder.findRequiredView(source, R.id.tag3, "field 'tag3'");
    target.tag3 = finder.castView(view, R.id.tag3, "field 'tag3'");
    view = finder.findRequiredView(source, R.id.tags_father_ll, "field 'tagsFatherLl'");
    target.tagsFatherLl = finder.castView(view, R.id.tags_father_ll, "field 'tagsFatherLl'");
    // Placeholder text, list and refresh layout, which getList switches between once a response
    // arrives.
    view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
    target.noListData = finder.castView(view, R.id.no_listData, "field 'noListData'");
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = finder.castView(view, R.id.re, "field 're'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * After this runs, any code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.dateTv = null;
    target.dateLl = null;
    target.tag3Tv = null;
    target.tag3Iv = null;
    target.tag3 = null;
    target.tagsFatherLl = null;
    target.noListData = null;
    target.re = null;
    target.refreshLayout = null;
  }
}
