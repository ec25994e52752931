/*
 * Drives the messages tab of MainActivity under Robolectric against TestServer, which answers with
 * canned message pages under the "/15" key. Each test starts from a reset server with both login
 * flags set, queues a page, builds MainActivity, and calls openMessages to click the tab and wait
 * for rows. Rows are read through row, which maps an adapter position to a visible child, and
 * through the text helper. The tests cover how message types become rows, how a full page leads to
 * a request keyed on the oldest message time, and how a refused refresh lets the list settle back
 * to rest.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.CaimaiJihua2Activity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** The messages tab (TwoFragmentCopy): pages of 15 messages, BOSS_STAT dropped, rows opening the screens they point to. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        // Clears queued replies and recorded requests, so each test sees only what it queues
        // itself.
        TestServer.reset();
        // Sets both login flags before any activity is built in the tests below.
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
    }

    /**
     * The guid is used twice: as orderguid, and with a D prefix as ordernum. So og-1 shows order
     * number Dog-1, and a click carries og-1 as the detail extra.
     */
    static String newOrder(String guid, String genDate) {
        return "{\"type\":\"NEW_ORDER\",\"genDate\":\"" + genDate + "\",\"buyername\":\"李四餐厅\",\"ordernum\":\"D" + guid
                + "\",\"orderamount\":\"356.00\",\"pdtnum\":\"12\",\"arrivdate\":\"2024-05-03 08:00\",\"recver\":\"李四\","
                + "\"recvphone\":\"13900000000\",\"recvaddr\":\"中山路1号\",\"orderguid\":\"" + guid + "\"}";
    }

    /**
     * Joins the message objects into a JSON array and passes it to okNoPages to form the response
     * body; an empty list gives "[]".
     */
    static String page(List<String> messages) {
        return okNoPages("[" + String.join(",", messages) + "]");
    }

    /**
     * Clicking the tab and idling the looper lets the fragment attach and send its first request.
     * The wait needs more than one entry because the adapter also counts a load-more footer, so a
     * count of 1 means no message has arrived yet. The 100 ms idle lets the list lay out its
     * children before rows are read.
     */
    private static ListView openMessages(MainActivity main) {
        main.findViewById(R.id.activity_main_ll_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.fragment_two_lv_message);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /**
     * ListView children exist only for visible rows and are indexed from the first visible one; a
     * position off screen gives null.
     */
    private static View row(ListView list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void messagesAreListedAndOpenTheirScreens() {
        List<String> messages = new ArrayList<>();
        messages.add(newOrder("og-1", "2024-05-02 10:00:00"));
        messages.add("{\"type\":\"BOSS_STAT\",\"genDate\":\"2024-05-02 09:00:00\"}");
        messages.add("{\"type\":\"BUY_TASK_FORWARDING\",\"genDate\":\"2024-05-02 08:00:00\",\"buyMessage\":\"货源已转发给张师傅\"}");
        messages.add("{\"type\":\"WEATHER_INFO\",\"genDate\":\"2024-05-02 07:00:00\",\"weather\":\"晴\",\"temperature\":\"25℃\","
                + "\"pm\":\"35\",\"futrueweather\":\"明天多云\"}");
        // Queues this page under the "/15" key, which the next-page path in a later test also ends
        // with.
        TestServer.reply("/15", page(messages));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openMessages(main);

        // BOSS_STAT is dropped: three rows (plus the load-more footer)
        assertEquals(4, list.getAdapter().getCount());
        // The BOSS_STAT was second in the page, so dropping it moves the forwarding message up to
        // position 1 and the weather message to position 2.
        View order = row(list, 0);
        assertEquals("李四餐厅", text(order, R.id.item_message_4_tv_info));
        assertEquals("订单编号 : Dog-1", text(order, R.id.item_message_4_tv_dingdanbianhao));
        assertEquals("联系方式 : 李四/13900000000", text(order, R.id.item_message_4_tv_lianxifangshi));
        assertEquals("货源已转发给张师傅", text(row(list, 1), R.id.item_message_5_tv_title));
        assertEquals("气候 : 晴", text(row(list, 2), R.id.item_message_6_tv_qihou));
        assertEquals("PM2.5 : 35", text(row(list, 2), R.id.item_message_6_tv_pm));
        assertEquals("明天多云", text(row(list, 2), R.id.item_message_6_tv_futrueweather));

        // getNextStartedActivity hands back the started intents in order, so each click below is
        // checked against the intent it alone produced.
        ShadowActivity shadow = shadowOf(main);
        order.findViewById(R.id.item_message_4_ll).performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("og-1", detail.getStringExtra("orderGuid"));
        // A forwarding row opens the purchase plan screen from its title view, not from a
        // container as the order row does.
        row(list, 1).findViewById(R.id.item_message_5_tv_title).performClick();
        assertEquals(CaimaiJihua2Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // refreshing re-lays the rows out, the weather row included
        TestServer.reset();
        // The reset dropped the earlier reply, so the same page is queued again; awaiting the
        // request and idling 100 ms lets the adapter rebuild before the weather row is read again.
        TestServer.reply("/15", page(messages));
        ((TwinklingRefreshLayout) main.findViewById(R.id.fragment_two_refresh)).startRefresh();
        TestServer.awaitRequest("/15");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("气候 : 晴", text(row(list, 2), R.id.item_message_6_tv_qihou));
    }

    @Test
    public void aFullPageLoadsTheNextPageFromTheOldestMessage() throws Exception {
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            // Times count down from minute 59 to minute 45, newest first, so index 14 (59 - 14 =
            // 45) is the oldest message.
            messages.add(newOrder("og-" + i, String.format("2024-05-02 10:%02d:00", 59 - i)));
        }
        // a full page from the server, one of its messages a dropped BOSS_STAT
        messages.set(3, "{\"type\":\"BOSS_STAT\",\"genDate\":\"2024-05-02 10:56:00\"}");
        TestServer.reply("/15", page(messages));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openMessages(main);
        // 15 entries: the 14 messages left after the BOSS_STAT at index 3 is dropped, plus the
        // footer.
        assertEquals(15, list.getAdapter().getCount());

        TestServer.reset();
        List<String> older = new ArrayList<>();
        older.add(newOrder("og-old", "2024-05-01 09:00:00"));
        TestServer.reply("/15", page(older));
        // Scrolling to the last entry and idling before pullUp puts the list at its end, where the
        // pull-up asks for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pullUp((TwinklingRefreshLayout) main.findViewById(R.id.fragment_two_refresh));

        // The expected path holds the oldest time in epoch milliseconds, parsed with the same
        // pattern in the JVM default time zone.
        long oldest = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-02 10:45:00").getTime();
        RecordedRequest next = TestServer.awaitRequest("/15");
        assertTrue(next.getPath(), next.getPath().endsWith(SystemState.Message_bf + oldest + "/15"));
        // One older message joins the 14 rows and the footer, giving 16, and position 14 must then
        // hold an item.
        TestServer.await(() -> list.getAdapter().getCount() == 16);
        assertNotNull(list.getAdapter().getItem(14));
    }

    @Test
    public void aRefusedRefreshEndsItsSpinner() {
        List<String> messages = new ArrayList<>();
        messages.add(newOrder("og-1", "2024-05-02 10:00:00"));
        TestServer.reply("/15", page(messages));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openMessages(main);
        TwinklingRefreshLayout refresh = main.findViewById(R.id.fragment_two_refresh);

        TestServer.reset();
        // Queues a refused response that carries this message text.
        TestServer.reply("/15", fail("服务器忙"));
        refresh.startRefresh();
        // startRefresh pulls the list down at once, so it is translated before any reply arrives.
        assertTrue(list.getTranslationY() > 0);
        TestServer.awaitRequest("/15");
        // settle, then a two-second idle, gives the layout time to finish; a translation of
        // exactly 0 shows the spinner closed even though the refresh failed.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, list.getTranslationY(), 0f);
    }
}
