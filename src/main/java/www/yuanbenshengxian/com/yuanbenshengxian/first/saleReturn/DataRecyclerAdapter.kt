/*
 * Binds each product line of the sale return being built. Each row shows name, quantity with unit,
 * unit price, amount, reason and remark. The edit button flags the item and opens
 * SaleReturnModifySingleActivity with it, using request code 200. The remove button asks for
 * confirmation, then deletes the item from the activity's dataList, rebinds the list and
 * recalculates the total.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnAddBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil

class SaleReturnDetailAdapter(private val activity: SaleReturnAddMainActivity, layoutResId: Int, data: List<SaleReturnAddBean.DataBean>?) : BaseQuickAdapter<SaleReturnAddBean.DataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SaleReturnAddBean.DataBean) {
        // In this adapter library, setGone with true makes the view VISIBLE, so the edit and
        // remove buttons are always shown here.
        helper.setGone(R.id.btn_layout, true)

        helper.setText(R.id.nameTv, item.pdtName)
        // Each value is the text returned by setScale2 with the unit appended directly, with no
        // space between them.
        helper.setText(R.id.turnNumTv, StringUtils.setScale2(item.numStr) + item.unit)
        helper.setText(R.id.turnPriceTv, StringUtils.setScale2(item.priceStr) + "元/" + item.unit)
        helper.setText(R.id.turnAmountTv, StringUtils.setScale2(item.amountStr) + "元")
        helper.setText(R.id.turnReasonTv, item.reasonStr)
        helper.setText(R.id.turnRemarkTv, item.remarkStr)

        helper.getView<CustomFontTextView>(R.id.btn_sure).setOnClickListener {
            // The flag is set before putExtra, so it is part of the bean handed to the edit
            // screen.
            item.isToModify = true
            val intent = Intent(activity, SaleReturnModifySingleActivity::class.java)
            intent.putExtra("dataBean", item)
            activity.startActivityForResult(intent, 200)
        }
        helper.getView<CustomFontTextView>(R.id.btn_remove).setOnClickListener {
            DialogUtils.showAlertDialog2(activity, "确定删除该商品", object : DialogUtils.OnCommitListener {
                // Runs only when the user confirms the dialog; cancelling leaves the list and
                // total unchanged.
                override fun onCommit() {
                    // The item is removed first, then the list is rebound and the total
                    // recalculated, so the new total leaves out the deleted line.
                    activity.dataList.remove(item)
                    activity.dataAdapter.setNewData(activity.dataList)
                    activity.calculationAllAmount()
                    ToastUtil.showCenter(activity, "删除成功")
                }
            })
        }
    }

}
