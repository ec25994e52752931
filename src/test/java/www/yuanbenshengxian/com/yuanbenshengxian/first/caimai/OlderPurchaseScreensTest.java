/*
 * Robolectric tests for older purchasing screens, started directly from intents with the extras a
 * caller would set. The plan screen asks for today's tasks as it opens and for past tasks when its
 * history tab is pressed, using the same endpoint with a different task type, and a card opens a
 * different screen depending on the tab. A further test builds the no-plan entry adapter by itself
 * to check how a cleared price is stored and how the empty-price check treats it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter.NoPlanInputListAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.HadBuyListBean;

/** The older purchasing screens nothing in the app opens, run from their intents as a host would. */
@RunWith(RobolectricTestRunner.class)
public class OlderPurchaseScreensTest {
    @Before
    public void setUp() {
        // Clears queued replies and recorded requests so each test sees only its own traffic.
        TestServer.reset();
    }

    /** Today's and past task cards, paged; a card shows its kinds count, progress and names; a today card opens its task. */
    @Test
    public void todayAndHistoryTaskCards() {
        // This endpoint's reply is written out with its full envelope (code, state, rows) and not
        // passed through ok().
        TestServer.reply(SystemState.caimaijihua, "{\"code\":200,\"state\":true,\"rows\":[{\"TASKGUID\":\"t1\",\"TASKDATE\":\"2019-01-07\",\"PDTCOUNT\":\"5\",\"PROGRESS\":\"2\",\"PDTNAME\":\"白菜、土豆\"}]}");
        CaimaiJihuaActivity activity = Robolectric.buildActivity(CaimaiJihuaActivity.class).setup().get();
        Map<String, String> sent = sent(SystemState.caimaijihua);
        // The today tab asks with task type "NO"; the history tab asks with "YES".
        assertEquals("NO", sent.get("taskType"));
        assertEquals("1", sent.get("pageNumber"));
        assertEquals(SystemState.pageSize, sent.get("pageSize"));
        ListView list = activity.findViewById(R.id.activity_caimaijihua_lv_jihua);
        TestServer.await(() -> list.getAdapter().getCount() == 2); // the card and the load-more footer
        View card = row(list, 0);
        assertEquals("2019-01-07", text(card, R.id.item_caimaijihua_tv_time));
        assertEquals("5", text(card, R.id.item_caimaijihua_tv_pinzhong_num));
        // Progress shows as done over total: PROGRESS 2 with PDTCOUNT 5 gives "2/5".
        assertEquals("2/5", text(card, R.id.item_caimaijihua_tv_jingdu_num));
        assertEquals("白菜、土豆", text(card, R.id.item_caimaijihua_tv_pingzhong));
        // A card on the today tab opens the task screen, passing the card's task guid.
        card.findViewById(R.id.item_caimaijihua_ll).performClick();
        Intent task = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaimaiRenwuActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("t1", task.getStringExtra("taskGuid"));

        RecordedRequest before = TestServer.request(SystemState.caimaijihua);
        activity.findViewById(R.id.activity_caimaijihua_ll_lishirenwu).performClick();
        assertEquals("YES", sentAfter(SystemState.caimaijihua, before).get("taskType"));
        // The reply queued earlier is still in place, so the history tab gets the same card back;
        // the wait gives that reply time to rebind the list.
        runFor(300);
        // The same card on the history tab opens the bill screen instead of the task screen.
        row(list, 0).findViewById(R.id.item_caimaijihua_ll).performClick();
        assertEquals(ShengchengZhangdanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tab whose list is empty shows the empty hint and none of the other tab's cards. */
    @Test
    public void emptyTabShowsNoCardsOfTheOtherTab() {
        TestServer.reply(SystemState.caimaijihua, "{\"code\":200,\"state\":true,\"rows\":[{\"TASKGUID\":\"t1\",\"TASKDATE\":\"2019-01-07\",\"PDTCOUNT\":\"5\",\"PROGRESS\":\"2\",\"PDTNAME\":\"白菜\"}]}");
        CaimaiJihuaActivity activity = Robolectric.buildActivity(CaimaiJihuaActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.activity_caimaijihua_lv_jihua);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        // Queued after the first load, so only the history tab's request gets the empty list.
        TestServer.reply(SystemState.caimaijihua, "{\"code\":200,\"state\":true,\"rows\":[]}");
        RecordedRequest before = TestServer.request(SystemState.caimaijihua);
        activity.findViewById(R.id.activity_caimaijihua_ll_lishirenwu).performClick();
        sentAfter(SystemState.caimaijihua, before);
        TestServer.await(() -> list.getAdapter().getCount() == 1); // the load-more footer only
        // The empty hint is shown when the list holds nothing but the footer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_caimaijihua_hint_null).getVisibility());
    }

    /** The bill, the expense bill and the two-supplier list open; they hold no data of their own (empty). */
    @Test
    public void emptyScreensOpen() {
        ShengchengZhangdanActivity bill = Robolectric.buildActivity(ShengchengZhangdanActivity.class).setup().get();
        assertEquals("生成账单", text(bill.getWindow().getDecorView(), R.id.title_bar_common_tv_title));
        BaozhangdanActivity expense = Robolectric.buildActivity(BaozhangdanActivity.class).setup().get();
        assertEquals("报账单", text(expense.getWindow().getDecorView(), R.id.title_bar_common_tv_title));
        // No reply is queued for the supplier screen, so its two rows come from the screen itself
        // and are bound straight after setup.
        SupplierActivity suppliers = Robolectric.buildActivity(SupplierActivity.class).setup().get();
        ListView list = suppliers.findViewById(R.id.activity_supplier_listview);
        assertEquals("天府蔬菜", texts(row(list, 0)));
        assertEquals("天府农场", texts(row(list, 1)));
    }

    /** The no-plan purchase rows: a price the user clears is kept empty, and the zero-price check does not fail on it. */
    @Test
    public void noPlanRowWithAClearedPriceIsNotTakenForZero() {
        // The row data is built by hand and the adapter used without any screen, so only the
        // adapter's own text handling is under test.
        HadBuyListBean.DataBean bean = new HadBuyListBean.DataBean();
        bean.setPdtName("白菜");
        bean.setPrice("5");
        bean.setInputWeight("10");
        ArrayList<HadBuyListBean.DataBean> rows = new ArrayList<>();
        rows.add(bean);
        NoPlanInputListAdapter adapter = new NoPlanInputListAdapter(RuntimeEnvironment.getApplication(), rows, R.layout.item_dianpu_caimai_no_plan);
        // The listener does nothing; the test reads the adapter's data list instead of any total
        // the screen would show.
        adapter.setOnEditChangedListener(() -> { });
        // A null convertView makes the adapter inflate a fresh row; the ListView is passed only as
        // the parent.
        View row = adapter.getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_prize)).setText("");
        // Clearing the price box stores an empty string in the bean, replacing the "5" it held,
        // and not "0".
        assertEquals("", adapter.getDataList().get(0).getPrice());
        // An empty stored price counts as a missing price.
        assertTrue(adapter.isEmptyPrize());
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_prize)).setText("0");
        // "0" is not counted as a missing price, so a typed zero is left to a separate zero check.
        assertFalse(adapter.isEmptyPrize());
    }
}
