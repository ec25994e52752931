/*
 * Opens the buyer chooser for OrderEntryMainAc, and asks for confirmation first when a buyer is
 * already set. Picking a new buyer resets the entered items, the chosen delivery time and the
 * quote on the screen. The result returns to the activity under request_code_buyer.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.ChooseBuyerAc
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils

class BuyerClickListener(private val ac: OrderEntryMainAc) : View.OnClickListener {

    override fun onClick(v: View?) {
        // An empty or null buyerId means no buyer has been chosen yet, so there is nothing to
        // clear and the chooser opens directly.
        if (!TextUtils.isEmpty(ac.buyerId)) {
            DialogUtils.showAlertDialog2(ac, "修改客户信息将清空已录入的商品信息", object : DialogUtils.OnCommitListener {
                override fun onCommit() {
                    ac.dataList.clear()
                    // The list is cleared in place and passed back to the adapter so the rows
                    // disappear.
                    ac.adapter.setNewData(ac.dataList)
                    ac.chooseTimeBean = null
                    ac.findViewById<TextView>(R.id.dileverTime).text = ""
                    // quoGuid is reset along with the quote label so the previous buyer's quote is
                    // not carried over.
                    ac.quoGuid = ""
                    ac.findViewById<TextView>(R.id.quoteList).text = "无"
                    ac.startActivityForResult(Intent(ac, ChooseBuyerAc::class.java), ac.request_code_buyer)
                }
            })
        } else {
            ac.startActivityForResult(Intent(ac, ChooseBuyerAc::class.java), ac.request_code_buyer)
        }
    }
}
