/*
 * Handles a tap on a parent category row: it gives the row's children to the activity's
 * drawerSonAdapter, records the row position as nowLeftPos, marks the item chosen and redraws the
 * parent list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View

import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean

class PlFatherClickListener(
    private val adapter: AddOrderEntryGoodsListAc.PlFatherAdapter,
    private val item: StockTypesBean.DataBean,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The cast throws ClassCastException if child is not an ArrayList at runtime.
        adapter.activity.childBeansList =
                item.child as ArrayList<StockTypesBean.DataBean.ChildBean>
        adapter.activity.nowLeftPos = position
        item.isChoosed = true
        adapter.activity.drawerSonAdapter.setmDatas(adapter.activity.childBeansList)
        adapter.notifyDataSetChanged()
    }

}
