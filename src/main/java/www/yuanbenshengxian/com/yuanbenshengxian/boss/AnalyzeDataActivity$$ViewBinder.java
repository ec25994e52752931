/*
 * Connects the views of the screen's layout to the fields of AnalyzeDataActivity, and later drops
 * them. bind looks up each view by its R.id under source through the ButterKnife Finder, checks it
 * against the field's declared type and stores it on the target. unbind sets the same 49 fields
 * back to null. The target's fields are the only shared state, so bind must run once the layout
 * holding these ids is in place, and no field should be read after unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyWebview;

/**
 * Typed on T extending AnalyzeDataActivity, so a subclass can use it too; it writes the target's
 * fields directly, which works only because they are package-private and this class sits in the
 * same package.
 */
public class AnalyzeDataActivity$$ViewBinder<T extends AnalyzeDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order and stops at the first failure: findRequiredView throws when
   * no view with the id exists under source, and castView throws when the found view is not of the
   * requested type, quoting the field description in the message. Fields assigned before a failure
   * stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; each found view goes to castView before the next
    // lookup overwrites it.
    View view;
    // Title bar group: the operate_3 image and its container, the title text, the operate_1 and
    // operate_2 images and the bar's outer layout.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.<ImageView>castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = finder.<RelativeLayout>castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    // The title uses the app's CustomFontTextView, so any other view class under this id fails the
    // cast.
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.<CustomFontTextView>castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = finder.<ImageView>castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.<ImageView>castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.<RelativeLayout>castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // The field is a plain View, so the found view is stored without a cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // Summary header: the title text and the image the activity uses to toggle the ten hidden_tv
    // texts.
    view = finder.findRequiredView(source, R.id.ml_title_tv, "field 'mlTitleTv'");
    target.mlTitleTv = finder.<CustomFontTextView>castView(view, R.id.ml_title_tv, "field 'mlTitleTv'");
    view = finder.findRequiredView(source, R.id.hidden, "field 'hidden'");
    target.hidden = finder.<ImageView>castView(view, R.id.hidden, "field 'hidden'");
    // From here, seven lookups repeat for each of the ml, xs, cg, sh and th blocks: two hidden_tv
    // texts, the current number, the comparison label, the up-or-down arrow, the comparison number
    // and the LinearLayout that wraps the block.
    view = finder.findRequiredView(source, R.id.hidden_tv1, "field 'hiddenTv1'");
    target.hiddenTv1 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv1, "field 'hiddenTv1'");
    view = finder.findRequiredView(source, R.id.ml_num_tv, "field 'mlNumTv'");
    target.mlNumTv = finder.<CustomFontTextView>castView(view, R.id.ml_num_tv, "field 'mlNumTv'");
    view = finder.findRequiredView(source, R.id.hidden_tv2, "field 'hiddenTv2'");
    target.hiddenTv2 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv2, "field 'hiddenTv2'");
    view = finder.findRequiredView(source, R.id.ml_ltitle_astMonth_tv, "field 'mlLtitleAstMonthTv'");
    target.mlLtitleAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.ml_ltitle_astMonth_tv, "field 'mlLtitleAstMonthTv'");
    // The arrow is cast to ImageView because the activity swaps its picture between up and down
    // states.
    view = finder.findRequiredView(source, R.id.ml_upOrDown_iv, "field 'mlUpOrDownIv'");
    target.mlUpOrDownIv = finder.<ImageView>castView(view, R.id.ml_upOrDown_iv, "field 'mlUpOrDownIv'");
    view = finder.findRequiredView(source, R.id.ml_num_astMonth_tv, "field 'mlNumAstMonthTv'");
    target.mlNumAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.ml_num_astMonth_tv, "field 'mlNumAstMonthTv'");
    // Block containers are LinearLayouts; the activity attaches click listeners to them.
    view = finder.findRequiredView(source, R.id.ml_ll, "field 'mlLl'");
    target.mlLl = finder.<LinearLayout>castView(view, R.id.ml_ll, "field 'mlLl'");
    view = finder.findRequiredView(source, R.id.hidden_tv3, "field 'hiddenTv3'");
    target.hiddenTv3 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv3, "field 'hiddenTv3'");
    view = finder.findRequiredView(source, R.id.xs_num_tv, "field 'xsNumTv'");
    target.xsNumTv = finder.<CustomFontTextView>castView(view, R.id.xs_num_tv, "field 'xsNumTv'");
    view = finder.findRequiredView(source, R.id.hidden_tv4, "field 'hiddenTv4'");
    target.hiddenTv4 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv4, "field 'hiddenTv4'");
    view = finder.findRequiredView(source, R.id.xs_ltitle_astMonth_tv, "field 'xsLtitleAstMonthTv'");
    target.xsLtitleAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.xs_ltitle_astMonth_tv, "field 'xsLtitleAstMonthTv'");
    view = finder.findRequiredView(source, R.id.xs_upOrDown_iv, "field 'xsUpOrDownIv'");
    target.xsUpOrDownIv = finder.<ImageView>castView(view, R.id.xs_upOrDown_iv, "field 'xsUpOrDownIv'");
    view = finder.findRequiredView(source, R.id.xs_num_astMonth_tv, "field 'xsNumAstMonthTv'");
    target.xsNumAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.xs_num_astMonth_tv, "field 'xsNumAstMonthTv'");
    view = finder.findRequiredView(source, R.id.xs_ll, "field 'xsLl'");
    target.xsLl = finder.<LinearLayout>castView(view, R.id.xs_ll, "field 'xsLl'");
    view = finder.findRequiredView(source, R.id.hidden_tv5, "field 'hiddenTv5'");
    target.hiddenTv5 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv5, "field 'hiddenTv5'");
    view = finder.findRequiredView(source, R.id.cg_num_tv, "field 'cgNumTv'");
    target.cgNumTv = finder.<CustomFontTextView>castView(view, R.id.cg_num_tv, "field 'cgNumTv'");
    view = finder.findRequiredView(source, R.id.hidden_tv6, "field 'hiddenTv6'");
    target.hiddenTv6 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv6, "field 'hiddenTv6'");
    view = finder.findRequiredView(source, R.id.cg_ltitle_astMonth_tv, "field 'cgLtitleAstMonthTv'");
    target.cgLtitleAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.cg_ltitle_astMonth_tv, "field 'cgLtitleAstMonthTv'");
    view = finder.findRequiredView(source, R.id.cg_upOrDown_iv, "field 'cgUpOrDownIv'");
    target.cgUpOrDownIv = finder.<ImageView>castView(view, R.id.cg_upOrDown_iv, "field 'cgUpOrDownIv'");
    view = finder.findRequiredView(source, R.id.cg_num_astMonth_tv, "field 'cgNumAstMonthTv'");
    target.cgNumAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.cg_num_astMonth_tv, "field 'cgNumAstMonthTv'");
    view = finder.findRequiredView(source, R.id.cg_ll, "field 'cgLl'");
    target.cgLl = finder.<LinearLayout>castView(view, R.id.cg_ll, "field 'cgLl'");
    view = finder.findRequiredView(source, R.id.hidden_tv7, "field 'hiddenTv7'");
    target.hiddenTv7 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv7, "field 'hiddenTv7'");
    view = finder.findRequiredView(source, R.id.sh_num_tv, "field 'shNumTv'");
    target.shNumTv = finder.<CustomFontTextView>castView(view, R.id.sh_num_tv, "field 'shNumTv'");
    view = finder.findRequiredView(source, R.id.hidden_tv8, "field 'hiddenTv8'");
    target.hiddenTv8 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv8, "field 'hiddenTv8'");
    view = finder.findRequiredView(source, R.id.sh_ltitle_astMonth_tv, "field 'shLtitleAstMonthTv'");
    target.shLtitleAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.sh_ltitle_astMonth_tv, "field 'shLtitleAstMonthTv'");
    view = finder.findRequiredView(source, R.id.sh_upOrDown_iv, "field 'shUpOrDownIv'");
    target.shUpOrDownIv = finder.<ImageView>castView(view, R.id.sh_upOrDown_iv, "field 'shUpOrDownIv'");
    view = finder.findRequiredView(source, R.id.sh_num_astMonth_tv, "field 'shNumAstMonthTv'");
    target.shNumAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.sh_num_astMonth_tv, "field 'shNumAstMonthTv'");
    view = finder.findRequiredView(source, R.id.sh_ll, "field 'shLl'");
    target.shLl = finder.<LinearLayout>castView(view, R.id.sh_ll, "field 'shLl'");
    view = finder.findRequiredView(source, R.id.hidden_tv9, "field 'hiddenTv9'");
    target.hiddenTv9 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv9, "field 'hiddenTv9'");
    view = finder.findRequiredView(source, R.id.th_num_tv, "field 'thNumTv'");
    target.thNumTv = finder.<CustomFontTextView>castView(view, R.id.th_num_tv, "field 'thNumTv'");
    view = finder.findRequiredView(source, R.id.hidden_tv10, "field 'hiddenTv10'");
    target.hiddenTv10 = finder.<CustomFontTextView>castView(view, R.id.hidden_tv10, "field 'hiddenTv10'");
    view = finder.findRequiredView(source, R.id.th_ltitle_astMonth_tv, "field 'thLtitleAstMonthTv'");
    target.thLtitleAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.th_ltitle_astMonth_tv, "field 'thLtitleAstMonthTv'");
    view = finder.findRequiredView(source, R.id.th_upOrDown_iv, "field 'thUpOrDownIv'");
    target.thUpOrDownIv = finder.<ImageView>castView(view, R.id.th_upOrDown_iv, "field 'thUpOrDownIv'");
    view = finder.findRequiredView(source, R.id.th_num_astMonth_tv, "field 'thNumAstMonthTv'");
    target.thNumAstMonthTv = finder.<CustomFontTextView>castView(view, R.id.th_num_astMonth_tv, "field 'thNumAstMonthTv'");
    view = finder.findRequiredView(source, R.id.th_ll, "field 'thLl'");
    target.thLl = finder.<LinearLayout>castView(view, R.id.th_ll, "field 'thLl'");
    // Remaining lookups: a plain image, the three LinearLayouts the activity uses as entries to
    // other screens, and the MyWebview that hosts the chart page.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.<ImageView>castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.kcqk_ll, "field 'kcqkLl'");
    target.kcqkLl = finder.<LinearLayout>castView(view, R.id.kcqk_ll, "field 'kcqkLl'");
    view = finder.findRequiredView(source, R.id.kehu_fx_ll, "field 'kehuFxLl'");
    target.kehuFxLl = finder.<LinearLayout>castView(view, R.id.kehu_fx_ll, "field 'kehuFxLl'");
    view = finder.findRequiredView(source, R.id.fxd_ll, "field 'fxdLl'");
    target.fxdLl = finder.<LinearLayout>castView(view, R.id.fxd_ll, "field 'fxdLl'");
    // MyWebview is requested as its own class; if the layout declares a different view type under
    // this id, castView fails here.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.<MyWebview>castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Drops every reference set by bind so the target no longer holds the views; it does not touch
   * the views themselves or any listeners on them. Running it twice is harmless, since it only
   * writes null.
   */
  @Override public void unbind(T target) {
    // Clears fields in the same order as bind; a field added to bind must also be cleared here, or
    // the target keeps a reference to its view.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.view = null;
    target.mlTitleTv = null;
    target.hidden = null;
    target.hiddenTv1 = null;
    target.mlNumTv = null;
    target.hiddenTv2 = null;
    target.mlLtitleAstMonthTv = null;
    target.mlUpOrDownIv = null;
    target.mlNumAstMonthTv = null;
    target.mlLl = null;
    target.hiddenTv3 = null;
    target.xsNumTv = null;
    target.hiddenTv4 = null;
    target.xsLtitleAstMonthTv = null;
    target.xsUpOrDownIv = null;
    target.xsNumAstMonthTv = null;
    target.xsLl = null;
    target.hiddenTv5 = null;
    target.cgNumTv = null;
    target.hiddenTv6 = null;
    target.cgLtitleAstMonthTv = null;
    target.cgUpOrDownIv = null;
    target.cgNumAstMonthTv = null;
    target.cgLl = null;
    target.hiddenTv7 = null;
    target.shNumTv = null;
    target.hiddenTv8 = null;
    target.shLtitleAstMonthTv = null;
    target.shUpOrDownIv = null;
    target.shNumAstMonthTv = null;
    target.shLl = null;
    target.hiddenTv9 = null;
    target.thNumTv = null;
    target.hiddenTv10 = null;
    target.thLtitleAstMonthTv = null;
    target.thUpOrDownIv = null;
    target.thNumAstMonthTv = null;
    target.thLl = null;
    target.imageView = null;
    target.kcqkLl = null;
    target.kehuFxLl = null;
    target.fxdLl = null;
    target.webview = null;
  }
}
