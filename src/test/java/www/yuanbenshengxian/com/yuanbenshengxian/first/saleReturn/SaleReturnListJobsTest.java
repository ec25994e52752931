/*
 * Tests the sales-return main screen, its two tab fragments and the detail screen against
 * TestServer's canned replies. Every test starts from a reset server, registers replies by request
 * path, then opens a screen and waits on the server or on adapter counts before asserting.
 * Requests the screens send are read back by path: sent takes the recorded request for a path, and
 * sentAfter takes one recorded after a request captured just before a tap, so a later request is
 * told apart from the first load. Both tabs post to the same LIST path and tell their data apart
 * by auditStatus.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Sales returns (menu AP024): the two audit-state tabs, the filter drawer, delete / approve / reverse-approve, the detail. */
@RunWith(RobolectricTestRunner.class)
public class SaleReturnListJobsTest {
    /**
     * One reply registered under this path serves both tabs, so each tab shows the same rows in
     * these tests.
     */
    static final String LIST = "saleReturn/list";

    @Before
    public void setUp() {
        // Clears replies and recorded requests left by an earlier test, since the server is shared
        // between tests.
        TestServer.reset();
    }

    /**
     * Builds one return row as JSON; only the guid, the return code and the buyer vary, and the
     * other fields are fixed so the row texts can be asserted exactly.
     */
    static String ret(String guid, String code, String buyer) {
        return "{\"guid\":\"" + guid + "\",\"returnCode\":\"" + code + "\",\"returnTime\":\"2024-05-02\",\"handlerName\":\"王五\",\"byName\":\""
                + buyer + "\",\"address\":\"北京路1号\",\"pdtNum\":\"3\",\"amount\":\"45.00\"}";
    }

    /**
     * An empty rows string gives the reply "[]", which the empty-view test relies on.
     */
    private SaleReturnMainActivity open(String rows) {
        TestServer.reply(LIST, ok("[" + rows + "]"));
        SaleReturnMainActivity activity = Robolectric.buildActivity(SaleReturnMainActivity.class).setup().get();
        // Both fragment views must exist before list() is called, since it dereferences getView()
        // with no null check.
        TestServer.await(() -> activity.getHasSaleReturnFragment().getView() != null && activity.getNoSaleReturnFragment().getView() != null);
        return activity;
    }

    private static RecyclerView list(SaleReturnFragment fragment) {
        return fragment.getView().findViewById(R.id.rcFragmentSaleReturn);
    }

    /**
     * Both tabs get the same two rows from the one reply; what differs by tab is which buttons
     * each row shows.
     */
    @Test
    public void listsReturnsByAuditState() {
        SaleReturnMainActivity activity = open(ret("r1", "TH001", "张三菜馆") + "," + ret("r2", "TH002", "李四饭店"));
        RecyclerView waiting = list(activity.getNoSaleReturnFragment());
        RecyclerView passed = list(activity.getHasSaleReturnFragment());
        TestServer.await(() -> waiting.getAdapter().getItemCount() == 2 && passed.getAdapter().getItemCount() == 2);

        Map<String, String> sent = sent(LIST);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added and the result is padded to two digits: in
        // March MONTH is 2, giving a string ending in "-03", and the expected startTime is the
        // first day of that month.
        String month = String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertEquals(month + "-01", sent.get("startTime"));
        assertEquals("1", sent.get("pageNumber"));
        // Either tab's request may be the one sent() returns, so both states are accepted; the
        // value itself is the assertion's failure message.
        assertTrue(sent.get("auditStatus"), sent.get("auditStatus").matches("WAIT|PASS"));

        View first = row(waiting, 0);
        // The expected string joins the row's texts in order with "|": pdtNum "3" is shown as "3种"
        // and amount "45.00" as "￥45.00".
        assertEquals("TH001|2024-05-02|王五|张三菜馆|北京路1号|3种|￥45.00", texts(first));
        assertEquals("李四饭店", ((TextView) row(waiting, 1).findViewById(R.id.customer_tv)).getText().toString());
        // waiting rows can be deleted or approved, approved rows only reverse-approved
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_remove).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_sure).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.btn_fanShen).getVisibility());
        View approved = row(passed, 0);
        assertEquals(View.GONE, approved.findViewById(R.id.btn_sure).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.btn_fanShen).getVisibility());
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        SaleReturnMainActivity activity = open("");
        View view = activity.getNoSaleReturnFragment().getView();
        TestServer.await(() -> view.findViewById(R.id.rcFragmentSaleReturn).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty_tv).getVisibility());
    }

    @Test
    public void filterByCustomerAndReturnManThenCloseTheDrawer() {
        // The second buyer carries both an oldBuyerName and a guid2; the assertions below show the
        // picker lists the old name and the filter sends guid2.
        TestServer.reply("orderinput/buyer/find", ok("[{\"buyerName\":\"张三菜馆\",\"guid\":\"b1\"},{\"buyerName\":\"新名\",\"oldBuyerName\":\"老李饭店\",\"guid\":\"b2\",\"guid2\":\"b2old\"}]"));
        TestServer.reply("returnMan/list", ok("[{\"listKey\":\"m1\",\"listValue\":\"张三\"},{\"listKey\":\"m2\",\"listValue\":\"李四\"}]"));
        SaleReturnMainActivity activity = open(ret("r1", "TH001", "张三菜馆"));
        activity.findViewById(R.id.btn_choose).performClick();
        // Opening the drawer must be followed by frames before its views are tapped.
        frames(activity);

        activity.findViewById(R.id.choose_customer_tv).performClick();
        RecyclerView customers = popup().findViewById(R.id.chooseCustomerDetailRc);
        TestServer.await(() -> customers.getAdapter().getItemCount() == 2);
        // Row 1 shows "老李饭店", not its buyerName "新名".
        assertEquals("老李饭店", texts(row(customers, 1)));
        row(customers, 1).performClick();
        assertEquals("老李饭店", ((TextView) activity.findViewById(R.id.choose_customer_tv)).getText().toString());

        activity.findViewById(R.id.choose_returnMan_tv).performClick();
        View men = popup();
        RecyclerView manList = men.findViewById(R.id.chooseReturnManDetailRc);
        TestServer.await(() -> manList.getAdapter().getItemCount() == 2);
        ((EditText) men.findViewById(R.id.choose_returnMan_detail_et)).setText("李");
        assertEquals(1, manList.getAdapter().getItemCount());
        row(manList, 0).performClick();
        assertEquals("李四", ((TextView) activity.findViewById(R.id.choose_returnMan_tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.choose_search_tv)).setText("TH009");

        // The latest LIST request before the tap is kept so that sentAfter checks the request the
        // tap causes, not the first load.
        RecordedRequest before = TestServer.request(LIST);
        activity.findViewById(R.id.choose_sure).performClick();
        frames(activity);
        Map<String, String> sent = sentAfter(LIST, before);
        assertEquals("b2old", sent.get("byGuid"));
        assertEquals("m2", sent.get("handlerId"));
        assertEquals("TH009", sent.get("returnCode"));

        // reset: every filter off, today only
        activity.findViewById(R.id.btn_choose).performClick();
        frames(activity);
        // Reset puts the customer label back to "全部客户"; the request that follows sends empty
        // strings for each filter key rather than leaving the keys out, and today's date as both
        // start and end.
        activity.findViewById(R.id.choose_reset).performClick();
        assertEquals("全部客户", ((TextView) activity.findViewById(R.id.choose_customer_tv)).getText().toString());
        before = TestServer.request(LIST);
        activity.findViewById(R.id.choose_sure).performClick();
        frames(activity);
        sent = sentAfter(LIST, before);
        // The expected date uses the same yyyy-MM-dd form as the request fields and is taken when
        // the assertion runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, sent.get("startTime"));
        assertEquals(today, sent.get("endTime"));
        assertEquals("", sent.get("byGuid"));
        assertEquals("", sent.get("handlerId"));
        assertEquals("", sent.get("returnCode"));
    }

    @Test
    public void deleteApproveAndReverseApprove() {
        SaleReturnMainActivity activity = open(ret("r1", "TH001", "张三菜馆"));
        RecyclerView waiting = list(activity.getNoSaleReturnFragment());
        RecyclerView passed = list(activity.getHasSaleReturnFragment());
        TestServer.await(() -> waiting.getAdapter().getItemCount() == 1 && passed.getAdapter().getItemCount() == 1);
        // These replies have null data; the tests check only the request fields and the toast
        // texts.
        TestServer.reply("saleReturn/remove", ok("null"));
        TestServer.reply("saleReturn/check", ok("null"));
        TestServer.reply("saleReturn/uncheck", ok("null"));

        row(waiting, 0).findViewById(R.id.btn_remove).performClick();
        // confirm() returns the dialog's message, and the remove request asserted next shows the
        // confirmation also went through.
        assertEquals("删除后无法恢复，确定删除?", confirm());
        // Remove and uncheck send the id as "guid", while check sends it as "guids".
        assertEquals("r1", sent("saleReturn/remove").get("guid"));
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // Approving should reload both tabs, so a new LIST request must show up after this one.
        RecordedRequest before = TestServer.request(LIST);
        row(waiting, 0).findViewById(R.id.btn_sure).performClick();
        confirm();
        assertEquals("r1", sent("saleReturn/check").get("guids"));
        TestServer.await(() -> "审核成功".equals(ShadowToast.getTextOfLatestToast()));
        // Its return value is unused; the call only proves that a new LIST request was sent.
        sentAfter(LIST, before); // both tabs reload

        // The approved tab still holds r1 from the first load, so its reverse-approve button can
        // be tapped.
        row(passed, 0).findViewById(R.id.btn_fanShen).performClick();
        assertEquals("反审后会回到未审核状态\n确定反审?", confirm());
        assertEquals("r1", sent("saleReturn/uncheck").get("guid"));
        TestServer.await(() -> "反审成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rowsOpenTheEditorWhenWaitingAndTheDetailWhenApproved() {
        SaleReturnMainActivity activity = open(ret("r1", "TH001", "张三菜馆"));
        RecyclerView waiting = list(activity.getNoSaleReturnFragment());
        RecyclerView passed = list(activity.getHasSaleReturnFragment());
        TestServer.await(() -> waiting.getAdapter().getItemCount() == 1 && passed.getAdapter().getItemCount() == 1);
        // Each tap is read back with getNextStartedActivity, which hands over the intents one at a
        // time in the order they were started.
        row(waiting, 0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleReturnAddMainActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("r1", edit.getStringExtra("guid"));
        row(passed, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleReturnDetailActivity.class.getName(), detail.getComponent().getClassName());
        activity.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleReturnAddMainActivity.class.getName(), add.getComponent().getClassName());
        // A new return is told apart from an edit only by the missing guid extra.
        assertNotEquals(true, add.hasExtra("guid"));
    }

    /**
     * A detail reply with two lines and one log entry; pdtNum "2" should show as "2种", and the
     * first line's weight, unit, price and amount appear as "5斤", "4.00元/斤" and "20.00元".
     */
    static String detail() {
        return ok("{\"returnTime\":\"2024-05-02\",\"salePo\":{\"returnCode\":\"TH001\",\"handlerName\":\"王五\",\"handlerId\":\"m1\",\"byName\":\"张三菜馆\","
                + "\"byGuid\":\"b1\",\"address\":\"北京路1号\",\"addrGuid\":\"a1\",\"remark\":\"坏了\",\"amount\":\"45.00\",\"pdtNum\":\"2\"},"
                + "\"list\":[{\"pdtName\":\"土豆\",\"saleCode\":\"S1\",\"saleSpec\":\"散装\",\"settleType\":\"SALE\",\"unit\":\"斤\",\"amount\":\"20.00\","
                + "\"price\":\"4.00\",\"curPrice\":\"3.50\",\"weight\":\"5\",\"reason\":\"不新鲜\",\"remark\":\"r\",\"saleWeight\":\"5\",\"saleUnit\":\"斤\",\"salePrice\":\"4.00\"},"
                + "{\"pdtName\":\"白菜\",\"saleCode\":\"S2\",\"unit\":\"斤\",\"amount\":\"25.00\",\"price\":\"5.00\",\"weight\":\"5\",\"reason\":\"损坏过多\","
                + "\"saleWeight\":\"5\",\"saleUnit\":\"斤\",\"salePrice\":\"5.00\"}],"
                + "\"logList\":[{\"optPerson\":\"赵六\",\"optTime\":\"2024-05-02 10:00\",\"optTypeName\":\"审核\"}]}");
    }

    @Test
    public void detailShowsHeaderLinesAndLog() {
        TestServer.reply("saleReturn/detail", detail());
        Intent intent = new Intent().putExtra("guid", "r1");
        SaleReturnDetailActivity activity = Robolectric.buildActivity(SaleReturnDetailActivity.class, intent).setup().get();
        // The detail request goes out during setup and carries the guid taken from the intent.
        assertEquals("r1", sent("saleReturn/detail").get("guid"));
        RecyclerView lines = activity.findViewById(R.id.recyclerViewInfo);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals("TH001", ((TextView) activity.findViewById(R.id.returnOrderNum_tv)).getText().toString());
        assertEquals("2种", ((TextView) activity.findViewById(R.id.returnNum_tv)).getText().toString());
        assertEquals("￥45.00", ((TextView) activity.findViewById(R.id.returnAmount_tv)).getText().toString());
        // curPrice "3.50" is not among the row's expected texts; the price shown is "4.00" from
        // the price field.
        assertEquals("土豆|5斤|4.00元/斤|20.00元|不新鲜|r", texts(row(lines, 0)));
        assertEquals("赵六|2024-05-02 10:00|审核", texts(row((RecyclerView) activity.findViewById(R.id.recyclerViewOperate), 0)));
    }

    @Test
    public void aSecondPullBeforeTheNextCustomersArriveAsksForThemOnce() {
        // Each page carries these two buyers, so after the second pull the list is expected to
        // hold four.
        TestServer.reply("orderinput/buyer/find", okPages("[{\"buyerName\":\"张三菜馆\",\"guid\":\"b1\"},{\"buyerName\":\"李四饭店\",\"guid\":\"b2\"}]", 3));
        SaleReturnMainActivity activity = open(ret("r1", "TH001", "张三菜馆"));
        activity.findViewById(R.id.btn_choose).performClick();
        frames(activity);
        activity.findViewById(R.id.choose_customer_tv).performClick();
        View customers = popup();
        RecyclerView list = customers.findViewById(R.id.chooseCustomerDetailRc);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        settle();
        secondPullAsksForPageTwoOnce("orderinput/buyer/find", customers.findViewById(R.id.chooseCustomerRefresh));
        // Four rows means page two was added once: a second request for it would bring the count
        // to six.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void bothTabsListTheirReturnsAgainWhenTheScreenIsRecreated() {
        // The reply is registered before the first build and keeps serving the LIST requests of
        // the tab fragments that come with the recreated screen.
        TestServer.reply(LIST, ok("[" + ret("r1", "TH001", "张三菜馆") + "]"));
        org.robolectric.android.controller.ActivityController<SaleReturnMainActivity> controller =
                Robolectric.buildActivity(SaleReturnMainActivity.class).setup();
        TestServer.await(() -> controller.get().getNoSaleReturnFragment().getView() != null);
        settle();
        // After recreate, controller.get() returns the new activity, so the fragments and lists
        // below are the new ones.
        controller.recreate(); // e.g. a rotation
        SaleReturnMainActivity activity = controller.get();
        TestServer.await(() -> activity.getHasSaleReturnFragment().getView() != null && activity.getNoSaleReturnFragment().getView() != null);
        RecyclerView waiting = list(activity.getNoSaleReturnFragment());
        RecyclerView passed = list(activity.getHasSaleReturnFragment());
        TestServer.await(() -> waiting.getAdapter().getItemCount() == 1 && passed.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(waiting, 0).findViewById(R.id.btn_sure).getVisibility());
        assertEquals(View.VISIBLE, row(passed, 0).findViewById(R.id.btn_fanShen).getVisibility());

        // the drawer's filter still reaches the tabs on screen
        activity.findViewById(R.id.btn_choose).performClick();
        frames(activity);
        ((EditText) activity.findViewById(R.id.choose_search_tv)).setText("TH009");
        settle();
        // A returnCode of TH009 in the next LIST request shows the drawer's filter reaches the
        // fragments of the recreated screen.
        RecordedRequest before = TestServer.request(LIST);
        activity.findViewById(R.id.choose_sure).performClick();
        frames(activity);
        assertEquals("TH009", sentAfter(LIST, before).get("returnCode"));
    }

    @Test
    public void aSecondPullBeforeTheNextReturnsArriveAsksForThemOnce() {
        // The same two returns come with each page, so the waiting tab is expected to hold four
        // rows after the second pull.
        TestServer.reply(LIST, okPages("[" + ret("r1", "TH001", "张三菜馆") + "," + ret("r2", "TH002", "李四饭店") + "]", 3));
        SaleReturnMainActivity activity = Robolectric.buildActivity(SaleReturnMainActivity.class).setup().get();
        TestServer.await(() -> activity.getNoSaleReturnFragment().getView() != null);
        RecyclerView waiting = list(activity.getNoSaleReturnFragment());
        TestServer.await(() -> waiting.getAdapter().getItemCount() == 2);
        settle();
        View refresh = activity.getNoSaleReturnFragment().getView().findViewById(R.id.refresh);
        layout(activity);
        // The predicate keeps only the waiting tab's requests, because the approved tab posts to
        // the same path with auditStatus PASS.
        secondPullAsksForPageTwoOnce(LIST, refresh, m -> "WAIT".equals(m.get("auditStatus")));
        assertEquals(4, waiting.getAdapter().getItemCount());
    }
}
