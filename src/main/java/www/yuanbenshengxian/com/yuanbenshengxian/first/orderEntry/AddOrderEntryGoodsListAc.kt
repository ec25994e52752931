/*
 * Lets the user search goods for an order entry, enter weights, watch a running total, and hand
 * the chosen goods back as JSON. loadNetData reads the buyer guid, quoGuid and any earlier picks
 * from the intent, then loads the category tree and runs a search. Each search response gets its
 * orderPrice resolved and is merged with chooseList by saleCode, so weights already entered
 * survive new searches. The drawer adapters set typeCode, which filters the next searchGoods call.
 * Selections leave either through btnFinish as a result, or through the OrderEntryMenuAc round
 * trip (request code 200), whose result onActivityResult forwards.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_add_goods_list_new.*

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.SingleGoodsGiftBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class AddOrderEntryGoodsListAc : BaseActivity() {

    /**
     * Shown list. After each successful search this refers to the list inside searchBean rather
     * than a copy, so clearing one clears the other.
     */
    private var dataList = ArrayList<OrderEntrySearchBean.DataBean>()
    private var searchBean = OrderEntrySearchBean()
    /**
     * Created in initRecyclerView from initViews; every search callback and drawer click calls it,
     * so it must exist before any of them runs.
     */
    private lateinit var adapter: BaseQuickAdapter<OrderEntrySearchBean.DataBean, BaseViewHolder>
    private var byguid = ""//登录客户id
    /**
     * Overwritten from the intent in loadNetData and sent with every search, special-price and
     * gift request.
     */
    private var quoGuid = "NONE"//登录客户quoGuid
    /**
     * These three are lateinit, so they must be assigned before a drawer row is bound or clicked,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var drawerFatherAdapter: PlFatherAdapter
    lateinit var drawerSonAdapter: PlSonAdapter
    /**
     * Holds the check_cb that the son adapter ticks when every child category is chosen.
     */
    lateinit var allView: View
    var stockTypesBean = StockTypesBean()
    var childBeansList = ArrayList<StockTypesBean.DataBean.ChildBean>()
    /**
     * Index into stockTypesBean.getData() of the last tapped first-level category; the son adapter
     * writes the computed choose state back to that entry.
     */
    var nowLeftPos = 0
    /**
     * Sent as parentCode in searchGoods; empty until a drawer row is tapped.
     */
    var typeCode = ""// 实际作为商品搜索的分类标识
    val wareCode = ""
    var isOnlyFukucun =false  //表示该仓库是否仅仅只有福库存商品
    /**
     * Entries are matched by saleCode. Entries whose orderWeight is empty are kept, but they are
     * left out of the totals and out of any JSON returned.
     */
    private var chooseList = ArrayList<OrderEntrySearchBean.DataBean>()//表示已选商品数组[含重量、价格、顺序]

    override fun loadLayout() {
        setContentView(R.layout.activity_add_goods_list_new)
    }

    override fun setAllClick() {
        orderInputAddHeaderBar.setLeftIvOnClick(View.OnClickListener {
            finish()
        }).setRightTvOnClick(View.OnClickListener {
            var intent = Intent(AddOrderEntryGoodsListAc@ this, OrderEntryMenuAc::class.java)
            if (chooseList.isEmpty()) {
                intent.putExtra("chooseJson", Gson().toJson(chooseList))
                intent.putExtra("buyerguid", byguid)
                intent.putExtra("quoGuid", quoGuid)
            } else {
                var needTrueChoose = ArrayList<OrderEntrySearchBean.DataBean>()
                chooseList.forEach {
                    if (it.orderWeight.isNotEmpty()) {
                        needTrueChoose.add(it)
                    }
                }
                intent.putExtra("chooseJson", Gson().toJson(needTrueChoose))
                intent.putExtra("buyerguid", byguid)
                intent.putExtra("quoGuid", quoGuid)
            }
            startActivityForResult(intent, 200)

        })
        // Returning false leaves the default editor-action handling in place after the search
        // starts.
        searchOrderEntry.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                /*判断是否是搜索键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods()
                }
                return false
            }
        })
        searchOrderEntry.addTextChangedListener(object : TextWatcher {


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }

            // When the box is cleared or holds only whitespace, the search re-runs with an empty
            // term without waiting for the search key.
            override fun afterTextChanged(s: Editable) {
                var content = searchOrderEntry.text.toString()
                if (content.trim().isEmpty())
                    searchGoods()

            }
        })

        // 设置右滑出菜单
        btn_choose.setOnClickListener(View.OnClickListener {
            drawer_layout.openDrawer(right_layout) // 打开菜单
        })
        // A non-empty chooseList whose entries all lack a weight still passes this check and
        // returns "[]".
        btnFinish.setOnClickListener(View.OnClickListener {//确认
            if (chooseList.isEmpty()) {
                ToastUtil.showCenter(this@AddOrderEntryGoodsListAc, "请先添加商品！")
            } else {
                var needTrueChoose = ArrayList<OrderEntrySearchBean.DataBean>()
                chooseList.forEach {
                    if (it.orderWeight.isNotEmpty()) {
                        needTrueChoose.add(it)
                    }
                }
                val intent = Intent(AddOrderEntryGoodsListAc@ this, OrderEntryMainAc::class.java)
                intent.putExtra("chooseJson", Gson().toJson(needTrueChoose))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })


    }


    override fun initViews() {
        // Pan rather than resize, so the soft keyboard does not shrink the layout when a weight
        // field takes focus.
        window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initRecyclerView()
    }

    override fun loadNetData() {
        // The caller must supply the buyerguid, quoGuid and json extras.
        byguid = this.intent.getStringExtra("buyerguid")
        quoGuid = this.intent.getStringExtra("quoGuid")
        var json = this.intent.getStringExtra("json")
        // The TypeToken keeps the element type for Gson. This must run before searchGoods, because
        // the search callback copies weights and prices out of chooseList.
        chooseList = Gson().fromJson(json, object : TypeToken<ArrayList<OrderEntrySearchBean.DataBean>>() {
        }.type)

        // Both requests are asynchronous, and nothing orders their responses relative to each
        // other.
        loadTypes()
        searchGoods()
    }

    override fun process() {

    }


    private fun initRecyclerView() {
        //初始化RecyclerView
        rcOrderEntryAdd!!.layoutManager = LinearLayoutManager(this)
        // Binds dataList to item_order_entry_add rows through InitRecyclerView1.
        adapter = InitRecyclerView1(this, R.layout.item_order_entry_add, dataList)
        rcOrderEntryAdd!!.adapter = adapter

    }


    /**
     * 更新已选商品列表并重新计算金额
     */
    fun dealHasChooseList(item: OrderEntrySearchBean.DataBean) {
        // On an empty list the item is inserted here, then the loop below finds it by saleCode and
        // sets isExist, so it is not added twice.
        if (chooseList.isEmpty()) {
            chooseList.add(0, item)
        }
        var isExist = false
        chooseList.forEach {
            // Only the weight is copied onto an existing entry. Example: [A weight 1] plus A
            // weight 3 becomes [A weight 3]; adding B then gives [B, A], because new entries are
            // prepended.
            if (it.saleCode.equals(item.saleCode)) {//存在则更新数量
                it.orderWeight = item.orderWeight
                isExist = true
            }
        }
        if (!isExist) {
            chooseList.add(0, item)
        }
        calculateAmount()
    }

    /**
     * 实时计算总金额
     */
    private fun calculateAmount() {
        // Any exception is logged, and both labels keep their previous text.
        try {
            var allamount = "0"
            var chooseTrueList = ArrayList<OrderEntrySearchBean.DataBean>()
            chooseList.forEach {
                if (it.orderWeight.isNotEmpty()) {
                    chooseTrueList.add(it)
                }
            }
            // With nothing weighed, the labels show ￥0 and 0 and the loop is skipped.
            if (chooseTrueList.isEmpty()) {
                tvInputAmount.text = "￥0"
                tvInputNum.text = "0"
                return
            }

            chooseTrueList.forEach {
                var price = it.orderPrice//原来价格
                var num = it.orderWeight//重量
                // isProcess "-1" marks processed goods. Other goods contribute
                // StringUtils.multiply(weight, price), folded into the string total with
                // StringUtils.add.
                if ("-1" != it.isProcess) {//普通商品累加到总金额
                    allamount = StringUtils.add(StringUtils.multiply(num, price), allamount)
                } else {//加工商品,遍历加工品的子商品累加总金额
                    // A processed item without materials adds nothing to the amount but is still
                    // counted in tvInputNum.
                    if (it.materialPdt == null || it.materialPdt.isEmpty()) {
                        return@forEach
                    }
                    var priceChild = "0"//子商品单价
                    var numChild = "0"//子商品的数量
                    var countPriceChild = "0"//子商品的总金额
                    it.materialPdt.forEach {

                        // Same precedence as the search results: quoted price when isQuoPrice is
                        // TRUE, else the discount price when isSaleDisPrice is TRUE, else the list
                        // price. The chosen value is also stored on the material's
                        // orderPriceChild.
                        priceChild = when {
                            ("TRUE" == it.isQuoPrice) -> it.quoPrice
                        //子商品特价对象
                            ("TRUE" == it.isSaleDisPrice) -> it.saleDisPrice
                            else -> it.price
                        }
                        it.orderPriceChild = priceChild
                        // The material quantity scales with the parent's weight. For example,
                        // materialWeight "0.5" and an order weight of "4" give numChild "2" when
                        // multiply returns the product.
                        numChild = StringUtils.multiply(it.materialWeight, num)
                        countPriceChild = StringUtils.add(StringUtils.multiply(priceChild, numChild), countPriceChild)
                    }
                    allamount = StringUtils.add(countPriceChild, allamount)
                }
            }
            tvInputAmount.text = "￥" + allamount
            // Counts weighed items, not the sum of their weights.
            tvInputNum.text = chooseTrueList.size.toString()
        } catch (e: Exception) {
            Log.e("AddOrderEntryGoodsListAc", Log.getStackTraceString(e))
        }
    }


    /**
     * 获取商品特价
     */
    fun getSalePriceAndSet(goods: OrderEntrySearchBean.DataBean, weight: String) {
        // Posts saleCode, byGuid and weight. On a success message with a true state and non-null
        // data, the returned price becomes the orderPrice of goods and of every chooseList entry
        // with the same saleCode.
        val xUtilsHelper1 = XUtilsHelper<BaseCallBack>(this@AddOrderEntryGoodsListAc,
                SystemState.Root_Url_new + SystemState.getPdtSaleDisPriceNew,
                Handler(Handler.Callback { message ->
                    if (message.what == XUtilsHelper.TAG_SUCCESS) {
                        // Every response is parsed into the shared baseCallBack field and then
                        // read immediately.
                        baseCallBack = message.obj as BaseCallBack
                        if (baseCallBack.isState() && baseCallBack.getData() != null) {//返回特价
                            goods.orderPrice = baseCallBack.data
                            chooseList.forEach {
                                if (it.saleCode.equals(goods.saleCode)) {
                                    it.orderPrice = goods.orderPrice
                                }
                            }
                        }
                        // Runs on any success message, even when no special price came back, so
                        // the list and totals are redrawn either way.
                        adapter.notifyDataSetChanged()
                        calculateAmount()
                        return@Callback false
                    }
                    false
                }))
        xUtilsHelper1.setRequestParamsRealPost(arrayOf(arrayOf("saleCode", goods.saleCode), arrayOf("byGuid", byguid), arrayOf("weight", weight)))
        xUtilsHelper1.sendPostAutoPaserRealNoDia(baseCallBack, BaseCallBack::class.java)
    }

    private var baseCallBack = BaseCallBack()

    /*
赠送规则
 */
    fun getGoodsGift(goods: OrderEntrySearchBean.DataBean, weight: String) {
        // Posts the same saleCode, byGuid and weight as the special-price request. A true state
        // replaces goods.gifts: it is cleared when no gifts come back, or refilled with copies of
        // each gift's num, pdtName and unit.
        val goodsXUtils = XUtilsHelper<SingleGoodsGiftBean>(this, SystemState.Root_Url_new + SystemState.getGoodsGift, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                singleGoodsBean = msg.obj as SingleGoodsGiftBean
                if (singleGoodsBean.isState) {
                    if (singleGoodsBean.data.gifts == null || singleGoodsBean.data.gifts.isEmpty()) {
                        // This callback refreshes neither the adapter nor the totals.
                        goods.gifts.clear()
                    } else {
                        //需要赠送
                        goods.gifts.clear()
                        for (item in singleGoodsBean.data.gifts) {
                            val giftsOne = OrderEntrySearchBean.DataBean.GiftsBean()

                            giftsOne.num = item.num
                            giftsOne.pdtName = item.pdtName
                            giftsOne.unit = item.unit
                            goods.gifts.add(giftsOne)
                        }

                    }
                }
            }
            false
        }))
        goodsXUtils.setRequestParamsRealPost(arrayOf(arrayOf("saleCode", goods.saleCode), arrayOf("byGuid", byguid), arrayOf("weight", weight)))
        goodsXUtils.sendPostAutoPaserRealNoDia(singleGoodsBean, SingleGoodsGiftBean::class.java)

    }


    /**
     * Shared parse target for gift responses, overwritten by each one.
     */
    var singleGoodsBean = SingleGoodsGiftBean()

    /*判断是否含有小数,显示为0.00*/
    fun limitNum(str: CharSequence, et: EditText) {
        var s = str
        if (s.toString().contains(".")) {
            // Digits after the dot equal length - 1 - indexOf("."). For "12.345" that is 6 - 1 - 2
            // = 3, so the text is cut at index 2 + 3.
            if (s.length - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3)
                et.setText(s)
                et.setSelection(s.length)
            }
        }

        // substring(0) is the whole trimmed text, so this fires only when the text is exactly "."
        // and not for ".5".
        if (s.toString().trim().substring(0) == ".") {
            s = "0$s"
            et.setText(s)
            et.setSelection(2)
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length > 1) {
            if (s.toString().substring(1, 2) != ".") {
                et.setText(s.subSequence(0, 1))
                et.setSelection(1)
                return
            }
        }
    }


    /*搜索商品*/
    fun searchGoods() {
        // Posts the trimmed term, byguid, quoGuid, typeCode as parentCode, and fixed TRUE flags.
        // The callback below swaps in the new results.
        var helper = XUtilsHelper<OrderEntrySearchBean>(this@AddOrderEntryGoodsListAc,
                SystemState.Root_Url_new + SystemState.solrSearch, Handler(Handler.Callback { msg ->
            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                val result = msg.obj as OrderEntrySearchBean
                // When the response state is false, searchBean, the list, the adapter and the
                // totals stay as they were.
                if (result.isState()) {
                    searchBean = result
                    dataList.clear()
                    Log.d("hh ", "dataList.clear()")
                    // The list just cleared is dropped in favour of the response's list, which the
                    // adapter only picks up through replaceData below.
                    dataList = searchBean.getData() as ArrayList<OrderEntrySearchBean.DataBean>

                    if (dataList.isNotEmpty()) {
                        dataList.forEach {
                            // Precedence: quoted price when isQuoPrice is TRUE, then the sale
                            // discount price, then the list price.
                            it.orderPrice = when {
                                ("TRUE" == it.isQuoPrice) -> it.quoPrice//报价对象特价
                            //商品特价
                                ("TRUE" == it.isSaleDisPrice) -> it.saleDisPrice
                                else -> it.price
                            }

                        }
                    }


                    //从已选商品中删选出重量价格数据
                    if (!chooseList.isEmpty() && !dataList.isEmpty()) {
                        // For each chosen entry, the first result with the same saleCode takes its
                        // weight and price. This keeps entered weights, and any special price set
                        // by getSalePriceAndSet, across searches.
                        chooseList.forEach {
                            for (dataFilter in dataList) {
                                if (it.saleCode.equals(dataFilter.saleCode)) {//找到了
                                    dataFilter.orderWeight = it.orderWeight
                                    dataFilter.orderPrice = it.orderPrice
                                    break
                                }
                            }
                        }
                    }
                    Log.d("hh ", "adapter.replaceData(dataList)")
                    adapter.replaceData(dataList)
                    // Recalculated from chooseList, so the total does not depend on which goods
                    // the current search shows.
                    calculateAmount()
                }
            }
            false
        }))


        helper.setRequestParamsRealPost(arrayOf(
                arrayOf<String>("term", searchOrderEntry.text.toString().trim()),
                arrayOf<String>("byguid", byguid),
                arrayOf<String>("quoGuid", quoGuid),
                arrayOf<String>("pdtSort", "TRUE"),
                arrayOf<String>("parentCode", typeCode),
                arrayOf<String>("appSearch", "TRUE"),
                arrayOf<String>("needProcess", "TRUE"),
                arrayOf<String>("needGrouped", "TRUE")
        ))
        // Passes searchBean as the parse target along with the response class.
        helper.sendPostAutoPaserReal(searchBean, OrderEntrySearchBean::class.java)
    }


    /**
     * 返回前期数据
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The menu screen's chooseJson is passed straight back to this screen's caller and
        // replaces the selection, then this screen closes.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            var intent = Intent(this, OrderEntryMainAc::class.java)
            intent.putExtra("chooseJson", data?.getStringExtra("chooseJson"))
            Log.e("hh", "jsonaddList=" + data?.getStringExtra(""))
            setResult(Activity.RESULT_OK, intent);
            finish()
        }
    }

    ///////////////////////////////加载筛选列表////////////////////////////////////////////////////

    private fun loadTypes() {
        val helper = XUtilsHelper<StockTypesBean>(this@AddOrderEntryGoodsListAc,
                SystemState.Root_Url_new + SystemState.caimaiTypes, Handler(LoadTypesHelper1(this)))
        // The category response is parsed into stockTypesBean and handled by LoadTypesHelper1.
        helper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean::class.java)

    }


    //左侧一级菜单Adapter
    inner class PlFatherAdapter(context: Context, layoutResId: Int, data: List<StockTypesBean.DataBean>) : QuickAdapter<StockTypesBean.DataBean>(context, layoutResId, data) {
        val activity get() = this@AddOrderEntryGoodsListAc

        override fun convert(helper: BaseAdapterHelper, item: StockTypesBean.DataBean, position: Int) {
            helper.setText(R.id.name, item.getTypeName())//一级菜单名称


            if (item.isChoosed && position == nowLeftPos) {
                helper.getView<View>(R.id.tag).visibility = View.VISIBLE
                helper.getView<View>(R.id.pl_father_ll).setBackgroundColor(resources.getColor(R.color.white))
            } else {
                helper.getView<View>(R.id.tag).visibility = View.INVISIBLE
                helper.getView<View>(R.id.pl_father_ll).setBackgroundColor(resources.getColor(R.color.background))
            }

            if (item.getChooseState() == 0) {
                helper.getImageView(R.id.check_iv).visibility = View.INVISIBLE
            } else if (item.getChooseState() == 1) {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one)
                helper.getImageView(R.id.check_iv).visibility = View.VISIBLE
            } else {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true)
                helper.getImageView(R.id.check_iv).visibility = View.VISIBLE
            }

            helper.convertView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {//需要展示二级菜单
                    nowLeftPos = position
                    // Earlier rows keep isChoosed true; the nowLeftPos test above is what limits
                    // the highlight to this row.
                    item.isChoosed = true
                    typeCode = item.getTypeCode()
                    // If the row is not fully chosen (state not 2), its children are loaded into
                    // the son list. If it is fully chosen, the tap clears it back to state 0.
                    if (item.getChooseState() != 2) {
                        childBeansList.clear()

                        if (item.getChild().size > 0) {
                            //需要展示二级分类
                            childBeansList.addAll(item.getChild())
                        }
                        drawerSonAdapter.notifyDataSetChanged()
                        drawerFatherAdapter.notifyDataSetChanged()

                    } else {//取消选中
                        item.isChoosed = false
                        item.setChooseState(0)
                        // The same reset is applied to the stockTypesBean entry at nowLeftPos,
                        // which was just set to this position.
                        stockTypesBean.getData().get(nowLeftPos).setChoosed(false)
                        stockTypesBean.getData().get(nowLeftPos).setChooseState(0)
                        drawerFatherAdapter.notifyDataSetChanged()
                    }

                    // After a search these refer to the same list, so the old rows vanish while
                    // the new request is pending.
                    searchBean.data.clear()
                    dataList.clear()
                    adapter.notifyDataSetChanged()


                    // Re-searches with the tapped category's typeCode, then closes the drawer.
                    searchGoods()
                    drawer_layout.closeDrawers()

                }
            })


        }
    }

    //右侧二级菜单Adapter
    inner class PlSonAdapter(mContext: Context, mDatas: ArrayList<StockTypesBean.DataBean.ChildBean>, mItemLayoutId: Int) : CommonAdapter<StockTypesBean.DataBean.ChildBean>(mContext, mDatas, mItemLayoutId) {


        override fun convert(holder: ViewHolder, item: StockTypesBean.DataBean.ChildBean, position: Int) {
            holder.setText(R.id.name, item.getTypeName())//二级菜单名称

            (holder.getView(R.id.check_cb) as CheckBox).isChecked = item.isChoosed
            if (isChooseAll()) {//全选
                (allView.findViewById(R.id.check_cb) as CheckBox).isChecked = true//一级菜单选中
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2)
            } else {//未全选
                (allView.findViewById(R.id.check_cb) as CheckBox).isChecked = false//一级菜单
                if (isChooseed()) {//部分选中
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1)
                } else {//完全未选中
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(0)
                }
            }

            // Runs on every bind, so drawing the child list also redraws the parent list.
            drawerFatherAdapter.notifyDataSetChanged()

            holder.convertView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The flag is toggled through childBeansList at this position, and the
                    // checkbox follows the new value.
                    childBeansList.get(position).isChoosed = !childBeansList.get(position).isChoosed
                    (holder.getView(R.id.check_cb) as CheckBox).isChecked = childBeansList.get(position).isChoosed

                    if (isChooseAll()) {//全选
                        (allView.findViewById(R.id.check_cb) as CheckBox).isChecked = true//一级菜单选中
                        stockTypesBean.getData().get(nowLeftPos).setChooseState(2)
                    } else {//未全选
                        (allView.findViewById(R.id.check_cb) as CheckBox).isChecked = false//一级菜单
                        if (isChooseed()) {//部分选中
                            stockTypesBean.getData().get(nowLeftPos).setChooseState(1)
                        } else {//完全未选中
                            stockTypesBean.getData().get(nowLeftPos).setChooseState(0)
                        }

                    }
                    drawerFatherAdapter.notifyDataSetChanged()

                    // Only the last tapped child's code becomes typeCode, whichever other children
                    // are checked.
                    typeCode = item.getTypeCode()


                    searchBean.getData().clear()
                    dataList.clear()
                    adapter.notifyDataSetChanged()

                    searchGoods()
                    drawer_layout.closeDrawers()//关闭抽屉
                }
            })
        }


        /**
         * Rebinding all rows through convert also updates the parent's state and checkbox.
         */
        fun chooseAll() {
            for (i in childBeansList.indices) {
                childBeansList[i].isChoosed = true
            }
            notifyDataSetChanged()
        }

        fun unChooseAll() {
            for (i in childBeansList.indices) {
                childBeansList[i].isChoosed = false
            }
            notifyDataSetChanged()
        }

        /**
         * Returns true for an empty childBeansList.
         */
        fun isChooseAll(): Boolean {
            for (i in childBeansList.indices) {
                if (!childBeansList[i].isChoosed) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns false for an empty childBeansList.
         */
        fun isChooseed(): Boolean {
            for (i in childBeansList.indices) {
                if (childBeansList[i].isChoosed) {
                    return true
                }
            }
            return false
        }

    }
}
