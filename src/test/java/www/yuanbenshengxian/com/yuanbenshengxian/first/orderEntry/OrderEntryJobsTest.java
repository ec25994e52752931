/*
 * Exercises the order entry screen under Robolectric, from choosing a buyer to submitting. Each
 * screen it starts is read from the shadow and then either built as a real activity or answered
 * directly with a hand-made result intent. setUp resets TestServer and the save-tap guard, then
 * queues the buyer, address, quote, delivery and gift replies that both test classes begin from.
 * buyerChosen waits until the address and the default delivery time have both come back.
 * goodsChosen skips the goods screen and returns the given lines as chooseJson. Submitting chains
 * an address check, a quota check and the submit request, with a confirm dialog for each check
 * that raises one.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.ChooseBuyerAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.EditAddressAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.ReceiveAddressListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EventUtil;

/** Order entry (menu AP018): buyer, address, quote and delivery time, the entered lines, submit with the address and quota checks. */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryJobsTest {
    /**
     * Two lines: S1 at 2 × 2.50, and a combo G1 whose own price is 0. Its materials are priced by
     * quote (38) and by sale discount (4) instead of their list prices of 40 and 5, so 2 combos
     * make 2 × (0.5 × 38 + 1 × 4) = 46.
     */
    static final String GOODS = "[{\"saleCode\":\"S1\",\"pdtName1\":\"土豆\",\"unit\":\"斤\",\"orderWeight\":\"2\",\"orderPrice\":\"2.50\",\"saleType\":\"1\",\"remark\":\"\"},"
            + "{\"saleCode\":\"G1\",\"pdtCode\":\"GP1\",\"pdtName1\":\"火锅套餐\",\"unit\":\"份\",\"orderWeight\":\"2\",\"orderPrice\":\"0\",\"isProcess\":\"-1\","
            + "\"groupedGuid\":\"gg1\",\"materialPdt\":[{\"pdtname\":\"肥牛\",\"pdtCode\":\"M1\",\"unit\":\"斤\",\"materialWeight\":\"0.5\",\"price\":\"40\","
            + "\"isQuoPrice\":\"TRUE\",\"quoPrice\":\"38\"},{\"pdtname\":\"青菜\",\"pdtCode\":\"M2\",\"unit\":\"斤\",\"materialWeight\":\"1\",\"price\":\"5\","
            + "\"isSaleDisPrice\":\"TRUE\",\"saleDisPrice\":\"4\"}]}]";

    /** Forgets the last accepted save tap (as if the user waited a second before tapping again). */
    static void tapLater() throws Exception {
        // The field is static, so it is reached by reflection and set with a null target; 0 puts
        // the last accepted tap far in the past.
        Field last = EventUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // The tap guard is static and outlives a test, so each test starts with it cleared.
        tapLater();
        // Recent buyers, shown in the buyer chooser before any search.
        TestServer.reply("orderinput/buyer/used", ok("[{\"buyerName\":\"张三菜馆\",\"guid\":\"b1\"},{\"buyerName\":\"李四饭店\",\"guid\":\"b2\"}]"));
        // Two addresses; only the second is the default, and only it carries an area id and area
        // JSON, which the edit screen keeps.
        TestServer.reply("orderinput/address/all", ok("[{\"guid\":\"a1\",\"address\":\"北京路1号\",\"rcvPerson\":\"张三\",\"rcvPersonTel\":\"138\","
                + "\"areaName\":\"广州\",\"isDefaultAddress\":\"FALSE\"},{\"guid\":\"a2\",\"address\":\"南京路2号\",\"rcvPerson\":\"李四\",\"rcvPersonTel\":\"139\","
                + "\"areaName\":\"广州\",\"isDefaultAddress\":\"TRUE\",\"areaId\":\"440106\",\"areaJson\":\"{}\"}]"));
        // Two quotes with ranges that do not overlap; the first is chosen by default and limits
        // which delivery days are offered.
        TestServer.reply("orderinput/quote/list", ok("[{\"guid\":\"q1\",\"name\":\"五月上旬\",\"times\":\"05-01至05-03\",\"startTime\":\"2024-05-01\",\"endTime\":\"2024-05-03\"},"
                + "{\"guid\":\"q2\",\"name\":\"五月中旬\",\"times\":\"05-04至05-10\",\"startTime\":\"2024-05-04\",\"endTime\":\"2024-05-10\"}]"));
        // Four days, two time slots and arrveDef, which is the default day and slot joined by an
        // underscore; the screen shows it with a space, and submit sends it in the underscore
        // form.
        TestServer.reply("orderinput/deliveryTime/list", ok("{\"days\":[{\"day\":\"05-02\",\"weekday\":\"周四\",\"allday\":\"2024-05-02\"},"
                + "{\"day\":\"05-03\",\"weekday\":\"周五\",\"allday\":\"2024-05-03\"},{\"day\":\"05-05\",\"weekday\":\"周日\",\"allday\":\"2024-05-05\"},"
                + "{\"day\":\"05-12\",\"weekday\":\"周日\",\"allday\":\"2024-05-12\"}],\"times\":[\"08:00-10:00\",\"14:00-16:00\"],\"arrveDef\":\"2024-05-02_08:00-10:00\"}"));
        // No full-reduction gifts unless a test queues its own.
        TestServer.reply("orderinput/gift", ok("[]"));
    }

    static OrderEntryMainAc open() {
        return Robolectric.buildActivity(OrderEntryMainAc.class).setup().get();
    }

    /** The buyer screen answers with a buyer; the address, quotes and the default delivery time follow. */
    static void buyerChosen(OrderEntryMainAc main) {
        // Tapping the buyer field starts the chooser for a result; its intent is needed only to
        // match the answer to the request.
        main.findViewById(R.id.buyer).performClick();
        ShadowActivity.IntentForResult toBuyer = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(toBuyer.intent, Activity.RESULT_OK, new Intent().putExtra("buyerName", "张三菜馆").putExtra("buyerId", "b1"));
        // The address and the delivery time come from separate requests, so both are awaited.
        TestServer.await(() -> text(main, R.id.dileverTime).length() > 0 && text(main, R.id.receiveAddress).length() > 0);
    }

    /** The goods screen answers with these lines. */
    static void goodsChosen(OrderEntryMainAc main, String json) {
        // Starts the goods screen for a result but never builds it; the result is answered
        // directly.
        main.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult toGoods = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(toGoods.intent, Activity.RESULT_OK, new Intent().putExtra("chooseJson", json));
    }

    @Test
    public void chooseABuyerFromRecentOrSearchedBuyers() {
        OrderEntryMainAc main = open();
        assertFalse(main.findViewById(R.id.receiveAddress).isEnabled()); // nothing to choose before a buyer
        main.findViewById(R.id.buyer).performClick();
        ShadowActivity.IntentForResult toBuyer = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChooseBuyerAc.class.getName(), toBuyer.intent.getComponent().getClassName());

        // Only the search uses this reply; it carries both a current and an old buyer name, and
        // two guids.
        TestServer.reply("orderinput/buyer/find", ok("[{\"buyerName\":\"新名\",\"oldBuyerName\":\"老王食堂\",\"guid\":\"b3\",\"guid2\":\"b3old\"}]"));
        ChooseBuyerAc chooser = Robolectric.buildActivity(ChooseBuyerAc.class, toBuyer.intent).setup().get();
        RecyclerView buyers = chooser.findViewById(R.id.recycler_view);
        // Two recent buyers appear first.
        TestServer.await(() -> buyers.getAdapter().getItemCount() == 2);
        assertEquals("李四饭店", texts(row(buyers, 1)));
        EditText search = chooser.findViewById(R.id.et_search);
        search.setText("老王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> find = sent("orderinput/buyer/find");
        assertEquals("老王", find.get("con"));
        // A search asks for the first page.
        assertEquals("1", find.get("pageNumber"));
        TestServer.await(() -> buyers.getAdapter().getItemCount() == 1);
        // The row shows oldBuyerName, not buyerName.
        assertEquals("老王食堂", texts(row(buyers, 0)));
        row(buyers, 0).performClick();
        Intent chosen = shadowOf(chooser).getResultIntent();
        assertEquals("老王食堂", chosen.getStringExtra("buyerName"));
        // The chosen buyer's id is guid2, not guid, and every request that follows uses it.
        assertEquals("b3old", chosen.getStringExtra("buyerId"));

        shadowOf(main).receiveResult(toBuyer.intent, Activity.RESULT_OK, chosen);
        assertEquals("老王食堂", text(main, R.id.buyer));
        assertEquals("b3old", sent("orderinput/address/all").get("buyerguid"));
        assertEquals("b3old", sent("orderinput/quote/list").get("byGuid"));
        assertEquals("b3old", sent("orderinput/gift").get("byGuid"));
        TestServer.await(() -> "李四  139\n南京路2号".equals(text(main, R.id.receiveAddress))); // the default address
        TestServer.await(() -> "2024-05-02 08:00-10:00".equals(text(main, R.id.dileverTime))); // the default delivery time
        // The first quote is taken by default.
        assertEquals("五月上旬", text(main, R.id.quoteList));
        assertEquals("b3old", sent("orderinput/deliveryTime/list").get("buyerGuid"));
        // Choosing a buyer enables the address field.
        assertTrue(main.findViewById(R.id.receiveAddress).isEnabled());
    }

    @Test
    public void chooseAddAndEditAReceivingAddress() {
        OrderEntryMainAc main = open();
        buyerChosen(main);
        main.findViewById(R.id.receiveAddress).performClick();
        ShadowActivity.IntentForResult toList = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("b1", toList.intent.getStringExtra("buyerguid"));
        ReceiveAddressListAc list = Robolectric.buildActivity(ReceiveAddressListAc.class, toList.intent).setup().get();
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        TestServer.await(() -> addresses.getAdapter().getItemCount() == 2);
        // Rows show the receiver, then area and street run together, then the phone.
        assertEquals("张三|广州北京路1号|138", texts(row(addresses, 0)));
        assertEquals(View.GONE, row(addresses, 0).findViewById(R.id.isCheck).getVisibility());
        row(addresses, 0).performClick();
        shadowOf(main).receiveResult(toList.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The order entry form shows receiver, two spaces and phone, then the street on a new
        // line, without the area.
        assertEquals("张三  138\n北京路1号", text(main, R.id.receiveAddress));

        // add: area from the area chooser, street from the map
        list.findViewById(R.id.btnAdd).performClick();
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        EditAddressAc add = Robolectric.buildActivity(EditAddressAc.class, toAdd).setup().get();
        // Saving an empty form is refused with the receiver-name message.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入收货人姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name)).setText("王五");
        ((EditText) add.findViewById(R.id.phone)).setText("137");
        add.findViewById(R.id.area).performClick();
        ShadowActivity.IntentForResult toArea = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(DoTask.class.getName(), toArea.intent.getComponent().getClassName());
        // The area chooser answers with province, city, district and city code; the code is what
        // gets sent as areaId.
        shadowOf(add).receiveResult(toArea.intent, Activity.RESULT_OK, new Intent().putExtra("province", "广东省")
                .putExtra("city", "广州市").putExtra("district", "天河区").putExtra("cityCode", "440106"));
        assertEquals("广东省 广州市 天河区", text(add, R.id.area));
        add.findViewById(R.id.map_logo).performClick();
        ShadowActivity.IntentForResult toMap = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(PositionMarkActivity.class.getName(), toMap.intent.getComponent().getClassName());
        // The map screen answers with the street address.
        shadowOf(add).receiveResult(toMap.intent, Activity.RESULT_OK, new Intent().putExtra("address", "天河路3号"));
        ((Switch) add.findViewById(R.id.default_address)).setChecked(true);
        // Adding and editing both post to this path; a null data field counts as success.
        TestServer.reply("orderinput/address/add", ok("null"));
        add.findViewById(R.id.btn_save).performClick();
        Map<String, String> added = sent("orderinput/address/add");
        assertEquals("天河路3号", added.get("address"));
        assertEquals("王五", added.get("rcvPerson"));
        assertEquals("137", added.get("rcvPersonTel"));
        assertEquals("440106", added.get("areaId"));
        assertEquals("b1", added.get("buyerGuid"));
        assertEquals("TRUE", added.get("isDefaultAddress"));
        // areaJson is a JSON object built from the chosen area, with the city under cityV.
        assertEquals("广州市", new JsonParser().parse(added.get("areaJson")).getAsJsonObject().get("cityV").getAsString());
        // A new address sends no guid.
        assertNull(added.get("guid"));
        // The screen finishes after the save reply.
        TestServer.await(add::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());

        // edit the default one
        row(addresses, 1).findViewById(R.id.modify).performClick();
        // Started without a result, so the edit screen is built straight from that intent.
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        EditAddressAc edit = Robolectric.buildActivity(EditAddressAc.class, toEdit).setup().get();
        // The fields are filled from the stored address, default switch included.
        assertEquals("李四", text(edit, R.id.name));
        assertTrue(((Switch) edit.findViewById(R.id.default_address)).isChecked());
        ((EditText) edit.findViewById(R.id.detail_address)).setText("南京路8号");
        RecordedRequest before = TestServer.request("orderinput/address/add");
        edit.findViewById(R.id.btn_save).performClick();
        Map<String, String> edited = sentAfter("orderinput/address/add", before);
        // Sending the existing guid is what makes this save an edit of a2 rather than a new
        // address.
        assertEquals("a2", edited.get("guid"));
        assertEquals("南京路8号", edited.get("address"));
        // The area is kept from the stored address, although only the street changed.
        assertEquals("440106", edited.get("areaId"));
    }

    @Test
    public void pickAQuoteAndADeliveryDayAndTimeWithinIt() {
        OrderEntryMainAc main = open();
        buyerChosen(main);
        assertEquals("五月上旬", text(main, R.id.quoteList));
        // the later of its two days first
        main.findViewById(R.id.dileverTime).performClick();
        // The time picker is a popup that is filled after a request, so its day list is awaited.
        TestServer.await(() -> popupWith(R.id.rv_left));
        View firstTimes = popup();
        // Day row 1 is the later of the first quote's two days, and time row 0 is the first slot.
        row((RecyclerView) firstTimes.findViewById(R.id.rv_left), 1).performClick();
        row((RecyclerView) firstTimes.findViewById(R.id.rv_right), 0).performClick();
        assertEquals("2024-05-03 08:00-10:00", text(main, R.id.dileverTime));

        main.findViewById(R.id.quoteList).performClick();
        RecyclerView quotes = popup().findViewById(R.id.rv_quote);
        assertEquals(3, quotes.getAdapter().getItemCount()); // the two quotes and "none"
        assertEquals("报价单名称：五月中旬|有效期：05-04至05-10", texts(row(quotes, 1)));
        row(quotes, 1).performClick();
        assertEquals("五月中旬", text(main, R.id.quoteList));
        // Changing the quote clears the chosen delivery time.
        assertEquals("", text(main, R.id.dileverTime));

        main.findViewById(R.id.dileverTime).performClick();
        TestServer.await(() -> popupWith(R.id.rv_left));
        View times = popup();
        RecyclerView days = times.findViewById(R.id.rv_left);
        assertEquals(1, days.getAdapter().getItemCount()); // only the day inside 05-04..05-10
        assertEquals("05-05[周日]", texts(row(days, 0)));
        // With only one day there is no day to tap; time row 1 is the second slot.
        row((RecyclerView) times.findViewById(R.id.rv_right), 1).performClick();
        assertEquals("2024-05-05 14:00-16:00", text(main, R.id.dileverTime));

        // "none": only days after the last quote
        main.findViewById(R.id.quoteList).performClick();
        row((RecyclerView) popup().findViewById(R.id.rv_quote), 2).performClick();
        assertEquals("其他未报价周期，商品价格为商品库价格", text(main, R.id.quoteList));
        main.findViewById(R.id.dileverTime).performClick();
        TestServer.await(() -> popupWith(R.id.rv_left));
        RecyclerView later = popup().findViewById(R.id.rv_left);
        // Of the four days, only the last comes after the second quote's range.
        assertEquals(1, later.getAdapter().getItemCount());
        assertEquals("05-12[周日]", texts(row(later, 0)));
    }

    @Test
    public void anotherBuyerWithoutAddressesDoesNotKeepThePreviousAddress() {
        OrderEntryMainAc main = open();
        buyerChosen(main);
        TestServer.reply("orderinput/address/all", ok("[]"));
        // Taken before the tap, so the check below reads the request sent for the new buyer.
        RecordedRequest before = TestServer.request("orderinput/address/all");
        main.findViewById(R.id.buyer).performClick();
        // A buyer is already set, so the tap has to be confirmed first.
        confirm();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("buyerName", "李四饭店").putExtra("buyerId", "b2"));
        assertEquals("b2", sentAfter("orderinput/address/all", before).get("buyerguid"));
        settle();
        // The empty address list leaves the field empty instead of keeping the first buyer's
        // address.
        assertEquals("", text(main, R.id.receiveAddress));
    }

    @Test
    public void aBuyerWithoutDeliveryDaysGetsNoEmptyTimePicker() {
        // Queued before the screen opens, so the buyer's first delivery request gets no days.
        TestServer.reply("orderinput/deliveryTime/list", ok("{\"days\":[],\"times\":[]}"));
        OrderEntryMainAc main = open();
        main.findViewById(R.id.buyer).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("buyerName", "张三菜馆").putExtra("buyerId", "b1"));
        // Holds the first delivery request so the one the tap sends can be told apart from it.
        RecordedRequest first = TestServer.awaitRequest("orderinput/deliveryTime/list");
        settle();
        main.findViewById(R.id.dileverTime).performClick();
        sentAfter("orderinput/deliveryTime/list", first); // the days are asked for again
        settle();
        assertFalse(popupWith(R.id.rv_left)); // its 确定 would read day 0 of none
    }

    @Test
    public void editAndDeleteEnteredLinesAndComboChildren() {
        OrderEntryMainAc main = open();
        buyerChosen(main);
        goodsChosen(main, GOODS);
        RecyclerView lines = main.findViewById(R.id.rcInput);
        assertEquals("土豆|2斤|2.50元/斤", texts(row(lines, 0)));
        View combo = row(lines, 1);
        // G1's isProcess of -1 and its materials make it a combo line.
        assertEquals("组合", ((TextView) combo.findViewById(R.id.tv_state_one)).getText().toString());
        RecyclerView children = combo.findViewById(R.id.rc_child);
        // Each material weight is multiplied by the combo count (0.5 × 2 = 1.00), and the quote
        // price 38 is shown with its mark.
        assertEquals("定向报价|肥牛|1.00斤|38元/斤", texts(row(children, 0)));
        // 2.00 = 1 × 2, at the sale discount price of 4.
        assertEquals("青菜|2.00斤|4元/斤", texts(row(children, 1)));
        assertEquals("￥51.00", text(main, R.id.tvInputAmount)); // 2 x 2.50 + 2 x (0.5 x 38 + 1 x 4)
        // The count is of lines: one plain line and one combo.
        assertEquals("2", text(main, R.id.tvInputNum));

        // Tapping the line content opens its edit dialog.
        row(lines, 0).findViewById(R.id.content).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.tv_order_price)).setText("0");
        dialog.findViewById(R.id.tv_commit).performClick();
        // A price of 0 is refused, and the dialog stays open.
        assertEquals("请输入>0下单价", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btn_add).performClick();
        // The plus button steps 2 up to 3.00.
        assertEquals("3.00", ((TextView) dialog.findViewById(R.id.tv_order_num)).getText().toString());
        ((EditText) dialog.findViewById(R.id.tv_order_price)).setText("2.8");
        ((EditText) dialog.findViewById(R.id.tv_order_remarks)).setText("去皮");
        dialog.findViewById(R.id.tv_commit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("土豆|3.00斤|2.80元/斤|去皮", texts(row(lines, 0)));
        // 3 × 2.80 = 8.40, plus the combo's 46.00, gives 54.40.
        assertEquals("￥54.40", text(main, R.id.tvInputAmount));

        row((RecyclerView) row(lines, 1).findViewById(R.id.rc_child), 0).findViewById(R.id.del).performClick();
        // Deleting the beef takes 2 × 0.5 × 38 = 38.00 off: 54.40 - 38.00 = 16.40.
        assertEquals("￥16.40", text(main, R.id.tvInputAmount));
        row((RecyclerView) row(lines, 1).findViewById(R.id.rc_child), 0).findViewById(R.id.del).performClick();
        assertEquals(1, lines.getAdapter().getItemCount()); // the last child takes the combo with it
        row(lines, 0).findViewById(R.id.del).performClick();
        // With no lines left, the empty placeholder shows and the total resets.
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyInputTv).getVisibility());
        assertEquals("￥0", text(main, R.id.tvInputAmount));
    }

    @Test
    public void aLiveSalePriceFollowsTheQuantityInTheEditDialog() {
        OrderEntryMainAc main = open();
        buyerChosen(main);
        // With saleType 2, a quantity change asks the live-price path for a new price.
        goodsChosen(main, "[{\"saleCode\":\"S1\",\"pdtName1\":\"土豆\",\"unit\":\"斤\",\"orderWeight\":\"2\",\"orderPrice\":\"2.50\",\"saleType\":\"2\"}]");
        TestServer.reply("pdt/saleDisPrice/new", ok("\"2.40\""));
        RecyclerView lines = main.findViewById(R.id.rcInput);
        row(lines, 0).findViewById(R.id.content).performClick();
        Dialog dialog = dialog();
        // Stepping 2 up to 3 asks for a new price for this goods and this buyer.
        dialog.findViewById(R.id.btn_add).performClick();
        Map<String, String> asked = sent("pdt/saleDisPrice/new");
        assertEquals("S1", asked.get("saleCode"));
        assertEquals("b1", asked.get("byGuid"));
        TestServer.await(() -> "2.40".equals(((TextView) dialog.findViewById(R.id.tv_order_price)).getText().toString()));
        dialog.findViewById(R.id.tv_commit).performClick();
        // After commit the line costs 3 × 2.40 = 7.20.
        TestServer.await(() -> "￥7.20".equals(text(main, R.id.tvInputAmount)));
        assertEquals("土豆|3.00斤|2.40元/斤", texts(row(lines, 0)));
    }

    @Test
    public void submitAfterConfirmingTheAddressAndTheQuota() {
        OrderEntryMainAc main = open();
        buyerChosen(main);
        goodsChosen(main, GOODS);
        RecyclerView lines = main.findViewById(R.id.rcInput);
        rows(lines);
        rows((RecyclerView) row(lines, 1).findViewById(R.id.rc_child));
        ((EditText) main.findViewById(R.id.orderRemark)).setText("早点送");
        // data false means the address is outside the delivery range, which raises a confirm
        // dialog.
        TestServer.reply("orderinput/address/check", "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":false}");
        // A non-empty quota message raises a second confirm dialog.
        TestServer.reply("orderinput/quota/check", ok("\"本单超出客户额度，是否继续？\""));
        TestServer.reply("orderinput/submit", ok("null"));

        main.findViewById(R.id.btnSaveInput).performClick();
        // The check sends the address guid under areaId.
        assertEquals("a2", sent("orderinput/address/check").get("areaId"));
        TestServer.await(() -> ShadowDialogShowing.any());
        // confirm() returns the text of the dialog it answers.
        assertEquals("地址超出配送范围，是否继续提交订单？", confirm());
        Map<String, String> quota = sent("orderinput/quota/check");
        // Sent only after the address dialog is confirmed; the total 51.00 goes out as the decimal
        // string 51.0.
        assertEquals("51.0", quota.get("money"));
        assertEquals("b1", quota.get("byGuid"));
        assertEquals("2024-05-02 08:00-10:00", quota.get("times"));
        TestServer.await(() -> ShadowDialogShowing.text("本单超出客户额度，是否继续？"));
        confirm();

        Map<String, String> order = sent("orderinput/submit");
        assertEquals("b1", order.get("byguid"));
        assertEquals("a2", order.get("address"));
        assertEquals("南京路2号", order.get("addr"));
        assertEquals("李四", order.get("rcvname"));
        assertEquals("139", order.get("rcvphone"));
        assertEquals("q1", order.get("quoGuid"));
        assertEquals("早点送", order.get("remark"));
        // Submit sends the delivery time as a JSON array, in the underscore form.
        assertEquals("[\"2024-05-02_08:00-10:00\"]", order.get("times"));
        JsonArray pdts = new JsonParser().parse(order.get("pdts")).getAsJsonArray();
        // The combo is not a line of its own: S1 and the two materials make 3 entries.
        assertEquals(3, pdts.size());
        JsonObject potato = pdts.get(0).getAsJsonObject();
        assertEquals("S1", potato.get("pdtCode").getAsString());
        assertEquals("2", potato.get("weight").getAsString());
        assertEquals("2.50", potato.get("price").getAsString());
        JsonObject beef = pdts.get(1).getAsJsonObject();
        assertEquals("M1", beef.get("pdtCode").getAsString());
        // Materials go out with their combo-scaled weight (0.5 × 2) and the price shown, which is
        // the quote price 38.
        assertEquals("1.00", beef.get("weight").getAsString());
        assertEquals("38", beef.get("price").getAsString());
        assertEquals("TRUE", beef.get("isGroupedMa").getAsString());
        // addNo links a material to its combo in groupedPdt, where the combo is keyed by that same
        // number.
        assertEquals("1", beef.get("addNo").getAsString());
        JsonObject group = new JsonParser().parse(order.get("groupedPdt")).getAsJsonObject().getAsJsonObject("1");
        assertEquals("GP1", group.get("pdtCode").getAsString());
        assertEquals("gg1", group.get("groupedguid").getAsString());

        TestServer.await(() -> "该订单已移至待出库中,请及时备货!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(main, R.id.buyer)); // ready for the next order
        assertEquals("", text(main, R.id.receiveAddress));
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyInputTv).getVisibility());
    }

    @Test
    public void submitRules() throws Exception {
        OrderEntryMainAc main = open();
        // Neither submitting nor adding goods is allowed before a buyer is chosen.
        main.findViewById(R.id.btnSaveInput).performClick();
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // an address in range and no quota remark: straight through; a refused order keeps the form
        buyerChosen(main);
        goodsChosen(main, "[{\"saleCode\":\"S1\",\"pdtName1\":\"土豆\",\"unit\":\"斤\",\"orderWeight\":\"2\",\"orderPrice\":\"2.50\",\"saleType\":\"1\"}]");
        // data true and an empty quota message raise no dialog, so the order goes straight to
        // submit.
        TestServer.reply("orderinput/address/check", "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":true}");
        TestServer.reply("orderinput/quota/check", ok("\"\""));
        TestServer.reply("orderinput/submit", fail("该客户已停用"));
        // The save tap above was already recorded by the guard, so the guard is cleared before
        // tapping again.
        tapLater();
        main.findViewById(R.id.btnSaveInput).performClick();
        sent("orderinput/submit");
        // A refused submit shows the server's message and keeps the buyer and the lines.
        TestServer.await(() -> "该客户已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三菜馆", text(main, R.id.buyer));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rcInput)).getAdapter().getItemCount());
    }

    @Test
    public void aFullReductionGiftJoinsTheOrderAtItsThresholdAndIsNotSubmitted() {
        // A gift with a limitAmount of 10, fetched when the buyer is chosen and added only once
        // the order reaches that amount.
        TestServer.reply("orderinput/gift", ok("[{\"saleCode\":\"GF\",\"pdtName1\":\"赠品大米\",\"unit\":\"袋\",\"orderWeight\":\"1\",\"orderPrice\":\"0\",\"limitAmount\":\"10\"}]"));
        OrderEntryMainAc main = open();
        buyerChosen(main);
        // Waits for the gift list to be fetched before the goods arrive.
        sent("orderinput/gift");
        goodsChosen(main, "[{\"saleCode\":\"S1\",\"pdtName1\":\"土豆\",\"unit\":\"斤\",\"orderWeight\":\"2\",\"orderPrice\":\"2.50\",\"saleType\":\"1\"}]");
        RecyclerView lines = main.findViewById(R.id.rcInput);
        assertEquals(1, lines.getAdapter().getItemCount());
        // 5.00 is under the limit, so there is no gift line yet.
        assertEquals("￥5.00", text(main, R.id.tvInputAmount));

        row(lines, 0).findViewById(R.id.content).performClick();
        ((EditText) dialog().findViewById(R.id.tv_order_num)).setText("4");
        dialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(2, lines.getAdapter().getItemCount()); // 10.00 reaches the limit
        assertEquals("赠品大米", texts(row(lines, 1)));
        // The gift is not counted among the goods.
        assertEquals("1", text(main, R.id.tvInputNum));
        // The gift adds 0 to the total.
        assertEquals("￥10.00", text(main, R.id.tvInputAmount));

        TestServer.reply("orderinput/address/check", "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":true}");
        TestServer.reply("orderinput/quota/check", ok("\"\""));
        TestServer.reply("orderinput/submit", ok("null"));
        main.findViewById(R.id.btnSaveInput).performClick();
        JsonArray pdts = new JsonParser().parse(sent("orderinput/submit").get("pdts")).getAsJsonArray();
        // Only the potato is sent; the gift line stays out of pdts.
        assertEquals(1, pdts.size());

        TestServer.await(() -> "该订单已移至待出库中,请及时备货!".equals(ShadowToast.getTextOfLatestToast()));
        // the next order that reaches the limit gets the gift again
        buyerChosen(main);
        settle();
        goodsChosen(main, "[{\"saleCode\":\"S1\",\"pdtName1\":\"土豆\",\"unit\":\"斤\",\"orderWeight\":\"4\",\"orderPrice\":\"2.50\",\"saleType\":\"1\"}]");
        // 4 × 2.50 meets the limit at once, so the gift is added again.
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("赠品大米", texts(row(lines, 1)));
    }

    /** The dialog the app shows last, read through Robolectric. */
    static final class ShadowDialogShowing {
        /**
         * True only for a showing dialog that has a tv_commit view, the button of the confirm
         * dialogs.
         */
        static boolean any() {
            Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_commit) != null;
        }

        static boolean text(String s) {
            // Also compares the message in tv_content; it is used to wait for the quota dialog
            // that follows the address dialog.
            return any() && s.equals(((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        }
    }
}
