/*
 * Covers the boss home, data analysis, drill-down, stock, risk and threshold screens under
 * Robolectric, one test per user task. Each test scripts TestServer replies, wrapped by ok or
 * okPages, before building an activity, then checks the filled views, request parameters and
 * started intents. Request parameters are read with sent, or with sentAfter after first taking
 * TestServer.request. That ties each parameter check to a request made after the action in
 * between. Replies arrive later than the views are built, so view checks wait through
 * TestServer.await before asserting.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.boss.BossTestSupport.afterPageFinished;
import static www.yuanbenshengxian.com.yuanbenshengxian.boss.BossTestSupport.lastUrl;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.BusinessStatusActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.ReportWebViewActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointSettingActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.StockSatuationActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.credit.CreditActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.dailynews.DailyNewsActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** The boss screens (menus AP005 老板, AP012 数据分析, AP013 风险预警): one test per job. */
@RunWith(RobolectricTestRunner.class)
public class BossJobsTest {

    /**
     * Boss overview reply, in lenient JSON with unquoted keys and single quotes. It holds the
     * header names, insurance and unread flags, and a credit score object. It also holds two risk
     * lines for the ticker, five daily figures, and two bought services, of which only the first
     * is named as insurance.
     */
    static final String MIX = "{realName:'王老板',deptName:'鲜果行',insurance:true,noRead:true,echart:{score:'86'},"
            + "risk:['低毛利商品 3 个','2 个客户超 30 天未下单'],daily:{profit:'120.5',purchase:'300',sales:'420.5',loss:'3',returns:'1'},"
            + "buyHistory:[{name:'食品安全险',endDate:'2024-12-31'},{name:'企业服务',endDate:'2025-01-31'}]}";
    /**
     * Monthly analysis reply. It holds the current and previous month numbers and the margin chart
     * data passed on to the chart page. For each measure it gives current and previous values with
     * an UP, DOWN or empty trend; isRedpoint 'TRUE' is what later marks the message icon.
     */
    static final String INDEX = "{isRedpoint:'TRUE',curMonth:'5',preMonth:'4',maoriCharts:{_bottom_falg:['客户甲','客户乙'],data:['30','20']},"
            + "curMaori:'1234.56',preMaori:'1000',statMaori:'UP',curSales:'5000',preSales:'6000',statSales:'DOWN',"
            + "curPurchase:'3000',prePurchase:'3000',statPurchase:'',curLoss:'12',preLoss:'10',statLoss:'UP',curReturn:'8',preReturn:'9',statReturn:'DOWN'}";

    /**
     * Each test starts from TestServer.reset() with both login states set true and SESSION=boss-1
     * stored. Every web page and request checked below is expected to carry that cookie.
     */
    @Before
    public void setUp() {
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveLcbCookies(Collections.singleton("SESSION=boss-1"));
    }

    /**
     * Casts the adapter, so this only works for pagers backed by a FragmentPagerAdapter. Callers
     * use getView() on the result, so they rely on getItem returning the fragment the pager has
     * attached, whose view exists.
     */
    static Fragment page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * The two overview replies fill the header, insurance badge, message icon, daily figures,
     * credit chart, risk ticker and service list. Each tile's target is then checked. A second
     * activity whose reply carries insurance:false must hide the badge.
     */
    @Test
    public void bossHomeShowsHeaderCreditChartDailyFiguresRiskTickerAndServices() {
        TestServer.reply(SystemState.bossMixIndex, ok(MIX));
        TestServer.reply(SystemState.indexBoss, ok(INDEX));
        BossMainActivity a = Robolectric.buildActivity(BossMainActivity.class).setup().get();
        TextView name = a.findViewById(R.id.person_name);
        // The boss name is what the test waits on before reading the other header and daily
        // fields.
        TestServer.await(() -> "王老板".equals(name.getText().toString()));
        assertEquals("鲜果行", text(a, R.id.company_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.foodSafety_bg).getVisibility());
        // The message icon shows the message_new drawable because the reply's noRead is true.
        assertEquals(R.drawable.message_new, shadowOf(((ImageView) a.findViewById(R.id.msg)).getDrawable()).getCreatedFromResId());
        assertEquals("120.5", text(a, R.id.ribao_ml_num));
        assertEquals("300", text(a, R.id.ribao_cg_num));
        assertEquals("420.5", text(a, R.id.ribao_xs_num));
        assertEquals("3", text(a, R.id.ribao_sh_num));
        assertEquals("1", text(a, R.id.ribao_th_num));
        // the credit chart page gets the server's figures, again once the page has loaded
        WebView chart = a.findViewById(R.id.webView);
        assertEquals("javascript:loadScoreEchart({\"score\":\"86\"})", lastUrl(chart));
        assertEquals("javascript:loadScoreEchart({\"score\":\"86\"})", afterPageFinished(chart));
        // the risk ticker shows one line, then puts up the next after ten seconds (Robolectric's ViewAnimator shadow keeps
        // its own shown index, so the switcher's two lines are read)
        android.widget.TextSwitcher ticker = a.findViewById(R.id.fxyj_content);
        assertEquals("低毛利商品 3 个", ((TextView) ticker.getCurrentView()).getText().toString());
        // Until ten seconds pass, neither of the switcher's two child views may hold the second
        // risk line.
        assertFalse(BossTestSupport.childTexts(ticker).contains("2 个客户超 30 天未下单"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(BossTestSupport.childTexts(ticker).contains("2 个客户超 30 天未下单"));
        // the service list: insurance by name, anything else is the enterprise edition
        ListView services = a.findViewById(R.id.fwgl_listview);
        assertEquals(2, services.getAdapter().getCount());
        assertEquals("食品安全险", text(row(services, 0), R.id.fwgl_type));
        // The time column is the service's end date followed by a fixed suffix.
        assertEquals("2024-12-31 到期", text(row(services, 0), R.id.fwgl_time));
        assertEquals("企业版", text(row(services, 1), R.id.fwgl_type));
        // where the tiles lead
        tap(a.findViewById(R.id.msg));
        assertEquals(DailyNewsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.webView_father));
        assertEquals(CreditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.fxyj_cl));
        assertEquals(RiskPointActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // This tile only shows a toast; the null check proves it starts no activity.
        tap(a.findViewById(R.id.syjc));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // a boss without insurance gets no insurance badge
        TestServer.reply(SystemState.bossMixIndex, ok(MIX.replace("insurance:true", "insurance:false")));
        // A fresh activity is built because the first one has already applied the insured reply.
        BossMainActivity uninsured = Robolectric.buildActivity(BossMainActivity.class).setup().get();
        TextView uninsuredName = uninsured.findViewById(R.id.person_name);
        TestServer.await(() -> "王老板".equals(uninsuredName.getText().toString()));
        assertEquals(View.GONE, uninsured.findViewById(R.id.foodSafety_bg).getVisibility());
    }

    /**
     * The first request asks for pageNumber 1 with pageSize 15. A pull-up asks for page 2 and
     * appends its answer, so two rows plus one make three. Rows with readed 'false' show the
     * unread tag and rows with 'true' hide it.
     */
    @Test
    public void dailyReportsArePagedFifteenAtATime() {
        TestServer.reply(SystemState.bossMessageList, okPages("[{day:'2024-05-02',maori:'120',sales:'400',purchase:'280',loss:'2',returns:'1',readed:'false'},"
                + "{day:'2024-05-01',maori:'90',sales:'300',purchase:'210',loss:'0',returns:'0',readed:'true'}]", 2));
        DailyNewsActivity a = Robolectric.buildActivity(DailyNewsActivity.class).setup().get();
        Map<String, String> first = sent(SystemState.bossMessageList);
        assertEquals("1", first.get("pageNumber"));
        assertEquals("15", first.get("pageSize"));
        ListView list = a.findViewById(R.id.boss_msg_list);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("消息", text(a, R.id.title));
        assertEquals("2024-05-02", text(row(list, 0), R.id.boss_msg_time));
        assertEquals("利润(元)", text(row(list, 0), R.id.boss_msg_item1));
        assertEquals("120", text(row(list, 0), R.id.boss_msg_num1));
        assertEquals("400", text(row(list, 0), R.id.boss_msg_num2));
        // Passing a null convertView builds a fresh row, so the tag's visibility comes only from
        // that row's own readed value.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.boss_msg_read_tag).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.boss_msg_read_tag).getVisibility());

        // Taking the last recorded request before the pull-up lets sentAfter read the request that
        // the pull-up itself made.
        RecordedRequest before = TestServer.request(SystemState.bossMessageList);
        TestServer.reply(SystemState.bossMessageList, okPages("[{day:'2024-04-30',maori:'50',sales:'100',purchase:'50',loss:'0',returns:'0',readed:'true'}]", 2));
        pullUp(a.findViewById(R.id.boss_refresh_list));
        // The appended page is asked as pageNumber 2, which shows the page counter moved on from
        // 1.
        assertEquals("2", sentAfter(SystemState.bossMessageList, before).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("2024-04-30", text(row(list, 2), R.id.boss_msg_time));
    }

    @Test
    public void myCreditPageLoadsWithTheLoginCookie() {
        CreditActivity a = Robolectric.buildActivity(CreditActivity.class).setup().get();
        String url = SystemState.Root_Url_new + "credis/credisInit";
        assertEquals(url, lastUrl(a.findViewById(R.id.webView)));
        assertEquals("我的信用", text(a, R.id.title));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("SESSION=boss-1"));
    }

    @Test
    public void monthlyOverviewFillsTheTilesTheChartAndTheHiddenFigures() {
        TestServer.reply(SystemState.indexBoss, ok(INDEX));
        AnalyzeDataActivity a = Robolectric.buildActivity(AnalyzeDataActivity.class).setup().get();
        // Dashes are stripped on both sides, so the month parameter passes whether it is sent as
        // yyyy-MM or yyyyMM.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()).replace("-", ""), sent(SystemState.indexBoss).get("month").replace("-", ""));
        TextView ml = a.findViewById(R.id.ml_num_tv);
        TestServer.await(() -> ml.getText().length() > 0);
        assertEquals("数据分析", text(a, R.id.title_bar_common_tv_title));
        assertEquals("5月毛利概况", text(a, R.id.ml_title_tv));
        // The tiles round to one decimal: curMaori 1234.56 shows as 1234.6, and curSales 5000
        // below shows as 5000.0.
        assertEquals("1234.6", ml.getText().toString());
        // The comparison label takes preMonth from the reply, here 4, while the figure beside it
        // is preMaori shown unchanged.
        assertEquals("相比4月", text(a, R.id.ml_ltitle_astMonth_tv));
        assertEquals("1000", text(a, R.id.ml_num_astMonth_tv));
        assertEquals("5000.0", text(a, R.id.xs_num_tv));
        // the chart page gets the margin trend once loaded
        WebView chart = a.findViewById(R.id.webview);
        RecordedRequest before = TestServer.request(SystemState.indexBoss);
        // onPageFinished is called by hand because the shadow WebView loads no page. The sentAfter
        // that follows shows this call sends a fresh indexBoss request, whose maoriCharts data
        // ends up in the maoriTrend call.
        shadowOf(chart).getWebViewClient().onPageFinished(chart, lastUrl(chart));
        sentAfter(SystemState.indexBoss, before);
        TestServer.await(() -> lastUrl(chart).startsWith("javascript:"));
        assertEquals("javascript:maoriTrend(\"maoriForCharts/BUYER\",{\"_bottom_falg\":[\"客户甲\",\"客户乙\"],\"data\":[\"30\",\"20\"]})", lastUrl(chart));
        // the eye shows the hidden figures, and hides them again
        View hiddenLabel = a.findViewById(R.id.hidden_tv1);
        int shown = hiddenLabel.getVisibility();
        tap(a.findViewById(R.id.hidden));
        assertEquals(View.VISIBLE, hiddenLabel.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.hidden_tv10).getVisibility());
        tap(a.findViewById(R.id.hidden));
        assertEquals(View.GONE, hiddenLabel.getVisibility());
        // a tile opens its drill-down with the tile's id
        tap(a.findViewById(R.id.sh_ll));
        Intent drill = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessStatusActivity.class.getName(), drill.getComponent().getClassName());
        // The drill-down learns which tile opened it from the int extra "id", which holds the
        // tile's view id. The next test passes R.id.ml_ll to land on tab 2.
        assertEquals(R.id.sh_ll, drill.getIntExtra("id", 0));
        tap(a.findViewById(R.id.kcqk_ll));
        assertEquals(StockSatuationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drillDownByMonthOrRangeWithChartsSortedListAndPaging() {
        TestServer.reply(SystemState.maoriForChartsPDT, ok("{amount:1234.56,charts:{_bottom_falg:['苹果','梨'],data:['60','40']}}"));
        TestServer.reply(SystemState.maoriForChartsBUYER, ok("{amount:99,charts:{_bottom_falg:['客户甲'],data:['100']}}"));
        TestServer.reply(SystemState.maoriForListPDT, okPages("[{name:'苹果',maori:'60',maoriRate:'30%'},{name:'梨',maori:'40',maoriRate:'20%'}]", 2));
        TestServer.reply(SystemState.maoriForListBUYER, okPages("[{name:'客户甲',maori:'100'}]", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessStatusActivity.class).putExtra("id", R.id.ml_ll);
        BusinessStatusActivity a = Robolectric.buildActivity(BusinessStatusActivity.class, intent).setup().get();
        ViewPager tabs = a.findViewById(R.id.stock_viewPager);
        assertEquals(2, tabs.getCurrentItem());
        View margin = page(tabs, 2).getView();
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        // The month is compared without dashes, so it passes as yyyy-MM or yyyyMM.
        assertEquals(month, sent(SystemState.maoriForChartsPDT).get("month").replace("-", ""));
        Map<String, String> list = sent(SystemState.maoriForListPDT);
        assertEquals("20", list.get("pageSize"));
        assertEquals("1", list.get("pageNumber"));
        ListView rows = margin.findViewById(R.id.listview_business);
        TestServer.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("苹果", text(row(rows, 0), R.id.item_sticklist_name));
        assertEquals("30%", text(row(rows, 0), R.id.item_sticklist_tv2));
        // both charts: bars on the margin page, total from the left chart
        TestServer.await(() -> ((TextView) margin.findViewById(R.id.amount)).getText().length() > 0);
        // The total comes from the product chart reply's amount: 1234.56 shows as 1234.6.
        assertEquals("1234.6", text(margin, R.id.amount));
        ViewPager charts = margin.findViewById(R.id.viewPager);
        // Both chart pages must exist, and the first must have created its view, before its
        // WebView can be read.
        TestServer.await(() -> charts.getAdapter().getCount() == 2 && page(charts, 0).getView() != null);
        WebView left = page(charts, 0).getView().findViewById(R.id.webView);
        // The chart page is the bundled bar.html asset. The data goes in afterwards as a barChart
        // call whose first argument is the request path and whose second is the charts object.
        assertEquals("file:///android_asset/echarts/bar.html", lastUrl(left));
        assertEquals("javascript:barChart(\"app/dlr/boss/maoriForCharts/PDT\",{\"_bottom_falg\":[\"苹果\",\"梨\"],\"data\":[\"60\",\"40\"]})",
                afterPageFinished(left));
        // sort by margin, then load the next page
        TextView sortMargin = margin.findViewById(R.id.tag2_tv);
        assertEquals("毛利", sortMargin.getText().toString());
        TestServer.reply(SystemState.maoriForListPDT, okPages("[{name:'梨',maori:'40',maoriRate:'20%'},{name:'苹果',maori:'60',maoriRate:'30%'}]", 2));
        RecordedRequest before = TestServer.request(SystemState.maoriForListPDT);
        tap(margin.findViewById(R.id.tag2));
        Map<String, String> sorted = sentAfter(SystemState.maoriForListPDT, before);
        // The first tap on the margin tag asks for DESC on AMOUNT. The queued reply reverses the
        // two rows, so the second product moves to the top.
        assertEquals("DESC", sorted.get("sortWay"));
        assertEquals("AMOUNT", sorted.get("sortCol"));
        TestServer.await(() -> "梨".equals(text(row(rows, 0), R.id.item_sticklist_name)));
        TestServer.reply(SystemState.maoriForListPDT, okPages("[{name:'桃',maori:'10',maoriRate:'5%'}]", 2));
        before = TestServer.request(SystemState.maoriForListPDT);
        pullUp(margin.findViewById(R.id.refreshLayout));
        // A pull-up after the sort asks for page 2 and appends the one queued row, making three.
        assertEquals("2", sentAfter(SystemState.maoriForListPDT, before).get("pageNumber"));
        TestServer.await(() -> rows.getAdapter().getCount() == 3);
        // a month, then a day range, for all pages
        before = TestServer.request(SystemState.maoriForListPDT);
        tap(a.findViewById(R.id.date_ll));
        // Confirming the picker with its default keeps the current month, sent as yyyy-MM and
        // shown as it is. The reply still queued holds one row, so the list drops from three rows
        // to one.
        tapText(a.getWindow().getDecorView(), "确定");
        String picked = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(picked, sentAfter(SystemState.maoriForListPDT, before).get("month"));
        assertEquals(picked, text(a, R.id.mouth_tv));
        TestServer.await(() -> rows.getAdapter().getCount() == 1);
        TestServer.reply(SystemState.maoriForListPDT, okPages("[{name:'李',maori:'7',maoriRate:'3%'}]", 1));
        before = TestServer.request(SystemState.maoriForListPDT);
        RecordedRequest chartBefore = TestServer.request(SystemState.maoriForChartsBUYER);
        tap(a.findViewById(R.id.date_ll));
        tapText(a.getWindow().getDecorView(), "按日");
        // In day mode, confirming sends two days joined by a comma in the month parameter, and the
        // label joins them with 至. The customer chart request gets the same value, so the range
        // reaches every chart, not only the current list.
        tapText(a.getWindow().getDecorView(), "确定");
        String range = sentAfter(SystemState.maoriForListPDT, before).get("month");
        String[] days = range.split(",");
        assertEquals(2, days.length);
        assertEquals(days[0] + " 至 " + days[1], text(a, R.id.mouth_tv));
        assertEquals(range, sentAfter(SystemState.maoriForChartsBUYER, chartBefore).get("month"));
        TestServer.await(() -> "李".equals(text(row(rows, 0), R.id.item_sticklist_name)));
        // the second chart's list: customers
        before = TestServer.request(SystemState.maoriForListBUYER);
        // Moving the chart pager to its second page reloads the shared list as customers, asked
        // with the range just picked.
        charts.setCurrentItem(1);
        Map<String, String> customers = sentAfter(SystemState.maoriForListBUYER, before);
        assertEquals(range, customers.get("month"));
        // the other list starts unsorted, as its tags show
        assertEquals("", customers.get("sortWay"));
        assertEquals("", customers.get("sortCol"));
        TestServer.await(() -> "客户甲".equals(text(row(rows, 0), R.id.item_sticklist_name)));
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void aRecreatedDrillDownStillReloadsItsPageForAPickedMonth() {
        // The sales chart reply is a name-to-amount map. The integer 40 sent later reaches the pie
        // chart as 40.0.
        TestServer.reply(SystemState.salesForChartsPDT, ok("{amount:10,charts:{苹果:10}}"));
        TestServer.reply(SystemState.salesForChartsBUYER, ok("{amount:10,charts:{客户甲:10}}"));
        TestServer.reply(SystemState.salesForListPDT, okPages("[{pdtName:'苹果',rate:'60%',avgPrice:'5',amount:60}]", 1));
        ActivityController<BusinessStatusActivity> c = Robolectric.buildActivity(BusinessStatusActivity.class).setup();
        sent(SystemState.salesForListPDT);
        settle();
        // the screen turns: the pager gets back the pages the fragment manager kept
        c.recreate();
        settle();
        BusinessStatusActivity a = c.get();
        TestServer.reply(SystemState.salesForListPDT, okPages("[{pdtName:'梨',rate:'40%',avgPrice:'4',amount:40}]", 1));
        TestServer.reply(SystemState.salesForChartsPDT, ok("{amount:40,charts:{梨:40}}"));
        RecordedRequest before = TestServer.request(SystemState.salesForListPDT);
        tap(a.findViewById(R.id.date_ll));
        tapText(a.getWindow().getDecorView(), "确定");
        sentAfter(SystemState.salesForListPDT, before);
        settle();
        View sales = page(a.findViewById(R.id.stock_viewPager), 0).getView();
        ListView rows = sales.findViewById(R.id.listview_business);
        TestServer.await(() -> rows.getAdapter().getCount() == 1 && "梨".equals(text(row(rows, 0), R.id.item_sticklist_name)));
        WebView chart = page(sales.findViewById(R.id.viewPager), 0).getView().findViewById(R.id.webView);
        assertEquals("javascript:pieChart(\"app/dlr/boss/salesForCharts/PDT\",{\"梨\":40.0})", afterPageFinished(chart));
    }

    @Test
    public void aMonthWithoutChartDataDrawsEmptyCharts() {
        TestServer.reply(SystemState.salesForChartsPDT, ok("null"));
        TestServer.reply(SystemState.salesForChartsBUYER, ok("null"));
        TestServer.reply(SystemState.salesForListPDT, okPages("[]", 1));
        BusinessStatusActivity a = Robolectric.buildActivity(BusinessStatusActivity.class).setup().get();
        View sales = page(a.findViewById(R.id.stock_viewPager), 0).getView();
        ViewPager charts = sales.findViewById(R.id.viewPager);
        TestServer.await(() -> charts.getAdapter().getCount() == 2 && page(charts, 0).getView() != null);
        WebView left = page(charts, 0).getView().findViewById(R.id.webView);
        assertEquals("javascript:pieChart(\"app/dlr/boss/salesForCharts/PDT\",null)", afterPageFinished(left));
    }

    @Test
    public void stockOverviewSortsPagesAndOpensTheReports() {
        TestServer.reply(SystemState.statForStock, ok("{pdtNum:'36',amount:'8800.5',checkTime:'2024-05-01 18:00'}"));
        TestServer.reply(SystemState.stockList, okPages("[{pdtName:'苹果',pdtCode:'P01',stockPrice:'5.5',stockWeight:'100',stockAmount:'550',unit:'kg'},"
                + "{pdtName:'梨',pdtCode:'P02',stockPrice:'4',stockWeight:'50',stockAmount:'200',unit:'箱'}]", 2));
        StockSatuationActivity a = Robolectric.buildActivity(StockSatuationActivity.class).setup().get();
        TextView kinds = a.findViewById(R.id.pz_num);
        TestServer.await(() -> kinds.getText().length() > 0);
        assertEquals("36", kinds.getText().toString());
        assertEquals("8800.5", text(a, R.id.cb_num));
        assertEquals("2024-05-01 18:00", text(a, R.id.zhpd_time));
        ListView list = a.findViewById(R.id.list_view);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("苹果", text(row(list, 0), R.id.item_stocklist_name));
        assertEquals("(箱)", text(row(list, 1), R.id.item_stocklist_format));
        assertEquals("200", text(row(list, 1), R.id.item_stocklist_tv3));
        // price, descending then ascending
        RecordedRequest before = TestServer.request(SystemState.stockList);
        TestServer.reply(SystemState.stockList, okPages("[{pdtName:'苹果',pdtCode:'P01',stockPrice:'5.5',stockWeight:'100',stockAmount:'550',unit:'kg'}]", 2));
        tap(a.findViewById(R.id.tag2));
        Map<String, String> sorted = sentAfter(SystemState.stockList, before);
        assertEquals("PRICE", sorted.get("sortCol"));
        assertEquals("DESC", sorted.get("sortWay"));
        TestServer.await(() -> list.getAdapter().getCount() == 1); // the descending answer is handled before the ascending one is asked
        TestServer.reply(SystemState.stockList, okPages("[{pdtName:'梨',pdtCode:'P02',stockPrice:'4',stockWeight:'50',stockAmount:'200',unit:'箱'},"
                + "{pdtName:'苹果',pdtCode:'P01',stockPrice:'5.5',stockWeight:'100',stockAmount:'550',unit:'kg'}]", 2));
        before = TestServer.request(SystemState.stockList);
        tap(a.findViewById(R.id.tag2));
        // A second tap on the same tag flips the order to ASC. The queued reply puts the cheaper
        // product first.
        assertEquals("ASC", sentAfter(SystemState.stockList, before).get("sortWay"));
        TestServer.await(() -> "梨".equals(text(row(list, 0), R.id.item_stocklist_name)));
        TestServer.reply(SystemState.stockList, okPages("[{pdtName:'桃',pdtCode:'P03',stockPrice:'9',stockWeight:'5',stockAmount:'45',unit:'kg'}]", 2));
        before = TestServer.request(SystemState.stockList);
        pullUp(a.findViewById(R.id.refresh));
        assertEquals("2", sentAfter(SystemState.stockList, before).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        // a row opens its product's report; the report button the whole one
        list.getAdapter().getView(1, null, list).performClick();
        Intent row = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportWebViewActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("苹果", row.getStringExtra("title"));
        assertEquals("P01", row.getStringExtra("id"));
        tap(a.findViewById(R.id.report));
        Intent whole = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportWebViewActivity.class.getName(), whole.getComponent().getClassName());
        assertNull(whole.getStringExtra("title"));
    }

    @Test
    public void stockReportPageLoadsOneProductOrTheWholeReport() {
        ReportWebViewActivity one = Robolectric.buildActivity(ReportWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportWebViewActivity.class).putExtra("title", "梨").putExtra("id", "P02")).setup().get();
        String url = SystemState.Root_Url_new + SystemState.reportStockList + "P02";
        assertEquals(url, lastUrl(one.findViewById(R.id.webView)));
        assertEquals("梨库存情况", text(one, R.id.title));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("SESSION=boss-1"));
        ReportWebViewActivity all = Robolectric.buildActivity(ReportWebViewActivity.class).setup().get();
        assertEquals(SystemState.Root_Url_new + SystemState.reportStockList, lastUrl(all.findViewById(R.id.webView)));
        assertEquals("库存报表", text(all, R.id.title));
    }

    @Test
    public void riskListsByProductAndBuyerWithTheirCharts() {
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[{name:'苹果',maori:'-5',maoriRate:'-2%'},{name:'梨',maori:'1',maoriRate:'0.5%'}]", 1));
        TestServer.reply(SystemState.maoriForRiskChartsPDT, ok("{charts:{_bottom_falg:['苹果','梨'],data:['-2','0.5']}}"));
        TestServer.reply(SystemState.maoriForBuyerRiskList, okPages("[{name:'客户甲',maori:'3',maoriRate:'1%'}]", 1));
        TestServer.reply(SystemState.maoriForRiskChartsBUYER, ok("{charts:{_bottom_falg:['客户甲'],data:['1']}}"));
        TestServer.reply(SystemState.noOrderBuyerList, okPages("[{buyerName:'张记饭店',days:'45'}]", 1));
        RiskPointActivity a = Robolectric.buildActivity(RiskPointActivity.class).setup().get();
        ViewPager tabs = a.findViewById(R.id.risk_point_viewPager);
        View products = page(tabs, 0).getView();
        ListView list = products.findViewById(R.id.listview_riskpoint);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("苹果", text(row(list, 0), R.id.item_riskPoint_name));
        assertEquals("-5", text(row(list, 0), R.id.item_riskPoint_tv1));
        assertEquals("-2%", text(row(list, 0), R.id.item_riskPoint_tv2));
        WebView chart = products.findViewById(R.id.WebView);
        TestServer.await(() -> lastUrl(chart).startsWith("javascript:"));
        // Negative figures pass to the chart unchanged, still as strings inside the data array.
        assertEquals("javascript:barChart(\"app/dlr/boss/maoriForCharts/PDT\",{\"_bottom_falg\":[\"苹果\",\"梨\"],\"data\":[\"-2\",\"0.5\"]})", lastUrl(chart));
        // sort by margin rate
        RecordedRequest before = TestServer.request(SystemState.maoriForPdtRiskList);
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[{name:'梨',maori:'1',maoriRate:'0.5%'}]", 1));
        // tag3 sorts by RATE, descending, and the sort request keeps pageSize 20.
        tap(products.findViewById(R.id.tag3));
        Map<String, String> sorted = sentAfter(SystemState.maoriForPdtRiskList, before);
        assertEquals("RATE", sorted.get("sortCol"));
        assertEquals("DESC", sorted.get("sortWay"));
        assertEquals("20", sorted.get("pageSize"));
        TestServer.await(() -> list.getAdapter().getCount() == 1); // the sorted answer is handled before the page goes
        // buyers: their own list and chart
        tabs.setCurrentItem(1);
        View buyers = page(tabs, 1).getView();
        ListView buyerList = buyers.findViewById(R.id.listview_riskpoint);
        TestServer.await(() -> buyerList.getAdapter().getCount() == 1);
        assertEquals("客户甲", text(row(buyerList, 0), R.id.item_riskPoint_name));
        WebView buyerChart = buyers.findViewById(R.id.WebView);
        TestServer.await(() -> lastUrl(buyerChart).startsWith("javascript:"));
        assertTrue(lastUrl(buyerChart).startsWith("javascript:barChart(\"app/dlr/boss/maoriForCharts/BUYER\","));
        // long time without orders: no chart, no sort tags
        tabs.setCurrentItem(2);
        // idle() runs the work the page change posted before the third tab's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View quiet = page(tabs, 2).getView();
        ListView quietList = quiet.findViewById(R.id.listview_riskpoint);
        TestServer.await(() -> quietList.getAdapter().getCount() == 1);
        assertEquals("张记饭店", text(row(quietList, 0), R.id.item_riskPoint_name));
        // On this tab, the first figure column shows the buyer's days without orders rather than a
        // margin.
        assertEquals("45", text(row(quietList, 0), R.id.item_riskPoint_tv1));
        assertEquals(View.GONE, quiet.findViewById(R.id.webView_father).getVisibility());
        assertEquals(View.GONE, quiet.findViewById(R.id.tags_father_ll).getVisibility());
        // the settings icon
        tap(a.findViewById(R.id.setting));
        assertEquals(RiskPointSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void warningThresholdsAreReadAndSaved() {
        TestServer.reply(SystemState.getRisks, ok("{pdtMaoriWarning:'5',buyerMaoriWarning:'8',ordersDayWarning:'30'}"));
        TestServer.reply(SystemState.setRisks, ok("null"));
        RiskPointSettingActivity a = Robolectric.buildActivity(RiskPointSettingActivity.class).setup().get();
        EditText product = a.findViewById(R.id.spml_num);
        TestServer.await(() -> product.getText().length() > 0);
        assertEquals("5", product.getText().toString());
        assertEquals("8", text(a, R.id.khml_num));
        assertEquals("30", text(a, R.id.khsyl_num));
        product.setText("6.5");
        ((EditText) a.findViewById(R.id.khsyl_num)).setText("20");
        tap(a.findViewById(R.id.sure));
        Map<String, String> saved = sent(SystemState.setRisks);
        assertEquals("6.5", saved.get("pdtMaoriWarning"));
        assertEquals("8.0", saved.get("buyerMaoriWarning"));
        assertEquals("20", saved.get("ordersDayWarning"));
        // Finishing is awaited because the save answer arrives after the tap.
        TestServer.await(a::isFinishing);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loanPageShowsItsPictureAndTheTabsMoveThePages() {
        TestServer.reply(SystemState.bossMixIndex, ok(MIX));
        TestServer.reply(SystemState.indexBoss, ok(INDEX));
        BossMainActivity a = Robolectric.buildActivity(BossMainActivity.class).setup().get();
        View titleBar = a.findViewById(R.id.title_bar_common_rv_viewGroup);
        ImageView icon = a.findViewById(R.id.title_bar_common_iv_operate_3);
        // the overview's first answer already marks the message icon (in the hidden title bar)
        TestServer.await(() -> icon.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, titleBar.getVisibility());
        tap(a.findViewById(R.id.tab_ybZdk));
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The loan tab maps to pager index 2, and its picture carries "zjr" as content
        // description.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals("找贷款", text(a, R.id.title));
        ImageView picture = page(pager, 2).getView().findViewById(R.id.img);
        assertEquals(R.drawable.zjr, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals("zjr", picture.getContentDescription());
        // page 1 (找风险): the overview marks new messages on the title bar
        tap(a.findViewById(R.id.tab_stockStatus));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("找风险", text(a, R.id.title));
        assertEquals(View.GONE, icon.getVisibility());
        WebView overviewChart = page(pager, 1).getView().findViewById(R.id.webview);
        RecordedRequest before = TestServer.request(SystemState.indexBoss);
        shadowOf(overviewChart).getWebViewClient().onPageFinished(overviewChart, lastUrl(overviewChart));
        sentAfter(SystemState.indexBoss, before);
        TestServer.await(() -> icon.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.message_new, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
