/*
 * Exercises the delivery-note recycling screens against the local test server:
 * DeliveryOrderRecyclingAc with its two FragmentDelivery tabs (pending and recycled),
 * OrderDetailSonAc listing one note's children, and the route from a scanned code through
 * ScanActivity. Tests register a reply for each server path, drive taps, search actions and pull
 * gestures, then read back the form fields the screens sent and the intents they started. NOTES
 * and CHILDREN are the canned bodies the routes depend on. setUp resets the server and the
 * activity's static filters so that no test sees another test's search word or dates.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.TestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity;

/** Delivery-note recycling: the two lists, recycling a note or its children, scanning a note. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryRecyclingTest {
    /**
     * Two parent notes. p1 has three children (chilid_num 3), two of them not yet recycled
     * (noRecycle_num 2). p2 has none and an empty customCode. The tests rely on p1 opening its
     * child list and naming 2 children in the recycle dialog, and on p2 opening its detail screen
     * instead.
     */
    static final String NOTES = "[{\"guid\":\"p1\",\"dlrGuid\":\"d1\",\"buyerName\":\"张三饭店\",\"orderCode\":\"P2405010001\",\"customCode\":\"C01\","
            + "\"reportAmount\":\"320.5\",\"num\":\"6\",\"dltime\":\"2024-05-01\",\"chilid_num\":\"3\",\"noRecycle_num\":\"2\"},"
            + "{\"guid\":\"p2\",\"dlrGuid\":\"d1\",\"buyerName\":\"李四超市\",\"orderCode\":\"P2405010002\",\"customCode\":\"\","
            + "\"reportAmount\":\"88\",\"num\":\"2\",\"dltime\":\"2024-05-01\",\"chilid_num\":\"0\",\"noRecycle_num\":\"0\"}]";

    @Before
    public void setUp() {
        TestServer.reset();
        // the screen keeps its filters in static fields across visits; each test is a first visit
        DeliveryOrderRecyclingAc.searchWord = "";
        DeliveryOrderRecyclingAc.dateStr = "";
        DeliveryOrderRecyclingAc.startDateStr = "";
        DeliveryOrderRecyclingAc.endDateStr = "";
        DeliveryOrderRecyclingAc.needRefresh = true;
    }

    /**
     * Finds a tab by its isDone argument, not by its position in the fragment manager. Index 1
     * means the recycled tab (isDone true), and any other index means the pending tab. Throws
     * AssertionError when no matching FragmentDelivery is attached.
     */
    static FragmentDelivery tab(DeliveryOrderRecyclingAc activity, int index) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDelivery) tabs.add(f);
        }
        for (Fragment f : tabs) {
            if (f.getArguments().getBoolean("isDone") == (index == 1)) return (FragmentDelivery) f;
        }
        throw new AssertionError("no tab " + index);
    }

    /**
     * The NOTES reply is registered before the activity is built, because setup sends the first
     * list request at once. The helper returns only after the pending tab shows both notes, so
     * callers can read rows without waiting.
     */
    private static DeliveryOrderRecyclingAc open() {
        TestServer.reply("deliverList/list", ok(NOTES));
        DeliveryOrderRecyclingAc activity = Robolectric.buildActivity(DeliveryOrderRecyclingAc.class).setup().get();
        RecyclerView pending = tab(activity, 0).getView().findViewById(R.id.recycler_view);
        TestServer.await(() -> pending.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void listsTheNotesNotRecycledAndRecycledBySearchAndMonth() {
        DeliveryOrderRecyclingAc activity = open();
        RecyclerView pending = tab(activity, 0).getView().findViewById(R.id.recycler_view);
        View first = row(pending, 0);
        assertEquals("张三饭店", text(first, R.id.name));
        assertEquals("P2405010001", text(first, R.id.code_num));
        assertEquals("320.5", text(first, R.id.money_num));
        // Pending rows show the recycle button and recycled rows hide it; p2, whose customCode is
        // empty, hides that field.
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn).getVisibility());
        assertEquals(View.GONE, row(pending, 1).findViewById(R.id.customCode_num).getVisibility());
        RecyclerView done = tab(activity, 1).getView().findViewById(R.id.recycler_view);
        TestServer.await(() -> done.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.btn).getVisibility());
        // pulling a list down reloads it with its own status
        TestServer.reset();
        TestServer.reply("deliverList/list", ok(NOTES));
        tab(activity, 1).refresh.startRefresh();
        assertEquals("TRUE", sent("deliverList/list").get("status"));
        TestServer.reset();
        TestServer.reply("deliverList/list", ok(NOTES));
        tab(activity, 0).refresh.startRefresh();
        assertEquals("FALSE", sent("deliverList/list").get("status"));

        TestServer.reset();
        TestServer.reply("deliverList/list", ok(NOTES));
        EditText search = activity.findViewById(R.id.search_tv);
        search.setText("张三");
        // The search is sent on the IME search action, not while typing, and restarts at page 1
        // with a page size of 10.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> TestServer.request("deliverList/list") != null);
        java.util.Map<String, String> sent = form(TestServer.request("deliverList/list"));
        assertEquals("张三", sent.get("searchWord"));
        assertEquals("10", sent.get("pageSize"));
        assertEquals("1", sent.get("pageNumber"));

        TestServer.reset();
        TestServer.reply("deliverList/list", ok("[]"));
        // The calendar icon opens a picker in the title bar. Confirming its default sends the
        // current month as date and an empty startDate, and keeps the earlier search word, so the
        // two filters combine; the empty reply then leaves the pending tab on its empty page.
        activity.findViewById(R.id.title_bar_common_iv_operate_3).performClick();
        findText(activity.findViewById(R.id.titlebar), "确定").performClick();
        // The expected month is computed at run time with the same pattern, so the test does not
        // depend on when it runs.
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        TestServer.await(() -> TestServer.request("deliverList/list") != null);
        sent = form(TestServer.request("deliverList/list"));
        assertEquals(month, sent.get("date"));
        assertEquals("", sent.get("startDate"));
        assertEquals("张三", sent.get("searchWord"));
        TestServer.await(() -> tab(activity, 0).getView().findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
    }

    /** Pulling a list up before its first page has come (here: it failed) asks for no page. */
    @Test
    public void pullingUpBeforeAFirstPageAsksNothing() {
        DeliveryOrderRecyclingAc activity = Robolectric.buildActivity(DeliveryOrderRecyclingAc.class).setup().get();
        // No reply is registered, so the first page fails; settle lets that failure be handled
        // before the requests are counted, and the pull-up followed by 300 ms of running must add
        // none.
        TestServer.awaitRequest("deliverList/list");
        TestSupport.settle();
        int asked = TestServer.requests("deliverList/list").size();
        pullUp(tab(activity, 0).refresh);
        runFor(300);
        assertEquals(asked, TestServer.requests("deliverList/list").size());
    }

    /** A next page that fails to load is asked for again by the next pull. */
    @Test
    public void aPageThatFailedIsAskedAgain() {
        TestServer.reply("deliverList/list", okPages(NOTES, 3));
        DeliveryOrderRecyclingAc activity = Robolectric.buildActivity(DeliveryOrderRecyclingAc.class).setup().get();
        TestServer.awaitRequest("deliverList/list");
        TestSupport.settle();
        // After the first page arrives the server is reset, so the next-page request finds no
        // reply and fails; that request must ask for page 2.
        TestServer.reset();
        layout(activity);
        pullUp(tab(activity, 0).refresh);
        assertEquals("2", sent("deliverList/list").get("pageNumber"));
        TestSupport.settle();
        // The failed request is kept so that sentAfter picks out the retry sent after it. The
        // retry still asks for page 2, so a failed page does not advance the page counter.
        RecordedRequest failed = TestServer.request("deliverList/list");
        TestServer.reply("deliverList/list", okPages(NOTES, 3));
        layout(activity);
        pullUp(tab(activity, 0).refresh);
        assertEquals("2", sentAfter("deliverList/list", failed).get("pageNumber"));
    }

    @Test
    public void aDayRangeReplacesTheMonthInBothLists() {
        DeliveryOrderRecyclingAc activity = open();
        TestServer.reset();
        TestServer.reply("deliverList/list", ok("[]"));
        activity.findViewById(R.id.title_bar_common_iv_operate_3).performClick();
        // Switching the picker to day mode and confirming sends today as both startDate and
        // endDate and clears date; both tabs reload and show their empty page, so the range
        // applies to both lists.
        findText(activity.findViewById(R.id.titlebar), "按日").performClick();
        findText(activity.findViewById(R.id.titlebar), "确定").performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        TestServer.await(() -> TestServer.request("deliverList/list") != null);
        java.util.Map<String, String> sent = form(TestServer.request("deliverList/list"));
        assertEquals(today, sent.get("startDate"));
        assertEquals(today, sent.get("endDate"));
        assertEquals("", sent.get("date"));
        TestServer.await(() -> tab(activity, 0).getView().findViewById(R.id.empty_page).getVisibility() == View.VISIBLE
                && tab(activity, 1).getView().findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
    }

    /** Leaving the screen and opening it again starts without the last search. */
    @Test
    public void aNewVisitStartsWithoutTheLastSearch() {
        TestServer.reply("deliverList/list", ok(NOTES));
        ActivityController<DeliveryOrderRecyclingAc> visit = Robolectric.buildActivity(DeliveryOrderRecyclingAc.class).setup();
        EditText search = visit.get().findViewById(R.id.search_tv);
        search.setText("张三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends only once the recorded request carries the search word, so the search has
        // reached the server before the visit is destroyed.
        TestServer.await(() -> TestServer.request("deliverList/list") != null
                && "张三".equals(form(TestServer.request("deliverList/list")).get("searchWord")));
        visit.pause().stop().destroy();

        TestServer.reset();
        // setUp does not run again before this second visit, so the empty searchWord sent here
        // must come from the screen clearing the static word that the first visit set.
        open();
        assertEquals("", sent("deliverList/list").get("searchWord"));
    }

    @Test
    public void aNoteOpensItsChildrenOrItsDetail() {
        DeliveryOrderRecyclingAc activity = open();
        RecyclerView pending = tab(activity, 0).getView().findViewById(R.id.recycler_view);
        // p1, with chilid_num 3, opens OrderDetailSonAc with its guid and isDone false because it
        // sits in the pending tab. p2, with 0, opens OrderDetailActivity as "father" with
        // orderState 10 and its dlrGuid.
        row(pending, 0).performClick();
        Intent children = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailSonAc.class.getName(), children.getComponent().getClassName());
        assertEquals("p1", children.getStringExtra("orderGuid"));
        assertFalse(children.getBooleanExtra("isDone", true));
        row(pending, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("father", detail.getStringExtra("sonOrFather"));
        assertEquals(10, detail.getIntExtra("orderState", 0));
        assertEquals("d1", detail.getStringExtra("dlrGuid"));
    }

    @Test
    public void recyclesAParentNoteWithAllItsChildren() {
        DeliveryOrderRecyclingAc activity = open();
        RecyclerView pending = tab(activity, 0).getView().findViewById(R.id.recycler_view);
        row(pending, 0).findViewById(R.id.btn).performClick();
        // The dialog's count of 2 matches p1's noRecycle_num, not its chilid_num of 3.
        assertEquals("确定2个子订单的配送已回收", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        TestServer.reset();
        TestServer.reply("deliverList/accept", ok("null"));
        // The reload after recycling gets only p2: NOTES is cut from p2's opening brace to its
        // closing "]" and given a leading "[", which makes a one-element array, so the pending
        // list drops to one row.
        TestServer.reply("deliverList/list", ok("[" + NOTES.substring(NOTES.indexOf("{\"guid\":\"p2\""))));
        dialogView(R.id.tv_commit).performClick();
        java.util.Map<String, String> sent = sent("deliverList/accept");
        // Recycling a parent sends isParent TRUE with parentGuid set and an empty childGuid.
        assertEquals("TRUE", sent.get("isParent"));
        assertEquals("p1", sent.get("parentGuid"));
        assertEquals("", sent.get("childGuid"));
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // both lists reload
        TestServer.await(() -> pending.getAdapter().getItemCount() == 1);

        // p2 has no children, so its dialog gives the plain confirmation text with no count.
        row(pending, 0).findViewById(R.id.btn).performClick();
        assertEquals("确定配送单已回收", ((TextView) dialogView(R.id.tv_content)).getText().toString());
    }

    /**
     * Parent p1 with three children. c2 is marked recycled (isAccpet "1") and c1 and c3 are not,
     * so c1 and c3 are the ones the batch recycle sends.
     */
    static final String CHILDREN = "{\"guid\":\"p1\",\"orderCode\":\"P2405010001\",\"reportAmount\":\"320.5\",\"buyerName\":\"张三饭店\","
            + "\"dltime\":\"2024-05-01\",\"list\":[{\"guid\":\"c1\",\"dlrGuid\":\"d1\",\"dlrName\":\"一号仓\",\"orderCode\":\"S01\","
            + "\"reportAmount\":\"100\",\"num\":\"2\",\"isAccpet\":\"0\"},{\"guid\":\"c2\",\"dlrGuid\":\"d1\",\"dlrName\":\"二号仓\","
            + "\"orderCode\":\"S02\",\"reportAmount\":\"120.5\",\"num\":\"3\",\"isAccpet\":\"1\"},{\"guid\":\"c3\",\"dlrGuid\":\"d1\","
            + "\"dlrName\":\"三号仓\",\"orderCode\":\"S03\",\"reportAmount\":\"100\",\"num\":\"1\",\"isAccpet\":\"0\"}]}";

    /**
     * Opens OrderDetailSonAc for p1 in the pending state, registering its child-list reply first,
     * and returns only after all three child rows are shown.
     */
    private static OrderDetailSonAc children() {
        TestServer.reply("deliverList/childDetail", ok(CHILDREN));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailSonAc.class).putExtra("orderGuid", "p1")
                .putExtra("isDone", false);
        OrderDetailSonAc activity = Robolectric.buildActivity(OrderDetailSonAc.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        return activity;
    }

    /** The batch recycle confirmed before the children have come (here: their list failed) sends nothing. */
    @Test
    public void batchRecycleBeforeTheChildrenCameSendsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailSonAc.class).putExtra("orderGuid", "p1")
                .putExtra("isDone", false);
        OrderDetailSonAc activity = Robolectric.buildActivity(OrderDetailSonAc.class, intent).setup().get();
        TestServer.awaitRequest("deliverList/childDetail");
        TestSupport.settle();
        // No childDetail reply is registered, so the children never arrive; confirming the batch
        // dialog must then send no acceptBatch request at all.
        activity.findViewById(R.id.plhs_tv).performClick();
        dialogView(R.id.tv_commit).performClick();
        TestSupport.settle();
        assertNull(TestServer.request("deliverList/acceptBatch"));
    }

    @Test
    public void recyclesOneChildNoteOrAllThatAreLeft() {
        OrderDetailSonAc activity = children();
        java.util.Map<String, String> asked = sent("deliverList/childDetail");
        // A pending parent asks for its children with status FALSE and the parent guid as orderId;
        // the amounts are shown with "元" appended.
        assertEquals("FALSE", asked.get("status"));
        assertEquals("p1", asked.get("orderId"));
        assertEquals("张三饭店", text(activity.getWindow().getDecorView(), R.id.name));
        assertEquals("320.5元", text(activity.getWindow().getDecorView(), R.id.order_amount));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertEquals("一号仓", text(row(rows, 0), R.id.vaule_1));
        assertEquals("100元", text(row(rows, 0), R.id.vaule_3));
        // The flag shows the action text on an unrecycled child and the done text on a recycled
        // one.
        assertEquals("回收", text(row(rows, 0), R.id.flag_tv));
        assertEquals("已回收", text(row(rows, 1), R.id.flag_tv));

        // Recycling one child sends isParent FALSE, an empty parentGuid and the child's guid.
        TestServer.reply("deliverList/accept", ok("null"));
        row(rows, 0).findViewById(R.id.flag_tv).performClick();
        dialogView(R.id.tv_commit).performClick();
        java.util.Map<String, String> sent = sent("deliverList/accept");
        assertEquals("FALSE", sent.get("isParent"));
        assertEquals("", sent.get("parentGuid"));
        assertEquals("c1", sent.get("childGuid"));
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // The batch takes the children marked unrecycled in the loaded list, c1 and c3, and joins
        // their ids with a comma after each one, so two ids give "c1,c3,". After a successful
        // batch the screen finishes.
        activity.findViewById(R.id.plhs_tv).performClick();
        assertEquals("确定2个子订单的配送单已回收", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        TestServer.reply("deliverList/acceptBatch", ok("null"));
        dialogView(R.id.tv_commit).performClick();
        sent = sent("deliverList/acceptBatch");
        assertEquals("c1,c3,", sent.get("orderIds"));
        assertEquals("p1", sent.get("parentGuid"));
        TestServer.await(activity::isFinishing);

        // c2, already recycled, opens its detail as "son" with isDone true.
        row(rows, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("son", detail.getStringExtra("sonOrFather"));
        assertTrue(detail.getBooleanExtra("isDone", false));
    }

    /** The scanner the screen opened reads a note's code. */
    private static ScanActivity scanNote(DeliveryOrderRecyclingAc activity, String code) {
        // Taps the scan icon and checks that the started intent targets ScanActivity with
        // isDeliveryOrder set. It then builds the scanner from that same intent and feeds the code
        // to its ZXingView as though a frame had been decoded. The scanner is returned because the
        // follow-up intent is started from it, not from the list screen.
        activity.findViewById(R.id.title_bar_common_iv_operate_2).performClick();
        Intent toScanner = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), toScanner.getComponent().getClassName());
        assertTrue(toScanner.getBooleanExtra("isDeliveryOrder", false));
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, toScanner).setup().get();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onFrameDecoded(code);
        return scanner;
    }

    @Test
    public void aScannedNoteOpensItsChildrenOrItsDetail() {
        DeliveryOrderRecyclingAc activity = open();
        // The check reply decides the route: a parent that is not yet recycled opens its children,
        // while a recycled non-parent (the second scan) opens OrderDetailActivity as "son" with
        // isDone true. The scanner finishes itself in both cases.
        TestServer.reply("deliverList/check", ok("{\"dlrGuid\":\"d1\",\"childNum\":3,\"isRecycle\":\"FALSE\",\"isParent\":\"TRUE\"}"));
        ScanActivity scanner = scanNote(activity, "p1");
        assertEquals("p1", sent("deliverList/check").get("orderId"));
        TestServer.await(scanner::isFinishing);
        Intent children = shadowOf(scanner).getNextStartedActivity();
        assertEquals(OrderDetailSonAc.class.getName(), children.getComponent().getClassName());
        assertEquals("p1", children.getStringExtra("orderGuid"));

        TestServer.reply("deliverList/check", ok("{\"dlrGuid\":\"d1\",\"childNum\":0,\"isRecycle\":\"TRUE\",\"isParent\":\"FALSE\"}"));
        ScanActivity second = scanNote(activity, "c2");
        TestServer.await(second::isFinishing);
        Intent detail = shadowOf(second).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c2", detail.getStringExtra("orderGuid"));
        assertEquals("son", detail.getStringExtra("sonOrFather"));
        assertTrue(detail.getBooleanExtra("isDone", false));
    }
}
