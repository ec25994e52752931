/*
 * Renders the quote list in a popup and handles picking one. The row at nowQuotePos is drawn blue
 * and the others gray. A tap dismisses the popup and records the chosen position, guid and label
 * on the activity, and it clears the delivery time choice. When a quote other than NONE is active
 * and products are already entered, the switch waits for a confirmation dialog, because it also
 * empties dataList.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.content.Context
import android.view.View
import android.widget.TextView

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.QuteBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils

class QuoteItemAdapter(private val orderEntryMainAc: OrderEntryMainAc, context: Context?, layoutResId: Int) : QuickAdapter<QuteBean.DataBean>(context, layoutResId) {
    override fun convert(helper: BaseAdapterHelper, item: QuteBean.DataBean, position: Int) {
        // Both branches set the background and both text colors, since a recycled row may carry
        // the other state.
        if (orderEntryMainAc.nowQuotePos == position) {
            helper.setBackgroundRes(R.id.bg, R.drawable.bg_blue_r0)
            (helper.getView(R.id.name) as TextView).setTextColor(orderEntryMainAc.resources.getColor(R.color.quoteBlueColor))
            (helper.getView(R.id.time) as TextView).setTextColor(orderEntryMainAc.resources.getColor(R.color.quoteBlueColor))
        } else {
            helper.setBackgroundRes(R.id.bg, R.drawable.bg_gray_r0)
            (helper.getView(R.id.name) as TextView).setTextColor(orderEntryMainAc.resources.getColor(R.color.quoteGrayColor))
            (helper.getView(R.id.time) as TextView).setTextColor(orderEntryMainAc.resources.getColor(R.color.quoteGrayColor))
        }

        helper.setText(R.id.name, "报价单名称：" + item.name)
        // With no times, the time view is hidden instead of showing a bare prefix.
        if (item.times != null) {
            helper.setText(R.id.time, "有效期：" + item.times)
            helper.setVisible(R.id.time, true)
        } else {
            helper.setVisible(R.id.time, false)
        }

        // position is captured at bind time, so the listener stores the index this row had when it
        // was last converted.
        helper.convertView.setOnClickListener { v ->
            if (orderEntryMainAc.popQuote != null) {
                if (orderEntryMainAc.popQuote!!.isShowing) {
                    orderEntryMainAc.popQuote!!.dismiss()
                }
            }
            // Confirmation is needed only when quoGuid is not NONE and the outer adapter holds
            // items. For example, quoGuid NONE with three items switches straight away.
            if ("NONE" != orderEntryMainAc.quoGuid && orderEntryMainAc.adapter!!.data.size != 0) {
                DialogUtils.showAlertDialog2(orderEntryMainAc, "修改报价单将清空已录入的商品信息"
                ) {
                    orderEntryMainAc.dataList.clear()
                    orderEntryMainAc.adapter!!.setNewData(orderEntryMainAc.dataList)
                    orderEntryMainAc.nowQuotePos = position
                    if (orderEntryMainAc.quoteAdapter!!.data != null) {
                        // With exactly one quote in the list, the label shows 无 instead of the
                        // quote name, and a null data list falls back to the name.
                        if (orderEntryMainAc.quoteAdapter!!.data.size == 1) {
                            (orderEntryMainAc.findViewById<View>(R.id.quoteList) as TextView).text = "无"
                        } else {
                            (orderEntryMainAc.findViewById<View>(R.id.quoteList) as TextView).text = item.name
                        }
                    } else {
                        (orderEntryMainAc.findViewById<View>(R.id.quoteList) as TextView).text = item.name
                    }
                    (orderEntryMainAc.findViewById<View>(R.id.dileverTime) as TextView).setText("")
                    // chooseTimeBean is cleared together with the dileverTime text, so no earlier
                    // time stays attached to the new quote.
                    orderEntryMainAc.quoGuid = item.guid
                    orderEntryMainAc.chooseTimeBean = null

                    // Only this path calls updateUi, since it is the one that emptied the entered
                    // list.
                    orderEntryMainAc.updateUi()
                }
            } else {
                // The direct path repeats the confirmed one but leaves dataList alone and skips
                // updateUi.
                orderEntryMainAc.nowQuotePos = position
                if (orderEntryMainAc.quoteAdapter!!.data != null) {
                    if (orderEntryMainAc.quoteAdapter!!.data.size == 1) {
                        (orderEntryMainAc.findViewById<View>(R.id.quoteList) as TextView).text = "无"
                    }else {
                        (orderEntryMainAc.findViewById<View>(R.id.quoteList) as TextView).text = item.name
                    }
                } else {
                    (orderEntryMainAc.findViewById<View>(R.id.quoteList) as TextView).text = item.name
                }
                orderEntryMainAc.quoGuid = item.guid
                orderEntryMainAc.chooseTimeBean = null
                (orderEntryMainAc.findViewById<View>(R.id.dileverTime) as TextView).setText("")
            }
        }
    }
}
