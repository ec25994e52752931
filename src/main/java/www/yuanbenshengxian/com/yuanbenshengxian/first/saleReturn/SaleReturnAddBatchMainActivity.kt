/*
 * Hosts the two batch-return search pages as tabs in a view pager, one by delivery date and one by
 * order number. Both pages get the customer and address from the launching intent. While alive,
 * the activity listens on the default EventBus and closes itself when an Intent with action
 * "finish" is posted.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn

import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import android.view.WindowManager

import kotlinx.android.synthetic.main.activity_sale_return_add_batch_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter

class SaleReturnAddBatchMainActivity : BaseActivity() {

    //tablayout标题
    val list_Title = listOf("按配送日期", "按订单编号")
    /**
     * The order must match list_Title: the date page first, then the order page.
     */
    var fragmentList = java.util.ArrayList<Fragment>()
    private var customerGuid : String = ""
    private var chooseAddressId : String = ""

    override fun process() {
    }

    override fun setAllClick() {
        head_view.setLeftIvOnClick(View.OnClickListener {
            finish()
        })
    }

    override fun loadNetData() {
    }

    override fun loadLayout() {
        setContentView(R.layout.activity_sale_return_add_batch_main)
    }

    override fun initViews() {
        // Missing extras become empty strings, which the pages then send unchanged in their
        // searches.
        customerGuid = intent.getStringExtra("customerGuid") ?: ""
        chooseAddressId = intent.getStringExtra("chooseAddressId") ?: ""

        initViewPager()
        // Pan mode keeps the pager from being resized when the keyboard opens for the order field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddEvent(intent: Intent?) {
        // A null intent or any other action is ignored.
        var str : String = intent?.action ?: ""
        if ("finish" == str){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    private fun initViewPager(){
        // true selects date mode and false selects order mode for the same customer and address.
        fragmentList.add(SaleReturnAddBatchFragment(true, customerGuid, chooseAddressId))
        fragmentList.add(SaleReturnAddBatchFragment(false, customerGuid, chooseAddressId))

        view_pager.adapter = NormalViewPagerFragmentAdapter(supportFragmentManager, fragmentList, list_Title)
        tab_layout.setViewPager(view_pager)
    }
}
