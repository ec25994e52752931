/*
 * Shows a finance page in a WebView under a header bar whose left icon closes the screen. When the
 * launching intent carries a non-empty "linkUrl" extra, that address is loaded directly, and the
 * header takes the page's title once loading finishes. Otherwise a fixed title is set and a POST
 * request fetches the address to show, which is loaded only when the response succeeds with a true
 * state and non-null data. The WebView is configured before either load, and followed links stay
 * inside it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

public class FinanceActivity extends BaseActivity {
    HeaderBarView headView;
    WebView webView;
    /**
     * Null or empty selects the fixed-title branch; onPageFinished reads it again to decide
     * whether to copy the page title into the header.
     */
    private String linkUrl;
    /**
     * Filled only by the request callback, so it is still null when requestData passes it to the
     * send call.
     */
    private FinanceBean financeBean;

    @Override
    protected void setEvent() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Runs first so that both branches below load with these settings and this client in
        // place.
        initWeb();
        linkUrl = getIntent().getStringExtra("linkUrl");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both fall
        // to the request branch.
        if (!TextUtils.isEmpty(linkUrl)){
            webView.loadUrl(linkUrl);
        }else {
            headView.setTitleText("青禾信用贷");
            requestData();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    private void initWeb() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /** 设置缓存模式 */
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /** 设置支持DOM Storage API */
        webSettings.setDomStorageEnabled(true);
        /** 设置支持数据库 */
        webSettings.setDatabaseEnabled(true);
        /** 设置支持APPCache */
        webSettings.setAppCacheEnabled(true);
        /** 设置不允许File Access */
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        /** 设支持密码 */
        webSettings.setSavePassword(true);
        /** 设置支持缩放 */
        webSettings.setSupportZoom(true);
        /** 设置使用内置缩放控件 */
        webSettings.setBuiltInZoomControls(true);
        /** 设置使用宽视口 */
        webSettings.setUseWideViewPort(true);
        /** 设置使用窄列布局算法 */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        // Loading the URL into the same view and returning true keeps every followed link inside
        // this WebView rather than handing it to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            //	WebViewClient帮助WebView去处理一些页面控制和请求通知
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the linkUrl branch copies the page title; the fetched-URL branch keeps the
                // fixed title set in initView.
                if (!TextUtils.isEmpty(linkUrl)){
                    headView.setTitleText(view.getTitle());
                }
            }
        });
    }

    private void requestData() {
        // Handler(Callback) attaches to the Looper of the thread calling requestData, so results
        // are handled on the thread that runs initView.
        XUtilsHelper<FinanceBean> xUtilsHelper = new XUtilsHelper<FinanceBean>(this, ApiServiceManager.HOST + SystemState.finance, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Any other message code is ignored and nothing is loaded; returning true marks
                // the message as handled.
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    financeBean = (FinanceBean) message.obj;
                    // A null body, a false state or null data each skip the load.
                    if (financeBean != null && financeBean.isState() && financeBean.getData() != null) {
                        webView.loadUrl(financeBean.getData().getFinanceUrl());
                    }
                }
                return true;
            }
        }));
        // Passes zero parameter pairs.
        xUtilsHelper.setRequestParamsRealPost(new String[0][]);
        xUtilsHelper.sendPostAutoPaserNoDialogReal(financeBean, FinanceBean.class);
    }
}
