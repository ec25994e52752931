/*
 * Robolectric tests of the 我的 record lists screen, opened with a type extra that picks the
 * starting page of a pager of record lists. setUp logs in and answers
 * userinfo/getListUserNewHistory with two news rows, so every page that loads, the current one and
 * its neighbour, gets the same pair. Tests wait for adapter counts, lay the list out, then drive
 * edit mode (the 编辑/取消 menu, check boxes, the bottom delete menu) and confirm dialogs. They check
 * the form bodies sent to the delete endpoints and the rows left afterwards, and also what happens
 * on failed loads, retried pages and recreation.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;

/** 我的 → collections / comments / likes / history (MineListAc with "type"): rows, delete the chosen ones, clear all. */
@RunWith(RobolectricTestRunner.class)
public class MineRecordsTest {
    /**
     * guid is what a tap opens (n1) and behaviorId is what a delete sends (b2); the two ids differ
     * so the assertions can tell which one was used.
     */
    private static final String TWO_NEWS = "[{\"relationType\":\"NEWS\",\"title\":\"蔬菜周报\",\"author\":\"源本\",\"createTime\":\"05-01\",\"sourceType\":\"资讯\",\"img\":[],\"commentType\":\"NEWS\",\"guid\":\"n1\",\"behaviorId\":\"b1\"},"
            + "{\"relationType\":\"NEWS\",\"title\":\"水果周报\",\"author\":\"源本\",\"createTime\":\"05-02\",\"sourceType\":\"资讯\",\"img\":[],\"commentType\":\"NEWS\",\"guid\":\"n2\",\"behaviorId\":\"b2\"}]";

    @Before
    public void setUp() {
        PortalTestSupport.reset();
        PortalTestSupport.logIn();
        // Queued before any screen opens, so the first load of every page finds it; tests that
        // want other rows queue a new reply over it.
        TestServer.reply("userinfo/getListUserNewHistory", ok(TWO_NEWS));
    }

    private static MineListAc open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineListAc.class).putExtra("type", type);
        return Robolectric.buildActivity(MineListAc.class, intent).setup().get();
    }

    /**
     * Relies on the adapter's getItem handing back the fragment the pager shows, so its view is
     * the live one.
     */
    private static View page(MineListAc activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return fragment.getView();
    }

    private static View currentPage(MineListAc activity) {
        return page(activity, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private static RecyclerView currentList(MineListAc activity) {
        return currentPage(activity).findViewById(R.id.recycler_view);
    }

    /**
     * Presses the latest dialog's positive button, then idles the main looper so the work that
     * click posts runs before the test goes on.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenCollectionsAreDeleted() {
        MineListAc activity = open(MineListAc.TYPE_COLLETION);
        RecyclerView list = currentList(activity);
        // the comments page next to it loads too, and its answer reports its own selection (none) to the delete button
        RecyclerView comments = page(activity, 1).findViewById(R.id.recycler_view);
        // Both counts must reach 2 first, so the comment page's answer cannot arrive later and
        // reset the delete count mid-edit.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && comments.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("水果周报", text(list.getChildAt(1), R.id.news_description));
        // Outside edit mode a tap on a row opens the news by its guid, n1.
        list.getChildAt(0).performClick();
        assertEquals("n1", started(activity, WatchNewsDetailAc.class).getStringExtra("newsId"));

        // The right menu toggles edit mode: its text turns to 取消 and the bottom menu shows.
        activity.findViewById(R.id.right_menu_tv).performClick();
        assertEquals("取消", text(activity.getWindow().getDecorView(), R.id.right_menu_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_menu).getVisibility());
        // Laid out again after entering edit mode so the row views read below are current.
        layOut(list);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.check_box)).setChecked(true);
        // Idling lets the check change reach the delete button, which then counts one chosen row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除(1)", text(activity.getWindow().getDecorView(), R.id.btn_delete));

        TestServer.reply("user/deleteCollects", ok("null"));
        activity.findViewById(R.id.bottom_menu).performClick();
        confirm();
        // Only the chosen second row is sent, by its behaviorId b2, together with an empty type
        // field.
        assertEquals("guids=b2&type=", TestServer.awaitRequest("user/deleteCollects").getBody().readUtf8());
        // After the delete the list drops to one row and edit mode ends: bottom menu gone, menu
        // text back to 编辑.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_menu).getVisibility());
        assertEquals("编辑", text(activity.getWindow().getDecorView(), R.id.right_menu_tv));
    }

    @Test
    public void aTapInEditModeChoosesTheCollection() {
        MineListAc activity = open(MineListAc.TYPE_COLLETION);
        RecyclerView list = currentList(activity);
        RecyclerView comments = page(activity, 1).findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && comments.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.right_menu_tv).performClick();
        layOut(list);
        // In edit mode a tap on the row checks it instead of opening the news, hence no started
        // activity below.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.check_box)).isChecked());
        assertEquals("删除(1)", text(activity.getWindow().getDecorView(), R.id.btn_delete));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // edit mode is shared by every collection page: it ends here
        activity.findViewById(R.id.right_menu_tv).performClick();
        assertEquals("编辑", text(activity.getWindow().getDecorView(), R.id.right_menu_tv));
    }

    @Test
    public void collectionsAndCommentsWithoutImagesAreListed() {
        // The record has no img field at all; both the collection and comment pages must still
        // bind its title.
        TestServer.reply("userinfo/getListUserNewHistory", ok("[{\"relationType\":\"NEWS\",\"title\":\"蔬菜周报\",\"author\":\"源本\",\"createTime\":\"05-01\","
                + "\"sourceType\":\"资讯\",\"commentType\":\"NEWS\",\"guid\":\"n1\",\"behaviorId\":\"b1\"}]"));
        MineListAc activity = open(MineListAc.TYPE_COLLETION);
        RecyclerView list = currentList(activity);
        RecyclerView comments = page(activity, 1).findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 && comments.getAdapter().getItemCount() == 1);
        layOut(list);
        assertEquals("蔬菜周报", text(list.getChildAt(0), R.id.news_description));
        layOut(comments);
        assertEquals("蔬菜周报", text(comments.getChildAt(0), R.id.news_description));
    }

    /**
     * The tab's first page fails to load and the user pulls up: the screen stays. Later a load of page 2 fails, and
     * pulling up again asks for page 2 again.
     */
    private static void pullingUpAfterFailedLoads(int tab) {
        TestServer.reset(); // the lists are not answered
        // Opened at the collection page, so the page itself and its neighbour both try a first
        // load.
        MineListAc activity = open(MineListAc.TYPE_COLLETION);
        TestServer.await(() -> ShadowToast.shownToastCount() >= 2); // both loaded tabs failed
        TwinklingRefreshLayout refresh = page(activity, tab).findViewById(R.id.refresh);
        // A pull-up on a list whose first page failed sends nothing: the count stays at the two
        // first loads.
        PortalTestSupport.pullUp(refresh);
        assertEquals(2, TestServer.requests("userinfo/getListUserNewHistory").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the end footer closes
        // Page 1 now answers with more pages to come, and the pull-down reloads it into two rows.
        TestServer.reply("userinfo/getListUserNewHistory", okPages(TWO_NEWS, 3));
        PortalTestSupport.pullDown(refresh);
        RecyclerView list = page(activity, tab).findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        TestServer.reset(); // page 2 is not answered
        PortalTestSupport.pullUp(refresh);
        // The load-more asks for page 2, which gets no answer and adds a third toast.
        assertEquals("2", sent("userinfo/getListUserNewHistory").get("pageNumber"));
        TestServer.await(() -> ShadowToast.shownToastCount() >= 3);
        TestServer.reply("userinfo/getListUserNewHistory", okPages(TWO_NEWS, 3));
        RecordedRequest failed = TestServer.request("userinfo/getListUserNewHistory");
        PortalTestSupport.pullUp(refresh);
        // The retry asks for page 2 again; once answered, the list grows from 2 to 4 rows.
        assertEquals("2", sentAfter("userinfo/getListUserNewHistory", failed).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void collectionsPullUpAfterFailedLoadsKeepsTheScreenAndAsksForTheFailedPageAgain() {
        pullingUpAfterFailedLoads(MineListAc.TYPE_COLLETION);
    }

    @Test
    public void commentsPullUpAfterFailedLoadsKeepsTheScreenAndAsksForTheFailedPageAgain() {
        pullingUpAfterFailedLoads(MineListAc.TYPE_COMMENT);
    }

    @Test
    public void historyIsClearedAndTheEmptyPageShows() {
        // The history type opens a single list; clearing all sends behaviorType=READ and leaves
        // the empty page showing.
        MineListAc activity = open(MineListAc.TYPE_HISTORY);
        RecyclerView list = currentList(activity);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        TestServer.reply("userinfo/deleteUserReadHistory", ok("null"));
        activity.findViewById(R.id.right_menu_tv).performClick();
        activity.findViewById(R.id.clear_all).performClick();
        confirm();
        assertEquals("behaviorType=READ", TestServer.awaitRequest("userinfo/deleteUserReadHistory").getBody().readUtf8());
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, currentPage(activity).findViewById(R.id.empty_page).getVisibility());
    }

    @Test
    public void collectionsAreAskedForAgainWhenTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineListAc.class).putExtra("type", MineListAc.TYPE_COLLETION);
        org.robolectric.android.controller.ActivityController<MineListAc> controller = Robolectric.buildActivity(MineListAc.class, intent).setup();
        // Two first loads: the collection page and its neighbouring comment page.
        TestServer.await(() -> TestServer.requests("userinfo/getListUserNewHistory").size() == 2);
        controller.recreate(); // e.g. a rotation
        // Recreating must ask again, bringing the total to four requests.
        TestServer.await(() -> TestServer.requests("userinfo/getListUserNewHistory").size() == 4);
        java.util.List<String> types = new java.util.ArrayList<>();
        // Indices 2 and 3 are the recreated pages' requests; the types are sorted because the two
        // pages may ask in either order, and must be one COLLECT and one COMM.
        for (java.util.Map<String, String> fields : allSent("userinfo/getListUserNewHistory").subList(2, 4)) types.add(fields.get("behaviorType"));
        java.util.Collections.sort(types);
        assertEquals(java.util.Arrays.asList("COLLECT", "COMM"), types);
        RecyclerView list = currentList(controller.get());
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
    }
}
