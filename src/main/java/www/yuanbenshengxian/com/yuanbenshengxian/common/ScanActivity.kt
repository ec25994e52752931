/*
 * Runs a camera QR-code scanner screen and handles each decoded code as the library's delegate.
 * The camera starts in onStart, stops in onStop and is released in onDestroy, so scanning runs
 * only while the screen is visible. On a successful decode the phone vibrates and the code is
 * handled in one of three ways. An empty result shows a toast. With the "isDeliveryOrder" extra, a
 * server lookup chooses which order-detail screen to open. Otherwise the code is returned to the
 * calling activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import www.yuanbenshengxian.com.yuanbenshengxian.R
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView
import www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling.OrderDetailSonAc
import www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling.ScanResultBean
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers

class ScanActivity : BaseActivity(), QRCodeView.Delegate {
    val TAG = "ScanActivity"

    private var operate:Int = 0
    override fun setAllClick() {
        val headView: HeaderBarView = findViewById(R.id.head_view)
        headView.setLeftIvOnClick(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

    }

    override fun initViews() {
        operate = intent.getIntExtra("choice", 0)
        var zxingView : ZXingView = findViewById(R.id.zxingview)
        // Registers this activity for the scan, camera-error and brightness callbacks below;
        // without it, no decoded result reaches onScanQRCodeSuccess.
        zxingView.setDelegate(this)
    }

    override fun loadNetData() {

    }

    override fun loadLayout() {
        setContentView(R.layout.activity_scan)
    }

    override fun process() {

    }

    override fun onScanQRCodeSuccess(result: String?) {
        Log.d(TAG, "扫码结果=$result")
        // 震动提示
        vibrate()
        if (result.isNullOrEmpty()) {
            ToastUtil.showCenter(this, "没有识别到二维码信息")
        } else if (intent.getBooleanExtra("isDeliveryOrder", false)) {
            // 配送单回收：扫到的配送单号先查是父单还是子单，再打开对应的明细
            checkDeliveryOrder(result)
        } else {
            // The caller gets the raw code under the "result" key with RESULT_OK, and this screen
            // closes.
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("result", result)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun checkDeliveryOrder(orderId: String) {
        ApiServiceManager.getLcbApiService().checkDeliver(orderId)
                .compose(RxTransformers.transform<BaseResult<ScanResultBean>>(this))
                .subscribe(object : DefaultObserver<BaseResult<ScanResultBean>>(this) {
                    override fun onSuccess(res: BaseResult<ScanResultBean>) {
                        // If the response has no data, nothing is opened and the scanner stays on
                        // screen.
                        val bean = res.data ?: return
                        // The comparison is exact and case-sensitive, so any value other than
                        // "TRUE", including null, counts as not recycled.
                        val isDone = "TRUE" == bean.isRecycle
                        // a parent note with children opens its child list, as a row of the list does
                        val next = if ("TRUE" == bean.isParent && bean.childNum > 0) {
                            Intent(this@ScanActivity, OrderDetailSonAc::class.java)
                                    .putExtra("orderGuid", orderId).putExtra("isDone", isDone)
                        } else {
                            Intent(this@ScanActivity, OrderDetailActivity::class.java)
                                    .putExtra("orderGuid", orderId).putExtra("dlrGuid", bean.dlrGuid)
                                    .putExtra("sonOrFather", if ("TRUE" == bean.isParent) "father" else "son")
                                    .putExtra("isDone", isDone).putExtra("orderState", 10)
                        }
                        startActivity(next)
                        // The scanner closes after starting the detail screen, so going back skips
                        // it.
                        finish()
                    }
                })
    }

    /**
     * 根据摄像头环境亮度改变扫描框提示文字
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // The tip is appended or cut off instead of replaced, so the library's own prompt text is
        // kept.
        var tipText = findViewById<ZXingView>(R.id.zxingview).scanBoxView.tipText
        var ambientBrightnessTip = "环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops repeated dark callbacks from adding the warning more than
            // once.
            if (!tipText.contains(ambientBrightnessTip)) {
                findViewById<ZXingView>(R.id.zxingview).scanBoxView.tipText = tipText + ambientBrightnessTip
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // For example, "扫描二维码环境过暗，请打开闪光灯" is cut at the warning's index, leaving "扫描二维码".
                // Anything after the warning is dropped as well.
                var index = tipText.indexOf(ambientBrightnessTip)
                tipText = tipText.substring(0, index)
                findViewById<ZXingView>(R.id.zxingview).scanBoxView.tipText = tipText
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错")
    }

    override fun onStart() {
        super.onStart()
        // Spotting starts only after the camera is opened, so frames are decoded only while the
        // activity is visible.
        findViewById<ZXingView>(R.id.zxingview).startCamera()
        findViewById<ZXingView>(R.id.zxingview).startSpotAndShowRect()
    }

    override fun onStop() {
        // The camera is stopped before super.onStop(), so it is released whenever the screen
        // leaves view.
        findViewById<ZXingView>(R.id.zxingview).stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the scanner view's resources before the activity itself is torn down.
        findViewById<ZXingView>(R.id.zxingview).onDestroy()
        super.onDestroy()
    }

    /**
     * 震动
     */
    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates once for 200 milliseconds as feedback for each decode, including empty results.
        vibrator.vibrate(200)
    }
}
