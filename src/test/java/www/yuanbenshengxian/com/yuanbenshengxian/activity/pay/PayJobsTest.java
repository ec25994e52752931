/*
 * Exercises the paid-upgrade screen and the after-payment screen under Robolectric, with the app
 * logged in and a stored session cookie. Each test builds its activity through setup(). It then
 * acts on views or on the page's JavaScript bridge. Finally it checks visibility, started intents,
 * toasts and the requests TestServer recorded. After clicks and bridge calls, the main looper is
 * idled so that any work they posted has run before the checks.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import www.yuanbenshengxian.com.yuanbenshengxian.LoginActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.FirstFragment1;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** The paid upgrade page (PayActivity) with its JavaScript bridge, and the page after paying (PayResultActivity). */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Each test starts from TestServer.reset() with both login states set true and SESSION=lcb-1
     * stored. The web page cookie and the logout Cookie header checked below are expected to be
     * that value.
     */
    @Before
    public void setUp() {
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveLcbCookies(Collections.singleton("SESSION=lcb-1"));
    }

    /**
     * Depth-first search for the first WebView at or under the given view. Children are tried in
     * index order, so if there are two web views the earlier child wins. It returns null when the
     * subtree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * In the standard edition the log-out text is shown and the close and back icons are hidden.
     * The back icon appears only after the page calls showBack through the bridge. The phone and
     * pay bridge calls are checked here as well.
     */
    @Test
    public void standardEditionPageLoadsWithTheSessionAndPaymentAnswersUnpaid() {
        Intent open = new Intent().putExtra(PayActivity.CURRENTUSERTYPE, FirstFragment1.STANDARD);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, open).setup().get();
        String url = SystemState.Root_Url_new + "saaspay/app/service/init";

        assertEquals(View.VISIBLE, pay.findViewById(R.id.zhuXiao).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.iv_finish).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.iv_back).getVisibility());
        WebView web = webView(pay.findViewById(R.id.container));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The cookie must be set on the init URL itself, since it is read back for exactly that
        // URL.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("SESSION=lcb-1"));

        // The object registered under the name "Native" must be an IPayInterface.PayInteraction,
        // or this cast fails.
        IPayInterface.PayInteraction bridge = (IPayInterface.PayInteraction) shadowOf(web).getJavascriptInterface("Native");
        bridge.showBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_back).getVisibility());

        bridge.phone("4001234567");
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number passed in becomes a tel: URI on an ACTION_DIAL intent, which opens the
        // dialler without placing a call.
        assertEquals("tel:4001234567", dial.getDataString());

        bridge.pay("app_id=2021&biz_content=upgrade");
        // The payment answer is awaited, not asserted at once. When it ends unpaid, it only shows
        // the toast and starts no activity.
        TestServer.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // the back key is ignored; the log-out text leads to the login screen
        pay.onBackPressed();
        assertFalse(pay.isFinishing());
        pay.findViewById(R.id.zhuXiao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void professionEditionPageCanBeClosed() {
        Intent open = new Intent().putExtra(PayActivity.CURRENTUSERTYPE, FirstFragment1.PROFESSION);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, open).setup().get();
        assertEquals(View.GONE, pay.findViewById(R.id.zhuXiao).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_finish).getVisibility());
        pay.findViewById(R.id.iv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void resultPageLogsOutAndReturnsToLogin() {
        TestServer.reply("app/user/logout", "{\"code\":200,\"state\":true,\"msg\":\"\"}");
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        result.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SESSION=lcb-1", TestServer.awaitRequest("app/user/logout").getHeader("Cookie"));
        ShadowActivity shadow = shadowOf(result);
        // peekNextStartedActivity is used inside the wait so the intent stays queued for the
        // getNextStartedActivity check that follows.
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
