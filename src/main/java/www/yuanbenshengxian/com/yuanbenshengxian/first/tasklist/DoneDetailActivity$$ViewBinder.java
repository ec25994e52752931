/*
 * Binds the views of DoneDetailActivity from its layout and releases them again. bind looks up
 * each required view by its R.id, casts it to the field's declared type and assigns it on the
 * target. Only the first title-bar icon gets a click handler, which calls the activity's
 * onViewClicked. unbind sets every field back to null so the activity no longer holds the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.slideview.SlideUpLayout;

public class DoneDetailActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.DoneDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the inflated layout, so every view
        // listed here must exist in the activity's layout. castView then converts to the field
        // type; the string argument is only used in the error message.
        target.titleBarCommonIvOperate3 = finder.castView((View)finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonRlOperate3 = finder.castView((View)finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'"), R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonTvTitle = finder.castView((View)finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        // This view is kept in a local variable because it is both assigned to a field and given a
        // listener; the description string names both uses for the error message.
        view = (View)finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
        // resets it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarCommonIvOperate2 = finder.castView((View)finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = finder.castView((View)finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.webView = finder.castView((View)finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
        target.recyclerView = finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.slideUpView = finder.castView((View)finder.findRequiredView(source, R.id.slide_up_view, "field 'slideUpView'"), R.id.slide_up_view, "field 'slideUpView'");
        target.slideUpLayout = finder.castView((View)finder.findRequiredView(source, R.id.slide_up_layout, "field 'slideUpLayout'"), R.id.slide_up_layout, "field 'slideUpLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same ten fields bind set, so views are not used through the target after
        // unbind.
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.webView = null;
        target.recyclerView = null;
        target.slideUpView = null;
        target.slideUpLayout = null;
    }
}
