/*
 * Robolectric tests for the receivables screens: monthly or ranged receivables in tabbed
 * fragments, the buyer search, one buyer's bills with expandable orders, the reminder-day setting,
 * and the overdue-debt list and detail. Each test answers paths on TestServer, builds an activity,
 * and checks the parameters sent, the labels and rows shown, and the intents started. Tabbed
 * screens hold their lists in fragments, so tests find the right RecyclerView through the fragment
 * arguments ("page" or "status"). Paging tests check that a pull-up after a failed or refused
 * first load sends nothing, and that a refused later page is asked for again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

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
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** 账款管理 (menu AP015): receivables by month or range with the seller filter, search, a buyer's bills, reminder days, overdue debts. */
@RunWith(RobolectricTestRunner.class)
public class ReceivableJobsTest {
    /**
     * The current month in yyyy-MM, which ReceiveActivity sends as deliveryST in month mode.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    /**
     * Two buyers; the second has notArrived "0" and saleMoney "0", and the first has 1000
     * outstanding, shown on its row.
     */
    private static final String TRADES = ok("[{buyerName:'张记饭店',buyerGuid:'b1',saleRoleUserName:'王五',total:'3000',arrived:'2000',notArrived:'1000',saleMoney:'50'},"
            + "{buyerName:'李记面馆',buyerGuid:'b2',saleRoleUserName:'赵六',total:'800',arrived:'800',notArrived:'0',saleMoney:'0'}]");
    /**
     * Two sellers for the drawer. In these screens drawer row 0 is the first seller, with no 全选
     * header in front.
     */
    private static final String SELLERS = ok("[{saleRoleUserID:'u1',saleRoleUserName:'王五'},{saleRoleUserID:'u2',saleRoleUserName:'赵六'}]");

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * Each tab is a ReceiveFragment with an int "page" argument, and the matching fragment's own
     * recycler is returned. An AssertionError names the missing page instead of failing later on a
     * null list.
     */
    private static RecyclerView page(ReceiveActivity a, int page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReceiveFragment && f.getArguments().getInt("page") == page) return ((ReceiveFragment) f).recyclerView;
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void receivablesOfTheMonthAreShownFilteredBySellerAndOpened() {
        TestServer.reply("tradeDebt/moneyStat", ok("{total:'3800',arrived:'2800',notArrived:'1000',saleMoney:'50'}"));
        TestServer.reply("tradeDebt/list", TRADES);
        TestServer.reply("saleRole/list", SELLERS);
        ReceiveActivity a = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
        Map<String, String> stat = sent("tradeDebt/moneyStat");
        // Month mode sends the month as deliveryST and an empty deliveryET; a day range fills
        // both.
        assertEquals(MONTH, stat.get("deliveryST"));
        assertEquals("", stat.get("deliveryET"));
        assertEquals(MONTH, sent("tradeDebt/list").get("deliveryST"));
        // The amounts wait for the moneyStat answer, which fills the receivable, outstanding and
        // discount labels with a ¥ prefix.
        TestServer.await(() -> "¥3800".equals(a.tvAmountYingshou.getText().toString()));
        assertEquals("¥1000", a.tvAmountWeidao.getText().toString());
        assertEquals("¥50", a.tvAmountZheRang.getText().toString());
        RecyclerView all = page(a, 0);
        TestServer.await(() -> all.getAdapter().getItemCount() == 2);
        View first = row(all, 0);
        assertEquals("张记饭店", text(first, R.id.tv_name));
        assertEquals("¥1000", text(first, R.id.tv_weidao));

        // One seller at a time: picking 赵六 after 王五 leaves only 赵六.
        TestServer.await(() -> a.layoutSelectSeller.getVisibility() == View.VISIBLE && a.drawerRecyclerView.getAdapter().getItemCount() > 0);
        // The drawer is only usable once the seller layout is visible and the seller list has
        // rows.
        tap(a.layoutSelectSeller);
        row(a.drawerRecyclerView, 0).performClick();
        row(a.drawerRecyclerView, 1).performClick();
        RecordedRequest before = TestServer.request("tradeDebt/list");
        tap(a.btnSure);
        // The seller filter applies to both the list and the totals, so both requests carry "u2".
        assertEquals("u2", sentAfter("tradeDebt/list", before).get("saleRoleUserID"));
        assertEquals("u2", sent("tradeDebt/moneyStat").get("saleRoleUserID"));
        // runFor lets the reload triggered by confirm finish before rows are read again.
        runFor(500);

        // The row is fetched again because the confirm reload rebinds the list.
        first = row(all, 0);
        first.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1", detail.getStringExtra("guid"));
        assertEquals("张记饭店", detail.getStringExtra("name"));
        assertEquals(MONTH, detail.getStringExtra("date"));
        // In month mode the buyer detail receives the month as date with isDate true.
        assertTrue(detail.getBooleanExtra("isDate", false));

        a.titleBarCommonRlOperate3.performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceiveSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is opened with the same date, so its requests use the same period.
        assertEquals(MONTH, search.getStringExtra("date"));
        // The overdue button opens OverdueActivity.
        tap(a.btnOverdue);
        assertEquals(OverdueActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingUpAReceivablesTabAfterItsListFailedKeepsTheScreen() {
        // tradeDebt/list is not answered: HTTP 404
        ReceiveActivity a = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
        TestServer.awaitRequest("tradeDebt/list");
        settle();
        // Several tabs may request the list, so the count is taken after the first loads rather
        // than expected to be 1.
        int asked = TestServer.requests("tradeDebt/list").size();
        // Tab 0's pull layout is found through the recycler's parent by the tkl_layout id.
        pullUp(((View) page(a, 0).getParent()).findViewById(R.id.tkl_layout));
        settle();
        // The pull-up after the 404 leaves the count unchanged, and the screen stays open.
        assertEquals(asked, TestServer.requests("tradeDebt/list").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aDayRangeReloadsTheTotalsAndEveryTab() {
        TestServer.reply("tradeDebt/moneyStat", ok("{total:'100',arrived:'100',notArrived:'0',saleMoney:'0'}"));
        TestServer.reply("tradeDebt/list", TRADES);
        ReceiveActivity a = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
        sent("tradeDebt/list");
        tap(a.btnDate);
        tapText(a.getWindow().getDecorView(), "按日");
        RecordedRequest before = TestServer.request("tradeDebt/moneyStat");
        // Confirming a day range re-sends the totals with both days filled.
        tapText(a.getWindow().getDecorView(), "确定");
        Map<String, String> stat = sentAfter("tradeDebt/moneyStat", before);
        assertFalse(stat.get("deliveryET").isEmpty());
        // The date label is "deliveryST 至 deliveryET", the same form used by the sales screens.
        assertEquals(stat.get("deliveryST") + " 至 " + stat.get("deliveryET"), a.tvDate.getText().toString());
        Map<String, String> list = sent("tradeDebt/list");
        // The tab list is reloaded with the same start and end days as the totals.
        assertEquals(stat.get("deliveryST"), list.get("deliveryST"));
        assertEquals(stat.get("deliveryET"), list.get("deliveryET"));
    }

    @Test
    public void buyersAreSearchedForTradesAndForOverdueDebts() {
        TestServer.reply("tradeDebt/list", TRADES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveSearchActivity.class)
                .putExtra("isDate", true).putExtra("date", MONTH).putExtra("startDate", "").putExtra("endDate", "");
        ReceiveSearchActivity a = Robolectric.buildActivity(ReceiveSearchActivity.class, intent).setup().get();
        // Typing sends the text as buyer with the period passed in, deliveryST being the month.
        a.searchTv.setText("记");
        Map<String, String> searched = sent("tradeDebt/list");
        assertEquals("记", searched.get("buyer"));
        assertEquals(MONTH, searched.get("deliveryST"));
        TestServer.await(() -> a.rc.getAdapter().getItemCount() == 2);
        // Tapping a result opens the buyer's bills for that row's buyerGuid.
        row(a.rc, 1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b2", detail.getStringExtra("guid"));
        // Clearing the box shows the empty view without asking.
        RecordedRequest last = TestServer.request("tradeDebt/list");
        // An emptied box shows the empty view and sends nothing: the last recorded request is
        // still the same object.
        a.searchTv.setText("");
        assertEquals(View.VISIBLE, a.empty.getVisibility());
        assertTrue(last == TestServer.request("tradeDebt/list"));

        TestServer.reply("overdueDebt/list", ok("[{BUYERNAME:'王记小吃',guid:'b9',saleRoleUserName:'',total:'600'}]"));
        // The extra from "overdue" switches the search to the overdue path, whose rows use
        // BUYERNAME and guid and open the overdue detail.
        ReceiveSearchActivity overdue = Robolectric.buildActivity(ReceiveSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceiveSearchActivity.class).putExtra("from", "overdue")).setup().get();
        overdue.searchTv.setText("王");
        assertEquals("王", sent("overdueDebt/list").get("buyer"));
        TestServer.await(() -> overdue.rc.getAdapter().getItemCount() == 1);
        View row = row(overdue.rc, 0);
        // Overdue rows show total as 逾期账款：¥… .
        assertEquals("逾期账款：¥600", text(row, R.id.tv_overdue_account));
        row.performClick();
        Intent overdueDetail = shadowOf(overdue).getNextStartedActivity();
        assertEquals(OverdueDetailActivity.class.getName(), overdueDetail.getComponent().getClassName());
        assertEquals("b9", overdueDetail.getStringExtra("guid"));
    }

    @Test
    public void aBuyersBillsShowTotalsAndOrdersExpandIntoGoods() {
        // billDay "30" becomes "账期：30天"; an empty saleRoleUserName is shown as "--".
        TestServer.reply("tradeDebt/moneyStat", ok("{total:'3000',arrived:'2000',notArrived:'1000',saleMoney:'50',billDay:'30',saleRoleUserName:''}"));
        // One ORDER and one RETURN entry; the goods path is order/detail/{orderGuid}/{mark}, so
        // each kind is answered on its own path.
        TestServer.reply("overdueDebt/order/list", ok("[{orderCode:'D001',orderGuid:'o1',deliveryTime:'2024-05-02',reportAmount:'900',pdtNum:'2',mark:'ORDER',color:'c3red'},"
                + "{orderCode:'R001',orderGuid:'r1',deliveryTime:'2024-05-03',reportAmount:'100',pdtNum:'1',mark:'RETURN',color:'c1green'}]"));
        TestServer.reply("order/detail/o1/ORDER", ok("[{pdtName:'白菜',mark:'ORDER',reportWeight:'100',unit:'斤',reportPrice:'5',reportAmount:'500'},"
                + "{pdtName:'土豆',mark:'ORDER',reportWeight:'100',unit:'斤',reportPrice:'4',reportAmount:'400'}]"));
        TestServer.reply("order/detail/r1/RETURN", ok("[]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveDetailActivity.class)
                .putExtra("guid", "b1").putExtra("name", "张记饭店").putExtra("isDate", true).putExtra("date", "2024-05");
        ReceiveDetailActivity a = Robolectric.buildActivity(ReceiveDetailActivity.class, intent).setup().get();
        Map<String, String> stat = sent("tradeDebt/moneyStat");
        assertEquals("b1", stat.get("buyerGuid"));
        assertEquals("2024-05", stat.get("deliveryST"));
        TestServer.await(() -> "¥3000".equals(a.tvYingshou.getText().toString()));
        assertEquals("账期：30天", a.tvZhangqi.getText().toString());
        assertEquals("销售员：--", a.tvSeller.getText().toString());
        Map<String, String> orders = sent("overdueDebt/order/list");
        assertEquals("b1", orders.get("buyerGuid"));

        // The bills screen has ReceiveDetailFragment tabs told apart by the "status" argument; the
        // test reads the one whose status is "notArrived".
        ReceiveDetailFragment unsettled = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReceiveDetailFragment && "notArrived".equals(f.getArguments().getString("status"))) unsettled = (ReceiveDetailFragment) f;
        }
        RecyclerView list = unsettled.recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        View order = row(list, 0);
        assertEquals("D001", text(order, R.id.tv_code));
        // The amount label depends on mark: ORDER shows 成交总金额 and RETURN shows 退款金额.
        assertEquals("成交总金额:¥900", text(order, R.id.tv_amount));
        assertEquals("退款金额:¥100", text(row(list, 1), R.id.tv_amount));

        // Expanding D001 inserts a column header and its two goods, giving D001, header, 白菜, 土豆,
        // R001: 5 rows, with the return at index 4.
        order.performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        View header = row(list, 1);
        assertEquals("商品名", text(header, R.id.tv_name));
        assertEquals("成交量", text(header, R.id.tv_count));
        View goods = row(list, 3);
        assertEquals("土豆", text(goods, R.id.tv_name));
        // Goods show weight with unit, for example 100 and 斤 as "100斤", and price with 元, 4 as
        // "4元".
        assertEquals("100斤", text(goods, R.id.tv_count));
        assertEquals("4元", text(goods, R.id.tv_price));

        // A return without lines still opens, with only its header row.
        row(list, 4).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("退货量", text(row(list, 5), R.id.tv_count));

        // The title action opens the reminder-day setting for this buyer's guid.
        tap(a.titleBarCommonRlOperate3);
        Intent period = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingPeriodActivity.class.getName(), period.getComponent().getClassName());
        assertEquals("b1", period.getStringExtra("guid"));
    }

    @Test
    public void pullingUpABuyersBillsAfterTheirListFailedKeepsTheScreen() {
        // overdueDebt/order/list is not answered: HTTP 404
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveDetailActivity.class)
                .putExtra("guid", "b1").putExtra("name", "张记饭店").putExtra("isDate", true).putExtra("date", "2024-05");
        ReceiveDetailActivity a = Robolectric.buildActivity(ReceiveDetailActivity.class, intent).setup().get();
        TestServer.awaitRequest("overdueDebt/order/list");
        settle();
        // The count is taken after the first loads because each bills tab can request the list.
        int asked = TestServer.requests("overdueDebt/order/list").size();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Every bills tab is pulled, and none may send another request after the 404.
            if (f instanceof ReceiveDetailFragment) pullUp(((ReceiveDetailFragment) f).tklLayout);
        }
        settle();
        assertEquals(asked, TestServer.requests("overdueDebt/order/list").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void reminderDaysAreSavedAndAnEmptyOrRefusedValueIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPeriodActivity.class).putExtra("guid", "b1");
        SettingPeriodActivity a = Robolectric.buildActivity(SettingPeriodActivity.class, intent).setup().get();
        assertEquals("账期提醒设置", a.titleBarCommonTvTitle.getText().toString());
        // Saving with an empty box only shows 请输入账期.
        tap(a.titleBarCommonTvOperate3);
        assertEquals("请输入账期", ShadowToast.getTextOfLatestToast());

        // A refused save shows the server message and keeps the screen open; "400" is sent
        // unchanged.
        TestServer.reply("remindDay/update/b1", fail("天数超出范围"));
        a.editText.setText("400");
        tap(a.titleBarCommonTvOperate3);
        assertEquals("400", sent("remindDay/update/b1").get("remindDay"));
        TestServer.await(() -> "天数超出范围".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        TestServer.reply("remindDay/update/b1", ok("null"));
        // Surrounding spaces are trimmed before sending, so " 5 " goes out as "5". The answer
        // carries null data and still counts as success: the screen shows 设置成功！ and finishes.
        a.editText.setText(" 5 ");
        tap(a.titleBarCommonTvOperate3);
        TestServer.await(a::isFinishing);
        assertEquals("5", sent("remindDay/update/b1").get("remindDay"));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overdueDebtsAreSummedListedFilteredAndOpened() {
        TestServer.reply("overdueDebt/moneyStat", ok("{total:'1600',userNum:'2'}"));
        TestServer.reply("overdueDebt/list", ok("[{BUYERNAME:'王记小吃',guid:'b9',saleRoleUserName:'王五',total:'600'},"
                + "{BUYERNAME:'张记饭店',guid:'b1',saleRoleUserName:'',total:'1000'}]"));
        TestServer.reply("saleRole/list", SELLERS);
        OverdueActivity a = Robolectric.buildActivity(OverdueActivity.class).setup().get();
        // The overall overdue totals send an empty buyerGuid; the detail screen sends the buyer's
        // guid on the same path.
        assertEquals("", sent("overdueDebt/moneyStat").get("buyerGuid"));
        assertEquals("1", sent("overdueDebt/list").get("pageNumber"));
        TestServer.await(() -> "¥1600".equals(a.tvOverdueAccount.getText().toString()));
        // userNum fills the overdue-buyer count label as given.
        assertEquals("2", a.tvOverdueClient.getText().toString());
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        View second = row(a.recyclerView, 1);
        assertEquals("逾期账款：¥1000", text(second, R.id.tv_overdue_account));
        // A row with no seller hides its tag with INVISIBLE, not GONE, so the row keeps its
        // layout.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_tag).getVisibility());

        TestServer.await(() -> a.layoutSelectSeller.getVisibility() == View.VISIBLE && a.drawerRecyclerView.getAdapter().getItemCount() > 0);
        tap(a.layoutSelectSeller);
        // Row 0 is the first seller here, u1, because this drawer has no 全选 header.
        row(a.drawerRecyclerView, 0).performClick();
        RecordedRequest before = TestServer.request("overdueDebt/list");
        tap(a.btnSure);
        assertEquals("u1", sentAfter("overdueDebt/list", before).get("saleRoleUserID"));
        // As on the receivables screen, the seller filter is applied to both the list and the
        // totals.
        assertEquals("u1", sent("overdueDebt/moneyStat").get("saleRoleUserID"));
        runFor(500);

        // Row 0 still opens b9 after the filtered reload; the rows come from the same canned
        // answer.
        row(a.recyclerView, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OverdueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b9", detail.getStringExtra("guid"));
        a.titleBarCommonRlOperate3.performClick();
        // The title action opens the search in overdue mode.
        assertEquals("overdue", shadowOf(a).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void pullingUpOverdueDebtsAfterARefusedListKeepsTheScreen() {
        TestServer.reply("overdueDebt/list", fail("查询失败"));
        OverdueActivity a = Robolectric.buildActivity(OverdueActivity.class).setup().get();
        sent("overdueDebt/list");
        settle();
        pullUp(a.tklLayout);
        settle();
        assertEquals(1, TestServer.requests("overdueDebt/list").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aBuyersOverdueOrdersAreListedAndSorted() {
        TestServer.reply("overdueDebt/moneyStat", ok("{total:'1000',billDay:'',saleRoleUserName:'王五'}"));
        TestServer.reply("overdueDebt/listForOrder", ok("[{orderCode:'D001',arrvedTime:'2024-04-01',reportAmount:'600',day:'3',hour:'4',minute:'5'},"
                + "{orderCode:'D002',arrvedTime:'2024-04-05',reportAmount:'400',day:'1',hour:'0',minute:'30'}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverdueDetailActivity.class).putExtra("guid", "b1").putExtra("name", "张记饭店");
        OverdueDetailActivity a = Robolectric.buildActivity(OverdueDetailActivity.class, intent).setup().get();
        Map<String, String> list = sent("overdueDebt/listForOrder");
        // The overdue orders start sorted by reportAmount.
        assertEquals("reportAmount", list.get("orderBy"));
        assertEquals("b1", list.get("buyerGuid"));
        assertEquals("b1", sent("overdueDebt/moneyStat").get("buyerGuid"));
        TestServer.await(() -> "¥1000".equals(a.tvZhangkuan.getText().toString()));
        // An empty billDay shows "-- 天"; the bills screen writes "30天" with no space.
        assertEquals("账期：-- 天", a.tvZhangqi.getText().toString());
        assertEquals("销售员：王五", a.tvSeller.getText().toString());
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        View first = row(a.recyclerView, 0);
        assertEquals("到期日期：2024-04-01", text(first, R.id.tv_arrived_time));
        // Overdue time is built from day, hour and minute: 3, 4, 5 gives "3天4小时5分".
        assertEquals("3天4小时5分", text(first, R.id.tv_overdue_time));

        // The sort popup's 逾期时间 asks again ordered by time overdue.
        tap(a.btnSort);
        // The sort choices live in a popup window, reached through Robolectric's latest popup.
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sort.isShowing());
        RecordedRequest before = TestServer.request("overdueDebt/listForOrder");
        sort.getContentView().findViewById(R.id.btn_sort_time).performClick();
        // 逾期时间 re-sends with orderBy "overdueMin" and closes the popup.
        assertEquals("overdueMin", sentAfter("overdueDebt/listForOrder", before).get("orderBy"));
        assertFalse(sort.isShowing());
    }

    @Test
    public void pullingUpABuyersOverdueOrdersAfterARefusedListKeepsTheScreen() {
        TestServer.reply("overdueDebt/listForOrder", fail("查询失败"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverdueDetailActivity.class).putExtra("guid", "b1").putExtra("name", "张记饭店");
        OverdueDetailActivity a = Robolectric.buildActivity(OverdueDetailActivity.class, intent).setup().get();
        sent("overdueDebt/listForOrder");
        settle();
        pullUp(a.tklLayout);
        settle();
        // After the refused first load a pull-up sends no second request, and the screen stays
        // open.
        assertEquals(1, TestServer.requests("overdueDebt/listForOrder").size());
        assertFalse(a.isFinishing());
    }

    /** On a tall screen every row shows, so the pull starts at the list's end. */
    private static void pullUpAtTheEnd(Activity a, View refreshLayout) {
        // The activity is laid out before pulling so the rows are measured and the pull starts at
        // the list's end.
        layout(a);
        pullUp(refreshLayout);
    }

    @Test
    public void overdueDebtsAskAgainForAPageThatWasRefused() {
        TestServer.reply("overdueDebt/list", okPages("[{BUYERNAME:'王记小吃',guid:'b9',saleRoleUserName:'',total:'600'},"
                + "{BUYERNAME:'张记饭店',guid:'b1',saleRoleUserName:'',total:'1000'}]", 2));
        OverdueActivity a = Robolectric.buildActivity(OverdueActivity.class).setup().get();
        // Both first-page rows are waited for, and settle lets the first load finish before the
        // refused page is tried.
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        settle();
        // refusedThenAskedAgain runs the refused-page exchange; its last answer adds a third row
        // at index 2.
        refusedThenAskedAgain("overdueDebt/list", a.tklLayout, okPages("[{BUYERNAME:'李记面馆',guid:'b2',saleRoleUserName:'',total:'300'}]", 2));
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("逾期账款：¥300", text(row(a.recyclerView, 2), R.id.tv_overdue_account));
    }

    @Test
    public void aBuyersOverdueOrdersAskAgainForAPageThatWasRefused() {
        TestServer.reply("overdueDebt/listForOrder", okPages("[{orderCode:'D001',arrvedTime:'2024-04-01',reportAmount:'600',day:'3',hour:'4',minute:'5'},"
                + "{orderCode:'D002',arrvedTime:'2024-04-05',reportAmount:'400',day:'1',hour:'0',minute:'30'}]", 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverdueDetailActivity.class).putExtra("guid", "b1").putExtra("name", "张记饭店");
        OverdueDetailActivity a = Robolectric.buildActivity(OverdueDetailActivity.class, intent).setup().get();
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        settle();
        // This variant takes the pull as an action, here pullUpAtTheEnd, so the pull starts with
        // all rows laid out.
        refusedThenAskedAgainWith("overdueDebt/listForOrder", () -> pullUpAtTheEnd(a, a.tklLayout),
                okPages("[{orderCode:'D003',arrvedTime:'2024-04-09',reportAmount:'100',day:'0',hour:'2',minute:'0'}]", 2));
        TestServer.await(() -> a.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("D003", text(row(a.recyclerView, 2), R.id.tv_code));
    }

    @Test
    public void aBuyersBillsAskAgainForAPageThatWasRefused() {
        TestServer.reply("overdueDebt/order/list", okPages("[{orderCode:'D001',orderGuid:'o1',deliveryTime:'2024-05-02',reportAmount:'900',pdtNum:'2',mark:'ORDER',color:'c3red'},"
                + "{orderCode:'D002',orderGuid:'o2',deliveryTime:'2024-05-03',reportAmount:'100',pdtNum:'1',mark:'ORDER',color:'c1green'}]", 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveDetailActivity.class)
                .putExtra("guid", "b1").putExtra("name", "张记饭店").putExtra("isDate", true).putExtra("date", "2024-05");
        ReceiveDetailActivity a = Robolectric.buildActivity(ReceiveDetailActivity.class, intent).setup().get();
        ReceiveDetailFragment unsettled = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReceiveDetailFragment && "notArrived".equals(f.getArguments().getString("status"))) unsettled = (ReceiveDetailFragment) f;
        }
        RecyclerView list = unsettled.recyclerView;
        // Besides the two rows, this waits until two order-list requests have been recorded, so
        // the exchange starts only after the second one.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && TestServer.requests("overdueDebt/order/list").size() == 2);
        settle();
        View layout = unsettled.tklLayout;
        // A third order from the retried page is appended after the first page's two.
        refusedThenAskedAgainWith("overdueDebt/order/list", () -> pullUpAtTheEnd(a, layout),
                okPages("[{orderCode:'D003',orderGuid:'o3',deliveryTime:'2024-05-04',reportAmount:'50',pdtNum:'1',mark:'ORDER',color:'c1green'}]", 2));
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("D003", text(row(list, 2), R.id.tv_code));
    }

    @Test
    public void aNewBuyerSearchPagesAgainAfterAOnePageSearch() {
        TestServer.reply("tradeDebt/list", TRADES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveSearchActivity.class)
                .putExtra("isDate", true).putExtra("date", MONTH).putExtra("startDate", "").putExtra("endDate", "");
        ReceiveSearchActivity a = Robolectric.buildActivity(ReceiveSearchActivity.class, intent).setup().get();
        // The first search's answer is a plain ok, one page; the next search's answer is paged.
        a.searchTv.setText("记");
        sent("tradeDebt/list");
        TestServer.await(() -> a.rc.getAdapter().getItemCount() == 2);
        settle();
        TestServer.reply("tradeDebt/list", okPages("[{buyerName:'张记饭店',buyerGuid:'b1',saleRoleUserName:'王五',total:'3000',arrived:'2000',notArrived:'1000',saleMoney:'50'}]", 3));
        RecordedRequest before = TestServer.request("tradeDebt/list");
        // A new term sends a new request and replaces the rows: one row, the new buyer.
        a.searchTv.setText("张记");
        assertEquals("张记", sentAfter("tradeDebt/list", before).get("buyer"));
        TestServer.await(() -> a.rc.getAdapter().getItemCount() == 1 && "张记饭店".equals(text(row(a.rc, 0), R.id.tv_name)));
        settle();
        TestServer.reply("tradeDebt/list", okPages("[{buyerName:'张记二店',buyerGuid:'b3',saleRoleUserName:'王五',total:'10',arrived:'0',notArrived:'10',saleMoney:'0'}]", 3));
        before = TestServer.request("tradeDebt/list");
        pullUp(a.refresh);
        Map<String, String> more = sentAfter("tradeDebt/list", before);
        // A pull-up after the new search asks for page 2 of the new term, sending buyer "张记"
        // again, and appends its row.
        assertEquals("2", more.get("pageNumber"));
        assertEquals("张记", more.get("buyer"));
        TestServer.await(() -> a.rc.getAdapter().getItemCount() == 2);
    }

    @Test
    public void tappingAnOrderTwiceBeforeItsGoodsArriveListsThemOnce() {
        TestServer.reply("overdueDebt/order/list", ok("[{orderCode:'D001',orderGuid:'o1',deliveryTime:'2024-05-02',reportAmount:'900',pdtNum:'2',mark:'ORDER',color:'c3red'}]"));
        TestServer.reply("order/detail/o1/ORDER", ok("[{pdtName:'白菜',mark:'ORDER',reportWeight:'100',unit:'斤',reportPrice:'5',reportAmount:'500'},"
                + "{pdtName:'土豆',mark:'ORDER',reportWeight:'100',unit:'斤',reportPrice:'4',reportAmount:'400'}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveDetailActivity.class)
                .putExtra("guid", "b1").putExtra("name", "张记饭店").putExtra("isDate", true).putExtra("date", "2024-05");
        ReceiveDetailActivity a = Robolectric.buildActivity(ReceiveDetailActivity.class, intent).setup().get();
        ReceiveDetailFragment unsettled = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReceiveDetailFragment && "notArrived".equals(f.getArguments().getString("status"))) unsettled = (ReceiveDetailFragment) f;
        }
        RecyclerView list = unsettled.recyclerView;
        // The wait also needs row 0 bound to an order view, which has tv_code, before tapping it.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.tv_code) != null);
        View order = row(list, 0);
        order.performClick();
        // Two taps before the goods arrive send two goods requests.
        order.performClick();
        TestServer.await(() -> TestServer.requests("order/detail/o1/ORDER").size() == 2 && list.getAdapter().getItemCount() > 1);
        settle();
        // Only one header and two goods are listed, not two copies: 4 rows with the order.
        assertEquals(4, list.getAdapter().getItemCount());
        // closed and opened again, it still shows one header and its two goods
        row(list, 0).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // Folding leaves just the order. Expanding again gives 4 rows with no await, so the goods
        // come back without waiting for an answer.
        row(list, 0).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("商品名", text(row(list, 1), R.id.tv_name));
        assertEquals("土豆", text(row(list, 3), R.id.tv_name));
    }
}
