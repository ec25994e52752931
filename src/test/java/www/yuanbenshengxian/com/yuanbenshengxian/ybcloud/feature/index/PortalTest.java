/*
 * Drives the portal screen YbCloudMainAc against queued TestServer replies. It covers the home
 * tab's banner, trend flipper, clue card and paged feed, including a retry after an unanswered
 * page. It also covers the message badge, tab switching, the entry notice dialog, and the me tab
 * for logged-in, logged-out and expired sessions. Each test queues replies before openPortal
 * builds the activity, because setup sends the requests, then polls until the answers are drawn
 * and checks the intents taps start. A last test makes sure the services tab shows one child page
 * after the screen is recreated.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.logIn;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullUp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance.FinanceActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MsgMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist.MineListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting.SettingActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;

/** The portal (YbCloudMainAc): its four tabs, the home tab's data, the entry notice and the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
    }

    /**
     * Runs the portal through setup (create, start, resume), which is when it sends its requests.
     */
    private static YbCloudMainAc openPortal() {
        return Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
    }

    @Test
    public void homeShowsBannerTrendsFeedAndClueCardAndPagesTheFeed() {
        // themeIds from the config preferences are sent with the feed request. The comma arrives
        // form-encoded as %2C, as the assertion below shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("themeIds", "t1,t2").commit();
        TestServer.reply("version/banner", ok("[{\"relationGuid\":\"n9\",\"relationType\":\"NEWS\",\"title\":\"春季\",\"imgUrl\":\"\"}]"));
        TestServer.reply("version/trends", ok("[{\"guid\":\"n1\",\"newsTitle\":\"菜价上涨\",\"newsImg\":\"\"},{\"guid\":\"n2\",\"newsTitle\":\"猪肉回落\",\"newsImg\":\"\"}]"));
        // One dto of type pro and one of type news, so the feed must show two rows, one per dto.
        TestServer.reply("version/selectNews", ok("[{\"dto\":{\"type\":\"pro\",\"pro\":[{\"problemTitle\":\"怎么保鲜\",\"commentNum\":\"4\",\"guid\":\"p1\"}]}},"
                + "{\"dto\":{\"type\":\"news\",\"newsList\":[{\"newsTitle\":\"白菜\",\"newsAuthor\":\"编辑\",\"readNum\":\"9\",\"surfaceImg\":[\"\"],\"guid\":\"n3\"}]}}]"));
        // The card shows customerName as its title and prefixes the time with 截至报名时间：.
        TestServer.reply("clue/getClue", ok("{\"status\":false,\"time\":\"2024-05-01\",\"customerName\":\"某学校食堂\",\"purchaseVolume\":\"300\",\"volume\":\"吨\",\"enterpriseNum\":\"12\"}"));

        YbCloudMainAc activity = openPortal();
        View root = activity.getWindow().getDecorView();
        assertEquals("pageNumber=1&themeId=t1%2Ct2", TestServer.awaitRequest("version/selectNews").getBody().readUtf8());
        RecyclerView rvContent = activity.findViewById(R.id.rv_content);
        ViewGroup flipper = activity.findViewById(R.id.view_flipper);
        // All three sources are awaited together: two feed rows, two trends in the flipper, and
        // the clue card's title view, which exists only once that card is added.
        TestServer.await(() -> rvContent.getAdapter().getItemCount() == 2 && flipper.getChildCount() == 2
                && activity.findViewById(R.id.tv_khxs_title) != null);
        // The flipper's second child holds the second trend, so trends keep the reply's order.
        assertEquals("猪肉回落", text(flipper.getChildAt(1), R.id.tv_title));
        assertEquals("某学校食堂", text(root, R.id.tv_khxs_title));
        assertEquals("截至报名时间：2024-05-01", text(root, R.id.tv_khxs_time));

        // the question row opens the question with its answers
        layOut(rvContent);
        View proRow = rvContent.getChildAt(0);
        assertEquals("怎么保鲜", text(proRow, R.id.tv_title));
        // The tap goes to item_layout inside the row, and the question's guid p1 travels as the
        // guid extra.
        proRow.findViewById(R.id.item_layout).performClick();
        Intent next = started(activity, DisscussListAc.class);
        assertEquals("p1", next.getStringExtra("guid"));
        assertEquals("白菜", text(rvContent.getChildAt(1), R.id.tv_pic1_title));

        // pulling up asks for page 2 and appends it
        TestServer.reset();
        TestServer.reply("version/selectNews", ok("[{\"dto\":{\"type\":\"pro\",\"pro\":[{\"problemTitle\":\"第二页\",\"guid\":\"p2\"}]}}]"));
        pullUp((TwinklingRefreshLayout) activity.findViewById(R.id.tkl_layout));
        // The pull-up must send pageNumber=2 with the same themeId.
        assertEquals("pageNumber=2&themeId=t1%2Ct2", TestServer.awaitRequest("version/selectNews").getBody().readUtf8());
        // One more row makes three, so a new page is appended rather than replacing the list.
        TestServer.await(() -> rvContent.getAdapter().getItemCount() == 3);

        // the banner opens the news it links
        ViewPager bannerPager = find(activity.findViewById(R.id.banner), ViewPager.class);
        bannerPager.getChildAt(0).performClick();
        next = started(activity, WatchNewsDetailAc.class);
        assertEquals("n9", next.getStringExtra("newsId"));
    }

    @Test
    public void aFailedFeedPageIsAskedForAgain() {
        TestServer.reply("version/selectNews", okPages("[{\"dto\":{\"type\":\"pro\",\"pro\":[{\"problemTitle\":\"怎么保鲜\",\"guid\":\"p1\"}]}}]", 3));
        YbCloudMainAc activity = openPortal();
        RecyclerView rvContent = activity.findViewById(R.id.rv_content);
        TestServer.await(() -> rvContent.getAdapter().getItemCount() == 1);
        TwinklingRefreshLayout layout = activity.findViewById(R.id.tkl_layout);
        TestServer.reset(); // page 2 is not answered
        pullUp(layout);
        // sent reads the form fields of the feed request. pageNumber 2 shows the pull-up moved on
        // after page 1.
        assertEquals("2", sent("version/selectNews").get("pageNumber"));
        // The footer text 正在加载... disappearing marks the unanswered page-2 load as over before
        // retrying.
        TestServer.await(() -> findText(layout, "正在加载...") == null);

        TestServer.reply("version/selectNews", okPages("[{\"dto\":{\"type\":\"pro\",\"pro\":[{\"problemTitle\":\"第二页\",\"guid\":\"p2\"}]}}]", 3));
        // The failed request is kept so that sentAfter looks only at requests sent after it.
        RecordedRequest failed = TestServer.request("version/selectNews");
        pullUp(layout);
        // The retry must ask for page 2 again: a failed page does not advance the count. With page
        // 1 loaded and page 2 failed, the next pull-up sends 2, not 3.
        assertEquals("2", sentAfter("version/selectNews", failed).get("pageNumber"));
        // Two rows: page 1's row plus the retried page 2.
        TestServer.await(() -> rvContent.getAdapter().getItemCount() == 2);
    }

    @Test
    public void interactionBadgeAndRedDotFollowTheServerAndOpenTheInteractionMessages() {
        logIn();
        // The badge follows the push/readPushInteract reply and the red dot follows
        // push/readPushCkec. These two replies must give a visible badge and a hidden dot.
        TestServer.reply("push/readPushInteract", ok("{\"headImg\":\"\",\"readPushCkec\":true}"));
        TestServer.reply("push/readPushCkec", ok("false"));
        YbCloudMainAc activity = openPortal();
        View badge = activity.findViewById(R.id.layout_new_msg);
        View redDot = activity.findViewById(R.id.red_point);
        TestServer.await(() -> badge.getVisibility() == View.VISIBLE && redDot.getVisibility() == View.GONE);
        activity.findViewById(R.id.btn_new_msg).performClick();
        // The badge opens the message screen with MSG_TYPE 1; -1 is only the fallback if the extra
        // is missing.
        assertEquals(1, started(activity, MsgMainAc.class).getIntExtra("MSG_TYPE", -1));
    }

    @Test
    public void bottomTabsSwitchTheFourPages() {
        YbCloudMainAc activity = openPortal();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Four pages: page_4 selects index 3, and setCurrentItem moves the pager directly.
        assertEquals(4, pager.getAdapter().getCount());
        activity.findViewById(R.id.page_4).performClick();
        assertEquals(3, pager.getCurrentItem());
        activity.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void entryNoticeOpensTheFinancePage() {
        TestServer.reply("app/notice/getInfoNotice", ok("{\"imgUrl\":\"\",\"linkUrl\":\"http://127.0.0.1/loan\"}"));
        YbCloudMainAc activity = openPortal();
        // Only the uuid= prefix of the notice body is checked, not its value.
        assertTrue(TestServer.awaitRequest("app/notice/getInfoNotice").getBody().readUtf8().startsWith("uuid="));
        // The notice dialog appears after the reply, so the image is polled for.
        TestServer.await(() -> noticeImage() != null);
        noticeImage().performClick();
        Intent next = started(activity, FinanceActivity.class);
        assertEquals("http://127.0.0.1/loan", next.getStringExtra("linkUrl"));
    }

    /**
     * Scans the dialogs Robolectric recorded and returns banner_detail from the first one that is
     * still showing and has it. It returns null while no such dialog is up.
     */
    private static View noticeImage() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.banner_detail) != null) return dialog.findViewById(R.id.banner_detail);
        }
        return null;
    }

    @Test
    public void meTabShowsTheProfileAndOpensTheRecords() {
        logIn();
        // A profile with mainRole RP3151 and rightsStatus TRUE. After it loads, the role is kept
        // in LoginManager and YbCloudConfig.IS_COLLEGE_VIP is set, as asserted below.
        TestServer.reply("userinfo/getLoginUserInfo", ok("{\"nickName\":\"老王\",\"headImg\":\"\",\"mainRole\":\"RP3151\",\"rightsStatus\":\"TRUE\",\"applyStatus\":\"PASS\",\"expireTime\":\"2025-01-01\"}"));
        TestServer.reply("push/readPushCkec", ok("true"));
        YbCloudMainAc activity = openPortal();
        activity.setCurrentItem(3);
        // The profile arrives after setup, so the name is polled before checking which of the
        // logged-in block and the register button is visible.
        TestServer.await(() -> "老王".equals(text(activity.getWindow().getDecorView(), R.id.tv_user_name)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_already_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_register).getVisibility());
        assertEquals("RP3151", LoginManager.getTypeMainRole());
        assertTrue(YbCloudConfig.IS_COLLEGE_VIP);

        tap(activity.findViewById(R.id.btn_comment));
        // The comment records entry opens MineListAc with type 1. Settings receives the loaded
        // nickname.
        assertEquals(1, started(activity, MineListAc.class).getIntExtra("type", -1));
        tap(activity.findViewById(R.id.btn_setting));
        assertEquals("老王", started(activity, SettingActivity.class).getStringExtra("nickname"));
    }

    @Test
    public void loggedOutMeTabSendsTheRecordsToLogin() {
        YbCloudMainAc activity = openPortal();
        activity.setCurrentItem(3);
        // Without logIn, the register button shows and the logged-in block stays gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_register).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_already_login).getVisibility());
        // A records entry tapped while logged out opens login instead of the records.
        tap(activity.findViewById(R.id.btn_already_buy));
        assertNotNull(started(activity, LoginYbCloudActivity.class));
    }

    @Test
    public void expiredSessionLogsOutAndOpensLoginButKeepsThePortal() {
        logIn();
        // A raw body, not wrapped by ok, with code 901 and state false. The portal must log out
        // and open login, yet stay open itself.
        TestServer.reply("userinfo/getLoginUserInfo", "{\"code\":901,\"state\":false,\"msg\":\"登录已过期\"}");
        YbCloudMainAc activity = openPortal();
        TestServer.await(() -> !LoginManager.isLogin());
        assertNotNull(started(activity, LoginYbCloudActivity.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNewsRowWithoutAPictureIsShown() {
        // surfaceImg is an empty array here, unlike the one-entry array earlier, so the news row
        // must still draw its title without a picture.
        TestServer.reply("version/selectNews", ok("[{\"dto\":{\"type\":\"news\",\"newsList\":[{\"newsTitle\":\"白菜\",\"newsAuthor\":\"编辑\","
                + "\"readNum\":\"9\",\"surfaceImg\":[],\"guid\":\"n3\"}]}}]"));
        YbCloudMainAc activity = openPortal();
        RecyclerView rvContent = activity.findViewById(R.id.rv_content);
        TestServer.await(() -> rvContent.getAdapter().getItemCount() == 1);
        layOut(rvContent);
        assertEquals("白菜", text(rvContent.getChildAt(0), R.id.tv_pic1_title));
    }

    @Test
    public void aThemeEntryOfAnotherKindIsShownWithoutAnIcon() {
        // A theme dto whose only laterList entry has type ZSX. Its title must still appear in
        // tv_name_new1.
        TestServer.reply("version/selectNews", ok("[{\"dto\":{\"type\":\"theme\",\"themeTitle\":\"产地\",\"themeGuid\":\"t1\",\"hotList\":[],"
                + "\"laterList\":[{\"type\":\"ZSX\",\"title\":\"产地直供\",\"num\":\"3\",\"guid\":\"z1\"}]}}]"));
        YbCloudMainAc activity = openPortal();
        RecyclerView rvContent = activity.findViewById(R.id.rv_content);
        TestServer.await(() -> rvContent.getAdapter().getItemCount() == 1);
        layOut(rvContent);
        assertEquals("产地直供", text(rvContent.getChildAt(0), R.id.tv_name_new1));
    }

    @Test
    public void theServicesTabShowsOnePageAfterTheScreenIsRebuilt() {
        // The controller is kept so that the same activity can be recreated, as after a
        // configuration change.
        org.robolectric.android.controller.ActivityController<YbCloudMainAc> controller = Robolectric.buildActivity(YbCloudMainAc.class).setup();
        // Tab 2 is the services tab. It is selected before the rebuild so its child pages exist.
        controller.get().setCurrentItem(2);
        settle();
        YbCloudMainAc rebuilt = controller.recreate().get();
        settle();
        int shown = 0;
        // Counts the child fragments of IndexFragment3 that are added and not hidden. Exactly one
        // must remain visible after the rebuild.
        for (android.support.v4.app.Fragment tab : rebuilt.getSupportFragmentManager().getFragments()) {
            if (tab instanceof IndexFragment3) {
                for (android.support.v4.app.Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.isAdded() && !page.isHidden()) shown++;
                }
            }
        }
        assertEquals(1, shown);
    }
}
