/*
 * Connects GoodsMangerListActivity's view fields to the views of the layout held by source, and
 * releases them again. bind looks up each id through the finder, casts it to the field's declared
 * type and assigns it, in one fixed pass. unbind sets those same fields back to null. bind must
 * run after the content view holding these ids is set and before any field is read; after unbind,
 * every listed field stays null until bind runs again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type bound T lets one binder serve the activity or any subclass, because every assignment
 * writes a field declared on GoodsMangerListActivity.
 */
public class GoodsMangerListActivity$$ViewBinder<T extends GoodsMangerListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Scratch variable reused for every lookup; it holds only the most recent view between a
		// find and its cast.
		View view;
		view = finder.findRequiredView(source, R.id.activity_goods_manager_yishangjia, "field 'activityGoodsManagerYishangjia'");
		target.activityGoodsManagerYishangjia = finder.castView(view, R.id.activity_goods_manager_yishangjia, "field 'activityGoodsManagerYishangjia'");
		view = finder.findRequiredView(source, R.id.activity_goods_manager_yishangjia_tag, "field 'activityGoodsManagerYishangjiaTag'");
		target.activityGoodsManagerYishangjiaTag = finder.castView(view, R.id.activity_goods_manager_yishangjia_tag, "field 'activityGoodsManagerYishangjiaTag'");
		view = finder.findRequiredView(source, R.id.activity_goods_manager_yishangjia_ll, "field 'activityGoodsManagerYishangjiaLl'");
		target.activityGoodsManagerYishangjiaLl = finder.castView(view, R.id.activity_goods_manager_yishangjia_ll, "field 'activityGoodsManagerYishangjiaLl'");
		view = finder.findRequiredView(source, R.id.activity_goods_manager_weishangjia, "field 'activityGoodsManagerWeishangjia'");
		target.activityGoodsManagerWeishangjia = finder.castView(view, R.id.activity_goods_manager_weishangjia, "field 'activityGoodsManagerWeishangjia'");
		view = finder.findRequiredView(source, R.id.activity_goods_manager_weishangjia_tag, "field 'activityGoodsManagerWeishangjiaTag'");
		target.activityGoodsManagerWeishangjiaTag = finder.castView(view, R.id.activity_goods_manager_weishangjia_tag, "field 'activityGoodsManagerWeishangjiaTag'");
		view = finder.findRequiredView(source, R.id.activity_goods_manager_weishangjia_ll, "field 'activityGoodsManagerWeishangjiaLl'");
		target.activityGoodsManagerWeishangjiaLl = finder.castView(view, R.id.activity_goods_manager_weishangjia_ll, "field 'activityGoodsManagerWeishangjiaLl'");
		view = finder.findRequiredView(source, R.id.activity_goods_manager_et_search, "field 'activityGoodsManagerEtSearch'");
		target.activityGoodsManagerEtSearch = finder.castView(view, R.id.activity_goods_manager_et_search, "field 'activityGoodsManagerEtSearch'");
		view = finder.findRequiredView(source, R.id.activity_goods_manager_lv, "field 'activityGoodsManagerLv'");
		target.activityGoodsManagerLv = finder.castView(view, R.id.activity_goods_manager_lv, "field 'activityGoodsManagerLv'");
		view = finder.findRequiredView(source, R.id.activity_goods_ptr_refresh, "field 'activityGoodsPtrRefresh'");
		target.activityGoodsPtrRefresh = finder.castView(view, R.id.activity_goods_ptr_refresh, "field 'activityGoodsPtrRefresh'");
		view = finder.findRequiredView(source, R.id.activity_goods_manager_hint_null, "field 'activityGoodsManagerHintNull'");
		target.activityGoodsManagerHintNull = finder.castView(view, R.id.activity_goods_manager_hint_null, "field 'activityGoodsManagerHintNull'");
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
		// The ids from here on have no shared prefix. They cover the bulk-action buttons, the
		// select-all header and the category drawer, all found in the same source tree.
		view = finder.findRequiredView(source, R.id.up_down, "field 'up_down'");
		target.up_down = finder.castView(view, R.id.up_down, "field 'up_down'");
		view = finder.findRequiredView(source, R.id.header, "field 'header'");
		target.header = finder.castView(view, R.id.header, "field 'header'");
		view = finder.findRequiredView(source, R.id.allCheckbox, "field 'allCheckbox'");
		target.allCheckbox = finder.castView(view, R.id.allCheckbox, "field 'allCheckbox'");
		view = finder.findRequiredView(source, R.id.all, "field 'all'");
		target.all = finder.castView(view, R.id.all, "field 'all'");
		view = finder.findRequiredView(source, R.id.modified, "field 'modified'");
		target.modified = finder.castView(view, R.id.modified, "field 'modified'");
		view = finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose'");
		target.btnChoose = finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
		view = finder.findRequiredView(source, R.id.check_fukucun, "field 'checkFukucun'");
		target.checkFukucun = finder.castView(view, R.id.check_fukucun, "field 'checkFukucun'");
		view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
		target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
		view = finder.findRequiredView(source, R.id.pl_father_recyclerView, "field 'plFatherRecyclerView'");
		target.plFatherRecyclerView = finder.castView(view, R.id.pl_father_recyclerView, "field 'plFatherRecyclerView'");
		view = finder.findRequiredView(source, R.id.pl_son_listView, "field 'plSonListView'");
		target.plSonListView = finder.castView(view, R.id.pl_son_listView, "field 'plSonListView'");
		view = finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'");
		target.plReset = finder.castView(view, R.id.pl_reset, "field 'plReset'");
		view = finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'");
		target.plSure = finder.castView(view, R.id.pl_sure, "field 'plSure'");
		view = finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'");
		target.plBottom = finder.castView(view, R.id.pl_bottom, "field 'plBottom'");
		view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
		target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
		// drawer_layout is looked up last, but the order does not affect the result, because each
		// lookup searches source on its own.
		view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
		target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
	}

	@Override
	public void unbind(T target) {
		target.activityGoodsManagerYishangjia = null;
		target.activityGoodsManagerYishangjiaTag = null;
		target.activityGoodsManagerYishangjiaLl = null;
		target.activityGoodsManagerWeishangjia = null;
		target.activityGoodsManagerWeishangjiaTag = null;
		target.activityGoodsManagerWeishangjiaLl = null;
		target.activityGoodsManagerEtSearch = null;
		target.activityGoodsManagerLv = null;
		target.activityGoodsPtrRefresh = null;
		target.activityGoodsManagerHintNull = null;
		target.titleBarCommonTvOperate3 = null;
		target.titleBarCommonTvTitle = null;
		target.titleBarCommonIvOperate1 = null;
		target.titleBarCommonIvOperate2 = null;
		target.titleBarCommonRvViewGroup = null;
		target.up_down = null;
		target.header = null;
		target.allCheckbox = null;
		target.all = null;
		target.modified = null;
		target.btnChoose = null;
		target.checkFukucun = null;
		target.layoutTop = null;
		target.plFatherRecyclerView = null;
		target.plSonListView = null;
		target.plReset = null;
		target.plSure = null;
		target.plBottom = null;
		target.rightLayout = null;
		target.drawerLayout = null;
	}
}
