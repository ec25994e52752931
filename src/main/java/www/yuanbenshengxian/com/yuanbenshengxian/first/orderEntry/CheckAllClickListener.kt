/*
 * Forwards a click on the select-all row to its check box, then has the drawer child adapter
 * select or clear all entries.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View
import android.widget.CheckBox

import www.yuanbenshengxian.com.yuanbenshengxian.R

/**
 * 全选点击事件
 */

internal class CheckAllClickListener(private val activity:OrderEntryMenuDetailAc) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.allView.findViewById<CheckBox>(R.id.check_cb).performClick()
        val checkAllBox = activity.allView.findViewById<CheckBox>(R.id.check_cb)
        // The box is read after performClick, so its state is the toggled one.
        if (checkAllBox.isChecked)
            activity.drawerSonAdapter!!.chooseAll()
        else
            activity.drawerSonAdapter!!.unChooseAll()
    }
}
