/*
 * Robolectric tests cover editing an order's lines, adding goods to it, choosing stock batches for
 * a line, and reporting the actual deal with extra goods. Each screen is built only after its
 * reply is registered, and the test waits for the expected row count before acting. Screens pass
 * data forward through intent extras: the add-goods list hands a JSON array of picks to the edit
 * screen, and that screen's confirm intent carries addJson, which newIntent delivers to the modify
 * or report screen. The static SystemState.openSplit and the stock-batch login flag change what
 * the screens show, and openSplit is always restored in finally.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderKit.tapInDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** Editing an open order's lines, adding goods to it, its stock batches, and reporting the actual deal (填报) with extra goods. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditJobsTest {
    /**
     * Path that loads an order's lines into the modify screen; the order id goes in orderId.
     */
    static final String MODIFY_LOAD = "app/dlr/order/updateForApp";
    static final String EDITSYN = "app/dlr/order/editsyn/n2/o1";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * Parses a JSON array sent as a form field, such as editJson, delJson or addJson.
     */
    private static JsonArray json(String s) {
        return new JsonParser().parse(s).getAsJsonArray();
    }

    // ---------------- 修改订单 ----------------

    static String lines() {
        // l1 is an ordinary editable line with discount 0.8 and tax 1. l2 is a gift line (isGift
        // TRUE, actType 4) and l3 is a special-price line (actType 1); both are refused when
        // tapped.
        return okNoPages("{\"byguid\":\"b1\",\"pdtPriceRound\":\"0\",\"details\":["
                + "{\"guid\":\"l1\",\"pdtName\":\"土豆\",\"orderPrice\":\"3.00\",\"orderWeight\":\"10\",\"storePrice\":\"2.40\",\"storeWeight\":\"10\","
                + "\"SALEFORMAT\":\"斤\",\"FORMAT\":\"斤\",\"discount\":\"0.8\",\"tax\":\"1\",\"actType\":\"0\",\"isAdd\":\"TRUE\",\"editAb\":\"TRUE\","
                + "\"pdtPickModify\":\"TRUE\",\"batchStatus\":\"FALSE\",\"remark\":\"\"},"
                + "{\"guid\":\"l2\",\"pdtName\":\"小葱\",\"orderPrice\":\"0\",\"orderWeight\":\"1\",\"storePrice\":\"0\",\"storeWeight\":\"1\","
                + "\"SALEFORMAT\":\"把\",\"FORMAT\":\"把\",\"isGift\":\"TRUE\",\"actType\":\"4\"},"
                + "{\"guid\":\"l3\",\"pdtName\":\"鸡蛋\",\"orderPrice\":\"5.00\",\"orderWeight\":\"2\",\"storePrice\":\"5.00\",\"storeWeight\":\"2\","
                + "\"SALEFORMAT\":\"斤\",\"FORMAT\":\"斤\",\"actType\":\"1\"}]}");
    }

    /**
     * The screen is only usable once all three lines are bound, so the helper waits for three rows
     * before returning the controller.
     */
    private static ActivityController<ModifyOrderActivity> openModify(String status) {
        TestServer.reply(MODIFY_LOAD, lines());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyOrderActivity.class).putExtra("orderId", "o1").putExtra("status", status);
        ActivityController<ModifyOrderActivity> c = Robolectric.buildActivity(ModifyOrderActivity.class, intent).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 3);
        return c;
    }

    @Test
    public void editALineOfAnOrderWaitingToShip() {
        TestServer.reply(EDITSYN, okNoPages("null"));
        ModifyOrderActivity a = openModify("待出库").get();
        assertEquals("o1", sent(MODIFY_LOAD).get("orderId"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals("土豆", text(row(rv, 0), R.id.tv_name));
        // The row shows storePrice with its unit as the outbound price.
        assertEquals("出库价：2.40 元/斤", text(row(rv, 0), R.id.tv_chuku_price));
        tap(row(rv, 0).findViewById(R.id.content));
        EditText storePrice = dialog().findViewById(R.id.et_chuku_price);
        EditText orderPrice = dialog().findViewById(R.id.et_xiadan_price);
        // the outbound price drives the order price: 6 × saleSpec 1 ÷ discount 0.8 ÷ tax 1
        storePrice.requestFocus();
        storePrice.setText("6");
        assertEquals("7.50", orderPrice.getText().toString());
        tapInDialog(R.id.btn_save);
        Map<String, String> form = sent(EDITSYN);
        // The first save never forces a quantity past the purchase limit.
        assertEquals("false", form.get("updateMaxSaleF"));
        JsonObject line = json(form.get("editJson")).get(0).getAsJsonObject();
        assertEquals("l1", line.get("guid").getAsString());
        assertEquals("7.50", line.get("orderprice").getAsString());
        // The outbound price is sent as typed ("6"), while the derived order price is sent
        // formatted to two places.
        assertEquals("6", line.get("storeprice").getAsString());
        TestServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is updated from the saved values once the save succeeds.
        assertEquals("下单价：7.50 元/斤", text(row(rv, 0), R.id.tv_xiadan_price));
    }

    @Test
    public void promotionLinesAreRefusedAndAnEditOverTheLimitAsksBeforeForcing() {
        // The replace puts a message into the empty msg field of the reply, so the data
        // "updateMaxSaleF" arrives together with a question.
        TestServer.reply(EDITSYN, okNoPages("\"updateMaxSaleF\"").replace("\"msg\":\"\"", "\"msg\":\"超出限购数量，是否继续？\""));
        ModifyOrderActivity a = openModify("待受理").get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        tap(row(rv, 1).findViewById(R.id.content));
        // A gift line shows a toast and opens no dialog; the special-price line at row 2 gets its
        // own message.
        assertEquals("该商品为含赠品优惠商品，不可修改", ShadowToast.getTextOfLatestToast());
        tap(row(rv, 2).findViewById(R.id.content));
        assertEquals("该商品为特价优惠商品，不可修改", ShadowToast.getTextOfLatestToast());

        TestServer.reply("app/dlr/order/edit/n2/o1", okNoPages("\"updateMaxSaleF\"").replace("\"msg\":\"\"", "\"msg\":\"超出限购数量，是否继续？\""));
        tap(row(rv, 0).findViewById(R.id.content));
        // waiting to be accepted: only the order side is edited
        assertEquals(View.GONE, dialog().findViewById(R.id.layout_chuku_price).getVisibility());
        ((EditText) dialog().findViewById(R.id.et_xiadan_count)).setText("");
        tapInDialog(R.id.btn_save);
        assertEquals("请正确输入价格和数量", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.et_xiadan_count)).setText("12");
        tapInDialog(R.id.btn_save);
        RecordedRequest first = TestServer.awaitRequest("app/dlr/order/edit/n2/o1");
        assertEquals("false", form(first).get("updateMaxSaleF"));
        // The updateMaxSaleF answer turns into a confirm dialog showing the server's message.
        TestServer.await(() -> "超出限购数量，是否继续？".equals(OrderKit.dialogText(R.id.tv_content)));
        // The reply is swapped before confirming, so the forced resend succeeds.
        TestServer.reply("app/dlr/order/edit/n2/o1", okNoPages("null"));
        tapInDialog(R.id.tv_commit);
        Map<String, String> forced = sentAfter("app/dlr/order/edit/n2/o1", first);
        // Confirming resends the same edit with updateMaxSaleF true and the typed weight 12.
        assertEquals("true", forced.get("updateMaxSaleF"));
        assertEquals("12", json(forced.get("editJson")).get(0).getAsJsonObject().get("orderweight").getAsString());
        TestServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteALineThenTheListReloads() {
        TestServer.reply(EDITSYN, okNoPages("null"));
        ModifyOrderActivity a = openModify("待出库").get();
        RecordedRequest loaded = TestServer.request(MODIFY_LOAD);
        // Deleting row 2 (l3) sends its guid in delJson through the same save path as an edit.
        tap(row((RecyclerView) a.findViewById(R.id.recycler_view), 2).findViewById(R.id.btn_delete));
        Map<String, String> form = sent(EDITSYN);
        assertEquals("l3", json(form.get("delJson")).get(0).getAsJsonObject().get("guid").getAsString());
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        sentAfter(MODIFY_LOAD, loaded);
    }

    // ---------------- 添加商品 ----------------

    static String goods() {
        // Two search hits. saleCode is what the edit screen looks up, while pdtCode becomes the
        // added line's guid.
        return okNoPages("[{\"saleCode\":\"S1\",\"label\":\"土豆 斤\",\"pdtName\":\"土豆\",\"unit\":\"斤\",\"pdtCode\":\"P1\"},"
                + "{\"saleCode\":\"S2\",\"label\":\"白菜 斤\",\"pdtName\":\"白菜\",\"unit\":\"斤\",\"pdtCode\":\"P2\"}]");
    }

    @Test
    public void addGoodsToAnOpenOrder() {
        TestServer.reply("app/dlr/pdt/solr/search", goods());
        TestServer.reply("app/dlr/order/pdt/byId", okNoPages("{\"pdtCode\":\"P2\",\"price\":\"1.50\",\"defaultValue\":\"3\",\"unit\":\"斤\"}"));
        TestServer.reply(EDITSYN, okNoPages("null"));
        Intent list = new Intent(RuntimeEnvironment.getApplication(), AddGoodsListActivity.class).putExtra("byguid", "b1").putExtra("orderId", "o1");
        AddGoodsListActivity a = Robolectric.buildActivity(AddGoodsListActivity.class, list).setup().get();
        // Adding with nothing ticked shows a toast and opens nothing.
        tap(a.findViewById(R.id.btn_add));
        assertEquals("请先勾选商品！", ShadowToast.getTextOfLatestToast());
        EditText search = a.findViewById(R.id.search_et);
        search.setText("菜");
        // The keyboard's search action starts the search with the typed term, the buyer and the
        // order.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> form = sent("app/dlr/pdt/solr/search");
        assertEquals("菜", form.get("term"));
        assertEquals("b1", form.get("byguid"));
        assertEquals("o1", form.get("orderguid"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        assertEquals("白菜 斤", text(row(rv, 1), R.id.tv_name));
        // Tapping a row ticks it; only ticked goods are passed on by btn_add.
        tap(row(rv, 1));
        tap(a.findViewById(R.id.btn_add));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddGoodsEditActivity.class.getName(), edit.getComponent().getClassName());

        AddGoodsEditActivity e = Robolectric.buildActivity(AddGoodsEditActivity.class, edit).setup().get();
        form = sent("app/dlr/order/pdt/byId");
        // The edit screen looks each pick up by its saleCode for the buyer, and the reply presets
        // price 1.50.
        assertEquals("S2", form.get("id"));
        assertEquals("b1", form.get("byguid"));
        RecyclerView rows = e.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rows) == 1);
        assertEquals("白菜", text(row(rows, 0), R.id.tv_name));
        assertEquals("1.50", text(row(rows, 0), R.id.et_xiadan_price));
        OrderKit.keyboard(e, true);
        type(row(rows, 0).findViewById(R.id.et_xiadan_price), "1.555");
        type(row(rows, 0).findViewById(R.id.et_xiadan_count), "4");
        assertEquals("1.55", text(row(rows, 0), R.id.et_xiadan_price)); // two decimals at most
        OrderKit.keyboard(e, false);
        // Confirm starts the modify screen with the new lines and finishes the edit screen.
        tap(e.findViewById(R.id.btn_confirm));
        Intent back = shadowOf(e).getNextStartedActivity();
        assertEquals(ModifyOrderActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(e.isFinishing());

        ActivityController<ModifyOrderActivity> modify = openModify("待出库");
        // The confirm intent is delivered to an already open modify screen, which sends the added
        // lines at once through the waiting-to-ship save path.
        modify.newIntent(back);
        JsonObject added = json(sent(EDITSYN).get("addJson")).get(0).getAsJsonObject();
        // An added line uses pdtCode as its guid, and the typed price fills both the order and the
        // outbound price.
        assertEquals("P2", added.get("guid").getAsString());
        assertEquals("1.55", added.get("orderprice").getAsString());
        assertEquals("1.55", added.get("storeprice").getAsString());
        assertEquals("4", added.get("orderweight").getAsString());
    }

    @Test
    public void aRefusedSearchLeavesTheListedGoodsPickable() {
        TestServer.reply("app/dlr/pdt/solr/search", goods());
        Intent list = new Intent(RuntimeEnvironment.getApplication(), AddGoodsListActivity.class).putExtra("byguid", "b1").putExtra("orderId", "o1");
        AddGoodsListActivity a = Robolectric.buildActivity(AddGoodsListActivity.class, list).setup().get();
        EditText search = a.findViewById(R.id.search_et);
        search.setText("菜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        // The first search is kept so that the failing second search can be waited for.
        RecordedRequest first = TestServer.request("app/dlr/pdt/solr/search");
        TestServer.reply("app/dlr/pdt/solr/search", fail(200, "搜索繁忙"));
        search.setText("葱");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second search fails, and the rows from the first search must still be there to tick.
        sentAfter("app/dlr/pdt/solr/search", first);
        settle();
        tap(row(rv, 1));
        tap(a.findViewById(R.id.btn_add));
        Intent edit = shadowOf(a).getNextStartedActivity();
        // The id extra is a JSON array of the ticked goods, and row 1 of the earlier results gives
        // S2.
        assertEquals("S2", json(edit.getStringExtra("id")).get(0).getAsJsonObject().get("saleCode").getAsString());
    }

    /**
     * goods is the JSON array the list screen would pass in the id extra. The same byId reply
     * answers every lookup.
     */
    private static AddGoodsEditActivity openAddEdit(String goods) {
        TestServer.reply("app/dlr/order/pdt/byId", okNoPages("{\"pdtCode\":\"P2\",\"price\":\"1.50\",\"defaultValue\":\"3\",\"unit\":\"斤\"}"));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddGoodsEditActivity.class).putExtra("byguid", "b1").putExtra("orderId", "o1").putExtra("id", goods);
        return Robolectric.buildActivity(AddGoodsEditActivity.class, edit).setup().get();
    }

    /**
     * Confirms and reads addJson from the intent that confirm starts.
     */
    private static JsonArray added(AddGoodsEditActivity e) {
        OrderKit.keyboard(e, false);
        tap(e.findViewById(R.id.btn_confirm));
        return json(shadowOf(e).getNextStartedActivity().getStringExtra("addJson"));
    }

    @Test
    public void aDigitTypedAfterALeadingZeroIsNotSent() {
        AddGoodsEditActivity e = openAddEdit("[{\"saleCode\":\"S2\",\"pdtName\":\"白菜\",\"unit\":\"斤\"}]");
        RecyclerView rows = e.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rows) == 1);
        OrderKit.keyboard(e, true);
        EditText count = row(rows, 0).findViewById(R.id.et_xiadan_count);
        type(count, "07");
        // A digit typed after a leading zero is dropped, so "07" stays "0", and "0" is what gets
        // sent.
        assertEquals("0", count.getText().toString());
        assertEquals("0", added(e).get(0).getAsJsonObject().get("orderweight").getAsString());
    }

    @Test
    public void scrollingWhileTypingKeepsTheTypedPrice() {
        // Builds a JSON array of twelve goods, S1 to S12, enough rows for scrolling to rebind the
        // first row's view.
        StringBuilder goods = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            goods.append(i == 1 ? "[" : ",").append("{\"saleCode\":\"S").append(i).append("\",\"pdtName\":\"菜").append(i).append("\",\"unit\":\"斤\"}");
        }
        AddGoodsEditActivity e = openAddEdit(goods + "]");
        RecyclerView rows = e.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rows) == 12);
        OrderKit.keyboard(e, true);
        type(rows.getChildAt(0).findViewById(R.id.et_xiadan_price), "1.8");
        rows.scrollBy(0, 100000); // the typed row leaves the screen and its view shows a row further down
        JsonArray lines = added(e);
        // The price typed into the first row is kept with that line, not with its view, so it is
        // sent even after the view was reused.
        assertEquals("1.8", lines.get(0).getAsJsonObject().get("orderprice").getAsString());
    }

    // ---------------- 批次 ----------------

    static String batches(boolean batched) {
        // The line needs 10; the batches hold 4 and 8. batched decides whether the screen offers
        // save or reset.
        return okNoPages("{\"unit\":\"斤\",\"pdtName\":\"土豆\",\"weight\":\"10\",\"batched\":" + batched + ",\"data\":["
                + "{\"guid\":\"b1\",\"batchCode\":\"PC001\",\"batchWeight\":\"4\",\"batchPrice\":\"2.00\",\"batchAmount\":\"8.00\",\"supplierName\":\"老王\"},"
                + "{\"guid\":\"b2\",\"batchCode\":\"PC002\",\"batchWeight\":\"8\",\"batchPrice\":\"2.10\",\"batchAmount\":\"16.80\",\"supplierName\":\"老李\"}]}");
    }

    @Test
    public void assignStockBatchesToALine() {
        TestServer.reply("app/dlr/order/batch/modify/list", batches(false));
        TestServer.reply("app/dlr/warehouse/list", okNoPages("[{\"listKey\":\"W1\",\"listValue\":\"一号仓\"},{\"listKey\":\"W2\",\"listValue\":\"二号仓\"}]"));
        TestServer.reply("app/dlr/order/batch/modify/save", okNoPages("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPiCiModifyActivity.class).putExtra("guid", "l1").putExtra("pdtName", "土豆");
        OrderPiCiModifyActivity a = Robolectric.buildActivity(OrderPiCiModifyActivity.class, intent).setup().get();
        assertEquals("l1", sent("app/dlr/order/batch/modify/list").get("guid"));
        // The warehouse list is asked for with the STOCK_LIST permission code.
        assertEquals("STOCK_LIST", sent("app/dlr/warehouse/list").get("permissionCode"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        assertEquals("PC002", text(row(rv, 1), R.id.pi_ci_num));

        tap(row(rv, 0).findViewById(R.id.item_layout));
        // Picking b1 uses all of its 4, which leaves 10 − 4 = 6.00 still needed.
        assertEquals("6.00斤", text(a.getWindow().getDecorView(), R.id.offset_weight_tv));
        tap(a.findViewById(R.id.btn_save));
        // Saving while the picked weight is under the need is refused with a toast.
        assertEquals("确认量<需求量,无法保存", ShadowToast.getTextOfLatestToast());
        tap(row(rv, 1).findViewById(R.id.item_layout));
        // b2 gives only the remaining 6 of its 8, shown as -6.0, and the need drops to 0.00.
        assertEquals("-6.0", text(row(rv, 1), R.id.reduce_weight_tv));
        assertEquals("0.00斤", text(a.getWindow().getDecorView(), R.id.offset_weight_tv));
        tap(a.findViewById(R.id.btn_save));
        Map<String, String> form = sent("app/dlr/order/batch/modify/save");
        assertEquals("l1", form.get("orderDetailGuid"));
        JsonArray b = json(form.get("batchs"));
        assertEquals("b1", b.get(0).getAsJsonObject().get("guid").getAsString());
        assertEquals("4", b.get(0).getAsJsonObject().get("weight").getAsString());
        // The second batch weight is sent as a computed decimal ("6.0"), the first as given ("4").
        assertEquals("6.0", b.get(1).getAsJsonObject().get("weight").getAsString());
        TestServer.await(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decimalBatchesThatCoverTheNeedCanBeSaved() {
        // The need is 1.1 and the batches hold 0.6 and 0.5, decimals that add up exactly to the
        // need.
        TestServer.reply("app/dlr/order/batch/modify/list", okNoPages("{\"unit\":\"斤\",\"pdtName\":\"土豆\",\"weight\":\"1.1\",\"batched\":false,\"data\":["
                + "{\"guid\":\"b1\",\"batchCode\":\"PC001\",\"batchWeight\":\"0.6\",\"batchPrice\":\"2.00\",\"batchAmount\":\"1.20\",\"supplierName\":\"老王\"},"
                + "{\"guid\":\"b2\",\"batchCode\":\"PC002\",\"batchWeight\":\"0.5\",\"batchPrice\":\"2.10\",\"batchAmount\":\"1.05\",\"supplierName\":\"老李\"}]}"));
        TestServer.reply("app/dlr/warehouse/list", okNoPages("[]"));
        TestServer.reply("app/dlr/order/batch/modify/save", okNoPages("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPiCiModifyActivity.class).putExtra("guid", "l1").putExtra("pdtName", "土豆");
        OrderPiCiModifyActivity a = Robolectric.buildActivity(OrderPiCiModifyActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        tap(row(rv, 0).findViewById(R.id.item_layout));
        tap(row(rv, 1).findViewById(R.id.item_layout));
        assertEquals("0.00斤", text(a.getWindow().getDecorView(), R.id.offset_weight_tv));
        tap(a.findViewById(R.id.btn_save));
        // Decimal batches that cover the need exactly must not be refused as short.
        assertFalse("确认量<需求量,无法保存".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray b = json(sent("app/dlr/order/batch/modify/save").get("batchs"));
        assertEquals("0.6", b.get(0).getAsJsonObject().get("weight").getAsString());
        // Each batch is sent with its full weight, as given.
        assertEquals("0.5", b.get(1).getAsJsonObject().get("weight").getAsString());
    }

    @Test
    public void batchesFilterByWarehouseAndABatchedLineCanBeReset() {
        TestServer.reply("app/dlr/order/batch/modify/list", batches(true));
        TestServer.reply("app/dlr/warehouse/list", okNoPages("[{\"listKey\":\"W1\",\"listValue\":\"一号仓\"},{\"listKey\":\"W2\",\"listValue\":\"二号仓\"}]"));
        TestServer.reply("app/dlr/order/batch/modify/reset", okNoPages("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPiCiModifyActivity.class).putExtra("guid", "l1").putExtra("pdtName", "土豆");
        OrderPiCiModifyActivity a = Robolectric.buildActivity(OrderPiCiModifyActivity.class, intent).setup().get();
        View save = a.findViewById(R.id.btn_save);
        // A line already batched shows 重置 on the save button once the list has loaded.
        TestServer.await(() -> "重置".equals(((android.widget.TextView) save).getText().toString()));
        // The first list request is kept so that the refetch after picking a warehouse can be
        // found.
        RecordedRequest listed = TestServer.request("app/dlr/order/batch/modify/list");
        View decor = a.getWindow().getDecorView();
        // the warehouse picker exists once the warehouse list has come back; until then the tap does nothing
        TestServer.await(() -> {
            tap(a.findViewById(R.id.warehouse_layout));
            return findWheel(decor) != null;
        });
        NumberPicker wheel = findWheel(decor);
        // Index 1 of the wheel is the second warehouse, W2.
        wheel.setValue(1);
        tapText(decor, "确定");
        Map<String, String> form = sentAfter("app/dlr/order/batch/modify/list", listed);
        assertEquals("W2", form.get("wareCode"));
        // The refetch for a warehouse also carries the line's need, 10.
        assertEquals("10", form.get("weight"));
        assertEquals("二号仓", text(decor, R.id.warehouse_tv));

        // After the reset, the list is fetched again and comes back unbatched, which turns the
        // button back into 保存.
        TestServer.reply("app/dlr/order/batch/modify/list", batches(false));
        tap(save);
        assertEquals("l1", sent("app/dlr/order/batch/modify/reset").get("guid"));
        TestServer.await(() -> "保存".equals(((android.widget.TextView) save).getText().toString()));
        // The reset also puts the warehouse filter back to all warehouses.
        assertEquals("全部仓库", text(decor, R.id.warehouse_tv));
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search for the first NumberPicker that is actually shown; isShown skips pickers
     * that exist but are hidden.
     */
    private static NumberPicker findWheel(View v) {
        if (v instanceof NumberPicker && v.isShown()) return (NumberPicker) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                NumberPicker p = findWheel(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    // ---------------- 填报 ----------------

    static String report(String payType, String payAmount) {
        // Two lines give 3.35 × 1.5 and 2 × 4. The payload adds a coupon of 5 with a minimum of
        // 10, carriage 3, and payType and payAmount as passed in. saveSeveral and pdtPriceRound
        // ride along unchanged.
        return okNoPages("{\"byGuid\":\"b1\",\"payAmount\":\"" + payAmount + "\",\"paySettleType\":\"" + payType + "\",\"isDiff\":\"TRUE\",\"isRefund\":\"FALSE\","
                + "\"saveSeveral\":\"TWO\",\"hasCoupon\":\"TRUE\",\"limitMinAmout\":\"10\",\"couponAmount\":\"5\",\"pdtPriceRound\":\"0\","
                + "\"carriage\":{\"isCarriage\":\"1\",\"carriagePrice\":\"3\"},\"detail\":["
                + "{\"guid\":\"d1\",\"pdtCode\":\"P1\",\"pdtName\":\"土豆\",\"unit\":\"斤\",\"storePrice\":\"3.35\",\"storeWeight\":\"1.5\",\"reportPrice\":\"3.35\",\"reportWeight\":\"1.5\",\"addState\":\"FALSE\"},"
                + "{\"guid\":\"d2\",\"pdtCode\":\"P2\",\"pdtName\":\"白菜\",\"unit\":\"斤\",\"storePrice\":\"2\",\"storeWeight\":\"4\",\"reportPrice\":\"2\",\"reportWeight\":\"4\",\"addState\":\"FALSE\"}]}");
    }

    private static ActivityController<SubmitOrderActivity> openReport(String payType, String payAmount) {
        return openReport(report(payType, payAmount));
    }

    /**
     * The report screen is usable only once its total field has been filled from the loaded lines,
     * so the helper waits for that.
     */
    private static ActivityController<SubmitOrderActivity> openReport(String reply) {
        TestServer.reply("app/dlr/order/receiveForApp", reply);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class).putExtra("orderId", "o1");
        ActivityController<SubmitOrderActivity> c = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup();
        EditText total = c.get().findViewById(R.id.et_fillAmount);
        TestServer.await(() -> total.getText().length() > 0);
        return c;
    }

    private static String total(SubmitOrderActivity a) {
        return ((EditText) a.findViewById(R.id.et_fillAmount)).getText().toString();
    }

    @Test
    public void reportTheActualDeal() {
        TestServer.reply("app/dlr/order/fill", okNoPages("null"));
        SubmitOrderActivity a = openReport("PAYAFTER", "0").get();
        assertEquals("o1", sent("app/dlr/order/receiveForApp").get("orderId"));
        // per row rounded to 2 places: 3.35 × 1.5 = 5.03, 2 × 4 = 8.00; coupon 5 (limit 10 met) off, carriage 3 on
        assertEquals("11.03", total(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_youhuiquan).getVisibility());
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Setting 白菜 to 5 makes that row 2 × 5 = 10.00, so the total becomes 5.03 + 10.00 − 5 + 3
        // = 13.03.
        tap(row(rv, 1).findViewById(R.id.content));
        ((EditText) dialog().findViewById(R.id.et_chengjiao_count)).setText("5");
        tapInDialog(R.id.btn_save);
        assertEquals("13.03", total(a));
        assertEquals("成交量：5 斤", text(row(rv, 1), R.id.tv_chuku_count));

        tap(a.findViewById(R.id.btn_confirm_replenish));
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, String> form = sent("app/dlr/order/fill");
        assertEquals("o1", form.get("orderGuid"));
        // A pay-after order sends isDiffer false without asking about a difference.
        assertEquals("false", form.get("isDiffer"));
        assertEquals("18.03", form.get("fillAmount")); // the coupon goes back on: the server takes the total before it
        // No extra goods were added, so addJson is an empty array.
        assertEquals("[]", form.get("addJson"));
        JsonObject second = json(form.get("fillJson")).get(1).getAsJsonObject();
        assertEquals("d2", second.get("guid").getAsString());
        // fillJson holds every line with its report values; the second line carries the changed
        // weight 5.
        assertEquals("5", second.get("reportWeight").getAsString());
        TestServer.await(a::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void totalsFollowTheCouponLimitAndAPrepaidOrderAsksAboutTheDifference() {
        TestServer.reply("app/dlr/order/fill", okNoPages("null"));
        // an order without a coupon: its row stays hidden and nothing comes off (5.03 + 8.00 + carriage 3)
        SubmitOrderActivity none = openReport(report("PAYAFTER", "0")
                .replace("\"hasCoupon\":\"TRUE\",\"limitMinAmout\":\"10\",\"couponAmount\":\"5\"", "\"hasCoupon\":\"FALSE\"")).get();
        assertEquals("16.03", total(none));
        assertEquals(View.GONE, none.findViewById(R.id.ll_youhuiquan).getVisibility());

        SubmitOrderActivity a = openReport("PAYBEFORE", "20").get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // dropping 白菜 leaves 5.03, under the coupon's limit of 10: no coupon, carriage still added
        tap(row(rv, 1).findViewById(R.id.btn_delete));
        // 5.03 + carriage 3 = 8.03, with no coupon because 5.03 is under its limit.
        assertEquals("8.03", total(a));
        assertEquals(View.GONE, a.findViewById(R.id.ll_youhuiquan).getVisibility());

        EditText totalField = a.findViewById(R.id.et_fillAmount);
        totalField.setText("");
        tap(a.findViewById(R.id.btn_confirm_replenish));
        // An empty total is refused with a toast.
        assertEquals("请输入总金额", ShadowToast.getTextOfLatestToast());

        // prepaid 20, dealt 8: the difference is offered as a refund, preset from isRefund (FALSE)
        totalField.setText("8");
        tap(a.findViewById(R.id.btn_confirm_replenish));
        View devation = dialog().getWindow().getDecorView();
        // 8 − 20 = −12.00. A negative difference labels the choice 退款.
        assertEquals("偏差金额: -12.00元", text(devation, R.id.devation_amount));
        assertEquals("退款:", text(devation, R.id.bcj_tv));
        assertTrue(((android.widget.RadioButton) devation.findViewById(R.id.radio_false)).isChecked());
        // Choosing yes sends isDiffer true together with the total as typed ("8").
        tap(devation.findViewById(R.id.radio_true));
        tapInDialog(R.id.btn_save);
        Map<String, String> form = sent("app/dlr/order/fill");
        assertEquals("true", form.get("isDiffer"));
        assertEquals("8", form.get("fillAmount"));
    }

    @Test
    public void replenishDoesNothingWhileNoOrderHasLoaded() {
        // openSplit is static, so its value is kept and restored in finally; NONE is the setting
        // under which the replenish button is checked in these tests.
        String old = SystemState.openSplit;
        SystemState.openSplit = "NONE";
        try {
            // The load fails, so the screen has no order data.
            TestServer.reply("app/dlr/order/receiveForApp", fail(200, "订单已变更"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class).putExtra("orderId", "o1");
            SubmitOrderActivity s = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
            TestServer.awaitRequest("app/dlr/order/receiveForApp");
            settle();
            tap(s.findViewById(R.id.btn_replenish_goods));
            // With no order loaded, the replenish tap opens nothing.
            assertEquals(null, shadowOf(s).getNextStartedActivity());
        } finally {
            SystemState.openSplit = old;
        }
    }

    @Test
    public void reportWithExtraGoods() {
        String old = SystemState.openSplit;
        SystemState.openSplit = "NONE";
        try {
            TestServer.reply("app/dlr/order/fill", okNoPages("null"));
            ActivityController<SubmitOrderActivity> report = openReport("PAYAFTER", "0");
            SubmitOrderActivity s = report.get();
            assertEquals(View.VISIBLE, s.findViewById(R.id.btn_replenish_goods).getVisibility());
            tap(s.findViewById(R.id.btn_replenish_goods));
            Intent list = shadowOf(s).getNextStartedActivity();
            assertEquals(ReplenishGoodsListActivity.class.getName(), list.getComponent().getClassName());
            // The list is opened for the buyer named by byGuid in the report payload.
            assertEquals("b1", list.getStringExtra("byGuid"));

            TestServer.reply("app/dlr/pdt/solr/search", goods());
            ReplenishGoodsListActivity l = Robolectric.buildActivity(ReplenishGoodsListActivity.class, list).setup().get();
            EditText search = l.findViewById(R.id.search_et);
            search.setText("白菜");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Map<String, String> form = sent("app/dlr/pdt/solr/search");
            assertEquals("o1", form.get("orderguid"));
            // Replenish searches also send isDefaultSale TRUE and the order guid.
            assertEquals("TRUE", form.get("isDefaultSale"));
            RecyclerView rv = l.findViewById(R.id.recycler_view);
            TestServer.await(() -> OrderKit.count(rv) == 2);
            tap(row(rv, 1));
            tap(l.findViewById(R.id.btn_add));
            Intent edit = shadowOf(l).getNextStartedActivity();
            assertEquals("b1", edit.getStringExtra("byGuid"));

            TestServer.reply("app/dlr/order/pdt/byId", okNoPages("{\"pdtCode\":\"P2\",\"saleCode\":\"S2\",\"price\":\"1.50\",\"defaultValue\":\"3\",\"unit\":\"斤\"}"));
            ActivityController<ReplenishGoodsEditActivity> ec = Robolectric.buildActivity(ReplenishGoodsEditActivity.class, edit).setup();
            ReplenishGoodsEditActivity e = ec.get();
            form = sent("app/dlr/order/pdt/byId");
            assertEquals("S2", form.get("id"));
            assertEquals("b1", form.get("byguid"));
            RecyclerView rows = e.findViewById(R.id.recycler_view);
            TestServer.await(() -> OrderKit.count(rows) == 1);

            // adding again: the list is opened without the buyer, and its pick comes back to this same (singleTask) screen,
            // which still asks for the buyer it was first opened with
            tap(e.findViewById(R.id.title_bar_common_iv_operate_3));
            Intent again = shadowOf(e).getNextStartedActivity();
            // The add-again list is marked with addAgain.
            assertTrue(again.getBooleanExtra("addAgain", false));
            ReplenishGoodsListActivity l2 = Robolectric.buildActivity(ReplenishGoodsListActivity.class, again).setup().get();
            EditText search2 = l2.findViewById(R.id.search_et);
            search2.setText("土豆");
            search2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView rv2 = l2.findViewById(R.id.recycler_view);
            TestServer.await(() -> OrderKit.count(rv2) == 2);
            tap(row(rv2, 0));
            tap(l2.findViewById(R.id.btn_add));
            // Picking on an add-again list finishes that list.
            assertTrue(l2.isFinishing());
            TestServer.reply("app/dlr/order/pdt/byId", okNoPages("{\"pdtCode\":\"P1\",\"saleCode\":\"S1\",\"price\":\"2.00\",\"defaultValue\":\"1\",\"unit\":\"斤\"}"));
            // The first lookup is kept so that the lookup for the second pick can be told apart
            // from it.
            RecordedRequest firstLookup = TestServer.request("app/dlr/order/pdt/byId");
            // The list's pick intent is delivered to the existing edit screen, which looks up S1
            // for buyer b1.
            ec.newIntent(shadowOf(l2).getNextStartedActivity());
            form = sentAfter("app/dlr/order/pdt/byId", firstLookup);
            assertEquals("S1", form.get("id"));
            assertEquals("b1", form.get("byguid"));
            TestServer.await(() -> OrderKit.count(rows) == 2);
            tap(row(rows, 1)); // a tap on a row takes it off again
            assertEquals(1, OrderKit.count(rows));
            tap(e.findViewById(R.id.btn_confirm));
            Intent back = shadowOf(e).getNextStartedActivity();
            // Confirm returns to the report screen with isAdd set and the added lines.
            assertTrue(back.getBooleanExtra("isAdd", false));

            // convert turns the added goods into report lines; here 白菜 3 at 1.50 gives a row worth
            // 4.50.
            TestServer.reply("app/dlr/order/submit/convert", okNoPages("{\"calcList\":[{\"pdtCode\":\"P2\",\"saleCode\":\"S2\",\"pdtName\":\"白菜\",\"unit\":\"斤\","
                    + "\"reportPrice\":\"1.50\",\"reportWeight\":\"3\",\"storePrice\":\"1.50\",\"storeWeight\":\"3\"}]}"));
            report.newIntent(back);
            // calcJson carries the added goods by pdtCode, and pdtPriceRound is taken from the
            // report payload.
            form = sent("app/dlr/order/submit/convert");
            assertEquals("P2", json(form.get("calcJson")).get(0).getAsJsonObject().get("pdtCode").getAsString());
            assertEquals("0", form.get("pdtPriceRound"));
            RecyclerView reportRows = s.findViewById(R.id.recycler_view);
            TestServer.await(() -> OrderKit.count(reportRows) == 3);
            assertEquals("白菜", text(row(reportRows, 2), R.id.tv_name));
            assertEquals("15.53", total(s)); // 5.03 + 8.00 + 4.50 - 5 + 3

            tap(s.findViewById(R.id.btn_confirm_replenish));
            ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            form = sent("app/dlr/order/fill");
            JsonObject added = json(form.get("addJson")).get(0).getAsJsonObject();
            // Added goods are sent with lowercase keys and addState TRUE; the added weight 3
            // becomes orderweight.
            assertEquals("P2", added.get("pdtcode").getAsString());
            assertEquals("3", added.get("orderweight").getAsString());
            assertEquals("1.50", added.get("storeprice").getAsString());
            assertEquals("1.50", added.get("orderprice").getAsString());
            assertEquals("TRUE", added.get("addState").getAsString());
            // fillJson still holds only the two original lines; the extra goods travel in addJson.
            assertEquals(2, json(form.get("fillJson")).size());
        } finally {
            SystemState.openSplit = old;
        }
    }

    @Test
    public void batchEntryOnAModifiedLineShowsOnlyWhenStockBatchesAreOn() {
        // A stock-batch flag of TRUE makes each editable line show its batch entry.
        LoginManager.saveOpenStockBatch("TRUE");
        ModifyOrderActivity a = openModify("待出库").get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.pi_ci_num_layout).getVisibility());
        tap(row(rv, 0).findViewById(R.id.pi_ci_num_layout));
        Intent batch = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPiCiModifyActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals("l1", batch.getStringExtra("guid"));
        assertEquals("土豆", batch.getStringExtra("pdtName"));

        tap(a.findViewById(R.id.btn_add_goods));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddGoodsListActivity.class.getName(), add.getComponent().getClassName());
        // The add-goods list gets the buyer from the loaded lines' byguid and the order id from
        // this screen's extra.
        assertEquals("b1", add.getStringExtra("byguid"));
        assertEquals("o1", add.getStringExtra("orderId"));

        LoginManager.saveOpenStockBatch("");
        ModifyOrderActivity b = openModify("待出库").get();
        // An empty stock-batch flag hides the batch entry, and the screen stays open.
        assertEquals(View.GONE, row((RecyclerView) b.findViewById(R.id.recycler_view), 0).findViewById(R.id.pi_ci_num_layout).getVisibility());
        assertFalse(b.isFinishing());
    }
}
