/*
 * Binds each product row of a search-result list: picture, name, code, type, price and unit, one
 * status tag, and a quantity stepper made of a minus button, an editable quantity field and a plus
 * button. The plus button, the minus button and typed edits all write the quantity into the row's
 * item as orderWeight and then call the activity's dealHasChooseList. They also call
 * getSalePriceAndSet when saleType is "2" or "3", and getGoodsGift when it is "4" or "6". Rows are
 * recycled, so the field's text watcher is kept in its tag and removed before each bind and before
 * a new watcher is added.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils

/**
 * i is the row layout handed to the base adapter; the activity supplies the image context and the
 * drawables, and receives every quantity change.
 */
class InitRecyclerView1(
    private val activity: AddOrderEntryGoodsListAc,
    i: Int,
    list: MutableList<OrderEntrySearchBean.DataBean>
) : BaseQuickAdapter<OrderEntrySearchBean.DataBean, BaseViewHolder>(i, list) {

    override fun convert(helper: BaseViewHolder, item: OrderEntrySearchBean.DataBean) {
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        val btnSub = helper.getView<ImageView>(R.id.btnSub)
        val btnAdd = helper.getView<ImageView>(R.id.btnAdd)
        val etAddNum = helper.getView<EditText>(R.id.et_add_num)
        val tvState = helper.getView<TextView>(R.id.tv_state)
        // This must run before the setText below, or a recycled field would fire the previous
        // item's watcher and overwrite that item's orderWeight.
        removeQuantityWatcher(etAddNum)
        GlideUtil.setImage(activity, "https://res-cdn.example/" + item.oss_smallImg, ivPic)
        helper.setText(R.id.tv_pdt_name, item.pdtName1)
        helper.setText(R.id.tv_pdt_code, item.customCode)
        helper.setText(R.id.tv_pdt_type, item.typeName)
        helper.setText(R.id.tv_price, "￥" + item.orderPrice)
        helper.setText(R.id.tv_unit, "/" + item.unit)

        // A recycled row keeps its old visibility, so everything optional is hidden first; the
        // stepper reappears only when the item already has a non-empty orderWeight.
        btnSub.visibility = View.GONE
        etAddNum.visibility = View.GONE
        tvState.visibility = View.GONE

        if (!item.orderWeight.isNullOrEmpty()) {
            etAddNum.setText(item.orderWeight)
            btnSub.visibility = View.VISIBLE
            etAddNum.visibility = View.VISIBLE
        }
        // A "-1" isProcess shows only the combination tag; otherwise each later matching check
        // overwrites the text and background, so the last one wins, e.g. isRealPrice "1" together
        // with isQuoPrice "TRUE" ends on the isQuoPrice label.
        if ("-1" == item.isProcess) {
            tvState.text = "组合"
            tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_zuhe)
            tvState.visibility = View.VISIBLE
        } else {
            if ("TRUE" == item.hasTax && "TRUE" == item.hasDis) {
                tvState.text = "折扣税率"
                tvState.background =
                    activity.getDrawable(R.drawable.bg_full_order_entry_you_hui)
                tvState.visibility = View.VISIBLE
            } else if ("TRUE" == item.hasTax) {
                tvState.text = "税率"
                tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_tax)
                tvState.visibility = View.VISIBLE
            }
            if ("1" == item.isRealPrice) {
                tvState.text = "时价"
                tvState.background =
                    activity.getDrawable(R.drawable.bg_full_order_entry_shi_jia)
                tvState.visibility = View.VISIBLE
            }
            if ("TRUE" == item.isQuoPrice) {
                tvState.text = "定向报价"
                tvState.background =
                    activity.getDrawable(R.drawable.bg_full_order_entry_shi_jia)
                tvState.visibility = View.VISIBLE
            }
            if ("TRUE" == item.hasDis) {
                tvState.text = "折扣"
                tvState.background =
                    activity.getDrawable(R.drawable.bg_full_order_entry_you_hui)
                tvState.visibility = View.VISIBLE
            }
            if ("TRUE" == item.isSaleDis) {
                tvState.text = "优惠"
                tvState.background =
                    activity.getDrawable(R.drawable.bg_full_order_entry_you_hui)
                tvState.visibility = View.VISIBLE
            }
        }
        // A missing or empty minimum defaults to "1"; it is the first quantity set when the item
        // is added.
        val miniNum = if (item.miniNum.isNullOrEmpty()) "1" else item.miniNum
        btnAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var currentNum: String
                // A hidden minus button means the item is not chosen yet, so the first tap shows
                // the stepper at miniNum (a miniNum of "5" gives 5, not 1); later taps add 1
                // through StringUtils.add.
                if (btnSub.visibility != View.VISIBLE) {
                    btnSub.visibility = View.VISIBLE
                    etAddNum.visibility = View.VISIBLE
                    etAddNum.setText(miniNum)
                } else {
                    currentNum = etAddNum.text.toString().trim()
                    // An empty field counts as 0, so the next tap adds 1 to "0".
                    if (currentNum.isEmpty()) {
                        currentNum = "0"
                    }
                    val sub = StringUtils.add(currentNum, "1")
                    etAddNum.setText(sub)
                }
                // The quantity is read back from the field, so both branches store whatever text
                // the field now shows.
                item.orderWeight = etAddNum.text.toString().trim()
                activity.dealHasChooseList(item)
                if ("2" == item.saleType || "3" == item.saleType) {
                    activity.getSalePriceAndSet(item, item.orderWeight)
                }
                if ("4" == item.saleType || "6" == item.saleType) {
                    activity.getGoodsGift(item, item.orderWeight)
                }
            }
        })
        btnSub.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val orderWeight = etAddNum.text.toString().trim()
                // An empty quantity or one of at most 1 removes the item from the selection
                if (orderWeight.isEmpty() || orderWeight.toDouble() <= 1) {
                    // Clearing the field and setting orderWeight to "" marks the item unchosen,
                    // while the pricing and gift calls are given "0".
                    etAddNum.setText("")
                    btnSub.visibility = View.GONE
                    etAddNum.visibility = View.GONE
                    item.orderWeight = ""
                    activity.dealHasChooseList(item)

                    if ("2" == item.saleType || "3" == item.saleType) {
                        activity.getSalePriceAndSet(item, "0")
                    }
                    if ("4" == item.saleType || "6" == item.saleType) {
                        activity.getGoodsGift(item, "0")
                    }
                } else {
                    val sub = StringUtils.subtract(orderWeight, "1")
                    etAddNum.setText(sub)
                    item.orderWeight = sub
                    activity.dealHasChooseList(item)
                    if ("2" == item.saleType || "3" == item.saleType) {
                        activity.getSalePriceAndSet(item, item.orderWeight)
                    }
                    if ("4" == item.saleType || "6" == item.saleType) {
                        activity.getGoodsGift(item, item.orderWeight)
                    }
                }
            }
        })
        // The watcher is installed only when the field gains focus, and losing focus does nothing,
        // so it stays in place until the next bind or the next time the field is focused.
        etAddNum.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                if (b) {
                    removeQuantityWatcher(etAddNum)
                    val watcher = object : TextWatcher {

                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {
                        }


                        override fun onTextChanged(
                            charSequence: CharSequence?,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {
                            // Every change passes the raw text and the field to the activity's
                            // limitNum before afterTextChanged runs.
                            activity.limitNum(charSequence.toString(), etAddNum)
                        }


                        // Typed text is stored as orderWeight even when it is empty, but the
                        // pricing and gift calls then receive "0" instead.
                        override fun afterTextChanged(editable: Editable?) {
                            val orderWeight = etAddNum.text.toString().trim()
                            item.orderWeight = orderWeight
                            activity.dealHasChooseList(item)
                            if ("2" == item.saleType || "3" == item.saleType) {
                                activity.getSalePriceAndSet(
                                    item,
                                    if (item.orderWeight.isEmpty()) "0" else item.orderWeight
                                )
                            }
                            if ("4" == item.saleType || "6" == item.saleType) {
                                activity.getGoodsGift(
                                    item,
                                    if (item.orderWeight.isEmpty()) "0" else item.orderWeight
                                )
                            }
                        }
                    }
                    etAddNum.addTextChangedListener(watcher)
                    // The watcher is stored under the field's own id, the same key
                    // removeQuantityWatcher reads, so it can be found and detached later.
                    etAddNum.setTag(R.id.et_add_num, watcher)
                }
            }
        })
    }

    /**
     * The safe cast yields null when no watcher is stored, so calling this on a fresh field does
     * nothing.
     */
    private fun removeQuantityWatcher(et: EditText) {
        (et.getTag(R.id.et_add_num) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        et.setTag(R.id.et_add_num, null)
    }

}
