/*
 * Binds the ten views of IndexFragment2's layout. Each id is looked up as a required view on the
 * source, cast to the field's widget type and assigned to the fragment's package-visible field;
 * the quoted field name is used if the lookup or cast fails. unbind nulls all ten fields.
 * IndexFragment2 reaches this through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class IndexFragment2$$ViewBinder<T extends IndexFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field named ivImg holds the Banner carousel, so the view at this id must be a Banner.
    view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
    target.ivImg = (Banner) finder.castView(view, R.id.ivImg, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory'");
    target.btnHistory = (ImageButton) finder.castView(view, R.id.btn_history, "field 'btnHistory'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    // The layout must declare the app's MyTabLayout at this id, or the cast fails with the
    // 'tablayout' description.
    target.tablayout = (MyTabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    // Likewise, this id must hold a CustomViewPager, not a plain ViewPager.
    target.viewPager = (CustomViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Runs once the fragment's view is torn down; any later use of these fields sees null rather
    // than a view from a destroyed hierarchy.
    target.ivImg = null;
    target.back = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.btnHistory = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.tablayout = null;
    target.appBar = null;
    target.viewPager = null;
  }
}
