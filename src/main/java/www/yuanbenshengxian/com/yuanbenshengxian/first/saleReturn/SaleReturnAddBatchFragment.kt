/*
 * Shows the goods that can be added to a batch sale return for one customer and delivery address,
 * found either by delivery date or by order number. The hosting activity creates two instances,
 * and the isFirstFragment flag given at construction picks the mode. That flag sets typeKind,
 * shows one of the two search layouts, and is sent with every request. Each date pick or each edit
 * of the order text calls getList, which posts the search and replaces the rows when the newest
 * reply succeeds. Tapping a row or the add button opens SaleReturnAddBatchSingleActivity with the
 * same customer, address, type and keyword.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.fragment_sale_return_add_batch.*

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnAddBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

/**
 * Customer and address arrive through the constructor and are kept in the arguments bundle; the lint
 * check on fragment constructors is suppressed.
 */
@SuppressLint("ValidFragment")
class SaleReturnAddBatchFragment : BaseFragment {

    val TAG = "SaleReturnAddBatchFragment"
    /**
     * Rows shown by the adapter. getList may swap this reference for the list inside a reply, and
     * then points the adapter at the new list through setNewData.
     */
    private var dataList = ArrayList<SaleReturnAddBean.DataBean>()
    private lateinit var adapter : BaseQuickAdapter<SaleReturnAddBean.DataBean, BaseViewHolder>
    private var isFirstFragment : Boolean = false
    var pageNum : Int = 2
    /**
     * Sent as the "type" parameter: "boxtime" in date mode and "boxcode" in order mode. It is set
     * in initViews and stays empty before that.
     */
    var typeKind : String = ""
    var customerGuid : String = ""
    var chooseAddressId : String = ""
    /**
     * Last search term, either the chosen date as yyyy-MM-dd or the trimmed order text. It is
     * passed on to the single-item screen.
     */
    var keyword : String = ""
    /**
     * Latest reply accepted by getList. The add button shows its msg when the list is empty, and
     * getList also passes it to the request call.
     */
    var bean = SaleReturnAddBean()
    /**
     * Counts the searches issued. Each reply carries the number captured when its request was
     * made, and getList drops any reply whose number no longer matches.
     */
    private var requestSeq = 0
    private lateinit var pvOptionsReturnTime: TimePickerView//退换货时间选择器

    /**
     * Android uses this constructor when it recreates the fragment. The values then come only from
     * the arguments bundle read in initViews.
     */
    constructor()

    /**
     * Stores the values both in fields and in the arguments bundle, so they survive recreation.
     */
    constructor(isFirstFragment : Boolean, customerGuid : String, chooseAddressId : String){
        this.isFirstFragment = isFirstFragment
        this.customerGuid = customerGuid
        this.chooseAddressId = chooseAddressId
        val args = Bundle()
        args.putBoolean("isFirstFragment", isFirstFragment)
        args.putString("customerGuid", customerGuid)
        args.putString("chooseAddressId", chooseAddressId)
        arguments = args
    }

    override fun process() {
    }

    override fun initViews(view: View) {
        // Values in the bundle override the fields. The field values act only as defaults when a
        // key is missing.
        arguments?.let {
            isFirstFragment = it.getBoolean("isFirstFragment", isFirstFragment)
            customerGuid = it.getString("customerGuid", customerGuid)
            chooseAddressId = it.getString("chooseAddressId", chooseAddressId)
        }
        // The mode decides which search control is visible and which type string goes to the
        // server.
        if (isFirstFragment) {
            //按配送日期
            typeKind = "boxtime"
            searchLayoutDate.visibility = View.VISIBLE
            searchLayoutOrder.visibility = View.GONE
        } else {
            //按订单编号
            typeKind = "boxcode"
            searchLayoutDate.visibility = View.GONE
            searchLayoutOrder.visibility = View.VISIBLE
        }
        initRecyclerView()
        initRefresh()
        initPickReturnTime()
    }

    override fun setAllClick() {
        searchLayoutDate.setOnClickListener {
            // pvOptionsReturnTime is lateinit, so initPickReturnTime must have built it before
            // this click, or an exception is thrown.
            pvOptionsReturnTime.show()
        }

        btn_add.setOnClickListener {
            // Input for the active mode is checked first. For example, in order mode an empty text
            // field shows a toast and stops here, even if rows are listed.
            if (isFirstFragment){
                //按日期
                val dateStr = dateBatchTv.text.toString()
                if (dateStr.isEmpty()){
                    ToastUtil.showCenter(context, "请选择配送日期")
                    return@setOnClickListener
                }
            } else {
                //按订单
                val dateStr = orderBatchEt.text.toString()
                if (dateStr.isEmpty()){
                    ToastUtil.showCenter(context, "请输入订单编号")
                    return@setOnClickListener
                }
            }

            // An empty list means the last accepted search found nothing or reported failure. The
            // toast then shows bean.msg from that reply.
            if (this.dataList.size<=0){
                ToastUtil.showCenter(activity, bean.msg)
                return@setOnClickListener
            }

            // Unlike a row tap, this sends no position or bean, only the search context.
            val intent = Intent(activity, SaleReturnAddBatchSingleActivity::class.java)
            intent.putExtra("customerGuid", customerGuid)
            intent.putExtra("chooseAddressId", chooseAddressId)
            intent.putExtra("typeKind", typeKind)
            intent.putExtra("keyword", keyword)
            startActivity(intent)
        }

        orderBatchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key hides the keyboard. Returning false leaves the rest of the
                // action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm != null && imm.isActive) {
                        imm.hideSoftInputFromWindow(v!!.getWindowToken(), 0)
                    }
                }
                return false
            }

        })

        orderBatchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every edit sends a request, including deleting down to an empty string. The sequence
            // check in getList keeps only the newest reply.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //输入框关键字变换监听
                keyword = orderBatchEt.text.toString().trim()
                getList(keyword)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun loadNetData() {
    }

    override fun loadLayout(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.fragment_sale_return_add_batch, null)
    }

    //初始化列表
    private fun initRecyclerView() {
        // The adapter starts out holding dataList itself. Each row shows the product name and
        // unit.
        adapter = object : BaseQuickAdapter<SaleReturnAddBean.DataBean, BaseViewHolder>(R.layout.item_sale_return_add_list, this.dataList) {
            override fun convert(helper: BaseViewHolder, item: SaleReturnAddBean.DataBean) {
                helper.setText(R.id.pdtNameTv, item.pdtName)
                helper.setText(R.id.unitTv, item.unit)
                // helper.layoutPosition is read when the click happens, so the position sent
                // matches the row's place at that moment.
                helper.getView<LinearLayout>(R.id.root_view).setOnClickListener {
                    val intent = Intent(activity, SaleReturnAddBatchSingleActivity::class.java)
                    intent.putExtra("position", helper.layoutPosition)
                    intent.putExtra("bean", item)
                    intent.putExtra("customerGuid", customerGuid)
                    intent.putExtra("chooseAddressId", chooseAddressId)
                    intent.putExtra("typeKind", typeKind)
                    intent.putExtra("keyword", keyword)
                    startActivity(intent)
                }
            }
        }
        rcAddBatch.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcAddBatch.adapter = adapter
    }

    //初始化刷新
    private fun initRefresh() {
        // Pull-to-refresh and load-more are both off, so the list changes only through getList.
        refresh.setEnableRefresh(false)
        refresh.setEnableLoadMore(false)
    }

    /**
     * 根据状态请求列表
     */
    private fun getList(keyword: String) {
        // Only a successful reply to the latest request changes the list. Other results leave the
        // previous rows and bean in place.
        val seq = ++requestSeq
        // A Handler built without a looper uses the calling thread's looper, so replies arrive
        // there. For example, typing "12" then "123" issues seq 1 and then 2. If reply 1 arrives
        // after reply 2, it is ignored.
        val taskTypeStatusHandle = XUtilsHelper<SaleReturnAddBean>(context, SystemState.Root_Url_new + SystemState.saleReturnAddByOrder, Handler(Handler.Callback { message ->
            if (message.what == XUtilsHelper.TAG_SUCCESS && seq == requestSeq) {
                try {
                    // A failed cast or a null field ends in the catch below. The error is logged
                    // and the adapter is left untouched.
                    bean = message.obj as SaleReturnAddBean
                    // A false state or empty data clears the current rows instead of keeping them.
                    if (bean.state && bean.data.size>0){
                        dataList = bean.data as ArrayList<SaleReturnAddBean.DataBean>
                    } else {
                        dataList.clear()
                    }
                    // Needed because dataList may now be a different list object from the one the
                    // adapter was built with.
                    adapter.setNewData(dataList)
                } catch (e: Exception) {
                    Log.e(TAG, Log.getStackTraceString(e))
                }
            }
            // Returns true for every message, marking it as handled whether or not it was used.
            true
        }))
        // Sends the mode, customer, address and search word as POST parameters.
        taskTypeStatusHandle.setRequestParamsRealPost(arrayOf(arrayOf("type", typeKind), arrayOf("byGuid", customerGuid),
                arrayOf("addrId", chooseAddressId), arrayOf("word", keyword)))
        taskTypeStatusHandle.sendPostAutoPaserRealNoDia(bean, SaleReturnAddBean::class.java)
    }

    private fun initPickReturnTime(){
        // The picker opens on today's date and shows only year, month and day columns. Tapping
        // outside it cancels.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        startDate.set(2016, 0, 23)
        val endDate = Calendar.getInstance()
        //时间选择器
        pvOptionsReturnTime  = TimePickerView.Builder(activity, object : TimePickerView.OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // The chosen date is formatted as yyyy-MM-dd, kept as keyword and sent as the
                // search word, so each pick issues one request.
                dateBatchTv.text = DateTime.convertDateTime(date, "yyyy-MM-dd")
                keyword = dateBatchTv.text.toString()
                getList(dateBatchTv.text.toString())
            }
        })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .setDividerColor(resources.getColor(R.color.text_light_gray))
                .setDate(selectedDate)
                .setTextColorCenter(resources.getColor(R.color.colorPrimary))
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .setCancelColor(resources.getColor(R.color.colorTextGray))
                .setTitleBgColor(resources.getColor(R.color.white))
                .build()
    }
}
