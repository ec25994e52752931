/*
 * Binds the time column of the delivery-time picker and highlights the slot at the activity's
 * nowRightChoosePos. Tapping a slot stores its position, writes the chosen day's allday text and
 * the slot into the delivery time field, then closes the popup.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.content.Context
import android.widget.TextView

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter

class TimeRightAdapter(private val ac: OrderEntryMainAc, context: Context?, layoutId: Int, list: List<String>) :
        QuickAdapter<String>(context, layoutId, list) {

    override fun convert(helper: BaseAdapterHelper, item: String, position: Int) {

        if (position == ac.nowRightChoosePos) {
            helper.setBackgroundRes(R.id.time_son, R.drawable.bg_blue_r0_without_bk)
        } else {
            helper.setBackgroundRes(R.id.time_son, R.drawable.bg_corner_f0f1f1_2dp)
        }
        helper.setText(R.id.time_son, item)
        helper.getConvertView().setOnClickListener {
            ac.nowRightChoosePos = position
            // The day part uses whichever day nowLeftChoosePos points at, joined to the time with
            // a space, e.g. "allday 09:00". chooseTimeBean must be set by this point.
            ac.findViewById<TextView>(R.id.dileverTime).text = ac.chooseTimeBean!!.data.days[ac.nowLeftChoosePos].allday + " " +
                    ac.chooseTimeBean!!.data.times[ac.nowRightChoosePos]
            ac.popImage!!.dismiss()
        }
    }
}
