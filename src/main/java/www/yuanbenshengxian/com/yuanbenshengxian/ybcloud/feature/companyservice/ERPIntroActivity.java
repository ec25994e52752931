/*
 * Shows a company service web page inside a WebView under a fixed title bar, loading it from the
 * API host after copying the login cookies into the WebView so the request carries the session.
 * The page can call back into the app through a JavaScript bridge named Native, whose NEWS and
 * THEME methods parse a JSON string and open a news detail or theme list screen. initData records
 * whether the user was logged in, and onResume compares that with the current state to reload the
 * page once after a later login.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.socialize.utils.ContextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SingleThemeListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

public class ERPIntroActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    ConstraintLayout layoutCommonTitleBar;
    WebView webView;

    /**
     * False when the user was logged out at initData. Once set true it never goes back, so the
     * onResume reload runs at most once per activity instance.
     */
    private boolean isFirstInLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_erpintro;
    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("企业服务");
        tvSmallTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        isFirstInLogin = LoginManager.isLogin();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the page once the user has logged in after opening this screen
        if (!isFirstInLogin && LoginManager.isLogin()) {
            String url1 = ApiServiceManager.HOST + "app/openx/html/getAdvertToCorporateService";

            // Cookies are synced before loadUrl so the reloaded page sees the new login session.
            java.util.Set<String> cookie = LoginManager.getCookies();
            LoginManager.syncCookie(this, url1, cookie);

            webView.loadUrl(url1);
            isFirstInLogin = true;
        }
    }


    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface, here NEWS and THEME, are reachable from page
        // script as Native.NEWS(...) and Native.THEME(...).
        webView.addJavascriptInterface(this, "Native");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);

        String url = ApiServiceManager.HOST + "app/openx/html/getAdvertToCorporateService";

        java.util.Set<String> cookie = LoginManager.getCookies();
        LoginManager.syncCookie(this, url, cookie);

        webView.loadUrl(url);
    }

    /**
     * Gson maps the JSON to ERPIntroJsBean, and its parameters.guid becomes the newsId extra for
     * the news detail screen.
     */
    @JavascriptInterface
    public void NEWS(String str) {
        ERPIntroJsBean erpIntroJsBean = new Gson().fromJson(str, ERPIntroJsBean.class);
        Intent mIntent = new Intent(this, WatchNewsDetailAc.class);
        mIntent.putExtra("newsId", erpIntroJsBean.getParameters().getGuid());
        startActivity(mIntent);
    }


    @JavascriptInterface
    public void THEME(String str) {
        // A string such as {"parameters":{"guid":"a1","title":"T"}} opens the theme list with
        // themeId a1 and themeName T. optString yields an empty string for a missing key, and
        // malformed JSON is only logged, with no screen opened.
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONObject parametersJB = jsonObject.optJSONObject("parameters");
            String guid = parametersJB.optString("guid");
            String title = parametersJB.optString("title");

            Intent themeIntent = new Intent(ContextUtil.getContext(), SingleThemeListAc.class).putExtra("themeId", guid).putExtra("themeName", title);
            startActivity(themeIntent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's page history first and closes the activity only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
