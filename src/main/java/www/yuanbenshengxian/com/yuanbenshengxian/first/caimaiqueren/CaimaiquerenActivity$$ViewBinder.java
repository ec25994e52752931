/*
 * Connects each view the activity's fields refer to with its resource id in the inflated layout,
 * and later drops those references. bind runs through the ids one at a time: it looks the view up
 * in source and then casts it to the field's declared type before storing it on the target. unbind
 * sets the same fields back to null. The activity calls ButterKnife.bind(this) right after
 * setContentView, so every id listed here has to exist in that layout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Binder for CaimaiquerenActivity and its subclasses; it writes straight to the target's
 * package-private fields, so those fields must not become private.
 */
public class CaimaiquerenActivity$$ViewBinder<T extends CaimaiquerenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the field when the id is not found under
   * source; castView fails the same way when the view's type does not match the field. So a layout
   * missing any one of these ids stops binding at the first missing id rather than leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value is stored on the target before the
    // next lookup replaces it.
    View view;
    // The first five ids belong to the shared title bar; the activity sets its title text and
    // hides operate 3, and operate 1 becomes the back button.
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    // The title bar's container is bound as a RelativeLayout, so the view with this id must be a
    // RelativeLayout or one of its subclasses.
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // The nine views from here come in three groups of label, underline (gap) and clickable row,
    // for yesterday, today and tomorrow. The activity recolours the label and gap of the selected
    // group and sets a click listener on each row.
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_tv_yesterday, "field 'activityCaimaijihua2TvYesterday'");
    target.activityCaimaijihua2TvYesterday = finder.castView(view, R.id.activity_caimaijihua2_tv_yesterday, "field 'activityCaimaijihua2TvYesterday'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_tv_gap_yesterday, "field 'activityCaimaijihua2TvGapYesterday'");
    target.activityCaimaijihua2TvGapYesterday = finder.castView(view, R.id.activity_caimaijihua2_tv_gap_yesterday, "field 'activityCaimaijihua2TvGapYesterday'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_ll_yesterday, "field 'activityCaimaijihua2LlYesterday'");
    target.activityCaimaijihua2LlYesterday = finder.castView(view, R.id.activity_caimaijihua2_ll_yesterday, "field 'activityCaimaijihua2LlYesterday'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_tv_today, "field 'activityCaimaijihua2TvToday'");
    target.activityCaimaijihua2TvToday = finder.castView(view, R.id.activity_caimaijihua2_tv_today, "field 'activityCaimaijihua2TvToday'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_tv_gap_today, "field 'activityCaimaijihua2TvGapToday'");
    target.activityCaimaijihua2TvGapToday = finder.castView(view, R.id.activity_caimaijihua2_tv_gap_today, "field 'activityCaimaijihua2TvGapToday'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_ll_today, "field 'activityCaimaijihua2LlToday'");
    target.activityCaimaijihua2LlToday = finder.castView(view, R.id.activity_caimaijihua2_ll_today, "field 'activityCaimaijihua2LlToday'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_tv_tomorrow, "field 'activityCaimaijihua2TvTomorrow'");
    target.activityCaimaijihua2TvTomorrow = finder.castView(view, R.id.activity_caimaijihua2_tv_tomorrow, "field 'activityCaimaijihua2TvTomorrow'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_tv_gap_tomorrow, "field 'activityCaimaijihua2TvGapTomorrow'");
    target.activityCaimaijihua2TvGapTomorrow = finder.castView(view, R.id.activity_caimaijihua2_tv_gap_tomorrow, "field 'activityCaimaijihua2TvGapTomorrow'");
    view = finder.findRequiredView(source, R.id.activity_caimaijihua2_ll_tomorrow, "field 'activityCaimaijihua2LlTomorrow'");
    target.activityCaimaijihua2LlTomorrow = finder.castView(view, R.id.activity_caimaijihua2_ll_tomorrow, "field 'activityCaimaijihua2LlTomorrow'");
    // From here the ids belong to the single summary row. The activity fills in its time, names
    // and total text, and shows or hides the whole row.
    view = finder.findRequiredView(source, R.id.item_caimaijihua_tv_caitiao, "field 'itemCaimaijihuaTvCaitiao'");
    target.itemCaimaijihuaTvCaitiao = finder.castView(view, R.id.item_caimaijihua_tv_caitiao, "field 'itemCaimaijihuaTvCaitiao'");
    view = finder.findRequiredView(source, R.id.item_caimaijihua_tv_time, "field 'itemCaimaijihuaTvTime'");
    target.itemCaimaijihuaTvTime = finder.castView(view, R.id.item_caimaijihua_tv_time, "field 'itemCaimaijihuaTvTime'");
    // Some of these views, such as the two images and tvPinzhong, are bound but never read in the
    // activity's shown code; they still have to be present in the layout.
    view = finder.findRequiredView(source, R.id.image_pinzhong, "field 'imagePinzhong'");
    target.imagePinzhong = finder.castView(view, R.id.image_pinzhong, "field 'imagePinzhong'");
    view = finder.findRequiredView(source, R.id.item_caimaijihua_tv_pinzhong_num, "field 'itemCaimaijihuaTvPinzhongNum'");
    target.itemCaimaijihuaTvPinzhongNum = finder.castView(view, R.id.item_caimaijihua_tv_pinzhong_num, "field 'itemCaimaijihuaTvPinzhongNum'");
    view = finder.findRequiredView(source, R.id.tv_pinzhong, "field 'tvPinzhong'");
    target.tvPinzhong = finder.castView(view, R.id.tv_pinzhong, "field 'tvPinzhong'");
    view = finder.findRequiredView(source, R.id.item_caimaijihua_tv_pingzhong, "field 'itemCaimaijihuaTvPingzhong'");
    target.itemCaimaijihuaTvPingzhong = finder.castView(view, R.id.item_caimaijihua_tv_pingzhong, "field 'itemCaimaijihuaTvPingzhong'");
    view = finder.findRequiredView(source, R.id.image_tiaozhuan, "field 'imageTiaozhuan'");
    target.imageTiaozhuan = finder.castView(view, R.id.image_tiaozhuan, "field 'imageTiaozhuan'");
    view = finder.findRequiredView(source, R.id.item_caimaijihua_tv_caigoupinzhong, "field 'itemCaimaijihuaTvCaigoupinzhong'");
    target.itemCaimaijihuaTvCaigoupinzhong = finder.castView(view, R.id.item_caimaijihua_tv_caigoupinzhong, "field 'itemCaimaijihuaTvCaigoupinzhong'");
    // The id named content is looked up in source like the others, so the layout's own view with
    // that id is the one bound here.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // The summary row's container is bound last. The activity hides it before each request and
    // shows it again when a reply carries data.
    view = finder.findRequiredView(source, R.id.item_caimaijihua_ll, "field 'itemCaimaijihuaLl'");
    target.itemCaimaijihuaLl = finder.castView(view, R.id.item_caimaijihua_ll, "field 'itemCaimaijihuaLl'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops holding on to the views after
   * unbinding. Any field added to bind should get a matching line here.
   */
  @Override public void unbind(T target) {
    // Only the target's fields are nulled; the views themselves are not touched, so listeners set
    // earlier stay attached to them.
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activityCaimaijihua2TvYesterday = null;
    target.activityCaimaijihua2TvGapYesterday = null;
    target.activityCaimaijihua2LlYesterday = null;
    target.activityCaimaijihua2TvToday = null;
    target.activityCaimaijihua2TvGapToday = null;
    target.activityCaimaijihua2LlToday = null;
    target.activityCaimaijihua2TvTomorrow = null;
    target.activityCaimaijihua2TvGapTomorrow = null;
    target.activityCaimaijihua2LlTomorrow = null;
    target.itemCaimaijihuaTvCaitiao = null;
    target.itemCaimaijihuaTvTime = null;
    target.imagePinzhong = null;
    target.itemCaimaijihuaTvPinzhongNum = null;
    target.tvPinzhong = null;
    target.itemCaimaijihuaTvPingzhong = null;
    target.imageTiaozhuan = null;
    target.itemCaimaijihuaTvCaigoupinzhong = null;
    target.content = null;
    target.itemCaimaijihuaLl = null;
  }
}
