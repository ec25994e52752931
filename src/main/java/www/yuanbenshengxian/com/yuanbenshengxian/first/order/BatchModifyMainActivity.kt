/*
 * Shows a paged list of order items for a date range and search keyword, fills in each item's
 * price according to the chosen price kind, and opens a detail screen for a tapped item. initViews
 * sets the range to today, builds the list, the pull-to-refresh layout and both pickers.
 * Refreshing runs getList, which loads page 1 and replaces the list; loading more runs
 * getListMore, which appends the next page. Both then pass their rows to getPriceList, which
 * writes prices back into dataList by saleCode. The pickers, the search action and the keyboard
 * listener change the shared startDateStr, endDateStr, cType or keyword, then reload, so every
 * request reads those fields at the time it is sent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order

import android.content.Intent
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import com.bigkoo.pickerview.CopaTimePickerView
import com.bigkoo.pickerview.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList
import java.util.Calendar

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifyBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifyPriceBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EPSoftKeyBoardListener
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class BatchModifyMainActivity : BaseActivity() {
    val TAG = "BatchModifyMainActivity"
    /**
     * Built in initRecyclerView; any refresh or picker callback that reaches it before that call
     * would fail because it is lateinit.
     */
    lateinit var adapter: BaseQuickAdapter<OrderBatchModifyBean.DataBean, BaseViewHolder>
    /**
     * Rows the adapter displays. getList replaces this reference with the response list and hands
     * it to the adapter, and getListMore appends to it and reports the inserted range, so the
     * adapter must keep displaying this same list.
     */
    var dataList = ArrayList<OrderBatchModifyBean.DataBean>()
    /**
     * Latest list response; it is also passed to each send call together with the bean class used
     * for parsing.
     */
    private var listBean = OrderBatchModifyBean()

    /**
     * Next page getListMore will request. getList always asks for page 1 and resets this to 2;
     * each successful load-more response adds one (page 2 requested, then 3 is next).
     */
    var pageNum = 2 //列表页码 (当前页)
    /**
     * Sent as arrDate and arrEndDate in both list requests; set by initViews and by the date
     * picker callbacks.
     */
    private var startDateStr = "" // 开始日期
    private var endDateStr = "" //结束日期

    // ==============筛选条件
    lateinit var pvOptionsTime: CopaTimePickerView
    /**
     * Latest price response; its data is read as a JSON object keyed by saleCode with string
     * values.
     */
    var priceListBean = OrderBatchModifyPriceBean()
    /**
     * Price kind sent to the price request and passed to the detail screen; the defaults match
     * index 0 of the lists in initCkTypePick.
     */
    var cType = "lbp"
    var cName = "最近采购价"
    lateinit var pvOptions: OptionsPickerView<*>
    /**
     * Comma-joined saleCodes from the most recent getPriceList call.
     */
    var saleCodeStr = ""
    override fun setAllClick() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        // Both pickers are lateinit and are built in initViews, so these clicks require that to
        // have run.
        findViewById<CustomFontTextView>(R.id.batchModifyTitleTv).setOnClickListener { pvOptionsTime.show() }
        findViewById<CustomFontTextView>(R.id.lastPriceTipBtn).setOnClickListener { pvOptions.show() }

        // The search IME action reloads from page 1 with the current keyword; returning false
        // still lets the editor do its default handling.
        findViewById<ClearEditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getList()
                KeyboardUtils.hideSoftInput(this@BatchModifyMainActivity)
            }
            false
        }

        // Whenever the soft keyboard closes while the search box is empty, the list reloads, so
        // clearing the keyword brings back the unfiltered list.
        EPSoftKeyBoardListener.setListener(this, object : EPSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {}
            override fun keyBoardHide(height: Int) {
                val etSearch = findViewById<ClearEditText>(R.id.et_search)
                if (etSearch.text.toString().isEmpty()) {
                    getList()
                }
            }
        })
    }

    override fun initViews() {
        // Start and end are both today, so the first load covers a single day.
        startDateStr = DateTime.getCurrentDate_YYYYMMDD()
        endDateStr = DateTime.getCurrentDate_YYYYMMDD()
        findViewById<CustomFontTextView>(R.id.batchModifyTitleTv).text = "${startDateStr}至$endDateStr"

        // initRecyclerView must come before initRefresh: initRefresh starts an auto refresh that
        // calls getList, which uses adapter.
        initRecyclerView()
        initRefresh()
        initTimePicker()
        initCkTypePick()
    }

    override fun loadLayout() {
        setContentView(R.layout.activity_batch_modify_main)
    }

    override fun loadNetData() {

    }

    /**
     * Reloads each time the activity returns from the stopped state, such as when coming back from
     * the detail screen.
     */
    override fun onRestart() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        super.onRestart()
    }

    override fun process() {
    }

    private fun initRecyclerView() {
        // The adapter starts with dataList. Each row shows name, price and buyer quantity, and a
        // tap opens the detail screen with the current cName, cType and the row's bean.
        adapter = object : BaseQuickAdapter<OrderBatchModifyBean.DataBean, BaseViewHolder>(R.layout.item_batch_modify, dataList) {
            override fun convert(helper: BaseViewHolder, item: OrderBatchModifyBean.DataBean) {
                helper.setText(R.id.nameTv, item.pdtName)
                // priceStr is written later by getPriceList; until that response arrives, the row
                // shows whatever the bean already holds.
                helper.setText(R.id.priceTv, item.priceStr)
                helper.setText(R.id.numTv, item.buyerNum)
                helper.getView<ConstraintLayout>(R.id.batchModifyItemLayout).setOnClickListener {
                    var intent = Intent(this@BatchModifyMainActivity, BatchModifyDetailActivity::class.java)
                    intent.putExtra("cName", cName)
                    intent.putExtra("cType", cType)
                    intent.putExtra("bean", item)
                    startActivity(intent)
                }

            }
        }
        findViewById<RecyclerView>(R.id.dataRc).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.dataRc).adapter = adapter

    }

    private fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(MaterialHeader(this@BatchModifyMainActivity))
        // finishRefresh is called right after the request is started, so the header closes before
        // the response arrives.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getList()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getListMore()
        }

        // Triggers the first load through the refresh listener.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    fun getList() {
        pageNum = 2
        // Re-enables load-more after an earlier page set it to "no more data".
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
        val wellHelper = XUtilsHelper<OrderBatchModifyBean>(this@BatchModifyMainActivity, SystemState.Root_Url_new + SystemState.batchModifyOrderList,
                Handler(Handler.Callback {
                    // Non-success messages are ignored, and the current list stays as it is.
                    if (it.what == XUtilsHelper.TAG_SUCCESS) {
                        try {
                            listBean = it.obj as OrderBatchModifyBean
                            if (listBean != null) {
                                if (listBean.isState) {
                                    if (listBean.data != null && listBean.data.size > 0) {
                                        // With only one page in total there is nothing to load
                                        // more, so load-more is switched off at once.
                                        if (listBean.pageObj.totalPages == 1) {
                                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                                        }
                                        // The old list is emptied and then replaced by the
                                        // response list, which becomes the list the adapter
                                        // displays.
                                        dataList.clear()
                                        dataList = listBean.data as ArrayList<OrderBatchModifyBean.DataBean>
                                        findViewById<RecyclerView>(R.id.dataRc).visibility = View.VISIBLE
                                        findViewById<CustomFontTextView>(R.id.batchModifyEmptyTv).visibility = View.GONE
                                        adapter.setNewData(this.dataList)

                                        // Prices come in a separate request, so rows first appear
                                        // with their unpriced values.
                                        getPriceList(dataList)
                                    } else {
                                        findViewById<RecyclerView>(R.id.dataRc).visibility = View.GONE
                                        findViewById<CustomFontTextView>(R.id.batchModifyEmptyTv).visibility = View.VISIBLE
                                    }
                                } else {
                                    findViewById<RecyclerView>(R.id.dataRc).visibility = View.GONE
                                    findViewById<CustomFontTextView>(R.id.batchModifyEmptyTv).visibility = View.VISIBLE
                                    ToastUtil.showCenter(this, listBean.msg)
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("SupplierListFragment", Log.getStackTraceString(e))
                        }
                    }
                    true
                }))

        // pageNumber is always "1" here; later pages come only from getListMore.
        wellHelper.setRequestParamsRealPost(arrayOf(
                arrayOf("arrDate", startDateStr),
                arrayOf("arrEndDate", endDateStr),
                arrayOf("keyWord", findViewById<ClearEditText>(R.id.et_search).text.toString()),
                arrayOf("pageNumber", "1"),
                arrayOf("pageSize", SystemState.pageSize)
        ))
        wellHelper.sendPostAutoPaserRealNoDia(listBean, OrderBatchModifyBean::class.java)
    }

    private fun getListMore() {
        val wellHelper = XUtilsHelper<OrderBatchModifyBean>(this, SystemState.Root_Url_new + SystemState.batchModifyOrderList,
                Handler(Handler.Callback {
                    // Ends the load-more spinner whatever the outcome.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    if (it.what == XUtilsHelper.TAG_SUCCESS) {
                        // pageNum advances on any success message, before the body is checked.
                        pageNum++
                        try {
                            listBean = it.obj as OrderBatchModifyBean
                            if (listBean != null && listBean.isState && listBean.data != null && listBean.data.size > 0) {
                                // The adapter position is the list size plus the header count. For
                                // example, 20 rows, no header and 10 new rows are reported as
                                // inserted at positions 20 to 29.
                                val start = this.dataList.size
                                this.dataList.addAll(listBean.data)
                                this.adapter.notifyItemRangeInserted(start + this.adapter.headerLayoutCount, listBean.data.size)
                                // Only the new rows' codes are requested, but the response handler
                                // updates matching codes across the whole dataList.
                                getPriceList(listBean.data as ArrayList<OrderBatchModifyBean.DataBean>)
                            } else {
                                // An empty page or a false state ends load-more for this query
                                // until getList resets it.
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, Log.getStackTraceString(e))
                        }
                    }
                    true
                }))

        wellHelper.setRequestParamsRealPost(arrayOf(
                arrayOf("arrDate", startDateStr),
                arrayOf("arrEndDate", endDateStr),
                arrayOf("keyWord", findViewById<ClearEditText>(R.id.et_search).text.toString()),
                arrayOf("pageNumber", "$pageNum"),
                arrayOf("pageSize", SystemState.pageSize)
        ))
        wellHelper.sendPostAutoPaserRealNoDia(listBean, OrderBatchModifyBean::class.java)
    }

    private fun getPriceList(list: ArrayList<OrderBatchModifyBean.DataBean>) {
        // With no rows there are no codes, so no request is sent.
        if (list.isEmpty()) {
            return
        }
        var sb = StringBuffer("")
        for (bean in list) {
            sb.append(bean.saleCode).append(",")
        }
        // Drops the trailing separator: codes A and B build "A,B," and become "A,B".
        saleCodeStr = if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1).toString() else ""

        val wellHelper = XUtilsHelper<OrderBatchModifyPriceBean>(this, SystemState.Root_Url_new + SystemState.batchModifyOrderPriceList,
                Handler(Handler.Callback {
                    if (it.what == XUtilsHelper.TAG_SUCCESS) {
                        try {
                            priceListBean = it.obj as OrderBatchModifyPriceBean
                            if (priceListBean != null && priceListBean.isState) {
                                // Rows whose code is missing from the response keep their current
                                // priceStr; notifyDataSetChanged then redraws every row.
                                for (i in 0 until dataList.size) {
                                    val saleCode = dataList[i].saleCode
                                    if (priceListBean.data.has(saleCode)) {
                                        dataList[i].priceStr = priceListBean.data[saleCode].asString
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, Log.getStackTraceString(e))
                        }
                    }
                    true
                }))

        wellHelper.setRequestParamsRealPost(arrayOf(
                arrayOf("saleCode", saleCodeStr),
                arrayOf("cType", cType)
        ))
        wellHelper.sendPostAutoPaserNoDialogReal(priceListBean, OrderBatchModifyPriceBean::class.java)
    }

    /**
     * The picker offers both a day-range callback and a whole-month callback; each one updates the
     * shared dates and title, scrolls to the top if there are rows, and starts a refresh.
     */
    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        startDate.set(2016, 0, 23)
        val listener = object : CopaTimePickerView.OnTimeSelectListener {
            override fun onDayTimeSelect(startTime: String, endTime: String, v: View?) {
                startDateStr = startTime
                endDateStr = endTime
                findViewById<CustomFontTextView>(R.id.batchModifyTitleTv).text = "$startTime 至 $endTime"
                if (adapter.data.size > 0) {
                    findViewById<RecyclerView>(R.id.dataRc).scrollToPosition(0)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }

            // month is split on "-" into a year and a month number, then expanded to the first and
            // last day of that month, formatted as yyyy-MM-dd.
            override fun onMothTimeSelect(month: String, v: View?) {
                val year = month.split("-")[0].toInt()
                val monthOfYear = month.split("-")[1].toInt()
                startDateStr = DateTime.convertDateTime(DateTime.getSupportBeginDayofMonth(year, monthOfYear), "yyyy-MM-dd")
                endDateStr = DateTime.convertDateTime(DateTime.getSupportEndDayofMonth(year, monthOfYear), "yyyy-MM-dd")
                findViewById<CustomFontTextView>(R.id.batchModifyTitleTv).text = "$startDateStr 至 $endDateStr"
                if (adapter.data.size > 0) {
                    findViewById<RecyclerView>(R.id.dataRc).scrollToPosition(0)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }
        // setType enables only the first two columns (year and month); the outside-cancel flag is
        // off, so the picker closes only through its own buttons.
        pvOptionsTime = CopaTimePickerView.Builder(this@BatchModifyMainActivity, true, listener)
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setDividerColor(resources.getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDaysLimitInterval(30)
                .setDate(selectedDate)
                .setSubmitColor(resources.getColor(R.color.black)) //确定按钮颜色
                .setCancelColor(resources.getColor(R.color.text_light_gray)) //取消按钮颜色
                .setTitleBgColor(resources.getColor(R.color.white)) //顶部标题栏背景色
                .setBgColor(resources.getColor(R.color.white)) //主体背景色
                .setBackgroundId(0)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView(findViewById<ConstraintLayout>(R.id.view_body))
                .build()
        // Passes the current range and the current month to the picker for display.
        pvOptionsTime.setOnlyMOde("0", startDateStr, endDateStr, DateTime.getCurrentDate_YYYYMM())
    }

    /**
     * 最近价选择
     */
    private fun initCkTypePick() {
        // nameVList and codeVList are parallel: the name at index i is shown and the code at the
        // same index becomes cType, so both lists must be kept in the same order and length.
        val nameVList = ArrayList<String>()
        val codeVList = ArrayList<String>()
        nameVList.add("最近采购价")
        nameVList.add("最近入库价")
        nameVList.add("最近下单价")
        nameVList.add("最近出库价")
        nameVList.add("最近成交价")
        nameVList.add("当前库存价")

        codeVList.add("lbp")
        codeVList.add("lisp")
        codeVList.add("lop")
        codeVList.add("lsp")
        codeVList.add("lrp")
        codeVList.add("sp")
        // options1 is the chosen index into both lists; the choice updates the button label, cType
        // and cName, then reloads so prices are fetched for the new kind.
        val picker = OptionsPickerView.Builder(this@BatchModifyMainActivity,
                OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
                    findViewById<CustomFontTextView>(R.id.lastPriceTipBtn).text = nameVList[options1]
                    cType = codeVList[options1]
                    cName = nameVList[options1]
                    if (adapter.data.size > 0) {
                        findViewById<RecyclerView>(R.id.dataRc).scrollToPosition(0)
                    }
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubmitColor(resources.getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(resources.getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build<String>()
        // Stored so the lastPriceTipBtn click handler can show it.
        pvOptions = picker

        // Only the names are given to the picker as its single column.
        picker.setPicker(nameVList)

    }

}
