/*
 * Loads one of two agreement pages into a ProgressWebView, once, in initData; the activity has no
 * events or network work of its own.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.widget.ProgressWebView;

/**
 * 用户协议 / 隐私政策: shows the H5 page named by the "title" extra ("用户协议" or "隐私政策"),
 * with that title in the bar.
 */
public class AgreementActivity extends BaseActivity {

    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        webView = (ProgressWebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        // title is null when the extra is missing; only the exact string "隐私政策" selects the
        // privacy page, and every other value, null included, loads the service agreement.
        String title = getIntent().getStringExtra("title");
        // The same extra is passed on as the bar title, so a missing extra leaves the bar without
        // a title text.
        webView.setTitle(title);
        if ("隐私政策".equals(title)) {
            webView.loadUrl(ApiServiceManager.HOST + ApiServiceManager.H5_AGREEMENT_PRIVACY);
        } else {
            webView.loadUrl(ApiServiceManager.HOST + ApiServiceManager.H5_AGREEMENT_SERVICE);
        }
    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void doNetWork() {
    }
}
