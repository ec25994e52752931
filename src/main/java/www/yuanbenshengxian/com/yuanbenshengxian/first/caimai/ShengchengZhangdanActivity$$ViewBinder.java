/*
 * Looks up twelve views by resource ID in the given source, casts each to the type of its field,
 * and stores it in the matching field of a ShengchengZhangdanActivity; unbind then clears the same
 * twelve fields. Each lookup and cast is done as a pair through the same Finder, which resolves
 * the IDs against whatever source object it is handed. bind has to run before the activity reads
 * any of these fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class ShengchengZhangdanActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.ShengchengZhangdanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; it only carries each found view to the cast on
    // the following line.
    View view;
    // findRequiredView throws an exception that names the quoted description when the ID is
    // missing from source, so binding stops at the first missing ID; the title-bar IDs come first,
    // so their absence is reported before the screen-specific ones.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // castView checks the found view against the field's type, so a layout that declares this ID
    // as something other than an ImageView fails here during binding.
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.activity_sz_tv_pingzhongshuliang, "field 'activitySzTvPingzhongshuliang'");
    target.activitySzTvPingzhongshuliang = (CustomFontTextView) finder.castView(view, R.id.activity_sz_tv_pingzhongshuliang, "field 'activitySzTvPingzhongshuliang'");
    view = finder.findRequiredView(source, R.id.activity_sz_tv_xuqiujiashu, "field 'activitySzTvXuqiujiashu'");
    target.activitySzTvXuqiujiashu = (CustomFontTextView) finder.castView(view, R.id.activity_sz_tv_xuqiujiashu, "field 'activitySzTvXuqiujiashu'");
    // This ID has an item_ prefix unlike its neighbours, but it must still exist in the activity's
    // layout or binding throws.
    view = finder.findRequiredView(source, R.id.item_caimaijihua_tv_goods_num, "field 'itemCaimaijihuaTvGoodsNum'");
    target.itemCaimaijihuaTvGoodsNum = (CustomFontTextView) finder.castView(view, R.id.item_caimaijihua_tv_goods_num, "field 'itemCaimaijihuaTvGoodsNum'");
    view = finder.findRequiredView(source, R.id.activity_sz_tv_caigoupinzhong, "field 'activitySzTvCaigoupinzhong'");
    target.activitySzTvCaigoupinzhong = (CustomFontTextView) finder.castView(view, R.id.activity_sz_tv_caigoupinzhong, "field 'activitySzTvCaigoupinzhong'");
    view = finder.findRequiredView(source, R.id.activity_sz_tv_shangpinzongjia, "field 'activitySzTvShangpinzongjia'");
    target.activitySzTvShangpinzongjia = (CustomFontTextView) finder.castView(view, R.id.activity_sz_tv_shangpinzongjia, "field 'activitySzTvShangpinzongjia'");
    view = finder.findRequiredView(source, R.id.activity_sz_tv_caimaishijian, "field 'activitySzTvCaimaishijian'");
    target.activitySzTvCaimaishijian = (CustomFontTextView) finder.castView(view, R.id.activity_sz_tv_caimaishijian, "field 'activitySzTvCaimaishijian'");
    view = finder.findRequiredView(source, R.id.activity_yijianfankui1_tv_commit, "field 'activityYijianfankui1TvCommit'");
    target.activityYijianfankui1TvCommit = (CustomFontTextView) finder.castView(view, R.id.activity_yijianfankui1_tv_commit, "field 'activityYijianfankui1TvCommit'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity stops holding view
   * references; any later access to these fields throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.activitySzTvPingzhongshuliang = null;
    target.activitySzTvXuqiujiashu = null;
    target.itemCaimaijihuaTvGoodsNum = null;
    target.activitySzTvCaigoupinzhong = null;
    target.activitySzTvShangpinzongjia = null;
    target.activitySzTvCaimaishijian = null;
    target.activityYijianfankui1TvCommit = null;
  }
}
