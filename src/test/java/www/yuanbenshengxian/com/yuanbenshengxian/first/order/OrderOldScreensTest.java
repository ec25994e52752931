/*
 * Drives three order screens under Robolectric by building each one from an intent, while a local
 * test server answers each request path with a canned JSON body queued through TestServer.reply.
 * Replies are queued before setup, because setup sends the first list request at once. Tests then
 * read the form fields a screen sent and wait for the list adapter to reach a set count before
 * they tap rows, dialogs and tabs. Two builders make the row JSON, one for each screen's field
 * names. The last test checks a QR image file that setup writes and destroy removes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderKit.tapInDialog;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** The older order screens that nothing in the app opens any more, run from their intents: OrderActivity, Order2Activity, CreateErweimaActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrderOldScreensTest {

    @Before
    public void setUp() {
        // Resets the shared server before every test so that replies and requests from one test do
        // not reach the next.
        TestServer.reset();
    }

    /**
     * Wraps one order row per guid in a success body, all with the given status; the order number
     * is NO- plus the guid, so rows("等待受理", "g1", "g2") gives NO-g1 and NO-g2.
     */
    static String rows(String status, String... guids) {
        StringBuilder b = new StringBuilder();
        for (String g : guids) {
            // A comma goes before every row except the first, which keeps the array valid JSON;
            // with no guids the array is empty.
            if (b.length() > 0) b.append(',');
            b.append("{\"GUID\":\"").append(g).append("\",\"BUYERNAME\":\"张三菜馆\",\"ORDERNUM\":\"NO-").append(g)
                    .append("\",\"TOTALPRICE\":12.5,\"PDTNUM\":3,\"PDTS\":\"土豆,白菜\",\"INITTIME\":\"2024-04-30\",\"ARVTIME\":\"2024-05-01\",\"STATUS\":\"")
                    .append(status).append("\"}");
        }
        return okNoPages("[" + b + "]");
    }

    /**
     * Builds and binds a fresh row view from the list's own adapter with nothing to recycle;
     * positions count through the wrapping adapter, so the last position is the footer.
     */
    private static View item(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void waitingAndShippingTabsAcceptAndShip() {
        TestServer.reply("app/dlr/order/waitAccept", rows("等待受理", "g1", "g2"));
        TestServer.reply("app/dlr/order/waitDeliver", rows("等待发货", "g3"));
        TestServer.reply("app/dlr/order/accept", okNoPages("null"));
        TestServer.reply("app/dlr/order/outStock", okNoPages("null"));
        // choice 1 opens the screen on the waiting-to-accept tab, which is why the first request
        // checked goes to waitAccept.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("choice", 1);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        Map<String, String> form = sent("app/dlr/order/waitAccept");
        assertEquals("1", form.get("pageNumber"));
        ListView list = a.findViewById(R.id.activity_order_lv_orderlist);
        TestServer.await(() -> list.getAdapter().getCount() == 3); // two rows and the load-more footer
        View first = item(list, 0);
        assertEquals("买家名称：张三菜馆", text(first, R.id.item_order_tv_name));
        assertEquals("受理", text(first, R.id.item_order_tv_operate));

        // Clicking position 1 should open the detail screen for the second row's guid, g2.
        list.performItemClick(item(list, 1), 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g2", detail.getStringExtra("orderGuid"));

        // Accepting needs two confirmations: the first dialog asks 确定受理? and is confirmed by its
        // 确定 text, then the tv_commit button of a second dialog sends the accept for the first
        // row, g1.
        tap(first.findViewById(R.id.item_order_ll_shouli));
        assertEquals("确定受理?", findText(dialog().getWindow().getDecorView(), "确定受理?").getText().toString());
        tapText(dialog().getWindow().getDecorView(), "确定");
        tapInDialog(R.id.tv_commit);
        assertEquals("g1", sent("app/dlr/order/accept").get("orderGuid"));
        TestServer.await(() -> "受理成功".equals(ShadowToast.getTextOfLatestToast()));
        // the waiting list reloads after the accept; switch tabs once that reload has landed
        www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter<?> rowsAdapter = (www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter<?>)
                ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Keeps the current data list by reference; the wait passes once the reload puts in a new
        // list object, even if its content is the same, so a late waiting-list reply cannot land
        // after the tab switch.
        Object shown = rowsAdapter.mDatas;
        TestServer.await(() -> rowsAdapter.mDatas != shown);

        // The latest waitAccept request is kept from before the tab switch; the final assertion
        // only checks that it and a later lookup both exist.
        RecordedRequest accepted = TestServer.request("app/dlr/order/waitAccept");
        tap(a.findViewById(R.id.activity_order_ll_daifahuo));
        sent("app/dlr/order/waitDeliver");
        // One shipping row plus the footer makes a count of 2.
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        View shipping = item(list, 0);
        assertEquals("出库", text(shipping, R.id.item_order_tv_operate));
        // On the shipping tab the same row button ships the order, and a single 确定 sends outStock
        // with g3.
        tap(shipping.findViewById(R.id.item_order_ll_shouli));
        tapText(dialog().getWindow().getDecorView(), "确定");
        assertEquals("g3", sent("app/dlr/order/outStock").get("orderGuid"));
        TestServer.await(() -> "出库成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.request("app/dlr/order/waitAccept") != null && accepted != null);
    }

    @Test
    public void searchTheWaitingOrders() {
        TestServer.reply("app/dlr/order/waitAccept", rows("等待受理", "g1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("choice", 1);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.activity_order_lv_orderlist);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        // Keeping the first load lets sentAfter look for a request newer than it, not for the
        // page-one load.
        RecordedRequest loaded = TestServer.request("app/dlr/order/waitAccept");
        // The search reply is an empty array, so the search finds no rows.
        TestServer.reply("app/dlr/order/waitAccept", okNoPages("[]"));
        EditText search = a.findViewById(R.id.activity_order_et_search);
        search.setText("李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> form = sentAfter("app/dlr/order/waitAccept", loaded);
        assertEquals("李四", form.get("searchWord"));
        // A search starts paging again from page 1.
        assertEquals("1", form.get("pageNumber"));
        View none = a.findViewById(R.id.activity_order_hint_null);
        // A count of 1 is the footer alone, and the empty hint becomes visible when no rows come
        // back.
        TestServer.await(() -> list.getAdapter().getCount() == 1 && none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingTheLoadMoreRowWhileItLoadsOpensNothing() {
        TestServer.reply("app/dlr/order/waitAccept", rows("等待受理", "g1", "g2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("choice", 1);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.activity_order_lv_orderlist);
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        // the list comes to rest at its end: the footer shows while the next page loads
        a.onScroll(list, 0, 3, 3);
        a.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        View footer = item(list, 2);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // A click on the footer during that load must start no activity.
        list.performItemClick(footer, 2, 2);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /**
     * Rows in the by-date shape that Order2Activity reads: a lower-case guid, amount and count
     * given as strings, and the status fixed at 等待受理.
     */
    static String byDate(String... guids) {
        StringBuilder b = new StringBuilder();
        for (String g : guids) {
            if (b.length() > 0) b.append(',');
            b.append("{\"guid\":\"").append(g).append("\",\"BUYERNAME\":\"张三菜馆\",\"ORDERNUM\":\"NO-").append(g)
                    .append("\",\"STATUS\":\"等待受理\",\"ordertotalamount\":\"12.50\",\"num\":\"3\",\"inittime\":\"2024-04-30\",\"dltime\":\"2024-05-01\"}");
        }
        return okNoPages("[" + b + "]");
    }

    @Test
    public void todayAndHistoryOrdersWithSearch() {
        TestServer.reply("app/dlr/order/byDate", byDate("t1", "t2"));
        Order2Activity a = Robolectric.buildActivity(Order2Activity.class).setup().get();
        // The first load sends a non-empty date, which is today's tab.
        String today = sent("app/dlr/order/byDate").get("date");
        assertFalse(today.isEmpty());
        ListView list = a.findViewById(R.id.activity_order2_lv_orderlist);
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        // Position 1 is the second row, t2, so its number shows as NO-t2.
        assertEquals("订单编号：NO-t2", text(item(list, 1), R.id.item_order2_tv_order_num));
        assertEquals("等待受理", text(item(list, 0), R.id.item_order2_tv_operate));
        list.performItemClick(item(list, 0), 0, 0);
        assertEquals("t1", shadowOf(a).getNextStartedActivity().getStringExtra("orderGuid"));

        RecordedRequest todays = TestServer.request("app/dlr/order/byDate");
        TestServer.reply("app/dlr/order/byDate", byDate("h1"));
        // The second tab sends an empty date and starts again at page 1; its single row h1 plus
        // the footer gives a count of 2.
        tap(a.findViewById(R.id.activity_order2_ll_daifahuo));
        Map<String, String> form = sentAfter("app/dlr/order/byDate", todays);
        assertEquals("", form.get("date"));
        assertEquals("1", form.get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getCount() == 2);

        RecordedRequest history = TestServer.request("app/dlr/order/byDate");
        EditText search = a.findViewById(R.id.activity_order2_et_search);
        search.setText("张三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search on this tab sends the term as keyword and keeps the empty date, so the search
        // stays within that tab.
        form = sentAfter("app/dlr/order/byDate", history);
        assertEquals("张三", form.get("keyword"));
        assertEquals("", form.get("date"));
    }

    @Test
    public void aFailedPullToRefreshOfTodaysOrdersClosesItsHeader() {
        TestServer.reply("app/dlr/order/byDate", byDate("t1"));
        Order2Activity a = Robolectric.buildActivity(Order2Activity.class).setup().get();
        ListView list = a.findViewById(R.id.activity_order2_lv_orderlist);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        RecordedRequest loaded = TestServer.request("app/dlr/order/byDate");
        // The refresh gets a failure body with HTTP 200 and a message, which tests the header
        // closing on the error path.
        TestServer.reply("app/dlr/order/byDate", fail(200, "服务繁忙"));
        in.srain.cube.views.ptr.PtrFrameLayout frame = a.findViewById(R.id.activity_order2_ptr_refresh);
        frame.autoRefresh(true);
        sentAfter("app/dlr/order/byDate", loaded);
        settle();
        // Moving the main looper three seconds ahead runs delayed posts, such as the header's
        // close, before isRefreshing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(frame.isRefreshing());
    }

    @Test
    public void qrCodeOfTheOrderNumberIsSavedShownAndDeletedOnClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateErweimaActivity.class).putExtra("orderNum", "NO123");
        ActivityController<CreateErweimaActivity> c = Robolectric.buildActivity(CreateErweimaActivity.class, intent).setup();
        assertEquals("NO123", text(c.get().getWindow().getDecorView(), R.id.activity_create_tv_order_num));
        // The expected path is YbsxImages under external storage, named erweima plus the order
        // number plus .jpg, and setup must already have written a non-empty file there.
        File qr = new File(new File(Environment.getExternalStorageDirectory(), "YbsxImages"), "erweimaNO123.jpg");
        assertTrue(qr.isFile() && qr.length() > 0);
        // Only the full pause, stop and destroy sequence is expected to remove the file.
        c.pause().stop().destroy();
        assertFalse(qr.exists());
    }
}
