/*
 * Builds and edits a sales return: the user picks a return date, a return handler, a customer and
 * that customer's address, collects the returned product lines, and posts everything as a save or
 * as a save-and-audit. initViews builds the date picker, the line list and the three full-screen
 * popups, and each popup starts its first network load while it is being built. When a "guid"
 * extra is present, getData then loads the existing return and overwrites the chosen fields and
 * the lines. New lines arrive as EventBus Intents and edited lines arrive through
 * onActivityResult; both rerun the total. commit checks the visible fields before upLoadData posts
 * the choose* fields and a JSON map of the lines.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow

import com.bigkoo.pickerview.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_sale_return_add.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingManagerBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.AddressBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.BuyerListBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnAddBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnDetailBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnSaveBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class SaleReturnAddMainActivity : BaseActivity() {

    val TAG = SaleReturnAddMainActivity::class.java.simpleName
    /**
     * Holds the same text as dateTv; it is set at start and on each pick. upLoadData reads dateTv
     * directly, not this field.
     */
    private var returnTimeStr = ""
    private lateinit var pvOptionsReturnTime: TimePickerView

    /**
     * Starts as a display label rather than a customer name. getData replaces it with the loaded
     * name, and upLoadData sends it as byName.
     */
    var chooseCustomerStr: String? = "全部客户"
    /**
     * Empty means no customer is chosen yet. The address popup refuses to open while it is empty,
     * and getAddressList sends it as buyerguid.
     */
    var chooseCustomerGuid=""
    var chooseReturnManStr = "全部退货员"
    var chooseReturnManId = ""
    var chooseAddressStr = ""
    var chooseAddressId = ""
    /**
     * Null or empty means a new return. Any other value is the id of an existing return; it
     * decides the title, whether getData runs, and which URL upLoadData posts to.
     */
    var guid:String?=""

    /**
     * The reply handlers replace this reference with the server's list rather than filling it, so
     * each replacement is handed to the adapter through setNewData.
     */
    var chooseCustomerDetailList = ArrayList<BuyerListBean.DataBean>()
    var buyerListBean = BuyerListBean()
    lateinit var chooseCustomerDetailAdapter: BaseQuickAdapter<BuyerListBean.DataBean, BaseViewHolder>
    lateinit var popCustomer: PopupWindow

    var chooseReturnManDetailList = ArrayList<WareHousingManagerBean.DataBean>()
    var returnManListBean = WareHousingManagerBean()
    lateinit var chooseReturnManDetailAdapter: BaseQuickAdapter<WareHousingManagerBean.DataBean, BaseViewHolder>
    lateinit var popReturnMan: PopupWindow


    lateinit var chooseAddressDetailAdapter: BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder>
    var chooseAddressDetailList = ArrayList<AddressBean.DataBean>()
    lateinit var popAddress: PopupWindow

    lateinit var dataAdapter: BaseQuickAdapter<SaleReturnAddBean.DataBean, BaseViewHolder>
    var dataList = ArrayList<SaleReturnAddBean.DataBean>()


    /**
     * Next customer page for load-more. It is reset to 2 because getCustomerList always fetches
     * page 1 itself. getReturnManList also resets this shared field.
     */
    var pageNum = 2
    /**
     * Counter of customer searches. A reply is applied only when the number it captured still
     * equals this field.
     */
    private var customerListSeq = 0

    override fun setAllClick() {

        head_view.setLeftIvOnClick(View.OnClickListener { finish() })
        head_view.setRightIvOnClick(View.OnClickListener {
            val intent = Intent(this, SaleReturnAddListActivity::class.java)
            // Passes the current customer and address ids as they stand. This handler makes no
            // selection check, so either id can be empty.
            intent.putExtra("customerGuid",chooseCustomerGuid)
            intent.putExtra("chooseAddressId",chooseAddressId)
            startActivity(intent)
        })

        dateLayout.setOnClickListener(View.OnClickListener {
            pvOptionsReturnTime.show()
        })

        returnManLayout.setOnClickListener(View.OnClickListener {
            // The popups are MATCH_PARENT in both directions, so anchoring below the header with a
            // 10 px vertical offset covers the screen under it.
            popReturnMan.showAsDropDown(head_view,0,10,Gravity.TOP)
        })

        customerLayout.setOnClickListener(View.OnClickListener {
            popCustomer.showAsDropDown(head_view,0,10,Gravity.TOP)
        })

        addressLayout.setOnClickListener(View.OnClickListener {
            // Addresses are fetched per customer, so a customer must be chosen first.
            if(chooseCustomerGuid.isEmpty())
            {
                ToastUtil.showCenter(this,"请选择退货客户")
                return@OnClickListener
            }
            popAddress.showAsDropDown(head_view,0,10,Gravity.TOP)
        })

        // commit(false) saves directly. commit(true) asks for confirmation and then saves with
        // type "audit".
        btnSave.setOnClickListener { commit(false) }
        btnSaveAndCommit.setOnClickListener { commit(true) }

    }

    /**
     * No work is done here; the screen's network loads start from the popup builders and getData
     * in initViews.
     */
    override fun process() {

    }

    override fun loadLayout() {
        setContentView(R.layout.activity_sale_return_add)
    }

    override fun initViews() {
        // With ADJUST_PAN, the keyboard pans the window instead of resizing it, so the item list
        // keeps its height.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Order matters here. The picker fills dateTv before getData can overwrite it, and the
        // popups must exist before getData runs, because its reply uses the customer and
        // return-man adapters, which are lateinit.
        initPickReturnTime()
        initDataRecyclerView()
        initChooseCustomerPop()
        initChooseReturnManPop()
        initChooseAddressPop()

        guid = intent.getStringExtra("guid")
        // A new return hides the return-number rows, because the server assigns that number.
        // Editing an existing return shows them and loads its data.
        if(guid.isNullOrEmpty())
        {
            head_view.setTitleText("添加销售退货")
            returnOrderNoLayout.visibility = View.GONE
            returnOrderNoFrameLayout.visibility = View.GONE
        }else
        {
            head_view.setTitleText("修改销售退货")
            returnOrderNoLayout.visibility = View.VISIBLE
            returnOrderNoFrameLayout.visibility = View.VISIBLE
            getData()
        }
        // Registration comes last, because getAddEvent writes to dataAdapter, which must already
        // be built.
        EventBus.getDefault().register(this)
    }

    override fun loadNetData() {

    }

    /**
     * Receives every Intent posted on the default EventBus, on the main thread. Only action "data"
     * appends a line, but the total is recomputed in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddEvent(intent: Intent?) {
        if (intent != null && "data" == intent.action) {
            // If the "addBean" extra is absent, this cast of null to a non-null type throws.
            val dataBean = intent.getSerializableExtra("addBean") as SaleReturnAddBean.DataBean
            dataList.add(dataBean)
            // The adapter already holds dataList, so passing the same list again refreshes the
            // rows after the append.
            dataAdapter.setNewData(dataList)
        }
        calculationAllAmount()
    }

    /**
     * Folds each line's amountStr into a running string sum that starts at "0", so an empty list
     * shows ¥ followed by "0". For two lines a1 and a2, the label is ¥ +
     * StringUtils.add(StringUtils.add("0", a1), a2).
     */
    fun calculationAllAmount()
    {
        var allAmount = "0"
        for(i in dataList)
        {
            allAmount = StringUtils.add(allAmount, i.amountStr)
        }

        allAmountTv.text = StringBuilder().append("¥").append(allAmount).toString()
    }


    /**
     * Pairs with the registration at the end of initViews. Without it, the bus would keep
     * delivering events to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initDataRecyclerView() {
        // The adapter shares dataList, so every later change to that list is shown after a
        // setNewData call.
        dataAdapter = SaleReturnDetailAdapter(this, R.layout.item_sale_return_detail_info, dataList)
        dataRc.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        dataRc.adapter = dataAdapter
    }

    /**
     * dateTv starts as today's date from DateTime. The picker shows year, month and day columns
     * only (the first three setType flags), opens on today through setDate(startDate), and writes
     * each pick back as yyyy-MM-dd.
     */
    private fun initPickReturnTime() {
        //时间选择器
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.set(2016, 0, 23)
        val selectedDate = Calendar.getInstance()
        dateTv.text = DateTime.getCurrentDate_YYYYMMDD()
        returnTimeStr = dateTv.text.toString()
        pvOptionsReturnTime = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, v ->
            dateTv.text = DateTime.convertDateTime(date, "yyyy-MM-dd")
            returnTimeStr = dateTv.text.toString()
        })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .setDividerColor(resources.getColor(R.color.text_light_gray))
                .setDate(startDate)
                .setTextColorCenter(resources.getColor(R.color.colorPrimary))
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .setCancelColor(resources.getColor(R.color.colorTextGray))
                .setTitleBgColor(resources.getColor(R.color.white))
                .build()
    }

    private fun initChooseAddressPop() {
        val popView = LayoutInflater.from(this).inflate(R.layout.layout_sale_return_choose_address, null, false)
        // A focusable popup that covers the whole screen. A transparent background is set together
        // with outside touch for dismissal.
        popAddress = PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true)
        popAddress.setBackgroundDrawable(ColorDrawable(0x00000000))
        popAddress.isOutsideTouchable = true
        popAddress.isTouchable = true

        val chooseAddressDetailRc = popView.findViewById<RecyclerView>(R.id.chooseAddressDetailRc)
        val chooseAddressBack = popView.findViewById<CustomFontTextView>(R.id.choose_address_back)

        chooseAddressBack.setOnClickListener(View.OnClickListener { popAddress.dismiss() })

        chooseAddressDetailAdapter = ChooseAddressAdapter(this, R.layout.item_choose_sale_return_address, chooseAddressDetailList)
        chooseAddressDetailRc.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        chooseAddressDetailRc.adapter = chooseAddressDetailAdapter

        // On a new return this fetch runs with an empty buyerguid, because no customer is chosen
        // yet. getData repeats it once the customer is known.
        getAddressList(false)
    }

    private fun initChooseCustomerPop() {
        val popView = LayoutInflater.from(this).inflate(R.layout.layout_sale_return_choose_customer, null, false)
        popCustomer = PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true)
        popCustomer.setBackgroundDrawable(ColorDrawable(0x00000000))
        popCustomer.isOutsideTouchable = true
        popCustomer.isTouchable = true

        val chooseCustomerRefresh = popView.findViewById<SmartRefreshLayout>(R.id.chooseCustomerRefresh)
        val chooseCustomerDetailRc = popView.findViewById<RecyclerView>(R.id.chooseCustomerDetailRc)
        val chooseCustomerDetailAllTv = popView.findViewById<CustomFontTextView>(R.id.chooseCustomerDetailAllTv)
        val choose_customer_back = popView.findViewById<CustomFontTextView>(R.id.choose_customer_back)
        val choose_customer_detail_et = popView.findViewById<EditText>(R.id.choose_customer_detail_et)

        chooseCustomerDetailAdapter = ChooseCustomerAdapter(this, R.layout.item_choose_customer_sale_return, chooseCustomerDetailList)
        chooseCustomerDetailRc.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        chooseCustomerDetailRc.adapter = chooseCustomerDetailAdapter
        // The "all" row is hidden and pull-to-refresh is turned off, so paging happens only
        // through load-more.
        chooseCustomerDetailAllTv.visibility = View.GONE
        chooseCustomerRefresh.setEnableRefresh(false)

        // The first load has no keyword, so it lists page 1 of all buyers.
        getCustomerList(chooseCustomerRefresh,"")

        // Load-more reuses the trimmed text of the search box, so the next page belongs to the
        // same search.
        chooseCustomerRefresh.setOnLoadMoreListener {
            val key = choose_customer_detail_et.text.toString()
            getCustomerListMore(chooseCustomerRefresh, key.trim())
        }



        choose_customer_back.setOnClickListener(View.OnClickListener { popCustomer.dismiss() })

        choose_customer_detail_et.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change to the text restarts the search at page 1. Replies can arrive out of
            // order, and the sequence check in getCustomerList drops the stale ones.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val key = choose_customer_detail_et.text.toString()
                getCustomerList(chooseCustomerRefresh, key.trim())
            }
        })

    }

    private fun initChooseReturnManPop() {
        val popView = LayoutInflater.from(this).inflate(R.layout.layout_sale_return_choose_return_man, null, false)
        popReturnMan = PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true)
        popReturnMan.setBackgroundDrawable(ColorDrawable(0x00000000))
        popReturnMan.isOutsideTouchable = true
        popReturnMan.isTouchable = true

        val chooseReturnManRefresh = popView.findViewById<SmartRefreshLayout>(R.id.chooseReturnManRefresh)
        val chooseReturnManDetailRc = popView.findViewById<RecyclerView>(R.id.chooseReturnManDetailRc)
        val chooseReturnManDetailAllTv = popView.findViewById<CustomFontTextView>(R.id.chooseReturnManDetailAllTv)
        val choose_returnMan_back = popView.findViewById<CustomFontTextView>(R.id.choose_returnMan_back)
        val choose_returnMan_detail_et = popView.findViewById<EditText>(R.id.choose_returnMan_detail_et)

        chooseReturnManDetailAdapter = ChooseReturnManAdapter(this, R.layout.item_choose_return_man, chooseReturnManDetailList)
        chooseReturnManDetailRc.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        chooseReturnManDetailRc.adapter = chooseReturnManDetailAdapter
        chooseReturnManDetailAllTv.visibility = View.GONE
        // Return handlers load once, in full, without paging; searchReturnMan filters them on the
        // device.
        chooseReturnManRefresh.setEnableRefresh(false)
        chooseReturnManRefresh.setEnableLoadMore(false)

        getReturnManList()

        choose_returnMan_back.setOnClickListener(View.OnClickListener { popReturnMan.dismiss() })

        choose_returnMan_detail_et.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val key = choose_returnMan_detail_et.text.toString()
                searchReturnMan( key.trim())
            }
        })

    }


    /**
     * Starts a fresh customer search. It resets paging and the no-more-data state, asks for page 1
     * with SystemState.pageSize rows, and replaces the list with the reply.
     */
    private fun getCustomerList(refresh:SmartRefreshLayout, searchWord: String) {
        pageNum = 2
        refresh.resetNoMoreData()
        // Only the reply to the latest search changes the list.
        val seq = ++customerListSeq
        // A Handler built without a Looper uses the calling thread's Looper, so this callback runs
        // on the main thread that started the request.
        val helper = XUtilsHelper<BuyerListBean>(this, SystemState.Root_Url_new + SystemState.findsBuyer, Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                // Example: typing "a" then "ab" sends seq 1 and then seq 2. If the reply for "a"
                // comes back last, 1 no longer equals customerListSeq (2), so it is ignored.
                if (msg.what == XUtilsHelper.TAG_SUCCESS && seq == customerListSeq) {
                    try {
                        buyerListBean = msg.obj as BuyerListBean
                        if (buyerListBean != null && buyerListBean.pageObj!=null) {
                            // A single page means nothing is left to load, so load-more is closed.
                            // For any other count it stays open after resetNoMoreData.
                            if(buyerListBean.pageObj.totalPages==1)
                                refresh.finishLoadMoreWithNoMoreData()
                        }
                        if (buyerListBean != null && buyerListBean.isState && buyerListBean.data.size > 0) {
                            chooseCustomerDetailList.clear()
                            // The list is cleared and then swapped for the server's list, which
                            // this cast requires to be an ArrayList.
                            chooseCustomerDetailList = buyerListBean.data as ArrayList<BuyerListBean.DataBean>
                            chooseCustomerDetailAdapter.setNewData(chooseCustomerDetailList)
                        } else {
                            chooseCustomerDetailList.clear()
                            chooseCustomerDetailAdapter.setNewData(chooseCustomerDetailList)
                        }
                    } catch (e: Exception) {
                        Log.e("SupplierListFragment", Log.getStackTraceString(e))
                    }

                }
                // Returning true marks the message as handled by this callback.
                return true
            }
        }))
        // This local value shadows the field, so this request always asks for page "1". The field
        // stays at 2 for the next load-more.
        val pageNum = "1"
        val pageSize = SystemState.pageSize
        val params = arrayOf(
                arrayOf("con", searchWord),
                arrayOf("pageNumber", pageNum),
                arrayOf("pageSize", pageSize)
        )
        helper.setRequestParamsRealPost(params)
        helper.sendPostAutoPaserNoDialogReal(buyerListBean, BuyerListBean::class.java)
    }


    /**
     * Appends the next page of the current search. Example: right after a search, pageNum is 2, so
     * this call sends "2", and its success moves pageNum to 3.
     */
    private fun getCustomerListMore(refresh: SmartRefreshLayout, keys:String) {

        val helper = XUtilsHelper<BuyerListBean>(this, SystemState.Root_Url_new + SystemState.findsBuyer, Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // The page counter advances on every successful reply, before the body is
                    // parsed, even when the page turns out empty.
                    pageNum++
                    try {
                        buyerListBean = msg.obj as BuyerListBean
                        if (buyerListBean != null && buyerListBean.isState && buyerListBean.data.size > 0) {
                            chooseCustomerDetailAdapter.addData(buyerListBean.data)
                            refresh.finishLoadMore()
                        } else
                            refresh.finishLoadMoreWithNoMoreData()
                    } catch (e: Exception) {
                        Log.e("TAG", Log.getStackTraceString(e))
                        refresh.finishLoadMore()
                    }

                } else
                    refresh.finishLoadMore()
                return true
            }
        }))
        val pageSize = SystemState.pageSize
        val params = arrayOf(
                arrayOf("con", keys),
                arrayOf("pageNumber", pageNum.toString()),
                arrayOf("pageSize", pageSize))
        helper.setRequestParamsRealPost(params)
        helper.sendPostAutoPaserNoDialogReal(buyerListBean, BuyerListBean::class.java)
    }


    /**
     * Fetches every return handler with an empty parameter set, and keeps the full list for local
     * search.
     */
    private fun getReturnManList() {
        pageNum = 2
        val helper = XUtilsHelper<WareHousingManagerBean>(this, SystemState.Root_Url_new + SystemState.saleReturnManList, Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    try {
                        returnManListBean = msg.obj as WareHousingManagerBean
                        if (returnManListBean != null && returnManListBean.isState && returnManListBean.data.size > 0) {
                            // This full list is what searchReturnMan filters and what a blank
                            // keyword restores.
                            chooseReturnManDetailList = returnManListBean.data as ArrayList<WareHousingManagerBean.DataBean>
                            chooseReturnManDetailAdapter.setNewData(chooseReturnManDetailList)
                        } else {
                            chooseReturnManDetailList.clear()
                            chooseReturnManDetailAdapter.setNewData(chooseReturnManDetailList)
                        }
                    } catch (e: Exception) {
                        Log.e("SupplierListFragment", Log.getStackTraceString(e))
                    }

                }
                return true
            }
        }))
        val params = arrayOf<Array<String>>()
        helper.setRequestParamsRealPost(params)
        helper.sendPostAutoPaserNoDialogReal(returnManListBean, WareHousingManagerBean::class.java)
    }


    /**
     * A blank keyword shows the full list again. Otherwise it keeps the entries whose listValue
     * contains the keyword, using a case-sensitive String.contains.
     */
    private fun searchReturnMan(keyWord:String) {
        if(keyWord.isBlank())
        {
            chooseReturnManDetailAdapter.setNewData(chooseReturnManDetailList)
        }else
        {
            val searchList = ArrayList<WareHousingManagerBean.DataBean>()
            for (dataBean in chooseReturnManDetailList)
            {
                val listValue = dataBean.listValue
                if(listValue.contains(keyWord))
                    searchList.add(dataBean)
                chooseReturnManDetailAdapter.setNewData(searchList)
            }
        }
    }


    /**
     * Reused as the parse target for every address request.
     */
    internal var addressBean = AddressBean()

    /**
     * Loads the addresses of chooseCustomerGuid. With isShowDefault, it picks and shows the
     * address flagged "TRUE", or the first address when none is flagged. Without it, it only
     * re-marks the entry matching chooseAddressId.
     */
    fun getAddressList(isShowDefault:Boolean) {
        val helper = XUtilsHelper<AddressBean>(this, SystemState.Root_Url_new + SystemState.alladdress, Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    addressBean = msg.obj as AddressBean
                    if (addressBean.data != null && addressBean.data.size > 0) {
                        chooseAddressDetailList.clear()
                        chooseAddressDetailList = addressBean.data as ArrayList<AddressBean.DataBean>
                        if (isShowDefault) {
                            var isD = false
                            for (bean in chooseAddressDetailList) {
                                bean.isChecked = false
                                // Example: with three addresses where the second is "TRUE", the
                                // first is unchecked, the second is chosen and checked, and the
                                // break leaves the third's parsed flag as it was.
                                if ("TRUE" == bean.isDefaultAddress) {
                                    isD = true
                                    chooseAddressStr = bean.getAddress()
                                    chooseAddressId = bean.getGuid()
                                    addressTv.setText(chooseAddressStr)
                                    bean.isChecked = true
                                    break
                                }
                            }
                            // When no address is flagged default, the first entry becomes the
                            // choice; the size check above makes index 0 exist.
                            if (!isD) {
                                val bean = chooseAddressDetailList[0]
                                chooseAddressStr = bean.getAddress()
                                chooseAddressId = bean.getGuid()
                                addressTv.setText(chooseAddressStr)
                                bean.isChecked = true
                            }
                        } else {
                            for (bean in chooseAddressDetailList) {
                                bean.isChecked = false
                                // Entries are unchecked one by one until the match. Entries after
                                // the match keep whatever isChecked value came from the server.
                                if (chooseAddressId == bean.getGuid()) {
                                    bean.isChecked = true
                                    break
                                }
                            }
                        }
                        chooseAddressDetailAdapter.setNewData(chooseAddressDetailList)
                    } else {
                        chooseAddressDetailList.clear()
                        chooseAddressDetailAdapter.setNewData(chooseAddressDetailList)
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well, and a plain
                // Handler leaves that method empty.
                return false
            }
        }))
        val params = arrayOf(arrayOf("buyerguid", chooseCustomerGuid))
        helper.setRequestParamsRealPost(params)
        helper.sendPostAutoPaserReal(addressBean, AddressBean::class.java)
    }

    /**
     * 修改数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK and non-null data replaces a line; any other result
        // is ignored.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                val intent = data ?: return
                val modifiedBean = intent.getSerializableExtra("dataBean") as SaleReturnAddBean.DataBean
                //根据标记判断要修改的是哪个位置的
                var isModifyPosition = -1
                for ((position, dataBean) in dataList.withIndex()) {
                    if (dataBean.isToModify) {
                        dataBean.isToModify = false
                        isModifyPosition = position
                    }
                }
                // If no line was marked, the returned bean is dropped and the list stays as it
                // was.
                if (isModifyPosition >= 0) {
                    dataList[isModifyPosition] = modifiedBean
                }

                dataAdapter.setNewData(dataList)
                calculationAllAmount()
            }
        }
    }

    var detailBean = SaleReturnDetailBean()
    /**
     * Loads the return named by guid. It fills the header views and the choose* fields, re-marks
     * the customer and return-man lists if they have already loaded, reloads the addresses for
     * this customer, and rebuilds dataList from the detail lines.
     */
    fun getData() {
        val helper = XUtilsHelper<SaleReturnDetailBean>(this, SystemState.Root_Url_new + SystemState.saleReturnDetail, Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    detailBean = msg.obj as SaleReturnDetailBean
                    if (detailBean != null && detailBean.isState) {
                        val dataSalePo = detailBean.data.salePo
                        if (dataSalePo != null) {
                            dateTv.text = detailBean.data.returnTime
                            returnManTv.text = dataSalePo.handlerName
                            returnOrderNoTv.text = dataSalePo.returnCode
                            customerTv.text = dataSalePo.byName
                            addressTv.text = dataSalePo.address
                            remarkEt.setText(dataSalePo.remark)
                            // The header shows the server's total. calculationAllAmount is not
                            // called here, so that total stays until the next line change.
                            allAmountTv.text = "￥" + dataSalePo.amount

                            chooseReturnManStr = dataSalePo.handlerName
                            chooseReturnManId = dataSalePo.handlerId
                            chooseCustomerStr = dataSalePo.byName
                            chooseCustomerGuid = dataSalePo.byGuid
                            chooseAddressStr = dataSalePo.address
                            chooseAddressId = dataSalePo.addrGuid

                            // If the customer list has not arrived yet, nothing is marked now; its
                            // own reply later replaces the list without marks from this method.
                            if (chooseCustomerDetailList!=null && chooseCustomerDetailList.size>0)
                            {
                                for (bean in chooseCustomerDetailList) {
                                    bean.isChecked = false
                                    val guid2 = bean.getGuid2()
                                    // A customer's id is guid2 when that is non-empty, and guid
                                    // otherwise. That id is compared with the return's byGuid.
                                    val cusGuid = if (guid2.isNullOrEmpty()) bean.getGuid() else bean.getGuid2()

                                    if (chooseCustomerGuid == cusGuid) {
                                        bean.isChecked = true
                                    }
                                }
                                chooseCustomerDetailAdapter.setNewData(chooseCustomerDetailList)
                            }

                            if (chooseReturnManDetailList!=null && chooseReturnManDetailList.size>0)
                            {
                                for (bean in chooseReturnManDetailList) {
                                    bean.isChecked = false
                                    if (chooseReturnManId == bean.listKey) {
                                        bean.isChecked = true
                                    }
                                }
                                chooseReturnManDetailAdapter.setNewData(chooseReturnManDetailList)
                            }

                            // Now that chooseCustomerGuid and chooseAddressId hold the loaded
                            // values, the address list is refetched and the saved address is
                            // marked.
                            getAddressList(false)
                        }

                        // A return without lines leaves an empty list and stops here.
                        if(detailBean.data.list==null || detailBean.data.list.size<=0)
                        {
                            dataList.clear()
                            dataAdapter.setNewData(dataList)
                            return true
                        }
                        //销售退货商品信息
                        dataList.clear()
                        // Each detail line is copied into the add-screen bean type, so the adapter
                        // and upLoadData treat loaded lines and new lines alike.
                        for(dataBean in detailBean.data.list)
                        {
                            val dataDataBean = SaleReturnAddBean.DataBean()
                            dataDataBean.unit = dataBean.unit
                            dataDataBean.amountStr = dataBean.getAmount()
                            dataDataBean.priceStr = dataBean.getPrice()
                            dataDataBean.curStorePrice = dataBean.getCurPrice()
                            dataDataBean.remarkStr = dataBean.getRemark()
                            dataDataBean.reasonStr = dataBean.getReason()
                            dataDataBean.numStr = dataBean.getWeight()
                            dataDataBean.pdtName=dataBean.pdtName
                            dataDataBean.pdtCode=dataBean.pdtCode
                            dataDataBean.saleCode=dataBean.getSaleCode()
                            dataDataBean.saleSpec=dataBean.saleSpec
                            dataDataBean.smallImg=dataBean.getOss_smallimg()
                            dataDataBean.settleType=dataBean.settleType
                            dataList.add(dataDataBean)
                        }

                        dataAdapter.setNewData(dataList)
                    }
                }
                return true
            }
        }))
        // Sends the id from the launching Intent; the reply fills the whole screen.
        val params = arrayOf(arrayOf("guid", guid))
        helper.setRequestParamsRealPost(params)
        helper.sendPostAutoPaserNoDialogReal(detailBean, SaleReturnDetailBean::class.java)
    }


    var baseBean=BaseBean()
    /**
     * 销售退货保存
     */
    fun commit(isAudit:Boolean)
    {
        //日期
        val dateStr = dateTv.text.toString()
        // Example: if the date and handler are set but the customer text is empty, the customer
        // toast appears and the address is never checked.
        if (dateStr.length==0)
        {
            ToastUtil.showCenter(this,"请选择退货日期")
            return
        }
        //退货员
        val returnMan = returnManTv.text.toString()
        if(returnMan.isEmpty())
        {
            ToastUtil.showCenter(this,"请选择退货员")
            return
        }
        //客户
        val customerStr = customerTv.text.toString()
        if(customerStr.isEmpty())
        {
            ToastUtil.showCenter(this,"请选择退货客户")
            return
        }

        //地址
        val addressStr = addressTv.text.toString()
        if(addressStr.isEmpty())
        {
            ToastUtil.showCenter(this,"请选择退货地址")
            return
        }

        if (dataList.size<=0)
        {
            ToastUtil.showCenter(this,"请添加退货商品")
            return
        }
        if (isAudit)
        {
            // The prompt warns that once an audit passes, the return can no longer be edited, so
            // the audit path always waits for this dialog.
            DialogUtils.showAlertDialog2(this,"审核通过后，该销售退货单无法修改，确定审核?",object :DialogUtils.OnCommitListener{
                override fun onCommit() {
                    upLoadData(true)
                }

            })
        }else
            upLoadData(false)

    }

    /**
     * Posts the form to the add URL when guid is empty and to the update URL otherwise. type is
     * "audit" or "save", and every line goes into one pdtJson field.
     */
    fun upLoadData(isAudit:Boolean)
    {
        val url = if (guid.isNullOrEmpty()) SystemState.Root_Url_new + SystemState.saleReturnSaveAdd else SystemState.Root_Url_new + SystemState.saleReturnUpdate
        val type = if(isAudit)"audit" else "save"

        val jsonObject = JsonObject()
        dataList.forEachIndexed{index,dataBean->
            val pdtBean = SaleReturnSaveBean()
            pdtBean.amount = dataBean.amountStr
            pdtBean.reason = dataBean.reasonStr
            pdtBean.remark = dataBean.remarkStr
            pdtBean.weight = dataBean.numStr
            pdtBean.price = dataBean.priceStr
            pdtBean.curPrice = dataBean.curStorePrice
            pdtBean.saleSpec = dataBean.saleSpec
            pdtBean.settleType = dataBean.settleType
            pdtBean.sortTime = dataBean.sortTime
            // Each key is saleCode, a dash and a 1-based index, so two lines with saleCode "A"
            // become "A-1" and "A-2". Each value is the line serialized to a JSON string, nested
            // inside the outer object.
            jsonObject.addProperty(dataBean.saleCode + "-" + (index+1), Gson().toJson(pdtBean))
        }
        val pdtJson = jsonObject.toString()

        Log.d("pdtJson->",pdtJson)

        val helper = XUtilsHelper<BaseBean>(this, url, Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = msg.obj as BaseBean
                    // Only a reply with a true state shows a toast and closes the screen. On any
                    // other reply nothing is shown and the form stays open.
                    if (baseBean != null && baseBean.isState) {
                        if (isAudit)
                            ToastUtil.showCenter(this@SaleReturnAddMainActivity,"保存并审核成功")
                        else
                            ToastUtil.showCenter(this@SaleReturnAddMainActivity,"保存成功")
                        finish()
                    }
                }
                return true
            }
        }))
        val remarkStr = remarkEt.text.toString().trim()
        val returnTime = dateTv.text.toString().trim()
        // The ids and names come from the choose* fields, not from the views checked in commit.
        // guid is empty on a new return.
        val params = arrayOf(
                arrayOf("addrGuid",chooseAddressId),
                arrayOf("address",chooseAddressStr),
                arrayOf("byGuid",chooseCustomerGuid),
                arrayOf("byName",chooseCustomerStr),
                arrayOf("guid",guid),
                arrayOf("handlerId",chooseReturnManId),
                arrayOf("handlerName",chooseReturnManStr),
                arrayOf("remark",remarkStr),
                arrayOf("returnTime",returnTime),
                arrayOf("type",type),
                arrayOf("pdtJson",pdtJson)
        )
        helper.setRequestParamsRealPost(params)
        helper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean::class.java)
    }


}
