/*
 * Connects the eight views of TwoFragmentCopy's layout to its fields, and later releases them.
 * bind looks up each id under source, casts the view it finds to the field's declared type and
 * stores it on target. unbind nulls the same eight fields so the target no longer holds those
 * views. The quoted string names the field in the error raised when a required view is absent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.two;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class TwoFragmentCopy$$ViewBinder<T extends TwoFragmentCopy> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup. Every view here is required, so bind stops at the
        // first id the layout lacks instead of leaving a field null.
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.no_message, "field 'no_message'");
        target.no_message = finder.castView(view, R.id.no_message, "field 'no_message'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = finder.findRequiredView(source, R.id.fragment_two_lv_message, "field 'fragmentTwoLvMessage'");
        target.fragmentTwoLvMessage = finder.castView(view, R.id.fragment_two_lv_message, "field 'fragmentTwoLvMessage'");
        view = finder.findRequiredView(source, R.id.fragment_two_refresh, "field 'fragmentTwoRefresh'");
        target.fragmentTwoRefresh = finder.castView(view, R.id.fragment_two_refresh, "field 'fragmentTwoRefresh'");
    }

    /**
     * Clears exactly the fields bind sets. A field added to bind must also be cleared here, or the
     * fragment keeps a reference to that view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.no_message = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.fragmentTwoLvMessage = null;
        target.fragmentTwoRefresh = null;
    }
}
