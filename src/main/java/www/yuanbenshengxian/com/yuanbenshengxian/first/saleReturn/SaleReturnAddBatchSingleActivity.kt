/*
 * Lets the user enter a return quantity, unit price and reason for each product of an order, one
 * product at a time, and hands each filled product on over EventBus. initViews reads the request
 * extras and calls getList, whose response fills dataList (shown in the drawer, narrowed by
 * search) and dataListCopy (the full list). setData loads one product into the form and into
 * dataBean, the shared current item. The finish and continue buttons validate the form, write it
 * into dataBean and post an Intent with action "data". They also post "finish" and close the
 * screen when they end the batch.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import com.bigkoo.pickerview.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_sale_return_add_batch_single.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnAddBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class SaleReturnAddBatchSingleActivity : BaseActivity() {
    val TAG = "SaleReturnAddBatchSingleActivity"
    private lateinit var adapter: BaseQuickAdapter<SaleReturnAddBean.DataBean, BaseViewHolder>
    /**
     * Beans shown in the drawer list. getList and filterItems replace it, and a non-empty search
     * refills it in place. Its size is what allNumTv shows.
     */
    var dataList: ArrayList<SaleReturnAddBean.DataBean> = ArrayList()
    /**
     * Full product list used by search. Only the remove calls in the button handlers shrink it,
     * and a size of 1 means the current product is the last one.
     */
    var dataListCopy: ArrayList<SaleReturnAddBean.DataBean> = ArrayList()
    /**
     * Index of the product loaded first, read from the "position" extra in getList and 0 when the
     * extra is absent.
     */
    var position = 0

    /**
     * Built in initReasonTypePick and shown by the reasonTv click.
     */
    lateinit var reasonTypePick: OptionsPickerView<*>

    /**
     * These four fields keep "" when their extra is absent, and getList sends them as the type,
     * byGuid, addrId and word post parameters.
     */
    private var customerGuid = ""
    private var chooseAddressId = ""
    var typeKind = ""
    var keyword = ""

    /**
     * Last parsed response; it is also the object handed to the request helper in getList.
     */
    var bean: SaleReturnAddBean = SaleReturnAddBean()
    /**
     * Product currently in the form. setData replaces it, and the buttons write the form into it
     * and remove it from both lists.
     */
    var dataBean: SaleReturnAddBean.DataBean = SaleReturnAddBean.DataBean()

    override fun setAllClick() {
        headView.setLeftIvOnClick(View.OnClickListener { finish() })

        // On each price edit, limitNum trims the text first, then the amount is recomputed. For
        // num "2" and price "3.5", amountTv gets StringUtils.multiply("2", "3.5"); if either field
        // is blank it shows "0".
        priceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null) {
                    // limitNum may call setText on this same field, which runs this watcher again
                    // before the outer call recomputes the amount.
                    limitNum(charSequence, priceEt)
                }
                var num = numEt.text.toString().trim()
                var price = priceEt.text.toString().trim()
                if (num.length > 0 && price.length > 0) {
                    amountTv.text = StringUtils.multiply(num, price)
                } else {
                    amountTv.text = "0"
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // Same steps as the price watcher, so editing either field refreshes the amount.
        numEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null) {
                    limitNum(charSequence, numEt)
                }
                var num = numEt.text.toString().trim()
                var price = priceEt.text.toString().trim()

                if (num.length > 0 && price.length > 0) {
                    amountTv.text = StringUtils.multiply(num, price)
                } else {
                    amountTv.text = "0"
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        // Every change to the search text filters the drawer list by its trimmed value; clearing
        // the text restores the full list.
        choose_search_tv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val editTextStr = choose_search_tv.text.toString()
                val thimEditStr = editTextStr.trim()
                filterItems(thimEditStr)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // The keyboard is closed first so the picker opens without it on screen.
        reasonTv.setOnClickListener(View.OnClickListener { v ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
            reasonTypePick.show()
        })

        allTvLayout.setOnClickListener(View.OnClickListener { drawerLayoutSRAddBatch.openDrawer(right_layout) })

        // Checks run in order: quantity non-blank and > 0, price non-blank and > 0, then a chosen
        // reason. The first failing check shows a toast and returns without saving.
        btnFinish.setOnClickListener(View.OnClickListener {
            // 检测数据
            if (numEt.text.toString().trim().length == 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请输入退货量")
                return@OnClickListener
            } else if (numEt.text.toString().trim().toDouble() <= 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请输入退货量 >0")
                return@OnClickListener
            }
            if (priceEt.text.toString().trim().length == 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请输入退货单价")
                return@OnClickListener
            } else if (priceEt.text.toString().trim().toDouble() <= 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请输入退货单价 >0")
                return@OnClickListener
            }
            if (reasonTv.text.toString().trim().length == 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请选择退货原因")
                return@OnClickListener
            }

            // dataBean is the same object held in the lists, so these writes are visible through
            // them.
            dataBean.numStr = numEt.text.toString().trim()
            dataBean.priceStr = priceEt.text.toString().trim()
            dataBean.amountStr = amountTv.text.toString().trim()
            dataBean.reasonStr = reasonTv.text.toString().trim()
            dataBean.remarkStr = remarksEt.text.toString().trim()

            dataBean.sortTime = DateTime.getCurrentDate_YYYYMMDDHHMMSS()

            // 添加item
            var intentSecond = Intent()
            intentSecond.action = "data"
            intentSecond.putExtra("addBean", dataBean)
            EventBus.getDefault().post(intentSecond)
            // 关闭界面
            var intentThir = Intent()
            intentThir.action = "finish"
            EventBus.getDefault().post(intentThir)
            ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "添加成功")
            finish()
        })
        // After confirmation, the last remaining product ends the batch. Otherwise the product is
        // dropped from both lists and the first product is loaded. Example: the full list has 3
        // and a search shows only the current one; removing it leaves dataList empty, so
        // dataListCopy[0] is loaded.
        btnRemove.setOnClickListener(View.OnClickListener {
            DialogUtils.showAlertDialog2(this@SaleReturnAddBatchSingleActivity, "确定不添加该订单商品至销售退货单据", object : DialogUtils.OnCommitListener {
                override fun onCommit() {
                    ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "删除成功")
                    if (dataListCopy.size == 1) {
                        var intentThir = Intent()
                        intentThir.action = "finish"
                        EventBus.getDefault().post(intentThir)
                        finish()
                    } else {
                        dataList.remove(dataBean)
                        dataListCopy.remove(dataBean)
                        setData(if (dataList.isEmpty()) dataListCopy[0] else dataList[0])
                        allNumTv.text = dataList.size.toString()
                    }
                }
            })
        })
        // Saves and posts exactly like btnFinish, but the screen stays open for the next product
        // unless this one was the last.
        btnContinue.setOnClickListener(View.OnClickListener {
            // 检测数据
            if (numEt.text.toString().trim().length == 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请输入退货量")
                return@OnClickListener
            } else if (numEt.text.toString().trim().toDouble() <= 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请输入退货量 >0")
                return@OnClickListener
            }
            if (priceEt.text.toString().trim().length == 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请输入退货单价")
                return@OnClickListener
            } else if (priceEt.text.toString().trim().toDouble() <= 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请输入退货单价 >0")
                return@OnClickListener
            }
            if (reasonTv.text.toString().trim().length == 0) {
                ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "请选择退货原因")
                return@OnClickListener
            }

            dataBean.numStr = numEt.text.toString().trim()
            dataBean.priceStr = priceEt.text.toString().trim()
            dataBean.amountStr = amountTv.text.toString().trim()
            dataBean.reasonStr = reasonTv.text.toString().trim()
            dataBean.remarkStr = remarksEt.text.toString().trim()

            dataBean.sortTime = DateTime.getCurrentDate_YYYYMMDDHHMMSS()

            ToastUtil.showCenter(this@SaleReturnAddBatchSingleActivity, "添加成功")
            // 添加item
            var intentSecond = Intent()
            intentSecond.action = "data"
            intentSecond.putExtra("addBean", dataBean)
            EventBus.getDefault().post(intentSecond)

            // When the current product was the only one left, the batch ends; otherwise it leaves
            // both lists and the next first product is loaded.
            if (dataListCopy.size == 1) {
                var intentThir = Intent()
                intentThir.action = "finish"
                EventBus.getDefault().post(intentThir)
                finish()
            } else {
                dataList.remove(dataBean)
                dataListCopy.remove(dataBean)
                setData(if (dataList.isEmpty()) dataListCopy[0] else dataList[0])
                allNumTv.text = dataList.size.toString()
            }
        })
    }

    override fun loadLayout() {
        setContentView(R.layout.activity_sale_return_add_batch_single)
    }

    /**
     * The list request starts before the picker is built and before EventBus registration.
     */
    override fun initViews() {
        if (intent.getStringExtra("customerGuid") != null) customerGuid = intent.getStringExtra("customerGuid")
        if (intent.getStringExtra("chooseAddressId") != null) chooseAddressId = intent.getStringExtra("chooseAddressId")
        if (intent.getStringExtra("typeKind") != null) typeKind = intent.getStringExtra("typeKind")
        if (intent.getStringExtra("keyword") != null) keyword = intent.getStringExtra("keyword")

        initRecyclerView()
        getList()
        initReasonTypePick()
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)//键盘弹出时平移界面
        // Paired with unregister in onDestroy. EventBus needs at least one @Subscribe method here,
        // which getAddEvent provides.
        EventBus.getDefault().register(this)

    }

    override fun loadNetData() {
    }

    override fun process() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every posted Intent, including this screen's own "data" and "finish" events, and
     * does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddEvent(intent: Intent) {
    }

    private fun initRecyclerView() {
        // The adapter starts on the dataList object present at creation; later lists reach it
        // through setNewData.
        adapter = object : BaseQuickAdapter<SaleReturnAddBean.DataBean, BaseViewHolder>(R.layout.item_sale_return_add_batch_single, dataList) {
            override fun convert(helper: BaseViewHolder, item: SaleReturnAddBean.DataBean) {
                helper.setText(R.id.pdtNameTv, item.pdtName)
                helper.setText(R.id.unitTv, item.unit)
                helper.addOnClickListener(R.id.root_view)
                // The checked product shows the green background and all others the gray outline.
                if (item.isChecked) {
                    (helper.getView(R.id.root_view) as LinearLayout).background = resources.getDrawable(R.drawable.bg_green_add_r4)
                } else {
                    (helper.getView(R.id.root_view) as LinearLayout).background = resources.getDrawable(R.drawable.bg_stroke_gray_r5)
                }
                (helper.getView(R.id.root_view) as LinearLayout).setOnClickListener {
                    // Tapping a row loads that product into the form and closes the drawer.
                    setData(item)
                    drawerLayoutSRAddBatch.closeDrawers()
                }
            }
        }
        rcBatch.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcBatch.adapter = this.adapter

    }

    /**
     * 设置数据
     */
    fun setData(bean: SaleReturnAddBean.DataBean) {
        // clearChecked resets only the beans in the current dataList, and the form is blanked
        // before the new product is filled in.
        clearChecked()
        clearEditData()

        dataBean = bean
        bean.isChecked = true
        pdtName.text = bean.pdtName
        numBatchUnitTv.text = bean.unit//数量单位
        // Setting the price fires its watcher. Quantity was just blanked, so the amount shows "0".
        priceEt.setText(dataBean.reportPrice)
        priceBatchUnitTv.text = "元/" + bean.unit//单价单位

        GlideUtil.setImage(this@SaleReturnAddBatchSingleActivity, bean.smallImg, pdtPicIv)

        // Redraws the list so only the newly checked product is green.
        adapter.setNewData(dataList)

    }

    // 清除选择标记
    fun clearChecked() {
        // With an empty list there is nothing to reset.
        if (dataList.size <= 0) {
            return
        }
        for (bean in dataList) {
            bean.isChecked = false
        }
    }

    /**
     * Blanking numEt and priceEt fires their watchers, which set the amount to "0" before this
     * method sets it to "".
     */
    private fun clearEditData() {
        numEt.setText("")
        priceEt.setText("")
        amountTv.text = ""
        reasonTv.text = ""
        remarksEt.setText("")

        pdtName.text = ""
        numBatchUnitTv.text = ""
        priceBatchUnitTv.text = ""
        pdtPicIv.setImageDrawable(getDrawable(R.drawable.cloud_no_pic))
    }

    private fun getList() {
        // A Handler created without a Looper uses the current thread's. getList runs from
        // initViews, so the callback runs on that thread too.
        val helper1 = XUtilsHelper<SaleReturnAddBean>(this, SystemState.Root_Url_new + SystemState.saleReturnAddByOrder, Handler(Handler.Callback { message ->
            if (message.what == XUtilsHelper.TAG_SUCCESS) {
                try {
                    // A failed cast or any other error below is logged, and the screen stays as it
                    // was.
                    bean = message.obj as SaleReturnAddBean

                    if (bean.state && bean.data.size > 0) {
                        // dataList is the response list itself, while dataListCopy is a separate
                        // list of the same bean objects. Filtering one list leaves the other's
                        // size alone, but bean edits show in both.
                        dataList = bean.data as ArrayList<SaleReturnAddBean.DataBean>
                        // 保留一份完整列表供搜索筛选使用
                        dataListCopy = ArrayList(bean.data as ArrayList<SaleReturnAddBean.DataBean>)
                        allNumTv.text = dataList.size.toString()

                        rcBatch.visibility = View.VISIBLE
                        empty_tv.visibility = View.GONE

                        // The row tapped in the list ("position") is loaded first; the add button sends none, so item 0.
                        position = intent.getIntExtra("position", 0)

                        dataList[0].isChecked = true
                        // If position is outside the list, the index access throws, and the catch
                        // below logs it.
                        setData(dataList[position])
                    } else {
                        // 数据为空
                        rcBatch.visibility = View.GONE
                        empty_tv.visibility = View.VISIBLE
                        allNumTv.text = "0"
                    }
                } catch (e: Exception) {
                    Log.e(TAG, Log.getStackTraceString(e))
                }

            }

            // Returning true tells the Handler the message was handled.
            true
        }))
        helper1.setRequestParamsRealPost(arrayOf(arrayOf("type", typeKind), arrayOf("byGuid", customerGuid), arrayOf("addrId", chooseAddressId), arrayOf("word", keyword)))
        helper1.sendPostAutoPaserNoDialogReal(bean, SaleReturnAddBean::class.java)
    }


    /**
     * 设置退货原因选项
     */
    private fun initReasonTypePick() {
        // Both lists hold the same five reasons; options1 from the picker indexes items, so their
        // order must match.
        val items = listOf("农残偏高", "不新鲜", "品种不符", "损坏过多", "其它原因")
        val options1Items = listOf("农残偏高", "不新鲜", "品种不符", "损坏过多", "其它原因")
        reasonTypePick = OptionsPickerView.Builder(this, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
            if (items.isNotEmpty()) {
                reasonTv.text = items.get(options1)
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("退货原因")//标题
                .setSubmitColor(resources.getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(resources.getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build<String>()
        reasonTypePick.setPicker(options1Items)
    }

    /**
     * 搜索筛选
     */
    fun filterItems(word: String) {
        if (dataListCopy.size == 0) {
            return
        }
        if (word.isEmpty()) {
            dataList = ArrayList(dataListCopy)
            adapter.setNewData(dataList)
            return
        }
        dataList.clear()
        for (bean in dataListCopy) {
            if (bean.pdtName.contains(word) || bean.pdtCode.contains(word)) {
                dataList.add(bean)
            }
        }
        adapter.setNewData(dataList)
    }

    /**
     * 小数点后只能保留2位
     * @param sParam
     */
    private fun limitNum(sParam: CharSequence, et: EditText) {
        // Keeps at most two decimals and normalizes leading "." and "0". Examples: "3.456" becomes
        // "3.45" with the cursor at the end, "." becomes "0.", "05" becomes "0", and "0.5" is
        // kept.
        var s = sParam
        if (s.toString().contains(".")) {
            if (s.length - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                et.setText(s)
                et.setSelection(s.length)
            }
        }
        //判断是不是“.”开头
        val s1 = s.toString().trim({ it <= ' ' }).substring(0)
        if (s1 == ".") {
            s = "0" + s
            et.setText(s)
            et.setSelection(2)
        }

        //如果开头为0，而且不是“0.”开头时，只能输入一个0
        if (s.toString().startsWith("0")) {
            // A lone "0" passes. A longer text is cut back to "0" unless its second character is
            // "."
            if (s.toString().trim({ it <= ' ' }).length > 1) {
                val s2 = s.toString().substring(1, 2)
                if (s2 != ".") {
                    et.setText(s.subSequence(0, 1))
                    et.setSelection(1)
                    return
                }
            }
        }

    }
}
