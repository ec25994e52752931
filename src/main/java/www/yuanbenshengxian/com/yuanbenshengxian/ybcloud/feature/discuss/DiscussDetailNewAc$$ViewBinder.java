/*
 * Copies views from an inflated layout into the sixteen view fields of a DiscussDetailNewAc, and
 * later clears them. The ButterKnife runtime calls bind with a Finder and a source object. For
 * each field, findRequiredView looks the view up by its R.id, and castView converts it to the
 * field's declared type. The quoted field name is used in the error message if either step fails.
 * unbind sets the same sixteen fields back to null, so the target no longer holds the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.view.View;

/**
 * The bound T lets one binder serve DiscussDetailNewAc and any subclass of it. It can assign the
 * fields directly because they are package-private and the binder sits in the same package.
 */
public class DiscussDetailNewAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailNewAc> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and every one is required. A layout that lacks any of these ids
   * fails here, so the field is never left silently null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup; only the cast result stored on the target
    // is kept.
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.collapsingToolbar, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.collapsingToolbar, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.answer_content, "field 'answerContent'");
    target.answerContent = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.answer_content, "field 'answerContent'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.reply_tv, "field 'replyTv'");
    target.replyTv = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.reply_tv, "field 'replyTv'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.check_total, "field 'checkTotal'");
    target.checkTotal = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.check_total, "field 'checkTotal'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.answer_num, "field 'answerNum'");
    target.answerNum = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.answer_num, "field 'answerNum'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.comment_word, "field 'commentWord'");
    target.commentWord = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.comment_word, "field 'commentWord'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.bottom_pl, "field 'bottomPl'");
    target.bottomPl = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.bottom_pl, "field 'bottomPl'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.comment_btn, "field 'commentBtn'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.star_ib, "field 'starIb'");
    target.starIb = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.star_ib, "field 'starIb'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.love_ib, "field 'loveIb'");
    target.loveIb = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.love_ib, "field 'loveIb'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.share_ib, "field 'shareIb'");
    target.shareIb = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.share_ib, "field 'shareIb'");
    view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.bottom_menu, "field 'bottomMenu'");
    target.bottomMenu = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.bottom_menu, "field 'bottomMenu'");
  }

  /**
   * Must mirror bind: a field added to bind needs a matching null assignment here, or its view
   * stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.answerContent = null;
    target.replyTv = null;
    target.checkTotal = null;
    target.answerNum = null;
    target.appBar = null;
    target.commentWord = null;
    target.commit = null;
    target.bottomPl = null;
    target.commentBtn = null;
    target.starIb = null;
    target.loveIb = null;
    target.shareIb = null;
    target.bottomMenu = null;
  }
}
