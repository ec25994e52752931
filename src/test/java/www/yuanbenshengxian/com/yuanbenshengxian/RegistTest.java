/*
 * Drives RegistActivity with canned TestServer replies: the identity list loads first, then the
 * submit button in the title bar is pressed with the form empty, mismatched and complete. The sent
 * form is read back from the recorded request, and refused or unparseable replies must leave the
 * screen open with a toast.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/** Sign-up (RegistActivity): the identity list from the server, the form's checks, the hashed passwords sent. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest {

    /**
     * Resets TestServer before each test, so each one registers its own replies.
     */
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * Sets a field's text directly, without key events.
     */
    private static void type(RegistActivity regist, int id, String text) {
        ((EditText) regist.findViewById(id)).setText(text);
    }

    @Test
    public void signUpWithAPickedIdentity() throws Exception {
        // Two identities; index 1 is the one picked below, listKey DLR shown as 经销商.
        TestServer.reply(SystemState.load_user_type, "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":["
                + "{\"listKey\":\"BUYER\",\"listValue\":\"采购商\"},{\"listKey\":\"DLR\",\"listValue\":\"经销商\"}]}");
        TestServer.reply(SystemState.user_regist, "{\"code\":200,\"state\":true,\"msg\":\"\"}");
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        TestServer.awaitRequest(SystemState.load_user_type);
        TextView identity = regist.findViewById(R.id.activity_baozhangdan_et_shenfeng);
        // The identity field gets its click listener only after the type list is handled, so
        // clicking earlier would open no dialog.
        TestServer.await(identity::hasOnClickListeners);

        regist.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        // With every field empty, submitting only toasts.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        identity.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists the listValue labels in server order.
        assertEquals("经销商", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("经销商", identity.getText().toString());

        type(regist, R.id.activity_baozhangdan_et_zhanghao, "13800001111");
        type(regist, R.id.activity_baozhangdan_et_realname, "赵六");
        type(regist, R.id.activity_baozhangdan_et_password, "123456");
        type(regist, R.id.activity_baozhangdan_et_repassword, "654321");
        regist.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        assertEquals("两次密码不同", ShadowToast.getTextOfLatestToast());
        // Mismatched passwords stop the submit before any user_regist request goes out.
        assertNull(TestServer.request(SystemState.user_regist));

        type(regist, R.id.activity_baozhangdan_et_repassword, "123456");
        regist.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        Map<String, String> form = sent(SystemState.user_regist);
        assertEquals("13800001111", form.get("phone"));
        // Both password fields are sent as the same hashed value, not the typed text.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", form.get("password"));
        assertEquals("e14fcd72fc01736928c70c08a0328de5", form.get("repassword"));
        assertEquals("赵六", form.get("realname"));
        // usertype carries the picked listKey, not its label.
        assertEquals("DLR", form.get("usertype"));
        // Success finishes the screen and toasts a success message.
        TestServer.await(regist::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSignUpKeepsTheForm() {
        TestServer.reply(SystemState.load_user_type, "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":[{\"listKey\":\"BUYER\",\"listValue\":\"采购商\"}]}");
        // state false with a msg: the server's msg becomes the toast.
        TestServer.reply(SystemState.user_regist, "{\"code\":200,\"state\":false,\"msg\":\"该手机号已注册\"}");
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        TextView identity = regist.findViewById(R.id.activity_baozhangdan_et_shenfeng);
        TestServer.await(identity::hasOnClickListeners);
        identity.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(regist, R.id.activity_baozhangdan_et_zhanghao, "13800001111");
        type(regist, R.id.activity_baozhangdan_et_realname, "赵六");
        type(regist, R.id.activity_baozhangdan_et_password, "123456");
        type(regist, R.id.activity_baozhangdan_et_repassword, "123456");
        regist.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        // The toast comes after the reply is handled, so the test waits for it.
        TestServer.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-up leaves the screen open with the typed form.
        assertFalse(regist.isFinishing());
        // The request did go out; the refusal came from the reply.
        assertTrue(TestServer.request(SystemState.user_regist) != null);
        // a reply that is not JSON is told as such, and the form stays
        TestServer.reply(SystemState.user_regist, "<html>502 Bad Gateway</html>");
        regist.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        TestServer.await(() -> "解析错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.isFinishing());
    }
}
