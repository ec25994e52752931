/*
 * Puts the views of the sales order list screen into the activity's fields and clears them again.
 * bind finds each view by its id in the given source, casts it to the field's type and stores it.
 * unbind sets the same ten fields back to null. Keep the two methods in step: a field added to one
 * needs a matching line in the other, or it stays bound or is never filled.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class SalesHelpOrderListActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.SalesHelpOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.searchEt = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
        target.orderTag = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.order_tag, "field 'orderTag'"), R.id.order_tag, "field 'orderTag'");
        target.orderDate = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.order_date, "field 'orderDate'"), R.id.order_date, "field 'orderDate'");
        target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.noDataTv = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'"), R.id.no_Data_Tv, "field 'noDataTv'");
        target.llEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
        target.orderNum = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.order_num, "field 'orderNum'"), R.id.order_num, "field 'orderNum'");
        target.headBar = (HeaderBarView) finder.castView((View) finder.findRequiredView(source, R.id.headBar, "field 'headBar'"), R.id.headBar, "field 'headBar'");
        target.dateIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.date_iv, "field 'dateIv'"), R.id.date_iv, "field 'dateIv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to its views. After this call, any
        // code that calls a method on one of these fields throws a NullPointerException.
        target.searchEt = null;
        target.orderTag = null;
        target.orderDate = null;
        target.recyclerview = null;
        target.refresh = null;
        target.noDataTv = null;
        target.llEmpty = null;
        target.orderNum = null;
        target.headBar = null;
        target.dateIv = null;
    }
}
