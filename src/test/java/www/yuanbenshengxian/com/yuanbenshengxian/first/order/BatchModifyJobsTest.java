package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.EntryTestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchModifyBean;

/** Batch modify (order list menu 批量修改): products across buyers with a reference price, then one product's outbound price/quantity per buyer. */
@RunWith(RobolectricTestRunner.class)
public class BatchModifyJobsTest {
    static final String DETAIL = "[{\"GUID\":\"d1\",\"ORDERGUID\":\"o1\",\"ORDERCODE\":\"NO1\",\"PDTCODE\":\"P1\",\"BUYERNAME\":\"张三菜馆\",\"settleType\":\"SALE\","
            + "\"saleWeight\":\"10\",\"saleUnit\":\"斤\",\"saleStoreWeight\":\"10\",\"saleStorePrice\":\"2.80\",\"pickStatus\":\"WAITPICK\",\"saleSpec\":2.5,\"saleCode\":\"S1\"},"
            + "{\"GUID\":\"d2\",\"BUYERNAME\":\"李四饭店\",\"settleType\":\"STORE\",\"saleWeight\":\"2\",\"saleUnit\":\"箱\",\"UNIT\":\"箱\",\"STOREWEIGHT\":\"2\","
            + "\"STOREPRICE\":\"50.00\",\"pickStatus\":\"PICKED\",\"pickStatusTst\":\"PICKED\",\"saleCode\":\"S1\"},"
            + "{\"GUID\":\"d3\",\"BUYERNAME\":\"王五餐厅\",\"settleType\":\"STORE\",\"saleWeight\":\"1\",\"saleUnit\":\"箱\",\"UNIT\":\"箱\",\"STOREWEIGHT\":\"1\","
            + "\"STOREPRICE\":\"9.00\",\"pickStatus\":\"WAITPICK\",\"saleCode\":\"S1\"}]";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listProductsWithTheChosenReferencePriceAndOpenOne() {
        TestServer.reply("batchModify/list", ok("[{\"saleCode\":\"S1\",\"pdtName\":\"土豆\",\"buyerNum\":\"3\",\"detail\":" + DETAIL + "},"
                + "{\"saleCode\":\"S2\",\"pdtName\":\"白菜\",\"buyerNum\":\"1\",\"detail\":[]}]"));
        TestServer.reply("batchModify/priceList", ok("{\"S1\":\"3.00|3.20|3.50\",\"S2\":\"1.00|1.10|1.20\"}"));
        BatchModifyMainActivity activity = Robolectric.buildActivity(BatchModifyMainActivity.class).setup().get();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, String> list = sent("batchModify/list");
        assertEquals(today, list.get("arrDate"));
        assertEquals("1", list.get("pageNumber"));
        Map<String, String> prices = sent("batchModify/priceList");
        assertEquals("S1,S2", prices.get("saleCode"));
        assertEquals("lbp", prices.get("cType"));
        RecyclerView rows = activity.findViewById(R.id.dataRc);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2 && texts(row(rows, 1)).contains("1.00|1.10|1.20"));
        assertEquals("土豆|3.00|3.20|3.50|3", texts(row(rows, 0)));

        RecordedRequest before = TestServer.request("batchModify/priceList");
        activity.findViewById(R.id.lastPriceTipBtn).performClick();
        pick(activity.getWindow().getDecorView(), 2);
        assertEquals("最近下单价", text(activity, R.id.lastPriceTipBtn));
        assertEquals("lop", sentAfter("batchModify/priceList", before).get("cType"));

        row(rows, 0).findViewById(R.id.batchModifyItemLayout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BatchModifyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("lop", detail.getStringExtra("cType"));
        assertEquals("最近下单价", detail.getStringExtra("cName"));
        assertEquals("S1", ((OrderBatchModifyBean.DataBean) detail.getSerializableExtra("bean")).getSaleCode());
    }

    static BatchModifyDetailActivity openDetail(String priceStr) {
        OrderBatchModifyBean.DataBean bean = new Gson().fromJson("{\"saleCode\":\"S1\",\"pdtName\":\"土豆\",\"buyerNum\":\"3\""
                + (priceStr == null ? "" : ",\"priceStr\":\"" + priceStr + "\"") + ",\"detail\":" + DETAIL + "}", OrderBatchModifyBean.DataBean.class);
        Intent intent = new Intent().putExtra("bean", bean).putExtra("cType", "lbp").putExtra("cName", "最近采购价");
        return Robolectric.buildActivity(BatchModifyDetailActivity.class, intent).setup().get();
    }

    @Test
    public void editOneBuyersOutboundQuantityAndPriceThenSave() {
        BatchModifyDetailActivity activity = openDetail("3.00|3.20|3.50");
        assertEquals("3.00|3.20|3.50", text(activity, R.id.lastPriceTv));
        RecyclerView rows = activity.findViewById(R.id.batchModifyDetailRc);
        assertEquals("张三菜馆|10斤|10斤|2.80元", texts(row(rows, 0)));
        assertEquals("李四饭店|2箱|2箱|50.00元", texts(row(rows, 1)));

        row(rows, 1).findViewById(R.id.batchModifyItemLayout).performClick();
        assertEquals("这个客户商品不能被修改", ShadowToast.getTextOfLatestToast());

        row(rows, 0).findViewById(R.id.batchModifyItemLayout).performClick();
        Dialog dialog = dialog();
        assertEquals("10", ((TextView) dialog.findViewById(R.id.et_chuku_count)).getText().toString());
        dialog.findViewById(R.id.chuku_plus).performClick();
        ((EditText) dialog.findViewById(R.id.et_chuku_price)).setText("");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("输入出库价", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_chuku_price)).setText("3.345");
        assertEquals("3.34", ((TextView) dialog.findViewById(R.id.et_chuku_price)).getText().toString());
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("张三菜馆|10斤|11.00斤|3.34元", texts(row(rows, 0)));

        TestServer.reply("batchModify/save", ok("null"));
        activity.findViewById(R.id.btnSave).performClick();
        JsonArray sent = new JsonParser().parse(sent("batchModify/save").get("batchParam")).getAsJsonArray();
        assertEquals(3, sent.size());
        JsonObject first = sent.get(0).getAsJsonObject();
        assertEquals("d1", first.get("GUID").getAsString());
        assertEquals("11.00", first.get("saleStoreWeight").getAsString());
        assertEquals("3.34", first.get("saleStorePrice").getAsString());
        assertTrue(first.get("weightChange").getAsBoolean());
        assertTrue(first.get("priceChange").getAsBoolean());
        assertEquals("2.5", first.get("saleSpec").getAsString());
        assertFalse(sent.get(1).getAsJsonObject().get("priceChange").getAsBoolean());
        TestServer.await(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void syncPricesOnlyToRowsWaitingToBePicked() {
        BatchModifyDetailActivity activity = openDetail("3.00|3.20|3.50");
        RecyclerView rows = activity.findViewById(R.id.batchModifyDetailRc);
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals("确认同步最近采购价至出库价吗?", confirm());
        assertEquals("李四饭店商品不能修改出库价,未同步", ShadowToast.getTextOfLatestToast());
        assertEquals("张三菜馆|10斤|10斤|3.00元", texts(row(rows, 0)));
        assertEquals("李四饭店|2箱|2箱|50.00元", texts(row(rows, 1)));
        assertEquals("王五餐厅|1箱|1箱|3.00元", texts(row(rows, 2)));

        ((OrderBatchModifyBean.DataBean.DetailBean) activity.getDataList().get(0)).setSaleStorePrice("3.60");
        activity.findViewById(R.id.chuku_price_tv).performClick();
        assertEquals("确认同步首行出库价至所有出库价吗?", confirm());
        assertEquals("王五餐厅|1箱|1箱|3.60元", texts(row(rows, 2)));
        assertEquals("李四饭店|2箱|2箱|50.00元", texts(row(rows, 1)));

        // another reference price kind is fetched for this product
        TestServer.reply("batchModify/priceList", ok("{\"S1\":\"4.00|4.10\"}"));
        activity.findViewById(R.id.batchModifyChooseBtn).performClick();
        pick(activity.getWindow().getDecorView(), 4);
        Map<String, String> prices = sent("batchModify/priceList");
        assertEquals("lrp", prices.get("cType"));
        assertEquals("S1", prices.get("saleCode"));
        TestServer.await(() -> "4.00|4.10".equals(text(activity, R.id.lastPriceTv)));
    }

    @Test
    public void withoutAReferencePriceThereIsNothingToSync() {
        BatchModifyDetailActivity activity = openDetail(null);
        assertEquals("--", text(activity, R.id.lastPriceTv));
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals("没有价格同步~~", ShadowToast.getTextOfLatestToast());
    }
}
