package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.BusinessStatusActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointSettingActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.StockSatuationActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.dailynews.DailyNewsActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** The rules the boss screens rest on: how they are reached, paging, empty and refused replies, the trend arrows, input checks. */
@RunWith(RobolectricTestRunner.class)
public class BossRulesTest {

    @Before
    public void setUp() {
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveUserInfo("31", "acc-7");
    }

    private static String menu(String code, String name) {
        return "{\"auth\":\"YES\",\"menuCode\":\"" + code + "\",\"menuName\":\"" + name + "\"}";
    }

    @Test
    public void bossMenusAndTheDailyReportTagOpenTheBossScreens() {
        TestServer.reply(SystemState.index, "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"auth\":false,\"gps\":true,\"dlrName\":\"鲜果行\","
                + "\"realName\":\"张三\",\"orderMoney\":\"0\",\"orderNum\":\"0\",\"pdtNum\":\"0\",\"deptTypeId\":\"33\",\"edition\":\"PROFESSION\","
                + "\"openBatch\":\"TRUE\",\"openSplit\":\"NONE\",\"groupState\":\"MAIN\",\"driverDays\":\"7\",\"menuList\":["
                + menu("AP005", "老板") + "," + menu("AP012", "数据分析") + "," + menu("AP013", "风险预警") + "]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.fragment_first_mgv);
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Class<?>[] opened = {BossMainActivity.class, AnalyzeDataActivity.class, RiskPointActivity.class};
        for (int i = 0; i < opened.length; i++) {
            grid.getChildAt(i).findViewById(R.id.item_mode_ll).performClick();
            final int cell = i;
            TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals("cell " + cell, opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // a daily-report notification opens the business module with tag 5
        MainActivity fromReport = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", 5)).setup().get();
        Intent next = shadowOf(fromReport).getNextStartedActivity();
        while (next != null && !DailyNewsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(fromReport).getNextStartedActivity();
        }
        assertEquals(DailyNewsActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void riskListKeepsConsistentPagesAcrossAResume() {
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[{name:'苹果',maori:'-5',maoriRate:'-2%'},{name:'梨',maori:'1',maoriRate:'0.5%'}]", 2));
        TestServer.reply(SystemState.maoriForBuyerRiskList, okPages("[]", 1));
        ActivityController<RiskPointActivity> c = Robolectric.buildActivity(RiskPointActivity.class).setup();
        ViewPager tabs = c.get().findViewById(R.id.risk_point_viewPager);
        View products = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        ListView list = products.findViewById(R.id.listview_riskpoint);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[{name:'桃',maori:'2',maoriRate:'1%'}]", 2));
        RecordedRequest before = TestServer.request(SystemState.maoriForPdtRiskList);
        pullUp(products.findViewById(R.id.refresh_layout));
        assertEquals("2", sentAfter(SystemState.maoriForPdtRiskList, before).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("桃", text(row(list, 2), R.id.item_riskPoint_name));
        // back from the settings: the list starts again at page 1, not at the last page loaded
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[{name:'苹果',maori:'-5',maoriRate:'-2%'},{name:'梨',maori:'1',maoriRate:'0.5%'}]", 2));
        before = TestServer.request(SystemState.maoriForPdtRiskList);
        c.pause().stop().restart().start().resume();
        assertEquals("1", sentAfter(SystemState.maoriForPdtRiskList, before).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("苹果", text(row(list, 0), R.id.item_riskPoint_name));
        // the last page asks for nothing more
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[{name:'桃',maori:'2',maoriRate:'1%'}]", 2));
        before = TestServer.request(SystemState.maoriForPdtRiskList);
        pullUp(products.findViewById(R.id.refresh_layout));
        assertEquals("2", sentAfter(SystemState.maoriForPdtRiskList, before).get("pageNumber"));
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        before = TestServer.request(SystemState.maoriForPdtRiskList);
        pullUp(products.findViewById(R.id.refresh_layout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(before, TestServer.request(SystemState.maoriForPdtRiskList));
    }

    @Test
    public void emptyRepliesShowTheEmptyViews() {
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[]", 1));
        TestServer.reply(SystemState.maoriForBuyerRiskList, okPages("[]", 1));
        RiskPointActivity risk = Robolectric.buildActivity(RiskPointActivity.class).setup().get();
        View products = ((FragmentPagerAdapter) ((ViewPager) risk.findViewById(R.id.risk_point_viewPager)).getAdapter()).getItem(0).getView();
        sent(SystemState.maoriForPdtRiskList);
        TestServer.await(() -> products.findViewById(R.id.no_listData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, products.findViewById(R.id.listview_riskpoint).getVisibility());

        TestServer.reply(SystemState.salesForListPDT, okPages("[]", 1));
        BusinessStatusActivity drill = Robolectric.buildActivity(BusinessStatusActivity.class).setup().get();
        View sales = ((FragmentPagerAdapter) ((ViewPager) drill.findViewById(R.id.stock_viewPager)).getAdapter()).getItem(0).getView();
        sent(SystemState.salesForListPDT);
        TestServer.await(() -> sales.findViewById(R.id.no_listData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sales.findViewById(R.id.tags_father_ll).getVisibility());

        TestServer.reply(SystemState.bossMessageList, okPages("[]", 1));
        DailyNewsActivity news = Robolectric.buildActivity(DailyNewsActivity.class).setup().get();
        sent(SystemState.bossMessageList);
        TestServer.await(() -> news.findViewById(R.id.no_msg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefusedNextPageIsAskedForAgain() {
        // risk list
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[{name:'苹果',maori:'-5',maoriRate:'-2%'}]", 2));
        TestServer.reply(SystemState.maoriForBuyerRiskList, okPages("[]", 1));
        RiskPointActivity risk = Robolectric.buildActivity(RiskPointActivity.class).setup().get();
        View products = ((FragmentPagerAdapter) ((ViewPager) risk.findViewById(R.id.risk_point_viewPager)).getAdapter()).getItem(0).getView();
        ListView riskList = products.findViewById(R.id.listview_riskpoint);
        TestServer.await(() -> riskList.getAdapter().getCount() == 1);
        refusedThenAskedAgain(SystemState.maoriForPdtRiskList, products.findViewById(R.id.refresh_layout),
                okPages("[{name:'桃',maori:'2',maoriRate:'1%'}]", 2));
        TestServer.await(() -> riskList.getAdapter().getCount() == 2);

        // stock overview
        TestServer.reply(SystemState.stockList, okPages("[{pdtName:'苹果',pdtCode:'P01',stockPrice:'5.5',stockWeight:'100',stockAmount:'550',unit:'kg'}]", 2));
        StockSatuationActivity stock = Robolectric.buildActivity(StockSatuationActivity.class).setup().get();
        ListView stockList = stock.findViewById(R.id.list_view);
        TestServer.await(() -> stockList.getAdapter().getCount() == 1);
        refusedThenAskedAgain(SystemState.stockList, stock.findViewById(R.id.refresh),
                okPages("[{pdtName:'桃',pdtCode:'P03',stockPrice:'9',stockWeight:'5',stockAmount:'45',unit:'kg'}]", 2));
        TestServer.await(() -> stockList.getAdapter().getCount() == 2);

        // drill-down
        TestServer.reply(SystemState.salesForListPDT, okPages("[{pdtName:'苹果',rate:'60%',avgPrice:'5',amount:60}]", 2));
        BusinessStatusActivity drill = Robolectric.buildActivity(BusinessStatusActivity.class).setup().get();
        View sales = ((FragmentPagerAdapter) ((ViewPager) drill.findViewById(R.id.stock_viewPager)).getAdapter()).getItem(0).getView();
        ListView salesList = sales.findViewById(R.id.listview_business);
        TestServer.await(() -> salesList.getAdapter().getCount() == 1);
        refusedThenAskedAgain(SystemState.salesForListPDT, sales.findViewById(R.id.refreshLayout),
                okPages("[{pdtName:'桃',rate:'40%',avgPrice:'9',amount:40}]", 2));
        TestServer.await(() -> salesList.getAdapter().getCount() == 2);

        // daily reports: a refused first page leaves nothing to page on
        TestServer.reply(SystemState.bossMessageList, fail("服务器忙"));
        DailyNewsActivity news = Robolectric.buildActivity(DailyNewsActivity.class).setup().get();
        sent(SystemState.bossMessageList);
        settle();
        RecordedRequest before = TestServer.request(SystemState.bossMessageList);
        pullUp(news.findViewById(R.id.boss_refresh_list));
        settle();
        assertSame(before, TestServer.request(SystemState.bossMessageList));
    }

    @Test
    public void aRefusedSaveKeepsTheThresholdsOpen() {
        TestServer.reply(SystemState.getRisks, ok("{pdtMaoriWarning:'5',buyerMaoriWarning:'8',ordersDayWarning:'30'}"));
        TestServer.reply(SystemState.setRisks, fail("无权设置"));
        RiskPointSettingActivity a = Robolectric.buildActivity(RiskPointSettingActivity.class).setup().get();
        EditText product = a.findViewById(R.id.spml_num);
        TestServer.await(() -> product.getText().length() > 0);
        product.setText("6.5");
        tap(a.findViewById(R.id.sure));
        sent(SystemState.setRisks);
        settle();
        assertFalse(a.isFinishing());
        assertEquals("设置失败!", ShadowToast.getTextOfLatestToast());
        assertEquals("6.5", product.getText().toString());
    }

    @Test
    public void leavingTheBossListsWhileTheyReloadIsQuiet() {
        TestServer.reply(SystemState.salesForListPDT, okPages("[{pdtName:'苹果',rate:'60%',avgPrice:'5',amount:60}]", 1));
        TestServer.reply(SystemState.maoriForPdtRiskList, okPages("[{name:'苹果',maori:'-5',maoriRate:'-2%'}]", 1));
        TestServer.reply(SystemState.maoriForBuyerRiskList, okPages("[]", 1));
        ActivityController<BusinessStatusActivity> drill = Robolectric.buildActivity(BusinessStatusActivity.class).setup();
        View sales = ((FragmentPagerAdapter) ((ViewPager) drill.get().findViewById(R.id.stock_viewPager)).getAdapter()).getItem(0).getView();
        ListView salesList = sales.findViewById(R.id.listview_business);
        ActivityController<RiskPointActivity> risk = Robolectric.buildActivity(RiskPointActivity.class).setup();
        View products = ((FragmentPagerAdapter) ((ViewPager) risk.get().findViewById(R.id.risk_point_viewPager)).getAdapter()).getItem(0).getView();
        ListView riskList = products.findViewById(R.id.listview_riskpoint);
        TestServer.await(() -> salesList.getAdapter().getCount() == 1 && riskList.getAdapter().getCount() == 1);
        settle();
        // a sort and a pull reload the lists, and the user goes back before the answers arrive
        RecordedRequest salesBefore = TestServer.request(SystemState.salesForListPDT);
        RecordedRequest riskBefore = TestServer.request(SystemState.maoriForPdtRiskList);
        sales.findViewById(R.id.tag2).performClick();
        ((TwinklingRefreshLayout) products.findViewById(R.id.refresh_layout)).startRefresh();
        drill.pause().stop().destroy();
        risk.pause().stop().destroy();
        sentAfter(SystemState.salesForListPDT, salesBefore);
        sentAfter(SystemState.maoriForPdtRiskList, riskBefore);
        settle();
    }

    @Test
    public void overviewArrowsFollowTheTrendAndARefusedHomeShowsTheMessage() {
        TestServer.reply(SystemState.indexBoss, ok(BossJobsTest.INDEX));
        AnalyzeDataActivity a = Robolectric.buildActivity(AnalyzeDataActivity.class).setup().get();
        TestServer.await(() -> ((TextView) a.findViewById(R.id.th_num_tv)).getText().length() > 0);
        // UP is red, DOWN green, no trend hides the arrow and marks the figure
        assertEquals(R.drawable.red, shadowOf(((ImageView) a.findViewById(R.id.ml_upOrDown_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(a.getResources().getColor(R.color.boss_red), ((TextView) a.findViewById(R.id.ml_num_astMonth_tv)).getCurrentTextColor());
        assertEquals(R.drawable.green, shadowOf(((ImageView) a.findViewById(R.id.xs_upOrDown_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(a.getResources().getColor(R.color.boss_green), ((TextView) a.findViewById(R.id.xs_num_astMonth_tv)).getCurrentTextColor());
        assertEquals(View.GONE, a.findViewById(R.id.cg_upOrDown_iv).getVisibility());
        assertEquals("-- 3000", text(a, R.id.cg_num_astMonth_tv));
        assertEquals("8.0", text(a, R.id.th_num_tv));

        TestServer.reply(SystemState.bossMixIndex, fail("无权查看"));
        BossMainActivity home = Robolectric.buildActivity(BossMainActivity.class).setup().get();
        sent(SystemState.bossMixIndex);
        TestServer.await(() -> "无权查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(home, R.id.person_name));
    }

    @Test
    public void thresholdsOutOfRangeOrNotNumbersAreNotSent() {
        TestServer.reply(SystemState.getRisks, ok("{pdtMaoriWarning:'5',buyerMaoriWarning:'8',ordersDayWarning:'30'}"));
        RiskPointSettingActivity a = Robolectric.buildActivity(RiskPointSettingActivity.class).setup().get();
        EditText product = a.findViewById(R.id.spml_num);
        TestServer.await(() -> product.getText().length() > 0);
        product.setText("1000");
        tap(a.findViewById(R.id.sure));
        assertEquals("请设置正确的商品毛利范围(-999.9 ~ 999.9)", ShadowToast.getTextOfLatestToast());
        product.setText("-999.9");
        ((EditText) a.findViewById(R.id.khml_num)).setText("-1000");
        tap(a.findViewById(R.id.sure));
        assertEquals("请设置正确的客户毛利范围(-999.9 ~ 999.9)", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.khml_num)).setText("");
        tap(a.findViewById(R.id.sure));
        assertEquals("格式错误！请设置正确的毛利范围(-999.9 ~ 999.9)", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(TestServer.request(SystemState.setRisks));
    }
}
