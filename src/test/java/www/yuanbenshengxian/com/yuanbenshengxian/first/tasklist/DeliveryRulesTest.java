/*
 * Robolectric tests for the rules a delivery rests on: which scanned texts the loading and
 * task-list screens accept, how a refused server answer is shown while the screen stays open, when
 * a receipt sends the car's position in place of the order's address, and when the receipt dialog
 * turns into a refund. Each step registers canned answers with TestServer.reply before the tap or
 * screen opening that triggers the request. It then waits with TestServer.await for the screen to
 * react, and reads the parameters that went out with sent(...). The helpers loading, report,
 * onTheMap, delivering and confirmReceipt build the screens, and several tests share the static
 * TaskListActivity.CAR_DISPATCH_STATUS.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.detail;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.driver;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.line;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.printedQr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.OrderDetailBean;

/** The rules the delivery jobs rest on: what a scan accepts, failures shown to the driver, the address and payment checks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLBSTraceClient.class, ShadowAMap.class, ShadowPoiSearch.class})
public class DeliveryRulesTest {

    @Before
    public void setUp() {
        // Every test starts from TaskTestSupport.driver with "WAIT", so the helpers below can rely
        // on that shared setup.
        driver("WAIT");
    }

    // Opens the loading detail of order o1 with one STOCK line d1, answering the detail, turnover
    // and config requests it makes while starting.
    private static WaitToLoadActivity loading() {
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("WAIT", "", line("d1", "白菜", false, "STOCK"))));
        TestServer.reply(SystemState.ZZW_INFO, okNoPages("{\"turnoverId\":\"t1\",\"list\":[]}"));
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{}"));
        WaitToLoadActivity a = open(WaitToLoadActivity.class, new Intent().putExtra("guid", "o1"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The one row alone is not enough: the config answer can still arrive after it, so the
        // wait also requires the config request before the test starts tapping.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 && TestServer.request(SystemState.DRIVE_config) != null);
        return a;
    }

    /** Hands the scanner's text to the screen and returns the scanner it opens next (null if none). */
    private static ShadowActivity.IntentForResult scanned(Activity a, ShadowActivity.IntentForResult scan, String text) {
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", text));
        // Peeking leaves the intent in place so the wait can see it without consuming it; the
        // following get takes it off, so the next call to scanned sees only the scanner started
        // after it.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void scansAcceptOnlyGoodsLabelsAndOrderNumbersAndRescanOtherwise() {
        // The scan button starts the scanner for a result; each scanned call hands back a text and
        // picks up the scanner the screen opens again.
        WaitToLoadActivity a = loading();
        tap(a.findViewById(R.id.title_bar_common_iv_operate_3));
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();

        // A plain number is neither a label nor an order number: the screen shows a toast and
        // opens the scanner again.
        scan = scanned(a, scan, "12345");
        assertEquals("不是分拣二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // A printed label whose line comes from a supplier (supType TRANSFER) is refused with a
        // toast, and the scanner reopens in mode 11, as the first scan did.
        TestServer.reply(SystemState.DRIVER_PDTININFO, okNoPages("{\"guid\":\"d9\",\"orderGuid\":\"o1\",\"pdtName\":\"苹果\",\"supType\":\"TRANSFER\"}"));
        scan = scanned(a, scan, printedQr("L9"));
        assertEquals("供货商配送商品", ShadowToast.getTextOfLatestToast());
        assertEquals(11, scan.intent.getIntExtra("choice", 0));

        // A fail answer carries a status of 200 together with a message, and that message is what
        // the driver sees.
        TestServer.reply(SystemState.DRIVER_PDTININFO, fail(200, "该商品不属于本订单"));
        scanned(a, scan, printedQr("L8"));
        assertEquals("该商品不属于本订单", ShadowToast.getTextOfLatestToast());

        // the task list's scanner: a text that is neither a label nor an order number
        TestServer.reply(SystemState.DRIVER_TASKLIST, okNoPages("{\"res\":[]}"));
        // The task list answers with no tasks, and its own scanner uses a stricter rejection text
        // than the loading screen.
        TaskListActivity list = open(TaskListActivity.class, new Intent().putExtra("data", "{}"));
        tap(list.findViewById(R.id.title_bar_common_rl_operate_3));
        ShadowActivity.IntentForResult listScan = shadowOf(list).getNextStartedActivityForResult();
        scanned(list, listScan, "hello");
        assertEquals("不是订单相关二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedAnswerShowsTheServerMessageAndTheScreenStays() {
        WaitToLoadActivity a = loading();
        // The whole-order load is refused; the toast shows the server's text and the activity must
        // not finish.
        TestServer.reply(SystemState.DRIVER_TOCAR, fail(200, "还有商品未装车"));
        tap(a.findViewById(R.id.btn_load));
        TestServer.await(() -> "还有商品未装车".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // The map screen reads this static dispatch state, so it is set before the screen opens.
        TaskListActivity.CAR_DISPATCH_STATUS = "TRANSPORT";
        // Replacing the fixture's latitude "31.2" with "-1" gives the order the coordinates-less
        // case the receipt checks for.
        TestServer.reply(SystemState.DRIVER_TASKLIST, DeliveryJobsTest.counted(1, 1, DeliveryJobsTest.delivery("o1", "D001", "张记")
                .replace("\"31.2\"", "\"-1\"")));
        TransportingActivity map = open(TransportingActivity.class, new Intent());
        RecyclerView list = map.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        TestServer.reply(SystemState.DRIVE_RECEIVE, fail(200, "订单已收货"));
        // the car's position takes the missing address's place
        ShadowAMap.myLocation(31.25, 121.45);
        // The confirm button asks for the receipt, and tv_commit answers yes, which sends
        // DRIVE_RECEIVE with the position fix set just above.
        row(list, 0).findViewById(R.id.btn_confirm).performClick();
        dialogView(R.id.tv_commit).performClick();
        // an order without coordinates is received without the address question
        assertEquals("TRUE", sent(SystemState.DRIVE_RECEIVE).get("change"));
        TestServer.await(() -> "订单已收货".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(map.isFinishing());

        // no map app on the phone
        row(list, 0).findViewById(R.id.btn_daohang).performClick();
        assertEquals("您尚未安装地图应用", ShadowToast.getTextOfLatestToast());
    }

    // Builds the report screen for a paid-before order at 31.2/121.5 that has paid 26 with no
    // carriage; orderExtra adds fields to the order, and isDiffOrRefund is spliced in right after
    // imageList. lat/lng become the car's position.
    private static TransportSubmitOrderAc report(String orderExtra, String isDiffOrRefund, double lat, double lng) {
        String json = okNoPages(detail("TRANSPORT", ",\"lat\":\"31.2\",\"lng\":\"121.5\",\"paySettleType\":\"PAYBEFORE\",\"payAmount\":26,"
                + "\"isCarriage\":\"0\"" + orderExtra, line("d1", "白菜", true, "STOCK")).replace("\"imageList\":[]", "\"imageList\":[]," + isDiffOrRefund));
        // Going through Gson into OrderDetailBean and back means only the fields the bean declares
        // reach the screen as its jsonBean extra.
        OrderDetailBean bean = new Gson().fromJson(json, OrderDetailBean.class);
        // One line of 2 boxes at 13 each, so the reported total is 2 × 13 = 26, equal to
        // payAmount.
        TestServer.reply(SystemState.driver_odtail, okNoPages("[{\"guid\":\"d1\",\"pdtName\":\"白菜\",\"unit\":\"箱\",\"reportWeight\":\"2\","
                + "\"reportPrice\":\"13\",\"eightDigitReportPrice\":\"13\"}]"));
        TransportSubmitOrderAc s = open(TransportSubmitOrderAc.class, new Intent().putExtra("orderId", "o1")
                .putExtra("jsonBean", new Gson().toJson(bean)).putExtra("mLat", lat).putExtra("mLong", lng));
        RecyclerView lines = s.findViewById(R.id.recycler_view);
        // The line row shows only after the driver_odtail answer, so tapping before this would act
        // on an empty list.
        TestServer.await(() -> lines.getAdapter().getItemCount() == 1);
        return s;
    }

    @Test
    public void aReceiptAtTheAddressNeedsNoReplacementAndACouponCanTurnItIntoARefund() {
        // 2 × 13 = 26 as paid, and the car stands at the order's address
        TransportSubmitOrderAc s = report(",\"hasCoupon\":\"FALSE\"", "\"isDiff\":\"FALSE\"", 31.2001, 121.5001);
        // The receipt answer must be registered before the confirm tap, because the dialog's
        // commit sends at once.
        TestServer.reply(SystemState.DRIVE_receiveod, okNoPages("null"));
        tap(s.findViewById(R.id.btn_confirm_replenish));
        assertEquals("客户是否已当面确认收货？", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        dialogView(R.id.tv_commit).performClick();
        Map<String, String> receipt = sent(SystemState.DRIVE_receiveod);
        // At 31.2001/121.5001 the car stands at the address, so change stays FALSE, isDiffer is
        // false, and rlat is the car's latitude as given in mLat.
        assertEquals("FALSE", receipt.get("change"));
        assertEquals("false", receipt.get("isDiffer"));
        assertEquals("31.2001", receipt.get("rlat"));

        // a 6 yuan coupon without minimum: 26 - 6 = 20 against 26 paid, the customer gets 6 back
        TestServer.reset();
        // 26 paid, a 6 coupon with minimum 0 gives 26 − 6 = 20; the dialog shows a refund of ￥6
        // and a deviation of 20 − 26 = −6.00.
        TransportSubmitOrderAc coupon = report(",\"hasCoupon\":\"TRUE\",\"limitMinAmout\":\"0\",\"couponAmount\":\"6\"", "\"isRefund\":\"TRUE\"",
                31.2001, 121.5001);
        tap(coupon.findViewById(R.id.btn_confirm_replenish));
        assertEquals("退款:", ((TextView) dialogView(R.id.bcj_tv)).getText().toString());
        assertEquals("￥6", ((TextView) dialogView(R.id.tv_youhui)).getText().toString());
        assertEquals("偏差金额: -6.00元", ((TextView) dialogView(R.id.devation_amount)).getText().toString());
        TestServer.reply(SystemState.DRIVE_receiveod, okNoPages("null"));
        // Saving the refund dialog sends the receipt with isDiffer true, unlike the plain receipt
        // above.
        dialogView(R.id.btn_save).performClick();
        assertEquals("true", sent(SystemState.DRIVE_receiveod).get("isDiffer"));
    }

    /** The map screen listing order o1, whose latitude field is given (null: none). */
    private static RecyclerView onTheMap(String lat) {
        TaskListActivity.CAR_DISPATCH_STATUS = "TRANSPORT";
        String order = DeliveryJobsTest.delivery("o1", "D001", "张记");
        TestServer.reply(SystemState.DRIVER_TASKLIST, DeliveryJobsTest.counted(1, 1,
                lat == null ? order.replace("\"lat\":\"31.2\",", "") : order.replace("\"31.2\"", "\"" + lat + "\"")));
        TransportingActivity map = open(TransportingActivity.class, new Intent());
        RecyclerView list = map.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // Registered here so each caller can confirm a receipt without adding its own answer.
        TestServer.reply(SystemState.DRIVE_RECEIVE, okNoPages("null"));
        return list;
    }

    @Test
    public void beforeTheFirstFixAReceiptOnTheMapKeepsTheOrdersAddress() {
        // No ShadowAMap.myLocation call is made here, so the screen has no fix when the receipt is
        // confirmed.
        RecyclerView list = onTheMap("31.2");
        row(list, 0).findViewById(R.id.btn_confirm).performClick();
        dialogView(R.id.tv_commit).performClick();
        // no position yet to measure from or to put in the address's place
        assertEquals("FALSE", sent(SystemState.DRIVE_RECEIVE).get("change"));
    }

    @Test
    public void aReceiptOnTheMapForAnOrderWithoutALatitudeIsSent() {
        RecyclerView list = onTheMap(null);
        // The fix is set before confirming; with no order latitude it replaces the address, so
        // rlat reads the fix's 31.25.
        ShadowAMap.myLocation(31.25, 121.45);
        row(list, 0).findViewById(R.id.btn_confirm).performClick();
        dialogView(R.id.tv_commit).performClick();
        Map<String, String> receipt = sent(SystemState.DRIVE_RECEIVE);
        assertEquals("TRUE", receipt.get("change"));
        assertEquals("31.25", receipt.get("rlat"));
    }

    /** The delivery detail of order o1 with the given order fields, as the map screen opens it. */
    private static TransportingDetailActivity delivering(String orderExtra) {
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("TRANSPORT", orderExtra, line("d1", "白菜", true, "STOCK"))));
        TestServer.reply(SystemState.ZZW_INFO, okNoPages("{\"list\":[]}"));
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{}"));
        TransportingDetailActivity d = open(TransportingDetailActivity.class, new Intent().putExtra("orderGuid", "o1"));
        // The bottom bar shows once the detail has loaded, but the config answer can come later,
        // so both are awaited before tapping.
        TestServer.await(() -> d.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE
                && TestServer.request(SystemState.DRIVE_config) != null);
        settle();
        return d;
    }

    /** Taps the detail's confirm button and confirms the receipt question. */
    private static void confirmReceipt(TransportingDetailActivity d) {
        TestServer.reply(SystemState.DRIVE_RECEIVE, okNoPages("null"));
        tap(d.findViewById(R.id.btn_confirm));
        // The question dialog may not be up yet; a missing or hidden dialog counts as not ready
        // instead of throwing, so the wait keeps polling.
        TestServer.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            TextView content = shown == null || !shown.isShowing() ? null : shown.findViewById(R.id.tv_content);
            return content != null && "客户是否已当面确认收货？".equals(content.getText().toString());
        });
        dialogView(R.id.tv_commit).performClick();
    }

    @Test
    public void beforeTheFirstFixAReceiptInTheDetailKeepsTheOrdersAddress() {
        // The order has coordinates but no fix has been set, so change stays FALSE.
        TransportingDetailActivity d = delivering(",\"lat\":\"31.2\",\"lng\":\"121.5\"");
        confirmReceipt(d);
        assertEquals("FALSE", sent(SystemState.DRIVE_RECEIVE).get("change"));
    }

    @Test
    public void aReceiptInTheDetailForAnOrderWithoutALatitudeIsSent() {
        // An empty orderExtra gives the order no latitude at all, and the fix set next is what the
        // receipt sends.
        TransportingDetailActivity d = delivering("");
        ShadowAMap.myLocation(31.25, 121.45);
        confirmReceipt(d);
        Map<String, String> receipt = sent(SystemState.DRIVE_RECEIVE);
        assertEquals("TRUE", receipt.get("change"));
        assertEquals("31.25", receipt.get("rlat"));
    }

    @Test
    public void linesWhoseCentsAddUpToThePaidAmountNeedNoDifference() {
        // 10.10 + 20.20 = 30.30 as paid
        String json = okNoPages(detail("TRANSPORT", ",\"lat\":\"31.2\",\"lng\":\"121.5\",\"paySettleType\":\"PAYBEFORE\",\"payAmount\":30.3,"
                + "\"isCarriage\":\"0\",\"hasCoupon\":\"FALSE\"", line("d1", "白菜", true, "STOCK"), line("d2", "土豆", true, "STOCK")));
        OrderDetailBean bean = new Gson().fromJson(json, OrderDetailBean.class);
        // reportPrice and the eight-digit price are given in different precisions for the same
        // values.
        TestServer.reply(SystemState.driver_odtail, okNoPages("[{\"guid\":\"d1\",\"pdtName\":\"白菜\",\"unit\":\"箱\",\"reportWeight\":\"1\","
                + "\"reportPrice\":\"10.1\",\"eightDigitReportPrice\":\"10.10000000\"},{\"guid\":\"d2\",\"pdtName\":\"土豆\",\"unit\":\"箱\","
                + "\"reportWeight\":\"1\",\"reportPrice\":\"20.2\",\"eightDigitReportPrice\":\"20.20000000\"}]"));
        TransportSubmitOrderAc s = open(TransportSubmitOrderAc.class, new Intent().putExtra("orderId", "o1")
                .putExtra("jsonBean", new Gson().toJson(bean)).putExtra("mLat", 31.2001).putExtra("mLong", 121.5001));
        RecyclerView lines = s.findViewById(R.id.recycler_view);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 2);
        // Equal totals lead straight to the plain receipt question rather than the difference
        // dialog.
        tap(s.findViewById(R.id.btn_confirm_replenish));
        assertEquals("客户是否已当面确认收货？", ((TextView) dialogView(R.id.tv_content)).getText().toString());
    }
}
