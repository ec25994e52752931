/*
 * Drives the customer-analysis screens under Robolectric against a TestServer that answers
 * push/getUserMessage. Each test checks the parameters a screen sends, the rows it shows, where a
 * row tap leads, and how paging recovers after an unanswered page. Every test starts from a reset
 * server, queues replies before building an activity, and then polls with TestServer.await for the
 * asynchronous load before touching any row.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** 客户分析 (first/kehufenxi): the prototype screens, opened from their intents (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
public class CustomerAnalysisJobsTest {
    /** The rows are read through Retrofit, whose JSON reader wants quoted keys. */
    private static final String ROWS = ok("[{'nickName':'a','message':'m1'},{'nickName':'b','message':'m2'}]");

    @Before
    public void setUp() {
        // Resets the server so that replies queued by one test cannot answer requests in the next.
        TestServer.reset();
    }

    @Test
    public void theAnalysisScreenListsSampleRowsOpensThemAndPicksAMonth() {
        // Queued before the activity is built, because the first request is already recorded right
        // after setup(), as the next lines read it.
        TestServer.reply("push/getUserMessage", ROWS);
        CustomerAnalysisAc a = Robolectric.buildActivity(CustomerAnalysisAc.class).setup().get();
        Map<String, String> asked = sent("push/getUserMessage");
        assertEquals("ARTICLE", asked.get("pushEvent"));
        // The first load asks for page 1 of ARTICLE events.
        assertEquals("1", asked.get("pageNumber"));
        assertEquals("客户分析", a.titleBarCommonTvTitle.getText().toString());
        assertEquals("file:///android_asset/echarts/demo.html", shadowOf(a.webView).getLastLoadedUrl());

        // The fragment is found by its type among those the manager holds, and the last match
        // wins.
        FragmentJZ value = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentJZ) value = (FragmentJZ) f;
        }
        // Copied into an effectively final variable because value is reassigned in the loop and so
        // cannot be captured by the lambda below.
        FragmentJZ jz = value;
        // The rows are bound asynchronously, so the test waits until both reply rows are in the
        // adapter before reading views.
        TestServer.await(() -> jz.re.getAdapter().getItemCount() == 2);
        View first = row(jz.re, 0);
        // The label is not taken from the reply, whose rows carry only nickName and message.
        assertEquals("社会餐饮", ((TextView) first.findViewById(R.id.type)).getText().toString());
        first.performClick();
        // The two rows lead to different screens: row 0 opens KhlxDetailAc and row 1 opens
        // KhlxSingleAc.
        assertEquals(KhlxDetailAc.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(jz.re, 1).performClick();
        assertEquals(KhlxSingleAc.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The month picker only changes the label.
        a.dateLl.performClick();
        // The picker is confirmed without changing its selection, so the label must read the
        // current month in yyyy-MM form.
        tapText(a.getWindow().getDecorView(), "确定");
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date()), a.dateTv.getText().toString());
    }

    @Test
    public void aSingleCustomersScreenOpensOnTheTabItIsGiven() {
        TestServer.reply("push/getUserMessage", ROWS);
        // The which extra picks the starting ViewPager page, so 2 is the third tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KhlxSingleAc.class).putExtra("which", 2);
        KhlxSingleAc a = Robolectric.buildActivity(KhlxSingleAc.class, intent).setup().get();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("ARTICLE", sent("push/getUserMessage").get("pushEvent"));

        PhfxDetailAc preference = Robolectric.buildActivity(PhfxDetailAc.class).setup().get();
        // The null check comes first because the adapter may not yet be set when polling starts.
        TestServer.await(() -> preference.re.getAdapter() != null && preference.re.getAdapter().getItemCount() == 2);
        row(preference.re, 0).performClick();
        assertEquals(PhfxDetailMoreAc.class.getName(), shadowOf(preference).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        TestServer.reply("push/getUserMessage", okPages("[{'nickName':'a','message':'m1'}]", 3));
        PhfxDetailAc a = Robolectric.buildActivity(PhfxDetailAc.class).setup().get();
        TestServer.await(() -> a.re.getAdapter().getItemCount() == 1);
        // This reset also drops the ROWS-style reply, so the next request gets no answer.
        TestServer.reset(); // page 2 is not answered
        layout(a);
        pullUp(a.refreshLayout);
        // The load-more asks for page 2, one past the page already shown.
        assertEquals("2", sent("push/getUserMessage").get("pageNumber"));
        TestServer.await(() -> "网络问题".equals(ShadowToast.getTextOfLatestToast()));

        TestServer.reply("push/getUserMessage", okPages("[{'nickName':'b','message':'m2'}]", 3));
        // Marks the failed page-2 request so that the check below sees only the retry.
        RecordedRequest failed = TestServer.request("push/getUserMessage");
        pullUp(a.refreshLayout);
        // The retry asks for page 2 again rather than page 3, so the failure did not advance the
        // page counter.
        assertEquals("2", sentAfter("push/getUserMessage", failed).get("pageNumber"));
        TestServer.await(() -> a.re.getAdapter().getItemCount() == 2);
    }

    @Test
    public void pullingUpAfterTheFirstPageFailedKeepsTheScreen() {
        // the first page is not answered
        PhfxDetailMoreAc a = Robolectric.buildActivity(PhfxDetailMoreAc.class).setup().get();
        // Nothing was queued, so the first load fails and the toast shows before the pull-up.
        TestServer.await(() -> "网络问题".equals(ShadowToast.getTextOfLatestToast()));
        layout(a);
        pullUp(a.refreshLayout);
        TestServer.reply("push/getUserMessage", ROWS);
        // After the failed first page and a pull-up, a full refresh with rows queued must still
        // fill the list with both rows.
        a.refreshLayout.startRefresh();
        TestServer.await(() -> a.re.getAdapter().getItemCount() == 2);
    }
}
