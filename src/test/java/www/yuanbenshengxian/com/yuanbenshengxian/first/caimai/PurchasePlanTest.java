/*
 * Robolectric tests for the purchasing-plan screens. Each test first registers canned JSON answers
 * on TestServer under an endpoint key from SystemState, then builds the activity and waits until
 * its list adapter reaches the expected row count. It then clicks views, reads row texts, toasts,
 * dialogs and the next started intent, and checks the parameters of each request recorded for the
 * endpoint. Where one endpoint is asked several times, the test takes the latest recorded request
 * before acting and passes it to sentAfter, so only the request sent by that action is checked.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.view.View;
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

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/** Purchasing plans: the day cards, their history, the planned task items, forwarding and remarks. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePlanTest {
    /**
     * Task-detail fixture with two pinyin groups of one item each, g1 then g2. allMoney feeds the
     * total-money label, notComplete the open-tab count, and each item's totalWeightText, name and
     * guids build the batch-forward title and guid list. realPrice and realTotalPrice appear only
     * on the done tab.
     */
    static final String TASKS = "{\"allMoney\":\"36.5\",\"complete\":1,\"notComplete\":2,\"result\":["
            + "{\"pingYin\":\"B\",\"array\":[{\"name\":\"白菜\",\"buyer\":\"3\",\"totalWeight\":\"20\",\"unit\":\"斤\",\"guids\":\"g1\",\"price\":\"1.5\","
            + "\"stockWeightText\":\"5斤\",\"totalWeightText\":\"20斤\",\"adviceWeightText\":\"16斤\",\"adviceWeight\":\"16\",\"buyPrintPrice\":\"1.2\",\"isRemark\":\"TRUE\",\"realPrice\":\"1.5\",\"realTotalPrice\":\"12.5\",\"supplierName\":\"老王\",\"buyRecordId\":\"r1\"}]},"
            + "{\"pingYin\":\"T\",\"array\":[{\"name\":\"土豆\",\"buyer\":\"1\",\"totalWeight\":\"8\",\"unit\":\"斤\",\"guids\":\"g2\",\"price\":\"2\","
            + "\"stockWeightText\":\"0斤\",\"totalWeightText\":\"8斤\",\"adviceWeightText\":\"8斤\",\"adviceWeight\":\"8\",\"buyPrintPrice\":\"2.1\",\"isRemark\":\"FALSE\",\"realTotalPrice\":\"24\"}]}]}";

    @Before
    public void setUp() {
        // Each test registers its own replies and reads its own recorded requests, starting from a
        // reset server.
        TestServer.reset();
    }

    /**
     * Builds the date key the day tabs ask for. From 06:00 on, day(0) is tomorrow's date, and
     * before 06:00 it is today's. offset counts days past that, so day(1) is the day after day(0).
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        // Moves to the next calendar day once the hour is 6 or later, so at 05:59 no day is added
        // and at 06:00 one is.
        if (c.get(Calendar.HOUR_OF_DAY) >= 6) c.add(Calendar.DATE, 1);
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The day tabs show the planned and non-planned cards of the day; the planned card opens its task. */
    @Test
    public void dayTabsShowPlannedAndNonPlannedCards() {
        // The by-date endpoint key carries the date itself, so day(0) and day(1) each get their
        // own answer. Progress 3 of total 8 must show as "3/8".
        TestServer.reply(SystemState.caimai_renwu_by_date_v1 + day(0), ok("{\"buy\":{\"guid\":\"t1\",\"date\":\"" + day(0)
                + "\",\"total\":\"8\",\"progress\":\"3\",\"names\":\"白菜、土豆\"},\"buyMore\":{\"num\":\"2\",\"pdtName\":\"葱\",\"date\":\"" + day(0) + "\"}}"));
        // Empty buy and buyMore objects for the second tab, which should then show only the add
        // card.
        TestServer.reply(SystemState.caimai_renwu_by_date_v1 + day(1), ok("{\"buy\":{},\"buyMore\":{}}"));
        CaimaiJihua2Activity activity = Robolectric.buildActivity(CaimaiJihua2Activity.class).setup().get();
        ListView list = activity.findViewById(R.id.activity_caimaijihua2_lv_content);
        // Two rows: the planned card from buy and the non-planned card from buyMore.
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).contains(day(0) + " 计划采买任务") && rows.get(0).contains("3/8") && rows.get(0).contains("白菜、土豆"));
        assertTrue(rows.get(1), rows.get(1).contains(day(0) + " 非计划采买任务") && rows.get(1).contains("葱"));

        row(list, 0).findViewById(R.id.item_caimaijihua_ll).performClick();
        Intent task = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaimaiRenwuActivity.class.getName(), task.getComponent().getClassName());
        // target 0 opens the task for editing. The history test below expects 1 for the read-only
        // view.
        assertEquals(0, task.getIntExtra("target", -1));
        assertEquals("t1", task.getStringExtra("taskGuid"));

        // tomorrow has nothing bought yet: only the "add a non-planned purchase" card, which opens the add screen with tag 1
        activity.findViewById(R.id.activity_caimaijihua2_ll_tomorrow).performClick();
        // Switching tabs triggers the day(1) request, and the list shrinks to the single add card.
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.item_caimaijihua_ll).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNoPlanCaiMaiRenwuActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("tag", 0));
        assertEquals(day(1), add.getStringExtra("date"));
    }

    /** A day without a non-planned purchase (no buyMore in the answer) shows the card that adds one. */
    @Test
    public void dayWithoutBuyMoreShowsTheAddCard() {
        // buyMore is absent rather than empty here, and the add card must still appear.
        TestServer.reply(SystemState.caimai_renwu_by_date_v1 + day(0), ok("{\"buy\":{}}"));
        CaimaiJihua2Activity activity = Robolectric.buildActivity(CaimaiJihua2Activity.class).setup().get();
        ListView list = activity.findViewById(R.id.activity_caimaijihua2_lv_content);
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        assertTrue(texts(row(list, 0)).contains(day(0) + " 非计划采买任务"));
    }

    /** The history lists the cards by date; a picked date is sent as yyyy-MM-dd; a planned card opens read-only. */
    @Test
    public void historyByDateWithDatePicker() {
        // Two history dates. The first holds a planned card (progress 5 of 5) and an unplanned
        // one, and the second holds one planned card.
        String history = "[{\"date\":\"2019-01-07\",\"data\":[{\"status\":\"plan\",\"guid\":\"t9\",\"total\":\"5\",\"progress\":\"5\",\"names\":\"白菜\"},"
                + "{\"status\":\"unPlan\",\"date\":\"2019-01-07\",\"num\":\"2\",\"pdtName\":\"葱、姜\"}]},"
                + "{\"date\":\"2019-01-06\",\"data\":[{\"status\":\"plan\",\"guid\":\"t8\",\"total\":\"4\",\"progress\":\"1\",\"names\":\"土豆\"}]}]";
        TestServer.reply(SystemState.his_caimai_v1, ok(history));
        HisJihuaActivity activity = Robolectric.buildActivity(HisJihuaActivity.class).setup().get();
        Map<String, String> first = sent(SystemState.his_caimai_v1);
        // The first history request uses today's plain date, with none of the 06:00 shift that
        // day() applies.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), first.get("date"));
        assertEquals("1", first.get("pageNumber"));
        assertEquals(SystemState.pageSize, first.get("pageSize"));
        ListView list = activity.findViewById(R.id.activity_his_jihua_lv_jihua);
        // One row per date, each row holding its own nested card list.
        TestServer.await(() -> list.getAdapter().getCount() == 2);

        ListView cards = row(list, 0).findViewById(R.id.his_item_listView);
        assertEquals(2, cards.getAdapter().getCount());
        assertTrue(texts(row(cards, 0)).contains("5/5"));
        assertTrue(texts(row(cards, 1)).contains("葱、姜"));
        row(cards, 0).findViewById(R.id.item_caimaijihua_ll).performClick();
        Intent task = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaimaiRenwuActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(1, task.getIntExtra("target", -1));
        assertEquals("t9", task.getStringExtra("taskGuid"));

        // Latest request before the date pick, so sentAfter can pick out the one the pick sends.
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.his_caimai_v1);
        // The month argument is zero-based, so month 0 is sent as 01 in the date below.
        activity.onDateSet(null, 2019, 0, 7);
        assertEquals("2019-01-07", sentAfter(SystemState.his_caimai_v1, before).get("date"));
    }

    /** A picked day without tasks clears the cards of the day shown before and shows the empty hint. */
    @Test
    public void historyOfAnEmptyDay() {
        TestServer.reply(SystemState.his_caimai_v1, ok("[{\"date\":\"2019-01-07\",\"data\":[{\"status\":\"plan\",\"guid\":\"t9\",\"total\":\"5\",\"progress\":\"5\",\"names\":\"白菜\"}]}]"));
        HisJihuaActivity activity = Robolectric.buildActivity(HisJihuaActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.activity_his_jihua_lv_jihua);
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        // The reply is replaced before the pick, so the next request gets an empty array.
        TestServer.reply(SystemState.his_caimai_v1, ok("[]"));
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.his_caimai_v1);
        activity.onDateSet(null, 2019, 0, 8);
        // Waits for the pick's request before checking that the earlier day's row is cleared.
        sentAfter(SystemState.his_caimai_v1, before);
        TestServer.await(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_his_jihua_hint_null).getVisibility());
    }

    /** Pulling up for more after the first page was refused asks for nothing. */
    @Test
    public void historyLoadMoreAfterARefusal() {
        TestServer.reply(SystemState.his_caimai_v1, fail("服务器忙"));
        HisJihuaActivity activity = Robolectric.buildActivity(HisJihuaActivity.class).setup().get();
        sent(SystemState.his_caimai_v1);
        // After the refused first page has been handled, the pull-up must not send a second page
        // request, so the count stays 1.
        awaitLoaded();
        runFor(300);
        pullUp(activity.findViewById(R.id.his_refresh));
        runFor(300);
        assertEquals(1, TestServer.requests(SystemState.his_caimai_v1).size());
    }

    /**
     * Opens the task screen for guid t1 with target 0 and waits for its two items. It also answers
     * the category request with two parents, one with children V1 and V2 and one with child F1,
     * which fill the filter drawer.
     */
    private CaimaiRenwuActivity openTasks() {
        TestServer.reply(SystemState.caimai_detail, ok(TASKS));
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[{\"typeName\":\"叶菜\",\"typeCode\":\"V1\"},{\"typeName\":\"根茎\",\"typeCode\":\"V2\"}]},"
                + "{\"typeName\":\"水果\",\"typeCode\":\"F\",\"child\":[{\"typeName\":\"苹果\",\"typeCode\":\"F1\"}]}]"));
        Intent intent = new Intent().putExtra("target", 0).putExtra("taskGuid", "t1");
        CaimaiRenwuActivity activity = Robolectric.buildActivity(CaimaiRenwuActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.activity_caimai_lv_content);
        // Two rows, one per item across the B and T groups.
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        return activity;
    }

    /** Open items of a task with search, category and stock filters and select all. */
    @Test
    public void plannedTaskItemsSearchFilterAndSelectAll() {
        CaimaiRenwuActivity activity = openTasks();
        Map<String, String> sent = sent(SystemState.caimai_detail);
        // The open tab asks with status FALSE, and the done tab below with TRUE.
        assertEquals("FALSE", sent.get("status"));
        assertEquals("t1", sent.get("guid"));
        ListView list = activity.findViewById(R.id.activity_caimai_lv_content);
        String first = texts(row(list, 0));
        // The buyer count 3 is shown with the 家 suffix, and an unfinished item shows the entry
        // button.
        assertTrue(first, first.contains("品种：白菜") && first.contains("下单数量：20斤") && first.contains("买家：3家") && first.contains("录入"));
        assertEquals("未完成(2)", ((TextView) activity.findViewById(R.id.activity_caimai_tv_weiwancheng)).getText().toString());

        // search is local, by name or pinyin
        ((TextView) activity.findViewById(R.id.activity_caimai_et_search)).setText("土");
        // The count changes with no await, so the search filters the loaded rows without asking
        // the server.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(row(list, 0)).contains("土豆"));
        ((TextView) activity.findViewById(R.id.activity_caimai_et_search)).setText("");
        assertEquals(2, list.getAdapter().getCount());

        // select all ticks every row; the batch forward then carries both items
        activity.findViewById(R.id.choose_all).performClick();
        assertEquals("取消全选", ((TextView) activity.findViewById(R.id.choose_all)).getText().toString());
        activity.findViewById(R.id.plzf).performClick();
        Intent forward = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForWordListActivity.class.getName(), forward.getComponent().getClassName());
        // Item guids joined by commas in list order.
        assertEquals("g1,g2", forward.getStringExtra("guid"));
        // Each item gives totalWeightText and name between the 】【 brackets, and items are joined
        // with 】,【. The outer brackets are left to the forward dialog, which adds them around the
        // title.
        assertEquals("20斤】【白菜】,【8斤】【土豆", forward.getStringExtra("title"));

        // drawer: tick the first category's child "根茎" and stock "有库存", then confirm
        ListView sons = activity.findViewById(R.id.pl_son_list_view);
        TestServer.await(() -> sons.getAdapter() != null);
        // Row 2 of the child list is the entry whose code V2 is asserted below.
        row(sons, 2).performClick();
        activity.findViewById(R.id.stock_plus).performClick();
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.caimai_detail);
        activity.findViewById(R.id.pl_bottom).findViewById(R.id.pl_sure).performClick();
        Map<String, String> filtered = sentAfter(SystemState.caimai_detail, before);
        assertEquals("V2", filtered.get("typeCode"));
        // "有库存" is sent as POSITIVE.
        assertEquals("POSITIVE", filtered.get("stockStatus"));

        // the done tab asks with status TRUE and shows the real totals
        before = TestServer.request(SystemState.caimai_detail);
        activity.findViewById(R.id.activity_caimai_ll_yiwancheng).performClick();
        assertEquals("TRUE", sentAfter(SystemState.caimai_detail, before).get("status"));
        // The done tab shows realPrice and realTotalPrice, 1.5 and 12.5.
        TestServer.await(() -> texts(row(list, 0)).contains("价格：1.5元/斤") && texts(row(list, 0)).contains("金额：12.5元"));
        // allMoney 36.5 is shown with two decimals as 36.50.
        assertEquals("合计金额：36.50元", ((TextView) activity.findViewById(R.id.total_money)).getText().toString());
    }

    /** "有库存" chosen again after the drawer's reset, or after "负库存", is sent as the stock filter. */
    @Test
    public void stockFilterChosenAgain() {
        CaimaiRenwuActivity activity = openTasks();
        ListView sons = activity.findViewById(R.id.pl_son_list_view);
        TestServer.await(() -> sons.getAdapter() != null);
        View drawer = activity.findViewById(R.id.pl_bottom);
        activity.findViewById(R.id.stock_plus).performClick();
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.caimai_detail);
        // Reset itself sends a reload. That request is consumed here so the next check sees only
        // the request from confirm.
        drawer.findViewById(R.id.pl_reset).performClick();
        sentAfter(SystemState.caimai_detail, before);
        before = TestServer.request(SystemState.caimai_detail);
        activity.findViewById(R.id.stock_plus).performClick();
        drawer.findViewById(R.id.pl_sure).performClick();
        assertEquals("POSITIVE", sentAfter(SystemState.caimai_detail, before).get("stockStatus"));

        activity.findViewById(R.id.stock_minus).performClick();
        // Choosing minus then plus leaves the last choice, plus, in force.
        activity.findViewById(R.id.stock_plus).performClick();
        before = TestServer.request(SystemState.caimai_detail);
        drawer.findViewById(R.id.pl_sure).performClick();
        assertEquals("POSITIVE", sentAfter(SystemState.caimai_detail, before).get("stockStatus"));
    }

    /** The empty page's "clear the filter" button reloads the open items while the categories could not be loaded. */
    @Test
    public void emptyPageButtonWithoutCategories() {
        // No category reply is registered here, and the detail answer has no items, so the empty
        // page with its button appears.
        TestServer.reply(SystemState.caimai_detail, ok("{\"allMoney\":\"0\",\"complete\":0,\"notComplete\":2,\"result\":[]}"));
        CaimaiRenwuActivity activity = Robolectric.buildActivity(CaimaiRenwuActivity.class,
                new Intent().putExtra("target", 0).putExtra("taskGuid", "t1")).setup().get();
        View button = activity.findViewById(R.id.btn_hint_null);
        TestServer.await(() -> button.getVisibility() == View.VISIBLE);
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.caimai_detail);
        button.performClick();
        // With no category chosen, the reload sends an empty typeCode.
        assertEquals("", sentAfter(SystemState.caimai_detail, before).get("typeCode"));
    }

    /** A long press closes an item after confirmation, and the list reloads. */
    @Test
    public void longPressClosesAnItem() {
        CaimaiRenwuActivity activity = openTasks();
        TestServer.reply(SystemState.deleteCaimai, ok("null"));
        ListView list = activity.findViewById(R.id.activity_caimai_lv_content);
        // Row 1 is the second item, g2, and that guid must reach the delete request.
        row(list, 1).findViewById(R.id.item_caimai_renwu_rv_luru).performLongClick();
        assertTrue(texts(dialogView()).contains("确定关闭该任务 ?"));
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.caimai_detail);
        find(dialogView(), "确定").performClick();
        assertEquals("g2", sent(SystemState.deleteCaimai).get("guid"));
        // After the delete succeeds, the item list is asked for again.
        sentAfter(SystemState.caimai_detail, before);
    }

    /** Forward an item to another buyer; confirming without a buyer is refused. */
    @Test
    public void forwardToAnotherBuyer() {
        TestServer.reply(SystemState.forword_person_list, ok("[{\"realName\":\"张三\",\"buyPerson\":\"p1\"},{\"realName\":\"李四\",\"buyPerson\":\"p2\"}]"));
        TestServer.reply(SystemState.toOther, ok("null"));
        Intent intent = new Intent().putExtra("guid", "g1").putExtra("title", "20斤】【白菜");
        ForWordListActivity activity = Robolectric.buildActivity(ForWordListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.goods_fomat_lv);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        // The first |-separated text of a row is the buyer's real name.
        assertEquals("张三", texts(row(list, 0)).split("\\|")[0]);

        activity.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        // Confirm with no buyer ticked only shows a toast, and no request is made.
        assertEquals("请选择采买人员!", ShadowToast.getTextOfLatestToast());

        row(list, 1).performClick();
        activity.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        assertTrue(texts(dialogView()).contains("确定转发【20斤】【白菜】给【李四】吗？"));
        find(dialogView(), "确定").performClick();
        Map<String, String> sent = sent(SystemState.toOther);
        assertEquals("g1", sent.get("guid"));
        // The ticked row's buyPerson, p2, is sent with the item guid from the intent.
        assertEquals("p2", sent.get("buyPerson"));
        TestServer.await(activity::isFinishing);
        assertEquals("转发成功!", ShadowToast.getTextOfLatestToast());
    }

    /** Unticking the only chosen buyer leaves nobody chosen: confirm asks for a buyer again. */
    @Test
    public void untickedBuyerIsNotForwardedTo() {
        TestServer.reply(SystemState.forword_person_list, ok("[{\"realName\":\"张三\",\"buyPerson\":\"p1\"}]"));
        ForWordListActivity activity = Robolectric.buildActivity(ForWordListActivity.class, new Intent().putExtra("guid", "g1")).setup().get();
        ListView list = activity.findViewById(R.id.goods_fomat_lv);
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        row(list, 0).performClick();
        // A second click on the same row unticks it.
        row(list, 0).performClick();
        activity.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        assertEquals("请选择采买人员!", ShadowToast.getTextOfLatestToast());
    }

    /** Confirming when the buyers could not be loaded (the list was refused) closes the screen. */
    @Test
    public void confirmWithoutLoadedBuyers() {
        TestServer.reply(SystemState.forword_person_list, fail("服务器忙"));
        ForWordListActivity activity = Robolectric.buildActivity(ForWordListActivity.class, new Intent().putExtra("guid", "g1")).setup().get();
        sent(SystemState.forword_person_list);
        // The refusal message is shown as a toast once the buyer request has failed.
        TestServer.await(() -> "服务器忙".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        // With no buyer list loaded, confirm closes the screen instead of asking for a buyer.
        assertTrue(activity.isFinishing());
    }

    /** The buyers' remarks of an item, with the overall remark last. */
    @Test
    public void buyersRemarks() {
        // Two buyer remarks, the second with no REMARK field, plus an overall remark.
        TestServer.reply(SystemState.caimaibeizhunew, ok("{\"remark\":\"要新鲜\",\"data\":[{\"WEIGHT\":\"3.5\",\"PDTFORMAT\":\"斤\",\"BUYERNAME\":\"一号店\",\"REMARK\":\"单号A1\"},"
                + "{\"WEIGHT\":\"2\",\"PDTFORMAT\":\"斤\",\"BUYERNAME\":\"二号店\"}]}"));
        CaimaiBeizhuActivity activity = Robolectric.buildActivity(CaimaiBeizhuActivity.class, new Intent().putExtra("guids", "g1")).setup().get();
        // The intent extra guids is sent as the request parameter guid.
        assertEquals("g1", sent(SystemState.caimaibeizhunew).get("guid"));
        ListView list = activity.findViewById(R.id.activity_cb_lv_beizhu);
        // Three rows: one per buyer entry and the overall remark.
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        List<String> rows = rows(list);
        // Weight 3.5 is shown with two decimals and its unit, as 3.50斤.
        assertTrue(rows.get(0), rows.get(0).contains("3.50斤") && rows.get(0).contains("一号店") && rows.get(0).contains("单号A1"));
        assertTrue(rows.get(1), rows.get(1).contains("二号店"));
        // The overall remark comes after the buyer rows.
        assertTrue(rows.get(2), rows.get(2).contains("要新鲜"));
        assertNotNull(activity);
    }
}
