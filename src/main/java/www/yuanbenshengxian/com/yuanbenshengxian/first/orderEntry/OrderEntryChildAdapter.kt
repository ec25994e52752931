/*
 * Binds each product line of one order entry group into a nested list row. For each line it
 * computes the weight from the group's numAll, picks one status label and wires a delete icon. The
 * delete icon edits the activity's shared dataList through the outer adapter. Deleting the last
 * line drops the whole group and refreshes the page. Otherwise only this list is redrawn and the
 * amount is recalculated.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils

class OrderEntryChildAdapter(private val outer: OrderEntryRvAdapter, private val numAll: String, private val item: OrderEntrySearchBean.DataBean, layoutResId: Int, data: List<OrderEntrySearchBean.DataBean.MaterialPdtBean>) : BaseQuickAdapter<OrderEntrySearchBean.DataBean.MaterialPdtBean, BaseViewHolder>(layoutResId, data) {
    protected override fun convert(helperChild: BaseViewHolder, bean: OrderEntrySearchBean.DataBean.MaterialPdtBean) {
        val tvState = helperChild.getView(R.id.tv_state_child) as TextView?
        val del = helperChild.getView(R.id.del) as ImageView?
        helperChild.setText(R.id.tv_pdt_name, bean.getPdtname())
        // The product is written back into the bean on every bind, so later readers of
        // orderWeightChild see numAll times getMaterialWeight.
        bean.orderWeightChild = StringUtils.multiply(numAll, bean.getMaterialWeight())
        helperChild.setText(R.id.tv_order_num, bean.orderWeightChild + bean.getUnit())
        helperChild.setText(R.id.tv_order_price, bean.orderPriceChild + "元/" + bean.getUnit())
        helperChild.setText(R.id.tv_order_remarks, bean.getRemark())


        // The label is hidden first because rows are recycled, and one shown for an earlier item
        // would otherwise stay visible.
        tvState!!.setVisibility(View.INVISIBLE)
        if ("TRUE" == bean.getHasTax() && "TRUE" == bean.getHasDis()) {
            tvState.setText("折扣税率")
            tvState.setVisibility(View.VISIBLE)
        } else if ("TRUE" == bean.getHasTax()) {
            tvState.setText("税率")
            tvState.setVisibility(View.VISIBLE)
        }
        // This flag is compared with the string "1", unlike the "TRUE" flags around it.
        if ("1" == bean.getIsRealPrice()) {
            tvState.setText("时价")
            tvState.setVisibility(View.VISIBLE)
        }
        if ("TRUE" == bean.getIsQuoPrice()) {
            tvState.setText("定向报价")
            tvState.setVisibility(View.VISIBLE)
        }
        // This check comes last, so it overrides every label set above. For example, a bean with
        // both hasTax and hasDis "TRUE" ends up showing 折扣, not 折扣税率.
        if ("TRUE" == bean.getHasDis()) {
            tvState.setText("折扣")
            tvState.setVisibility(View.VISIBLE)
        }

        del!!.setOnClickListener {
            // The removal happens before the emptiness check, so the branch below sees the group
            // without this line.
            item.materialPdt.remove(bean)
            if (item.materialPdt.isEmpty()) {
                // An emptied group is dropped from the activity's dataList and the outer adapter
                // is re-fed before updateUi runs.
                outer.orderEntryMainAc.dataList.remove(item)
                outer.orderEntryMainAc.adapter!!.setNewData(outer.orderEntryMainAc.dataList)
                outer.orderEntryMainAc.updateUi()
            } else {
                // Only this nested list is redrawn, then calculateAmount runs again without the
                // removed line.
                notifyDataSetChanged()
                outer.orderEntryMainAc.calculateAmount()
            }
        }

    }

}
