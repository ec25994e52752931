/*
 * Lets the user search products by keyword for a sale return and open a chosen product for
 * single-item entry, with a header button that opens batch entry. The customer and
 * delivery-address GUIDs come in through the launching intent and are passed on to the batch
 * screen. Pressing search on the keyboard calls loadData, which posts the term to the search
 * endpoint and, on success, swaps the result list into the adapter or shows the empty view. An
 * EventBus "finish" Intent closes the screen, and the subscription is removed in onDestroy.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnAddBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class SaleReturnAddListActivity : BaseActivity() {

    val TAG = "SaleReturnAddListActivity"

    /**
     * Row taps index into this list, so it must stay the same list the adapter shows; loadData
     * keeps them in step by replacing it and passing it to setNewData.
     */
    private var dataList = ArrayList<SaleReturnAddBean.DataBean>()
    private lateinit var adapter: BaseQuickAdapter<SaleReturnAddBean.DataBean, BaseViewHolder>
    /**
     * Holds the latest search response; each successful request replaces it.
     */
    private var goodsBean = SaleReturnAddBean()

    /**
     * Stays empty when the launching intent has no extra, and then the batch screen cannot be
     * opened.
     */
    var customerGuid = ""//客户GUID
    var chooseAddressId = ""//客户收货地址GUID


    override fun setAllClick() {
        findViewById<HeaderBarView>(R.id.headView).setLeftIvOnClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        }).setRightTvOnClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Without a customer the batch screen is not started; a centred toast asks the
                // user to pick one.
                if (customerGuid.isEmpty()) {
                    ToastUtil.showCenter(this@SaleReturnAddListActivity, "请选择退货客户")
                    return
                }
                val intent = Intent(this@SaleReturnAddListActivity, SaleReturnAddBatchMainActivity::class.java)
                intent.putExtra("customerGuid", customerGuid)
                intent.putExtra("chooseAddressId", chooseAddressId)
                startActivity(intent)
            }
        })


        findViewById<EditText>(R.id.choose_search_tv).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(s: TextView?, i: Int, event: KeyEvent?): Boolean {

                // Only the keyboard's search action runs a query; returning false leaves the event
                // unconsumed so the IME still does its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {//点击搜索
                    val key = findViewById<EditText>(R.id.choose_search_tv).text.toString()
                    loadData(key.trim())
                }
                return false;
            }
        })

    }

    override fun process() {

    }

    override fun loadLayout() {
        setContentView(R.layout.activity_sale_return_add_list)
    }

    override fun initViews() {
        initRecyclerView()
        // getStringExtra returns null for a missing key, so the elvis operator keeps both fields
        // non-null.
        customerGuid = intent.getStringExtra("customerGuid") ?: ""
        chooseAddressId = intent.getStringExtra("chooseAddressId") ?: ""
        // Registered here and unregistered in onDestroy, so the screen stops getting events once
        // it is destroyed.
        EventBus.getDefault().register(this@SaleReturnAddListActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddEvent(intent: Intent?) {
        // The safe call lets a null Intent fall through; any action other than "finish" is
        // ignored.
        if ("finish" == intent?.action) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@SaleReturnAddListActivity)
    }

    override fun loadNetData() {

    }

    private fun initRecyclerView() {
        adapter = object : BaseQuickAdapter<SaleReturnAddBean.DataBean, BaseViewHolder>(R.layout.item_sale_return_add_list, dataList) {
            override fun convert(holder: BaseViewHolder, item: SaleReturnAddBean.DataBean) {

                holder.setText(R.id.pdtNameTv, item.pdtName)
                holder.setText(R.id.unitTv, item.unit)
                // Registering the row root as a child-click view sends a tap anywhere on the row
                // to onItemChildClickListener with that row's position.
                holder.addOnClickListener(R.id.root_view)
            }
        }

        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val intent = Intent(this@SaleReturnAddListActivity, SaleReturnAddSingleActivity::class.java)
                // The bean is passed as an extra to the single-item screen, so
                // SaleReturnAddBean.DataBean must be serializable or parcelable.
                intent.putExtra("pdtBean", dataList[position])
                startActivity(intent)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }


    fun loadData(keywords: String) {
        // The Handler uses the looper of the thread that calls loadData, which is the UI thread
        // when it is called from the search listener.
        val parser = XUtilsHelper<SaleReturnAddBean>(this, SystemState.Root_Url_new + SystemState.SOLR_SEARCH, Handler(Handler.Callback {
            if (it.what == XUtilsHelper.TAG_SUCCESS) {//请求成功
                goodsBean = it.obj as SaleReturnAddBean
                // When state is false, nothing changes: the old results stay on screen and no
                // message is shown.
                if (goodsBean.state) {//获取成功
                    if (goodsBean.data != null && goodsBean.data.size > 0) {
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                        findViewById<CustomFontTextView>(R.id.empty_tv).visibility = View.GONE
                        dataList.clear()
                        // The response list replaces the field rather than being copied in, so
                        // later row clicks read from it.
                        dataList = goodsBean.data as ArrayList<SaleReturnAddBean.DataBean>

                        if (dataList.size > 0) {
                            adapter.setNewData(dataList)
                        } else {
                            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                            findViewById<CustomFontTextView>(R.id.empty_tv).visibility = View.VISIBLE
                        }
                    } else {
                        // A null or empty result hides the list and shows the empty text, but
                        // dataList keeps its previous entries.
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                        findViewById<CustomFontTextView>(R.id.empty_tv).visibility = View.VISIBLE
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return@Callback false;
        }))
        // The search is sent as a single "term" parameter; an empty keyword is still sent.
        parser.setRequestParamsRealPost(arrayOf(arrayOf("term", keywords)))
        parser.sendPostAutoPaserRealNoDialog(goodsBean, SaleReturnAddBean::class.java)
    }
}
