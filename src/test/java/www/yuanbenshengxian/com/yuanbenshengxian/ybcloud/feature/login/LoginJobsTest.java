/*
 * Exercises the login screen against TestServer. Each test scripts a reply per endpoint with
 * TestServer.reply, drives the EditTexts and buttons, and then reads back both what was posted
 * (via sent) and which activity was started. Replies arrive asynchronously, so awaitStarted waits
 * until an activity start is recorded before taking it. LoginManager and shared preferences hold
 * the resulting session. tearDown clears the canned WeChat result so it does not carry over to
 * later tests.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import com.umeng.socialize.UMShareAPI;

import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/** Logging in: account and password (with the business and sorting-scale logins), SMS code, WeChat, the server switch, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        UMShareAPI.setTestResult(null);
    }

    /**
     * Builds a successful login body. accountId becomes the user id, and deptType is stored as
     * user_type; deptType also steers which follow-up login and screen come next, as the tests
     * below show for 31, 10, 33 and 30.
     */
    private static String loginReply(String accountId, String deptType) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"accountId\":\"" + accountId + "\",\"deptType\":\"" + deptType
                + "\",\"mainRole\":\"MANAGER\"}}";
    }

    private static final String OK = "{\"code\":200,\"state\":true,\"msg\":\"\"}";

    /**
     * Peeking lets the wait see the start without consuming it; getNextStartedActivity then
     * removes it, so a later call sees the next start.
     */
    private static Intent awaitStarted(ShadowActivity shadow) {
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /**
     * setText triggers the screen's reaction to typing, which is what turns the buttons on and off
     * in these tests.
     */
    private static void type(LoginYbCloudActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginOfATransferStationUnlocksTheBusinessModule() {
        // With easy mode on and deptType 31, the user lands on MainActivity rather than the
        // portal.
        LoginManager.setSwitchEasy(true);
        TestServer.reply("user/login", loginReply("a100", "31"));
        TestServer.reply("yun/login", OK);
        // This reply carries the fields that are later read back from the "sort" preferences.
        TestServer.reply("sortingscale/login", "{\"state\":true,\"data\":{\"success\":\"true\",\"grantDate\":\"2024-05-01\","
                + "\"userId\":\"s9\",\"isSort\":\"TRUE\",\"realName\":\"王五\",\"showSBuyerName\":true}}");
        LoginYbCloudActivity login = Robolectric.buildActivity(LoginYbCloudActivity.class).setup().get();

        type(login, R.id.et_account, "zhang");
        type(login, R.id.et_password, "123456");
        tap(login.findViewById(R.id.btn_login));

        Map<String, String> sent = sent("user/login");
        assertEquals("zhang", sent.get("username"));
        // The password is not sent as typed; the expected fixed string is the form that "123456"
        // must be turned into.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", sent.get("password"));
        // The account id from the first login reply is forwarded as userId to the business login.
        assertEquals("a100", sent("yun/login").get("userId"));
        Intent next = awaitStarted(shadowOf(login));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginManager.isLogin());
        assertTrue(LoginManager.isLcbLogin());
        assertEquals("a100", LoginManager.getUserId());
        assertEquals("31", RuntimeEnvironment.getApplication().getSharedPreferences("login_config", 0).getString("user_type", null));

        Map<String, String> sortSent = sent("sortingscale/login");
        assertEquals("zhang", sortSent.get("userName"));
        SharedPreferences sort = RuntimeEnvironment.getApplication().getSharedPreferences("sort", 0);
        // Nothing else signals that the sorting-scale reply has been stored, so the test waits for
        // grantDate before reading the other fields.
        TestServer.await(() -> "2024-05-01".equals(sort.getString("grantDate", null)));
        assertEquals("王五", sort.getString("realName", null));
        assertTrue(sort.getBoolean("showSBuyerName", false));
    }

    @Test
    public void loginButtonStaysOffUntilAccountAndPasswordAreTyped() {
        LoginYbCloudActivity login = Robolectric.buildActivity(LoginYbCloudActivity.class).setup().get();
        TextView button = login.findViewById(R.id.btn_login);
        // The button is gated through isClickable; it stays off until both fields hold text.
        assertFalse(button.isClickable());
        type(login, R.id.et_account, "zhang");
        assertFalse(button.isClickable());
        // A password of spaces only still counts as empty.
        type(login, R.id.et_password, "   ");
        assertFalse(button.isClickable());
        type(login, R.id.et_password, "pw");
        assertTrue(button.isClickable());
    }

    @Test
    public void smsCodeLoginGoesThroughTheVerifyScreen() {
        TestServer.reply("user/registerCode", OK);
        TestServer.reply("user/register", loginReply("b7", "10"));
        LoginYbCloudActivity login = Robolectric.buildActivity(LoginYbCloudActivity.class).setup().get();

        // btn_exchange switches the form over to the phone layout.
        tap(login.findViewById(R.id.btn_exchange));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_phone).getVisibility());
        TextView getCode = login.findViewById(R.id.btn_get_code);
        type(login, R.id.et_phone, "1381234567");
        // Ten digits keep the code button off; it turns on at eleven.
        assertFalse(getCode.isClickable());
        type(login, R.id.et_phone, "13812345678");
        assertTrue(getCode.isClickable());
        tap(getCode);

        // The code request is sent before the verify screen starts; only the screen change is
        // waited for.
        assertEquals("13812345678", sent("user/registerCode").get("tel"));
        Intent verify = awaitStarted(shadowOf(login));
        assertEquals(VerifyCodeActivity.class.getName(), verify.getComponent().getClassName());

        VerifyCodeActivity code = Robolectric.buildActivity(VerifyCodeActivity.class, verify).setup().get();
        // The verify screen masks the middle four digits of the number passed in the intent.
        assertEquals("已发送短信验证码至 +86 138****5678", ((TextView) code.findViewById(R.id.tv_phone_number)).getText().toString());
        ((EditText) code.findViewById(R.id.et_verify_code)).setText("2468");

        // Typing the code is enough to send the register request; no button is pressed.
        Map<String, String> sent = sent("user/register");
        assertEquals("13812345678", sent.get("tel"));
        assertEquals("2468", sent.get("yzm"));
        // department type 10 has no business module: the portal opens, without the business login
        assertEquals(YbCloudMainAc.class.getName(), awaitStarted(shadowOf(code)).getComponent().getClassName());
        assertTrue(LoginManager.isLogin());
        assertFalse(LoginManager.isLcbLogin());
    }

    @Test
    public void weChatLoginSendsTheSignInProfile() {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "union-42");
        profile.put("name", "小明");
        profile.put("gender", "男");
        profile.put("iconurl", "http://img.example/h.png");
        UMShareAPI.setTestResult(profile);
        TestServer.reply("user/wx/login", loginReply("w1", "33"));
        TestServer.reply("yun/login", OK);
        LoginYbCloudActivity login = Robolectric.buildActivity(LoginYbCloudActivity.class).setup().get();

        tap(login.findViewById(R.id.btn_wechat));

        Map<String, String> sent = sent("user/wx/login");
        assertEquals("union-42", sent.get("unionid"));
        // The gender value in the profile is sent as sex "1".
        assertEquals("1", sent.get("sex"));
        assertEquals("小明", sent.get("nickName"));
        assertEquals("http://img.example/h.png", sent.get("headImg"));
        assertEquals("w1", sent("yun/login").get("userId"));
        // standard mode: after the business login the portal opens
        assertEquals(YbCloudMainAc.class.getName(), awaitStarted(shadowOf(login)).getComponent().getClassName());
        assertTrue(LoginManager.isLcbLogin());
    }

    @Test
    public void weChatSignInErrorIsShownAndNothingIsSent() {
        LoginYbCloudActivity login = Robolectric.buildActivity(LoginYbCloudActivity.class).setup().get();
        tap(login.findViewById(R.id.btn_wechat));
        // No profile is set in this test, so the sign-in reports an error as a toast and no
        // request reaches user/wx/login.
        assertEquals("微信登录不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestServer.request("user/wx/login"));
    }

    @Test
    public void hiddenSwitchPointsBothBusinessHostsAtTheTypedServer() {
        // Both hosts are static fields shared across tests, so the originals are saved here and
        // put back in finally even if an assertion fails.
        String rootNew = SystemState.Root_Url_new;
        String lcb = ApiServiceManager.API_LCB_URL;
        try {
            LoginYbCloudActivity login = Robolectric.buildActivity(LoginYbCloudActivity.class).setup().get();
            // The switch sits behind a long press on R.id.test. The dialog's view is the server
            // field, prefilled with the current Root_Url_new.
            login.findViewById(R.id.test).performLongClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            EditText server = (EditText) shadowOf(dialog).getView();
            assertEquals(rootNew, server.getText().toString());
            server.setText("http://127.0.0.1:8080/");
            // Confirming writes the typed address into both statics at once.
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("http://127.0.0.1:8080/", SystemState.Root_Url_new);
            assertEquals("http://127.0.0.1:8080/", ApiServiceManager.API_LCB_URL);
        } finally {
            SystemState.Root_Url_new = rootNew;
            ApiServiceManager.API_LCB_URL = lcb;
        }
    }

    @Test
    public void expiredSessionOnTheBusinessLoginLogsOut() {
        TestServer.reply("user/login", loginReply("a100", "30"));
        // Code 901 on the business login ends the session; the screen logs out and opens the login
        // form again.
        TestServer.reply("yun/login", "{\"code\":901,\"state\":false,\"msg\":\"登录已失效\"}");
        LoginYbCloudActivity login = Robolectric.buildActivity(LoginYbCloudActivity.class).setup().get();
        type(login, R.id.et_account, "zhang");
        type(login, R.id.et_password, "123456");
        tap(login.findViewById(R.id.btn_login));

        Intent next = awaitStarted(shadowOf(login));
        // A fresh LoginYbCloudActivity is started and the current one finishes, so the user is not
        // left on the old screen.
        assertEquals(LoginYbCloudActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.isLogin());
        assertFalse(LoginManager.isLcbLogin());
        // Logout sets the user id to the empty string, not null.
        assertEquals("", LoginManager.getUserId());
        assertTrue(login.isFinishing());
    }
}
