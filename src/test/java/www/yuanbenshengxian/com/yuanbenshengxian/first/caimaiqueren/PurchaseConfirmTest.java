/*
 * Robolectric tests of the purchase-confirmation screens, run against TestServer, which answers
 * SystemState endpoint keys with canned bodies. Each test registers its replies, builds the
 * screen, and then checks the parameters of the recorded requests through sent and sentAfter,
 * along with the texts shown. Control passes from CaimaiquerenActivity's day card to
 * CaimaiPinzhongActivity, with the date as an extra, and from an item row to CaimaiBeizhuActivity.
 * openItems is the shared setup for the item tests: it loads both lists and the categories, then
 * waits for the unconfirmed tab title.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;
import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/** Confirming purchases: the day card, the unconfirmed and confirmed items, confirming one or a batch, remarks. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseConfirmTest {
    /**
     * Two groups with one item each. 白菜 has stockWeight 5, so its row shows 库存：5.00斤; 土豆 has none,
     * so its row shows 库存：无库存记录. notComplete 3 feeds the tab title 未确认(3), although only two rows
     * come back. The guids and totalWeight strings are what the confirm requests send back.
     */
    private static final String UNCONFIRMED = "{\"notComplete\":3,\"result\":[{\"array\":[{\"name\":\"白菜\",\"stockWeight\":\"5\",\"totalWeight\":\"20\",\"unit\":\"斤\",\"buyer\":\"3\",\"guids\":\"g1\"}]},"
            + "{\"array\":[{\"name\":\"土豆\",\"totalWeight\":\"8.5\",\"unit\":\"斤\",\"buyer\":\"1\",\"guids\":\"g2\"}]}]}";
    /**
     * A flat array, unlike UNCONFIRMED, holding one confirmed item whose buyDate is shown as 确认时间.
     */
    private static final String CONFIRMED = "[{\"name\":\"葱\",\"totalWeight\":\"2\",\"unit\":\"斤\",\"buyDate\":\"2019-01-07 08:00\",\"guids\":\"g9\"}]";

    /**
     * Runs before every test, so each test registers its own replies after the server is reset.
     */
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * Works out the date the screen treats as day 0, which is tomorrow from 06:00 on and today
     * before that, then applies the offset. At 07:30 on 2019-01-07, day(0) is 2019-01-08 and
     * day(-1) is 2019-01-07. At 05:00 the same day, day(0) is 2019-01-07.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        if (c.get(Calendar.HOUR_OF_DAY) >= 6) c.add(Calendar.DATE, 1);
        c.add(Calendar.DATE, offset);
        // The yyyy-MM-dd pattern matches the date string the screen sends and passes on to
        // CaimaiPinzhongActivity.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The day tabs ask for the day's summary card, which opens the day's items. */
    @Test
    public void dayTabsShowTheSummaryCard() {
        // Registered before the activity is built, because the summary request is checked right
        // after setup. The total of 2 is shown as the variety count.
        TestServer.reply(SystemState.STOCK_SUREMAIN, ok("{\"date\":\"" + day(0) + "\",\"names\":\"白菜、土豆\",\"total\":2}"));
        CaimaiquerenActivity activity = Robolectric.buildActivity(CaimaiquerenActivity.class).setup().get();
        assertEquals(day(0), sent(SystemState.STOCK_SUREMAIN).get("date"));
        View card = activity.findViewById(R.id.item_caimaijihua_ll);
        // The card only becomes visible once the reply has been applied, so the test polls for it
        // before reading its texts.
        TestServer.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("白菜、土豆", ((TextView) activity.findViewById(R.id.item_caimaijihua_tv_pingzhong)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.item_caimaijihua_tv_pinzhong_num)).getText().toString());
        card.performClick();
        // Robolectric records the started intent instead of launching it, which lets the target
        // class and the date extra be checked.
        Intent items = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaimaiPinzhongActivity.class.getName(), items.getComponent().getClassName());
        assertEquals(day(0), items.getStringExtra("date"));

        // Kept as a marker, so that sentAfter has to find a newer request and the yesterday tab is
        // shown to ask again with day(-1).
        RecordedRequest before = TestServer.request(SystemState.STOCK_SUREMAIN);
        activity.findViewById(R.id.activity_caimaijihua2_ll_yesterday).performClick();
        assertEquals(day(-1), sentAfter(SystemState.STOCK_SUREMAIN, before).get("date"));
    }

    private CaimaiPinzhongActivity openItems() {
        TestServer.reply(SystemState.STOCK_HASNOBUY, ok(UNCONFIRMED));
        TestServer.reply(SystemState.STOCK_HADBUY, ok(CONFIRMED));
        // One category V with a single child V1. The filter test depends on ticking that one child
        // making the whole category V the chosen one.
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[{\"typeName\":\"叶菜\",\"typeCode\":\"V1\"}]}]"));
        CaimaiPinzhongActivity activity = Robolectric.buildActivity(CaimaiPinzhongActivity.class,
                new Intent().putExtra("date", "2019-01-07")).setup().get();
        TextView tab = activity.findViewById(R.id.activity_caimai_tv_weiwancheng);
        // The wait ends only when the title carries notComplete from UNCONFIRMED, so callers get a
        // screen whose unconfirmed list has been answered.
        TestServer.await(() -> "未确认(3)".equals(tab.getText().toString()));
        return activity;
    }

    /**
     * The indexed list's RecyclerView is taken as the IndexableLayout's first child.
     */
    private static RecyclerView unconfirmedList(CaimaiPinzhongActivity activity) {
        return (RecyclerView) ((IndexableLayout) activity.findViewById(R.id.indexable_layout)).getChildAt(0);
    }

    /** The content rows of the indexed list (the letter titles left out). */
    private static List<String> contentRows(RecyclerView list) {
        List<String> rows = rows(list);
        // Letter-title rows lack 品种：, so dropping them leaves the two item rows.
        rows.removeIf(r -> !r.contains("品种："));
        return rows;
    }

    /**
     * Searches the unfiltered rows, so that i stays the real adapter position, title rows
     * included, when row(list, i) fetches the view.
     */
    private static View contentRow(RecyclerView list, String name) {
        List<String> all = rows(list);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).contains("品种：" + name)) return row(list, i);
        }
        throw new AssertionError("no row " + name + " in " + all);
    }

    /** Unconfirmed items with stock and buyers, confirmed items, search and the category filter. */
    @Test
    public void unconfirmedAndConfirmedItemsWithSearchAndFilter() {
        CaimaiPinzhongActivity activity = openItems();
        Map<String, String> asked = sent(SystemState.STOCK_HASNOBUY);
        assertEquals("2019-01-07", asked.get("date"));
        List<String> rows = contentRows(unconfirmedList(activity));
        // Two content rows, even though the tab title says 3.
        assertEquals(2, rows.size());
        // Stock 5 and weight 8.5 are shown with two decimals (5.00, 8.50), and buyer 3 is shown as
        // 3家.
        assertTrue(rows.toString(), rows.toString().contains("库存：5.00斤") && rows.toString().contains("库存：无库存记录")
                && rows.toString().contains("数量：8.50斤") && rows.toString().contains("买家：3家"));

        activity.findViewById(R.id.activity_caimai_ll_yiwancheng).performClick();
        RecyclerView confirmed = activity.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, confirmed.getVisibility());
        String row = texts(row(confirmed, 0));
        assertTrue(row, row.contains("品种：葱") && row.contains("数量：2.00斤") && row.contains("确认时间：2019-01-07 08:00"));

        // Both endpoints get markers, so one search is shown to reload both the unconfirmed and
        // the confirmed lists.
        RecordedRequest before = TestServer.request(SystemState.STOCK_HASNOBUY);
        RecordedRequest beforeConfirmed = TestServer.request(SystemState.STOCK_HADBUY);
        EditText search = activity.findViewById(R.id.activity_caimai_et_search);
        // The padded keyword goes out trimmed, as 白菜.
        search.setText(" 白菜 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("白菜", sentAfter(SystemState.STOCK_HASNOBUY, before).get("pdtName"));
        assertEquals("白菜", sentAfter(SystemState.STOCK_HADBUY, beforeConfirmed).get("pdtName"));

        ListView sons = activity.findViewById(R.id.pl_lv_son);
        TestServer.await(() -> sons.getAdapter() != null);
        row(sons, 1).performClick();
        layout(sons); // the drawer redraws: its only child ticked makes the whole category chosen
        before = TestServer.request(SystemState.STOCK_HASNOBUY);
        activity.findViewById(R.id.pl_tv_sure).performClick();
        // The filter sends the parent code V, not the child's V1, once the only child is ticked.
        assertEquals("V", sentAfter(SystemState.STOCK_HASNOBUY, before).get("typeCode"));
    }

    /** Confirm one item from its row, or the ticked ones in a batch; nothing ticked is refused. */
    @Test
    public void confirmOneOrABatch() {
        CaimaiPinzhongActivity activity = openItems();
        // Confirm requests get a null data body.
        TestServer.reply(SystemState.STOCK_SURE, ok("null"));
        RecyclerView list = unconfirmedList(activity);

        activity.findViewById(R.id.plzf).performClick();
        // With nothing ticked, the batch confirm is refused with this toast.
        assertEquals("请先选择要确认的商品", ShadowToast.getTextOfLatestToast());

        contentRow(list, "土豆").findViewById(R.id.btn_confirm).performClick();
        assertTrue(texts(dialogView()).contains("是否确定将商品移入已确认？"));
        dialogView().findViewById(R.id.tv_commit).performClick();
        // The single-row confirm sends only 土豆, with its weight as the raw string 8.5 rather than
        // the displayed 8.50.
        assertEquals("[{\"guids\":\"g2\",\"totalWeight\":\"8.5\"}]", sent(SystemState.STOCK_SURE).get("json"));

        RecordedRequest first = TestServer.request(SystemState.STOCK_SURE);
        // Select all ticks both items. The batch JSON is checked for each entry separately, so
        // their order is not fixed.
        activity.findViewById(R.id.choose_all).performClick();
        activity.findViewById(R.id.plzf).performClick();
        dialogView().findViewById(R.id.tv_commit).performClick();
        String batch = sentAfter(SystemState.STOCK_SURE, first).get("json");
        assertTrue(batch, batch.contains("{\"guids\":\"g1\",\"totalWeight\":\"20\"}") && batch.contains("{\"guids\":\"g2\",\"totalWeight\":\"8.5\"}"));
    }

    /** Select all and batch confirm when the unconfirmed items could not be loaded (the search was refused). */
    @Test
    public void selectAllWithoutLoadedItems() {
        // The unconfirmed list is answered with a failure, so the screen holds no items.
        TestServer.reply(SystemState.STOCK_HASNOBUY, fail("服务器忙"));
        CaimaiPinzhongActivity activity = Robolectric.buildActivity(CaimaiPinzhongActivity.class,
                new Intent().putExtra("date", "2019-01-07")).setup().get();
        // The result is not used. The call only makes the test confirm that the list request went
        // out before it waits for loading to end.
        sent(SystemState.STOCK_HASNOBUY);
        awaitLoaded();
        activity.findViewById(R.id.choose_all).performClick();
        activity.findViewById(R.id.plzf).performClick();
        assertEquals("请先选择要确认的商品", ShadowToast.getTextOfLatestToast());
    }

    /** The empty page's reset reloads both lists while the categories could not be loaded. */
    @Test
    public void emptyPageResetWithoutCategories() {
        // An empty result, and no categories reply at all. This brings up the empty page with its
        // reset button.
        TestServer.reply(SystemState.STOCK_HASNOBUY, ok("{\"notComplete\":2,\"result\":[]}"));
        TestServer.reply(SystemState.STOCK_HADBUY, ok("[]"));
        CaimaiPinzhongActivity activity = Robolectric.buildActivity(CaimaiPinzhongActivity.class,
                new Intent().putExtra("date", "2019-01-07")).setup().get();
        View reset = activity.findViewById(R.id.btn_empty_reset);
        TestServer.await(() -> reset.getVisibility() == View.VISIBLE);
        RecordedRequest before = TestServer.request(SystemState.STOCK_HASNOBUY);
        reset.performClick();
        // After reset, typeCode goes out as an empty string.
        assertEquals("", sentAfter(SystemState.STOCK_HASNOBUY, before).get("typeCode"));
    }

    /** An item's remarks and buyers, for an unconfirmed row (isSure FALSE). */
    @Test
    public void remarksOfAnItem() {
        CaimaiPinzhongActivity activity = openItems();
        // A tap on the row's content area, not on its confirm button, opens the remarks screen.
        contentRow(unconfirmedList(activity), "白菜").findViewById(R.id.content).performClick();
        Intent remarks = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaimaiBeizhuActivity.class.getName(), remarks.getComponent().getClassName());

        TestServer.reply(SystemState.STOCK_UREPDTLIST_new, ok("{\"remark\":\"早上送\",\"data\":[{\"orderWeight\":\"12\",\"unit\":\"斤\",\"buyerName\":\"一号店\",\"REMARK\":\"要嫩\"},"
                + "{\"orderWeight\":\"8\",\"unit\":\"斤\",\"buyerName\":\"二号店\"}]}"));
        // The started intent is reused to build the remarks screen, so the extras it carries drive
        // the request checked below.
        CaimaiBeizhuActivity beizhu = Robolectric.buildActivity(CaimaiBeizhuActivity.class, remarks).setup().get();
        Map<String, String> sent = sent(SystemState.STOCK_UREPDTLIST_new);
        assertEquals("g1", sent.get("guid"));
        assertEquals("FALSE", sent.get("isSure"));
        ListView list = beizhu.findViewById(R.id.activity_cb_lv_beizhu);
        // Three rows: one per buyer in data, plus one for the top-level remark, which ends up
        // last.
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        List<String> rows = rows(list);
        // Weight and unit are joined as sent (12斤), without two-decimal formatting.
        assertTrue(rows.get(0), rows.get(0).contains("12斤") && rows.get(0).contains("一号店") && rows.get(0).contains("要嫩"));
        assertTrue(rows.get(2), rows.get(2).contains("早上送"));
    }
}
