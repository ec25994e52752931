/*
 * Binds the four required views of PandianEditListActivity. bind looks up each view by its layout
 * id and casts it into the matching package-private field, failing for any id the layout lacks.
 * unbind clears the same four fields so the activity no longer holds its views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class PandianEditListActivity$$ViewBinder<T extends PandianEditListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused: each view is found, then cast into its target field
        // before the next lookup.
        View view;
        view = finder.findRequiredView(source, R.id.headBar, "field 'headBar'");
        target.headBar = finder.castView(view, R.id.headBar, "field 'headBar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
        target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.headBar = null;
        target.recyclerView = null;
        target.btnSave = null;
        target.layoutEmpty = null;
    }
}
