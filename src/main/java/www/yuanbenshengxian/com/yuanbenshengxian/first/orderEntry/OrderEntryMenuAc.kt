/*
 * Shows the buyer's menus as a list and hands the chosen menu on to a detail screen. `initRv`
 * builds the adapter over `dataList`, and `getList` posts `byGuid` and replaces that list when the
 * reply succeeds. A tapped row starts `OrderEntryMenuDetailAc` with request code 200. An OK result
 * there sends `chooseJson` back to this screen's caller, and this screen closes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_order_entry_menu.*

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.MenuListBean
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper

class OrderEntryMenuAc : BaseActivity() {

    private var dataList = ArrayList<MenuListBean.DataBean>()
    private var menuListBean: MenuListBean? = null
    private lateinit var adapter: BaseQuickAdapter<MenuListBean.DataBean,BaseViewHolder>
    /**
     * Filled from the `buyerguid` extra in `initViews`, then sent as `byGuid` by `getList` and
     * forwarded on each row tap.
     */
    private var byguid = ""
    /**
     * Replaced by the `quoGuid` extra in `initViews`, then forwarded unchanged to the detail
     * screen.
     */
    private var quoGuid = "NONE"

    override fun setAllClick() {
        (orderEntryMenuHeader as HeaderBarView).setLeftIvOnClick(object :View.OnClickListener{
            override fun onClick(v: View) {
                finish()

            }
        })
    }

    override fun process() {
    }

    override fun initViews() {
        // Builds the adapter before anything calls `setNewData` on it.
        initRv()
        byguid = intent.getStringExtra("buyerguid")
        quoGuid = intent.getStringExtra("quoGuid")
    }

    override fun loadLayout() {
        setContentView(R.layout.activity_order_entry_menu)
    }

    override fun loadNetData() {
        getList()

    }
    private fun initRv(){
        adapter = object : BaseQuickAdapter<MenuListBean.DataBean,BaseViewHolder>(R.layout
                .item_order_entry_menu,dataList){
            // Each row shows only the menu name.
            override fun convert(helper: BaseViewHolder, item: MenuListBean.DataBean) {
                helper.setText(R.id.tvMenuName,item.menuName)
            }

        }
        adapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent(this@OrderEntryMenuAc,OrderEntryMenuDetailAc::class.java)
                // The incoming `chooseJson` extra is passed through unchanged, so the detail
                // screen works from the same selection this screen received.
                intent.putExtra("chooseJson",this@OrderEntryMenuAc.intent.getStringExtra
                ("chooseJson"))
                intent.putExtra("buyerguid",byguid)
                intent.putExtra("quoGuid",quoGuid)
                // The listener's adapter is wildcard-typed, so each row is cast back to `DataBean`
                // to read its name and `guid`.
                intent.putExtra("menuName",(adapter.data[position]as MenuListBean.DataBean)
                        .menuName)
                intent.putExtra("menuGuid",(adapter.data[position]as MenuListBean.DataBean).guid)
                // Code 200 is the one `onActivityResult` checks to pass the result upward.
                startActivityForResult(intent,200)
            }

        }
        rc_orderEntryMenu.layoutManager = LinearLayoutManager(this,LinearLayoutManager
                .VERTICAL,false)
        rc_orderEntryMenu.adapter = adapter

    }

    private fun getList(){
        val netUtil = XUtilsHelper<MenuListBean>(this, SystemState.Root_Url_new + SystemState.menuList,
                Handler(Handler.Callback {
                    if (it.what== XUtilsHelper.TAG_SUCCESS){
                        menuListBean = it.obj as MenuListBean?
                        if (menuListBean!=null&&menuListBean!!.isState){
                            // This clears the list shown so far, and the next line then points
                            // `dataList` at the reply's own list.
                            dataList.clear()
                            dataList = menuListBean!!.data as ArrayList<MenuListBean.DataBean>
                            // `setNewData` swaps in the reply's list and refreshes the rows.
                            adapter.setNewData(dataList)
                        }else{
                            // Any non-success response, including state false, shows the server's
                            // msg; a reply that could not be read (null bean) shows nothing.
                            menuListBean?.let { bean -> ToastUtil.showCenter(this, bean.msg) }
                        }
                    }
                    // Returning false leaves the message unconsumed by this callback.
                    false
                }))
        // Each inner array is one name/value pair, and here the only pair is `byGuid`.
        val postParams = arrayOf(arrayOf("byGuid",byguid))
        netUtil.setRequestParamsRealPost(postParams)
        // The parsed bean comes back through the Handler above, not through this call.
        netUtil.sendPostAutoPaserReal(menuListBean,MenuListBean::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (200 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                val intent = Intent(this,AddOrderEntryGoodsListAc::class.java)
                // If `data` is null, the extra is set to null.
                intent.putExtra("chooseJson",data?.getStringExtra("chooseJson"))
                Log.e("hh","jsonmenu="+data?.getStringExtra(""))
                // The caller receives OK with `chooseJson`, and this screen closes so control goes
                // back past it.
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }
    }
}
