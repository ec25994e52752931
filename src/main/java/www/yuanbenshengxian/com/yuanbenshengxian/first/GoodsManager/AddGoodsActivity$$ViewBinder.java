/*
 * Connects each view field of an AddGoodsActivity to the matching view in its layout, and later
 * lets those views go. bind looks up each view by its resource id in the given source with
 * findRequiredView, then casts it to the field's type with castView. If a view is missing from the
 * layout or has the wrong type, binding stops with an error that names the field from the quoted
 * description. unbind sets the same fields back to null, so the activity no longer holds its
 * views, and the fields are unusable until bind runs again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * T is bounded by AddGoodsActivity so the binder can assign the activity's view fields directly,
 * which is why those fields must not be private.
 */
public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched for each id. The single local view is reused: each
   * pair of calls finds one id and stores the cast result in the target before the next lookup
   * overwrites the local.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    // choosePl is the clickable category row, while choosePlTv further down is the text the
    // activity checks before submitting, so the two ids must not be swapped.
    view = finder.findRequiredView(source, R.id.choose_pl, "field 'choosePl'");
    target.choosePl = finder.castView(view, R.id.choose_pl, "field 'choosePl'");
    view = finder.findRequiredView(source, R.id.customFontTextView, "field 'customFontTextView'");
    target.customFontTextView = finder.castView(view, R.id.customFontTextView, "field 'customFontTextView'");
    view = finder.findRequiredView(source, R.id.goodsName_et, "field 'goodsNameEt'");
    target.goodsNameEt = finder.castView(view, R.id.goodsName_et, "field 'goodsNameEt'");
    view = finder.findRequiredView(source, R.id.goodsName_ll, "field 'goodsNameLl'");
    target.goodsNameLl = finder.castView(view, R.id.goodsName_ll, "field 'goodsNameLl'");
    view = finder.findRequiredView(source, R.id.goodsNameNormal_et, "field 'goodsNameNormalEt'");
    target.goodsNameNormalEt = finder.castView(view, R.id.goodsNameNormal_et, "field 'goodsNameNormalEt'");
    view = finder.findRequiredView(source, R.id.goodsNameNormal_ll, "field 'goodsNameNormalLl'");
    target.goodsNameNormalLl = finder.castView(view, R.id.goodsNameNormal_ll, "field 'goodsNameNormalLl'");
    view = finder.findRequiredView(source, R.id.customFontTextView2, "field 'customFontTextView2'");
    target.customFontTextView2 = finder.castView(view, R.id.customFontTextView2, "field 'customFontTextView2'");
    view = finder.findRequiredView(source, R.id.goodsNameSimplel_et, "field 'goodsNameSimplelEt'");
    target.goodsNameSimplelEt = finder.castView(view, R.id.goodsNameSimplel_et, "field 'goodsNameSimplelEt'");
    view = finder.findRequiredView(source, R.id.goodsNameSimplel_ll, "field 'goodsNameSimplelLl'");
    target.goodsNameSimplelLl = finder.castView(view, R.id.goodsNameSimplel_ll, "field 'goodsNameSimplelLl'");
    view = finder.findRequiredView(source, R.id.yes_check, "field 'yesCheck'");
    target.yesCheck = finder.castView(view, R.id.yes_check, "field 'yesCheck'");
    view = finder.findRequiredView(source, R.id.no_check, "field 'noCheck'");
    target.noCheck = finder.castView(view, R.id.no_check, "field 'noCheck'");
    view = finder.findRequiredView(source, R.id.group_check, "field 'groupCheck'");
    target.groupCheck = finder.castView(view, R.id.group_check, "field 'groupCheck'");
    view = finder.findRequiredView(source, R.id.pakage_ll, "field 'pakageLl'");
    target.pakageLl = finder.castView(view, R.id.pakage_ll, "field 'pakageLl'");
    view = finder.findRequiredView(source, R.id.choose_format_ll, "field 'chooseFormatLl'");
    target.chooseFormatLl = finder.castView(view, R.id.choose_format_ll, "field 'chooseFormatLl'");
    view = finder.findRequiredView(source, R.id.choose_pl_tv, "field 'choosePlTv'");
    target.choosePlTv = finder.castView(view, R.id.choose_pl_tv, "field 'choosePlTv'");
    view = finder.findRequiredView(source, R.id.choose_format_tv, "field 'chooseFormatTv'");
    target.chooseFormatTv = finder.castView(view, R.id.choose_format_tv, "field 'chooseFormatTv'");
    view = finder.findRequiredView(source, R.id.pic_package, "field 'picPackage'");
    target.picPackage = finder.castView(view, R.id.pic_package, "field 'picPackage'");
    // The id is lower-case commit while the field is Commit; the quoted text always names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.commit, "field 'Commit'");
    target.Commit = finder.castView(view, R.id.commit, "field 'Commit'");
  }

  /**
   * Clears exactly the fields bind fills, one for one. A field added to bind without a matching
   * line here keeps its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.titleBarCommonTvOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.choosePl = null;
    target.customFontTextView = null;
    target.goodsNameEt = null;
    target.goodsNameLl = null;
    target.goodsNameNormalEt = null;
    target.goodsNameNormalLl = null;
    target.customFontTextView2 = null;
    target.goodsNameSimplelEt = null;
    target.goodsNameSimplelLl = null;
    target.yesCheck = null;
    target.noCheck = null;
    target.groupCheck = null;
    target.pakageLl = null;
    target.chooseFormatLl = null;
    target.choosePlTv = null;
    target.chooseFormatTv = null;
    target.picPackage = null;
    target.Commit = null;
  }
}
