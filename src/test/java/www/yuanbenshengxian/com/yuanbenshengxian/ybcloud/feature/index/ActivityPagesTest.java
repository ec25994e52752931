/*
 * Exercises two web pages and their callMobile bridge. Index1BannerActivity loads the activity
 * page for its guid extra, reacts to payment result codes posted as integers on the EventBus, and
 * shares after fetching the activity's name and image. BannerH5Ac loads the yearly bill for the
 * stored user id and shares the image URL the page hands it. Both shares pass through a list
 * dialog whose first entry pickFirstPlatform chooses. UMShareAPI.setTestShareResult decides which
 * toast follows, so it is cleared around every test.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/** The banner's activity page (join and pay through WeChat, share) and the yearly-bill page, with their JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPagesTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
        PortalTestSupport.logIn();
        // Cleared in both setUp and tearDown, so the true result set in the first test cannot turn
        // another test's share into a success.
        UMShareAPI.setTestShareResult(null);
    }

    @After
    public void tearDown() {
        UMShareAPI.setTestShareResult(null);
    }

    /**
     * Idles the main looper so the platform list is showing, clicks its first item, then idles
     * again so work posted by the click runs before any assertion.
     */
    private static void pickFirstPlatform() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityPageIsPaidThroughTheBridgeAndShared() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Index1BannerActivity.class).putExtra("guid", "a1");
        Index1BannerActivity activity = Robolectric.buildActivity(Index1BannerActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // The expected page is HOST plus the guid a1. The same value is reused after the cancelled
        // payment and as the shared link.
        String page = ApiServiceManager.HOST + "app/openx/html/getActivity/a1";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the page asks to pay; WeChat answers through WXPayEntryActivity's errCode event
        activity.callMobile("{\"parameters\":{\"data\":{\"activityGuid\":\"a1\",\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pre1\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"packagevalue\":\"Sign=WXPay\",\"sign\":\"s\"}}}");
        EventBus.getDefault().post(-2); // cancelled: the page stays
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Only code 0 replaces the page, with the success page built as HOST + html/success/ + the
        // same guid. The -2 posted just before had left the page unchanged.
        EventBus.getDefault().post(0); // paid: the success page
        assertEquals(ApiServiceManager.HOST + "app/openx/html/success/a1", shadowOf(web).getLastLoadedUrl());

        TestServer.reply("center/activity/getActivity", ok("{\"activityName\":\"春季品鉴会\",\"imgUrl\":\"http://127.0.0.1/a.png\"}"));
        // Set to true before the click, so the toast must read 分享成功!.
        UMShareAPI.setTestShareResult(true);
        activity.findViewById(R.id.btn_share).performClick();
        // The details request carries only guid=a1 as its form body, so the guid extra alone
        // identifies the activity.
        assertEquals("guid=a1", TestServer.awaitRequest("center/activity/getActivity").getBody().readUtf8());
        // The platform list appears only after the details reply, hence the poll before picking.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        pickFirstPlatform();
        // ShareAction.last is the most recent share built. Its link is the activity page itself,
        // and its title is the activityName from the reply.
        assertEquals(page, ShareAction.last.web.url);
        assertEquals("春季品鉴会", ShareAction.last.web.title);
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yearlyBillOpensForTheUserAndSharesItsImage() {
        // Stored with commit() before the activity is built, so the user id u7 is already there
        // when setup builds the year/login URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", 0).edit().putString("user_id", "u7").commit();
        BannerH5Ac activity = Robolectric.buildActivity(BannerH5Ac.class).setup().get();
        assertEquals(ApiServiceManager.HOST + "year/login?userId=u7", shadowOf(activity.webView.getmWebView()).getLastLoadedUrl());

        // JavaScriptObject is an inner class, so it is created on this activity instance. Its
        // parameters string is taken as the image to share.
        activity.new JavaScriptObject().callMobile("{\"parameters\":\"http://127.0.0.1/bill.png\"}");
        pickFirstPlatform();
        assertEquals("http://127.0.0.1/bill.png", ShareAction.last.image.url);
        assertEquals("分享失败!", ShadowToast.getTextOfLatestToast()); // the share stand-in answers "not shared" by default
    }
}
