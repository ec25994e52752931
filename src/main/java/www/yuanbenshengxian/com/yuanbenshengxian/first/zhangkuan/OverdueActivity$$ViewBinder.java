/*
 * Connects OverdueActivity's view fields to the views in its inflated layout and sends clicks on
 * three of them to onViewClicked. bind looks up each id in the source, casts the view to the
 * field's type and assigns the field; unbind clears the same sixteen fields. bind can only succeed
 * once the layout is in place, which is why loadLayout calls ButterKnife.bind right after
 * setContentView. The quoted descriptions name the field or method and only appear in failure
 * messages.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * T is bounded by OverdueActivity, so the binder writes the activity's package-private fields
 * directly; this works only because both classes sit in the same package.
 */
public class OverdueActivity$$ViewBinder<T extends OverdueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each listener is attached to the view found
    // just before it, so moving a lookup between a find and its setOnClickListener would put the
    // listener on the wrong view.
    View view;
    // A required lookup fails with an exception carrying the description when the id is not in the
    // layout, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    // castView checks the found view against the field's type, so a layout that uses a different
    // widget for this id fails during binding rather than at first use.
    target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
    view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
    target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
    // ButterKnife's debouncing listener guards against rapid repeated clicks, so a quick double
    // tap on the back icon runs finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
    view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
    // The seller selector both fills a field and forwards clicks, which is how the drawer gets
    // opened.
    view = finder.findRequiredView(source, R.id.layout_select_seller, "field 'layoutSelectSeller' and method 'onViewClicked'");
    target.layoutSelectSeller = (LinearLayout) finder.castView(view, R.id.layout_select_seller, "field 'layoutSelectSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_overdue_account, "field 'tvOverdueAccount'");
    target.tvOverdueAccount = (TextView) finder.castView(view, R.id.tv_overdue_account, "field 'tvOverdueAccount'");
    view = finder.findRequiredView(source, R.id.tv_overdue_client, "field 'tvOverdueClient'");
    target.tvOverdueClient = (TextView) finder.castView(view, R.id.tv_overdue_client, "field 'tvOverdueClient'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (ClearEditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
    target.tklLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
    view = finder.findRequiredView(source, R.id.drawer_recycler_view, "field 'drawerRecyclerView'");
    target.drawerRecyclerView = (RecyclerView) finder.castView(view, R.id.drawer_recycler_view, "field 'drawerRecyclerView'");
    // The confirm button in the drawer also forwards clicks, so applying the seller filter goes
    // through onViewClicked too.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (TextView) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
    target.layoutRight = (LinearLayout) finder.castView(view, R.id.layout_right, "field 'layoutRight'");
    // The drawer itself is bound last; onViewClicked needs both it and layoutRight to open and
    // close the panel.
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Drops the activity's references to the views; listeners stay attached to the views
    // themselves. Any field added to bind must also be cleared here.
    target.titleBarCommonIvOperate3 = null;
    target.titleBarCommonRlOperate3 = null;
    target.titleBarCommonTvTitle = null;
    target.titleBarCommonIvOperate1 = null;
    target.titleBarCommonIvOperate2 = null;
    target.titleBarCommonRvViewGroup = null;
    target.layoutSelectSeller = null;
    target.tvOverdueAccount = null;
    target.tvOverdueClient = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.tklLayout = null;
    target.drawerRecyclerView = null;
    target.btnSure = null;
    target.layoutRight = null;
    target.drawerLayout = null;
  }
}
