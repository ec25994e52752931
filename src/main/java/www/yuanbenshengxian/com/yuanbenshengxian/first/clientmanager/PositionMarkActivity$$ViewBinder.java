/*
 * Connects the fourteen view fields of PositionMarkActivity to the views of its inflated layout.
 * bind looks each one up by resource id in source through the Finder, casts it to the field's
 * declared type and stores it on target. unbind sets the same fields back to null. bind has to run
 * after the layout is set and before the activity reads any of these fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class PositionMarkActivity$$ViewBinder<T extends PositionMarkActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails, naming the quoted field, when an id is absent from source, so the
     * layout must contain every one of these ids. castView uses the same description if the found
     * view cannot be cast to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair repeats one pattern: look up by id, then cast and assign. The id must exist in
        // the layout and the field name must exist on the activity, or the binding breaks.
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
        view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        view = finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'");
        target.titleLl = finder.castView(view, R.id.title_ll, "field 'titleLl'");
        view = finder.findRequiredView(source, R.id.down_ll, "field 'downLl'");
        target.downLl = finder.castView(view, R.id.down_ll, "field 'downLl'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
        target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.no_Data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_Data, "field 'noData'");
        view = finder.findRequiredView(source, R.id.search_detail_ll, "field 'searchDetailLl'");
        target.searchDetailLl = finder.castView(view, R.id.search_detail_ll, "field 'searchDetailLl'");
        view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
        target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
        // The map view is bound like the rest. The activity still forwards its own lifecycle calls
        // to it after binding.
        view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    }

    /**
     * Clears every field that bind assigned, so the target no longer refers to the views. Any of
     * these fields read after this call is null.
     */
    @Override public void unbind(T target) {
        target.titleBarCommonTvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.titleLl = null;
        target.downLl = null;
        target.searchEt = null;
        target.cancelTv = null;
        target.recyclerView = null;
        target.noData = null;
        target.searchDetailLl = null;
        target.searchLl = null;
        target.mapView = null;
    }
}
