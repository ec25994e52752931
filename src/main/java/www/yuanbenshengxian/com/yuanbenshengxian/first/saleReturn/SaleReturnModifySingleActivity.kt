/*
 * Shows one sale-return line item for editing and hands the edited copy back to the caller. The
 * item arrives as a serializable DataBean under the intent key "dataBean" and fills the fields in
 * initViews. Two text watchers keep the amount equal to quantity times price. The reason comes
 * from a bottom picker. Save checks every input, writes the values back into the same bean and
 * returns it with RESULT_OK. The click handlers use the lateinit dataBean and reasonTypePick, so
 * initViews must have assigned both before any click or save runs.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.bigkoo.pickerview.OptionsPickerView

import kotlinx.android.synthetic.main.activity_sale_return_modify_single.*

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnAddBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil

class SaleReturnModifySingleActivity : BaseActivity() {
    /**
     * Built in initReasonTypePick; the reason click calls show() on it, so it must exist before
     * that click.
     */
    lateinit var reasonTypePick: OptionsPickerView<*>
    /**
     * Read from the intent in initViews, changed in place on save, and returned under the same
     * "dataBean" key.
     */
    lateinit var dataBean: SaleReturnAddBean.DataBean

    override fun setAllClick() {
        //点击事件
        headView.setLeftIvOnClick(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        //退货量
        modifyNumEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Fires on every edit of the quantity. An empty field or a lone "." on either side
            // shows 0 rather than calling multiply. Otherwise the amount is the product of the
            // two, so 2 and 3.5 give 7.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val numStr = modifyNumEt.text.toString().trim()
                val priceStr = modifyPriceEt.text.toString().trim()
                if (numStr.toDoubleOrNull() != null && priceStr.toDoubleOrNull() != null) {
                    modifyAmountTv.setText(StringUtils.multiply(numStr, priceStr))
                } else {
                    modifyAmountTv.setText("0")
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        //退货单价
        modifyPriceEt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Does the same as the quantity watcher and reads both fields, so editing either one
            // recomputes the amount; 4 and 2.5 give 10.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val numStr = modifyNumEt.text.toString().trim()
                val priceStr = modifyPriceEt.text.toString().trim()
                if (numStr.toDoubleOrNull() != null && priceStr.toDoubleOrNull() != null) {
                    modifyAmountTv.setText(StringUtils.multiply(numStr, priceStr))
                } else {
                    modifyAmountTv.setText("0")
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        //退货原因
        modifyReasonTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard before the bottom picker opens, using the clicked view's
                // window token.
                if (null != imm && imm.isActive) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                reasonTypePick.show()
            }
        })
        //保存
        btnModifySave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The checks run in order, and the first failure shows a toast and returns before
                // anything is written to dataBean.
                if (0 == modifyNumEt.text.toString().trim().length) {
                    ToastUtil.showCenter(this@SaleReturnModifySingleActivity, "请输入退货量")
                    return
                }
                // Text that does not parse, such as ".", counts as 0.0 here, so it fails with the
                // ">0" message rather than the empty-field one.
                if ((modifyNumEt.text.toString().trim().toDoubleOrNull() ?: 0.0) <= 0.0) {
                    ToastUtil.showCenter(this@SaleReturnModifySingleActivity, "请输入退货量 >0")
                    return
                }
                if (0 == modifyPriceEt.text.toString().trim().length) {
                    ToastUtil.showCenter(this@SaleReturnModifySingleActivity, "请输入退货单价")
                    return
                }
                if ((modifyPriceEt.text.toString().trim().toDoubleOrNull() ?: 0.0) <= 0.0) {
                    ToastUtil.showCenter(this@SaleReturnModifySingleActivity, "请输入退货单价 >0")
                    return
                }
                if (0 == modifyReasonTv.text.toString().trim().length) {
                    ToastUtil.showCenter(this@SaleReturnModifySingleActivity, "请选择退货原因")
                    return
                }

                // Only reached once every check passes. The amount is copied from the displayed
                // text, which holds whatever the watchers or initViews last set.
                dataBean.numStr = modifyNumEt.text.toString().trim()
                dataBean.priceStr = modifyPriceEt.text.toString().trim()
                dataBean.amountStr = modifyAmountTv.text.toString().trim()
                dataBean.reasonStr = modifyReasonTv.text.toString().trim()
                dataBean.remarkStr = modifyRemarkEt.text.toString().trim()
                val intent = Intent()
                // The caller reads the edited bean from this result intent.
                intent.putExtra("dataBean", dataBean)
                setResult(Activity.RESULT_OK, intent)
                ToastUtil.showCenter(this@SaleReturnModifySingleActivity, "修改成功")
                finish()
            }
        })
    }

    override fun loadLayout() {
        setContentView(R.layout.activity_sale_return_modify_single)
    }

    override fun initViews() {
        // Needs the "dataBean" extra to be present and to be a SaleReturnAddBean.DataBean.
        dataBean = intent.getSerializableExtra("dataBean") as SaleReturnAddBean.DataBean

        if (null != dataBean) {
            pdtNameTv.setText(dataBean.pdtName)
            modifyNumUnitTv.setText(dataBean.unit)
            modifyPriceUnitTv.setText("元/" + dataBean.unit)
            GlideUtil.setImage(this, dataBean.smallImg, pdtPicModifyIv)
            modifyNumEt.setText(dataBean.numStr)
            modifyPriceEt.setText(dataBean.priceStr)
            modifyAmountTv.setText(dataBean.amountStr)
            modifyReasonTv.setText(dataBean.reasonStr)
            modifyRemarkEt.setText(dataBean.remarkStr)
        }
        // The picker is built after the fields are filled, and only the reason click uses it.
        initReasonTypePick()
    }

    //初始化退货原因Picker
    private fun initReasonTypePick() {
        // Both lists hold the same labels in the same order, so the index the picker reports maps
        // straight to an entry in types.
        val names = listOf<String>("农残偏高", "不新鲜", "品种不符", "损坏过多", "其它原因")
        val types = listOf<String>("农残偏高", "不新鲜", "品种不符", "损坏过多", "其它原因")

        reasonTypePick = OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View) {
                if (types.isNotEmpty()) {
                    // options1 is the index of the chosen row; options2 and options3 are ignored
                    // because the picker has a single level.
                    modifyReasonTv.setText(types[options1])
                }
            }
        }).setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("退货原因")
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .setCancelColor(resources.getColor(R.color.colorTextGray))
            .setGravity(Gravity.BOTTOM)
            .build<Any>()

        // build<Any>() gives an OptionsPickerView<Any>. The cast lets setPicker take the
        // List<String>, and the check is unchecked because generics are erased at runtime.
        @Suppress("UNCHECKED_CAST")
        (reasonTypePick as OptionsPickerView<String>).setPicker(names)
    }

    /**
     * Nothing is loaded from the network; every value comes from the intent or from user input.
     */
    override fun loadNetData() {

    }

    override fun process() {

    }
}
