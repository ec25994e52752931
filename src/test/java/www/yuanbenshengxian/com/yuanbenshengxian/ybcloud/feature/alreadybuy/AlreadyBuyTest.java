/*
 * Drives AlreadyBuyActivity for a logged-in user and checks its paged list of bought activities.
 * Each test seeds a reply for center/activityEn/selectActisByUserId, builds the activity and waits
 * for the adapter to reach a row count. It then pulls the TwinklingRefreshLayout up or down and
 * reads pageNumber from the form body sent. The rules checked are these: rows pick their label and
 * target by money, an empty load-more keeps both the rows and the page counter, and an empty
 * refresh empties the list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.alreadybuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullDown;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullUp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.Index1BannerActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/** 我的 → 已购 (AlreadyBuyActivity): my activities, paged; free ones open the activity page, paid ones their purchase detail. */
@RunWith(RobolectricTestRunner.class)
public class AlreadyBuyTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
        // The list is per user, so every test logs in; the login flag goes to its own preferences
        // file, after reset has cleared the server and marked the first run done.
        PortalTestSupport.logIn();
    }

    @Test
    public void myActivitiesAreListedPagedAndOpened() {
        // Two rows: a1 is free (money 免费, one bought) and a2 costs 99 with two bought; the rows
        // below differ only by that money field.
        TestServer.reply("center/activityEn/selectActisByUserId", ok("["
                + "{\"activityGuid\":\"a1\",\"activityName\":\"春季品鉴会\",\"activityTime\":\"05-01\",\"companyName\":\"源本\",\"money\":\"免费\",\"buyNum\":\"1\"},"
                + "{\"activityGuid\":\"a2\",\"activityName\":\"食安讲座\",\"activityTime\":\"05-08\",\"companyName\":\"源本\",\"money\":\"99\",\"buyNum\":\"2\"}]"));
        AlreadyBuyActivity activity = Robolectric.buildActivity(AlreadyBuyActivity.class).setup().get();
        // The first load asks for page 1 as a form body.
        assertEquals("pageNumber=1", TestServer.awaitRequest("center/activityEn/selectActisByUserId").getBody().readUtf8());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Laying the list out binds its rows, so getChildAt returns row views with their texts
        // set.
        layOut(list);
        // The free row's count ends in a bare space with no total, while the paid row adds 合计: ¥
        // and shows 99 in tv_money.
        assertEquals("共1件商品 ", text(list.getChildAt(0), R.id.tv_count));
        assertEquals("共2件商品 合计: ¥", text(list.getChildAt(1), R.id.tv_count));
        assertEquals("99", text(list.getChildAt(1), R.id.tv_money));

        // btn_detail sends the free row to Index1BannerActivity and the paid row to
        // AlreadyBuyDetailActivity, each with its activityGuid as the guid extra.
        list.getChildAt(0).findViewById(R.id.btn_detail).performClick();
        assertEquals("a1", started(activity, Index1BannerActivity.class).getStringExtra("guid"));
        list.getChildAt(1).findViewById(R.id.btn_detail).performClick();
        Intent paid = started(activity, AlreadyBuyDetailActivity.class);
        assertEquals("a2", paid.getStringExtra("guid"));

        // The detail screen is built from the very intent the list started, so its web page path
        // ends with that guid, a2.
        AlreadyBuyDetailActivity detail = Robolectric.buildActivity(AlreadyBuyDetailActivity.class, paid).setup().get();
        assertEquals(ApiServiceManager.HOST + "app/openx/html/buyDetails/a2",
                shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());

        // pulling up loads page 2 below; an empty page keeps the rows
        TestServer.reset();
        TestServer.reply("center/activityEn/selectActisByUserId", ok("[]"));
        pullUp((TwinklingRefreshLayout) activity.findViewById(R.id.tkl_layout));
        assertEquals("pageNumber=2", TestServer.awaitRequest("center/activityEn/selectActisByUserId").getBody().readUtf8());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * A smaller body than the first test's, without time or company, still enough for two rows.
     */
    private static final String TWO = ok("["
            + "{\"activityGuid\":\"a1\",\"activityName\":\"春季品鉴会\",\"money\":\"免费\",\"buyNum\":\"1\"},"
            + "{\"activityGuid\":\"a2\",\"activityName\":\"食安讲座\",\"money\":\"99\",\"buyNum\":\"2\"}]");

    /**
     * Opens the list answered with TWO and returns once both rows are in the adapter, so a test's
     * next reset or pull comes after the first page.
     */
    private static AlreadyBuyActivity openTwo() {
        TestServer.reply("center/activityEn/selectActisByUserId", TWO);
        AlreadyBuyActivity activity = Robolectric.buildActivity(AlreadyBuyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void aLoadMoreThatFoundNothingAsksForTheSamePageNextTime() {
        AlreadyBuyActivity activity = openTwo();
        TwinklingRefreshLayout tkl = activity.findViewById(R.id.tkl_layout);
        TestServer.reset();
        TestServer.reply("center/activityEn/selectActisByUserId", ok("[]"));
        pullUp(tkl);
        assertEquals("pageNumber=2", TestServer.awaitRequest("center/activityEn/selectActisByUserId").getBody().readUtf8());
        // settle lets the empty page-2 answer finish before the server is reset, so the second
        // pull does not overlap the first.
        settle();

        // page 2 has rows by now: the next pull asks for page 2 again, not page 3
        TestServer.reset();
        TestServer.reply("center/activityEn/selectActisByUserId", ok("[{\"activityGuid\":\"a3\",\"activityName\":\"果蔬展\",\"money\":\"免费\",\"buyNum\":\"1\"}]"));
        pullUp(tkl);
        // Page 2 again, because the empty answer did not advance the page counter; this time its
        // one row makes three.
        assertEquals("pageNumber=2", TestServer.awaitRequest("center/activityEn/selectActisByUserId").getBody().readUtf8());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aRefreshThatFindsNothingClearsTheList() {
        AlreadyBuyActivity activity = openTwo();
        TestServer.reset();
        TestServer.reply("center/activityEn/selectActisByUserId", ok("[]"));
        pullDown((TwinklingRefreshLayout) activity.findViewById(R.id.tkl_layout));
        // Pulling down asks for page 1, and the empty answer replaces the two rows instead of
        // being added to them.
        assertEquals("pageNumber=1", TestServer.awaitRequest("center/activityEn/selectActisByUserId").getBody().readUtf8());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
    }
}
