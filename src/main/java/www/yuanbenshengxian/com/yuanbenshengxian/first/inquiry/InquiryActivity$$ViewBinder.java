/*
 * Connects InquiryActivity's three view fields to views in its layout and clears them again. bind
 * looks up each view by id as a required view and casts it to the field's declared type. unbind
 * sets every field back to null so the activity no longer holds the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class InquiryActivity$$ViewBinder<T extends InquiryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.inquiry_headerBar, "field 'inquiryHeaderBar'");
    target.inquiryHeaderBar = (HeaderBarView) finder.castView(view, R.id.inquiry_headerBar, "field 'inquiryHeaderBar'");
    view = finder.findRequiredView(source, R.id.table_layout, "field 'tableLayout'");
    target.tableLayout = (MyTabLayout) finder.castView(view, R.id.table_layout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = (ViewPager) finder.castView(view, R.id.viewPage, "field 'viewPage'");
  }

  @Override
  public void unbind(T target) {
    target.inquiryHeaderBar = null;
    target.tableLayout = null;
    target.viewPage = null;
  }
}
