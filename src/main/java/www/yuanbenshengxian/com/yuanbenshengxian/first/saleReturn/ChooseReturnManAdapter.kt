/*
 * Binds rows of a popup for picking who handles the return, highlighting the checked row in green
 * and the others with a gray outline. listValue is shown as the row text. A tap stores listValue
 * and listKey on the activity as the chosen name and id and writes the name into the returnManTv
 * label. It then leaves only the tapped bean checked, rebinds the list and closes the popup.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingManagerBean

class ChooseReturnManAdapter(private val activity: SaleReturnAddMainActivity, layoutResId: Int, data: List<WareHousingManagerBean.DataBean>?) : BaseQuickAdapter<WareHousingManagerBean.DataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WareHousingManagerBean.DataBean) {
        if (item.isChecked) {
            helper.getView<LinearLayout>(R.id.root_view).background = activity.resources.getDrawable(R.drawable.bg_green_add_r4)
        } else {
            helper.getView<LinearLayout>(R.id.root_view).background = activity.resources.getDrawable(R.drawable.bg_stroke_gray_r5)
        }
        helper.setText(R.id.name_tv, item.listValue)
        helper.getView<LinearLayout>(R.id.root_view).setOnClickListener {
            activity.chooseReturnManStr = item.listValue
            // The key, not the shown text, is kept as the id, so two rows with the same text still
            // give different ids.
            activity.chooseReturnManId = item.listKey
            activity.findViewById<CustomFontTextView>(R.id.returnManTv).text = activity.chooseReturnManStr
            // Clearing every entry before checking the tapped item keeps at most one row
            // highlighted after setNewData.
            for (bean in activity.chooseReturnManDetailList) {
                bean.isChecked = false
            }
            item.isChecked = true
            activity.chooseReturnManDetailAdapter.setNewData(activity.chooseReturnManDetailList)
            activity.popReturnMan.dismiss()
        }
    }

}
