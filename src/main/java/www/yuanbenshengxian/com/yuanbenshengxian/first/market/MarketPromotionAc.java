/*
 * Shows a market promotion web page in a WebView and lets the user open the settings screen or
 * share the page. onCreate binds the views, configures the WebView, syncs login cookies for the
 * page URL and then loads it. A share tap posts to the share endpoint through XUtilsHelper, whose
 * Handler receives the parsed ShareBean. On a successful response share() builds a link from the
 * stored url plus the returned ids and passes it to UMengShareUtils. onDestroy detaches the
 * window's views before destroying the WebView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;

public class MarketPromotionAc extends AppCompatActivity {

    /**
     * Stays empty until onCreate sets it. share() appends path segments to it, so sharing relies
     * on onCreate having run.
     */
    String url = "";

    ImageView back;

    CustomFontTextView title;

    WebView webView;

    ImageButton setting;

    ImageButton share;

    ConstraintLayout head;

    /**********分享内容************/
    ShareBean shareBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_promotion);
        // Must run before any listener or WebView setup below, because the view fields are null
        // until bound.
        ButterKnife.bind(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptEnabled(true); //支持js
        // Lets the page use localStorage and sessionStorage; with JavaScript enabled above,
        // script-driven pages can run fully.
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Zoom support together with the built-in controls allows the user to pinch-zoom the page.
        webSettings.setBuiltInZoomControls(true);

        // Cookie
        url = SystemState.Root_Url_new + SystemState.MarketLoad; //载入URL
        // Cookies are synced for this exact URL before loadUrl, so the first request already
        // carries the login session.
        LoginManager.syncCookie(MarketPromotionAc.this, url, LoginManager.getLcbCookies());
        webView.loadUrl(url);

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the settings screen as a plain activity; no result is expected back.
                Intent intent = new Intent(MarketPromotionAc.this, SetteingAc.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareInfo();
            }
        });
    }

    public void getShareInfo(){
        // Each tap builds a fresh helper and Handler. The callback consumes every message, and it
        // only acts when the message is TAG_SUCCESS and the bean's state is true. Any other
        // outcome does nothing and shows the user no message.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<ShareBean>(this, SystemState.Root_Url_new + SystemState.MarketShare, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    shareBean = (ShareBean) msg.obj;
                    if (shareBean.isState()) {
                        share(shareBean.getData().getDlrGuid(), shareBean.getData().getRefId(),shareBean.getData().getTitle(), shareBean.getData().getDescription(), shareBean.getData().getImgUrl());
                    }
                }
                return true;
            }
        }));
        // The share request is posted with no parameters.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
        });
        // On the first tap shareBean is still null; later taps pass the bean stored from the
        // previous response.
        xUtilsHelper.sendPostAutoPaserNoDialogReal(shareBean, ShareBean.class);
    }

    public void share(String guid, String refId,String title, String description, String picUrl) {
        // Path segments are joined with slashes. For example, guid "a1" and refId "7" give url +
        // "/a1/7".
        String shareUrl = url + "/" + guid + "/" + refId;
        UMengShareUtils.share(MarketPromotionAc.this, shareUrl, title, picUrl, description, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only onResult and onError give feedback; onStart and onCancel are left empty.
                ToastUtils.getInstance(MarketPromotionAc.this).showToast("分享成功!");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.getInstance(MarketPromotionAc.this).showToast("分享失败!");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView.destroy();
    }
}
