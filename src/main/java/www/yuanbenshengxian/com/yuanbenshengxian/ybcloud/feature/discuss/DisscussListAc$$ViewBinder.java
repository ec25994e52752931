/*
 * Binds the fifteen view fields of the discussion detail activity to views found by id in a
 * source, and releases them again. bind looks up each id with findRequiredView, then castView
 * converts the result to the field's declared type before it is stored in the target; unbind sets
 * the same fields back to null. The fields are written directly, so the target's fields must stay
 * non-private and keep these names and types.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * The type bound on T lets bind and unbind write the activity's fields directly, without casting
 * the target.
 */
public class DisscussListAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value only lives until the next cast.
    View view;
    // The back button is looked up by a literal numeric id, unlike the others, which use R
    // constants; the quoted string names the field in the error raised when a required view is
    // missing or has the wrong type.
    view = (View) finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = (ImageButton) finder.castView(view, 2131296651, "field 'back'");
    // Lookups run in field order, so a failed lookup stops binding and leaves every later field
    // unset.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CustomFontTextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
    target.rightMenu = (ImageButton) finder.castView(view, R.id.right_menu, "field 'rightMenu'");
    view = (View) finder.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv'");
    target.rightMenuTv = (CustomFontTextView) finder.castView(view, R.id.right_menu_tv, "field 'rightMenuTv'");
    view = (View) finder.findRequiredView(source, R.id.header_rl, "field 'headerRl'");
    target.headerRl = (RelativeLayout) finder.castView(view, R.id.header_rl, "field 'headerRl'");
    view = (View) finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = (TextView) finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = (View) finder.findRequiredView(source, R.id.del_btn, "field 'delBtn'");
    target.delBtn = (TextView) finder.castView(view, R.id.del_btn, "field 'delBtn'");
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (TextView) finder.castView(view, R.id.description, "field 'description'");
    view = (View) finder.findRequiredView(source, R.id.pic_recycler, "field 'picRecycler'");
    target.picRecycler = (RecyclerView) finder.castView(view, R.id.pic_recycler, "field 'picRecycler'");
    view = (View) finder.findRequiredView(source, R.id.answer_colloct, "field 'answerColloct'");
    target.answerColloct = (TextView) finder.castView(view, R.id.answer_colloct, "field 'answerColloct'");
    view = (View) finder.findRequiredView(source, R.id.title_cl, "field 'titleCl'");
    target.titleCl = (ConstraintLayout) finder.castView(view, R.id.title_cl, "field 'titleCl'");
    view = (View) finder.findRequiredView(source, R.id.goToAsk, "field 'goToAsk'");
    target.goToAsk = (TextView) finder.castView(view, R.id.goToAsk, "field 'goToAsk'");
    view = (View) finder.findRequiredView(source, R.id.recycler_answer, "field 'recyclerAnswer'");
    target.recyclerAnswer = (RecyclerView) finder.castView(view, R.id.recycler_answer, "field 'recyclerAnswer'");
    view = (View) finder.findRequiredView(source, R.id.no_answer, "field 'noAnswer'");
    target.noAnswer = (TextView) finder.castView(view, R.id.no_answer, "field 'noAnswer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the target's references to the view tree, so any use of these
    // fields after unbind fails with a null reference.
    target.back = null;
    target.title = null;
    target.rightMenu = null;
    target.rightMenuTv = null;
    target.headerRl = null;
    target.statusTv = null;
    target.delBtn = null;
    target.titleTv = null;
    target.description = null;
    target.picRecycler = null;
    target.answerColloct = null;
    target.titleCl = null;
    target.goToAsk = null;
    target.recyclerAnswer = null;
    target.noAnswer = null;
  }
}
