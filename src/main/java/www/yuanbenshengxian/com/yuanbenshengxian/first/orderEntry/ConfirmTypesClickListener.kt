/*
 * Collects the type codes of every checked child type into one comma-separated string, stores it
 * as the activity's typeCode, reruns the goods search and closes the drawer.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.support.v4.widget.DrawerLayout
import android.view.View

import www.yuanbenshengxian.com.yuanbenshengxian.R

/**
 * 确定按钮点击事件
 */

internal class ConfirmTypesClickListener(private val activity:OrderEntryMenuDetailAc): View.OnClickListener {//点击确定
    override fun onClick(v: View) {
        val buffer = StringBuffer("")
        for(i in 0 until activity.stockTypesBean.data.size){
            for(j in 0 until activity.stockTypesBean.data[i].child.size){
                if(activity.stockTypesBean.data[i].child[j].isChoosed) {
                    buffer.append(activity.stockTypesBean.data[i].child[j].typeCode)
                    buffer.append(",")
                }
            }
        }
        // Drops the trailing comma: chosen codes A and B give "A,B," then "A,B", and no chosen
        // child gives an empty string.
        activity.typeCode = if(buffer.isNotEmpty()){
            buffer.deleteCharAt(buffer.length-1).toString()
        } else{
            ""
        }
        activity.searchGoods()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }
}
