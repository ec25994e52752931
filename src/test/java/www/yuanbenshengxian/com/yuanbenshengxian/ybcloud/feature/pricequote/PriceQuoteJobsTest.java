/*
 * Robolectric tests of the price quote screens: city prices and markets, choosing a city,
 * following goods, a good's trend chart, and a market's goods list and goods tabs. Each test
 * queues raw JSON replies (state true plus data) per path before its screen opens, asserts the
 * exact form bodies the screen sends, then waits for the text the answer should draw. The
 * qualifiers give a tall 2000dp screen so more rows fit and lay out at once for findText. The
 * server is reset before each test, and login state is set directly through LoginManager where a
 * screen needs it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** 价格行情: city prices and markets, choosing a city, following goods, a good's price trend, a market's goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PriceQuoteJobsTest {
    /**
     * Application context, taken again in each setUp and used to build intents for the screens
     * under test.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Answers for the two requests the price screen sends for a city; queued again after the reset
     * so the second city's load is answered the same way.
     */
    private void cityReplies() {
        TestServer.reply("ali/showPrice", "{\"state\":true,\"data\":[{\"guid\":\"p1\",\"breed\":\"土豆\",\"ave_price\":\"1.80\",\"unit\":\"元/斤\",\"rate\":\"2.5\"},"
                + "{\"guid\":\"p2\",\"breed\":\"白菜\",\"ave_price\":\"0.90\",\"unit\":\"元/斤\",\"rate\":\"-1\"}]}");
        TestServer.reply("ali/bazaar", "{\"state\":true,\"data\":[{\"bazaar\":\"雨润市场\",\"bazaar_id\":\"b1\",\"time\":\"08-01\","
                + "\"var\":[{\"breed\":\"番茄\",\"ave_price\":\"3.2\",\"unit\":\"元/斤\",\"rate\":\"0\"}]}]}");
    }

    @Test
    public void cityPricesAndMarketsAndChoosingAnotherCity() {
        cityReplies();
        PriceQuoteAc ac = Robolectric.buildActivity(PriceQuoteAc.class).setup().get();
        View root = ac.getWindow().getDecorView();
        // no city chosen yet: 成都
        assertEquals("city=成都", body(TestServer.awaitRequest("ali/showPrice")));
        assertEquals("city=成都", body(TestServer.awaitRequest("ali/bazaar")));
        awaitText(root, "土豆");
        // A positive rate of 2.5 is shown with a sign, as +2.5.
        assertNotNull(findText(root, "+2.5"));
        awaitText(root, "雨润市场");
        // A market good shows its price and unit joined: 3.2 and 元/斤 become 3.2元/斤.
        assertNotNull(findText(root, "3.2元/斤"));
        // a good's trend, a market, a market's good
        rowOf(findText(root, "土豆")).performClick();
        Intent trend = shadowOf(ac).getNextStartedActivity();
        assertEquals(GoodsDetailAc.class.getName(), trend.getComponent().getClassName());
        assertEquals("p1", trend.getStringExtra("id"));
        // The trend screen gets the price row's guid p1 as id, plus the current city.
        assertEquals("成都", trend.getStringExtra("city"));
        ((View) findText(root, "雨润市场").getParent()).performClick();
        Intent market = shadowOf(ac).getNextStartedActivity();
        // The market is opened from the parent view of its name and gets bazaar_id b1 as id.
        assertEquals(WholesaleMarketAc.class.getName(), market.getComponent().getClassName());
        assertEquals("b1", market.getStringExtra("id"));
        rowOf(findText(root, "番茄")).performClick();
        Intent good = shadowOf(ac).getNextStartedActivity();
        assertEquals(WholeMarketDetailAc.class.getName(), good.getComponent().getClassName());
        // A market's good opens the goods tabs with its breed name as posId, not with an id.
        assertEquals("番茄", good.getStringExtra("posId"));
        // choose another city: the prices of that city are asked for
        ac.findViewById(R.id.rightTv).performClick();
        // The city picker is started for a result; this same intent is handed back to
        // receiveResult below.
        Intent pick = shadowOf(ac).getNextStartedActivityForResult().intent;
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        // Reset before the result so awaitRequest sees 重庆's request, not the earlier 成都 one.
        TestServer.reset();
        cityReplies();
        shadowOf(ac).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "重庆"));
        assertEquals("city=重庆", body(TestServer.awaitRequest("ali/showPrice")));
        // The chosen city also becomes the text of the right-hand button.
        assertEquals("重庆", ((android.widget.TextView) ac.findViewById(R.id.rightTv)).getText().toString());
        // following goods needs a login
        ac.findViewById(R.id.goToAll).performClick();
        // No login state is set in this test, so following goods leads to the login screen.
        assertEquals(www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity.class.getName(),
                shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPriceRequestHidesTheSpinner() {
        // ali/showPrice is not answered
        TestServer.reply("ali/bazaar", "{\"state\":true,\"data\":[]}");
        PriceQuoteAc ac = Robolectric.buildActivity(PriceQuoteAc.class).setup().get();
        TestServer.awaitRequest("ali/showPrice");
        // Only ali/bazaar is answered; the unanswered price request must still end with
        // recycler_top_progress gone.
        TestServer.await(() -> ac.findViewById(R.id.recycler_top_progress).getVisibility() == View.GONE);
    }

    @Test
    public void chooseACityFromTheListOrBySearch() {
        // 北京 comes from the all list and 上海 from the hot list; both must show.
        TestServer.reply("ali/citys", "{\"state\":true,\"data\":{\"all\":[{\"city\":\"北京\"},{\"city\":\"重庆\"}],\"hot\":[{\"city\":\"上海\"}]}}");
        TestServer.reply("ali/findCity", "{\"state\":true,\"data\":[{\"city\":\"重庆\"}]}");
        SelectCityActivity ac = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        View root = ac.getWindow().getDecorView();
        awaitText(root, "北京");
        assertNotNull(findText(root, "上海"));
        ((EditText) ac.findViewById(R.id.search_et)).setText("chong");
        // The typed text is sent as city, and the list then holds only the search result, so 北京
        // disappears.
        assertEquals("city=chong", body(TestServer.awaitRequest("ali/findCity")));
        TestServer.await(() -> findText(root, "北京") == null);
        rowOf(findText(root, "重庆")).performClick();
        // Picking a city finishes with RESULT_OK and a city extra, and also stores it as
        // LoginManager's current city.
        assertTrue(ac.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertEquals("重庆", shadowOf(ac).getResultIntent().getStringExtra("city"));
        assertEquals("重庆", LoginManager.getCurCity());
    }

    @Test
    public void followRecommendedGoodsThenUnfollowOne() {
        LoginManager.setLoginState(true);
        // An empty select answer means no goods are followed yet.
        TestServer.reply("ali/select", "{\"state\":true,\"data\":[]}");
        TestServer.reply("ali/recommend", "{\"state\":true,\"data\":[{\"breed\":\"土豆\",\"breed_id\":\"v1\"},"
                + "{\"breed\":\"白菜\",\"breed_id\":\"v2\"},{\"breed\":\"番茄\",\"breed_id\":\"v3\"}]}");
        TestServer.reply("ali/add", "{\"state\":true}");
        TestServer.reply("ali/delete", "{\"state\":true}");
        AttentionGoodsActivity ac = Robolectric.buildActivity(AttentionGoodsActivity.class).setup().get();
        View root = ac.getWindow().getDecorView();
        awaitText(root, "番茄");
        // nothing picked
        ac.findViewById(R.id.btn_attention).performClick();
        assertEquals("请选择要关注的商品", ShadowToast.getTextOfLatestToast());
        // pick 土豆 and 番茄 and follow them
        rowOf(findText(root, "土豆")).performClick();
        // Rows toggle a pick: 土豆 and 番茄 are breed_ids v1 and v3.
        rowOf(findText(root, "番茄")).performClick();
        // The select answer after the add returns the two followed goods with their own guids g1
        // and g3.
        TestServer.reply("ali/select", "{\"state\":true,\"data\":[{\"breed\":\"土豆\",\"guid\":\"g1\"},{\"breed\":\"番茄\",\"guid\":\"g3\"}]}");
        ac.findViewById(R.id.btn_attention).performClick();
        String ids = body(TestServer.awaitRequest("ali/add"));
        // The order of the picked ids is not fixed, so both orders are accepted.
        assertTrue(ids, ids.equals("guids=v1,v3") || ids.equals("guids=v3,v1"));
        TestServer.await(() -> ac.findViewById(R.id.layout_my_attention).getVisibility() == View.VISIBLE);
        awaitText(ac.findViewById(R.id.rv_my_attention), "番茄");
        // edit: remove 番茄, done: unfollowed
        ac.findViewById(R.id.btn_edit).performClick();
        // Idled so edit mode's delete buttons are in place before one is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rowOf(findText(ac.findViewById(R.id.rv_my_attention), "番茄")).findViewById(R.id.btn_delete).performClick();
        ac.findViewById(R.id.btn_edit).performClick();
        // The unfollow is awaited after the second edit tap and sends the follow guid g3, not
        // breed_id v3.
        assertEquals("guids=g3", body(TestServer.awaitRequest("ali/delete")));
        assertNull(findText(ac.findViewById(R.id.rv_my_attention), "番茄"));
    }

    @Test
    public void addGoodsFromTheWholeListFollowsThem() {
        LoginManager.setLoginState(true);
        // 土豆 is already followed, and the varieties list marks it with follow true.
        TestServer.reply("ali/select", "{\"state\":true,\"data\":[{\"breed\":\"土豆\",\"guid\":\"g1\"}]}");
        TestServer.reply("ali/varieties", "{\"state\":true,\"data\":[{\"breed\":\"土豆\",\"breed_id\":\"v1\",\"follow\":true},"
                + "{\"breed\":\"韭菜\",\"breed_id\":\"v4\"}]}");
        TestServer.reply("ali/add", "{\"state\":true}");
        AttentionGoodsActivity attention = Robolectric.buildActivity(AttentionGoodsActivity.class).setup().get();
        awaitText(attention.findViewById(R.id.rv_my_attention), "土豆");
        attention.findViewById(R.id.btn_add).performClick();
        assertEquals(AddGoodsActivity.class.getName(), shadowOf(attention).getNextStartedActivity().getComponent().getClassName());
        // Built on its own rather than from the captured intent; the intent above only proves the
        // button leads here.
        AddGoodsActivity add = Robolectric.buildActivity(AddGoodsActivity.class).setup().get();
        View root = add.getWindow().getDecorView();
        awaitText(root, "韭菜");
        // The count starts at 1 because the already-followed 土豆 counts as chosen.
        assertEquals("1", ((android.widget.TextView) add.findViewById(R.id.tv_choose_count)).getText().toString());
        rowOf(findText(root, "韭菜")).performClick();
        assertEquals("2", ((android.widget.TextView) add.findViewById(R.id.tv_choose_count)).getText().toString());
        add.findViewById(R.id.btn).performClick();
        assertTrue(add.isFinishing());
        String ids = body(TestServer.awaitRequest("ali/add"));
        // Submitting sends both v1 and v4, the already-followed good included, in either order.
        assertTrue(ids, ids.equals("guids=v1,v4") || ids.equals("guids=v4,v1"));
    }

    private void trendReplies() {
        // The guid is empty, which is what makes the unfollow at the end of the trend test
        // refused; rate -10 is drawn as a fall.
        TestServer.reply("ali/selectByBreId", "{\"state\":true,\"data\":{\"guid\":\"\",\"breed_id\":\"v1\",\"breed\":\"土豆\",\"ave_price\":\"1.80\","
                + "\"dif_price\":\"-0.2\",\"rate\":\"-10\",\"follow\":false,\"list\":[{\"bazaar\":\"雨润市场\",\"bazaar_id\":\"b1\",\"breed\":\"土豆\",\"ave_price\":\"1.7\",\"unit\":\"元/斤\"}]}}");
        // The chart figures: a list of dates and a list of prices of the same length.
        TestServer.reply("ali/broken", "{\"state\":true,\"data\":{\"isDataArr\":[\"07-31\",\"08-01\"],\"ismaoliArr\":[\"2.0\",\"1.8\"]}}");
        TestServer.reply("ali/add", "{\"state\":true}");
    }

    @Test
    public void aGoodsPriceTrendIsDrawnAndTheGoodCanBeFollowed() {
        LoginManager.setLoginState(true);
        trendReplies();
        Intent intent = new Intent(app, GoodsDetailAc.class).putExtra("id", "p1").putExtra("name", "土豆").putExtra("city", "成都");
        GoodsDetailAc ac = Robolectric.buildActivity(GoodsDetailAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        assertEquals("成都土豆价格趋势", ((android.widget.TextView) ac.findViewById(R.id.title)).getText().toString());
        // the chart page has loaded: the figures are asked for and handed to it
        WebView chart = ac.findViewById(R.id.webView);
        assertEquals("file:///android_asset/managmentDaily/broken.html", shadowOf(chart).getLastLoadedUrl());
        // Robolectric's WebView runs no page, so the client's onPageFinished is called by hand to
        // trigger the requests.
        shadowOf(chart).getWebViewClient().onPageFinished(chart, "file:///android_asset/managmentDaily/broken.html");
        // bazaarId is empty because the trend screen was opened without a market.
        assertEquals("bazaarId=&id=p1&city=成都", body(TestServer.awaitRequest("ali/selectByBreId")));
        assertEquals("bazaarId=&breedId=v1&city=成都", body(TestServer.awaitRequest("ali/broken")));
        TestServer.await(() -> shadowOf(chart).getLastLoadedUrl().startsWith("javascript:"));
        // Dates then prices are passed as two JSON arrays to echartFun through a javascript: URL.
        assertEquals("javascript:echartFun([\"07-31\",\"08-01\"],[\"2.0\",\"1.8\"])", shadowOf(chart).getLastLoadedUrl());
        awaitText(root, "下跌");
        // A rate of -10 is shown as 下跌 with 10.0%.
        assertNotNull(findText(root, "10.0%"));
        assertNotNull(findText(root, "雨润市场"));
        // follow it
        ac.findViewById(R.id.follow_ll).performClick();
        // Following sends the good's breed_id v1.
        assertEquals("guids=v1", body(TestServer.awaitRequest("ali/add")));
        awaitText(root, "取消关注");
        // unfollowing a good the city's quotes do not carry (no guid) is refused
        ac.findViewById(R.id.follow_ll).performClick();
        assertEquals("该商品未纳入本地价格行情", ShadowToast.getTextOfLatestToast());
    }

    /** A market's four goods as tabs, opened at the first (the varieties come from the server). */
    private WholeMarketDetailAc openGoodsTabs() {
        TestServer.reply("ali/findVaries", "{\"state\":true,\"data\":[{\"guid\":\"v1\",\"breed\":\"土豆\"},"
                + "{\"guid\":\"v2\",\"breed\":\"白菜\"},{\"guid\":\"v3\",\"breed\":\"番茄\"},{\"guid\":\"v4\",\"breed\":\"韭菜\"}]}");
        trendReplies();
        // posId 土豆 matches the first variety, so the tabs open at index 0.
        Intent intent = new Intent(app, WholeMarketDetailAc.class).putExtra("id", "b1").putExtra("posId", "土豆");
        return Robolectric.buildActivity(WholeMarketDetailAc.class, intent).setup().get();
    }

    /**
     * Matches a tab by its goodId argument; null when no such fragment is attached, and the view
     * itself is null once it is dropped.
     */
    private static View goodsTab(WholeMarketDetailAc ac, String goodId) {
        for (Fragment f : ac.getSupportFragmentManager().getFragments()) {
            if (f instanceof WhomarkeDetailFragment && goodId.equals(f.getArguments().getString("goodId"))) return f.getView();
        }
        return null;
    }

    /** Moves the market's tabs to index, to the end of the scroll: tabs further than one away lose their views. */
    private static void showTab(WholeMarketDetailAc ac, int index) {
        layout(ac);
        ((ViewPager) ac.findViewById(R.id.viewPager)).setCurrentItem(index);
        frames(ac);
    }

    @Test
    public void aGoodsTabIsLoadedAgainWhenTheUserComesBackToIt() {
        WholeMarketDetailAc ac = openGoodsTabs();
        // No city extra was given, so the city field goes out empty.
        assertEquals("bazaarId=b1&id=v1&city=", body(TestServer.awaitRequest("ali/selectByBreId")));
        awaitText(goodsTab(ac, "v1"), "1.80");
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request("ali/selectByBreId");
        // Index 2 is two away from index 0, so v1's view is dropped, and the new tab asks for v3.
        showTab(ac, 2);
        assertNull(goodsTab(ac, "v1"));
        assertEquals("v3", sentAfter("ali/selectByBreId", before).get("id"));
        // Lets the v3 tab's load finish so the next marked request is the latest one.
        settle();
        before = TestServer.request("ali/selectByBreId");
        showTab(ac, 0);
        // Coming back to index 0 asks for v1 again rather than showing nothing.
        assertEquals("v1", sentAfter("ali/selectByBreId", before).get("id"));
        awaitText(goodsTab(ac, "v1"), "1.80");
    }

    @Test
    public void aChartAnswerAfterItsTabWentAwayKeepsTheScreen() {
        // what would stop the app: an error thrown in a callback on the main thread
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber go to this list instead of the default
        // handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            WholeMarketDetailAc ac = openGoodsTabs();
            TestServer.await(() -> goodsTab(ac, "v1") != null);
            awaitText(goodsTab(ac, "v1"), "1.80");
            layout(ac);
            ViewPager pager = ac.findViewById(R.id.viewPager);
            pager.setCurrentItem(1);
            // the main looper runs one message at a time until the second good's figures are shown: the chart's
            // answer, asked for in that same message, is not handled yet
            long end = System.currentTimeMillis() + 30000;
            // Runs the main looper one task at a time, and yields when it is idle, until the
            // second tab shows 1.80; the 30-second limit stops the loop if that never happens.
            while (!"1.80".equals(text(goodsTab(ac, "v2"), R.id.today_avg_tv))) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.yield();
                else shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // the user swipes two tabs on before that answer is handled: the second tab's view goes
            pager.setCurrentItem(2);
            // Going from index 1 to 3 drops the v2 view while its chart answer is still pending.
            pager.setCurrentItem(3);
            assertNull(goodsTab(ac, "v2"));
            settle();
            // No error may have reached the handler once the pending answers have run.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            // The handler is global, so it is cleared even when the test fails, so later tests do
            // not inherit it.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void aMarketsGoodsAreSortedAndSearched() {
        TestServer.reply("ali/findVaries", "{\"state\":true,\"data\":[{\"guid\":\"s1\",\"id\":\"v1\",\"breed\":\"土豆\",\"ave_price\":\"1.8\",\"rate\":\"2\",\"offer_date\":\"2024-08-01\"},"
                + "{\"guid\":\"s2\",\"id\":\"v2\",\"breed\":\"白菜\",\"ave_price\":\"0.9\",\"rate\":\"-1\",\"offer_date\":\"2024-08-01\"}]}");
        Intent intent = new Intent(app, WholesaleMarketAc.class).putExtra("id", "b1").putExtra("name", "雨润市场");
        WholesaleMarketAc ac = Robolectric.buildActivity(WholesaleMarketAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        // First load: empty search word, price sorted descending.
        assertEquals("bazaarId=b1&searchWord=&sort=desc&type=price", body(TestServer.awaitRequest("ali/findVaries")));
        awaitText(root, "白菜");
        assertNotNull(findText(root, "*更新时间：2024-08-01"));
        // a second tap on the price column sorts ascending
        TestServer.reset();
        TestServer.reply("ali/findVaries", "{\"state\":true,\"data\":[{\"guid\":\"v2\",\"breed\":\"白菜\",\"ave_price\":\"0.9\",\"rate\":\"-1\"}]}");
        ac.findViewById(R.id.prize_sort_ll).performClick();
        // The second tap on the price column turns desc into asc.
        assertEquals("bazaarId=b1&searchWord=&sort=asc&type=price", body(TestServer.awaitRequest("ali/findVaries")));
        awaitLoaded();
        // search
        TestServer.reset();
        TestServer.reply("ali/findVaries", "{\"state\":true,\"data\":[{\"guid\":\"v1\",\"breed\":\"土豆\",\"ave_price\":\"1.8\",\"rate\":\"2\"}]}");
        ((EditText) ac.findViewById(R.id.search)).setText("土");
        // The search keeps the asc sort and sends the typed text as searchWord.
        assertEquals("bazaarId=b1&searchWord=土&sort=asc&type=price", body(TestServer.awaitRequest("ali/findVaries")));
        awaitLoaded();
        TestServer.await(() -> findText(root, "白菜") == null);
        // a good opens the market's goods as tabs, at this good
        rowOf(findText(root, "土豆")).performClick();
        Intent detail = shadowOf(ac).getNextStartedActivity();
        assertEquals(WholeMarketDetailAc.class.getName(), detail.getComponent().getClassName());
        assertEquals("土豆", detail.getStringExtra("posId"));
        // goodsList carries the goods listed at the time of the tap: one, after the search.
        ArrayList<VariesSimpleBean> goods = detail.getParcelableArrayListExtra("goodsList");
        assertEquals(1, goods.size());
        trendReplies();
        WholeMarketDetailAc tabs = Robolectric.buildActivity(WholeMarketDetailAc.class, detail).setup().get();
        // The tabs open at 土豆 and ask for its figures with id v1 and no city.
        assertEquals("bazaarId=b1&id=v1&city=", body(TestServer.awaitRequest("ali/selectByBreId")));
        awaitText(tabs.getWindow().getDecorView(), "1.80");
    }

    @Test
    public void aSearchWithNoMatchesShowsNoGoods() {
        TestServer.reply("ali/findVaries", "{\"state\":true,\"data\":[{\"guid\":\"s1\",\"id\":\"v1\",\"breed\":\"土豆\",\"ave_price\":\"1.8\",\"rate\":\"2\",\"offer_date\":\"2024-08-01\"}]}");
        Intent intent = new Intent(app, WholesaleMarketAc.class).putExtra("id", "b1").putExtra("name", "雨润市场");
        WholesaleMarketAc ac = Robolectric.buildActivity(WholesaleMarketAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        awaitText(root, "土豆");
        TestServer.reset();
        TestServer.reply("ali/findVaries", "{\"state\":true,\"data\":[]}");
        ((EditText) ac.findViewById(R.id.search)).setText("茄");
        // This screen's sort was never changed, so desc is still sent with the search.
        assertEquals("bazaarId=b1&searchWord=茄&sort=desc&type=price", body(TestServer.awaitRequest("ali/findVaries")));
        awaitLoaded();
        settle();
        assertNull(findText(root, "土豆"));
        // The update-time line stays from the first answer even though the search found nothing.
        assertNotNull(findText(root, "*更新时间：2024-08-01"));
    }
}
