/*
 * Connects TaskListFragment3's view fields to its inflated layout. bind looks up each of the
 * sixteen views by resource id in source, requires it to exist, casts it to the field's declared
 * type and assigns it to the target. unbind sets the same sixteen fields back to null. The
 * fragment calls bind after inflating and calls ButterKnife.unbind from onDestroyView, so the
 * fields are usable only between those calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * T is TaskListFragment3 or a subclass, so every field written below must stay non-private in that
 * fragment. Each R.id used here must exist in whatever view is passed as source.
 */
public class TaskListFragment3$$ViewBinder<T extends TaskListFragment3> implements ButterKnife.ViewBinder<T> {
    /**
     * The fragment calls ButterKnife.bind from both loadLayout and onCreateView, so this can run
     * more than once on the same target; each run simply assigns every field again.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView fails when the view is not the field's type. A layout edit that drops or
        // retypes one of these ids therefore fails here, at bind time, rather than as a null
        // later.
        target.tvOrderCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
        target.tvClientCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_client_count, "field 'tvClientCount'"), R.id.tv_client_count, "field 'tvClientCount'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.tklLayout = finder.castView((View) finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
        target.imgDefault = finder.castView((View) finder.findRequiredView(source, R.id.img_default, "field 'imgDefault'"), R.id.img_default, "field 'imgDefault'");
        target.tvDefault = finder.castView((View) finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'"), R.id.tv_default, "field 'tvDefault'");
        target.layoutDefault = finder.castView((View) finder.findRequiredView(source, R.id.layout_default, "field 'layoutDefault'"), R.id.layout_default, "field 'layoutDefault'");
        target.btnMap = finder.castView((View) finder.findRequiredView(source, R.id.btn_map, "field 'btnMap'"), R.id.btn_map, "field 'btnMap'");
        target.layoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
        target.btnShouche = finder.castView((View) finder.findRequiredView(source, R.id.btn_shouche, "field 'btnShouche'"), R.id.btn_shouche, "field 'btnShouche'");
        target.tvOrderCount1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_count1, "field 'tvOrderCount1'"), R.id.tv_order_count1, "field 'tvOrderCount1'");
        target.tvOrderCount2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_count2, "field 'tvOrderCount2'"), R.id.tv_order_count2, "field 'tvOrderCount2'");
        target.layoutDone = finder.castView((View) finder.findRequiredView(source, R.id.layout_done, "field 'layoutDone'"), R.id.layout_done, "field 'layoutDone'");
        target.rcPic = finder.castView((View) finder.findRequiredView(source, R.id.rc_pic, "field 'rcPic'"), R.id.rc_pic, "field 'rcPic'");
        target.btnPhotograph = finder.castView((View) finder.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph'"), R.id.btn_photograph, "field 'btnPhotograph'");
        target.layoutPic = finder.castView((View) finder.findRequiredView(source, R.id.layout_pic, "field 'layoutPic'"), R.id.layout_pic, "field 'layoutPic'");
    }

    /**
     * After this runs, code that outlives the view must null-check a field before using it. The
     * fragment's reply handlers do this with tvOrderCount, tvOrderCount1 and layoutDefault.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderCount = null;
        target.tvClientCount = null;
        target.recyclerView = null;
        target.tklLayout = null;
        target.imgDefault = null;
        target.tvDefault = null;
        target.layoutDefault = null;
        target.btnMap = null;
        target.layoutBottom = null;
        target.btnShouche = null;
        target.tvOrderCount1 = null;
        target.tvOrderCount2 = null;
        target.layoutDone = null;
        target.rcPic = null;
        target.btnPhotograph = null;
        target.layoutPic = null;
    }
}
