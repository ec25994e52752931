/*
 * Hosts a web-based pay page inside an AgentWeb view and connects it to native dialing and Alipay
 * payment. onCreate binds the views, sets toolbar controls from the user type extra and copies the
 * login cookies to the pay URL. It then builds the AgentWeb in the container and registers a
 * JavaScript object named "Native". IPay methods phone, pay and showBack are the native side of
 * that interaction. The lifecycle overrides forward pause, resume and destroy to the web view. A
 * successful payment opens PayResultActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.just.library.AgentWeb;
import com.just.library.AgentWebConfig;
import com.just.library.ChromeClientCallbackManager;

import www.yuanbenshengxian.com.yuanbenshengxian.LoginActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.IPayInterface.IPay;
import www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.IPayInterface.PayInteraction;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

public class PayActivity extends AppCompatActivity implements IPay {
    ImageView ivBack;
    ImageView ivFinish;
    TextView toolbarTitle;
    LinearLayout container;
    TextView zhuXiao;
    private String userType;
    /**
     * Intent extra key read in initView. Callers put "STANDARD" or "PROFESSION" here to pick the
     * toolbar layout.
     */
    public static final String CURRENTUSERTYPE = "currentUserType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toorbar_main);
        // Binding must come before initView, which sets visibility on the bound views.
        ButterKnife.bind(this);
        initView();
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        // Sets each login cookie for the pay URL in its own call, since the cookie store reads
        // one cookie per call.
        for (String cookie : LoginManager.getLcbCookies()) {
            AgentWebConfig.syncCookie(getUrl(), cookie);
        }

        // Cookies are synced before this call because go(getUrl()) starts loading immediately, and
        // the first request must carry the login session.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setReceivedTitleCallback(mCallback) //设置 Web 页面的 title 回调
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecutityType(AgentWeb.SecurityType.strict)//严格模式
                .setWebLayout(new WebLayout(this))
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // Registers a PayInteraction built around this activity, so page scripts can reach it as
        // the JavaScript object Native.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Native", new PayInteraction(this));
    }

    private void initView() {
        userType = getIntent().getStringExtra(CURRENTUSERTYPE);
        // "STANDARD" hides both icons and shows the logout text; "PROFESSION" shows only the
        // finish icon. Any other value leaves the layout's own visibility.
        switch (userType) {
            case "STANDARD":
                ivBack.setVisibility(View.GONE);//标准版
                ivFinish.setVisibility(View.GONE);
                zhuXiao.setVisibility(View.VISIBLE);
                break;
            case "PROFESSION":
                ivBack.setVisibility(View.GONE);//专版
                ivFinish.setVisibility(View.VISIBLE);
                zhuXiao.setVisibility(View.GONE);
                break;
        }

    }

    public String getUrl() {
        return SystemState.Root_Url_new + "saaspay/app/service/init";
    }

    /**
     * Assigned in onCreate, so the lifecycle methods below rely on onCreate having completed.
     */
    protected AgentWeb mAgentWeb;


    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is torn down after super.onDestroy.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Shows the back icon once a page has fully loaded (progress 100) and the web view has
            // history to return to.
            if (newProgress == 100 && view.canGoBack()) {
                ivBack.setVisibility(View.VISIBLE);
            }
        }
    };
    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (toolbarTitle != null) {
                toolbarTitle.setText(title);
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Goes back one web page and hides the icon; it reappears through
                // onProgressChanged or showBack if more history remains.
                mAgentWeb.back();
                ivBack.setVisibility(View.GONE);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.zhuXiao:
                // Logout opens the login screen and closes this one.
                startActivity(new Intent(PayActivity.this, LoginActivity.class));
                finish();
                break;
        }

    }


    /**
     * Empty on purpose: the system Back button does nothing here, so users leave only through the
     * toolbar controls.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void phone(String phone) {
        Intent phoneIntent = new Intent();
        phoneIntent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call.
        phoneIntent.setData(Uri.fromParts("tel", phone, null));
        startActivity(phoneIntent);
    }

    @Override
    public void pay(String orderString) {
        // Payment runs in MPayTask. Only success opens the result screen, and this activity stays
        // on the stack underneath.
        new MPayTask(PayActivity.this, orderString, new MPayTask.IPaySuccess() {
            @Override
            public void paySuccess() {
                startActivity(new Intent(PayActivity.this, PayResultActivity.class));
            }
        }).execute();
    }

    @Override
    public void showBack() {
        // Lets the page show the back icon on demand, in addition to the progress-based rule.
        ivBack.setVisibility(View.VISIBLE);
    }


}
