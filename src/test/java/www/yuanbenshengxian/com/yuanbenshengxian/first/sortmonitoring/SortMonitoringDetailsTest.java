/*
 * Robolectric tests open each sorting-monitoring detail activity against canned TestServer
 * replies. They check the form fields each screen posts, the text in its header and list rows, and
 * the extras it passes when a row opens the next screen. Several tests chain screens: an intent
 * captured from one activity builds the next, and a chooser's result is handed back with
 * receiveResult. Static helpers find header views that lie outside lists, tap rows of the latest
 * popup, submit a search, build paged product JSON and scroll a list to its end. The pull-up tests
 * register no replies and check that a failed first load leaves the screen open.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.SortMonitoringTest.PIE;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.SortMonitoringTest.lastUrl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** The monitoring detail screens: a category's, an order's or a group's products, all products, a product's buyers, the searches. */
@RunWith(RobolectricTestRunner.class)
public class SortMonitoringDetailsTest {
    /**
     * Two product rows that tests address by index. The header and row text are built from the
     * fields: orderWeight "40" plus unit "斤" reads "40斤", and totalCnt "10" reads "/10". The
     * second row has an empty pickWeightAlias and 0 done.
     */
    static final String PRODUCTS = "[{\"pdtGuid\":\"pd1\",\"pdtNameFormat\":\"土豆(大)\",\"orderWeight\":\"40\",\"unit\":\"斤\","
            + "\"pickWeightAlias\":\"12斤\",\"doneCnt\":\"3\",\"totalCnt\":\"10\",\"pickCode\":\"A001\",\"sortingType\":\"PDT\"},"
            + "{\"pdtGuid\":\"pd2\",\"pdtNameFormat\":\"白菜\",\"orderWeight\":\"8\",\"unit\":\"斤\",\"pickWeightAlias\":\"\",\"doneCnt\":\"0\","
            + "\"totalCnt\":\"2\",\"pickCode\":\"A002\",\"sortingType\":\"PDT\"}]";
    /**
     * Three buyers in a fixed order that tests read as rows 0, 1 and 2: one picked with a person
     * and upload time, one stock-out with outPickWeight "1", and one waiting.
     */
    static final String BUYERS = "[{\"buyerName\":\"张三\",\"orderWeight\":\"10\",\"unit\":\"斤\",\"pickWeightAlias\":\"9.5斤\",\"pickPerson\":\"王五\","
            + "\"uploadTime\":\"08:10\",\"pickStatusName\":\"已分拣\"},{\"buyerName\":\"李四\",\"orderWeight\":\"4\",\"unit\":\"斤\","
            + "\"pickWeightAlias\":\"\",\"outPickWeight\":\"1\",\"pickStatusName\":\"缺货\"},{\"buyerName\":\"赵六\",\"orderWeight\":\"2\","
            + "\"unit\":\"斤\",\"pickWeightAlias\":\"\",\"pickStatusName\":\"待分拣\"}]";
    /**
     * Product header reply for pdt/detail, shared by every product-buyers screen. Its groupName
     * "A组" is expected in fz_tv and its typeName in pl_tv only when no "pl" extra overrides it.
     */
    static final String HEAD = "{\"pdtNameFormat\":\"土豆(大)\",\"pickCode\":\"A001\",\"typeName\":\"蔬菜\",\"groupName\":\"A组\","
            + "\"orderWeight\":\"40\",\"unit\":\"斤\",\"pickWeightAlias\":\"12斤\",\"doneCnt\":\"3\",\"totalCnt\":\"10\"}";

    @Before
    public void setUp() {
        // Replies and recorded requests are looked up by path ending, so each test starts from a
        // reset server to keep one test's traffic from answering another's awaits.
        TestServer.reset();
    }

    /**
     * If no view outside the lists has the id, outsideLists returns null and getText throws a
     * NullPointerException, failing the test.
     */
    static String decorText(Activity a, int id) {
        return ((TextView) outsideLists(a.getWindow().getDecorView(), id)).getText().toString();
    }

    /** The screen's own view with this id (list rows reuse some of the header's ids). */
    static View outsideLists(View root, int id) {
        // The node itself is checked before the RecyclerView test below, so a RecyclerView
        // carrying the id is still returned; only its children are skipped.
        if (root.getId() == id) return root;
        // Without skipping RecyclerViews, a row reusing an id such as R.id.name or R.id.xdzl_tv
        // could be found before the header view with the same id.
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) root).getChildAt(i), id);
                // Depth-first in child order: the first match wins, so a header view earlier in
                // the tree shadows any later view with that id.
                if (found != null) return found;
            }
        }
        // Reached for leaves and for RecyclerView subtrees that hold no match.
        return null;
    }

    /** The status popup the screen shows; tap one of its rows. */
    static void choosePopup(int optionId) {
        // Reads whichever popup was shown last, so it must follow the click on sort_ll that opens
        // the status popup; otherwise it taps an older popup's row or throws.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(optionId).performClick();
    }

    static void searchFor(Activity a, String word) {
        EditText box = a.findViewById(R.id.search_tv);
        // Setting the text alone does not search; the screens react to the editor action sent on
        // the next line, which runs the view's OnEditorActionListener.
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aCategorysProductsWithStatusFilterAndCategorySwitch() {
        // Both replies are registered before open, because the screen requests its pie and first
        // page while it is being created.
        TestServer.reply("pdttype/pickStatus/pie", ok("{\"echartsData\":" + PIE + "}"));
        TestServer.reply("queue/page/pdt", ok(PRODUCTS));
        // The test expects dlrDate to be sent as grantDate and code to be sent as typeCode.
        PlSortDetailAc activity = open(PlSortDetailAc.class, new Intent().putExtra("code", "01").putExtra("name", "蔬菜")
                .putExtra("dlrDate", "2024-05-01"));
        Map<String, String> pie = sent("pdttype/pickStatus/pie");
        assertEquals("01", pie.get("typeCode"));
        assertEquals("2024-05-01", pie.get("grantDate"));
        Map<String, String> list = sent("queue/page/pdt");
        assertEquals("01", list.get("typeCode"));
        // First page request: an empty pickStatus means no status filter, with page size 50 and
        // page 1. The orders screen below uses page size 10 instead.
        assertEquals("", list.get("pickStatus"));
        assertEquals("50", list.get("pageSize"));
        assertEquals("1", list.get("pageNumber"));
        assertEquals("蔬菜", decorText(activity, R.id.pl_type));
        assertEquals("配送日期：2024-05-01", decorText(activity, R.id.dlr_date));
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Rows arrive asynchronously after the reply, so the count is awaited rather than asserted
        // at once.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("土豆(大)", text(row(rows, 0), R.id.name));
        assertEquals("40斤", text(row(rows, 0), R.id.xdzl_tv));
        assertEquals("/10", text(row(rows, 0), R.id.fjjd_totall_tv));
        // The pie data is pushed into the WebView as a javascript: URL that wraps the echartsData
        // array unchanged.
        TestServer.await(() -> ("javascript:pieChart(" + PIE + ")").equals(lastUrl(activity.findViewById(R.id.web_view))));

        // Choosing sort_yfj must both relabel sort_tv and reload the list with pickStatus
        // "PICKED"; formOf reads the latest request, so the await sees the reload.
        activity.findViewById(R.id.sort_ll).performClick();
        choosePopup(R.id.sort_yfj);
        assertEquals("已分拣", decorText(activity, R.id.sort_tv));
        TestServer.await(() -> "PICKED".equals(formOf("queue/page/pdt").get("pickStatus")));

        // The category chooser is started for a result; Robolectric does not launch it, so the
        // test builds it from the captured intent.
        activity.findViewById(R.id.choose_pl_ll).performClick();
        Intent toChooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Registered after capturing the intent but before building the chooser, which loads
        // type/firstList during setup.
        TestServer.reply("type/firstList", "{\"code\":200,\"state\":true,\"data\":[{\"typeCode\":\"01\",\"typeName\":\"蔬菜\"},"
                + "{\"typeCode\":\"02\",\"typeName\":\"水果\"}]}");
        FirstPlChooseAc chooser = Robolectric.buildActivity(FirstPlChooseAc.class, toChooser).setup().get();
        RecyclerView types = chooser.findViewById(R.id.recycler_view);
        TestServer.await(() -> types.getAdapter().getItemCount() == 2);
        row(types, 1).performClick();
        // Tapping a category finishes the chooser, and its result code and intent are read after
        // that.
        assertTrue(chooser.isFinishing());
        // Hands the chooser's result back to the detail screen, as the system would when the
        // chooser closes.
        shadowOf(activity).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("水果", decorText(activity, R.id.pl_type));
        // Switching category keeps the status filter: the reload carries typeCode "02" and still
        // "PICKED".
        TestServer.await(() -> "02".equals(formOf("queue/page/pdt").get("typeCode")));
        assertEquals("PICKED", formOf("queue/page/pdt").get("pickStatus"));

        // Opening a product passes the current filter and the newly chosen category name, so the
        // buyers screen shows the state the list was in.
        row(rows, 0).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlSortDetailMoreAc.class.getName(), more.getComponent().getClassName());
        assertEquals("pd1", more.getStringExtra("guid"));
        assertEquals("PICKED", more.getStringExtra("pickStatus"));
        assertEquals("水果", more.getStringExtra("pl"));
    }

    /**
     * The tests treat TestServer.request as the most recent request to that path, which is why
     * awaits on formOf see reloads.
     */
    static Map<String, String> formOf(String pathEnd) {
        return form(TestServer.request(pathEnd));
    }

    @Test
    public void aProductsBuyersWithWhatWasPicked() {
        TestServer.reply("pdt/detail", ok(HEAD));
        TestServer.reply("pdt/buyer", ok(BUYERS));
        // pickStatus "" means the buyers list is unfiltered, and "pl" supplies the category label
        // shown in pl_tv.
        PlSortDetailMoreAc activity = open(PlSortDetailMoreAc.class, new Intent().putExtra("guid", "pd1").putExtra("sortingType", "PDT")
                .putExtra("unit", "斤").putExtra("grantDate", "2024-05-01").putExtra("pl", "蔬菜").putExtra("pickStatus", ""));
        Map<String, String> head = sent("pdt/detail");
        assertEquals("pd1", head.get("pdtGuid"));
        // With no groupId extra, the header request still sends groupId, as an empty string.
        assertEquals("", head.get("groupId"));
        Map<String, String> buyers = sent("pdt/buyer");
        assertEquals("pd1", buyers.get("pdtGuid"));
        assertEquals("PDT", buyers.get("sortingType"));
        assertEquals("斤", buyers.get("unit"));
        assertEquals("2024-05-01", buyers.get("grantDate"));
        TestServer.await(() -> "土豆(大)".equals(decorText(activity, R.id.name)));
        assertEquals("蔬菜", decorText(activity, R.id.pl_tv));
        assertEquals("A组", decorText(activity, R.id.fz_tv));
        assertEquals("40斤", decorText(activity, R.id.xdzl_tv));
        assertEquals("/10", decorText(activity, R.id.fjjd_totall_tv));
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        // Person and upload time are joined with no separator: "王五" plus "08:10".
        assertEquals("王五08:10", text(row(rows, 0), R.id.pick_person_time));
        // A picked row's status text is expected in colour #3FCF82.
        assertEquals(Color.parseColor("#3FCF82"), ((TextView) row(rows, 0).findViewById(R.id.status_tv)).getCurrentTextColor());
        // stock-out shows what was out; a line still waiting reads "未分拣"
        assertEquals("1斤", text(row(rows, 1), R.id.fjl_tv));
        assertEquals("缺货", text(row(rows, 1), R.id.status_tv));
        assertEquals("未分拣", text(row(rows, 2), R.id.status_tv));
    }

    @Test
    public void pullingUpAfterAProductsBuyersFailedToLoadKeepsTheScreen() {
        PlSortDetailMoreAc activity = open(PlSortDetailMoreAc.class, new Intent().putExtra("guid", "pd1")); // no replies: HTTP 404
        // Checks that the first buyers request went out, and lets it fail, before the pull-up
        // below.
        sent("pdt/buyer");
        settle();
        pullUp(activity.findViewById(R.id.refresh));
        assertFalse(activity.isFinishing());
        // After the failed first load, pulling up sends no further buyers request and the activity
        // stays open.
        assertEquals(1, TestServer.requests("pdt/buyer").size());
    }

    @Test
    public void ordersProgressAndOneOrdersProducts() {
        // Orders screen: the pie comes from order/isDone/pie and rows from queue/page/order.
        TestServer.reply("order/isDone/pie", ok("{\"echartsData\":" + PIE + "}"));
        TestServer.reply("queue/page/order", ok("[{\"orderGuid\":\"o1\",\"orderCode\":\"D2405010001\",\"buyerName\":\"张三饭店\","
                + "\"doneCnt\":\"2\",\"totalCnt\":\"6\"},{\"orderGuid\":\"o2\",\"orderCode\":\"D2405010002\",\"buyerName\":\"李四超市\","
                + "\"doneCnt\":\"1\",\"totalCnt\":\"1\"}]"));
        DdSortDetailAc activity = open(DdSortDetailAc.class, new Intent().putExtra("dlrDate", "2024-05-01"));
        Map<String, String> sent = sent("queue/page/order");
        // isDone "" means no filter on the first load, and the order list pages by 10 rather than
        // the product lists' 50.
        assertEquals("", sent.get("isDone"));
        assertEquals("2024-05-01", sent.get("grantDate"));
        assertEquals("10", sent.get("pageSize"));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("D2405010001", text(row(rows, 0), R.id.name));
        assertEquals("张三饭店", text(row(rows, 0), R.id.sellerName));
        activity.findViewById(R.id.sort_ll).performClick();
        // sort_done reloads with isDone "TRUE" and relabels the filter "已完成".
        choosePopup(R.id.sort_done);
        TestServer.await(() -> "TRUE".equals(formOf("queue/page/order").get("isDone")));
        assertEquals("已完成", decorText(activity, R.id.sort_tv));
        row(rows, 0).performClick();
        Intent toOrder = shadowOf(activity).getNextStartedActivity();
        assertEquals(DdSortDetailMoreAc.class.getName(), toOrder.getComponent().getClassName());
        assertEquals("o1", toOrder.getStringExtra("guid"));

        // Replies for the order screen are registered before building it, since it requests its
        // header and lines on setup.
        TestServer.reply("order/detail", ok("{\"orderCode\":\"D2405010001\",\"buyerName\":\"张三饭店\",\"doneCnt\":\"2\",\"totalCnt\":\"6\"}"));
        TestServer.reply("page/order/pdt", ok("[{\"pickCode\":\"A001\",\"pdtNameFormat\":\"土豆(大)\",\"orderWeight\":\"10\",\"unit\":\"斤\","
                + "\"pickWeightAlias\":\"10斤\",\"pickPerson\":\"王五\",\"uploadTime\":\"08:10\",\"pickStatusName\":\"已分拣\"}]"));
        DdSortDetailMoreAc order = Robolectric.buildActivity(DdSortDetailMoreAc.class, toOrder).setup().get();
        // Both the header and the lines request use the "guid" extra as orderGuid.
        assertEquals("o1", sent("order/detail").get("orderGuid"));
        assertEquals("o1", sent("page/order/pdt").get("orderGuid"));
        TestServer.await(() -> "张三饭店".equals(decorText(order, R.id.sellerName)));
        // The header shows totalCnt as "/6".
        assertEquals("/6", decorText(order, R.id.fjjd_totall_tv));
        RecyclerView lines = order.findViewById(R.id.recyclerView);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("A001", text(row(lines, 0), R.id.code));
        assertEquals("10斤", text(row(lines, 0), R.id.fjl_tv));
    }

    @Test
    public void pullingUpAfterAnOrdersProductsFailedToLoadKeepsTheScreen() {
        DdSortDetailMoreAc order = open(DdSortDetailMoreAc.class, new Intent().putExtra("guid", "o1")); // no replies: HTTP 404
        // Only the lines request is checked here, because the pull-up acts on that list.
        sent("page/order/pdt");
        settle();
        pullUp(order.findViewById(R.id.refresh));
        assertFalse(order.isFinishing());
        assertEquals(1, TestServer.requests("page/order/pdt").size());
    }

    @Test
    public void aGroupsProductsGroupSwitchAndItsBuyers() {
        TestServer.reply("group/pickStatus/pie", ok("{\"echartsData\":" + PIE + "}"));
        TestServer.reply("page/group/pdt", ok(PRODUCTS));
        FzSortDetailAc activity = open(FzSortDetailAc.class, new Intent().putExtra("guid", "grp1").putExtra("name", "A组")
                .putExtra("dlrDate", "2024-05-01"));
        // Group screens send their "guid" extra as groupId for both the pie and the list.
        assertEquals("grp1", sent("group/pickStatus/pie").get("groupId"));
        assertEquals("grp1", sent("page/group/pdt").get("groupId"));
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        // The group screen relabels the chooser button "分组选择".
        assertEquals("分组选择", decorText(activity, R.id.choose_pl));

        activity.findViewById(R.id.choose_pl_ll).performClick();
        Intent toChooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The group list must be answered before the chooser is built, since it loads during
        // setup.
        TestServer.reply("group/list", ok("[{\"groupId\":\"grp1\",\"groupName\":\"A组\"},{\"groupId\":\"grp2\",\"groupName\":\"B组\"}]"));
        ChooseGroupAc chooser = Robolectric.buildActivity(ChooseGroupAc.class, toChooser).setup().get();
        RecyclerView groups = chooser.findViewById(R.id.recycler);
        TestServer.await(() -> groups.getAdapter().getItemCount() == 2);
        row(groups, 1).performClick();
        shadowOf(activity).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The chosen group's name replaces the header label, and the list reloads with groupId
        // "grp2".
        assertEquals("B组", decorText(activity, R.id.pl_type));
        TestServer.await(() -> "grp2".equals(formOf("page/group/pdt").get("groupId")));

        row(rows, 0).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(FzSortDetailMoreAc.class.getName(), more.getComponent().getClassName());
        // The switched group travels to the buyers screen, so its buyers request is also scoped to
        // "grp2".
        assertEquals("grp2", more.getStringExtra("groupId"));
        TestServer.reply("pdt/detail", ok(HEAD));
        TestServer.reply("pdt/buyer", ok(BUYERS));
        FzSortDetailMoreAc buyers = Robolectric.buildActivity(FzSortDetailMoreAc.class, more).setup().get();
        assertEquals("grp2", sent("pdt/buyer").get("groupId"));
        assertEquals("pd1", sent("pdt/detail").get("pdtGuid"));
        RecyclerView lines = buyers.findViewById(R.id.recyclerView);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 3);
        assertEquals("张三", text(row(lines, 0), R.id.name));
    }

    @Test
    public void pullingUpAfterAGroupsBuyersFailedToLoadKeepsTheScreen() {
        FzSortDetailMoreAc buyers = open(FzSortDetailMoreAc.class, new Intent().putExtra("guid", "pd1").putExtra("groupId", "grp1")); // no replies: HTTP 404
        sent("pdt/buyer");
        settle();
        pullUp(buyers.findViewById(R.id.refresh));
        assertFalse(buyers.isFinishing());
        assertEquals(1, TestServer.requests("pdt/buyer").size());
    }

    @Test
    public void allProductsOfTheDayAndTheirBuyers() {
        TestServer.reply("all/pickStatus/pie", ok("{\"echartsData\":" + PIE + "}"));
        TestServer.reply("queue/page/pdt", ok(PRODUCTS));
        // The all-products screen reads a "grantDate" extra, not "dlrDate" as the category and
        // group screens do.
        SortingMonitoringDeatilAc activity = open(SortingMonitoringDeatilAc.class, new Intent().putExtra("grantDate", "2024-05-01"));
        assertEquals("2024-05-01", sent("all/pickStatus/pie").get("grantDate"));
        // With no category, typeCode is sent empty.
        assertEquals("", sent("queue/page/pdt").get("typeCode"));
        assertEquals("2024-05-01", decorText(activity, R.id.dlrDate));
        WebView pie = activity.findViewById(R.id.web_view);
        TestServer.await(() -> ("javascript:pieChart(" + PIE + ")").equals(lastUrl(pie)));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.sort_ll).performClick();
        // sort_qh reloads with pickStatus "STOCKOUT".
        choosePopup(R.id.sort_qh);
        TestServer.await(() -> "STOCKOUT".equals(formOf("queue/page/pdt").get("pickStatus")));
        // Row 1 is pd2 from PRODUCTS; its guid and the active filter are passed to the buyers
        // screen.
        row(rows, 1).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortMonitMoreDetailAc.class.getName(), more.getComponent().getClassName());
        assertEquals("pd2", more.getStringExtra("guid"));
        assertEquals("STOCKOUT", more.getStringExtra("pickStatus"));

        TestServer.reply("pdt/detail", ok(HEAD));
        TestServer.reply("pdt/buyer", ok(BUYERS));
        SortMonitMoreDetailAc buyers = Robolectric.buildActivity(SortMonitMoreDetailAc.class, more).setup().get();
        // The filter carried in the intent reaches the buyers request.
        assertEquals("STOCKOUT", sent("pdt/buyer").get("pickStatus"));
        RecyclerView lines = buyers.findViewById(R.id.recycler_view);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 3);
        assertEquals("李四", text(row(lines, 1), R.id.name));
    }

    @Test
    public void pullingUpAfterAllProductsBuyersFailedToLoadKeepsTheScreen() {
        SortMonitMoreDetailAc buyers = open(SortMonitMoreDetailAc.class, new Intent().putExtra("guid", "pd1")); // no replies: HTTP 404
        sent("pdt/buyer");
        settle();
        pullUp(buyers.findViewById(R.id.refresh));
        assertFalse(buyers.isFinishing());
        assertEquals(1, TestServer.requests("pdt/buyer").size());
    }

    /**
     * A single search hit with the fields the search row and the detail intent read.
     */
    static final String FOUND = "[{\"pdtGuid\":\"pd1\",\"pdtNameFormat\":\"土豆(大)\",\"pickCode\":\"A001\",\"unit\":\"斤\",\"sortingType\":\"PDT\"}]";

    @Test
    public void aProductSearchOpensTheDetailOfTheScreenItCameFrom() {
        // An empty pie and an empty list leave only the search under test.
        TestServer.reply("all/pickStatus/pie", ok("{\"echartsData\":[]}"));
        TestServer.reply("queue/page/pdt", ok("[]"));
        SortingMonitoringDeatilAc all = open(SortingMonitoringDeatilAc.class, new Intent().putExtra("grantDate", "2024-05-01"));
        // The third title-bar action opens the product search.
        all.findViewById(R.id.title_bar_common_rl_operate_3).performClick();
        Intent toSearch = shadowOf(all).getNextStartedActivity();
        assertEquals(GoodsSearchAc.class.getName(), toSearch.getComponent().getClassName());

        TestServer.reply("search/page/pdt", ok(FOUND));
        GoodsSearchAc search = Robolectric.buildActivity(GoodsSearchAc.class, toSearch).setup().get();
        searchFor(search, "土豆");
        // The search runs asynchronously; its form carries the typed word and the date of the
        // screen that opened the search.
        TestServer.await(() -> "土豆".equals(formOf("search/page/pdt").get("searchWord")));
        assertEquals("2024-05-01", formOf("search/page/pdt").get("grantDate"));
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        // Waits for the row's name as well as the count, so the assertion below reads a bound row.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1 && "土豆(大)".equals(text(row(rows, 0), R.id.name)));
        assertEquals("A001", text(row(rows, 0), R.id.code));
        row(rows, 0).performClick();
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(SortMonitMoreDetailAc.class.getName(), found.getComponent().getClassName());
        assertEquals("pd1", found.getStringExtra("guid"));
        // Opening a found product also closes the search screen.
        assertTrue(search.isFinishing());

        // from a group's products, a found product opens that group screen's own detail
        TestServer.reply("group/pickStatus/pie", ok("{\"echartsData\":[]}"));
        TestServer.reply("page/group/pdt", ok("[]"));
        FzSortDetailAc group = open(FzSortDetailAc.class, new Intent().putExtra("guid", "grp1").putExtra("name", "A组")
                .putExtra("dlrDate", "2024-05-01"));
        group.findViewById(R.id.title_bar_common_rl_operate_3).performClick();
        // The same search, opened from the group screen, must open FzSortDetailMoreAc rather than
        // SortMonitMoreDetailAc.
        GoodsSearchAc fromGroup = Robolectric.buildActivity(GoodsSearchAc.class, shadowOf(group).getNextStartedActivity()).setup().get();
        searchFor(fromGroup, "土豆");
        RecyclerView groupRows = fromGroup.findViewById(R.id.recyclerView);
        TestServer.await(() -> groupRows.getAdapter().getItemCount() == 1);
        row(groupRows, 0).performClick();
        Intent inGroup = shadowOf(fromGroup).getNextStartedActivity();
        assertEquals(FzSortDetailMoreAc.class.getName(), inGroup.getComponent().getClassName());
        // its buyers are the group's
        TestServer.reply("pdt/detail", ok(HEAD));
        TestServer.reply("pdt/buyer", ok(BUYERS));
        Robolectric.buildActivity(FzSortDetailMoreAc.class, inGroup).setup();
        // The group id reaches the buyers request, so it travels from the group screen through the
        // search to the detail.
        assertEquals("grp1", sent("pdt/buyer").get("groupId"));
    }

    @Test
    public void aCustomerSearchOpensTheOrder() {
        // The first reply answers whatever the screen sends on open; the second, registered before
        // searching, answers the search itself.
        TestServer.reply("search/page/order", ok("[]"));
        OrderCustomerSearchAc search = open(OrderCustomerSearchAc.class, new Intent().putExtra("grantDate", "2024-05-01"));
        TestServer.reply("search/page/order", ok("[{\"orderGuid\":\"o1\",\"orderCode\":\"D2405010001\",\"buyerName\":\"张三饭店\"}]"));
        searchFor(search, "张三");
        // request is null until a search has gone out, so it is checked before formOf reads it.
        TestServer.await(() -> TestServer.request("search/page/order") != null && "张三".equals(formOf("search/page/order").get("searchWord")));
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("D2405010001", text(row(rows, 0), R.id.order_num));
        row(rows, 0).performClick();
        Intent order = shadowOf(search).getNextStartedActivity();
        assertEquals(DdSortDetailMoreAc.class.getName(), order.getComponent().getClassName());
        assertEquals("o1", order.getStringExtra("guid"));
        // The search screen passes on its own grantDate extra to the order screen.
        assertEquals("2024-05-01", order.getStringExtra("grantDate"));
    }

    /** count products numbered from first on, as a page of the product lists answers them. */
    static String products(int first, int count) {
        // Builds count rows named from first on; products(10, 3) gives pd10, pd11 and pd12, named
        // 商品10 to 商品12. A count of 0 gives "[]".
        List<String> rows = new ArrayList<>();
        for (int i = first; i < first + count; i++) {
            rows.add("{\"pdtGuid\":\"pd" + i + "\",\"pdtNameFormat\":\"商品" + i + "\",\"orderWeight\":\"1\",\"unit\":\"斤\","
                    + "\"pickWeightAlias\":\"\",\"doneCnt\":\"0\",\"totalCnt\":\"1\",\"sortingType\":\"PDT\"}");
        }
        return "[" + String.join(",", rows) + "]";
    }

    /** Gives the list a short screen and scrolls it to its end, as a finger does. */
    static void scrollToEnd(RecyclerView list) {
        // Without an exact measure and a layout, the RecyclerView has no viewport and scrollBy
        // moves nothing; 300 pixels is shorter than ten rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // The offset is far more than the list's content height, so RecyclerView clamps it to the
        // last row.
        list.scrollBy(0, 100000);
    }

    @Test
    public void scrollingToTheEndOfAGroupsProductsLoadsTheNextPage() {
        TestServer.reply("group/pickStatus/pie", ok("{\"echartsData\":" + PIE + "}"));
        // A full first page of ten products.
        TestServer.reply("page/group/pdt", okPages(products(0, 10), 2));
        FzSortDetailAc activity = open(FzSortDetailAc.class, new Intent().putExtra("guid", "grp1").putExtra("name", "A组")
                .putExtra("dlrDate", "2024-05-01"));
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 10);
        // Kept so that sentAfter picks out only the request the scroll causes.
        RecordedRequest first = TestServer.request("page/group/pdt");
        // The next page's reply must be in place before the scroll triggers the request.
        TestServer.reply("page/group/pdt", okPages(products(10, 3), 2));
        scrollToEnd(rows);
        Map<String, String> next = sentAfter("page/group/pdt", first);
        // The scroll asks for page 2 and keeps the group filter.
        assertEquals("2", next.get("pageNumber"));
        assertEquals("grp1", next.get("groupId"));
        // Three rows are appended: 10 + 3 = 13, and the last index, 12, holds 商品12 from
        // products(10, 3).
        TestServer.await(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals("商品12", text(row(rows, 12), R.id.name));
    }

    @Test
    public void pullingUpFoundProductsLoadsTheNextPageAndANewSearchStartsAgain() {
        TestServer.reply("search/page/pdt", okPages(FOUND, 2));
        GoodsSearchAc search = open(GoodsSearchAc.class, new Intent().putExtra("grantDate", "2024-05-01"));
        searchFor(search, "土豆");
        // Two requests have gone out by then; the list is read only after both.
        TestServer.await(() -> TestServer.requests("search/page/pdt").size() == 2);
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1);
        // Lets the search's load finish before pulling up.
        settle();
        RecordedRequest before = TestServer.request("search/page/pdt");
        TestServer.reply("search/page/pdt", okPages("[{\"pdtGuid\":\"pd2\",\"pdtNameFormat\":\"土豆(小)\",\"pickCode\":\"A009\","
                + "\"unit\":\"斤\",\"sortingType\":\"PDT\"}]", 2));
        pullUp(search.findViewById(R.id.refresh));
        // The pull-up asks for page 2 with the same word.
        Map<String, String> next = sentAfter("search/page/pdt", before);
        assertEquals("2", next.get("pageNumber"));
        assertEquals("土豆", next.get("searchWord"));
        // The new hit is appended after the first, not swapped in.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("土豆(小)", text(row(rows, 1), R.id.name));

        // another word asks for its first page
        before = TestServer.request("search/page/pdt");
        // A new word starts again from page 1 instead of continuing the previous word's paging.
        searchFor(search, "白菜");
        Map<String, String> other = sentAfter("search/page/pdt", before);
        assertEquals("白菜", other.get("searchWord"));
        assertEquals("1", other.get("pageNumber"));
    }

    @Test
    public void aWaitingBuyerHasTheColourOfNotSortedOnEveryProductsBuyersScreen() {
        TestServer.reply("pdt/detail", ok(HEAD));
        TestServer.reply("pdt/buyer", ok(BUYERS));
        // Each screen gets a copy of this intent, so the groupId added for the group screen does
        // not reach the other two.
        Intent product = new Intent().putExtra("guid", "pd1").putExtra("sortingType", "PDT").putExtra("unit", "斤")
                .putExtra("grantDate", "2024-05-01").putExtra("pickStatus", "");
        RecyclerView category = open(PlSortDetailMoreAc.class, new Intent(product)).findViewById(R.id.recycler_view);
        // The group buyers screen names its list recyclerView; the other two use recycler_view.
        RecyclerView group = open(FzSortDetailMoreAc.class, new Intent(product).putExtra("groupId", "grp1")).findViewById(R.id.recyclerView);
        RecyclerView all = open(SortMonitMoreDetailAc.class, new Intent(product)).findViewById(R.id.recycler_view);
        // Row 2 is the waiting buyer in BUYERS.
        for (RecyclerView rows : new RecyclerView[]{category, group, all}) {
            TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
            TextView status = row(rows, 2).findViewById(R.id.status_tv);
            assertEquals("未分拣", status.getText().toString());
            // All three product-buyers screens must use #FF675C for a waiting buyer's status.
            assertEquals(Color.parseColor("#FF675C"), status.getCurrentTextColor());
        }
    }

    @Test
    public void aWaitingLineOfAnOrderHasTheColourOfNotSorted() {
        // With doneCnt "0" and a single waiting line.
        TestServer.reply("order/detail", ok("{\"orderCode\":\"D2405010001\",\"buyerName\":\"张三饭店\",\"doneCnt\":\"0\",\"totalCnt\":\"1\"}"));
        TestServer.reply("page/order/pdt", ok("[{\"pickCode\":\"A001\",\"pdtNameFormat\":\"土豆(大)\",\"orderWeight\":\"10\",\"unit\":\"斤\","
                + "\"pickWeightAlias\":\"\",\"pickStatusName\":\"待分拣\"}]"));
        DdSortDetailMoreAc order = open(DdSortDetailMoreAc.class, new Intent().putExtra("guid", "o1").putExtra("grantDate", "2024-05-01"));
        RecyclerView lines = order.findViewById(R.id.recyclerView);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 1);
        // An order's waiting line is expected to show the same label and colour as a waiting buyer
        // on the product screens.
        TextView status = row(lines, 0).findViewById(R.id.status_tv);
        assertEquals("未分拣", status.getText().toString());
        assertEquals(Color.parseColor("#FF675C"), status.getCurrentTextColor());
    }
}
