/*
 * Robolectric tests of the start screens. Each test builds SplashActivity or the guide, runs the
 * main looper until the next screen is started, and checks that screen and its extras. Flags in
 * the "config" and "login_config" preferences set beforehand change which screen the splash picks.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.runFor;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.ChooseThmeAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/** The program's start: the splash screen routes by first run, mode and login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // Clears the replies and recorded requests of an earlier test, so they neither answer nor
        // get counted here.
        TestServer.reset();
    }

    private Intent routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Peeking leaves the intent in place while the looper runs delayed routing and network
        // answers, for up to 30 s; the next line then takes it.
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void firstRunGoesToTheGuide() {
        assertEquals(YbCloudGuidActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void laterRunsGoToThePortalOrToLoginInSimpleMode() {
        // Preferences written here stay for the rest of this test, so each step adds to the last:
        // not first run gives the portal, then the simple-mode flag gives login.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("isFirstIn", false).commit();
        assertEquals(YbCloudMainAc.class.getName(), routeFromSplash().getComponent().getClassName());
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", 0).edit().putBoolean("is_switch_easy", true).commit();
        assertEquals(LoginYbCloudActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        // both logins held: straight into the business module
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", 0).edit().putBoolean("is_login", true)
                .putBoolean("is_lcb_login", true).commit();
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Runs 2.5 s of wall time on the main looper, so routing that was already scheduled would
        // have fired; the null below shows back stopped it.
        runFor(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void sharedNewsLinkReachesThePortal() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("isFirstIn", false).commit();
        // The query's share_news and id values should come out as the portal's "type" and "id"
        // extras, and the int extra "tag" should pass on unchanged (5).
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ybsx://open?share_news=NEWS&id=n-8")).putExtra("tag", 5);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        Intent portal = shadow.getNextStartedActivity();
        assertEquals(YbCloudMainAc.class.getName(), portal.getComponent().getClassName());
        assertEquals("NEWS", portal.getStringExtra("type"));
        assertEquals("n-8", portal.getStringExtra("id"));
        assertEquals(5, portal.getIntExtra("tag", 0));
    }

    @Test
    public void guideLastPageRecordsTheFirstRunAndOpensTheThemes() {
        YbCloudGuidActivity guide = Robolectric.buildActivity(YbCloudGuidActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        View button = guide.findViewById(R.id.btn);
        assertEquals(4, pager.getAdapter().getCount());
        // The adapter has four pages (0 to 3): the button stays hidden on page 2 and shows only on
        // page 3.
        pager.setCurrentItem(2);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Intent themes = shadowOf(guide).getNextStartedActivity();
        assertEquals(ChooseThmeAc.class.getName(), themes.getComponent().getClassName());
        assertEquals(1, themes.getIntExtra("form", 0));
        // Reading with default true means a false result proves the click wrote isFirstIn = false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getBoolean("isFirstIn", true));
        assertTrue(guide.isFinishing());
    }
}
