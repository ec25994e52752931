/*
 * Binds the five views DailyNewsActivity uses to its fields: the back button, the title, the
 * empty-state text, the message list and the refresh layout that wraps it. unbind nulls them
 * again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.dailynews;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class DailyNewsActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.boss.dailynews.DailyNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // As in the credit screen, the back button is looked up by a raw numeric id. findRequiredView
    // fails with the quoted field description if any id is missing from the layout.
    view = finder.findRequiredView(source, 2131296651, "field 'back'");
    target.back = finder.castView(view, 2131296651, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.no_msg, "field 'noMsg'");
    target.noMsg = finder.castView(view, R.id.no_msg, "field 'noMsg'");
    view = finder.findRequiredView(source, R.id.boss_msg_list, "field 'bossMsgList'");
    target.bossMsgList = finder.castView(view, R.id.boss_msg_list, "field 'bossMsgList'");
    view = finder.findRequiredView(source, R.id.boss_refresh_list, "field 'bossRefreshList'");
    target.bossRefreshList = finder.castView(view, R.id.boss_refresh_list, "field 'bossRefreshList'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.back = null;
    target.title = null;
    target.noMsg = null;
    target.bossMsgList = null;
    target.bossRefreshList = null;
  }
}
