/*
 * Lets a tap anywhere on a child category row toggle its checkbox, copies the new checked state
 * into the item, and redraws the list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View
import android.widget.CheckBox

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean

/**
 * 子list条件中的item点击转换
 */

 class PlSonItemClick(private val adapter: OrderEntryMenuDetailAc.PlSonAdapter,private val helper: ViewHolder,private val item: StockTypesBean.DataBean.ChildBean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        helper.getView<View>(R.id.check_cb).performClick()
        // Reading after performClick gives the item the toggled state, not the previous one.
        item.isChoosed = helper.getView<CheckBox>(R.id.check_cb).isChecked
        adapter.notifyDataSetChanged()
    }
}
