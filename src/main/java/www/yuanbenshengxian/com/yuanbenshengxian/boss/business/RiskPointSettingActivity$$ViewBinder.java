/*
 * Connects each view field of RiskPointSettingActivity to a view in the inflated layout, and later
 * clears those fields again. bind looks up every id through the Finder, passing a description of
 * the target field, and then casts the found view to the field's declared type. The three divider
 * fields are plain View and take the lookup result directly. unbind sets the same fields back to
 * null. The activity calls ButterKnife.bind(this) after setContentView, so every lookup runs
 * against the finished layout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The bound on T lets this binder fill the fields of RiskPointSettingActivity or of any subclass,
 * since it only writes fields declared there.
 */
public class RiskPointSettingActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointSettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object in which views are searched. The quoted string in each call names the
   * field, so an error for a missing view or a wrong type points at that field. findRequiredView
   * fails rather than returning null when the id is absent.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Header controls come first: the back icon, the title text, the confirm text and the header
    // container.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    // Divider fields are typed View, so the lookup result is stored without a cast.
    view = finder.findRequiredView(source, R.id.horizontal_div_1, "field 'horizontalDiv1'");
    target.horizontalDiv1 = view;
    // The spml, khml and khsyl groups share one shape: a title, two labels, an EditText for the
    // number and the ConstraintLayout that holds them. The activity reads and writes only the
    // three EditText fields.
    view = finder.findRequiredView(source, R.id.spml_title, "field 'spmlTitle'");
    target.spmlTitle = finder.castView(view, R.id.spml_title, "field 'spmlTitle'");
    view = finder.findRequiredView(source, R.id.spml_tv_1, "field 'spmlTv1'");
    target.spmlTv1 = finder.castView(view, R.id.spml_tv_1, "field 'spmlTv1'");
    view = finder.findRequiredView(source, R.id.spml_num, "field 'spmlNum'");
    target.spmlNum = finder.castView(view, R.id.spml_num, "field 'spmlNum'");
    view = finder.findRequiredView(source, R.id.spml_tv_2, "field 'spmlTv2'");
    target.spmlTv2 = finder.castView(view, R.id.spml_tv_2, "field 'spmlTv2'");
    view = finder.findRequiredView(source, R.id.spml_cl, "field 'spmlCl'");
    target.spmlCl = finder.castView(view, R.id.spml_cl, "field 'spmlCl'");
    view = finder.findRequiredView(source, R.id.horizontal_div_2, "field 'horizontalDiv2'");
    target.horizontalDiv2 = view;
    view = finder.findRequiredView(source, R.id.khml_title, "field 'khmlTitle'");
    target.khmlTitle = finder.castView(view, R.id.khml_title, "field 'khmlTitle'");
    view = finder.findRequiredView(source, R.id.khml_tv_1, "field 'khmlTv1'");
    target.khmlTv1 = finder.castView(view, R.id.khml_tv_1, "field 'khmlTv1'");
    view = finder.findRequiredView(source, R.id.khml_num, "field 'khmlNum'");
    target.khmlNum = finder.castView(view, R.id.khml_num, "field 'khmlNum'");
    view = finder.findRequiredView(source, R.id.khml_tv_2, "field 'khmlTv2'");
    target.khmlTv2 = finder.castView(view, R.id.khml_tv_2, "field 'khmlTv2'");
    view = finder.findRequiredView(source, R.id.khml_cl, "field 'khmlCl'");
    target.khmlCl = finder.castView(view, R.id.khml_cl, "field 'khmlCl'");
    view = finder.findRequiredView(source, R.id.horizontal_div_3, "field 'horizontalDiv3'");
    target.horizontalDiv3 = view;
    view = finder.findRequiredView(source, R.id.khsyl_title, "field 'khsylTitle'");
    target.khsylTitle = finder.castView(view, R.id.khsyl_title, "field 'khsylTitle'");
    view = finder.findRequiredView(source, R.id.khsyl_tv_1, "field 'khsylTv1'");
    target.khsylTv1 = finder.castView(view, R.id.khsyl_tv_1, "field 'khsylTv1'");
    view = finder.findRequiredView(source, R.id.khsyl_num, "field 'khsylNum'");
    target.khsylNum = finder.castView(view, R.id.khsyl_num, "field 'khsylNum'");
    view = finder.findRequiredView(source, R.id.khsyl_tv_2, "field 'khsylTv2'");
    target.khsylTv2 = finder.castView(view, R.id.khsyl_tv_2, "field 'khsylTv2'");
    view = finder.findRequiredView(source, R.id.khsyl_cl, "field 'khsylCl'");
    target.khsylCl = finder.castView(view, R.id.khsyl_cl, "field 'khsylCl'");
  }

  /**
   * This method clears every field that bind sets. A field added to bind should be nulled here as
   * well, or the activity keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.sure = null;
    target.header = null;
    target.horizontalDiv1 = null;
    target.spmlTitle = null;
    target.spmlTv1 = null;
    target.spmlNum = null;
    target.spmlTv2 = null;
    target.spmlCl = null;
    target.horizontalDiv2 = null;
    target.khmlTitle = null;
    target.khmlTv1 = null;
    target.khmlNum = null;
    target.khmlTv2 = null;
    target.khmlCl = null;
    target.horizontalDiv3 = null;
    target.khsylTitle = null;
    target.khsylTv1 = null;
    target.khsylNum = null;
    target.khsylTv2 = null;
    target.khsylCl = null;
  }
}
