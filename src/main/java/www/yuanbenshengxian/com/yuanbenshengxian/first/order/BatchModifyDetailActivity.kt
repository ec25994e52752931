/*
 * An Android screen that lets the user edit the outbound weight and price of every buyer line of
 * one product, then submit all the lines together. initViews reads the Intent's bean into dataBean
 * and dataList and binds dataList to a RecyclerView adapter. Row dialogs and the two sync actions
 * change the DetailBean objects in place and set their change flags; save() then copies every line
 * into save beans. The price-type picker updates cType and cName and calls getPriceList, which
 * redraws the reference price label. For every line, settleType "SALE" selects the sale* fields
 * and any other value selects storeweight, storeprice and unit.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order

import android.app.AlertDialog
import android.os.Handler
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.activity_batch_modify_detail.*
import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifyBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifyPriceBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifySaveBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class BatchModifyDetailActivity : BaseActivity() {
    val TAG = "BatchModifyMainActivity"
    /**
     * Assigned only in initRecyclerView, which initViews calls, so the click handlers and dialogs
     * must not run before initViews.
     */
    lateinit var adapter: BaseQuickAdapter<OrderBatchModifyBean.DataBean.DetailBean, com.chad.library.adapter.base.BaseViewHolder>
    /**
     * initViews replaces this with the bean's detail list, and the adapter is built over that same
     * list. In-place edits to its items therefore show up after a notify call.
     */
    var dataList = ArrayList<OrderBatchModifyBean.DataBean.DetailBean>()
    private var priceListBean: OrderBatchModifyPriceBean = OrderBatchModifyPriceBean()
    /**
     * Sent as the cType request parameter. The Intent extra or a picker choice overwrites this
     * default.
     */
    private var cType: String = "lbp"
    var cName: String = "最近采购价"
    private var saleCodeStr = ""
    /**
     * Placeholder shown when there is no price string. The sync button compares the label text
     * against it to decide whether anything can be synced.
     */
    val lastPrice= "--"
    /**
     * Assigned in initCkTypePick, which must run before batchModifyChooseBtn is tapped.
     */
    lateinit var pvOptions: com.bigkoo.pickerview.OptionsPickerView<*>
    private var dataBean = OrderBatchModifyBean.DataBean()
    var baseBean = BaseBean()

    override fun setAllClick() {
        headView.setLeftIvOnClick(View.OnClickListener { finish() })
        btnCancel.setOnClickListener { finish() }
        batchModifyChooseBtn.setOnClickListener { //价格类别选择弹出框
            pvOptions.show()
        }
        btnSave.setOnClickListener { save() }
        btnUpdate.setOnClickListener {
            // Compares the whole label text, so only the exact placeholder "--" blocks the sync.
            if (lastPrice == lastPriceTv.text.toString()){
                ToastUtil.showCenter(this,"没有价格同步~~")
            }else{
                DialogUtils.showAlertDialog2(this, "确认同步${cName}至出库价吗?", object : DialogUtils.OnCommitListener{
                    override fun onCommit() {
                        // Takes the part before the first "|", so a label "12.5|11|13" syncs
                        // "12.5". A label with no "|" is used whole.
                        val price = lastPriceTv.text.toString().split("|")[0]
                        // Only WAITPICK lines are changed and flagged. Every other line shows its
                        // own toast, so several skipped lines produce several toasts.
                        dataList.forEach { item->
                            if ("WAITPICK" == item.pickStatus){
                                item.isPriceChange = true
                                if ("SALE" == item.settleType){
                                    item.saleStorePrice = price
                                }else{
                                    item.storeprice = price
                                }
                            }else{
                                ToastUtil.showCenter(this@BatchModifyDetailActivity,"${item.buyername}商品不能修改出库价,未同步")
                            }
                        }
                        // Passing the same list back refreshes every row at once.
                        adapter.setNewData(dataList)
                    }
                })//消息提示弹窗

            }
        }

        chuku_price_tv.setOnClickListener{
            // The source price is read from row 0, so this needs at least one line. Row 0's
            // settleType decides which of its fields supplies the value.
            DialogUtils.showAlertDialog2(this, "确认同步首行出库价至所有出库价吗?", object : DialogUtils.OnCommitListener{
                override fun onCommit() {
                    var price: String? = ""
                    if ("SALE" == dataList[0].settleType){
                        price = dataList[0].saleStorePrice
                    }else{
                        price = dataList[0].storeprice
                    }
                    // Same rule as the reference price sync: only WAITPICK lines take the value,
                    // and the field written depends on each line's own settleType.
                    dataList.forEach { item->
                        if ("WAITPICK" == item.pickStatus){
                            item.isPriceChange = true
                            if ("SALE" == item.settleType){
                                item.saleStorePrice = price
                            }else{
                                item.storeprice = price
                            }
                        }else{
                            ToastUtil.showCenter(this@BatchModifyDetailActivity,"${item.buyername}商品不能修改出库价,未同步")
                        }
                    }
                    adapter.setNewData(dataList)
                }
            })//消息提示弹窗
        }
    }

    override fun loadNetData() {

    }

    override fun initViews() {
        // Missing extras fall back to the defaults, so the label and the request parameter stay
        // paired.
        cType = intent.getStringExtra("cType") ?: "lbp"
        cName = intent.getStringExtra("cName") ?: "最近采购价"

        // The "bean" extra is required; the cast fails if it is absent or of another type.
        dataBean = intent.getSerializableExtra("bean") as OrderBatchModifyBean.DataBean
        saleCodeStr = dataBean.saleCode
        headView.setTitleText(dataBean.pdtName)
        // Shows the price string carried in the bean until a picker choice loads a new one.
        priceSetText(dataBean.priceStr)

        batchModifyChooseBtn.text = cName

        // Cast to ArrayList because both the adapter and the sync loops work on this exact list.
        dataList = dataBean.detail as ArrayList<OrderBatchModifyBean.DataBean.DetailBean>
        // The adapter must exist before setNewData on the next line.
        initRecyclerView()
        adapter.setNewData(dataList)
        initCkTypePick()
    }

    private fun priceSetText(priceStr: String?) {
        // Null or "" shows the "--" placeholder.
        if (priceStr.isNullOrEmpty()){
            lastPriceTv.text = lastPrice
        }else{
            // Splitting a non-empty string gives at least one part, so the branches below cover
            // every case. Parts beyond the third are dropped.
            val priceArr = priceStr.split("|")
            if (priceArr.size >= 3){
                val priceLast = priceArr[0]
                val priceIn = priceArr[1]
                val priceOut = priceArr[2]
                val priceTxt = SpannableStringBuilder(priceLast + "|" + priceIn + "|" + priceOut)
                // Colors only the separator characters. For "10|9|12", priceLast has length 2, so
                // the first span covers [2,3), the first "|", and the second covers [2+1+1, 5),
                // the second "|".
                priceTxt.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_primary)),
                    priceLast.length,
                    priceLast.length + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                ) //荧光涂色
                priceTxt.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_primary)), priceLast.length + priceIn.length + 1,
                    priceLast.length + priceIn.length + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                ) //荧光涂色
                lastPriceTv.text = priceTxt
            }else if (priceArr.size == 2){
                val priceLast = priceArr[0]
                val priceIn = priceArr[1]
                val priceTxt = SpannableStringBuilder(priceLast + "|" + priceIn)
                priceTxt.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_primary)),
                    priceLast.length,
                    priceLast.length + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                ) //荧光涂色
                lastPriceTv.text = priceTxt
            }else if (priceArr.size == 1){
                // A single part is shown unchanged and uncolored.
                lastPriceTv.text = priceStr
            }
        }
    }

    override fun loadLayout() {
        setContentView(R.layout.activity_batch_modify_detail)
    }

    override fun process() {

    }

    private fun initRecyclerView() {
        // Rows are bound from dataList. The settleType decides which weight, unit and price fields
        // each row shows.
        adapter = object : BaseQuickAdapter<OrderBatchModifyBean.DataBean.DetailBean, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_batch_modify_detail, dataList) {
            override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: OrderBatchModifyBean.DataBean.DetailBean) {
                helper.setText(R.id.nameTv, item.buyername)
                // Order quantity and saleUnit are joined with no space, as in "5kg".
                helper.setText(R.id.xiadan_num_tv, item.saleWeight + item.saleUnit)
                if ("SALE" == item.settleType){
                    helper.setText(R.id.chuku_num_tv, item.saleStoreWeight + item.saleUnit)
                    helper.setText(R.id.chuku_price_tv, item.saleStorePrice + "元")
                }else{
                    helper.setText(R.id.chuku_num_tv, item.storeweight + item.unit)
                    helper.setText(R.id.chuku_price_tv, item.storeprice + "元")
                }


                helper.getView<ConstraintLayout>(R.id.batchModifyItemLayout)
                    .setOnClickListener {
                        if ("WAITPICK" == item.pickStatus){
                            showModifyDialog(item,helper.layoutPosition)
                        }else if ("TRUE" == item.pdtPickModify){
                            showModifyDialog(item,helper.layoutPosition)
                        }else if ("PICKED" == item.pickStatusTst){
                            ToastUtil.showCenter(this@BatchModifyDetailActivity,"这个客户商品不能被修改")
                        }else{
                            showModifyDialog(item,helper.layoutPosition)
                        }
                    }

            }
        }
        batchModifyDetailRc.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        batchModifyDetailRc.adapter = adapter
    }

    /**
     * Changes go into entity only when btn_save passes validation. The change flags, however, are
     * set on any edit and stay set even if the dialog is closed with btn_close.
     */
    fun showModifyDialog(entity: OrderBatchModifyBean.DataBean.DetailBean,position:Int) {
        val dialog: AlertDialog = AlertDialog.Builder(this,R.style.Dialog).create()
        dialog.setCancelable(false)
        // Hides the soft keyboard whichever button dismisses the dialog.
        dialog.setOnDismissListener { dialog -> KeyboardUtils.hideSoftInput(this) }
        dialog.show()
        val layout = LayoutInflater.from(this).inflate(R.layout.popup_window_modify_order_batch, null)
        dialog.setContentView(layout)
        val window: Window = dialog.window!!
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)//如果不写的话,输入框无法获取焦点,也无法弹出软键盘
        layout.findViewById<TextView>(R.id.tv_title).setText(entity.buyername)

        var unitStr = ""
        var chukuNumStr = ""
        var chukuPriceStr = ""
        // Picks the same field set the row uses, so the dialog starts from the values shown in the
        // list.
        if ("SALE" == entity.settleType){
            unitStr = entity.saleUnit
            chukuNumStr = entity.saleStoreWeight
            chukuPriceStr = entity.saleStorePrice
        }else{
            unitStr = entity.unit
            chukuNumStr = entity.storeweight
            chukuPriceStr = entity.storeprice
        }

        // The order label always uses saleUnit. The outbound label uses the unit of the chosen
        // field set.
        layout.findViewById<TextView>(R.id.tv_xiadan_unit).setText("下单量（" + entity.saleUnit + "）")
        layout.findViewById<TextView>(R.id.tv_chuku_unit).setText("出库量（" + unitStr + "）")
        // Filled before the watchers are attached below, so this prefill and the price prefill do
        // not set any change flag.
        layout.findViewById<TextView>(R.id.et_chuku_count).setText(chukuNumStr)
        layout.findViewById<TextView>(R.id.xiadan_count_tv).setText(entity.saleWeight)

        val etChukuPrice = layout.findViewById<EditText>(R.id.et_chuku_price)
        etChukuPrice.setText(chukuPriceStr)
        etChukuPrice.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // limitNum may call setText, which fires this watcher again with the corrected
                // text.
                limitNum(s,etChukuPrice)
                entity.isPriceChange = true
            }
        })
        val etChukuCount = layout.findViewById<EditText>(R.id.et_chuku_count)
        etChukuCount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                limitNum(s,etChukuCount)
                entity.isWeightChange = true
            }
        })

        // The stepper buttons mark a weight change even when operationNum leaves the value as it
        // was.
        layout.findViewById<View>(R.id.chuku_minus)
            .setOnClickListener {
                entity.isWeightChange = true
                operationNum(etChukuCount, "-")
            }
        layout.findViewById<View>(R.id.chuku_plus)
            .setOnClickListener {
                entity.isWeightChange = true
                operationNum(etChukuCount, "+")
            }

        // The price can be edited only while the line is WAITPICK, matching the sync actions.
        if ("WAITPICK" != entity.pickStatus) {
            etChukuPrice.isEnabled = false
            etChukuPrice.background = resources.getDrawable(R.drawable.bg_fill_gray)
        } else {
            etChukuPrice.isEnabled = true
            etChukuPrice.background = resources.getDrawable(R.drawable.bg_stroke_price)
        }
        // The weight controls follow the same priority as the row click rule: pdtPickModify "TRUE"
        // first, then pickStatusTst "PICKED".
        if ("TRUE" == entity.pdtPickModify){
            layout.findViewById<View>(R.id.chuku_minus).visibility = View.VISIBLE
            layout.findViewById<View>(R.id.chuku_plus).visibility = View.VISIBLE
            etChukuCount.isEnabled = true
        }else if ("PICKED" == entity.pickStatusTst){
            layout.findViewById<View>(R.id.chuku_minus).visibility = View.GONE
            layout.findViewById<View>(R.id.chuku_plus).visibility = View.GONE
            etChukuCount.isEnabled = false
        }else{
            layout.findViewById<View>(R.id.chuku_minus).visibility = View.VISIBLE
            layout.findViewById<View>(R.id.chuku_plus).visibility = View.VISIBLE
            etChukuCount.isEnabled = true
        }

        layout.findViewById<View>(R.id.btn_close).setOnClickListener { view ->
            dialog.dismiss()
        }
        layout.findViewById<View>(R.id.btn_save).setOnClickListener { view ->
            val chukuCount = etChukuCount.text.toString()
            val chukuPrice = etChukuPrice.text.toString()
            // Empty input is rejected with a toast and the dialog stays open. Non-empty text is
            // stored as typed.
            if (chukuCount.isEmpty()) {
                ToastUtil.showCenter(this, "输入出库量")
                return@setOnClickListener
            }
            if (chukuPrice.isEmpty()) {
                ToastUtil.showCenter(this, "输入出库价")
                return@setOnClickListener
            }
            if ("SALE" == entity.settleType){
                entity.saleStoreWeight = chukuCount
                entity.saleStorePrice = chukuPrice
            }else{
                entity.storeweight = chukuCount
                entity.storeprice = chukuPrice
            }
            dialog.dismiss()
            // Only the edited row is rebound.
            adapter.notifyItemChanged(position)
        }

        // Widens the dialog to full screen width with a height that fits its content.
        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.x = 0
        params.y = 0
        dialog.window!!.attributes = params
    }


    private fun getPriceList() {

        // The Handler is built on the calling thread's Looper, so the callback runs on the UI
        // thread and may touch views.
        val helper = XUtilsHelper<OrderBatchModifyPriceBean>(this, SystemState.Root_Url_new + SystemState.batchModifyOrderPriceList, Handler(object : Handler.Callback{
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    try {
                        priceListBean = msg.obj as OrderBatchModifyPriceBean
                        // The response maps each sale code to a "a|b|c" price string. A code
                        // missing from it shows the "--" placeholder. Any exception here is only
                        // logged, and the shown price stays unchanged.
                        if (priceListBean != null && priceListBean.isState) {
                            // Looks up the price string by the sale code taken from the Intent
                            // bean.
                            val priceStr = priceListBean.data.get(saleCodeStr)
                            priceSetText(priceStr?.asString)
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e(TAG, Log.getStackTraceString(e))
                    }

                }
                // Returns true for every message, so non-success results are consumed silently.
                return true
            }
        }))
        // Each inner array is one key/value pair of the POST form.
        val params = arrayOf(
            arrayOf<String>("saleCode", saleCodeStr),
            arrayOf("cType", cType)
        )
        helper.setRequestParamsRealPost(params)
        helper.sendPostAutoPaserNoDialogReal(priceListBean, OrderBatchModifyPriceBean::class.java)
    }

    /**
     * Sends every line, changed or not, with its change flags, so the server receives the whole
     * batch in one request.
     */
    private fun save() {
        val list = ArrayList<OrderBatchModifySaveBean>()
        dataList.forEach { item->
            val saveBean = OrderBatchModifySaveBean()
            saveBean.batchStatus = item.batchStatus
            saveBean.guid = item.guid
            saveBean.setPriceChange(item.isPriceChange)
            saveBean.setWeightChange(item.isWeightChange)
            saveBean.ordercode = item.ordercode
            saveBean.orderguid = item.orderguid
            saveBean.pdtcode = item.pdtcode
            saveBean.saleCode = item.saleCode
            // The template turns a null saleSpec into the text "null".
            saveBean.saleSpec = "${item.saleSpec}"
            saveBean.saleStorePrice = item.saleStorePrice
            saveBean.saleStoreWeight = item.saleStoreWeight
            saveBean.settleType = item.settleType
            saveBean.storeprice = item.storeprice
            saveBean.storeweight = item.storeweight
            saveBean.typecode = item.typecode
            list.add(saveBean)
        }
        // The whole list is serialized to one JSON array and sent as the single form field
        // batchParam.
        val batchParam = Gson().toJson(list)
        Log.d(TAG,"batchParam-->"+batchParam)
       val helper = XUtilsHelper<BaseBean>(this, SystemState.Root_Url_new + SystemState.batchModifyOrderSave, Handler(object : Handler.Callback{
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    try {
                        baseBean = msg.obj as BaseBean
                        // Only a response with state true shows the toast and closes the screen.
                        // Any other result leaves the screen open with the edits kept.
                        if (baseBean != null && baseBean.isState) {
                            ToastUtil.showCenter(this@BatchModifyDetailActivity, "保存成功")
                            finish()
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e(TAG, Log.getStackTraceString(e))
                    }

                }
                return true
            }
        }))
        val params = arrayOf(
            arrayOf<String>("batchParam", batchParam))
        helper.setRequestParamsRealPost(params)
        helper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean::class.java)

    }

    /**
     * 限制editText小数点后最多两位，并去掉多余的前导0
     */
    private fun limitNum(input: CharSequence, et: EditText){
        // Works in three passes. "12.345" has "." at index 2 and 6-1-2=3 decimals, so it is cut to
        // subSequence(0,5)="12.34". A lone "." becomes "0.". Each setText fires the watcher again,
        // which re-runs this check on the new text.
        var s = input
        if (s.toString().contains(".")) {
            if (s.length - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                et.setText(s)
                et.setSelection(s.length)
            }
        }
        // Trims characters up to and including space before comparing.
        if (s.toString().trim { it <= ' ' } == ".") {
            s = "0$s"
            et.setText(s)
            et.setSelection(2)
        }
        // A leading 0 not followed by "." cuts the text to just "0", so "05" becomes "0" rather
        // than "5".
        if (s.toString().startsWith("0") && s.toString().trim { it <= ' ' }.length > 1) {
            if (s.toString().substring(1, 2) != ".") {
                et.setText(s.subSequence(0, 1))
                et.setSelection(1)
            }
        }
    }

    /**
     * 加减号计算
     */
    private fun operationNum(et: EditText, operation: String){
        // Empty input becomes "0.00". "+" adds 1 and formats to two decimals, so "2.5" becomes
        // "3.50". "-" subtracts only when the value is at least 1, so "0.5" stays unchanged.
        val value = et.text.toString()
        if (value.isNotEmpty()){
            val valueD = value.toDouble()
            val decimalFormat = DecimalFormat("0.00")
            when (operation) {
                "+" -> et.setText(decimalFormat.format(valueD + 1))
                "-" -> {
                    if (valueD >= 1){
                        et.setText(decimalFormat.format(valueD - 1))
                    }
                }
            }
        }else{
            et.setText("0.00")
        }
        // Puts the cursor at the end of the new text.
        et.setSelection(et.text.length)
    }

    /**
     * 初始化价格展示类别选择
     */
    private fun initCkTypePick() {
        // names and values are parallel lists: a picker index selects both, so index 2 gives
        // "最近下单价" and "lop". Their order must stay aligned.
        val names = ArrayList<String>()//选中后显示的名字
        val values = ArrayList<String>()//选中后提交的参数
        names.add("最近采购价")
        names.add("最近入库价")
        names.add("最近下单价")
        names.add("最近出库价")
        names.add("最近成交价")
        names.add("当前库存价")
        values.add("lbp")
        values.add("lisp")
        values.add("lop")
        values.add("lsp")
        values.add("lrp")
        values.add("sp")

        //条件选择器
        pvOptions = com.bigkoo.pickerview.OptionsPickerView.Builder(this,object : com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener{
            // Only options1 is used, since the picker has one column. cName also feeds the sync
            // confirmation text.
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                batchModifyChooseBtn.text = names[options1]
                cType = values[options1]
                cName = names[options1]
                // Reloads the reference price with the new cType. The label keeps its old text
                // until the response arrives, and keeps it if the request fails.
                getPriceList()
            }
        }).setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("请选择")
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .setCancelColor(resources.getColor(R.color.colorTextGray))
            .setGravity(Gravity.BOTTOM)
            .build<String>() as com.bigkoo.pickerview.OptionsPickerView<*>

        // A single list gives a one-column picker whose index matches names and values.
        pvOptions.setPicker(names)
    }
}
