/*
 * Drives the stock-in acceptance screens under Robolectric against TestServer. Each test queues a
 * canned reply per endpoint, builds the activity, then checks the form fields the screen sent. It
 * waits until the list or text views show the reply, then clicks through to the next step. Rows
 * are bound by hand with bind. The paging tests reach the waiting tab's fragment by reflection, so
 * they can pull up on its refresh layout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** Stock-in acceptance (装卸货, menu AP023): the order list by state, an order's lines, accepting a line. */
@RunWith(RobolectricTestRunner.class)
public class WarehousingJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so the login flags and user info set below are in place before
        // any activity is built.
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveUserInfo("31", "acc-7");
    }

    /**
     * Builds one order's JSON by plain concatenation with no escaping, so none of the arguments
     * may contain a quote. The accept argument is the progress text, such as "1/3", which the list
     * test looks for as "/3".
     */
    private static String order(String guid, String no, String accept, String audit) {
        return "{\"guid\":\"" + guid + "\",\"stockInNo\":\"" + no + "\",\"stockInTime\":\"2026-12-01\",\"keeperName\":\"王库管\","
                + "\"supplierName\":\"绿源\",\"acceptStr\":\"" + accept + "\",\"auditStatus\":\"" + audit + "\"}";
    }

    /** Binds row i of a list inside a drawer screen (which cannot be laid out at an arbitrary size) and returns its view. */
    @SuppressWarnings("unchecked")
    static android.view.View bind(RecyclerView list, int i) {
        // The raw holder type lets createViewHolder and bindViewHolder be called directly. The
        // holder is never attached to the list, but click listeners set during binding still fire,
        // which the click on row 1 relies on.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Asking the adapter for row i's view type gives a holder that matches that row, even if
        // the adapter mixes row kinds.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @Test
    public void ordersWaitingForAcceptanceListAndOpenTheirDetail() {
        // Two orders in one reply: the first has progress "1/3" and supplier text that row 0 must
        // show, and the second is the one clicked later.
        TestServer.reply(SystemState.wareHousingList, ok("[" + order("g1", "RK001", "1/3", "WAIT") + ","
                + order("g2", "RK002", "0/2", "WAIT") + "]"));
        WarehousingMainActivity main = Robolectric.buildActivity(WarehousingMainActivity.class).setup().get();
        Map<String, String> form = sent(SystemState.wareHousingList);
        // Either tab may send first, so the state may be WAIT or ACCEPT; the actual value is the
        // failure message.
        assertTrue(form.get("stockInAccept"), "WAIT".equals(form.get("stockInAccept")) || "ACCEPT".equals(form.get("stockInAccept")));
        assertEquals("1", form.get("pageNumber"));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The reply arrives asynchronously, so the test polls until both orders are bound.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String first = texts(bind(list, 0));
        assertTrue(first, first.contains("RK001") && first.contains("绿源") && first.contains("/3"));
        assertTrue(texts(bind(list, 1)).contains("RK002"));

        // Clicking the second row must open the detail screen with that order's guid, g2, not g1.
        bind(list, 1).findViewById(R.id.item_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WareHousingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2", next.getStringExtra("guid"));
    }

    @Test
    public void aThirdPageOfOrdersLoadsAfterTheSecond() {
        // Every page returns one order, and page(3, ...) is what lets two more pulls load. The
        // count goes 1 after page one, 2 after the first pull and 3 after the second.
        TestServer.reply(SystemState.wareHousingList, page(3, order("g1", "RK001", "1/3", "WAIT")));
        WarehousingMainActivity main = Robolectric.buildActivity(WarehousingMainActivity.class).setup().get();
        WareHousingFragment waiting = ReflectionHelpers.getField(main, "fragmentWait");
        TestServer.await(() -> waiting.recyclerView.getAdapter().getItemCount() == 1);
        settle();
        pullUp(waiting.refresh);
        TestServer.await(() -> waiting.recyclerView.getAdapter().getItemCount() == 2);
        // Keeps the page-two request so that sentAfter can pick out the request sent after it,
        // which must ask for page 3.
        okhttp3.mockwebserver.RecordedRequest second = TestServer.request(SystemState.wareHousingList);
        pullUp(waiting.refresh);
        assertEquals("3", sentAfter(SystemState.wareHousingList, second).get("pageNumber"));
        TestServer.await(() -> waiting.recyclerView.getAdapter().getItemCount() == 3);
    }


    @Test
    public void aSecondPullBeforeTheNextPageArrivesAsksForItOnce() {
        TestServer.reply(SystemState.wareHousingList, page(3, order("g1", "RK001", "1/3", "WAIT")));
        WarehousingMainActivity main = Robolectric.buildActivity(WarehousingMainActivity.class).setup().get();
        WareHousingFragment waiting = ReflectionHelpers.getField(main, "fragmentWait");
        TestServer.await(() -> waiting.recyclerView.getAdapter().getItemCount() == 1);
        settle();
        // The predicate keeps only the waiting tab's requests (stockInAccept WAIT), because the
        // other tab's fragment sends to the same endpoint.
        secondPullAsksForPageTwoOnce(SystemState.wareHousingList, waiting.refresh, m -> "WAIT".equals(m.get("stockInAccept")));
        // Two rows means page one plus a single copy of page two; a duplicate request would have
        // added a third row.
        assertEquals(2, waiting.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheOrdersBeforeTheyArriveIsSafe() {
        TestServer.reply(SystemState.wareHousingList, ok("[" + order("g1", "RK001", "1/3", "WAIT") + "]"));
        ActivityController<WarehousingMainActivity> main = Robolectric.buildActivity(WarehousingMainActivity.class).setup();
        // The activity is destroyed before its request is answered. The reply is then let arrive,
        // and the test passes as long as nothing throws.
        main.pause().stop().destroy();
        sent(SystemState.wareHousingList);
        settle();
    }

    @Test
    public void acceptingALineSendsItAndMovesTheProgress() {
        // The order shows acceptNum 1 of pdtNum 2. Line d1 is still WAIT and d2 is already ACCEPT,
        // so row 0 is the one with the finish button.
        TestServer.reply(SystemState.wareHousingDetail, ok("{\"buyTime\":\"2026-12-01\",\"supplierName\":\"绿源\","
                + "\"stockinPo\":{\"stockInNo\":\"RK001\",\"auditStatus\":\"WAIT\",\"acceptNum\":1,\"pdtNum\":2,\"keeperName\":\"王库管\"},"
                + "\"list\":[{\"guid\":\"d1\",\"pdtName\":\"苹果\",\"unit\":\"kg\",\"weight\":\"10\",\"stockInAccept\":\"WAIT\"},"
                + "{\"guid\":\"d2\",\"pdtName\":\"香蕉\",\"unit\":\"kg\",\"weight\":\"5\",\"stockInAccept\":\"ACCEPT\"}]}"));
        // The finish endpoint answers with null data, which the screen must accept as success.
        TestServer.reply(SystemState.wareHousingFinishAccept, ok("null"));
        WareHousingDetailActivity detail = Robolectric.buildActivity(WareHousingDetailActivity.class,
                new Intent().putExtra("guid", "g1")).setup().get();
        assertEquals("g1", sent(SystemState.wareHousingDetail).get("guid"));
        RecyclerView lines = detail.findViewById(R.id.data_rc);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 2);
        TextView done = detail.findViewById(R.id.tv_jd_done);
        assertEquals("1", done.getText().toString());
        assertEquals("RK001", ((TextView) detail.findViewById(R.id.warehousing_code)).getText().toString());
        TextView finish = row(lines, 0).findViewById(R.id.finish_btn);
        assertEquals("完成验收", finish.getText().toString());

        // One click must send d1 as ACCEPT, move the done count from 1 to 2 and show the success
        // toast.
        finish.performClick();
        Map<String, String> form = sent(SystemState.wareHousingFinishAccept);
        assertEquals("d1", form.get("stockinDetailId"));
        assertEquals("ACCEPT", form.get("stockInAccept"));
        TestServer.await(() -> "2".equals(done.getText().toString()));
        assertEquals("验收成功", ShadowToast.getTextOfLatestToast());
    }
}
