/*
 * Binds the title-bar views, a text view and the two password inputs of PasswordActivity by
 * resource id, and nulls them on unbind. Here the third title-bar slot is bound as a text view
 * (tv_operate_3), unlike the About screen's image view. findRequiredView and castView make a
 * missing or wrongly typed view fail while binding.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PasswordActivity$$ViewBinder<T extends PasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair finds the view, then casts it to the target field's type. The string names the
        // field only for failure messages.
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        // The baozhangren text view is bound here, but the activity never uses it.
        view = finder.findRequiredView(source, R.id.activity_password_tv_baozhangren, "field 'activityPasswordTvBaozhangren'");
        target.activityPasswordTvBaozhangren = finder.castView(view, R.id.activity_password_tv_baozhangren, "field 'activityPasswordTvBaozhangren'");
        // The two EditText fields read by sureModifyPassword come from these two lookups. A layout
        // that gives either id to a view that is not an EditText fails in castView.
        view = finder.findRequiredView(source, R.id.activity_password_et_password, "field 'activityPasswordEtPassword'");
        target.activityPasswordEtPassword = finder.castView(view, R.id.activity_password_et_password, "field 'activityPasswordEtPassword'");
        view = finder.findRequiredView(source, R.id.activity_password_et_repassword, "field 'activityPasswordEtRepassword'");
        target.activityPasswordEtRepassword = finder.castView(view, R.id.activity_password_et_repassword, "field 'activityPasswordEtRepassword'");
    }

    @Override
    public void unbind(T target) {
        target.titleBarCommonTvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityPasswordTvBaozhangren = null;
        target.activityPasswordEtPassword = null;
        target.activityPasswordEtRepassword = null;
    }
}
