/*
 * Wires the stock-check edit screen's layout views into the activity's package-visible fields and
 * routes three of them to the activity's click handler. bind looks up each id in source through
 * the finder, casts the view to the field's declared type and stores it on target. The quoted
 * strings only label the field or method in the error raised when a required view is absent.
 * unbind clears the same fields so the activity no longer holds the views, but it leaves the
 * listeners set in bind in place.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The binder is generic over the activity type, so the same binder serves subclasses. It can
 * assign the fields directly because they have package access and the binder sits in the same
 * package.
 */
public class PandianEditActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.PandianEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    // This view is both stored and given a click listener, so its description names the method
    // too. The tap reaches onViewClicked, which finishes the activity for this id.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.tv_kq, "field 'tvKq'");
    target.tvKq = finder.castView(view, R.id.tv_kq, "field 'tvKq'");
    view = finder.findRequiredView(source, R.id.spkq_ll, "field 'spkqLl'");
    target.spkqLl = finder.castView(view, R.id.spkq_ll, "field 'spkqLl'");
    view = finder.findRequiredView(source, R.id.tv_kw, "field 'tvKw'");
    target.tvKw = finder.castView(view, R.id.tv_kw, "field 'tvKw'");
    view = finder.findRequiredView(source, R.id.spkw_ll, "field 'spkwLl'");
    target.spkwLl = finder.castView(view, R.id.spkw_ll, "field 'spkwLl'");
    view = finder.findRequiredView(source, R.id.tv_pici, "field 'tvPici'");
    target.tvPici = finder.castView(view, R.id.tv_pici, "field 'tvPici'");
    view = finder.findRequiredView(source, R.id.sppc_ll, "field 'sppcLl'");
    target.sppcLl = finder.castView(view, R.id.sppc_ll, "field 'sppcLl'");
    view = finder.findRequiredView(source, R.id.tv_kucun_unit, "field 'tvKucunUnit'");
    target.tvKucunUnit = finder.castView(view, R.id.tv_kucun_unit, "field 'tvKucunUnit'");
    view = finder.findRequiredView(source, R.id.tv_kucun_count, "field 'tvKucunCount'");
    target.tvKucunCount = finder.castView(view, R.id.tv_kucun_count, "field 'tvKucunCount'");
    view = finder.findRequiredView(source, R.id.tv_pandian_unit, "field 'tvPandianUnit'");
    target.tvPandianUnit = finder.castView(view, R.id.tv_pandian_unit, "field 'tvPandianUnit'");
    view = finder.findRequiredView(source, R.id.et_pandian_count, "field 'etPandianCount'");
    target.etPandianCount = finder.castView(view, R.id.et_pandian_count, "field 'etPandianCount'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_choose_reason, "field 'tvChooseReason'");
    target.tvChooseReason = finder.castView(view, R.id.tv_choose_reason, "field 'tvChooseReason'");
    // Tapping the shortfall-reason row goes to onViewClicked, which opens the reason picker only
    // once the reason list has loaded.
    view = finder.findRequiredView(source, R.id.layout_choose_reason, "field 'layoutChooseReason' and method 'onViewClicked'");
    target.layoutChooseReason = finder.castView(view, R.id.layout_choose_reason, "field 'layoutChooseReason'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_panying_reason, "field 'etPanyingReason'");
    target.etPanyingReason = finder.castView(view, R.id.et_panying_reason, "field 'etPanyingReason'");
    view = finder.findRequiredView(source, R.id.layout_panying_reason, "field 'layoutPanyingReason'");
    target.layoutPanyingReason = finder.castView(view, R.id.layout_panying_reason, "field 'layoutPanyingReason'");
    // The save button also goes through onViewClicked. Whether a tap gets through depends on the
    // clickable flag that the activity's checkSave toggles.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.tvKq = null;
    target.spkqLl = null;
    target.tvKw = null;
    target.spkwLl = null;
    target.tvPici = null;
    target.sppcLl = null;
    target.tvKucunUnit = null;
    target.tvKucunCount = null;
    target.tvPandianUnit = null;
    target.etPandianCount = null;
    target.tvResult = null;
    target.tvChooseReason = null;
    target.layoutChooseReason = null;
    target.etPanyingReason = null;
    target.layoutPanyingReason = null;
    target.btnSave = null;
  }
}
