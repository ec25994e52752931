/*
 * Connects each view field of CollegeApplyActivity to the view with the matching id inside source,
 * and later releases those fields. bind looks up every id with findRequiredView, which fails with
 * the quoted field description when the layout has no such view. castView then returns that view
 * typed as the field it is assigned to. unbind sets the same sixteen fields to null. The
 * activity's methods read these fields, so they stay null until bind has run and become null again
 * after unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CollegeApplyActivity$$ViewBinder<T extends CollegeApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is looked up by a raw numeric id rather than an R.id constant. The layout
    // must still contain a view with that exact id, or the lookup fails like any other required
    // view.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    // The cast target comes from the assignment, which is ImageButton in the activity. A layout
    // element of another type therefore fails here, during binding, instead of later when the
    // field is used.
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    target.layoutCommonTitleBar = finder.castView(view, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    // btn is declared as a TextView in the activity, so any TextView subclass in the layout
    // satisfies this cast.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.layout_input_info, "field 'layoutInputInfo'");
    target.layoutInputInfo = finder.castView(view, R.id.layout_input_info, "field 'layoutInputInfo'");
    view = finder.findRequiredView(source, R.id.layout_commit_success, "field 'layoutCommitSuccess'");
    target.layoutCommitSuccess = finder.castView(view, R.id.layout_commit_success, "field 'layoutCommitSuccess'");
    view = finder.findRequiredView(source, R.id.btn_news_question, "field 'btnNewsQuestion'");
    target.btnNewsQuestion = finder.castView(view, R.id.btn_news_question, "field 'btnNewsQuestion'");
  }

  @Override
  public void unbind(T target) {
    // Nulling only drops the activity's references. The views themselves, and any listeners
    // already set on them, are left as they are.
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.layoutCommonTitleBar = null;
    target.tvNickname = null;
    target.etNickname = null;
    target.tvRealName = null;
    target.etRealName = null;
    target.tvTel = null;
    target.etTel = null;
    target.tvCompany = null;
    target.etCompany = null;
    target.btn = null;
    target.layoutInputInfo = null;
    target.layoutCommitSuccess = null;
    target.btnNewsQuestion = null;
  }
}
