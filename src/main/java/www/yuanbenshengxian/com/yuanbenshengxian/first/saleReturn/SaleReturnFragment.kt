/*
 * Shows a paged list of sale-return orders filtered by audit status, dates, return code, handler
 * and customer, and lets the user remove, approve or reverse an order. Pull-to-refresh and
 * changeAndRefresh both go through getList, which asks for page 1 and replaces the rows. Load-more
 * goes through getListMore, which appends the page held in pageNum. Both list requests read the
 * same filter fields, so filters must be set before a request is sent. A removal reloads this list
 * directly, while an approval or a reversal only sends message 1 to the handler passed in by the
 * owner.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.header.MaterialHeader

import kotlinx.android.synthetic.main.fragment_sale_return.*

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnMainListBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

/**
 * The handler receives what=1 after a successful approval or reversal, and the fragment never
 * reloads itself in those cases. The date strings are the initial filter until changeAndRefresh
 * replaces them.
 */
class SaleReturnFragment(var handler: Handler,var auditStatus:String, var startDateStr:String, var endDateStr:String) : BaseFragment() {
    // The fragment manager re-creates a tab with the empty constructor (after a rotation or a
    // process restore): the audit status comes back from the arguments, the activity hands the
    // handler and dates again.
    constructor() : this(Handler(), "", "", "")

    init {
        // On re-creation the fragment manager sets the saved arguments after construction, so this
        // bundle, which holds an empty status, is replaced by the one saved for the tab.
        arguments = Bundle().apply { putString("auditStatus", auditStatus) }
    }

    val TAG = "SaleReturnFragment"
    lateinit var adapter: BaseQuickAdapter<SaleReturnMainListBean.DataBean, BaseViewHolder>
    var dataList:ArrayList<SaleReturnMainListBean.DataBean> = ArrayList()
    /**
     * Holds the next page for load-more. It starts at 2 because getList always fetches page 1
     * itself.
     */
    var pageNum = 2
    /**
     * Shared by the replies of getList and getListMore; each reply overwrites it.
     */
    private var listBean = SaleReturnMainListBean()
    var returnCode = ""
    var handlerId = ""
    var byGuidCustomer = ""
    /**
     * Shared by the remove, check and fanShen replies; each reply overwrites it.
     */
    var baseBean = BaseBean()

    /**
     * Every filter field is assigned before getList runs, because getList reads them when it
     * builds its parameters. The list then restarts at page 1.
     */
    fun changeAndRefresh( startDateStr:String, endDateStr:String,returnCode:String,handlerId:String,byGuidCustomer:String){
        this.returnCode=returnCode
        this.startDateStr=startDateStr
        this.endDateStr=endDateStr
        this.handlerId=handlerId
        this.byGuidCustomer=byGuidCustomer
        getList()
    }

    override fun setAllClick() {
    }

    override fun loadLayout(inflater: LayoutInflater): View {
        // Inflated with no parent, so layout params from the root of the XML are not applied
        // against a container.
        return LayoutInflater.from(context).inflate(www.yuanbenshengxian.com.yuanbenshengxian.R.layout.fragment_sale_return, null)
    }

    override fun initViews(view: View?) {
        // Keeps the value already held in the field when there are no arguments or the key is
        // absent.
        auditStatus = arguments?.getString("auditStatus") ?: auditStatus
        initRecyclerView()
        initRefresh()
    }

    override fun process() {
    }

    private fun initRefresh() {
        refresh.setRefreshHeader(MaterialHeader(context))
        //刷新
        refresh.setOnRefreshListener {
            getList()
            // The header is closed as soon as the request is sent, not when the reply arrives.
            refresh.finishRefresh()
        }
        //加载
        refresh.setOnLoadMoreListener {
            // The spinner stops when the reply arrives, so no second pull asks for the same page.
            getListMore()
        }
        // Triggers the refresh listener registered above, so the first load runs through getList.
        // That listener must exist before this call.
        refresh.autoRefresh()
    }

    private fun initRecyclerView() {
        // The adapter starts on dataList, but getList later swaps in the list from the reply
        // through setNewData.
        adapter = object : BaseQuickAdapter<SaleReturnMainListBean.DataBean, BaseViewHolder>(R.layout.item_sale_return_fragment, dataList) {
            override fun convert(helper: BaseViewHolder, item: SaleReturnMainListBean.DataBean) {
                helper.setText(R.id.ReturnOrderNum_tv, item.returnCode)
                helper.setText(R.id.returnDateTv,item.returnTime)
                helper.setText(R.id.returnManNameTv,item.handlerName)
                helper.setText(R.id.customer_tv,item.byName)
                helper.setText(R.id.contact_tv,item.address)
                helper.setText(R.id.returnNumTv,item.pdtNum.toString()+"种")
                helper.setText(R.id.returnAmountTv,"￥"+item.amount)

                // Only "WAIT" counts as unaudited. Any other status, including an empty one, shows
                // only the reverse button.
                val isWait = "WAIT"==auditStatus
                // setGone shows the view when the flag is true and sets it to GONE otherwise.
                // Remove and approve therefore appear only for WAIT rows.
                helper.setGone(R.id.btn_remove, isWait)
                helper.setGone(R.id.btn_sure, isWait)
                helper.setGone(R.id.btn_fanShen, !isWait)

                // Listeners are set again on every bind, so a recycled row always acts on the guid
                // of the item it currently shows.
                helper.getView<CustomFontTextView>(R.id.btn_fanShen).setOnClickListener {
                    DialogUtils.showAlertDialog2(context,"反审后会回到未审核状态\n确定反审?",object : DialogUtils.OnCommitListener{
                        override fun onCommit() {
                            fanShen(item.guid)
                        }
                    })
                }
                helper.getView<CustomFontTextView>(R.id.btn_sure).setOnClickListener {
                    DialogUtils.showAlertDialog2(context,"审核通过后，该销售退货单无法修改\n确定审核?",object : DialogUtils.OnCommitListener{
                        override fun onCommit() {
                          check(item.guid)
                        }
                    })
                }
                helper.getView<CustomFontTextView>(R.id.btn_remove).setOnClickListener {
                    DialogUtils.showAlertDialog2(context,"删除后无法恢复，确定删除?",object : DialogUtils.OnCommitListener{
                        override fun onCommit() {
                            remove(item.guid)
                        }
                    })
                }
                helper.getView<LinearLayout>(R.id.root_view).setOnClickListener {
                    // Unaudited orders open the edit screen and all others open the read-only
                    // detail screen. Both receive the order's guid.
                    if (auditStatus=="WAIT"){
                        val intent = Intent(activity,SaleReturnAddMainActivity::class.java)
                        intent.putExtra("guid",item.guid)
                        startActivity(intent)
                    }else{
                        val intent = Intent(activity,SaleReturnDetailActivity::class.java)
                        intent.putExtra("guid",item.guid)
                        startActivity(intent)
                    }
                }
            }
        }
        rcFragmentSaleReturn.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rcFragmentSaleReturn.adapter = adapter

    }

    override fun loadNetData() {

    }
    fun getList() {
        // Resetting to 2 here means a load-more after a refresh asks for page 2 and not a page
        // after the old position.
        pageNum = 2
        // Re-enables load-more in case an earlier reply marked the list as having no more data.
        refresh.resetNoMoreData()//恢复上拉状态
        val helper = XUtilsHelper<SaleReturnMainListBean>(context, SystemState.Root_Url_new + SystemState.saleReturnMainList,
                Handler(object : Handler.Callback {
                    override fun handleMessage(msg: Message): Boolean {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            try {
                                listBean = msg.obj as SaleReturnMainListBean
                                // A failed state or an empty page falls to the else branch and
                                // shows the empty text. Rows already in the adapter are left as
                                // they are.
                                if (listBean != null && listBean.isState && listBean.data.size > 0) {
                                    // Only a single-page result turns load-more off here. With
                                    // more pages, getListMore finds the end when a page comes back
                                    // empty.
                                    if (listBean.pageObj.totalPages == 1) {
                                        refresh.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                                    }
                                    // The cast reuses the list object from the reply, so later
                                    // addData calls extend that same list.
                                    dataList = listBean.data as ArrayList<SaleReturnMainListBean.DataBean>
                                    rcFragmentSaleReturn.visibility = View.VISIBLE
                                    empty_tv.visibility = View.GONE
                                    adapter.setNewData(dataList)
                                } else {
                                    rcFragmentSaleReturn.visibility = View.GONE
                                    empty_tv.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                // Any failure in the cast or in reading the reply is logged and
                                // swallowed, and the list keeps its previous state.
                                Log.e("SupplierListFragment", Log.getStackTraceString(e))
                            }
                        }
                        return true
                    }
                }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("startTime", startDateStr),
                arrayOf("endTime",endDateStr),
                arrayOf("returnCode", returnCode),
                arrayOf("handlerId", handlerId),
                arrayOf("byGuid", byGuidCustomer),
                arrayOf("auditStatus", auditStatus),
                arrayOf("pageNumber", "1"),
                arrayOf("pageSize", SystemState.pageSize)))
        helper.sendPostAutoPaserNoDialogReal(listBean, SaleReturnMainListBean::class.java)
    }

    private fun getListMore() {
        val helper = XUtilsHelper<SaleReturnMainListBean>(context, SystemState.Root_Url_new + SystemState.saleReturnMainList, Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                // Runs for every reply, success or not, so the spinner never stays open after an
                // answer.
                refresh.finishLoadMore()
                // A failed request leaves pageNum unchanged, so the next pull asks for the same
                // page again.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // pageNum advances only when a reply arrives, which is also when the spinner
                    // stops, so no second load-more is sent before then.
                    pageNum++
                    try {
                        listBean = msg.obj as SaleReturnMainListBean
                        // For example, with pageNum 2 the request asks for page 2. The reply moves
                        // pageNum to 3, its rows are appended, and an empty page 3 later would end
                        // load-more.
                        if (listBean != null && listBean.isState && listBean.data.size > 0) {
                            adapter.addData(listBean.data)
                        } else {
                            refresh.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, Log.getStackTraceString(e))
                    }
                }
                return true
            }
        }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("startTime", startDateStr),
                arrayOf("endTime",endDateStr),
                arrayOf("returnCode", returnCode),
                arrayOf("handlerId", handlerId),
                arrayOf("byGuid", byGuidCustomer),
                arrayOf("auditStatus", auditStatus),
                arrayOf("pageNumber", pageNum.toString()),
                arrayOf("pageSize", SystemState.pageSize)))
        helper.sendPostAutoPaserNoDialogReal(listBean, SaleReturnMainListBean::class.java)
    }
    /**
     * Sends only the order's guid. A successful state shows a toast and reloads from page 1, so
     * the removed row disappears.
     */
    fun remove(guid:String){
        val helper = XUtilsHelper<BaseBean>(context, SystemState.Root_Url_new + SystemState.saleReturnRemove,
                Handler(object : Handler.Callback {
                    override fun handleMessage(msg: Message): Boolean {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            baseBean = msg.obj as BaseBean
                            if (baseBean != null && baseBean.isState) {
                                ToastUtil.showCenter(context,"删除成功")
                                // A refused removal shows nothing and leaves the list untouched.
                                getList()
                            }
                        }
                        return true
                    }
                }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("guid",guid)))
        helper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean::class.java)
    }

    /**
     * The single guid goes under the key "guids". On success the owner's handler gets what=1, and
     * this tab's list is not reloaded here.
     */
    fun check(guid:String){
        val helper = XUtilsHelper<BaseBean>(context, SystemState.Root_Url_new + SystemState.saleReturnCheck,
                Handler(object : Handler.Callback {
                    override fun handleMessage(msg: Message): Boolean {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            baseBean = msg.obj as BaseBean
                            if (baseBean.isState) {
                               ToastUtil.showCenter(context,"审核成功")
                                handler.sendEmptyMessage(1)
                            }
                        }
                        return true
                    }
                }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("guids",guid)))
        helper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean::class.java)
    }

    /**
     * Reverses an approval for one guid. On a successful state it shows a toast and sends what=1
     * to the owner's handler, like check.
     */
    fun fanShen(guid:String){
        val helper = XUtilsHelper<BaseBean>(context, SystemState.Root_Url_new + SystemState.saleReturnFanShen,
                Handler(object : Handler.Callback {
                    override fun handleMessage(msg: Message): Boolean {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            try {
                                baseBean = msg.obj as BaseBean
                                // The success check reads the state from baseBean, which was just
                                // assigned from the reply.
                                if (listBean != null && baseBean.isState) {
                                    ToastUtil.showCenter(context,"反审成功")
                                    handler.sendEmptyMessage(1)
                                }
                            } catch (e: Exception) {
                                Log.e("SupplierListFragment", Log.getStackTraceString(e))
                            }
                        }
                        return true
                    }
                }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("guid",guid)))
        helper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean::class.java)
    }
}
