/*
 * A fragment that shows the company service web page in a WebView, set up and loaded during
 * initView rather than doNetWork. It syncs the login cookies for the page URL before loading. It
 * also registers itself as the Native JavaScript bridge, so the page can open a news detail screen
 * through NEWS or a theme list through THEME. Unlike ERPIntroActivity, it keeps no login flag and
 * never reloads the page after a login.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SingleThemeListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

public class IndexFragment3Child1 extends BaseFragment {

    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_fragment3_child1;
    }

    @Override
    protected void initView() {
        // The WebView must already be bound when initView runs, since initWebView configures and
        // loads it straight away.
        initWebView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {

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
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // Registering the fragment itself means NEWS and THEME build their intents with
        // getContext(), which the fragment supplies only while attached to an activity.
        webView.addJavascriptInterface(this, "Native");

        String url = ApiServiceManager.HOST + "app/openx/html/getCorporateService";

        // Syncing before loadUrl lets the first request for this URL carry the stored login
        // cookies.
        java.util.Set<String> cookie = LoginManager.getCookies();
        LoginManager.syncCookie(getContext(), url, cookie);

        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void NEWS(String str) {
        // The JSON's parameters.guid, read through ERPIntroJsBean, becomes the newsId extra.
        ERPIntroJsBean erpIntroJsBean = new Gson().fromJson(str, ERPIntroJsBean.class);
        Intent mIntent = new Intent(getContext(), WatchNewsDetailAc.class);
        mIntent.putExtra("newsId", erpIntroJsBean.getParameters().getGuid());
        startActivity(mIntent);
    }

    @JavascriptInterface
    public void THEME(String str) {
        try {
            // Missing keys give empty strings from optString, and a string that is not valid JSON
            // is logged and opens nothing.
            JSONObject jsonObject = new JSONObject(str);
            JSONObject parametersJB = jsonObject.optJSONObject("parameters");
            String guid = parametersJB.optString("guid");
            String title = parametersJB.optString("title");

            Intent themeIntent = new Intent(getContext(), SingleThemeListAc.class).putExtra("themeId", guid).putExtra("themeName", title);
            startActivity(themeIntent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
