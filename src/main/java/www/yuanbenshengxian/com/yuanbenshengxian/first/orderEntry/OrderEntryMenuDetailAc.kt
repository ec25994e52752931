/*
 * Lists the goods of one menu for a buyer, lets the user enter order weights, and returns the
 * goods that have a weight to the calling screen. The starting selection arrives as JSON in the
 * "chooseJson" extra and is parsed into chooseList, the list of chosen goods. Each search posts
 * the search text and filter codes, replaces dataList, and copies weights and prices from
 * chooseList into matching rows by saleCode. dealHasChooseList, getSalePriceAndSet and
 * getGoodsGift write a row's weight, price or gifts back into chooseList, and calculateAmount then
 * refreshes the total and count. A right-side drawer with a parent and a child category adapter
 * shares nowLeftPos, stockTypesBean and childBeansList.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.SingleGoodsGiftBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

/**
 * 菜单明细
 */
class OrderEntryMenuDetailAc : BaseActivity() {
    var isOnlyFukucun = false
    /**
     * Index into stockTypesBean.data of the parent category being shown; PlFatherAdapter
     * highlights only this row, and PlSonAdapter writes the chooseState of this entry.
     */
    var nowLeftPos = 0  //当前选中的左侧位置

    override fun loadLayout() {
        setContentView(R.layout.activity_add_goods_list_new)
    }

    /**
     * Reads the intent extras and fills the list before any network call. initRecyclerView must
     * run before adapter.setNewData, because adapter is lateinit. The search callback also uses
     * adapter, so this method must run before searchGoods returns.
     */
    override fun initViews() {
        val headerBarView = findViewById<View>(R.id.orderInputAddHeaderBar) as HeaderBarView
        headerBarView.setRightText("")
        headerBarView.setTitleText(intent.getStringExtra("menuName"))

        // These fields are non-null Strings, so these extras must be present when the screen is
        // opened.
        byguid = intent.getStringExtra("buyerguid")
        quoGuid = intent.getStringExtra("quoGuid")
        menuGuid = intent.getStringExtra("menuGuid")
        // chooseList is the list of chosen goods that is later merged and returned. It is parsed
        // on its own here.
        chooseList = Gson().fromJson(intent.getStringExtra("chooseJson"), object : TypeToken<ArrayList<OrderEntrySearchBean.DataBean>>() {

        }.type)
        initRecyclerView()
        // The same JSON is parsed a second time, so the rows shown first are separate objects from
        // the entries in chooseList. Edits to a row reach chooseList only through the saleCode
        // matching in dealHasChooseList and getSalePriceAndSet.
        val list = Gson().fromJson<ArrayList<OrderEntrySearchBean.DataBean>>(intent.getStringExtra("chooseJson"), object : TypeToken<ArrayList<OrderEntrySearchBean.DataBean>>() {

        }.type)
        adapter.setNewData(list)
    }

    override fun setAllClick() {
        findViewById<HeaderBarView>(R.id.orderInputAddHeaderBar).setLeftIvOnClick { finish() }
        val editText = findViewById<ClearEditText>(R.id.searchOrderEntry)
        // Searching from the keyboard reruns the request with the current text. Returning false
        // leaves the action unconsumed, so the default editor handling still runs.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchGoods()
            }
            false
        }
        findViewById<TextView>(R.id.btn_choose).setOnClickListener {
            val mDrawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            mDrawerLayout.openDrawer(findViewById<RelativeLayout>(R.id.right_layout))//开启
        }
        findViewById<TextView>(R.id.btnFinish).setOnClickListener {
            // The check only looks at whether the list is empty. An entry with an empty weight
            // still passes this check, but the loop below drops it, so the result can be an empty
            // JSON array.
            if (chooseList.isEmpty()) {
                ToastUtil.showCenter(this@OrderEntryMenuDetailAc, "请先添加商品！")
                return@setOnClickListener
            }
            // Only entries with a non-empty orderWeight are returned, the same filter
            // calculateAmount uses for the total. For example, three chosen entries of which one
            // has weight "" return two.
            val passList = ArrayList<OrderEntrySearchBean.DataBean>()
            for (bean in chooseList) {
                if (bean.orderWeight.isNotEmpty()) {
                    passList.add(bean)
                }
            }
            // The goods go back through setResult under the same "chooseJson" key this screen
            // reads on entry, so the caller can pass them back in unchanged.
            val intent = Intent(this@OrderEntryMenuDetailAc, OrderEntryMenuAc::class.java)
            val json = Gson().toJson(passList)
            intent.putExtra("chooseJson", json)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Loads the drawer categories and runs a first search with the empty search text and the
     * current typeCode.
     */
    override fun loadNetData() {
        loadTypes()
        searchGoods()
    }

    override fun process() {

    }

    //右侧滑动页面
    lateinit var allView: View
    /**
     * Adapters for the drawer's two category columns. They share nowLeftPos, stockTypesBean and
     * childBeansList with the activity.
     */
    lateinit var drawerFatherAdapter: PlFatherAdapter
    lateinit var drawerSonAdapter: PlSonAdapter

    //商品列表部分
    private lateinit var adapter: BaseQuickAdapter<OrderEntrySearchBean.DataBean, BaseViewHolder>
    /**
     * Rows of the latest search. searchGoods replaces the reference with the response list on
     * every success.
     */
    private var dataList = ArrayList<OrderEntrySearchBean.DataBean>()
    var searchBean = OrderEntrySearchBean()
    val wareCode = ""
    private var byguid = ""
    /**
     * Starts as "NONE" and is overwritten from the "quoGuid" extra in initViews before any search
     * is sent.
     */
    private var quoGuid = "NONE"
    private var menuGuid = ""
    private var chooseList = ArrayList<OrderEntrySearchBean.DataBean>()


    /**
     * Response objects are kept in fields and passed to the helper as the object for it to parse
     * into; each callback then swaps in the response object it receives.
     */
    private var singleGoodsBean = SingleGoodsGiftBean()
    private var baseCallBack = BaseCallBack()

    /**
     * The adapter starts on the empty dataList, and initViews replaces its data straight away with
     * the list parsed from the extra.
     */
    private fun initRecyclerView() {
        val recyclerView = findViewById<View>(R.id.rcOrderEntryAdd) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = OrderEntryAdapter(this, R.layout.item_order_entry_menu_detail, dataList)
        val rcOrderAdd = findViewById<View>(R.id.rcOrderEntryAdd) as RecyclerView
        rcOrderAdd.adapter = adapter
    }

    /**
     * Merges one row into chooseList by saleCode. For a match, the weight always overwrites, but
     * the remark is copied only when the stored remark is empty and the new one is not. If the
     * list is empty, the item is added first; the loop then matches that same item and sets
     * isExit, so it is not added twice. Every entry with the same saleCode is updated, not only
     * the first.
     */
    fun dealHasChooseList(item: OrderEntrySearchBean.DataBean) {
        if (chooseList.isEmpty()) {//选过一个后 chooseList就不为空了
            chooseList.add(0, item)
        }
        var isExit = false
        //已选中的商品列表
        for (bean in chooseList) {
            if (bean.saleCode == item.saleCode) {
                bean.orderWeight = item.orderWeight
                if (bean.remark.isNullOrEmpty()) {//以前的备注为空，dataList中的备注有效
                    if (!item.remark.isNullOrEmpty())
                        bean.remark = item.remark
                }
                isExit = true
            }
        }
        // New goods go to the front, so the most recently chosen item comes first in the list
        // returned to the caller.
        if (!isExit) {
            //之前未选择 则直接加入
            chooseList.add(0, item)
        }
        calculateAmount()
    }

    /**
     * Sums the order amount of chosen entries that have a weight and shows the total and count.
     * All arithmetic uses StringUtils on strings, so any thrown exception is caught and logged,
     * and the labels keep their earlier values.
     */
    private fun calculateAmount() {
        try {
            val chooseListReal = java.util.ArrayList<OrderEntrySearchBean.DataBean>()
            for (bean in chooseList) {
                if (bean.orderWeight.isNotEmpty()) {
                    chooseListReal.add(bean)
                }
            }
            // With no weighted entries, the labels are reset to zero instead of summing.
            if (chooseListReal.isEmpty()) {
                findViewById<CustomFontTextView>(R.id.tvInputAmount).text = "￥0"
                findViewById<CustomFontTextView>(R.id.tvInputNum).text = "0"
                return
            }
            var totolAmount = "0"

            for (i in chooseListReal.indices) {
                val bean = chooseListReal[i]
                val orderPrice = bean.orderPrice
                val weight = bean.orderWeight
                // Plain goods add weight × orderPrice; for example, weight "2" at price "3.5" adds
                // 7.
                if ("-1" != bean.isProcess) {
                    totolAmount = StringUtils.add(StringUtils.multiply(weight, orderPrice), totolAmount)
                } else {
                    // Goods whose isProcess is "-1" are priced from their materials. Each material
                    // uses its quoted price, else its discount price, else its list price. A
                    // material's weight is materialWeight × order weight. For example, order
                    // weight 2 with a material of weight 0.5 at 10 gives a child weight of 1 and
                    // adds 10. An entry with no materials adds nothing.
                    val materialPdt = bean.materialPdt
                    if (!materialPdt.isNullOrEmpty()) {
                        var amount = "0"
                        for (j in materialPdt.indices) {
                            val bean = materialPdt[j]
                            //根据是否有行市价 如果行市价为true 那么用行市价
                            bean.orderPriceChild = if ("TRUE" == bean.isQuoPrice) bean.quoPrice else if ("TRUE" == bean.isSaleDisPrice) bean.saleDisPrice else bean.price
                            val childWight = StringUtils.multiply(bean.materialWeight, weight)
                            amount = StringUtils.add(
                                    StringUtils.multiply(bean.orderPriceChild, childWight), amount)
                        }
                        totolAmount = StringUtils.add(amount, totolAmount)
                    }
                }
            }

            // The count is the number of weighted entries, not the sum of their weights.
            findViewById<CustomFontTextView>(R.id.tvInputAmount).text = "￥" + totolAmount
            findViewById<CustomFontTextView>(R.id.tvInputNum).text = "" + chooseListReal.size

        } catch (e: Exception) {
            Log.e("OrderEntryMenuDetailAc", Log.getStackTraceString(e))
        }

    }

    /**
     * Posts saleCode, buyer and weight to fetch a weight-dependent sale price. On success, the
     * price is written to the row and to every chooseList entry with that saleCode.
     */
    fun getSalePriceAndSet(bean: OrderEntrySearchBean.DataBean, weight: String) {
        val helper = XUtilsHelper<BaseCallBack>(this@OrderEntryMenuDetailAc, SystemState.Root_Url_new + SystemState.getPdtSaleDisPriceNew,
                Handler(Handler.Callback {
                    if (it.what == XUtilsHelper.TAG_SUCCESS) {
                        baseCallBack = it.obj as BaseCallBack
                        // The row is only changed when the state is true and data is not null. The
                        // refresh below runs on every successful reply, even when nothing was
                        // changed.
                        if (baseCallBack.isState) {
                            if (baseCallBack.data != null) {
                                bean.orderPrice = baseCallBack.data
                                for (entity in chooseList) {
                                    if (entity.saleCode == bean.saleCode) {
                                        entity.orderPrice = bean.orderPrice
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                        calculateAmount()
                    }
                    false
                }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("saleCode", bean.saleCode), arrayOf("byGuid", byguid), arrayOf("weight", weight)))
        helper.sendPostAutoPaserRealNoDia(baseCallBack, BaseCallBack::class.java)
    }

    /**
     * Fetches the gifts for a saleCode and weight, and rebuilds the row's gifts list from the
     * reply, copying only num, pdtName and unit.
     */
    fun getGoodsGift(bean: OrderEntrySearchBean.DataBean, weight: String) {
        val helper = XUtilsHelper<SingleGoodsGiftBean>(this@OrderEntryMenuDetailAc, SystemState.Root_Url_new + SystemState.getGoodsGift,
                Handler(Handler.Callback {
                    if (it.what == XUtilsHelper.TAG_SUCCESS) {
                        singleGoodsBean = it.obj as SingleGoodsGiftBean
                        if (singleGoodsBean.isState) {
                            // When the reply has no gifts, the old gifts are cleared, so an
                            // earlier gift does not stay after the weight changes.
                            if (singleGoodsBean.data.gifts.isNullOrEmpty()) {
                                bean.gifts.clear()
                            } else {
                                bean.gifts.clear()
                                for (giftsBean in singleGoodsBean.data.gifts) {
                                    val entity = OrderEntrySearchBean.DataBean.GiftsBean()
                                    entity.num = giftsBean.num
                                    entity.pdtName = giftsBean.pdtName
                                    entity.unit = giftsBean.unit
                                    bean.gifts.add(entity)
                                }
                            }
                        }
                    }
                    // No adapter refresh or total recalculation happens here; the new gifts show
                    // the next time the row is drawn.
                    false
                }))
        helper.setRequestParamsRealPost(arrayOf(arrayOf("saleCode", bean.saleCode), arrayOf("byGuid", byguid), arrayOf("weight", weight)))
        helper.sendPostAutoPaserRealNoDia(singleGoodsBean, SingleGoodsGiftBean::class.java)
    }


    //编辑框输入数字限制
    fun limitNum(s: CharSequence, et: EditText) {
        // Edits the text in place through setText, so each correction triggers the field's text
        // listener again with the new text.
        var s = s
        // Keeps at most two decimals; for example, "1.234" becomes "1.23" and the cursor moves to
        // the end.
        if (s.toString().contains(".")) {
            if (s.length - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 1 + 2)
                et.setText(s)
                et.setSelection(s.length)
            }
        }
        // A lone "." becomes "0.", with the cursor after the dot.
        if (s.toString().trim { it <= ' ' } == ".") {
            s = "0$s"
            et.setText(s)
            et.setSelection(2)
        }
        // A leading zero may only be followed by a dot. For example, "05" becomes "0", while "0.5"
        // is left as it is.
        if (s.toString().startsWith("0")) {
            if (s.toString().trim { it <= ' ' }.length > 1) {
                if (s.toString().substring(1, 2) != ".") {
                    et.setText(s.subSequence(0, 1))
                    et.setSelection(1)
                    return
                }
            }
        }
    }

    //搜索商品
    fun searchGoods() {
        // Posts the search text, buyer, quote, menu and category codes, then replaces the list on
        // success. The search text is read when the request is built, not when the reply arrives.
        val helper = XUtilsHelper<OrderEntrySearchBean>(this@OrderEntryMenuDetailAc, SystemState.Root_Url_new + SystemState.menuListDetail,
                Handler(Handler.Callback {
                    if (it.what == XUtilsHelper.TAG_SUCCESS) {
                        searchBean = it.obj as OrderEntrySearchBean
                        if (searchBean != null && searchBean.isState) {
                            dataList.clear()
                            // The reference is replaced with the response list, so the earlier
                            // clear only affects the old list object.
                            dataList = searchBean.data as ArrayList<OrderEntrySearchBean.DataBean>
                            if (dataList.isNotEmpty()) {
                                for (bean in dataList) {
                                    // The list price is used as the order price, and priceD is
                                    // used when it is null or empty.
                                    bean.orderPrice = if (bean.price.isNullOrEmpty()) bean.priceD else bean.price
                                }
                                findViewById<RecyclerView>(R.id.rcOrderEntryAdd).visibility = View.VISIBLE
                            }
                            // Weights and prices already entered in chooseList carry over to
                            // matching rows, so a new search or filter does not lose the user's
                            // input. Only the first row with a matching saleCode takes the values.
                            if (chooseList.isNotEmpty() && dataList.isNotEmpty()) {
                                for (bean in chooseList) {
                                    for (dataBean in dataList) {
                                        if (bean.saleCode == dataBean.saleCode) {
                                            dataBean.orderWeight = bean.orderWeight
                                            dataBean.orderPrice = bean.orderPrice
                                            break
                                        }
                                    }
                                }
                            }
                            // Recalculating here refreshes the totals, which are based on
                            // chooseList and not on the rows shown.
                            adapter.replaceData(dataList)
                            //底部金额计算
                            calculateAmount()
                        }
                    }

                    false
                }))
        val code = findViewById<ClearEditText>(R.id.searchOrderEntry).text.toString()

        // typeCode is empty until a category is picked in the drawer, so the first search is not
        // filtered by category.
        val pArr = arrayOf(arrayOf("pdtNameOrCode", code.trim()),
                arrayOf("byGuid", byguid),
                arrayOf("quoGuid", quoGuid),
                arrayOf("menuGuid", menuGuid),
                arrayOf("typeCode", typeCode))
        helper.setRequestParamsRealPost(pArr)
        helper.sendPostAutoPaserReal(searchBean, OrderEntrySearchBean::class.java)
    }

    inner class PlFatherAdapter(context: Context, layoutResId: Int, data: List<StockTypesBean.DataBean>) : QuickAdapter<StockTypesBean.DataBean>(context, layoutResId, data) {
        val activity get() = this@OrderEntryMenuDetailAc

        override fun convert(helper: BaseAdapterHelper, item: StockTypesBean.DataBean, position: Int) {
            helper.setText(R.id.name, item.typeName)
            // A parent row is highlighted only when it is marked chosen and is also the current
            // nowLeftPos, so at most one row is shown as selected.
            if (!item.isChoosed || position != nowLeftPos) {
                helper.getView<View>(R.id.tag).visibility = View.INVISIBLE
                helper.getView<View>(R.id.pl_father_ll).setBackgroundColor(resources.getColor(R.color.background))
            } else {
                helper.getView<View>(R.id.tag).visibility = View.VISIBLE
                helper.getView<View>(R.id.pl_father_ll).setBackgroundColor(resources.getColor(R.color.white))
            }
            // chooseState 0 hides the mark, 1 shows the partial icon, and any other value shows
            // the full tick. PlSonAdapter sets these values.
            if (item.chooseState == 0) {//什么都没选 ，不显示勾
                helper.getImageView(R.id.check_iv).visibility = View.INVISIBLE
            } else if (item.chooseState == 1) {//选了其中几项
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one)
                helper.getImageView(R.id.check_iv).visibility = View.VISIBLE
            } else {//选中全部   显示勾
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true)
                helper.getImageView(R.id.check_iv).visibility = View.VISIBLE
            }

            helper.getConvertView().setOnClickListener(PlFatherItemClick(this, item, position))
        }
    }

    //分类列表适配器
    inner class PlSonAdapter(context: Context, mDatas: ArrayList<StockTypesBean.DataBean.ChildBean>, mItemLayoutId: Int) : CommonAdapter<StockTypesBean.DataBean.ChildBean>(context, mDatas, mItemLayoutId) {

        /**
         * Every time a child row is bound, it recomputes the current parent's chooseState from the
         * activity's childBeansList and sets the drawer's "all" checkbox. allView must be set
         * before the first bind.
         */
        override fun convert(holder: ViewHolder, item: StockTypesBean.DataBean.ChildBean, position: Int) {
            holder.setText(R.id.name, item.typeName)

            (holder.getView<View>(R.id.check_cb) as CheckBox).isChecked = item.isChoosed

            // isChooseAll returns true for an empty childBeansList, so an empty category shows as
            // fully chosen with state 2.
            if (isChooseAll) {
                (allView.findViewById<View>(R.id.check_cb) as CheckBox).isChecked = true
                stockTypesBean.data[nowLeftPos].chooseState = 2
            } else {
                (allView.findViewById<View>(R.id.check_cb) as CheckBox).isChecked = false
                if (isChooseed()) {
                    stockTypesBean.data[nowLeftPos].chooseState = 1
                } else {
                    stockTypesBean.data[nowLeftPos].chooseState = 0
                }
            }
            // Refreshing the parent list shows the new chooseState mark next to the current parent
            // category.
            drawerFatherAdapter.notifyDataSetChanged()

            holder.getConvertView().setOnClickListener(PlSonItemClick(this, holder, item))
        }

        //全选
        fun chooseAll() {
            // chooseAll and unChooseAll change the activity's childBeansList, not this adapter's
            // own data list. The refresh then binds again, which updates the parent state.
            for (i in childBeansList.indices) {
                childBeansList[i].isChoosed = true
            }
            this.notifyDataSetChanged()
        }

        //全不选
        fun unChooseAll() {
            for (i in childBeansList.indices) {
                childBeansList[i].isChoosed = false
            }
            this.notifyDataSetChanged()
        }

        //是否全选了
        val isChooseAll: Boolean
            get() {
                // Returns false at the first unchosen child and true when all are chosen,
                // including when the list is empty.
                for (i in childBeansList.indices) {
                    if (!childBeansList[i].isChoosed) {
                        return false
                    }
                }
                return true
            }

        //是否有选了的
        fun isChooseed(): Boolean {
            // Returns true at the first chosen child and false for an empty list.
            for (i in childBeansList.indices) {
                if (childBeansList[i].isChoosed) {
                    return true
                }
            }
            return false
        }

    }

    //左侧类别
    var stockTypesBean = StockTypesBean()
    //右侧类别的具体条目
    var childBeansList = ArrayList<StockTypesBean.DataBean.ChildBean>()
    /**
     * Category code sent with every search; it starts empty.
     */
    var typeCode = ""

    /**
     * Posts for the category list without a loading dialog. TypesCallback handles the reply on the
     * main thread.
     */
    private fun loadTypes() {
        val helper = XUtilsHelper<StockTypesBean>(this@OrderEntryMenuDetailAc,
                SystemState.Root_Url_new + SystemState.caimaiTypes,
                Handler(TypesCallback(this)))
        helper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean::class.java)
    }
}
