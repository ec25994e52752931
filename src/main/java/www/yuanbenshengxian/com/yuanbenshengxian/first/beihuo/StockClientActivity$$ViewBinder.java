/*
 * Looks up the activity's title-bar, search, tab and list views by resource id and stores them in
 * the activity's package-private fields. It also routes clicks on the close icon and on the
 * right-hand call area to onViewClicked. bind must run after the activity's layout is set. unbind
 * nulls the same ten fields so the activity no longer holds its views. The ids given click
 * listeners here must match the cases that onViewClicked switches on.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * The type bound T lets the same binder serve subclasses of the activity, since every assignment
 * goes through fields declared on StockClientActivity.
 */
public class StockClientActivity$$ViewBinder<T extends StockClientActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with an exception naming the described field if the id
        // is absent from the inflated layout, so a renamed or removed view id shows up at bind
        // time rather than as a null field later.
        target.titleBarCommonIvOperate3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'"), R.id.title_bar_common_iv_operate_3, "field 'titleBarCommonIvOperate3'");
        // The operate-3 container is fetched once into a local so the same view can be both stored
        // and given a listener. The icon at operate_3 gets no listener here, so taps on the
        // container start the call flow.
        View view = (View) finder.findRequiredView(source, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3' and method 'onViewClicked'");
        target.titleBarCommonRlOperate3 = (RelativeLayout) finder.castView(view, R.id.title_bar_common_rl_operate_3, "field 'titleBarCommonRlOperate3'");
        // The debounced listener passes the clicked view along, so onViewClicked can switch on its
        // id; this id maps to the phone-call branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleBarCommonTvTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
        // The left icon operate_1 gets the same forwarding listener and acts as the close button
        // in onViewClicked.
        View view1 = (View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1' and method 'onViewClicked'");
        target.titleBarCommonIvOperate1 = (ImageView) finder.castView(view1, R.id.title_bar_common_iv_operate_1, "field 'titleBarCommonIvOperate1'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleBarCommonIvOperate2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'"), R.id.title_bar_common_iv_operate_2, "field 'titleBarCommonIvOperate2'");
        target.titleBarCommonRvViewGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'"), R.id.title_bar_common_rv_viewGroup, "field 'titleBarCommonRvViewGroup'");
        target.etSearch = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.recyclerView1 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view1, "field 'recyclerView1'"), R.id.recycler_view1, "field 'recyclerView1'");
        target.recyclerView2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view2, "field 'recyclerView2'"), R.id.recycler_view2, "field 'recyclerView2'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the references to the view tree; any of these fields
        // read after unbind will be null.
        target.titleBarCommonIvOperate3 = null;
        target.titleBarCommonRlOperate3 = null;
        target.titleBarCommonTvTitle = null;
        target.titleBarCommonIvOperate1 = null;
        target.titleBarCommonIvOperate2 = null;
        target.titleBarCommonRvViewGroup = null;
        target.etSearch = null;
        target.tabLayout = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
    }
}
