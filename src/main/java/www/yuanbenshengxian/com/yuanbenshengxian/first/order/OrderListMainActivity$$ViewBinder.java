/*
 * Wires OrderListMainActivity's ten view fields to the views of its layout, and clears them again.
 * bind looks each id up through the finder in the given source and casts the result to the field's
 * declared type. unbind sets the same fields back to null, so the two methods must name the same
 * set of fields for every reference to be released.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.ViewPagerCompat;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class OrderListMainActivity$$ViewBinder<T extends OrderListMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewHeadBg is declared as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.view_head_bg, "field 'viewHeadBg'");
    target.viewHeadBg = view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView converts the found View to the field's type, for example ImageView for back; a view
    // of another type under this id fails at the cast.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.jiantou_iv, "field 'jiantouIv'");
    target.jiantouIv = finder.castView(view, R.id.jiantou_iv, "field 'jiantouIv'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's view references once unbinding is requested;
    // a field added to bind but not here would keep holding its view.
    target.viewHeadBg = null;
    target.back = null;
    target.titleBarCommonTvTitle = null;
    target.jiantouIv = null;
    target.titleBarCommonIvOperate3 = null;
    target.btnMore = null;
    target.tabLayout = null;
    target.searchEt = null;
    target.viewPager = null;
    target.layoutTitle = null;
  }
}
