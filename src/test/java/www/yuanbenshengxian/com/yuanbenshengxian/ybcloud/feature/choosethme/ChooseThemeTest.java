/*
 * Covers ChooseThmeAc, which lists the themes from version/themes and lets the user choose up to
 * five, and SingleThemeListAc, which lists one theme's content. The open helper starts the picker
 * with a form extra, FROM_OPEN_APP or FROM_MINE_SETTING, and the jump button's text follows it.
 * The tap helper clicks a row and lays the list out again. A logged-out choice is written to the
 * config preferences as themeIds, while a logged-in one is posted to version/add and leaves
 * themeIds empty.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullUp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;

/** Interest themes: picked on first run (guide) or from 我的, kept locally when logged out or sent when logged in; a theme's content list. */
@RunWith(RobolectricTestRunner.class)
public class ChooseThemeTest {
    /**
     * Six themes, with only t2 focused at the start; person_num shows the sum of userNum over the
     * chosen themes, so it opens at 12.
     */
    private static final String THEMES = "[{\"guid\":\"t1\",\"themeName\":\"蔬菜\",\"userNum\":30,\"focus\":false},"
            + "{\"guid\":\"t2\",\"themeName\":\"水果\",\"userNum\":12,\"focus\":true},"
            + "{\"guid\":\"t3\",\"themeName\":\"肉禽\",\"userNum\":5,\"focus\":false},"
            + "{\"guid\":\"t4\",\"themeName\":\"水产\",\"userNum\":1,\"focus\":false},"
            + "{\"guid\":\"t5\",\"themeName\":\"粮油\",\"userNum\":1,\"focus\":false},"
            + "{\"guid\":\"t6\",\"themeName\":\"调料\",\"userNum\":1,\"focus\":false}]";

    @Before
    public void setUp() {
        PortalTestSupport.reset();
        // Every test gets the theme list; each test adds the replies it needs on top.
        TestServer.reply("version/themes", ok(THEMES));
    }

    private static ChooseThmeAc open(int form) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseThmeAc.class).putExtra("form", form);
        ChooseThmeAc activity = Robolectric.buildActivity(ChooseThmeAc.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for all six rows, then lays the list out so each position has a view holder for
        // tap to click.
        TestServer.await(() -> list.getAdapter().getItemCount() == 6);
        layOut(list);
        return activity;
    }

    private static void tap(ChooseThmeAc activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that was never laid out, which
        // is why open lays the list out first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Laying out again after each click lets changed rows be bound before the next lookup.
        layOut(list);
    }

    @Test
    public void loggedOutChoiceIsKeptInTheConfigAndCappedAtFive() {
        ChooseThmeAc activity = open(ChooseThmeAc.FROM_OPEN_APP);
        assertEquals("跳过", text(activity.getWindow().getDecorView(), R.id.jump));
        assertEquals("12", text(activity.getWindow().getDecorView(), R.id.person_num));

        tap(activity, 0);
        // Choosing t1 adds its 30 to t2's 12, giving 42.
        assertEquals("42", text(activity.getWindow().getDecorView(), R.id.person_num));
        tap(activity, 2);
        tap(activity, 3);
        tap(activity, 4);
        tap(activity, 5); // a sixth theme is not taken
        // t3 (5), t4 (1) and t5 (1) bring the sum to 47, 48 and 49 with five chosen, so t6 leaves
        // it at 49; dropping t4 then gives 48.
        assertEquals("49", text(activity.getWindow().getDecorView(), R.id.person_num));
        tap(activity, 3); // and a chosen one can be dropped
        assertEquals("48", text(activity.getWindow().getDecorView(), R.id.person_num));

        activity.findViewById(R.id.sure).performClick();
        // Saved in list order, not tap order: t1, t2, t3, t5, joined by commas.
        assertEquals("t1,t2,t3,t5", RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("themeIds", ""));
        assertTrue(started(activity, YbCloudMainAc.class) != null);
        // Confirming starts the main screen and closes the picker.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInChoiceIsSentToTheServer() {
        PortalTestSupport.logIn();
        TestServer.reply("version/add", ok("null"));
        ChooseThmeAc activity = open(ChooseThmeAc.FROM_MINE_SETTING);
        assertEquals("返回", text(activity.getWindow().getDecorView(), R.id.jump));
        tap(activity, 1); // drop 水果
        tap(activity, 5);
        activity.findViewById(R.id.sure).performClick();
        // Only t6 is sent, since 水果 was dropped; the body holds one themeGuid.
        assertEquals("themeGuid=t6", TestServer.awaitRequest("version/add").getBody().readUtf8());
        // The picker closes only after version/add is answered, hence the wait.
        TestServer.await(activity::isFinishing);
        assertTrue(started(activity, YbCloudMainAc.class) != null);
        // Nothing goes to the local config when logged in.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("themeIds", ""));
    }

    @Test
    public void themeContentIsListedAndOpened() {
        TestServer.reply("center/theme/getLisyByThemeId", ok("["
                + "{\"type\":\"NEWS\",\"guid\":\"n1\",\"title\":\"白菜行情\",\"imgUrl\":\"\",\"num\":\"8\"},"
                + "{\"type\":\"PROBLEM\",\"guid\":\"p1\",\"title\":\"怎么储存白菜\",\"imgUrl\":\"\",\"num\":\"2\"}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleThemeListAc.class)
                .putExtra("themeId", "t1").putExtra("themeName", "蔬菜");
        SingleThemeListAc activity = Robolectric.buildActivity(SingleThemeListAc.class, intent).setup().get();
        assertEquals("蔬菜", text(activity.getWindow().getDecorView(), R.id.title));
        // The theme id goes out as themeGuid with a page size of 10, starting at page 1.
        assertEquals("themeGuid=t1&pageSize=10&pageNumber=1", TestServer.awaitRequest("center/theme/getLisyByThemeId").getBody().readUtf8());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        // A PROBLEM item is labelled 问题 and opens DiscussDetailAc with prosId; a NEWS item opens
        // WatchNewsDetailAc with newsId.
        assertEquals("问题", text(list.getChildAt(1), R.id.tag_tv));
        list.getChildAt(1).performClick();
        assertEquals("p1", started(activity, DiscussDetailAc.class).getStringExtra("prosId"));
        list.getChildAt(0).performClick();
        assertEquals("n1", started(activity, WatchNewsDetailAc.class).getStringExtra("newsId"));
    }

    @Test
    public void pullingUpAfterTheThemeContentFailedToLoadKeepsTheScreen() {
        // center/theme/getLisyByThemeId is not answered
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleThemeListAc.class)
                .putExtra("themeId", "t1").putExtra("themeName", "蔬菜");
        SingleThemeListAc activity = Robolectric.buildActivity(SingleThemeListAc.class, intent).setup().get();
        TwinklingRefreshLayout layout = activity.findViewById(R.id.refresh);
        TestServer.awaitRequest("center/theme/getLisyByThemeId");
        // The refresh header's text 正在刷新... disappearing marks the end of the first load, whose
        // request got no answer.
        TestServer.await(() -> findText(layout, "正在刷新...") == null);
        // A load-more on the empty list after the failed load must leave the screen working: the
        // later refresh is answered and shows one row.
        pullUp(layout);
        TestServer.reply("center/theme/getLisyByThemeId", ok("[{\"type\":\"NEWS\",\"guid\":\"n1\",\"title\":\"白菜行情\",\"imgUrl\":\"\",\"num\":\"8\"}]"));
        layout.startRefresh();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
    }
}
