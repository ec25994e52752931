/*
 * Binds each address row of a selection popup, drawing a green background for the checked entry
 * and a gray outline for the rest. Tapping a row stores its address text and guid on the activity
 * and shows the text in the address label. It then makes the tapped bean the only checked entry in
 * the activity's address list, rebinds that list and closes the popup.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.AddressBean

class ChooseAddressAdapter(private val activity: SaleReturnAddMainActivity, layoutResId: Int, data: List<AddressBean.DataBean>?) : BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: AddressBean.DataBean) {
        // The background follows the isChecked flag kept on the bean, so a recycled row is redrawn
        // correctly on every bind.
        if (item.isChecked) {
            helper.getView<LinearLayout>(R.id.root_view).background = activity.resources.getDrawable(R.drawable.bg_green_add_r4)
        } else {
            helper.getView<LinearLayout>(R.id.root_view).background = activity.resources.getDrawable(R.drawable.bg_stroke_gray_r5)
        }
        helper.setText(R.id.name_tv, item.address)
        helper.getView<LinearLayout>(R.id.root_view).setOnClickListener {
            activity.chooseAddressStr = item.address
            activity.chooseAddressId = item.guid
            activity.findViewById<CustomFontTextView>(R.id.addressTv).text = activity.chooseAddressStr
            // Every entry is cleared first and the tapped item is checked after the loop, so it
            // ends checked even if the loop cleared it.
            for (bean in activity.chooseAddressDetailList) {
                bean.isChecked = false
            }
            item.isChecked = true
            activity.chooseAddressDetailAdapter.setNewData(activity.chooseAddressDetailList)
            activity.popAddress.dismiss()
        }
    }

}
