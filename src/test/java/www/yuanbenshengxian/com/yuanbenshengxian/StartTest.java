package www.yuanbenshengxian.com.yuanbenshengxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/** The program's start: the splash screen routes by first run, mode and login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        TestServer.reset();
    }

    private Intent routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void firstRunGoesToTheGuide() {
        assertEquals(YbCloudGuidActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void laterRunsGoToThePortalOrToLoginInSimpleMode() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("isFirstIn", false).commit();
        assertEquals(YbCloudMainAc.class.getName(), routeFromSplash().getComponent().getClassName());
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", 0).edit().putBoolean("is_switch_easy", true).commit();
        assertEquals(LoginYbCloudActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }
}
