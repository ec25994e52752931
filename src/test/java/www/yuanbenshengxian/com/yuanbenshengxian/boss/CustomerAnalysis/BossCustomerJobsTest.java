/*
 * Drives the buyer analysis screens under Robolectric against canned TestServer replies, and
 * checks both what they ask the server and what they show. Each test registers a reply per path
 * and opens a screen. It then waits with TestServer.await until the answer reaches a view, and
 * compares request forms, row texts and the javascript: URLs loaded into the WebViews, which is
 * how the screens pass data to their chart pages. The detail screen's pages are reached through
 * page(). Search history carries from one CustomerSearchActivity to the next through
 * SharedPreferences, so a buyer opened in one instance shows up in a later one.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** 客户分析 (AnalyzeDataActivity → kehuFxLl): buyer types and expansion, buyer search with history, a buyer's profile, trend, traded and returned goods. */
@RunWith(RobolectricTestRunner.class)
public class BossCustomerJobsTest {
    /**
     * Two buyers as page one of a two-page answer, so a pull-up asks for page 2 and, once that
     * page is in, no further page is asked for.
     */
    private static final String TWO_BUYERS = okPages("[{buyerName:'张记饭店',address:'东街1号',byGuid:'g1'},"
            + "{buyerName:'李记面馆',address:'西街2号',byGuid:'g2'}]", 2);
    /**
     * Every number is a string here; maori '3' comes back on screen as "+ 3.0", while amount and
     * the rates are shown as sent.
     */
    private static final String PROFILE = ok("{buyerName:'张记饭店',buyerTypeStr:'餐厅',legalPerson:'张三',tel:'13800000000',address:'东街1号',"
            + "lastOrderTime:'2019-05-01',amount:'1200',maori:'3',maoriRate:'12%',returnRate:'1%',pct:'60',orderCnt:'20'}");
    /**
     * Two traded rows, so an adapter count of 2 on the goods page shows both arrived.
     */
    private static final String TRADED = ok("[{pdtName:'白菜',avgPrice:'2.5',amount:'500',rate:'40%'},"
            + "{pdtName:'土豆',avgPrice:'1.5',amount:'300',rate:'20%'}]");

    /**
     * Runs before each test, so each test registers and counts its requests against a freshly
     * reset server.
     */
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * A screen hands data to its chart page by loading a javascript: URL into the WebView, so the
     * last loaded URL is the last script call it made.
     */
    private static String js(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The detail screen as a search row opens it, with the profile and both goods lists answered. */
    private static CustomerDetailActivity openDetail(String profile, String traded) {
        // The replies go in before the screen opens so they are in place for the requests it makes
        // while starting.
        replyDetail(profile, traded);
        // The same two extras a search row passes on when tapped; g1 is the guid that every reply
        // path in replyDetail ends in.
        return open(CustomerDetailActivity.class, "buyerName", "张记饭店", "byGuid", "g1");
    }

    private static void replyDetail(String profile, String traded) {
        TestServer.reply("buyerBasicInfo/g1", profile);
        // The two trend series differ, sales 100/300 and profit 10/30, so the trend test can tell
        // which one the chart was given.
        TestServer.reply("buyerTradeCharts/g1", ok("{maoriCharts:{_bottom_falg:['4月','5月'],data:['10','30']},"
                + "salesCharts:{_bottom_falg:['4月','5月'],data:['100','300']}}"));
        TestServer.reply("buyerSalesForList/g1", traded);
        // An amount of 800 is what the traded page shows as "800.0"; the integer count 500 reaches
        // the pie script as 500.0.
        TestServer.reply("buyerSalesForCharts/g1", ok("{charts:{白菜:500},amount:800}"));
        TestServer.reply("buyerReturnForList/g1", ok("[{pdtName:'西红柿',amount:'30',rate:'5%'}]"));
        TestServer.reply("buyerReturnForCharts/g1", ok("{charts:{西红柿:30},amount:30}"));
    }

    /**
     * Shows page index of the detail pager and returns its fragment. Index 0 is the
     * CustomerDetailFragmentFirst, and any other index is the CustomerDetailFragmentSecond whose
     * "which" argument equals it (1 traded goods, 2 returned goods). Fragments without a view are
     * skipped, and an index with no match fails the test with an AssertionError.
     */
    private static <F extends Fragment> F page(CustomerDetailActivity a, int index) {
        a.customerDetailViewPager.setCurrentItem(index);
        // Laying out lets the pager build the chosen page, so its fragment has a view to be found
        // below.
        layout(a);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && (index == 0 ? f instanceof CustomerDetailFragmentFirst
                    : f instanceof CustomerDetailFragmentSecond && f.getArguments().getInt("which") == index)) {
                // F is whatever the caller's variable declares; a mismatch surfaces as a
                // ClassCastException in the caller, not here.
                @SuppressWarnings("unchecked") F found = (F) f;
                return found;
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void buyerTypePieAndExpansionLineGetTheServerCharts() {
        TestServer.reply("buyerTypeForCharts", ok("{charts:{餐厅:12,学校:3},amount:'15'}"));
        TestServer.reply("buyerExpandForCharts", ok("{_bottom_falg:['4月','5月'],data:['3','7']}"));
        CustomerAnalysisActivity a = open(CustomerAnalysisActivity.class);

        // The amount label is awaited first as the sign the pie data arrived; the bottom line
        // chart is awaited on its own because its reply may come later.
        TestServer.await(() -> "15".equals(a.amount.getText().toString()));
        // Counts 12 and 3 reach the script as 12.0 and 3.0, while the line chart's strings pass
        // through unchanged.
        assertEquals("javascript:pieChart(\"boss/buyerTypeForCharts\",{\"餐厅\":12.0,\"学校\":3.0})", js(a.webViewTop));
        TestServer.await(() -> js(a.webViewBottom).startsWith("javascript:"));
        assertEquals("javascript:lineChart([\"4月\",\"5月\"],[\"3\",\"7\"])", js(a.webViewBottom));

        // The setting icon leads to the buyer search.
        tap(a.setting);
        assertEquals(CustomerSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsBuyersAndTheOpenedOneJoinsTheHistory() {
        TestServer.reply("buyerList", TWO_BUYERS);
        CustomerSearchActivity s = open(CustomerSearchActivity.class);
        // Setting the text alone sends the search; the form carries the typed name, page 1 and a
        // page size of 20.
        s.searchCustomerName.setText("记");
        Map<String, String> form = sent("buyerList");
        assertEquals("记", form.get("buyerName"));
        assertEquals("1", form.get("pageNumber"));
        assertEquals("20", form.get("pageSize"));
        TestServer.await(() -> s.customerSearchList.getAdapter().getCount() == 2);
        // Each row reads "(address)|n.name", numbered from 1 in list order.
        assertEquals("(东街1号)|1.张记饭店", texts(row(s.customerSearchList, 0)));
        assertEquals("(西街2号)|2.李记面馆", texts(row(s.customerSearchList, 1)));

        // The row view built for position 1 is tapped, and its click opens the detail with that
        // buyer's name and guid.
        tap(s.customerSearchList.getAdapter().getView(1, null, s.customerSearchList));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李记面馆", next.getStringExtra("buyerName"));
        assertEquals("g2", next.getStringExtra("byGuid"));

        // A fresh search screen shows the history saved by the tap above, with the opened buyer
        // numbered 1.
        CustomerSearchActivity again = open(CustomerSearchActivity.class);
        assertEquals(View.VISIBLE, again.hisLl.getVisibility());
        assertEquals("(西街2号)|1.李记面馆", texts(row(again.searchHisList, 0)));
    }

    @Test
    public void profileShowsTheBuyerAndTheTrendSwitchesBetweenSalesAndProfit() {
        CustomerDetailActivity a = openDetail(PROFILE, TRADED);
        assertEquals("张记饭店", a.title.getText().toString());
        CustomerDetailFragmentFirst first = page(a, 0);
        // The amount is awaited as the sign that the profile reply was shown, before the other
        // fields are read.
        TestServer.await(() -> "1200".equals(first.amount.getText().toString()));
        assertEquals("张记饭店|餐厅|张三|13800000000|东街1号|2019-05-01", first.customerName.getText() + "|" + first.customerType.getText()
                + "|" + first.legalPerson.getText() + "|" + first.phone.getText() + "|" + first.address.getText() + "|" + first.lastOrderTime.getText());
        // A positive profit is shown with "+ " and as a decimal, so '3' becomes "+ 3.0".
        assertEquals("+ 3.0", first.maori.getText().toString());
        assertEquals("12%|1%|60|20", first.maoriRate.getText() + "|" + first.returnRate.getText() + "|" + first.pct.getText() + "|" + first.orderCnt.getText());

        WebView web = first.customerDetailFragmentFristWebview;
        TestServer.await(() -> js(web).startsWith("javascript:"));
        // The trend starts on the sales series (100, 300), even though the script called is
        // maoriTrend.
        assertEquals("javascript:maoriTrend(\"buyerTradeCharts\",{\"_bottom_falg\":[\"4月\",\"5月\"],\"data\":[\"100\",\"300\"]})", js(web));

        tap(first.changeChartType);
        // The chart-type button opens a PopupWindow, and the application's latest popup is the one
        // just shown. Its maoli item switches the trend to profit, reloading the chart with 10 and
        // 30.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.maoli));
        assertEquals("毛利", first.tvNowChartType.getText().toString());
        assertEquals("javascript:maoriTrend(\"buyerTradeCharts\",{\"_bottom_falg\":[\"4月\",\"5月\"],\"data\":[\"10\",\"30\"]})", js(web));
    }

    @Test
    public void tradedAndReturnedGoodsAreListedChartedAndSorted() {
        CustomerDetailActivity a = openDetail(PROFILE, TRADED);
        CustomerDetailFragmentSecond traded = page(a, 1);
        Map<String, String> form = sent("buyerSalesForList/g1");
        // The first load sends empty sort fields and page 1 of 20.
        assertEquals("", form.get("sortWay"));
        assertEquals("", form.get("sortCol"));
        assertEquals("1", form.get("pageNumber"));
        assertEquals("20", form.get("pageSize"));
        TestServer.await(() -> traded.listview.getAdapter().getCount() == 2);
        // Uses contains rather than equals, so any other texts in the row don't matter; the
        // failure message is the row text.
        assertTrue(texts(row(traded.listview, 0)), texts(row(traded.listview, 0)).contains("白菜|2.5|500|40%"));
        TestServer.await(() -> "800.0".equals(traded.amount.getText().toString()));
        assertEquals("javascript:pieChart(\"app/dlr/boss/buyerSalesForCharts/\",{\"白菜\":500.0})", js(traded.WebView));

        // The latest request before each tap is kept, so the form read afterwards is the one from
        // the request the tap sent.
        RecordedRequest before = TestServer.request("buyerSalesForList/g1");
        tap(traded.tag1);
        form = sentAfter("buyerSalesForList/g1", before);
        assertEquals("DESC", form.get("sortWay"));
        assertEquals("PRICE", form.get("sortCol"));
        before = TestServer.request("buyerSalesForList/g1");
        // A second tap on the same column flips DESC to ASC and keeps PRICE.
        tap(traded.tag1);
        form = sentAfter("buyerSalesForList/g1", before);
        assertEquals("ASC", form.get("sortWay"));
        assertEquals("PRICE", form.get("sortCol"));

        CustomerDetailFragmentSecond returned = page(a, 2);
        TestServer.await(() -> returned.listview.getAdapter().getCount() == 1);
        // The returned-goods page hides tag1, the column the traded page sorts by PRICE; its rows
        // carry no avgPrice.
        assertEquals(View.GONE, returned.tag1.getVisibility());
        assertTrue(texts(row(returned.listview, 0)), texts(row(returned.listview, 0)).contains("西红柿|30|5%"));
        TestServer.await(() -> js(returned.WebView).startsWith("javascript:"));
        assertEquals("javascript:pieChart(\"app/dlr/boss/buyerReturnForCharts/\",{\"西红柿\":30.0})", js(returned.WebView));
        before = TestServer.request("buyerReturnForList/g1");
        // tag3 sorts by RATE, starting descending as tag1 did.
        tap(returned.tag3);
        form = sentAfter("buyerReturnForList/g1", before);
        assertEquals("DESC", form.get("sortWay"));
        assertEquals("RATE", form.get("sortCol"));
    }

    @Test
    public void searchPagesOnKeepingEarlierRowsAndAnEmptySearchShowsTheHistoryWhichCanBeCleared() {
        TestServer.reply("buyerList", TWO_BUYERS);
        CustomerSearchActivity s = open(CustomerSearchActivity.class);
        assertEquals(View.VISIBLE, s.noListData.getVisibility()); // no history yet
        s.searchCustomerName.setText("记");
        TestServer.await(() -> s.customerSearchList.getAdapter().getCount() == 2);
        // Opening this buyer puts 张记饭店 into the history that the empty search below shows.
        tap(s.customerSearchList.getAdapter().getView(0, null, s.customerSearchList));

        // page 2 of 2 is appended to page 1; at the last page nothing more is asked
        TestServer.reply("buyerList", okPages("[{buyerName:'王记小吃',address:'南街3号',byGuid:'g3'}]", 2));
        RecordedRequest before = TestServer.request("buyerList");
        layout(s);
        // With two pages in all and one shown, a pull-up asks for page 2, whose row is appended
        // and numbered 3.
        pullUp(s.customerSearchRefresh);
        assertEquals("2", sentAfter("buyerList", before).get("pageNumber"));
        TestServer.await(() -> s.customerSearchList.getAdapter().getCount() == 3);
        assertEquals("(东街1号)|1.张记饭店", texts(row(s.customerSearchList, 0)));
        assertEquals("(南街3号)|3.王记小吃", texts(row(s.customerSearchList, 2)));
        before = TestServer.request("buyerList");
        // Ending the running load-more lets the second pull-up take effect. Two idle seconds later
        // no request newer than before has gone out, since page 2 was the last.
        s.customerSearchRefresh.finishLoadmore();
        pullUp(s.customerSearchRefresh);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(before, TestServer.request("buyerList"));

        // a search that finds nothing hides the results and shows the history
        TestServer.reply("buyerList", ok("[]"));
        before = TestServer.request("buyerList");
        s.searchCustomerName.setText("无此人");
        // Its form is not checked; the call only waits for the empty search to go out before the
        // list is awaited.
        sentAfter("buyerList", before);
        TestServer.await(() -> s.customerSearchList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, s.hisLl.getVisibility());
        assertEquals("(东街1号)|1.张记饭店", texts(row(s.searchHisList, 0)));
        // Clearing hides the history, shows the empty view, and removes the hisStr entry from the
        // SearchHistory preferences.
        tap(s.clearHis);
        assertEquals(View.GONE, s.hisLl.getVisibility());
        assertEquals(View.VISIBLE, s.noListData.getVisibility());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("SearchHistory", 0).getString("hisStr", null));
    }

    @Test
    public void aRefusedNextPageIsAskedForAgain() {
        TestServer.reply("buyerList", TWO_BUYERS);
        CustomerSearchActivity s = open(CustomerSearchActivity.class);
        s.searchCustomerName.setText("记");
        TestServer.await(() -> s.customerSearchList.getAdapter().getCount() == 2);
        layout(s);
        // The search's next page is refused once and then answered with one more buyer; a count of
        // 3 shows the retried page was appended.
        refusedThenAskedAgain("buyerList", s.customerSearchRefresh, okPages("[{buyerName:'王记小吃',address:'南街3号',byGuid:'g3'}]", 2));
        TestServer.await(() -> s.customerSearchList.getAdapter().getCount() == 3);

        // The traded list here is one row of two pages, so it too has a next page to refuse and
        // ask for again.
        CustomerDetailActivity a = openDetail(PROFILE, okPages("[{pdtName:'白菜',avgPrice:'2.5',amount:'500',rate:'40%'}]", 2));
        CustomerDetailFragmentSecond traded = page(a, 1);
        TestServer.await(() -> traded.listview.getAdapter().getCount() == 1);
        refusedThenAskedAgain("buyerSalesForList/g1", traded.refreshLayout, okPages("[{pdtName:'土豆',avgPrice:'1.5',amount:'300',rate:'20%'}]", 2));
        TestServer.await(() -> traded.listview.getAdapter().getCount() == 2);
    }

    @Test
    public void leavingTheBuyerWhileItsPagesReloadIsQuiet() {
        replyDetail(PROFILE, TRADED);
        // Built through an ActivityController rather than open, so the test can take the screen
        // through pause, stop and destroy itself.
        ActivityController<CustomerDetailActivity> c = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class).putExtra("buyerName", "张记饭店").putExtra("byGuid", "g1")).setup();
        CustomerDetailFragmentFirst first = page(c.get(), 0);
        TestServer.await(() -> "1200".equals(first.amount.getText().toString()));
        CustomerDetailFragmentSecond traded = page(c.get(), 1);
        TestServer.await(() -> traded.listview.getAdapter().getCount() == 2);
        // Work left over from loading runs first, so the two requests recorded next are the
        // baseline for the reloads.
        settle();
        // both pages are pulled to reload, and the user goes back before the answers arrive
        RecordedRequest profile = TestServer.request("buyerBasicInfo/g1");
        RecordedRequest goods = TestServer.request("buyerSalesForList/g1");
        first.customerDetailFragmentFristRefresh.startRefresh();
        traded.refreshLayout.startRefresh();
        // The screen is torn down after both pulls start but before their answers are handled.
        c.pause().stop().destroy();
        // Waiting for both reloads to go out, then settling, lets their answers arrive at the
        // destroyed fragments; the test passes as long as nothing throws.
        sentAfter("buyerBasicInfo/g1", profile);
        sentAfter("buyerSalesForList/g1", goods);
        settle();
    }

    @Test
    public void aProfileWithoutProfitShowsZeroAndAnEmptyGoodsListShowsTheEmptyView() {
        // maori is null and the traded list is empty.
        CustomerDetailActivity a = openDetail(ok("{buyerName:'张记饭店',amount:'0',maori:null}"), ok("[]"));
        CustomerDetailFragmentFirst first = page(a, 0);
        TestServer.await(() -> "0".equals(first.amount.getText().toString()));
        // A null profit shows as "- 0.0", so zero takes the minus sign.
        assertEquals("- 0.0", first.maori.getText().toString());

        CustomerDetailFragmentSecond traded = page(a, 1);
        TestServer.await(() -> traded.noListData.getVisibility() == View.VISIBLE && traded.listview.getVisibility() == View.GONE);
        assertEquals(View.GONE, traded.listview.getVisibility());
    }
}
