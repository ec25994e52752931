/*
 * Looks up each view the business status fragment declares, by resource id, in the inflated
 * layout, casts it to the field's declared type and stores it on the fragment. unbind sets the
 * same seventeen fields back to null. The fragment's ButterKnife.bind call reaches bind and its
 * onDestroyView reaches unbind, so the fields hold views only while the fragment's view exists.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * T is bounded by the fragment type so the package-private fields can be written directly, which
 * only works while this binder sits in the fragment's package.
 */
public class BusinessStatusFragment$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.boss.business.BusinessStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then casts it.
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view is not of the field's type. The quoted field name only goes into those error messages,
    // so a layout change that drops or retypes any of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPager_zsq_stockstatus, "field 'viewPagerZsq'");
    target.viewPagerZsq = (LinearLayout) finder.castView(view, R.id.viewPager_zsq_stockstatus, "field 'viewPagerZsq'");
    // The ListView with id listview_business is stored in the field named recyclerView.
    view = finder.findRequiredView(source, R.id.listview_business, "field 'recyclerView'");
    target.recyclerView = (ListView) finder.castView(view, R.id.listview_business, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = (CustomFontTextView) finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tag2_tv, "field 'tag2Tv'");
    target.tag2Tv = (CustomFontTextView) finder.castView(view, R.id.tag2_tv, "field 'tag2Tv'");
    view = finder.findRequiredView(source, R.id.tag2_iv, "field 'tag2Iv'");
    target.tag2Iv = (ImageView) finder.castView(view, R.id.tag2_iv, "field 'tag2Iv'");
    view = finder.findRequiredView(source, R.id.tag2, "field 'tag2'");
    target.tag2 = (LinearLayout) finder.castView(view, R.id.tag2, "field 'tag2'");
    view = finder.findRequiredView(source, R.id.tags_father_ll, "field 'tagsFather'");
    target.tagsFather = (LinearLayout) finder.castView(view, R.id.tags_father_ll, "field 'tagsFather'");
    view = finder.findRequiredView(source, R.id.tag3_tv, "field 'tag3Tv'");
    target.tag3Tv = (CustomFontTextView) finder.castView(view, R.id.tag3_tv, "field 'tag3Tv'");
    view = finder.findRequiredView(source, R.id.tag3_iv, "field 'tag3Iv'");
    target.tag3Iv = (ImageView) finder.castView(view, R.id.tag3_iv, "field 'tag3Iv'");
    view = finder.findRequiredView(source, R.id.tag3, "field 'tag3'");
    target.tag3 = (LinearLayout) finder.castView(view, R.id.tag3, "field 'tag3'");
    view = finder.findRequiredView(source, R.id.tag4_tv, "field 'tag4Tv'");
    target.tag4Tv = (CustomFontTextView) finder.castView(view, R.id.tag4_tv, "field 'tag4Tv'");
    view = finder.findRequiredView(source, R.id.tag4_iv, "field 'tag4Iv'");
    target.tag4Iv = (ImageView) finder.castView(view, R.id.tag4_iv, "field 'tag4Iv'");
    view = finder.findRequiredView(source, R.id.tag4, "field 'tag4'");
    target.tag4 = (LinearLayout) finder.castView(view, R.id.tag4, "field 'tag4'");
    view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
    target.noListData = (CustomFontTextView) finder.castView(view, R.id.no_listData, "field 'noListData'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = (CustomFontTextView) finder.castView(view, R.id.tv_tips, "field 'tvTips'");
  }

  /**
   * Fields are cleared in the same order they are bound. Any field added to bind needs a matching
   * null here, or the fragment keeps the old view after its view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerZsq = null;
    target.recyclerView = null;
    target.amount = null;
    target.refreshLayout = null;
    target.tag2Tv = null;
    target.tag2Iv = null;
    target.tag2 = null;
    target.tagsFather = null;
    target.tag3Tv = null;
    target.tag3Iv = null;
    target.tag3 = null;
    target.tag4Tv = null;
    target.tag4Iv = null;
    target.tag4 = null;
    target.noListData = null;
    target.tvTips = null;
  }
}
