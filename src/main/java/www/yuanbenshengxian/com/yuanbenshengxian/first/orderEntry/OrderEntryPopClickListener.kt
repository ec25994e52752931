package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View

/**
 * Click on the delivery-time popup of the order entry screen: closes the popup.
 */
class OrderEntryPopClickListener(val ac: OrderEntryMainAc) : View.OnClickListener {

    override fun onClick(v: View?) {
        ac.popImage?.dismiss()
    }
}
