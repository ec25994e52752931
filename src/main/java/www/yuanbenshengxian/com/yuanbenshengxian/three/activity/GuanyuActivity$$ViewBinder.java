/*
 * Binds each view that GuanyuActivity uses to its field, looking every one up by resource id in
 * the inflated layout, and clears those fields again on unbind. ButterKnife.bind(this) in the
 * activity reaches this class, so the layout must already be set when bind runs. Every lookup is
 * required, so a layout without one of these ids makes binding fail instead of leaving a field
 * null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class GuanyuActivity$$ViewBinder<T extends GuanyuActivity> implements ButterKnife.ViewBinder<T> {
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
        // The title bar root is bound even though the activity never touches it after binding.
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = finder.findRequiredView(source, R.id.fragment_three_iv_logo, "field 'fragmentThreeIvLogo'");
        target.fragmentThreeIvLogo = finder.castView(view, R.id.fragment_three_iv_logo, "field 'fragmentThreeIvLogo'");
        view = finder.findRequiredView(source, R.id.fragment_three_tv_username, "field 'fragmentThreeTvUsername'");
        target.fragmentThreeTvUsername = finder.castView(view, R.id.fragment_three_tv_username, "field 'fragmentThreeTvUsername'");
        view = finder.findRequiredView(source, R.id.activity_guanyu_tv_huanying, "field 'activityGuanyuTvHuanying'");
        target.activityGuanyuTvHuanying = finder.castView(view, R.id.activity_guanyu_tv_huanying, "field 'activityGuanyuTvHuanying'");
        view = finder.findRequiredView(source, R.id.activity_guanyu_ll_huanying, "field 'activityGuanyuLlHuanying'");
        target.activityGuanyuLlHuanying = finder.castView(view, R.id.activity_guanyu_ll_huanying, "field 'activityGuanyuLlHuanying'");
        view = finder.findRequiredView(source, R.id.activity_guanyu_tv_gongneng, "field 'activityGuanyuTvGongneng'");
        target.activityGuanyuTvGongneng = finder.castView(view, R.id.activity_guanyu_tv_gongneng, "field 'activityGuanyuTvGongneng'");
        view = finder.findRequiredView(source, R.id.activity_guanyu_ll_gongneng, "field 'activityGuanyuLlGongneng'");
        target.activityGuanyuLlGongneng = finder.castView(view, R.id.activity_guanyu_ll_gongneng, "field 'activityGuanyuLlGongneng'");
    }

    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.fragmentThreeIvLogo = null;
        target.fragmentThreeTvUsername = null;
        target.activityGuanyuTvHuanying = null;
        target.activityGuanyuLlHuanying = null;
        target.activityGuanyuTvGongneng = null;
        target.activityGuanyuLlGongneng = null;
    }
}
