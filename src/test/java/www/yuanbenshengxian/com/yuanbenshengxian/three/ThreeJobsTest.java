/*
 * Exercises the app's "me" tab and the screens it opens under Robolectric, with TestServer holding
 * canned JSON replies keyed by SystemState endpoints. Each test queues replies, drives real views
 * with clicks or touch events, then checks the form fields the app posted, the next started
 * Intent, toasts and which activities are finishing. setUp clears TestServer and sets both
 * LoginManager flags before every test, so tests that log out or fail start from the same point.
 * The helpers build the index reply, start MainActivity and wait for its first index request, and
 * wait for activities that only start after a server reply.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.regex.Pattern;

import www.yuanbenshengxian.com.yuanbenshengxian.LoginActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.SwitchLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.Guide2Activity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.PasswordActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.SetGPSActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.SettingActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.YijianFankuiActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.YijianFankuiActivity_content;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.YijianFankuiActivity_gongnengbuquan;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.YijianFankuiActivity_kadun;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.YijianFankuiActivity_shantui;
import www.yuanbenshengxian.com.yuanbenshengxian.three.wode.FenLeiActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** The "me" tab (ThreeFragment) and the screens behind it: feedback, settings with log-out, password change. */
@RunWith(RobolectricTestRunner.class)
public class ThreeJobsTest {
    /**
     * Minimal success body with state true and an empty message; the failure cases later send
     * state false or leave the state key out instead.
     */
    private static final String OK = "{\"code\":200,\"state\":true,\"msg\":\"\"}";

    @Before
    public void setUp() {
        // Reset first so replies and recorded requests from an earlier test can neither answer
        // this one nor satisfy its checks; both login flags are set because the log-out and
        // password tests assert that they turn false.
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
    }

    /**
     * Only auth and gps vary. With gps false the me tab's GPS row shows the prompt to set it; with
     * gps true the tab goes on to request get_gps for the saved address, as the first and the
     * no-data GPS tests show. menuList is empty, so the reply supplies no menu entries.
     */
    private static String index(boolean auth, boolean gps) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"auth\":" + auth + ",\"gps\":" + gps + ",\"dlrName\":\"鲜果行\","
                + "\"realName\":\"张三\",\"orderMoney\":\"0\",\"orderNum\":\"0\",\"pdtNum\":\"0\",\"deptTypeId\":\"31\","
                + "\"edition\":\"PROFESSION\",\"openBatch\":\"0\",\"openSplit\":\"NONE\",\"menuList\":[]}}";
    }

    /**
     * Some screens start only after a server reply has been handled, so the condition uses peek,
     * which leaves the Intent in place, and only once one exists is it taken with
     * getNextStartedActivity.
     */
    private static Intent next(android.app.Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    private static ActivityController<MainActivity> startMain(String indexReply) {
        // The reply is queued before setup because MainActivity sends index while it is being
        // built.
        TestServer.reply(SystemState.index, indexReply);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Returning only after the index request is recorded means a TestServer.reset later in a
        // test clears a call that has already been made.
        TestServer.await(() -> TestServer.request(SystemState.index) != null);
        return controller;
    }

    /**
     * For tests that need MainActivity alive only to check that it finishes; the controller is
     * dropped.
     */
    private static MainActivity openMain(String indexReply) {
        return startMain(indexReply).get();
    }

    @Test
    public void meTabShowsTheProfileAndOpensItsRows() throws Exception {
        ActivityController<MainActivity> controller = startMain(index(true, false));
        MainActivity main = controller.get();
        // Clear the start-up index call and queue a fresh reply, so the request checked below is
        // the one sent when the me tab is opened.
        TestServer.reset();
        TestServer.reply(SystemState.index, index(true, false));
        main.findViewById(R.id.activity_main_ll_three).performClick();
        // Run the tab switch the click posted to the main looper before waiting for the profile to
        // fill in.
        shadowOf(Looper.getMainLooper()).idle();
        // The name view holds realName and dlrName from the index reply on two lines.
        TestServer.await(() -> "张三\n鲜果行".equals(text(main, R.id.fragment_three_tv_username)));

        // The me tab's index request carries appUniqueCodes; form turns the recorded request into
        // its fields.
        assertEquals("AP006", form(TestServer.request(SystemState.index)).get("appUniqueCodes"));
        // gps false: the GPS row stays visible with the prompt to set it, while the settings and
        // about rows are hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_three_gps_ll).getVisibility());
        assertEquals("去设置", text(main, R.id.fragment_three_tv_gps));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_three_red_dot).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_three_red_dot).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_three_shezhi_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_three_guanyu_ll).getVisibility());

        // These rows start their screens at once on click, so getNextStartedActivity is read
        // directly instead of through next().
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.fragment_three_caigoupinzhong_ll).performClick();
        assertEquals(FenLeiActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.fragment_three_yijianfankui_ll).performClick();
        assertEquals(YijianFankuiActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.fragment_three_gps_ll).performClick();
        Intent gps = shadow.getNextStartedActivity();
        assertEquals(SetGPSActivity.class.getName(), gps.getComponent().getClassName());
        // With no address saved yet the GPS screen gets locationStr as an empty string, not as a
        // missing extra.
        assertEquals("", gps.getStringExtra("locationStr"));
        // CALL_PHONE is granted first so the hotline row starts a direct ACTION_CALL with a tel
        // URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.findViewById(R.id.fragment_three_kefudianhua_ll).performClick();
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // back with the position set: the row shows the saved address and hands it to the GPS screen
        TestServer.reply(SystemState.index, index(true, true));
        TestServer.reply(SystemState.get_gps, "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"gps\":\"中山路1号\"}}");
        // Cycling the controller brings the tab back to the foreground, which sends index again;
        // with gps now true it fetches get_gps and puts the address on the row.
        controller.pause().stop().restart().start().resume();
        TestServer.await(() -> "中山路1号".equals(text(main, R.id.fragment_three_tv_gps)));
        main.findViewById(R.id.fragment_three_gps_ll).performClick();
        // The saved address is now handed to the GPS screen as locationStr.
        assertEquals("中山路1号", shadow.getNextStartedActivity().getStringExtra("locationStr"));
    }

    @Test
    public void stutterFeedbackPostsTheCheckedPagesTimePhoneAndSupplement() throws Exception {
        // The feedback menu opens each category form, and the Intent it started is used to build
        // that form so any extras it set reach the form.
        YijianFankuiActivity entry = Robolectric.buildActivity(YijianFankuiActivity.class).setup().get();
        entry.findViewById(R.id.activity_yijianfankui_ll_kadun).performClick();
        Intent open = shadowOf(entry).getNextStartedActivity();
        assertEquals(YijianFankuiActivity_kadun.class.getName(), open.getComponent().getClassName());
        YijianFankuiActivity_kadun kadun = Robolectric.buildActivity(YijianFankuiActivity_kadun.class, open).setup().get();

        // Committing before any page is checked is refused with a toast.
        kadun.findViewById(R.id.activity_yijianfankui1_tv_commit).performClick();
        assertEquals("请选择你遇到的故障", ShadowToast.getTextOfLatestToast());

        ListView pages = kadun.findViewById(R.id.activity_yijianfankui1_lv_item);
        // Idling lets the ListView create its row views, which getChildAt needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Rows 1 and 3 are checked; the post below expects problemPage to be those two rows' texts
        // joined by a comma in list order.
        pages.getChildAt(1).findViewById(R.id.item_guzhang_viewgroup).performClick();
        pages.getChildAt(3).findViewById(R.id.item_guzhang_viewgroup).performClick();
        assertTrue(((android.widget.CheckBox) pages.getChildAt(1).findViewById(R.id.item_guzhang_cb_choose)).isChecked());

        // The time row opens a picker; confirming it writes the chosen time as year, month, day,
        // then hour:minute, which the pattern checks.
        kadun.findViewById(R.id.activity_yijianfankui1_tv_time).performClick();
        tapText(kadun.getWindow().getDecorView(), "确定");
        String time = text(kadun, R.id.activity_yijianfankui1_tv_time);
        assertTrue(time, Pattern.matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}", time));
        ((EditText) kadun.findViewById(R.id.activity_yijianfankui1_et_phone)).setText("139 0000 1111");

        // the supplement is written on its own screen, which posts it and hands it back
        kadun.findViewById(R.id.activity_yijianfankui1_ll_buchong).performClick();
        // The supplement screen is started for a result, and its Intent carries a code extra of 1.
        ShadowActivity.IntentForResult forResult = shadowOf(kadun).getNextStartedActivityForResult();
        assertEquals(1, forResult.intent.getIntExtra("code", 0));
        YijianFankuiActivity_content content = Robolectric.buildActivity(YijianFankuiActivity_content.class, forResult.intent).setup().get();
        ((EditText) content.findViewById(R.id.activity_yijianfankui2_et_detail)).setText("订单页打开要等很久");
        // Opened from this form, the content screen posts Feed_back itself with just the text,
        // then finishes with result code 1.
        TestServer.reply(SystemState.Feed_back, OK);
        content.findViewById(R.id.activity_yijianfankui2_tv_commit).performClick();
        assertEquals("订单页打开要等很久", sent(SystemState.Feed_back).get("content"));
        TestServer.await(content::isFinishing);
        assertEquals(1, shadowOf(content).getResultCode());
        // Robolectric does not pass the result between the two activities, so it is delivered by
        // hand; the supplement row then reads as filled in.
        shadowOf(kadun).receiveResult(forResult.intent, 1, null);
        assertEquals("已填写", text(kadun, R.id.activity_yijianfankui1_tv_buchong));

        // Reset so sent() below reads the form's own post and not the content screen's earlier
        // one.
        TestServer.reset();
        TestServer.reply(SystemState.Feed_back, OK);
        kadun.findViewById(R.id.activity_yijianfankui1_tv_commit).performClick();
        Map<String, String> fields = sent(SystemState.Feed_back);
        assertEquals("卡顿", fields.get("problem"));
        assertEquals("订单,分析", fields.get("problemPage"));
        // problemTime is the shown time with the space between date and clock removed.
        assertEquals(time.replace(" ", ""), fields.get("problemTime"));
        // Spaces typed in the phone number are stripped before posting.
        assertEquals("13900001111", fields.get("tel"));
        // The supplement text written on the content screen is carried into this form's post.
        assertEquals("订单页打开要等很久", fields.get("content"));
        TestServer.await(kadun::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFunctionFeedbackPostsItsOwnCategory() throws Exception {
        YijianFankuiActivity entry = Robolectric.buildActivity(YijianFankuiActivity.class).setup().get();
        entry.findViewById(R.id.activity_yijianfankui_ll_gongnengbuquan).performClick();
        YijianFankuiActivity_gongnengbuquan form = Robolectric.buildActivity(YijianFankuiActivity_gongnengbuquan.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        ListView pages = form.findViewById(R.id.activity_yijianfankui1_lv_item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only the first row is checked, so problemPage is a single page name with no comma.
        pages.getChildAt(0).findViewById(R.id.item_guzhang_viewgroup).performClick();
        form.findViewById(R.id.activity_yijianfankui1_tv_time).performClick();
        tapText(form.getWindow().getDecorView(), "确定");

        // A reply with state false is a refusal: the form shows the server's msg and stays open.
        TestServer.reply(SystemState.Feed_back, "{\"code\":200,\"state\":false,\"msg\":\"请稍后再试\"}");
        form.findViewById(R.id.activity_yijianfankui1_tv_commit).performClick();
        Map<String, String> fields = sent(SystemState.Feed_back);
        assertEquals("功能不全", fields.get("problem"));
        assertEquals("首页", fields.get("problemPage"));
        // With no supplement written, content is posted as the not-filled-in text rather than left
        // empty.
        assertEquals("未填写", fields.get("content"));
        // state false: the server's message, and the form stays open
        TestServer.await(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void crashFeedbackPostsThePickedTime() throws Exception {
        // Built directly without the menu's Intent, and committed without checking any page, the
        // crash form still posts.
        YijianFankuiActivity_shantui form = Robolectric.buildActivity(YijianFankuiActivity_shantui.class).setup().get();
        form.findViewById(R.id.activity_yijianfankui1_tv_time).performClick();
        tapText(form.getWindow().getDecorView(), "确定");
        String time = text(form, R.id.activity_yijianfankui1_tv_time);
        assertTrue(time, Pattern.matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}", time));

        TestServer.reply(SystemState.Feed_back, OK);
        form.findViewById(R.id.activity_yijianfankui1_tv_commit).performClick();
        Map<String, String> fields = sent(SystemState.Feed_back);
        assertEquals("闪退", fields.get("problem"));
        // As in the stutter form, the posted time is the shown time without its space.
        assertEquals(time.replace(" ", ""), fields.get("problemTime"));
        TestServer.await(form::isFinishing);
    }

    @Test
    public void otherFeedbackNeedsTextAndClosesWhenSent() throws Exception {
        YijianFankuiActivity entry = Robolectric.buildActivity(YijianFankuiActivity.class).setup().get();
        entry.findViewById(R.id.activity_yijianfankui_ll_qita).performClick();
        YijianFankuiActivity_content content = Robolectric.buildActivity(YijianFankuiActivity_content.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        // Empty text is refused with a toast, and no Feed_back request is recorded.
        content.findViewById(R.id.activity_yijianfankui2_tv_commit).performClick();
        assertEquals("输入为空！请输入您遇到的问题..", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.request(SystemState.Feed_back));

        TestServer.reply(SystemState.Feed_back, OK);
        ((EditText) content.findViewById(R.id.activity_yijianfankui2_et_detail)).setText("希望增加夜间模式");
        content.findViewById(R.id.activity_yijianfankui2_tv_commit).performClick();
        assertEquals("希望增加夜间模式", sent(SystemState.Feed_back).get("content"));
        TestServer.await(content::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // After a successful send, the content key under the yijianfankui_content preferences no
        // longer holds a value.
        assertNull(content.getSharedPreferences("yijianfankui_content", 0).getString("content", null));
    }

    @Test
    public void settingsLogOutOnTheServerAndBackToLogin() throws Exception {
        // MainActivity is opened first so the test can check that logging out finishes it too.
        MainActivity main = openMain(index(false, true));
        // A stored Key is planted so its removal on log-out can be checked.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserIF", 0).edit().putString("Key", "k-1").commit();
        // The shadow ConnectivityManager reports a connected Wi-Fi network while the log-out flow
        // runs.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TestServer.reply(SystemState.user_logout, OK);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设 置", text(setting, R.id.title_bar_common_tv_title));
        // The log-out row only opens a confirmation PopupWindow; the log-out view inside that
        // popup is what sends user_logout.
        setting.findViewById(R.id.activity_setting_ll_loginout).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.popwindow_loginout_tv_loginout).performClick();

        // After the server call: LoginActivity starts, Key is removed, both login flags are false,
        // and both the settings screen and MainActivity are finishing.
        TestServer.awaitRequest(SystemState.user_logout);
        Intent login = next(setting);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        SharedPreferences userIf = setting.getSharedPreferences("UserIF", 0);
        assertNull(userIf.getString("Key", null));
        assertFalse(LoginManager.isLogin());
        assertFalse(LoginManager.isLcbLogin());
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());

        // the login screen it lands on logs in again with the typed account
        TestServer.reply("user/login", "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"accountId\":\"a100\",\"deptType\":\"35\"}}");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) again.findViewById(R.id.activity_login_et_username)).setText("zhang");
        EditText typed = again.findViewById(R.id.activity_login_et_password);
        typed.setText("123456");
        // the password shows while the eye is held and is hidden again when the finger lifts
        View eye = again.findViewById(R.id.activity_login_iv_seepass);
        // Touch events are dispatched rather than clicks: ACTION_DOWN drops the password
        // transformation so the text shows, and ACTION_UP puts it back.
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(typed.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(typed.getTransformationMethod() instanceof PasswordTransformationMethod);
        again.findViewById(R.id.activity_login_btn_login).performClick();
        Map<String, String> fields = sent("user/login");
        assertEquals("zhang", fields.get("username"));
        // The username is posted as typed, but the password goes as a 32-character lowercase hex
        // digest of the typed text.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", fields.get("password"));
        // The successful login reply sets the login flag again.
        TestServer.await(LoginManager::isLogin);
    }

    @Test
    public void passwordChangeSendsBothHashesOrRefusesEmptyInput() throws Exception {
        MainActivity main = openMain(index(false, true));
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        // The save action sits in the title bar's third operate view; with both fields empty it is
        // refused with a toast.
        password.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        TestServer.reply(SystemState.change_passWord, OK);
        ((EditText) password.findViewById(R.id.activity_password_et_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.activity_password_et_repassword)).setText("abc123");
        password.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        Map<String, String> fields = sent(SystemState.change_passWord);
        // Both fields are posted as the same hex digest of the typed text, never as typed.
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", fields.get("password"));
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", fields.get("repassword"));
        // A successful change sends the user back to login: LoginActivity starts, the login flag
        // turns false and MainActivity finishes.
        assertEquals(LoginActivity.class.getName(), next(password).getComponent().getClassName());
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.isLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aGPSReplyWithoutDataLeavesTheMeTabStanding() throws Exception {
        ActivityController<MainActivity> controller = startMain(index(true, true));
        MainActivity main = controller.get();
        TestServer.reset();
        TestServer.reply(SystemState.index, index(true, true));
        // get_gps answers with OK, which has no data object at all.
        TestServer.reply(SystemState.get_gps, OK);
        main.findViewById(R.id.activity_main_ll_three).performClick();
        TestServer.awaitRequest(SystemState.get_gps);
        settle();
        // The GPS row is still shown after a reply that carries no address.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_three_gps_ll).getVisibility());
    }

    @Test
    public void swipingTheGuideMovesItsPageDot() throws Exception {
        Guide2Activity guide = Robolectric.buildActivity(Guide2Activity.class).setup().get();
        SwitchLayout pages = guide.findViewById(R.id.switchLayoutID);
        android.view.ViewGroup dots = guide.findViewById(R.id.linerLayoutID);
        layout(guide);
        int width = pages.getWidth();
        // The drag distances below are measured against this width, so it must be positive.
        assertTrue(width > 0);
        // a slow drag of most of a page to the left lands on page 2
        pages.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width - 10, 100, 0));
        pages.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, 100, 0));
        pages.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 100, 0));
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());
    }

    @Test
    public void crashFeedbackWithAnUnreadableReplySaysSoAndStaysOpen() throws Exception {
        YijianFankuiActivity_shantui form = Robolectric.buildActivity(YijianFankuiActivity_shantui.class).setup().get();
        // The body has no state key, so the form shows its parse-error toast and stays open.
        TestServer.reply(SystemState.Feed_back, "{\"code\":200,\"msg\":\"\"}");
        form.findViewById(R.id.activity_yijianfankui1_tv_commit).performClick();
        TestServer.awaitRequest(SystemState.Feed_back);
        TestServer.await(() -> "解析错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void passwordChangeThatTheServerFailsSaysSo() throws Exception {
        openMain(index(false, true));
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        ((EditText) password.findViewById(R.id.activity_password_et_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.activity_password_et_repassword)).setText("abc123");
        // No change_passWord reply is queued here, so the request gets no canned answer; the
        // screen shows its network-problem toast and stays open.
        password.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        TestServer.awaitRequest(SystemState.change_passWord);
        TestServer.await(() -> "网络问题".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());
    }
}
