/*
 * Supplies the child view setup for the time popup. Both lists get vertical layouts and show
 * adapters owned by `OrderEntryMainAc`, so the activity keeps their contents. The close icon gets
 * the activity's `CloseClickListener`.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.NormalPopupWindow

// Binds the time popup's two lists and its close button
internal class TimePopViewInterface(internal val activity: OrderEntryMainAc) : NormalPopupWindow.ViewInterface {

    override fun getChildView(view: View, position: Int) {
        var rvLeft: RecyclerView
        var rvRight: RecyclerView
        val iv_close: View
        rvLeft = view.findViewById(R.id.rv_left)
        rvRight = view.findViewById(R.id.rv_right)

        // Only the left list has nested scrolling turned off.
        rvLeft.isNestedScrollingEnabled = false
        rvLeft.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvLeft.adapter = activity.leftAdapter
        rvRight.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvRight.adapter = activity.rightAdapter
        iv_close = view.findViewById(R.id.close)
        // The listener receives this interface, which holds the activity.
        iv_close.setOnClickListener(OrderEntryMainAc.CloseClickListener(this))


    }
}
