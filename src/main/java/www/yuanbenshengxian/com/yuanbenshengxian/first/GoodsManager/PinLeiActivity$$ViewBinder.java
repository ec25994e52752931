/*
 * Binds ten views of PinLeiActivity's layout to the activity's package-private fields, and clears
 * those fields again. bind looks up each view by id with findRequiredView and then casts it to the
 * field's declared type, so the layout must contain every id. The views must already be inflated,
 * which is why loadLayout calls ButterKnife.bind(this) only after setContentView. unbind sets the
 * same ten fields to null, so a field added to bind also needs a line there.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class PinLeiActivity$$ViewBinder<T extends PinLeiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Finder: 辅助类，实现统一接口
        // target: 目标类，即 PinLeiActivity
        // source: 查找资源的容器，这里是 Activity.View 的实现类（其实就是Activity）

        View titleBarCommonTvOperate3 = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        // castView converts the found view to the type of the target field, here
        // CustomFontTextView. The quoted field name is only used to build the error message if the
        // lookup or the cast fails.
        target.titleBarCommonTvOperate3 = finder.castView(titleBarCommonTvOperate3, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");

        View titleBarCommonTvTitle = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(titleBarCommonTvTitle, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");

        View titleBarCommonIvOperate1 = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(titleBarCommonIvOperate1, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");

        View titleBarCommonIvOperate2 = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(titleBarCommonIvOperate2, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");

        View titleBarCommonRvViewGroup = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(titleBarCommonRvViewGroup, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");

        View search = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(search, R.id.search, "field 'search'");

        // leftLv holds the first-level categories and rightRv their subcategories. Both must be
        // bound before PinLeiActivity.process attaches adapters and listeners to them.
        View leftLv = finder.findRequiredView(source, R.id.left_lv, "field 'leftLv'");
        target.leftLv = finder.castView(leftLv, R.id.left_lv, "field 'leftLv'");

        View rightRv = finder.findRequiredView(source, R.id.right_rv, "field 'rightRv'");
        target.rightRv = finder.castView(rightRv, R.id.right_rv, "field 'rightRv'");

        View topLl = finder.findRequiredView(source, R.id.top_ll, "field 'topLl'");
        target.topLl = finder.castView(topLl, R.id.top_ll, "field 'topLl'");

        // searchRv is bound like the others even though it only shows rows once a search response
        // arrives. topLl is the block that the search text watcher hides and shows again.
        View searchRv = finder.findRequiredView(source, R.id.search_rv, "field 'searchRv'");
        target.searchRv = finder.castView(searchRv, R.id.search_rv, "field 'searchRv'");
    }

    /**
     * Clears the references taken in bind so the activity holds no views after unbinding. A field
     * used after this point would be null.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonTvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.search = null;
        target.leftLv = null;
        target.rightRv = null;
        target.topLl = null;
        target.searchRv = null;


    }
}
