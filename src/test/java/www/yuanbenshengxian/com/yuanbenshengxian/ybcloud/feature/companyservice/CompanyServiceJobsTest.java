/*
 * Exercises ERPIntroActivity's web page and the business dashboard of the main screen's third tab.
 * The web page reloads with the session cookies after a login, and its link calls open native
 * screens. The dashboard fills its figures from three app/yby replies and passes the chart arrays
 * to a WebView as a javascript: URL. Tests set the login flags directly through LoginManager, and
 * the class-wide qualifiers give a screen 360dp wide and 2000dp tall.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SingleThemeListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.IndexFragment3;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/** 企业服务: the corporate-service page and, for a transfer-station (LCB) account, the business dashboard of the main screen's third tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CompanyServiceJobsTest {
    private Application app;

    @Before
    public void setUp() {
        // Only the server is reset here; none of PortalTestSupport.reset's steps run for these
        // tests.
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theCorporateServicePageReloadsWithTheSessionAfterLoginAndFollowsItsLinks() {
        // The controller is kept so the test can pause and resume the same activity.
        ActivityController<ERPIntroActivity> controller = Robolectric.buildActivity(ERPIntroActivity.class).setup();
        ERPIntroActivity ac = controller.get();
        WebView page = ac.findViewById(R.id.web_view);
        // getUrl can be null under Robolectric, so the shadow's last loaded URL is used instead.
        String url = page.getUrl() == null ? shadowOf(page).getLastLoadedUrl() : page.getUrl();
        assertTrue(url, url.endsWith("app/openx/html/getAdvertToCorporateService"));
        // the user logs in from the page and comes back: the page is loaded again with the session
        LoginManager.setLoginState(true);
        // Two cookies are saved, and both must reach CookieManager for the page's URL after the
        // resume.
        LoginManager.saveCookies(new HashSet<>(Arrays.asList("SESSION=abc", "uid=7")));
        // Pausing and resuming plays the return from the login screen.
        controller.pause().resume();
        String cookie = CookieManager.getInstance().getCookie(url);
        assertTrue(String.valueOf(cookie), cookie != null && cookie.contains("SESSION=abc") && cookie.contains("uid=7"));
        // links in the page
        ac.NEWS("{\"parameters\":{\"guid\":\"n5\"}}");
        Intent news = shadowOf(ac).getNextStartedActivity();
        assertEquals(WatchNewsDetailAc.class.getName(), news.getComponent().getClassName());
        assertEquals("n5", news.getStringExtra("newsId"));
        ac.THEME("{\"parameters\":{\"guid\":\"t1\",\"title\":\"冷链\"}}");
        Intent theme = shadowOf(ac).getNextStartedActivity();
        assertEquals(SingleThemeListAc.class.getName(), theme.getComponent().getClassName());
        assertEquals("t1", theme.getStringExtra("themeId"));
        assertEquals("冷链", theme.getStringExtra("themeName"));
    }

    @Test
    public void afterTheLoginReloadComingBackKeepsThePageTheUserOpened() {
        ActivityController<ERPIntroActivity> controller = Robolectric.buildActivity(ERPIntroActivity.class).setup();
        WebView page = controller.get().findViewById(R.id.web_view);
        LoginManager.setLoginState(true);
        controller.pause().resume();
        // The login seen on resume reloads the corporate-service page.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("app/openx/html/getAdvertToCorporateService"));
        // the user follows a link in the page, opens another screen and comes back
        page.loadUrl(ApiServiceManager.HOST + "app/openx/html/newsDetail/n5");
        // A second resume, with the login unchanged, must not load the corporate-service page over
        // the URL the user opened.
        controller.pause().resume();
        assertEquals(ApiServiceManager.HOST + "app/openx/html/newsDetail/n5", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theDashboardHandsTheMarginFiguresToItsChartAndOpensTheRiskPages() {
        LoginManager.setLoginState(true);
        // Both the portal login and the transfer-station login are set, since the dashboard child
        // is expected for that account.
        LoginManager.setLcbLoginState(true);
        // The three replies are plain envelopes with state true; the tiles show values such as
        // 15600, 8800 and 1200 taken from them.
        TestServer.reply("app/yby/riskWarning", "{\"state\":true,\"data\":{\"receivable\":\"8800\",\"arrived\":\"6000\",\"notArrived\":\"2800\","
                + "\"overdue\":\"1200\",\"personNotBuy\":\"3\",\"personNum\":\"2\",\"productNum\":\"5\"}}");
        TestServer.reply("app/yby/daily", "{\"state\":true,\"data\":{\"orderMoney\":\"15600\",\"orderNum\":\"42\",\"byNum\":\"18\",\"unitPrice\":\"371\"}}");
        TestServer.reply("app/yby/getMaori", "{\"state\":true,\"data\":{\"maoriRateArr\":[\"12.5\",\"13\"],\"maoriArr\":[\"800\",\"950\"],"
                + "\"amountArr\":[\"6400\",\"7300\"],\"dateArr\":[\"07-31\",\"08-01\"],\"costArr\":[\"5600\",\"6350\"]}}");
        YbCloudMainAc main = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        main.setCurrentItem(2);
        // The dashboard is a child fragment of IndexFragment3, so the search goes one fragment
        // manager deeper.
        IndexFragment3Child2 dashboard = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment3) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof IndexFragment3Child2) dashboard = (IndexFragment3Child2) c;
                }
            }
        }
        View page = dashboard.getView();
        awaitText(page, "15600");
        awaitText(page, "8800");
        assertNotNull(findText(page, "1200"));
        WebView chart = page.findViewById(R.id.web_view);
        // The first chart request asks for days.
        assertEquals("dateType=DAY", body(TestServer.awaitRequest("app/yby/getMaori")));
        TestServer.await(() -> shadowOf(chart).getLastLoadedUrl().startsWith("javascript:"));
        // The getMaori arrays go into isechartsFun in the order rate, maori, amount, date, cost;
        // numbers are written bare and dates quoted.
        assertEquals("javascript:isechartsFun([12.5, 13],[800, 950],[6400, 7300],[\"07-31\",\"08-01\"],[5600, 6350])",
                shadowOf(chart).getLastLoadedUrl());
        // one month
        page.findViewById(R.id.btn_month1).performClick();
        // btn_month1 asks for the chart again with dateType=MONTH1; the wait polls until a
        // getMaori request with that body is seen.
        TestServer.await(() -> "dateType=MONTH1".equals(body(TestServer.request("app/yby/getMaori"))));
        // the risk tiles (a tap is taken once the last one has settled)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.findViewById(R.id.item_overdue).performClick();
        // Only the simple class name is compared, everything up to the last dot being removed.
        assertEquals("OverdueActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.findViewById(R.id.item_personNum).performClick();
        Intent risk = shadowOf(main).getNextStartedActivity();
        assertEquals("RiskPointActivity", risk.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The person tile opens RiskPointActivity at curPage 1; the default of -1 would show the
        // extra was missing.
        assertEquals(1, risk.getIntExtra("curPage", -1));
    }
}
