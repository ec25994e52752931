/*
 * Drives SortingChooseActivity under Robolectric against TestServer, which answers each API path
 * with a set reply and keeps the requests it receives for sent() and request() to read back. Each
 * test starts from setUp's granted date, goods list and totals. open() builds the activity and
 * waits until its first loads have settled. Before the click under test, a test calls
 * TestServer.reset() and gives the goods reply again, so sent() reads the request that click made.
 * Each test then checks the form fields sent and the rows drawn from the reply.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.TestSupport;

/** SortingChooseActivity: the day's sorting tasks by product or by client, with the filter drawer. */
@RunWith(RobolectricTestRunner.class)
public class SortingChooseTest {
    /**
     * Two product tasks. For p1, ps 10 and ps1 3 give the count "7/10" (ps minus ps1, over ps).
     * Unsorted rows show outPickWeight over totalWeight, "20/50斤"; sorted rows show pickedWeight,
     * "5/50斤".
     */
    static final String GOODS = "[{\"guid\":\"p1\",\"name\":\"土豆\",\"codeX\":\"A001\",\"ps\":10,\"ps1\":3,\"outPickWeight\":\"20\","
            + "\"pickedWeight\":\"5\",\"totalWeight\":\"50\",\"sortingType\":\"PDT\",\"sortingTypeUnit\":\"斤\",\"saleUnitMark\":\"m1\",\"stockNum\":0},"
            + "{\"guid\":\"p2\",\"name\":\"白菜\",\"codeX\":\"A002\",\"ps\":4,\"ps1\":4,\"outPickWeight\":\"8\",\"pickedWeight\":\"0\","
            + "\"totalWeight\":\"8\",\"sortingType\":\"PDT\",\"sortingTypeUnit\":\"斤\",\"stockNum\":2}]";

    @Before
    public void setUp() {
        // Drops replies and recorded requests left by an earlier test, so each test sees only the
        // replies it sets up here and in its own body.
        TestServer.reset();
        SortingTestSupport.grant("2024-05-01");
        TestServer.reply("choose/byGood", ok(GOODS));
        // The header totals come from this reply: ps 40 minus ps1 15 shows as "25" finished, over
        // "/40".
        TestServer.reply("sortingscale/task", ok("{\"ps\":40,\"ps1\":15,\"bs\":12,\"bs1\":2}"));
    }

    @Test
    public void listsTheProductTasksOfTheGrantedDate() {
        // setup() runs create, start and resume, so the first choose/byGood request is already
        // recorded when sent() reads it.
        SortingChooseActivity activity = Robolectric.buildActivity(SortingChooseActivity.class).setup().get();
        Map<String, String> sent = sent("choose/byGood");
        assertEquals("u1", sent.get("userId"));
        assertEquals("2024-05-01", sent.get("grantDate"));
        // The list opens on unsorted tasks, which the form sends as status "FALSE".
        assertEquals("FALSE", sent.get("status"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("土豆", ((TextView) row(list, 0).findViewById(R.id.sort_name)).getText().toString());
        assertEquals("7/10", ((TextView) row(list, 0).findViewById(R.id.sort_num_tv)).getText().toString());
        assertEquals("20/50斤", ((TextView) row(list, 0).findViewById(R.id.sort_weight_tv)).getText().toString());
        // The totals arrive in a separate request, so they are awaited apart from the rows.
        TestServer.await(() -> "25".equals(((TextView) activity.findViewById(R.id.typeNumFinished_tv)).getText().toString()));
        assertEquals("/40", ((TextView) activity.findViewById(R.id.typeNumAll_tv)).getText().toString());

        // Clicking the second row passes that product's guid (p2) as pdtCode and the current
        // status as state.
        row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingChooseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("pdtCode"));
        assertEquals("FALSE", next.getStringExtra("state"));
    }

    /**
     * Both the create-time load and the resume-time load of page one must settle here. Otherwise a
     * late answer could land after a test has reset the server and confuse sent() or the page
     * counter.
     */
    private static SortingChooseActivity open() {
        SortingChooseActivity activity = Robolectric.buildActivity(SortingChooseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        TestSupport.settle(); // the resume's first page is asked for too, and its answer may land after the first
        return activity;
    }

    /** Lays a ListView out so its rows (header first) exist; returns row i. */
    private static View listRow(ListView list, int i) {
        // A ListView only builds child views once it has been measured and laid out. An exact
        // 800x3000 area is large enough for every category row to exist, so getChildAt(i) does not
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        return list.getChildAt(i);
    }

    @Test
    public void theFilterDrawerNarrowsTheTasks() {
        // Three parent categories with two, one and two children. The drawer lists the parents in
        // one view and the children of the selected parent in the other.
        TestServer.reply("pdt/type/list", ok("[{\"typeCode\":\"01\",\"typeName\":\"蔬菜\",\"child\":[{\"typeCode\":\"0101\",\"typeName\":\"叶菜\"},"
                + "{\"typeCode\":\"0102\",\"typeName\":\"根茎\"}]},{\"typeCode\":\"02\",\"typeName\":\"水果\",\"child\":[{\"typeCode\":\"0201\",\"typeName\":\"苹果\"}]},"
                + "{\"typeCode\":\"03\",\"typeName\":\"肉类\",\"child\":[{\"typeCode\":\"0301\",\"typeName\":\"猪肉\"},{\"typeCode\":\"0302\",\"typeName\":\"牛肉\"}]}]"));
        TestServer.reply("timePeriod/list", ok("[\"06:00-08:00\",\"08:00-10:00\"]"));
        TestServer.reply("manager/sortList", ok("[{\"listKey\":\"grp1\",\"listValue\":\"A组\"}]"));
        TestServer.reply("car/codeList", ok("{\"carlist\":[{\"carCode\":\"粤A1\",\"carGuid\":\"car1\"}]}"));
        SortingChooseActivity activity = open();
        assertEquals("dlr1", sent("timePeriod/list").get("dlrGuid"));
        assertEquals("dlr1", sent("manager/sortList").get("dlrGuid"));
        activity.findViewById(R.id.select_iv).performClick();

        // categories: all of 蔬菜 by its "全部" row, one of the two 肉类
        ListView sons = activity.findViewById(R.id.pl_son_list_view);
        // The child list gets its adapter only once pdt/type/list has answered, so the category
        // panel is not opened before then.
        TestServer.await(() -> sons.getAdapter() != null);
        activity.findViewById(R.id.category_layout).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_pl).getVisibility());
        // The first child row is "全部" (all), placed ahead of the parent's real children.
        assertEquals("全部", text(listRow(sons, 0), R.id.name));
        listRow(sons, 0).performClick();
        // Lays the list out again after the click so the rows are rebuilt with the new checked
        // state before the next step.
        listRow(sons, 0);
        RecyclerView fathers = activity.findViewById(R.id.pl_father_recycler_view);
        // Index 2 selects 肉类; the child list then shows its children, with 猪肉 (0301) at index 1
        // just after "全部".
        row(fathers, 2).performClick();
        assertEquals("猪肉", text(listRow(sons, 1), R.id.name));
        listRow(sons, 1).performClick();
        listRow(sons, 1);
        // (the category rows carry ids of their own named pl_sure too: the button is the one in the panel's bottom bar)
        activity.findViewById(R.id.pl_bottom).findViewById(R.id.pl_sure).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_all).getVisibility());
        // The category summary names the parents of the choice, one for the "全部" pick and one for
        // the single child.
        assertEquals("蔬菜,肉类", text(activity.getWindow().getDecorView(), R.id.category_tv));

        RecyclerView times = activity.findViewById(R.id.delivery_time_rc);
        // Three rows: the "全部配送时间" (all periods) row plus the two periods of the reply.
        TestServer.await(() -> times.getAdapter().getItemCount() == 3);
        assertEquals("全部配送时间", text(row(times, 0), R.id.name));
        row(times, 1).performClick();
        // Picking a period reloads the cars for that period; the car list request carries the
        // chosen period as times.
        TestServer.await(() -> "06:00-08:00".equals(form(TestServer.request("car/codeList")).get("times")));
        settle(); // the cars of that period land (with 全部车辆 checked) before one is picked
        RecyclerView groups = activity.findViewById(R.id.group_rc);
        // Two rows: an "all" entry plus the single group grp1.
        TestServer.await(() -> groups.getAdapter().getItemCount() == 2);
        row(groups, 1).performClick();
        RecyclerView cars = activity.findViewById(R.id.car_code_rc);
        TestServer.await(() -> cars.getAdapter().getItemCount() == 2);
        assertEquals("粤A1", text(row(cars, 1), R.id.name));
        row(cars, 1).performClick();
        activity.findViewById(R.id.have_sorted).performClick();
        activity.findViewById(R.id.sort_layout).performClick();
        // Opening the sort panel and choosing sort_num_down is what later sends sort "2".
        activity.findViewById(R.id.sort_num_down).performClick();
        // Clears the requests made while the drawer filled, so the next sent() sees only the
        // request from all_sure.
        TestServer.reset();
        TestServer.reply("choose/byGood", ok(GOODS));
        activity.findViewById(R.id.all_sure).performClick();
        Map<String, String> sent = sent("choose/byGood");
        // "全部" under 蔬菜 sends the parent code 01, and one child of 肉类 sends its own code 0301,
        // joined by a comma.
        assertEquals("01,0301", sent.get("pdtType"));
        assertEquals("06:00-08:00", sent.get("times"));
        assertEquals("grp1", sent.get("groupId"));
        assertEquals("car1", sent.get("carGuid"));
        // have_sorted switches the query to sorted tasks, status "TRUE".
        assertEquals("TRUE", sent.get("status"));
        assertEquals("2", sent.get("sort"));
        // sorted tasks show what was picked
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // With status TRUE the weight column switches to pickedWeight over totalWeight, 5 and 50.
        TestServer.await(() -> text(row(list, 0), R.id.sort_weight_tv).equals("5/50斤"));

        TestServer.reset();
        TestServer.reply("choose/byGood", ok(GOODS));
        // Reset clears every drawer choice and sends a new request at once, with no separate
        // confirm.
        activity.findViewById(R.id.all_reset).performClick();
        sent = sent("choose/byGood");
        assertEquals("", sent.get("pdtType"));
        assertEquals("", sent.get("times"));
        assertEquals("", sent.get("groupId"));
        assertEquals("", sent.get("carGuid"));
        assertEquals("FALSE", sent.get("status"));
        // Back to the default order: "5" rather than the "2" chosen above.
        assertEquals("5", sent.get("sort"));
    }

    @Test
    public void aCarPickedBeforeATimePeriodIsNoLongerAFilterOnceTheCarsReload() {
        // A single period, so the time list holds two rows with the "all" entry.
        TestServer.reply("timePeriod/list", ok("[\"06:00-08:00\"]"));
        TestServer.reply("car/codeList", ok("{\"carlist\":[{\"carCode\":\"粤A1\",\"carGuid\":\"car1\"}]}"));
        SortingChooseActivity activity = open();
        activity.findViewById(R.id.select_iv).performClick();
        RecyclerView cars = activity.findViewById(R.id.car_code_rc);
        TestServer.await(() -> cars.getAdapter().getItemCount() == 2);
        // Picks car1 while no period is chosen yet.
        row(cars, 1).performClick();
        RecyclerView times = activity.findViewById(R.id.delivery_time_rc);
        TestServer.await(() -> times.getAdapter().getItemCount() == 2);
        TestServer.reply("car/codeList", ok("{\"carlist\":[{\"carCode\":\"粤A1\",\"carGuid\":\"car1\"},{\"carCode\":\"粤A2\",\"carGuid\":\"car2\"}]}"));
        // Choosing a period reloads the cars; this reply brings two cars, so the list grows to
        // three rows with the "all" entry.
        row(times, 1).performClick();
        // the cars of that period come back with 全部车辆 checked: the list is asked for all cars
        TestServer.await(() -> cars.getAdapter().getItemCount() == 3);
        assertEquals("全部车辆", text(row(cars, 0), R.id.name));
        TestServer.reset();
        TestServer.reply("choose/byGood", ok(GOODS));
        activity.findViewById(R.id.all_sure).performClick();
        Map<String, String> sent = sent("choose/byGood");
        assertEquals("06:00-08:00", sent.get("times"));
        // The earlier car pick does not survive the reload: "全部车辆" is checked again, so no car
        // guid is sent.
        assertEquals("", sent.get("carGuid"));
    }

    @Test
    public void aResetBeforeTheFilterListsLoadedClearsTheFilters() {
        SortingChooseActivity activity = open(); // no answers for the categories, periods, groups and cars: HTTP 404
        activity.findViewById(R.id.select_iv).performClick();
        // Switches to sorted tasks while the filter lists are still unanswered, to check that
        // reset still clears this.
        activity.findViewById(R.id.have_sorted).performClick();
        TestServer.reset();
        TestServer.reply("choose/byGood", ok(GOODS));
        activity.findViewById(R.id.all_reset).performClick();
        Map<String, String> sent = sent("choose/byGood");
        assertEquals("FALSE", sent.get("status"));
        // An empty car guid shows no car filter remains, even though the car list never loaded.
        assertEquals("", sent.get("carGuid"));
    }

    @Test
    public void byClientTheTasksAreTheDaysCustomers() {
        SortingChooseActivity activity = open();
        // addrJson is a JSON string nested inside the row; its addr field supplies the address
        // column. ps 6 and ps1 1 give "5/6".
        TestServer.reply("choose/byClient", ok("[{\"guid\":\"o1\",\"name\":\"张三饭店\",\"codeX\":\"C01\",\"ps\":6,\"ps1\":1,"
                + "\"addrJson\":\"{\\\"addr\\\":\\\"东门路1号\\\"}\"},{\"guid\":\"o2\",\"name\":\"李四超市\",\"codeX\":\"C02\",\"ps\":2,\"ps1\":2}]"));
        activity.findViewById(R.id.type_client).performClick();
        // In client mode the category filter is hidden, since it applies only to products.
        assertEquals(View.GONE, activity.findViewById(R.id.category_layout).getVisibility());
        activity.findViewById(R.id.all_sure).performClick();
        Map<String, String> sent = sent("choose/byClient");
        assertEquals("", sent.get("buyerName"));
        // The client query sends sort "1" and an empty buyer name when nothing was searched.
        assertEquals("1", sent.get("sort"));
        assertEquals("FALSE", sent.get("status"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> "张三饭店".equals(text(row(list, 0), R.id.sort_name)));
        assertEquals("客户编号：C01", text(row(list, 0), R.id.good_code_title));
        assertEquals("东门路1号", text(row(list, 0), R.id.sort_weight_tv));
        assertEquals("5/6", text(row(list, 0), R.id.sort_num_tv));
        assertEquals("", text(row(list, 1), R.id.sort_weight_tv)); // no address, not the product row's weight before it
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingChooseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderGuid"));
        // Client rows open the details screen with the order guid and a ClientSort flag of "1"
        // instead of a pdtCode.
        assertEquals("1", next.getStringExtra("ClientSort"));
    }

    @Test
    public void anotherAuthorisedDateIsPickedFromTheHeader() {
        // a grant checked without a date list is saved as "null": the day's list still opens
        RuntimeEnvironment.getApplication().getSharedPreferences("sort", Context.MODE_PRIVATE).edit()
                .putString("grantDateList", "null").commit();
        // With grantDateList stored as "null", open() must still load the day; this call only has
        // to finish without failing.
        open();
        RuntimeEnvironment.getApplication().getSharedPreferences("sort", Context.MODE_PRIVATE).edit()
                .putString("grantDateList", "[\"2024-05-01\",\"2024-05-02\"]").commit();
        SortingChooseActivity activity = open();
        TestServer.await(() -> "2024-05-01".equals(text(activity.getWindow().getDecorView(), R.id.grantDate_tv)));
        activity.findViewById(R.id.grantDate_tv).performClick();
        View decor = activity.getWindow().getDecorView();
        NumberPicker wheel = find(decor, NumberPicker.class);
        // Index 1 of the wheel is the second stored date, 2024-05-02.
        wheel.setValue(1);
        // Cleared so that sent() below finds the request made after the date is confirmed.
        TestServer.reset();
        TestServer.reply("choose/byGood", ok(GOODS));
        // The wheel's confirm button is found by its "确定" text within the picker's parent view.
        findText((View) wheel.getParent(), "确定").performClick();
        assertEquals("2024-05-02", text(decor, R.id.grantDate_tv));
        // The picked date is also saved in the "sort" preferences as grantDate, and the list is
        // asked for again with it.
        assertEquals("2024-05-02", RuntimeEnvironment.getApplication().getSharedPreferences("sort", Context.MODE_PRIVATE)
                .getString("grantDate", ""));
        assertEquals("2024-05-02", sent("choose/byGood").get("grantDate"));
    }

    @Test
    public void aProductsStorageLocationsAreLookedUp() {
        SortingChooseActivity activity = open();
        // This reply is written out in full rather than through ok(): code 200, state true, and a
        // data array of two storage places.
        TestServer.reply("areaLocation/p1", "{\"code\":200,\"state\":true,\"data\":[{\"wareNameText\":\"冷库-A01\",\"stockWeight\":\"30\","
                + "\"unit\":\"斤\"},{\"wareNameText\":\"常温-B02\",\"stockWeight\":\"8\",\"unit\":\"斤\"}]}");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The storage icon of the first row (p1) asks for areaLocation/p1 and opens a dialog once
        // the answer lands.
        row(list, 0).findViewById(R.id.iv_kuQu).performClick();
        TestServer.awaitRequest("areaLocation/p1");
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rc_goods) != null);
        // The dialog title is the product name followed by a fixed suffix.
        assertEquals("土豆仓库库存信息", ((TextView) dialogView(R.id.tv_goods_name)).getText().toString());
        RecyclerView places = dialogView(R.id.rc_goods);
        assertEquals("常温-B02", text(row(places, 1), R.id.tv_ku_qu_name));
        // Rows keep the reply's order: 冷库-A01 with stock 30 first, then 常温-B02.
        assertEquals("30", text(row(places, 0), R.id.tv_num));
    }

    @Test
    public void anEmptyDayShowsTheEmptyPageAndARefusalRechecksTheGrant() {
        TestServer.reply("choose/byGood", ok("[]"));
        SortingChooseActivity activity = Robolectric.buildActivity(SortingChooseActivity.class).setup().get();
        TestServer.await(() -> activity.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        // With no rows, the empty page replaces the pull-to-refresh list.
        assertEquals(View.GONE, activity.findViewById(R.id.refresh).getVisibility());
        assertEquals("没有数据~", text(activity.getWindow().getDecorView(), R.id.no_Data_Tv));

        // Code 603 is a grant refusal; it makes the screen call authorization/check for the user
        // again.
        TestServer.reply("choose/byGood", fail(603, "授权已变更"));
        TestServer.reply("authorization/check", ok("{\"isSort\":\"TRUE\",\"success\":\"true\",\"grantDate\":\"2024-05-01\","
                + "\"userId\":\"u1\",\"dlrGuid\":\"dlr1\",\"grantDateList\":[\"2024-05-01\"]}"));
        activity.findViewById(R.id.all_sure).performClick();
        assertEquals("u1", sent("authorization/check").get("userId"));
        // The refusal's code is also shown to the user as "操作失败(603)".
        TestServer.await(() -> "操作失败(603)".equals(ShadowToast.getTextOfLatestToast()));

        // the grant was withdrawn meanwhile: back to the unauthorised screen
        TestServer.reply("authorization/check", ok("{\"isSort\":\"TRUE\",\"success\":\"true\",\"grantDate\":\"\","
                + "\"isSortManager\":\"FALSE\"}"));
        activity.findViewById(R.id.all_sure).performClick();
        // The activity finishes and starts UnauthorizedActivity instead of loading tasks.
        TestServer.await(activity::isFinishing);
        assertEquals(UnauthorizedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageTheServerRefusedIsAskedForAgain() {
        TestServer.reply("choose/byGood", okPages(GOODS, 3));
        SortingChooseActivity activity = open();
        RecordedRequest first = TestServer.request("choose/byGood");
        TestServer.reply("choose/byGood", fail("查询失败"));
        // Lays the screen out so the refresh view can detect a pull-up at the end of the list.
        layout(activity);
        pullUp(activity.findViewById(R.id.refresh));
        // Loading more asks for page 2 after page 1, and this time the server refuses it.
        assertEquals("2", sentAfter("choose/byGood", first).get("pageNumber"));
        settle(); // the refusal lands, the grant check gets no answer

        RecordedRequest refused = TestServer.request("choose/byGood");
        TestServer.reply("choose/byGood", okPages(GOODS, 3));
        layout(activity);
        pullUp(activity.findViewById(R.id.refresh));
        // The refused page is asked for again, page 2 and not page 3, so the page counter did not
        // advance on failure.
        assertEquals("2", sentAfter("choose/byGood", refused).get("pageNumber"));
    }

    @Test
    public void anExpiredSessionLogsOut() {
        // Code 901 is the session-expired answer; it is sent raw, not through ok().
        TestServer.reply("choose/byGood", "{\"code\":901,\"state\":false,\"msg\":\"登录已过期\"}");
        SortingChooseActivity activity = Robolectric.buildActivity(SortingChooseActivity.class).setup().get();
        TestServer.await(activity::isFinishing);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        // The default "x" is used so that an empty string proves user_id was overwritten, not
        // merely absent.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("login_config", Context.MODE_PRIVATE)
                .getString("user_id", "x"));
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("LoginYbCloudActivity"));
    }

    @Test
    public void aSecondPullBeforeTheNextPageArrivesAsksForItOnce() {
        TestServer.reply("choose/byGood", okPages(GOODS, 3));
        SortingChooseActivity activity = open();
        layout(activity);
        // The second pull happens before page two arrives; the helper checks that only one
        // page-two request goes out.
        secondPullAsksForPageTwoOnce("choose/byGood", activity.findViewById(R.id.refresh));
        // 4 rows: two from page one and two from the single page two, with nothing doubled.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
