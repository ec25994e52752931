/*
 * Handles a tap anywhere on a child category row by toggling the row's checkbox, copying its new
 * state into the item and redrawing the list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View
import android.widget.CheckBox

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean

class PlSonClickListener(
    private val adapter: AddOrderEntryGoodsListAc.PlSonAdapter,
    private val helper: ViewHolder,
    private val item: StockTypesBean.DataBean.ChildBean
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // performClick toggles the checkbox first, so the isChecked read on the next line already
        // reflects this tap.
        helper.getView<View>(R.id.check_cb).performClick()
        item.isChoosed = helper.getView<CheckBox>(R.id.check_cb).isChecked
        adapter.notifyDataSetChanged()
    }

}
