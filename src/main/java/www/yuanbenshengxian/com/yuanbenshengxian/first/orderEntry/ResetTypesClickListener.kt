/*
 * Clears every type selection in the drawer and empties typeCode. It turns the isOnlyFukucun
 * option off and shows its unchecked icon, then reruns the goods search and closes the drawer.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.TextView

import www.yuanbenshengxian.com.yuanbenshengxian.R

/**
 * 重置按钮点击事件
 */

internal class ResetTypesClickListener(private val activity:OrderEntryMenuDetailAc): View.OnClickListener {
    override fun onClick(v: View?) {
        for(i in 0 until activity.stockTypesBean.data.size){
            for(j in 0 until activity.stockTypesBean.data[i].child.size)
                activity.stockTypesBean.data[i].child[j].isChoosed = false
            // Every parent gets chooseState 0, including parents that have no children.
            activity.stockTypesBean.data[i].chooseState = 0
        }
        // Both drawer lists refresh so their check marks match the cleared data.
        activity.drawerSonAdapter!!.notifyDataSetChanged()
        activity.drawerFatherAdapter!!.notifyDataSetChanged()
        activity.typeCode = ""
        // The flag and the icon set below match the unchecked state that
        // FukucunToggleClickListener shows, so the next toggle turns the option on.
        activity.isOnlyFukucun = false
        val drawable = activity.resources.getDrawable(R.drawable.uncheck_fang)
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        activity.findViewById<TextView>(R.id.check_fukucun).setCompoundDrawables(drawable, null, null, null)
        activity.searchGoods()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }
}
