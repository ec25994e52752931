/*
 * Drives MainActivity under Robolectric with canned server replies from TestServer: each test
 * registers the index reply before building the activity, then clicks views and idles the main
 * looper so posted work runs before asserting. The tests cover tab switching and the selected
 * tab's colour across resume and recreation, the tag extra that opens the daily news once, the GPS
 * banner leading to SetGPSActivity and the coordinates it sends, and the weak-network banner
 * following broadcast connectivity changes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.net.URLDecoder;

import www.yuanbenshengxian.com.yuanbenshengxian.boss.dailynews.DailyNewsActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog.SureDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.FirstFragment1;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.ShadowAMapLocationClient;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.SetGPSActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** MainActivity: its three tabs, and the weak-network and GPS banners. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Runs before each test: resets TestServer and marks both login states as signed in before any
     * activity is built.
     */
    @Before
    public void setUp() {
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        // a fresh process: the home tab has not yet asked for the GPS upload
        FirstFragment1.isFirst = true;
    }

    /**
     * Builds the index reply with only auth and gps varying; index(true, false) is the case the
     * GPS banner test uses, the others pass (false, true).
     */
    private static String index(boolean auth, boolean gps) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"auth\":" + auth + ",\"gps\":" + gps + ",\"dlrName\":\"鲜果行\","
                + "\"realName\":\"张三\",\"orderMoney\":\"0\",\"orderNum\":\"0\",\"pdtNum\":\"0\",\"deptTypeId\":\"31\","
                + "\"edition\":\"PROFESSION\",\"openBatch\":\"0\",\"openSplit\":\"NONE\",\"menuList\":[]}}";
    }

    /**
     * isShown is false unless the view and all its ancestors are visible, so a tab's view inside a
     * hidden fragment counts as not shown; a missing id also gives false instead of throwing.
     */
    private static boolean shown(MainActivity main, int id) {
        View view = main.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Reads the current text colour of a label; the id must name a TextView or the cast throws.
     */
    private static int color(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchAndTheShownTabSurvivesAResume() {
        TestServer.reply(SystemState.index, index(false, true));
        // setup drives the activity through create, start and resume before any check runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int selected = Color.parseColor("#45C4C4");
        assertTrue(shown(main, R.id.fragment_first_mgv));
        assertEquals(selected, color(main, R.id.activity_main_tv_first));

        main.findViewById(R.id.activity_main_ll_two).performClick();
        // Idling runs the work the click posted, such as a fragment transaction, before the tab is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, R.id.fragment_two_lv_message));
        assertEquals("消 息", ((TextView) main.findViewById(R.id.title_bar_common_tv_title)).getText().toString());
        assertEquals(selected, color(main, R.id.activity_main_tv_two));
        assertEquals(Color.parseColor("#808080"), color(main, R.id.activity_main_tv_first));

        main.findViewById(R.id.activity_main_ll_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, R.id.fragment_three_yijianfankui_ll));
        assertTrue(!shown(main, R.id.fragment_two_lv_message));

        // the user opens a screen from "me" and comes back: still on "me"
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, R.id.fragment_three_yijianfankui_ll));
        assertEquals(selected, color(main, R.id.activity_main_tv_three));
        assertTrue(!shown(main, R.id.fragment_first_mgv));

        main.findViewById(R.id.activity_main_ll_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, R.id.fragment_first_mgv));

        // turning the device rebuilds the screen with its tabs restored
        MainActivity turned = controller.recreate().get();
        // After recreate the controller holds a new instance, so the checks use turned and not the
        // old main.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(turned, R.id.fragment_first_mgv));
    }

    @Test
    public void theDailyNewsTagOpensTheDailyNewsOnlyOnce() {
        TestServer.reply(SystemState.index, index(false, true));
        // The tag extra 5 makes setup start DailyNewsActivity, which TestSupport.started checks at
        // once.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 5)).setup();
        MainActivity main = controller.get();
        TestSupport.started(main, DailyNewsActivity.class);

        // the user reads the daily news and comes back: it does not open again
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every activity started during the resume and fails on any daily news start; if
        // nothing started the loop passes without a check.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(main, DailyNewsActivity.class), next.getComponent());
        }
    }

    @Test
    public void gpsBannerAsksForTheLocationWhenTheServerHasNone() throws Exception {
        // auth true with gps false is the state in which the banner asks for a location.
        TestServer.reply(SystemState.index, index(true, false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.findViewById(R.id.network_notice);
        // The banner shows only once the index reply has been handled, so the test waits for it
        // instead of checking right away.
        TestServer.await(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("为更好的服务于您，需要您点击此上传地理定位信息哦！", ((TextView) main.findViewById(R.id.notice_tv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_three_red_dot).getVisibility());

        banner.performClick();
        Intent gps = shadowOf(main).getNextStartedActivity();
        assertEquals(SetGPSActivity.class.getName(), gps.getComponent().getClassName());
        assertEquals("", gps.getStringExtra("locationStr"));
        // Clicking the banner both starts the GPS screen and hides the banner.
        assertEquals(View.GONE, banner.getVisibility());

        // the phone's fix reaches the app's location client; the GPS screen shows and sends it
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setAddress("上海市黄浦区中山路1号");
        fix.setCity("上海市");
        // Hands the fix to every listener the shadow location client recorded as started, as the
        // real client would on a new position.
        for (AMapLocationListener l : ShadowAMapLocationClient.startedListeners()) l.onLocationChanged(fix);
        // Robolectric does not launch started activities, so the GPS screen is built from the
        // intent MainActivity sent.
        SetGPSActivity set = Robolectric.buildActivity(SetGPSActivity.class, gps).setup().get();
        set.findViewById(R.id.activity_set_gps_location_sdv).performClick();
        assertEquals("上海市黄浦区中山路1号", ((TextView) set.findViewById(R.id.activity_set_gps_location_tv)).getText().toString());
        // The set_gps reply is registered before the confirm click so the request it sends finds
        // an answer.
        TestServer.reply(SystemState.set_gps, "{\"code\":200,\"state\":true,\"msg\":\"\"}");
        ((SureDialog) ShadowDialog.getLatestDialog()).getTextViewYes().performClick();
        // The body is URL-encoded form data, so it is decoded before comparing; the fields come in
        // the order lng, lat, gpsaddress.
        String sent = URLDecoder.decode(TestServer.awaitRequest(SystemState.set_gps).getBody().readUtf8(), "UTF-8");
        assertEquals("lng=121.47&lat=31.23&gpsaddress=上海市黄浦区中山路1号", sent);
        // The GPS screen finishes itself once the server accepts the location.
        TestServer.await(set::isFinishing);
    }

    @Test
    public void weakNetworkBannerFollowsTheConnection() {
        TestServer.reply(SystemState.index, index(false, true));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.findViewById(R.id.network_notice);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        // An EDGE mobile connection counts as weak, so the banner shows with the weak-network
        // text.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        // The test sends the connectivity broadcast so MainActivity's receiver reads the new
        // state, then idles to deliver it.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("所处网络环境较差，请在WIFI、4G、3G下使用哦", ((TextView) main.findViewById(R.id.notice_tv)).getText().toString());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
