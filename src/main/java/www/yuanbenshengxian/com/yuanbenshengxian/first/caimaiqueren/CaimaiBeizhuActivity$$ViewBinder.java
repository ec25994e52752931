/*
 * Connects CaimaiBeizhuActivity's annotated view fields to the views in its layout and clears them
 * again. bind looks up each id in source through the finder and requires it to exist. It then
 * casts the view to the field's type; the quoted field description goes into the failure if the
 * view is missing or of another type. unbind nulls the same six fields, so the activity stops
 * holding its views. ButterKnife.bind(this) in the activity's loadLayout is what runs bind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class CaimaiBeizhuActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.CaimaiBeizhuActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The view variable is reused for all six ids; each pair of lines finds one required view
		// and then assigns it, cast, to its field.
		view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
		target.titleBarCommonIvOperate3 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
		view = (View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
		target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView(view, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
		view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
		target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
		view = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
		target.titleBarCommonIvOperate2 = (ImageView) finder.castView(view, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
		view = (View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
		target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
		view = (View) finder.findRequiredView(source, R.id.activity_cb_lv_beizhu, "field 'activityCbLvBeizhu'");
		target.activityCbLvBeizhu = (ListView) finder.castView(view, R.id.activity_cb_lv_beizhu, "field 'activityCbLvBeizhu'");
	}

	@Override
	public void unbind(T target) {
		target.titleBarCommonIvOperate3 = null;
		target.titleBarCommonTvTitle = null;
		target.titleBarCommonIvOperate1 = null;
		target.titleBarCommonIvOperate2 = null;
		target.titleBarCommonRvViewGroup = null;
		target.activityCbLvBeizhu = null;
	}
}
