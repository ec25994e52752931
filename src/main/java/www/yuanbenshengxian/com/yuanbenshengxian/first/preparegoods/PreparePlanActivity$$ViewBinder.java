/*
 * Connects the views of the prepare-plan layout to the fields of PreparePlanActivity. bind looks
 * up each view by resource id in the source, casts it to the field's type and stores it on the
 * target. unbind nulls the same seventeen fields. bind needs the layout to be the content already,
 * because every lookup is required and a missing view stops binding.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

/**
 * activity_prepare_plan.xml -> PreparePlanActivity
 */

public class PreparePlanActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.PreparePlanActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each field takes a required lookup and then a typed cast. If an id is missing or a view has
	 * the wrong class, binding stops at that field with an error whose text names it, and the
	 * fields after it stay unset.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Scratch reference. Every lookup overwrites it before the next cast reads it.
		View view;

		view = (View) finder.findRequiredView(source, R.id.headView, "field 'headView'");
		// Custom header bar; the activity wires its left icon to finish and its right icon to the
		// phone-number request.
		target.headView = (HeaderBarView) finder.castView(view, R.id.headView, "field 'headView'");

		view = (View) finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
		target.discussTitle = (CustomFontTextView) finder.castView(view, R.id.discuss_title, "field 'discussTitle'");

		view = (View) finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'");
		target.noDataIv = (ImageView) finder.castView(view, R.id.no_Data_Iv, "field 'noDataIv'");

		view = (View) finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'");
		target.noDataTv = (CustomFontTextView) finder.castView(view, R.id.no_Data_Tv, "field 'noDataTv'");

		// 暂无数据布局
		view = (View) finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
		// Shown in place of the list when a plan reply carries no groups.
		target.emptyPage = (RelativeLayout) finder.castView(view, R.id.empty_page, "field 'emptyPage'");

		view = (View) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
		// Search box whose trimmed text becomes the product-name filter for every list request.
		target.searchTv = (ClearEditText) finder.castView(view, R.id.search_tv, "field 'searchTv'");

		view = (View) finder.findRequiredView(source, R.id.choosePl, "field 'choosePl'");
		// Tapping this opens the right-hand category drawer.
		target.choosePl = (CustomFontTextView) finder.castView(view, R.id.choosePl, "field 'choosePl'");

		view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
		target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");

		// 展示内容
		view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");

		// 下拉刷新
		view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
		// Pull-to-refresh container around the plan list; a pull reloads the list.
		target.refresh = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");

		// ===================================右边拉出view========================================
		view = (View) finder.findRequiredView(source, R.id.plFatherRecyclerView, "field 'plFatherRecyclerView'");
		// Left column of top-level categories inside the drawer.
		target.plFatherRecyclerView = (RecyclerView) finder.castView(view, R.id.plFatherRecyclerView, "field 'plFatherRecyclerView'");

		view = (View) finder.findRequiredView(source, R.id.plSonListView, "field 'plSonListView'");
		// Right list of the chosen category's children, with a select-all header row added later.
		target.plSonListView = (ListView) finder.castView(view, R.id.plSonListView, "field 'plSonListView'");

		// 重置确定
		view = (View) finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'");
		target.plReset = (CustomFontTextView) finder.castView(view, R.id.pl_reset, "field 'plReset'");

		view = (View) finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'");
		target.plSure = (CustomFontTextView) finder.castView(view, R.id.pl_sure, "field 'plSure'");

		view = (View) finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
		target.plBottom = (RelativeLayout) finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
		view = (View) finder.findRequiredView(source, R.id.rightLayout, "field 'rightLayout'");

		// The drawer panel that choosePl opens and the reset and confirm buttons close.
		target.rightLayout = (RelativeLayout) finder.castView(view, R.id.rightLayout, "field 'rightLayout'");
		view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");

		target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
	}

	/**
	 * Clears every field that bind set, in the same order. After this, any use of these views by
	 * the target meets null.
	 */
	@Override
	public void unbind(T target) {

		target.headView = null;

		target.discussTitle = null;

		target.noDataIv = null;

		target.noDataTv = null;

		target.emptyPage = null;

		target.searchTv = null;

		target.choosePl = null;

		target.llSearch = null;

		target.recyclerView = null;

		target.refresh = null;

		target.plFatherRecyclerView = null;

		target.plSonListView = null;

		target.plReset = null;

		target.plSure = null;

		target.plBottom = null;

		target.rightLayout = null;

		target.drawerLayout = null;
	}
}
