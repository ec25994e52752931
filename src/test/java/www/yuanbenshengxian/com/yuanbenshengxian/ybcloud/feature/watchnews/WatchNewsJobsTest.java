/*
 * Drives the news screens under Robolectric against canned server answers and checks both what the
 * screens show and the exact requests they send. Each test registers answers for the paths it
 * needs, builds WatchNewsMainAc or WatchNewsDetailAc, then clicks views, pulls lists up or
 * refreshes them, and compares request bodies or parameters with expected strings. Small JSON
 * builders (news, firstOfThreePages, read, mine, commentPage) produce the answer bodies. Helpers
 * such as openWith, page and newsPageWithThreeCommentPages set up a screen that several tests
 * share. TestServer is reset before every test and the UMShare test result is cleared after it, so
 * the tests do not depend on run order.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullUp;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** 刷资讯: the news tabs with the theme filter, and a news page with comments, replies, like, collect and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WatchNewsJobsTest {
    /**
     * Taken from Robolectric in setUp; used to build intents and, through its shadow, to reach the
     * latest popup window and to switch on activity checks.
     */
    private Application app;

    @Before
    public void setUp() {
        // Reset comes first so answers and requests left by an earlier test cannot leak into this
        // one; every test then registers its own answers.
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Only aNewsPageWithCommentReplyLikeCollectAndShare sets a share result; setting it back
        // to null here keeps it from reaching later tests.
        UMShareAPI.setTestShareResult(null);
    }

    /**
     * Builds one news item with a fixed author, counts and date and an empty newsImg array; that
     * literal "[]" is what the picture tests replace to add an image. Type, guid and title are
     * pasted in unescaped, so they must not contain quotes.
     */
    private static String news(String type, String guid, String title) {
        return "{\"type\":\"" + type + "\",\"guid\":\"" + guid + "\",\"newsTitle\":\"" + title
                + "\",\"newsAuthor\":\"源本资讯\",\"readNum\":\"12\",\"likeNum\":\"3\",\"createTime\":\"08-01\",\"newsImg\":[]}";
    }

    @Test
    public void newsTabsShowTheirListsAndTheThemeFilterNarrowsTheRecommendations() {
        // The recommendations hold one 每日精品 and one 热门 item, so both row types are bound; every
        // answer here uses totalPages 1.
        TestServer.reply("news/recommend", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + news("每日精品", "n1", "今日菜价回落") + "," + news("热门", "n2", "冷链新规发布") + "]}");
        TestServer.reply("news/findHost", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"h1\",\"newsTitle\":\"猪肉价格周报\",\"newsAuthor\":\"源本资讯\",\"readNum\":\"99\",\"likeNum\":\"8\",\"newsImg\":[]}]}");
        TestServer.reply("news/readLately", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"time\":\"today\",\"MMdd\":\"08-01\",\"HHmm\":\"09:30\",\"newsTitle\":\"蔬菜储存小知识\",\"newsAuthor\":\"源本资讯\",\"guid\":\"r1\"}]}");
        TestServer.reply("version/themes", "{\"state\":true,\"data\":[{\"guid\":\"t1\",\"themeName\":\"蔬菜\"},"
                + "{\"guid\":\"t2\",\"themeName\":\"肉禽\"},{\"guid\":\"t3\",\"themeName\":\"冷链\"}]}");
        // setup runs the activity through create, start and resume, after which the four answers
        // above are asked for.
        WatchNewsMainAc ac = Robolectric.buildActivity(WatchNewsMainAc.class).setup().get();
        View root = ac.getWindow().getDecorView();
        awaitText(root, "今日菜价回落");
        assertNotNull(findText(root, "冷链新规发布"));
        // Clicking the 热门 row must start WatchNewsDetailAc with that item's guid, n2, as the
        // newsId extra.
        rowOf(findText(root, "冷链新规发布")).performClick();
        Intent open = shadowOf(ac).getNextStartedActivity();
        assertEquals(WatchNewsDetailAc.class.getName(), open.getComponent().getClassName());
        assertEquals("n2", open.getStringExtra("newsId"));
        // the other tabs
        ((ViewPager) ac.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Tab 1 shows the hot list from news/findHost and tab 2 the reading history from
        // news/readLately.
        awaitText(root, "猪肉价格周报");
        ((ViewPager) ac.findViewById(R.id.viewPager)).setCurrentItem(2);
        awaitText(root, "蔬菜储存小知识");
        findText(root, "蔬菜储存小知识").performClick();
        assertEquals("r1", shadowOf(ac).getNextStartedActivity().getStringExtra("newsId"));
        // theme filter: tick 蔬菜 and 冷链, confirm: the recommendations are asked for those themes
        ((ViewPager) ac.findViewById(R.id.viewPager)).setCurrentItem(0);
        // rightMenu opens the theme filter as a popup window, which is read through the
        // application's shadow rather than the activity.
        ac.findViewById(R.id.rightMenu).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // Ticking 蔬菜 (t1) and 冷链 (t3) leaves 肉禽 (t2) out, so the request must end with the two
        // ticked guids joined by a comma: themeGuid=t1,t3.
        rowOf(awaitText(pop, "蔬菜")).performClick();
        rowOf(awaitText(pop, "冷链")).performClick();
        // The reset before confirming drops the first recommend answer, so the only answer left is
        // 冷库节能 and awaitRequest sees the filtered request.
        TestServer.reset();
        TestServer.reply("news/recommend", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[" + news("热门", "n7", "冷库节能") + "]}");
        pop.findViewById(R.id.sure).performClick();
        assertTrue(body(TestServer.awaitRequest("news/recommend")).endsWith("themeGuid=t1,t3"));
        awaitText(root, "冷库节能");
        // The old rows must be gone, so the filtered answer replaces the list instead of being
        // appended to it.
        assertNull(findText(root, "今日菜价回落"));
        // no recommendation for a theme shows the empty page
        TestServer.reply("news/recommend", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[]}");
        ac.findViewById(R.id.rightMenu).performClick();
        pop.findViewById(R.id.sure).performClick();
        // Waiting for the old row to vanish first keeps the empty-page check from running before
        // the answer is handled.
        TestServer.await(() -> findText(root, "冷库节能") == null);
        assertNotNull(findText(root, "暂无内容"));
    }

    @Test
    public void theThemeFilterStillReloadsTheShownRecommendationsAfterTheScreenIsRecreated() {
        TestServer.reply("news/recommend", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[" + news("热门", "n1", "今日菜价回落") + "]}");
        TestServer.reply("version/themes", "{\"state\":true,\"data\":[{\"guid\":\"t1\",\"themeName\":\"蔬菜\"}]}");
        ActivityController<WatchNewsMainAc> controller = Robolectric.buildActivity(WatchNewsMainAc.class).setup();
        awaitText(controller.get().getWindow().getDecorView(), "今日菜价回落");
        // recreate destroys the first activity and builds a new WatchNewsMainAc; from here on the
        // test works only through the new instance and its window.
        WatchNewsMainAc ac = controller.recreate().get();
        View root = ac.getWindow().getDecorView();
        awaitText(root, "今日菜价回落");
        settle();
        ac.findViewById(R.id.rightMenu).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        rowOf(awaitText(pop, "蔬菜")).performClick();
        TestServer.reply("news/recommend", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[" + news("热门", "n7", "冷库节能") + "]}");
        // The last recommend request before confirming is kept, so sentAfter can pick out the one
        // sent by confirm and read its themeGuid.
        RecordedRequest before = TestServer.request("news/recommend");
        pop.findViewById(R.id.sure).performClick();
        assertEquals("t1", sentAfter("news/recommend", before).get("themeGuid"));
        // The new item showing in the new activity's window proves the filtered answer reached the
        // list on screen.
        awaitText(root, "冷库节能");
    }

    /**
     * Answer with one row and totalPages 3, so a pull-up has a page 2 and a page 3 to ask for. The
     * row is pasted as is; an empty string gives an empty data array.
     */
    private static String firstOfThreePages(String row) {
        return "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":[" + row + "]}";
    }

    /** Opens 刷资讯 with these answers for the recommendations, the hot list and the reading history. */
    private static WatchNewsMainAc openWith(String recommend, String hot, String history) {
        // All four answers are set before the build because setup asks for them; the themes list
        // is empty, so the filter has no rows.
        TestServer.reply("news/recommend", recommend);
        TestServer.reply("news/findHost", hot);
        TestServer.reply("news/readLately", history);
        TestServer.reply("version/themes", "{\"state\":true,\"data\":[]}");
        return Robolectric.buildActivity(WatchNewsMainAc.class).setup().get();
    }

    /** The page of one tab. */
    private static View page(WatchNewsMainAc ac, Class<? extends Fragment> tab) {
        // Fragments are matched by class and the first match wins; a missing tab throws
        // AssertionError instead of returning null.
        for (Fragment fragment : ac.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Every tab shows the first of three pages; one tab's page 2 fails (nothing answers), and pulling up again asks for page 2. */
    private static void aFailedLoadMoreAsksForTheSamePageAgain(Class<? extends Fragment> tab, String path) {
        // Every tab gets one row and totalPages 3, so each list can load more and the chosen tab
        // starts with exactly one item.
        WatchNewsMainAc ac = openWith(firstOfThreePages(news("热门", "n1", "冷链新规发布")), firstOfThreePages(news("热门", "h1", "猪肉价格周报")),
                firstOfThreePages("{\"time\":\"today\",\"newsTitle\":\"蔬菜储存小知识\",\"guid\":\"r1\"}"));
        View page = page(ac, tab);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        TwinklingRefreshLayout layout = find(page, TwinklingRefreshLayout.class);
        // Waiting for one item makes sure page 1 is bound before the pull-up.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        TestServer.reset(); // page 2 is not answered
        pullUp(layout);
        // The first pull-up must ask for pageNumber 2.
        assertEquals("2", sent(path).get("pageNumber"));
        // The unanswered request must end the loading state: 正在加载... has to leave the layout
        // before the second pull-up.
        TestServer.await(() -> findText(layout, "正在加载...") == null);

        TestServer.reply(path, firstOfThreePages(news("热门", "n2", "第二页")));
        // The failed request is kept so the retry can be told apart although both carry pageNumber
        // 2; a page counter moved on by the failure would send 3 here.
        RecordedRequest failed = TestServer.request(path);
        pullUp(layout);
        assertEquals("2", sentAfter(path, failed).get("pageNumber"));
        // Two items show the retried page 2 was appended to page 1 rather than replacing it.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFailedLoadMoreOfRecommendationsAsksForTheSamePageAgain() {
        // TipListFragment is the tab whose list comes from news/recommend; the other two tests
        // pair the hot list and history tabs with their paths.
        aFailedLoadMoreAsksForTheSamePageAgain(TipListFragment.class, "news/recommend");
    }

    @Test
    public void aFailedLoadMoreOfTheHotListAsksForTheSamePageAgain() {
        aFailedLoadMoreAsksForTheSamePageAgain(HotRankListFragment.class, "news/findHost");
    }

    @Test
    public void aFailedLoadMoreOfTheReadingHistoryAsksForTheSamePageAgain() {
        aFailedLoadMoreAsksForTheSamePageAgain(RecentlyReadHistoryFragment.class, "news/readLately");
    }

    /**
     * Loopback port 1; the test only checks that this URL appears in the row's drawee controller.
     */
    private static final String OLD_PICTURE = "http://127.0.0.1:1/old.jpg";

    /**
     * Reads the row picture as the controller's string; String.valueOf turns a null controller
     * into "null", which also passes the final does-not-contain check.
     */
    private static String picture(View row) {
        return String.valueOf(((SimpleDraweeView) row.findViewById(R.id.img_pic)).getController());
    }

    /** A tab's row shows a picture; a refresh binds that row to an item without images: the picture goes. */
    private static void aRowRefreshedToAnItemWithoutImagesShowsNoPicture(Class<? extends Fragment> tab, String path, String type) {
        // The empty newsImg "[]" becomes a one-URL array; the same answer feeds recommendations
        // and the hot list, so either tab can be checked with it.
        String pictured = firstOfThreePages(news(type, "n1", "冷链新规发布").replace("[]", "[\"" + OLD_PICTURE + "\"]"));
        View page = page(openWith(pictured, pictured, firstOfThreePages("")), tab);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(picture(row(list, 0)).contains(OLD_PICTURE));
        TestServer.reply(path, firstOfThreePages(news(type, "n2", "无图资讯")));
        // startRefresh reloads page 1, binding row 0 to an item whose newsImg is empty; the old
        // URL must not stay on that view.
        find(page, TwinklingRefreshLayout.class).startRefresh();
        TestServer.await(() -> texts(row(list, 0)).contains("无图资讯"));
        assertFalse(picture(row(list, 0)).contains(OLD_PICTURE));
    }

    @Test
    public void aDailyPickRefreshedToOneWithoutImagesShowsNoPicture() {
        aRowRefreshedToAnItemWithoutImagesShowsNoPicture(TipListFragment.class, "news/recommend", "每日精品");
    }

    @Test
    public void aHotNewsRowRefreshedToOneWithoutImagesShowsNoPicture() {
        aRowRefreshedToAnItemWithoutImagesShowsNoPicture(HotRankListFragment.class, "news/findHost", "热门");
    }

    /**
     * A reading-history item with a newsContent synopsis; the calls here pass "today" or "early"
     * as time, and every item shares guid r1.
     */
    private static String read(String time, String title) {
        return "{\"time\":\"" + time + "\",\"MMdd\":\"08-01\",\"HHmm\":\"09:30\",\"newsTitle\":\"" + title
                + "\",\"newsAuthor\":\"源本资讯\",\"guid\":\"r1\",\"newsContent\":\"储存要点\"}";
    }

    /** A collapsed row bound again to an item shows its synopsis with 收起; the first earlier row keeps 更早 when scrolled off and back. */
    @Test
    public void theReadingHistoryKeepsTogglesAndTheEarlierTitleRightOnRecycledRows() {
        // Only the reading history has an item; the other two tabs get an empty page.
        View page = page(openWith(firstOfThreePages(""), firstOfThreePages(""), firstOfThreePages(read("today", "蔬菜储存小知识"))),
                RecentlyReadHistoryFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the toggle collapses the synopsis, which the row then shows as 展开.
        tap(row(list, 0).findViewById(R.id.open_or_hidden));
        assertEquals("展开", text(row(list, 0), R.id.open_or_hidden));
        // One today item and 19 early ones, 20 rows in all, so the list outgrows the 1000-pixel
        // height set below and rows get recycled.
        StringBuilder rows = new StringBuilder(read("today", "冷链小常识"));
        for (int i = 0; i < 19; i++) rows.append(",").append(read("early", "旧文" + i));
        TestServer.reply("news/readLately", firstOfThreePages(rows.toString()));
        find(page, TwinklingRefreshLayout.class).startRefresh();
        TestServer.await(() -> list.getAdapter().getItemCount() == 20);
        // After the refresh row 0 holds a new item and must show 收起 again, so the collapsed state
        // of the old item does not carry over to the view.
        assertEquals("收起", text(row(list, 0), R.id.open_or_hidden));
        // a short screen: scroll the first earlier row off and back
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 1000);
        list.scrollBy(0, 100000);
        list.scrollBy(0, -100000);
        // Position 1 is the first early item and must show the 更早 header after being bound again.
        assertNotNull(findText(list.findViewHolderForAdapterPosition(1).itemView, "更早"));
    }

    /**
     * Answers every request of the news page with one comment m1 holding one reply r1, nothing
     * liked or collected, and success for collect, add and share. Tests call it again after each
     * reset, because reset drops these answers.
     */
    private void newsPageReplies() {
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"价格还会涨\",\"replyNum\":\"1\",\"likeNum\":\"4\",\"isMe\":\"FALSE\"}]}");
        TestServer.reply("comm/findTwo", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"r1\",\"parentId\":\"m1\",\"nickName\":\"小李\",\"content\":\"未必\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"no\",\"LIKED\":\"no\"}}");
        TestServer.reply("user/addCollect", "{\"state\":true}");
        TestServer.reply("comm/add", "{\"state\":true}");
        TestServer.reply("news/showAndShare", "{\"state\":true,\"data\":{\"newsTitle\":\"今日菜价回落\",\"newsImg\":\"\",\"newsContent\":\"蔬菜价格\"}}");
    }

    @Test
    public void aNewsPageWithCommentReplyLikeCollectAndShare() {
        // The news page is opened as logged in for the commenting, liking and collecting below.
        LoginManager.setLoginState(true);
        newsPageReplies();
        UMShareAPI.setTestShareResult(true);
        Intent intent = new Intent(app, WatchNewsDetailAc.class).putExtra("newsId", "n1");
        WatchNewsDetailAc ac = Robolectric.buildActivity(WatchNewsDetailAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        // Opening the page sends a READ behaviour for the news before anything is clicked.
        assertEquals("relationGuid=n1&relationType=NEWS&behaviorType=READ", body(TestServer.awaitRequest("user/addCollect")));
        awaitText(root, "价格还会涨");
        WebView page = ac.findViewById(R.id.web_view);
        // The web view loads the article from a URL ending in the news guid.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("app/openx/html/getNew/n1"));
        // an empty comment is refused
        ac.findViewById(R.id.commit).performClick();
        assertEquals("请写下评论", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.request("comm/add"));
        ((EditText) ac.findViewById(R.id.comment_word)).setText("关注中");
        ac.findViewById(R.id.commit).performClick();
        // A top-level comment goes out with level 1 and the news guid as parentId; replyConId
        // stays empty.
        assertEquals("replyConId=&level=1&commentType=NEWS&parentId=n1&content=关注中", body(TestServer.awaitRequest("comm/add")));
        // reply to a comment, and like it (4 → 5)
        rowOf(findText(root, "价格还会涨")).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        View popView = pop.getWindow().getDecorView();
        awaitText(popView, "未必");
        // The reset clears the earlier comm/add, so awaitRequest below returns the reply's
        // request.
        TestServer.reset();
        newsPageReplies();
        pop.findViewById(R.id.comment_btn_pop).performClick();
        ((EditText) pop.findViewById(R.id.comment_word_et)).setText("同意");
        pop.findViewById(R.id.commit_pop).performClick();
        // A reply uses level 2 and the comment guid m1 as parentId.
        assertEquals("replyConId=&level=2&commentType=NEWS&parentId=m1&content=同意", body(TestServer.awaitRequest("comm/add")));
        pop.findViewById(R.id.love_ib).performClick();
        // Liking a comment sends relationType COMM; the shown count goes from likeNum 4 to 5.
        assertEquals("relationGuid=m1&relationType=COMM&behaviorType=LIKED", body(TestServer.awaitRequest("user/addCollect")));
        awaitText(popView, "5");
        pop.dismiss();
        // like and collect the news
        TestServer.reset();
        newsPageReplies();
        // The news like and collect both use relationType NEWS with guid n1, each checked after
        // its own reset.
        ac.findViewById(R.id.love_ib).performClick();
        assertEquals("relationGuid=n1&relationType=NEWS&behaviorType=LIKED", body(TestServer.awaitRequest("user/addCollect")));
        TestServer.reset();
        newsPageReplies();
        ac.findViewById(R.id.star_ib).performClick();
        assertEquals("relationGuid=n1&relationType=NEWS&behaviorType=COLLECT", body(TestServer.awaitRequest("user/addCollect")));
        // share to WeChat moments through the share stand-in
        TestServer.reset();
        newsPageReplies();
        // Share first asks news/showAndShare for the news, then a SHARE behaviour is sent and a
        // list dialog of targets shows.
        ac.findViewById(R.id.share_ib).performClick();
        assertEquals("guid=n1", body(TestServer.awaitRequest("news/showAndShare")));
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("relationGuid=n1&relationType=NEWS&behaviorType=SHARE", body(TestServer.request("user/addCollect")));
        // Item 1 is picked; with the share result set to true in this test, the toast reads 分享成功!.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        // a question linked in the page opens it
        ((WatchNewsDetailAc.JavaScriptObject) shadowOf(page).getJavascriptInterface("Native"))
                .callMobile("{\"parameters\":{\"type\":\"PRO\",\"guid\":\"q1\"}}");
        // The main looper is idled so work posted by callMobile runs before the started activity
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent question = shadowOf(ac).getNextStartedActivity();
        // type PRO opens the question page with the guid passed as prosId.
        assertEquals(DiscussDetailAc.class.getName(), question.getComponent().getClassName());
        assertEquals("q1", question.getStringExtra("prosId"));
    }

    /**
     * An own comment (isMe TRUE, nickName 我) with no replies or likes; these rows carry the del
     * button the test clicks.
     */
    private static String mine(String guid, String content) {
        return "{\"guid\":\"" + guid + "\",\"nickName\":\"我\",\"content\":\"" + content + "\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"TRUE\"}";
    }

    /** The user closes the loading dialog with back and deletes the next comment before the first answer is handled. */
    @Test
    public void deletingTwoOwnCommentsOneAfterTheOtherRemovesThoseTwo() throws InterruptedException {
        LoginManager.setLoginState(true);
        newsPageReplies();
        // Two own comments come before 老王's, so deleting both must leave only 价格还会涨.
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[" + mine("m2", "先说一句") + ","
                + mine("m3", "再说一句") + ",{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"价格还会涨\",\"replyNum\":\"0\",\"likeNum\":\"4\",\"isMe\":\"FALSE\"}]}");
        // Every delete is answered with success.
        TestServer.reply("comm/delete", "{\"state\":true}");
        View root = open(WatchNewsDetailAc.class, "newsId", "n1").getWindow().getDecorView();
        awaitText(root, "价格还会涨");
        rowOf(find(root, "先说一句")).findViewById(R.id.del).performClick();
        Thread.sleep(300); // its answer waits on the main looper
        // Back closes the loading dialog while the first delete's answer still waits, so the
        // second delete can be clicked.
        dialog().onBackPressed();
        rowOf(find(root, "再说一句")).findViewById(R.id.del).performClick();
        // The wait ends once the first is gone and either the second or 老王's row has gone, so a
        // delete that removes the wrong row also ends it and is caught below.
        TestServer.await(() -> findText(root, "先说一句") == null && (findText(root, "再说一句") == null || findText(root, "价格还会涨") == null));
        // The last delete names m3 and 老王's comment is still shown, so each answer removed the
        // comment it was sent for.
        assertEquals("guid=m3", body(TestServer.request("comm/delete")));
        assertNotNull(findText(root, "价格还会涨"));
    }

    /**
     * Opens news n1 as logged in with comment pages of totalPages 3 and a first comment m1 with
     * two replies; returns once that comment shows.
     */
    private WatchNewsDetailAc newsPageWithThreeCommentPages() {
        LoginManager.setLoginState(true);
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":["
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"价格还会涨\",\"replyNum\":\"2\",\"likeNum\":\"4\",\"isMe\":\"FALSE\"}]}");
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"no\",\"LIKED\":\"no\"}}");
        TestServer.reply("user/addCollect", "{\"state\":true}");
        TestServer.reply("comm/add", "{\"state\":true}");
        Intent intent = new Intent(app, WatchNewsDetailAc.class).putExtra("newsId", "n1");
        WatchNewsDetailAc ac = Robolectric.buildActivity(WatchNewsDetailAc.class, intent).setup().get();
        awaitText(ac.getWindow().getDecorView(), "价格还会涨");
        return ac;
    }

    /**
     * One comment page of totalPages 3; guid and content vary so each page's row can be found.
     */
    private static String commentPage(String guid, String content) {
        return "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":[{\"guid\":\"" + guid + "\",\"nickName\":\"赵姐\",\"content\":\""
                + content + "\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}";
    }

    @Test
    public void theNewsPageLoadsItsCommentPagesOneAfterAnother() {
        WatchNewsDetailAc ac = newsPageWithThreeCommentPages();
        View root = ac.getWindow().getDecorView();
        TestServer.reply("comm/findOne", commentPage("m5", "菜价看天"));
        // A pull-up on the refresh layout asks for page 2.
        pullUp(ac.findViewById(R.id.refresh));
        awaitText(root, "菜价看天");
        TestServer.reply("comm/findOne", commentPage("m9", "多备冷库"));
        // The page-2 request is kept, so the next request after it must carry pageNumber 3.
        RecordedRequest second = TestServer.request("comm/findOne");
        pullUp(ac.findViewById(R.id.refresh));
        assertEquals("3", sentAfter("comm/findOne", second).get("pageNumber"));
        awaitText(root, "多备冷库");
    }

    @Test
    public void aFailedLoadMoreOfCommentsAsksForTheSamePageAgain() {
        WatchNewsDetailAc ac = newsPageWithThreeCommentPages();
        refusedThenAskedAgain("comm/findOne", ac.findViewById(R.id.refresh), commentPage("m5", "菜价看天"));
        // The page answered on the retry must appear in the list.
        awaitText(ac.getWindow().getDecorView(), "菜价看天");
    }

    @Test
    public void commentingAfterPagingShowsTheFirstCommentsAgain() {
        WatchNewsDetailAc ac = newsPageWithThreeCommentPages();
        View root = ac.getWindow().getDecorView();
        TestServer.reply("comm/findOne", commentPage("m5", "菜价看天"));
        pullUp(ac.findViewById(R.id.refresh));
        awaitText(root, "菜价看天");
        settle();
        // The reloaded first page has the new own comment on top; it is set before commit so the
        // reload after comm/add receives it.
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":["
                + "{\"guid\":\"m0\",\"nickName\":\"我\",\"content\":\"关注中\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"TRUE\"},"
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"价格还会涨\",\"replyNum\":\"2\",\"likeNum\":\"4\",\"isMe\":\"FALSE\"}]}");
        // The page-2 request is kept; the first findOne sent after it must ask for pageNumber 1,
        // not 3.
        RecordedRequest paged = TestServer.request("comm/findOne");
        ((EditText) ac.findViewById(R.id.comment_word)).setText("关注中");
        ac.findViewById(R.id.commit).performClick();
        TestServer.awaitRequest("comm/add");
        assertEquals("1", sentAfter("comm/findOne", paged).get("pageNumber"));
        awaitText(root, "关注中");
    }

    @Test
    public void replyingAfterMoreRepliesLoadedShowsTheFirstRepliesAgain() {
        WatchNewsDetailAc ac = newsPageWithThreeCommentPages();
        // Replies have totalPages 2, so the dialog has one more page to load.
        TestServer.reply("comm/findTwo", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"r1\",\"parentId\":\"m1\",\"nickName\":\"小李\",\"content\":\"未必\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        rowOf(findText(ac.getWindow().getDecorView(), "价格还会涨")).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        awaitText(pop.getWindow().getDecorView(), "未必");
        // the end of the list asks for the second page of replies
        TestServer.await(() -> TestServer.requests("comm/findTwo").size() == 2);
        assertEquals("2", sent("comm/findTwo").get("pageNumber"));
        settle();
        // The count before replying marks where the reload starts; the request at that index must
        // be page 1.
        int asked = TestServer.requests("comm/findTwo").size();
        pop.findViewById(R.id.comment_btn_pop).performClick();
        ((EditText) pop.findViewById(R.id.comment_word_et)).setText("同意");
        pop.findViewById(R.id.commit_pop).performClick();
        TestServer.awaitRequest("comm/add");
        // the replies are reloaded from the first page
        TestServer.await(() -> TestServer.requests("comm/findTwo").size() > asked);
        assertEquals("1", allSent("comm/findTwo").get(asked).get("pageNumber"));
    }

    @Test
    public void aCourseLinkOfNoListedFileTypeKeepsTheNewsPage() {
        // checkActivities(true) makes starting an activity that cannot be resolved throw, so a
        // stray start would fail the test.
        shadowOf(app).checkActivities(true);
        WatchNewsDetailAc ac = newsPageWithThreeCommentPages();
        WebView page = ac.findViewById(R.id.web_view);
        ((WatchNewsDetailAc.JavaScriptObject) shadowOf(page).getJavascriptInterface("Native"))
                .callMobile("{\"parameters\":{\"type\":\"ATTIC\",\"guid\":\"c1\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // type ATTIC is no listed file type, so no activity starts and the news page stays.
        assertNull(shadowOf(ac).getNextStartedActivity());
    }
}
