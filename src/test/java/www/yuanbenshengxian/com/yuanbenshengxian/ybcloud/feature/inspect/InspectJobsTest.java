/*
 * Walks the 企业检查 flow. EnterpriseInspectionActivity is opened with a VisitRecordEntity whose
 * enterPlace is HOME. It checks the LoginManager flags and the app/index answer before starting
 * HealthManageActivity for a result, with checkType BOSS or CUSTOM. HealthManageActivity shows the
 * company and the period (this month for BOSS, picked items and a range for CUSTOM) and passes
 * them to DownLoadHealthPdfActivity. That screen asks for the report, then its pdf detail, and
 * offers to open it in PdfLookActivity. HistoryReportActivity pages through past reports; the
 * screen size is fixed by the qualifiers at 360 by 2000 dp.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.PdfLookActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** 企业检查: the BOSS monthly report and the manager's custom check (items and period), report generation, past reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InspectJobsTest {
    /**
     * The application, set in setUp before each test and used to build intents.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private EnterpriseInspectionActivity openFromHome() {
        // Only enterPlace is set on the visit record, which travels as a Serializable extra.
        VisitRecordEntity visit = new VisitRecordEntity();
        visit.setEnterPlace("HOME");
        Intent intent = new Intent(app, EnterpriseInspectionActivity.class).putExtra("visitRecordEntity", visit);
        return Robolectric.buildActivity(EnterpriseInspectionActivity.class, intent).setup().get();
    }

    /**
     * Builds an app/index reply. mainUser is the string TRUE or FALSE, isManager is a JSON
     * boolean, and it carries the company name 鲜达配送 that the health screen later shows, plus one
     * menu entry.
     */
    private static String index(boolean mainUser, boolean manager) {
        return "{\"code\":200,\"state\":true,\"data\":{\"mainUser\":\"" + (mainUser ? "TRUE" : "FALSE") + "\",\"isManager\":" + manager
                + ",\"dlrName\":\"鲜达配送\",\"realName\":\"王强\",\"menuList\":[{\"menuName\":\"订单\"}]}}";
    }

    /**
     * Sets both the ordinary and the LCB login. With only the first set, the check entries answer
     * with role toasts and ask nothing, as the login test shows.
     */
    private static void logIn() {
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
    }

    @Test
    public void theBossGeneratesTheMonthlyReportAndOpensItsPdf() {
        logIn();
        // mainUser TRUE and not a manager: the boss path.
        TestServer.reply("app/index", index(true, false));
        EnterpriseInspectionActivity start = openFromHome();
        start.findViewById(R.id.layout_bao_gao).performClick();
        // The index request names six app codes in its form body, compared as one exact string.
        assertEquals("appUniqueCodes=AP012,AP013,AP015,AP016,AP017,AP021", body(TestServer.awaitRequest("app/index")));
        // peek leaves the intent in place, so the get that follows can take it.
        TestServer.await(() -> shadowOf(start).peekNextStartedActivityForResult() != null);
        Intent manage = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(HealthManageActivity.class.getName(), manage.getComponent().getClassName());
        // BOSS marks the monthly report; the manager's path below gets CUSTOM.
        assertEquals("BOSS", ((VisitRecordEntity) manage.getSerializableExtra("visitRecordEntity")).getCheckType());
        // the month is this month; 开始检查 opens the report generation
        HealthManageActivity health = Robolectric.buildActivity(HealthManageActivity.class, manage).setup().get();
        awaitText(health.getWindow().getDecorView(), "鲜达配送");
        // The current month is what the screen must show and pass on as the time extra, and it
        // also forms the download path below.
        String month = DateTime.getCurrentDate_YYYYMM();
        assertEquals(month, ((TextView) health.findViewById(R.id.time)).getText().toString());
        health.findViewById(R.id.btn_inspect).performClick();
        Intent generate = shadowOf(health).getNextStartedActivity();
        assertEquals(DownLoadHealthPdfActivity.class.getName(), generate.getComponent().getClassName());
        assertEquals(month, generate.getStringExtra("time"));
        // the report is generated, then its pdf is found and opened
        TestServer.reply("app/hc/pdf/download/" + month, "{\"code\":200,\"state\":true,\"data\":\"r1\"}");
        TestServer.reply("app/hc/pdf/detail/r1", "{\"code\":200,\"state\":true,\"data\":{\"url\":\"http://files.example/r1.pdf\",\"fileNum\":\"JC-001\"}}");
        DownLoadHealthPdfActivity pdf = Robolectric.buildActivity(DownLoadHealthPdfActivity.class, generate).setup().get();
        TestServer.awaitRequest("app/hc/pdf/download/" + month);
        TestServer.awaitRequest("app/hc/pdf/detail/r1");
        // The prompt is matched by its content text, because another dialog may be the latest
        // while the report is still being fetched.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && "报告已生成，立即查看".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString()));
        // Drains every intent recorded so far, so the next getNextStartedActivity returns the one
        // started by the prompt's button.
        while (shadowOf(pdf).getNextStartedActivity() != null) {
            // screens started before the report was shown (an answer handled late) are not looked at
        }
        // tv_commit is the prompt's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        Intent look = shadowOf(pdf).getNextStartedActivity();
        assertEquals(PdfLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("http://files.example/r1.pdf", look.getStringExtra("pdf_url"));
        assertEquals("JC-001", look.getStringExtra("file_num"));
        // The visit record passed to the viewer carries the report guid r1 from the download
        // answer.
        assertEquals("r1", ((VisitRecordEntity) look.getSerializableExtra("visitRecordEntity")).getReportGuid());
    }

    @Test
    public void theManagerPicksCheckItemsAndAPeriodForACustomReport() {
        logIn();
        TestServer.reply("app/index", index(false, true));
        EnterpriseInspectionActivity start = openFromHome();
        start.findViewById(R.id.layout_xiang_mu).performClick();
        TestServer.await(() -> shadowOf(start).peekNextStartedActivityForResult() != null);
        Intent manage = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals("CUSTOM", ((VisitRecordEntity) manage.getSerializableExtra("visitRecordEntity")).getCheckType());
        // Three items keyed k1 to k3. Picking 采购 and 账款 must send menu k1,k3 in list order.
        TestServer.reply("app/hc/check/menu", "{\"code\":200,\"state\":true,\"data\":[{\"key\":\"k1\",\"value\":\"采购\"},{\"key\":\"k2\",\"value\":\"库存\"},{\"key\":\"k3\",\"value\":\"账款\"}]}");
        HealthManageActivity health = Robolectric.buildActivity(HealthManageActivity.class, manage).setup().get();
        View root = health.getWindow().getDecorView();
        // Waits until the items have loaded, then taps the rows holding 采购 and 账款.
        rowOf(awaitText(root, "采购")).performClick();
        rowOf(findText(root, "账款")).performClick();
        // no period yet
        health.findViewById(R.id.btn_inspect).performClick();
        // Generating without a period only shows 请选择时间.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // the period picker offers the last 30 days; the user confirms
        health.findViewById(R.id.layout_time).performClick();
        // Confirming the picker's default gives the last 30 days, joined by 至. On the 31st of a
        // month, the from date is the 1st of that month.
        findText(root, "确定").performClick();
        String today = DateTime.getCurrentDate_YYYYMMDD();
        String from = DateTime.convertDateTime(DateTime.addDays(new java.util.Date(), -30), "yyyy-MM-dd");
        assertEquals(from + "至" + today, ((TextView) health.findViewById(R.id.time)).getText().toString());
        health.findViewById(R.id.btn_inspect).performClick();
        Intent generate = shadowOf(health).getNextStartedActivity();
        String json = generate.getStringExtra("json");
        // The JSON is checked for contained fragments rather than as a whole string, with the JSON
        // itself as the failure message.
        assertTrue(json, json.contains("\"menu\":\"k1,k3\"") && json.contains("\"checkStartDate\":\"" + from + "\"")
                && json.contains("\"checkEndDate\":\"" + today + "\""));
        // the custom report is asked for with that JSON, then its pdf
        TestServer.reply("app/hc/add-report-manager", "{\"code\":200,\"state\":true,\"data\":\"r2\"}");
        TestServer.reply("app/hc/pdf/detail/r2", "{\"code\":200,\"state\":true,\"data\":{\"url\":\"http://files.example/r2.pdf\",\"fileNum\":\"JC-002\"}}");
        // Built only, not kept. The custom report must send the json extra unchanged as the body
        // of add-report-manager, instead of using the monthly download path.
        Robolectric.buildActivity(DownLoadHealthPdfActivity.class, generate).setup();
        assertEquals(json, TestServer.awaitRequest("app/hc/add-report-manager").getBody().readUtf8());
        TestServer.awaitRequest("app/hc/pdf/detail/r2");
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null // its "report ready" prompt, not a later test's
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "报告已生成，立即查看") != null);
    }

    @Test
    public void checksNeedALoginTheTransferStationAndTheRightRole() {
        // No one is logged in, so the report tap only toasts 未登录，请登录.
        EnterpriseInspectionActivity guest = openFromHome();
        guest.findViewById(R.id.layout_bao_gao).performClick();
        assertEquals("未登录，请登录", ShadowToast.getTextOfLatestToast());
        LoginManager.setLoginState(true);
        // Logged in without the LCB login, both entries answer at once with their role toasts.
        guest.findViewById(R.id.layout_bao_gao).performClick();
        assertEquals("企业BOSS可检查哦~", ShadowToast.getTextOfLatestToast());
        guest.findViewById(R.id.layout_xiang_mu).performClick();
        assertEquals("企业管理员可检查哦~", ShadowToast.getTextOfLatestToast());
        // a transfer-station user who is neither the main user nor has the BOSS menu, nor a manager
        LoginManager.setLcbLoginState(true);
        TestServer.reply("app/index", index(false, false));
        EnterpriseInspectionActivity user = openFromHome();
        // The toast is reset before each tap, so the poll sees the toast raised by this tap rather
        // than the earlier identical one.
        ShadowToast.reset();
        user.findViewById(R.id.layout_bao_gao).performClick();
        TestServer.await(() -> "企业BOSS可检查哦~".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        user.findViewById(R.id.layout_xiang_mu).performClick();
        TestServer.await(() -> "企业管理员可检查哦~".equals(ShadowToast.getTextOfLatestToast()));
        // Neither tap started the health screen.
        assertEquals(null, shadowOf(user).getNextStartedActivityForResult());
    }

    @Test
    public void pastReportsPageAndOpenTheirPdf() {
        logIn();
        // Page 1 of 2: r1 has a fileUrl, while r2 has an empty one.
        TestServer.reply("app/hc/pdf/history", "{\"code\":200,\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"r1\",\"fileNum\":\"JC-001\",\"checkBody\":\"7月经营体检\",\"checkDate\":\"2024-08-01\",\"fileUrl\":\"http://files.example/r1.pdf\"},"
                + "{\"guid\":\"r2\",\"fileNum\":\"JC-002\",\"checkBody\":\"采购专项体检\",\"checkDate\":\"2024-08-02\",\"fileUrl\":\"\"}]}");
        EnterpriseInspectionActivity start = openFromHome();
        start.findViewById(R.id.iv_right2).performClick();
        // The history icon starts HistoryReportActivity for a result.
        Intent history = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(HistoryReportActivity.class.getName(), history.getComponent().getClassName());
        HistoryReportActivity ac = Robolectric.buildActivity(HistoryReportActivity.class, history).setup().get();
        View root = ac.getWindow().getDecorView();
        // The first history request carries pageNumber=1 among its form fields.
        assertTrue(body(TestServer.awaitRequest("app/hc/pdf/history")).contains("pageNumber=1"));
        awaitText(root, "7月经营体检");
        // a report with its file opens at once
        rowOf(findText(root, "7月经营体检")).performClick();
        Intent look = shadowOf(ac).getNextStartedActivityForResult().intent;
        assertEquals(PdfLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("http://files.example/r1.pdf", look.getStringExtra("pdf_url"));
        // one without is looked up first
        TestServer.reply("app/hc/pdf/detail/r2", "{\"code\":200,\"state\":true,\"data\":{\"url\":\"http://files.example/r2.pdf\",\"fileNum\":\"JC-002\"}}");
        rowOf(findText(root, "采购专项体检")).performClick();
        // r2 has no file URL, so its tap first fetches the r2 detail and only then starts the
        // viewer, hence the poll.
        TestServer.await(() -> shadowOf(ac).peekNextStartedActivityForResult() != null);
        assertEquals("http://files.example/r2.pdf", shadowOf(ac).getNextStartedActivityForResult().intent.getStringExtra("pdf_url"));
        // pulling up loads page 2
        TestServer.reply("app/hc/pdf/history", "{\"code\":200,\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"r3\",\"fileNum\":\"JC-003\",\"checkBody\":\"6月经营体检\",\"checkDate\":\"2024-07-01\",\"fileUrl\":\"http://files.example/r3.pdf\"}]}");
        // totalPages is 2, so pulling up must ask for pageNumber=2.
        pullUp(ac.findViewById(R.id.refresh));
        awaitText(root, "6月经营体检");
        assertTrue(body(TestServer.request("app/hc/pdf/history")).contains("pageNumber=2"));
        // The first page's row is still there, so page 2 is appended.
        assertNotNull(findText(root, "7月经营体检"));
    }
}
