/*
 * Fills the stock-count add screen's header, empty placeholder and list fields with views found in
 * the source by id, failing with the field's name if a view is missing or of the wrong type.
 * unbind sets the same three fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

/**
 * 盘点单 - 添加商品
 */
public class PandianAddActivity$$ViewBinder<T extends PandianAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.headBar = (HeaderBarView) finder.castView((View) finder.findRequiredView(source, R.id.headBar, "field 'headBar'"), R.id.headBar, "field 'headBar'");
        target.emptyPage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");
        target.rc = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc, "field 'rc'"), R.id.rc, "field 'rc'");
    }

    @Override
    public void unbind(T target) {
        // Clears only what bind set, and the activity must not use these views after this.
        target.headBar = null;
        target.emptyPage = null;
        target.rc = null;
    }
}
