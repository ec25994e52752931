/*
 * Robolectric tests of the college privilege screen and its apply form, each run against canned
 * server replies after a reset and a login. openWithStatus answers the user-info request with a
 * chosen applyStatus, builds the privilege screen and waits until the bottom button and the
 * nickname are shown, so each test starts from loaded data. The status picks what the button does:
 * PASS asks for an invitation code and confirms it, WAIT only shows a toast, and NOAPPLY opens the
 * apply form with the nickname. The last test builds the form directly, with a stored login flag,
 * to check how it is prefilled from apply/select.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;

/** College privilege (from the VIP course popup or the "系统审核" notice): status, apply form, invitation code. */
@RunWith(RobolectricTestRunner.class)
public class CollegePrivilegeTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
        PortalTestSupport.logIn();
    }

    private static CollegePrivilegeActivity openWithStatus(String status) {
        // The reply is registered before the activity is built, because the test expects building
        // it to send the user-info request. The status is spliced raw into the JSON text, so it
        // must not contain a quote.
        TestServer.reply("userinfo/getLoginUserInfo", ok("{\"nickName\":\"老王\",\"headImg\":\"\",\"applyStatus\":\"" + status + "\"}"));
        CollegePrivilegeActivity activity = Robolectric.buildActivity(CollegePrivilegeActivity.class).setup().get();
        // Both conditions are needed. The bottom button carries the status label, and the nickname
        // shows the reply was applied, so the assertions after the return see loaded data.
        TestServer.await(() -> activity.findViewById(R.id.layout_bottom_btn).getVisibility() == View.VISIBLE
                && "老王".equals(((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString()));
        return activity;
    }

    @Test
    public void approvedApplicationIsOpenedWithTheInvitationCode() {
        CollegePrivilegeActivity activity = openWithStatus("PASS");
        // PASS gives the confirm label and also shows the block that holds the invitation code
        // field.
        assertEquals("确认开通", text(activity.getWindow().getDecorView(), R.id.btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_verify).getVisibility());

        // The code field is still empty here, so the click only produces the toast asking for a
        // code.
        activity.findViewById(R.id.btn).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        // The confirm reply is registered before the click that sends it. Its data is null because
        // only the success path matters.
        TestServer.reply("apply/confirm", ok("null"));
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText("A7K2");
        activity.findViewById(R.id.btn).performClick();
        // The body is form-encoded from the field, so typing A7K2 gives exactly code=A7K2.
        assertEquals("code=A7K2", TestServer.awaitRequest("apply/confirm").getBody().readUtf8());
        // On success the privilege screen finishes and starts the college detail screen.
        TestServer.await(activity::isFinishing);
        assertTrue(started(activity, CollegeDetailActivity.class) != null);
    }

    @Test
    public void waitingApplicationOnlyTellsToWait() {
        CollegePrivilegeActivity activity = openWithStatus("WAIT");
        assertEquals("正在审核", text(activity.getWindow().getDecorView(), R.id.btn));
        activity.findViewById(R.id.btn).performClick();
        assertEquals("正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        // For WAIT the button starts no screen; it only shows the toast.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notAppliedOpensTheFormWhichChecksAndSendsTheApplication() {
        CollegePrivilegeActivity privilege = openWithStatus("NOAPPLY");
        assertEquals("申请开通", text(privilege.getWindow().getDecorView(), R.id.btn));
        privilege.findViewById(R.id.btn).performClick();
        // NOAPPLY starts the apply form and passes the loaded nickname as the nickName extra. The
        // same intent is reused below to build the form, so it opens as it would from this screen.
        Intent form = started(privilege, CollegeApplyActivity.class);
        assertEquals("老王", form.getStringExtra("nickName"));

        CollegeApplyActivity activity = Robolectric.buildActivity(CollegeApplyActivity.class, form).setup().get();
        assertEquals("老王", text(activity.getWindow().getDecorView(), R.id.et_nickname));
        // The success block stays hidden until an application has been sent.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_commit_success).getVisibility());
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("王五");
        // Only the real name is filled in, so the form rejects it as incomplete.
        activity.findViewById(R.id.btn).performClick();
        assertEquals("请完整填写信息", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_company)).setText("源本食堂");
        ((EditText) activity.findViewById(R.id.et_tel)).setText("1381234567");
        // 1381234567 has ten digits, one short of a mobile number, so the phone check rejects it.
        activity.findViewById(R.id.btn).performClick();
        assertEquals("请正确填写手机号码", ShadowToast.getTextOfLatestToast());

        TestServer.reply("apply/add", ok("null"));
        ((EditText) activity.findViewById(R.id.et_tel)).setText("13812345678");
        activity.findViewById(R.id.btn).performClick();
        // The fields are sent in the order name, tel, companyName. Each is the URL-encoded UTF-8
        // of the value typed above.
        assertEquals("name=%E7%8E%8B%E4%BA%94&tel=13812345678&companyName=%E6%BA%90%E6%9C%AC%E9%A3%9F%E5%A0%82",
                TestServer.awaitRequest("apply/add").getBody().readUtf8());
        // After the reply, the input block is hidden and the success block takes its place.
        TestServer.await(() -> activity.findViewById(R.id.layout_input_info).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_commit_success).getVisibility());
    }

    @Test
    public void theFormOfAnLcbUserWithoutARealNameIsPrefilledWithTheRest() {
        // The flag is stored before the form is built, because this test expects the form to ask
        // apply/select as it is created when the flag is set.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", 0).edit().putBoolean("is_lcb_login", true).commit();
        TestServer.reply("apply/select", ok("{\"deptName\":\"源本食堂\",\"mobile\":\"13812345678\"}"));
        CollegeApplyActivity activity = Robolectric.buildActivity(CollegeApplyActivity.class, new Intent().putExtra("nickName", "老王")).setup().get();
        TestServer.awaitRequest("apply/select");
        // deptName fills the company field and mobile fills the phone field. The real-name field
        // stays empty because the reply carries no name.
        TestServer.await(() -> "源本食堂".equals(text(activity.getWindow().getDecorView(), R.id.et_company)));
        assertEquals("13812345678", text(activity.getWindow().getDecorView(), R.id.et_tel));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.et_real_name));
    }
}
