/*
 * Connects the views of ReceiveDetailActivity by id and sends three of their clicks to it. bind
 * looks up each required view in source, casts it to the field's type and stores it on target. The
 * back icon, the settings container and the date button also get a debouncing listener that
 * forwards to target.onViewClicked. unbind clears every field that bind sets. The text passed with
 * each id names the field, and the method where there is one, and is what a failed lookup or cast
 * reports.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class ReceiveDetailActivity$$ViewBinder<T extends ReceiveDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup and cast fails right away with its description when the id is missing from source
   * or the view has the wrong type, so the layout must contain every id below.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all lookups. Each field and listener is set from it before the next
    // findRequiredView call replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // The listener goes on the settings container rather than the icon bound just above, so the
    // container's id is the one onViewClicked must match.
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3' and method 'onViewClicked'");
    target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    // The back icon uses the same route. onViewClicked tells the three views apart only by id, so
    // these ids must match the cases in its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = finder.castView(view, R.id.btn_date, "field 'btnDate'");
    // The date button opens the picker through onViewClicked. That only works after the activity
    // has built pvTime in initViews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yingshou, "field 'tvYingshou'");
    target.tvYingshou = finder.castView(view, R.id.tv_yingshou, "field 'tvYingshou'");
    view = finder.findRequiredView(source, R.id.tv_yidao, "field 'tvYidao'");
    target.tvYidao = finder.castView(view, R.id.tv_yidao, "field 'tvYidao'");
    view = finder.findRequiredView(source, R.id.tv_weidao, "field 'tvWeidao'");
    target.tvWeidao = finder.castView(view, R.id.tv_weidao, "field 'tvWeidao'");
    view = finder.findRequiredView(source, R.id.tv_zhangqi, "field 'tvZhangqi'");
    target.tvZhangqi = finder.castView(view, R.id.tv_zhangqi, "field 'tvZhangqi'");
    view = finder.findRequiredView(source, R.id.tv_seller, "field 'tvSeller'");
    target.tvSeller = finder.castView(view, R.id.tv_seller, "field 'tvSeller'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    // The field name differs from its id: vp_container is stored in viewPager.
    view = finder.findRequiredView(source, R.id.vp_container, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_container, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_zherang, "field 'tvZherang'");
    target.tvZherang = finder.castView(view, R.id.tv_zherang, "field 'tvZherang'");
  }

  /**
   * Clears the same sixteen fields that bind sets. It only drops the references and leaves the
   * click listeners on the views.
   */
  @Override
  public void unbind(T target) {
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.tvDate = null;
    target.btnDate = null;
    target.tvYingshou = null;
    target.tvYidao = null;
    target.tvWeidao = null;
    target.tvZhangqi = null;
    target.tvSeller = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvZherang = null;
  }
}
