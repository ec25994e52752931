/*
 * Robolectric tests that drive the inquiry list, search and detail screens against a scripted
 * TestServer. Each test queues a reply for an endpoint keyed by a SystemState constant or a path,
 * builds an activity, waits for the request or for the adapter to fill, then checks views and the
 * form fields that were sent. Replies are queued before setup, because setup makes the first
 * request. The helpers info and at build a detail answer from real clock times, so each test can
 * put an inquiry before, during or after its window and so steer the countdown.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderKit;

/** The distributor's inquiries: pending and handled lists with a status filter, search, an inquiry's detail. */
@RunWith(RobolectricTestRunner.class)
public class InquiryTest {
    /**
     * Two inquiries: one WAIT_PRICE and one WON_BID, so the badge for each status can be checked
     * on its own row, with guids e1 and e2 that later travel as the detail extra.
     */
    private static final String LIST = "[{\"enquiryNum\":\"XJ001\",\"dlrName\":\"鲜果行\",\"enquiryName\":\"周一蔬菜\",\"enquiryStartTimeStr\":\"01-07 08:00\",\"enquiryEndTimeStr\":\"01-07 18:00\",\"status\":\"WAIT_PRICE\",\"enquiryGuid\":\"e1\"},"
            + "{\"enquiryNum\":\"XJ002\",\"dlrName\":\"鲜果行\",\"enquiryName\":\"周二水果\",\"enquiryStartTimeStr\":\"01-08 08:00\",\"enquiryEndTimeStr\":\"01-08 18:00\",\"status\":\"WON_BID\",\"enquiryGuid\":\"e2\"}]";
    /**
     * The submit endpoint is keyed by this path string rather than by a SystemState constant, for
     * both the reply and the recorded request.
     */
    private static final String COMMIT = "supplier/offer/app/pdt-offer";

    @Before
    public void setUp() {
        // Runs before every test, so replies and recorded requests queued by one test are not seen
        // by the next.
        TestServer.reset();
    }

    /** The pending tab lists the inquiries waiting for a price; the handled tab filters by status; a row opens its detail. */
    @Test
    public void pendingAndHandledListsWithStatusFilter() {
        TestServer.reply(SystemState.offerList, okPages(LIST, 1));
        InquiryActivity activity = Robolectric.buildActivity(InquiryActivity.class).setup().get();
        // Exactly two tab fragments are expected: pending at index 0 and handled at index 1. The
        // lookups below rely on that order.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        View pending = tabs.get(0).getView();
        RecyclerView list = pending.findViewById(R.id.recyclerView);
        // The answer arrives asynchronously, so the test polls until both rows are bound before it
        // reads them.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        String first = texts(row(list, 0));
        // The row text is passed as the failure message. Start and end times appear joined by "~".
        assertTrue(first, first.contains("XJ001") && first.contains("鲜果行") && first.contains("周一蔬菜") && first.contains("01-07 08:00~01-07 18:00"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_dbj).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_yzb).getVisibility());
        // The status filter button is hidden on the pending tab and shown on the handled tab
        // (checked below).
        assertEquals(View.GONE, pending.findViewById(R.id.btnChoose).getVisibility());

        row(list, 0).performClick();
        // The click starts the detail screen, and the row's enquiryGuid travels as the "enquiryId"
        // extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InquiryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("e1", detail.getStringExtra("enquiryId"));

        View handled = tabs.get(1).getView();
        assertEquals(View.VISIBLE, handled.findViewById(R.id.btnChoose).getVisibility());
        handled.findViewById(R.id.rb_yzb).performClick();
        // The last recorded request is captured so that sentAfter waits for a newer one. The
        // filtered request is expected only after state_sure confirms the chosen radio button.
        RecordedRequest before = TestServer.request(SystemState.offerList);
        handled.findViewById(R.id.state_sure).performClick();
        Map<String, String> sent = sentAfter(SystemState.offerList, before);
        assertEquals("WON_BID", sent.get("status"));
        // A filter change asks again from page 1 with an empty search text.
        assertEquals("1", sent.get("pageNumber"));
        assertEquals("", sent.get("appSearch"));

        // 全部 goes back to every handled status
        handled.findViewById(R.id.rb_all).performClick();
        before = TestServer.request(SystemState.offerList);
        handled.findViewById(R.id.state_sure).performClick();
        // 全部 sends the five handled statuses joined by commas, in this exact order.
        assertEquals("PRICED,EXPIRED,WON_BID,NO_BID,STOPPED", sentAfter(SystemState.offerList, before).get("status"));
    }

    /** An empty answer shows the empty text; a refused one shows the server's message. */
    @Test
    public void emptyAndRefusedLists() {
        // An empty array with no page information.
        TestServer.reply(SystemState.offerList, ok("[]"));
        InquiryActivity activity = Robolectric.buildActivity(InquiryActivity.class).setup().get();
        View pending = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // The test waits for the request first, so the empty-text check runs against an answered
        // list and not the initial layout.
        TestServer.awaitRequest(SystemState.offerList);
        TestServer.await(() -> pending.findViewById(R.id.emptyTv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pending.findViewById(R.id.recyclerView).getVisibility());

        // A second reply is queued for the same endpoint. The handled tab's next request,
        // triggered by state_sure, gets the refusal, and its msg is expected as a toast.
        TestServer.reply(SystemState.offerList, fail("供应商未审核"));
        View handled = activity.getSupportFragmentManager().getFragments().get(1).getView();
        RecordedRequest before = TestServer.request(SystemState.offerList);
        handled.findViewById(R.id.state_sure).performClick();
        // The returned fields are ignored. The call only ensures the refused request has gone out
        // before the test waits for the toast.
        sentAfter(SystemState.offerList, before);
        TestServer.await(() -> "供应商未审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Leaving the inquiries while their lists are still on the way: the late answers change nothing. */
    @Test
    public void leavingWhileTheListsLoad() {
        TestServer.reply(SystemState.offerList, okPages(LIST, 1));
        ActivityController<InquiryActivity> screen = Robolectric.buildActivity(InquiryActivity.class).setup();
        // The screen is torn down right after setup, before the answer can land. settle then lets
        // the late answer run; the test passes if nothing throws.
        screen.pause().stop().destroy();
        TestServer.awaitRequest(SystemState.offerList);
        settle();
    }

    /** The search icon opens the search, which asks over every status as the user types. */
    @Test
    public void searchAcrossStatuses() {
        TestServer.reply(SystemState.offerList, okPages(LIST, 1));
        InquiryActivity activity = Robolectric.buildActivity(InquiryActivity.class).setup().get();
        // The search entry is the iv_right icon inside the inquiry header bar.
        activity.findViewById(R.id.inquiry_headerBar).findViewById(R.id.iv_right).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(InquirySearchActivity.class.getName(), search.getComponent().getClassName());

        // The search activity is built from the intent the icon click produced, so it receives
        // whatever extras that click set.
        InquirySearchActivity searching = Robolectric.buildActivity(InquirySearchActivity.class, search).setup().get();
        RecordedRequest before = TestServer.request(SystemState.offerList);
        ((EditText) searching.findViewById(R.id.search_name)).setText(" 蔬菜 ");
        // Typing alone triggers the request. " 蔬菜 " is sent trimmed as appSearch, with an empty
        // status (every status) and page 1.
        Map<String, String> sent = sentAfter(SystemState.offerList, before);
        assertEquals("", sent.get("status"));
        assertEquals("蔬菜", sent.get("appSearch"));
        assertEquals("1", sent.get("pageNumber"));
        RecyclerView list = searching.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // The second search row carries guid e2, which becomes the detail extra.
        assertEquals("e2", shadowOf(searching).getNextStartedActivity().getStringExtra("enquiryId"));
    }

    /**
     * Formats a millisecond time as a local "yyyy-MM-dd HH:mm:ss" string, the form used in the
     * enquiryStartTime and enquiryEndTime fields.
     */
    private static String at(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * A detail header with a chosen status and real start and end times. The other time fields are
     * fixed text. pdtNum 2, offerPdtNum 1 and offerPdtAmount 30 are what the bottom bar shows as
     * "1", "/2" and "￥30".
     */
    private static String info(String status, long start, long end) {
        return "{\"enquiryGuid\":\"e1\",\"enquiryNum\":\"XJ001\",\"dlrName\":\"鲜果行\",\"enquiryName\":\"周一蔬菜\",\"status\":\"" + status + "\","
                + "\"enquiryStartTimeStr\":\"08:00\",\"enquiryEndTimeStr\":\"18:00\",\"enquiryStartTime\":\"" + at(start) + "\",\"enquiryEndTime\":\"" + at(end) + "\","
                + "\"discription\":\"按斤报价\",\"quoteStartTimeStr\":\"08:00\",\"quoteEndTimeStr\":\"18:00\",\"pdtNum\":\"2\",\"offerPdtNum\":\"1\",\"offerPdtAmount\":\"30\"}";
    }

    /**
     * Two lines. 白菜 is PRICED at 3 and carries guid o1 and offerGuid of1. 土豆 is NO_PRICE with the
     * remark 要黄心. Both hold their own detail guid.
     */
    private static final String LINES = "[{\"pdtName\":\"白菜\",\"isDefault\":\"TRUE\",\"quantityNum\":\"10\",\"pdtUnit\":\"斤\",\"status\":\"PRICED\",\"price\":\"3\",\"preAmount\":\"30\","
            + "\"enquiryDetailGuid\":\"d1\",\"enquiryGuid\":\"e1\",\"guid\":\"o1\",\"offerGuid\":\"of1\"},"
            + "{\"pdtName\":\"土豆\",\"isDefault\":\"TRUE\",\"quantityNum\":\"10\",\"pdtUnit\":\"斤\",\"status\":\"NO_PRICE\",\"remark\":\"要黄心\",\"enquiryDetailGuid\":\"d2\",\"enquiryGuid\":\"e1\"}]";

    /** An open inquiry: header, countdown to the end, lines with their amounts, the total; submitting sends the priced lines. */
    @Test
    public void openInquiryDetailAndSubmit() {
        long now = System.currentTimeMillis();
        // The inquiry started an hour ago and ends 2 h 61 s from now. The extra 61 s keeps the
        // text at "2小时" even after a few seconds of test time.
        TestServer.reply(SystemState.offerDetailBaseIfo, ok(info("WAIT_PRICE", now - 3600000, now + 3600000 * 2 + 61000)));
        TestServer.reply(SystemState.offerDetailList, "{\"code\":200,\"state\":true,\"msg\":\"\",\"pageObj\":{\"totalPages\":1,\"totalRecords\":\"2\"},\"data\":" + LINES + "}");
        InquiryDetailActivity activity = Robolectric.buildActivity(InquiryDetailActivity.class, new Intent().putExtra("enquiryId", "e1")).setup().get();
        // The header request carries the id as enquiryId, while the lines request carries it as
        // enquiryGuid with page 1.
        assertEquals("e1", sent(SystemState.offerDetailBaseIfo).get("enquiryId"));
        Map<String, String> lines = sent(SystemState.offerDetailList);
        assertEquals("e1", lines.get("enquiryGuid"));
        assertEquals("1", lines.get("pageNumber"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("XJ001", ((TextView) activity.findViewById(R.id.inquiry_code_tv)).getText().toString());
        assertEquals("按斤报价", ((TextView) activity.findViewById(R.id.inquiry_marks_tv)).getText().toString());
        TextView time = activity.findViewById(R.id.time_tv);
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("距离截止还有2小时"));
        // While the inquiry is open, the bottom bar with progress, total and submit is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals("1", ((TextView) activity.findViewById(R.id.offer_progress_have_bottom)).getText().toString());
        assertEquals("/2", ((TextView) activity.findViewById(R.id.offer_progress_all_bottom)).getText().toString());
        assertEquals("￥30", ((TextView) activity.findViewById(R.id.offer_amount_tv_bottom)).getText().toString());

        // the priced line shows its price; the unpriced one takes a price and shows the amount
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.price_tv).getVisibility());
        // Row 1 is the NO_PRICE line: it shows its remark and the quantity joined with its unit,
        // "10斤".
        View open = row(list, 1);
        assertTrue(texts(open).contains("要黄心") && texts(open).contains("10斤"));
        ((EditText) open.findViewById(R.id.price_et)).setText("2.5");
        // The typed price times the quantity gives the estimate: 2.5 × 10 = 25, shown with two
        // decimals and a ￥ sign.
        assertEquals("￥25.00", ((TextView) open.findViewById(R.id.estimated_amount)).getText().toString());

        TestServer.reply(COMMIT, ok("null"));
        activity.findViewById(R.id.btn_sure_bottom).performClick();
        // The dialog counts one product, and the JSON asserted below holds only the d1 line, with
        // its guids from LINES and price 3.
        assertTrue(texts(dialogView()).contains("确定对1个商品进行报价"));
        dialogView().findViewById(R.id.tv_commit).performClick();
        Map<String, String> sent = sent(COMMIT);
        // isDraft "false" marks this as the final submission rather than a draft.
        assertEquals("false", sent.get("isDraft"));
        assertEquals("[{\"guid\":\"o1\",\"enquiryGuid\":\"e1\",\"enquiryDetailGuid\":\"d1\",\"offerGuid\":\"of1\",\"price\":\"3\"}]", sent.get("supplierPdtJson"));
        TestServer.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the screen starts InquiryActivity.
        assertEquals(InquiryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Queues both detail replies, opens the detail for e1 and waits for exactly two rows. Callers
     * must therefore pass a two-line answer.
     */
    private static InquiryDetailActivity detail(String info, String lines) {
        TestServer.reply(SystemState.offerDetailBaseIfo, ok(info));
        TestServer.reply(SystemState.offerDetailList, lines);
        InquiryDetailActivity activity = Robolectric.buildActivity(InquiryDetailActivity.class, new Intent().putExtra("enquiryId", "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    /** The next page of an inquiry's lines is added once. */
    @Test
    public void nextPageOfLinesIsAddedOnce() {
        long now = System.currentTimeMillis();
        // A PRICED inquiry that ended an hour ago. okPages with 2 announces a second page, which
        // lets the pull-up ask for more.
        InquiryDetailActivity activity = detail(info("PRICED", now - 7200000, now - 3600000), okPages(LINES, 2));
        RecordedRequest first = TestServer.request(SystemState.offerDetailList);
        // The second page holds one extra line, 萝卜, so a single append gives three rows.
        TestServer.reply(SystemState.offerDetailList, okPages("[{\"pdtName\":\"萝卜\",\"isDefault\":\"TRUE\",\"quantityNum\":\"5\",\"pdtUnit\":\"斤\","
                + "\"status\":\"PRICED\",\"price\":\"2\",\"preAmount\":\"10\",\"enquiryDetailGuid\":\"d3\",\"enquiryGuid\":\"e1\"}]", 2));
        layout(activity);
        pullUp(activity.findViewById(R.id.refresh));
        // The pull-up request must ask for page 2.
        assertEquals("2", sentAfter(SystemState.offerDetailList, first).get("pageNumber"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() >= 3);
        // settle runs after the count reaches 3, so that a second append would show up as more
        // than 3 in the exact check below.
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** A list answer without page information still shows its lines. */
    @Test
    public void linesWithoutPageInformation() {
        long now = System.currentTimeMillis();
        // okNoPages leaves out pageObj. The lines still bind, and the header's offerPdtNum still
        // fills the progress.
        InquiryDetailActivity activity = detail(info("PRICED", now - 7200000, now - 3600000), okNoPages(LINES));
        assertEquals("1", ((TextView) activity.findViewById(R.id.offer_progress_have_bottom)).getText().toString());
    }

    /** With the keyboard up, a price typed into a row now showing another line goes to that line only. */
    @Test
    public void priceTypedInAReusedRowGoesToItsLine() {
        long now = System.currentTimeMillis();
        // Both lines are NO_PRICE, so each takes a typed price.
        String open = "[{\"pdtName\":\"白菜\",\"isDefault\":\"TRUE\",\"quantityNum\":\"10\",\"pdtUnit\":\"斤\",\"status\":\"NO_PRICE\",\"enquiryDetailGuid\":\"d1\",\"enquiryGuid\":\"e1\"},"
                + "{\"pdtName\":\"土豆\",\"isDefault\":\"TRUE\",\"quantityNum\":\"10\",\"pdtUnit\":\"斤\",\"status\":\"NO_PRICE\",\"enquiryDetailGuid\":\"d2\",\"enquiryGuid\":\"e1\"}]";
        InquiryDetailActivity activity = detail(info("WAIT_PRICE", now - 3600000, now + 7200000), ok(open));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // With the keyboard shown, the list's rows are rebound while an EditText may still hold
        // focus, which is the case this test targets.
        OrderKit.keyboard(activity, true);
        ((EditText) row(list, 0).findViewById(R.id.price_et)).setText("2");
        // 未报价: only 土豆 is left, shown in the first row
        activity.findViewById(R.id.rb_wbj).performClick();
        // After d1 gets price 2, the 未报价 filter leaves only 土豆, so row 0 now shows the other line.
        activity.findViewById(R.id.state_sure).performClick();
        assertTrue(texts(row(list, 0)).contains("土豆"));
        ((EditText) row(list, 0).findViewById(R.id.price_et)).setText("7");

        TestServer.reply(COMMIT, ok("null"));
        activity.findViewById(R.id.btn_sure_bottom).performClick();
        dialogView().findViewById(R.id.tv_commit).performClick();
        // Each line keeps its own typed price: 2 for d1 and 7 for d2. The reused row's edit does
        // not overwrite d1. No guid or offerGuid appears because these lines carry none.
        assertEquals("[{\"enquiryGuid\":\"e1\",\"enquiryDetailGuid\":\"d1\",\"price\":\"2\"},{\"enquiryGuid\":\"e1\",\"enquiryDetailGuid\":\"d2\",\"price\":\"7\"}]",
                sent(COMMIT).get("supplierPdtJson"));
    }

    /** The countdown: before the start it counts to the start and then asks again; near the end it warns at 300 s and at 30 s. */
    @Test
    public void countdownWarningsAndStart() {
        long now = System.currentTimeMillis();
        TestServer.reply(SystemState.offerDetailList, ok(LINES));
        // The start is 3 s ahead, so the screen first shows a countdown to the start and hides the
        // bottom bar.
        TestServer.reply(SystemState.offerDetailBaseIfo, ok(info("WAIT_PRICE", now + 3000, now + 3600000)));
        InquiryDetailActivity activity = Robolectric.buildActivity(InquiryDetailActivity.class, new Intent().putExtra("enquiryId", "e1")).setup().get();
        TextView time = activity.findViewById(R.id.time_tv);
        TestServer.await(() -> time.getText().toString().startsWith("距离开始还有"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
        RecordedRequest before = TestServer.request(SystemState.offerDetailBaseIfo);
        // The reply for the next header request is queued before the start passes: started 1 s
        // ago, ending 302 s from now.
        TestServer.reply(SystemState.offerDetailBaseIfo, ok(info("WAIT_PRICE", now - 1000, System.currentTimeMillis() + 302000)));
        // Idling 4 s passes the 3 s start. sentAfter confirms the screen asked for the header
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        sentAfter(SystemState.offerDetailBaseIfo, before);
        // With 302 s left, the countdown reads in minutes, starting with 5分.
        TestServer.await(() -> time.getText().toString().startsWith("距离截止还有5分"));

        // Three more seconds take the remaining time below 300 s, which opens the first warning
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(texts(dialogView()).contains("询价即将截止,请尽快提交报价信息"));
        // A further 270 s brings the remaining time under 30 s, and the second dialog asks whether
        // to submit now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(270));
        assertTrue(texts(dialogView()).contains("询价马上截止,是否提交报价信息"));
        // 31 more seconds pass the end: the countdown text is hidden and the expired badge tv_ygq
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, time.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_ygq).getVisibility());
    }
}
