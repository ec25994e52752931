/*
 * Clears the activity's right-hand time list and its adapter, then dismisses the popup that holds
 * them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View

class OrderEntryClearRightListener(private val listener: OrderEntryPopClickListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.ac.rightList.clear()
        listener.ac.rightAdapter!!.clear()
        listener.ac.popImage!!.dismiss()
    }
}
