/*
 * Shows sale returns in two tabs, one for the WAIT status and one for PASS, each a
 * SaleReturnFragment, and holds the filter state both tabs share: a date range, a customer guid, a
 * returner id and an order number, all chosen in a right-side drawer. Changing a filter only
 * updates fields and labels. The tabs reload through refreshData, which runs when the drawer
 * closes, when the activity restarts, or when a fragment sends message 1 to the handler. The
 * customer and returner pickers are full-screen popups filled from network lists fetched through
 * XUtilsHelper. The customer list is paged by pageNum, and a sequence number drops replies to
 * outdated searches.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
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
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.bigkoo.pickerview.CopaTimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_sale_return_main.*

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingManagerBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.BuyerListBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

/**
 * 销售退货 main页面
 */
class SaleReturnMainActivity : BaseActivity() {
    /**
     * Log tag used by getCustomerListMore.
     */
    val TAG = "SaleReturnMainActivity"
    /**
     * Tab titles in the same order as fragmentList: index 0 is the WAIT fragment and index 1 the
     * PASS fragment.
     */
    val list_Title = listOf("未审核", "已审核")
    lateinit var noSaleReturnFragment: SaleReturnFragment  // 未审核fragment
    lateinit var hasSaleReturnFragment: SaleReturnFragment // 已审核fragment
    var fragmentList: ArrayList<Fragment> = ArrayList()
    lateinit var pvOptionsTime: CopaTimePickerView  // 日期选择

    // 客户筛选内容
    var chooseCustomerStr: String? = "全部客户"
    /**
     * Empty means no customer filter. A picked row sets it from guid2, or from guid when guid2 is
     * null or empty.
     */
    var chooseCustomerGuid: String = ""
    // 退货人员内容
    var chooseReturnManStr: String = "全部退货员"
    /**
     * Empty means no returner filter. A picked row sets it to that row's listKey.
     */
    var chooseReturnManId: String = ""
    //搜索订单号
    var chooseOrderNumStr: String = ""
    var flag = "1" // 选择时间 月 填1.  天 填0
    /**
     * Range bounds as yyyy-MM-dd text, passed unchanged to both fragments by refreshData.
     */
    var startDateStr = ""
    var endDateStr = ""
    /**
     * Next page number the customer load-more will request. Each fresh load asks for page 1 and
     * resets this to 2, so the first load-more asks for page 2 and a successful reply moves it to
     * 3.
     */
    var pageNum = 2
    /**
     * Increased by every getCustomerList call. A reply is applied only if the value it captured
     * still matches. Example: typing two letters sends requests 1 and 2, and a late reply to
     * request 1 is ignored because the counter is already 2.
     */
    private var customerListSeq = 0
    var dateStr: String = DateTime.getCurrentDate_YYYYMMDD()
    /**
     * Rebuilt each time the customer popup opens, and updated by the network callbacks, so it only
     * exists after showChooseCustomerPop has run once.
     */
    private lateinit var chooseCustomerDetailAdapter: BaseQuickAdapter<BuyerListBean.DataBean, BaseViewHolder>
    /**
     * Rows last shown in the customer popup. getCustomerList replaces this reference with the list
     * parsed from the server.
     */
    var chooseCustomerDetailList: ArrayList<BuyerListBean.DataBean> = ArrayList() // 客户信息
    /**
     * Last parsed customer reply. It is also handed to each request call.
     */
    var buyerListBean: BuyerListBean = BuyerListBean()

    private lateinit var chooseReturnManDetailAdapter: BaseQuickAdapter<WareHousingManagerBean.DataBean, BaseViewHolder>
    /**
     * Full returner list from the server, which searchReturnMan filters locally.
     */
    var chooseReturnManDetailList: ArrayList<WareHousingManagerBean.DataBean> = ArrayList() // 退货员信息
    var returnManListBean: WareHousingManagerBean = WareHousingManagerBean()

    /**
     * Wires the header back button, the filter drawer and the add button. The drawer listener is
     * the main reload trigger for both tabs.
     */
    override fun setAllClick() {
        head_view.setLeftIvOnClick(View.OnClickListener {
            this.finish()
        })

        //筛选条件
        btn_choose.setOnClickListener({
            drawer_layout_SaleReturn.openDrawer(right_layout)
        })

        drawer_layout_SaleReturn.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(p0: View, p1: Float) {
            }

            override fun onDrawerOpened(p0: View) {
            }

            // Any close, whether from the confirm button or a swipe, reloads both tabs with the
            // current filters.
            override fun onDrawerClosed(p0: View) {
                refreshData()
            }

            override fun onDrawerStateChanged(p0: Int) {
            }
        })

        // When the add screen finishes, onRestart reloads the tabs so the new entry shows up.
        btn_add.setOnClickListener {
            //新增
            startActivity(Intent(this, SaleReturnAddMainActivity::class.java))
        }
    }

    override fun loadNetData() {
    }

    override fun loadLayout() {
        setContentView(R.layout.activity_sale_return_main)
    }

    /**
     * Runs when the activity returns from being stopped, for example after the add screen closes.
     */
    override fun onRestart() {
        super.onRestart()
        refreshData()   // 重新加载数据
    }

    /**
     * Sets the default range to the current month. The YYYY-MM string is split on "-" into year
     * and month, and the helpers give that month's first and last day, formatted yyyy-MM-dd. The
     * range must be set before initViewPager, because the fragments are built with these dates.
     */
    override fun initViews() {
        val date = DateTime.getCurrentDate_YYYYMM()
        val year = Integer.parseInt(date.split("-")[0])
        val month = Integer.parseInt(date.split("-")[1])
        startDateStr = DateTime.convertDateTime(DateTime.getSupportBeginDayofMonth(year, month), "yyyy-MM-dd")
        endDateStr = DateTime.convertDateTime(DateTime.getSupportEndDayofMonth(year, month), "yyyy-MM-dd")
        choose_date_tv.text = "$startDateStr 至 $endDateStr"
        dateTv.text = "$startDateStr 至 $endDateStr"
        initViewPager()
        initDrawLayout()
        // Pans the window instead of resizing it when the keyboard opens for the drawer's text
        // fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun initViewPager() {
        // "WAIT" and "PASS" select the status each tab loads. The handler lets a fragment ask for
        // a refresh of both tabs.
        // After a rotation or a process restore the fragment manager already holds both tabs.
        val restored = supportFragmentManager.fragments.filterIsInstance<SaleReturnFragment>()
        // Restored fragments keep their arguments but not these fields, so they are pointed at
        // this activity's handler and the new dates.
        restored.forEach { it.handler = handler; it.startDateStr = startDateStr; it.endDateStr = endDateStr }
        // Reuses the restored fragment whose auditStatus argument matches. Otherwise it builds a
        // new one, so each status has exactly one fragment.
        noSaleReturnFragment = restored.find { it.arguments?.getString("auditStatus") == "WAIT" }
                ?: SaleReturnFragment(handler, "WAIT", startDateStr, endDateStr)  // 未审核fragment
        hasSaleReturnFragment = restored.find { it.arguments?.getString("auditStatus") == "PASS" }
                ?: SaleReturnFragment(handler, "PASS", startDateStr, endDateStr) // 已审核fragment
        // The add order must match list_Title so each tab title fits its fragment.
        fragmentList.add(noSaleReturnFragment)
        fragmentList.add(hasSaleReturnFragment)
        view_pager.adapter = NormalViewPagerFragmentAdapter(supportFragmentManager, fragmentList, list_Title)
        tab_layout.setViewPager(view_pager)
    }

    // 筛选页面
    private fun initDrawLayout() {
        // Builds the picker first, because the date label's click handler uses pvOptionsTime.
        initTimePicker()
        choose_customer_tv.text = chooseCustomerStr
        choose_returnMan_tv.text = chooseReturnManStr
        // 重置
        choose_reset.setOnClickListener({
            // Reset sets both range ends to today and clears the customer, returner and order
            // filters. Nothing reloads until the drawer closes.
            startDateStr = DateTime.getCurrentDate_YYYYMMDD()
            endDateStr = DateTime.getCurrentDate_YYYYMMDD()
            chooseCustomerStr = "全部客户"
            chooseCustomerGuid = ""
            chooseReturnManStr = "全部退货员"
            chooseReturnManId = ""
            chooseOrderNumStr = ""
            choose_customer_tv.text = chooseCustomerStr
            choose_returnMan_tv.text = chooseReturnManStr
            choose_search_tv.setText(chooseOrderNumStr)
            // Only one date is shown because the start and end are equal after a reset.
            choose_date_tv.text = startDateStr
            dateTv.text = startDateStr
        })
        // 确认
        choose_sure.setOnClickListener({
            // Closing the drawer fires onDrawerClosed, which does the reload.
            drawer_layout_SaleReturn.closeDrawer(right_layout)
        })
        //选择客户
        choose_customer_tv.setOnClickListener {
            showChooseCustomerPop()
        }
        //选择退货员
        choose_returnMan_tv.setOnClickListener {
            showChooseReturnManPop()
        }
        //选择时间
        choose_date_tv.setOnClickListener {
            // A second tap on the date label hides the picker if it is open.
            if (pvOptionsTime.isShowing)
                pvOptionsTime.dismiss()
            else {
                pvOptionsTime.show()
            }
        }
        // 输入销售订单 搜索
        choose_search_tv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                // Keeps the trimmed order number on every keystroke. It is used at the next
                // refreshData.
                chooseOrderNumStr = choose_search_tv.text.toString().trim()

            }
        })
    }

    /**
     * 初始化时间选择器
     */
    private fun initTimePicker() {
        //控制时间范围
        val startDate = Calendar.getInstance()
        // Lower bound of the pickable range (Calendar months start at 0). The upper bound,
        // endDate, is the current moment, and the picker also opens there.
        startDate.set(2016, 0, 23)
        val endDate = Calendar.getInstance()
        //时间选择器
        val listener = object : CopaTimePickerView.OnTimeSelectListener {
            // Day mode: the range is taken exactly as the picker gives it, and flag becomes "0".
            override fun onDayTimeSelect(startTime: String, endTime: String, v: View?) {
                flag = "0"
                startDateStr = startTime
                endDateStr = endTime
                choose_date_tv.text = startDateStr + " 至 " + endTime
                dateTv.text = "$startDateStr 至 $endTime"

            }

            // Month mode expects "year-month" text and widens it to the whole month, as initViews
            // does. parseInt throws if either part is not a number.
            override fun onMothTimeSelect(date: String, v: View?) {
                flag = "1"
                val year = Integer.parseInt(date.split("-")[0])
                val month = Integer.parseInt(date.split("-")[1])
                startDateStr = DateTime.convertDateTime(DateTime.getSupportBeginDayofMonth(year, month), "yyyy-MM-dd")
                endDateStr = DateTime.convertDateTime(DateTime.getSupportEndDayofMonth(year, month), "yyyy-MM-dd")
                choose_date_tv.text = "$startDateStr 至 $endDateStr"
                dateTv.text = "$startDateStr 至 $endDateStr"
            }
        }

        //时间选择器
        pvOptionsTime = CopaTimePickerView.Builder(this, listener)
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, endDate)
                .setDividerColor(resources.getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(endDate)
                .setSubmitColor(resources.getColor(R.color.black))
                .setCancelColor(resources.getColor(R.color.text_light_gray))
                .setTitleBgColor(resources.getColor(R.color.white))
                .setBgColor(resources.getColor(R.color.white))
                .setBackgroundId(0x00000000)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView(view_body)
                .build()
    }

    //选择客户
    private fun showChooseCustomerPop() {
        // Each open inflates a new popup and a new adapter. The adapter starts from a copy of the
        // last rows, then getCustomerList reloads page 1 with no keyword.
        val customerView = LayoutInflater.from(this).inflate(R.layout.layout_sale_return_choose_customer, null, false)
        // The true flag makes the popup focusable so its EditText can take typing.
        val customerPopWindow = PopupWindow(customerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        customerPopWindow.setBackgroundDrawable(ColorDrawable(0))//设置背景透明
        customerPopWindow.isOutsideTouchable = true
        customerPopWindow.isTouchable = true
        customerPopWindow.showAsDropDown(head_view, 0, 10, Gravity.TOP)
        val customerRefresh = customerView.findViewById<View>(R.id.chooseCustomerRefresh) as SmartRefreshLayout
        val chooseCustomerDetailRc = customerView.findViewById<View>(R.id.chooseCustomerDetailRc) as RecyclerView
        val chooseCustomerDetailAllTv = customerView.findViewById<View>(R.id.chooseCustomerDetailAllTv) as CustomFontTextView
        val chooseCustomerBack = customerView.findViewById<View>(R.id.choose_customer_back) as CustomFontTextView
        val chooseCustomerDetailEt = customerView.findViewById<View>(R.id.choose_customer_detail_et) as EditText
        chooseCustomerDetailAdapter = object : BaseQuickAdapter<BuyerListBean.DataBean, BaseViewHolder>(R.layout.item_choose_customer_sale_return, chooseCustomerDetailList.toList()) {
            override fun convert(helper: BaseViewHolder, item: BuyerListBean.DataBean) {
                // Shows oldBuyerName when it is set, otherwise buyerName. The guid below follows
                // the same fallback from guid2 to guid.
                val nameStr = if (item.oldBuyerName.isNullOrEmpty())
                    item.buyerName else item.oldBuyerName  // 包含旧客户名称
                helper.setText(R.id.name_tv, nameStr)
                helper.getView<LinearLayout>(R.id.root_view).setOnClickListener {
                    chooseCustomerStr = nameStr
                    chooseCustomerGuid = if (item.guid2.isNullOrEmpty()){ item.guid }else{ item.guid2 }  // 包含旧客户Guid
                    // 回显
                    choose_customer_tv.text = chooseCustomerStr
                    customerPopWindow.dismiss()
                }
            }
        }
        chooseCustomerDetailRc.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        chooseCustomerDetailRc.adapter = chooseCustomerDetailAdapter
        //禁用下拉刷新
        customerRefresh.setEnableRefresh(false)
        getCustomerList(customerRefresh, "")
        // 上拉加载更多
        customerRefresh.setOnLoadMoreListener {
            // Load-more sends the current search text so that later pages continue the same query.
            getCustomerListMore(customerRefresh, chooseCustomerDetailEt.text.toString().trim())
            // The load-more spinner is stopped when the reply arrives. The reply is handled
            // through the Handler, which appends rows or marks the end of the list.
        }
        // 选择 全部
        chooseCustomerDetailAllTv.setOnClickListener {
            chooseCustomerStr = "全部客户"
            chooseCustomerGuid = ""
            // 回显
            choose_customer_tv.text = chooseCustomerStr
            customerPopWindow.dismiss()
        }
        // 关闭
        chooseCustomerBack.setOnClickListener {
            customerPopWindow.dismiss()
        }
        chooseCustomerDetailEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each keystroke reloads page 1 with the new keyword. The sequence check in
                // getCustomerList keeps only the latest reply.
                getCustomerList(customerRefresh, chooseCustomerDetailEt.text.toString().trim())
            }
        })
    }

    /**
     * Builds the returner popup like the customer one, but loads the whole list once and filters
     * it locally while the user types.
     */
    private fun showChooseReturnManPop() {
        val returnManView = LayoutInflater.from(this).inflate(R.layout.layout_sale_return_choose_return_man, null, false)
        val returnManPopWindow = PopupWindow(returnManView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        returnManPopWindow.setBackgroundDrawable(ColorDrawable(0))//设置背景透明
        returnManPopWindow.isOutsideTouchable = true
        returnManPopWindow.isTouchable = true
        returnManPopWindow.showAsDropDown(head_view, 0, 10, Gravity.TOP)
        // 相关控件初始化
        val returnManRefresh = returnManView.findViewById<View>(R.id.chooseReturnManRefresh) as SmartRefreshLayout
        val returnManRc = returnManView.findViewById<View>(R.id.chooseReturnManDetailRc) as RecyclerView
        val returnManAllTv = returnManView.findViewById<View>(R.id.chooseReturnManDetailAllTv) as CustomFontTextView
        val returnManBack = returnManView.findViewById<View>(R.id.choose_returnMan_back) as CustomFontTextView
        val chooseReturnManDetailEt = returnManView.findViewById<View>(R.id.choose_returnMan_detail_et) as EditText
        chooseReturnManDetailAdapter = object : BaseQuickAdapter<WareHousingManagerBean.DataBean, BaseViewHolder>(R.layout.item_choose_return_man, chooseReturnManDetailList.toList()) {
            override fun convert(helper: BaseViewHolder, item: WareHousingManagerBean.DataBean) {
                helper.setText(R.id.name_tv, item.listValue)

                helper.getView<LinearLayout>(R.id.root_view).setOnClickListener {
                    chooseReturnManStr = item.listValue
                    chooseReturnManId = item.listKey
                    //回显
                    choose_returnMan_tv.text = chooseReturnManStr
                    returnManPopWindow.dismiss()
                }
            }
        }
        returnManRc.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        returnManRc.adapter = chooseReturnManDetailAdapter
        returnManRefresh.setEnableRefresh(false)
        // Paging is off because the server sends all returners in one reply.
        returnManRefresh.setEnableLoadMore(false)
        getReturnManList()
        // 全部退货员
        returnManAllTv.setOnClickListener {
            chooseReturnManStr = "全部退货员"
            chooseReturnManId = ""
            // 回显
            choose_returnMan_tv.text = chooseReturnManStr
            returnManPopWindow.dismiss()
        }
        // 关闭
        returnManBack.setOnClickListener {
            returnManPopWindow.dismiss()
        }
        chooseReturnManDetailEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Filters in memory and sends no request.
                searchReturnMan(chooseReturnManDetailEt.text.toString().trim())
            }
        })
    }

    /**
     * 加载客户信息
     */
    private fun getCustomerList(refresh: SmartRefreshLayout, searchWord: String) {
        // Loads page 1 for a keyword. resetNoMoreData turns load-more back on after a previous
        // search reached its end.
        pageNum = 2
        // Only the reply to the latest search changes the list.
        val seq = ++customerListSeq
        // 每次重新加载数据时，需要取消数据加载完毕的那个监听
        refresh.resetNoMoreData()
        // The Handler is created on the calling UI thread, so the callback can update views.
        val orderHelper = XUtilsHelper<BuyerListBean>(this, SystemState.Root_Url_new + SystemState.findsBuyer, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS && seq == customerListSeq) {
                try {
                    buyerListBean = msg.obj as BuyerListBean
                    if (buyerListBean != null && buyerListBean.pageObj != null) {
                        // When there is only one page in total, the list is marked as finished at
                        // once. Otherwise load-more stays available.
                        if (buyerListBean.pageObj.totalPages == 1) {
                            refresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // A successful reply with rows replaces the list. A failed state or an empty
                    // reply clears it, so rows from an earlier keyword do not stay on screen.
                    if (buyerListBean != null && buyerListBean.isState && buyerListBean.data.size > 0) {
                        chooseCustomerDetailList.clear()
                        chooseCustomerDetailList = buyerListBean.data as ArrayList<BuyerListBean.DataBean>
                        chooseCustomerDetailAdapter.setNewData(chooseCustomerDetailList)
                    } else {
                        // 无数据时清空列表
                        chooseCustomerDetailList.clear()
                        chooseCustomerDetailAdapter.setNewData(chooseCustomerDetailList)
                    }
                } catch (e: Exception) {
                    // Parse or cast errors are only logged, and the list stays as it was.
                    Log.e("SupplierListFragment", Log.getStackTraceString(e))
                }
            }
            true
        }))
        val params = arrayOf(
                arrayOf("con", searchWord),  // 搜索关键字
                arrayOf("pageNumber", "1"),  // 页码
                arrayOf("pageSize", SystemState.pageSize)  // 条数
        )
        orderHelper.setRequestParamsRealPost(params)
        orderHelper.sendPostAutoPaserNoDialogReal(buyerListBean, BuyerListBean::class.java)
    }

    // 获取更多
    private fun getCustomerListMore(refresh: SmartRefreshLayout, keys: String) {
        // Fetches page pageNum for the keyword. This path has no sequence check, and every reply
        // stops the load-more spinner before anything else.
        val orderHelper = XUtilsHelper<BuyerListBean>(this, SystemState.Root_Url_new + SystemState.findsBuyer, Handler(Handler.Callback { msg ->
            refresh.finishLoadMore()
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                // Any successful reply advances the page, even an empty one.
                pageNum++ // 加载更多完毕后 叠加1 页数
                try {
                    buyerListBean = msg.obj as BuyerListBean
                    if (buyerListBean != null && buyerListBean.isState && buyerListBean.data.size > 0) { // 模糊搜索 （有数据）
                        // Appends the new page after the rows already shown.
                        chooseCustomerDetailAdapter.addData(buyerListBean.data) // 添加信息
                    } else { // 模糊搜索 或者 无条件搜索 （没数据）
                        // An empty or failed page marks the end, which blocks load-more until the
                        // next getCustomerList call.
                        refresh.finishLoadMoreWithNoMoreData()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, Log.getStackTraceString(e))
                }
            }
            true
        }))
        val params = arrayOf(
                arrayOf("con", keys),  // 搜索关键字
                arrayOf("pageNumber", pageNum.toString()),  // 页码
                arrayOf("pageSize", SystemState.pageSize)  // 条数
        )
        orderHelper.setRequestParamsRealPost(params)
        orderHelper.sendPostAutoPaserNoDialogReal(buyerListBean, BuyerListBean::class.java)
    }

    /**
     * Fetches every returner in one request with no parameters. The reply replaces both the base
     * list and what is shown.
     */
    private fun getReturnManList() {
        pageNum = 2
        val orderHelper = XUtilsHelper<WareHousingManagerBean>(this, SystemState.Root_Url_new + SystemState.saleReturnManList, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                try {
                    returnManListBean = msg.obj as WareHousingManagerBean
                    if (returnManListBean != null && returnManListBean.isState && returnManListBean.data.size > 0) {
                        // This list becomes the base that searchReturnMan filters.
                        chooseReturnManDetailList = returnManListBean.data as ArrayList<WareHousingManagerBean.DataBean>
                        chooseReturnManDetailAdapter.setNewData(chooseReturnManDetailList)
                    } else {
                        // 无数据时清空列表
                        chooseReturnManDetailList.clear()
                        chooseReturnManDetailAdapter.setNewData(chooseReturnManDetailList)
                    }
                } catch (e: Exception) {
                    Log.e("SupplierListFragment", Log.getStackTraceString(e))
                }
            }
            true
        }))
        val params = arrayOf<Array<String>>()
        orderHelper.setRequestParamsRealPost(params)
        orderHelper.sendPostAutoPaserNoDialogReal(returnManListBean, WareHousingManagerBean::class.java)
    }


    /**
     * 根据内容搜索退货员
     */
    private fun searchReturnMan(keyWord: String) {
        // A blank keyword restores the full list. Otherwise the code keeps the entries whose
        // listValue contains the keyword as a case-sensitive substring; for example, "a" keeps
        // "Wang" but not "WANG".
        if (keyWord.isBlank()) {
            chooseReturnManDetailAdapter.setNewData(chooseReturnManDetailList)
        } else {
            val data = ArrayList<WareHousingManagerBean.DataBean>()
            for (item in chooseReturnManDetailList) {
                if (item.listValue.contains(keyWord)) data.add(item)
                chooseReturnManDetailAdapter.setNewData(data)
            }
        }
    }

    /**
     * Shared with both fragments. Message 1 reloads both tabs, and any other what value only
     * reaches super.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {   // 刷新列表
                refreshData()
            }
        }
    }

    /**
     * Sends the same date range, order number, returner id and customer guid to both tabs. The
     * lateinit fragments must already exist, so this needs initViews to have run first.
     */
    fun refreshData() {
        noSaleReturnFragment.changeAndRefresh(startDateStr, endDateStr, chooseOrderNumStr, chooseReturnManId, chooseCustomerGuid)
        hasSaleReturnFragment.changeAndRefresh(startDateStr, endDateStr, chooseOrderNumStr, chooseReturnManId, chooseCustomerGuid)
    }

    override fun process() {
    }


}
