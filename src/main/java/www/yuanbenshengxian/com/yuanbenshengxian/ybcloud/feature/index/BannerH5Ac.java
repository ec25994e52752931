/*
 * Shows a web page in a full-screen progress web view under a transparent status bar, and lets
 * that page ask the app to share an image. onCreate builds the view and adjusts window flags by
 * API level. It then registers a JavaScript bridge named "Native", hands the login cookies over
 * for the page URL, and loads that URL with the user id as a query parameter. When the page calls
 * callMobile with a JSON string, the string is parsed into a YearBillBean, its parameters go to
 * the share helper, and the share result is reported with a toast.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.YearBillBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.widget.ProgressWebView;

public class BannerH5Ac extends AppCompatActivity {

    ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new ProgressWebView(this);
        setContentView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The first child of the content frame is the ProgressWebView set just above, so this
            // lookup only works after setContentView.
            ViewGroup contentLayout = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            ViewCompat.setFitsSystemWindows(contentLayout, false);
            contentLayout.setClipToPadding(true);
        }

        // On Lollipop and later both blocks run: the translucent flag added above is cleared
        // again, and the layout flags plus a transparent bar colour keep the page drawn under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // 暴露给 h5 页面的 Native 接口，并以当前用户的 cookie 打开年度账单页
        webView.getmWebView().addJavascriptInterface(new JavaScriptObject(), "Native");
        String url = ApiServiceManager.HOST+"year/login?userId="+LoginManager.getUserId();
        // Runs before loadUrl so the cookies are handed over for this exact URL before the first
        // request goes out.
        LoginManager.syncCookie(this, url, LoginManager.getCookies());

        webView.loadUrl(url);
        webView.setTitle("我们的生鲜经营年度账单");
    }

    public class JavaScriptObject {
        /**
         * Page script reaches this as Native.callMobile(json); the WebView invokes it on its own
         * background thread, not the main thread.
         */
        @JavascriptInterface
        public void callMobile(String json) { //json格式字符串

            Gson gson = new Gson();
            YearBillBean data = gson.fromJson(json, YearBillBean.class);

            // Only a completed or failed share shows a toast; start and cancel are ignored.
            UMengShareUtils.shareImg(BannerH5Ac.this, data.getParameters(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.getInstance(BannerH5Ac.this).showToast("分享成功!");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtils.getInstance(BannerH5Ac.this).showToast("分享失败!");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        }
    }
}
