/*
 * Shows a stock report page in a WebView under a title bar whose back button closes the screen.
 * onCreate builds the report address from SystemState roots, optionally narrowed by an id extra.
 * It passes that address with the LoginManager cookies to LoginManager.syncCookie, then loads it
 * with JavaScript, DOM storage and zoom enabled.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

public class ReportWebViewActivity extends AppCompatActivity {

    ImageView back;
    CustomFontTextView title;
    WebView webView;

    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_web_view);
        ButterKnife.bind(ReportWebViewActivity.this);
        StatusBarUtils.setDarkStatusIcon(true,ReportWebViewActivity.this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        //启用支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        if (getIntent() != null) {
            // With a title extra, the heading is that title plus 库存情况 and the id extra is appended
            // to the address. For example, title A and id 7 give the heading A库存情况 and the address
            // Root_Url_new + reportStockList + 7. Without a title extra, the heading is 库存报表 and
            // no id is added.
            if (getIntent().getStringExtra("title") != null) {
                title.setText(getIntent().getStringExtra("title") + "库存情况");
                url = SystemState.Root_Url_new+SystemState.reportStockList + getIntent().getStringExtra("id");
            }else {
                title.setText("库存报表");
                url = SystemState.Root_Url_new+SystemState.reportStockList;
            }
        }

        LoginManager.syncCookie(ReportWebViewActivity.this,url,LoginManager.getLcbCookies());
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup )getWindow().getDecorView()).removeAllViews();
        webView.destroy();
    }
}
