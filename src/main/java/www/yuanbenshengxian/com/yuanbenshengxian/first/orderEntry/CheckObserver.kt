/*
 * Handles the Boolean reply of a pre-submit check. A true value calls OrderEntryMainAc.submit
 * right away. A false value shows an out-of-delivery-range prompt that has the same submit as its
 * callback.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.app.Activity

import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver

class CheckOrderObserver(private val orderEntryMainAc: OrderEntryMainAc, activity: Activity) : DefaultObserver<BaseResult<Boolean>>(activity) {
    override fun onSuccess(response: BaseResult<Boolean>) {
        // The !! throws if the reply has no data, so a null result reaches neither branch.
        val data: Boolean = response.data!!
        if (data) {
            orderEntryMainAc.submit()
        } else {
            DialogUtils.showAlertDialog2(orderEntryMainAc, "地址超出配送范围，是否继续提交订单？"
            ) { orderEntryMainAc.submit() }
        }
    }
}
