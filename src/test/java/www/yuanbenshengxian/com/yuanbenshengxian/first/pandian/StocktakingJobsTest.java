/*
 * Drives the stocktaking screens that run without batches under Robolectric against a scripted
 * test server. The screens covered are the main count screen, the stock chooser, the per-location
 * edit list with its add and single-count screens, the history list and a count's detail. Each
 * test queues replies with TestServer.reply before the screen that asks for them opens, then reads
 * back what the screen sent with sent or sentAfter and checks the views. Screens are chained by
 * hand: a started intent is taken from the shadow and either opened as the next activity or
 * answered with receiveResult.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.StocktakingKit.choose;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.StocktakingKit.open;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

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

/** Stocktaking without batches (盘点, menu AP007 while openBatch is not TRUE). */
@RunWith(RobolectricTestRunner.class)
public class StocktakingJobsTest {

    @Before
    public void setUp() {
        // The "FALSE" passed here is the openBatch value that the detail test later expects in its
        // request.
        StocktakingKit.begin("FALSE");
    }

    @After
    public void tearDown() {
        StocktakingKit.end();
    }

    /**
     * Only code, name, warehouse code, area (name1), location (name2) and stock weight vary; unit
     * kg, price 2.5 and warehouse name 一号仓 are fixed. Values are concatenated without escaping, so
     * arguments must not contain quotes.
     */
    static String stock(String code, String name, String ware, String area, String place, String stock) {
        return "{\"pdtCode\":\"" + code + "\",\"pdtName\":\"" + name + "\",\"spec\":\"\",\"unit\":\"kg\",\"stockPrice\":\"2.5\","
                + "\"stockWeight\":\"" + stock + "\",\"wareCode\":\"" + ware + "\",\"wareName\":\"一号仓\",\"name1\":\"" + area
                + "\",\"name2\":\"" + place + "\",\"specialPermission\":\"0\"}";
    }

    /** A counted row as the edit list hands it back. */
    static String counted(String ware, String stock, String check, String result) {
        // Product is always P1 苹果 at price 2.5. The tests pair a counted 8 of stock 10 with
        // CHECKLESS and a counted 6 of stock 5 with CHECKMORE.
        return "{\"pdtCode\":\"P1\",\"pdtName\":\"苹果\",\"unit\":\"kg\",\"stockPrice\":\"2.5\",\"stockWeight\":\"" + stock
                + "\",\"checkWeight\":\"" + check + "\",\"wareCode\":\"" + ware + "\",\"checkResult\":\"" + result + "\"}";
    }

    private static PandianActivity openMain() {
        StocktakingKit.people();
        PandianActivity main = open(PandianActivity.class, new Intent());
        TextView ware = main.findViewById(R.id.chooseCK);
        // Returns only once the warehouse field shows 一号仓, so the warehouse list has arrived
        // before a test taps or scans.
        TestServer.await(() -> "一号仓".equals(ware.getText().toString()));
        return main;
    }

    /** The edit list of 香蕉 in warehouse W1, with its two locations A-01 (10) and B-01 (5) in rows. */
    private static PandianEditListActivity openBananaInTwoLocations() {
        // Both rows are product P2 but in locations A101 and B101, so the edit list shows two rows
        // whose stocks 10 and 5 add up to the 15 passed in the json extra.
        TestServer.reply(SystemState.SINGE_PDTSTOCK_LIST, ok("[" + stock("P2", "香蕉", "A101", "A区", "A-01", "10") + ","
                + stock("P2", "香蕉", "B101", "B区", "B-01", "5") + "]"));
        TestServer.reply(SystemState.LOSS_TYPE_LIST, ok(StocktakingKit.list("L1", "损耗")));
        PandianEditListActivity edit = open(PandianEditListActivity.class,
                new Intent().putExtra("json", stock("P2", "香蕉", "W1", "", "", "15")));
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        // Two rows mean the stock reply was applied; callers then delete or re-add rows knowing
        // the order is A-01, B-01.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        return edit;
    }

    /** Scans code on the main screen and hands it back from the scanner. */
    private static void scan(Activity main, int choice, String code) {
        tap(main.findViewById(R.id.btn_saoma));
        // The scanner is never run: its intent is checked for the choice extra and answered
        // directly with the code, as a successful scan would be.
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(choice, scanner.intent.getIntExtra("choice", 0));
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    @Test
    public void keeperCheckerAndWarehouseArePickedFromTheirLists() {
        PandianActivity main = openMain();
        assertEquals("STOCK_LIST", sent(SystemState.GET_CANG_KU).get("permissionCode"));
        // choose picks by list index: keeper 1 is 李库管, checker 0 is 赵盘点 and warehouse 1 is 二号仓,
        // code W2, which the chooser intent must then carry instead of the default 一号仓.
        choose(main, R.id.chooseKGY_Ll, 1);
        assertEquals("李库管", text(main, R.id.chooseKGY));
        choose(main, R.id.choosePDY_Ll, 0);
        assertEquals("赵盘点", text(main, R.id.choosePDY));
        choose(main, R.id.chooseCK_Ll, 1);
        assertEquals("二号仓", text(main, R.id.chooseCK));

        tap(main.findViewById(R.id.btn_pandian));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoosePandianActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(308, chooser.requestCode);
        assertEquals("W2", chooser.intent.getStringExtra("wareCode"));
        assertEquals("二号仓", chooser.intent.getStringExtra("wareName"));
    }

    @Test
    public void scanningAProductOpensItsCountInTheChosenWarehouse() {
        // Both replies are queued before the screen opens. A check answer of type pdt makes the
        // screen look the code up as a product, sending the same barcode as pdtCode with the
        // current warehouse W1.
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"pdt\"}"));
        TestServer.reply(SystemState.scanPdByPuTong, ok("[" + stock("P1", "苹果", "W1", "A区", "A-01", "10") + "]"));
        PandianActivity main = openMain();
        scan(main, 20, "6901");
        Map<String, String> check = sent(SystemState.scanCheckPanDian);
        assertEquals("6901", check.get("barCode"));
        assertEquals("W1", check.get("wareCode"));
        Map<String, String> lookup = sent(SystemState.scanPdByPuTong);
        assertEquals("6901", lookup.get("pdtCode"));
        assertEquals("W1", lookup.get("wareCode"));
        // The edit list starts only after the lookup reply arrives, so the test waits for a
        // pending started activity. It then expects request code 408 and the found row as json.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PandianEditListActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(408, edit.requestCode);
        assertTrue(edit.intent.getStringExtra("json").contains("\"pdtCode\":\"P1\""));
    }

    @Test
    public void scanningALocationSwitchesTheWarehouseAndOpensItsStock() {
        // A level-1 answer names a whole warehouse, so the screen only switches to it and toasts.
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"warehouse\",\"currentLevel\":\"1\",\"currentWareCode\":\"W2\","
                + "\"currentName\":\"二号仓\"}"));
        PandianActivity main = openMain();
        scan(main, 20, "CK-2");
        TestServer.await(() -> "二号仓".equals(text(main, R.id.chooseCK)));
        assertEquals("已切换至对应的仓库，请进行盘点", ShadowToast.getTextOfLatestToast());

        // A level-3 answer names a location, with its area as parent and its warehouse as grand.
        // The chooser gets W2, B1 and B101, and the toast joins the three names with hyphens:
        // 二号仓-B区-B-01.
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"warehouse\",\"currentLevel\":\"3\",\"currentWareCode\":\"B101\","
                + "\"currentName\":\"B-01\",\"parentWareCode\":\"B1\",\"parentName\":\"B区\",\"grandWareCode\":\"W2\",\"grandName\":\"二号仓\"}"));
        // Recording the last check request lets sentAfter pick out the next one; its wareCode is
        // already W2, which shows the first scan switched the warehouse.
        RecordedRequest first = TestServer.request(SystemState.scanCheckPanDian);
        scan(main, 20, "KW-B101");
        assertEquals("W2", sentAfter(SystemState.scanCheckPanDian, first).get("wareCode"));
        TestServer.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ChoosePandianActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("W2", chooser.getStringExtra("wareCode"));
        assertEquals("B1", chooser.getStringExtra("kuQuCode"));
        assertEquals("B101", chooser.getStringExtra("kuWeiCode"));
        assertEquals("二号仓-B区-B-01,请盘点商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAreaOfAnotherWarehouseEmptiesTheCountEvenIfNoStockIsChosen() {
        PandianActivity main = openMain();
        tap(main.findViewById(R.id.btn_pandian));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // One counted row in W1 puts the counted total at 1 before the scan.
        String chosen = "[{\"data\":[" + counted("A101", "10", "8", "CHECKLESS") + "]}]";
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("json", chosen));
        assertEquals("1", text(main, R.id.item_tv_yipandian));
        // Level 2 names area B1 in warehouse W2. That differs from the current W1, so the screen
        // asks for confirmation before changing anything.
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"warehouse\",\"currentLevel\":\"2\",\"currentWareCode\":\"B1\","
                + "\"currentName\":\"B区\",\"parentWareCode\":\"W2\",\"parentName\":\"二号仓\"}"));
        // Clearing the recorded dialogs keeps the wait below from matching an older dialog.
        ShadowDialog.reset();
        scan(main, 20, "KQ-B1");
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("确认盘点二号仓商品，修改盘点仓库将清空已录入的商品信息", confirm());
        // After the confirmation the chooser is started for W2 with area B1.
        chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoosePandianActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals("W2", chooser.intent.getStringExtra("wareCode"));
        assertEquals("B1", chooser.intent.getStringExtra("kuQuCode"));
        // the chooser is left without a result: the emptied count shows as such
        assertEquals("0", text(main, R.id.item_tv_yipandian));
        assertEquals("0", text(main, R.id.item_tv_pankui));
        assertFalse(main.findViewById(R.id.btn_save_pici).isClickable());
    }

    @Test
    public void stockToCountIsChosenByCategoryAndLocation() {
        // Both stock rows are in W1. Only P1 is also in the counted json passed in, so only its
        // row shows the already-counted mark.
        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, ok("[" + stock("P1", "苹果", "W1", "", "", "10") + ","
                + stock("P2", "香蕉", "W1", "", "", "5") + "]"));
        TestServer.reply(SystemState.caimaiTypes, ok(StocktakingKit.types()));
        TestServer.reply(SystemState.caiMaiKuQuKuWei, ok(StocktakingKit.areas()));
        String counted = "[{\"data\":[" + counted("W1", "10", "8", "CHECKLESS") + "]}]";
        ChoosePandianActivity chooser = open(ChoosePandianActivity.class, new Intent().putExtra("json", counted)
                .putExtra("wareCode", "W1").putExtra("wareName", "一号仓"));
        // The first search uses an empty pdtTypeCode and page 1, and the area list is asked for
        // with wareGuid W1.
        Map<String, String> first = sent(SystemState.SEARCH_PDTSTOCK_LIST);
        assertEquals("W1", first.get("wareCode"));
        assertEquals("", first.get("pdtTypeCode"));
        assertEquals("1", first.get("pageNumber"));
        assertEquals("W1", TestServer.awaitRequest(SystemState.caiMaiKuQuKuWei).getRequestUrl().queryParameter("wareGuid"));
        assertEquals("一号仓-库存商品", text(chooser, R.id.title_bar_common_tv_title));
        // The number in 已盘点（1） is the one row in the json extra.
        assertEquals("已盘点（1）", text(chooser, R.id.btn_Yipandian));
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)).contains("苹果"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_yipandian).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_yipandian).getVisibility());

        // drawer: the first category's second kind (梨类), and only negative stock
        ListView kinds = chooser.findViewById(R.id.pl_son_listView);
        // Waits until the kinds list has an adapter and the activity field named picker is
        // non-null, so the drawer and the area button have data to work on.
        TestServer.await(() -> kinds.getAdapter() != null && org.robolectric.util.ReflectionHelpers.getField(chooser, "picker") != null);
        View drawer = chooser.findViewById(R.id.right_layout);
        DrawerLayout drawers = (DrawerLayout) drawer.getParent();
        tap(chooser.findViewById(R.id.btn_choose));
        settle(drawers);
        assertTrue(drawers.isDrawerOpen(drawer));
        ((HeaderViewListAdapter) kinds.getAdapter()).getWrappedAdapter().getView(1, null, kinds).performClick();
        tap(chooser.findViewById(R.id.check_fukucun));
        RecordedRequest before = TestServer.request(SystemState.SEARCH_PDTSTOCK_LIST);
        // Confirming sends a new search with category c12 and lossStockFlag 1 from the
        // negative-stock checkbox, then closes the drawer.
        tap(chooser.findViewById(R.id.pl_sure));
        Map<String, String> filtered = sentAfter(SystemState.SEARCH_PDTSTOCK_LIST, before);
        assertEquals("c12", filtered.get("pdtTypeCode"));
        assertEquals("1", filtered.get("lossStockFlag"));
        settle(drawers);
        assertFalse(drawers.isDrawerVisible(drawer));

        // area A区 (all its locations)
        before = TestServer.request(SystemState.SEARCH_PDTSTOCK_LIST);
        tap(chooser.findViewById(R.id.btn_kuQu_kuWei));
        // Index 1 of the area dialog is A区. Its code A1 is sent as wareCode, so a chosen area
        // replaces the warehouse in the query.
        pick(dialog().getWindow().getDecorView(), 1);
        assertEquals("A1", sentAfter(SystemState.SEARCH_PDTSTOCK_LIST, before).get("wareCode"));
        assertEquals("A区", text(chooser, R.id.btn_kuQu_kuWei));

        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is P2. The edit intent's json carries wareCode A1 from the area filter rather than
        // the row's W1, and it is started with request code 110.
        row(list, 1).findViewById(R.id.tv_pandian).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(PandianEditListActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(110, edit.requestCode);
        String json = edit.intent.getStringExtra("json");
        assertTrue(json, json.contains("\"pdtCode\":\"P2\"") && json.contains("\"wareCode\":\"A1\""));
    }

    @Test
    public void pullingUpAfterARefusedSearchKeepsTheChooserOpen() {
        // Every search is refused, so no page is ever loaded. Pulling up must then send no second
        // request.
        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, fail("查询失败"));
        ChoosePandianActivity chooser = open(ChoosePandianActivity.class, new Intent().putExtra("json", "[]")
                .putExtra("wareCode", "W1").putExtra("wareName", "一号仓"));
        sent(SystemState.SEARCH_PDTSTOCK_LIST);
        settle();
        pullUp(chooser.findViewById(R.id.tkl_layout));
        settle();
        assertEquals(1, TestServer.requests(SystemState.SEARCH_PDTSTOCK_LIST).size());
    }

    @Test
    public void aStockPageThatFailedIsAskedForAgain() {
        // The test relies on page leaving page 2 still to load, since a pull-up must ask for it.
        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, page(3, stock("P1", "苹果", "W1", "", "", "10")));
        ChoosePandianActivity chooser = open(ChoosePandianActivity.class, new Intent().putExtra("json", "[]")
                .putExtra("wareCode", "W1").putExtra("wareName", "一号仓"));
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        layout(chooser); // the row fits, so the list is at its end
        TestServer.reset(); // page 2 gets no answer
        pullUp(chooser.findViewById(R.id.tkl_layout));
        // Page 2 is asked for but never answered, so the screen must not treat it as loaded.
        assertEquals("2", sent(SystemState.SEARCH_PDTSTOCK_LIST).get("pageNumber"));
        settle();

        TestServer.reply(SystemState.SEARCH_PDTSTOCK_LIST, page(3, stock("P2", "香蕉", "W1", "", "", "5")));
        RecordedRequest failed = TestServer.request(SystemState.SEARCH_PDTSTOCK_LIST);
        layout(chooser);
        pullUp(chooser.findViewById(R.id.tkl_layout));
        // The retry asks for page 2 again, not page 3, and its reply appends P2 as the second row.
        assertEquals("2", sentAfter(SystemState.SEARCH_PDTSTOCK_LIST, failed).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void eachLocationIsCountedWithItsResultAndLossReason() {
        TestServer.reply(SystemState.SINGE_PDTSTOCK_LIST, ok("[" + stock("P2", "香蕉", "A101", "A区", "A-01", "10") + ","
                + stock("P2", "香蕉", "B101", "B区", "B-01", "5") + "]"));
        TestServer.reply(SystemState.LOSS_TYPE_LIST, ok(StocktakingKit.list("L1", "损耗", "L2", "丢失")));
        PandianEditListActivity edit = open(PandianEditListActivity.class,
                new Intent().putExtra("json", stock("P2", "香蕉", "W1", "", "", "15")));
        Map<String, String> form = sent(SystemState.SINGE_PDTSTOCK_LIST);
        assertEquals("P2", form.get("pdtCode"));
        assertEquals("W1", form.get("wareCode"));
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        // Also waiting for names to reach 2 ensures both loss reasons have arrived before the
        // reason picker is used.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && edit.names.size() == 2);
        View a = row(list, 0);
        // Counts start at the stock weight, so 10 of 10 reads 盘平.
        assertEquals("10", ((EditText) a.findViewById(R.id.et_pandian_count)).getText().toString());
        assertEquals("盘平", ((TextView) a.findViewById(R.id.tv_result)).getText().toString());

        // 8 below a stock of 10 turns the result to 盘亏 and shows the reason chooser. Row B's 6
        // over 5 gives 盘盈, which takes a free-text reason instead.
        type(a.findViewById(R.id.et_pandian_count), "8");
        assertEquals("盘亏", ((TextView) a.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_choose_reason).getVisibility());
        View b = row(list, 1);
        type(b.findViewById(R.id.et_pandian_count), "6");
        assertEquals("盘盈", ((TextView) b.findViewById(R.id.tv_result)).getText().toString());
        type(b.findViewById(R.id.et_panying_reason), "多出一箱");

        tap(edit.findViewById(R.id.btn_save));
        // Saving is refused while the shortfall row has no reason, and the screen stays open.
        assertEquals("请选择偏差原因", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        tap(a.findViewById(R.id.layout_choose_reason));
        // Index 1 of the reasons is L2 丢失, the second of the two loss types queued.
        pick(edit.findViewById(android.R.id.content), 1);
        assertEquals("丢失", ((TextView) a.findViewById(R.id.tv_choose_reason)).getText().toString());

        tap(edit.findViewById(R.id.btn_save));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        String json = shadowOf(edit).getResultIntent().getStringExtra("json");
        // The result must hold row A as CHECKLESS with reason code L2 and its name, and row B as
        // CHECKMORE with its remark.
        assertTrue(json, json.contains("\"checkWeight\":\"8\",\"wareCode\":\"A101\"") || json.contains("\"checkWeight\":\"8\""));
        assertTrue(json, json.contains("\"checkResult\":\"CHECKLESS\"") && json.contains("\"deviateReason\":\"L2\"")
                && json.contains("\"deviateReasonName\":\"丢失\""));
        assertTrue(json, json.contains("\"checkResult\":\"CHECKMORE\"") && json.contains("\"moreRemarks\":\"多出一箱\""));
    }

    @Test
    public void aDeletedLocationIsAddedBackWithItsCount() {
        PandianEditListActivity edit = openBananaInTwoLocations();
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        // Deleting row 1 removes B-01 and leaves only A-01.
        row(list, 1).findViewById(R.id.btn_delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        tap(edit.findViewById(R.id.tv_right));
        Intent toAdd = shadowOf(edit).getNextStartedActivity();
        assertEquals(PandianAddActivity.class.getName(), toAdd.getComponent().getClassName());
        // With needRequest false, the add screen lists the deleted rows it was given without
        // asking the server, so it offers B-01 alone.
        assertFalse(toAdd.getBooleanExtra("needRequest", true));
        PandianAddActivity add = open(PandianAddActivity.class, toAdd);
        RecyclerView places = add.findViewById(R.id.rc);
        assertEquals(1, places.getAdapter().getItemCount());
        assertTrue(texts(row(places, 0)).contains("库位：B-01"));
        row(places, 0).findViewById(R.id.tv_pandian).performClick();
        Intent toCount = shadowOf(add).getNextStartedActivity();
        assertEquals(PandianEditActivity.class.getName(), toCount.getComponent().getClassName());

        PandianEditActivity count = open(PandianEditActivity.class, toCount);
        EditText weight = count.findViewById(R.id.et_pandian_count);
        // The single-count screen starts at stock 5 (盘平). 7 exceeds it, so the result is 盘盈 and a
        // surplus reason is filled in.
        assertEquals("5", weight.getText().toString());
        assertEquals("盘平", text(count, R.id.tv_result));
        weight.setText("7");
        assertEquals("盘盈", text(count, R.id.tv_result));
        ((EditText) count.findViewById(R.id.et_panying_reason)).setText("找到一箱");
        tap(count.findViewById(R.id.btn_save));
        // Saving finishes both the count and add screens and puts B-01 back as the second row,
        // formatted with two decimals as 7.00.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(count.isFinishing() && add.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        View back = row(list, 1);
        assertEquals("7.00", ((EditText) back.findViewById(R.id.et_pandian_count)).getText().toString());
        assertEquals("B-01", ((TextView) back.findViewById(R.id.tv_kw)).getText().toString());
    }

    @Test
    public void ofTwoDeletedLocationsTheOneNotAddedBackIsStillOffered() {
        PandianEditListActivity edit = openBananaInTwoLocations();
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        // Row 0 is deleted twice: first A-01, then B-01, which has moved up to position 0.
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        row(list, 0).findViewById(R.id.btn_delete).performClick();

        tap(edit.findViewById(R.id.tv_right));
        PandianAddActivity add = open(PandianAddActivity.class, shadowOf(edit).getNextStartedActivity());
        // The add screen offers both deleted locations, with B-01 second.
        View second = row((RecyclerView) add.findViewById(R.id.rc), 1);
        assertTrue(texts(second).contains("库位：B-01"));
        second.findViewById(R.id.tv_pandian).performClick();
        PandianEditActivity count = open(PandianEditActivity.class, shadowOf(add).getNextStartedActivity());
        tap(count.findViewById(R.id.btn_save));
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        tap(edit.findViewById(R.id.tv_right));
        // Opening add again offers only A-01, so re-adding a location drops it from the ones
        // offered.
        String offered = shadowOf(edit).getNextStartedActivity().getStringExtra("json");
        assertTrue(offered, offered.contains("\"name2\":\"A-01\"") && !offered.contains("\"name2\":\"B-01\""));
    }

    @Test
    public void withEveryCountedLocationDeletedTheAddScreenOffersAllLocations() {
        TestServer.reply(SystemState.LOSS_TYPE_LIST, ok(StocktakingKit.list("L1", "损耗")));
        // Opened as if from the main screen, with counted json and a wareCode instead of a product
        // stock row.
        PandianEditListActivity edit = open(PandianEditListActivity.class, new Intent().putExtra("fromPos", "panDianActivity")
                .putExtra("wareCode", "W1").putExtra("json", "{\"data\":[" + counted("A101", "10", "8", "CHECKLESS") + "]}"));
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());

        tap(edit.findViewById(R.id.tv_right));
        Intent toAdd = shadowOf(edit).getNextStartedActivity();
        // With no row left, needRequest is true and the add screen fetches the product's locations
        // itself. The stock reply is therefore queued only now, before the add screen opens.
        assertTrue(toAdd.getBooleanExtra("needRequest", false));
        TestServer.reply(SystemState.SINGE_PDTSTOCK_LIST, ok("[" + stock("P1", "苹果", "A101", "A区", "A-01", "10") + ","
                + stock("P1", "苹果", "B101", "B区", "B-01", "5") + "]"));
        PandianAddActivity add = open(PandianAddActivity.class, toAdd);
        RecyclerView places = add.findViewById(R.id.rc);
        TestServer.await(() -> places.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, places.getVisibility());
        assertTrue(texts(row(places, 1)).contains("库位：B-01"));
    }

    @Test
    public void typingIntoRowsRedrawnAfterADeleteChangesOnlyThoseRows() {
        TestServer.reply(SystemState.SINGE_PDTSTOCK_LIST, ok("[" + stock("P2", "香蕉", "A101", "A区", "A-01", "10") + ","
                + stock("P2", "香蕉", "B101", "B区", "B-01", "5") + "," + stock("P2", "香蕉", "C101", "C区", "C-01", "3") + "]"));
        TestServer.reply(SystemState.LOSS_TYPE_LIST, ok(StocktakingKit.list("L1", "损耗")));
        PandianEditListActivity edit = open(PandianEditListActivity.class,
                new Intent().putExtra("json", stock("P2", "香蕉", "W1", "", "", "18")));
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        // After A-01 is deleted, rows 0 and 1 are B-01 and C-01. Typing 6 and 4 must update those
        // rows' data, not the rows that held those positions before the delete.
        type(row(list, 0).findViewById(R.id.et_pandian_count), "6");
        type(row(list, 1).findViewById(R.id.et_pandian_count), "4");

        tap(edit.findViewById(R.id.btn_save));
        assertTrue(edit.isFinishing());
        String json = shadowOf(edit).getResultIntent().getStringExtra("json");
        assertTrue(json, json.contains("\"name2\":\"B-01\",\"checkWeight\":\"6\"")
                && json.contains("\"name2\":\"C-01\",\"checkWeight\":\"4\""));
    }

    @Test
    public void theCountIsSavedWithKeeperCheckerAndEveryLocation() {
        // CHECK_ADD answers with a null body, which the screen still takes as a successful save.
        TestServer.reply(SystemState.CHECK_ADD, ok("null"));
        PandianActivity main = openMain();
        choose(main, R.id.chooseKGY_Ll, 0);
        choose(main, R.id.choosePDY_Ll, 0);
        tap(main.findViewById(R.id.btn_pandian));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // Two locations of P1: 8 counted of 10 and 6 counted of 5.
        String chosen = "[{\"data\":[" + counted("A101", "10", "8", "CHECKLESS") + "," + counted("B101", "5", "6", "CHECKMORE") + "]}]";
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("json", chosen));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Counted total 8 + 6 = 14.00. The net change (8 − 10) + (6 − 5) = −1 at price 2.5 gives
        // the −2.50 gain/loss.
        assertTrue(texts(row(list, 0)).contains("盘点量：14.00"));
        assertEquals("1", text(main, R.id.item_tv_yipandian));
        assertEquals("1", text(main, R.id.item_tv_pankui));
        assertEquals("-2.50", text(main, R.id.item_tv_yingkui));

        tap(main.findViewById(R.id.btn_save_pici));
        Map<String, String> form = sent(SystemState.CHECK_ADD);
        // Keeper 0 is 王库管 (k1) and checker 0 is 赵盘点 (c1). pdtNum counts products, so two locations
        // of P1 send 1 while detailJson holds both locations.
        assertEquals("k1", form.get("keeperId"));
        assertEquals("王库管", form.get("keeperName"));
        assertEquals("c1", form.get("checkPersonId"));
        assertEquals("赵盘点", form.get("checkPersonName"));
        assertEquals("W1", form.get("wareCode"));
        assertEquals("1", form.get("pdtNum"));
        String detail = form.get("detailJson");
        assertTrue(detail, detail.contains("\"wareCode\":\"A101\"") && detail.contains("\"wareCode\":\"B101\"")
                && detail.contains("\"checkWeight\":\"8\""));
        // After success the count is cleared: the total returns to 0 and the list empties.
        TestServer.await(() -> "0".equals(text(main, R.id.item_tv_yipandian)));
        assertEquals("盘点结果保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void historyIsListedByMonth() {
        TestServer.reply(SystemState.CHECK_LIST, ok("[{\"guid\":\"g1\",\"checkTime\":\"2026-07-02\",\"pdtNum\":\"3\"},"
                + "{\"guid\":\"g2\",\"checkTime\":\"2026-07-09\",\"pdtNum\":\"5\"}]"));
        PandianHistoryActivity history = open(PandianHistoryActivity.class, new Intent());
        Calendar now = Calendar.getInstance();
        Map<String, String> form = sent(SystemState.CHECK_LIST);
        // checkDate defaults to the current year and month. Calendar.MONTH is zero-based, hence
        // the +1, and %02d pads the month, so March gives 03.
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), form.get("checkDate"));
        assertEquals("1", form.get("pageNumber"));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        String second = texts(row(list, 1));
        assertTrue(second, second.contains("2") && second.contains("2026-07-09") && second.contains("5"));

        RecordedRequest first = TestServer.request(SystemState.CHECK_LIST);
        // The title-bar button opens a year and month picker. The month wheel is the year wheel's
        // sibling at index 1.
        tap(history.findViewById(R.id.title_bar_common_rl_operate_3));
        View body = history.findViewById(R.id.body);
        NumberPicker year = wheel(body);
        year.setValue(now.get(Calendar.YEAR) - 1);
        ((NumberPicker) ((android.view.ViewGroup) year.getParent()).getChildAt(1)).setValue(3);
        pick(body, -1);
        // Last year with month 3 sends a new query for that month, padded to 03.
        assertEquals((now.get(Calendar.YEAR) - 1) + "-03", sentAfter(SystemState.CHECK_LIST, first).get("checkDate"));

        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Viewing row 0 opens the detail screen with that row's guid, g1.
        row(list, 0).findViewById(R.id.tv_chakan).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(PandianHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("guid"));
    }

    @Test
    public void pullingUpAfterARefusedHistoryKeepsItOpen() {
        // As with the stock chooser, a refused first page means a pull-up must send no further
        // request.
        TestServer.reply(SystemState.CHECK_LIST, fail("查询失败"));
        PandianHistoryActivity history = open(PandianHistoryActivity.class, new Intent());
        sent(SystemState.CHECK_LIST);
        settle();
        pullUp(history.findViewById(R.id.tkl_layout));
        settle();
        assertEquals(1, TestServer.requests(SystemState.CHECK_LIST).size());
    }

    @Test
    public void aHistoryPageThatFailedIsAskedForAgain() {
        TestServer.reply(SystemState.CHECK_LIST, page(3, "{\"guid\":\"g1\",\"checkTime\":\"2026-07-02\",\"pdtNum\":\"3\"}"));
        PandianHistoryActivity history = open(PandianHistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        TestServer.reset(); // page 2 gets no answer
        pullUp(history.findViewById(R.id.tkl_layout));
        // Page 2 is asked for and left unanswered, so the next pull-up has to ask for it again.
        assertEquals("2", sent(SystemState.CHECK_LIST).get("pageNumber"));
        settle();

        TestServer.reply(SystemState.CHECK_LIST, page(3, "{\"guid\":\"g2\",\"checkTime\":\"2026-07-09\",\"pdtNum\":\"5\"}"));
        RecordedRequest failed = TestServer.request(SystemState.CHECK_LIST);
        pullUp(history.findViewById(R.id.tkl_layout));
        assertEquals("2", sentAfter(SystemState.CHECK_LIST, failed).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aCountsDetailShowsEachProductWithItsReason() {
        // The detail is fetched from CHECK_LIST_DETAIL with the guid appended to it.
        TestServer.reply(SystemState.CHECK_LIST_DETAIL + "g1", ok("{\"specialPermission\":\"0\",\"pdtList\":["
                + "{\"pdtName\":\"苹果\",\"spec\":\"大\",\"unit\":\"kg\",\"stockWeight\":\"10\",\"checkWeight\":\"8\",\"curWeight\":\"-2\","
                + "\"curAmount\":\"-5\",\"deviateReasonText\":\"损耗\"},"
                + "{\"pdtName\":\"香蕉\",\"unit\":\"kg\",\"stockWeight\":\"5\",\"checkWeight\":\"6\",\"curWeight\":\"1\","
                + "\"curAmount\":\"2.5\",\"moreRemarks\":\"多出一箱\"}]}"));
        PandianHistoryDetailActivity detail = open(PandianHistoryDetailActivity.class, new Intent().putExtra("guid", "g1"));
        assertEquals("FALSE", sent(SystemState.CHECK_LIST_DETAIL + "g1").get("openBatch"));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        String apples = texts(row(list, 0));
        // A spec shows in 【】 after the name, and amounts get two decimals. The shortfall row shows
        // 偏差原因 from deviateReasonText; the surplus row shows 盘盈原因 from moreRemarks.
        assertTrue(apples, apples.contains("苹果【大】") && apples.contains("盈亏数：-2.00") && apples.contains("盈亏额：-5.00")
                && apples.contains("偏差原因：损耗"));
        assertTrue(texts(row(list, 1)).contains("盘盈原因：多出一箱"));
    }

    @Test
    public void rulesOfTheMainScreen() {
        PandianActivity main = openMain();
        // with nothing counted yet, save cannot be tapped
        assertFalse(main.findViewById(R.id.btn_save_pici).isClickable());
        tap(main.findViewById(R.id.btn_pandian));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        String chosen = "[{\"data\":[" + counted("A101", "10", "8", "CHECKLESS") + "]}]";
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("json", chosen));
        assertEquals("1", text(main, R.id.item_tv_yipandian));

        // save asks for the checker first, then the keeper
        tap(main.findViewById(R.id.btn_save_pici));
        assertEquals("请选择盘点员", ShadowToast.getTextOfLatestToast());
        choose(main, R.id.choosePDY_Ll, 0);
        tap(main.findViewById(R.id.btn_save_pici));
        assertEquals("请选择库管员", ShadowToast.getTextOfLatestToast());

        // leaving with counted rows asks first
        main.onBackPressed();
        assertTrue(((TextView) dialog().findViewById(R.id.tv_content)).getText().toString().startsWith("您还有盘点数据没有保存"));
        // Not saving leaves the activity running rather than finishing it.
        dialog().findViewById(R.id.btn_not_save).performClick();
        assertFalse(main.isFinishing());

        // scanning the warehouse already chosen changes nothing; another one, once confirmed, empties the count
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"warehouse\",\"currentLevel\":\"1\",\"currentWareCode\":\"W1\","
                + "\"currentName\":\"一号仓\"}"));
        scan(main, 20, "CK-1");
        TestServer.await(() -> "当前仓库已选中".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.reply(SystemState.scanCheckPanDian, ok("{\"type\":\"warehouse\",\"currentLevel\":\"1\",\"currentWareCode\":\"W2\","
                + "\"currentName\":\"二号仓\"}"));
        ShadowDialog.reset();
        scan(main, 20, "CK-2");
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming switches to 二号仓 and resets the list, the totals and the save button together.
        assertEquals("确认盘点二号仓商品，修改盘点仓库将清空已录入的商品信息", confirm());
        assertEquals("二号仓", text(main, R.id.chooseCK));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("0", text(main, R.id.item_tv_yipandian));
        assertEquals("0", text(main, R.id.item_tv_pankui));
        assertFalse(main.findViewById(R.id.btn_save_pici).isClickable());

        // a read-only counter sees no amounts
        SystemState.panDianReadPermission = "1";
        tap(main.findViewById(R.id.btn_pandian));
        chooser = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("json", chosen));
        assertEquals("--", text(main, R.id.item_tv_yingkui));
        assertTrue(texts(row((RecyclerView) main.findViewById(R.id.recycler_view), 0)).contains("盈亏额：--"));
    }
}
