/*
 * Binds each entered order line on the order-entry screen: product name, quantity with unit, unit
 * price and remark. Each line also gets one tag badge and a nested list of either component
 * materials or gifts. Gift rows (isManJianGigt) hide most layouts and cannot be opened for
 * editing. The nested RecyclerView gets a fresh adapter on each bind. Delete and content clicks go
 * to OrderEntryDelListener and OrderEntryContentListener, which receive this adapter and the item.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean

typealias OrderEntryRvAdapter = OrderItemAdapter

class OrderItemAdapter(private val ac: OrderEntryMainAc, layoutResId: Int, data: MutableList<OrderEntrySearchBean.DataBean>?) :
        BaseQuickAdapter<OrderEntrySearchBean.DataBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Gives code that holds this adapter access to the private activity reference.
     */
    val orderEntryMainAc get() = ac

    //item部分的写法
    override fun convert(helper: BaseViewHolder, item: OrderEntrySearchBean.DataBean) {
        // There is a single badge view, and several checks below may write to it; the last
        // matching check wins.
        val tvTop = helper.getView<TextView>(R.id.tv_state_one)
        val childRc = helper.getView<RecyclerView>(R.id.rc_child)

        helper.setText(R.id.tv_pdt_name, item.pdtName1)
        helper.setText(R.id.tv_order_num, item.orderWeight + item.unit)
        helper.setText(R.id.tv_order_price, item.orderPrice + "元/" + item.unit)
        helper.setText(R.id.tv_order_remarks, item.remark)
        // The badge is hidden again on every bind because views are recycled; only a matching case
        // below shows it.
        tvTop.visibility = View.GONE
        // setGone(id, false) hides a view and true shows it, so gift rows hide layouts 1–4 and the
        // arrow, and other rows show them.
        if (item.isManJianGigt) {
            helper.setGone(R.id.layout1, false)
            helper.setGone(R.id.layout2, false)
            helper.setGone(R.id.layout3, false)
            helper.setGone(R.id.layout4, false)
            helper.setGone(R.id.iv_jian_tou, false)
        } else {
            helper.setGone(R.id.layout1, true)
            helper.setGone(R.id.layout2, true)
            helper.setGone(R.id.layout3, true)
            helper.setGone(R.id.layout4, true)
            helper.setGone(R.id.iv_jian_tou, true)
            //-1 组合
            when {
                "-1" == item.isProcess -> {
                    tvTop.text = "组合"
                    tvTop.background = ac.getDrawable(R.drawable.bg_full_order_entry_zuhe)
                    tvTop.visibility = View.VISIBLE
                    helper.setGone(R.id.layout3, false)
                    helper.setGone(R.id.layout4, false)
                }
                else -> {
                    helper.setGone(R.id.layout3, true)
                    helper.setGone(R.id.layout4, true)
                    // Tax with discount and tax alone get different badge texts; neither flag set
                    // leaves the badge hidden.
                    when {
                        // 有税率 有折扣
                        "TRUE" == item.hasTax && "TRUE" == item.hasDis -> {
                            tvTop.text = "折扣税率"
                            tvTop.visibility = View.VISIBLE
                            tvTop.background = ac.getDrawable(R.drawable.bg_full_order_entry_you_hui)

                        }
                        "TRUE" == item.hasTax -> {
                            tvTop.text = "税率"
                            tvTop.visibility = View.VISIBLE
                            tvTop.background = ac.getDrawable(R.drawable.bg_full_order_entry_tax)
                        }
                    }

                    // These checks run in order, and each one overwrites the text and background.
                    // Priority is therefore isSaleDis, then hasDis, then isQuoPrice, then
                    // isRealPrice, then the tax badge. Example: with hasTax and hasDis both TRUE,
                    // the tax-discount badge is set first, then replaced by the discount badge.
                    if ("1" == item.isRealPrice) {
                        tvTop.text = "时价"
                        tvTop.background = ac.getDrawable(R.drawable.bg_full_order_entry_shi_jia)
                        tvTop.visibility = View.VISIBLE
                    }
                    if ("TRUE" == item.isQuoPrice) {
                        tvTop.visibility = View.VISIBLE
                        tvTop.text = "定向报价"
                        tvTop.background = ac.getDrawable(R.drawable.bg_full_order_entry_shi_jia)
                    }
                    if ("TRUE" == item.hasDis) {
                        tvTop.text = "折扣"
                        tvTop.background = ac.getDrawable(R.drawable.bg_full_order_entry_you_hui)
                        tvTop.visibility = View.VISIBLE
                    }
                    if ("TRUE" == item.isSaleDis) {
                        tvTop.visibility = View.VISIBLE
                        tvTop.text = "优惠"
                        tvTop.background = ac.getDrawable(R.drawable.bg_full_order_entry_you_hui)
                    }

                }
            }
        }


        val orderWeight = item.orderWeight
        val mList = item.materialPdt
        if (mList != null && mList.isNotEmpty()) {
            childRc.visibility = View.VISIBLE
            childRc.layoutManager = LinearLayoutManager(ac)

            // Besides the material list, the child adapter receives this adapter plus the parent's
            // order weight and item.
            val childAdapter = OrderEntryChildAdapter(this, orderWeight, item, R.layout.item_order_entry_child, item.materialPdt)
            childRc.adapter = childAdapter
            // Each material's orderPriceChild is filled before setNewData. It uses quoPrice if
            // isQuoPrice is TRUE, otherwise saleDisPrice if isSaleDisPrice is TRUE, otherwise
            // price.
            for (materialPdtBean: OrderEntrySearchBean.DataBean.MaterialPdtBean in item.materialPdt) {
                materialPdtBean.orderPriceChild = if ("TRUE" == materialPdtBean.isQuoPrice) {
                    materialPdtBean.quoPrice
                } else {
                    if ("TRUE" == materialPdtBean.isSaleDisPrice) {
                        materialPdtBean.saleDisPrice
                    } else {
                        materialPdtBean.price
                    }
                }
            }
            childAdapter.setNewData(item.materialPdt)
        } else {
            childRc.visibility = View.GONE
        }

        // Gifts bind into the same RecyclerView, so a row with both materials and gifts ends up
        // showing the gift adapter.
        val giftList = item.gifts
        if (giftList != null && giftList.isNotEmpty()) {
            childRc.visibility = View.VISIBLE
            childRc.layoutManager = LinearLayoutManager(ac)
            val childAdapter = object : BaseQuickAdapter<OrderEntrySearchBean.DataBean.GiftsBean, BaseViewHolder>(R.layout.item_order_entry_child_gift) {
                override fun convert(helper1: BaseViewHolder, bean: OrderEntrySearchBean.DataBean.GiftsBean) {
                    helper1.setText(R.id.tv_pdt_name, bean.pdtName)
                    helper1.setText(R.id.tv_order_num, bean.num + bean.unit)
                    // Gifts are shown at a price of 0 per unit.
                    helper1.setText(R.id.tv_order_price, "0元/" + bean.unit)
                    // Only the first gift shows the layout_xian view, and only when the parent is
                    // not a gift row.
                    if (helper1.layoutPosition == 0) {
                        helper1.setGone(R.id.layout_xian, !item.isManJianGigt)
                    } else {
                        helper1.setGone(R.id.layout_xian, false)
                    }
                }
            }
            childRc.adapter = childAdapter
            childAdapter.setNewData(item.gifts)
        } else {
            // The child list is hidden only when there are no materials either, so the VISIBLE set
            // by the materials branch is kept.
            if (!(mList != null && mList.isNotEmpty()))
                childRc.visibility = View.GONE
        }

        helper.getView<ImageView>(R.id.del).setOnClickListener(OrderEntryDelListener(this, item))
        // Gift rows get a null listener so a recycled view does not keep an earlier row's edit
        // click.
        if (!item.isManJianGigt)
            helper.getView<ConstraintLayout>(R.id.content).setOnClickListener(OrderEntryContentListener(this, item))
        else
            helper.getView<ConstraintLayout>(R.id.content).setOnClickListener(null)
    }
}
