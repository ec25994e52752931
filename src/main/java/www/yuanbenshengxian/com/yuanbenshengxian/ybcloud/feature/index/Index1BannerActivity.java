/*
 * Shows an activity page in a WebView, built from ApiServiceManager.HOST plus the guid taken from
 * the intent, with login cookies copied in before the page loads. Page script can call callMobile
 * on the Native bridge with a JSON payment payload; the payload is parsed into WXPrepayBean data
 * and sent to WeChat as a PayReq. When an Integer 0 arrives over EventBus after such a payload,
 * the WebView loads the success page for that payload's activity guid. The share button fetches
 * the activity's details by guid and shares the page url through UMengShareUtils. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.wxapi.WXPrepayBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;

public class Index1BannerActivity extends BaseActivity {

    /**
     * Assigned by Index1BannerActivity$$ViewBinder.bind and cleared by its unbind, which reaches
     * these package-visible fields directly.
     */
    ImageButton back;
    TextView tvLargeTitle;

    ImageButton btnShare;

    WebView webView;
    /**
     * initView overwrites the empty default with the "guid" extra, so this becomes null when the
     * intent lacks that extra; loadShareInfo checks for that case.
     */
    private String guid = "";
    /**
     * Set once in initWebView and reused as the shared link. onPaySuccess builds its success-page
     * address in a local variable, so this field keeps the activity page address.
     */
    private String url;
    /**
     * Payment data from the latest callMobile call. It stays null until the page sends one, and
     * onPaySuccess ignores events while it is null.
     */
    private WXPrepayBean.ParametersEntity.DataEntity data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index1_banner;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registering here lets onPaySuccess receive Integer events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intent=getIntent();
        guid=intent.getStringExtra("guid");
        tvLargeTitle.setText("活动");
        // Must run after guid is read, because the loaded URL ends with it.
        initWebView();
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadShareInfo();
            }
        });
    }


    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Replaces the placeholder "活动" title with the loaded page's own title.
                tvLargeTitle.setText(view.getTitle());

            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        //载入js
        webView.addJavascriptInterface(this, "Native");
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        //将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        //缩放操作
        webSettings.setBuiltInZoomControls(false);
        url=ApiServiceManager.HOST+"app/openx/html/getActivity/" + guid;

        // Copies LoginManager's cookies for this URL before loadUrl, so they are already present
        // when the first page request is made.
        LoginManager.syncCookie(this, url, LoginManager.getCookies());
        webView.loadUrl(url);

    }
    /**
     * Runs on the main thread for any posted Integer. Only a value of 0 acts, and only once
     * callMobile has stored data. It swaps in a client that clears history after the success page
     * finishes, so canGoBack is false there and back closes the activity instead of returning to
     * the payment page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(Integer type) {
        if (data==null){
            return;
        }
        if (type == 0){
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    tvLargeTitle.setText(view.getTitle());
                    if (webView!=null){
                        webView.clearHistory();

                    }
                }
            });
            // The local url shadows the field, which leaves the shared link unchanged.
            String url=ApiServiceManager.HOST+"app/openx/html/success/" + data.getActivityGuid();
            LoginManager.syncCookie(this, url, LoginManager.getCookies());
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked, its history cleared, detached from its parent and destroyed
        // before super.onDestroy. Setting the field to null lets onBackPressed and the
        // success-page client skip it afterward.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();

    }
    @Override
    public void onBackPressed() {
        // Steps back through the page history first; the activity closes only when there is
        // nothing to go back to.
        if (webView !=null && webView.canGoBack())
            webView.goBack();
        else super.onBackPressed();
    }

    //获取H5给的数据
    @JavascriptInterface
    public void callMobile(String json) {
        /**
         * @method JSON转JAVABEAN
         *@params  json WXPrepayBean
         *
         */
        Gson gson=new Gson();
        // The JSON must carry parameters.data. That nested object is kept in the field so a later
        // pay-success event can read its activity guid.
        WXPrepayBean bean = gson.fromJson(json, WXPrepayBean.class);
        data = bean.getParameters().getData();

        // 将该app注册到微信
        String appid = data.getAppid();
        // Creates a WeChat API client for the appid in the payload and registers that appid before
        // any request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appid);
        msgApi.registerApp(appid);
        // Each payment field is copied unchanged from the payload. sendReq hands the request to
        // the WeChat app, and onPaySuccess reacts when an Integer 0 is posted afterward.
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackagevalue();
        req.sign = data.getSign();

        msgApi.sendReq(req);
    }

    /**
     * @method 获取分享详情
     *
     */
    private void loadShareInfo() {
        // With no guid extra there is nothing to look up, so no request is made.
        if (guid == null) {
            return;
        }
        // Fetches share details for the same guid, with the request passed through
        // RxTransformers.transform for this activity.
        ApiServiceManager.getApiService().getActivity(guid)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ShareActivityDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ShareActivityDetailBean> detailResult ) {
                        ShareActivityDetailBean detail = detailResult.getData();

                        // A response without data shares nothing and shows no toast.
                        if (detail==null){
                            return;
                        }
                        String title=detail.getActivityName();
                        String imgUrl=detail.getImgUrl();
                        String des="点击查看";
                        // Shares the activity page url, never the success page, with the activity
                        // name, its image and the fixed text "点击查看". Only the result and error
                        // callbacks show toasts; cancel and start do nothing.
                        UMengShareUtils.share(Index1BannerActivity.this,url,title,imgUrl,des,new UMShareListener() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.getInstance(Index1BannerActivity.this).showToast("分享成功!");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtils.getInstance(Index1BannerActivity.this).showToast("分享失败!");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }
                        });

                    }
                });
    }

}
