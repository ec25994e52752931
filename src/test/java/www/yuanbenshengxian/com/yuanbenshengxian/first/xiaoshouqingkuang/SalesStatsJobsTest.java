/*
 * Robolectric tests for the sales-statistics screens. Each test gives TestServer canned JSON
 * answers for the paths a screen calls, builds the activity, and then checks three things: the
 * parameters the screen sent, the rows and texts it showed, and the intents it started. setUp
 * resets TestServer before every test, so a path with no reply answers HTTP 404. replySales and
 * replyBuyersOrders hold the answers that several tests share. TestServer.await polls until
 * asynchronous answers have reached an adapter or view, and only then are rows read.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** 销售情况 (menu AP009): sales by buyer with the seller and group filters, a buyer's orders, monthly statistics. */
@RunWith(RobolectricTestRunner.class)
public class SalesStatsJobsTest {
    /**
     * The current month in yyyy-MM is computed at run time, so assertions on sMonth, the date
     * extra and eDateStr follow whatever month the screens default to on the day the test runs.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());

    @Before
    public void setUp() {
        // Clearing the replies and the recorded requests before each test stops one test's answers
        // or requests from showing up in another test's assertions.
        TestServer.reset();
    }

    /** A buyer's two orders, D001 with two goods. */
    private static void replyBuyersOrders() {
        // The total here matches the saleAmount extra used by the detail tests; the screens do not
        // recompute it.
        TestServer.reply("saleStat/totalMoney", ok("{total:'2000.50'}"));
        // Two orders, so each test can expand one and still find the other as a separate row; o2
        // has no goods reply unless a test adds one.
        TestServer.reply("saleStat/order/list", ok("[{orderCode:'D001',orderGuid:'o1',deliveryTime:'2024-05-02',pdtNum:'2',reportAmount:'1500.50'},"
                + "{orderCode:'D002',orderGuid:'o2',deliveryTime:'2024-05-09',pdtNum:'1',reportAmount:'500'}]"));
        // Goods are answered only for o1, under the path order/detail/{orderGuid}; expanding D001
        // adds these two rows after it.
        TestServer.reply("order/detail/o1", ok("[{pdtName:'白菜',reportWeight:'100',unit:'斤',reportPrice:'1.5',reportAmount:'150'},"
                + "{pdtName:'土豆',reportWeight:'50',unit:'斤',reportPrice:'2',reportAmount:'100'}]"));
    }

    /**
     * Shared answers for SellSituationActivity: the screen total, two buyers, two sellers and two
     * customer groups.
     */
    private static void replySales() {
        TestServer.reply("saleStat/totalMoney", ok("{total:'3200.50'}"));
        // The second buyer has an empty saleRoleUserName, which the first test expects to hide
        // that row's seller field.
        TestServer.reply("saleStat/list", ok("[{buyerName:'张记饭店',buyerGuid:'b1',address:'人民路1号',total:'2000.50',saleRoleUserName:'王五'},"
                + "{buyerName:'李记面馆',buyerGuid:'b2',address:'中山路2号',total:'1200',saleRoleUserName:''}]"));
        // Two sellers and two groups; each drawer adapter then reports three items because row 0
        // is the 全选 header.
        TestServer.reply("saleRole/list", ok("[{saleRoleUserID:'u1',saleRoleUserName:'王五'},{saleRoleUserID:'u2',saleRoleUserName:'赵六'}]"));
        TestServer.reply("customerGroup/list", ok("[{groupName:'A组',guid:'cg1'},{groupName:'B组',guid:'cg2'}]"));
    }

    @Test
    public void salesByBuyerAreShownForTheMonthAndOpenABuyersOrders() {
        replySales();
        SellSituationActivity a = Robolectric.buildActivity(SellSituationActivity.class).setup().get();
        // flag "1" together with sMonth is month mode; the day-range test later expects flag "0"
        // with sDate and eDate.
        Map<String, String> total = sent("saleStat/totalMoney");
        assertEquals("1", total.get("flag"));
        assertEquals(MONTH, total.get("sMonth"));
        Map<String, String> list = sent("saleStat/list");
        assertEquals(MONTH, list.get("sMonth"));
        // The first load asks for page 1 with 20 rows a page.
        assertEquals("1", list.get("pageNumber"));
        assertEquals("20", list.get("pageSize"));
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        // The total label wraps the server's string unchanged, for example "3200.50" becomes
        // "销售合计：3200.50元".
        assertEquals("销售合计：3200.50元", a.tvTotal.getText().toString());
        View first = row(a.recyclerView, 0);
        assertEquals("张记饭店", text(first, R.id.tv_name));
        assertEquals("2000.50", text(first, R.id.tv_price));
        assertEquals("王五", text(first, R.id.tv_seller_name));
        // An empty seller name makes the row hide tv_seller_name (GONE) rather than show a blank
        // label.
        assertEquals(View.GONE, row(a.recyclerView, 1).findViewById(R.id.tv_seller_name).getVisibility());

        // Tapping a buyer row passes its guid, name and total, the current period string and the
        // current flag to SellDetailActivity, which uses them to make its own requests.
        first.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SellDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1", detail.getStringExtra("buyerGuid"));
        assertEquals("张记饭店", detail.getStringExtra("name"));
        assertEquals("2000.50", detail.getStringExtra("saleAmount"));
        assertEquals(MONTH, detail.getStringExtra("date"));
        assertEquals("1", detail.getStringExtra("flag"));

        // The third title-bar action opens the monthly statistics screen.
        tap(a.titleBarCommonRlOperate3);
        assertEquals(SellTongjiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSellerAndGroupFiltersAndADayRangeNarrowTheList() {
        replySales();
        SellSituationActivity a = Robolectric.buildActivity(SellSituationActivity.class).setup().get();
        // The drawers are only usable once the seller layout is visible and both lists are filled:
        // two entries plus the 全选 header make three.
        TestServer.await(() -> a.layoutSelectSeller.getVisibility() == View.VISIBLE && a.groupRecyclerView.getAdapter().getItemCount() == 3
                && a.drawerRecyclerView.getAdapter().getItemCount() == 3);
        tap(a.layoutSelectSeller);
        // Row 0 of each drawer list is its 全选 header; pick 赵六 and B组.
        row(a.drawerRecyclerView, 2).performClick();
        row(a.groupRecyclerView, 2).performClick();
        // The last request is captured before tapping so that sentAfter reads only a newer
        // request, which shows the confirm button really sent one.
        RecordedRequest before = TestServer.request("saleStat/list");
        tap(a.btnSure);
        Map<String, String> filtered = sentAfter("saleStat/list", before);
        assertEquals("u2", filtered.get("saleRoleUserID"));
        assertEquals("cg2", filtered.get("custGroupID"));

        // The 全选 header (the list's header block holds it) picks every seller.
        ((android.view.ViewGroup) row(a.drawerRecyclerView, 0)).getChildAt(0).performClick();
        before = TestServer.request("saleStat/list");
        tap(a.btnSure);
        // Choosing all sellers sends their IDs joined by commas in list order, "u1,u2", in the
        // same saleRoleUserID parameter used for a single seller.
        assertEquals("u1,u2", sentAfter("saleStat/list", before).get("saleRoleUserID"));

        // Reset clears both filters.
        before = TestServer.request("saleStat/list");
        tap(a.plReset);
        filtered = sentAfter("saleStat/list", before);
        // Reset sends both filter keys as empty strings rather than leaving them out.
        assertEquals("", filtered.get("saleRoleUserID"));
        assertEquals("", filtered.get("custGroupID"));

        // A day range switches the list and the total to flag 0.
        tap(a.btnDate);
        // Switching the date picker to 按日 makes confirm produce a start and end day instead of a
        // month.
        tapText(a.getWindow().getDecorView(), "按日");
        before = TestServer.request("saleStat/list");
        tapText(a.getWindow().getDecorView(), "确定");
        Map<String, String> range = sentAfter("saleStat/list", before);
        // A range sends flag "0"; the total request is re-sent with the same flag, so list and
        // total stay in step.
        assertEquals("0", range.get("flag"));
        assertFalse(range.get("sDate").isEmpty());
        assertEquals("0", sent("saleStat/totalMoney").get("flag"));
        // The label shows the two days joined by " 至 ", for example "2024-05-01 至 2024-05-31", the
        // same form that SellDetailActivity splits back into sDate and eDate.
        assertEquals(range.get("sDate") + " 至 " + range.get("eDate"), a.tvDate.getText().toString());
    }

    @Test
    public void pullingUpSalesAfterARefusedListKeepsTheScreen() {
        // fail(...) makes the server refuse the list with that message, in contrast to the HTTP
        // 404 of an unanswered path.
        TestServer.reply("saleStat/list", fail("查询失败"));
        SellSituationActivity a = Robolectric.buildActivity(SellSituationActivity.class).setup().get();
        sent("saleStat/list");
        settle();
        pullUp(a.tklLayout);
        settle();
        // After a refused first load a pull-up sends no further list request, so exactly one is
        // recorded, and the screen stays open.
        assertEquals(1, TestServer.requests("saleStat/list").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aBuyersOrdersExpandIntoTheirGoods() {
        replyBuyersOrders();
        // A range date extra with flag "0" takes the day-range branch; the screen must split
        // "2024-05-01 至 2024-05-31" at " 至 " into the two days asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellDetailActivity.class)
                .putExtra("name", "张记饭店").putExtra("buyerGuid", "b1").putExtra("saleAmount", "2000.50")
                .putExtra("date", "2024-05-01 至 2024-05-31").putExtra("flag", "0");
        SellDetailActivity a = Robolectric.buildActivity(SellDetailActivity.class, intent).setup().get();
        Map<String, String> orders = sent("saleStat/order/list");
        assertEquals("b1", orders.get("buyerGuid"));
        assertEquals("0", orders.get("flag"));
        assertEquals("2024-05-01", orders.get("sDate"));
        assertEquals("2024-05-31", orders.get("eDate"));
        // The total request is scoped to the same buyer as the order list.
        assertEquals("b1", sent("saleStat/totalMoney").get("buyerGuid"));
        // The title shows the buyer name passed in the intent.
        assertEquals("张记饭店", a.titleBarCommonTvTitle.getText().toString());
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        View order = row(a.recyclerView, 0);
        assertEquals("D001", text(order, R.id.tv_id));
        // The goods count is pdtNum behind the prefix 品种：, and the amount is reportAmount wrapped
        // as 销售金额：…元.
        assertEquals("品种：2", text(order, R.id.tv_type_cnt));
        assertEquals("销售金额：1500.50元", text(order, R.id.tv_sale_cnt));

        // Tapping an order fetches its goods and inserts them just below it. With two orders and
        // two goods the list becomes D001, 白菜, 土豆, D002, so index 2 is the second good.
        order.performClick();
        TestServer.awaitRequest("order/detail/o1");
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 4);
        View goods = row(a.recyclerView, 2);
        assertEquals("土豆", text(goods, R.id.tv_name));
        // The quantity line is weight and unit, two spaces, then price per unit: "50" "斤" "2"
        // gives "50斤  2元/斤".
        assertEquals("50斤  2元/斤", text(goods, R.id.tv_cnt));
        // A second tap folds the order without asking again.
        row(a.recyclerView, 0).performClick();
        // Folding is checked with no await, so removing the goods rows happens at once and needs
        // no new request.
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pullingUpABuyersOrdersAfterTheirListFailedKeepsTheScreen() {
        // saleStat/order/list is not answered: HTTP 404
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellDetailActivity.class)
                .putExtra("name", "张记饭店").putExtra("buyerGuid", "b1").putExtra("saleAmount", "2000.50").putExtra("date", "2024-05").putExtra("flag", "1");
        // Month mode (flag "1" with a yyyy-MM date) with an unanswered order list, which fails
        // with 404.
        SellDetailActivity a = Robolectric.buildActivity(SellDetailActivity.class, intent).setup().get();
        TestServer.awaitRequest("saleStat/order/list");
        settle();
        pullUp(a.tklLayout);
        settle();
        // The failed first load leaves the screen open, and the pull-up adds no second order-list
        // request.
        assertEquals(1, TestServer.requests("saleStat/order/list").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void theMonthlyStatisticsShowTheChartTotalAndTopBuyers() {
        // The chart answer holds parallel label and value arrays plus a total; the top list below
        // is answered on its own path.
        TestServer.reply("saleStat/cartogram", ok("{cartogramData:{_bottom_falg:['01','02'],data:['100','200']},total:'300'}"));
        TestServer.reply("saleStat/list", ok("[{buyerName:'张记饭店',total:'200'},{buyerName:'李记面馆',total:'100'}]"));
        SellTongjiActivity a = Robolectric.buildActivity(SellTongjiActivity.class).setup().get();
        Map<String, String> top = sent("saleStat/list");
        assertEquals(MONTH, top.get("sMonth"));
        // The top-buyers list is one page of 10 sorted by total, unlike the 20-row pages of the
        // main screen.
        assertEquals("10", top.get("pageSize"));
        assertEquals("total", top.get("orderBy"));
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        // Rows carry a 1-based rank before the name, so index 1 reads "2.".
        assertEquals("2.李记面馆", text(row(a.recyclerView, 1), R.id.tv_name));
        assertEquals(View.VISIBLE, a.tvTop.getVisibility());

        // The chart data is asked for once the chart page has loaded.
        WebView web = a.webView;
        // The chart lives in a bundled ECharts page, and nothing is asked for until that page
        // finishes loading.
        assertEquals("file:///android_asset/echarts/barSale.html", shadowOf(web).getLastLoadedUrl());
        // onPageFinished is called by hand because Robolectric does not load the page; that call
        // is what triggers the cartogram request.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/echarts/barSale.html");
        assertEquals(MONTH, sent("saleStat/cartogram").get("eDateStr"));
        // The total from the cartogram answer goes into tvMoney as the plain string.
        TestServer.await(() -> "300".equals(a.tvMoney.getText().toString()));
        String js = shadowOf(web).getLastLoadedUrl();
        // The chart is fed by loading a javascript: URL that calls maoriTrend with a JSON object,
        // which carries the data array as strings.
        assertTrue(js, js.startsWith("javascript:maoriTrend({"));
        assertTrue(js, js.contains("\"data\":[\"100\",\"200\"]"));
    }

    /** A pull-up whose page fails on the network; the next pull asks for that page again. */
    private static void failedPageIsAskedForAgain(String path, View refreshLayout, String page) {
        // Pending work is drained first so the page-1 request and answer are done before the
        // replies are cleared.
        settle();
        TestServer.reset(); // the path now answers HTTP 404
        // The pull asks for page 2, which now gets a 404.
        pullUp(refreshLayout);
        assertEquals("2", sent(path).get("pageNumber"));
        settle();
        // Restoring the reply lets the next pull succeed; the point is that its pageNumber is
        // still 2, not 3.
        TestServer.reply(path, page);
        pullUp(refreshLayout);
        settle();
        List<Map<String, String>> asked = allSent(path);
        // reset also cleared the recorded requests, so only the two pulls are counted: the failed
        // one and the retry, both for page 2.
        assertEquals(2, asked.size());
        assertEquals("2", asked.get(1).get("pageNumber"));
    }

    @Test
    public void aPageOfSalesThatFailedIsAskedForAgain() {
        replySales();
        String page = okPages("[{buyerName:'张记饭店',buyerGuid:'b1',total:'2000.50'}]", 3);
        TestServer.reply("saleStat/list", page);
        SellSituationActivity a = Robolectric.buildActivity(SellSituationActivity.class).setup().get();
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        // With the first page shown, the shared helper checks that the failed page 2 is asked for
        // again.
        failedPageIsAskedForAgain("saleStat/list", a.tklLayout, page);
    }

    @Test
    public void aPageOfABuyersOrdersThatFailedIsAskedForAgain() {
        String page = okPages("[{orderCode:'D001',orderGuid:'o1',deliveryTime:'2024-05-02',pdtNum:'2',reportAmount:'1500.50'}]", 3);
        TestServer.reply("saleStat/order/list", page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellDetailActivity.class)
                .putExtra("name", "张记饭店").putExtra("buyerGuid", "b1").putExtra("saleAmount", "2000.50").putExtra("date", "2024-05").putExtra("flag", "1");
        SellDetailActivity a = Robolectric.buildActivity(SellDetailActivity.class, intent).setup().get();
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        // The same retry check on the buyer's orders list.
        failedPageIsAskedForAgain("saleStat/order/list", a.tklLayout, page);
    }

    @Test
    public void anOrderFoldedWhileAnotherOrdersGoodsLoadKeepsThemOnTheRightOrder() {
        replyBuyersOrders();
        TestServer.reply("order/detail/o2", ok("[{pdtName:'萝卜',reportWeight:'200',unit:'斤',reportPrice:'2.5',reportAmount:'500'}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellDetailActivity.class)
                .putExtra("name", "张记饭店").putExtra("buyerGuid", "b1").putExtra("saleAmount", "2000.50").putExtra("date", "2024-05").putExtra("flag", "1");
        SellDetailActivity a = Robolectric.buildActivity(SellDetailActivity.class, intent).setup().get();
        // Both orders arrive first, so that row 3 below is D002 after D001 has been expanded.
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        row(a.recyclerView, 0).performClick();
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 4);
        // D002's goods are asked for, and D001 is folded before they arrive
        row(a.recyclerView, 3).performClick();
        row(a.recyclerView, 0).performClick();
        TestServer.awaitRequest("order/detail/o2");
        // The list ends as D001, D002, 萝卜: the goods go under D002 at its new position rather than
        // at the index it had when tapped.
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("D002", text(row(a.recyclerView, 1), R.id.tv_id));
        assertEquals("萝卜", text(row(a.recyclerView, 2), R.id.tv_name));
    }
}
