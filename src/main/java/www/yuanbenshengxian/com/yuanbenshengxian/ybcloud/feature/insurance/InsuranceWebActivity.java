/*
 * Shows one insurance H5 page in a WebView, chosen by the clamped "tag" extra, and titles the bar
 * with that limit. initView binds the views. doNetWork picks the limit, configures the WebView,
 * copies the login cookies for the page address and loads it. onBackPressed steps back through web
 * history before closing the activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.insurance;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/**
 * 保险详情：InsuranceActivity 传来 "tag"（0、1、2 对应每人次限额 20、30、50 万），打开该档的 H5 页
 */
public class InsuranceWebActivity extends BaseActivity {

    /**
     * Indexed directly by the tag extra; the values are also the last path segment of the page
     * address.
     */
    private static final int[] LIMITS = {20, 30, 50};

    ImageButton back;
    TextView tvLargeTitle;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_web;
    }

    @Override
    protected void initView() {
        back = (ImageButton) findViewById(R.id.back);
        tvLargeTitle = (TextView) findViewById(R.id.tv_large_title);
        webView = (WebView) findViewById(R.id.web_view);
        // Placeholder title, replaced by the limit text once doNetWork runs.
        tvLargeTitle.setText("保险");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void doNetWork() {
        // Reads views bound in initView, so it relies on initView having run first.
        int tag = getIntent().getIntExtra("tag", 0);
        // An out-of-range tag falls back to index 0: tag 2 gives 50, while tag 5 or -1 gives 20.
        int limit = LIMITS[tag >= 0 && tag < LIMITS.length ? tag : 0];
        tvLargeTitle.setText("每人次限额" + limit + "万");

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);

        // Example: limit 30 gives HOST + "app/openx/html/getInsurance/30".
        String url = ApiServiceManager.HOST + "app/openx/html/getInsurance/" + limit;
        // Cookies are synced before loadUrl, so the first request already carries the login
        // session.
        LoginManager.syncCookie(this, url, LoginManager.getCookies());
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first; only on its first page does it close the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
