/*
 * Binds the search screen's four view fields from the layout through ButterKnife's Finder. bind
 * looks up each required id, casts it to the field's type and stores it on the activity. unbind
 * sets the same four fields back to null. The activity's fields are usable only between these two
 * calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears in that error.
    target.searchEt = finder.castView(finder.<ClearEditText>findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    target.btnCancel = finder.castView(finder.<TextView>findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
    target.tabLayout = finder.castView(finder.<SmartTabLayout>findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.<CustomViewPager>findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.searchEt = null;
    target.btnCancel = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
