/*
 * Checks the driver's on-the-road screens under Robolectric, with AMap, trace and POI search
 * replaced by test shadows. Helpers build TestServer replies for a car's deliveries and open the
 * task list for car-1, whose guid and car number come back in request fields. Most tests set
 * replies first, then tap views or feed location fixes through ShadowAMapLocationClient, and then
 * check the form fields sent, the Intents started, dialog texts, toasts and the static dispatch
 * status. Location fixes and the camera callback are driven by hand, so a test awaits the listener
 * or callback before delivering to it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.detail;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.driver;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.line;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/** On the road: departing, the deliveries in progress, receipts and refusals, the end of the run and the route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLBSTraceClient.class, ShadowAMap.class, ShadowPoiSearch.class})
public class DeliveryJobsTest {

    @Before
    public void setUp() {
        // Every test starts with the driver in the TRANSPORT status; the departure test calls
        // driver again with WAIT because departing starts from waiting.
        driver("TRANSPORT");
    }

    /** A delivery of the car's list (TaskListBean res), at 31.2 N 121.5 E. */
    static String delivery(String guid, String code, String buyer) {
        // Every delivery has the same address and coordinates, which the navigation test finds in
        // the map URL. The phone number ends in the fourth character of the code, so D001 gives a
        // number ending in 1.
        return "{\"guid\":\"" + guid + "\",\"orderCode\":\"" + code + "\",\"buyerName\":\"" + buyer + "\",\"addr\":\"中山路1号\","
                + "\"toEnd\":\"2小时\",\"dsum\":2,\"orderAmount\":\"120.5\",\"lat\":\"31.2\",\"lng\":\"121.5\",\"tel\":\"1380000000" + code.charAt(3) + "\"}";
    }

    static String counted(int orders, int bys, String... rows) {
        // Wraps rows in the task-list reply with its order and by counts; counted(0, 0) gives an
        // empty res list.
        return okNoPages("{\"count\":{\"orders\":" + orders + ",\"bys\":" + bys + "},\"res\":[" + String.join(",", rows) + "]}");
    }

    static TaskListActivity taskList() {
        // The data extra carries the car guid and car number that later appear as carGuid and
        // carNo in requests.
        return open(TaskListActivity.class, new Intent().putExtra("data", "{\"guid\":\"car-1\",\"carNo\":\"沪A12345\"}"));
    }

    static TransportingActivity map() {
        // The reply is set before the screen opens, so its first list load already gets the two
        // deliveries.
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(2, 2, delivery("o1", "D001", "张记"), delivery("o2", "D002", "李记")));
        TransportingActivity a = open(TransportingActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        return a;
    }

    @Test
    public void departingSendsTheFirstFixAndStartsTheTrack() {
        driver("WAIT");
        Application app = RuntimeEnvironment.getApplication();
        // The GPS provider is turned on so the departure path does not stop at a location-settings
        // check.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TrackService service = Robolectric.setupService(TrackService.class);
        // Binding to TrackService hands back the real service's binder, so the activity talks to a
        // running service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TrackService.class), service.onBind(null));
        TaskListActivity a = taskList();
        // Resets after the list has opened, so the waiting tab's load sees only the one-delivery
        // reply below.
        TestServer.reset();
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(1, 1, delivery("o1", "D001", "张记")));
        a.selectPage(1);
        TaskListFragment2 waiting = TaskListJobsTest.tab(a, TaskListFragment2.class);
        TestServer.await(() -> TaskListJobsTest.list(waiting).getAdapter().getItemCount() == 1);

        // The departure reply's sid and trid are later found in the preferences as serviceId 11
        // and trackId 33.
        TestServer.reply(SystemState.DRIVER_CARWORK, okNoPages("{\"sid\":\"11\",\"tid\":\"22\",\"trid\":\"33\"}"));
        waiting.getView().findViewById(R.id.btn_fache).performClick();
        // The fix can only be delivered once the activity has started a location listener.
        TestServer.await(() -> !ShadowAMapLocationClient.startedListeners().isEmpty());
        ShadowAMapLocationClient.fix(31.23, 121.47, 0f);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // After departing, the pager moves to the third page, index 2.
        TestServer.await(() -> pager.getCurrentItem() == 2);

        Map<String, String> work = sent(SystemState.DRIVER_CARWORK);
        assertEquals("car-1", work.get("carGuid"));
        assertEquals("TRUE", work.get("status"));
        assertEquals("31.23", work.get("tlat"));
        assertEquals("121.47", work.get("tlong"));
        assertTrue(ShadowToast.showedToast("发车成功!"));
        // CAR_DISPATCH_STATUS is static, so the status change can be seen outside the activity.
        assertEquals("TRANSPORT", TaskListActivity.CAR_DISPATCH_STATUS);
        assertEquals(11L, app.getSharedPreferences("data", Context.MODE_PRIVATE).getLong("serviceId", 0));
        assertEquals(33L, app.getSharedPreferences("data", Context.MODE_PRIVATE).getLong("trackId", 0));
        // the bound track service starts itself and its location updates
        Intent startedService;
        // Skips any other started services; assertNotNull fails the test if TrackService was never
        // started.
        do {
            startedService = shadowOf(app).getNextStartedService();
            assertNotNull(startedService);
        } while (!TrackService.class.getName().equals(startedService.getComponent().getClassName()));
        // the location service's upload timer keeps running until it is stopped
        a.getLocationService().stopLocationService();
    }

    @Test
    public void theMapListsTheDeliveriesAndOpensOne() {
        TransportingActivity a = map();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The list request names the car and asks for TRANSPORT deliveries.
        Map<String, String> asked = sent(SystemState.DRIVER_TASKLIST);
        assertEquals("car-1", asked.get("carGuid"));
        assertEquals("TRANSPORT", asked.get("status"));
        assertEquals("客户名称：李记", text(row(list, 1), R.id.tv_buyer_name));
        assertEquals("距离配送时间：2小时", text(row(list, 1), R.id.tv_to_end));
        // Tapping the second row opens the delivery detail for that row's guid, o2.
        row(list, 1).findViewById(R.id.turn_next_view).performClick();
        assertEquals("o2", started(a, TransportingDetailActivity.class).getStringExtra("orderGuid"));
    }

    @Test
    public void aMarkerTapOnTheMapLoadsThatOrder() {
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(2, 2, delivery("o1", "D001", "张记"), delivery("o2", "D002", "李记")));
        TaskListActivity a = taskList();
        RecyclerView orders = TaskListJobsTest.list(TaskListJobsTest.tab(a, TaskListFragment3.class));
        TestServer.await(() -> orders.getAdapter().getItemCount() == 2);
        // The row tap starts the detail screen; the test then opens it with that same Intent so
        // the orderGuid passes through.
        row(orders, 0).findViewById(R.id.root_view).performClick();
        // The first detail reply has one line in STOCK state.
        String o1 = detail("TRANSPORT", "", line("d1", "白菜", true, "STOCK"));
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(o1));
        TestServer.reply(SystemState.ZZW_INFO, okNoPages("{\"list\":[]}"));
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{}"));
        TransportingDetailActivity d = open(TransportingDetailActivity.class, started(a, TransportingDetailActivity.class));
        RecyclerView lines = d.findViewById(R.id.recycler_view);
        TestServer.await(() -> "客户名称：张记".equals(text(row(lines, 0), R.id.tv_buyer_name)));
        ShadowAMap map = Shadow.extract(((MapView) d.findViewById(R.id.map_view)).getMap());
        List<Marker> markers = map.markers();
        // One marker per delivery of the list; the first, the opened order, shows its info window.
        assertEquals(2, markers.size());
        assertTrue(markers.get(0).isInfoWindowShown());
        assertEquals("李记", markers.get(1).getTitle());

        // Reuses o1's detail with the guid and buyer swapped, so o2's reply differs only in those
        // fields.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(o1.replace("\"guid\":\"o1\"", "\"guid\":\"o2\"").replace("张记", "李记")));
        // tap returns true when the marker's click was handled.
        assertTrue(map.tap(markers.get(1)));
        TestServer.await(() -> "客户名称：李记".equals(text(row(lines, 0), R.id.tv_buyer_name)));
        assertEquals("o2", sent(SystemState.DRIVER_ORDERDETAIL).get("orderGuid"));
        // the map is redrawn with the tapped order selected
        assertTrue(map.markers().get(1).isInfoWindowShown());
        assertFalse(map.markers().get(0).isInfoWindowShown());

        // back to o1, answered without its lines: o2's goods do not stay under it
        int withLine = lines.getAdapter().getItemCount();
        // Removes the detail array entirely from the reply to check that lines are cleared when
        // the key is missing.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("TRANSPORT", "").replace("\"detail\":[],", "")));
        assertTrue(map.tap(map.markers().get(0)));
        TestServer.await(() -> "客户名称：张记".equals(text(row(lines, 0), R.id.tv_buyer_name)));
        settle();
        // The header's type count must read zero for this reply.
        assertEquals("0种", text(row(lines, 0), R.id.tv_type_cnt));
        // Exactly one row is gone: the single goods line the o2 reply had.
        assertEquals(withLine - 1, lines.getAdapter().getItemCount());
    }

    static String turnover(String name) {
        // A one-item turnover list whose item name the test chooses, so two replies can be told
        // apart on screen.
        return okNoPages("{\"list\":[{\"pdtName\":\"白菜\",\"zzwName\":\"" + name + "\",\"zzwPrice\":\"5\",\"turnoverUnit\":\"个\","
                + "\"zzwDepositType\":\"0\",\"lendNum\":\"2\"}]}");
    }

    /** Order o1's delivery detail opened from the list of o1 and o2, with o1's turnover item named zzwName. */
    static TransportingDetailActivity deliveringFromTheList(String zzwName) {
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(2, 2, delivery("o1", "D001", "张记"), delivery("o2", "D002", "李记")));
        TaskListActivity a = taskList();
        RecyclerView orders = TaskListJobsTest.list(TaskListJobsTest.tab(a, TaskListFragment3.class));
        TestServer.await(() -> orders.getAdapter().getItemCount() == 2);
        row(orders, 0).findViewById(R.id.root_view).performClick();
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("TRANSPORT", "", line("d1", "白菜", true, "STOCK"))));
        TestServer.reply(SystemState.ZZW_INFO, turnover(zzwName));
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{}"));
        TransportingDetailActivity d = open(TransportingDetailActivity.class, started(a, TransportingDetailActivity.class));
        RecyclerView lines = d.findViewById(R.id.recycler_view);
        // Also waits for the turnover request, so its reply has been asked for before the test
        // goes on.
        TestServer.await(() -> "客户名称：张记".equals(text(row(lines, 0), R.id.tv_buyer_name)) && TestServer.request(SystemState.ZZW_INFO) != null);
        settle();
        return d;
    }

    @Test
    public void aMarkerTapShowsThatOrdersTurnover() {
        TransportingDetailActivity d = deliveringFromTheList("菜筐");
        RecyclerView lines = d.findViewById(R.id.recycler_view);
        ShadowAMap map = Shadow.extract(((MapView) d.findViewById(R.id.map_view)).getMap());
        // o2's reply is o1's detail with guid and buyer swapped, and its turnover item gets
        // another name.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("TRANSPORT", "", line("d1", "白菜", true, "STOCK"))
                .replace("\"guid\":\"o1\"", "\"guid\":\"o2\"").replace("张记", "李记")));
        TestServer.reply(SystemState.ZZW_INFO, turnover("周转箱"));
        map.tap(map.markers().get(1));
        TestServer.await(() -> "客户名称：李记".equals(text(row(lines, 0), R.id.tv_buyer_name)));
        settle();
        // Opens the turnover rows; row 1 must carry o2's item name, not o1's.
        tap(d.findViewById(R.id.zzwInfoTv));
        assertEquals("周转箱", text(row(lines, 1), R.id.tv_zzw_name));
    }

    @Test
    public void aRefusedMarkerReloadKeepsTheShownOrder() {
        TransportingDetailActivity d = deliveringFromTheList("菜筐");
        ShadowAMap map = Shadow.extract(((MapView) d.findViewById(R.id.map_view)).getMap());
        // The reload for o2 fails with a message, which is shown as a toast.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, fail(200, "订单已送达"));
        map.tap(map.markers().get(1));
        TestServer.await(() -> "订单已送达".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        TestServer.reply(SystemState.DRIVE_RECEIVE, okNoPages("null"));
        tap(d.findViewById(R.id.btn_refuse));
        assertEquals("客户是否拒收？", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        dialogView(R.id.tv_commit).performClick();
        // After the failed reload the refusal still goes out for o1, the order still on screen.
        assertEquals("o1", sent(SystemState.DRIVE_RECEIVE).get("orderGuid"));
    }

    @Test
    public void theDriverCallsTheCustomerAndNavigates() {
        TransportingActivity a = map();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.btn_dianhua).performClick();
        // The dialog shows the number of the first delivery, D001, which ends in 1.
        assertEquals("拨打电话：13800000001", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        dialogView(R.id.tv_commit).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getData().toString());

        // The navigation app's package is installed so the navigation chooser offers it; item 0 is
        // then picked.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(amap);
        row(list, 0).findViewById(R.id.btn_daohang).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The navigation URL carries the delivery's coordinates from the delivery() helper.
        assertTrue(navi.getDataString(), navi.getDataString().contains("&lat=31.2&lon=121.5"));
    }

    @Test
    public void aReceiptFarFromTheAddressAsksToReplaceItAndARefusalIsSent() {
        TransportingActivity a = map();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestServer.reply(SystemState.DRIVE_RECEIVE, okNoPages("null"));
        // the car is about 7 km from the order's address
        ShadowAMap.myLocation(31.25, 121.45);
        row(list, 0).findViewById(R.id.btn_confirm).performClick();
        assertEquals("是否确认收货？", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        dialogView(R.id.tv_commit).performClick();
        // A second dialog asks whether to replace the stored address with the current position.
        assertEquals("系统检测到您当前收货地址与原有收货地址坐标不符，是否替换？", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        // Accepting sends change TRUE and the current position as rlat.
        dialogView(R.id.tv_commit).performClick();
        Map<String, String> receipt = sent(SystemState.DRIVE_RECEIVE);
        assertEquals("o1", receipt.get("orderGuid"));
        assertEquals("TRUE", receipt.get("status"));
        assertEquals("TRUE", receipt.get("change"));
        assertEquals("31.25", receipt.get("rlat"));
        assertEquals("car-1", receipt.get("carGuid"));

        // Resets so sent() finds the refusal, and the one-row list reply shows the list was
        // reloaded.
        TestServer.reset();
        TestServer.reply(SystemState.DRIVE_RECEIVE, okNoPages("null"));
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(1, 1, delivery("o2", "D002", "李记")));
        row(list, 1).findViewById(R.id.btn_refuse).performClick();
        assertEquals("客户是否拒收？", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        dialogView(R.id.tv_commit).performClick();
        Map<String, String> refusal = sent(SystemState.DRIVE_RECEIVE);
        assertEquals("o2", refusal.get("orderGuid"));
        // A refusal goes to the same receive endpoint with status FALSE.
        assertEquals("FALSE", refusal.get("status"));
        // the list reloads after the answer
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aReceiptWithReportedQuantitiesAsksForTheDifference() {
        // payAmount 26 matches the reported total: 2 boxes at 10 plus 1 at 6.
        String order = ",\"lat\":\"31.2\",\"lng\":\"121.5\",\"paySettleType\":\"PAYBEFORE\",\"payAmount\":26,\"hasCoupon\":\"FALSE\","
                + "\"isCarriage\":\"0\"";
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("TRANSPORT", order, line("d1", "白菜", true, "STOCK"),
                line("d2", "土豆", true, "STOCK")).replace("\"imageList\":[]", "\"imageList\":[],\"isDiff\":\"TRUE\"")));
        TestServer.reply(SystemState.ZZW_INFO, okNoPages("{\"list\":[]}"));
        // With driverReport and isNextPage both TRUE, confirming opens the report screen for a
        // result instead of sending the receipt.
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{\"driverReport\":\"TRUE\",\"isNextPage\":\"TRUE\"}"));
        // as the map screen opens it
        TransportingDetailActivity d = open(TransportingDetailActivity.class, new Intent().putExtra("orderGuid", "o1"));
        TestServer.await(() -> d.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE
                && TestServer.request(SystemState.DRIVE_config) != null);
        settle();
        // the car is about 7 km from the order's address
        ShadowAMap.myLocation(31.25, 121.45);
        tap(d.findViewById(R.id.btn_confirm));
        // Waits for the report screen to be started for a result, then opens it with that Intent.
        TestServer.await(() -> shadowOf(d).peekNextStartedActivityForResult() != null);
        Intent report = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(TransportSubmitOrderAc.class.getName(), report.getComponent().getClassName());
        assertEquals("o1", report.getStringExtra("orderId"));

        // Reported lines: white cabbage 2 boxes at 10, potato 1 box at 6.
        TestServer.reply(SystemState.driver_odtail, okNoPages("[{\"guid\":\"d1\",\"pdtName\":\"白菜\",\"unit\":\"箱\",\"storeWeight\":\"2\",\"storePrice\":\"10\","
                + "\"reportWeight\":\"2\",\"reportPrice\":\"10\",\"eightDigitReportPrice\":\"10\"},{\"guid\":\"d2\",\"pdtName\":\"土豆\","
                + "\"unit\":\"箱\",\"storeWeight\":\"1\",\"storePrice\":\"6\",\"reportWeight\":\"1\",\"reportPrice\":\"6\",\"eightDigitReportPrice\":\"6\"}]"));
        TransportSubmitOrderAc s = open(TransportSubmitOrderAc.class, report);
        RecyclerView lines = s.findViewById(R.id.recycler_view);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals("o1", sent(SystemState.driver_odtail).get("orderGuid"));
        // the customer took 3 boxes of 白菜 instead of 2
        row(lines, 0).findViewById(R.id.content).performClick();
        ((EditText) dialogView(R.id.et_chengjiao_count)).setText("3");
        // Raising the cabbage to 3 makes the deal total 3 × 10 + 1 × 6 = 36, and the difference 36
        // − 26 = 10.00 is shown for payment.
        dialogView(R.id.btn_save).performClick();
        tap(s.findViewById(R.id.btn_confirm_replenish));
        assertEquals("成交总金额: 36.0元", ((TextView) dialogView(R.id.deal_amount)).getText().toString());
        assertEquals("偏差金额: 10.00元", ((TextView) dialogView(R.id.devation_amount)).getText().toString());
        assertEquals("补差价:", ((TextView) dialogView(R.id.bcj_tv)).getText().toString());
        TestServer.reply(SystemState.DRIVE_receiveod, okNoPages("null"));
        dialogView(R.id.btn_save).performClick();
        // far from the address: keep the old one
        dialogView(R.id.tv_cancel).performClick();
        // The screen finishes once the receipt reply arrives.
        TestServer.await(s::isFinishing);
        Map<String, String> receipt = sent(SystemState.DRIVE_receiveod);
        // The json field lists each line's guid with its reported weight, the edited 3 and the
        // unchanged 1.
        assertEquals("[{\"guid\":\"d1\",\"reportWeight\":\"3\"},{\"guid\":\"d2\",\"reportWeight\":\"1\"}]", receipt.get("json"));
        assertEquals("true", receipt.get("isDiffer"));
        // Cancelling the address dialog sends change FALSE, yet the receipt still goes out with
        // status TRUE.
        assertEquals("FALSE", receipt.get("change"));
        assertEquals("TRUE", receipt.get("status"));
        // The report screen returns result code 200 to the detail screen.
        assertEquals(200, shadowOf(s).getResultCode());
    }

    @Test
    public void afterTheLastDeliveryTheCountsShowPhotosAreAddedAndTheCarStops() throws Exception {
        // An empty list with done counts ISFALSE 1 and ISTRUE 3 brings up the end-of-run view.
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(0, 0));
        TestServer.reply(SystemState.DRIVER_DONECOUNT, okNoPages("{\"ISFALSE\":\"1\",\"ISTRUE\":\"3\",\"orderGuids\":\"o1,o2\",\"imageList\":[]}"));
        TaskListActivity a = taskList();
        TaskListFragment3 out = TaskListJobsTest.tab(a, TaskListFragment3.class);
        View v = out.getView();
        TestServer.await(() -> "1".equals(text(v, R.id.tv_order_count1)));
        assertEquals("car-1", sent(SystemState.DRIVER_DONECOUNT).get("carGuid"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_shouche).getVisibility());
        // The two count views show ISFALSE and ISTRUE in that order, 1 and 3.
        assertEquals("3", text(v, R.id.tv_order_count2));

        v.findViewById(R.id.btn_photograph).performClick();
        // The camera result callback is static; the test waits for it to be set before delivering
        // a picture.
        TestServer.await(() -> CameraActivity.sResult != null);
        TestServer.reply("app/dlr/driver/addPicBatch", okNoPages("[{\"pictureId\":\"b1\",\"orderGuid\":\"o1,o2\",\"dispatchStatus\":\"RECEIVE\","
                + "\"pictureUrl\":\"" + TaskTestSupport.pictureUrl("b1.jpg") + "\"}]"));
        CameraActivity.sResult.onAction(TaskTestSupport.picture("batch.jpg"));
        RecyclerView pics = v.findViewById(R.id.rc_pic);
        TestServer.await(() -> pics.getAdapter().getItemCount() == 1);
        Map<String, String> batch = sent("app/dlr/driver/addPicBatch");
        // The batch photo is sent for the order guids from the done-count reply, as RECEIVE.
        assertEquals("o1,o2", batch.get("orderGuids"));
        assertEquals("RECEIVE", batch.get("dispatchStatus"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_pic).getVisibility());

        TestServer.reply(SystemState.DRIVER_CARWORK, okNoPages("{}"));
        int before = ShadowAMapLocationClient.startedListeners().size();
        v.findViewById(R.id.btn_shouche).performClick();
        // Stopping the car starts exactly one new location listener for a one-shot fix.
        assertEquals(before + 1, ShadowAMapLocationClient.startedListeners().size());
        ShadowAMapLocationClient.fix(31.25, 121.45, 0f);
        // The stop request only goes out after the fix, and the status then returns to WAIT.
        TestServer.await(() -> "WAIT".equals(TaskListActivity.CAR_DISPATCH_STATUS));
        Map<String, String> stop = sent(SystemState.DRIVER_CARWORK);
        assertEquals("FALSE", stop.get("status"));
        assertEquals("121.45", stop.get("tlong"));
        assertEquals("31.25", stop.get("tlat"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_default).getVisibility());
        // serviceId is stored as 0, not removed: the default -1 would show if it were missing.
        assertEquals(0L, a.getSharedPreferences("data", Context.MODE_PRIVATE).getLong("serviceId", -1));
    }

    @Test
    public void aBatchPhotoAnsweredWithoutAListLeavesThePhotoButtonWorking() throws Exception {
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(0, 0));
        TestServer.reply(SystemState.DRIVER_DONECOUNT, okNoPages("{\"ISFALSE\":\"1\",\"ISTRUE\":\"3\",\"orderGuids\":\"o1,o2\",\"imageList\":[]}"));
        TaskListActivity a = taskList();
        View v = TaskListJobsTest.tab(a, TaskListFragment3.class).getView();
        TestServer.await(() -> "1".equals(text(v, R.id.tv_order_count1)));
        v.findViewById(R.id.btn_photograph).performClick();
        TestServer.await(() -> CameraActivity.sResult != null);
        // The batch photo reply is null instead of a list.
        TestServer.reply("app/dlr/driver/addPicBatch", okNoPages("null"));
        CameraActivity.sResult.onAction(TaskTestSupport.picture("batch.jpg"));
        // Makes sure the upload was sent before settling.
        sent("app/dlr/driver/addPicBatch");
        settle();
        // Cleared so the next await proves the second tap started the camera again.
        CameraActivity.sResult = null;
        v.findViewById(R.id.btn_photograph).performClick();
        TestServer.await(() -> CameraActivity.sResult != null);
    }

    @Test
    public void theCarIsNotStoppedWithoutAFix() {
        TestServer.reply(SystemState.DRIVER_TASKLIST, counted(0, 0));
        TestServer.reply(SystemState.DRIVER_DONECOUNT, okNoPages("{\"ISFALSE\":\"1\",\"ISTRUE\":\"3\",\"orderGuids\":\"o1,o2\",\"imageList\":[]}"));
        TaskListActivity a = taskList();
        View v = TaskListJobsTest.tab(a, TaskListFragment3.class).getView();
        TestServer.await(() -> "1".equals(text(v, R.id.tv_order_count1)));
        v.findViewById(R.id.btn_shouche).performClick();
        // The last started listener is the one-shot fix for stopping the car.
        List<AMapLocationListener> listeners = ShadowAMapLocationClient.startedListeners();
        // no signal: the one-shot fix fails
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        listeners.get(listeners.size() - 1).onLocationChanged(failed);
        settle();
        assertEquals("定位失败，请重试", ShadowToast.getTextOfLatestToast());
        // Without a fix no stop request is sent and the status stays TRANSPORT.
        assertNull(TestServer.request(SystemState.DRIVER_CARWORK));
        assertEquals("TRANSPORT", TaskListActivity.CAR_DISPATCH_STATUS);
    }

    @Test
    public void aFinishedOrderShowsItsDetailAndRoute() {
        String order = ",\"dispatchStatus\":\"RECEIVE\",\"startTime\":\"07:30\",\"receiveTime\":\"09:10\"";
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("RECEIVE", order, line("d1", "白菜", true, "STOCK"),
                line("d2", "土豆", true, "STOCK"))));
        TestServer.reply(SystemState.ZZW_INFO, okNoPages("{\"list\":[]}"));
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{}"));
        DoneDetailActivity d = open(DoneDetailActivity.class, new Intent().putExtra("orderGuid", "o1"));
        RecyclerView list = d.findViewById(R.id.recycler_view);
        // A header row plus the two goods lines gives three rows.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("o1", sent(SystemState.DRIVER_ORDERDETAIL).get("orderGuid"));
        View header = row(list, 0);
        assertEquals("发车时间：07:30", text(header, R.id.tv_start_car));
        assertEquals("收货时间：09:10", text(header, R.id.tv_receive_time));
        assertEquals("2种", text(header, R.id.tv_type_cnt));
        assertEquals("土豆", text(row(list, 2), R.id.tv_pdt_name));
        // The route web view loads DRIVE_LINE followed by the order guid.
        assertEquals(SystemState.Root_Url_new + SystemState.DRIVE_LINE + "o1",
                shadowOf((WebView) d.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theRouteIsCorrectedAndUploaded() {
        TaskListActivity a = taskList();
        // Location updates are started on a main-looper handler before the upload is begun.
        a.getLocationService().startLocationServiceAndReturn(new Handler(Looper.getMainLooper()));
        // the upload runs for a record id; nothing in the app hands one over yet (startUploadGps has no caller)
        a.getLocationService().startUploadGps("rec-1");
        // Nine fixes 0.001 degrees apart with accuracy 8 are all handed to the trace client.
        for (int i = 0; i < 9; i++) {
            ShadowAMapLocationClient.fix(31.20 + i * 0.001, 121.50 + i * 0.001, 8f);
        }
        assertEquals(9, ShadowLBSTraceClient.lastPoints.size());
        TestServer.reply(SystemState.route, okNoPages("null"));
        // The trace correction finishes with two corrected points and a distance of 1400.
        ShadowLBSTraceClient.lastListener.onFinished(0, Arrays.asList(new LatLng(31.2, 121.5), new LatLng(31.21, 121.51)), 1400, 0);
        Map<String, String> route = sent(SystemState.route);
        assertEquals("rec-1", route.get("recordGuid"));
        assertEquals("沪A12345", route.get("carNo"));
        // routeJson is built from the corrected points, lng before lat, starting with the first
        // one.
        assertTrue(route.get("routeJson"), route.get("routeJson").startsWith("[{\"lng\":121.5,\"lat\":31.2,"));
        // Stops the upload timer so it does not keep running after the test.
        a.getLocationService().stopLocationService();
    }
}
