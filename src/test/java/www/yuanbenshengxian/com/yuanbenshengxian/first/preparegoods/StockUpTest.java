/*
 * Robolectric tests that drive a supplier's stock-up screens against a canned HTTP server: the day
 * screen PrepareGoodsAc, the list screen PrepareGoodsListAc in its bulk and direct forms, and the
 * plan screen PreparePlanActivity. Each test registers JSON answers by address with
 * TestServer.reply before building an activity, so the answers are already in place when the
 * screen asks for them. It then waits for lists or texts to fill, works views by id, and checks
 * both the widgets and the form fields the screen sent back. Label tests pair a PrinterStandIn
 * first, pick it in the device list, and read back the label text it receives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.qs.helper.printerJiabo.BluetoothDeviceList;
import com.qs.helper.printerJiabo.JBbluetoothPrintUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.PrinterStandIn;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;

/** Stock-up for a supplier: the day's counts, the lists by product or client, finishing lines, filling prices, plan tasks, labels. */
@RunWith(RobolectricTestRunner.class)
public class StockUpTest {
    /**
     * Computed once when the class loads, then used both as the date the screens are opened with
     * and as the suffix of the counts address the replies are keyed on.
     */
    private static final String TODAY = DateTime.getCurrentDate_YYYYMMDD();

    /**
     * Runs before every test, so no reply registered by one test and no printer chosen by one test
     * carries into the next.
     */
    @Before
    public void setUp() {
        TestServer.reset();
        // Clears the shared print utility; the label tests rely on this, because their first print
        // click must open the device list rather than print.
        JBbluetoothPrintUtil.Inner.printUtil = null;
    }

    /**
     * Builds a counts answer in which each rate's numerator is fixed (2 for products, 1 for
     * buyers, 0 for tasks) over the given total. For example, counts("6", "3", "2") yields a
     * product rate of "2/6", which dayCountsAndCards expects to see shown as "进度:2/6".
     */
    private static String counts(String pdt, String buyers, String tasks) {
        return ok("{\"pdt\":{\"pdtNum\":\"" + pdt + "\",\"rate\":\"2/" + pdt + "\"},\"buyer\":{\"buyerNum\":\"" + buyers + "\",\"rate\":\"1/" + buyers
                + "\"},\"task\":{\"planTaskNum\":\"" + tasks + "\",\"rate\":\"0/" + tasks + "\"}}");
    }

    /** The supplier's setup decides the lists; the day tabs and the date picker show the day's counts; the cards open the lists. */
    @Test
    public void dayCountsAndCards() {
        // appSuppType DETAIL is the setup under which the client card stays visible;
        // supplierSetupChoosesTheLists shows that ALL hides it.
        TestServer.reply(SystemState.suppConfig, ok("{\"suppType\":\"STOCK\",\"appSuppType\":\"DETAIL\",\"appSuppPriceShow\":\"TRUE\"}"));
        // The counts address is keyed by the date, so each day the screen switches to needs a
        // reply registered under its own key.
        TestServer.reply(SystemState.stockQty + TODAY, counts("6", "3", "2"));
        PrepareGoodsAc activity = Robolectric.buildActivity(PrepareGoodsAc.class).setup().get();
        // Confirms that the setup request went out before the test waits on its effects.
        TestServer.awaitRequest(SystemState.suppConfig);
        // the counts and the setup answer come in either order: wait for both
        TestServer.await(() -> "6".equals(text(activity.getWindow().getDecorView(), R.id.tv_type_num)) && "TRUE".equals(activity.appSuppPriceShow));
        View root = activity.getWindow().getDecorView();
        assertEquals("3", text(root, R.id.tv_client_num));
        assertEquals("2", text(root, R.id.tv_plan_num));
        // The product rate "2/6" from counts() comes back with a "进度:" prefix.
        assertEquals("进度:2/6", text(root, R.id.tv_type_schedule));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_client_num).getVisibility());

        // The client card opens the list screen in client mode, and its extras carry today's date
        // along with the price flag taken from the setup answer.
        root.findViewById(R.id.ll_client_num).performClick();
        Intent clients = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareGoodsListAc.class.getName(), clients.getComponent().getClassName());
        assertTrue(clients.getBooleanExtra("isClient", false));
        // The default passed here is the opposite of the expected value, so the assertion only
        // passes if the extra is really present and set to false.
        assertEquals(false, clients.getBooleanExtra("isAll", true));
        assertEquals(false, clients.getBooleanExtra("isDirect", true));
        assertEquals(TODAY, clients.getStringExtra("date"));
        assertEquals("TRUE", clients.getStringExtra("appSuppPriceShow"));
        // The plan card opens the plan screen with the same date.
        root.findViewById(R.id.ll_plan_num).performClick();
        Intent plan = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreparePlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(TODAY, plan.getStringExtra("date"));

        // The reply for the next day is registered before the second tab is clicked, so the
        // screen's counts request finds its answer waiting.
        String tomorrow = DateTime.getnBfNow_YYYYMMDD(TODAY, 1);
        TestServer.reply(SystemState.stockQty + tomorrow, counts("4", "1", "0"));
        root.findViewById(R.id.tv_date_two).performClick();
        TestServer.await(() -> "4".equals(text(root, R.id.tv_type_num)));

        // the date picker: 2019-01-07 becomes the first tab, with the next two days beside it
        root.findViewById(R.id.ll_date).performClick();
        // collectWheels gathers the picker's wheels in layout order; the test treats them as year,
        // month and day in that order.
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialogView(), wheels);
        wheels.get(0).setValue(2019);
        wheels.get(1).setValue(1);
        wheels.get(2).setValue(7);
        // Registered before "确定" is pressed, because confirming the picked date asks for that
        // day's counts right away.
        TestServer.reply(SystemState.stockQty + "2019-01-07", counts("9", "5", "1"));
        find(dialogView(), "确定").performClick();
        TestServer.await(() -> "9".equals(text(root, R.id.tv_type_num)));
        // After picking a date, the tabs are rebuilt from it: the chosen day becomes the first tab
        // and the day after it becomes the second.
        assertEquals("2019-01-07", text(root, R.id.tv_date_one));
        assertEquals("2019-01-08", text(root, R.id.tv_date_two));
    }

    /**
     * Walks the view tree depth first and collects NumberPicker views in child order. A
     * NumberPicker is itself a ViewGroup, but the first branch stops the walk there, so its inner
     * children are never visited.
     */
    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A supplier that is not a stock supplier gets the direct (line by line) lists; one that stocks in bulk only the kinds card. */
    @Test
    public void supplierSetupChoosesTheLists() {
        // The two replies are registered in the opposite order from the first test; only the
        // addresses matter, not the order of registration.
        TestServer.reply(SystemState.stockQty + TODAY, counts("6", "3", "2"));
        // appSuppType ALL marks a bulk supplier, and the test expects the client card to be GONE
        // for it.
        TestServer.reply(SystemState.suppConfig, ok("{\"suppType\":\"STOCK\",\"appSuppType\":\"ALL\",\"appSuppPriceShow\":\"FALSE\"}"));
        PrepareGoodsAc bulk = Robolectric.buildActivity(PrepareGoodsAc.class).setup().get();
        // The client card only hides after the setup answer arrives, so the test waits for that
        // rather than checking straight away.
        TestServer.await(() -> bulk.findViewById(R.id.ll_client_num).getVisibility() == View.GONE);
        bulk.findViewById(R.id.ll_type_num).performClick();
        Intent kinds = shadowOf(bulk).getNextStartedActivity();
        // In bulk mode the kinds card opens the list screen with isAll set, and passes on the
        // FALSE price flag unchanged.
        assertTrue(kinds.getBooleanExtra("isAll", false));
        assertEquals("FALSE", kinds.getStringExtra("appSuppPriceShow"));

        // This second setup answer is for the next activity: suppType DIRECT with no appSuppType,
        // which should lead to the direct line-by-line lists.
        TestServer.reply(SystemState.suppConfig, ok("{\"suppType\":\"DIRECT\",\"appSuppPriceShow\":\"TRUE\"}"));
        PrepareGoodsAc direct = Robolectric.buildActivity(PrepareGoodsAc.class).setup().get();
        RecordedRequest before = TestServer.request(SystemState.suppConfig);
        TestServer.await(() -> TestServer.request(SystemState.suppConfig) != before || true);
        // Gives the second screen time to take in its setup answer before its card is clicked,
        // since the extras being checked depend on that answer.
        runFor(300);
        direct.findViewById(R.id.ll_type_num).performClick();
        Intent lines = shadowOf(direct).getNextStartedActivity();
        // The default values are the opposite of the expected ones, so both extras must be present
        // to pass.
        assertTrue(lines.getBooleanExtra("isDirect", false));
        assertEquals(false, lines.getBooleanExtra("isAll", true));
    }

    /**
     * The two lines of the unprepared-stock answer. Only s1 has isEdit "1", and each line carries
     * its own priceSpec, which the finish request sends back.
     */
    private static final String STOCK = "[{\"guid\":\"s1\",\"pdtName\":\"白菜\",\"weight\":\"20斤\",\"weightVal\":\"20\",\"orderWeightTwo\":\"20\",\"realWeightUnit\":\"斤\","
            + "\"price\":\"1.5\",\"priceUnit\":\"斤\",\"priceSpec\":\"SP1\",\"isEdit\":\"1\",\"unit\":\"斤\",\"time\":\"08:00\"},"
            + "{\"guid\":\"s2\",\"pdtName\":\"土豆\",\"weight\":\"8斤\",\"weightVal\":\"8\",\"orderWeightTwo\":\"8\",\"realWeightUnit\":\"斤\","
            + "\"price\":\"2\",\"priceUnit\":\"斤\",\"priceSpec\":\"SP2\",\"isEdit\":\"0\",\"unit\":\"斤\",\"time\":\"08:10\"}]";

    /** The lists screen for the kinds card of a bulk supplier (two tabs of PrepareGoodsFragment). */
    private PrepareGoodsListAc openBulkList() {
        // Opens the screen with an empty prepared list, so only the unprepared tab has rows.
        return openBulkList("[]");
    }

    /**
     * prepared is the answer for the prepared tab. The caimaiTypes reply feeds the category data
     * the screen also asks for.
     */
    private PrepareGoodsListAc openBulkList(String prepared) {
        TestServer.reply(SystemState.noStock, ok(STOCK));
        TestServer.reply(SystemState.yesStock, ok(prepared));
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[{\"typeName\":\"叶菜\",\"typeCode\":\"V1\"}]}]"));
        Intent intent = new Intent().putExtra("isClient", false).putExtra("date", TODAY).putExtra("isAll", true)
                .putExtra("isDirect", false).putExtra("appSuppPriceShow", "TRUE");
        PrepareGoodsListAc activity = Robolectric.buildActivity(PrepareGoodsListAc.class, intent).setup().get();
        // Tab 0 is the unprepared list. The helper returns only once both STOCK lines are bound
        // there.
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    /**
     * Returns the view of the fragment at index i in the fragment manager's order. The tests use 0
     * for the unprepared or open list and 1 for the prepared list.
     */
    private static View tab(PrepareGoodsListAc activity, int i) {
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        return tabs.get(i).getView();
    }

    /** The phone icon asks the stock-up desk's number and offers to dial it. */
    @Test
    public void phoneTheStockUpDesk() {
        PrepareGoodsListAc activity = openBulkList();
        // Registered after the list is open, since only the phone icon's click asks this address;
        // the answer carries the desk's number.
        TestServer.reply(SystemState.STOCK_DATE_LIST, ok("{\"tel\":\"020-123456\",\"date\":[]}"));
        activity.findViewById(R.id.ritht_iv).performClick();
        TestServer.awaitRequest(SystemState.STOCK_DATE_LIST);
        // The check catches the AssertionError from dialogView() and returns false instead, so it
        // keeps retrying until the call dialog, with the number built into its text, is showing.
        TestServer.await(() -> {
            try {
                return texts(dialogView()).contains("是否拨打电话：020-123456");
            } catch (AssertionError e) {
                return false;
            }
        });
        // Confirming the dialog starts an ACTION_DIAL intent with a tel: URI of that number; the
        // test then checks it.
        dialogView().findViewById(R.id.tv_commit).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:020-123456"), dial.getData());
    }

    /** Bulk stock-up: the lines with weight and price, finishing one after confirming, a weight check, search. */
    @Test
    public void bulkStockUpFinishALine() {
        PrepareGoodsListAc activity = openBulkList();
        View undone = tab(activity, 0);
        RecyclerView list = undone.findViewById(R.id.recycler_view);
        // The unprepared-list request was sent with today's date as its date field.
        Map<String, String> asked = sent(SystemState.noStock);
        assertEquals(TODAY, asked.get("date"));
        View first = row(list, 0);
        assertEquals("白菜", text(first, R.id.name));
        assertEquals("20斤", text(first, R.id.weight));
        // The real-weight field starts filled with the ordered amount, and the price field with
        // the line's price.
        assertEquals("20", text(first, R.id.realWeightEt));
        assertEquals("1.5", text(first, R.id.price));
        assertEquals("完成", text(first, R.id.tv_finish));

        ((EditText) first.findViewById(R.id.realWeightEt)).setText("");
        first.findViewById(R.id.tv_finish).performClick();
        assertEquals("请输入实际备货量~", ShadowToast.getTextOfLatestToast());

        ((EditText) first.findViewById(R.id.realWeightEt)).setText("18.5");
        ((EditText) first.findViewById(R.id.price)).setText("1.6");
        // Registered before the click, so the finish request sent after confirming gets an answer.
        TestServer.reply(SystemState.sureStock, ok("null"));
        first.findViewById(R.id.tv_finish).performClick();
        assertTrue(texts(dialogView()).contains("确定已完成备货"));
        dialogView().findViewById(R.id.tv_commit).performClick();
        // The finish request combines the typed weight and price with the line's own guid,
        // priceSpec and ordered weight. Here that means 18.5 sent as realWeight against an
        // orderWeight of 20, at the edited price 1.6.
        Map<String, String> sent = sent(SystemState.sureStock);
        assertEquals("s1", sent.get("guid"));
        assertEquals("1.6", sent.get("price"));
        assertEquals("SP1", sent.get("priceSpec"));
        assertEquals("20", sent.get("orderWeight"));
        assertEquals("18.5", sent.get("realWeight"));
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) undone.findViewById(R.id.search_tv)).setText("土豆");
        TestServer.await(() -> "土豆".equals(form(TestServer.request(SystemState.noStock)).get("pdtName")));
    }

    /** A weight typed on a line stays when the list is drawn again, and is the one sent. */
    @Test
    public void bulkStockUpKeepsATypedWeightWhenRedrawn() {
        PrepareGoodsListAc activity = openBulkList();
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        ((EditText) row(list, 0).findViewById(R.id.realWeightEt)).setText("18");
        // Forces the rows to be bound again. The typed "18" must survive this rebind and must also
        // be the value the finish request sends.
        list.getAdapter().notifyDataSetChanged();
        View first = row(list, 0);
        assertEquals("18", text(first, R.id.realWeightEt));
        TestServer.reply(SystemState.sureStock, ok("null"));
        first.findViewById(R.id.tv_finish).performClick();
        dialogView().findViewById(R.id.tv_commit).performClick();
        assertEquals("18", sent(SystemState.sureStock).get("realWeight"));
    }

    /** The prepared tab's "修改" asks the weight and price again in a dialog and sends them. */
    @Test
    public void bulkStockUpModifyAPreparedLine() {
        // Adds realWeightTwo 19 to the first line only, since only s1 has orderWeightTwo 20. The
        // prepared tab should show that 19 in its weight field.
        PrepareGoodsListAc activity = openBulkList(STOCK.replace("\"orderWeightTwo\":\"20\"", "\"orderWeightTwo\":\"20\",\"realWeightTwo\":\"19\""));
        RecyclerView done = tab(activity, 1).findViewById(R.id.recycler_view);
        // The prepared tab fills on its own request, so it needs its own wait.
        TestServer.await(() -> done.getAdapter().getItemCount() == 2);
        View first = row(done, 0);
        assertEquals("修改", text(first, R.id.tv_finish));
        assertEquals("19", text(first, R.id.realWeightEt));
        TestServer.reply(SystemState.sureStock, ok("null"));
        first.findViewById(R.id.tv_finish).performClick();
        // In the edit dialog, content_2 holds the weight and content_3 holds the price. Both go
        // into the same finish request, and a success shows "修改成功".
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.content_2)).setText("19.5");
        ((EditText) dialog.findViewById(R.id.content_3)).setText("1.7");
        dialog.findViewById(R.id.tv_commit).performClick();
        Map<String, String> sent = sent(SystemState.sureStock);
        assertEquals("s1", sent.get("guid"));
        assertEquals("19.5", sent.get("realWeight"));
        assertEquals("1.7", sent.get("price"));
        TestServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A line's label: with no printer the device list opens; once picked, the label's bytes reach the printer's socket. */
    @Test
    public void bulkStockUpPrintsALabel() {
        PrinterStandIn printer = PrinterStandIn.paired();
        PrepareGoodsListAc activity = openBulkList();
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        // The print utility was cleared in setUp, so this first click opens the Bluetooth device
        // list instead of printing.
        row(list, 0).findViewById(R.id.tv_print).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BluetoothDeviceList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        printer.pickInDeviceList();

        // Once the printer is picked, the same button sends the label. The assertions below check
        // for the stock text, a BITMAP command and the closing PRINT command.
        row(list, 0).findViewById(R.id.tv_print).performClick();
        String label = printer.awaitLabel();
        assertTrue(label, label.contains("\"备货量：20斤\""));
        assertTrue(label, label.contains("BITMAP 6,50,"));
        assertTrue(label, label.contains("PRINT 1,1"));
    }

    /**
     * Answer for the by-product list. 白菜 has two client lines with empty prices, while 土豆 has one
     * line priced 2. allNum is 2 for 白菜, which is what the header total "/2" matches, and 3 for 土豆
     * even though only one line is listed. buyerNum 2 becomes the "2家" shown on the header.
     */
    private static final String BY_PDT = "[{\"pdtName\":\"白菜\",\"weight\":\"30斤\",\"buyerNum\":2,\"sureNum\":0,\"allNum\":2,\"data\":["
            + "{\"guid\":\"d1\",\"buyer\":\"一号店\",\"buyerName\":\"一号店\",\"pdtName\":\"白菜\",\"weight\":\"20斤\",\"orderWeight\":\"20\",\"unit\":\"斤\",\"price\":\"\",\"priceUnit\":\"斤\",\"priceSpec\":\"P1\",\"isEdit\":\"1\",\"isSure\":\"FALSE\",\"remark\":\"要嫩\"},"
            + "{\"guid\":\"d2\",\"buyer\":\"二号店\",\"buyerName\":\"二号店\",\"pdtName\":\"白菜\",\"weight\":\"10斤\",\"orderWeight\":\"10\",\"unit\":\"斤\",\"price\":\"\",\"priceUnit\":\"斤\",\"priceSpec\":\"P1\",\"isEdit\":\"1\",\"isSure\":\"FALSE\"}]},"
            + "{\"pdtName\":\"土豆\",\"weight\":\"8斤\",\"buyerNum\":1,\"sureNum\":0,\"allNum\":3,\"data\":["
            + "{\"guid\":\"d3\",\"buyer\":\"一号店\",\"buyerName\":\"一号店\",\"pdtName\":\"土豆\",\"weight\":\"8斤\",\"orderWeight\":\"8\",\"unit\":\"斤\",\"price\":\"2\",\"priceUnit\":\"斤\",\"priceSpec\":\"P3\",\"isEdit\":\"1\",\"isSure\":\"FALSE\"}]}]";

    /**
     * Opens the direct lists for today, with the client line left as it is.
     */
    private PrepareGoodsListAc openDirectList(boolean isClient) {
        return openDirectList(isClient, "");
    }

    /** The direct lists; lineFields are added to the client's line (",\"key\":value..."). */
    private PrepareGoodsListAc openDirectList(boolean isClient, String lineFields) {
        return openDirectList(isClient, lineFields, TODAY, BY_PDT);
    }

    /**
     * Registers the by-product, by-client and category answers, then opens the screen in direct
     * mode. The wait expects one row per client header (1) or one row per product header (2).
     */
    private PrepareGoodsListAc openDirectList(boolean isClient, String lineFields, String date, String byPdt) {
        TestServer.reply(SystemState.detailPdt, ok(byPdt));
        // addrJson is itself a JSON string nested inside the answer, which is why its quotes are
        // escaped twice. lineFields is spliced in just before the client line's closing brace.
        TestServer.reply(SystemState.detailbuyer, ok("[{\"buyer\":\"一号店\",\"buyerName\":\"一号店\",\"addrJson\":\"{\\\"addr\\\":\\\"东门\\\",\\\"rcvname\\\":\\\"王\\\",\\\"rcvphone\\\":\\\"139\\\"}\",\"sureNum\":0,\"allNum\":1,\"data\":["
                + "{\"guid\":\"d1\",\"buyerName\":\"一号店\",\"pdtName\":\"白菜\",\"weight\":\"20斤\",\"orderWeight\":\"20\",\"unit\":\"斤\",\"price\":\"1\",\"priceUnit\":\"斤\",\"isEdit\":\"1\",\"isSure\":\"FALSE\"" + lineFields + "}]}]"));
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[{\"typeName\":\"叶菜\",\"typeCode\":\"V1\"}]}]"));
        Intent intent = new Intent().putExtra("isClient", isClient).putExtra("date", date).putExtra("isAll", false)
                .putExtra("isDirect", true).putExtra("appSuppPriceShow", "TRUE");
        PrepareGoodsListAc activity = Robolectric.buildActivity(PrepareGoodsListAc.class, intent).setup().get();
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == (isClient ? 1 : 2));
        return activity;
    }

    /** Lines by product: expand a product, fill one price into the others, finish a line; the header counts it. */
    @Test
    public void directLinesByProductFillAndFinish() {
        PrepareGoodsListAc activity = openDirectList(false);
        // Both tabs ask the by-product address, one with type FALSE and one with TRUE. The test
        // waits until both requests have arrived.
        TestServer.await(() -> allSent(SystemState.detailPdt).size() == 2);
        List<Map<String, String>> asked = allSent(SystemState.detailPdt);
        assertEquals(TODAY, asked.get(0).get("date"));
        // the two tabs ask at once, so either request may arrive first
        assertEquals(asked.toString(), "FALSETRUE", asked.stream().map(m -> m.get("type")).sorted().collect(Collectors.joining()));
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        View header = row(list, 0);
        assertEquals("白菜", text(header, R.id.name));
        assertEquals("30斤", text(header, R.id.code_num));
        // 白菜's header shows its total weight, buyerNum as "2家", a done count of 0 and a total of
        // "/2".
        assertEquals("2家", text(header, R.id.money_num));
        assertEquals("0", text(header, R.id.tv_jd_done));
        assertEquals("/2", text(header, R.id.tv_jd_total));

        // both products open; the second product's header moves below the first one's lines
        row(list, 0).performClick();
        row(list, 3).performClick();
        assertEquals(5, list.getAdapter().getItemCount());
        View line = row(list, 1);
        assertEquals("一号店", text(line, R.id.name));
        assertEquals("20斤", text(line, R.id.order_num));
        assertEquals("20", text(line, R.id.weight_et));

        // fill: a price typed on the first line goes to every line of the product still open
        EditText price = line.findViewById(R.id.price_et);
        price.requestFocus();
        price.setText("1.2");
        line.findViewById(R.id.tv_fill).performClick();
        dialogView().findViewById(R.id.rb_all).performClick();
        dialogView().findViewById(R.id.tv_commit).performClick();
        assertEquals("1.2", text(row(list, 2), R.id.price_et));

        // finishing the last product's only open line... counts it on that product's header
        TestServer.reply(SystemState.sureStockDetail, ok("null"));
        View potato = row(list, 4);
        assertEquals("一号店", text(potato, R.id.name));
        potato.findViewById(R.id.tv_finish).performClick();
        dialogView().findViewById(R.id.tv_commit).performClick();
        // The line sends its own guid and priceSpec, with the weight 8 and price 2 taken from the
        // answer because nothing was typed on it.
        Map<String, String> sent = sent(SystemState.sureStockDetail);
        assertEquals("d3", sent.get("guid"));
        assertEquals("8", sent.get("realWeight"));
        assertEquals("2", sent.get("price"));
        assertEquals("P3", sent.get("priceSpec"));
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, 土豆's header at row 3 counts one done line, and the line itself
        // shows "已备货".
        assertEquals("1", text(row(list, 3), R.id.tv_jd_done));
        assertEquals("已备货", text(row(list, 4), R.id.tv_status));
    }

    /** A past day's lines still show whose they are, without the buttons of the day. */
    @Test
    public void directLinesOfAPastDayShowTheirNames() {
        // Opens the lists for a fixed past day instead of today; the finish and fill buttons are
        // expected to be GONE on its lines.
        PrepareGoodsListAc activity = openDirectList(false, "", "2019-01-07", BY_PDT);
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        row(list, 0).performClick();
        View line = row(list, 1);
        assertEquals("一号店", text(line, R.id.name));
        assertEquals(View.GONE, line.findViewById(R.id.tv_finish).getVisibility());
        assertEquals(View.GONE, line.findViewById(R.id.tv_fill).getVisibility());
    }

    /** A product with no lines to count shows no progress instead of stopping the list. */
    @Test
    public void aProductWithoutLinesToCountShowsNoProgress() {
        // Sets 土豆's allNum to 0. Its header must still be bound as row 1, with the progress area
        // INVISIBLE, while 白菜 keeps its progress area VISIBLE.
        PrepareGoodsListAc activity = openDirectList(false, "", TODAY, BY_PDT.replace("\"allNum\":3", "\"allNum\":0"));
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        assertEquals("土豆", text(row(list, 1), R.id.name));
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.ll_progress).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_progress).getVisibility());
    }

    /** A weight typed as 0.0 prints no label. */
    @Test
    public void aZeroWeightWithDecimalsPrintsNoLabel() {
        PrinterStandIn.paired();
        PrepareGoodsListAc activity = openDirectList(true);
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        row(list, 0).performClick();
        ((EditText) row(list, 1).findViewById(R.id.weight_et)).setText("0.0");
        row(list, 1).findViewById(R.id.tv_print).performClick();
        // Lets pending work run, so the toast and any started activity would show up before the
        // assertions.
        settle();
        assertEquals("备货量为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** Lines by client ask by buyer name; a line's label prints once the printer is picked. */
    @Test
    public void directLinesByClientAndLabel() {
        PrinterStandIn printer = PrinterStandIn.paired();
        PrepareGoodsListAc activity = openDirectList(true);
        // The client tab and the other tab both ask the by-client address. The test picks the type
        // FALSE request and checks that its buyerName starts out empty.
        Map<String, String> asked = allSent(SystemState.detailbuyer).stream().filter(m -> "FALSE".equals(m.get("type"))).findFirst().get();
        assertEquals("", asked.get("buyerName"));
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        View header = row(list, 0);
        assertEquals("一号店", text(header, R.id.name));
        // The client header joins the receiver's name and phone from addrJson into "王139", and
        // shows the address "东门" below them.
        assertEquals("王139", text(header, R.id.code_num));
        assertEquals("东门", text(header, R.id.money_num));

        row(list, 0).performClick();
        View line = row(list, 1);
        assertEquals("白菜", text(line, R.id.name));
        line.findViewById(R.id.tv_print).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BluetoothDeviceList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        printer.pickInDeviceList();
        row(list, 1).findViewById(R.id.tv_print).performClick();
        String label = printer.awaitLabel();
        // The client line's label carries both the ordered amount and the stock amount.
        assertTrue(label, label.contains("\"下单量：20斤\""));
        assertTrue(label, label.contains("\"备货量：20斤\""));

        // The latest by-client request is kept so that sentAfter reads only the request that
        // searching sends.
        RecordedRequest before = TestServer.request(SystemState.detailbuyer);
        ((EditText) tab(activity, 0).findViewById(R.id.search_tv)).setText("一号");
        assertEquals("一号", sentAfter(SystemState.detailbuyer, before).get("buyerName"));
    }

    /** A label laid out by the shop's config still prints the fields that follow an empty one. */
    @Test
    public void aConfiguredLabelKeepsTheFieldsAfterAnEmptyOne() {
        PrinterStandIn printer = PrinterStandIn.paired();
        // the layout: the line's remark (empty here) in a large font, then the product name with its title
        PrepareGoodsListAc activity = openDirectList(true, ",\"pdtRemark\":\"\",\"config\":\"1\",\"isProcess\":\"0\",\"conConfig\":\"["
                + "{\\\"key\\\":\\\"pdtRemark\\\",\\\"left\\\":\\\"10px\\\",\\\"top\\\":\\\"10px\\\",\\\"font\\\":\\\"20px\\\",\\\"isShowTitle\\\":false},"
                + "{\\\"key\\\":\\\"pdtName\\\",\\\"left\\\":\\\"10px\\\",\\\"top\\\":\\\"40px\\\",\\\"font\\\":\\\"12px\\\","
                + "\\\"isShowTitle\\\":true,\\\"title\\\":\\\"品名\\\",\\\"cusTitle\\\":\\\"\\\"}]\"");
        RecyclerView list = tab(activity, 0).findViewById(R.id.recycler_view);
        row(list, 0).performClick();
        row(list, 1).findViewById(R.id.tv_print).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        printer.pickInDeviceList();
        row(list, 1).findViewById(R.id.tv_print).performClick();
        String label = printer.awaitLabel();
        // The name field must still be printed, with its title, after the empty remark field. The
        // expected command gives the exact coordinates and font that the layout yields.
        assertTrue(label, label.contains("TEXT 12,56,\"TSS24.BF2\",0,1,1,\"品名:白菜\""));
    }

    /**
     * One plan task with two lines: p1 not yet finished and p2 already finished (isSure TRUE).
     * This matches the sureRate of "0/2".
     */
    private static final String PLAN = "[{\"taskCode\":\"T001\",\"sureRate\":\"0/2\",\"detail\":["
            + "{\"guid\":\"p1\",\"isSure\":\"FALSE\",\"pdtName\":\"白菜\",\"pdtNameSpec\":\"白菜(箱)\",\"taskWeight\":\"5\",\"saleUnit\":\"箱\",\"realWeight\":\"5\",\"realSuppPrice\":\"0\",\"saleSpec\":\"S1\",\"remark\":\"早上\"},"
            + "{\"guid\":\"p2\",\"isSure\":\"TRUE\",\"pdtName\":\"土豆\",\"pdtNameSpec\":\"土豆\",\"taskWeight\":\"3\",\"saleUnit\":\"斤\",\"realWeight\":\"3\",\"realSuppPrice\":\"2\",\"saleSpec\":\"S2\",\"sureTime\":\"09:00\"}]}]";

    /** Plan tasks: the drawer's category goes out as typeCode; a line is finished with its weight and price. */
    @Test
    public void planTasksFilterAndFinish() {
        // The category answer has two children, and the drawer test below relies on picking the
        // one with code V2.
        TestServer.reply(SystemState.planList, ok(PLAN));
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[{\"typeName\":\"叶菜\",\"typeCode\":\"V1\"},{\"typeName\":\"根茎\",\"typeCode\":\"V2\"}]}]"));
        PreparePlanActivity activity = Robolectric.buildActivity(PreparePlanActivity.class, new Intent().putExtra("date", TODAY)).setup().get();
        // The plan request goes out as soon as the screen is set up, carrying the date extra.
        Map<String, String> asked = sent(SystemState.planList);
        assertEquals(TODAY, asked.get("date"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View task = row(list, 0);
        assertEquals("任务单号:T001", text(task, R.id.name));
        assertEquals("0", text(task, R.id.tv_jd_done));
        assertEquals("/2", text(task, R.id.tv_jd_total));

        row(list, 0).performClick();
        View open = row(list, 1);
        assertEquals("白菜(箱)", text(open, R.id.name));
        // The task weight 5 is shown with two decimals, followed by the sale unit "箱".
        assertEquals("5.00箱", text(open, R.id.order_num));
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_finish).getVisibility());
        // The finished line p2, at row 2, offers modify instead of finish.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tv_modify).getVisibility());

        ((EditText) open.findViewById(R.id.price_et)).setText("");
        open.findViewById(R.id.tv_finish).performClick();
        assertEquals("请输入备货价", ShadowToast.getTextOfLatestToast());
        ((EditText) open.findViewById(R.id.weight_et)).setText("4.5");
        ((EditText) open.findViewById(R.id.price_et)).setText("30");
        // Registered before confirming. The request carries the typed weight and price, together
        // with p1's own saleSpec and its isSure value FALSE.
        TestServer.reply(SystemState.surePlanStock, ok("null"));
        open.findViewById(R.id.tv_finish).performClick();
        dialogView().findViewById(R.id.tv_commit).performClick();
        Map<String, String> sent = sent(SystemState.surePlanStock);
        assertEquals("p1", sent.get("guid"));
        assertEquals("4.5", sent.get("realWeight"));
        assertEquals("30", sent.get("price"));
        assertEquals("S1", sent.get("saleSpec"));
        assertEquals("FALSE", sent.get("isSure"));
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success, the task header's done count goes from 0 to 1.
        assertEquals("1", text(row(list, 0), R.id.tv_jd_done));

        ListView sons = activity.findViewById(R.id.plSonListView);
        // The category drawer's list gets its adapter only after the category answer is in, so the
        // test waits for that.
        TestServer.await(() -> sons.getAdapter() != null);
        row(sons, 2).performClick();
        RecordedRequest before = TestServer.request(SystemState.planList);
        // Confirming the drawer sends the plan request again with the picked code as typeCode and
        // no type field; the latest plan request is kept first so that sentAfter reads only the
        // new one.
        activity.findViewById(R.id.pl_bottom).findViewById(R.id.pl_sure).performClick();
        Map<String, String> filtered = sentAfter(SystemState.planList, before);
        assertEquals("V2", filtered.get("typeCode"));
        assertNull(filtered.get("type"));
    }
}
