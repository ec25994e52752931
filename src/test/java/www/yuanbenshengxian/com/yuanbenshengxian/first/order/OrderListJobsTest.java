/*
 * Drives the order list screen and its batch accept, merge and batch modify screens under
 * Robolectric, against a local mock web server that TestServer fills with canned replies keyed by
 * request path. Each test registers its replies before building an activity, because building it
 * fires the first list request straight away. To check what an action sends, a test first records
 * the last request for a path with TestServer.request, then reads the form of the next one with
 * sentAfter. Row counts come from OrderKit.count and settle through TestServer.await, since
 * replies arrive off the main thread. Several tests only check that the screen is still open, or
 * that nothing throws, after a failed load, a refused load or an early destroy.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderKit.tapInDialog;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/** The order list (menu AP001): status tabs, search and date range, the row actions, and the "more" menu's batch screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {
    /**
     * Path prefix for the order list; the tab's status code is appended. The tests map tab 0 to
     * WAITACPT, 1 to ACPT, 2 to DELIVER, 3 to RECEIVE and 4 to DONE.
     */
    static final String LIST = "app/dlr/order/list/";

    /**
     * Runs before every test, so no canned reply carries over from a previous test.
     */
    @Before
    public void setUp() {
        // Clears every canned reply, so any path a test does not set answers with HTTP 404.
        TestServer.reset();
        // The list screen asks isBatchUpdate again when it resumes, so FALSE is the default answer
        // here; the more-menu test replaces it with TRUE to reveal batch modify.
        TestServer.reply("app/dlr/order/isBatchUpdate", okNoPages("\"FALSE\""));
    }

    /**
     * Builds one order row as the list endpoint returns it, with a fixed total, item count and
     * arrival time. isReport false hides the DONE tab's re-report button. A childNum above zero
     * shows btn1, which opens the child orders; with 0 btn1 stays GONE.
     */
    static String order(String guid, String buyer, String num, boolean isReport, int childNum) {
        return "{\"GUID\":\"" + guid + "\",\"BUYERNAME\":\"" + buyer + "\",\"ORDERNUM\":\"" + num
                + "\",\"TOTALPRICE\":\"12.50\",\"PDTNUM\":\"3\",\"ARVTIME\":\"2024-05-01 08:00\",\"isReport\":" + isReport
                + ",\"childNum\":" + childNum + "}";
    }

    /**
     * setup() runs the activity up to resumed, which already sends the first WAITACPT request, so
     * replies must be registered before this call.
     */
    private OrderListMainActivity open() {
        return Robolectric.buildActivity(OrderListMainActivity.class).setup().get();
    }

    /**
     * Moves the pager only when another page is shown, without animation. The fragment from
     * getItem is then read as the shown page's view and list.
     */
    private static OrderListFragment tab(OrderListMainActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        if (pager.getCurrentItem() != i) pager.setCurrentItem(i, false);
        return (OrderListFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
    }

    /**
     * Blocks until the adapter holds exactly the given number of rows. OrderKit.count leaves out a
     * list adapter's empty view, so 0 means no data rows. After a pull-up that appends one more
     * copy of a single order, list(f, 2) waits for 1 + 1 rows.
     */
    private static RecyclerView list(OrderListFragment f, int rows) {
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> OrderKit.count(rv) == rows);
        return rv;
    }

    @Test
    public void eachTabListsItsStatusAndRowsOpenDetailOrChildOrders() {
        // g2 has childNum 2, so only its row shows btn1. The RECEIVE reply is only used once tab 3
        // is opened below.
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0), order("g2", "李四饭店", "NO2", true, 2)));
        TestServer.reply(LIST + "RECEIVE", page(1, order("g3", "王五食堂", "NO3", true, 0)));
        OrderListMainActivity a = open();
        // The first load asks for page 1 with 10 rows per page.
        Map<String, String> form = sent(LIST + "WAITACPT");
        assertEquals("1", form.get("pageNumber"));
        assertEquals("10", form.get("pageSize"));
        RecyclerView rv = list(tab(a, 0), 2);
        assertEquals("张三菜馆", text(row(rv, 0), R.id.name));
        assertEquals("NO2", text(row(rv, 1), R.id.code_num));
        // WAITACPT rows offer 受理 as their main action, and btn1 is hidden on g1 because its
        // childNum is 0.
        assertEquals("受理", text(row(rv, 0), R.id.btn));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.btn1).getVisibility());

        // The row head opens the detail screen; orderState 0 matches the first tab.
        tap(row(rv, 0).findViewById(R.id.item_head));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("orderGuid"));
        assertEquals(0, detail.getIntExtra("orderState", -1));
        // btn1 is visible only on g2 (childNum 2); it opens the child-order screen with the same
        // orderGuid extra.
        tap(row(rv, 1).findViewById(R.id.btn1));
        Intent son = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSonDetailActivity.class.getName(), son.getComponent().getClassName());
        assertEquals("g2", son.getStringExtra("orderGuid"));

        // the 填报 tab: its button goes straight to the report screen
        RecyclerView received = list(tab(a, 3), 1);
        // Opening tab 3 sends the RECEIVE request. Its 填报 button passes the GUID under the key
        // orderId, not orderGuid.
        assertEquals("填报", text(row(received, 0), R.id.btn));
        tap(row(received, 0).findViewById(R.id.btn));
        Intent submit = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("g3", submit.getStringExtra("orderId"));
    }

    @Test
    public void keywordAndDeliveryDateRangeFilterTheList() {
        // page(2, ...) leaves room for a second page, and the pull-up below asks for it as
        // pageNumber 2.
        TestServer.reply(LIST + "WAITACPT", page(2, order("g1", "张三菜馆", "NO1", true, 0)));
        OrderListMainActivity a = open();
        // Keeps the first list request so the next one can be told apart from it.
        RecordedRequest first = TestServer.awaitRequest(LIST + "WAITACPT");
        // page 2 was read before the search, which starts again at page 1
        list(tab(a, 0), 1);
        // Pulling up the refresh layout loads the next page.
        pullUp(tab(a, 0).getView().findViewById(R.id.refreshLayout));
        assertEquals("2", sentAfter(LIST + "WAITACPT", first).get("pageNumber"));
        // The same canned body answers page 2, so the single order is appended again and the list
        // reaches 2 rows.
        list(tab(a, 0), 2);
        // Marks the page-2 request; the search request must come after it.
        RecordedRequest second = TestServer.request(LIST + "WAITACPT");
        EditText search = a.findViewById(R.id.search_et);
        search.setText("张三");
        // Sends the keyboard's search action, the same path the search key takes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> form = sentAfter(LIST + "WAITACPT", second);
        assertEquals("张三", form.get("keyWord"));
        // The search starts again at page 1, though page 2 was loaded before it.
        assertEquals("1", form.get("pageNumber"));

        RecordedRequest searched = TestServer.request(LIST + "WAITACPT");
        // Tapping the title opens the delivery date picker; confirming with 确定 keeps the picker's
        // default day, which the test takes to be today.
        tap(a.findViewById(R.id.title_bar_common_tv_title));
        tapText(a.findViewById(R.id.viewDecor), "确定");
        // Today is formatted as yyyy-MM-dd, the form the request uses for startDate and endDate.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Read after the search request, so this is the request the date confirm made.
        form = sentAfter(LIST + "WAITACPT", searched);
        assertEquals(today, form.get("startDate"));
        assertEquals(today, form.get("endDate"));
        // The keyword typed earlier is still sent with the date range.
        assertEquals("张三", form.get("keyWord"));
        // The title shows the range with dots: yyyy-MM-dd becomes yyyy.MM.dd on both sides of " -
        // ".
        assertEquals(today.replace('-', '.') + " - " + today.replace('-', '.'), text(a.getWindow().getDecorView(), R.id.title_bar_common_tv_title));
    }

    @Test
    public void afterTheScreenIsRecreatedASearchStillReloadsTheShownTab() {
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0)));
        ActivityController<OrderListMainActivity> c = Robolectric.buildActivity(OrderListMainActivity.class).setup();
        list(tab(c.get(), 0), 1); // the first load is shown before the screen turns
        c.recreate(); // a rotation: the pager shows the fragments the FragmentManager restored
        OrderListMainActivity a = c.get();
        // Lets the recreated screen and its restored tabs finish their own loads before the
        // baseline request is taken.
        settle();
        // The last request so far, made by the restored tab; the search must send a new one after
        // it.
        RecordedRequest shown = TestServer.request(LIST + "WAITACPT");
        // A different buyer name makes rows from the search distinguishable from the first load.
        TestServer.reply(LIST + "WAITACPT", page(1, order("g2", "张三面馆", "NO2", true, 0)));
        EditText search = a.findViewById(R.id.search_et);
        search.setText("张三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword reaches the server even though the tabs came from the FragmentManager rather
        // than from the first creation.
        assertEquals("张三", sentAfter(LIST + "WAITACPT", shown).get("keyWord"));
        RecyclerView rv = list(tab(a, 0), 1);
        // Waiting for the new buyer name shows the data landed in the list the user sees, not in a
        // fragment no longer on screen.
        TestServer.await(() -> "张三面馆".equals(text(row(rv, 0), R.id.name)));
        // The screen stays open after the reload.
        assertFalse(a.isFinishing());
    }

    @Test
    public void afterTheScreenIsRecreatedEachTabStillListsItsStatus() {
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0)));
        TestServer.reply(LIST + "ACPT", page(1, order("g5", "李四饭店", "NO5", true, 0)));
        ActivityController<OrderListMainActivity> c = Robolectric.buildActivity(OrderListMainActivity.class).setup();
        // The first tab has shown its load before the screen is recreated.
        list(tab(c.get(), 0), 1);
        c.recreate(); // a rotation: the FragmentManager makes the tabs anew
        OrderListMainActivity a = c.get();
        // Lets the restored tabs attach and send their requests.
        settle();
        // Tab 1 after recreation still asks for ACPT and shows its row with the 出库 action.
        RecyclerView rv = list(tab(a, 1), 1);
        assertEquals("李四饭店", text(row(rv, 0), R.id.name));
        assertEquals("出库", text(row(rv, 0), R.id.btn));
    }

    @Test
    public void aTabWhoseViewWasTakenDownIsShownAgain() {
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0)));
        OrderListMainActivity a = open();
        // The same fragment instance is detached and attached below, so its view is rebuilt while
        // the object stays.
        OrderListFragment tab = tab(a, 0);
        list(tab, 1);
        // as a pager does with a page it keeps: the view goes, and the page is told it is hidden and shown before the view is back
        a.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        // The hints are sent while the view is gone, hidden first and then shown, before the
        // attach.
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        // Taken after the hint changes, so only a request made by the attach itself counts below.
        RecordedRequest before = TestServer.request(LIST + "WAITACPT");
        // Attaching brings the view back; the tab must load again and fill the new list.
        a.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // Waits for the reload request made by the attach.
        sentAfter(LIST + "WAITACPT", before);
        // The new view's list fills with the single order again.
        list(tab, 1);
        assertFalse(a.isFinishing());
    }

    @Test
    public void aNextPageThatFailsToLoadClosesTheSpinner() {
        // page(2, ...) lets a pull-up ask for a second page.
        TestServer.reply(LIST + "WAITACPT", page(2, order("g1", "张三菜馆", "NO1", true, 0)));
        OrderListMainActivity a = open();
        RecyclerView rv = list(tab(a, 0), 1);
        TestServer.reset(); // the network fails: page 2 gets no answer
        pullUp(tab(a, 0).getView().findViewById(R.id.refreshLayout));
        // The pull-up did ask for page 2, and that request gets no reply.
        assertEquals("2", sent(LIST + "WAITACPT").get("pageNumber"));
        // Lets the failure reach the list before its position is checked.
        settle();
        assertEquals(0f, rv.getTranslationY(), 0f); // the list is back down, not held up over the loading footer
        // The failed page adds no rows: the first page's single order stays.
        assertEquals(1, OrderKit.count(rv));
    }

    @Test
    public void leavingWhileASearchLoadsKeepsTheAppRunning() throws InterruptedException {
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0)));
        ActivityController<OrderListMainActivity> c = Robolectric.buildActivity(OrderListMainActivity.class).setup();
        list(tab(c.get(), 0), 1);
        // Marks the last list request so onItsWay can wait for the search request that follows.
        RecordedRequest before = TestServer.request(LIST + "WAITACPT");
        EditText search = c.get().findViewById(R.id.search_et);
        search.setText("张三");
        // Starts the search whose answer is still pending when the screen is destroyed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the search request has reached the server, so the destroy below lands while
        // its answer is still pending.
        onItsWay(LIST + "WAITACPT", before);
        c.destroy(); // the user leaves before the answer is shown
        // Delivers the pending answer to the destroyed screen; the test passes as long as nothing
        // throws.
        settle();
    }

    @Test
    public void leavingRightAfterAcceptingKeepsTheAppRunning() throws InterruptedException {
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0)));
        TestServer.reply("app/dlr/order/accept", okNoPages("null"));
        ActivityController<OrderListMainActivity> c = Robolectric.buildActivity(OrderListMainActivity.class).setup();
        RecyclerView rv = list(tab(c.get(), 0), 1);
        // The row button opens a confirm dialog; the accept request is only sent after the
        // dialog's commit.
        tap(row(rv, 0).findViewById(R.id.btn));
        // Clicks the dialog's commit view directly.
        dialogView(R.id.tv_commit).performClick();
        // null as the baseline accepts any accept request, since none came before.
        onItsWay("app/dlr/order/accept", null);
        c.destroy(); // the user leaves before the answer is shown
        // Lets the accept answer arrive after the destroy; the test passes if nothing throws.
        settle();
    }

    @Test
    public void acceptFromTheRowSendsTheOrderAndReloads() {
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0)));
        TestServer.reply("app/dlr/order/accept", okNoPages("null"));
        OrderListMainActivity a = open();
        RecyclerView rv = list(tab(a, 0), 1);
        // Marks the list request made before the accept, so the reload can be told apart from it.
        RecordedRequest before = TestServer.request(LIST + "WAITACPT");
        tap(row(rv, 0).findViewById(R.id.btn));
        tapInDialog(R.id.tv_commit);
        // The accept form carries the order's GUID under orderGuid.
        assertEquals("g1", sent("app/dlr/order/accept").get("orderGuid"));
        TestServer.await(() -> "受理成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful accept sends a fresh list request after the one marked above.
        sentAfter(LIST + "WAITACPT", before);
    }

    @Test
    public void shipFromTheRow() {
        // Tab 1 lists ACPT orders, whose action is shipping out of stock.
        TestServer.reply(LIST + "ACPT", page(1, order("g5", "张三菜馆", "NO5", true, 0)));
        TestServer.reply("app/dlr/order/outStock", okNoPages("null"));
        OrderListMainActivity a = open();
        RecyclerView rv = list(tab(a, 1), 1);
        assertEquals("出库", text(row(rv, 0), R.id.btn));
        tap(row(rv, 0).findViewById(R.id.btn));
        tapInDialog(R.id.tv_commit);
        // Shipping sends the GUID under orderGuid, like the accept.
        assertEquals("g5", sent("app/dlr/order/outStock").get("orderGuid"));
        TestServer.await(() -> "出库成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmReceiptFromTheRow() {
        // Tab 2 lists DELIVER orders, whose action is confirming receipt.
        TestServer.reply(LIST + "DELIVER", page(1, order("g6", "张三菜馆", "NO6", true, 0)));
        TestServer.reply("app/dlr/order/sureReceive", okNoPages("null"));
        OrderListMainActivity a = open();
        RecyclerView rv = list(tab(a, 2), 1);
        assertEquals("确认收货", text(row(rv, 0), R.id.btn));
        tap(row(rv, 0).findViewById(R.id.btn));
        tapInDialog(R.id.tv_commit);
        // Confirming receipt sends the GUID under orderId, not orderGuid.
        assertEquals("g6", sent("app/dlr/order/sureReceive").get("orderId"));
        TestServer.await(() -> "收货成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reReportIsOfferedOnlyOnReportableOrdersAndOpensTheReportAfterTheStepBack() {
        // g7 has isReport true and g8 false; only g7 should offer re-reporting.
        TestServer.reply(LIST + "DONE", page(1, order("g7", "张三菜馆", "NO7", true, 0), order("g8", "李四饭店", "NO8", false, 0)));
        TestServer.reply("app/dlr/order/backToPrev", okNoPages("null"));
        OrderListMainActivity a = open();
        RecyclerView rv = list(tab(a, 4), 2);
        assertEquals("重新填报", text(row(rv, 0), R.id.btn));
        // The row with isReport false hides its action button.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.btn).getVisibility());
        tap(row(rv, 0).findViewById(R.id.btn));
        tapInDialog(R.id.tv_commit);
        // The step back sends orderId; the report screen opens only after that answer.
        assertEquals("g7", sent("app/dlr/order/backToPrev").get("orderId"));
        // The report screen is started from the answer's callback, so the test waits for it to be
        // queued.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent submit = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("g7", submit.getStringExtra("orderId"));
    }

    @Test
    public void refusedActionsShowTheServerMessageAndAnEmptyTabShowsNoData() {
        TestServer.reply(LIST + "ACPT", page(1, order("g5", "张三菜馆", "NO5", true, 0)));
        // DONE answers one page with no orders, so tab 4 shows its no-data view.
        TestServer.reply(LIST + "DONE", page(1));
        // fail(200, ...) gives an HTTP 200 answer that the server refuses, and its message is
        // shown as the toast.
        TestServer.reply("app/dlr/order/outStock", fail(200, "库存不足"));
        OrderListMainActivity a = open();
        RecyclerView rv = list(tab(a, 1), 1);
        tap(row(rv, 0).findViewById(R.id.btn));
        tapInDialog(R.id.tv_commit);
        TestServer.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));

        OrderListFragment done = tab(a, 4);
        View noData = done.getView().findViewById(R.id.no_Data);
        // Tab 4 loads when it is shown, so its no-data view appears only after that answer.
        TestServer.await(() -> noData.getVisibility() == View.VISIBLE);
        // Reads the raw getItemCount, not OrderKit.count, so an adapter empty view would also make
        // this check fail.
        assertEquals(0, ((RecyclerView) done.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anExpiredSessionLogsOutToTheLoginScreen() {
        // Code 901 with state false is the reply that ends the session.
        TestServer.reply(LIST + "WAITACPT", "{\"code\":901,\"state\":false,\"msg\":\"登录已过期\"}");
        OrderListMainActivity a = open();
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The list screen starts the login screen, closes itself and shows the server's message as
        // a toast.
        assertEquals(LoginYbCloudActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreMenuOpensTheBatchScreensAndOffersBatchModifyOnlyWhenAllowed() {
        // An empty first page; this test only needs the menu.
        TestServer.reply(LIST + "WAITACPT", page(1));
        // The controller is kept because the screen is paused and resumed below.
        org.robolectric.android.controller.ActivityController<OrderListMainActivity> c = Robolectric.buildActivity(OrderListMainActivity.class).setup();
        OrderListMainActivity a = c.get();
        // Waits for the isBatchUpdate request, answered FALSE by setUp.
        TestServer.awaitRequest("app/dlr/order/isBatchUpdate");
        tap(a.findViewById(R.id.btn_more));
        PopupWindow more = popupWindow();
        View modify = more.getContentView().findViewById(R.id.btn_batch_modify);
        // Under FALSE the batch modify entry stays hidden.
        TestServer.await(() -> modify.getVisibility() == View.GONE);
        // The btn_sort_amount entry opens batch accept, and btn_sort_time opens the merge list.
        tap(more.getContentView().findViewById(R.id.btn_sort_amount));
        assertEquals(BatchAcceptActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(more.getContentView().findViewById(R.id.btn_sort_time));
        assertEquals(MergeOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // allowed: shown again on the next resume
        TestServer.reply("app/dlr/order/isBatchUpdate", okNoPages("\"TRUE\""));
        // Marks the first isBatchUpdate request, so the one made on resume can be told apart from
        // it.
        RecordedRequest before = TestServer.request("app/dlr/order/isBatchUpdate");
        // Resuming asks isBatchUpdate again and now gets TRUE.
        c.pause().resume();
        sentAfter("app/dlr/order/isBatchUpdate", before);
        // The same menu view is reused, so its entry turns visible without reopening the menu.
        TestServer.await(() -> modify.getVisibility() == View.VISIBLE);
        tap(modify);
        assertEquals(BatchModifyMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanIconOpensTheScanner() {
        TestServer.reply(LIST + "WAITACPT", page(1));
        OrderListMainActivity a = open();
        // The third operate icon in the title bar opens the scanner.
        tap(a.findViewById(R.id.title_bar_common_iv_operate_3));
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is told which caller it serves through choice, here 1.
        assertEquals(1, scan.getIntExtra("choice", 0));
    }

    @Test
    public void pullingUpAfterAFailedListLoadKeepsTheListOpen() {
        // No list reply is set, so the first load fails before any row exists.
        OrderListMainActivity a = open(); // no reply for the list: HTTP 404
        TestServer.awaitRequest(LIST + "WAITACPT");
        // Lets the failure reach the list before the pull-up.
        settle();
        pullUp(tab(a, 0).getView().findViewById(R.id.refreshLayout));
        // The pull-up after a failed first load must not close the screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void pullingUpAfterARefusedListLoadKeepsTheListOpen() {
        // A refused load: the server answers with a failure body rather than no body at all.
        TestServer.reply(LIST + "WAITACPT", fail("查询失败"));
        OrderListMainActivity a = open();
        TestServer.awaitRequest(LIST + "WAITACPT");
        settle();
        pullUp(tab(a, 0).getView().findViewById(R.id.refreshLayout));
        // The pull-up after a refusal must not close the screen either.
        assertFalse(a.isFinishing());
    }

    // ---------------- 批量受理 ----------------

    @Test
    public void batchAcceptSendsTheTickedOrders() {
        // Batch accept loads the same WAITACPT list as tab 0.
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0), order("g2", "李四饭店", "NO2", true, 0)));
        TestServer.reply("app/dlr/order/acceptBatch", okNoPages("null"));
        // Building the activity sends the list request, so the reply above must already be set.
        BatchAcceptActivity a = Robolectric.buildActivity(BatchAcceptActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        assertEquals("李四饭店", text(row(rv, 1), R.id.name));

        // With no row ticked, the accept button only shows a toast and sends nothing.
        tap(a.findViewById(R.id.btn_shouli));
        assertEquals("请先选择订单", ShadowToast.getTextOfLatestToast());

        // Tapping a row ticks it; only g2 is ticked here.
        tap(row(rv, 1));
        tap(a.findViewById(R.id.btn_shouli));
        // Marks the list request made before the accept, so the reload after success can be told
        // apart from it.
        RecordedRequest listed = TestServer.request(LIST + "WAITACPT");
        tapInDialog(R.id.tv_commit);
        // Only the ticked GUID is sent in orderIds.
        assertEquals("g2", sent("app/dlr/order/acceptBatch").get("orderIds"));
        TestServer.await(() -> "批量受理成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful batch accept reloads the list.
        sentAfter(LIST + "WAITACPT", listed);

        // check all, then a refusal shows the server's message
        TestServer.await(() -> OrderKit.count(rv) == 2);
        // The next batch accept is refused with an HTTP 200 failure body.
        TestServer.reply("app/dlr/order/acceptBatch", fail(200, "订单已变更"));
        // Marks the first batch accept request, so the one sent after check-all can be told apart
        // from it.
        RecordedRequest first = TestServer.request("app/dlr/order/acceptBatch");
        tap(a.findViewById(R.id.btn_check_all));
        tap(a.findViewById(R.id.btn_shouli));
        tapInDialog(R.id.tv_commit);
        // Check-all sends every GUID, comma-joined in list order: g1,g2.
        assertEquals("g1,g2", sentAfter("app/dlr/order/acceptBatch", first).get("orderIds"));
        TestServer.await(() -> "订单已变更".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void batchAcceptSurvivesAFailedRequest() {
        // No acceptBatch reply is set, so the accept request gets HTTP 404.
        TestServer.reply(LIST + "WAITACPT", page(1, order("g1", "张三菜馆", "NO1", true, 0)));
        BatchAcceptActivity a = Robolectric.buildActivity(BatchAcceptActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 1);
        tap(row(rv, 0));
        tap(a.findViewById(R.id.btn_shouli));
        tapInDialog(R.id.tv_commit);
        TestServer.awaitRequest("app/dlr/order/acceptBatch"); // no reply set: HTTP 404
        // Runs main-looper work due within 500 ms, such as delayed dialog or spinner handling
        // after the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestServer.await(() -> true);
        // The failed request must leave the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void batchAcceptPullUpAfterAFailedListLoad() {
        BatchAcceptActivity a = Robolectric.buildActivity(BatchAcceptActivity.class).setup().get(); // no reply: HTTP 404
        TestServer.awaitRequest(LIST + "WAITACPT");
        settle();
        // Batch accept pulls up on tkl_layout, not the list tab's refreshLayout.
        pullUp(a.findViewById(R.id.tkl_layout));
        assertFalse(a.isFinishing());
    }

    @Test
    public void batchAcceptPullUpAfterARefusedListLoad() {
        // A refusal body rather than a 404 for the first load.
        TestServer.reply(LIST + "WAITACPT", fail("查询失败"));
        BatchAcceptActivity a = Robolectric.buildActivity(BatchAcceptActivity.class).setup().get();
        TestServer.awaitRequest(LIST + "WAITACPT");
        settle();
        pullUp(a.findViewById(R.id.tkl_layout));
        assertFalse(a.isFinishing());
    }

    // ---------------- 合并订单 ----------------

    static String mergeGroup() {
        // One merge group as the group list returns it. byGuid, addrGuid and arrvstTime are passed
        // on to the detail screen, and the address is shown in the row's code_num view.
        return "{\"buyerName\":\"张三菜馆\",\"address\":\"人民路1号\",\"rcvPerson\":\"张三\",\"arrvstTime\":\"2024-05-01 08:00\","
                + "\"num\":\"2\",\"byGuid\":\"b1\",\"addrGuid\":\"a1\"}";
    }

    /**
     * One order inside a merge group; guid is what the merge request sends in orderIds.
     */
    static String mergeOrder(String guid, String code) {
        return "{\"guid\":\"" + guid + "\",\"buyerName\":\"张三菜馆\",\"orderCode\":\"" + code
                + "\",\"orderAmount\":\"20.00\",\"pdtNum\":\"2\",\"times\":\"2024-05-01 08:00\"}";
    }

    @Test
    public void mergeListOpensTheGroupWithItsBuyerAddressAndDay() {
        TestServer.reply("app/dlr/order/merge/page", page(1, mergeGroup()));
        MergeOrderActivity a = Robolectric.buildActivity(MergeOrderActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 1);
        // The address appears in the code_num view.
        assertEquals("人民路1号", text(row(rv, 0), R.id.code_num));
        tap(row(rv, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MergeOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The group's buyer, address and arrival time become the detail screen's extras.
        assertEquals("b1", detail.getStringExtra("byGuid"));
        assertEquals("a1", detail.getStringExtra("addrGuid"));
        assertEquals("2024-05-01 08:00", detail.getStringExtra("arrvstTime"));
    }

    @Test
    public void aFailedMergeSearchTakesTheOldRowsOff() {
        TestServer.reply("app/dlr/order/merge/page", page(1, mergeGroup()));
        MergeOrderActivity a = Robolectric.buildActivity(MergeOrderActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen draws its frames
        // Reads the first laid-out child rather than an adapter row, so the check matches what is
        // drawn.
        assertEquals("人民路1号", text(rv.getChildAt(0), R.id.code_num));
        RecordedRequest loaded = TestServer.request("app/dlr/order/merge/page");
        // The search that follows is refused, so the list is cleared.
        TestServer.reply("app/dlr/order/merge/page", fail(200, "查询失败"));
        EditText search = a.findViewById(R.id.et_search);
        search.setText("李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the search request made after the first load.
        sentAfter("app/dlr/order/merge/page", loaded);
        // Lets the refusal reach the screen and the list redraw before the old row is looked for.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a row left on screen would open list.get on the emptied list
        assertEquals(null, findText(rv, "人民路1号"));
    }

    @Test
    public void mergePullUpAfterARefusedListLoad() {
        // The first group load is refused.
        TestServer.reply("app/dlr/order/merge/page", fail("查询失败"));
        MergeOrderActivity a = Robolectric.buildActivity(MergeOrderActivity.class).setup().get();
        TestServer.awaitRequest("app/dlr/order/merge/page");
        settle();
        pullUp(a.findViewById(R.id.tkl_layout));
        // The pull-up after a refused load must not close the screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void mergeNeedsTwoTickedOrdersThenSendsThem() {
        // The detail screen's list endpoint answers a bare array of two orders without page data.
        TestServer.reply("app/dlr/order/merge/list", okNoPages("[" + mergeOrder("o1", "NO1") + "," + mergeOrder("o2", "NO2") + "]"));
        TestServer.reply("app/dlr/order/merge", okNoPages("null"));
        // Start and end dates are empty strings; byGuid and addrGuid select the group.
        Intent intent = new Intent().putExtra("startDate", "").putExtra("endDate", "")
                .putExtra("byGuid", "b1").putExtra("addrGuid", "a1").putExtra("arrvstTime", "2024-05-01 08:00");
        // The component uses the app's package so Robolectric resolves the activity.
        intent.setClassName("www.yuanbenshengxian.com.yuanbenshengxian", MergeOrderDetailActivity.class.getName());
        MergeOrderDetailActivity a = Robolectric.buildActivity(MergeOrderDetailActivity.class, intent).setup().get();
        // The group's buyer and address are sent to load its orders.
        Map<String, String> form = sent("app/dlr/order/merge/list");
        assertEquals("b1", form.get("byGuid"));
        assertEquals("a1", form.get("addrGuid"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 2);

        // No tick gives one toast, a single tick another: at least two orders must be ticked.
        tap(a.findViewById(R.id.btn_merge));
        assertEquals("请先选择订单", ShadowToast.getTextOfLatestToast());
        tap(row(rv, 0));
        tap(a.findViewById(R.id.btn_merge));
        assertEquals("至少选择两个订单进行合并", ShadowToast.getTextOfLatestToast());
        tap(row(rv, 1));
        tap(a.findViewById(R.id.btn_merge));
        tapInDialog(R.id.tv_commit);
        // Both ticked GUIDs are sent comma-joined in list order.
        assertEquals("o1,o2", sent("app/dlr/order/merge").get("orderIds"));
        // The detail screen closes once the merge succeeds.
        TestServer.await(a::isFinishing);
        assertEquals("订单合并成功！", ShadowToast.getTextOfLatestToast());
    }

    // ---------------- 批量修改 ----------------

    static String batchProduct() {
        // One product S1 with two customer rows: d1 waiting to be picked and d2 already picked.
        // priceStr is empty here and is filled from the price list.
        return "{\"saleCode\":\"S1\",\"pdtName\":\"土豆\",\"buyerNum\":\"2\",\"priceStr\":\"\",\"detail\":["
                + "{\"GUID\":\"d1\",\"BUYERNAME\":\"张三菜馆\",\"STOREPRICE\":\"3.00\",\"STOREWEIGHT\":\"10\",\"UNIT\":\"斤\",\"saleUnit\":\"斤\","
                + "\"saleWeight\":\"10\",\"pickStatus\":\"WAITPICK\",\"settleType\":\"STOCK\",\"saleSpec\":1},"
                + "{\"GUID\":\"d2\",\"BUYERNAME\":\"李四饭店\",\"STOREPRICE\":\"3.20\",\"STOREWEIGHT\":\"5\",\"UNIT\":\"斤\",\"saleUnit\":\"斤\","
                + "\"saleWeight\":\"5\",\"pickStatus\":\"PICKED\",\"pickStatusTst\":\"PICKED\",\"settleType\":\"STOCK\",\"saleSpec\":1}]}";
    }

    @Test
    public void batchModifyListsProductsWithTheChosenPriceKind() {
        TestServer.reply("app/dlr/order/batchModify/list", page(1, batchProduct()));
        // The price list maps a saleCode to its price string.
        TestServer.reply("app/dlr/order/batchModify/priceList", okNoPages("{\"S1\":\"2.80|2.90|3.00\"}"));
        BatchModifyMainActivity a = Robolectric.buildActivity(BatchModifyMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the refresh layout's auto refresh
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Map<String, String> form = sent("app/dlr/order/batchModify/list");
        // The product list is asked for today's arrival date, starting at page 1.
        assertEquals(today, form.get("arrDate"));
        assertEquals("1", form.get("pageNumber"));
        form = sent("app/dlr/order/batchModify/priceList");
        assertEquals("S1", form.get("saleCode"));
        // The default price kind sent as cType is lbp.
        assertEquals("lbp", form.get("cType"));
        RecyclerView rv = a.findViewById(R.id.dataRc);
        // Waits for the row and for the price string set from the priceList reply, which arrives
        // after the product list.
        TestServer.await(() -> OrderKit.count(rv) == 1 && "2.80|2.90|3.00".equals(text(row(rv, 0), R.id.priceTv)));
        assertEquals("土豆", text(row(rv, 0), R.id.nameTv));

        // Tapping the row opens the detail screen with the chosen price kind and the whole product
        // bean.
        tap(row(rv, 0).findViewById(R.id.batchModifyItemLayout));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BatchModifyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("lbp", detail.getStringExtra("cType"));
        assertEquals("S1", ((www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifyBean.DataBean)
                detail.getSerializableExtra("bean")).getSaleCode());
    }

    @Test
    public void batchModifyLoadsTheNextPageOnce() {
        // page(2, ...) lets a pull-up ask for page 2, answered by the same single product.
        TestServer.reply("app/dlr/order/batchModify/list", page(2, batchProduct()));
        TestServer.reply("app/dlr/order/batchModify/priceList", okNoPages("{\"S1\":\"2.80|2.90|3.00\"}"));
        BatchModifyMainActivity a = Robolectric.buildActivity(BatchModifyMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the refresh layout's auto refresh
        RecyclerView rv = a.findViewById(R.id.dataRc);
        TestServer.await(() -> OrderKit.count(rv) == 1);
        RecordedRequest first = TestServer.request("app/dlr/order/batchModify/list");
        // A single pull-up must send exactly one request for the next page.
        pullUp(a.findViewById(R.id.refreshLayout));
        assertEquals("2", sentAfter("app/dlr/order/batchModify/list", first).get("pageNumber"));
        settle();
        // After that page settles the list holds 2 rows, 1 + 1, not more.
        assertEquals(2, OrderKit.count(rv));
    }

    /**
     * Opens the detail screen the way the main screen does, without a list request. The bean is
     * read from the same JSON with Gson and given the price string the main screen would have
     * filled in.
     */
    private BatchModifyDetailActivity openBatchDetail() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Object bean = gson.fromJson(batchProduct(), www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifyBean.DataBean.class);
        ((www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifyBean.DataBean) bean).setPriceStr("2.80|2.90|3.00");
        // cType lbp and its label are passed as the main screen's chosen price kind.
        Intent intent = new Intent().putExtra("cType", "lbp").putExtra("cName", "最近采购价").putExtra("bean", (java.io.Serializable) bean);
        intent.setClassName("www.yuanbenshengxian.com.yuanbenshengxian", BatchModifyDetailActivity.class.getName());
        return Robolectric.buildActivity(BatchModifyDetailActivity.class, intent).setup().get();
    }

    @Test
    public void batchModifyEditsARowAndSavesEveryRow() {
        TestServer.reply("app/dlr/order/batchModify/save", okNoPages("null"));
        BatchModifyDetailActivity a = openBatchDetail();
        RecyclerView rv = a.findViewById(R.id.batchModifyDetailRc);
        // The shown price is STOREPRICE with the 元 unit.
        assertEquals("3.00元", text(row(rv, 0), R.id.chuku_price_tv));
        tap(row(rv, 0).findViewById(R.id.batchModifyItemLayout));
        ((EditText) dialog().findViewById(R.id.et_chuku_price)).setText("3.5");
        tapInDialog(R.id.btn_save);
        // Saving the dialog updates the row in place.
        assertEquals("3.5元", text(row(rv, 0), R.id.chuku_price_tv));

        tap(a.findViewById(R.id.btnSave));
        // The save sends all rows, edited or not, as one JSON array in batchParam.
        String batch = sent("app/dlr/order/batchModify/save").get("batchParam");
        com.google.gson.JsonArray rows = new com.google.gson.JsonParser().parse(batch).getAsJsonArray();
        assertEquals(2, rows.size());
        assertEquals("d1", rows.get(0).getAsJsonObject().get("GUID").getAsString());
        assertEquals("3.5", rows.get(0).getAsJsonObject().get("STOREPRICE").getAsString());
        // The edited row is flagged with priceChange.
        assertTrue(rows.get(0).getAsJsonObject().get("priceChange").getAsBoolean());
        // The screen closes after a successful save.
        TestServer.await(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPriceKindWithoutAPriceForTheProductHasNothingToSync() {
        // An empty map has no price for S1.
        TestServer.reply("app/dlr/order/batchModify/priceList", okNoPages("{}"));
        BatchModifyDetailActivity a = openBatchDetail();
        View decor = a.getWindow().getDecorView();
        tap(a.findViewById(R.id.batchModifyChooseBtn));
        pick(decor, 1); // 最近入库价
        // Picking the second kind sends cType lisp.
        assertEquals("lisp", sent("app/dlr/order/batchModify/priceList").get("cType"));
        settle();
        // Without a price for the product the last-price field shows --.
        assertEquals("--", text(decor, R.id.lastPriceTv));
        tap(a.findViewById(R.id.btnUpdate));
        // Syncing with no price only shows a toast.
        assertEquals("没有价格同步~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void syncingThePriceReachesOnlyRowsStillWaitingToBePicked() {
        BatchModifyDetailActivity a = openBatchDetail();
        RecyclerView rv = a.findViewById(R.id.batchModifyDetailRc);
        // Syncing asks for confirmation first.
        tap(a.findViewById(R.id.btnUpdate));
        tapInDialog(R.id.tv_commit);
        // The waiting row gets 2.80, the first of the three values in the price string; the picked
        // row keeps 3.20.
        assertEquals("2.80元", text(row(rv, 0), R.id.chuku_price_tv));
        assertEquals("3.20元", text(row(rv, 1), R.id.chuku_price_tv));
        // The toast names the buyer whose row was skipped.
        assertEquals("李四饭店商品不能修改出库价,未同步", ShadowToast.getTextOfLatestToast());

        // a picked row refuses the edit dialog
        tap(row(rv, 1).findViewById(R.id.batchModifyItemLayout));
        // A picked row shows a toast instead of opening the price edit dialog.
        assertEquals("这个客户商品不能被修改", ShadowToast.getTextOfLatestToast());
    }
}
