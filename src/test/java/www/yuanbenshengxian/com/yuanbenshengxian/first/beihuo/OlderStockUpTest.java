/*
 * Tests the older stock-up screens: dates, history, by product and by client. Each screen is built
 * from the intent its caller would send, with TestServer replies queued per endpoint before it
 * starts. A test checks the form fields sent, waits until the views show the reply, then clicks. A
 * click either starts the next activity or sends a line's status and then a progress request. The
 * by-product and by-client screens have two tabs that send to the same endpoint together, so their
 * tests sort or filter the recorded forms rather than rely on arrival order. scrollTo gives the
 * client list a small fixed height so its row views are reused.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/** The older stock-up screens (beihuo), opened from their intents as a host would: dates, history, by product, by client. */
@RunWith(RobolectricTestRunner.class)
public class OlderStockUpTest {
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** The dates become tabs; the selected day's counts show; the buttons open the day by product or by client. */
    @Test
    public void datesAndDayCounts() {
        // Two dates come back and become two tabs. Each day's counts come from its own endpoint,
        // formed by appending the date to STOCK_DATE.
        TestServer.reply(SystemState.STOCK_DATE_LIST, ok("{\"tel\":\"020-1\",\"date\":[\"2019-01-07\",\"2019-01-08\"]}"));
        TestServer.reply(SystemState.STOCK_DATE + "2019-01-07", ok("{\"date\":\"2019-01-07\",\"pdt\":{\"pdtNum\":\"6\"},\"buyer\":{\"buyerNum\":\"3\"}}"));
        // The second day answers with an empty date, which later selects the empty page.
        TestServer.reply(SystemState.STOCK_DATE + "2019-01-08", ok("{\"date\":\"\"}"));
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first tab is selected at start, so its counts appear: 6 products and 3 clients.
        TestServer.await(() -> "6".equals(text(root, R.id.tv_type_cnt)));
        assertEquals("2019-01-07 备货任务", text(root, R.id.tv_date));
        assertEquals("3", text(root, R.id.tv_client_cnt));

        root.findViewById(R.id.btn_goods).performClick();
        Intent pdt = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockPdtActivity.class.getName(), pdt.getComponent().getClassName());
        assertEquals("2019-01-07", pdt.getStringExtra("date"));
        // ButterKnife's click listener ignores a second tap until the main looper has run once (the user's taps are apart)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(R.id.btn_client).performClick();
        assertEquals(StockClientActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The title bar's third operate button opens the history screen.
        root.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        assertEquals(StockHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a day with nothing to prepare shows the empty page
        android.support.design.widget.TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Selecting the second tab loads the empty-dated day. The empty layout becomes visible and
        // the content root is hidden.
        tabs.getTabAt(1).select();
        TestServer.await(() -> root.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.root_view).getVisibility());
    }

    /** The history, 20 a page; a past day opens by product, read-only. */
    @Test
    public void historyOfPastDays() {
        // Two past days come back in one reply, with okPages given 1 as its second argument.
        TestServer.reply(SystemState.STOCK_HISTORY, okPages("[{\"date\":\"2019-01-06\",\"pdtNum\":\"5\",\"buyerNum\":\"2\"},{\"date\":\"2019-01-05\",\"pdtNum\":\"4\",\"buyerNum\":\"1\"}]", 1));
        StockHistoryActivity activity = Robolectric.buildActivity(StockHistoryActivity.class).setup().get();
        Map<String, String> sent = sent(SystemState.STOCK_HISTORY);
        assertEquals("1", sent.get("pageNumber"));
        assertEquals("20", sent.get("pageSize"));
        // The first request is sent with an empty date field alongside page 1 and a page size of
        // 20.
        assertEquals("", sent.get("date"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("2019-01-06 备货任务", text(first, R.id.tv_date));
        assertEquals("5", text(first, R.id.tv_type_cnt));
        first.findViewById(R.id.btn_goods).performClick();
        Intent pdt = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockPdtActivity.class.getName(), pdt.getComponent().getClassName());
        assertEquals("2019-01-06", pdt.getStringExtra("date"));
        // A day opened from history carries isHistory true, unlike the day opened from the date
        // screen.
        assertTrue(pdt.getBooleanExtra("isHistory", false));
    }

    /** A failed first page leaves nothing to page through: pulling up asks for no page. */
    @Test
    public void historyPulledUpAfterAFailedFirstPage() {
        // No reply is queued here, which this test treats as the failed first page.
        StockHistoryActivity activity = Robolectric.buildActivity(StockHistoryActivity.class).setup().get();
        TestServer.awaitRequest(SystemState.STOCK_HISTORY);
        awaitLoaded();
        pullUp(activity.findViewById(R.id.tkl_layout));
        // runFor(300) gives any stray page request time to be recorded before the count is
        // checked; it must stay at 1.
        runFor(300);
        assertEquals(1, TestServer.requests(SystemState.STOCK_HISTORY).size());
    }

    /** A history page that fails to load is asked for again by the next pull. */
    @Test
    public void historyPageThatFailedIsAskedAgain() {
        // Page one comes with okPages given 3 as its second argument, so a pull-up asks for page
        // 2.
        TestServer.reply(SystemState.STOCK_HISTORY, okPages("[{\"date\":\"2019-01-06\",\"pdtNum\":\"5\",\"buyerNum\":\"2\"}]", 3));
        StockHistoryActivity activity = Robolectric.buildActivity(StockHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Clearing the server drops the queued reply, so the page-2 request fails.
        TestServer.reset();
        View layout = activity.findViewById(R.id.tkl_layout);
        pullUp(layout);
        assertEquals("2", sent(SystemState.STOCK_HISTORY).get("pageNumber"));
        awaitLoaded();
        RecordedRequest failed = TestServer.request(SystemState.STOCK_HISTORY);
        TestServer.reply(SystemState.STOCK_HISTORY, okPages("[{\"date\":\"2019-01-05\",\"pdtNum\":\"4\",\"buyerNum\":\"1\"}]", 3));
        pullUp(layout);
        // After the failure the page number must stay at 2 rather than advance to 3; failed marks
        // where to start looking.
        assertEquals("2", sentAfter(SystemState.STOCK_HISTORY, failed).get("pageNumber"));
    }

    /**
     * One product with two lines. Line l1 is not done (status FALSE) and has no realWeight, so its
     * weight field shows the order weight of 20. Line l2 is done (TRUE), with realWeight 9 and a
     * remark.
     */
    private static final String BY_PDT = "[{\"pdtName\":\"白菜\",\"weight\":\"30\",\"unit\":\"斤\",\"byNum\":\"2\",\"hadBuyNum\":\"0\",\"pList\":["
            + "{\"guid\":\"l1\",\"pdtCode\":\"P1\",\"pdtName\":\"白菜\",\"buyerName\":\"一号店\",\"orderWeight\":\"20\",\"unit\":\"斤\",\"remark\":\"\",\"status\":\"FALSE\"},"
            + "{\"guid\":\"l2\",\"pdtCode\":\"P1\",\"pdtName\":\"白菜\",\"buyerName\":\"二号店\",\"orderWeight\":\"10\",\"realWeight\":\"9\",\"unit\":\"斤\",\"remark\":\"要嫩\",\"status\":\"TRUE\"}]}]";

    /** By product: both lists asked, a product opened, a line finished with its weight, the product's progress asked again. */
    @Test
    public void byProductFinishALine() {
        TestServer.reply(SystemState.STOCK_PDT_LIST, ok(BY_PDT));
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[]}]"));
        StockPdtActivity activity = Robolectric.buildActivity(StockPdtActivity.class, new Intent().putExtra("date", "2019-01-07")).setup().get();
        TestServer.awaitRequest(SystemState.STOCK_PDT_LIST);
        RecyclerView list = activity.findViewById(R.id.recycler_view1);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("白菜"));
        // Both tabs request the product list, so the test waits for exactly two requests.
        TestServer.await(() -> allSent(SystemState.STOCK_PDT_LIST).size() == 2);
        List<Map<String, String>> asked = allSent(SystemState.STOCK_PDT_LIST);
        assertEquals("2019-01-07", asked.get(0).get("date"));
        // the two tabs ask at once, so either request may arrive first
        assertEquals(asked.toString(), "FALSETRUE", asked.stream().map(m -> m.get("type")).sorted().collect(Collectors.joining()));
        View header = row(list, 0);
        assertEquals("商品名：白菜", text(header, R.id.tv_name));
        // The user count comes from byNum, 2 here.
        assertEquals("分拣用户：2家", text(header, R.id.tv_user_count));

        // Clicking the product header opens its lines at rows 1 and 2.
        header.performClick();
        View line = row(list, 1);
        assertEquals("客户名：一号店", text(line, R.id.tv_name));
        assertEquals("20", text(line, R.id.et_real_weight));
        assertEquals("完成", text(line, R.id.tv_status));
        assertEquals("修改", text(row(list, 2), R.id.tv_status));
        assertEquals("备注：要嫩", text(row(list, 2), R.id.tv_beizhu));

        ((EditText) line.findViewById(R.id.et_real_weight)).setText("");
        line.findViewById(R.id.tv_status).performClick();
        assertEquals("请输入分拣量", ShadowToast.getTextOfLatestToast());
        ((EditText) line.findViewById(R.id.et_real_weight)).setText("19.5");
        // Both replies are queued before the click, because one click sends the status and then
        // the progress request.
        TestServer.reply(SystemState.STOCK_STATUS, ok("null"));
        TestServer.reply(SystemState.STOCK_NUM, ok("{\"byNum\":2,\"hadBuyNum\":1}"));
        line.findViewById(R.id.tv_status).performClick();
        Map<String, String> status = sent(SystemState.STOCK_STATUS);
        assertEquals("l1", status.get("guid"));
        assertEquals("19.5", status.get("weight"));
        // type is the line's current status, FALSE. The progress request asks by PDT, with the
        // product's pdtCode P1 as code plus the screen's date.
        assertEquals("FALSE", status.get("type"));
        Map<String, String> num = sent(SystemState.STOCK_NUM);
        assertEquals("PDT", num.get("type"));
        assertEquals("P1", num.get("code"));
        assertEquals("2019-01-07", num.get("date"));
        // Once the status reply lands, the line's button changes to the modify label.
        TestServer.await(() -> "修改".equals(text(row(list, 1), R.id.tv_status)));

        // Records the latest list request so that the search request can be told apart from it.
        RecordedRequest before = TestServer.request(SystemState.STOCK_PDT_LIST);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("白菜");
        // Sending IME_ACTION_SEARCH to the field runs the search, which sends the typed text as
        // pdtName.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("白菜", sentAfter(SystemState.STOCK_PDT_LIST, before).get("pdtName"));
    }

    /** A search whose answer has no list empties the list: no product of the earlier answer stays on screen. */
    @Test
    public void byProductSearchWithNoListEmptiesTheList() {
        TestServer.reply(SystemState.STOCK_PDT_LIST, ok(BY_PDT));
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[]}]"));
        StockPdtActivity activity = Robolectric.buildActivity(StockPdtActivity.class, new Intent().putExtra("date", "2019-01-07")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view1);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("白菜"));
        TestServer.await(() -> allSent(SystemState.STOCK_PDT_LIST).size() == 2);
        settle();

        // The search is answered with null data instead of a list.
        TestServer.reply(SystemState.STOCK_PDT_LIST, ok("null"));
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("萝卜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both tabs search again, so the request count goes from 2 to 4.
        TestServer.await(() -> allSent(SystemState.STOCK_PDT_LIST).size() == 4);
        settle();
        // The list is laid out before its texts are read, so the rows on screen reflect the
        // current data.
        layout(list);
        assertFalse(texts(list), texts(list).contains("白菜"));
    }

    /** By client: the client's lines listed under the client, a line finished, the client's progress asked again. */
    @Test
    public void byClientFinishALine() {
        // One client with one line whose byGuid is B1. The list shows the client row and its line
        // without a click, which gives 2 items.
        TestServer.reply(SystemState.STOCK_BUYER_LIST, ok("[{\"buyerName\":\"一号店\",\"byNum\":\"2\",\"hadBuyNum\":\"1\",\"pList\":["
                + "{\"guid\":\"l1\",\"byGuid\":\"B1\",\"pdtName\":\"白菜\",\"buyerName\":\"一号店\",\"orderWeight\":\"20\",\"unit\":\"斤\",\"remark\":\"\",\"status\":\"FALSE\"}]}]"));
        StockClientActivity activity = Robolectric.buildActivity(StockClientActivity.class, new Intent().putExtra("date", "2019-01-07")).setup().get();
        TestServer.awaitRequest(SystemState.STOCK_BUYER_LIST);
        RecyclerView list = activity.findViewById(R.id.recycler_view1);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // the stocked tab asks at the same time (type TRUE), and either request may arrive first
        Map<String, String> asked = allSent(SystemState.STOCK_BUYER_LIST).stream().filter(m -> "FALSE".equals(m.get("type"))).findFirst().get();
        assertEquals("2019-01-07", asked.get("date"));
        assertEquals("一号店", text(row(list, 0), R.id.tv_title));
        View line = row(list, 1);
        assertEquals("商品名：白菜", text(line, R.id.tv_name));

        TestServer.reply(SystemState.STOCK_STATUS, ok("null"));
        TestServer.reply(SystemState.STOCK_NUM, ok("{\"byNum\":2,\"hadBuyNum\":2}"));
        line.findViewById(R.id.tv_status).performClick();
        Map<String, String> status = sent(SystemState.STOCK_STATUS);
        assertEquals("l1", status.get("guid"));
        // Nothing was typed, so the weight sent is the line's order weight of 20. The progress
        // request then asks by BUYER, using byGuid as code.
        assertEquals("20", status.get("weight"));
        Map<String, String> num = sent(SystemState.STOCK_NUM);
        assertEquals("BUYER", num.get("type"));
        assertEquals("B1", num.get("code"));
    }

    /** A weight typed into a client's line is kept when the line scrolls away and back, and it is the weight sent. */
    @Test
    public void byClientTypedWeightOutlivesScrolling() {
        StringBuilder lines = new StringBuilder();
        // Builds 12 lines, l1 to l12, with distinct names under one client; with the client row
        // the list holds 13 items.
        for (int i = 1; i <= 12; i++) {
            lines.append(i == 1 ? "" : ",").append("{\"guid\":\"l").append(i).append("\",\"byGuid\":\"B1\",\"pdtName\":\"菜").append(i)
                    .append("\",\"buyerName\":\"一号店\",\"orderWeight\":\"20\",\"unit\":\"斤\",\"remark\":\"\",\"status\":\"FALSE\"}");
        }
        TestServer.reply(SystemState.STOCK_BUYER_LIST, ok("[{\"buyerName\":\"一号店\",\"byNum\":\"12\",\"hadBuyNum\":\"0\",\"pList\":[" + lines + "]}]"));
        StockClientActivity activity = Robolectric.buildActivity(StockClientActivity.class, new Intent().putExtra("date", "2019-01-07")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view1);
        TestServer.await(() -> list.getAdapter().getItemCount() == 13);
        ((EditText) row(list, 1).findViewById(R.id.et_real_weight)).setText("18.5");
        // At 150 px only a few rows fit, so going to the end and back reuses row 1's view. The
        // typed text must then come back from the adapter's data.
        scrollTo(list, 12);
        scrollTo(list, 0);
        assertEquals("18.5", text(row(list, 1), R.id.et_real_weight));

        TestServer.reply(SystemState.STOCK_STATUS, ok("null"));
        row(list, 1).findViewById(R.id.tv_status).performClick();
        // The typed 18.5 is sent, not the order weight of 20.
        assertEquals("18.5", sent(SystemState.STOCK_STATUS).get("weight"));
    }

    /** Shows the list 150 px high, scrolled to position: the rows scrolled away give their views to the rows coming in. */
    private static void scrollTo(RecyclerView list, int position) {
        // scrollToPosition only takes effect on the next layout, so measure and layout run here at
        // once instead of waiting for a frame.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 150);
    }
}
