/*
 * Handles the subtract button on one product row. A field that is empty or holds 1 or less is
 * cleared and hidden along with the button; orderWeight is blanked and the lookups receive "0".
 * Otherwise the field's text and "1" go through StringUtils.subtract, and the result is shown and
 * stored. Both paths refresh the activity's chosen list and run the price or gift lookup for the
 * item's sale type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils

/**
 * 转换减法按钮点击
 */

 class SubClickListener(private val activity: OrderEntryMenuDetailAc,private val etAddNum: EditText,private val btnSub: ImageView,private val item: OrderEntrySearchBean.DataBean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var num = etAddNum.text.toString().trim { it <= ' ' }
        // For example, "0.5" or "1" takes the clearing path and "3" does not; text that
        // Double.valueOf cannot parse throws NumberFormatException.
        if (num.isEmpty() || java.lang.Double.valueOf(num) <= 1) {
            etAddNum.setText("")
            btnSub.visibility = View.GONE
            etAddNum.visibility = View.GONE
            num = "0"
            item.orderWeight = ""
            activity.dealHasChooseList(item)
            if ("2" == item.saleType || "3" == item.saleType) {
                activity.getSalePriceAndSet(item, num)
            }
            if ("4" == item.saleType || "6" == item.saleType) {
                activity.getGoodsGift(item, num)
            }
        } else {
            //考虑会用到另外两个接口,设置课件金额
            val resultWeight = StringUtils.subtract(num, "1")
            etAddNum.setText(resultWeight)
            item.orderWeight = resultWeight
            activity.dealHasChooseList(item)
            if ("2" == item.saleType || "3" == item.saleType) {
                activity.getSalePriceAndSet(item, item.orderWeight)
            }
            if ("4" == item.saleType || "6" == item.saleType) {
                activity.getGoodsGift(item, item.orderWeight)
            }
        }
    }
}
