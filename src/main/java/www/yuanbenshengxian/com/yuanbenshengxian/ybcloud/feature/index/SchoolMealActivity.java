/*
 * Shows one server H5 page in a WebView under a title bar with a back button. initView binds the
 * views and sets the title. setEvent makes the back button finish the activity. doNetWork
 * configures the WebView, writes the stored cookies for the page URL, then loads it. Back presses
 * step through the WebView's own history before closing the activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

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
 * 首页「校餐卫士」：以当前用户的 cookie 打开校餐卫士的 H5 介绍页
 */
public class SchoolMealActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_web;
    }

    @Override
    protected void initView() {
        // Views come from the shared simple-web layout, so these ids must exist in it.
        back = (ImageButton) findViewById(R.id.back);
        tvLargeTitle = (TextView) findViewById(R.id.tv_large_title);
        webView = (WebView) findViewById(R.id.web_view);
        tvLargeTitle.setText("校餐卫士");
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
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled because the page is loaded as a full H5 page rather than static
        // HTML.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // With wide viewport off, the layout width follows the WebView's width instead of a width
        // the page declares.
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);

        // Built from the shared host, so the page follows whichever server ApiServiceManager
        // points at.
        String url = ApiServiceManager.HOST + "app/openx/html/getSchoolMeal";
        // Cookies are written before loadUrl so the first request already carries the user's
        // session.
        LoginManager.syncCookie(this, url, LoginManager.getCookies());
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
