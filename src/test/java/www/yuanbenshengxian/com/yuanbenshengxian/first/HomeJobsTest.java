/*
 * Robolectric tests of the home tab inside MainActivity, each driven by canned server replies. A
 * test stages the index reply, and for some tiles a second endpoint's reply, before building
 * MainActivity, because setup() runs the lifecycle that sends the request. openHome waits for the
 * grid adapter to fill and lets the main looper lay out the cells. cell, cellName and tap then
 * address grid positions, and tap returns the Intent the tile started. setUp resets the server and
 * logs a user in before every test; the expired-session test later checks that this login is
 * undone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.PayActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.ClientListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderListMainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.OrderEntryMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.PandianActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.PrepareGoodsAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.SortingChooseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.UnauthorizedActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/** The home tab (FirstFragment1): the function grid built from the index reply and what each tile opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Both login flags are set because the session-expiry test asserts that a 901 reply clears
     * each of them.
     */
    @Before
    public void setUp() {
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        // The second argument is what later goes out as userId: the sorting check sends "acc-7".
        LoginManager.saveUserInfo("31", "acc-7");
    }

    /**
     * Builds one menuList entry. With auth "NO" the tile stays in the grid but is hidden, as the
     * first test shows at position 1.
     */
    static String item(String auth, String code, String name) {
        return "{\"auth\":\"" + auth + "\",\"menuCode\":\"" + code + "\",\"menuName\":\"" + name + "\"}";
    }

    /**
     * Builds a successful index envelope with fixed counters and openBatch "TRUE", which the
     * stocktake tile and LoginManager.getOpenStockBatch depend on. Items are comma-joined in
     * order, so grid position n matches the nth item; with no items, menuList is an empty array.
     */
    static String index(String edition, String deptTypeId, String... items) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"auth\":false,\"gps\":true,\"dlrName\":\"鲜果行\","
                + "\"realName\":\"张三\",\"orderMoney\":\"1200.50\",\"orderNum\":\"8\",\"pdtNum\":\"15\",\"deptTypeId\":\""
                + deptTypeId + "\",\"edition\":\"" + edition + "\",\"openBatch\":\"TRUE\",\"openSplit\":\"NONE\","
                + "\"groupState\":\"MAIN\",\"driverDays\":\"7\",\"menuList\":[" + String.join(",", items) + "]}}";
    }

    /**
     * The reply must be staged before build, since setup() sends the index request. Waiting for a
     * non-empty adapter is not enough on its own: idling the main looper for 100 ms lets the grid
     * create the child views that cell reads.
     */
    private static MainActivity openHome(String indexReply) {
        TestServer.reply(SystemState.index, indexReply);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.fragment_first_mgv);
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    private static View cell(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.fragment_first_mgv);
        // getChildAt counts only the views on screen, so the adapter position is shifted by the
        // first visible one; a position scrolled out of view gives null.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static String cellName(MainActivity main, int position) {
        return ((TextView) cell(main, position).findViewById(R.id.item_mode_tv_mode)).getText().toString();
    }

    /**
     * The click goes to the inner item_mode_ll layout rather than the cell. Some tiles call the
     * server first, so the started activity is awaited. getNextStartedActivity also removes it
     * from the queue, so a later tap or assertNull sees only newer starts.
     */
    private static Intent tap(MainActivity main, int position) {
        cell(main, position).findViewById(R.id.item_mode_ll).performClick();
        ShadowActivity shadow = shadowOf(main);
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void indexReplyBuildsTheGridAndTheCounters() throws Exception {
        // Four menu items give six cells: position 4 is a filler with an empty name, and position
        // 5's layout is disabled.
        MainActivity main = openHome(index("PROFESSION", "33", item("YES", "AP001", "订单"), item("NO", "AP003", "供应商管理"),
                item("YES", "AP022", "拣货"), item("YES", "AP007", "盘点")));

        // appUniqueCodes in the outgoing form is a fixed list that does not depend on the reply's
        // menu.
        assertEquals("AP012,AP013,AP015,AP016,AP017,AP021,AP022,AP023,AP024",
                form(TestServer.request(SystemState.index)).get("appUniqueCodes"));
        GridView grid = main.findViewById(R.id.fragment_first_mgv);
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("订单", cellName(main, 0));
        assertEquals(View.VISIBLE, cell(main, 0).getVisibility());
        assertEquals("供应商管理", cellName(main, 1));
        // The auth "NO" cell keeps its slot, so the later positions do not shift.
        assertEquals(View.GONE, cell(main, 1).getVisibility());
        assertEquals("盘点", cellName(main, 3));
        assertEquals("", cellName(main, 4));
        assertFalse(cell(main, 5).findViewById(R.id.item_mode_ll).isEnabled());

        assertEquals("1200.50", text(main, R.id.fragment_first_tv_money_num));
        assertEquals("8", text(main, R.id.fragment_first_tv_order_num));
        assertEquals("15", text(main, R.id.fragment_first_tv_pinzhong_num));
        // With deptTypeId "33" the order counter's label reads 客户; the other tests use "31".
        assertEquals("客户", text(main, R.id.fragment_first_tv_order));
        assertEquals("鲜果行", text(main, R.id.fragment_first_tv_username));
        assertEquals("TRUE", LoginManager.getOpenStockBatch());
    }

    @Test
    public void menuCodesOpenTheirScreens() {
        MainActivity main = openHome(index("ENTERPRISE", "31", item("YES", "AP001", "订单"), item("YES", "AP006", "客户管理"),
                item("YES", "AP007", "盘点"), item("YES", "AP018", "订单录入"), item("YES", "SUP001", "备货任务清单")));

        assertEquals(OrderListMainActivity.class.getName(), tap(main, 0).getComponent().getClassName());
        Intent clients = tap(main, 1);
        assertEquals(ClientListActivity.class.getName(), clients.getComponent().getClassName());
        // Of the screens tapped here, only the client list gets an edition extra, copied from the
        // reply's edition field.
        assertEquals("ENTERPRISE", clients.getStringExtra("edition"));
        // openBatch "TRUE": the batch stocktake
        assertEquals(PandianActivity.class.getName(), tap(main, 2).getComponent().getClassName());
        assertEquals(OrderEntryMainAc.class.getName(), tap(main, 3).getComponent().getClassName());
        assertEquals(PrepareGoodsAc.class.getName(), tap(main, 4).getComponent().getClassName());
    }

    @Test
    public void deliveryTileOpensTheTaskListOnlyForAKnownCar() {
        // The car-status reply is staged only after the home screen is up, because the delivery
        // tap itself sends that request.
        MainActivity main = openHome(index("PROFESSION", "31", item("YES", "AP010", "送货")));
        TestServer.reply(SystemState.DRIVER_CARSTATUS, "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":"
                + "{\"carDispatchStatus\":\"TRANSPORT\",\"guid\":\"car-1\",\"carNo\":\"沪A12345\"}}");

        Intent tasks = tap(main, 0);
        assertEquals(TaskListActivity.class.getName(), tasks.getComponent().getClassName());
        assertTrue(tasks.getStringExtra("data").contains("\"carNo\":\"沪A12345\""));
        // The reply's guid and dispatch status land in TaskListActivity's static fields, and the
        // whole data object is passed as the "data" extra.
        assertEquals("car-1", TaskListActivity.CAR_GUID);
        assertEquals("TRANSPORT", TaskListActivity.CAR_DISPATCH_STATUS);

        // After the reset, the refusal below is what the second tap receives. With state false,
        // the server's msg is shown as a toast and nothing opens.
        TestServer.reset();
        TestServer.reply(SystemState.DRIVER_CARSTATUS, "{\"code\":200,\"state\":false,\"msg\":\"未绑定车辆\"}");
        cell(main, 0).findViewById(R.id.item_mode_ll).performClick();
        TestServer.await(() -> "未绑定车辆".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sortingTileFollowsTheSortAuthorisation() throws Exception {
        MainActivity main = openHome(index("PROFESSION", "31", item("YES", "AP022", "拣货")));
        // A full grant has isSort TRUE, success "true" and a non-empty grantDate; each variant
        // below changes just one field of it.
        String granted = "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"isSort\":\"TRUE\",\"success\":\"true\","
                + "\"grantDate\":\"2024-05-02\",\"dlrGuid\":\"d1\",\"userId\":\"s5\",\"showGrantDateSetting\":\"1\","
                + "\"grantDateList\":[\"2024-05-02\",\"2024-05-03\"],\"isSortManager\":\"1\"}}";
        TestServer.reply(SystemState.checkSortAuthorization, granted);

        assertEquals(SortingChooseActivity.class.getName(), tap(main, 0).getComponent().getClassName());
        assertEquals("acc-7", form(TestServer.request(SystemState.checkSortAuthorization)).get("userId"));
        // The grant details are kept in the "sort" SharedPreferences, with grantDateList stored as
        // the raw text of its JSON array.
        SharedPreferences sort = RuntimeEnvironment.getApplication().getSharedPreferences("sort", 0);
        assertEquals("2024-05-02", sort.getString("grantDate", null));
        assertEquals("d1", sort.getString("dlrGuid", null));
        assertEquals("[\"2024-05-02\",\"2024-05-03\"]", sort.getString("grantDateList", null));

        // An empty grantDate with everything else granted routes to UnauthorizedActivity and
        // carries isSortManager through as an extra.
        TestServer.reply(SystemState.checkSortAuthorization, granted.replace("\"grantDate\":\"2024-05-02\"", "\"grantDate\":\"\""));
        Intent unauthorized = tap(main, 0);
        assertEquals(UnauthorizedActivity.class.getName(), unauthorized.getComponent().getClassName());
        assertEquals("1", unauthorized.getStringExtra("isSortManager"));

        // success "false" shows the reply's own msg as a toast.
        TestServer.reply(SystemState.checkSortAuthorization, granted.replace("\"success\":\"true\"", "\"success\":\"false\",\"msg\":\"授权已过期\""));
        cell(main, 0).findViewById(R.id.item_mode_ll).performClick();
        TestServer.await(() -> "授权已过期".equals(ShadowToast.getTextOfLatestToast()));

        // isSort "FALSE" shows a fixed message rather than the reply's msg.
        TestServer.reply(SystemState.checkSortAuthorization, granted.replace("\"isSort\":\"TRUE\"", "\"isSort\":\"FALSE\""));
        cell(main, 0).findViewById(R.id.item_mode_ll).performClick();
        TestServer.await(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal started an activity; the two grants were already taken off the queue by
        // tap.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void standardEditionIsSentToThePaidUpgrade() {
        // openHome is not used here: for STANDARD the grid stays empty, so its wait for cells
        // would never end.
        TestServer.reply(SystemState.index, index("STANDARD", "31", item("YES", "AP001", "订单")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        Intent pay = shadow.getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("STANDARD", pay.getStringExtra(PayActivity.CURRENTUSERTYPE));
        // the grid is not built for a standard edition
        assertEquals(0, ((GridView) main.findViewById(R.id.fragment_first_mgv)).getAdapter().getCount());
    }

    @Test
    public void indexEnvelopeToastsAFailureAndLogsOutAnExpiredSession() {
        // A reply with code 200 and state false only toasts the msg; the session is kept.
        TestServer.reply(SystemState.index, "{\"code\":200,\"state\":false,\"msg\":\"服务器繁忙\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LoginManager.isLogin());

        // Code 901 is handled apart from state: it toasts the msg, clears both login flags and the
        // user id, opens the cloud login screen and finishes the activity that received it.
        TestServer.reply(SystemState.index, "{\"code\":901,\"msg\":\"登录超时，请重新登录\"}");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(again);
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(LoginYbCloudActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录超时，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.isLogin());
        assertFalse(LoginManager.isLcbLogin());
        assertEquals("", LoginManager.getUserId());
        assertTrue(again.isFinishing());
        // The first activity is left running; only the one that received 901 finishes.
        assertFalse(main.isFinishing());
    }
}
