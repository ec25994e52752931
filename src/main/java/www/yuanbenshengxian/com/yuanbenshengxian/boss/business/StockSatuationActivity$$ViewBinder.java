/*
 * Connects each widget field of a StockSatuationActivity to its view in the inflated layout, then
 * clears those fields again. bind looks up every id with the Finder's required lookup and casts
 * the result to the field's declared type. unbind nulls the same twenty-one fields, so the
 * activity keeps no view references once the binder is reset.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * ButterKnife uses this binder for StockSatuationActivity or any subclass of it, so the fields
 * must stay package-visible and non-private for the assignments to compile.
 */
public class StockSatuationActivity$$ViewBinder<T extends StockSatuationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted field
    // name goes into that failure message, so it should match the field being assigned.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    // castView's target type is inferred from the field, so changing a field's declared type in
    // the activity changes what this cast expects.
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.dqkc, "field 'dqkc'");
    target.dqkc = finder.castView(view, R.id.dqkc, "field 'dqkc'");
    view = finder.findRequiredView(source, R.id.tag1, "field 'tag1'");
    target.tag1 = finder.castView(view, R.id.tag1, "field 'tag1'");
    view = finder.findRequiredView(source, R.id.tag2_tv, "field 'tag2Tv'");
    target.tag2Tv = finder.castView(view, R.id.tag2_tv, "field 'tag2Tv'");
    view = finder.findRequiredView(source, R.id.tag2_iv, "field 'tag2Iv'");
    target.tag2Iv = finder.castView(view, R.id.tag2_iv, "field 'tag2Iv'");
    view = finder.findRequiredView(source, R.id.tag2, "field 'tag2'");
    target.tag2 = finder.castView(view, R.id.tag2, "field 'tag2'");
    view = finder.findRequiredView(source, R.id.tag3_tv, "field 'tag3Tv'");
    target.tag3Tv = finder.castView(view, R.id.tag3_tv, "field 'tag3Tv'");
    view = finder.findRequiredView(source, R.id.tag3_iv, "field 'tag3Iv'");
    target.tag3Iv = finder.castView(view, R.id.tag3_iv, "field 'tag3Iv'");
    view = finder.findRequiredView(source, R.id.tag3, "field 'tag3'");
    target.tag3 = finder.castView(view, R.id.tag3, "field 'tag3'");
    view = finder.findRequiredView(source, R.id.tag4_tv, "field 'tag4Tv'");
    target.tag4Tv = finder.castView(view, R.id.tag4_tv, "field 'tag4Tv'");
    view = finder.findRequiredView(source, R.id.tag4_iv, "field 'tag4Iv'");
    target.tag4Iv = finder.castView(view, R.id.tag4_iv, "field 'tag4Iv'");
    view = finder.findRequiredView(source, R.id.tag4, "field 'tag4'");
    target.tag4 = finder.castView(view, R.id.tag4, "field 'tag4'");
    view = finder.findRequiredView(source, R.id.tags_father_ll, "field 'tagsFatherLl'");
    target.tagsFatherLl = finder.castView(view, R.id.tags_father_ll, "field 'tagsFatherLl'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pz_num, "field 'pzNum'");
    target.pzNum = finder.castView(view, R.id.pz_num, "field 'pzNum'");
    view = finder.findRequiredView(source, R.id.cb_num, "field 'cbNum'");
    target.cbNum = finder.castView(view, R.id.cb_num, "field 'cbNum'");
    view = finder.findRequiredView(source, R.id.zhpd_time, "field 'zhpdTime'");
    target.zhpdTime = finder.castView(view, R.id.zhpd_time, "field 'zhpdTime'");
    view = finder.findRequiredView(source, R.id.customFontTextView3, "field 'customFontTextView3'");
    target.customFontTextView3 = finder.castView(view, R.id.customFontTextView3, "field 'customFontTextView3'");
    view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
    target.refresh = finder.castView(view, 2131298508, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.report, "field 'report'");
    target.report = finder.castView(view, R.id.report, "field 'report'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.dqkc = null;
    target.tag1 = null;
    target.tag2Tv = null;
    target.tag2Iv = null;
    target.tag2 = null;
    target.tag3Tv = null;
    target.tag3Iv = null;
    target.tag3 = null;
    target.tag4Tv = null;
    target.tag4Iv = null;
    target.tag4 = null;
    target.tagsFatherLl = null;
    target.listView = null;
    target.pzNum = null;
    target.cbNum = null;
    target.zhpdTime = null;
    target.customFontTextView3 = null;
    target.refresh = null;
    target.report = null;
  }
}
