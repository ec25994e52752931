/*
 * Drives the order entry screen into its goods picker and on to the saved-menu screens under
 * Robolectric, against replies queued on TestServer, and hands each screen's result intent back by
 * hand to the screen that started it. setUp reuses OrderEntryJobsTest's setUp, so the buyer,
 * address and quote replies are in place before the goods replies are added. toGoods and
 * withTwoPicked are shared steps. The first gives the intent the goods screen is started with. The
 * second builds that screen from it and picks both searched goods, waiting on the running amount
 * after each tap because prices and gifts come back asynchronously.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Adding goods to an order entry: search and categories with live prices and gifts, and from a saved menu. */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryGoodsJobsTest {
    /**
     * Path of the goods search; tests capture its last recorded request before an action to tell
     * the search that action sends from earlier ones.
     */
    static final String SEARCH = "orderinput/pdt/solrSearch";
    /**
     * Path of the live-price lookup; its reply here is the unit price 2.50, so S1 at its minimum
     * of 2 costs 2 × 2.50 = 5.00.
     */
    static final String PRICE = "pdt/saleDisPrice/new";

    @Before
    public void setUp() throws Exception {
        // It resets TestServer and the save-tap guard, so it has to run before the goods replies
        // below are added.
        new OrderEntryJobsTest().setUp();
        // Two top categories: the first with two sub-categories (T11, T12), the second with none;
        // browseGoodsByCategory relies on both shapes.
        TestServer.reply("pdt/type/list", ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"T1\",\"child\":[{\"typeName\":\"根茎\",\"typeCode\":\"T11\"},"
                + "{\"typeName\":\"叶菜\",\"typeCode\":\"T12\"}]},{\"typeName\":\"水果\",\"typeCode\":\"T2\",\"child\":[]}]"));
        // S1 has a list price of 3.00 and a minimum of 2; S2 carries a quote price of 1.80, which
        // is shown in place of its 2.00 list price.
        TestServer.reply(SEARCH, ok("[{\"saleCode\":\"S1\",\"pdtName1\":\"土豆\",\"customCode\":\"C1\",\"typeName\":\"根茎\",\"unit\":\"斤\",\"price\":\"3.00\","
                + "\"saleType\":\"2\",\"miniNum\":\"2\"},{\"saleCode\":\"S2\",\"pdtName1\":\"白菜\",\"customCode\":\"C2\",\"typeName\":\"叶菜\",\"unit\":\"斤\","
                + "\"price\":\"2.00\",\"isQuoPrice\":\"TRUE\",\"quoPrice\":\"1.80\",\"saleType\":\"4\",\"gifts\":[]}]"));
        TestServer.reply(PRICE, ok("\"2.50\""));
        // Gift reply for S2: one unit, later shown under S2's line on the order entry screen at a
        // price of 0.
        TestServer.reply("orderinput/gift/pdt", ok("{\"gifts\":[{\"num\":\"1\",\"pdtName\":\"葱\",\"unit\":\"把\"}]}"));
    }

    /** Order entry with a buyer, then its "添加商品" header button: the goods screen it starts, and that start. */
    static ShadowActivity.IntentForResult toGoods(OrderEntryMainAc main) {
        // A buyer must be set first; without one the header button only shows a toast and starts
        // nothing (see submitRules).
        OrderEntryJobsTest.buyerChosen(main);
        main.findViewById(R.id.tv_right).performClick();
        // Only the start is returned; the caller builds the goods activity from its intent and
        // later feeds the result back to main with receiveResult.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Taps "+" on two goods: S1 (live sale price) and S2 (a product gift). */
    static AddOrderEntryGoodsListAc withTwoPicked(Intent intent) {
        AddOrderEntryGoodsListAc goods = Robolectric.buildActivity(AddOrderEntryGoodsListAc.class, intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.rcOrderEntryAdd);
        // The search has already gone out by the end of setup; both rows must be bound before a
        // row can be tapped.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.btnAdd).performClick();
        // Waits for the live price: S1's minimum of 2 × 2.50 = 5.00.
        TestServer.await(() -> "￥5.00".equals(text(goods, R.id.tvInputAmount)));
        row(list, 1).findViewById(R.id.btnAdd).performClick();
        TestServer.await(() -> goods.getSingleGoodsBean().isState()); // the gift has landed in the picked row
        // 5.00 plus 1 × 1.80 for S2 at its quote price = 6.80.
        TestServer.await(() -> "￥6.80".equals(text(goods, R.id.tvInputAmount)));
        return goods;
    }

    @Test
    public void searchGoodsSetQuantitiesWithLivePricesAndGifts() {
        OrderEntryMainAc main = Robolectric.buildActivity(OrderEntryMainAc.class).setup().get();
        ShadowActivity.IntentForResult start = toGoods(main);
        // The buyer guid and quote guid chosen on the order entry screen travel to the goods
        // screen as extras.
        assertEquals("b1", start.intent.getStringExtra("buyerguid"));
        assertEquals("q1", start.intent.getStringExtra("quoGuid"));
        AddOrderEntryGoodsListAc goods = Robolectric.buildActivity(AddOrderEntryGoodsListAc.class, start.intent).setup().get();
        // The first search is sent during setup with the same buyer and quote, and it asks for
        // grouped goods too.
        Map<String, String> sent = sent(SEARCH);
        assertEquals("b1", sent.get("byguid"));
        assertEquals("q1", sent.get("quoGuid"));
        assertEquals("TRUE", sent.get("needGrouped"));
        RecyclerView list = goods.findViewById(R.id.rcOrderEntryAdd);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Rows show name, custom code, category, price and unit; S1 shows its list price until it
        // is picked.
        assertEquals("土豆|C1|根茎|￥3.00|/斤", texts(row(list, 0)));
        assertEquals("定向报价|白菜|C2|叶菜|￥1.80|/斤", texts(row(list, 1))); // the quote price wins

        goods.findViewById(R.id.btnFinish).performClick();
        // Finishing with nothing picked is refused with a toast, and the screen stays open.
        assertEquals("请先添加商品！", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.btnAdd).performClick();
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.et_add_num)).getText().toString()); // the minimum
        // The first tap asks for a live price for the minimum weight.
        Map<String, String> price = sent(PRICE);
        assertEquals("S1", price.get("saleCode"));
        assertEquals("2", price.get("weight"));
        TestServer.await(() -> "￥5.00".equals(text(goods, R.id.tvInputAmount)));
        // S2's tap fetches its gift instead of a live price.
        row(list, 1).findViewById(R.id.btnAdd).performClick();
        assertEquals("S2", sent("orderinput/gift/pdt").get("saleCode"));
        TestServer.await(() -> goods.getSingleGoodsBean().isState());
        TestServer.await(() -> "￥6.80".equals(text(goods, R.id.tvInputAmount)));
        // The count is of picked goods, not of units: 2 kinds, although S1 alone has 2 units.
        assertEquals("2", text(goods, R.id.tvInputNum));

        EditText term = goods.findViewById(R.id.searchOrderEntry);
        term.setText("土");
        // This is the last search recorded so far, so sentAfter reads the one the keyboard action
        // sends and not the setup search.
        RecordedRequest before = TestServer.request(SEARCH);
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("土", sentAfter(SEARCH, before).get("term"));
        // The new results keep what was picked: S1 comes back with its live price 2.50 and its
        // quantity 2 at the end of the row.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && "土豆|C1|根茎|￥2.50|/斤|2".equals(texts(row(list, 0))));

        goods.findViewById(R.id.btnFinish).performClick();
        // The result is read from the shadow and delivered to main by hand, because Robolectric
        // does not pass results between activities built separately.
        Intent result = shadowOf(goods).getResultIntent();
        assertTrue(goods.isFinishing());
        shadowOf(main).receiveResult(start.intent, Activity.RESULT_OK, result);
        RecyclerView lines = main.findViewById(R.id.rcInput);
        assertEquals(2, lines.getAdapter().getItemCount());
        // S2 is listed first and S1 second on the order entry screen, the reverse of the picking
        // order.
        View cabbage = row(lines, 0);
        assertEquals("定向报价", ((TextView) cabbage.findViewById(R.id.tv_state_one)).getText().toString());
        // The quote price, not the list price, becomes the line's price.
        assertEquals("1.80元/斤", ((TextView) cabbage.findViewById(R.id.tv_order_price)).getText().toString());
        assertEquals("葱|1把|0元/把", texts(row((RecyclerView) cabbage.findViewById(R.id.rc_child), 0))); // its gift
        assertEquals("土豆|2斤|2.50元/斤", texts(row(lines, 1)));
        // The total carries over unchanged from the goods screen.
        assertEquals("￥6.80", text(main, R.id.tvInputAmount));
    }

    @Test
    public void aFocusedQuantityKeepsItsGoodsWhenItsRowIsRecycled() {
        OrderEntryMainAc main = Robolectric.buildActivity(OrderEntryMainAc.class).setup().get();
        AddOrderEntryGoodsListAc goods = withTwoPicked(toGoods(main).intent);
        RecyclerView list = goods.findViewById(R.id.rcOrderEntryAdd);
        // The holder is taken directly so it can be rebound to another position, which is what
        // recycling does to a row whose field keeps focus.
        RecyclerView.ViewHolder first = list.getChildViewHolder(row(list, 0));
        first.itemView.findViewById(R.id.et_add_num).requestFocus(); // 土豆, 2
        // the list recycles the row for 白菜: its field is bound anew with 白菜's quantity
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(first, 1);
        // Lets queued work run before the amount is read, so a write from the rebind into the
        // wrong goods would show.
        settle();
        assertEquals("￥6.80", text(goods, R.id.tvInputAmount)); // still 2 × 2.50 + 1 × 1.80
    }

    @Test
    public void aQuantityTypedIntoARecycledMenuRowChangesOnlyItsGoods() {
        // Neither goods has a minimum or a quote price, so each tap below adds one unit at its
        // list price.
        String tomato = "{\"saleCode\":\"S3\",\"pdtName1\":\"西红柿\",\"unit\":\"斤\",\"price\":\"6.00\",\"saleType\":\"1\"}";
        String potato = "{\"saleCode\":\"S1\",\"pdtName1\":\"土豆\",\"unit\":\"斤\",\"price\":\"3.00\",\"saleType\":\"1\"}";
        TestServer.reply("orderinput/menu/detail", ok("[" + tomato + "," + potato + "]"));
        // Opened directly with an empty chooseJson, so nothing is preselected on the menu detail
        // screen.
        Intent intent = new Intent().putExtra("buyerguid", "b1").putExtra("quoGuid", "q1").putExtra("menuGuid", "m2").putExtra("chooseJson", "[]");
        OrderEntryMenuDetailAc detail = Robolectric.buildActivity(OrderEntryMenuDetailAc.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.rcOrderEntryAdd);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.btnAdd).performClick(); // 西红柿, 1
        row(list, 1).findViewById(R.id.btnAdd).performClick(); // 土豆, 1
        RecyclerView.ViewHolder first = list.getChildViewHolder(row(list, 0));
        EditText field = first.itemView.findViewById(R.id.et_add_num);
        field.requestFocus();
        // the list recycles the row for 土豆: its field is bound anew with 土豆's quantity
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(first, 1);
        // Typing must reach the goods the row now shows; if it still wrote to the tomato, the
        // amount would be 4 × 6.00 + 1 × 3.00 = 27.00.
        type(field, "4");
        assertEquals("￥18.00", text(detail, R.id.tvInputAmount)); // 1 × 6.00 + 4 × 3.00
    }

    @Test
    public void browseGoodsByCategory() {
        OrderEntryMainAc main = Robolectric.buildActivity(OrderEntryMainAc.class).setup().get();
        AddOrderEntryGoodsListAc goods = Robolectric.buildActivity(AddOrderEntryGoodsListAc.class, toGoods(main).intent).setup().get();
        RecyclerView fathers = goods.findViewById(R.id.pl_fatherRecyclerView);
        ListView sons = goods.findViewById(R.id.pl_sonListView);
        View fukucun = goods.findViewById(R.id.check_fukucun);
        // the categories and the first search go out together: both answers are in before a category is tapped (the tap clears the search's rows)
        RecyclerView found = goods.findViewById(R.id.rcOrderEntryAdd);
        TestServer.await(() -> fathers.getAdapter() != null && fathers.getAdapter().getItemCount() == 2 && found.getAdapter().getItemCount() == 2);
        assertFalse(fukucun.isShown()); // its section of the drawer is hidden on this screen
        assertEquals(3, sons.getAdapter().getCount()); // "全部" and the first category's two
        // Row 0 of the sub-category list is the added 全部 entry, ahead of the real sub-categories.
        assertEquals("全部", texts(sons.getAdapter().getView(0, null, sons)));

        RecordedRequest before = TestServer.request(SEARCH);
        // Tapping the second top category searches by its code straight away.
        row(fathers, 1).performClick();
        assertEquals(1, sons.getCount()); // the list is told at once, before a touch lays it out
        assertEquals("T2", sentAfter(SEARCH, before).get("parentCode"));
        assertEquals(1, sons.getAdapter().getCount()); // 水果 has no sub-categories
        before = TestServer.request(SEARCH);
        row(fathers, 0).performClick();
        assertEquals("T1", sentAfter(SEARCH, before).get("parentCode"));
        assertEquals(3, sons.getAdapter().getCount()); // back on 蔬菜: its sub-categories are still there
        // A fresh row is built from the adapter and clicked directly, since the ListView has no
        // laid-out rows to tap.
        View leafy = sons.getAdapter().getView(2, null, sons);
        assertEquals("叶菜", texts(leafy));
        before = TestServer.request(SEARCH);
        leafy.performClick();
        // A sub-category tap searches by the sub-category's own code.
        assertEquals("T12", sentAfter(SEARCH, before).get("parentCode"));

        // a keyword search the server refuses leaves the goods as they are, and a category tap still searches
        TestServer.reply(SEARCH, fail(200, "搜索失败"));
        before = TestServer.request(SEARCH);
        ((EditText) goods.findViewById(R.id.searchOrderEntry)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only waits for the refused search to be sent; settle then lets its failure be handled.
        sentAfter(SEARCH, before);
        settle();
        before = TestServer.request(SEARCH);
        row(fathers, 1).performClick();
        // The earlier failure did not stop category taps from sending searches.
        assertEquals("T2", sentAfter(SEARCH, before).get("parentCode"));
    }

    @Test
    public void addGoodsFromASavedMenu() {
        OrderEntryMainAc main = Robolectric.buildActivity(OrderEntryMainAc.class).setup().get();
        ShadowActivity.IntentForResult start = toGoods(main);
        AddOrderEntryGoodsListAc goods = withTwoPicked(start.intent);

        // The goods screen's header button opens the saved-menu list with request code 200.
        goods.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult toMenus = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(200, toMenus.requestCode);
        // Queued before the menu list is built, because the assertion right after setup finds the
        // list request already sent.
        TestServer.reply("orderinput/menu/list", ok("[{\"menuName\":\"常用菜单\",\"guid\":\"m1\"},{\"menuName\":\"周末菜单\",\"guid\":\"m2\"}]"));
        OrderEntryMenuAc menus = Robolectric.buildActivity(OrderEntryMenuAc.class, toMenus.intent).setup().get();
        assertEquals("b1", sent("orderinput/menu/list").get("byGuid"));
        RecyclerView menuList = menus.findViewById(R.id.rc_orderEntryMenu);
        TestServer.await(() -> menuList.getAdapter().getItemCount() == 2);
        assertEquals("周末菜单", texts(row(menuList, 1)));
        // Tapping a menu opens its detail screen, passing the menu's guid.
        row(menuList, 1).performClick();
        ShadowActivity.IntentForResult toDetail = shadowOf(menus).getNextStartedActivityForResult();
        assertEquals("m2", toDetail.intent.getStringExtra("menuGuid"));

        // S3 has an empty price and a priceD of 6.00, which is what its row shows; it also brings
        // a menu quantity of 3 and a remark.
        TestServer.reply("orderinput/menu/detail", ok("[{\"saleCode\":\"S3\",\"pdtName1\":\"西红柿\",\"level1TypeName\":\"蔬菜\",\"level2TypeName\":\"茄果\",\"unit\":\"斤\",\"price\":\"\",\"priceD\":\"6.00\","
                + "\"weight\":\"3\",\"remark\":\"要熟的\",\"saleType\":\"3\"},{\"saleCode\":\"S1\",\"pdtName1\":\"土豆\",\"level1TypeName\":\"蔬菜\",\"level2TypeName\":\"根茎\",\"unit\":\"斤\",\"price\":\"3.00\",\"saleType\":\"2\"}]"));
        OrderEntryMenuDetailAc detail = Robolectric.buildActivity(OrderEntryMenuDetailAc.class, toDetail.intent).setup().get();
        // The title is the name of the menu that was tapped, carried over from the list.
        assertEquals("周末菜单", text(detail, R.id.tv_title));
        Map<String, String> asked = sent("orderinput/menu/detail");
        assertEquals("m2", asked.get("menuGuid"));
        assertEquals("q1", asked.get("quoGuid"));
        RecyclerView list = detail.findViewById(R.id.rcOrderEntryAdd);
        // Waits for the row content and not only the count, so the reply has actually been bound.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && texts(row(list, 0)).contains("西红柿"));
        assertEquals("西红柿|蔬菜>茄果|￥6.00|/斤|3斤|要熟的", texts(row(list, 0)));
        assertEquals("土豆|蔬菜>根茎|￥2.50|/斤|2", texts(row(list, 1))); // the quantity and price already chosen

        // From here on the live price answers 5.50, so S3 is priced at that.
        TestServer.reply(PRICE, ok("\"5.50\""));
        RecordedRequest pricedBefore = TestServer.request(PRICE);
        row(list, 0).findViewById(R.id.btnAdd).performClick();
        assertEquals("3", sentAfter(PRICE, pricedBefore).get("weight")); // the menu's quantity is the step
        // The 6.80 already picked plus 3 × 5.50 for S3 = 23.30.
        TestServer.await(() -> "￥23.30".equals(text(detail, R.id.tvInputAmount)));
        // Three picked goods now: S1 and S2 from the goods screen, plus S3.
        assertEquals("3", text(detail, R.id.tvInputNum));

        // the categories: "全部" of 蔬菜, then confirm
        ListView sons = detail.findViewById(R.id.pl_sonListView);
        ViewGroup drawer = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.right_layout)).getChildAt(0);
        View sure = null; // the drawer's own 确定 (category rows also carry views with that id)
        for (int i = 0; i < drawer.getChildCount(); i++) if (drawer.getChildAt(i).getId() == R.id.pl_sure) sure = drawer.getChildAt(i);
        TestServer.await(() -> sons.getAdapter() != null);
        // Row 0 of the first category's sub-categories is 全部.
        sons.getAdapter().getView(0, null, sons).performClick();
        RecordedRequest before = TestServer.request("orderinput/menu/detail");
        sure.performClick();
        // Choosing all of a category sends every sub-category code, joined with commas, as the
        // filter of a fresh detail request.
        assertEquals("T11,T12", sentAfter("orderinput/menu/detail", before).get("typeCode"));

        detail.findViewById(R.id.btnFinish).performClick();
        // Results go back one screen at a time: detail to menu list, menu list to goods screen,
        // goods screen to order entry, and each receiver finishes after passing its result on.
        shadowOf(menus).receiveResult(toDetail.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertTrue(menus.isFinishing());
        shadowOf(goods).receiveResult(toMenus.intent, Activity.RESULT_OK, shadowOf(menus).getResultIntent());
        assertTrue(goods.isFinishing());
        shadowOf(main).receiveResult(start.intent, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        RecyclerView lines = main.findViewById(R.id.rcInput);
        // S1, S2 and S3 each become one line.
        assertEquals(3, lines.getAdapter().getItemCount());
        // S3 shows the live 5.50, not its menu price of 6.00, and it keeps its menu remark.
        assertEquals("西红柿|3斤|5.50元/斤|要熟的", texts(row(lines, 0)));
        assertEquals("￥23.30", text(main, R.id.tvInputAmount));
        // The chooseJson the goods screen returns holds all three picked goods.
        JsonArray chosen = new JsonParser().parse(shadowOf(goods).getResultIntent().getStringExtra("chooseJson")).getAsJsonArray();
        assertEquals(3, chosen.size());
    }

    @Test
    public void menuListFailures() {
        Intent intent = new Intent().putExtra("buyerguid", "b1").putExtra("quoGuid", "q1").putExtra("chooseJson", "[]");
        // A refused reply whose message is shown as a toast.
        TestServer.reply("orderinput/menu/list", fail("该客户没有菜单"));
        Robolectric.buildActivity(OrderEntryMenuAc.class, intent).setup();
        TestServer.await(() -> "该客户没有菜单".equals(ShadowToast.getTextOfLatestToast()));

        // a reply the app cannot read leaves the list empty instead of crashing the screen
        TestServer.reply("orderinput/menu/list", "{\"code\":200,\"state\":false,\"msg\":\"\",\"data\":\"\"}");
        RecordedRequest before = TestServer.request("orderinput/menu/list");
        OrderEntryMenuAc menus = Robolectric.buildActivity(OrderEntryMenuAc.class, intent).setup().get();
        sentAfter("orderinput/menu/list", before);
        // Nothing on screen changes, so there is no condition to await; a deadline half a second
        // ahead is waited out instead.
        long end = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > end); // the reply is read and handled meanwhile
        assertEquals(0, ((RecyclerView) menus.findViewById(R.id.rc_orderEntryMenu)).getAdapter().getItemCount());
        // The screen stays open, with an empty list.
        assertFalse(menus.isFinishing());
    }
}
