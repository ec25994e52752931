/*
 * Tests the driver's task list screen by scripting the test server's reply to the task-list
 * request, opening the activity for car car-1, and finding each tab's fragment and RecyclerView.
 * Each test then checks what the request sent, what the rows show and which screen a tap starts.
 * Loading is asynchronous, so tests poll with TestServer.await before asserting. A reply must be
 * registered before the request fires: either before open(), or after TestServer.reset() and
 * before the tab is selected, so that sent() reads only that tab's request.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;

/** The driver's task list (TaskListActivity): its four tabs and what their rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLBSTraceClient.class, ShadowAMap.class, ShadowPoiSearch.class})
public class TaskListJobsTest {

    // TaskTestSupport.driver clears the server, the location and map shadows, the event bus and
    // the login state, so no test sees another's leftovers. The car starts in WAIT; a test that
    // needs another state overwrites CAR_DISPATCH_STATUS before open().
    @Before
    public void setUp() {
        TaskTestSupport.driver("WAIT");
    }

    // One order row of the task-list reply; only guid, code and buyer vary, so assertions can tell
    // rows apart by those three fields.
    static String order(String guid, String code, String buyer) {
        return "{\"guid\":\"" + guid + "\",\"orderCode\":\"" + code + "\",\"buyerName\":\"" + buyer
                + "\",\"addr\":\"中山路1号\",\"arrTime\":\"08:00\",\"dsum\":3,\"putCode\":\"\",\"customCode\":\"\"}";
    }

    // setup() runs the whole lifecycle, so the first tab has already sent its request when this
    // returns; the car guid in the data extra comes back as the request's carGuid.
    static TaskListActivity open() {
        return Robolectric.buildActivity(TaskListActivity.class,
                new Intent().putExtra("data", "{\"guid\":\"car-1\",\"carNo\":\"沪A12345\"}")).setup().get();
    }

    // Returns the first fragment of the given type. It throws AssertionError when none is
    // attached, so a tab that was never created fails with its name rather than a null.
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tab(TaskListActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // Needs the fragment's view to exist; getView() is null before the fragment has created its
    // view.
    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void waitToLoadTabListsOrdersUnderTheirDayAndOpensTheLoadingDetail() {
        SystemState.driverDays = "7";
        // Two days, the first with two orders and the second with one. The list gives each day a
        // date row followed by its orders: 1+2+1+1 = 5 items. Index 0 is the first date, 2 is
        // D002, 3 is the second date and 4 is the buyer of o3.
        TestServer.reply(SystemState.DRIVER_TASKLIST, okNoPages("{\"res\":[{\"day\":\"2024-05-02\",\"value\":["
                + order("o1", "D001", "张记") + "," + order("o2", "D002", "李记") + "]},{\"day\":\"2024-05-03\",\"value\":["
                + order("o3", "D003", "王记") + "]}]}"));
        TaskListActivity activity = open();
        RecyclerView list = list(tab(activity, TaskListFragment1.class));
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);

        Map<String, String> sent = sent(SystemState.DRIVER_TASKLIST);
        assertEquals("car-1", sent.get("carGuid"));
        assertEquals("WAIT", sent.get("status"));
        assertEquals("2024-05-02", text(row(list, 0), R.id.tv_date));
        assertEquals("订单编号：D002", text(row(list, 2), R.id.tv_order_code));
        assertEquals("2024-05-03", text(row(list, 3), R.id.tv_date));
        assertEquals("客户名称：王记", text(row(list, 4), R.id.tv_buyer_name));

        // Row 2 is o2, so the loading detail must receive guid o2.
        row(list, 2).findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaitToLoadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o2", next.getStringExtra("guid"));

        // the first tap on the date opens the picker: tomorrow's orders
        tab(activity, TaskListFragment1.class).getView().findViewById(R.id.btn_date).performClick();
        // Value 1 on the wheel is one day after today, as the date assertion below checks.
        NumberPicker wheel = find(activity.getWindow().getDecorView(), NumberPicker.class);
        assertNotNull("no date picker", wheel);
        wheel.setValue(1);
        // Dropping the earlier request so that sent() returns the one the confirm button makes.
        TestServer.reset();
        findText((View) wheel.getParent(), "确定").performClick();
        assertEquals(DateTime.nowAddDaysYYYYMMDD(1), sent(SystemState.DRIVER_TASKLIST).get("date"));
    }

    // Wraps rows with the count object whose orders and bys values the tabs show in tv_order_count
    // and tv_client_count.
    static String counted(int orders, int bys, String... rows) {
        return okNoPages("{\"count\":{\"orders\":" + orders + ",\"bys\":" + bys + "},\"res\":[" + String.join(",", rows) + "]}");
    }

    @Test
    public void waitToStartTabCountsTheLoadedOrdersAndOpensOne() {
        TaskListActivity activity = open();
        // The reset discards the first tab's request made by open(), so this reply serves the
        // request that selectPage(1) makes, which must carry status ONCAR.
        TestServer.reset();
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(2, 1, order("o4", "D004", "张记"), order("o5", "D005", "张记")));
        activity.selectPage(1);
        TaskListFragment2 waiting = tab(activity, TaskListFragment2.class);
        RecyclerView list = list(waiting);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("ONCAR", sent(SystemState.DRIVER_TASKLIST).get("status"));
        assertEquals("2", text(waiting.getView(), R.id.tv_order_count));
        assertEquals("1", text(waiting.getView(), R.id.tv_client_count));
        assertEquals(View.VISIBLE, waiting.getView().findViewById(R.id.btn_fache).getVisibility());
        row(list, 1).findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaitToStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o5", next.getStringExtra("guid"));
    }

    @Test
    public void transportingTabOpensFirstWhileTheCarIsOutAndOpensAnOrder() {
        // With TRANSPORT set before open(), the activity starts on the third page (index 2)
        // instead of the first.
        TaskListActivity.CAR_DISPATCH_STATUS = "TRANSPORT";
        // order() ends with its only closing brace, so replace adds the toEnd field inside that
        // object.
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(1, 1, order("o6", "D006", "赵记").replace("}", ",\"toEnd\":\"2小时\"}")));
        TaskListActivity activity = open();
        TaskListFragment3 out = tab(activity, TaskListFragment3.class);
        RecyclerView list = list(out);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("TRANSPORT", sent(SystemState.DRIVER_TASKLIST).get("status"));
        assertEquals("订单编号：D006", text(row(list, 0), R.id.tv_order_code));
        row(list, 0).findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransportingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o6", next.getStringExtra("orderGuid"));
    }

    @Test
    public void doneTabListsFinishedOrdersAndOpensTheDoneDetail() {
        TaskListActivity activity = open();
        TestServer.reset();
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(2, 2, order("o7", "D007", "钱记"), order("o8", "D008", "孙记")));
        // Page 3 is the last tab, which asks for status DONE.
        activity.selectPage(3);
        TaskListFragment4 done = tab(activity, TaskListFragment4.class);
        RecyclerView list = list(done);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("DONE", sent(SystemState.DRIVER_TASKLIST).get("status"));
        assertEquals("2", text(done.getView(), R.id.tv_order_count));
        assertEquals("客户名称：孙记", text(row(list, 1), R.id.tv_buyer_name));
        row(list, 1).findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o8", next.getStringExtra("orderGuid"));
    }

    @Test
    public void scannedOrderNumberOrLabelOpensItsScreen() {
        TaskListActivity activity = open();
        // The third title-bar button starts the scanner for a result with choice 10.
        activity.findViewById(R.id.title_bar_common_rl_operate_3).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(10, scan.intent.getIntExtra("choice", 0));
        // Empties the started-activity queue so the peek below sees only the screen that the scan
        // result opens.
        while (shadow.getNextStartedActivity() != null) {
            // the scanner and the permission request opened so far
        }

        // An order detail with task ONCAR and belong TRUE sends the scanned code to
        // WaitToStartActivity as orderCode.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages("{\"task\":\"ONCAR\",\"belong\":\"TRUE\"}"));
        shadow.receiveResult(scan.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("result", "20240502001"));
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(WaitToStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20240502001", next.getStringExtra("orderCode"));
        assertEquals("20240502001", sent(SystemState.DRIVER_ORDERDETAIL).get("orderCode"));

        // a label sorting printed: its line is confirmed for loading
        String label = TaskTestSupport.printedQr("L1");
        TestServer.reply(SystemState.DRIVER_PDTININFO, okNoPages("{\"guid\":\"d1\",\"orderGuid\":\"o1\",\"supType\":\"STOCK\"}"));
        shadow.receiveResult(scan.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("result", label));
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(label, sent(SystemState.DRIVER_PDTININFO).get("sourceUrl"));
        Intent confirm = shadow.getNextStartedActivity();
        assertEquals(ConfirmLoadingActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("YES", confirm.getStringExtra("fromTaskListAc"));
    }

    @Test
    public void storedTrackServiceIsBoundAndStartsItsLocationUpdates() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // A stored serviceId in the "data" preferences, and a bind answered by the real service's
        // binder, are what the activity finds when it opens.
        app.getSharedPreferences("data", 0).edit().putLong("serviceId", 5L).commit();
        TrackService service = Robolectric.setupService(TrackService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, TrackService.class), service.onBind(null));
        TestServer.reply(SystemState.DRIVER_TASKLIST, okNoPages("{\"res\":[]}"));
        open();
        // Runs the work posted to the main looper, such as the bind callback, before the started
        // services are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        Intent started;
        // Skips other started services until TrackService; assertNotNull fails if the queue ends
        // first.
        do {
            started = shadowOf(app).getNextStartedService();
            assertNotNull(started);
        } while (!TrackService.class.getName().equals(started.getComponent().getClassName()));
    }
}
