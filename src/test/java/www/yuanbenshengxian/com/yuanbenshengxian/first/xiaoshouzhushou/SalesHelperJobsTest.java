/*
 * Robolectric tests for the sales-helper screens: the dashboard, the buyer lists (served, to
 * enable, no recent order), and a day's orders or deliveries. Each test answers the screen's paths
 * on TestServer, opens the activity (directly or through open with a TYPE extra), and checks the
 * sent parameters, the shown values and the started intents. Parameters on a second request are
 * read with sentAfter against the last request captured before the action, so each check shows
 * that a fresh request went out. setUp resets TestServer before every test.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.ClientDetailNewAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity;

/** 销售助手 (menu AP021): the dashboard, served / to-enable / no-order buyers, a day's orders and deliveries. */
@RunWith(RobolectricTestRunner.class)
public class SalesHelperJobsTest {
    /**
     * Today's date in yyyy-MM-dd, which the order-list screen sends as both its start and end date
     * by default.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    @Before
    public void setUp() {
        // Resetting between tests clears replies and recorded requests, so each test's sent(...)
        // reads only its own traffic.
        TestServer.reset();
    }

    @Test
    public void theDashboardShowsCountersAndChartsAndOpensItsLists() {
        // The dashboard reads nested objects: buyer counts from buyerTotal, and today's and
        // yesterday's order numbers and amounts from saleTotal.
        TestServer.reply("customer/info", ok("{buyerTotal:{buyerNum:'58',buyerNumNoOrder:'7'},saleTotal:{today:{orderNumInit:'12',"
                + "orderAmount:'3600.5',orderNumArrv:'9',orderAmountArrv:'2800'},yestoday:{orderNumInit:'10',orderAmount:'3000'}}}"));
        TestServer.reply("salesHelper/trend", ok("{dateList:['05-01','05-02'],amountList:[100.0,200.5],orderNumList:[3.0,4.0]}"));
        TestServer.reply("salesHelper/developTrend", ok("{dateList:['05-01','05-02'],userNumFalseList:[1.0,0.0],userNumTrueList:[2.0,5.0]}"));
        SalesHelperActivity a = Robolectric.buildActivity(SalesHelperActivity.class).setup().get();
        // Both charts start on the weekly period.
        assertEquals("week", sent("salesHelper/trend").get("dateType"));
        assertEquals("week", sent("salesHelper/developTrend").get("dateType"));
        TestServer.await(() -> "58".equals(a.customerNum.getText().toString()));
        assertEquals("7", a.recentCustomerNum.getText().toString());
        assertEquals("12", a.saleOrderNum.getText().toString());
        // Amounts are shown with a ¥ prefix and counts without one; the strings are used
        // unchanged, so "3600.5" stays "3600.5".
        assertEquals("¥3600.5", a.saleAmountNum.getText().toString());
        assertEquals("¥2800", a.deliveryAmountNum.getText().toString());
        assertEquals("¥3000", a.saleAmountYNum.getText().toString());
        TestServer.await(() -> shadowOf(a.webSale).getLastLoadedUrl().startsWith("javascript:"));
        // Chart data is pushed by loading a javascript: URL. The date list appears as a JSON array
        // of strings, while the amount and count lists use a comma and a space between numbers.
        assertEquals("javascript:myzhechartap([\"05-01\",\"05-02\"],[100.0, 200.5],[3.0, 4.0])", shadowOf(a.webSale).getLastLoadedUrl());
        TestServer.await(() -> shadowOf(a.webDevelop).getLastLoadedUrl().startsWith("javascript:"));
        assertEquals("javascript:mynumchartzep([\"05-01\",\"05-02\"],[1.0, 0.0],[2.0, 5.0])", shadowOf(a.webDevelop).getLastLoadedUrl());

        // The period buttons ask again for their own chart only.
        RecordedRequest before = TestServer.request("salesHelper/trend");
        // The 30-day button re-sends only the sales trend, with dateType "month"; the 90-day
        // button re-sends only the develop trend, with "thmonth".
        a.rbSale30.performClick();
        assertEquals("month", sentAfter("salesHelper/trend", before).get("dateType"));
        before = TestServer.request("salesHelper/developTrend");
        a.rbDevelop90.performClick();
        assertEquals("thmonth", sentAfter("salesHelper/developTrend", before).get("dateType"));

        a.llCustomerNum.performClick();
        Intent served = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), served.getComponent().getClassName());
        // Both buyer counters open CustomerServiceActivity and differ only in the TYPE extra:
        // "enabled" for served buyers and "noOrder" for buyers with no recent order.
        assertEquals("enabled", served.getStringExtra("TYPE"));
        a.llRecentCustomerNum.performClick();
        assertEquals("noOrder", shadowOf(a).getNextStartedActivity().getStringExtra("TYPE"));
        a.llSaleAmountNum.performClick();
        Intent orders = shadowOf(a).getNextStartedActivity();
        assertEquals(SalesHelpOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The order and delivery counters open SalesHelpOrderListActivity with TYPE "2" and "3",
        // which choose the list path and the labels checked in the last test.
        assertEquals("2", orders.getStringExtra("TYPE"));
        a.llDeliveryOrderNum.performClick();
        assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("TYPE"));
    }

    @Test
    public void servedBuyersAreListedSearchedCalledAndOpened() {
        TestServer.reply("customer/buyerList", ok("[{buyerName:'张记饭店',legalPerson:'张三',mobile:'13800000000',regTime:'2024-01-02',lateArrvTime:'2024-05-20',guid:'g1'},"
                + "{buyerName:'李记面馆',legalPerson:'李四',mobile:'13800000001',regTime:'2024-02-03',lateArrvTime:'2024-05-18',guid:'g2'}]"));
        CustomerServiceActivity a = open(CustomerServiceActivity.class, "TYPE", "enabled");
        Map<String, String> first = sent("customer/buyerList");
        // TYPE "enabled" sends status "TRUE" and starts at page 1; the to-enable variant below
        // sends "FALSE".
        assertEquals("TRUE", first.get("status"));
        assertEquals("1", first.get("pageNumber"));
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        View row = row(a.recyclerView, 1);
        assertEquals("李记面馆", text(row, R.id.buyer_name));
        assertEquals("13800000001", text(row, R.id.tel_tv));

        // The phone icon starts the dialer with a tel: URI built from the row's mobile, and does
        // not open the buyer.
        row.findViewById(R.id.tel_iv).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        row.findViewById(R.id.item_layout).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ClientDetailNewAc.class.getName(), detail.getComponent().getClassName());
        assertEquals("g2", detail.getStringExtra("guid"));
        // The row opens the client detail with the buyer guid and clientState 2.
        assertEquals(2, detail.getIntExtra("clientState", -1));

        RecordedRequest before = TestServer.request("customer/buyerList");
        // Typing into the search box sends a new request with the text as buyer.
        a.etSearch.setText("李记");
        assertEquals("李记", sentAfter("customer/buyerList", before).get("buyer"));

        // The to-enable icon opens this same activity with TYPE "unEnabled".
        a.unEnabledIv.performClick();
        Intent toEnable = shadowOf(a).getNextStartedActivity();
        assertEquals("unEnabled", toEnable.getStringExtra("TYPE"));
        // The last request is captured before building the second activity so that its own first
        // request is the one read below.
        RecordedRequest searched = TestServer.request("customer/buyerList");
        CustomerServiceActivity waiting = Robolectric.buildActivity(CustomerServiceActivity.class, toEnable).setup().get();
        // The header title and the status parameter both follow TYPE: 待启用客户 and "FALSE".
        assertEquals("待启用客户", ((TextView) waiting.headView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("FALSE", sentAfter("customer/buyerList", searched).get("status"));
    }

    @Test
    public void aServedBuyersPageThatWasRefusedIsAskedForAgain() {
        TestServer.reply("customer/buyerList", okPages("[{buyerName:'张记饭店',guid:'g1'}]", 3));
        CustomerServiceActivity a = open(CustomerServiceActivity.class, "TYPE", "enabled");
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        // This refusal is HTTP-level success carrying code 500 and state false; msg is empty and
        // debugMsg holds the text the toast is expected to show.
        TestServer.reply("customer/buyerList", "{\"code\":500,\"state\":false,\"msg\":\"\",\"debugMsg\":\"查询失败\",\"data\":null}");
        RecordedRequest first = TestServer.request("customer/buyerList");
        pullUp(a.refresh);
        // The refused pull asks for page 2.
        assertEquals("2", sentAfter("customer/buyerList", first).get("pageNumber"));
        TestServer.await(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));

        TestServer.reply("customer/buyerList", okPages("[{buyerName:'李记面馆',guid:'g2'}]", 3));
        RecordedRequest refused = TestServer.request("customer/buyerList");
        pullUp(a.refresh);
        // The next pull asks for page 2 again instead of moving on to page 3, and its row is added
        // after the first, giving two rows.
        assertEquals("2", sentAfter("customer/buyerList", refused).get("pageNumber"));
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void buyersWithoutRecentOrdersAreFilteredByPeriod() {
        TestServer.reply("customer/noOrder", ok("[{buyerName:'王记小吃',legalPerson:'王五',mobile:'13800000009',guid:'g9'}]"));
        CustomerServiceActivity a = open(CustomerServiceActivity.class, "TYPE", "noOrder");
        // The no-order list starts with the 7-day period and hides the search box.
        assertEquals("seven", sent("customer/noOrder").get("dateType"));
        assertEquals(View.GONE, a.etSearch.getVisibility());
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 1);

        RecordedRequest before = TestServer.request("customer/noOrder");
        // The 15-day button re-sends with dateType "fifteen".
        a.rbFixed15.performClick();
        assertEquals("fifteen", sentAfter("customer/noOrder", before).get("dateType"));

        // A range from the picker sends no named period, only its two days.
        a.dateIv.performClick();
        // The date icon reveals the custom-range group, whose picker gives a start and end day.
        assertEquals(View.VISIBLE, a.rgSelectDate.getVisibility());
        tapText(a.getWindow().getDecorView(), "按日");
        before = TestServer.request("customer/noOrder");
        tapText(a.getWindow().getDecorView(), "确定");
        Map<String, String> range = sentAfter("customer/noOrder", before);
        // A custom range sends dateType as an empty string, and the chosen days as start and end,
        // which also label the button as "start 至 end".
        assertEquals("", range.get("dateType"));
        assertEquals(range.get("start") + " 至 " + range.get("end"), a.rbSelectDate.getText().toString());

        // A server refusal is shown.
        TestServer.reply("customer/noOrder", fail("查询失败"));
        a.rbSelect7.performClick();
        TestServer.await(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused request, started from the 7-day button, the fixed-period group is
        // visible.
        assertEquals(View.VISIBLE, a.rgFixedDate.getVisibility());
    }

    @Test
    public void aDaysOrdersAndDeliveriesAreListedWithTheirTotals() {
        // Order rows use upper-case keys except rcvphone; INITTIME is the order time and ARVTIME,
        // in the delivery answer, the delivery time.
        TestServer.reply("salesHelper/order/list", ok("[{BUYERNAME:'张记饭店',ORDERNUM:'D001',TOTALPRICE:'300',STATUS:'已下单',PDTNUM:'3',"
                + "rcvphone:'13800000000',INITTIME:'2024-05-20 08:00',GUID:'o1'}]"));
        TestServer.reply("salesHelper/deliver/list", ok("[{BUYERNAME:'李记面馆',ORDERNUM:'D002',TOTALPRICE:'500',STATUS:'已配送',PDTNUM:'2',"
                + "rcvphone:'13800000001',ARVTIME:'2024-05-20 10:00',GUID:'o2'}]"));
        TestServer.reply("salesHelper/amount/list", ok("{orderNum:'1',orderAmountTotal:'300',orderNumDeliver:'1',orderAmountDeliver:'500'}"));
        // TYPE "2" selects the orders path; the list and the totals request both default to today
        // for start and end.
        SalesHelpOrderListActivity a = open(SalesHelpOrderListActivity.class, "TYPE", "2");
        Map<String, String> list = sent("salesHelper/order/list");
        assertEquals(TODAY, list.get("startDate"));
        assertEquals(TODAY, list.get("endDate"));
        assertEquals(TODAY, sent("salesHelper/amount/list").get("startDate"));
        TestServer.await(() -> "¥300".equals(a.orderNum.getText().toString()));
        // For orders the header shows the amount orderAmountTotal with ¥ under 下单金额：; for
        // deliveries (TYPE "3") the same view shows the count orderNumDeliver under 配送订单数：.
        assertEquals("下单金额：", a.orderTag.getText().toString());
        TestServer.await(() -> a.recyclerview.getAdapter().getItemCount() == 1);
        View row = row(a.recyclerview, 0);
        assertEquals("订单编号：D001", text(row, R.id.order_code));
        // The date field takes INITTIME with 下单时间： for orders and ARVTIME with 配送时间： for
        // deliveries.
        assertEquals("下单时间：2024-05-20 08:00", text(row, R.id.delivery_date));
        row.findViewById(R.id.item_layout).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("orderGuid"));
        // The row opens OrderDetailActivity with the row's GUID as orderGuid and an orderState int
        // extra.
        assertEquals(20, detail.getIntExtra("orderState", -1));

        RecordedRequest before = TestServer.request("salesHelper/order/list");
        a.searchEt.setText("张记");
        // The search box sends its text as keyWord on the orders path.
        assertEquals("张记", sentAfter("salesHelper/order/list", before).get("keyWord"));

        // A second activity with TYPE "3" reads the deliveries path and the delivery counters from
        // the same totals answer.
        SalesHelpOrderListActivity deliveries = open(SalesHelpOrderListActivity.class, "TYPE", "3");
        TestServer.await(() -> "1".equals(deliveries.orderNum.getText().toString()));
        assertEquals("配送订单数：", deliveries.orderTag.getText().toString());
        TestServer.await(() -> deliveries.recyclerview.getAdapter().getItemCount() == 1);
        assertEquals("配送时间：2024-05-20 10:00", text(row(deliveries.recyclerview, 0), R.id.delivery_date));
        assertEquals(TODAY, sent("salesHelper/deliver/list").get("startDate"));
    }
}
