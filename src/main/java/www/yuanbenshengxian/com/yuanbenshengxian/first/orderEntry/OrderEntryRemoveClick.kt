/*
 * Deletes a whole order entry group on click. It removes the group from the activity's dataList,
 * re-feeds the outer adapter with that list, then calls updateUi.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View

import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean

class OrderEntryDelListener(private val outer: OrderEntryRvAdapter, private val item: OrderEntrySearchBean.DataBean) : View.OnClickListener {
    override fun onClick(v: View) {
        outer.orderEntryMainAc.dataList.remove(item)
        outer.orderEntryMainAc.adapter!!.setNewData(outer.orderEntryMainAc.dataList)

        outer.orderEntryMainAc.updateUi()
    }
}
