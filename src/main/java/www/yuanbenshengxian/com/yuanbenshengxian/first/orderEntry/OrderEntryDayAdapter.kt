/*
 * Binds the day column of the delivery-time picker, showing each day with its weekday and
 * highlighting the row at the activity's nowLeftChoosePos. Tapping a day stores its position in
 * the activity and refills the right-hand time adapter. The list is then redrawn so the highlight
 * moves to the tapped day.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.content.Context

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.DateBean

class TimeLeftAdapter(private val ac: OrderEntryMainAc, context: Context?, layoutId: Int, list: List<DateBean.DataBean.DaysBean>) :
        QuickAdapter<DateBean.DataBean.DaysBean>(context, layoutId, list) {

    override fun convert(helper: BaseAdapterHelper, item: DateBean.DataBean.DaysBean, position: Int) {
        helper.setText(R.id.time_father, item.day + "[" + item.weekday + "]")
         // The selected day gets a white background with primary-colour text, and the others get
         // the default background with black text.
         if (position == ac.nowLeftChoosePos) {
            helper.setBackgroundColor(R.id.time_father, ac.resources.getColor(R.color.colorWhite))
            helper.setTextColor(R.id.time_father, ac.resources.getColor(R.color.colorPrimary))
        } else {
            helper.setBackgroundColor(R.id.time_father, ac.resources.getColor(R.color.background))
            helper.setTextColor(R.id.time_father, ac.resources.getColor(R.color.text_black))
        }
        helper.getConvertView().setOnClickListener {
            ac.nowLeftChoosePos = position
            // The times come from chooseTimeBean.data.times, which is shared by all days and does
            // not depend on the tapped item. chooseTimeBean must be non-null by the time a day is
            // tapped.
            ac.rightAdapter!!.replaceAll(ac.chooseTimeBean!!.data.times)
            notifyDataSetChanged()
        }
    }

}
