/*
 * Lets a user build a sales order for one buyer and submit it. Picking a buyer starts three
 * lookups: the buyer's saved addresses, the buyer's quote list, and the order-wide gift list. The
 * quote lookup also starts a delivery-time lookup. The delivery times are cut down to the selected
 * quote's date range. Order lines come back from a goods picker as JSON, can be edited in a dialog
 * that fetches prices and gifts, and are totalled by calculateAmount. That method also adds or
 * removes the order-wide gift line. Saving runs local checks, then a server address check, then
 * submit builds the line list and asks checkQuota before submitFinal posts the order and clearData
 * resets the form.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.text.ParseException
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_order_entry_main.*

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.SingleGoodsGiftBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.AddressBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.DateBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.OrderPdtBeans
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.PdtSubmitBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.QuteBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.ReceiveAddressListAc
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EventUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.NormalPopupWindow
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers

/**
 * The fields below hold the whole form: buyer, address, quote, delivery time and lines. The
 * network callbacks and the dialogs all read and write this one set of fields, and clearData
 * resets most of it after a successful submit.
 */
class OrderEntryMainAc : BaseActivity() {

    /**
     * onActivityResult uses these three request codes to tell the buyer, address and goods pickers
     * apart. Only the buyer code is internal, so code outside this class can read it.
     */
    internal val request_code_buyer = 666
    private val request_code_address = 777
    private val request_code_goods = 888
    /**
     * Shows the order lines. initRv builds it over dataList, and process calls initRv before
     * anything reads adapter.data.
     */
    internal lateinit var adapter: BaseQuickAdapter<OrderEntrySearchBean.DataBean, BaseViewHolder>
    /**
     * The delivery-time popup. showTimePop builds a new one on each call that finds no popup
     * showing, and CloseClickListener dismisses it through this field.
     */
    internal var popImage: NormalPopupWindow? = null
    /**
     * Holds the last delivery-time response, after getTimes has filtered it. Null means the times
     * must be fetched again before the popup can show, so every change of quote or buyer sets it
     * back to null.
     */
    internal var chooseTimeBean: DateBean? = null
    internal lateinit var leftAdapter: QuickAdapter<DateBean.DataBean.DaysBean>//left adapter
    internal lateinit var rightAdapter: QuickAdapter<String>//right adapter
    var baseBean: BaseBean? = null//提交
    /**
     * onActivityResult for the goods picker replaces this reference with a newly parsed list. The
     * adapter is then pointed at that list with replaceData, so later setNewData(dataList) calls
     * keep working on the same list.
     */
    internal var dataList: ArrayList<OrderEntrySearchBean.DataBean> = arrayListOf()
    /**
     * Records whether giftListAll[0] currently sits in dataList. calculateAmount uses it to add or
     * remove that gift line exactly once as the total crosses the limit.
     */
    var isAddOrderGift: Boolean = false //是否添加满减赠品到订单中
    /**
     * getGift fills this list. Only element 0 is ever used, as the threshold gift.
     */
    private var giftListAll: ArrayList<OrderEntrySearchBean.DataBean> = arrayListOf() //所有赠品列表
    internal var nowRightChoosePos = -1 //只是做个假参做标识
    internal val rightList: ArrayList<String> = arrayListOf()
    private val leftList: ArrayList<DateBean.DataBean.DaysBean> = arrayListOf()
    /**
     * Passed to checkQuota's request as the target bean. The response is then handled by
     * CheckQuotaCallback.
     */
    internal var baseCallBackBean = BaseCallBackBean()
    private lateinit var alertDialog: AlertDialog
    /**
     * Kept as a field, not a local, so the async callback in getSalePriceAndSetDialog can write a
     * fetched price into the dialog that is open at the time.
     */
    private lateinit var et_order_price: EditText

    override fun initViews() {
    }

    override fun loadNetData() {
    }

    /**
     * The order matters: updateUi reads adapter.data, which exists only once initRv has run.
     */
    override fun process() {
        initRv()
        updateUi()
    }

    override fun setAllClick() {
        // The header's right-hand text starts adding goods. addPdt only opens the picker once the
        // buyer, address and delivery time are filled in.
        head_view.setLeftIvOnClick(View.OnClickListener { finish() }).setRightTvOnClick(View.OnClickListener { addPdt() })
        buyer.setOnClickListener(BuyerClickListener(this))
        quoteList.setOnClickListener { showQuotePop(true) }
        dileverTime.setOnClickListener { showTimePop() }
        // The address picker gets the current buyer's guid and name. Its result returns under
        // request_code_address and replaces the shown address.
        receiveAddress.setOnClickListener {
            val intent = Intent(this, ReceiveAddressListAc::class.java)
            intent.putExtra("buyerguid", buyerId)
            intent.putExtra("buyerName", buyerName)
            startActivityForResult(intent, request_code_address)
        }
        btnSaveInput.setOnClickListener {
            // Ignores a tap that EventUtil.isFastClick flags, so a quick double tap does not run
            // the save checks twice.
            if (!EventUtil.isFastClick()) {
                check()
            }
        }
    }

    override fun loadLayout() {
        setContentView(R.layout.activity_order_entry_main)
    }

    /**
     * Overwritten by every getGoodsGift response.
     */
    var singleGoodsBean = SingleGoodsGiftBean()
    internal lateinit var quoteAdapter: QuickAdapter<QuteBean.DataBean>
    /**
     * Called at the start of every showQuotePop, so the quote list always gets a new adapter.
     * getQuoteList's replaceAll then fills that newest adapter.
     */
    private fun initQuoteRv() {
        quoteAdapter = QuoteItemAdapter((this@OrderEntryMainAc), (this@OrderEntryMainAc), R.layout.item_quote)
    }

    private fun initRv() {
        adapter = OrderItemAdapter(this@OrderEntryMainAc, R.layout.item_order_entry, dataList)
        rcInput.layoutManager = LinearLayoutManager(this@OrderEntryMainAc, LinearLayoutManager.VERTICAL, false)
        rcInput.adapter = adapter
        // Turns off nested scrolling for the line list, so the list does not take part in nested
        // scrolling with its parent.
        rcInput.isNestedScrollingEnabled = false
    }

    /**
     * Checks buyer, then address, then delivery time. The first empty field shows its prompt and
     * nothing opens. Otherwise the goods picker gets the buyer, the quote guid and the current
     * lines as JSON, and its result returns as chooseJson under request_code_goods.
     */
    private fun addPdt() {
        if (TextUtils.isEmpty(buyer.text.toString().trim())) {
            Toast.makeText(this@OrderEntryMainAc, "请选择客户", Toast.LENGTH_SHORT).show()
        } else if (TextUtils.isEmpty(receiveAddress.text.toString().trim())) {
            Toast.makeText(this@OrderEntryMainAc, "请选择收货地址", Toast.LENGTH_SHORT).show()
        } else if (TextUtils.isEmpty(dileverTime.text.toString().trim())) {
            Toast.makeText(this@OrderEntryMainAc, "请选择配送时间", Toast.LENGTH_SHORT).show()
        } else {
            startActivityForResult(Intent(this@OrderEntryMainAc, AddOrderEntryGoodsListAc::class.java).apply {
                putExtra("buyerguid", buyerId)
                putExtra("quoGuid", quoGuid)
                putExtra("json", Gson().toJson(adapter.data))
                Log.d("hh", Gson().toJson(adapter.data))
            }, request_code_goods)
        }
    }

    /**
     * Runs after every picker result and after clearData. It swaps the empty hint and the line
     * list, recalculates the totals, and keeps the address, time and quote fields disabled while
     * no buyer is chosen.
     */
    fun updateUi() {
        emptyInputTv.visibility = if (adapter.data.size > 0) View.GONE else View.VISIBLE
        rcInput.visibility = if (adapter.data.size > 0) View.VISIBLE else View.GONE
        calculateAmount()
        if (TextUtils.isEmpty(buyerId)) {
            receiveAddress.isClickable = false
            receiveAddress.isEnabled = false
            dileverTime.isClickable = false
            dileverTime.isEnabled = false
            quoteList.isClickable = false
            quoteList.isEnabled = false
        } else {
            receiveAddress.isClickable = true
            receiveAddress.isEnabled = true
            dileverTime.isClickable = true
            dileverTime.isEnabled = true
            quoteList.isClickable = true
            quoteList.isEnabled = true
        }
    }

    /**
     * Writes the order total and the number of paying lines into the footer labels, and adds or
     * removes the threshold gift line. All arithmetic goes through StringUtils on strings. For a
     * normal line the total gains orderWeight times orderPrice; for example, weight "2.5" at price
     * "4" adds 10. The threshold gift line is skipped and not counted.
     */
    fun calculateAmount() {
        try {
            // An empty order shows zero and returns before the gift check.
            if (adapter.data.size == 0) {
                tvInputAmount.text = "￥0"
                tvInputNum.text = "0"
                return
            }
            var orderPrice: String
            var orderNum: String
            var amount = "0"
            var orderWeightGift: String
            var oderPriceGift: String
            var num = 0
            for (index in adapter.data.indices) {
                val bean = adapter.data[index]
                orderNum = bean.orderWeight
                orderPrice = bean.orderPrice
                // The threshold gift line is flagged isManJianGigt, so it adds nothing to the
                // amount and is not counted in num.
                if (!bean.isManJianGigt) {
                    num++
                    if ("-1" == bean.isProcess) {
                        //判断materialPdt是否为null或者长度是否为0
                        if (bean.materialPdt == null || bean.materialPdt.isEmpty()) {
                        } else {
                            // A processed line ("-1") is priced from its material children; when
                            // materialPdt is null or empty the line adds nothing to the amount.
                            // Each child takes its price from the first of quoPrice, saleDisPrice
                            // or price that applies. Its weight is materialWeight times the
                            // parent's orderWeight. submit later reads the orderPriceChild and
                            // orderWeightChild written here, so lines must pass through this
                            // method before submit.
                            var totalShijiPriceTmp = "0" //子单品出库计算的总金额
                            val beans = bean.materialPdt
                            for (i in beans.indices) {
                                val bean = beans[i]
                                bean.orderPriceChild = if ("TRUE" == bean.isQuoPrice)
                                    bean.quoPrice //首先按照报价单价格
                                else if ("TRUE" == bean.isSaleDisPrice)
                                    bean.saleDisPrice //其次按照活动价格
                                else
                                    bean.price //最后按照平台定价

                                // Example: a child with materialWeight "0.2" on a parent ordering
                                // "5" gets orderWeightChild 1. At orderPriceChild "6", it adds 6
                                // to this line's sum.
                                orderWeightGift = StringUtils.multiply(bean.getMaterialWeight(), orderNum)
                                bean.orderWeightChild = orderWeightGift
                                oderPriceGift = StringUtils.multiply(bean.getOrderPriceChild(), orderWeightGift)
                                totalShijiPriceTmp = StringUtils.add(oderPriceGift, totalShijiPriceTmp)
                            }
                            amount = StringUtils.add(totalShijiPriceTmp, amount)
                        }
                    } else {
                        amount = StringUtils.add(StringUtils.multiply(orderNum, orderPrice), amount)
                    }
                }
            }
            //giftListAll[0]为满减的赠品，达到满减金额时加入商品列表，不计入商品总数
            if (giftListAll.isNotEmpty()) {
                // Compares the total with the first gift's limitAmount. With a limit of 100, a
                // total of 120 appends the gift line once; a later total of 80 removes it. Because
                // the gift line is skipped in the sum, adding it never changes the amount.
                var giftFlag = amount.toDouble() >= giftListAll[0].limitAmount.toDouble()
                if (giftFlag) {
                    if (!isAddOrderGift) {
                        dataList.add(giftListAll[0])
                        adapter.setNewData(dataList)
                        isAddOrderGift = true
                    }

                } else {
                    if (isAddOrderGift) {
                        dataList.remove(giftListAll[0])
                        adapter.setNewData(dataList)
                        isAddOrderGift = false
                    }

                }
            }
            tvInputAmount.text = "￥$amount"
            tvInputNum.text = num.toString()
        } catch (e: Exception) {
            // A non-numeric weight, price, amount or limit ends here. It is logged, and the footer
            // labels keep their previous values.
            Log.e("OrderEntryMainAc", Log.getStackTraceString(e))
        }
    }

    private var addressBean: AddressBean? = null
    private var address: String = ""
    private var addressId: String = ""
    private var rcvname = ""
    private var rcvphone = ""
    /**
     * Posts the buyer guid and shows an address from the reply. The first address is shown first.
     * Then each address flagged isDefaultAddress replaces it, so with several flagged addresses
     * the last one wins. The chosen guid, address, name and phone are later sent by check and
     * submitFinal.
     */
    private fun getAddressList() {
        val helper = XUtilsHelper<AddressBean>(this, SystemState.Root_Url_new + SystemState.alladdress, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                this@OrderEntryMainAc.addressBean = msg.obj as AddressBean
                if (addressBean!!.data != null) {
                    //默认在Textview显示第一条地址
                    if (addressBean!!.data.size != 0) {
                        // An empty address list leaves the fields blank, as onActivityResult set
                        // them before this request.
                        val bean = addressBean!!.data[0] as AddressBean.DataBean
                        this@OrderEntryMainAc.addressId = bean.guid
                        this@OrderEntryMainAc.address = bean.address
                        this@OrderEntryMainAc.rcvname = bean.rcvPerson
                        this@OrderEntryMainAc.rcvphone = bean.rcvPersonTel
                        receiveAddress.text = rcvname + "  " + rcvphone + "\n" + address
                    }
                    //有默认地址则显示默认地址
                    for (bean in addressBean!!.data) {
                        if ("TRUE" == bean.isDefaultAddress) {
                            addressId = bean.guid
                            address = bean.address
                            rcvname = bean.rcvPerson
                            rcvphone = bean.rcvPersonTel
                            receiveAddress.text = rcvname + "  " + rcvphone + "\n" + address
                        }
                    }
                }
            }
            // Returning false from a Handler.Callback lets the Handler's own handleMessage run as
            // well. All the request callbacks here end this way.
            false
        }))
        // Request parameters are given as name/value pairs, each an inner array.
        helper.setRequestParamsRealPost(arrayOf(arrayOf("buyerguid", buyerId)))
        helper.sendPostAutoPaserReal(addressBean, AddressBean::class.java)
    }

    /**
     * Checks the fields in order and stops at the first failure with a centred prompt. A quoGuid
     * of "NONE" counts as chosen. Only then is the address guid checked through checkOrderInput,
     * and CheckOrderObserver receives the outcome.
     */
    private fun check() {
        val txBuyerName = buyer.text.toString().trim()
        if (TextUtils.isEmpty(txBuyerName)) {
            ToastUtil.showCenter(this@OrderEntryMainAc, "请选择客户")
            return
        }
        val txAddress = receiveAddress.text.toString().trim()
        if (TextUtils.isEmpty(txAddress)) {
            ToastUtil.showCenter(this@OrderEntryMainAc, "请选择收货地址")
            return
        }
        val txDiliverTime = dileverTime.text.toString().trim()
        if (TextUtils.isEmpty(txDiliverTime)) {
            ToastUtil.showCenter(this@OrderEntryMainAc, "请选择配送时间")
            return
        }
        if (TextUtils.isEmpty(quoGuid.trim())) {
            ToastUtil.showCenter(this@OrderEntryMainAc, "请报价单")
            return
        }
        if (adapter.data.size == 0) {
            Toast.makeText(this@OrderEntryMainAc, "请添加商品", Toast.LENGTH_SHORT).show()
            return
        }
        ApiServiceManager.getLcbApiService().checkOrderInput(addressId).compose(RxTransformers.transform(this@OrderEntryMainAc)).subscribe(
                CheckOrderObserver(this@OrderEntryMainAc, this))
    }

    //选中的报价单guid，"NONE"为按平台定价
    internal var quoGuid = ""
    /**
     * The buyer's quote list, with the "NONE" entry appended. Null makes showQuotePop fetch it
     * again; clearData sets it back to null.
     */
    private var quteBean: QuteBean? = null
    /**
     * Fetches the buyer's quotes, appends a "NONE" entry at the end and selects the first entry.
     * If the server returns no quotes, "NONE" is the only entry, so quoGuid becomes "NONE" and the
     * label shows that no quote applies.
     */
    private fun getQuoteList() {
        val helper = XUtilsHelper<QuteBean>(this, SystemState.Root_Url_new + SystemState.getQuoteList, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                quteBean = msg.obj as QuteBean
                // Starts the delivery-time fetch before nowQuotePos and the "NONE" entry are set
                // below. The delivery-time callback reads quteBean and nowQuotePos when its own
                // reply is handled.
                getTimes(false)
                if (quteBean != null && quteBean!!.data != null) {
                    if (quteBean!!.data.size != 0) {
                        // The enabled state depends on how many quotes the server returned,
                        // measured before "NONE" is appended.
                        quoteList.isClickable = true
                        quoteList.isEnabled = true
                    } else {
                        quoteList.isClickable = false
                        quoteList.isEnabled = false
                    }
                    // The "NONE" entry always goes last. getTimes relies on this order when it
                    // takes the end date of the entry just before it.
                    val beanNone = QuteBean.DataBean()
                    beanNone.guid = "NONE"
                    beanNone.name = "其他未报价周期，商品价格为商品库价格"
                    quteBean!!.data.add(beanNone)
                    if (quteBean!!.data.size != 0 && quoteAdapter != null) {
                        quoteAdapter.replaceAll(quteBean!!.data)
                        nowQuotePos = 0
                        this.quoGuid = ((quteBean!!.data[0]) as QuteBean.DataBean).guid
                        chooseTimeBean = null //配送时间--选中的时间
                        if ("NONE" == this.quoGuid) {
                            quoteList.text = "无"
                        } else {
                            quoteList.text = ((quteBean!!.data[0]) as QuteBean.DataBean).name
                        }
                    } else {
                        /**
                         * 报价单无数据，quoGuid为"NONE",把配送时间list赋值为null
                         */
                        quoteList.text = "无"
                        quoGuid = "NONE"
                        chooseTimeBean = null
                    }
                }
            }
            false
        }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("byGuid", buyerId)))
        helper.sendPostAutoPaserReal(quteBean, QuteBean::class.java)
    }

    internal var nowQuotePos = -1

    /**
     * A second tap while the popup is showing does nothing. Otherwise both time adapters and the
     * popup are rebuilt. Cached times are shown at once, and with no cache getTimes(true) fetches,
     * filters and then shows them.
     */
    private fun showTimePop() {
        if (popImage != null && popImage!!.isShowing()) {
            return
        }
        leftAdapter = TimeLeftAdapter(this@OrderEntryMainAc, this@OrderEntryMainAc, R.layout.item_choose_time_left, leftList)
        rightAdapter = TimeRightAdapter(this@OrderEntryMainAc, this@OrderEntryMainAc, R.layout.item_choose_time_right, rightList)
        popImage = NormalPopupWindow.Builder(this)
                .setView(R.layout.time_pop).setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(TimePopViewInterface(this@OrderEntryMainAc))
                .create()
        //选中的配送时间dateBean为null--说明没有选过时间
        if (chooseTimeBean == null) {
            getTimes(true)
        } else {
            rightAdapter.replaceAll(chooseTimeBean!!.data.times)
            leftAdapter.replaceAll(chooseTimeBean!!.data.days)
            if (popImage != null) {
                popImage!!.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0)
            }
        }
    }


    /**
     * Fetches delivery times and keeps only the days allowed by the selected quote. arrveDef has
     * the form A_B. Part B must equal one of the returned times (counted in arrveCount). Part A is
     * tested against the quote's range (flag). With isShowPop the popup is filled and shown.
     * Without it, only the delivery label is prefilled from arrveDef. leftAdapter, rightAdapter
     * and popImage are set by showTimePop, which is the only caller that passes true.
     */
    private fun getTimes(isShowPop: Boolean) {
        val helper = XUtilsHelper<DateBean>(this,
                SystemState.Root_Url_new + SystemState.getDeliveryTimeList,
                Handler(Handler.Callback { msg ->
                    if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                        chooseTimeBean = msg.obj as DateBean
                        // Each new response resets the selected day to the first one.
                        nowLeftChoosePos = 0
                        if (chooseTimeBean != null && chooseTimeBean!!.data != null
                                && chooseTimeBean!!.data.days != null && chooseTimeBean!!.data.days.size != 0) {
                            var arrveDef = if (chooseTimeBean!!.data.arrveDef != null) chooseTimeBean!!.data.arrveDef else ""
                            var arrveCount = 0
                            if (!TextUtils.isEmpty(arrveDef)) {
                                val total = arrveDef.split("_")
                                val days = total[1]
                                if (chooseTimeBean!!.data.times.size > 0) {
                                    for (str in chooseTimeBean!!.data.times) {
                                        if (days == str) {
                                            arrveCount++
                                        }
                                    }
                                }
                            }
                            var flag = true
                            // Filtering runs only when the list holds more than the "NONE" entry,
                            // that is, when at least one real quote exists.
                            if (null != quteBean && null != quteBean!!.data && 1 != quteBean!!.data.size) {
                                //删除报价单范围之外的配送时间
                                var endTime = ""
                                // With "NONE" selected, the limit is the end date of the last real
                                // quote, at index size - 2. Each day for which
                                // DateTime.compare(endTime, allday) returns false is dropped.
                                if ("NONE" == ((quteBean!!.data[nowQuotePos]) as QuteBean.DataBean).guid) { //选中的为其他
                                    //“其他”添加在list最后，所以其他选项的结束时间为它前一个报价单的结束时间
                                    endTime = ((quteBean!!.data[(quteBean!!.data.size - 2)]) as QuteBean.DataBean).endTime
                                    var i = 0
                                    while (i < chooseTimeBean!!.data.days.size) {
                                        try {
                                            if (!DateTime.compare(endTime, ((chooseTimeBean!!.data.days[i]) as DateBean.DataBean.DaysBean).allday)) {
                                                chooseTimeBean!!.data.days.remove(chooseTimeBean!!.data.days[i])
                                                // After a removal, i-- cancels the i++ below, so the
                                                // day that shifted into slot i is checked next.
                                                // Example: with days d0, d1, d2 and d0 removed, i
                                                // goes -1 then 0, and d1, now at 0, is checked.
                                                i--
                                            }
                                        } catch (e: ParseException) {
                                            e.printStackTrace()
                                        }
                                        i++
                                    }

                                } else {
                                    // For a real quote, a day is dropped when
                                    // DateTime.compare1(allDay, startTime) or
                                    // DateTime.compare(endTime, allDay) is true. flag records
                                    // whether part A of arrveDef passes compareEqual against the
                                    // start and compareEqual1 against the end. Any exception in
                                    // that test leaves flag true.
                                    val startTime = ((quteBean!!.data[nowQuotePos]) as QuteBean.DataBean).startTime
                                    endTime = ((quteBean!!.data[nowQuotePos]) as QuteBean.DataBean).endTime
                                    if (!TextUtils.isEmpty(arrveDef)) {
                                        val split = arrveDef.split("_")
                                        val str = split[0]
                                        try {
                                            flag = DateTime.compareEqual(startTime, str) && DateTime.compareEqual1(str, endTime)
                                        } catch (e: Exception) {
                                            flag = true
                                        }

                                    }
                                    var i = 0
                                    while (i < chooseTimeBean!!.data.days.size) {
                                        try {
                                            val allDay = (chooseTimeBean!!.data.days[i] as DateBean.DataBean.DaysBean).allday
                                            if (DateTime.compare1(allDay, startTime)) {
                                                chooseTimeBean!!.data.days.remove(chooseTimeBean!!.data.days[i])
                                                i--
                                            } else if (DateTime.compare(endTime, allDay)) {
                                                chooseTimeBean!!.data.days.remove(chooseTimeBean!!.data.days[i])
                                                i--
                                            }
                                        } catch (e: ParseException) {
                                            e.printStackTrace()
                                        }
                                        i++
                                    }
                                }
                            }
                            //根据点击显示popView和根据接口获取时间个数来判断配送时间
                            if (isShowPop) {
                                // If filtering left no days, the popup is not shown. The cached
                                // times are cleared, so the next tap fetches again.
                                leftAdapter.replaceAll(chooseTimeBean!!.data.days)
                                if (chooseTimeBean != null && chooseTimeBean!!.data.times != null) {
                                    rightAdapter.replaceAll(chooseTimeBean!!.data.times)
                                }
                                if (leftAdapter.data.size != 0) {
                                    popImage!!.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0)
                                } else {
                                    chooseTimeBean = null //配送时间--选中的时间 时间置空
                                    ToastUtil.show(this@OrderEntryMainAc, "无可选配送时间！", 1000)
                                }
                            } else {
                                //没有获取到配送时间则置空，不能保存
                                if (chooseTimeBean!!.data.days.size == 0) {
                                    // With no days left there is no cache, and the delivery label
                                    // is left as it was.
                                    chooseTimeBean = null //配送时间--选中的时间 时间置空
                                } else if (chooseTimeBean!!.data.days.size > 0) {
                                    // The label is prefilled only when arrveDef exists, its time
                                    // part matches a returned time and its date passed the quote
                                    // check. Example: "A_B" shows as "A B". submitFinal turns the
                                    // space back into "_".
                                    if (!TextUtils.isEmpty(arrveDef)
                                            && arrveCount != 0 && flag) {
                                        dileverTime.text = arrveDef.replace("_", " ")
                                    }
                                }
                            }
                        } else {
                            chooseTimeBean = null
                        }
                    }
                    false
                }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("buyerGuid", buyerId)))
        helper.sendPostAutoPaserReal(chooseTimeBean, DateBean::class.java)
    }

    //报价单popView
    internal var popQuote: NormalPopupWindow? = null
    /**
     * Builds a new quote popup whenever none is showing. If no quote list is cached, it fetches
     * one and shows no popup, even when show is true, so a second tap is needed. onActivityResult
     * calls it with false the first time, only to create the popup and fetch.
     */
    private fun showQuotePop(show: Boolean) {
        if (popQuote != null && popQuote!!.isShowing()) {
            return
        }
        initQuoteRv()
        popQuote = NormalPopupWindow.Builder(this)
                .setView(R.layout.quote_pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(object : NormalPopupWindow.ViewInterface {
                    override fun getChildView(view: View, layoutResId: Int) {
                        val quoteRv: View = view.findViewById(R.id.rv_quote)
                        (quoteRv as RecyclerView).layoutManager = LinearLayoutManager(this@OrderEntryMainAc, LinearLayoutManager.VERTICAL, false)
                        quoteRv.adapter = quoteAdapter
                    }

                }).create()
        if (quteBean == null) {
            getQuoteList()
        } else {
            quoteAdapter.replaceAll(quteBean!!.data)
            if (show) {
                if (popQuote != null) {
                    popQuote!!.showAtLocation(findViewById(Window.ID_ANDROID_CONTENT), Gravity.BOTTOM, 0, 0)
                }
            }
        }
    }

    private var baseCallBack = BaseCallBack()
    /**
     * Turns the lines into PdtSubmitBeans and grouped-product JSON, then passes both to checkQuota
     * with the total. The threshold gift line is skipped. A line without materialPdt is sent as
     * saleCode, weight, price and remark. A line with materialPdt adds a JSON entry keyed by its
     * group number, and each child is sent with "TRUE" and that number.
     */
    internal fun submit() {
        //区分普通商品和组合品
        var totalPrice = 0.0 //总价
        // Reused for each line.
        var remark: String? // a line may carry no remark (sent without one, as OrderInputAc does)
        var num: String
        var weight: String
        var orderPrice: String
        val pdtSubmitBeans = ArrayList<PdtSubmitBean>()
        val jsonObject = JsonObject()
        var groupNum = 1 //组合品goroupGuid 从1开始 递增
        // Example: two grouped lines give JSON keys "1" and "2", and the children of the first
        // carry group "1".
        val zuHeStr: String
        for (index in adapter.data.indices) {
            val bean = adapter.data[index]
            if (bean.isManJianGigt) {
            } else {
                if (bean.materialPdt == null || bean.materialPdt.isEmpty()) {//普通商品
                    num = bean.saleCode
                    weight = bean.orderWeight
                    orderPrice = bean.orderPrice
                    remark = bean.remark
                    // Example: weight "2" at "3.5" plus one child of weight 1 at 4 gives a
                    // totalPrice of 11.0, sent as "11.0".
                    totalPrice += java.lang.Double.parseDouble(weight) * java.lang.Double.parseDouble(orderPrice)
                    pdtSubmitBeans.add(PdtSubmitBean(num, weight, orderPrice, remark))
                } else {//组合品
                    val itemJson = JsonObject()
                    itemJson.addProperty("pdtCode", bean.pdtCode)
                    itemJson.addProperty("weight", bean.orderWeight)
                    itemJson.addProperty("groupedguid", bean.groupedGuid)
                    jsonObject.add(groupNum.toString(), itemJson)
                    for (i in bean.materialPdt.indices) {
                        val materialBean = bean.materialPdt[i]
                        num = materialBean.pdtCode
                        weight = materialBean.orderWeightChild
                        orderPrice = materialBean.orderPriceChild
                        remark = materialBean.remark
                        totalPrice += java.lang.Double.parseDouble(weight) * java.lang.Double.parseDouble(orderPrice)
                        pdtSubmitBeans.add(PdtSubmitBean(num, weight, orderPrice, remark, "TRUE", groupNum.toString()))
                    }
                    groupNum++
                }
            }
        }

        // With no grouped lines this is an empty JSON object.
        zuHeStr = jsonObject.toString()
        checkQuota(totalPrice.toString(), pdtSubmitBeans, zuHeStr)
    }

    /**
     * Takes the same line list and grouped JSON that checkQuota hands to CheckQuotaCallback, and
     * posts them as the order. On a success state it empties the lines and resets the form. On a
     * failure state it shows the server message and keeps everything.
     */
    internal fun submitFinal(pdtSubmitBeans: ArrayList<PdtSubmitBean>, zuHeStr: String) {

        val helper = XUtilsHelper<BaseBean>(this, SystemState.Root_Url_new + SystemState.submit, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                baseBean = msg.obj as BaseBean
                if (baseBean!!.isState()) {
                    dataList.clear()
                    adapter.setNewData(dataList)
                    clearData()
                    Toast.makeText(this@OrderEntryMainAc, "该订单已移至待出库中,请及时备货!", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@OrderEntryMainAc, baseBean!!.msg, Toast.LENGTH_SHORT).show()
                }
            }
            false
        }))
        // times is a one-element JSON array built from the delivery label with every space turned
        // into "_". Example: "A B" becomes ["A_B"].
        helper.setRequestParamsRealPost(arrayOf(
                arrayOf("pdts", Gson().toJson(pdtSubmitBeans)), arrayOf("byguid", buyerId),
                arrayOf("groupedPdt", zuHeStr), arrayOf("address", addressId),
                arrayOf("remark", orderRemark.text.toString().trim()), arrayOf("rcvname", rcvname),
                arrayOf("times", "[\"" + dileverTime.text.toString().trim().replace(" ", "_") + "\"]"),
                arrayOf("rcvphone", rcvphone), arrayOf("addr", address),
                arrayOf("quoGuid", quoGuid)
        ))
        helper.sendPostAutoPaserReal(baseBean, BaseBean::class.java)
    }

    /**
     * Posts the order total, the buyer and the delivery label as it is shown (with its space). The
     * reply goes to CheckQuotaCallback, which is given the lines and grouped JSON needed for
     * submitFinal. This request uses the no-dialog send variant.
     */
    private fun checkQuota(money: String, pdtSubmitBeans: ArrayList<PdtSubmitBean>, zuHeStr: String) {
        val helper = XUtilsHelper<BaseCallBackBean>(this, SystemState.Root_Url_new + SystemState.checkQuota, Handler(CheckQuotaCallback(
                this, pdtSubmitBeans, zuHeStr)))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("money", money), arrayOf("byGuid", buyerId),
                arrayOf("times", dileverTime.text.toString().trim())
        ))
        helper.sendPostAutoPaserNoDialogReal(baseCallBackBean, BaseCallBackBean::class.java)
    }

    /**
     * Loads the order-wide gifts for the buyer. The first one is flagged isManJianGigt, so
     * calculateAmount adds it as a line only above its limitAmount, and calculateAmount and submit
     * skip it.
     */
    private fun getGift() {
        val helper = XUtilsHelper<OrderEntrySearchBean>(this, SystemState.Root_Url_new + SystemState.getGift, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                searchBean = msg.obj as OrderEntrySearchBean
                if (searchBean.isState) {
                    giftListAll = searchBean.data as ArrayList<OrderEntrySearchBean.DataBean>
                    if (giftListAll.isNotEmpty()) {
                        giftListAll[0].isManJianGigt = true
                    }
                }
            }
            false
        }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("byGuid", buyerId)))
        helper.sendPostAutoPaserReal(searchBean, OrderEntrySearchBean::class.java)
    }

    private var searchBean = OrderEntrySearchBean()

    //商品：获取单个商品的赠品
    private fun getGoodsGift(orderBean: OrderEntrySearchBean.DataBean) {
        val helper = XUtilsHelper<SingleGoodsGiftBean>(this, SystemState.Root_Url_new + SystemState.getGoodsGift, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                singleGoodsBean = msg.obj as SingleGoodsGiftBean
                if (singleGoodsBean.isState) {
                    if (singleGoodsBean.data.gifts == null || singleGoodsBean.data.gifts.isEmpty()) {
                        orderBean.gifts.clear()
                    } else {
                        orderBean.gifts.clear()
                        //重新添加赠品
                        for (bean in singleGoodsBean.data.gifts) {
                            val itemBean = OrderEntrySearchBean.DataBean.GiftsBean().apply {
                                num = bean.num
                                pdtName = bean.pdtName
                                unit = bean.unit
                            }
                            orderBean.gifts.add(itemBean)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    calculateAmount()
                }
            }
            false
        }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("saleCode", orderBean.saleCode),
                arrayOf("byGuid", buyerId),
                arrayOf("weight", orderBean.orderWeight)))
        helper.sendPostAutoPaserRealNoDia(singleGoodsBean, SingleGoodsGiftBean::class.java)
    }

    //刷新价格
    private fun getSalePriceAndSet(orderBean: OrderEntrySearchBean.DataBean) {
        val helper = XUtilsHelper<BaseCallBack>(this, SystemState.Root_Url_new + SystemState.getPdtSaleDisPriceNew, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                baseCallBack = msg.obj as BaseCallBack
                if (baseCallBack.isState) {
                    if (baseCallBack.data != null) {
                        orderBean.orderPrice = baseCallBack.data
                    }
                }
                adapter.notifyDataSetChanged()
                calculateAmount()
            }
            false
        }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("saleCode", orderBean.saleCode),
                arrayOf("byGuid", buyerId),
                arrayOf("weight", orderBean.orderWeight)))
        helper.sendPostAutoPaserRealNoDia(baseCallBack, BaseCallBack::class.java)
    }

    /**
     * Resets the form after a successful submit. quteBean and chooseTimeBean go back to null, so
     * the next buyer fetches quotes and times again. giftListAll and the popup objects are kept,
     * so the next buyer goes through getQuoteList directly. updateUi then disables the
     * buyer-dependent fields because buyerId is now empty.
     */
    private fun clearData() {
        buyer.text = ""
        receiveAddress.text = ""
        quoteList.text = ""
        dileverTime.text = ""

        buyerName = ""
        buyerId = ""
        address = ""
        addressId = ""
        rcvname = ""
        rcvphone = ""
        quoGuid = ""
        pdtIds = ""
        nowQuotePos = -1
        isAddOrderGift = false

        addressBean = null
        orderPdtBeans = null
        quteBean = null
        nowLeftChoosePos = 0
        nowRightChoosePos = -1
        chooseTimeBean = null //配送时间--选中的时间
        rightList.clear()
        leftList.clear()
        updateUi()
    }

    //left与right选择的时间position
    internal var nowLeftChoosePos: Int = 0

    private var orderPdtBeans: OrderPdtBeans? = null
    private var pdtIds = ""
    private var buyerName = ""

    internal var buyerId = ""
    /**
     * Only RESULT_OK results are applied. updateUi runs after every result, including a cancelled
     * one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == request_code_buyer && resultCode == Activity.RESULT_OK) {
            // A new buyer clears the shown address before getAddressList fills it. The buyer then
            // loads quotes (and, through them, times) and the gift list.
            buyerName = data!!.getStringExtra("buyerName")
            buyerId = data.getStringExtra("buyerId")
            buyer.text = buyerName
            address = ""
            addressId = ""
            rcvname = ""
            rcvphone = ""
            receiveAddress.text = ""
            getAddressList()
            //不为空说明网络获取过报价单
            if (popQuote != null) {
                // Once the popup exists, only the list is fetched again. Otherwise
                // showQuotePop(false) creates the popup first, because quteBean is still null
                // there and it calls getQuoteList.
                getQuoteList()
            } else {
                showQuotePop(false)
            }
            getGift()
        } else if (requestCode == request_code_address && resultCode == Activity.RESULT_OK) {
            address = data!!.getStringExtra("address")
            addressId = data.getStringExtra("addGuid")
            rcvname = data.getStringExtra("rcvname")
            rcvphone = data.getStringExtra("rcvphone")
            receiveAddress.text = rcvname + "  " + rcvphone + "\n" + address
        } else if (requestCode == request_code_goods && resultCode == Activity.RESULT_OK) {
            // A null or empty chooseJson leaves the current lines unchanged.
            val chooseJson = data!!.getStringExtra("chooseJson")
            if (!chooseJson.isNullOrEmpty()) {
                dataList.clear()
                // The parsed list becomes the new dataList, and replaceData points the adapter at
                // it.
                dataList = Gson().fromJson(chooseJson, ChooseJsonTypeToken().type)
                //adapter订单商品列表框
                adapter.replaceData(dataList)
            }
        }
        updateUi()
    }

    /**
     * Opens a new dialog for one line and stores it in alertDialog. Its content is set after
     * show(). Processed lines ("-1") hide price and remark, and commit neither checks nor writes
     * them. For saleType "2" and "3", every change in quantity fetches a new price into the
     * dialog. On commit, "2"/"3" fetch the line price and "4"/"6" fetch the line's gifts.
     */
    fun showAlertModifyOrderInput(item: OrderEntrySearchBean.DataBean) {
        alertDialog = AlertDialog.Builder(this, R.style.dialog).create()
        alertDialog.show()
        val window = alertDialog.window
        if (window != null) {
            window!!.setContentView(R.layout.dialog_alert_modify_order_input)
            alertDialog.setCanceledOnTouchOutside(false)
            val tvOrderName = window.findViewById<TextView>(R.id.tv_order_name)
            val tvInputNumTips = window.findViewById<TextView>(R.id.tv_input_num_tips)
            val tvPriceUnit = window.findViewById<TextView>(R.id.price_uint)
            val etOrderNum = window.findViewById<EditText>(R.id.tv_order_num)
            et_order_price = window.findViewById<EditText>(R.id.tv_order_price)
            val etOremarks = window.findViewById<EditText>(R.id.tv_order_remarks)
            val btnSub = window.findViewById<LinearLayout>(R.id.btn_sub)
            val btnAdd = window.findViewById<LinearLayout>(R.id.btn_add)
            val tvCancel = window.findViewById<TextView>(R.id.tv_cancel)
            val tvCommit = window.findViewById<TextView>(R.id.tv_commit)
            val layoutPrice = window.findViewById<LinearLayout>(R.id.layout_price)
            val layoutRemark = window.findViewById<LinearLayout>(R.id.layout_remark)

            tvOrderName.text = item.pdtName
            tvPriceUnit.text = "元/${item.unit}"
            tvInputNumTips.text = "下单量(${item.unit})"
            etOrderNum.setText(item.orderWeight)
            et_order_price.setText(item.orderPrice)
            etOremarks.setText(item.remark)
            if ("-1" == item.isProcess) {
                layoutPrice.visibility = View.GONE
                layoutRemark.visibility = View.GONE
            }

            // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard
            // from the dialog's EditTexts. Clearing it lets the keyboard open.
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            btnSub.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val finalOrderNum = etOrderNum.text.toString()
                    // A quantity that is empty or below 1 is not reduced. Example: "0.5" stays,
                    // and for saleType "2"/"3" only its price is fetched again; "3" would become
                    // "2".
                    if (finalOrderNum.length == 0 || finalOrderNum.toDouble() < 1) {
                        //不减量，只按当前数量刷新价格
                        if (("2" == item.saleType || "3" == item.saleType) && finalOrderNum.length > 0) {
                            getSalePriceAndSetDialog(item.saleCode, etOrderNum.text.toString())
                        }
                        return
                    }
                    // setText below also triggers the text watcher, which requests a price for the
                    // new quantity. The request here uses that new quantity as well.
                    val result = StringUtils.subtract(finalOrderNum, "1")
                    etOrderNum.setText(result)
                    if ("2" == item.saleType || "3" == item.saleType) {
                        getSalePriceAndSetDialog(item.saleCode, result)
                    }
                }
            })
            btnAdd.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val finalOrderNum = etOrderNum.text.toString()
                    val result = StringUtils.add(finalOrderNum, "1")
                    etOrderNum.setText(result)
                    if ("2" == item.saleType || "3" == item.saleType) {
                        getSalePriceAndSetDialog(item.saleCode, result)
                    }
                }
            })
            // Fires on typing and on the setText calls from the add and subtract buttons. An empty
            // field asks for the price of "0".
            etOrderNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    var finalOrderNum: String? = etOrderNum.text.toString()
                    if ("2" == item.saleType || "3" == item.saleType) {
                        getSalePriceAndSetDialog(item.saleCode, if (finalOrderNum.isNullOrEmpty()) "0" else finalOrderNum!!)
                    }

                }
            })
            tvCancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    alertDialog.dismiss()
                }
            })
            tvCommit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Rejects an empty or non-positive quantity. For a line other than "-1" it
                    // also rejects an empty or non-positive price, and it leaves the dialog open
                    // in each of these cases.
                    val inputNum = etOrderNum.text.toString()
                    if (inputNum.length == 0) {
                        ToastUtil.showCenter(this@OrderEntryMainAc, "请输入下单量")
                        return
                    } else if (etOrderNum.text.toString().toDouble() <= 0) {
                        ToastUtil.showCenter(this@OrderEntryMainAc, "请输入>0下单量")
                        return
                    }

                    if ("-1" != item.isProcess) {
                        if (et_order_price.text.toString().length == 0) {
                            ToastUtil.showCenter(this@OrderEntryMainAc, "请输入下单价")
                            return
                        } else if (et_order_price.text.toString().toDouble() <= 0) {
                            ToastUtil.showCenter(this@OrderEntryMainAc, "请输入>0下单价")
                            return
                        }
                    }
                    // Values pass through StringUtils.setScale2 before they are stored.
                    item.orderWeight = StringUtils.setScale2(etOrderNum.text.toString())
                    if ("-1" != item.isProcess) {
                        item.orderPrice = StringUtils.setScale2(et_order_price.text.toString())
                        item.remark = etOremarks.text.toString()
                    }
                    //update quote price
                    if ("2" == item.saleType || "3" == item.saleType) {
                        // The price and gift requests finish later and refresh the list again. The
                        // refresh and recalculation below use the edited values right away.
                        getSalePriceAndSet(item)
                    }
                    //update gift
                    if ("4" == item.saleType || "6" == item.saleType) {
                        getGoodsGift(item)
                    }
                    adapter.notifyDataSetChanged()
                    calculateAmount()
                    alertDialog.dismiss()
                }
            })
        }
    }

    //dialog data change get price
    private fun getSalePriceAndSetDialog(saleCode: String, weight: String) {
        val helper = XUtilsHelper<BaseCallBack>(this, SystemState.Root_Url_new + SystemState.getPdtSaleDisPriceNew, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                baseCallBack = msg.obj as BaseCallBack
                if (baseCallBack.isState && baseCallBack.data != null && alertDialog.isShowing) {
                    et_order_price.setText(baseCallBack.data)
                }
            }
            false
        }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("saleCode", saleCode),
                arrayOf("byGuid", buyerId),
                arrayOf("weight", weight)))
        helper.sendPostAutoPaserRealNoDia(baseCallBack, BaseCallBack::class.java)
    }

    /** Closes the delivery-time popup (its close icon). */
    internal class CloseClickListener(private val popView: TimePopViewInterface) : View.OnClickListener {
        /**
         * Reaches the activity through the interface's activity field. The ?. call does nothing
         * when no popup has been built.
         */
        override fun onClick(v: View) {
            popView.activity.popImage?.dismiss()
        }
    }
}
