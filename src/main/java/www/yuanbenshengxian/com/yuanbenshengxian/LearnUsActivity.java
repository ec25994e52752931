package www.yuanbenshengxian.com.yuanbenshengxian;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/**
 * 了解我们 (from the login screen): shows the page that introduces the company's services to visitors who have no
 * account yet. Back walks the page history first.
 */
public class LearnUsActivity extends BaseActivity {
    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    WebView webView;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_erpintro);
        back = (ImageButton) findViewById(R.id.back);
        tvLargeTitle = (TextView) findViewById(R.id.tv_large_title);
        tvSmallTitle = (TextView) findViewById(R.id.tv_small_title);
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initViews() {
        tvLargeTitle.setText("了解我们");
        tvSmallTitle.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadNetData() {
        webView.loadUrl(ApiServiceManager.HOST + ApiServiceManager.H5_INDEX1_CORPORATE_SERVICE);
    }

    @Override
    protected void process() {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
