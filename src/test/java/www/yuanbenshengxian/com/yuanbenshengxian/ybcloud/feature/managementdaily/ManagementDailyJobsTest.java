/*
 * Runs the daily operating report against a scripted daily/getDaily reply. The activity opens on
 * yesterday's date, and the fragment whose arguments mark it isMain is found among the pager's
 * fragments. That page's figures, chart call, rankings and risk cards are then checked. Moving the
 * pager back one page requests the previous day. A second test reloads the day by pausing and
 * resuming the activity, and checks that an empty overdue amount replaces the earlier one.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;

/** 经营日报: a day's report (figures, the margin chart, the best customers and goods, the risk cards), and the days before. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ManagementDailyJobsTest {
    private Application app;

    @Before
    public void setUp() {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Only the overdue amount varies between replies, and an empty string means nothing is
     * overdue. pdtTopMap is empty and personNotBuy and productNum are blank, which the first test
     * relies on for its no-data views.
     */
    private static String report(String overdue) {
        return "{\"state\":true,\"data\":{\"dailyCount\":{\"orderMoney\":\"15600\",\"orderNum\":\"42\",\"unitPrice\":\"371\",\"byNum\":\"18\"},"
                + "\"maoliMap\":{\"dateArr\":[\"07-31\",\"08-01\"],\"maoriArr\":[800,950],\"maoriRateArr\":[12.5,13]},"
                + "\"operationMap\":{\"purchaseMap\":{\"count\":\"6\",\"sum\":\"5200\"},\"lossMap\":{\"count\":\"1\",\"sum\":\"80\"},\"returnMap\":{\"count\":\"2\",\"sum\":\"150\"}},"
                + "\"contributeMap\":{\"buyerTopMap\":[{\"buyerName\":\"实验小学\",\"maori\":\"300\",\"maoriRate\":\"15%\"},{\"buyerName\":\"第一中学\",\"maori\":\"200\",\"maoriRate\":\"12%\"}],"
                + "\"pdtTopMap\":[]},"
                + "\"riskWarningMap\":{\"overdue\":\"" + overdue + "\",\"personNotBuy\":\"\",\"personNum\":\"2\",\"productNum\":\"\"}}}";
    }

    @Test
    public void theDaysReportWithItsChartRanksAndRiskCardsThenTheDayBefore() {
        // Dates are computed from today, so the expected request body matches whatever day the
        // test runs.
        String yesterday = DateTime.getnBfNow_YYYYMMDD(DateTime.getCurrentDate_YYYYMMDD(), -1);
        TestServer.reply("daily/getDaily", report("1200"));
        Intent intent = new Intent(app, ManagementDailyAc.class).putExtra("date", yesterday);
        ManagementDailyAc ac = Robolectric.buildActivity(ManagementDailyAc.class, intent).setup().get();
        // The report is requested with the form body time=<date>, where the date is the extra
        // passed in unchanged.
        assertEquals("time=" + yesterday, body(TestServer.awaitRequest("daily/getDaily")));
        ViewPager pager = ac.findViewById(R.id.viewPage);
        ManagmentDailyFragment day = null;
        // Only the fragment whose arguments set isMain shows the requested date; the others stand
        // for earlier days.
        for (Fragment f : ac.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getBoolean("isMain")) day = (ManagmentDailyFragment) f;
        }
        // The requested day sits at index 6, and paging to 5 asks for the day before, as checked
        // at the end.
        assertEquals(6, pager.getCurrentItem());
        View page = day.getView();
        // awaitText waits until the asynchronous reply has filled the page; 15600 is the
        // orderMoney figure.
        awaitText(page, "15600");
        WebView chart = page.findViewById(R.id.webView);
        TestServer.await(() -> shadowOf(chart).getLastLoadedUrl().startsWith("javascript:"));
        // The chart is fed by loading javascript:echartFun with the dates, margins and rates. The
        // numbers come back as doubles, so 800 becomes 800.0 and 13 becomes 13.0.
        assertEquals("javascript:echartFun([\"07-31\",\"08-01\"],[800.0, 950.0],[12.5, 13.0])", shadowOf(chart).getLastLoadedUrl());
        assertNotNull(findText(page, "5200"));
        assertNotNull(findText(page, "第一中学"));
        // A blank risk field shows this dashed placeholder.
        assertNotNull(findText(page, "-------------------------"));
        // The empty pdtTopMap shows the goods no-data view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.contributions_goods_nodata).getVisibility());
        // The overdue amount gets the 元 suffix, and personNum gets the 家 suffix.
        assertNotNull(findText(page, "1200元"));
        assertNotNull(findText(page, "长时间未下单客户"));
        assertNotNull(findText(page, "2家"));
        page.findViewById(R.id.Overdue_accounts_cd).performClick();
        // The regex strips everything up to the last dot, leaving only the simple class name to
        // compare.
        assertEquals("OverdueActivity", shadowOf(ac).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // the day before is asked for when the user goes back a page
        String dayBefore = DateTime.getnBfNow_YYYYMMDD(yesterday, -1);
        TestServer.reply("daily/getDaily", report(""));
        pager.setCurrentItem(5);
        // The wait checks the body of the latest recorded request, so it passes only once the
        // page-5 request for dayBefore has arrived.
        TestServer.await(() -> ("time=" + dayBefore).equals(body(TestServer.request("daily/getDaily"))));
    }

    @Test
    public void aReloadWithoutOverdueAccountsClearsTheEarlierAmount() {
        String yesterday = DateTime.getnBfNow_YYYYMMDD(DateTime.getCurrentDate_YYYYMMDD(), -1);
        TestServer.reply("daily/getDaily", report("1200"));
        Intent intent = new Intent(app, ManagementDailyAc.class).putExtra("date", yesterday);
        ActivityController<ManagementDailyAc> controller = Robolectric.buildActivity(ManagementDailyAc.class, intent).setup();
        ManagmentDailyFragment day = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getBoolean("isMain")) day = (ManagmentDailyFragment) f;
        }
        View page = day.getView();
        awaitText(page, "1200元");
        // the day's page reloads when the screen comes back, and now nothing is overdue
        TestServer.reply("daily/getDaily", report(""));
        // The last recorded request is kept so the wait below can spot a new one by reference.
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request("daily/getDaily");
        // Pausing and resuming the activity is what makes the day's page reload.
        controller.pause().resume();
        TestServer.await(() -> TestServer.request("daily/getDaily") != before);
        // With overdue empty, the card shows this advice text instead of an amount, and the 1200元
        // from the first load no longer appears.
        awaitText(page, "完善应收账款的监控体系、加强逾期账款管理");
        assertNull(findText(page, "1200元"));
    }
}
