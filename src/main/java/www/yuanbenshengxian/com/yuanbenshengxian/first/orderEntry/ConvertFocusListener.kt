/*
 * Keeps a product row's item in step with its quantity field while the user types. On gaining
 * focus, a TextWatcher is attached and kept in the field's tag. Each edit goes first to
 * activity.limitNum. Then, if the field still has focus, the trimmed text becomes orderWeight, the
 * chosen list is refreshed, and the lookup for the item's sale type runs.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean

/**
 * 转换焦点变化
 */

 class WeightFocusChangeListener(private val activity: OrderEntryMenuDetailAc,private val etAddNum: EditText,private val item: OrderEntrySearchBean.DataBean
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, b: Boolean) {
        // The watcher is attached only when the field gains focus, replacing any earlier one.
        if (b) {
            (etAddNum.getTag(R.id.et_add_num) as? TextWatcher)?.let { etAddNum.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    activity.limitNum(charSequence.toString(), etAddNum)
                }

                override fun afterTextChanged(editable: Editable?) {
                    // The watcher stays attached after focus is lost; this check skips the setText
                    // calls made by the add and subtract buttons, which do their own updating.
                    if (etAddNum.hasFocus()) {
                        val trim = etAddNum.text.toString().trim { it <= ' ' }
                        //将数量付给bean
                        item.orderWeight = trim
                        activity.dealHasChooseList(item)
                        //考虑会用到另外两个接口,设置课件金额
                        if ("2" == item.saleType || "3" == item.saleType) {
                            // An emptied field leaves orderWeight as "", but the lookups receive
                            // "0".
                            activity.getSalePriceAndSet(item, if (item.orderWeight.isEmpty())"0" else item.orderWeight)
                        }
                        if ("4" == item.saleType || "6" == item.saleType) {
                            activity.getGoodsGift(item, if (item.orderWeight.isEmpty())"0" else item.orderWeight)
                        }
                    }
                }
            }
            etAddNum.addTextChangedListener(watcher)
            etAddNum.setTag(R.id.et_add_num, watcher)
        }
    }
}
