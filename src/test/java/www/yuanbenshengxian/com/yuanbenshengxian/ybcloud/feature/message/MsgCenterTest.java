/*
 * Robolectric tests of the message centre activity, whose pager holds four message tabs, and of
 * its push-setting screen, both driven against a local test server. Each test clears shared state
 * and logs in, queues canned JSON for push/getUserMessage or the setting endpoints, builds the
 * activity, then waits on adapter counts or recorded requests before laying rows out and tapping
 * them. One reply registered for the path answers every tab, because all four tab fragments load
 * when the activity is set up. Tests that need a different answer reset the server and queue a new
 * one, and check where a tap leads through the next started activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullDown;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullUp;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.CollegePrivilegeActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;

/** The message centre (MsgMainAc, from the home bell or 我的) and its push settings. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {

    @Before
    public void setUp() {
        // The reset comes before logIn so each test starts with no replies or session left over
        // from the previous one.
        PortalTestSupport.reset();
        PortalTestSupport.logIn();
    }

    /**
     * Returns the root view of the first attached fragment of that class. It fails with an
     * AssertionError instead of returning null, so a missing tab shows up at the lookup and not as
     * a later NullPointerException.
     */
    private static View page(MsgMainAc activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no tab " + tab);
    }

    private static RecyclerView listOf(MsgMainAc activity, Class<? extends Fragment> tab) {
        // Every tab layout keeps its list under the same recycler_view id, so only the tab class
        // decides which list comes back.
        return page(activity, tab).findViewById(R.id.recycler_view);
    }

    @Test
    public void messagesAreListedByTypeAndOpenWhatTheyTellOf() {
        TestServer.reply("push/getUserMessage", ok("["
                + "{\"relationType\":\"NEWS\",\"relationId\":\"n1\",\"title\":\"蔬菜价格周报\",\"authorName\":\"源本\",\"headImg\":\"\",\"createTime\":\"05-01\"},"
                + "{\"relationType\":\"PROBLEM\",\"relationId\":\"p1\",\"title\":\"如何验收\",\"authorName\":\"小李\",\"headImg\":\"\",\"createTime\":\"05-02\"}]"));
        // MSG_TYPE picks the starting page of the pager: 3 here, which the next assertion checks
        // against the pager's current item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgMainAc.class).putExtra("MSG_TYPE", 3);
        MsgMainAc activity = Robolectric.buildActivity(MsgMainAc.class, intent).setup().get();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        RecyclerView news = listOf(activity, MsgListFragmentZx.class);
        // all four tabs load at once: every answer is in before the server is reset below
        TestServer.await(() -> news.getAdapter().getItemCount() == 2
                && listOf(activity, MsgListFragmentHd.class).getAdapter().getItemCount() == 2
                && listOf(activity, MsgListFragmentQy.class).getAdapter().getItemCount() == 2
                && listOf(activity, MsgListFragmentXt.class).getAdapter().getItemCount() == 2);
        // Row views only exist as children after a layout pass; an adapter count of 2 alone does
        // not make getChildAt return them.
        layOut(news);
        assertEquals("蔬菜价格周报", text(news.getChildAt(0), R.id.news_description));
        // The PROBLEM row is labelled 问题 in its tag view, while the NEWS row shows its title as
        // the description.
        assertEquals("问题", text(news.getChildAt(1), R.id.tag));
        // A PROBLEM row's hot area opens the discussion list with relationId p1 as guid; a NEWS
        // row opens news detail with relationId n1 as newsId.
        news.getChildAt(1).findViewById(R.id.hot_area).performClick();
        assertEquals("p1", started(activity, DisscussListAc.class).getStringExtra("guid"));
        news.getChildAt(0).findViewById(R.id.hot_area).performClick();
        assertEquals("n1", started(activity, WatchNewsDetailAc.class).getStringExtra("newsId"));

        // a system notice of an approved college application copies the invitation code and opens the privilege page
        TestServer.reset();
        // The notice text carries the code with spaces around it (' A7K2 '); the clipboard check
        // below expects it trimmed to A7K2.
        TestServer.reply("push/getUserMessage", ok("[{\"relationType\":\"系统审核\",\"relationId\":\"x1\",\"message\":\"审核通过，邀请码： A7K2 \",\"createTime\":\"05-03\"}]"));
        RecyclerView system = listOf(activity, MsgListFragmentXt.class);
        // Only the system tab is refreshed, and its request body must begin with pushEvent=SYSTEM,
        // so each tab sends its own category as a form field.
        pullDown((TwinklingRefreshLayout) page(activity, MsgListFragmentXt.class).findViewById(R.id.refresh));
        assertTrue(TestServer.awaitRequest("push/getUserMessage").getBody().readUtf8().startsWith("pushEvent=SYSTEM&"));
        TestServer.await(() -> system.getAdapter().getItemCount() == 1);
        layOut(system);
        assertEquals("系统审核", text(system.getChildAt(0), R.id.title));
        // System rows respond to a click on the row itself, not on a hot area inside it.
        system.getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A7K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(started(activity, CollegePrivilegeActivity.class) != null);
    }

    /** The first load of every tab fails (nothing answers); the user pulls up on one tab, and the tab still refreshes. */
    private static void pullUpAfterTheFirstLoadFailed(Class<? extends Fragment> tab) {
        // No reply is queued, so the first load of every tab gets no data from the server.
        MsgMainAc activity = Robolectric.buildActivity(MsgMainAc.class).setup().get();
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) page(activity, tab).findViewById(R.id.refresh);
        // Waits until the header no longer shows 正在刷新..., that is until the failed first load is
        // over, before pulling up.
        TestServer.await(() -> findText(layout, "正在刷新...") == null);
        pullUp(layout);
        // The reply is queued only after the pull-up, so the pull-up itself gets nothing; the
        // later startRefresh must still bring in the one row.
        TestServer.reply("push/getUserMessage", ok("[{\"relationType\":\"NEWS\",\"relationId\":\"n1\",\"title\":\"蔬菜价格周报\",\"headImg\":\"\",\"createTime\":\"05-01\"}]"));
        layout.startRefresh();
        TestServer.await(() -> listOf(activity, tab).getAdapter().getItemCount() == 1);
    }

    /**
     * These three tests run the same failed-first-load scenario, each on a different tab class.
     */
    @Test
    public void pullingUpOnNewsMessagesAfterTheFirstLoadFailedKeepsTheScreen() {
        pullUpAfterTheFirstLoadFailed(MsgListFragmentZx.class);
    }

    @Test
    public void pullingUpOnInteractionMessagesAfterTheFirstLoadFailedKeepsTheScreen() {
        pullUpAfterTheFirstLoadFailed(MsgListFragmentHd.class);
    }

    @Test
    public void pullingUpOnSystemNoticesAfterTheFirstLoadFailedKeepsTheScreen() {
        pullUpAfterTheFirstLoadFailed(MsgListFragmentXt.class);
    }

    @Test
    public void aFailedLoadMoreOfCompanyMessagesAsksForTheSamePageAgain() {
        // The paged answer (3 given to okPages) leaves further pages to load, which the pull-ups
        // below depend on.
        TestServer.reply("push/getUserMessage", okPages("[{\"relationType\":\"询价\",\"message\":\"m1\",\"headImg\":\"\",\"createTime\":\"05-01\"}]", 3));
        MsgMainAc activity = Robolectric.buildActivity(MsgMainAc.class).setup().get();
        RecyclerView company = listOf(activity, MsgListFragmentQy.class);
        // All four tabs share the path, so four requests and one row per tab must be in before the
        // reset; a tab still loading would otherwise meet an empty server and fail.
        TestServer.await(() -> TestServer.requests("push/getUserMessage").size() == 4 && company.getAdapter().getItemCount() == 1
                && listOf(activity, MsgListFragmentZx.class).getAdapter().getItemCount() == 1
                && listOf(activity, MsgListFragmentHd.class).getAdapter().getItemCount() == 1
                && listOf(activity, MsgListFragmentXt.class).getAdapter().getItemCount() == 1);
        TestServer.reset(); // page 2 is not answered
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) page(activity, MsgListFragmentQy.class).findViewById(R.id.refresh);
        pullUp(layout);
        // The first load-more asks for page 2.
        assertEquals("2", sent("push/getUserMessage").get("pageNumber"));
        // The footer text 正在加载... going away means the unanswered page-2 load has ended.
        TestServer.await(() -> findText(layout, "正在加载...") == null);

        TestServer.reply("push/getUserMessage", okPages("[{\"relationType\":\"询价\",\"message\":\"m2\",\"createTime\":\"05-02\"}]", 3));
        // The last request so far, the failed page 2, is the point after which sentAfter looks for
        // the retry.
        RecordedRequest failed = TestServer.request("push/getUserMessage");
        pullUp(layout);
        // The retry asks for page 2 again, not 3: the failed load did not move the page number on.
        assertEquals("2", sentAfter("push/getUserMessage", failed).get("pageNumber"));
        // Two rows: m1 from page 1 and m2 from the retried page appended after it.
        TestServer.await(() -> company.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aSystemAuditNoticeWithoutACodeStillOpensThePrivilegePage() {
        // 审核未通过 holds no invitation code, yet the row still has relationType 系统审核.
        TestServer.reply("push/getUserMessage", ok("[{\"relationType\":\"系统审核\",\"relationId\":\"x1\",\"message\":\"审核未通过\",\"headImg\":\"\",\"createTime\":\"05-03\"}]"));
        MsgMainAc activity = Robolectric.buildActivity(MsgMainAc.class).setup().get();
        RecyclerView system = listOf(activity, MsgListFragmentXt.class);
        TestServer.await(() -> system.getAdapter().getItemCount() == 1);
        layOut(system);
        system.getChildAt(0).performClick();
        assertTrue(started(activity, CollegePrivilegeActivity.class) != null);
    }

    @Test
    public void aSystemNoticeOfAnotherKindOpensNothingAfterARefresh() {
        // The first answer is a 系统审核 notice, so row 0 is first bound to a kind that does open a
        // page.
        TestServer.reply("push/getUserMessage", ok("[{\"relationType\":\"系统审核\",\"relationId\":\"x1\",\"message\":\"审核通过，邀请码： A7K2 \",\"headImg\":\"\",\"createTime\":\"05-03\"}]"));
        MsgMainAc activity = Robolectric.buildActivity(MsgMainAc.class).setup().get();
        RecyclerView system = listOf(activity, MsgListFragmentXt.class);
        TestServer.await(() -> system.getAdapter().getItemCount() == 1);
        layOut(system);
        assertEquals("系统审核", text(system.getChildAt(0), R.id.title));
        // the list is pulled down and now holds a notice of a kind that opens nothing, in the same row
        TestServer.reply("push/getUserMessage", ok("[{\"relationType\":\"系统通知\",\"relationId\":\"x2\",\"message\":\"系统维护\",\"headImg\":\"\",\"createTime\":\"05-04\"}]"));
        // Marks the last request before the pull-down, so the check below looks only at the
        // refresh's own request.
        RecordedRequest before = TestServer.request("push/getUserMessage");
        pullDown((TwinklingRefreshLayout) page(activity, MsgListFragmentXt.class).findViewById(R.id.refresh));
        sentAfter("push/getUserMessage", before);
        // Layout is redone inside the wait so each check reads row 0 as bound to the newest data,
        // until it shows 系统通知.
        TestServer.await(() -> {
            layOut(system);
            return "系统通知".equals(text(system.getChildAt(0), R.id.title));
        });
        system.getChildAt(0).performClick();
        // Nothing is started: a 系统通知 row opens nothing, even though the same row position held a
        // 系统审核 notice before.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A course message of no listed file type (none given) is tapped on a tab: nothing opens, and the screen stays. */
    private static void tapACourseMessageOfNoListedFileType(Class<? extends Fragment> tab, int tapped) {
        // With activity checking on, Robolectric throws when an activity that cannot be resolved
        // is started, so a tap that tried to open an unknown screen would fail the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // ATTIC gives no fileType-like field and is not one of the relation types the other tests
        // route.
        TestServer.reply("push/getUserMessage", ok("[{\"relationType\":\"ATTIC\",\"relationId\":\"r1\",\"message\":\"你好\",\"title\":\"你好\",\"headImg\":\"\",\"createTime\":\"05-03\"}]"));
        MsgMainAc activity = Robolectric.buildActivity(MsgMainAc.class).setup().get();
        RecyclerView list = listOf(activity, tab);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        View row = list.getChildAt(0);
        (tapped == 0 ? row : row.findViewById(tapped)).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingAnInteractionMessageOfNoListedFileTypeKeepsTheScreen() {
        tapACourseMessageOfNoListedFileType(MsgListFragmentHd.class, 0);
    }

    @Test
    public void tappingANewsMessageOfNoListedFileTypeKeepsTheScreen() {
        tapACourseMessageOfNoListedFileType(MsgListFragmentZx.class, R.id.hot_area);
    }

    @Test
    public void emptyTypeShowsTheEmptyPage() {
        // An empty array answers every tab; the news tab must hide its list and show the empty
        // page.
        TestServer.reply("push/getUserMessage", ok("[]"));
        MsgMainAc activity = Robolectric.buildActivity(MsgMainAc.class).setup().get();
        RecyclerView news = listOf(activity, MsgListFragmentZx.class);
        View empty = page(activity, MsgListFragmentZx.class).findViewById(R.id.empty_page);
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, news.getVisibility());
    }

    @Test
    public void pushCategoriesAreSwitchedOffAndOn() {
        // ARTICLE is OPEN and SYSTEM is CLOSE, so the two switches start checked and unchecked in
        // that order.
        TestServer.reply("push/getUserSetting", ok("[{\"name\":\"ARTICLE\",\"state\":\"OPEN\"},{\"name\":\"SYSTEM\",\"state\":\"CLOSE\"}]"));
        TestServer.reply("push/messageSetting", ok("null"));
        MsgSettingActivity activity = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows);
        // The ARTICLE category is shown under the label 资讯消息.
        assertEquals("资讯消息", text(rows.getChildAt(0), R.id.text_view));
        CompoundButton article = rows.getChildAt(0).findViewById(R.id.switch_btn);
        CompoundButton system = rows.getChildAt(1).findViewById(R.id.switch_btn);
        assertTrue(article.isChecked());
        assertFalse(system.isChecked());

        // Switching off posts a JSON body with state CLOSE and the category in a list, and ARTICLE
        // then appears among the recorded push tags.
        article.performClick();
        assertEquals("{\"state\":\"CLOSE\",\"list\":[\"ARTICLE\"]}", TestServer.awaitRequest("push/messageSetting").getBody().readUtf8());
        assertTrue(JPushInterface.getRecordedTags().contains("ARTICLE"));

        // Reset so awaitRequest below sees only the second post, not the first one still recorded.
        TestServer.reset();
        TestServer.reply("push/messageSetting", ok("null"));
        article.performClick();
        assertEquals("{\"state\":\"OPEN\",\"list\":[\"ARTICLE\"]}", TestServer.awaitRequest("push/messageSetting").getBody().readUtf8());
        // Switching back on posts OPEN and takes ARTICLE out of the recorded tags again.
        assertFalse(JPushInterface.getRecordedTags().contains("ARTICLE"));
    }
}
