/*
 * Binds each search result item to a list row: picture, name, code, category path, price and unit,
 * an optional weight and remark block, a quantity editor and a single state tag. On every bind the
 * add, subtract and focus listeners are built fresh from the activity, the row's views and the
 * item. The add listener also gets a step taken from the item's weight, else its minimum quantity,
 * else 1.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean.DataBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil

class OrderEntryAdapter(private val activity:OrderEntryMenuDetailAc, layoutId:Int, data:MutableList<DataBean>):
        BaseQuickAdapter<DataBean, BaseViewHolder>(layoutId, data){

    override fun convert(helper: BaseViewHolder, item: DataBean) {
        // Writes the category path back into the item on each bind, so "Veg" and "Leaf" become
        // "Veg>Leaf".
        item.typeName = item.level1TypeName + ">" + item.level2TypeName
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        val etAddNum = helper.getView<EditText>(R.id.et_add_num)
        val btnAdd = helper.getView<ImageView>(R.id.btnAdd)
        val btnSub = helper.getView<ImageView>(R.id.btnSub)
        val tvState = helper.getView<TextView>(R.id.tv_state)
        val tvWeight = helper.getView<TextView>(R.id.tv_weight)
        val tvRemark = helper.getView<TextView>(R.id.tv_remark)
        val layout1 = helper.getView<LinearLayout>(R.id.layout1)
        val layout2 = helper.getView<LinearLayout>(R.id.layout2)
        val layoutRemarks = helper.getView<LinearLayout>(R.id.layoutRemarks)

        GlideUtil.setImage(activity, "https://img.shop.example/" + item.oss_smallImg, ivPic)
        helper.setText(R.id.tv_pdt_name, item.pdtName1)
        helper.setText(R.id.tv_pdt_code, item.customCode)
        helper.setText(R.id.tv_pdt_type, item.typeName)
        helper.setText(R.id.tv_price, "￥" + item.orderPrice)
        helper.setText(R.id.tv_unit, "/" + item.unit)
        // The whole remark block hides only when weight and remark are both null or empty;
        // otherwise each half shows or hides on its own.
        if(item.weight.isNullOrEmpty() && item.remark.isNullOrEmpty()){
            layoutRemarks.visibility = View.GONE
        } else{
            layoutRemarks.visibility = View.VISIBLE
            if(item.weight.isNullOrEmpty()){
                layout1.visibility = View.GONE
            } else{
                layout1.visibility = View.VISIBLE
                // Weight is followed by the unit, so "5" and "kg" show as "5kg".
                tvWeight.text = item.weight + item.unit
            }
            if(item.remark.isNullOrEmpty()){
                layout2.visibility = View.GONE
            } else{
                layout2.visibility = View.VISIBLE
                tvRemark.text = item.remark
            }
        }
        // Rows can be reused, so these views are hidden first. The minus button and quantity field
        // come back only when the item already has an order weight.
        btnSub.visibility = View.GONE
        etAddNum.visibility = View.GONE
        tvState.visibility = View.GONE
        if (!item.orderWeight.isNullOrEmpty()) {
            etAddNum.setText(item.orderWeight)
            btnSub.visibility = View.VISIBLE
            etAddNum.visibility = View.VISIBLE
        }

        // 后面的判断会覆盖前面设置的标签
        if ("-1" == item.isProcess) {
            tvState.text = "组合"
            tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_zuhe)
            tvState.visibility = View.VISIBLE
        } else{
            // Among the remaining checks the last match wins. With hasTax and hasDis both "TRUE",
            // 折扣税率 is set first, then the hasDis check replaces it with 折扣, and a "TRUE" isSaleDis
            // overrides everything.
            if ("TRUE" == item.hasTax && "TRUE" == item.hasDis) {
                tvState.text = "折扣税率"
                tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_you_hui)
                tvState.visibility = View.VISIBLE
            } else if ("TRUE" == item.hasTax) {
                tvState.text = "税率"
                tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_tax)
                tvState.visibility = View.VISIBLE
            }

            // The real-price and quoted-price tags share one background.
            if ("1" == item.isRealPrice) {
                tvState.text = "时价"
                tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_shi_jia)
                tvState.visibility = View.VISIBLE
            }
            if ("TRUE" == item.isQuoPrice) {
                tvState.text = "定向报价"
                tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_shi_jia)
                tvState.visibility = View.VISIBLE
            }
            if ("TRUE" == item.hasDis) {
                tvState.text = "折扣"
                tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_you_hui)
                tvState.visibility = View.VISIBLE
            }
            if ("TRUE" == item.isSaleDis) {
                tvState.text = "优惠"
                tvState.background = activity.getDrawable(R.drawable.bg_full_order_entry_you_hui)
                tvState.visibility = View.VISIBLE
            }
        }

        // With an empty weight and a miniNum of "3", the step is "3".
        val step = if (!item.weight.isNullOrEmpty()) item.weight else if (!item.miniNum.isNullOrEmpty()) item.miniNum else "1"

        // Listeners are replaced on every bind, so a reused row acts on its current item.
        btnAdd.setOnClickListener(AddClickListener(activity, btnSub, etAddNum, step, item))
        btnSub.setOnClickListener(SubClickListener(activity, etAddNum, btnSub, item))
        etAddNum.setOnFocusChangeListener(WeightFocusChangeListener(activity, etAddNum, item))

    }
}
