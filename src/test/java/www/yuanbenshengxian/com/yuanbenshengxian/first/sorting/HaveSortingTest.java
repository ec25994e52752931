package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qs.helper.printerJiabo.JBbluetoothPrintUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.TestSupport;

/** HaveSortingActivity: a product's sorted cards; reprint a label, roll a sort back. */
@RunWith(RobolectricTestRunner.class)
public class HaveSortingTest {
    static final String SORTED = "[{\"guid\":\"g3\",\"buyerName\":\"赵六\",\"buyerCode\":\"C06\",\"orderWeight\":\"4\",\"unit\":\"斤\","
            + "\"pickWeight\":\"3.5\",\"sortingTypeUnit\":\"斤\",\"pickStatus\":\"PICKED\",\"pdtName\":\"土豆\",\"spec\":\"大\","
            + "\"hasZzw\":\"1\",\"zzwName\":\"周转筐\",\"realLendNum\":\"1\",\"zzwUnit\":\"个\",\"paperWidth\":\"50\"},"
            + "{\"guid\":\"g4\",\"buyerName\":\"钱七\",\"orderWeight\":\"2\",\"unit\":\"斤\",\"pickWeight\":\"0\",\"sortingTypeUnit\":\"斤\","
            + "\"pickStatus\":\"NOSTOCK\"}]";

    @Before
    public void setUp() {
        TestServer.reset();
        SortingTestSupport.grant("2024-05-01");
        TestServer.reply("list/byPdt", ok(SORTED));
        TestServer.reply("task/single", ok("{\"psnd\":2,\"ps1nd\":0}"));
        JBbluetoothPrintUtil.Inner.printUtil = null;
    }

    private static HaveSortingActivity open() {
        Intent intent = SortingDetailsTest.product("TRUE").setClass(RuntimeEnvironment.getApplication(), HaveSortingActivity.class)
                .putExtra("itemPos", 0).putExtra("sortTypeClient", "2").putExtra("sortTypeGoods", "2");
        HaveSortingActivity activity = Robolectric.buildActivity(HaveSortingActivity.class, intent).setup().get();
        assertEquals("TRUE", sent("list/byPdt").get("picked"));
        RecyclerView cards = activity.findViewById(R.id.recycler_view_have);
        TestServer.await(() -> cards.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void reprintsASortedLabel() {
        PrinterStandIn printer = PrinterStandIn.paired();
        HaveSortingActivity activity = open();
        RecyclerView cards = activity.findViewById(R.id.recycler_view_have);
        View card = row(cards, 0);
        assertEquals("3.5", text(card, R.id.sort_weight_tv));
        assertEquals("周转筐", text(card, R.id.turnover_name));
        assertEquals(View.VISIBLE, card.findViewById(R.id.turnover_ll).getVisibility());
        assertEquals("0", text(row(cards, 1), R.id.sort_weight_tv));
        TestServer.await(() -> "分拣进度：2/2".equals(text(activity.getWindow().getDecorView(), R.id.progress_tv)));

        card.findViewById(R.id.btn_print).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        printer.pickInDeviceList();
        card.findViewById(R.id.btn_print).performClick();
        String label = printer.awaitLabel();
        assertTrue(label, label.contains("\"分拣量：3.5斤\""));
        assertTrue(label, label.contains("\"下单量：4斤\""));
        assertTrue(label, label.contains("\"备注：\""));
        assertTrue(label, label.contains("\"https://trace.example/sy/getSyQrParam/g3\""));
        assertTrue(label, label.contains("QRCODE 285,210,"));
        assertTrue(label, label.contains("PRINT 1,1"));
        assertEquals(null, TestServer.request("weight/upload"));
        // the printing dialog closes after the print
        TestServer.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rollsASortBackToTheUnsortedLines() {
        SortingChooseDetailsActivity sortedLines = Robolectric.buildActivity(SortingChooseDetailsActivity.class,
                SortingDetailsTest.product("TRUE")).setup().get();
        HaveSortingActivity activity = open();
        TestServer.reply("sortingscale/rollbacks", ok("null"));
        row((RecyclerView) activity.findViewById(R.id.recycler_view_have), 0).findViewById(R.id.btn_repeat).performClick();
        Map<String, String> sent = sent("sortingscale/rollbacks");
        assertEquals("g3", sent.get("guids"));
        assertEquals("2024-05-01", sent.get("grantDate"));
        assertEquals("u1", sent.get("userId"));
        // a late toast of another answer may follow this one
        TestServer.await(() -> activity.isFinishing() && ShadowToast.showedToast("操作成功"));
        assertTrue(sortedLines.isFinishing());
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingChooseDetailsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("FALSE", back.getStringExtra("state"));
        assertEquals("p1", back.getStringExtra("pdtCode"));
    }

    @Test
    public void aRefusedRollBackShowsItsOwnCode() {
        HaveSortingActivity activity = open();
        TestServer.await(() -> TestServer.request("task/single") != null);
        TestServer.reply("sortingscale/rollbacks", "{\"code\":\"702\",\"state\":false,\"msg\":\"已装车\"}");
        TestServer.reply("authorization/check", ok("{\"isSort\":\"TRUE\",\"success\":\"true\",\"grantDate\":\"2024-05-01\","
                + "\"userId\":\"u1\",\"dlrGuid\":\"dlr1\",\"grantDateList\":[\"2024-05-01\"]}"));
        row((RecyclerView) activity.findViewById(R.id.recycler_view_have), 0).findViewById(R.id.btn_repeat).performClick();
        TestServer.awaitRequest("authorization/check");
        TestServer.await(() -> "操作失败(702)".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void twoCardsPrintedOneAfterTheOtherEachGetTheirOwnLabel() {
        String first = SORTED.substring(1, SORTED.indexOf(",{\"guid\":\"g4\""));
        TestServer.reply("list/byPdt", ok("[" + first + "," + first.replace("g3", "g5").replace("3.5", "2.5") + "]"));
        PrinterStandIn printer = PrinterStandIn.paired();
        HaveSortingActivity activity = open();
        RecyclerView cards = activity.findViewById(R.id.recycler_view_have);
        row(cards, 0).findViewById(R.id.btn_print).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        printer.pickInDeviceList();
        View card1 = row(cards, 0);
        View card2 = row(cards, 1);
        // the second tap comes before the first card's print message is handled
        card1.findViewById(R.id.btn_print).performClick();
        card2.findViewById(R.id.btn_print).performClick();
        TestServer.await(() -> printer.text().split("CASHDRAWER", -1).length == 3);
        String labels = printer.text();
        assertTrue(labels, labels.contains("\"https://trace.example/sy/getSyQrParam/g3\""));
        assertTrue(labels, labels.contains("\"https://trace.example/sy/getSyQrParam/g5\""));
        assertTrue(labels, labels.contains("\"分拣量：3.5斤\""));
    }
}
