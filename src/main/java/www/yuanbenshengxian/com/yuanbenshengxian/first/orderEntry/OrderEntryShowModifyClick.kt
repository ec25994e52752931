/*
 * Click handler that passes the clicked group's DataBean to the activity's
 * showAlertModifyOrderInput.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View

import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean

class OrderEntryContentListener(private val outer: OrderEntryRvAdapter, private val item: OrderEntrySearchBean.DataBean) : View.OnClickListener {
    override fun onClick(v: View) {
        outer.orderEntryMainAc.showAlertModifyOrderInput(item)
    }
}
