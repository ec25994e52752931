/*
 * Connects the delivery-detail activity to its layout. bind looks up each required view by id in
 * the source, casts it into the matching activity field, and puts a debounced click listener on
 * four of those views. All four listeners forward to the activity's single onViewClicked, which
 * tells them apart by view id. unbind sets the same fields back to null, so the activity stops
 * holding the views. bind must run before the activity touches any of these fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.slideview.SlideUpLayout;

/**
 * The type parameter lets one binder fill the activity or any subclass of it. The fields it writes
 * must be accessible from this package.
 */
public class TransportingDetailActivity$$ViewBinder<T extends TransportingDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each view just found. Each click listener is attached right after its
        // cast, while the local still refers to that view.
        View view;
        // findRequiredView fails the bind when the id is not in the layout, and the quoted text
        // names the field in the error. So every id listed here must exist in the layout the
        // activity inflates.
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        // The description names both the field and the handler because this view also gets a click
        // listener below.
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once. target is final so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.slide_up_view, "field 'slideUpView'");
        target.slideUpView = finder.castView(view, R.id.slide_up_view, "field 'slideUpView'");
        view = finder.findRequiredView(source, R.id.slide_up_layout, "field 'slideUpLayout'");
        target.slideUpLayout = finder.castView(view, R.id.slide_up_layout, "field 'slideUpLayout'");
        // Confirm and refuse share the same handler. Their ids pick the branch inside
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
        target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
        // Only the reference is stored here. The activity drives the map's lifecycle calls.
        view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.tv_slide_text, "field 'tvSlideText'");
        target.tvSlideText = finder.castView(view, R.id.tv_slide_text, "field 'tvSlideText'");
        view = finder.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onViewClicked'");
        target.btnPhotograph = finder.castView(view, R.id.btn_photograph, "field 'btnPhotograph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order. The click listeners stay on the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.recyclerView = null;
        target.slideUpView = null;
        target.slideUpLayout = null;
        target.btnConfirm = null;
        target.btnRefuse = null;
        target.layoutBottom = null;
        target.mapView = null;
        target.tvSlideText = null;
        target.btnPhotograph = null;
    }
}
