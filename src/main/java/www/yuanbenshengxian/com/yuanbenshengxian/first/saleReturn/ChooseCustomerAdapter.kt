/*
 * Binds customer rows in a selection popup, highlighting the checked one. The shown name prefers
 * oldBuyerName and falls back to buyerName, and the stored id likewise prefers guid2 over guid. A
 * tap stores name and id on the activity, updates the customer label and leaves only the tapped
 * bean checked. It then resets the chosen address and calls getAddressList(true) before closing
 * the popup.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.BuyerListBean

class ChooseCustomerAdapter(private val activity: SaleReturnAddMainActivity, layoutResId: Int, data: List<BuyerListBean.DataBean>?) : BaseQuickAdapter<BuyerListBean.DataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: BuyerListBean.DataBean) {
        if (item.isChecked) {
            helper.getView<LinearLayout>(R.id.root_view).background = activity.resources.getDrawable(R.drawable.bg_green_add_r4)
        } else {
            helper.getView<LinearLayout>(R.id.root_view).background = activity.resources.getDrawable(R.drawable.bg_stroke_gray_r5)
        }
        // Example: if oldBuyerName is null or empty and buyerName is set, buyerName is shown;
        // otherwise oldBuyerName wins even when buyerName is also set.
        val nameStr = if (item.oldBuyerName.isNullOrEmpty()) item.buyerName else item.oldBuyerName
        helper.setText(R.id.name_tv, nameStr)
        helper.getView<LinearLayout>(R.id.root_view).setOnClickListener {
            // A null name leaves the previous chooseCustomerStr in place, while the guid on the
            // next line is always overwritten.
            if (nameStr!=null) activity.chooseCustomerStr = nameStr
            activity.chooseCustomerGuid = if (item.guid2.isNullOrEmpty()) item.guid else item.guid2
            activity.findViewById<CustomFontTextView>(R.id.customerTv).text = activity.chooseCustomerStr
            // The tapped item is checked only after this loop clears them all, so it stays as the
            // single highlighted customer.
            for (bean in activity.chooseCustomerDetailList) {
                bean.isChecked = false
            }
            item.isChecked = true
            activity.chooseCustomerDetailAdapter.setNewData(activity.chooseCustomerDetailList)

            // A new customer clears the chosen address and reloads that customer's addresses
            activity.chooseAddressStr = ""
            activity.chooseAddressId = ""
            activity.findViewById<CustomFontTextView>(R.id.addressTv).text = activity.chooseAddressStr

            activity.getAddressList(true)
            activity.popCustomer.dismiss()
        }
    }

}
