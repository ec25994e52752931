/*
 * Binds the client list screen's back button, add icon, tab indicator, search box and pager to the
 * fields of ClientListActivity, and clears them in unbind. Each lookup fails with an exception if
 * its id is missing or its view has the wrong type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.ViewPagerCompat;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class ClientListActivity$$ViewBinder<T extends ClientListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button and the tab indicator are looked up with integer literals rather than R.id
    // constants. The find and the cast for each must use the same value.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
    view = finder.findRequiredView(source, 2131298874, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131298874, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Nulls the same five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.titleBarCommonIvOperate3 = null;
    target.tabLayout = null;
    target.searchEt = null;
    target.viewPager = null;
  }
}
