/*
 * Shows the detail page of a paid activity inside a WebView. doNetWork builds the page address
 * from the "guid" extra, copies the logged-in user's cookies for that address, and then loads it.
 * The title bar starts with a fixed text and switches to the page's own title once a page finishes
 * loading.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.alreadybuy;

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
 * 已购（付费）活动的详情：以当前用户的 cookie 打开 H5 购买详情页，extra "guid" 为活动 guid
 */
public class AlreadyBuyDetailActivity extends BaseActivity {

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
        // This fixed title stays until a loaded page reports a non-empty title.
        tvLargeTitle.setText("活动");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen at once and skips the web history that onBackPressed steps
                // through.
                finish();
            }
        });
    }

    @Override
    protected void doNetWork() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面标题作为标题栏
                if (view.getTitle() != null && view.getTitle().length() > 0) {
                    tvLargeTitle.setText(view.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // The page is fitted to the screen width, and the built-in zoom controls are off.
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);

        String url = ApiServiceManager.HOST + ApiServiceManager.H5_MY_ACTIVITY_DETAIL + getIntent().getStringExtra("guid");
        // Cookies are synced before loadUrl so that the very first request for the page already
        // carries the login session.
        LoginManager.syncCookie(this, url, LoginManager.getCookies());
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages opened inside the web view, and leaves the activity
        // only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
