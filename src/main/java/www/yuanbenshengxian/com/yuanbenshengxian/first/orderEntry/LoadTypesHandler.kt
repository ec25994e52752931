/*
 * Builds the goods-category filter drawer once a success message brings the type list. The first
 * category starts selected, and its children fill the son list. A "全部" header row selects or
 * clears every child shown. Parent categories go into a vertical RecyclerView. The reset and
 * confirm buttons both write activity.typeCode, call searchGoods and close the drawer. All
 * selection state lives on the activity and its beans, and both adapters read it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.os.Handler
import android.os.Message
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

/**
 * Acts as a Handler.Callback, and only messages whose what equals XUtilsHelper.TAG_SUCCESS build
 * the drawer.
 */
internal class LoadTypesHelper1(private val activity: AddOrderEntryGoodsListAc) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
            activity.stockTypesBean = msg.obj as StockTypesBean
            // Requires data to hold at least one category and child to be an ArrayList, because
            // the first category's children seed the son list.
            activity.childBeansList = activity.stockTypesBean.data[0].child as ArrayList<StockTypesBean.DataBean.ChildBean>
            activity.drawerSonAdapter = activity.PlSonAdapter(activity, activity.childBeansList, R.layout.item_pl_lv_son)
            // The son list works on the adapter's own copy, so a category tap (clear + addAll) updates the
            // list shown without emptying the first category's children.
            activity.childBeansList = activity.drawerSonAdapter.mDatas
            (activity.findViewById<View>(R.id.pl_sonListView) as ListView).adapter = activity.drawerSonAdapter
            // The header reuses the son item layout, inflated without a parent, so it looks like a
            // child row.
            activity.allView = LayoutInflater.from(activity).inflate(R.layout.item_pl_lv_son, null)
            val name = activity.allView.findViewById<View>(R.id.name) as CustomFontTextView
            name.text = "全部"
            // Clicking the row toggles its checkbox through performClick, then the checkbox's new
            // state decides whether every child is chosen or cleared.
            activity.allView.setOnClickListener {
                val checkBox = activity.allView.findViewById<View>(R.id.check_cb) as CheckBox
                checkBox.performClick()
                val checkBox2 = activity.allView.findViewById<View>(R.id.check_cb) as CheckBox
                if (checkBox2.isChecked) {
                    activity.drawerSonAdapter!!.chooseAll()
                } else {
                    activity.drawerSonAdapter!!.unChooseAll()
                }
            }
            (activity.findViewById<View>(R.id.pl_sonListView) as ListView).addHeaderView(activity.allView)

            // Marks the first parent as chosen so that the father list highlights the same
            // category whose children are already shown.
            activity.stockTypesBean.data[0].isChoosed = true
            activity.drawerFatherAdapter = activity.PlFatherAdapter(activity, R.layout.item_pl_rv_father, activity.stockTypesBean.data)
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            (activity.findViewById<View>(R.id.pl_fatherRecyclerView) as RecyclerView).layoutManager = layoutManager
            (activity.findViewById<View>(R.id.pl_fatherRecyclerView) as RecyclerView).adapter = activity.drawerFatherAdapter
            val layoutTop = activity.findViewById<View>(R.id.layout_top) as LinearLayout
            layoutTop.visibility = View.GONE
            val checkFukucun = activity.findViewById<View>(R.id.check_fukucun) as TextView
            checkFukucun.setOnClickListener {
                // Flips the stock-only flag and swaps the icon. setBounds is needed because
                // setCompoundDrawables draws nothing for a drawable without bounds.
                activity.isOnlyFukucun = !activity.isOnlyFukucun
                val drawable = activity.resources.getDrawable(if (activity.isOnlyFukucun) R.drawable.check_fang else R.drawable.uncheck_fang)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val tv_choose = activity.findViewById<View>(R.id.check_fukucun) as TextView
                tv_choose.setCompoundDrawables(drawable, null, null, null)
            }
            val plReset = activity.findViewById<View>(R.id.pl_reset) as CustomFontTextView
            plReset.setOnClickListener {
                // Reset clears isChoosed on every child of every category and sets each parent's
                // chooseState to 0. It then refreshes both adapters before clearing typeCode and
                // the stock-only flag.
                for (i in activity.stockTypesBean.data.indices) {
                    //二级分类
                    for (j in activity.stockTypesBean.data[i].child.indices) {
                        activity.stockTypesBean.data[i].child[j].isChoosed = false
                    } //一级分类
                    activity.stockTypesBean.data[i].chooseState = 0
                }
                activity.drawerSonAdapter!!.notifyDataSetChanged()
                activity.drawerFatherAdapter!!.notifyDataSetChanged()
                activity.typeCode = ""
                activity.isOnlyFukucun = false
                val drawable = activity.resources.getDrawable(R.drawable.uncheck_fang)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val tv_choose = activity.findViewById<View>(R.id.check_fukucun) as TextView
                tv_choose.setCompoundDrawables(drawable, null, null, null)
                activity.searchGoods()
                (activity.findViewById<View>(R.id.drawer_layout) as DrawerLayout).closeDrawers()
            }
            val plSure = activity.findViewById<View>(R.id.pl_sure) as CustomFontTextView
            plSure.setOnClickListener {
                // Confirm gathers the typeCodes of checked children across all categories, not
                // only the one shown. For example, with children A and C checked the buffer holds
                // "A,C,", and dropping the last character gives "A,C".
                val stringBuffer = StringBuffer("")
                for (i in activity.stockTypesBean.data.indices) {
                    //二级分类
                    for (j in activity.stockTypesBean.data[i].child.indices) {
                        if (activity.stockTypesBean.data[i].child[j].isChoosed)
                            stringBuffer.append(activity.stockTypesBean.data[i].child[j].typeCode).append(",")
                    }
                }
                var typecode= ""
                // With nothing checked the buffer is empty, so deleteCharAt is skipped and
                // typeCode becomes an empty string, the same value reset gives.
                if (stringBuffer.isNotEmpty()){
                    typecode = stringBuffer.deleteCharAt(stringBuffer.length - 1).toString()
                }
                activity.typeCode = typecode

                activity.searchGoods()
                (activity.findViewById<View>(R.id.drawer_layout) as DrawerLayout).closeDrawers()
            }
        }
        // Returns true for every message, whatever its what value, so no message reaches another
        // handler.
        return true
    }
}
