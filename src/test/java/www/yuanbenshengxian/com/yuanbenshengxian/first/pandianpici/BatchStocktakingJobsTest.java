/*
 * Drives the batch-mode stocktaking screens under Robolectric: the main count screen, the product
 * chooser, the per-product batch list, the add-batch and edit screens, the history list and its
 * detail views. Each test first queues server replies through TestServer, usually before opening
 * the screen whose setup sends the request. It then asserts on the form fields that screen sent
 * and on the views it shows. The screens pass their data to each other as JSON in intent extras,
 * and the tests return those results by hand with receiveResult, just as the real callee would.
 * StocktakingKit.begin and end surround every test, so the shared SystemState fields and the
 * opened screens do not carry over from one test to the next.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.StocktakingKit.choose;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.StocktakingKit.open;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.StocktakingKit;

/** Stocktaking by batch (盘点, menu AP007 while openBatch is TRUE). */
@RunWith(RobolectricTestRunner.class)
public class BatchStocktakingJobsTest {

    /**
     * Runs before every test; the "TRUE" becomes SystemState.OPEN_BATH, which the history detail
     * screen later sends as its openBatch field.
     */
    @Before
    public void setUp() {
        StocktakingKit.begin("TRUE");
    }

    /**
     * Runs after every test, also a failing one, so a screen left open cannot receive events
     * during the next test.
     */
    @After
    public void tearDown() {
        StocktakingKit.end();
    }

    /** A batch of a product in location A-01; weight and result only once counted. */
    static String batch(String pdt, String guid, String code, String stock, String weight, String result) {
        // The stock argument fills batchWeight and the price is fixed at 3, so a batch counted 8
        // against a stock of 10 gives (8 − 10) × 3 = −6.00, the amount the first test expects.
        // Every batch sits in location A101, which is what detailJson reports as its wareCode.
        return "{\"guid\":\"" + guid + "\",\"batchCode\":\"" + code + "\",\"pdtCode\":\"" + pdt + "\",\"pdtName\":\"苹果\",\"unit\":\"kg\","
                + "\"spec\":\"\",\"batchPrice\":\"3\",\"batchWeight\":\"" + stock + "\",\"wareCode\":\"A101\",\"name1\":\"A区\",\"name2\":\"A-01\""
                + (weight == null ? "" : ",\"weight\":\"" + weight + "\"") + (result == null ? "" : ",\"checkResult\":\"" + result + "\"") + "}";
    }

    /**
     * A row of the chooser's stock list, also priced at 3, with specialPermission "0"; its
     * stockWeight is what the chooser hands on as batchWeight when a product is counted.
     */
    static String stock(String code, String name, String custom, String stock) {
        return "{\"pdtCode\":\"" + code + "\",\"pdtName\":\"" + name + "\",\"customCode\":\"" + custom + "\",\"unit\":\"kg\","
                + "\"stockPrice\":\"3\",\"stockWeight\":\"" + stock + "\",\"specialPermission\":\"0\"}";
    }

    /**
     * The keeper, checker and warehouse replies must be queued before the screen opens, because it
     * asks for them during setup.
     */
    private static PandianActivity openMain() {
        StocktakingKit.people();
        PandianActivity main = open(PandianActivity.class, new Intent());
        // Waits until the warehouse field shows 一号仓, the first entry of the GET_CANG_KU reply, so
        // that later scans and saves see W1 as the warehouse.
        TestServer.await(() -> "一号仓".equals(text(main, R.id.chooseCK)));
        return main;
    }

    /**
     * Taps the scan button and checks that ScanActivity was started for a result with choice 21
     * and request code 201. It then delivers the code as the scanner's "result" extra, which
     * reaches the screen's result handling at once.
     */
    private static void scan(Activity main, String code) {
        tap(main.findViewById(R.id.btn_saoma));
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(21, scanner.intent.getIntExtra("choice", 0));
        assertEquals(201, scanner.requestCode);
        // Because the scanner intent itself is passed back, the screen can match the result to its
        // request code 201.
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    /** Hands the counted products back to the main screen as the chooser does. */
    private static void chosen(PandianActivity main, String json) {
        // The chooser is never really opened: the test checks that it was started and answers
        // straight away with the given JSON, a list of products each holding a data array of
        // batches.
        tap(main.findViewById(R.id.btn_pandian));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoosePandianActivity.class.getName(), chooser.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("json", json));
    }

    /**
     * A scan that the server types as "pdt" makes the screen ask scanPdByPiCi for that product's
     * batches in the chosen warehouse. It then opens the batch list with request code 408 and the
     * batches as json.
     */
    @Test
    public void aScannedProductsBatchCountCanBeSaved() {
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"pdt\"}"));
        TestServer.reply(SystemState.scanPdByPiCi, ok("[" + batch("P1", "b1", "PC001", "10", null, null) + "]"));
        PandianActivity main = openMain();
        View save = main.findViewById(R.id.btn_save_pici);
        // The save button stays disabled until at least one counted product is on the screen.
        assertFalse(save.isEnabled());
        scan(main, "6901");
        assertEquals("W1", sent(SystemState.scanCheckPanDian).get("wareCode"));
        Map<String, String> lookup = sent(SystemState.scanPdByPiCi);
        assertEquals("6901", lookup.get("pdtCode"));
        assertEquals("W1", lookup.get("wareCode"));
        // The batch lookup is answered off the main thread, so the test waits for the count screen
        // to be started; peek leaves the started intent in place for the get that follows.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult count = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PandianPiciListAc.class.getName(), count.intent.getComponent().getClassName());
        assertEquals(408, count.requestCode);
        String json = count.intent.getStringExtra("json");
        assertTrue(json, json.contains("\"batchCode\":\"PC001\"") && json.contains("\"wareCode\":\"W1\""));

        // The batch list returns its rows wrapped in {"data": [...]}. Here one batch is counted 8
        // against a stock of 10, with the result CHECKLESS.
        shadowOf(main).receiveResult(count.intent, Activity.RESULT_OK,
                new Intent().putExtra("json", "{\"data\":[" + batch("P1", "b1", "PC001", "10", "8", "CHECKLESS") + "]}"));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(save.isEnabled() && save.isClickable());
        assertEquals(View.GONE, main.findViewById(R.id.layout_empty).getVisibility());
        assertEquals("1", text(main, R.id.item_tv_yipandian));
        assertEquals("1", text(main, R.id.item_tv_pankui));
        // One product counted and one short, and the amount is (8 − 10) × price 3 = −6.00, shown
        // with two decimals.
        assertEquals("-6.00", text(main, R.id.item_tv_yingkui));
    }

    @Test
    public void aScannedAreaOpensItsStock() {
        // A "warehouse" reply at level 2 names an area; its parent is the warehouse already
        // chosen, so no confirmation is needed and the chooser opens directly for that area.
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"warehouse\",\"currentLevel\":\"2\",\"currentWareCode\":\"A1\","
                + "\"currentName\":\"A区\",\"parentWareCode\":\"W1\",\"parentName\":\"一号仓\"}"));
        PandianActivity main = openMain();
        scan(main, "KQ-A1");
        TestServer.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoosePandianActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The chooser opens with request code 308, and the toast joins parentName and currentName
        // with a hyphen before the prompt.
        assertEquals(308, chooser.requestCode);
        assertEquals("W1", chooser.intent.getStringExtra("wareCode"));
        assertEquals("A1", chooser.intent.getStringExtra("kuQuCode"));
        assertEquals("A区", chooser.intent.getStringExtra("kuQuName"));
        assertEquals("一号仓-A区,请盘点商品", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs the chooser on its own. It starts from "[]", so nothing is counted yet, and asks for
     * W1's stock as soon as it opens.
     */
    @Test
    public void stockToCountIsChosenByCategoryAndLocationAndComesBackCounted() {
        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, ok("[" + stock("P1", "苹果", "C1", "10") + "," + stock("P2", "香蕉", "C2", "4") + "]"));
        TestServer.reply(SystemState.caimaiTypes, ok(StocktakingKit.types()));
        TestServer.reply(SystemState.caiMaiKuQuKuWei, ok(StocktakingKit.areas()));
        ChoosePandianActivity chooser = open(ChoosePandianActivity.class, new Intent().putExtra("json", "[]")
                .putExtra("wareCode", "W1").putExtra("wareName", "一号仓"));
        assertEquals("W1", sent(SystemState.SEARCH_PDTSTOCK_LIST).get("wareCode"));
        assertEquals("已盘点（0）", text(chooser, R.id.btn_Yipandian));
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 1)).contains("香蕉"));

        // The category drawer fills its list from the caimaiTypes reply, so the test waits for the
        // adapter before touching it.
        ListView kinds = chooser.findViewById(R.id.pl_sonListView);
        TestServer.await(() -> kinds.getAdapter() != null);
        // Opens the drawer. The item is then clicked through the wrapped adapter because the
        // ListView wraps its own adapter in a HeaderViewListAdapter.
        tap(chooser.findViewById(R.id.btn_choose));
        ((HeaderViewListAdapter) kinds.getAdapter()).getWrappedAdapter().getView(0, null, kinds).performClick();
        // The last request recorded so far, so that sentAfter reads only the request the next tap
        // sends.
        RecordedRequest before = TestServer.request(SystemState.SEARCH_PDTSTOCK_LIST);
        tap(chooser.findViewById(R.id.pl_sure));
        Map<String, String> filtered = sentAfter(SystemState.SEARCH_PDTSTOCK_LIST, before);
        assertEquals("c11", filtered.get("pdtTypeCode"));
        // Confirming the drawer searches again with the chosen category c11 and an empty
        // lossStockFlag.
        assertEquals("", filtered.get("lossStockFlag"));

        before = TestServer.request(SystemState.SEARCH_PDTSTOCK_LIST);
        tap(chooser.findViewById(R.id.btn_kuQu_kuWei));
        // Option 1 of the area picker built from the caiMaiKuQuKuWei reply is sent as wareCode A1,
        // so the stock list is asked for again for that area.
        pick(dialog().getWindow().getDecorView(), 1);
        assertEquals("A1", sentAfter(SystemState.SEARCH_PDTSTOCK_LIST, before).get("wareCode"));

        // The same two-row reply answers the refreshed search, so the row indexes used below still
        // point at 香蕉.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 1).findViewById(R.id.tv_pandian));
        ShadowActivity.IntentForResult count = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(PandianPiciListAc.class.getName(), count.intent.getComponent().getClassName());
        String json = count.intent.getStringExtra("json");
        // The batch list gets the product P2 with its stockWeight 4 as batchWeight and the chosen
        // area A1 as wareCode.
        assertTrue(json, json.contains("\"pdtCode\":\"P2\"") && json.contains("\"batchWeight\":\"4\"") && json.contains("\"wareCode\":\"A1\""));

        shadowOf(chooser).receiveResult(count.intent, Activity.RESULT_OK,
                new Intent().putExtra("json", "{\"data\":[" + batch("P2", "b9", "PC009", "4", "4", "CHECKEQUAL") + "]}"));
        // The counted button tracks how many products have come back counted, and the counted row
        // shows its marker.
        assertEquals("已盘点（1）", text(chooser, R.id.btn_Yipandian));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_yipandian).getVisibility());
        chooser.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        String back = shadowOf(chooser).getResultIntent().getStringExtra("json");
        // Pressing back returns RESULT_OK with the counted product's customCode C2 together with
        // the batches returned for it.
        assertTrue(back, back.contains("\"customCode\":\"C2\"") && back.contains("\"batchCode\":\"PC009\""));
    }

    @Test
    public void aSearchWithoutRowsOrARefusedOneLeavesTheChooserUsable() {
        // A success reply whose body is "null" must leave the list empty instead of failing.
        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, ok("null"));
        ChoosePandianActivity chooser = open(ChoosePandianActivity.class, new Intent().putExtra("json", "[]")
                .putExtra("wareCode", "W1").putExtra("wareName", "一号仓"));
        sent(SystemState.SEARCH_PDTSTOCK_LIST);
        // sent waits for the request to arrive; settle then lets the reply be handled before the
        // item count is read.
        settle();
        assertEquals(0, ((RecyclerView) chooser.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // From now on the search is refused. Submitting the search box with IME_ACTION_SEARCH
        // sends the typed text as term.
        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, fail("查询失败"));
        RecordedRequest before = TestServer.request(SystemState.SEARCH_PDTSTOCK_LIST);
        EditText search = chooser.findViewById(R.id.et_search);
        search.setText("梨");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("梨", sentAfter(SystemState.SEARCH_PDTSTOCK_LIST, before).get("term"));
        settle();
        int asked = TestServer.requests(SystemState.SEARCH_PDTSTOCK_LIST).size();
        // After the refused search, a pull-up must not send another request; the count taken
        // before it must stay the same.
        pullUp(chooser.findViewById(R.id.tkl_layout));
        settle();
        assertEquals(asked, TestServer.requests(SystemState.SEARCH_PDTSTOCK_LIST).size());
    }

    @Test
    public void aStockPageThatFailedIsAskedForAgain() {
        // Every page is answered with one row and the same page(3, …) reply, so the list starts
        // with a single row.
        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, page(3, stock("P1", "苹果", "C1", "10")));
        ChoosePandianActivity chooser = open(ChoosePandianActivity.class, new Intent().putExtra("json", "[]")
                .putExtra("wareCode", "W1").putExtra("wareName", "一号仓"));
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        layout(chooser); // the row fits, so the list is at its end
        // Clearing the replies leaves page 2 unanswered, so the second page request fails.
        TestServer.reset(); // page 2 gets no answer
        pullUp(chooser.findViewById(R.id.tkl_layout));
        assertEquals("2", sent(SystemState.SEARCH_PDTSTOCK_LIST).get("pageNumber"));
        settle();

        // Once a reply is queued again, the next pull-up must ask for page 2 again instead of
        // moving on. The list only grows to two rows if that retry is answered.
        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, page(3, stock("P2", "香蕉", "C2", "4")));
        RecordedRequest failed = TestServer.request(SystemState.SEARCH_PDTSTOCK_LIST);
        layout(chooser);
        pullUp(chooser.findViewById(R.id.tkl_layout));
        assertEquals("2", sentAfter(SystemState.SEARCH_PDTSTOCK_LIST, failed).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * The batch list opened with a product's json asks batchLi for its batches in W1. Each row
     * starts counted at its own stock, so the result reads 盘平 until a count is changed.
     */
    @Test
    public void eachBatchIsCountedWithItsResultAndLossReason() {
        TestServer.reply(SystemState.batchLi, ok("[" + batch("P1", "b1", "PC001", "10", null, null) + ","
                + batch("P1", "b2", "PC002", "4", null, null) + "]"));
        TestServer.reply(SystemState.LOSS_TYPE_LIST, ok(StocktakingKit.list("L1", "损耗", "L2", "丢失")));
        PandianPiciListAc count = open(PandianPiciListAc.class, new Intent().putExtra("json",
                "{\"pdtCode\":\"P1\",\"pdtName\":\"苹果\",\"unit\":\"kg\",\"batchPrice\":\"3\",\"batchWeight\":\"14\",\"wareCode\":\"W1\"}"));
        Map<String, String> form = sent(SystemState.batchLi);
        assertEquals("P1", form.get("pdtCode"));
        assertEquals("W1", form.get("wareCode"));
        assertEquals("苹果", text(count, R.id.title_bar_common_tv_title));
        RecyclerView list = count.findViewById(R.id.pici_recycler);
        // Also waits for names, filled from the LOSS_TYPE_LIST reply, because the reason picker
        // opened below needs them.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && count.names.size() == 2);
        View first = row(list, 0);
        assertEquals("PC001", text(first, R.id.tv_pici));
        assertEquals("10", text(first, R.id.et_pandian_count));
        assertEquals("盘平", text(first, R.id.tv_result));

        // A count below stock changes the result to 盘亏 and shows the row's reason chooser.
        type(first.findViewById(R.id.et_pandian_count), "8");
        assertEquals("盘亏", text(first, R.id.tv_result));
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_choose_reason).getVisibility());
        // Saving a short count without a reason is refused with a toast, and the screen stays
        // open.
        tap(count.findViewById(R.id.btn_save));
        assertEquals("请选择偏差原因", ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.layout_choose_reason).performClick();
        // Option 0 of the picker is L1 (损耗), the first pair of the loss-type reply.
        pick(count.findViewById(android.R.id.content), 0);
        assertEquals("损耗", text(first, R.id.tv_choose_reason));

        tap(count.findViewById(R.id.btn_save));
        assertTrue(count.isFinishing());
        String json = shadowOf(count).getResultIntent().getStringExtra("json");
        // The saved weight is formatted with two decimals, and the reason is stored both as its
        // key and as its name.
        assertTrue(json, json.contains("\"weight\":\"8.00\"") && json.contains("\"checkResult\":\"CHECKLESS\"")
                && json.contains("\"deviateReason\":\"L1\"") && json.contains("\"deviateReasonName\":\"损耗\""));
        // The untouched second batch is still returned, as CHECKEQUAL, because its count was left
        // at its stock.
        assertTrue(json, json.contains("\"batchCode\":\"PC002\"") && json.contains("\"checkResult\":\"CHECKEQUAL\""));
    }

    @Test
    public void anotherBatchIsAddedWithItsCount() {
        TestServer.reply(SystemState.LOSS_TYPE_LIST, ok(StocktakingKit.list("L1", "损耗")));
        // the batch already listed was counted short, with its own reason
        String lost = batch("P1", "b1", "PC001", "10", "8", "CHECKLESS").replace("}", ",\"deviateReason\":\"L2\",\"deviateReasonName\":\"过期\"}");
        // Opened with dataList, the screen shows the batches it was given instead of asking
        // batchLi, which is why no batchLi reply is queued yet.
        PandianPiciListAc count = open(PandianPiciListAc.class, new Intent().putExtra("wareCode", "W1")
                .putExtra("dataList", "{\"data\":[" + lost + "]}"));
        RecyclerView list = count.findViewById(R.id.pici_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(count.findViewById(R.id.title_bar_common_iv_operate_3));
        Intent toAdd = shadowOf(count).getNextStartedActivity();
        assertEquals(PiciAddAc.class.getName(), toAdd.getComponent().getClassName());
        // The title-bar add button starts PiciAddAc with needRequest set, so that screen loads the
        // product's batches itself.
        assertTrue(toAdd.getBooleanExtra("needRequest", false));

        // This reply is queued only now, because the add screen sends its request when it opens.
        TestServer.reply(SystemState.batchLi, ok("[" + batch("P1", "b1", "PC001", "10", null, null) + ","
                + batch("P1", "b2", "PC002", "4", null, null) + "," + batch("P1", "b3", "PC003", "6", null, null) + "]"));
        PiciAddAc add = open(PiciAddAc.class, toAdd);
        assertEquals("W1", sent(SystemState.batchLi).get("wareCode"));
        RecyclerView batches = add.findViewById(R.id.pici_recycler);
        // Three batches come back but only two are offered: PC001 is left out because it is
        // already on the list.
        TestServer.await(() -> batches.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(batches, 0)).contains("商品批次：PC002"));
        assertTrue(texts(row(batches, 1)).contains("商品批次：PC003"));
        tap(row(batches, 0).findViewById(R.id.tv_pandian));
        Intent toEdit = shadowOf(add).getNextStartedActivity();
        assertEquals(PandianEditActivity.class.getName(), toEdit.getComponent().getClassName());
        // every offered batch starts counted at its stock, also the one right after a batch already listed
        assertTrue(toEdit.getStringExtra("json"), toEdit.getStringExtra("json").contains("\"weight\":\"4\""));

        // The edit screen shows the chosen batch with its stock as the starting count.
        PandianEditActivity edit = open(PandianEditActivity.class, toEdit);
        assertEquals("PC002", text(edit, R.id.tv_pici));
        assertEquals("4", text(edit, R.id.et_pandian_count));
        ((EditText) edit.findViewById(R.id.et_pandian_count)).setText("5");
        assertEquals("盘盈", text(edit, R.id.tv_result));
        ((EditText) edit.findViewById(R.id.et_panying_reason)).setText("找到一箱");
        // Saving reports success and closes both the edit screen and the add screen, and the new
        // batch is appended to the list that opened them.
        tap(edit.findViewById(R.id.btn_save));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing() && add.isFinishing());
        // The added row shows the count formatted as 5.00, the result 盘盈 and the surplus remark
        // that was typed.
        assertEquals(2, list.getAdapter().getItemCount());
        View added = row(list, 1);
        assertEquals("PC002", text(added, R.id.tv_pici));
        assertEquals("5.00", text(added, R.id.et_pandian_count));
        assertEquals("盘盈", text(added, R.id.tv_result));
        assertEquals("找到一箱", text(added, R.id.et_panying_reason));

        // the list redrawn, each batch is sent with its own result and reason
        tap(count.findViewById(R.id.btn_save));
        assertTrue(count.isFinishing());
        String json = shadowOf(count).getResultIntent().getStringExtra("json");
        // The assertion expects these three keys in exactly this order, so it depends on the order
        // in which the result JSON writes them. The reason given with the listed batch must
        // survive the redraw.
        assertTrue(json, json.contains("\"deviateReasonName\":\"过期\",\"deviateReason\":\"L2\",\"checkResult\":\"CHECKLESS\""));
        assertTrue(json, json.contains("\"batchCode\":\"PC002\"") && json.contains("\"checkResult\":\"CHECKMORE\"")
                && json.contains("\"moreRemarks\":\"找到一箱\""));
    }

    @Test
    public void withEveryListedBatchDeletedTheAddScreenOffersAllBatches() {
        // A single counted batch given through dataList is deleted, leaving the list empty before
        // anything is added.
        PandianPiciListAc count = open(PandianPiciListAc.class, new Intent().putExtra("wareCode", "W1")
                .putExtra("dataList", "{\"data\":[" + batch("P1", "b1", "PC001", "10", "8", "CHECKLESS") + "]}"));
        RecyclerView list = count.findViewById(R.id.pici_recycler);
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());

        tap(count.findViewById(R.id.title_bar_common_iv_operate_3));
        // Queued after the tap but before the add screen opens, since that screen asks for its
        // batches when it opens.
        TestServer.reply(SystemState.batchLi, ok("[" + batch("P1", "b1", "PC001", "10", null, null) + ","
                + batch("P1", "b2", "PC002", "4", null, null) + "]"));
        PiciAddAc add = open(PiciAddAc.class, shadowOf(count).getNextStartedActivity());
        RecyclerView batches = add.findViewById(R.id.pici_recycler);
        TestServer.await(() -> batches.getAdapter().getItemCount() == 2);
        // With nothing listed, all batches are offered and the list is shown, PC001 included.
        assertEquals(View.VISIBLE, batches.getVisibility());
        assertTrue(texts(row(batches, 0)).contains("商品批次：PC001"));
    }

    /**
     * Queues both the batch and loss-type replies, opens the list for product P1 in W1, and waits
     * until one row shows for each batch passed in.
     */
    private static PandianPiciListAc openBatches(String... batches) {
        TestServer.reply(SystemState.batchLi, ok("[" + String.join(",", batches) + "]"));
        TestServer.reply(SystemState.LOSS_TYPE_LIST, ok(StocktakingKit.list("L1", "损耗")));
        PandianPiciListAc count = open(PandianPiciListAc.class, new Intent().putExtra("json",
                "{\"pdtCode\":\"P1\",\"pdtName\":\"苹果\",\"unit\":\"kg\",\"batchPrice\":\"3\",\"batchWeight\":\"20\",\"wareCode\":\"W1\"}"));
        RecyclerView list = count.findViewById(R.id.pici_recycler);
        TestServer.await(() -> list.getAdapter().getItemCount() == batches.length);
        return count;
    }

    @Test
    public void ofTwoDeletedBatchesTheOneNotAddedBackIsStillOffered() {
        PandianPiciListAc count = openBatches(batch("P1", "b1", "PC001", "10", null, null), batch("P1", "b2", "PC002", "4", null, null));
        RecyclerView list = count.findViewById(R.id.pici_recycler);
        // Clicking delete on row 0 twice removes both batches, since the second batch moves up
        // into row 0.
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        row(list, 0).findViewById(R.id.btn_delete).performClick();

        tap(count.findViewById(R.id.title_bar_common_iv_operate_3));
        // Row 1 of the add screen is PC002, which is counted at its default value and saved back
        // into the list.
        PiciAddAc add = open(PiciAddAc.class, shadowOf(count).getNextStartedActivity());
        View second = row((RecyclerView) add.findViewById(R.id.pici_recycler), 1);
        assertTrue(texts(second).contains("商品批次：PC002"));
        tap(second.findViewById(R.id.tv_pandian));
        PandianEditActivity edit = open(PandianEditActivity.class, shadowOf(add).getNextStartedActivity());
        tap(edit.findViewById(R.id.btn_save));
        // Waits until the list holds the one batch added back.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        tap(count.findViewById(R.id.title_bar_common_iv_operate_3));
        String offered = shadowOf(count).getNextStartedActivity().getStringExtra("json");
        // When the add screen is opened again, its json offers PC001, which was deleted and never
        // added back, and leaves out PC002, which is listed again.
        assertTrue(offered, offered.contains("\"batchCode\":\"PC001\"") && !offered.contains("\"batchCode\":\"PC002\""));
    }

    @Test
    public void typingIntoBatchesRedrawnAfterADeleteChangesOnlyThoseBatches() {
        PandianPiciListAc count = openBatches(batch("P1", "b1", "PC001", "10", null, null), batch("P1", "b2", "PC002", "4", null, null),
                batch("P1", "b3", "PC003", "6", null, null));
        RecyclerView list = count.findViewById(R.id.pici_recycler);
        // After the delete, rows 0 and 1 are PC002 and PC003, so the counts typed into them must
        // reach those batches and not the rows that used to sit there.
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        type(row(list, 0).findViewById(R.id.et_pandian_count), "4");
        type(row(list, 1).findViewById(R.id.et_pandian_count), "7");

        tap(count.findViewById(R.id.btn_save));
        assertTrue(count.isFinishing());
        String json = shadowOf(count).getResultIntent().getStringExtra("json");
        // [^}]* keeps each match inside one batch object, so every weight is tied to its own
        // batchCode.
        assertTrue(json, json.matches(".*\"batchCode\":\"PC002\"[^}]*\"weight\":\"4.00\".*")
                && json.matches(".*\"batchCode\":\"PC003\"[^}]*\"weight\":\"7.00\".*"));
    }

    @Test
    public void theCountIsSavedWithKeeperCheckerAndEveryBatch() {
        // A "null" body is enough for the save to count as successful.
        TestServer.reply(SystemState.addBatch, ok("null"));
        PandianActivity main = openMain();
        // Keeper option 1 is k2 (李库管) and checker option 0 is c1 (赵盘点), taken from the lists
        // queued by openMain.
        choose(main, R.id.chooseKGY_Ll, 1);
        choose(main, R.id.choosePDY_Ll, 0);
        String less = batch("P1", "b1", "PC001", "10", "8", "CHECKLESS").replace("}", ",\"deviateReason\":\"L1\"}");
        String more = batch("P1", "b2", "PC002", "4", "5", "CHECKMORE").replace("}", ",\"moreRemarks\":\"多出\"}");
        chosen(main, "[{\"customCode\":\"C1\",\"data\":[" + less + "," + more + "]}]");
        View save = main.findViewById(R.id.btn_save_pici);
        assertTrue(save.isEnabled());
        // The product's counted quantity is the sum of its batch counts: 8 + 5 = 13.00.
        assertTrue(texts(row((RecyclerView) main.findViewById(R.id.recycler_view), 0)).contains("盘点量：13.00"));

        tap(save);
        Map<String, String> form = sent(SystemState.addBatch);
        assertEquals("k2", form.get("keeperId"));
        assertEquals("李库管", form.get("keeperName"));
        assertEquals("c1", form.get("checkPersonId"));
        assertEquals("赵盘点", form.get("checkPersonName"));
        assertEquals("W1", form.get("wareCode"));
        String detail = form.get("detailJson");
        // detailJson carries the product's customCode, its counted total 13.00 and its stock total
        // 10 + 4 = 14.00.
        assertTrue(detail, detail.contains("\"customCode\":\"C1\"") && detail.contains("\"checkWeight\":\"13.00\"")
                && detail.contains("\"stockWeight\":\"14.00\""));
        // A short batch is sent with its stock as beforeStock, its count as actualStock, its
        // reason key and its location.
        assertTrue(detail, detail.contains("{\"batchCode\":\"PC001\",\"batchGuid\":\"b1\",\"beforeStock\":\"10\",\"actualStock\":\"8\","
                + "\"checkResult\":\"CHECKLESS\",\"deviateReason\":\"L1\",\"wareCode\":\"A101\"}"));
        // For a surplus batch, the moreRemarks text is sent in the deviateReason field.
        assertTrue(detail, detail.contains("\"checkResult\":\"CHECKMORE\",\"deviateReason\":\"多出\""));
        // The save is answered off the main thread. Afterwards the counted figure goes back to 0,
        // the empty view shows and save is disabled again.
        TestServer.await(() -> "0".equals(text(main, R.id.item_tv_yipandian)));
        assertEquals("盘点结果保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty).getVisibility());
        assertFalse(save.isEnabled());
    }

    @Test
    public void historyIsListedByMonth() {
        // The history reply holds one count, whose row links to its detail by guid.
        TestServer.reply(SystemState.CHECK_LIST, ok("[{\"guid\":\"g1\",\"planTime\":\"2026-07-02 10:00:00\",\"pdtNum\":\"3\"}]"));
        PandianHistoryActivity history = open(PandianHistoryActivity.class, new Intent());
        Calendar now = Calendar.getInstance();
        // The first request asks for the current month as year-month with the month zero-padded,
        // so March of some year would be sent as that year followed by "-03".
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), sent(SystemState.CHECK_LIST).get("checkDate"));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("2026-07-02"));
        assertEquals(View.GONE, history.findViewById(R.id.empty_page_rl).getVisibility());
        tap(row(list, 0).findViewById(R.id.tv_chakan));
        assertEquals("g1", shadowOf(history).getNextStartedActivity().getStringExtra("guid"));

        TestServer.reply(SystemState.CHECK_LIST, ok("[]"));
        RecordedRequest first = TestServer.request(SystemState.CHECK_LIST);
        // The title-bar button opens a year and month picker in the body. The month wheel is the
        // year wheel's sibling at index 1.
        tap(history.findViewById(R.id.title_bar_common_rl_operate_3));
        View body = history.findViewById(R.id.body);
        NumberPicker year = wheel(body);
        year.setValue(now.get(Calendar.YEAR) - 1);
        ((NumberPicker) ((android.view.ViewGroup) year.getParent()).getChildAt(1)).setValue(11);
        pick(body, -1);
        // Choosing November of the previous year sends that year with "-11"; the empty reply then
        // leaves the list empty and shows the empty page.
        assertEquals((now.get(Calendar.YEAR) - 1) + "-11", sentAfter(SystemState.CHECK_LIST, first).get("checkDate"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_page_rl).getVisibility());
    }

    @Test
    public void pullingUpAfterARefusedHistoryKeepsItOpen() {
        // The first history load is refused; afterwards a pull-up must send nothing, so exactly
        // one request is recorded.
        TestServer.reply(SystemState.CHECK_LIST, fail("查询失败"));
        PandianHistoryActivity history = open(PandianHistoryActivity.class, new Intent());
        sent(SystemState.CHECK_LIST);
        settle();
        pullUp(history.findViewById(R.id.tkl_layout));
        settle();
        assertEquals(1, TestServer.requests(SystemState.CHECK_LIST).size());
    }

    @Test
    public void aCountsDetailShowsEachProductAndItsBatches() {
        // The detail path ends with the count's guid, and the reply gives one product with its
        // totals.
        TestServer.reply(SystemState.CHECK_LIST_DETAIL + "g1", ok("[{\"guid\":\"d1\",\"pdtName\":\"苹果\",\"spec\":\"大\",\"unit\":\"kg\","
                + "\"stockWeight\":\"14\",\"checkWeight\":\"13\",\"deviateWeight\":\"-1\",\"amount\":\"-3\",\"specialPermission\":\"0\"}]"));
        PandianHistoryDetailActivity detail = open(PandianHistoryDetailActivity.class, new Intent().putExtra("guid", "g1"));
        // The openBatch value set in setUp is sent with the detail request.
        assertEquals("TRUE", sent(SystemState.CHECK_LIST_DETAIL + "g1").get("openBatch"));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        String apples = texts(row(list, 0));
        // A row shows the name with its spec in 【】, and the counted quantity and the amount with
        // two decimals.
        assertTrue(apples, apples.contains("苹果【大】") && apples.contains("盘点量：13.00") && apples.contains("盈亏额：-3.00"));
        row(list, 0).performClick();
        Intent toBatches = shadowOf(detail).getNextStartedActivity();
        assertEquals(PandianPiciHisListAc.class.getName(), toBatches.getComponent().getClassName());

        TestServer.reply(SystemState.batchdetail, ok("[{\"pdtName\":\"苹果\",\"spec\":\"大\",\"unit\":\"kg\",\"batchCode\":\"PC001\","
                + "\"beforeStock\":\"10\",\"actualStock\":\"8\",\"checkResultText\":\"盘亏\",\"reason\":\"损耗\"},"
                + "{\"pdtName\":\"苹果\",\"spec\":\"大\",\"unit\":\"kg\",\"batchCode\":\"PC002\",\"beforeStock\":\"4\",\"actualStock\":\"5\","
                + "\"checkResultText\":\"盘盈\",\"moreRemarks\":\"多出\"}]"));
        // The batch history asks batchdetail with the guid of the clicked product row, d1.
        PandianPiciHisListAc batches = open(PandianPiciHisListAc.class, toBatches);
        assertEquals("d1", sent(SystemState.batchdetail).get("guid"));
        RecyclerView rows = batches.findViewById(R.id.pici_recycler);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("苹果【大】", text(batches, R.id.title_bar_common_tv_title));
        View loss = row(rows, 0);
        assertEquals("PC001", text(loss, R.id.tv_pici));
        assertEquals("盘亏", text(loss, R.id.tv_result));
        assertEquals("损耗", text(loss, R.id.tv_choose_reason));
        // A short batch shows its reason and the reason layout, and a surplus batch shows its
        // remark.
        assertEquals(View.VISIBLE, loss.findViewById(R.id.layout_choose_reason).getVisibility());
        assertEquals("多出", text(row(rows, 1), R.id.et_panying_reason));
    }

    @Test
    public void aCountsDetailWithoutBatchRowsOpensEmpty() {
        // A "null" body for the batch history must leave the list empty.
        TestServer.reply(SystemState.batchdetail, ok("null"));
        PandianPiciHisListAc batches = open(PandianPiciHisListAc.class, new Intent().putExtra("guid", "d1"));
        assertEquals("d1", sent(SystemState.batchdetail).get("guid"));
        settle();
        assertEquals(0, ((RecyclerView) batches.findViewById(R.id.pici_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void anAreaOfAnotherWarehouseEmptiesTheCountEvenIfNoStockIsChosen() {
        // Starts with one counted batch in W1, then scans an area B1 that belongs to warehouse W2.
        PandianActivity main = openMain();
        chosen(main, "[{\"data\":[" + batch("P1", "b1", "PC001", "10", "8", "CHECKLESS") + "]}]");
        assertEquals("1", text(main, R.id.item_tv_yipandian));
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"warehouse\",\"currentLevel\":\"2\",\"currentWareCode\":\"B1\","
                + "\"currentName\":\"B区\",\"parentWareCode\":\"W2\",\"parentName\":\"二号仓\"}"));
        // Clearing the dialog record makes sure the dialog awaited next was opened by this scan.
        ShadowDialog.reset();
        scan(main, "KQ-B1");
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Before switching, the screen warns that changing the warehouse clears what was entered.
        // Once confirmed, the chooser opens for W2.
        assertEquals("确认盘点二号仓商品，修改盘点仓库将清空已录入的商品信息", confirm());
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoosePandianActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals("W2", chooser.intent.getStringExtra("wareCode"));
        // the chooser is left without a result: the emptied count shows as such
        assertEquals("0", text(main, R.id.item_tv_yipandian));
        // The count is already cleared when the chooser is started, before any result comes back.
        assertEquals("0", text(main, R.id.item_tv_pankui));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty).getVisibility());
        assertFalse(main.findViewById(R.id.btn_save_pici).isEnabled());
    }

    @Test
    public void rulesOfTheMainScreen() {
        // With nothing counted, the empty view shows.
        PandianActivity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty).getVisibility());
        chosen(main, "[{\"data\":[" + batch("P1", "b1", "PC001", "10", "8", "CHECKLESS") + "]}]");

        // save asks for the checker first, then the keeper
        tap(main.findViewById(R.id.btn_save_pici));
        // Save checks the checker first and stops with a toast; only once a checker is chosen does
        // it ask for the keeper.
        assertEquals("请选择盘点员", ShadowToast.getTextOfLatestToast());
        choose(main, R.id.choosePDY_Ll, 0);
        tap(main.findViewById(R.id.btn_save_pici));
        assertEquals("请选择库管员", ShadowToast.getTextOfLatestToast());

        // leaving with counted rows asks first
        main.onBackPressed();
        // Leaving with unsaved counted rows opens a dialog instead of finishing, and btn_close
        // dismisses it and keeps the screen open.
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.tv_content).startsWith("您还有盘点数据没有保存"));
        dialog().findViewById(R.id.btn_close).performClick();
        assertFalse(main.isFinishing());

        // scanning another warehouse, once confirmed, empties the count
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"warehouse\",\"currentLevel\":\"1\",\"currentWareCode\":\"W2\","
                + "\"currentName\":\"二号仓\"}"));
        ShadowDialog.reset();
        scan(main, "CK-2");
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("确认盘点二号仓商品，修改盘点仓库将清空已录入的商品信息", confirm());
        assertEquals("二号仓", text(main, R.id.chooseCK));
        assertEquals("0", text(main, R.id.item_tv_yipandian));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty).getVisibility());
        assertFalse(main.findViewById(R.id.btn_save_pici).isEnabled());

        // a read-only counter sees no amounts
        SystemState.panDianReadPermission = "1";
        // With panDianReadPermission set to "1", amounts are shown as "--" both in the totals and
        // in the product row; tearDown clears the flag again.
        chosen(main, "[{\"data\":[" + batch("P1", "b1", "PC001", "10", "8", "CHECKLESS") + "]}]");
        assertEquals("--", text(main, R.id.item_tv_yingkui));
        assertTrue(texts(row((RecyclerView) main.findViewById(R.id.recycler_view), 0)).contains("盈亏额：--"));
    }
}
