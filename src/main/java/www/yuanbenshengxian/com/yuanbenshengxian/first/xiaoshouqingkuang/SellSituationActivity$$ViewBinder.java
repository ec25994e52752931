/*
 * Binds the sales-situation screen's views for ButterKnife. bind looks up each view by resource id
 * in the source, casts it to the type of the matching activity field and stores it there. For six
 * of those views it also attaches a click listener, and every listener forwards to the activity's
 * single onViewClicked, which tells the views apart by id. unbind clears the same nineteen fields,
 * so the activity must not use them after unbinding.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Writes the activity's package-private fields directly, which only compiles from the same
 * package. The type parameter lets a subclass of the activity reuse this binder.
 */
public class SellSituationActivity$$ViewBinder<T extends SellSituationActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup uses findRequiredView, which throws when an id is missing from the inflated
	 * layout, so a layout missing any of these ids fails here at bind time rather than later with
	 * a null field. The quoted text only feeds that error message. The local view is reused
	 * between lookups, so each setOnClickListener must come straight after its own lookup and
	 * cast.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
		target.titleBarCommonIvOperate3 = finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
		view = finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
		target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
		view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
		target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
		// The debouncing listener ignores a repeat click that arrives right after the first one,
		// so a quick double tap runs onViewClicked once rather than twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
		target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
		view = finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
		target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
		view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
		target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
		view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
		target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
		target.tklLayout = finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
		// The click target here is the layout around the third title-bar action, not the icon
		// bound earlier, so a tap anywhere in that area reaches onViewClicked.
		view = finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3' and method 'onViewClicked'");
		target.titleBarCommonRlOperate3 = finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_select_seller, "field 'layoutSelectSeller' and method 'onViewClicked'");
		target.layoutSelectSeller = finder.castView(view, R.id.layout_select_seller, "field 'layoutSelectSeller'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
		target.btnDate = finder.castView(view, R.id.btn_date, "field 'btnDate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.drawer_recycler_view, "field 'drawerRecyclerView'");
		target.drawerRecyclerView = finder.castView(view, R.id.drawer_recycler_view, "field 'drawerRecyclerView'");
		view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
		target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
		target.layoutRight = finder.castView(view, R.id.layout_right, "field 'layoutRight'");
		view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
		target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
		view = finder.findRequiredView(source, R.id.group_recycler_view, "field 'groupRecyclerView'");
		target.groupRecyclerView = finder.castView(view, R.id.group_recycler_view, "field 'groupRecyclerView'");
		view = finder.findRequiredView(source, R.id.pl_reset, "field 'plReset' and method 'onViewClicked'");
		target.plReset = finder.castView(view, R.id.pl_reset, "field 'plReset'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Only the fields are cleared; the click listeners set in bind stay on their views and still
	 * reference target.
	 */
	@Override
	public void unbind(T target) {
		target.titleBarCommonIvOperate3 = null;
		target.titleBarCommonTvTitle = null;
		target.titleBarCommonIvOperate1 = null;
		target.titleBarCommonIvOperate2 = null;
		target.titleBarCommonRvViewGroup = null;
		target.tvDate = null;
		target.tvTotal = null;
		target.tvEmpty = null;
		target.recyclerView = null;
		target.tklLayout = null;
		target.titleBarCommonRlOperate3 = null;
		target.layoutSelectSeller = null;
		target.btnDate = null;
		target.drawerRecyclerView = null;
		target.btnSure = null;
		target.layoutRight = null;
		target.drawerLayout = null;
		target.groupRecyclerView = null;
		target.plReset = null;
	}
}
