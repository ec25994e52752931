/*
 * Handler callback for the reply to a check request. On a success message it stores the
 * BaseCallBackBean on the activity. If the state is true, it submits directly through submitFinal.
 * If the reply also carries non-empty data, that data is first shown through
 * DialogUtils.dealOrder, with submitFinal as its commit action.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.os.Handler
import android.os.Message
import android.text.TextUtils

import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.PdtSubmitBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class CheckQuotaCallback(private val orderEntryMainAc: OrderEntryMainAc, private val pdtSubmitBeans: ArrayList<PdtSubmitBean>, private val zuHeStr: String) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what == XUtilsHelper.TAG_SUCCESS) {
            orderEntryMainAc.baseCallBackBean = message.obj as BaseCallBackBean
            val baseCallBackBean = orderEntryMainAc.baseCallBackBean
            // A null bean or a false state ends here without any submit.
            if (baseCallBackBean != null && baseCallBackBean!!.isState()) {
                val data = baseCallBackBean!!.getData()
                if (data != null && !TextUtils.isEmpty(data!!)) {
                    DialogUtils.dealOrder(orderEntryMainAc, data,
                        DialogUtils.OnCommitListener { orderEntryMainAc.submitFinal(pdtSubmitBeans, zuHeStr) }
                    ) { }

                } else {
                    orderEntryMainAc.submitFinal(pdtSubmitBeans, zuHeStr)
                }
            }

        }
        // Returning false lets the Handler also pass the message to its own handleMessage.
        return false
    }
}
