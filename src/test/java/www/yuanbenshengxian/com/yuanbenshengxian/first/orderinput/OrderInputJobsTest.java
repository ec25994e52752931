/*
 * Robolectric tests that drive the order-entry screens against a scripted server: each test queues
 * canned JSON replies by path with TestServer.reply, opens an activity, taps or types into its
 * views, then checks both the form fields the screen sent and what it shows or returns. Screens
 * that start other screens are answered by hand: the started intent is taken with
 * getNextStartedActivity and a result is fed back with receiveResult. Replies arrive
 * asynchronously, so the tests wait with TestServer.await or settle before reading views.
 * withBuyer is the shared opening for the OrderInputAc tests. nextTapIsNotFast must run before
 * every save tap, because the tap guard's timer is static and outlives each activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderKit.tapInDialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.dellclass.DoTask;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.PositionMarkActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderKit;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EventUtil;

/** The order input screens of first/orderinput: buyer, address list and editor, the older entry screen OrderInputAc and its goods list. */
@RunWith(RobolectricTestRunner.class)
public class OrderInputJobsTest {

    /**
     * Resets the server before every test, so that replies queued and requests recorded by one
     * test are never seen by the next.
     */
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** The save button ignores a second tap within a second (a static timer): each save below starts a fresh tap. */
    private static void nextTapIsNotFast() throws Exception {
        // The field is reached by reflection because the guard keeps it private and static, so it
        // survives from one activity and one test to the next.
        Field f = EventUtil.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        // The target is null because the field is static; zero puts the last recorded tap far in
        // the past, so the guard lets the next tap through.
        f.setLong(null, 0L);
    }

    // ---------------- 选择客户 ----------------

    @Test
    public void chooseABuyerFromTheUsedOnesOrBySearch() {
        // The first buyer has both buyerName and oldBuyerName and an empty guid2. The row shows
        // oldBuyerName, and buyerId falls back to guid, as the asserts below check. The second
        // buyer has only a name.
        TestServer.reply("app/orderinput/buyer/used", okNoPages("[{\"buyerName\":\"张三菜馆\",\"oldBuyerName\":\"老张菜馆\",\"guid\":\"u1\",\"guid2\":\"\"},"
                + "{\"buyerName\":\"李四饭店\",\"guid\":\"u2\"}]"));
        ChooseBuyerAc a = open(ChooseBuyerAc.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The list fills only after the reply is handled on another thread, so the test polls the
        // adapter count instead of reading it at once.
        TestServer.await(() -> OrderKit.count(rv) == 2);
        assertEquals("老张菜馆", text(row(rv, 0), R.id.buyerName));
        // Tapping a row body finishes the picker with RESULT_OK, the shown name and the chosen id.
        tap(row(rv, 0));
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals("老张菜馆", s.getResultIntent().getStringExtra("buyerName"));
        assertEquals("u1", s.getResultIntent().getStringExtra("buyerId"));

        // A paged reply, so that pulling up later has further pages to ask for.
        TestServer.reply("app/orderinput/buyer/find", page(3, "{\"buyerName\":\"王五食堂\",\"guid\":\"f1\",\"guid2\":\"f1-2\"}"));
        ChooseBuyerAc b = open(ChooseBuyerAc.class);
        RecyclerView found = b.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(found) == 2);
        EditText search = b.findViewById(R.id.et_search);
        search.setText("王五");
        // The IME search action starts a new query. It sends the typed text as con and restarts
        // from page 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> form = sent("app/orderinput/buyer/find");
        assertEquals("王五", form.get("con"));
        assertEquals("1", form.get("pageNumber"));
        // A search replaces the rows rather than appending: the list goes down to the single found
        // row.
        TestServer.await(() -> OrderKit.count(found) == 1 && "王五食堂".equals(text(row(found, 0), R.id.buyerName)));
        // a refused next page closes the spinner, and the next pull asks for that page again
        TestServer.reply("app/orderinput/buyer/find", fail(200, "查询失败"));
        // Takes the last find request made so far, so that sentAfter returns only the request the
        // coming pull-up makes.
        RecordedRequest searched = TestServer.request("app/orderinput/buyer/find");
        pullUp(b.findViewById(R.id.tkl_layout));
        // The first pull-up asks for page 2, and the server refuses it.
        assertEquals("2", sentAfter("app/orderinput/buyer/find", searched).get("pageNumber"));
        // Lets the refusal be handled, so that the spinner closes before the next pull.
        settle();
        TestServer.reply("app/orderinput/buyer/find", page(3, "{\"buyerName\":\"王五食堂\",\"guid\":\"f1\",\"guid2\":\"f1-2\"}"));
        RecordedRequest refused = TestServer.request("app/orderinput/buyer/find");
        pullUp(b.findViewById(R.id.tkl_layout));
        // The second pull asks for page 2 again: the refused page did not move the page counter
        // forward.
        assertEquals("2", sentAfter("app/orderinput/buyer/find", refused).get("pageNumber"));
        // The accepted page is appended to the search result, so the count grows from one row to
        // two.
        TestServer.await(() -> OrderKit.count(found) == 2);
        tap(row(found, 0));
        // This row's guid2 is not empty, so it is returned as buyerId instead of guid.
        assertEquals("f1-2", shadowOf(b).getResultIntent().getStringExtra("buyerId"));
    }

    // ---------------- 收货地址 ----------------

    static String addresses() {
        // Two addresses. The first is the default and belongs to this side (belong TRUE). The
        // second is not the default, was added by the buyer (belong FALSE) and has no areaId. The
        // list and edit tests depend on these two flags.
        return okNoPages("[{\"guid\":\"a1\",\"address\":\"人民路1号\",\"rcvPerson\":\"张三\",\"rcvPersonTel\":\"13800000000\",\"isDefaultAddress\":\"TRUE\","
                + "\"areaName\":\"浙江省杭州市\",\"areaId\":\"330100\",\"areaJson\":\"{}\",\"belong\":\"TRUE\"},"
                + "{\"guid\":\"a2\",\"address\":\"解放路2号\",\"rcvPerson\":\"李四\",\"rcvPersonTel\":\"13900000000\",\"isDefaultAddress\":\"FALSE\","
                + "\"areaName\":\"浙江省宁波市\",\"belong\":\"FALSE\"}]");
    }

    @Test
    public void pickEditOrAddAReceivingAddress() {
        TestServer.reply("app/orderinput/address/all", addresses());
        Intent extras = new Intent().putExtra("buyerguid", "b1").putExtra("buyerName", "张三菜馆");
        ReceiveAddressListAc a = open(ReceiveAddressListAc.class, extras);
        // The list request carries the buyer guid taken from the starting intent.
        assertEquals("b1", sent("app/orderinput/address/all").get("buyerguid"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        // The detail line is areaName followed directly by address, with no separator between
        // them.
        assertEquals("浙江省宁波市解放路2号", text(row(rv, 1), R.id.detail_add));
        // The check mark shows only on the row whose isDefaultAddress is TRUE.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.isCheck).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.isCheck).getVisibility());

        tap(row(rv, 1).findViewById(R.id.modify));
        // A row with belong FALSE refuses edits with a toast, and no activity is started for it.
        assertEquals("采购单位自己添加的收货地址，无法进行操作！", ShadowToast.getTextOfLatestToast());
        tap(row(rv, 0).findViewById(R.id.modify));
        // Editing the editable row opens EditAddressAc in edit mode (add false) and passes the
        // whole row as JSON.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditAddressAc.class.getName(), edit.getComponent().getClassName());
        assertFalse(edit.getBooleanExtra("add", true));
        assertTrue(edit.getStringExtra("json").contains("人民路1号"));
        tap(a.findViewById(R.id.btnAdd));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertTrue(add.getBooleanExtra("add", false));
        // Adding passes the buyer guid, so the new address is filed under this buyer.
        assertEquals("b1", add.getStringExtra("buyerguid"));

        // Tapping the row body, not its modify button, picks the address: its fields go into the
        // result and the list finishes.
        tap(row(rv, 1));
        Intent picked = shadowOf(a).getResultIntent();
        assertEquals("a2", picked.getStringExtra("addGuid"));
        assertEquals("解放路2号", picked.getStringExtra("address"));
        assertEquals("李四", picked.getStringExtra("rcvname"));
        assertEquals("13900000000", picked.getStringExtra("rcvphone"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void addAnAddressWithItsAreaAndMapText() {
        // The data of a successful add is null: the screen needs only the success status.
        TestServer.reply("app/orderinput/address/add", okNoPages("null"));
        EditAddressAc a = open(EditAddressAc.class, new Intent().putExtra("add", true).putExtra("buyerguid", "b1"));
        assertEquals("添加收货地址", text(a.getWindow().getDecorView(), R.id.title_bar_common_tv_title));
        // Save checks the fields in a fixed order: name, phone, area, detail address. Each tap
        // stops at the first missing field, so the test fills one field at a time and reads each
        // toast in turn.
        tap(a.findViewById(R.id.btn_save));
        assertEquals("请输入收货人姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.name)).setText("王五");
        tap(a.findViewById(R.id.btn_save));
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.phone)).setText("13700000000");
        tap(a.findViewById(R.id.btn_save));
        assertEquals("请选择所属区域!", ShadowToast.getTextOfLatestToast());

        // The area field opens the DoTask picker. Its result gives the province, city and district
        // names plus a cityCode.
        tap(a.findViewById(R.id.area));
        Intent area = shadowOf(a).getNextStartedActivity();
        assertEquals(DoTask.class.getName(), area.getComponent().getClassName());
        shadowOf(a).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("province", "浙江省").putExtra("city", "杭州市")
                .putExtra("district", "西湖区").putExtra("cityCode", "330106"));
        // The three names are joined with single spaces for display, and cityCode is kept to be
        // sent as areaId.
        assertEquals("浙江省 杭州市 西湖区", text(a.getWindow().getDecorView(), R.id.area));
        tap(a.findViewById(R.id.btn_save));
        assertEquals("请输入详细地址!", ShadowToast.getTextOfLatestToast());
        // The map picker's returned address fills the detail address, which meets the last check.
        tap(a.findViewById(R.id.map_logo));
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(PositionMarkActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(a).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "文三路3号"));
        ((Switch) a.findViewById(R.id.default_address)).setChecked(true);
        tap(a.findViewById(R.id.btn_save));
        Map<String, String> form = sent("app/orderinput/address/add");
        assertEquals("文三路3号", form.get("address"));
        assertEquals("王五", form.get("rcvPerson"));
        assertEquals("330106", form.get("areaId"));
        assertEquals("13700000000", form.get("rcvPersonTel"));
        assertEquals("b1", form.get("buyerGuid"));
        assertEquals("TRUE", form.get("isDefaultAddress"));
        // In add mode no guid is sent; in edit mode the same path gets the guid, as the next test
        // shows.
        assertFalse(form.containsKey("guid"));
        // areaJson is sent as a JSON text built from the picked area, and it holds at least the
        // district name and its code.
        JsonObject areaJson = new JsonParser().parse(form.get("areaJson")).getAsJsonObject();
        assertTrue(areaJson.toString(), areaJson.toString().contains("西湖区") && areaJson.toString().contains("330106"));
        // The screen finishes, and then toasts, only after the server accepts the save.
        TestServer.await(a::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editAnAddressSendsItsGuidAndARefusalShowsTheMessage() {
        // A refusal is an HTTP 200 reply whose body carries a failure and a message, not an HTTP
        // error.
        TestServer.reply("app/orderinput/address/add", fail(200, "地址重复"));
        // The edit JSON carries areaJson as an escaped string inside the row. The screen must keep
        // it as it is when the area is not picked again.
        String json = "{\"guid\":\"a1\",\"address\":\"人民路1号\",\"rcvPerson\":\"张三\",\"rcvPersonTel\":\"13800000000\","
                + "\"isDefaultAddress\":\"FALSE\",\"areaName\":\"浙江省 杭州市 西湖区\",\"areaId\":\"330106\",\"areaJson\":\"{\\\"city\\\":\\\"杭州市\\\"}\"}";
        EditAddressAc a = open(EditAddressAc.class, new Intent().putExtra("add", false).putExtra("buyerguid", "b1").putExtra("json", json));
        assertEquals("编辑收货地址", text(a.getWindow().getDecorView(), R.id.title_bar_common_tv_title));
        assertEquals("张三", text(a.getWindow().getDecorView(), R.id.name));
        ((EditText) a.findViewById(R.id.detail_address)).setText("人民路11号");
        tap(a.findViewById(R.id.btn_save));
        Map<String, String> form = sent("app/orderinput/address/add");
        // Edit mode posts to the same add path, with the row's guid, which makes it an update.
        assertEquals("a1", form.get("guid"));
        assertEquals("人民路11号", form.get("address"));
        // The area is not touched, so areaId is the one from the passed JSON.
        assertEquals("330106", form.get("areaId"));
        assertEquals("FALSE", form.get("isDefaultAddress"));
        // The server's message is toasted and the screen stays open, so the user can correct the
        // address and save again.
        TestServer.await(() -> "地址重复".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    // ---------------- 订单录入 (OrderInputAc) ----------------

    static String quotes() {
        // A single quote with a start and an end. The extra entry the screen adds relies on this
        // end.
        return okNoPages("[{\"guid\":\"q1\",\"name\":\"五月报价\",\"times\":\"2024-05-01至2024-05-31\",\"startTime\":\"2024-05-01\",\"endTime\":\"2024-05-31\"}]");
    }

    static String times() {
        // Three delivery days: one before the quote's range, one inside it and one after it. There
        // are two time slots. arrveDef names the default as day, underscore, slot.
        return okNoPages("{\"days\":[{\"day\":\"04-30\",\"weekday\":\"周二\",\"allday\":\"2024-04-30\"},{\"day\":\"05-02\",\"weekday\":\"周四\",\"allday\":\"2024-05-02\"},"
                + "{\"day\":\"06-02\",\"weekday\":\"周日\",\"allday\":\"2024-06-02\"}],\"times\":[\"08:00-10:00\",\"14:00-16:00\"],\"arrveDef\":\"2024-05-02_08:00-10:00\"}");
    }

    static String products() {
        // Only S1 is marked as quote-priced with isQuoPrice, which the line's icon reflects. Each
        // line's amount comes from orderWeight.
        return okNoPages("[{\"saleCode\":\"S1\",\"pdtname\":\"土豆\",\"unit\":\"斤\",\"quoPrice\":\"2.50\",\"orderWeight\":\"4\",\"isQuoPrice\":\"TRUE\"},"
                + "{\"saleCode\":\"S2\",\"pdtname\":\"白菜\",\"unit\":\"斤\",\"quoPrice\":\"1.20\",\"orderWeight\":\"5\"}]");
    }

    /** Opens the entry screen and answers the buyer picker the way ChooseBuyerAc does. */
    private static OrderInputAc withBuyer() {
        // Choosing a buyer fires these three requests, so their replies must be queued before the
        // screen opens.
        TestServer.reply("app/orderinput/address/all", addresses());
        TestServer.reply("app/orderinput/quote/list", quotes());
        TestServer.reply("app/orderinput/deliveryTime/list", times());
        OrderInputAc a = open(OrderInputAc.class);
        // The address field stays disabled until a buyer is chosen, because the address list
        // depends on the buyer guid.
        assertFalse(a.findViewById(R.id.receiveAddress).isEnabled());
        tap(a.findViewById(R.id.buyer));
        Intent choose = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseBuyerAc.class.getName(), choose.getComponent().getClassName());
        // Returns the extras that ChooseBuyerAc puts in its result.
        shadowOf(a).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("buyerName", "张三菜馆").putExtra("buyerId", "b1"));
        TextView time = a.findViewById(R.id.dileverTime);
        // Waits for the delivery time, which needs the time-list reply, before the caller reads
        // any view.
        TestServer.await(() -> time.getText().length() > 0);
        return a;
    }

    @Test
    public void choosingTheBuyerFillsTheDefaultAddressTheQuoteAndTheDeliveryTime() {
        OrderInputAc a = withBuyer();
        View root = a.getWindow().getDecorView();
        assertEquals("b1", sent("app/orderinput/address/all").get("buyerguid"));
        assertEquals("b1", sent("app/orderinput/quote/list").get("byGuid"));
        assertEquals("b1", sent("app/orderinput/deliveryTime/list").get("buyerGuid"));
        assertEquals("张三菜馆", text(root, R.id.buyer));
        // The default address is shown as receiver name, two spaces, phone, then a newline and the
        // street address.
        assertEquals("张三  13800000000\n人民路1号", text(root, R.id.receiveAddress));
        assertEquals("五月报价", text(root, R.id.quoteList));
        // The default arrveDef is shown with its underscore replaced by a space.
        assertEquals("2024-05-02 08:00-10:00", text(root, R.id.dileverTime));
        assertTrue(a.findViewById(R.id.receiveAddress).isEnabled());

        // another address from the list screen
        tap(a.findViewById(R.id.receiveAddress));
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals("b1", list.getStringExtra("buyerguid"));
        shadowOf(a).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("addGuid", "a2").putExtra("address", "解放路2号")
                .putExtra("rcvname", "李四").putExtra("rcvphone", "13900000000"));
        // An address picked from the list uses the same two-line format as the default.
        assertEquals("李四  13900000000\n解放路2号", text(root, R.id.receiveAddress));

        // the quote popup: the extra "NONE" entry keeps only the days after the last quote
        tap(a.findViewById(R.id.quoteList));
        PopupWindow quotes = popupWindow();
        RecyclerView qrv = quotes.getContentView().findViewById(R.id.rv_quote);
        assertEquals(2, OrderKit.count(qrv));
        assertEquals("报价单名称：其他未报价周期，商品价格为商品库价格", text(row(qrv, 1), R.id.name));
        tap(row(qrv, 1));
        assertEquals("其他未报价周期，商品价格为商品库价格", text(root, R.id.quoteList));
        assertEquals("", text(root, R.id.dileverTime));
        // Opening the time picker asks for the days again, so the test marks the last time request
        // and waits for a newer one.
        RecordedRequest before = TestServer.request("app/orderinput/deliveryTime/list");
        tap(a.findViewById(R.id.dileverTime));
        sentAfter("app/orderinput/deliveryTime/list", before);
        TestServer.await(() -> popupWindow() != quotes && popupWindow().isShowing());
        PopupWindow timePop = popupWindow();
        RecyclerView days = timePop.getContentView().findViewById(R.id.rv_left);
        // Under the extra entry, only days after the last quote's end are kept. Of the three days,
        // the ones before and inside the range drop out, which leaves one.
        assertEquals(1, OrderKit.count(days));
        assertEquals("06-02[周日]", text(row(days, 0), R.id.time_father));
        // Row 1 of the right list is the second time slot, joined to the chosen day with a space.
        tap(row((RecyclerView) timePop.getContentView().findViewById(R.id.rv_right), 1));
        assertEquals("2024-06-02 14:00-16:00", text(root, R.id.dileverTime));
    }

    @Test
    public void aDayPickedUnderOneQuoteDoesNotOutliveTheSwitchToAnother() {
        OrderInputAc a = withBuyer();
        View root = a.getWindow().getDecorView();
        // New days: one inside the quote's range and two after it, with a single slot. Under the
        // extra entry both later days appear, and row 1 is the later of them.
        TestServer.reply("app/orderinput/deliveryTime/list", okNoPages("{\"days\":[{\"day\":\"05-02\",\"weekday\":\"周四\",\"allday\":\"2024-05-02\"},"
                + "{\"day\":\"06-02\",\"weekday\":\"周日\",\"allday\":\"2024-06-02\"},{\"day\":\"06-03\",\"weekday\":\"周一\",\"allday\":\"2024-06-03\"}],"
                + "\"times\":[\"08:00-10:00\"]}"));
        // under "NONE" the later of its two days
        tap(a.findViewById(R.id.quoteList));
        PopupWindow quotes = popupWindow();
        tap(row((RecyclerView) quotes.getContentView().findViewById(R.id.rv_quote), 1));
        tap(a.findViewById(R.id.dileverTime));
        TestServer.await(() -> popupWindow() != quotes && popupWindow().isShowing());
        View times = popupWindow().getContentView();
        tap(row((RecyclerView) times.findViewById(R.id.rv_left), 1));
        tap(row((RecyclerView) times.findViewById(R.id.rv_right), 0));
        assertEquals("2024-06-03 08:00-10:00", text(root, R.id.dileverTime));
        // back to 五月报价, which has one day
        tap(a.findViewById(R.id.quoteList));
        PopupWindow quotesAgain = popupWindow();
        // Back under the real quote only the day inside its range remains. Slot 0 must pair with
        // that day, not with the later day chosen before, so no stored day choice survives the
        // switch.
        tap(row((RecyclerView) quotesAgain.getContentView().findViewById(R.id.rv_quote), 0));
        tap(a.findViewById(R.id.dileverTime));
        TestServer.await(() -> popupWindow() != quotesAgain && popupWindow().isShowing());
        tap(row((RecyclerView) popupWindow().getContentView().findViewById(R.id.rv_right), 0));
        assertEquals("2024-05-02 08:00-10:00", text(root, R.id.dileverTime));
    }

    @Test
    public void anotherBuyerWithoutAddressesDoesNotKeepThePreviousAddress() {
        OrderInputAc a = withBuyer();
        // The second buyer has no addresses at all.
        TestServer.reply("app/orderinput/address/all", okNoPages("[]"));
        RecordedRequest before = TestServer.request("app/orderinput/address/all");
        tap(a.findViewById(R.id.buyer));
        // With a buyer already set, changing it first asks for confirmation, and the picker opens
        // only after tv_commit.
        tapInDialog(R.id.tv_commit);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("buyerName", "李四饭店").putExtra("buyerId", "b2"));
        assertEquals("b2", sentAfter("app/orderinput/address/all", before).get("buyerguid"));
        settle();
        // The address text is cleared rather than left showing the first buyer's default.
        assertEquals("", text(a.getWindow().getDecorView(), R.id.receiveAddress));
    }

    @Test
    public void aBuyerWithoutDeliveryDaysGetsNoEmptyTimePicker() {
        TestServer.reply("app/orderinput/address/all", addresses());
        TestServer.reply("app/orderinput/quote/list", quotes());
        // No days and no slots, so there is nothing the picker could offer.
        TestServer.reply("app/orderinput/deliveryTime/list", okNoPages("{\"days\":[],\"times\":[]}"));
        OrderInputAc a = open(OrderInputAc.class);
        tap(a.findViewById(R.id.buyer));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("buyerName", "张三菜馆").putExtra("buyerId", "b1"));
        // Waits for the days request that choosing the buyer makes, so that the later request can
        // be told apart from it.
        RecordedRequest first = TestServer.awaitRequest("app/orderinput/deliveryTime/list");
        settle();
        tap(a.findViewById(R.id.dileverTime));
        sentAfter("app/orderinput/deliveryTime/list", first); // the days are asked for again
        settle();
        assertFalse(popupWindow() != null && popupWindow().isShowing()); // its 确定 would read day 0 of none
    }

    @Test
    public void addGoodsThenSubmitTheOrder() throws Exception {
        // These paths are queued before withBuyer. Replies are kept per path, so the buyer's
        // replies added there do not clash with them.
        TestServer.reply("app/orderinput/pdt/search", products());
        TestServer.reply("app/orderinput/address/check", okNoPages("true"));
        TestServer.reply("app/orderinput/quota/check", okNoPages("\"\""));
        TestServer.reply("app/orderinput/submit", okNoPages("null"));
        OrderInputAc a = withBuyer();
        // This title button opens AddGoodsListAc with the buyer guid and the guid of the selected
        // quote.
        tap(a.findViewById(R.id.title_bar_common_tv_operate_3));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(AddGoodsListAc.class.getName(), goods.getComponent().getClassName());
        assertEquals("b1", goods.getStringExtra("buyerguid"));
        assertEquals("q1", goods.getStringExtra("quoGuid"));
        // The codes come back comma-joined with a trailing comma and are sent as saleCodes
        // unchanged.
        shadowOf(a).receiveResult(goods, Activity.RESULT_OK, new Intent().putExtra("ids", "S1,S2,"));
        Map<String, String> form = sent("app/orderinput/pdt/search");
        assertEquals("S1,S2,", form.get("saleCodes"));
        assertEquals("TRUE", form.get("lastSalesPrice"));
        assertEquals("q1", form.get("quoGuid"));
        RecyclerView rv = a.findViewById(R.id.pdtRv);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        // pdtNum counts lines, not total weight.
        assertEquals("共2种", text(a.getWindow().getDecorView(), R.id.pdtNum));
        assertEquals("2.50", text(row(rv, 0), R.id.tv_order_price));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.dxbj_icon).getVisibility());

        nextTapIsNotFast();
        // Save runs the address check, then the quota check, then submit, each sent only after the
        // previous answer allows it.
        tap(a.findViewById(R.id.btn_save_pici));
        // The address check's areaId field carries the chosen address's guid.
        assertEquals("a1", sent("app/orderinput/address/check").get("areaId"));
        form = sent("app/orderinput/quota/check");
        assertEquals("16.0", form.get("money")); // 4 × 2.50 + 5 × 1.20
        // The quota check sends the time in its displayed form with a space. Submit sends it with
        // an underscore inside a JSON array.
        assertEquals("2024-05-02 08:00-10:00", form.get("times"));
        form = sent("app/orderinput/submit");
        assertEquals("b1", form.get("byguid"));
        assertEquals("a1", form.get("address"));
        assertEquals("[\"2024-05-02_08:00-10:00\"]", form.get("times"));
        assertEquals("q1", form.get("quoGuid"));
        assertEquals("张三", form.get("rcvname"));
        // pdts holds one object per line, in list order, with pdtCode, weight, price and remark.
        JsonArray pdts = new JsonParser().parse(form.get("pdts")).getAsJsonArray();
        assertEquals(2, pdts.size());
        assertEquals("S2", pdts.get(1).getAsJsonObject().get("pdtCode").getAsString());
        assertEquals("5", pdts.get(1).getAsJsonObject().get("weight").getAsString());
        TestServer.await(() -> "该订单已移至待出库中,请及时备货!".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the form resets: the buyer is blanked and the goods list
        // emptied.
        assertEquals("", text(a.getWindow().getDecorView(), R.id.buyer));
        assertEquals(0, OrderKit.count(rv));
    }

    @Test
    public void editEnteredLinesWhileTyping() throws Exception {
        TestServer.reply("app/orderinput/pdt/search", okNoPages("[{\"saleCode\":\"S1\",\"pdtname\":\"土豆\",\"unit\":\"斤\",\"quoPrice\":\"2.50\",\"orderWeight\":\"4\"},"
                + "{\"saleCode\":\"S2\",\"pdtname\":\"白菜\",\"unit\":\"斤\",\"quoPrice\":\"1.20\",\"orderWeight\":\"5\",\"saleType\":\"2\"}]"));
        TestServer.reply("app/orderinput/pdt/saleDisPrice", okNoPages("\"1.00\""));
        TestServer.reply("app/orderinput/address/check", okNoPages("true"));
        TestServer.reply("app/orderinput/quota/check", okNoPages("\"\""));
        TestServer.reply("app/orderinput/submit", okNoPages("null"));
        OrderInputAc a = withBuyer();
        tap(a.findViewById(R.id.title_bar_common_tv_operate_3));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("ids", "S1,S2,"));
        RecyclerView rv = a.findViewById(R.id.pdtRv);
        TestServer.await(() -> OrderKit.count(rv) == 2);

        // Lines are edited with the keyboard shown and saved after it is hidden, as a user would.
        OrderKit.keyboard(a, true);
        // with two decimals typed, the whole part can still be changed
        EditText amount = row(rv, 0).findViewById(R.id.tv_order_amount);
        // Two decimals are typed first. Inserting a digit at the front must still be accepted, so
        // the amount filter limits only the digits after the point.
        type(amount, "4.50");
        amount.getText().insert(0, "1");
        assertEquals("14.50", amount.getText().toString());
        type(row(rv, 0).findViewById(R.id.tv_order_amount), "6");
        type(row(rv, 0).findViewById(R.id.tv_order_price), "3");
        type(row(rv, 0).findViewById(R.id.tv_order_remarks), "要大的!");
        // The exclamation mark is dropped by the remark filter.
        assertEquals("要大的", text(row(rv, 0), R.id.tv_order_remarks)); // only letters, digits and Chinese stay
        // a weight-priced line asks the server for the price at the new weight
        type(row(rv, 1).findViewById(R.id.tv_order_amount), "10");
        Map<String, String> form = sent("app/orderinput/pdt/saleDisPrice");
        assertEquals("S2", form.get("saleCode"));
        assertEquals("b1", form.get("byGuid"));
        assertEquals("10", form.get("weight"));
        // The line's price is replaced by the value the server returns.
        TestServer.await(() -> "1.00".equals(text(row(rv, 1), R.id.tv_order_price)));
        // a remark of more than 50 characters is cut to 50 and kept
        type(row(rv, 1).findViewById(R.id.tv_order_remarks), new String(new char[55]).replace("\0", "好"));
        OrderKit.keyboard(a, false);

        nextTapIsNotFast();
        tap(a.findViewById(R.id.btn_save_pici));
        assertEquals("28.0", sent("app/orderinput/quota/check").get("money")); // 6 × 3 + 10 × 1.00
        JsonArray pdts = new JsonParser().parse(sent("app/orderinput/submit").get("pdts")).getAsJsonArray();
        JsonObject first = pdts.get(0).getAsJsonObject();
        assertEquals("6", first.get("weight").getAsString());
        assertEquals("3", first.get("price").getAsString());
        assertEquals("要大的", first.get("remark").getAsString());
        assertEquals("1.00", pdts.get(1).getAsJsonObject().get("price").getAsString());
        // The remark is kept, cut to its first 50 characters.
        assertEquals(new String(new char[50]).replace("\0", "好"), pdts.get(1).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void saveChecksTheFormAndAsksWhenOutOfRangeOrOverQuota() throws Exception {
        TestServer.reply("app/orderinput/pdt/search", products());
        // A fresh screen with no buyer chosen.
        OrderInputAc empty = open(OrderInputAc.class);
        nextTapIsNotFast();
        tap(empty.findViewById(R.id.btn_save_pici));
        // Both save and add-goods refuse without a buyer, and both show the same toast.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        tap(empty.findViewById(R.id.title_bar_common_tv_operate_3));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());

        OrderInputAc a = withBuyer();
        nextTapIsNotFast();
        tap(a.findViewById(R.id.btn_save_pici));
        // With a buyer but no lines, save stops at the goods check.
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.title_bar_common_tv_operate_3));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("ids", "S1,S2,"));
        RecyclerView rv = a.findViewById(R.id.pdtRv);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        // The delete button removes the line, and the kind count follows it from 2 to 1.
        tap(row(rv, 1).findViewById(R.id.del));
        assertEquals(1, OrderKit.count(rv));
        assertEquals("共1种", text(a.getWindow().getDecorView(), R.id.pdtNum));

        // This time the address check answers false, the quota check returns a non-empty warning
        // and submit is refused. Each answer decides the next step.
        TestServer.reply("app/orderinput/address/check", okNoPages("false"));
        TestServer.reply("app/orderinput/quota/check", okNoPages("\"已超出客户信用额度，是否继续？\""));
        TestServer.reply("app/orderinput/submit", fail(200, "库存不足"));
        nextTapIsNotFast();
        tap(a.findViewById(R.id.btn_save_pici));
        TestServer.awaitRequest("app/orderinput/address/check");
        // An out-of-range address asks whether to go on, and the quota check waits for that
        // confirmation.
        TestServer.await(() -> "地址超出配送范围，是否继续提交订单？".equals(OrderKit.dialogText(R.id.tv_content)));
        tapInDialog(R.id.tv_commit);
        // Only S1 is left: 4 × 2.50 = 10.0.
        assertEquals("10.0", sent("app/orderinput/quota/check").get("money"));
        TestServer.await(() -> "已超出客户信用额度，是否继续？".equals(OrderKit.dialogText(R.id.tv_content)));
        // A non-empty quota message blocks submit until the second dialog is confirmed.
        assertTrue(TestServer.request("app/orderinput/submit") == null);
        tapInDialog(R.id.tv_commit);
        sent("app/orderinput/submit");
        TestServer.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused submit the form is kept, buyer included, so the order can be sent again.
        assertEquals("张三菜馆", text(a.getWindow().getDecorView(), R.id.buyer));
    }

    // ---------------- 添加商品 (AddGoodsListAc) ----------------

    @Test
    public void pickGoodsByCategoryAndReturnTheirCodes() {
        // Three goods. The list screen shows them by label, and returns their saleCode when they
        // are ticked.
        TestServer.reply("app/orderinput/pdt/solrSearch", okNoPages("[{\"saleCode\":\"S1\",\"label\":\"土豆 斤\",\"unit\":\"斤\"},"
                + "{\"saleCode\":\"S2\",\"label\":\"白菜 斤\",\"unit\":\"斤\"},{\"saleCode\":\"S3\",\"label\":\"鸡蛋 斤\",\"unit\":\"斤\"}]"));
        // A two-level category tree. Two parents carry child codes, and the children's codes are
        // what the filter sends.
        TestServer.reply("app/dlr/pdt/type/list", okNoPages("[{\"typeName\":\"蔬菜\",\"typeCode\":\"A\",\"child\":[{\"typeName\":\"根茎\",\"typeCode\":\"A01\"},"
                + "{\"typeName\":\"叶菜\",\"typeCode\":\"A02\"}]},{\"typeName\":\"蛋品\",\"typeCode\":\"B\",\"child\":[{\"typeName\":\"鸡蛋\",\"typeCode\":\"B01\"}]}]"));
        // The json extra lists the goods already on the order. S1 is among them, so it is shown
        // ticked.
        Intent extras = new Intent().putExtra("buyerguid", "b1").putExtra("quoGuid", "q1").putExtra("json", "[{\"saleCode\":\"S1\",\"pdtname\":\"土豆\"}]");
        AddGoodsListAc a = open(AddGoodsListAc.class, extras);
        Map<String, String> form = sent("app/orderinput/pdt/solrSearch");
        // The first search sends a single space as the term, together with the buyer and quote
        // guids and pdtSort TRUE.
        assertEquals(" ", form.get("term"));
        assertEquals("b1", form.get("byguid"));
        assertEquals("q1", form.get("quoGuid"));
        assertEquals("TRUE", form.get("pdtSort"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestServer.await(() -> OrderKit.count(rv) == 3);
        sent("app/dlr/pdt/type/list");
        // The category drawer can be used only once its parent list has an adapter, which is set
        // from the type reply.
        TestServer.await(() -> ((RecyclerView) a.findViewById(R.id.pl_father_recyclerView)).getAdapter() != null);

        // the drawer: tick 叶菜 under 蔬菜 and 鸡蛋 under 蛋品, then search with those codes
        tap(a.findViewById(R.id.btnChoose));
        ListView sons = a.findViewById(R.id.pl_son_listView);
        // The child list shows the current parent's children. The first parent is current at
        // first, so position 2 is its second child.
        tap(sons.getAdapter().getView(2, null, sons)); // row 0 is the "全部" header
        RecyclerView fathers = a.findViewById(R.id.pl_father_recyclerView);
        // Switching to the second parent keeps the earlier tick, and its position 1 is that
        // parent's only child.
        tap(row(fathers, 1));
        tap(sons.getAdapter().getView(1, null, sons));
        RecordedRequest first = TestServer.request("app/orderinput/pdt/solrSearch");
        // Keeps the first row object, so that the wait below can tell when the rows have been
        // rebuilt from a new reply.
        Object oldRow = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        tap(a.findViewById(R.id.pl_bottom).findViewById(R.id.pl_sure));
        // The ticked child codes are comma-joined in tick order, with no trailing comma, and sent
        // as parentCode.
        assertEquals("A02,B01", sentAfter("app/orderinput/pdt/solrSearch", first).get("parentCode"));

        // S1 came back ticked because it is already on the order
        TestServer.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0) != oldRow);
        // a keyword search the server refuses leaves the rows as they are, and they still toggle
        TestServer.reply("app/orderinput/pdt/solrSearch", fail(200, "搜索失败"));
        // Marks the last search, so that the refused keyword search below can be matched as the
        // next one.
        RecordedRequest picked = TestServer.request("app/orderinput/pdt/solrSearch");
        ((EditText) a.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        sentAfter("app/orderinput/pdt/solrSearch", picked);
        // Lets the refusal be handled before rows are tapped.
        settle();
        // Row 2 is S3. With S1 already ticked from the order, the button counts two.
        tap(row(rv, 2));
        assertEquals("添加(2)", text(a.getWindow().getDecorView(), R.id.btnAdd));
        tap(a.findViewById(R.id.btnAdd));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The ticked codes are returned in list order, each followed by a comma. OrderInputAc
        // sends the same form as saleCodes.
        assertEquals("S1,S3,", shadowOf(a).getResultIntent().getStringExtra("ids"));
    }
}
