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

class LoadTypesHandlerCallback internal constructor(private val activity: OrderEntryMenuDetailAc) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
            activity.stockTypesBean = msg.obj as StockTypesBean
            // Only the first category's children fill the son list; an empty data list throws
            // here, and the cast fails if child is not an ArrayList.
            activity.childBeansList = activity.stockTypesBean.data[0].child as ArrayList<StockTypesBean.DataBean.ChildBean>
            activity.drawerSonAdapter = activity.PlSonAdapter(this@LoadTypesHandlerCallback.activity, activity.childBeansList, R.layout.item_pl_lv_son)
            val sonListView = activity.findViewById<ListView>(R.id.pl_sonListView)
            sonListView.adapter = activity.drawerSonAdapter

            //添加“全部”表头
            activity.allView = LayoutInflater.from(this@LoadTypesHandlerCallback.activity).inflate(R.layout.item_pl_lv_son, null)
            val allName = activity.allView.findViewById<CustomFontTextView>(R.id.name)
            allName.text = "全部"
            activity.allView.setOnClickListener { activity.showAllData() }
            // The header takes position 0 in the ListView, so item positions reported by the list
            // are shifted by one from childBeansList indexes.
            activity.findViewById<ListView>(R.id.pl_sonListView).addHeaderView(activity.allView)
            // Marks the first category as chosen so the father list matches the children shown in
            // the son list.
            activity.stockTypesBean.data[0].isChoosed = true
            activity.drawerFatherAdapter = activity.PlFatherAdapter(this@LoadTypesHandlerCallback.activity, R.layout.item_pl_rv_father, activity.stockTypesBean.data)
            val fatherRecyclerView = activity.findViewById<RecyclerView>(R.id.pl_fatherRecyclerView)
            fatherRecyclerView.layoutManager = LinearLayoutManager(this@LoadTypesHandlerCallback.activity, LinearLayout.VERTICAL, false)
            fatherRecyclerView.adapter = activity.drawerFatherAdapter
            val layout_top = activity.findViewById<LinearLayout>(R.id.layout_top)
            layout_top.visibility = View.GONE
            //        全选取消全选
            val check = activity.findViewById<TextView>(R.id.check_fukucun)
            check.setOnClickListener {
                activity.checkAndUnCheckAll()
                activity.multiAdapter.notifyDataSetChanged()
            }
            //        取消
            activity.findViewById<CustomFontTextView>(R.id.pl_reset)
                    .setOnClickListener {
                        activity.myCh.setCurrentItem(0, false)
                        activity.warehouseName.setTextColor(activity.resources.getColor(R.color.green))
                        activity.warehouseName.setBackgroundResource(R.drawable.border_circle_green)
                        activity.drawerLayout.closeDrawer(activity.menuRight)
                        // Only positive counts are zeroed; other values stay as they are.
                        for (bean in activity.goodsDataList) {
                            if (bean.number > 0) {
                                bean.number = 0
                            }
                        }
                        activity.showGoodsInfo()
                        activity.tvShopCatNum.text = "0"
                        activity.tvShopCatNum.visibility = View.GONE
                        activity.tvMulti.visibility = View.INVISIBLE
                    }
            //        确定
            activity.findViewById<CustomFontTextView>(R.id.pl_sure)
                    .setOnClickListener {
                        activity.myCh.setCurrentItem(0, false)
                        activity.drawerLayout.closeDrawer(activity.menuRight)
                        activity.warehouseName.setTextColor(activity.resources.getColor(R.color.green))
                        activity.warehouseName.setBackgroundResource(R.drawable.border_circle_green)
                        // Counts distinct goods with a positive number, not the total quantity:
                        // three of one item and one of another give 2.
                        var num = 0
                        activity.myPriceList.clear()
                        for (bean in activity.goodsDataList) {
                            val myPrice = MyPrice()
                            if (bean.number > 0) {
                                myPrice.num = bean.number.toString()
                                myPrice.goodsName = bean.goods_name
                                // Line total is unit price times count, for example "2.5" × 3 =
                                // 7.5, then formatted by df; a non-numeric price throws.
                                myPrice.price = activity.df.format(java.lang.Double.parseDouble(bean.price) * bean.number)
                                activity.myPriceList.add(myPrice)
                                num++
                            }
                        }
                        // tvMulti is hidden only when nothing is picked; otherwise its visibility
                        // is left unchanged.
                        if (num == 0) {
                            activity.tvMulti.visibility = View.INVISIBLE
                        }
                        activity.tvShopCatNum.text = num.toString()
                        if (num == 0) {
                            activity.tvShopCatNum.visibility = View.GONE
                        } else {
                            activity.tvShopCatNum.visibility = View.VISIBLE
                        }
                    }
        }
        // Every message is consumed, including failures, which leave the drawer unfilled.
        return true
    }
}
