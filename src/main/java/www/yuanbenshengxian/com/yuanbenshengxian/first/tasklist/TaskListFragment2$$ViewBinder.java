/*
 * Connects the ten view fields of TaskListFragment2 to views in an inflated layout, then detaches
 * them again. bind finds each resource id in the source view through the ButterKnife Finder, casts
 * the view to the field's widget type and assigns it. unbind sets each of those fields back to
 * null. The fragment calls bind right after inflating its layout and unbind when its view is
 * destroyed. Outside that window, fragment code has to cope with null fields.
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

public class TaskListFragment2$$ViewBinder<T extends TaskListFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line chains findRequiredView, which requires the id to exist in source, with
        // castView, which casts to the field type. The quoted field name is the description used
        // if either step fails, so the first absent or mistyped view stops the rest of the
        // binding.
        target.tvOrderCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
        target.tvClientCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_client_count, "field 'tvClientCount'"), R.id.tv_client_count, "field 'tvClientCount'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.tklLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
        target.layoutBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutDefault = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_default, "field 'layoutDefault'"), R.id.layout_default, "field 'layoutDefault'");
        target.btnCheck = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck'"), R.id.btn_check, "field 'btnCheck'");
        target.imgDefault = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_default, "field 'imgDefault'"), R.id.img_default, "field 'imgDefault'");
        target.tvDefault = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'"), R.id.tv_default, "field 'tvDefault'");
        target.btnFache = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_fache, "field 'btnFache'"), R.id.btn_fache, "field 'btnFache'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets go of a destroyed layout's views; the fragment's network
        // handler tests tvOrderCount for null to notice this state.
        target.tvOrderCount = null;
        target.tvClientCount = null;
        target.recyclerView = null;
        target.tklLayout = null;
        target.layoutBottom = null;
        target.layoutDefault = null;
        target.btnCheck = null;
        target.imgDefault = null;
        target.tvDefault = null;
        target.btnFache = null;
    }
}
