/*
 * Tests the per-product and per-client details screen and the search screen against TestServer's
 * set replies, reading back the form each request sent. product() builds the same extras that
 * SortingChooseActivity passes for a product row. scan() stands in for the scanner screen by
 * feeding a decoded code to ScanActivity and handing its result back to the caller. Each test
 * opens a screen, waits for its lists to land, then checks rows, the activities its clicks start
 * and the request fields they send. Paging tests reuse the refusal and double-pull checks of the
 * choose screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.TestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

/** SortingChooseDetailsActivity (a product's or client's lines) and SortingSearchActivity (search, scan a barcode). */
@RunWith(RobolectricTestRunner.class)
public class SortingDetailsTest {
    /**
     * Three lines in the three pick states. A waiting line shows orderWeight and unit ("10斤"). A
     * stock-out line shows saleWeight, saleUnit and spec ("2箱(5斤/箱)"). A picked line shows
     * pickWeight with sortingTypeUnit ("3.5斤").
     */
    static final String LINES = "[{\"guid\":\"g1\",\"buyerName\":\"张三\",\"orderWeight\":\"10\",\"unit\":\"斤\",\"pickStatus\":\"WAITPICK\","
            + "\"pdtRemark\":\"要小的\",\"pdtCode\":\"p1\"},"
            + "{\"guid\":\"g2\",\"buyerName\":\"李四\",\"saleWeight\":\"2\",\"saleUnit\":\"箱\",\"saleSpecMark\":\"5斤/箱\",\"pickStatus\":\"STOCKOUT\"},"
            + "{\"guid\":\"g3\",\"buyerName\":\"赵六\",\"pickWeight\":\"3.5\",\"sortingTypeUnit\":\"斤\",\"pickStatus\":\"PICKED\"}]";

    @Before
    public void setUp() {
        TestServer.reset();
        SortingTestSupport.grant("2024-05-01");
        // Progress reply: psnd 10 and ps1nd 3 show as "7/10", ten minus three over ten.
        TestServer.reply("task/single", ok("{\"psnd\":10,\"ps1nd\":3}"));
    }

    /** The bundle SortingChooseActivity gives a product row. */
    static Intent product(String state) {
        // goodsSort is "5" here, yet the first list/byPdt request sends sort "2", so the screen
        // starts from its own order rather than this extra.
        return new Intent(RuntimeEnvironment.getApplication(), SortingChooseDetailsActivity.class)
                .putExtra("fatherName", "土豆").putExtra("pdtCode", "p1").putExtra("typeCode", "").putExtra("goodsSort", "5")
                .putExtra("sortingType", "PDT").putExtra("sortingTypeUnit", "斤").putExtra("pdtUrl", "").putExtra("saleUnitMark", "m1")
                .putExtra("groupId", "grp1").putExtra("times", "").putExtra("carGuid", "").putExtra("state", state).putExtra("codeX", "A001");
    }

    @Test
    public void aProductsLinesShowEachBuyerAndOpenTheSortingCards() {
        TestServer.reply("list/byPdt", ok(LINES));
        SortingChooseDetailsActivity activity = Robolectric.buildActivity(SortingChooseDetailsActivity.class, product("FALSE")).setup().get();
        Map<String, String> sent = sent("list/byPdt");
        assertEquals("p1", sent.get("pdtCode"));
        // The state extra "FALSE" becomes the picked field of the line query.
        assertEquals("FALSE", sent.get("picked"));
        assertEquals("2", sent.get("sort"));
        assertEquals("grp1", sent.get("groupId"));
        assertEquals("m1", sent.get("saleUnitMark"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        View decor = activity.getWindow().getDecorView();
        assertEquals("按商品分拣", ((www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView) activity.findViewById(R.id.head_view))
                .getTitleText());
        assertEquals("土豆", text(decor, R.id.name));
        assertEquals("张三", text(row(list, 0), R.id.sort_name));
        // An unsorted line is titled with its ordered amount; a picked line (index 2) is titled
        // with its sorted amount.
        assertEquals("下单量：", text(row(list, 0), R.id.weight_title));
        assertEquals("10斤", text(row(list, 0), R.id.weight_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.sort_state_not_sort).getVisibility());
        assertEquals("2箱(5斤/箱)", text(row(list, 1), R.id.weight_tv));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.sort_state_que_huo).getVisibility());
        assertEquals("分拣量：", text(row(list, 2), R.id.weight_title));
        assertEquals("3.5斤", text(row(list, 2), R.id.weight_tv));
        TestServer.await(() -> "7/10".equals(text(decor, R.id.sortProgress_tv)));
        // The progress request names the product by pdtCode, where the client screen sends
        // orderGuid instead.
        assertEquals("p1", sent("task/single").get("pdtCode"));

        row(list, 1).performClick();
        Intent cards = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingPrintActivity.class.getName(), cards.getComponent().getClassName());
        // The sorting cards open at the clicked line's index, and the bottom bar opens them at
        // index 0.
        assertEquals(1, cards.getIntExtra("itemPos", -1));
        assertEquals("2", cards.getStringExtra("sortTypeClient"));
        assertEquals("p1", cards.getStringExtra("pdtCode"));
        activity.findViewById(R.id.layout_bottom_sort).performClick();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("itemPos", -1));

        // the drawer: sorted lines, heaviest first; a sorted line opens the reprint / roll-back cards
        activity.findViewById(R.id.have_sorted).performClick();
        // In the sorted view the bottom sort bar is hidden, since there is nothing left to sort.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom_sort).getVisibility());
        activity.findViewById(R.id.sort_num_up1).performClick();
        TestServer.reset();
        TestServer.reply("task/single", ok("{\"psnd\":10,\"ps1nd\":3}"));
        // The substring starts at g3's object and runs to the closing bracket of LINES, so the
        // reply is a one-element array holding only the picked line.
        TestServer.reply("list/byPdt", ok("[" + LINES.substring(LINES.lastIndexOf("{\"guid\":\"g3\""))));
        activity.findViewById(R.id.all_sure).performClick();
        sent = sent("list/byPdt");
        assertEquals("TRUE", sent.get("picked"));
        // sort_num_up1 is what sends sort "1" here, against "2" on opening.
        assertEquals("1", sent.get("sort"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // A sorted line opens HaveSortingActivity rather than the sorting cards.
        assertEquals(HaveSortingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClientsLinesAreItsProductsAndAnEmptyListHidesTheSortBar() {
        TestServer.reply("list/byClient", ok("[]"));
        // The client bundle carries orderGuid and ClientSort "1"; pdtCode holds the order guid
        // too.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortingChooseDetailsActivity.class)
                .putExtra("fatherName", "张三饭店").putExtra("pdtCode", "o1").putExtra("orderGuid", "o1").putExtra("ClientSort", "1")
                .putExtra("groupId", "").putExtra("times", "").putExtra("carGuid", "").putExtra("state", "FALSE").putExtra("codeX", "C01");
        SortingChooseDetailsActivity activity = Robolectric.buildActivity(SortingChooseDetailsActivity.class, intent).setup().get();
        Map<String, String> sent = sent("list/byClient");
        assertEquals("o1", sent.get("orderGuid"));
        assertEquals("FALSE", sent.get("picked"));
        // An empty reply shows the empty page and hides the bottom sort bar.
        TestServer.await(() -> activity.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom_sort).getVisibility());
        assertEquals("o1", sent("task/single").get("orderGuid"));
        // For a client, progress is asked for by orderGuid with an empty pdtCode.
        assertEquals("", sent("task/single").get("pdtCode"));

        // the search icon swaps this screen for the search, in client mode
        activity.findViewById(R.id.iv_right).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", -1));
        // The details screen finishes itself as it opens the search, so back does not return to
        // it.
        assertTrue(activity.isFinishing());
    }

    /**
     * p1 has 3 lines left (ps1 3) and opens in unsorted mode. p9 has ps1 0 and opens in sorted
     * mode ("TRUE"). No outPickWeight is present, and the weight column shows pickedWeight over
     * totalWeight.
     */
    static final String FOUND = "[{\"guid\":\"p1\",\"name\":\"土豆\",\"codeX\":\"A001\",\"ps\":10,\"ps1\":3,\"pickedWeight\":\"5\",\"totalWeight\":\"50\","
            + "\"sortingType\":\"PDT\",\"sortingTypeUnit\":\"斤\"},{\"guid\":\"p9\",\"name\":\"土豆(大)\",\"codeX\":\"A009\",\"ps\":2,\"ps1\":0,"
            + "\"pickedWeight\":\"8\",\"totalWeight\":\"8\",\"sortingType\":\"PDT\",\"sortingTypeUnit\":\"斤\"}]";

    @Test
    public void searchingProductsFindsTheirTasks() {
        // The search screen loads an empty first page on opening; only the reply set after it
        // carries results.
        TestServer.reply("choose/byGood", ok("[]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortingSearchActivity.class).putExtra("type", 0);
        SortingSearchActivity activity = Robolectric.buildActivity(SortingSearchActivity.class, intent).setup().get();
        TestServer.reply("choose/byGood", ok(FOUND));
        ((EditText) activity.findViewById(R.id.search_tv)).setText("土豆");
        TestServer.await(() -> "土豆".equals(form(TestServer.request("choose/byGood")).get("code")));
        Map<String, String> sent = form(TestServer.request("choose/byGood"));
        // A search leaves status and category empty and restarts at page 1.
        assertEquals("", sent.get("status"));
        assertEquals("", sent.get("pdtType"));
        assertEquals("1", sent.get("pageNumber"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("商品编号：A001", text(row(list, 0), R.id.good_code_title));
        assertEquals("5/50斤", text(row(list, 0), R.id.sort_weight_tv));
        row(list, 1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingChooseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("p9", details.getStringExtra("pdtCode"));
        assertEquals("TRUE", details.getStringExtra("state")); // nothing left to sort: its sorted lines
        row(list, 0).performClick();
        assertEquals("FALSE", shadowOf(activity).getNextStartedActivity().getStringExtra("state"));

        Intent clients = new Intent(RuntimeEnvironment.getApplication(), SortingSearchActivity.class).putExtra("type", 1);
        TestServer.reply("choose/byClient", ok("[]"));
        SortingSearchActivity byClient = Robolectric.buildActivity(SortingSearchActivity.class, clients).setup().get();
        ((EditText) byClient.findViewById(R.id.search_tv)).setText("张");
        // In client mode the typed text goes out as buyerName, and an empty reply shows the
        // ll_empty view.
        TestServer.await(() -> "张".equals(form(TestServer.request("choose/byClient")).get("buyerName")));
        TestServer.await(() -> byClient.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSearchPageTheServerRefusedIsAskedForAgain() {
        TestServer.reply("choose/byGood", okPages(FOUND, 3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortingSearchActivity.class).putExtra("type", 0);
        SortingSearchActivity activity = Robolectric.buildActivity(SortingSearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Waits for any second load of page one, so request() below returns the last first-page
        // request.
        settle();
        RecordedRequest first = TestServer.request("choose/byGood");
        TestServer.reply("choose/byGood", fail("查询失败"));
        pullUp(activity.findViewById(R.id.refresh));
        // The refused page is page 2; the repeat pull below must ask for 2 again.
        assertEquals("2", sentAfter("choose/byGood", first).get("pageNumber"));
        settle(); // the refusal lands, the grant check gets no answer

        RecordedRequest refused = TestServer.request("choose/byGood");
        TestServer.reply("choose/byGood", okPages(FOUND, 3));
        pullUp(activity.findViewById(R.id.refresh));
        assertEquals("2", sentAfter("choose/byGood", refused).get("pageNumber"));
    }

    /** Hands a decoded barcode to the scanner screen the app opened and returns its answer to the caller. */
    static void scan(Activity caller, String code) {
        // Takes the scanner start from the for-result queue, then pops the same start from the
        // plain queue. That way a later getNextStartedActivity sees only what the scan result
        // opens.
        Intent toScanner = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, toScanner).setup().get();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onFrameDecoded(code);
        assertTrue(scanner.isFinishing());
        shadowOf(caller).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void aScannedBarcodeOpensItsProductsTask() {
        TestServer.reply("choose/byGood", ok("[]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortingSearchActivity.class).putExtra("type", 0);
        SortingSearchActivity activity = Robolectric.buildActivity(SortingSearchActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_right2).performClick();
        // The search opens the scanner with request code 31 and passes the same value as the
        // choice extra.
        assertEquals(31, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        assertEquals(31, shadowOf(activity).peekNextStartedActivityForResult().intent.getIntExtra("choice", 0));

        // scan/byPdt answers with null data; the search still runs with the scanned code as its
        // code field.
        TestServer.reply("scan/byPdt", ok("null"));
        TestServer.reply("choose/byGood", ok(FOUND));
        scan(activity, "6901234567892");
        Map<String, String> checked = sent("scan/byPdt");
        assertEquals("6901234567892", checked.get("code"));
        assertEquals("u1", checked.get("userId"));
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("6901234567892", form(TestServer.request("choose/byGood")).get("code"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingChooseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // With results, the first found product (p1) is opened directly in the details screen.
        assertEquals("p1", details.getStringExtra("pdtCode"));

        // a code no task has
        TestServer.reply("choose/byGood", ok("[]"));
        activity.findViewById(R.id.iv_right2).performClick();
        // The second scan finds no task, so a toast appears instead of a new screen.
        scan(activity, "000");
        TestServer.await(() -> "未查询到该商品条码对应商品单位的分拣任务".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSortBarComesBackWhenLinesToSortReturn() {
        TestServer.reply("list/byPdt", ok("[]"));
        org.robolectric.android.controller.ActivityController<SortingChooseDetailsActivity> controller =
                Robolectric.buildActivity(SortingChooseDetailsActivity.class, product("FALSE")).setup();
        SortingChooseDetailsActivity activity = controller.get();
        TestServer.await(() -> activity.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        settle();
        // An empty list hides the sort bar; the test then checks that it is shown again.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom_sort).getVisibility());

        // a line to sort is back (e.g. rolled back elsewhere) when the screen returns
        TestServer.reply("list/byPdt", ok(LINES));
        // Pausing and resuming reloads the lines, so the bar reflects the new reply.
        controller.pause().resume();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom_sort).getVisibility());
    }

    @Test
    public void aSecondPullBeforeTheNextSearchPageArrivesAsksForItOnce() {
        TestServer.reply("choose/byGood", okPages(FOUND, 3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortingSearchActivity.class).putExtra("type", 0);
        SortingSearchActivity activity = Robolectric.buildActivity(SortingSearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        settle();
        // Two pulls before page two arrives must send one page-two request; the list then holds 4
        // rows, two per page.
        secondPullAsksForPageTwoOnce("choose/byGood", activity.findViewById(R.id.refresh));
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
