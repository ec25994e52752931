/*
 * Copies views from a ChooseBuyerAc's inflated layout into its view fields, and clears them again
 * later. bind looks up each view by resource id on the given source and casts it to the field's
 * type. unbind sets the same eight fields to null so the activity no longer holds the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

public class ChooseBuyerAc$$ViewBinder<T extends ChooseBuyerAc>
			implements ButterKnife.ViewBinder<T> {
		@Override
		public void bind(final ButterKnife.Finder finder, final T target, Object source) {

			View view;
			// Each pair of lines looks up a view, then casts it. findRequiredView throws when the
			// id is absent from the source. The quoted field name goes into the error text, so a
			// missing or wrongly typed view reports which field it was meant for.
			view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
			target.titleBarCommonTvOperate3 = finder.castView(view, R.id.title_bar_common_tv_operate_3, "field 'titleBarCommonTvOperate3'");
			view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
			target.titleBarCommonTvTitle = finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
			view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
			target.titleBarCommonIvOperate1 = finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
			view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
			target.titleBarCommonIvOperate2 = finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
			view = (View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
			target.titleBarCommonRvViewGroup = finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
			view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
			target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
			view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
			target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
			// tklLayout is cast to TwinklingRefreshLayout, the type the activity's load-more
			// listener and finishLoadmore calls rely on.
			view = (View) finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
			target.tklLayout = finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
		}
		@Override
		public void unbind(T target) {

			// Clears exactly the fields that bind set, so any field added to bind needs a matching
			// null assignment here.
			target.titleBarCommonTvOperate3 = null;
			target.titleBarCommonTvTitle = null;
			target.titleBarCommonIvOperate1 = null;
			target.titleBarCommonIvOperate2 = null;
			target.titleBarCommonRvViewGroup = null;
			target.etSearch = null;
			target.recyclerView = null;
			target.tklLayout = null;
		}
	}
