/*
 * ButterKnife view binder for RiskPointActivity: bind finds seven views by id and casts each into
 * the activity field of the same name, and unbind sets all seven back to null. The seven are back,
 * title, setting, the risk_tabPageIndicator tab strip, the risk_point_viewPager pager, body and
 * titleLayout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;

public class RiskPointActivity$$ViewBinder<T extends RiskPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step finds a required view and casts it. A missing id, or a view of another class,
    // makes bind fail with a message naming the quoted field.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.<ImageView>castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<CustomFontTextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.<ImageView>castView(view, R.id.setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.risk_tabPageIndicator, "field 'TabPageIndicator'");
    target.TabPageIndicator = finder.<TabPageIndicator>castView(view, R.id.risk_tabPageIndicator, "field 'TabPageIndicator'");
    view = finder.findRequiredView(source, R.id.risk_point_viewPager, "field 'riskPointViewPager'");
    target.riskPointViewPager = finder.<ViewPager>castView(view, R.id.risk_point_viewPager, "field 'riskPointViewPager'");
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = finder.<RelativeLayout>castView(view, R.id.body, "field 'body'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.<RelativeLayout>castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  /**
   * unbind nulls every field that bind set, so the activity holds no view references afterwards
   * and reading them gives null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.setting = null;
    target.TabPageIndicator = null;
    target.riskPointViewPager = null;
    target.body = null;
    target.titleLayout = null;
  }
}
