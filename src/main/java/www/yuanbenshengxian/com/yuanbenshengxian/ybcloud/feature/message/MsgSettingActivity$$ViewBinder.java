/*
 * Binds the push-settings screen's title bar, master switch and list view to its fields. Each
 * required view is looked up by resource id and cast to the field's type. Unbind sets the same six
 * fields back to null. The activity's fields are usable only after bind has run.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MsgSettingActivity$$ViewBinder<T extends MsgSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
    target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    target.layoutCommonTitleBar = finder.castView(view, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
    // The master switch is bound here, but nothing in the activity reads or configures it.
    view = finder.findRequiredView(source, R.id.switch_btn_all, "field 'switchBtnAll'");
    target.switchBtnAll = finder.castView(view, R.id.switch_btn_all, "field 'switchBtnAll'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears each field that bind set, so the activity does not keep references to the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvLargeTitle = null;
    target.tvSmallTitle = null;
    target.layoutCommonTitleBar = null;
    target.switchBtnAll = null;
    target.recyclerView = null;
  }
}
