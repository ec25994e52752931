/*
 * One product chosen for a sales return is filled in here with quantity, unit price, reason and
 * remark, then handed to other screens through EventBus. initViews reads the product from the
 * launching Intent, builds the reason picker and registers on EventBus, and onDestroy unregisters.
 * Typing in the quantity or price field trims it to two decimals and refreshes the amount field.
 * Saving checks the fields, writes them into that same product object, posts it in an Intent with
 * action "data", and for the finish button also posts an Intent with action "finish", then closes
 * the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.bigkoo.pickerview.OptionsPickerView

import kotlinx.android.synthetic.main.activity_sale_return_add_single.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnAddBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil

class SaleReturnAddSingleActivity : BaseActivity() {

    /**数据传递过来的单个商品的实体类*/
    private lateinit var pdtBean:SaleReturnAddBean.DataBean

    /**退货原因类型选择器*/
    private lateinit var reasonTypePick:OptionsPickerView<String>

    override fun loadLayout() {
            setContentView(R.layout.activity_sale_return_add_single)
    }

    override fun setAllClick() {
        headView.setLeftIvOnClick(View.OnClickListener { finish() })

        // Both buttons save and close this screen. They differ only in whether the extra "finish"
        // event is posted.
        btn_finish.setOnClickListener { save(true) }
        btn_continue.setOnClickListener { save(false) }

        pdtNumEt.addTextChangedListener(object :TextWatcher{
            // limitNum may call setText on this same field, which runs this listener again with
            // the trimmed text. The amount is then read from the fields' current text, not from s.
            // A blank quantity or price shows "0". Otherwise StringUtils.multiply gets both
            // strings, for example "2" and "3.5".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null)
                    limitNum(s!!,findViewById(R.id.pdtNumEt))
                val num = pdtNumEt.text.toString().trim()
                val price = priceEt.text.toString().trim()
                if(num.isNullOrBlank() || price.isNullOrBlank())
                    amountEt.text = "0"
                else
                    amountEt.text = StringUtils.multiply(num,price)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        priceEt.addTextChangedListener(object :TextWatcher{
            // Mirrors the quantity watcher, so the amount follows a change in either field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null)
                    limitNum(s!!,findViewById(R.id.priceEt))
                val num = pdtNumEt.text.toString().trim()
                val price = priceEt.text.toString().trim()
                if(num.isNullOrBlank() || price.isNullOrBlank())
                    amountEt.text = "0"
                else
                    amountEt.text = StringUtils.multiply(num,price)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        reasonTv.setOnClickListener {
            //隐藏掉键盘
            var imm:InputMethodManager= getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard first so it does not stay over the picker, which opens at the
            // bottom. reasonTypePick is lateinit, so initViews must have built it before this
            // click.
            if(imm.isActive())
                imm.hideSoftInputFromWindow(it.windowToken, 0)

            reasonTypePick.show()
        }

    }

    override fun loadNetData() {
    }

    override fun initViews() {
        // Pans the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        pdtBean = intent.getSerializableExtra("pdtBean") as SaleReturnAddBean.DataBean

        pdtName.text = pdtBean.pdtName
        GlideUtil.setImage(this,pdtBean.smallImg,pdtImgIv)
        numUnitTv.text = pdtBean.unit
        priceUnitTv.text = "元/${pdtBean.unit}"

        initReasonTypePick()

        //注册成为订阅者
        EventBus.getDefault().register(this)
    }

    override fun process() {
    }

    /**
     * Pairs with the register call in initViews. Without it, the bus would keep a reference to
     * this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 添加结果
     * isFinish 是否退单提交
     */
    private fun save(isFinish:Boolean){
        //数量
        val num = pdtNumEt.text.toString().trim()
        //单价
        val price = priceEt.text.toString().trim()
        //合计金额
        val amount = amountEt.text.toString().trim()
        //退货原因
        val reason = reasonTv.text.toString().trim()
        //备注
        val remark = remarkEt.text.toString().trim()

        // Checks run in order: quantity, then price, then reason. The first failure shows a toast
        // and returns without changing pdtBean. "0" and "0.00" pass the blank check but fail the
        // greater-than-zero check.
        if(num.isNullOrBlank()){
            ToastUtil.showCenter(this,"请输入退货数量")
            return
        } else if(num.toDouble()<=0.0){
            ToastUtil.showCenter(this,"请输入大于零的数量")
            return
        }
        if(price.isNullOrBlank()){
            ToastUtil.showCenter(this,"请输入价格")
            return
        } else if(price.toDouble()<=0.0){
            ToastUtil.showCenter(this,"请输入大于零的价格")
            return
        }
        if(reason.isNullOrBlank()){
            ToastUtil.showCenter(this,"请选择退货原因")
            return
        }

        pdtBean.numStr = num
        pdtBean.priceStr = price
        // The amount is stored as the text currently shown, not recalculated here.
        pdtBean.amountStr = amount
        pdtBean.reasonStr = reason
        pdtBean.remarkStr = remark
        //排序时间设定为当前时间
        pdtBean.sortTime = DateTime.getCurrentDate_YYYYMMDDHHMMSS()

        //发送添加结果给订阅者
        var resultIntent = Intent()
        // The action tells subscribers that this Intent carries data, separating it from the
        // "finish" Intent.
        resultIntent.action = "data"
        // The cast selects the Serializable overload of putExtra.
        resultIntent.putExtra("addBean",pdtBean as java.io.Serializable)
        EventBus.getDefault().post(resultIntent)

        //如果是完成后退出
        if(isFinish){
            // Posted after the "data" Intent, so subscribers get the product before the finish
            // signal.
            var finIntent = Intent()
            finIntent.action = "finish"
            EventBus.getDefault().post(finIntent)
        }

        ToastUtil.showCenter(this,"添加成功")
        finish()

    }

    /**
     * 退货原因类型选择器的初始化
     */
    private fun initReasonTypePick(){
        // The picker's rows come from this list, and the selection callback reads the chosen
        // reason back from it by index.
        val reasonList = listOf<String>("农残偏高","不新鲜","品种不符","损坏过多","其它原因")
        val reasonOptionsItems = listOf("农残偏高","不新鲜","品种不符","损坏过多","其它原因")
        reasonTypePick = OptionsPickerView.Builder(this, object :OptionsPickerView.OnOptionsSelectListener{
            // options1 is the index of the chosen row in reasonList.
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                if(reasonList.isNotEmpty()){
                    reasonTv.text = reasonList[options1]
                }
            }
        })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("退货原因")
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .setCancelColor(resources.getColor(R.color.colorTextGray))
            .setGravity(Gravity.BOTTOM)
            .build<String>()
        reasonTypePick.setPicker(reasonList)
    }

    /**
     * 限制输入的小数位数(只能输入0-2位小数)
     */
    private fun limitNum(s:CharSequence,et:EditText){
        var text = s
        // Example: "12.345" has its dot at index 2, so 6 - 1 - 2 = 3 decimals. That is more than
        // 2, so the text is cut at index 5 to "12.34" and the cursor moves to the end.
        if (text.toString().contains(".")) {
            if (text.length -1 - text.toString().indexOf(".") > 2) {
                text = text.toString().subSequence(0,
                    text.toString().indexOf(".") + 3)
                et.setText(text)
                et.setSelection(text.length)
            }
        }
        // A lone "." becomes "0.", with the cursor after the dot.
        if (text.toString().trim().substring(0).equals(".")) {
            text = "0$text"
            et.setText(text)
            et.setSelection(2)
        }

        // A leading zero followed by anything but a dot is cut back to "0". For example "05"
        // becomes "0", while "0.5" is kept.
        if (text.toString().startsWith("0")) {
            if (text.toString().trim().length > 1) {
                if (!text.toString().substring(1, 2).equals(".")) {
                    et.setText(text.subSequence(0, 1))
                    et.setSelection(1)
                    return
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddEvent(addIntent:Intent){

    }

}
