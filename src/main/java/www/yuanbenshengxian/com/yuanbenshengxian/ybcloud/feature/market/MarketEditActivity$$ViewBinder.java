/*
 * Binds seven views from a layout source into fields of MarketEditActivity and clears them again.
 * bind looks each view up by resource id with findRequiredView, which fails with the quoted field
 * name if the id is absent. It then casts the view to the field's declared type. unbind sets the
 * same seven fields back to null, so it should run only after bind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MarketEditActivity$$ViewBinder<T extends MarketEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair reuses the local view: look up the view by id, then cast it into the matching
        // field on target.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
        target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
        view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
        target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
        view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
        target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
        view = finder.findRequiredView(source, R.id.rv_edit, "field 'rvEdit'");
        target.rvEdit = finder.castView(view, R.id.rv_edit, "field 'rvEdit'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind filled, so the activity no longer holds those views.
        target.back = null;
        target.tvLargeTitle = null;
        target.tvSmallTitle = null;
        target.btnEdit = null;
        target.rvEdit = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
