/*
 * Shows a titled screen whose body is a WebView that loads the credit page under
 * SystemState.Root_Url_new. onCreate binds the views, makes the back icon close the screen,
 * configures the WebView and syncs cookies for the URL before loading it. The hardware back key
 * walks the WebView history before leaving the screen, and onDestroy destroys the WebView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.credit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

public class CreditActivity extends AppCompatActivity {
    ImageView back;
    CustomFontTextView title;
    WebView webView;
    String url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_web_view);
        // Binding must come before any use of back, title or webView below, because they stay null
        // until then.
        ButterKnife.bind(CreditActivity.this);
        StatusBarUtils.setDarkStatusIcon(true,this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("我的信用");
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // Returning false from both overloads lets the WebView itself load every link the page
        // opens, instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }


        });

        // JavaScript and DOM storage are switched on before loadUrl, so the first page load
        // already runs with them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        url = SystemState.Root_Url_new+"credis/credisInit";
        // Cookies are synced for the exact URL before it is loaded, so the first request can carry
        // them.
        LoginManager.syncCookie(CreditActivity.this,url,LoginManager.getLcbCookies());
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous web page only while there is history. On the first page it
        // falls through, and the activity closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();

    }
}
