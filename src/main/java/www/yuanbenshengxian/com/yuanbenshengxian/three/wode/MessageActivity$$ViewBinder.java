/*
 * Butter Knife binder for MessageActivity that finds the title bar views and the message list by
 * resource id, casts each to the type of the matching activity field, and stores it on the target.
 * The ids for the first and third title bar operations are cast to CustomFontTextView here,
 * matching MessageActivity's field types, so the message layout must supply views of those types
 * under those ids or the cast fails. unbind sets all six fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class MessageActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.three.wode.MessageActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the root searched for each id; MessageActivity binds itself, so its content
     * view must be set first.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        // Cast to CustomFontTextView rather than ImageView, since MessageActivity declares this
        // field with that type.
        target.titleBarCommonIvOperate3 = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        // This list view receives the adapter built in MessageActivity.initViews, so it must be
        // bound before that method runs.
        view = finder.findRequiredView(source, R.id.activity_message_lv_message, "field 'activityMessageLvMessage'");
        target.activityMessageLvMessage = (ListView) finder.castView(view, R.id.activity_message_lv_message, "field 'activityMessageLvMessage'");
    }

    /**
     * Clears the same six fields that bind set, leaving the activity without references to its
     * views.
     */
    @Override public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityMessageLvMessage = null;
    }
}
