/*
 * Checks what the home tab's role card shows and opens for each login state, plus the 聊问题 tab and
 * the home tiles. The role comes from login_config preferences written by lcbLogin: with no LCB
 * login the advert card shows, RP3151 gets the boss's yesterday figures, and RF3102 gets today's
 * task list. Each test queues its reply before YbCloudMainAc is built, polls the views until the
 * reply is drawn, and reads the intent a tap started through started(...). Lists are laid out with
 * layOut before their rows are read.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.pullUp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderListMainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.ERPIntroActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily.ManagementDailyAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/** The home tab's role card (advert / boss's yesterday figures / today's tasks) and the 聊问题 tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
    }

    /**
     * Writes is_login, is_lcb_login and the main role in one edit with commit(), so all three are
     * stored before the portal is created and reads them.
     */
    private static void lcbLogin(String role) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", 0).edit()
                .putBoolean("is_login", true).putBoolean("is_lcb_login", true).putString("type_main_role", role).commit();
    }

    @Test
    public void guestSeesTheAdvertCardWhichOpensTheErpIntro() {
        TestServer.reply("center/advert/getAdvert", ok("{\"type\":\"ERP\",\"advertTitle\":\"理菜宝上线\",\"advertName\":\"源本\",\"readNum\":\"99\",\"advertImg\":\"\"}"));
        YbCloudMainAc activity = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        // The advert arrives after setup, so its title is polled. The card is tapped only once it
        // shows its data.
        TestServer.await(() -> "理菜宝上线".equals(((TextView) activity.findViewById(R.id.tv_title)).getText().toString()));
        activity.findViewById(R.id.card_layout).performClick();
        assertNotNull(started(activity, ERPIntroActivity.class));
    }

    @Test
    public void bossSeesYesterdaysFiguresAndOpensTheDailyReport() {
        // RP3151 is the role that selects the yesterday-figures card in this test.
        lcbLogin("RP3151");
        TestServer.reply("app/yby/daily", ok("{\"orderMoney\":\"12800.5\",\"orderNum\":\"36\",\"byNum\":\"20\",\"unitPrice\":\"640\"}"));
        YbCloudMainAc activity = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The null check is needed because tv_order_amount exists only after the boss card has
        // been put into the home tab.
        TestServer.await(() -> activity.findViewById(R.id.tv_order_amount) != null && "12800.5".equals(text(root, R.id.tv_order_amount)));
        assertEquals("36", text(root, R.id.tv_order_count));
        activity.findViewById(R.id.btn_yesterday).performClick();
        // The expected date is today minus one day, formatted yyyy-MM-dd. Calendar.add rolls the
        // month back, so a run on the first of a month expects the last day of the previous month.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()),
                started(activity, ManagementDailyAc.class).getStringExtra("date"));
    }

    @Test
    public void orderTakerSeesTodaysTasks() {
        lcbLogin("RF3102");
        // Two task entries, ORDER with 7 and BUY with 2, so the list must hold exactly two rows.
        TestServer.reply("version/taskFordateNew", ok("[{\"type\":\"ORDER\",\"num\":\"7\"},{\"type\":\"BUY\",\"num\":\"2\"}]"));
        YbCloudMainAc activity = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        View frame = activity.findViewById(R.id.frame_layout);
        // The list is looked up inside frame_layout because the questions tab also has a view with
        // the recycler_view id.
        RecyclerView tasks = frame.findViewById(R.id.recycler_view);
        TestServer.await(() -> tasks.getAdapter().getItemCount() == 2);
        // Rows become children only after a layout pass; without it, getChildAt(0) has nothing to
        // return.
        layOut(tasks);
        assertEquals("您今日的订单数：", text(tasks.getChildAt(0), R.id.tv_text));
        assertEquals("7", text(tasks.getChildAt(0), R.id.tv_count));
        // The ORDER row opens the order list.
        tasks.getChildAt(0).performClick();
        assertNotNull(started(activity, OrderListMainActivity.class));
    }

    @Test
    public void questionsTabListsQuestionsAndSendsGuestsToLoginToAsk() {
        // q1 has status PASS and 3 answers, so it shows 3回答. q2 has status WAIT, which the list
        // must show as 审核中.
        TestServer.reply("pro/findPros", ok("[{\"guid\":\"q1\",\"problemTitle\":\"如何保鲜叶菜\",\"answerNum\":\"3\",\"checkStatus\":\"PASS\",\"problemImg\":[]},"
                + "{\"guid\":\"q2\",\"problemTitle\":\"冷链多少度\",\"answerNum\":\"0\",\"checkStatus\":\"WAIT\",\"problemImg\":[]}]"));
        YbCloudMainAc activity = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        // Switching to tab 1 is what sends the first questions request. The body fixes the paging
        // at page 1, size 10.
        activity.setCurrentItem(1);
        assertEquals("pageNumber=1&pageSize=10", TestServer.awaitRequest("pro/findPros").getBody().readUtf8());
        View questions = questionsPage(activity);
        RecyclerView list = questions.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("3回答", text(list.getChildAt(0), R.id.answer_colloct));
        assertEquals("审核中", text(list.getChildAt(1), R.id.status_tv));
        list.getChildAt(0).performClick();
        assertEquals("q1", started(activity, DisscussListAc.class).getStringExtra("guid"));

        // No login is stored in this test, so asking a question sends the guest to the login
        // screen.
        questions.findViewById(R.id.goToAsk).performClick();
        assertNotNull(started(activity, LoginYbCloudActivity.class));
    }

    /**
     * The first questions request is never answered. The tab must survive this: the refresh text
     * must go away, a pull-up must not break it, and a later refresh with a real reply must still
     * fill the list.
     */
    @Test
    public void pullingUpOnQuestionsAfterTheFirstLoadFailedKeepsTheTab() {
        // pro/findPros is not answered
        YbCloudMainAc activity = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        activity.setCurrentItem(1);
        TestServer.awaitRequest("pro/findPros");
        TwinklingRefreshLayout layout = find(questionsPage(activity), TwinklingRefreshLayout.class);
        // The header text disappearing marks the unanswered first load as over, so the pull-up
        // starts from an idle layout.
        TestServer.await(() -> findText(layout, "正在刷新...") == null);
        pullUp(layout);
        // The one-row reply is queued only after the pull-up. startRefresh then asks again, and
        // the list must end up with exactly that row.
        TestServer.reply("pro/findPros", ok("[{\"guid\":\"q1\",\"problemTitle\":\"如何保鲜叶菜\",\"answerNum\":\"3\",\"checkStatus\":\"PASS\",\"problemImg\":[]}]"));
        layout.startRefresh();
        // questionsPage is called again, so the list is taken from the fragment's current view.
        RecyclerView list = questionsPage(activity).findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Finds a home tile by its label and returns its text view, which the tests click. Height is
     * capped at 400 with AT_MOST so the row keeps its own height. If no child carries the label,
     * it throws an AssertionError naming it.
     */
    private static View tile(YbCloudMainAc activity, String label) {
        RecyclerView tiles = activity.findViewById(R.id.rv_top);
        // the tile row scrolls sideways: lay it out wide enough for all six tiles
        tiles.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 4000, tiles.getMeasuredHeight());
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView text = tiles.getChildAt(i).findViewById(R.id.text_view);
            if (label.equals(text.getText().toString())) return text;
        }
        throw new AssertionError("no tile " + label);
    }

    @Test
    public void tilesOpenTheCollegeTheSchoolMealGuardAndTheErpIntro() {
        YbCloudMainAc activity = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        tile(activity, "理菜宝").performClick();
        assertNotNull("without the LCB login 理菜宝 shows its intro", started(activity, ERPIntroActivity.class));
        tile(activity, "校餐卫士").performClick();
        // 校餐卫士 starts SchoolMealActivity. Built from that intent, it loads the school-meal page
        // under ApiServiceManager.HOST.
        Intent meal = started(activity, SchoolMealActivity.class);
        SchoolMealActivity mealPage = Robolectric.buildActivity(SchoolMealActivity.class, meal).setup().get();
        assertEquals(ApiServiceManager.HOST + "app/openx/html/getSchoolMeal", shadowOf((WebView) mealPage.findViewById(R.id.web_view)).getLastLoadedUrl());

        tile(activity, "源本学院").performClick();
        Intent college = started(activity, YbCollegeActivity.class);
        // The module list is queued after the tile tap but before the college screen is built,
        // because building it sends the request.
        TestServer.reply("attic/findListModule", ok("[{\"moduleName\":\"大师课\",\"guid\":\"m1\"},{\"moduleName\":\"食安课\",\"guid\":\"m2\"}]"));
        YbCollegeActivity collegePage = Robolectric.buildActivity(YbCollegeActivity.class, college).setup().get();
        ViewPager modules = collegePage.findViewById(R.id.viewPager);
        // The pager's adapter may still be null while the reply is pending, hence the check before
        // getCount.
        TestServer.await(() -> modules.getAdapter() != null && modules.getAdapter().getCount() == 2);
        // Page titles follow moduleName in reply order, so index 1 is the second module, 食安课.
        assertEquals("食安课", modules.getAdapter().getPageTitle(1));
        collegePage.findViewById(R.id.back).performClick();
        // The back button finishes the college screen.
        assertTrue(collegePage.isFinishing());
    }

    /**
     * Returns the view of the NewIndexFragment2 fragment among the activity's fragments. It throws
     * an AssertionError when that tab has not been created.
     */
    private static View questionsPage(YbCloudMainAc activity) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewIndexFragment2) return fragment.getView();
        }
        throw new AssertionError("no 聊问题 tab");
    }
}
