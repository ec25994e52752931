/*
 * Shows one sale return: a header of order fields, a list of returned products and a list of
 * operation log entries. initViews reads the return's guid from the launching intent, builds two
 * vertical RecyclerViews whose adapters render from the two mutable lists, then calls getData.
 * getData posts the guid, and its Handler callback fills the header text views and swaps fresh
 * lists into both adapters. The adapters are lateinit and are touched in that callback, so
 * initRecyclerView has to run before getData.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.os.Handler
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_sale_return_detail.*

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnDetailBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class SaleReturnDetailActivity : BaseActivity() {

    /**
     * Rows for the product adapter; on a response this field is pointed at the response's own
     * list, which the adapter then shares.
     */
    var dataList = ArrayList<SaleReturnDetailBean.DataBean.ListBean>()
    var operateList = ArrayList<SaleReturnDetailBean.DataBean.LogListBean>()
    lateinit var adapterInfo: BaseQuickAdapter<SaleReturnDetailBean.DataBean.ListBean, BaseViewHolder>
    lateinit var adapterOperate: BaseQuickAdapter<SaleReturnDetailBean.DataBean.LogListBean, BaseViewHolder>

    /**
     * Set from the intent extra, so it is null when the launcher passed no "guid"; it is the only
     * request parameter.
     */
    var guid: String? = ""
    /**
     * Handed to the request call and replaced by the parsed response object in the callback.
     */
    var detailBean = SaleReturnDetailBean()

    override fun loadLayout() {
        setContentView(R.layout.activity_sale_return_detail)
    }

    override fun setAllClick() {

        head_view.setLeftIvOnClick {
            finish()
        }
    }


    override fun initViews() {

        guid = intent.getStringExtra("guid")
        initRecyclerView()
        getData()
    }

    private fun initRecyclerView() {

        adapterInfo = object : BaseQuickAdapter<SaleReturnDetailBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_sale_return_detail_info, dataList) {
            override fun convert(holder: BaseViewHolder, item: SaleReturnDetailBean.DataBean.ListBean) {

                holder.setText(R.id.nameTv, item.pdtName)
                // Joins the weight and unit strings, e.g. "2.5" and "kg" give "2.5kg".
                holder.setText(R.id.turnNumTv, item.saleWeight + item.saleUnit)
                // For example "12" and "kg" give "12元/kg".
                holder.setText(R.id.turnPriceTv, item.salePrice + "元/" + item.saleUnit)
                holder.setText(R.id.turnAmountTv, item.amount + "元")
                holder.setText(R.id.turnReasonTv, item.reason)
                holder.setText(R.id.turnRemarkTv, item.remark)
            }
        }
        recyclerViewInfo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerViewInfo.adapter = adapterInfo

        adapterOperate = object : BaseQuickAdapter<SaleReturnDetailBean.DataBean.LogListBean, BaseViewHolder>(R.layout.item_sale_return_detail_operate, operateList) {
            override fun convert(holder: BaseViewHolder, item: SaleReturnDetailBean.DataBean.LogListBean) {
                holder.setText(R.id.operateMan_tv, item.optPerson)
                holder.setText(R.id.operateTime_tv, item.optTime)
                holder.setText(R.id.operateKind_tv, item.optTypeName)
            }
        }
        recyclerViewOperate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerViewOperate.adapter = adapterOperate
    }

    fun getData() {

        // The callback runs on the looper of the thread that built this Handler, so view updates
        // happen there.
        val helper = XUtilsHelper<SaleReturnDetailBean>(this, SystemState.Root_Url_new + SystemState.saleReturnDetail,
                Handler(Handler.Callback {
                    // Any non-success message is ignored, and returning true below marks every
                    // message as handled.
                    if (it.what == XUtilsHelper.TAG_SUCCESS) {
                        detailBean = it.obj as SaleReturnDetailBean
                        // When the response state is false, the screen keeps whatever it showed
                        // before.
                        if (detailBean != null && detailBean.isState) {
                            val po = detailBean.data.salePo
                            // A missing salePo skips only the header; both lists are still
                            // refreshed below.
                            if (po != null) {
                                returnOrderNum_tv.text = po.returnCode
                                returnDate_tv.text = detailBean.data.returnTime
                                returnManName_tv.text = po.handlerName
                                returnCustomer_tv.text = po.byName
                                address_tv.text = po.address
                                remark_tv.text = po.remark
                                // Appends the measure word, e.g. "3" becomes "3种".
                                returnNum_tv.text = po.pdtNum.plus("种")
                                returnAmount_tv.text = "￥" + po.amount
                            }
                            if (detailBean.data.list != null && detailBean.data.list.size > 0) {
                                // The cast assumes the parsed list is an ArrayList.
                                dataList = detailBean.data.list as ArrayList<SaleReturnDetailBean.DataBean.ListBean>
                                adapterInfo.setNewData(dataList)
                            }else{
                                // A null or empty list clears the old rows, so stale items from an
                                // earlier load do not stay visible.
                                dataList.clear()
                                adapterInfo.setNewData(dataList)
                            }

                            if (detailBean.data.logList != null && detailBean.data.logList.size > 0) {
                                operateList = detailBean.data.logList as ArrayList<SaleReturnDetailBean.DataBean.LogListBean>
                                adapterOperate.setNewData(operateList)
                            } else {
                                operateList.clear()
                                adapterOperate.setNewData(operateList)
                            }
                        }
                    }
                    true
                }))
        // Sent as one key/value pair, ["guid", guid].
        helper.setRequestParamsRealPost(arrayOf(arrayOf("guid", guid)))
        // The parsed SaleReturnDetailBean comes back as the message's obj, which the cast in the
        // callback relies on.
        helper.sendPostAutoPaserNoDialogReal(detailBean, SaleReturnDetailBean::class.java)
    }

    override fun loadNetData() {

    }

    override fun process() {

    }
}
