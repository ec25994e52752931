/*
 * Checks the sort-monitoring screen under Robolectric. setUp gives TestServer a canned reply for
 * each of the four endpoints the screen and its tabs call, and open() waits until the date label
 * shows the reply's date. Each test then finds a tab fragment by class and checks its rows, the
 * pie's JavaScript call, or the Intent a tap starts. Choosing another date in the picker dialog
 * must resend grantDate to all four endpoints, and this must still hold after the activity is
 * recreated.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** SortingMonitoringAc: the day's pie, the date, and its three tabs (by category, by order, by group). */
@RunWith(RobolectricTestRunner.class)
public class SortMonitoringTest {
    /**
     * Two-slice chart data shared by the overview reply and the order-tab reply, so one expected
     * pieChart(...) string fits both web views.
     */
    static final String PIE = "[{\"name\":\"已完成\",\"value\":\"12\"},{\"name\":\"未完成\",\"value\":\"30\"}]";

    @Before
    public void setUp() {
        // Clears earlier replies and recorded requests so each test starts from only the replies
        // set below.
        TestServer.reset();
        // The overview reply carries the shown date and a two-entry grantDateList; the picker
        // tests choose index 1, the second entry.
        TestServer.reply("all/isDone/pie", ok("{\"dlrDate\":\"2024-05-01\",\"echartsData\":" + PIE
                + ",\"grantDateList\":[\"2024-05-01\",\"2024-04-30\"]}"));
        TestServer.reply("queue/page/pdttype", ok("[{\"typeCode\":\"01\",\"typeName\":\"蔬菜\",\"doneCnt\":\"3\",\"totalCnt\":\"10\"},"
                + "{\"typeCode\":\"02\",\"typeName\":\"水果\",\"doneCnt\":\"5\",\"totalCnt\":\"5\"}]"));
        TestServer.reply("order/isDone/pie", ok("{\"echartsData\":" + PIE + "}"));
        TestServer.reply("queue/page/group", ok("[{\"groupId\":\"grp1\",\"groupName\":\"A组\",\"doneCnt\":\"1\",\"totalCnt\":\"4\"},"
                + "{\"groupId\":\"grp2\",\"groupName\":\"B组\",\"doneCnt\":\"0\",\"totalCnt\":\"2\"}]"));
    }

    /**
     * Returns the first attached fragment of the given class. Tests use it to reach a tab's view
     * without knowing its pager position, and it fails the test at once if no such tab exists.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tab(SortingMonitoringAc activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the last URL the Robolectric shadow recorded for the web view, which is where the
     * pie's javascript: call shows up.
     */
    static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    private static SortingMonitoringAc open() {
        SortingMonitoringAc activity = Robolectric.buildActivity(SortingMonitoringAc.class).setup().get();
        // Waits on the label text rather than on the request, so the returned activity has already
        // applied the overview reply.
        TestServer.await(() -> "配送日期：2024-05-01".equals(text(activity.getWindow().getDecorView(), R.id.dlr_date)));
        return activity;
    }

    @Test
    public void theOverviewPieIsDrawnAndAnotherDateReloadsEveryTab() {
        SortingMonitoringAc activity = open();
        // The first load sends an empty grantDate, so the server picks the day; the reply's
        // dlrDate then becomes the shown date.
        assertEquals("", sent("all/isDone/pie").get("grantDate"));
        WebView pie = activity.findViewById(R.id.web_view);
        // Waits for any javascript: load first, because the page load comes before the pie call;
        // only then is the exact call compared.
        TestServer.await(() -> String.valueOf(lastUrl(pie)).startsWith("javascript:"));
        assertEquals("javascript:pieChart(" + PIE + ")", lastUrl(pie));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more_tv).getVisibility());
        activity.findViewById(R.id.more).performClick();
        // The "more" tap must open the detail screen carrying the shown date as grantDate.
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingMonitoringDeatilAc.class.getName(), all.getComponent().getClassName());
        assertEquals("2024-05-01", all.getStringExtra("grantDate"));

        activity.findViewById(R.id.dlr_date).performClick();
        View decor = activity.getWindow().getDecorView();
        NumberPicker wheel = find(decor, NumberPicker.class);
        // Index 1 picks the second entry of grantDateList from the overview reply.
        wheel.setValue(1);
        // Resets after the wheel is set, so each sent(...) below can only see requests made by the
        // confirm tap.
        TestServer.reset();
        findText((View) wheel.getParent(), "确定").performClick();
        assertEquals("配送日期：2024-04-30", text(decor, R.id.dlr_date));
        // All four endpoints must be called again with the new date: the overview and the three
        // tabs.
        assertEquals("2024-04-30", sent("all/isDone/pie").get("grantDate"));
        assertEquals("2024-04-30", sent("queue/page/pdttype").get("grantDate"));
        assertEquals("2024-04-30", sent("order/isDone/pie").get("grantDate"));
        assertEquals("2024-04-30", sent("queue/page/group").get("grantDate"));
    }

    @Test
    public void aDayNotStartedOrWithoutTasksSaysSo() {
        // An empty dlrDate with empty chart data is the "not started" case; no grantDateList is
        // given.
        TestServer.reply("all/isDone/pie", ok("{\"dlrDate\":\"\",\"echartsData\":[]}"));
        SortingMonitoringAc notStarted = Robolectric.buildActivity(SortingMonitoringAc.class).setup().get();
        // Also waits for the request, so the visible flag cannot come from layout defaults before
        // the reply is handled.
        TestServer.await(() -> TestServer.request("all/isDone/pie") != null && notStarted.findViewById(R.id.no_start_yet).getVisibility() == View.VISIBLE);

        // Second case: a date exists but no chart data and no categories, which must show the
        // no-sort view instead of the pie.
        TestServer.reply("all/isDone/pie", ok("{\"dlrDate\":\"2024-05-01\",\"echartsData\":[],\"grantDateList\":[\"2024-05-01\"]}"));
        TestServer.reply("order/isDone/pie", ok("{\"echartsData\":[]}"));
        TestServer.reply("queue/page/pdttype", ok("[]"));
        SortingMonitoringAc empty = Robolectric.buildActivity(SortingMonitoringAc.class).setup().get();
        // The click listener on "more" must not be set when there is no data, so the detail screen
        // cannot be opened.
        TestServer.await(() -> empty.findViewById(R.id.no_sort).getVisibility() == View.VISIBLE && !empty.findViewById(R.id.more).hasOnClickListeners());
        assertEquals(View.GONE, empty.findViewById(R.id.web_view).getVisibility());
        assertFalse(empty.findViewById(R.id.more).hasOnClickListeners());
        // The order tab reads its own empty order/isDone/pie reply and puts its message in its own
        // no_start_yet view.
        FragmentChartsJd orders = tab(empty, FragmentChartsJd.class);
        TestServer.await(() -> "暂没有订单分拣任务~~".equals(text(orders.getView(), R.id.no_start_yet)));
        FragmentLitsPLJD categories = tab(empty, FragmentLitsPLJD.class);
        // The category list is hidden and its empty text is shown in its place.
        TestServer.await(() -> categories.getView().findViewById(R.id.re).getVisibility() == View.GONE);
        assertEquals("暂没有品类分拣任务~~", text(categories.getView(), R.id.no_listData));
    }

    @Test
    public void theCategoryTabShowsEachCategorysProgress() {
        SortingMonitoringAc activity = open();
        FragmentLitsPLJD categories = tab(activity, FragmentLitsPLJD.class);
        RecyclerView rows = categories.getView().findViewById(R.id.re);
        // Row count matches the two entries of the queue/page/pdttype reply.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        View row = row(rows, 0);
        assertEquals("蔬菜", text(row, R.id.name));
        assertEquals("3", text(row, R.id.jd_done));
        // The total is shown with a leading slash, so the first row reads 3 then /10.
        assertEquals("/10", text(row, R.id.jd_total));
        ProgressBar bar = row.findViewById(R.id.progress_bar);
        // The bar's max is totalCnt and its progress is doneCnt: 10 and 3 for the first category.
        assertEquals(10, bar.getMax());
        assertEquals(3, bar.getProgress());
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlSortDetailAc.class.getName(), detail.getComponent().getClassName());
        // The category detail screen gets typeCode as code, typeName as name, and the shown date
        // as dlrDate.
        assertEquals("01", detail.getStringExtra("code"));
        assertEquals("蔬菜", detail.getStringExtra("name"));
        assertEquals("2024-05-01", detail.getStringExtra("dlrDate"));
    }

    @Test
    public void theOrderTabsPieOpensTheOrdersProgress() {
        SortingMonitoringAc activity = open();
        FragmentChartsJd orders = tab(activity, FragmentChartsJd.class);
        WebView pie = orders.getView().findViewById(R.id.web_view);
        // The order tab draws the same pie data from its own endpoint reply.
        TestServer.await(() -> ("javascript:pieChart(" + PIE + ")").equals(lastUrl(pie)));
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.check_more).getVisibility());
        // A tap on refresh_layout, not on the web view, opens the order detail screen.
        orders.getView().findViewById(R.id.refresh_layout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DdSortDetailAc.class.getName(), detail.getComponent().getClassName());
        assertEquals("2024-05-01", detail.getStringExtra("dlrDate"));
    }

    @Test
    public void theGroupTabShowsEachGroupsProgress() {
        SortingMonitoringAc activity = open();
        FragmentLitsFZJD groups = tab(activity, FragmentLitsFZJD.class);
        RecyclerView rows = groups.getView().findViewById(R.id.re);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is the second group of the reply; its total shows as /2.
        assertEquals("B组", text(row(rows, 1), R.id.name));
        assertEquals("/2", text(row(rows, 1), R.id.jd_total));
        row(rows, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FzSortDetailAc.class.getName(), detail.getComponent().getClassName());
        // The group detail screen gets groupId as guid, next to the name and the shown date.
        assertEquals("grp1", detail.getStringExtra("guid"));
        assertEquals("A组", detail.getStringExtra("name"));
        assertEquals("2024-05-01", detail.getStringExtra("dlrDate"));
    }

    @Test
    public void afterTheScreenIsRecreatedAnotherDateStillReloadsTheShownTabs() {
        ActivityController<SortingMonitoringAc> controller = Robolectric.buildActivity(SortingMonitoringAc.class).setup();
        TestServer.await(() -> "配送日期：2024-05-01".equals(text(controller.get().getWindow().getDecorView(), R.id.dlr_date)));
        // Recreation builds a new activity and new fragments; the old references must not be used
        // after this.
        controller.recreate();
        SortingMonitoringAc activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        TestServer.await(() -> "配送日期：2024-05-01".equals(text(decor, R.id.dlr_date)));
        // The group tab is looked up again on the recreated activity, so the rows belong to the
        // fragment now on screen.
        RecyclerView rows = tab(activity, FragmentLitsFZJD.class).getView().findViewById(R.id.re);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        // Lets pending work from the recreation finish before the date is changed.
        settle();

        // The new reply has a single group, so a row count of 1 proves the shown tab reloaded
        // rather than an old fragment.
        TestServer.reply("queue/page/group", ok("[{\"groupId\":\"grp3\",\"groupName\":\"C组\",\"doneCnt\":\"0\",\"totalCnt\":\"1\"}]"));
        activity.findViewById(R.id.dlr_date).performClick();
        NumberPicker wheel = find(decor, NumberPicker.class);
        wheel.setValue(1);
        findText((View) wheel.getParent(), "确定").performClick();
        // Waits on the group request's form instead of using sent(), because the server was not
        // reset before this date change.
        TestServer.await(() -> "2024-04-30".equals(form(TestServer.request("queue/page/group")).get("grantDate")));
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("C组", text(row(rows, 0), R.id.name));
    }
}
