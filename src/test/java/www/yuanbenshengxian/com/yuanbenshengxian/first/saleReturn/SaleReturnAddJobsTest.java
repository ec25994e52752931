/*
 * Robolectric tests that drive the sales-return screens against the stubbed TestServer: the main
 * add/edit screen, the product search list, the single-product entry screen, the modify screen and
 * the batch screens that add goods from delivered orders. setUp registers canned replies for
 * customers, return handlers and addresses, and each test adds replies for the endpoints it
 * reaches. Screens are built one at a time from the intent the previous screen started, so extras
 * such as customerGuid and chooseAddressId are carried forward by hand. Assertions read back both
 * the views and the parameters the server recorded, through sent and sentAfter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans.SaleReturnAddBean;

/** Creating and editing a sales return: header pickers, lines by search or from delivered orders, modify / delete a line, save. */
@RunWith(RobolectricTestRunner.class)
public class SaleReturnAddJobsTest {

    @Before
    public void setUp() {
        // Reset runs before any reply is registered, so the stubs below are set on fresh server
        // state for every test.
        TestServer.reset();
        // Two buyers; tests that pick row 0 get 张三菜馆 with guid b1, which later appears as byGuid
        // and customerGuid.
        TestServer.reply("orderinput/buyer/find", ok("[{\"buyerName\":\"张三菜馆\",\"guid\":\"b1\"},{\"buyerName\":\"李四饭店\",\"guid\":\"b2\"}]"));
        // Row 1 is m2/赵六, which the first test picks and then expects as handlerId/handlerName in
        // the save request.
        TestServer.reply("returnMan/list", ok("[{\"listKey\":\"m1\",\"listValue\":\"王五\"},{\"listKey\":\"m2\",\"listValue\":\"赵六\"}]"));
        // a2 is the only entry flagged "TRUE" and comes second, so the first test expects the
        // address field to show 南京路2号 and the save request to send a2, not a1.
        TestServer.reply("orderinput/address/all", ok("[{\"guid\":\"a1\",\"address\":\"北京路1号\",\"isDefaultAddress\":\"FALSE\"},"
                + "{\"guid\":\"a2\",\"address\":\"南京路2号\",\"isDefaultAddress\":\"TRUE\"}]"));
    }

    /**
     * Builds a bare line with fixed unit 斤 and spec 散装; callers fill in quantity, price, amount
     * and reason themselves.
     */
    static SaleReturnAddBean.DataBean product(String saleCode, String name) {
        SaleReturnAddBean.DataBean bean = new SaleReturnAddBean.DataBean();
        bean.setSaleCode(saleCode);
        bean.setPdtName(name);
        bean.setUnit("斤");
        bean.setSaleSpec("散装");
        return bean;
    }

    /** Picks row i of the list in the popup the layout opens. */
    static void choose(Activity activity, int layoutId, int listId, int i) {
        // The click opens a popup whose list is filled from a server reply, so its rows may not
        // exist yet.
        activity.findViewById(layoutId).performClick();
        RecyclerView list = popup().findViewById(listId);
        // Waiting until the adapter has more than i rows keeps row(list, i) from reading an empty
        // or half-filled list.
        TestServer.await(() -> list.getAdapter().getItemCount() > i);
        row(list, i).performClick();
    }

    /** Fills quantity and price, picks the reason (index) in the single-product screen. */
    static void fill(Activity single, int numId, String num, String price, int reason) {
        ((EditText) single.findViewById(numId)).setText(num);
        ((EditText) single.findViewById(R.id.priceEt)).setText(price);
        // The reason is chosen in a picker on the decor view; in these tests index 0 gives 农残偏高, 1
        // gives 不新鲜 and 3 gives 损坏过多.
        single.findViewById(R.id.reasonTv).performClick();
        pick(single.getWindow().getDecorView(), reason);
    }


    /**
     * Walks the whole create path: header validation, date, handler, customer and default address,
     * one searched product, then the save request fields.
     */
    @Test
    public void createAReturnWithAProductFoundBySearchAndSave() {
        SaleReturnAddMainActivity main = Robolectric.buildActivity(SaleReturnAddMainActivity.class).setup().get();
        assertEquals("添加销售退货", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // The date field starts at today in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(main, R.id.dateTv));
        // With nothing chosen, save reports the missing handler (退货员) first, before customer or
        // products.
        main.findViewById(R.id.btnSave).performClick();
        assertEquals("请选择退货员", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.dateLayout).performClick();
        pick(main.getWindow().getDecorView(), 2024); // the year wheel
        // substring(4) keeps the "-MM-dd" tail of today, so only the year changes, e.g. a month
        // and day of today become 2024 with that same month and day.
        String day = "2024" + today.substring(4);
        assertEquals(day, text(main, R.id.dateTv));

        choose(main, R.id.returnManLayout, R.id.chooseReturnManDetailRc, 1);
        assertEquals("赵六", text(main, R.id.returnManTv));
        // Captures the latest address request so far, so sentAfter below finds only the request
        // the customer choice triggers.
        RecordedRequest before = TestServer.awaitRequest("orderinput/address/all");
        choose(main, R.id.customerLayout, R.id.chooseCustomerDetailRc, 0);
        assertEquals("张三菜馆", text(main, R.id.customerTv));
        // The address lookup is keyed by the chosen buyer's guid under the parameter buyerguid.
        assertEquals("b1", sentAfter("orderinput/address/all", before).get("buyerguid"));
        // The address arrives asynchronously and the default (a2) is the one shown.
        TestServer.await(() -> "南京路2号".equals(text(main, R.id.addressTv)));
        // Handler and customer are now set, so the next validation is the empty product list.
        main.findViewById(R.id.btnSave).performClick();
        assertEquals("请添加退货商品", ShadowToast.getTextOfLatestToast());

        // header icon -> product search -> one product
        main.findViewById(R.id.iv_right).performClick();
        // The search screen is opened with the chosen customer and default address as extras.
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals("b1", toList.getStringExtra("customerGuid"));
        assertEquals("a2", toList.getStringExtra("chooseAddressId"));
        // Stubbed before the search screen is built; S2 lacks saleSpec and settleType, and its row
        // still shows name and unit.
        TestServer.reply("dlr/pdt/solr/search", ok("[{\"saleCode\":\"S1\",\"pdtName\":\"土豆\",\"unit\":\"斤\",\"saleSpec\":\"散装\",\"settleType\":\"SALE\"},"
                + "{\"saleCode\":\"S2\",\"pdtName\":\"白菜\",\"unit\":\"斤\"}]"));
        SaleReturnAddListActivity search = Robolectric.buildActivity(SaleReturnAddListActivity.class, toList).setup().get();
        EditText term = search.findViewById(R.id.choose_search_tv);
        term.setText("土");
        // The search is fired by the keyboard's search action; the typed text goes out as term.
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("土", sent("dlr/pdt/solr/search").get("term"));
        RecyclerView found = search.findViewById(R.id.recyclerView);
        TestServer.await(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("白菜|斤", texts(row(found, 1)));
        row(found, 0).performClick();
        // Tapping a row starts the single-product screen, built here from that exact intent.
        Intent toSingle = shadowOf(search).getNextStartedActivity();
        SaleReturnAddSingleActivity single = Robolectric.buildActivity(SaleReturnAddSingleActivity.class, toSingle).setup().get();
        assertEquals("土豆", text(single, R.id.pdtName));
        single.findViewById(R.id.btn_finish).performClick();
        // Finishing with an empty quantity is refused with a toast.
        assertEquals("请输入退货数量", ShadowToast.getTextOfLatestToast());
        fill(single, R.id.pdtNumEt, "2", "3.5", 1);
        // Amount is quantity times price to two decimals: 2 × 3.5 = 7.00.
        assertEquals("7.00", text(single, R.id.amountEt));
        assertEquals("不新鲜", text(single, R.id.reasonTv));
        single.findViewById(R.id.btn_finish).performClick();
        assertTrue(single.isFinishing());
        assertTrue(search.isFinishing()); // the "finish" event closes the search screen too

        // No activity result is passed back here, yet the line shows up on the main screen, which
        // stayed alive since it was built.
        RecyclerView lines = main.findViewById(R.id.dataRc);
        assertEquals("土豆|2.00斤|3.50元/斤|7.00元|不新鲜", texts(row(lines, 0)));
        // One line of 7.00 gives the total ¥7.00.
        assertEquals("¥7.00", text(main, R.id.allAmountTv));

        // The save endpoint replies with null data; the screen still treats it as success below.
        TestServer.reply("saleReturn/add", ok("null"));
        main.findViewById(R.id.btnSave).performClick();
        Map<String, String> sent = sent("saleReturn/add");
        assertEquals("a2", sent.get("addrGuid"));
        assertEquals("南京路2号", sent.get("address"));
        assertEquals("b1", sent.get("byGuid"));
        assertEquals("张三菜馆", sent.get("byName"));
        assertEquals("m2", sent.get("handlerId"));
        assertEquals("赵六", sent.get("handlerName"));
        assertEquals(day, sent.get("returnTime"));
        assertEquals("save", sent.get("type"));
        // pdtJson is an object keyed by line ("S1-1" here) whose value is itself a JSON string,
        // hence the second parse.
        JsonObject line = new JsonParser().parse(new JsonParser().parse(sent.get("pdtJson")).getAsJsonObject().get("S1-1").getAsString()).getAsJsonObject();
        // Weight and price keep the raw entries "2" and "3.5", while amount carries the formatted
        // "7.00".
        assertEquals("2", line.get("weight").getAsString());
        assertEquals("3.5", line.get("price").getAsString());
        assertEquals("7.00", line.get("amount").getAsString());
        assertEquals("散装", line.get("saleSpec").getAsString());
        // The screen closes and toasts only after the save reply comes back.
        TestServer.await(main::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens an existing return by guid, edits one line, deletes the other, then saves with
     * approval.
     */
    @Test
    public void editAReturnModifyAndDeleteLinesThenSaveAndApprove() {
        // The detail reply comes from SaleReturnListJobsTest and holds two lines totalling 45.00.
        TestServer.reply("saleReturn/detail", SaleReturnListJobsTest.detail());
        SaleReturnAddMainActivity main = Robolectric.buildActivity(SaleReturnAddMainActivity.class,
                new Intent().putExtra("guid", "r1")).setup().get();
        // Passing a guid extra switches the screen to edit mode and its title.
        assertEquals("修改销售退货", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView lines = main.findViewById(R.id.dataRc);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals("TH001", text(main, R.id.returnOrderNoTv));
        assertEquals("坏了", text(main, R.id.remarkEt));
        assertEquals("￥45.00", text(main, R.id.allAmountTv));

        // The row's btn_sure opens the modify screen for a result with request code 200.
        row(lines, 0).findViewById(R.id.btn_sure).performClick();
        ShadowActivity.IntentForResult toModify = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(200, toModify.requestCode);
        SaleReturnModifySingleActivity modify = Robolectric.buildActivity(SaleReturnModifySingleActivity.class, toModify.intent).setup().get();
        // The modify screen is prefilled with the line's current quantity, 5.
        assertEquals("5", text(modify, R.id.modifyNumEt));
        ((EditText) modify.findViewById(R.id.modifyNumEt)).setText("");
        modify.findViewById(R.id.btnModifySave).performClick();
        // An empty quantity is refused and the screen stays usable.
        assertEquals("请输入退货量", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.modifyNumEt)).setText("4");
        // 4 × the line's price 4.00 = 16.00, recomputed as the quantity changes.
        assertEquals("16.00", text(modify, R.id.modifyAmountTv));
        modify.findViewById(R.id.btnModifySave).performClick();
        // Activities built separately under Robolectric are not linked, so the modify screen's
        // result intent is handed to main explicitly.
        shadowOf(main).receiveResult(toModify.intent, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        // The trailing "r" is an extra text on rows loaded from an existing return.
        assertEquals("土豆|4.00斤|4.00元/斤|16.00元|不新鲜|r", texts(row(lines, 0)));
        // The line went from 5 × 4.00 = 20.00 to 16.00, so the total drops by 4: 45.00 → 41.00.
        assertEquals("¥41.00", text(main, R.id.allAmountTv));

        // The other line was 45.00 − 20.00 = 25.00, so deleting it leaves ¥16.00.
        row(lines, 1).findViewById(R.id.btn_remove).performClick();
        // The delete asks for confirmation; confirm returns the dialog message here.
        assertEquals("确定删除该商品", confirm());
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("¥16.00", text(main, R.id.allAmountTv));

        TestServer.reply("saleReturn/update", ok("null"));
        // Save-and-approve asks for confirmation first and sends type audit to the update
        // endpoint.
        main.findViewById(R.id.btnSaveAndCommit).performClick();
        assertEquals("审核通过后，该销售退货单无法修改，确定审核?", confirm());
        Map<String, String> sent = sent("saleReturn/update");
        assertEquals("r1", sent.get("guid"));
        assertEquals("audit", sent.get("type"));
        // Header values loaded from the detail (b1, m1, a1, the remark) are sent back unchanged.
        assertEquals("b1", sent.get("byGuid"));
        assertEquals("m1", sent.get("handlerId"));
        assertEquals("a1", sent.get("addrGuid"));
        assertEquals("坏了", sent.get("remark"));
        JsonObject pdts = new JsonParser().parse(sent.get("pdtJson")).getAsJsonObject();
        // Only the remaining line is sent, with its edited weight 4.
        assertEquals(1, pdts.size());
        assertEquals("4", new JsonParser().parse(pdts.get("S1-1").getAsString()).getAsJsonObject().get("weight").getAsString());
        TestServer.await(() -> "保存并审核成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The search screen's right button opens the batch screen only when a customer was passed in.
     */
    @Test
    public void productSearchNeedsACustomerBeforeAddingFromOrders() {
        SaleReturnAddListActivity search = Robolectric.buildActivity(SaleReturnAddListActivity.class).setup().get();
        search.findViewById(R.id.tv_right).performClick();
        // Without a customerGuid extra the button only shows a toast.
        assertEquals("请选择退货客户", ShadowToast.getTextOfLatestToast());
        search = Robolectric.buildActivity(SaleReturnAddListActivity.class,
                new Intent().putExtra("customerGuid", "b1").putExtra("chooseAddressId", "a1")).setup().get();
        search.findViewById(R.id.tv_right).performClick();
        Intent batch = shadowOf(search).getNextStartedActivity();
        // With a customer, the batch screen is started and receives the same customerGuid.
        assertEquals(SaleReturnAddBatchMainActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals("b1", batch.getStringExtra("customerGuid"));
    }

    /**
     * Three order goods, in order 土豆, 白菜, 西红柿, with report prices 4.00, 5.00 and 6.00 used to
     * prefill the price field.
     */
    static final String ORDER_GOODS = ok("[{\"saleCode\":\"S1\",\"pdtCode\":\"P1\",\"pdtName\":\"土豆\",\"unit\":\"斤\",\"reportPrice\":\"4.00\"},"
            + "{\"saleCode\":\"S2\",\"pdtCode\":\"P2\",\"pdtName\":\"白菜\",\"unit\":\"斤\",\"reportPrice\":\"5.00\"},"
            + "{\"saleCode\":\"S3\",\"pdtCode\":\"P3\",\"pdtName\":\"西红柿\",\"unit\":\"斤\",\"reportPrice\":\"6.00\"}]");

    /**
     * Looks up goods by order number, then walks them on the batch single screen: add one, skip
     * one, add one, finish.
     */
    @Test
    public void addProductsFromDeliveredOrdersByOrderNumberAndWalkThem() {
        // The main screen is built first so it is alive to receive the lines added in the batch
        // screens.
        SaleReturnAddMainActivity main = Robolectric.buildActivity(SaleReturnAddMainActivity.class).setup().get();
        TestServer.reply("saleReturn/addByOrder", ORDER_GOODS);
        Intent intent = new Intent().putExtra("customerGuid", "b1").putExtra("chooseAddressId", "a1");
        SaleReturnAddBatchMainActivity batch = Robolectric.buildActivity(SaleReturnAddBatchMainActivity.class, intent).setup().get();
        // Fragment 1 is the by-order tab; its view must exist before its fields can be used.
        TestServer.await(() -> batch.getFragmentList().get(1).getView() != null);
        View byOrder = batch.getFragmentList().get(1).getView();
        ((EditText) byOrder.findViewById(R.id.orderBatchEt)).setText("NO1");
        Map<String, String> sent = sent("saleReturn/addByOrder");
        assertEquals("boxcode", sent.get("type"));
        assertEquals("NO1", sent.get("word"));
        assertEquals("b1", sent.get("byGuid"));
        assertEquals("a1", sent.get("addrId"));
        RecyclerView goods = byOrder.findViewById(R.id.rcAddBatch);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("白菜|斤", texts(row(goods, 1)));
        row(goods, 1).performClick();
        Intent toSingle = shadowOf(batch).getNextStartedActivity();
        // The tapped row's index is passed on as position.
        assertEquals(1, toSingle.getIntExtra("position", -1));

        // The single screen fetches the same order list again, keyed by the same word NO1.
        RecordedRequest before = TestServer.request("saleReturn/addByOrder");
        SaleReturnAddBatchSingleActivity single = Robolectric.buildActivity(SaleReturnAddBatchSingleActivity.class, toSingle).setup().get();
        assertEquals("NO1", sentAfter("saleReturn/addByOrder", before).get("word"));
        TestServer.await(() -> "白菜".equals(text(single, R.id.pdtName))); // starts at the tapped product
        assertEquals("5.00", text(single, R.id.priceEt));
        // allNumTv counts the goods still to handle: 3 at the start.
        assertEquals("3", text(single, R.id.allNumTv));

        // 2 × 5.00 = 10.00 with reason 0, 农残偏高.
        fill(single, R.id.numEt, "2", "5.00", 0);
        // After continuing, the added good leaves the queue: the count drops to 2 and the first
        // remaining good, 土豆, is shown.
        single.findViewById(R.id.btnContinue).performClick(); // add and go on
        assertEquals("土豆", text(single, R.id.pdtName));
        assertEquals("2", text(single, R.id.allNumTv));
        // Removing after confirmation drops 土豆 without adding it, so 西红柿 comes next.
        single.findViewById(R.id.btnRemove).performClick(); // skip this one
        confirm();
        assertEquals("西红柿", text(single, R.id.pdtName));
        // 1 × 6 = 6.00 with reason 3, 损坏过多.
        fill(single, R.id.numEt, "1", "6", 3);
        // Finishing closes both the single screen and the batch screen.
        single.findViewById(R.id.btnFinish).performClick();
        assertTrue(single.isFinishing());
        assertTrue(batch.isFinishing());

        RecyclerView lines = main.findViewById(R.id.dataRc);
        // Only the two added goods arrive; the skipped 土豆 is absent, and the total is 10.00 + 6.00
        // = 16.00.
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("白菜|2.00斤|5.00元/斤|10.00元|农残偏高", texts(row(lines, 0)));
        assertEquals("西红柿|1.00斤|6.00元/斤|6.00元|损坏过多", texts(row(lines, 1)));
        assertEquals("¥16.00", text(main, R.id.allAmountTv));
    }

    /**
     * The by-date tab refuses to add until a delivery date is picked, then looks up goods for that
     * date.
     */
    @Test
    public void addByDeliveryDateNeedsADate() {
        TestServer.reply("saleReturn/addByOrder", ORDER_GOODS);
        SaleReturnAddBatchMainActivity batch = Robolectric.buildActivity(SaleReturnAddBatchMainActivity.class,
                new Intent().putExtra("customerGuid", "b1").putExtra("chooseAddressId", "a1")).setup().get();
        // Fragment 0 is the by-date tab.
        Fragment byDate = batch.getFragmentList().get(0);
        TestServer.await(() -> byDate.getView() != null);
        // Without a date, btn_add only shows a toast.
        byDate.getView().findViewById(R.id.btn_add).performClick();
        assertEquals("请选择配送日期", ShadowToast.getTextOfLatestToast());
        byDate.getView().findViewById(R.id.searchLayoutDate).performClick();
        pick(batch.getWindow().getDecorView(), -1);
        // Picking the date sends the lookup with type boxtime and today's date as word.
        Map<String, String> sent = sent("saleReturn/addByOrder");
        assertEquals("boxtime", sent.get("type"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), sent.get("word"));
        RecyclerView goods = byDate.getView().findViewById(R.id.rcAddBatch);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 3);
        byDate.getView().findViewById(R.id.btn_add).performClick();
        Intent toSingle = shadowOf(batch).getNextStartedActivity();
        // btn_add opens the single screen in boxtime mode, and position reads -1 since no row was
        // tapped.
        assertEquals("boxtime", toSingle.getStringExtra("typeKind"));
        assertEquals(-1, toSingle.getIntExtra("position", -1));
    }

    /**
     * A quantity of "." leaves the amount at "0", and save is refused while the screen stays open.
     */
    @Test
    public void aLoneDecimalPointAsTheModifiedQuantityIsRefused() {
        SaleReturnAddBean.DataBean line = product("S1", "土豆");
        line.setNumStr("5");
        line.setPriceStr("4");
        line.setAmountStr("20.00");
        line.setReasonStr("不新鲜");
        SaleReturnModifySingleActivity modify = Robolectric.buildActivity(SaleReturnModifySingleActivity.class,
                new Intent().putExtra("dataBean", line)).setup().get();
        ((EditText) modify.findViewById(R.id.modifyNumEt)).setText(".");
        assertEquals("0", text(modify, R.id.modifyAmountTv));
        modify.findViewById(R.id.btnModifySave).performClick();
        assertEquals("请输入退货量 >0", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }

    /** The batch screen for order NO1's three goods, at the first one. */
    private static SaleReturnAddBatchSingleActivity batchSingle() {
        // Extras are set by hand, with no position, so the screen starts at the first good, 土豆.
        TestServer.reply("saleReturn/addByOrder", ORDER_GOODS);
        SaleReturnAddBatchSingleActivity single = Robolectric.buildActivity(SaleReturnAddBatchSingleActivity.class, new Intent()
                .putExtra("customerGuid", "b1").putExtra("chooseAddressId", "a1").putExtra("typeKind", "boxcode").putExtra("keyword", "NO1"))
                .setup().get();
        TestServer.await(() -> "土豆".equals(text(single, R.id.pdtName)));
        return single;
    }

    /**
     * A search matching no goods still lets continue move on to the next good, 白菜, without closing
     * the screen.
     */
    @Test
    public void goingOnWhileTheSearchMatchesNoGoodsShowsTheNextOne() {
        SaleReturnAddBatchSingleActivity single = batchSingle();
        ((EditText) single.findViewById(R.id.choose_search_tv)).setText("茄子");
        fill(single, R.id.numEt, "2", "4", 0);
        single.findViewById(R.id.btnContinue).performClick();
        assertEquals("白菜", text(single, R.id.pdtName));
        assertFalse(single.isFinishing());
    }

    /**
     * With the search showing only 白菜, continue keeps the screen open and shows 白菜.
     */
    @Test
    public void goingOnWhileTheSearchShowsOneGoodKeepsTheOthers() {
        SaleReturnAddBatchSingleActivity single = batchSingle();
        ((EditText) single.findViewById(R.id.choose_search_tv)).setText("白");
        fill(single, R.id.numEt, "2", "4", 0);
        single.findViewById(R.id.btnContinue).performClick();
        assertFalse(single.isFinishing());
        assertEquals("白菜", text(single, R.id.pdtName));
    }

    /**
     * After the batch screen is recreated, the by-order tab still sends the customer and address
     * it was started with.
     */
    @Test
    public void theByOrderTabKeepsItsCustomerWhenTheScreenIsRecreated() {
        TestServer.reply("saleReturn/addByOrder", ORDER_GOODS);
        ActivityController<SaleReturnAddBatchMainActivity> controller = Robolectric.buildActivity(SaleReturnAddBatchMainActivity.class,
                new Intent().putExtra("customerGuid", "b1").putExtra("chooseAddressId", "a1")).setup();
        // The by-order view must exist before recreation so its state is actually rebuilt.
        TestServer.await(() -> controller.get().getFragmentList().get(1).getView() != null);
        controller.recreate(); // e.g. a rotation
        View byOrder = null;
        // Fragment references from before recreation are stale, so the tab is found again by its
        // visible searchLayoutOrder field.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.searchLayoutOrder).getVisibility() == View.VISIBLE) byOrder = f.getView();
        }
        // settle runs first so pending work after recreation is done before the baseline request
        // is taken.
        settle();
        RecordedRequest before = TestServer.request("saleReturn/addByOrder");
        ((EditText) byOrder.findViewById(R.id.orderBatchEt)).setText("NO2");
        Map<String, String> sent = sentAfter("saleReturn/addByOrder", before);
        assertEquals("NO2", sent.get("word"));
        assertEquals("boxcode", sent.get("type"));
        assertEquals("b1", sent.get("byGuid"));
        assertEquals("a1", sent.get("addrId"));
    }

    /**
     * The customer popup's list stubbed with okPages; after two quick pulls the list holds 4 rows,
     * so one more page of two arrived, not two.
     */
    @Test
    public void aSecondPullBeforeTheNextCustomersArriveAsksForThemOnce() {
        TestServer.reply("orderinput/buyer/find", okPages("[{\"buyerName\":\"张三菜馆\",\"guid\":\"b1\"},{\"buyerName\":\"李四饭店\",\"guid\":\"b2\"}]", 3));
        SaleReturnAddMainActivity main = Robolectric.buildActivity(SaleReturnAddMainActivity.class).setup().get();
        main.findViewById(R.id.customerLayout).performClick();
        View customers = popup();
        RecyclerView list = customers.findViewById(R.id.chooseCustomerDetailRc);
        // The first page of two buyers must be shown before pulling for more.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        settle();
        secondPullAsksForPageTwoOnce("orderinput/buyer/find", customers.findViewById(R.id.chooseCustomerRefresh));
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
