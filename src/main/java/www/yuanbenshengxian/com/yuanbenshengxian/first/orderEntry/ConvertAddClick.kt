/*
 * Handles the add button on one product row. The first press shows the subtract button and the
 * quantity field and fills the field with miniNum; later presses pass the field's text and "1" to
 * StringUtils.add. Either way the field's text becomes the item's orderWeight, and the activity's
 * chosen list is refreshed. Sale types "2"/"3" then trigger a price lookup, and "4"/"6" a gift
 * lookup.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils

/**
 * 转换加按钮点击
 */
 class AddClickListener(private val activity: OrderEntryMenuDetailAc,private val btnSub: ImageView,private val etAddNum: EditText,private val miniNum: String,private val item: OrderEntrySearchBean.DataBean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The subtract button's visibility marks whether the row already has a quantity.
        if (btnSub.visibility != View.VISIBLE) {
            btnSub.visibility = View.VISIBLE
            etAddNum.visibility = View.VISIBLE
            etAddNum.setText(miniNum)
        } else {
            var num = etAddNum.text.toString().trim { it <= ' ' }
            // An empty field counts as "0", so StringUtils.add never receives an empty string.
            if (num.isEmpty()) {
                num = "0"
            }
            etAddNum.setText(StringUtils.add(num, "1"))
        }
        //考虑会用到另外两个接口,设置课件金额
        item.orderWeight = etAddNum.text.toString().trim { it <= ' ' }
        activity.dealHasChooseList(item)
        if ("2" == item.saleType || "3" == item.saleType) {
            activity.getSalePriceAndSet(item, item.orderWeight)
        }
        if ("4" == item.saleType || "6" == item.saleType) {
            activity.getGoodsGift(item, item.orderWeight)
        }
    }
}
