/*
 * Drives the sorting grant through the app's screens against TestServer's canned answers and
 * checks what is sent, which screen opens, which toast shows, and what lands in the "sort"
 * preferences. Each test queues answers with TestServer.reply before the click that triggers the
 * request, and reads the request with sent. The authorization/check answer decides what a home
 * tile tap does: open sorting, open UnauthorizedActivity, or only toast. The later tests drive
 * UnauthorizedActivity and SortSetGrantDateActivity directly, choosing delivery dates by ticking
 * rows and checking the ";"-joined dates sent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Calendar;
import java.util.Locale;

import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.TestSupport;

/** The sorting grant: the home tile's check, a manager authorising delivery dates, changing the authorised dates. */
@RunWith(RobolectricTestRunner.class)
public class SortingGrantTest {
    /**
     * Home index answer with one menu entry, the sorting menu code; sortTile finds its cell as the
     * first one in the grid.
     */
    static final String INDEX = "{\"code\":200,\"state\":true,\"data\":{\"auth\":false,\"gps\":true,\"edition\":\"PROFESSION\","
            + "\"dlrName\":\"鲜丰\",\"orderMoney\":\"0\",\"orderNum\":\"0\",\"pdtNum\":\"0\",\"openBatch\":\"0\",\"driverDays\":\"1\","
            + "\"menuList\":[{\"auth\":\"YES\",\"menuCode\":\"AP022\",\"menuName\":\"拣货\"}]}}";

    @Before
    public void setUp() {
        // Clears queued answers and recorded requests so no answer from a previous test can
        // satisfy this test's awaits.
        TestServer.reset();
        // Stores the logged-in user id; the tests check that this same "u1" is the userId sent
        // with authorization/check and grantDate/set. commit() writes synchronously, so the value
        // is in place before any activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", Context.MODE_PRIVATE).edit()
                .putString("user_id", "u1").commit();
    }

    /**
     * Today shifted by plus days as yyyy-MM-dd in the default time zone. For example, day(1) is
     * tomorrow. Calendar.add rolls over month and year ends, so the date rows stay correct near a
     * month's end.
     */
    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plus);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * Builds an authorization/check answer in which only five fields vary. grantDateList always
     * holds exactly the one grantDate, so an empty grantDate gives a list holding one empty
     * string.
     */
    static String check(String isSort, String success, String grantDate, String isSortManager, String msg) {
        return ok("{\"isSort\":\"" + isSort + "\",\"success\":\"" + success + "\",\"grantDate\":\"" + grantDate + "\",\"dlrGuid\":\"dlr1\","
                + "\"realName\":\"王五\",\"groupName\":\"A组\",\"userId\":\"u1\",\"isStock\":\"FALSE\",\"userName\":\"ww\","
                + "\"showGrantDateSetting\":\"true\",\"showSBuyerName\":true,\"grantDateList\":[\"" + grantDate + "\"],"
                + "\"isSortManager\":\"" + isSortManager + "\",\"msg\":\"" + msg + "\"}");
    }

    /**
     * The preferences file where the app stores the grant that the tests read back.
     */
    static SharedPreferences sortPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sort", Context.MODE_PRIVATE);
    }

    /** The home screen with the 拣货 tile the index gives; returns the tile the user taps. */
    private static View sortTile(Activity main) {
        // The grid's adapter appears only after the index answer arrives. Awaiting three cells
        // keeps getView from running on an empty or stale adapter.
        GridView grid = find(main.getWindow().getDecorView(), GridView.class);
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("拣货", text(cell, R.id.item_mode_tv_mode));
        return cell.findViewById(R.id.item_mode_ll);
    }

    @Test
    public void theHomeTileOpensSortingOnceTheServerGrantsIt() {
        // The check answer is queued before the click because the tap sends authorization/check
        // right away.
        TestServer.reply("app/index", INDEX);
        TestServer.reply("authorization/check", check("TRUE", "true", "2024-05-01", "FALSE", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        sortTile(main).performClick();
        assertEquals("u1", sent("authorization/check").get("userId"));
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SortingChooseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A granted answer is copied field by field into the "sort" prefs. The date list is stored
        // as JSON array text, not as a set.
        assertEquals("2024-05-01", sortPrefs().getString("grantDate", ""));
        assertEquals("dlr1", sortPrefs().getString("dlrGuid", ""));
        assertEquals("王五", sortPrefs().getString("realName", ""));
        assertEquals("[\"2024-05-01\"]", sortPrefs().getString("grantDateList", ""));
    }

    @Test
    public void withoutAGrantDateOrRightTheTileGoesNoFurther() {
        TestServer.reply("app/index", INDEX);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = sortTile(main);

        // Case 1: the check succeeds but carries no grant date. The tap opens UnauthorizedActivity
        // and forwards isSortManager as an extra.
        TestServer.reply("authorization/check", check("TRUE", "true", "", "TRUE", ""));
        tile.performClick();
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent unauthorized = shadowOf(main).getNextStartedActivity();
        assertEquals(UnauthorizedActivity.class.getName(), unauthorized.getComponent().getClassName());
        assertEquals("TRUE", unauthorized.getStringExtra("isSortManager"));

        // Case 2: success is "false". Only the server's msg is toasted.
        TestServer.reply("authorization/check", check("TRUE", "false", "", "FALSE", "分拣秤未开通"));
        tile.performClick();
        TestServer.await(() -> "分拣秤未开通".equals(ShadowToast.getTextOfLatestToast()));

        // Case 3: isSort is FALSE. A date arrives, but the tap toasts a no-permission message,
        // starts nothing and stores no grantDate, so the default "" comes back.
        TestServer.reply("authorization/check", check("FALSE", "true", "2024-05-01", "FALSE", ""));
        tile.performClick();
        TestServer.await(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("", sortPrefs().getString("grantDate", ""));
    }

    /**
     * Opens UnauthorizedActivity the way the tile does, with isSortManager as the only extra.
     */
    private static UnauthorizedActivity unauthorized(String isSortManager) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnauthorizedActivity.class).putExtra("isSortManager", isSortManager);
        return Robolectric.buildActivity(UnauthorizedActivity.class, intent).setup().get();
    }

    @Test
    public void aManagerAuthorisesTwoDeliveryDatesAndSortingOpens() {
        UnauthorizedActivity activity = unauthorized("TRUE");
        assertEquals("开始分拣", text(activity.getWindow().getDecorView(), R.id.btn_refresh));
        RecyclerView dates = activity.findViewById(R.id.rv_dateList);
        // A manager is offered ten consecutive days, starting today. Today's row starts ticked, so
        // ticking row 1 makes two chosen dates.
        assertEquals(10, dates.getAdapter().getItemCount());
        assertEquals(day(0) + "(今天)", text(row(dates, 0), R.id.time_father));
        assertEquals(day(1) + "(明天)", text(row(dates, 1), R.id.time_father));
        row(dates, 1).performClick();

        TestServer.reply("authorization/set", ok("null"));
        TestServer.reply("authorization/check", check("TRUE", "true", day(0), "TRUE", ""));
        // The set answer comes first, then a fresh check. The check's grantDate (today) is what
        // ends up stored, not the dates just set.
        activity.findViewById(R.id.layout_bottom).performClick();
        // two dates: the manager confirms first
        assertNull(TestServer.request("authorization/set"));
        dialogView(R.id.tv_commit).performClick();
        // Chosen dates are joined with ";" in row order, today first.
        assertEquals(day(0) + ";" + day(1), sent("authorization/set").get("dlrDate"));
        assertEquals("u1", sent("authorization/check").get("userId"));
        // Finishing waits for both answers: set, then the follow-up check that triggers the toast
        // and the SortingChooseActivity start.
        TestServer.await(activity::isFinishing);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SortingChooseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(day(0), sortPrefs().getString("grantDate", ""));
    }

    @Test
    public void aManagerPicksOneToThreeDatesAndOthersCanOnlyRefresh() {
        UnauthorizedActivity activity = unauthorized("TRUE");
        RecyclerView dates = activity.findViewById(R.id.rv_dateList);
        row(dates, 0).performClick(); // today unticked: nothing chosen
        activity.findViewById(R.id.layout_bottom).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // Rows 1 to 4 are ticked, yet only days 1 to 3 are sent, so a fourth pick is not kept and
        // at most three dates go out.
        for (int i = 1; i <= 4; i++) row(dates, i).performClick();
        TestServer.reply("authorization/set", ok("null"));
        activity.findViewById(R.id.layout_bottom).performClick();
        dialogView(R.id.tv_commit).performClick();
        assertEquals(day(1) + ";" + day(2) + ";" + day(3), sent("authorization/set").get("dlrDate"));

        // A non-manager gets the same screen with a refresh button and the ordinary-user panel.
        // Each tap re-sends authorization/check.
        UnauthorizedActivity sorter = unauthorized("FALSE");
        assertEquals("刷新", text(sorter.getWindow().getDecorView(), R.id.btn_refresh));
        assertEquals(View.VISIBLE, sorter.findViewById(R.id.layout_puTong).getVisibility());
        TestServer.reply("authorization/check", check("TRUE", "false", "", "FALSE", "今日未授权"));
        sorter.findViewById(R.id.layout_bottom).performClick();
        TestServer.await(() -> "今日未授权".equals(ShadowToast.getTextOfLatestToast()));
        // A refused refresh toasts the server's msg and leaves the screen open.
        assertFalse(sorter.isFinishing());
        TestServer.reply("authorization/check", check("TRUE", "true", "2024-05-02", "FALSE", ""));
        sorter.findViewById(R.id.layout_bottom).performClick();
        // a late toast of another answer may follow this one
        TestServer.await(() -> sorter.isFinishing() && ShadowToast.showedToast("刷新成功"));
    }

    @Test
    public void theAuthorisedDatesAreChangedFromTheTaskList() {
        // Calls SortingTestSupport.grant with today before the task list opens. The test then
        // expects the change-date button to be visible and the set request to carry dlrGuid
        // "dlr1".
        SortingTestSupport.grant(day(0));
        TestServer.reply("choose/byGood", ok("[]"));
        SortingChooseActivity list = Robolectric.buildActivity(SortingChooseActivity.class).setup().get();
        View change = list.findViewById(R.id.change_grantDate_btn);
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The started intent is replayed into a new SortSetGrantDateActivity, so any extras the
        // list puts on it reach that screen.
        assertEquals(SortSetGrantDateActivity.class.getName(), intent.getComponent().getClassName());

        SortSetGrantDateActivity activity = Robolectric.buildActivity(SortSetGrantDateActivity.class, intent).setup().get();
        RecyclerView dates = activity.findViewById(R.id.rv_dateList);
        row(dates, 0).performClick(); // today off
        row(dates, 2).performClick();
        row(dates, 3).performClick();
        // Unlike the manager flow, here one tap on the bottom sends grantDate/set straight away,
        // with no confirm dialog and no follow-up check.
        TestServer.reply("grantDate/set", ok("null"));
        activity.findViewById(R.id.layout_bottom).performClick();
        java.util.Map<String, String> sent = sent("grantDate/set");
        assertEquals(day(2) + ";" + day(3), sent.get("dlrDate"));
        assertEquals("u1", sent.get("userId"));
        assertEquals("dlr1", sent.get("dlrGuid"));
        TestServer.await(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // After a successful set, the stored grantDate becomes the first chosen day and the stored
        // list holds all chosen days.
        assertEquals(day(2), sortPrefs().getString("grantDate", ""));
        assertEquals("[\"" + day(2) + "\",\"" + day(3) + "\"]", sortPrefs().getString("grantDateList", ""));
    }
}
