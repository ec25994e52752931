/*
 * Looks up each of the activity's eight widgets by resource id in the given source and stores it
 * in the matching field of the target, then clears those fields again on unbind. Every lookup is
 * required, so bind only works once the layout holding all eight ids is in place. unbind nulls
 * exactly the fields bind set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * Typed to HisJihuaActivity or a subclass, so it can write the activity's package-visible view
 * fields directly.
 */
public class HisJihuaActivity$$ViewBinder<T extends  HisJihuaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder  finder, T  target, Object source) {
        // findRequiredView fails if the id is absent from source, and the quoted text names the
        // field in that error. castView then checks the view against the field's type, which is
        // repeated in the outer cast.
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source,
                R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView( (View) finder.findRequiredView(source,
                R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'"), R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView( (View) finder.findRequiredView(source,
                R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView( (View) finder.findRequiredView(source,
                R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.activityHisJihuaLvJihua = (ListView) finder.castView( (View) finder.findRequiredView(source,
                R.id.activity_his_jihua_lv_jihua, "field 'activityHisJihuaLvJihua'"), R.id.activity_his_jihua_lv_jihua, "field 'activityHisJihuaLvJihua'");
        // The pull-to-refresh container the activity attaches its refresh and load-more listeners
        // to.
        target.hisRefresh = (TwinklingRefreshLayout) finder.castView( (View) finder.findRequiredView(source,
                R.id.his_refresh, "field 'hisRefresh'"), R.id.his_refresh, "field 'hisRefresh'");
        target.activityHisJihuaHintNull = (CustomFontTextView) finder.castView( (View) finder.findRequiredView(source,
                R.id.activity_his_jihua_hint_null, "field 'activityHisJihuaHintNull'"), R.id.activity_his_jihua_hint_null, "field 'activityHisJihuaHintNull'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same eight fields bind assigned, so any later use of them on target sees
        // null.
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.activityHisJihuaLvJihua = null;
        target.hisRefresh = null;
        target.activityHisJihuaHintNull = null;
    }
}
