/*
 * Selects a parent category in the drawer. Its child list becomes the activity's childBeansList
 * and the son adapter's data, and its position is stored in nowLeftPos. It is marked chosen before
 * the parent list redraws.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View

import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean

/**
 * 父list条件中的item点击转换
 */

 class PlFatherItemClick(private val adapter: OrderEntryMenuDetailAc.PlFatherAdapter,private val item: StockTypesBean.DataBean,private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.activity.childBeansList = item.child as ArrayList<StockTypesBean.DataBean.ChildBean>
        adapter.activity.nowLeftPos = position
        item.setChoosed(true)
        adapter.activity.drawerSonAdapter.setmDatas(adapter.activity.childBeansList)
        adapter.notifyDataSetChanged()
    }
}
