/*
 * Drives the tender screens, CustomerCuesMainAc and CustomerJoinListAc, under Robolectric against
 * TestServer replies keyed by endpoint path. openTenders queues two tenders, one open and one
 * overdue, and waits for the first customer name to render; tests then find views by their visible
 * text. The tests cover bidding through a popup whose fields are prefilled from an account lookup,
 * the rules that keep its submit button disabled, sharing through UMShareAPI's test hook, and the
 * ongoing and ended tabs of the user's own tenders, including a refresh after an empty list and a
 * reload after recreation. The qualifier gives a 2000dp-tall screen, so many rows can lay out at
 * once.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullDown;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/** 食材采购信息: browse the tenders, bid on one, share it, and my tenders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CustomerCuesJobsTest {
    /**
     * Used to reach the latest popup window shown anywhere in the app.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Clears the share result set by the sharing test, so later tests do not inherit it.
        UMShareAPI.setTestShareResult(null);
    }

    /**
     * overdue decides whether the row offers 参与投标 or shows the disabled 投标已结束. The fixed fields
     * supply texts the tests look up, such as 需溯源 and the 08-10 deadline.
     */
    private static String tender(String guid, String customer, String goods, boolean overdue) {
        return "{\"guid\":\"" + guid + "\",\"customerName\":\"" + customer + "\",\"procurement\":\"" + goods + "\",\"purchaseVolume\":\"5000\","
                + "\"volume\":\"元/月\",\"eatNum\":\"300\",\"testing\":\"无\",\"tracing\":\"需溯源\",\"registrationTime\":\"08-10\",\"enterpriseNum\":\"6\","
                + "\"settlement\":\"月结\",\"address\":\"高新区\",\"imgUrl\":\"\",\"overdue\":" + overdue + ",\"win\":false}";
    }

    /**
     * Waiting for the first customer name ensures the list reply has been rendered before callers
     * click anything.
     */
    private CustomerCuesMainAc openTenders() {
        TestServer.reply("clue/getClueApp", "{\"state\":true,\"data\":[" + tender("c1", "实验小学", "蔬菜", false) + ","
                + tender("c2", "第一中学", "肉禽", true) + "]}");
        CustomerCuesMainAc ac = Robolectric.buildActivity(CustomerCuesMainAc.class).setup().get();
        awaitText(ac.getWindow().getDecorView(), "实验小学");
        return ac;
    }

    @Test
    public void bidOnATenderWithTheCompanyFilledFromTheTransferStationAccount() {
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        // This reply supplies the company, contact and phone that prefill the bid popup.
        TestServer.reply("apply/select", "{\"state\":true,\"data\":{\"deptName\":\"鲜达配送\",\"realName\":\"王强\",\"mobile\":\"13800000000\"}}");
        TestServer.reply("clue/addclueDeli", "{\"state\":true,\"msg\":\"报名成功\"}");
        CustomerCuesMainAc ac = openTenders();
        View root = ac.getWindow().getDecorView();
        assertNotNull(findText(root, "需溯源"));
        assertNotNull(findText(root, "截至报名时间：08-10"));
        // findText takes the first match; c1 is listed first, so this is the open tender's button.
        findText(root, "参与投标").performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup shows before the account lookup returns, so the test waits for the contact
        // field to be filled before reading it.
        TestServer.await(() -> "王强".equals(((EditText) pop.findViewById(R.id.lxr)).getText().toString()));
        assertTrue(pop.findViewById(R.id.btn_commit).isClickable());
        ((EditText) pop.findViewById(R.id.phone)).setText("13900000000");
        pop.findViewById(R.id.btn_commit).performClick();
        // The form body carries c1's guid, the prefilled company and contact, the edited phone and
        // an empty message, which shows that the typed phone replaced the prefilled one.
        assertEquals("relationGuid=c1&enterprise=鲜达配送&contactsName=王强&mobile=13900000000&message=",
                body(TestServer.awaitRequest("clue/addclueDeli")));
        TestServer.await(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the company field is cleared and the popup is dismissed.
        assertEquals("", ((EditText) pop.findViewById(R.id.qymc)).getText().toString());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theBidNeedsAllThreeFieldsALoginAndAnOpenTender() {
        CustomerCuesMainAc ac = openTenders();
        View root = ac.getWindow().getDecorView();
        // a guest is sent to login
        findText(root, "参与投标").performClick();
        // Without setLoginState, the click starts the login screen instead of opening the popup.
        assertEquals(LoginYbCloudActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        // an ended tender cannot be bid on
        TextView ended = findText(root, "投标已结束");
        assertFalse(ended.isEnabled());
        // the submit button stays disabled until company, contact and phone are all filled
        LoginManager.setLoginState(true);
        findText(root, "参与投标").performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        View commit = pop.findViewById(R.id.btn_commit);
        // Clickability follows the three fields, and a phone of only spaces counts as empty, so
        // the button is enabled only when all three are non-blank.
        assertFalse(commit.isClickable());
        ((EditText) pop.findViewById(R.id.qymc)).setText("鲜达配送");
        ((EditText) pop.findViewById(R.id.lxr)).setText("王强");
        assertFalse(commit.isClickable());
        ((EditText) pop.findViewById(R.id.phone)).setText("  ");
        assertFalse(commit.isClickable());
        ((EditText) pop.findViewById(R.id.phone)).setText("13900000000");
        assertTrue(commit.isClickable());
    }

    @Test
    public void shareTheTenderShownToWeChat() {
        // The test hook makes the share report success with no real client; item 0 of the chooser
        // dialog is the option picked.
        UMShareAPI.setTestShareResult(true);
        CustomerCuesMainAc ac = openTenders();
        ac.findViewById(R.id.right_menu).performClick();
        // Idling lets the dialog show before ShadowAlertDialog reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTendersOngoingAndEnded() {
        LoginManager.setLoginState(true);
        CustomerCuesMainAc ac = openTenders();
        ac.findViewById(R.id.right_menu_tv).performClick();
        // Robolectric records the started activity but does not launch it, so the list screen is
        // built directly below once its reply is queued.
        assertEquals(CustomerJoinListAc.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        // Adds a winning company and a notification time to c1; the ongoing tab shows 08-20, and
        // the ended tab shows the winner.
        TestServer.reply("clue/getClueListApp", "{\"state\":true,\"data\":[" + tender("c1", "实验小学", "蔬菜", false)
                .replace("\"win\":false", "\"win\":false,\"enterprise\":\"鲜达配送\",\"notificationTime\":\"08-20\"") + "]}");
        CustomerJoinListAc mine = Robolectric.buildActivity(CustomerJoinListAc.class).setup().get();
        // Fragment 0 is the ongoing tab and fragment 1 the ended tab, and both have views right
        // after setup.
        java.util.List<android.support.v4.app.Fragment> tabs = mine.getSupportFragmentManager().getFragments();
        View ongoing = tabs.get(0).getView();
        View ended = tabs.get(1).getView();
        awaitText(ongoing, "采购品种：蔬菜");
        assertNotNull(findText(ongoing, "采购金额：5000元/月"));
        assertNotNull(findText(ongoing, "08-20"));
        awaitText(ended, "中标用户：鲜达配送");
    }

    @Test
    public void myTendersShowTheListAgainWhenARefreshBringsSomeAfterNone() {
        LoginManager.setLoginState(true);
        TestServer.reply("clue/getClueListApp", "{\"state\":true,\"data\":[]}");
        CustomerJoinListAc mine = Robolectric.buildActivity(CustomerJoinListAc.class).setup().get();
        View ongoing = mine.getSupportFragmentManager().getFragments().get(0).getView();
        // An empty data array makes the ongoing tab show its empty page.
        TestServer.await(() -> ongoing.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        settle();

        TestServer.reply("clue/getClueListApp", "{\"state\":true,\"data\":[" + tender("c1", "实验小学", "蔬菜", false) + "]}");
        // Counting requests first lets the wait below notice only the refresh's own request.
        int asked = TestServer.requests("clue/getClueListApp").size();
        pullDown((TwinklingRefreshLayout) ongoing.findViewById(R.id.refresh));
        TestServer.await(() -> TestServer.requests("clue/getClueListApp").size() > asked);
        settle();
        // A refresh that brings one tender must reverse the visibility: the list is shown and the
        // empty page is hidden.
        assertEquals(View.VISIBLE, ongoing.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.GONE, ongoing.findViewById(R.id.empty_page).getVisibility());
        awaitText(ongoing, "采购品种：蔬菜");
    }

    @Test
    public void myOngoingTendersAreAskedForAgainWhenTheScreenIsRecreated() {
        LoginManager.setLoginState(true);
        TestServer.reply("clue/getClueListApp", "{\"state\":true,\"data\":[" + tender("c1", "实验小学", "蔬菜", false)
                .replace("\"win\":false", "\"win\":false,\"enterprise\":\"鲜达配送\",\"notificationTime\":\"08-20\"") + "]}");
        org.robolectric.android.controller.ActivityController<CustomerJoinListAc> controller =
                Robolectric.buildActivity(CustomerJoinListAc.class).setup();
        // Setup sends two requests, one per tab; the recreated screen must send two more, making
        // four.
        TestServer.await(() -> TestServer.requests("clue/getClueListApp").size() == 2);
        settle();
        controller.recreate(); // e.g. a rotation
        java.util.List<android.support.v4.app.Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        View ongoing = tabs.get(0).getView();
        TestServer.await(() -> TestServer.requests("clue/getClueListApp").size() == 4);
        java.util.List<String> types = new java.util.ArrayList<>();
        // Only the two requests made after recreation are taken. Sorting them removes any
        // dependence on which tab asked first, and their bodies are an empty type and 进行中.
        for (okhttp3.mockwebserver.RecordedRequest r : TestServer.requests("clue/getClueListApp").subList(2, 4)) types.add(body(r));
        java.util.Collections.sort(types);
        assertEquals(java.util.Arrays.asList("type=", "type=进行中"), types);
        awaitText(ongoing, "08-20");
    }
}
