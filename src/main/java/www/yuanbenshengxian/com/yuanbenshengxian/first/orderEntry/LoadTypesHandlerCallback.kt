/*
 * Fills the category drawer of OrderEntryMenuDetailAc once a category request reports success
 * through a Handler message. The parsed StockTypesBean is stored on the activity. Its first
 * top-level category supplies the child list for the ListView, and the full top-level list feeds
 * the RecyclerView. A "全部" header row and the drawer's toggle, reset and confirm listeners are
 * wired in the same pass, all working through the activity's shared fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class TypesCallback internal constructor(private val activity: OrderEntryMenuDetailAc) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Any other message code leaves the drawer untouched.
        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
            activity.stockTypesBean = msg.obj as StockTypesBean
            // Requires at least one top-level category; the children shown first come from
            // data[0], matching the parent marked chosen below.
            activity.childBeansList = activity.stockTypesBean.data[0].child as ArrayList<StockTypesBean.DataBean.ChildBean>
            activity.drawerSonAdapter = activity.PlSonAdapter(this@TypesCallback.activity, activity.childBeansList, R.layout.item_pl_lv_son)
            val sonListView = activity.findViewById<ListView>(R.id.pl_sonListView)
            sonListView.adapter = activity.drawerSonAdapter

            //添加“全部”表头
            activity.allView = LayoutInflater.from(this@TypesCallback.activity).inflate(R.layout.item_pl_lv_son, null)
            val allName = activity.allView.findViewById<CustomFontTextView>(R.id.name)
            allName.text = "全部"
            activity.allView.setOnClickListener(CheckAllClickListener(activity))
            activity.findViewById<ListView>(R.id.pl_sonListView).addHeaderView(activity.allView)
            // Set before the father adapter is built, so that adapter receives data[0] already
            // flagged as the selected parent.
            activity.stockTypesBean.data[0].isChoosed = true
            activity.drawerFatherAdapter = activity.PlFatherAdapter(this@TypesCallback.activity, R.layout.item_pl_rv_father, activity.stockTypesBean.data)
            val fatherRecyclerView = activity.findViewById<RecyclerView>(R.id.pl_fatherRecyclerView)
            // Vertical, non-reversed list of top-level categories.
            fatherRecyclerView.layoutManager = LinearLayoutManager(this@TypesCallback.activity, LinearLayout.VERTICAL, false)
            fatherRecyclerView.adapter = activity.drawerFatherAdapter
            val layout_top = activity.findViewById<LinearLayout>(R.id.layout_top)
            layout_top.visibility = View.GONE
            // 仅福库存 toggle, reset and confirm of the category drawer
            activity.findViewById<TextView>(R.id.check_fukucun).setOnClickListener(FukucunToggleClickListener(activity))
            activity.findViewById<CustomFontTextView>(R.id.pl_reset).setOnClickListener(ResetTypesClickListener(activity))
            activity.findViewById<CustomFontTextView>(R.id.pl_sure).setOnClickListener(ConfirmTypesClickListener(activity))
        }
        // Returning true for every message marks it handled, so the Handler's own handleMessage is
        // not called.
        return true
    }
}
