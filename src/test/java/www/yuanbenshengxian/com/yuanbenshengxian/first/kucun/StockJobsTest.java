/*
 * Exercises the stock screens under Robolectric against TestServer. It covers the overview in
 * InventorySituationActivity with its totals, warning, dynamic-stock, sort, warehouse filters and
 * paging, the search in SearchInventoryGoodsActivity, and ItemDetailActivity with its stock card,
 * flow list, flow-detail dialog and warehouse switch. Most steps follow one pattern: queue a
 * reply, snapshot the last recorded request with TestServer.request, perform a UI action, read
 * that action's parameters with sentAfter, then poll with await until the reply is shown. setUp
 * resets the server, turns batch mode off through SystemState.OPEN_BATH, and logs a user in
 * through LoginManager.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** Stock (AP011): the overview with its totals, filters and sorting, the search, and an item's stock flow. */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    @Before
    public void setUp() {
        TestServer.reset();
        // OPEN_BATH is static and shared across tests, and the last test sets it to TRUE, so it is
        // cleared here too in case that test fails before its own reset.
        SystemState.OPEN_BATH = null;
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveUserInfo("31", "acc-7");
    }

    /**
     * Builds one stock-row JSON object by plain concatenation with no escaping, so callers must
     * pass text without quotes or backslashes. An empty dynamic argument gives an item without a
     * dynamic weight.
     */
    static String item(String code, String name, String weight, String price, String amount, String warn, String special, String dynamic) {
        return "{\"pdtCode\":\"" + code + "\",\"pdtName\":\"" + name + "\",\"unit\":\"kg\",\"stockWeight\":\"" + weight
                + "\",\"stockPrice\":\"" + price + "\",\"stockAmount\":\"" + amount + "\",\"warnFlag\":\"" + warn
                + "\",\"specialPermission\":\"" + special + "\",\"dynamicStockWeight\":\"" + dynamic + "\"}";
    }

    /**
     * Two rows: P1 is not warned and has a dynamic weight of 100, while P2 is warned, has
     * specialPermission 1 and has no dynamic weight.
     */
    static final String TWO_ITEMS = ok("[" + item("P1", "苹果", "120", "5.00", "600.00", "FALSE", "0", "100") + ","
            + item("P2", "香蕉", "8", "3.00", "24.00", "TRUE", "1", "") + "]");

    @Test
    public void theOverviewShowsTotalsAndFiltersAndSortsTheStock() {
        // The three replies feed the header totals, the rows and the warehouse choices, and all
        // are queued before setup so the first requests find them.
        TestServer.reply(SystemState.STOCK_STAT, ok("{\"pdtNum\":12,\"amount\":\"3500.00\",\"warnPdtnum\":\"2\"}"));
        TestServer.reply(SystemState.stockPdtList, TWO_ITEMS);
        TestServer.reply(SystemState.GET_CANG_KU, ok("[{\"listKey\":\"W1\",\"listValue\":\"一号仓\"}]"));
        InventorySituationActivity<?> a = Robolectric.buildActivity(InventorySituationActivity.class).setup().get();
        // With no warehouse chosen, the totals request sends an empty wareCode.
        assertEquals("", sent(SystemState.STOCK_STAT).get("wareCode"));
        Map<String, String> first = sent(SystemState.stockPdtList);
        // The first list request asks for page 1 with 20 rows per page.
        assertEquals("20", first.get("pageSize"));
        assertEquals("1", first.get("pageNumber"));
        RecyclerView list = a.listView;
        // Waits for both the rows and the totals, because they come from separate requests.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && "12".equals(a.pzNum.getText().toString()));
        assertEquals("3500.00", a.cbNum.getText().toString());
        assertEquals("2", a.yjspNum.getText().toString());
        String apples = texts(row(list, 0));
        assertTrue(apples, apples.contains("苹果") && apples.contains("120") && apples.contains("5.00") && apples.contains("600.00"));
        // P2, the row with specialPermission 1, shows -- in its first stock text instead of a
        // value.
        assertEquals("--", ((android.widget.TextView) row(list, 1).findViewById(R.id.item_stocklist_tv1)).getText().toString());
        // The dynamic weight stays hidden until the switch is on, and then P1's row shows its
        // dynamicStockWeight with the unit as (100kg).
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.inventory_dynamicTv).getVisibility());
        a.inventoryDynamic.setChecked(true);
        assertTrue(texts(row(list, 0)).contains("(100kg)"));

        // Snapshot of the last list request, so that sentAfter reads only the request the next
        // action causes.
        RecordedRequest before = TestServer.request(SystemState.stockPdtList);
        a.inventoryWarning.setChecked(true);
        // Turning the warning switch on reloads the list with warnFlag TRUE.
        assertEquals("TRUE", sentAfter(SystemState.stockPdtList, before).get("warnFlag"));
        before = TestServer.request(SystemState.stockPdtList);
        a.tag2.performClick();
        Map<String, String> sorted = sentAfter(SystemState.stockPdtList, before);
        // The first tap on tag2 sorts by PRICE in DESC order.
        assertEquals("PRICE", sorted.get("sortCol"));
        assertEquals("DESC", sorted.get("sortWay"));
        before = TestServer.request(SystemState.stockPdtList);
        a.tag2.performClick();
        // A second tap on the same tag keeps PRICE and flips the order to ASC.
        assertEquals("ASC", sentAfter(SystemState.stockPdtList, before).get("sortWay"));

        // The warehouse picker field is polled through reflection until it is set, so the click
        // below finds a picker to open.
        TestServer.await(() -> ReflectionHelpers.getField(a, "pvOptionsCk") != null);
        before = TestServer.request(SystemState.stockPdtList);
        RecordedRequest beforeStat = TestServer.request(SystemState.STOCK_STAT);
        a.cangKu.performClick();
        // Position 1 is the one the assertions tie to W1, the reply's only warehouse.
        pick(a.getWindow().getDecorView(), 1);
        assertEquals("一号仓", a.cangKu.getText().toString());
        // Choosing a warehouse reloads both the list and the totals with its code.
        assertEquals("W1", sentAfter(SystemState.stockPdtList, before).get("wareCode"));
        assertEquals("W1", sentAfter(SystemState.STOCK_STAT, beforeStat).get("wareCode"));

        // The click is taken by the row's layout view, and the intent carries the item code plus
        // the chosen warehouse code and name.
        row(list, 0).findViewById(R.id.layout).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P1", detail.getStringExtra("pdtCode"));
        assertEquals("W1", detail.getStringExtra("wareCode"));
        assertEquals("一号仓", detail.getStringExtra("wareCodeName"));
    }

    @Test
    public void aResortedListShowsEachItemsOwnDynamicStockAndARefusedPageIsAskedForAgain() {
        // First page: P1 and P3, both with dynamic weights, of 100 and 50.
        TestServer.reply(SystemState.stockPdtList, okPages("[" + item("P1", "苹果", "120", "5.00", "600.00", "FALSE", "0", "100") + ","
                + item("P3", "梨", "60", "4.00", "240.00", "FALSE", "0", "50") + "]", 2));
        InventorySituationActivity<?> a = Robolectric.buildActivity(InventorySituationActivity.class).setup().get();
        RecyclerView list = a.listView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        a.inventoryDynamic.setChecked(true);
        // The dynamic switch is on before the resort, so the new rows are bound while it is still
        // on.
        assertTrue(texts(row(list, 0)).contains("(100kg)"));
        // sorted by price, two items without a dynamic weight come first
        TestServer.reply(SystemState.stockPdtList, okPages("[" + item("P2", "香蕉", "8", "3.00", "24.00", "FALSE", "0", "") + ","
                + item("P4", "桃", "9", "2.00", "18.00", "FALSE", "0", "") + "]", 2));
        RecordedRequest before = TestServer.request(SystemState.stockPdtList);
        a.tag2.performClick();
        // Only waits for the resort request; its sort parameters were checked in the previous
        // test.
        sentAfter(SystemState.stockPdtList, before);
        TestServer.await(() -> texts(row(list, 0)).contains("香蕉"));
        // P2 and P4 have empty dynamic weights, so neither row may keep a kg) suffix from P1 or
        // P3, which held those positions before.
        for (int i = 0; i < 2; i++) assertFalse(texts(row(list, i)), texts(row(list, i)).contains("kg)"));

        // page 2 is refused; pulling up again asks for page 2 again
        TestServer.reply(SystemState.stockPdtList, fail("服务器忙"));
        before = TestServer.request(SystemState.stockPdtList);
        layout(a);
        pullUp(a.findViewById(R.id.refresh));
        // The refused load-more asks for page 2.
        assertEquals("2", sentAfter(SystemState.stockPdtList, before).get("pageNumber"));
        // Lets the refused reply be handled before the next pull.
        settle();
        TestServer.reply(SystemState.stockPdtList, okPages("[" + item("P1", "苹果", "120", "5.00", "600.00", "FALSE", "0", "100") + "]", 2));
        before = TestServer.request(SystemState.stockPdtList);
        layout(a);
        pullUp(a.findViewById(R.id.refresh));
        // The next pull still asks for page 2, so the refusal did not advance the page.
        assertEquals("2", sentAfter(SystemState.stockPdtList, before).get("pageNumber"));
        // Three rows: the two from page 1 plus the one appended from the repeated page 2.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aSearchedItemShowsItsStockCardAndFlow() {
        TestServer.reply(SystemState.stockPdtList, TWO_ITEMS);
        SearchInventoryGoodsActivity s = Robolectric.buildActivity(SearchInventoryGoodsActivity.class).setup().get();
        // The spaces around the text are trimmed before sending, as pdtName arrives as 苹.
        s.etSearch.setText(" 苹 ");
        // The search is sent from the editor's search action.
        s.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("苹", sent(SystemState.stockPdtList).get("pdtName"));
        TestServer.await(() -> s.list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, s.emptyTips.getVisibility());
        // The click is taken by the item_view inside the row.
        row(s.list, 0).findViewById(R.id.item_view).performClick();
        Intent toDetail = shadowOf(s).getNextStartedActivity();
        assertEquals("P1", toDetail.getStringExtra("pdtCode"));
        // The search screen has no warehouse filter, so the detail intent carries 全部仓库 as the
        // warehouse name.
        assertEquals("全部仓库", toDetail.getStringExtra("wareCodeName"));

        // a search with no match shows the tip and none of the earlier rows
        TestServer.reply(SystemState.stockPdtList, ok("[]"));
        RecordedRequest before = TestServer.request(SystemState.stockPdtList);
        s.etSearch.setText("榴莲");
        s.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("榴莲", sentAfter(SystemState.stockPdtList, before).get("pdtName"));
        TestServer.await(() -> s.emptyTips.getVisibility() == View.VISIBLE);
        // An empty reply replaces the earlier two rows instead of leaving them in the adapter.
        assertEquals(0, s.list.getAdapter().getCount());

        // The product code is a suffix of the detail endpoints, and the flow detail adds flowGuid
        // and flowType, as in f1/BUYIN.
        TestServer.reply(SystemState.STAT_PDT + "P1", ok("{\"unit\":\"kg\",\"stockWeight\":\"120\",\"stockAmount\":\"600\",\"stockPrice\":\"5\","
                + "\"stockOut\":\"30\",\"stockIn\":\"150\",\"stockCheck\":\"0\",\"warningMin\":\"10\",\"warningMax\":\"100\"}"));
        TestServer.reply(SystemState.STAT_PDT_FLOW + "P1", ok("[{\"flowTypeStr\":\"采购入库\",\"flowTimeStr\":\"08:30\",\"weight\":\"150\","
                + "\"flowGuid\":\"f1\",\"flowType\":\"BUYIN\"},{\"flowTypeStr\":\"订单出库\",\"flowTimeStr\":\"10:00\",\"weight\":\"-30\","
                + "\"flowGuid\":\"f2\",\"flowType\":\"ORDEROUT\"}]"));
        TestServer.reply(SystemState.STAT_PDT_FLOW_Detail + "f1/BUYIN", ok("{\"time\":\"2026-12-01 08:30\",\"flowType\":\"采购入库\","
                + "\"weight\":\"150\",\"price\":\"5\",\"amount\":\"750\",\"handlerName\":\"赵采购\",\"keeperName\":\"王库管\"}"));
        // Reuses the intent from the search, so the detail opens with exactly the extras the
        // search passed.
        ItemDetailActivity d = Robolectric.buildActivity(ItemDetailActivity.class, toDetail).setup().get();
        // The card request sends the empty wareCode that came through the intent.
        assertEquals("", sent(SystemState.STAT_PDT + "P1").get("wareCode"));
        String today = DateTime.getCurrentDate_YYYYMMDD();
        // The flow list is requested for today's date.
        assertEquals(today, sent(SystemState.STAT_PDT_FLOW + "P1").get("time"));
        TestServer.await(() -> "120".equals(d.tvCount.getText().toString()) && d.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("苹果", d.titleBarCommonTvTitle.getText().toString());
        // warningMax 100 is shown together with the unit from the card reply.
        assertEquals("库存上限：100kg", d.tvMax.getText().toString());
        assertEquals("元/kg", d.tvPriceUnit.getText().toString());
        assertEquals("库存动态：" + today, d.tvDate.getText().toString());
        String flow = String.join("\n", rows(d.recyclerView));
        // The row texts are compared with | separators, and the outgoing flow keeps its sign as
        // -30.
        assertTrue(flow, flow.contains("08:30|采购入库|150|kg") && flow.contains("-30"));

        row(d.recyclerView, 0).performClick();
        // Tapping the first flow row requests the detail for its flowGuid and flowType with
        // today's date.
        assertEquals(today, sent(SystemState.STAT_PDT_FLOW_Detail + "f1/BUYIN").get("time"));
        // The dialog is built after the reply arrives, so the wait checks both that a dialog
        // exists and that it holds the recycler view.
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        RecyclerView lines = dialog().findViewById(R.id.recycler_view);
        String shown = String.join("\n", rows(lines));
        // The detail rows pair each label with its value, with kg or 元 appended.
        assertTrue(shown, shown.contains("入库数量|150kg") && shown.contains("采买员|赵采购") && shown.contains("入库金额|750元"));
    }

    @Test
    public void aWarehouseWithoutLimitsShowsNoneOfTheLastOnesLimits() {
        // Only the warehouse choices and the card are queued, so the flow list request gets no
        // answer here.
        TestServer.reply(SystemState.GET_CANG_KU, ok("[{\"listKey\":\"W1\",\"listValue\":\"一号仓\"}]"));
        TestServer.reply(SystemState.STAT_PDT + "P1", ok("{\"unit\":\"kg\",\"stockWeight\":\"120\",\"stockAmount\":\"600\",\"stockPrice\":\"5\","
                + "\"stockOut\":\"0\",\"stockIn\":\"0\",\"stockCheck\":\"0\",\"warningMin\":\"10\",\"warningMax\":\"100\"}"));
        ItemDetailActivity d = Robolectric.buildActivity(ItemDetailActivity.class, new Intent().putExtra("pdtCode", "P1")
                .putExtra("pdtName", "苹果").putExtra("wareCode", "").putExtra("wareCodeName", "全部仓库")).setup().get();
        TestServer.await(() -> "120".equals(d.tvCount.getText().toString()));
        assertEquals(View.VISIBLE, d.tvMax.getVisibility());
        // Stock of 120 is above warningMax 100, so the count is drawn in colorKui and the upper
        // limit is shown.
        assertEquals(d.getResources().getColor(R.color.colorKui), d.tvCount.getCurrentTextColor());

        // The reply for the next warehouse has 30 in stock and empty limits.
        TestServer.reply(SystemState.STAT_PDT + "P1", ok("{\"unit\":\"kg\",\"stockWeight\":\"30\",\"stockAmount\":\"150\",\"stockPrice\":\"5\","
                + "\"stockOut\":\"0\",\"stockIn\":\"0\",\"stockCheck\":\"0\",\"warningMin\":\"\",\"warningMax\":\"\"}"));
        TestServer.await(() -> ReflectionHelpers.getField(d, "pvOptionsCk") != null);
        RecordedRequest before = TestServer.request(SystemState.STAT_PDT + "P1");
        d.cangKu.performClick();
        pick(d.getWindow().getDecorView(), 1);
        // Switching warehouses re-requests the card with the chosen code.
        assertEquals("W1", sentAfter(SystemState.STAT_PDT + "P1", before).get("wareCode"));
        TestServer.await(() -> "30".equals(d.tvCount.getText().toString()));
        assertEquals(View.GONE, d.layoutMinMax.getVisibility());
        assertEquals(View.GONE, d.tvMax.getVisibility());
        assertEquals(View.GONE, d.tvMin.getVisibility());
        // With empty limits, the limit row and both labels are hidden and the count falls back to
        // colorWhite, so nothing of the previous warehouse's limits or warning color remains.
        assertEquals(d.getResources().getColor(R.color.colorWhite), d.tvCount.getCurrentTextColor());
    }

    @Test
    public void stockRulesEmptyFilterOverLimitsAndBatchMode() {
        TestServer.reply(SystemState.stockPdtList, TWO_ITEMS);
        InventorySituationActivity<?> a = Robolectric.buildActivity(InventorySituationActivity.class).setup().get();
        TestServer.await(() -> a.listView.getAdapter().getItemCount() == 2);
        // A filter that matches nothing empties the list instead of keeping the unfiltered rows.
        TestServer.reply(SystemState.stockPdtList, ok("[]"));
        RecordedRequest before = TestServer.request(SystemState.stockPdtList);
        a.inventoryWarning.setChecked(true);
        sentAfter(SystemState.stockPdtList, before);
        // A warning filter that matches nothing must bring the list to zero rows.
        TestServer.await(() -> a.listView.getAdapter().getItemCount() == 0);

        // Stock above its upper limit is marked; with batches on, a flow row opens no detail.
        SystemState.OPEN_BATH = "TRUE";
        // P9 has 120 in stock against warningMax 100 and no lower limit.
        TestServer.reply(SystemState.STAT_PDT + "P9", ok("{\"unit\":\"kg\",\"stockWeight\":\"120\",\"stockAmount\":\"600\",\"stockPrice\":\"5\","
                + "\"stockOut\":\"0\",\"stockIn\":\"0\",\"stockCheck\":\"0\",\"warningMin\":\"\",\"warningMax\":\"100\"}"));
        TestServer.reply(SystemState.STAT_PDT_FLOW + "P9", ok("[{\"flowTypeStr\":\"订单出库\",\"flowTimeStr\":\"10:00\",\"weight\":\"-30\","
                + "\"flowGuid\":\"f2\",\"flowType\":\"ORDEROUT\"}]"));
        ItemDetailActivity d = Robolectric.buildActivity(ItemDetailActivity.class, new Intent().putExtra("pdtCode", "P9")
                .putExtra("pdtName", "梨").putExtra("wareCode", "").putExtra("specialPermission", "1")).setup().get();
        // the flow row itself, not the empty view that stands in until the flow arrives
        TestServer.await(() -> "120".equals(d.tvCount.getText().toString())
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) d.recyclerView.getAdapter()).getData().size() == 1);
        int kui = d.getResources().getColor(R.color.colorKui);
        assertEquals(kui, d.tvCount.getCurrentTextColor());
        assertEquals(kui, d.tvMax.getCurrentTextColor());
        // With specialPermission 1 in the intent, the price shows -- instead of the card's 5.
        assertEquals("--", d.tvPrice.getText().toString());
        // The over-limit color also reaches the count in the flow row.
        assertEquals(kui, ((android.widget.TextView) row(d.recyclerView, 0).findViewById(R.id.tv_count)).getCurrentTextColor());
        row(d.recyclerView, 0).performClick();
        // Gives any detail request time to be sent and recorded before checking that none was.
        runFor(300);
        // No request for the flow detail was recorded, so with batches on the row tap sent
        // nothing.
        assertEquals(null, TestServer.request(SystemState.STAT_PDT_FLOW_Detail + "f2/ORDEROUT"));
        // Cleared here and again in setUp, because a failed assertion above would skip this line.
        SystemState.OPEN_BATH = null;
    }
}
