package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/** The older stock-up screens (beihuo), opened from their intents as a host would: dates, history, by product, by client (jobs 30 to 33). */
@RunWith(RobolectricTestRunner.class)
public class OlderStockUpTest {
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** Job 30: the dates become tabs; the selected day's counts show; the buttons open the day by product or by client. */
    @Test
    public void datesAndDayCounts() {
        TestServer.reply(SystemState.STOCK_DATE_LIST, ok("{\"tel\":\"020-1\",\"date\":[\"2019-01-07\",\"2019-01-08\"]}"));
        TestServer.reply(SystemState.STOCK_DATE + "2019-01-07", ok("{\"date\":\"2019-01-07\",\"pdt\":{\"pdtNum\":\"6\"},\"buyer\":{\"buyerNum\":\"3\"}}"));
        TestServer.reply(SystemState.STOCK_DATE + "2019-01-08", ok("{\"date\":\"\"}"));
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> "6".equals(text(root, R.id.tv_type_cnt)));
        assertEquals("2019-01-07 备货任务", text(root, R.id.tv_date));
        assertEquals("3", text(root, R.id.tv_client_cnt));

        root.findViewById(R.id.btn_goods).performClick();
        Intent pdt = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockPdtActivity.class.getName(), pdt.getComponent().getClassName());
        assertEquals("2019-01-07", pdt.getStringExtra("date"));
        // ButterKnife's click listener ignores a second tap until the main looper has run once (the user's taps are apart)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(R.id.btn_client).performClick();
        assertEquals(StockClientActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        assertEquals(StockHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a day with nothing to prepare shows the empty page
        android.support.design.widget.TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        TestServer.await(() -> root.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.root_view).getVisibility());
    }

    /** Job 31: the history, 20 a page; a past day opens by product, read-only. */
    @Test
    public void historyOfPastDays() {
        TestServer.reply(SystemState.STOCK_HISTORY, okPages("[{\"date\":\"2019-01-06\",\"pdtNum\":\"5\",\"buyerNum\":\"2\"},{\"date\":\"2019-01-05\",\"pdtNum\":\"4\",\"buyerNum\":\"1\"}]", 1));
        StockHistoryActivity activity = Robolectric.buildActivity(StockHistoryActivity.class).setup().get();
        Map<String, String> sent = sent(SystemState.STOCK_HISTORY);
        assertEquals("1", sent.get("pageNumber"));
        assertEquals("20", sent.get("pageSize"));
        assertEquals("", sent.get("date"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("2019-01-06 备货任务", text(first, R.id.tv_date));
        assertEquals("5", text(first, R.id.tv_type_cnt));
        first.findViewById(R.id.btn_goods).performClick();
        Intent pdt = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockPdtActivity.class.getName(), pdt.getComponent().getClassName());
        assertEquals("2019-01-06", pdt.getStringExtra("date"));
        assertTrue(pdt.getBooleanExtra("isHistory", false));
    }

    private static final String BY_PDT = "[{\"pdtName\":\"白菜\",\"weight\":\"30\",\"unit\":\"斤\",\"byNum\":\"2\",\"hadBuyNum\":\"0\",\"pList\":["
            + "{\"guid\":\"l1\",\"pdtCode\":\"P1\",\"pdtName\":\"白菜\",\"buyerName\":\"一号店\",\"orderWeight\":\"20\",\"unit\":\"斤\",\"remark\":\"\",\"status\":\"FALSE\"},"
            + "{\"guid\":\"l2\",\"pdtCode\":\"P1\",\"pdtName\":\"白菜\",\"buyerName\":\"二号店\",\"orderWeight\":\"10\",\"realWeight\":\"9\",\"unit\":\"斤\",\"remark\":\"要嫩\",\"status\":\"TRUE\"}]}]";

    /** Job 32: by product: both lists asked, a product opened, a line finished with its weight, the product's progress asked again. */
    @Test
    public void byProductFinishALine() {
        TestServer.reply(SystemState.STOCK_PDT_LIST, ok(BY_PDT));
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[]}]"));
        StockPdtActivity activity = Robolectric.buildActivity(StockPdtActivity.class, new Intent().putExtra("date", "2019-01-07")).setup().get();
        TestServer.awaitRequest(SystemState.STOCK_PDT_LIST);
        RecyclerView list = activity.findViewById(R.id.recycler_view1);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("白菜"));
        List<Map<String, String>> asked = allSent(SystemState.STOCK_PDT_LIST);
        assertEquals(2, asked.size());
        assertEquals("2019-01-07", asked.get(0).get("date"));
        assertEquals("FALSE", asked.get(0).get("type"));
        assertEquals("TRUE", asked.get(1).get("type"));
        View header = row(list, 0);
        assertEquals("商品名：白菜", text(header, R.id.tv_name));
        assertEquals("分拣用户：2家", text(header, R.id.tv_user_count));

        header.performClick();
        View line = row(list, 1);
        assertEquals("客户名：一号店", text(line, R.id.tv_name));
        assertEquals("20", text(line, R.id.et_real_weight));
        assertEquals("完成", text(line, R.id.tv_status));
        assertEquals("修改", text(row(list, 2), R.id.tv_status));
        assertEquals("备注：要嫩", text(row(list, 2), R.id.tv_beizhu));

        ((EditText) line.findViewById(R.id.et_real_weight)).setText("");
        line.findViewById(R.id.tv_status).performClick();
        assertEquals("请输入分拣量", ShadowToast.getTextOfLatestToast());
        ((EditText) line.findViewById(R.id.et_real_weight)).setText("19.5");
        TestServer.reply(SystemState.STOCK_STATUS, ok("null"));
        TestServer.reply(SystemState.STOCK_NUM, ok("{\"byNum\":2,\"hadBuyNum\":1}"));
        line.findViewById(R.id.tv_status).performClick();
        Map<String, String> status = sent(SystemState.STOCK_STATUS);
        assertEquals("l1", status.get("guid"));
        assertEquals("19.5", status.get("weight"));
        assertEquals("FALSE", status.get("type"));
        Map<String, String> num = sent(SystemState.STOCK_NUM);
        assertEquals("PDT", num.get("type"));
        assertEquals("P1", num.get("code"));
        assertEquals("2019-01-07", num.get("date"));
        TestServer.await(() -> "修改".equals(text(row(list, 1), R.id.tv_status)));

        RecordedRequest before = TestServer.request(SystemState.STOCK_PDT_LIST);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("白菜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("白菜", sentAfter(SystemState.STOCK_PDT_LIST, before).get("pdtName"));
    }

    /** Job 33: by client: the client's lines listed under the client, a line finished, the client's progress asked again. */
    @Test
    public void byClientFinishALine() {
        TestServer.reply(SystemState.STOCK_BUYER_LIST, ok("[{\"buyerName\":\"一号店\",\"byNum\":\"2\",\"hadBuyNum\":\"1\",\"pList\":["
                + "{\"guid\":\"l1\",\"byGuid\":\"B1\",\"pdtName\":\"白菜\",\"buyerName\":\"一号店\",\"orderWeight\":\"20\",\"unit\":\"斤\",\"remark\":\"\",\"status\":\"FALSE\"}]}]"));
        StockClientActivity activity = Robolectric.buildActivity(StockClientActivity.class, new Intent().putExtra("date", "2019-01-07")).setup().get();
        TestServer.awaitRequest(SystemState.STOCK_BUYER_LIST);
        RecyclerView list = activity.findViewById(R.id.recycler_view1);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        Map<String, String> asked = allSent(SystemState.STOCK_BUYER_LIST).get(0);
        assertEquals("2019-01-07", asked.get("date"));
        assertEquals("FALSE", asked.get("type"));
        assertEquals("一号店", text(row(list, 0), R.id.tv_title));
        View line = row(list, 1);
        assertEquals("商品名：白菜", text(line, R.id.tv_name));

        TestServer.reply(SystemState.STOCK_STATUS, ok("null"));
        TestServer.reply(SystemState.STOCK_NUM, ok("{\"byNum\":2,\"hadBuyNum\":2}"));
        line.findViewById(R.id.tv_status).performClick();
        Map<String, String> status = sent(SystemState.STOCK_STATUS);
        assertEquals("l1", status.get("guid"));
        assertEquals("20", status.get("weight"));
        Map<String, String> num = sent(SystemState.STOCK_NUM);
        assertEquals("BUYER", num.get("type"));
        assertEquals("B1", num.get("code"));
    }
}
