/*
 * Exercises SortingPrintActivity, the per-product sorting screen, against TestServer answers and a
 * paired Bluetooth printer from PrinterStandIn. setUp grants a date, queues a two-card list for
 * product p1, a progress answer and a grant recheck, and clears the printer util's static instance
 * so no connection carries over between tests. Tests open the screen with productCards, type a
 * weight into a card and tap its buttons. They then assert the form fields of the resulting
 * request (weight/upload, status/update, choose/byGood, list/byPdt), the dialogs and toasts, and
 * the TSPL text of printed labels. Where an action reloads the list, the test resets the server
 * and awaits the next list/byPdt request.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qs.helper.printerJiabo.BluetoothDeviceList;
import com.qs.helper.printerJiabo.JBbluetoothPrintUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.TestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.RepeatedClicksUtil;

/** SortingPrintActivity: one card per customer of a product; sort by weight, print the label, stock-out, next product, turnover. */
@RunWith(RobolectricTestRunner.class)
public class SortingPrintTest {
    /**
     * The card to be sorted: 10 ordered with a 10 percent threshold. It also carries the label
     * fields (car code, an address given as a nested escaped JSON string, a 60 mm paper width) and
     * "N1", which is sent as pdtPickNo on a stock-out.
     */
    static final String CARD1 = "{\"guid\":\"g1\",\"buyerName\":\"张三\",\"buyerCode\":\"C01\",\"orderWeight\":\"10\",\"unit\":\"斤\","
            + "\"sortingType\":\"PDT\",\"sortingTypeUnit\":\"斤\",\"needPickWeight\":\"10\",\"pickStatus\":\"WAITPICK\",\"sortThreshold\":10,"
            + "\"pdtName\":\"土豆\",\"pdtCode\":\"p1\",\"pdtRemark\":\"少泥\",\"carCode\":\"粤A123\",\"addrJson\":\"{\\\"addr\\\":\\\"东门\\\"}\","
            + "\"paperWidth\":\"60\",\"orderGuid\":\"o1\",\"codeCon\":\"N1\"}";
    /**
     * A second card that is already out of stock and has a zero threshold. It only makes the list
     * two long.
     */
    static final String CARD2 = "{\"guid\":\"g2\",\"buyerName\":\"李四\",\"buyerCode\":\"C02\",\"orderWeight\":\"4\",\"unit\":\"斤\","
            + "\"sortingType\":\"PDT\",\"sortingTypeUnit\":\"斤\",\"needPickWeight\":\"4\",\"pickStatus\":\"STOCKOUT\",\"sortThreshold\":0,"
            + "\"pdtName\":\"土豆\",\"pdtCode\":\"p1\",\"orderGuid\":\"o2\"}";

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        SortingTestSupport.grant("2024-05-01");
        TestServer.reply("list/byPdt", ok("[" + CARD1 + "," + CARD2 + "]"));
        TestServer.reply("task/single", ok("{\"psnd\":2,\"ps1nd\":1}"));
        // Answer for the grant recheck that a refused status change triggers. It is queued here so
        // that any test hitting it gets a valid answer.
        TestServer.reply("authorization/check", ok("{\"isSort\":\"TRUE\",\"success\":\"true\",\"grantDate\":\"2024-05-01\","
                + "\"userId\":\"u1\",\"dlrGuid\":\"dlr1\",\"realName\":\"王五\",\"grantDateList\":[\"2024-05-01\"]}"));
        // The printer util is a static singleton. Clearing it means every test starts with no
        // connected printer, so the first print tap opens the device list.
        JBbluetoothPrintUtil.Inner.printUtil = null;
    }

    /** The screen as SortingChooseDetailsActivity opens it for product p1 (its bundle plus itemPos and the sort orders). */
    static Intent productCards() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SortingPrintActivity.class);
        intent.putExtra("fatherName", "土豆").putExtra("pdtCode", "p1").putExtra("typeCode", "").putExtra("goodsSort", "5")
                .putExtra("sortingType", "PDT").putExtra("sortingTypeUnit", "斤").putExtra("pdtUrl", "").putExtra("saleUnitMark", "m1")
                .putExtra("groupId", "").putExtra("times", "").putExtra("carGuid", "").putExtra("state", "FALSE")
                .putExtra("codeX", "A001").putExtra("itemPos", 0).putExtra("sortTypeClient", "2").putExtra("sortTypeGoods", "2");
        return intent;
    }

    private SortingPrintActivity open() {
        SortingPrintActivity activity = Robolectric.buildActivity(SortingPrintActivity.class, productCards()).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // Waits for both cards and for the progress line, so that no late task/single answer lands
        // mid-test.
        TestServer.await(() -> cards.getAdapter().getItemCount() == 2);
        TestServer.await(() -> text(activity.getWindow().getDecorView(), R.id.progress_tv).equals("分拣进度：1/2"));
        return activity;
    }

    /** The sort buttons ignore a second tap within a second (a static clock of the app's); a test's taps are the user's, far apart. */
    static void tap(View button) {
        // lastClickTime is a private static on RepeatedClicksUtil and can only be reset by
        // reflection. Any failure becomes an AssertionError rather than a silently skipped tap.
        try {
            Field last = RepeatedClicksUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Half of Long.MIN_VALUE lies far in the past, and the current millis minus it (about
            // 1.7e12 + 4.6e18) still fits in a long. Long.MIN_VALUE itself would overflow that
            // subtraction.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        button.performClick();
    }

    private static View card(SortingPrintActivity activity, int i) {
        // Binds and returns row i of the card pager's RecyclerView.
        return row((RecyclerView) activity.findViewById(R.id.recycler_view), i);
    }

    /**
     * Sets the typed weight on a card's weight field; the sort buttons read it from there.
     */
    private static void weigh(View card, String weight) {
        ((EditText) card.findViewById(R.id.sort_weight_et)).setText(weight);
    }

    @Test
    public void sortsACardByItsWeight() {
        SortingPrintActivity activity = open();
        View card = card(activity, 0);
        assertEquals("张三", text(card, R.id.sort_name));
        assertEquals("10斤", text(card, R.id.order_weight_tv));
        assertEquals("土豆", text(activity.getWindow().getDecorView(), R.id.name_tv));
        TestServer.reply("weight/upload", ok("{\"storeAmountUnit\":\"5斤\"}"));
        weigh(card, "10.5");
        tap(card.findViewById(R.id.btn_sort));
        // The upload takes guid, orderWeight and sortingType from the card, pickPerson and
        // grantDate from the stored grant, and peelWeight as "0" since no tare was entered.
        Map<String, String> sent = sent("weight/upload");
        assertEquals("g1", sent.get("guid"));
        assertEquals("10.5", sent.get("pickWeight"));
        assertEquals("10", sent.get("orderWeight"));
        assertEquals("王五", sent.get("pickPerson"));
        assertEquals("0", sent.get("peelWeight"));
        assertEquals("PDT", sent.get("sortingType"));
        assertEquals("2024-05-01", sent.get("grantDate"));
        TestServer.await(() -> "分拣成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWeightIsNeededAndOneBeyondTheThresholdIsConfirmedFirst() {
        SortingPrintActivity activity = open();
        View card = card(activity, 0);
        // An empty weight is refused locally with a toast, and no request is made.
        weigh(card, "");
        tap(card.findViewById(R.id.btn_sort));
        assertEquals("请输入分拣量", ShadowToast.getTextOfLatestToast());

        TestServer.reply("weight/upload", ok("{}"));
        weigh(card, "12");
        tap(card.findViewById(R.id.btn_sort));
        // 12 against 10 ordered is 20% off, beyond the card's 10%: the sorter confirms before anything is sent
        assertEquals("分拣量超过分拣阈值10.0%", ((TextView) dialogView(R.id.tv_content1)).getText().toString());
        assertNull(TestServer.request("weight/upload"));
        dialogView(R.id.tv_commit).performClick();
        assertEquals("12", sent("weight/upload").get("pickWeight"));
    }

    @Test
    public void sortsAndPrintsTheLabelOnTheBluetoothPrinter() {
        PrinterStandIn printer = PrinterStandIn.paired();
        SortingPrintActivity activity = open();
        View card = card(activity, 0);
        weigh(card, "9.8");
        // no printer yet: the tap opens the device list and sends nothing
        tap(card.findViewById(R.id.btn_sort_print));
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BluetoothDeviceList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(TestServer.request("weight/upload"));
        printer.pickInDeviceList();
        TestServer.await(() -> "已连接".equals(ShadowToast.getTextOfLatestToast()));

        // a long press asks how many labels: 2
        TestServer.reply("weight/upload", ok("{\"storeAmountUnit\":\"5斤\"}"));
        // A long press asks for a label count, prefilled with "10". Entering 2 gives the label's
        // final PRINT 1,2.
        card.findViewById(R.id.btn_sort_print).performLongClick();
        assertEquals("10", ((EditText) dialogView(R.id.et_reason)).getText().toString());
        ((EditText) dialogView(R.id.et_reason)).setText("2");
        dialogView(R.id.tv_commit).performClick();
        assertEquals("9.8", sent("weight/upload").get("pickWeight"));

        String label = printer.awaitLabel();
        // The SIZE line's width comes from the card's paperWidth of 60.
        assertTrue(label, label.contains("SIZE 60 mm,40 mm"));
        assertTrue(label, label.contains("\"◆客户编号：C01\"") || label.contains("\"客户编号：C01\""));
        assertTrue(label, label.contains("\"分拣量：9.8斤\""));
        assertTrue(label, label.contains("\"下单量：10斤\""));
        assertTrue(label, label.contains("\"车牌号：粤A123\""));
        assertTrue(label, label.contains("BITMAP 6,84,"));
        // The QR code encodes the trace address with the card's guid, g1, appended.
        assertTrue(label, label.contains("\"https://trace.example/sy/getSyQrParam/g1\""));
        assertTrue(label, label.contains("QRCODE 320,220,"));
        assertTrue(label, label.contains("PRINT 1,2"));
        // the printing dialog closes and the cards reload
        TestServer.reset();
        TestServer.awaitRequest("list/byPdt");
    }

    @Test
    public void marksStockOutWithTheRemainingQuantityAndNoStock() {
        SortingPrintActivity activity = open();
        View card = card(activity, 0);
        card.findViewById(R.id.btn_que_huo).performClick();
        ((EditText) dialogView(R.id.et_reason)).setText("10");
        dialogView(R.id.tv_commit).performClick();
        // what is left covers the order: sort it instead
        assertEquals("剩余量满足该分拣任务的下单量，请分拣后再标记缺货", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.request("status/update"));

        // status/update answers are bare JSON with a string code, not wrapped by ok().
        TestServer.reply("status/update", "{\"code\":\"200\",\"state\":true,\"success\":true}");
        card.findViewById(R.id.btn_que_huo).performClick();
        ((EditText) dialogView(R.id.et_reason)).setText("3");
        dialogView(R.id.tv_commit).performClick();
        Map<String, String> sent = sent("status/update");
        assertEquals("STOCKOUT", sent.get("status"));
        assertEquals("g1", sent.get("guid"));
        // With 3 remaining, the stock-out goes through. outWeight is the typed 3, and pdtPickNo is
        // the card's codeCon.
        assertEquals("3", sent.get("outWeight"));
        assertEquals("", sent.get("orderGuid"));
        assertEquals("N1", sent.get("pdtPickNo"));
        assertEquals("dlr1", sent.get("dlrGuid"));
        assertEquals("王五", sent.get("pickPersonName"));

        TestServer.reset();
        TestServer.reply("status/update", "{\"code\":\"200\",\"state\":true,\"success\":true}");
        TestServer.reply("list/byPdt", ok("[" + CARD1 + "]"));
        TestServer.reply("task/single", ok("{\"psnd\":2,\"ps1nd\":1}"));
        // After the reset, the answers hold a one-card list for the reload. The no-stock dialog
        // states that no waiting customers remain, and confirming sends NOSTOCK.
        card(activity, 0).findViewById(R.id.btn_wu_huo).performClick();
        assertEquals("该商品已无待分拣客户", ((TextView) dialogView(R.id.content)).getText().toString());
        dialogView(R.id.tv_commit).performClick();
        assertEquals("NOSTOCK", sent("status/update").get("status"));
        TestServer.await(() -> "标记无货成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.awaitRequest("list/byPdt");
    }

    @Test
    public void aRefusedStatusChangeRechecksTheGrantAndShowsTheRefusalsCode() {
        SortingPrintActivity activity = open();
        // A refusal with code 601 triggers a grant recheck, and the toast shows the code in
        // parentheses rather than the server's msg.
        TestServer.reply("status/update", "{\"code\":\"601\",\"state\":false,\"success\":false,\"msg\":\"已被他人分拣\"}");
        card(activity, 0).findViewById(R.id.btn_wu_huo).performClick();
        dialogView(R.id.tv_commit).performClick();
        TestServer.awaitRequest("authorization/check");
        TestServer.await(() -> "操作失败(601)".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nextProductSkipsProductsWithStockAndOpensTheFirstToSort() {
        // An empty card list shows the finished state and reveals the bottom next-product button.
        TestServer.reply("list/byPdt", ok("[]"));
        SortingPrintActivity activity = Robolectric.buildActivity(SortingPrintActivity.class, productCards()).setup().get();
        View bottom = activity.findViewById(R.id.layout_bottom);
        TestServer.await(() -> bottom.getVisibility() == View.VISIBLE);
        assertEquals("该商品已完成分拣", text(activity.getWindow().getDecorView(), R.id.sort_finished_tv));
        // Lets pending work from opening finish before the server is reset, so nothing stale
        // answers the next requests.
        settle();

        TestServer.reset();
        // p2 has stock, 3, and is skipped; p3, with stockNum 0, is the first to sort. Its
        // sortingType and unit come along into the screen.
        TestServer.reply("choose/byGood", ok("[{\"guid\":\"p2\",\"name\":\"白菜\",\"codeX\":\"A002\",\"stockNum\":3},"
                + "{\"guid\":\"p3\",\"name\":\"萝卜\",\"codeX\":\"A003\",\"stockNum\":0,\"sortingType\":\"PDT\",\"sortingTypeUnit\":\"斤\"}]"));
        TestServer.reply("list/byPdt", ok("[]")); // p3 is sorted by someone else meanwhile
        TestServer.reply("task/single", ok("{\"psnd\":1,\"ps1nd\":1}"));
        bottom.performClick();
        Map<String, String> asked = sent("choose/byGood");
        assertEquals("FALSE", asked.get("status"));
        assertEquals("1", asked.get("pageNumber"));
        assertEquals("5", asked.get("sort"));
        // The screen reloads itself for p3, with the new name and "商品编号：" plus p3's codeX.
        assertEquals("p3", sent("list/byPdt").get("pdtCode"));
        assertEquals("萝卜", text(activity.getWindow().getDecorView(), R.id.name_tv));
        assertEquals("商品编号：A003", text(activity.getWindow().getDecorView(), R.id.code_tv));

        // nothing left to sort: back to the task list
        TestServer.reply("choose/byGood", ok("[{\"guid\":\"p2\",\"name\":\"白菜\",\"stockNum\":3}]"));
        // p3's empty list is in once its progress is asked for
        TestServer.await(() -> TestServer.request("task/single") != null
                && "p3".equals(form(TestServer.request("task/single")).get("pdtCode")));
        // p3's list came back empty, so the next-product button shows again. This time the only
        // product has stock, so the screen finishes, toasts and returns to the task list.
        assertEquals(View.VISIBLE, bottom.getVisibility());
        bottom.performClick();
        TestServer.await(() -> activity.isFinishing());
        assertEquals("没有待分拣的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(SortingChooseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lendsTurnoverItemsWithTheSortedCard() {
        // The product lines screen is opened first. The test later checks that finishing the
        // turnover screens leaves it open.
        SortingChooseDetailsActivity lines = Robolectric.buildActivity(SortingChooseDetailsActivity.class,
                SortingDetailsTest.product("FALSE")).setup().get();
        SortingPrintActivity activity = open();
        card(activity, 0).findViewById(R.id.btn_add_zzw).performClick();
        Intent toList = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTurnOverActivity.class.getName(), toList.getComponent().getClassName());

        TestServer.reply("turnover/search", ok("[{\"guid\":\"z1\",\"pdtName\":\"周转筐\",\"unit\":\"个\"},{\"guid\":\"z2\",\"pdtName\":\"泡沫箱\",\"unit\":\"个\"}]"));
        ActivityController<AddTurnOverActivity> list = Robolectric.buildActivity(AddTurnOverActivity.class, toList).setup();
        // The turnover list searches once on open, with an empty term.
        assertEquals("", sent("turnover/search").get("term"));
        RecyclerView items = list.get().findViewById(R.id.recyclerView);
        TestServer.await(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("泡沫箱", text(row(items, 1), R.id.name_tv));
        row(items, 0).findViewById(R.id.checkButton).performClick();
        Intent toDetail = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("z1", toDetail.getStringExtra("zzwGuid"));

        AddTurnOverDetailActivity detail = Robolectric.buildActivity(AddTurnOverDetailActivity.class, toDetail).setup().get();
        assertEquals("个", text(detail.getWindow().getDecorView(), R.id.turnover_unit));
        EditText qty = detail.findViewById(R.id.turnover_num);
        // A fractional count is refused with a toast, and the detail screen stays open.
        qty.setText("1.5");
        detail.findViewById(R.id.pl_sure).performClick();
        assertEquals("请输入整数", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        qty.setText("2");
        detail.findViewById(R.id.pl_sure).performClick();
        // A whole count closes both the detail and the list screens and hands the pick back to the
        // card.
        assertTrue(detail.isFinishing());
        assertTrue(list.get().isFinishing());
        assertFalse(lines.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card's change animation
        View card = card(activity, 0);
        assertEquals("周转筐", text(card, R.id.turnover_name));
        assertEquals("2个", text(card, R.id.turnover_num));
        TestServer.reply("weight/upload", ok("{}"));
        weigh(card, "10");
        tap(card.findViewById(R.id.btn_sort));
        Map<String, String> sent = sent("weight/upload");
        // A newly lent turnover is uploaded with optType ADD, the picked guid and the whole count.
        assertEquals("ADD", sent.get("optType"));
        assertEquals("z1", sent.get("zzwGuid"));
        assertEquals("2", sent.get("lendNum"));
    }

    @Test
    public void aLaterPrintScreenIsToldOfTheConnectionToo() {
        PrinterStandIn printer = PrinterStandIn.paired();
        ActivityController<SortingPrintActivity> first = Robolectric.buildActivity(SortingPrintActivity.class, productCards()).setup();
        RecyclerView cards = first.get().findViewById(R.id.recycler_view);
        TestServer.await(() -> cards.getAdapter().getItemCount() == 2);
        tap(row(cards, 0).findViewById(R.id.btn_sort_print));
        TestServer.await(() -> shadowOf(first.get()).peekNextStartedActivity() != null);
        // The first print screen opened the device list and was then destroyed, before any device
        // was picked.
        first.pause().stop().destroy();

        SortingPrintActivity second = open();
        tap(card(second, 0).findViewById(R.id.btn_sort_print));
        TestServer.await(() -> shadowOf(second).peekNextStartedActivity() != null);
        // The connection made while the second screen is showing is still announced with the
        // connected toast there.
        printer.pickInDeviceList();
        TestServer.await(() -> "已连接".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLabelLayoutSetUpForTheShopIsPrintedByItsConfig() {
        // Appends a shop label layout to CARD1. Field positions are in px inside JSON strings
        // escaped twice: once for the JSON value, once for Java.
        String card = CARD1.substring(0, CARD1.length() - 1) + ",\"config\":\"1\",\"isProcess\":\"0\",\"conConfig\":\"["
                + "{\\\"key\\\":\\\"buyerName\\\",\\\"left\\\":\\\"10px\\\",\\\"top\\\":\\\"10px\\\",\\\"font\\\":\\\"12px\\\","
                + "\\\"isShowTitle\\\":true,\\\"title\\\":\\\"客户\\\",\\\"cusTitle\\\":\\\"\\\"},"
                + "{\\\"key\\\":\\\"pickWeightUnit\\\",\\\"left\\\":\\\"10px\\\",\\\"top\\\":\\\"40px\\\",\\\"font\\\":\\\"12px\\\","
                + "\\\"isShowTitle\\\":true,\\\"title\\\":\\\"分拣量\\\",\\\"cusTitle\\\":\\\"实重\\\"}]\","
                + "\"lineConfig\":\"[{\\\"key\\\":\\\"fullLine\\\",\\\"left\\\":\\\"0px\\\",\\\"top\\\":\\\"50px\\\"}]\","
                + "\"qrSyConfig\":\"[{\\\"left\\\":\\\"200px\\\",\\\"top\\\":\\\"100px\\\"}]\"}";
        TestServer.reply("list/byPdt", ok("[" + card + "]"));
        PrinterStandIn printer = PrinterStandIn.paired();
        SortingPrintActivity activity = Robolectric.buildActivity(SortingPrintActivity.class, productCards()).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> cards.getAdapter().getItemCount() == 1);
        tap(row(cards, 0).findViewById(R.id.btn_sort_print));
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        printer.pickInDeviceList();
        TestServer.reply("weight/upload", ok("{}"));
        weigh(row(cards, 0), "9.8");
        tap(row(cards, 0).findViewById(R.id.btn_sort_print));
        String label = printer.awaitLabel();
        // positions are the layout's px scaled to dots (x1.25, y1.4); titles come first
        assertTrue(label, label.contains("TEXT 12,14,\"TSS24.BF2\",0,1,1,\"客户:张三\""));
        assertTrue(label, label.contains("TEXT 12,56,\"TSS24.BF2\",0,1,1,\"实重:9.8斤\""));
        assertTrue(label, label.contains("BAR 0,60,360,2"));
        assertTrue(label, label.contains("QRCODE 280,140,H,3,A,0,\"https://trace.example/sy/getSyQrParam/g1\""));
        // A plain sort-and-print tap prints one copy.
        assertTrue(label, label.contains("PRINT 1,1"));
        TestServer.reset();
        TestServer.awaitRequest("list/byPdt");
    }

    @Test
    public void aLentTurnoverIsCrossedOutOrRestoredBeforeSorting() {
        // A card with 3 of a turnover already lent that may be edited. Its optType is UPDATE
        // unless the lend is crossed out.
        String lent = CARD1.substring(0, CARD1.length() - 1) + ",\"hasZzw\":\"1\",\"zzwName\":\"周转筐\",\"realLendNum\":\"3\","
                + "\"zzwUnit\":\"个\",\"isEditZzw\":\"TRUE\",\"zzwGuid\":\"\",\"optType\":\"UPDATE\"}";
        TestServer.reply("list/byPdt", ok("[" + lent + "]"));
        SortingPrintActivity activity = Robolectric.buildActivity(SortingPrintActivity.class, productCards()).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> cards.getAdapter().getItemCount() == 1);
        View card = row(cards, 0);
        assertEquals("3个", text(card, R.id.turnover_num));
        card.findViewById(R.id.btn_delete_zzw).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_resume_zzw).getVisibility());
        TestServer.reset(); // (the card stays as it is: no reload answers)
        TestServer.reply("weight/upload", ok("{}"));
        weigh(card, "10");
        // Sorting while the lend is crossed out sends DELETE.
        tap(card.findViewById(R.id.btn_sort));
        assertEquals("DELETE", sent("weight/upload").get("optType"));

        card.findViewById(R.id.btn_resume_zzw).performClick();
        // the lent count is edited in its dialog
        card.findViewById(R.id.turnover_num).performClick();
        ((EditText) dialogView(R.id.turnover_num)).setText("5");
        dialogView(R.id.tv_commit).performClick();
        assertEquals("5个", text(card, R.id.turnover_num));
        TestServer.reset();
        TestServer.reply("weight/upload", ok("{}"));
        // The weight typed earlier is still in the field. After restoring and editing, the upload
        // sends UPDATE with the edited count of 5.
        tap(card.findViewById(R.id.btn_sort));
        Map<String, String> sent = sent("weight/upload");
        assertEquals("UPDATE", sent.get("optType"));
        assertEquals("5", sent.get("lendNum"));
    }

    @Test
    public void sortingACardSendsItsOwnLentTurnoverCount() {
        String lent = CARD1.substring(0, CARD1.length() - 1) + ",\"hasZzw\":\"1\",\"zzwName\":\"周转筐\",\"realLendNum\":\"3\","
                + "\"zzwUnit\":\"个\",\"isEditZzw\":\"TRUE\",\"zzwGuid\":\"\",\"optType\":\"UPDATE\"}";
        // A second card differing only in guid and lent count, to show that each card sends its
        // own count.
        String other = lent.replace("\"g1\"", "\"g3\"").replace("\"realLendNum\":\"3\"", "\"realLendNum\":\"7\"");
        TestServer.reply("list/byPdt", ok("[" + lent + "," + other + "]"));
        SortingPrintActivity activity = Robolectric.buildActivity(SortingPrintActivity.class, productCards()).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> cards.getAdapter().getItemCount() == 2);
        View first = card(activity, 0);
        assertEquals("7个", text(card(activity, 1), R.id.turnover_num)); // the pager binds the next card too
        TestServer.reply("weight/upload", ok("{}"));
        weigh(first, "10");
        tap(first.findViewById(R.id.btn_sort));
        Map<String, String> sent = sent("weight/upload");
        assertEquals("g1", sent.get("guid"));
        // The first card sends its own 3, not the 7 bound to the neighbouring card.
        assertEquals("3", sent.get("lendNum"));
    }
}
