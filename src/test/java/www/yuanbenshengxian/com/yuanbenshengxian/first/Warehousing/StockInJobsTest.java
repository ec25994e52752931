/*
 * Robolectric tests of the stock-in screens, each fed by canned server replies and checked through
 * the form fields of the requests the screens send. They cover the order list with its filter
 * drawer, an order's detail with per-line accept and re-accept, scan-driven acceptance, and the
 * check screen that weighs one line. They also cover the new-order flow, in which
 * AddWareHousingMainActivity opens AddWareDetailActivity to search or scan goods, and
 * AddWarePdtActivity prices a line that is handed back to the order. Helpers build the reply JSON
 * (order, detail, pdt, goods) and open the screens; a reply must be staged before the action that
 * requests it. Screens built through an ActivityController are destroyed in finally blocks, so
 * they are torn down even when an assertion fails.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.inputmethod.EditorInfo;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareAddGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** Stock-in acceptance (AP023): the filter drawer, an order's lines by state, re-accepting, scan-accept, weighing a line. */
@RunWith(RobolectricTestRunner.class)
public class StockInJobsTest {

    /**
     * Every test starts with a reset server and a logged-in user.
     */
    @Before
    public void setUp() {
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveUserInfo("31", "acc-7");
    }

    /**
     * Builds one row of the order list; acceptStr is fixed, while guid, number and audit status
     * vary.
     */
    static String order(String guid, String no, String audit) {
        return "{\"guid\":\"" + guid + "\",\"stockInNo\":\"" + no + "\",\"stockInTime\":\"2026-12-01\",\"keeperName\":\"王库管\","
                + "\"supplierName\":\"绿源\",\"acceptStr\":\"2/2\",\"auditStatus\":\"" + audit + "\"}";
    }

    /** An order's detail: its audit status, accepted/total counts and lines "guid:name:state". */
    static String detail(String audit, int accepted, int total, String... lines) {
        // Each line spec is split on ':' into guid, name and acceptance state. For example,
        // "d1:苹果:WAIT" becomes guid d1, barCode B-d1 and stockInAccept WAIT, and a name containing
        // ':' would shift the fields. Weights are fixed at gross 11, peel 1 and net 10, which is
        // why a line loaded from this reply shows gross "11".
        StringBuilder list = new StringBuilder();
        for (String line : lines) {
            String[] p = line.split(":");
            if (list.length() > 0) list.append(',');
            list.append("{\"guid\":\"").append(p[0]).append("\",\"barCode\":\"B-").append(p[0]).append("\",\"pdtName\":\"")
                    .append(p[1]).append("\",\"unit\":\"kg\",\"mweight\":\"11\",\"peelWeight\":\"1\",\"weight\":\"10\",\"stockInAccept\":\"")
                    .append(p[2]).append("\"}");
        }
        // accepted and total feed the progress labels; a total of 2 shows as "/2".
        return ok("{\"buyTime\":\"2026-12-01\",\"supplierName\":\"绿源\",\"stockinPo\":{\"stockInNo\":\"RK001\",\"auditStatus\":\""
                + audit + "\",\"acceptNum\":" + accepted + ",\"pdtNum\":" + total + ",\"keeperName\":\"王库管\",\"handlerName\":\"赵采购\"},"
                + "\"list\":[" + list + "]}");
    }

    /**
     * The guid extra "g1" is what the order-level scan later sends as guid. The detail request is
     * checked as sent before the screen is returned.
     */
    static WareHousingDetailActivity openDetail() {
        WareHousingDetailActivity detail = Robolectric.buildActivity(WareHousingDetailActivity.class,
                new Intent().putExtra("guid", "g1")).setup().get();
        sent(SystemState.wareHousingDetail);
        return detail;
    }

    /** The scanner the screen started for a result (also taken off the started-activities queue). */
    static ShadowActivity.IntentForResult scanner(Activity activity) {
        // Dropping the plain started entry stops it from satisfying a later
        // peekNextStartedActivity wait, which must see only the check screen started after the
        // scan result.
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        return scan;
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** How many title bars show under view. */
    static int titleBars(View view) {
        // Counts a HeaderBarView only while it is shown, then recurses into every child, so nested
        // bars are counted too.
        int n = view instanceof HeaderBarView && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += titleBars(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    @Test
    public void theFilterDrawerSendsKeeperSupplierAndStatusToTheTabs() {
        // Two orders for the list tabs; the keeper and supplier replies fill the drawer's pickers.
        TestServer.reply(SystemState.wareHousingList, ok("[" + order("g1", "RK001", "PASS") + "," + order("g2", "RK002", "WAIT") + "]"));
        TestServer.reply(SystemState.wareHousingManagerList, ok("[{\"listKey\":\"k1\",\"listValue\":\"王库管\"},{\"listKey\":\"k2\",\"listValue\":\"李库管\"}]"));
        TestServer.reply(SystemState.wareHousingSupplierList, ok("[{\"supplierName\":\"绿源\",\"guid\":\"s1\"},{\"supplierName\":\"鲜丰\",\"guid\":\"s2\"}]"));
        WarehousingMainActivity main = Robolectric.buildActivity(WarehousingMainActivity.class).setup().get();
        // The supplier list is requested as a single page of 100000.
        assertEquals("100000", sent(SystemState.wareHousingSupplierList).get("pageSize"));
        // The pickers are built from those replies asynchronously, so the drawer is used only once
        // both option fields exist.
        TestServer.await(() -> ReflectionHelpers.getField(main, "pvManagerOptions") != null
                && ReflectionHelpers.getField(main, "pvSupplierOptions") != null);

        // The drawer's status row is used from the second tab; picking option 2 there reads 已审核
        // and goes out as status PASS.
        main.viewPage.setCurrentItem(1);
        main.chooseLl.performClick();
        assertEquals(View.VISIBLE, main.statusCl.getVisibility());
        main.managerCl.performClick();
        pick(decor(main), 1);
        assertEquals("李库管", main.managerTv.getText().toString());
        main.supplierCl.performClick();
        pick(decor(main), 1);
        assertEquals("鲜丰", main.supplierTv.getText().toString());
        main.statusCl.performClick();
        pick(decor(main), 2);
        assertEquals("已审核", main.statusTv.getText().toString());
        // The padded order number is sent trimmed, as "RK002".
        main.receiptNoEt.setText(" RK002 ");

        // Confirming the drawer sends at least two list requests, one with stockInAccept WAIT and
        // one with ACCEPT. They are told apart by that field, not by their order. The keeper goes
        // to both, while status is left empty for the waiting one.
        int before = allSent(SystemState.wareHousingList).size();
        main.btnSure.performClick();
        TestServer.await(() -> allSent(SystemState.wareHousingList).size() >= before + 2);
        Map<String, String> waiting = null, accepted = null;
        for (Map<String, String> f : allSent(SystemState.wareHousingList).subList(before, allSent(SystemState.wareHousingList).size())) {
            if ("WAIT".equals(f.get("stockInAccept"))) waiting = f;
            if ("ACCEPT".equals(f.get("stockInAccept"))) accepted = f;
        }
        assertEquals("PASS", accepted.get("status"));
        assertEquals("k2", accepted.get("keeperId"));
        assertEquals("s2", accepted.get("supplierGuid"));
        assertEquals("RK002", accepted.get("stockInNo"));
        assertEquals("", waiting.get("status"));
        assertEquals("k2", waiting.get("keeperId"));

        // The finished tab's fragment, read by field name, lists both orders once its reply lands.
        WareHousingFragment finished = ReflectionHelpers.getField(main, "fragmentFinish");
        TestServer.await(() -> finished.recyclerView.getAdapter().getItemCount() == 2);
        String first = texts(WarehousingJobsTest.bind(finished.recyclerView, 0));
        assertTrue(first, first.contains("RK001") && first.contains("/2"));
    }

    @Test
    public void anOrdersLinesAreListedByAcceptanceState() {
        // One pending and one accepted line: the pending row offers modify and finish, while the
        // accepted row hides modify and offers re-accept.
        TestServer.reply(SystemState.wareHousingDetail, detail("WAIT", 1, 2, "d1:苹果:WAIT", "d2:香蕉:ACCEPT"));
        WareHousingDetailActivity detail = openDetail();
        RecyclerView lines = detail.findViewById(R.id.data_rc);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 2);
        // The buyer name comes from stockinPo.handlerName, and the total label comes from pdtNum.
        assertEquals("赵采购", detail.buyerNameTv.getText().toString());
        assertEquals("/2", detail.tvJdTotal.getText().toString());
        View waiting = row(lines, 0), accepted = row(lines, 1);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.modify_btn).getVisibility());
        assertEquals("完成验收", ((TextView) waiting.findViewById(R.id.finish_btn)).getText().toString());
        assertEquals(View.GONE, accepted.findViewById(R.id.modify_btn).getVisibility());
        assertEquals("重新验收", ((TextView) accepted.findViewById(R.id.finish_btn)).getText().toString());
        assertTrue(texts(accepted).contains("香蕉"));

        // The next detail reply is staged and the last request captured first, so sentAfter finds
        // the request sent by the filter pick; option 2 filters to accepted lines.
        TestServer.reply(SystemState.wareHousingDetail, detail("WAIT", 1, 2, "d2:香蕉:ACCEPT"));
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.wareHousingDetail);
        detail.chooseLl.performClick();
        pick(decor(detail), 2);
        assertEquals("ACCEPT", sentAfter(SystemState.wareHousingDetail, before).get("stockInAccept"));
        TestServer.await(() -> lines.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(lines, 0)).contains("香蕉"));
    }

    @Test
    public void reAcceptingAllLinesThenOneLineReopensItsCheck() {
        // With every line accepted, the whole-order button turns into re-accept.
        TestServer.reply(SystemState.wareHousingDetail, detail("WAIT", 2, 2, "d1:苹果:ACCEPT", "d2:香蕉:ACCEPT"));
        TestServer.reply(SystemState.wareHousingFinishAccept, ok("null"));
        WareHousingDetailActivity detail = openDetail();
        RecyclerView lines = detail.findViewById(R.id.data_rc);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 2 && "重新验收".equals(detail.scanCodeBtn.getText().toString()));

        // The reload that follows the confirmed re-accept gets this reply, which has one line back
        // at WAIT.
        TestServer.reply(SystemState.wareHousingDetail, detail("WAIT", 1, 2, "d1:苹果:WAIT", "d2:香蕉:ACCEPT"));
        detail.scanCodeBtn.performClick();
        assertEquals("确定全部重新验收?", confirm());
        // Re-accepting the whole order sends every line's guid, comma-joined, with stockInAccept
        // WAIT. After the reload, the done count is 1 and the button is back to scanning.
        Map<String, String> all = sent(SystemState.wareHousingFinishAccept);
        assertEquals("d1,d2", all.get("stockinDetailId"));
        assertEquals("WAIT", all.get("stockInAccept"));
        TestServer.await(() -> "1".equals(detail.tvJdDone.getText().toString()) && "扫码验收".equals(detail.scanCodeBtn.getText().toString()));

        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.wareHousingFinishAccept);
        // Re-accepting a single line sends only its guid and drops the done count to 0. It then
        // opens the check screen with the line guid as the barCode extra and isScan false.
        row(lines, 1).findViewById(R.id.finish_btn).performClick();
        assertEquals("确定重新验收?", confirm());
        Map<String, String> one = sentAfter(SystemState.wareHousingFinishAccept, before);
        assertEquals("d2", one.get("stockinDetailId"));
        assertEquals("WAIT", one.get("stockInAccept"));
        TestServer.await(() -> "0".equals(detail.tvJdDone.getText().toString()));
        Intent check = shadowOf(detail).getNextStartedActivity();
        assertEquals(WareHousingCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("d2", check.getStringExtra("barCode"));
        assertFalse(check.getBooleanExtra("isScan", true));
    }

    @Test
    public void scanningAnOrderOrALineOpensTheCheckOfTheScannedGoods() {
        TestServer.reply(SystemState.wareHousingDetail, detail("WAIT", 0, 1, "d1:苹果:WAIT"));
        TestServer.reply(SystemState.wareHousingDetailScan, ok("null"));
        TestServer.reply(SystemState.wareHousingPdtScan, ok("null"));
        WareHousingDetailActivity detail = openDetail();
        RecyclerView lines = detail.findViewById(R.id.data_rc);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 1 && "扫码验收".equals(detail.scanCodeBtn.getText().toString()));

        // The order-level scan starts the scanner with choice 50. Its result is sent together with
        // the order guid, and the check screen then opens for that code with both isScan and
        // isScanAll set.
        detail.scanCodeBtn.performClick();
        ShadowActivity.IntentForResult scan = scanner(detail);
        assertEquals(50, scan.intent.getIntExtra("choice", 0));
        shadowOf(detail).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "6901"));
        Map<String, String> form = sent(SystemState.wareHousingDetailScan);
        assertEquals("g1", form.get("guid"));
        assertEquals("6901", form.get("barCode"));
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent check = shadowOf(detail).getNextStartedActivity();
        assertEquals(WareHousingCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("6901", check.getStringExtra("barCode"));
        assertTrue(check.getBooleanExtra("isScan", false) && check.getBooleanExtra("isScanAll", false));

        // A line's scan button uses request code 300, and its request pairs the scanned code with
        // the line's own barCode, B-d1.
        row(lines, 0).findViewById(R.id.scan_btn).performClick();
        ShadowActivity.IntentForResult lineScan = scanner(detail);
        assertEquals(300, lineScan.requestCode);
        shadowOf(detail).receiveResult(lineScan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "6902"));
        Map<String, String> line = sent(SystemState.wareHousingPdtScan);
        assertEquals("6902", line.get("barCode"));
        assertEquals("B-d1", line.get("detailBarCode"));
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("6902", shadowOf(detail).getNextStartedActivity().getStringExtra("barCode"));
    }

    /**
     * Builds a check-screen item with blank weights and a buy weight of 10; auditStatus is WAIT
     * unless a test replaces it.
     */
    static String pdt(String guid, String name, String accept) {
        return "{\"guid\":\"" + guid + "\",\"pdtName\":\"" + name + "\",\"unit\":\"kg\",\"buyWeight\":\"10\",\"mweight\":\"\","
                + "\"peelWeight\":\"\",\"weight\":\"\",\"remark\":\"\",\"stockInAccept\":\"" + accept + "\",\"auditStatus\":\"WAIT\"}";
    }

    /**
     * The check screen asks for the order's items using the guid and barCode extras, then shows
     * the first item of the reply.
     */
    static WareHousingCheckActivity openCheck(boolean isScan) {
        WareHousingCheckActivity check = Robolectric.buildActivity(WareHousingCheckActivity.class, new Intent()
                .putExtra("guid", "g1").putExtra("barCode", "d1").putExtra("isScan", isScan)).setup().get();
        Map<String, String> asked = sent(SystemState.wareHousingPdtDetail);
        assertEquals("g1", asked.get("guid"));
        assertEquals("d1", asked.get("barCode"));
        TestServer.await(() -> "苹果".equals(check.goodsName.getText().toString()));
        return check;
    }

    @Test
    public void weighingALineComputesTheNetAndAcceptsIt() {
        TestServer.reply(SystemState.wareHousingPdtDetail, ok("[" + pdt("d1", "苹果", "WAIT") + "," + pdt("d2", "香蕉", "WAIT") + "]"));
        TestServer.reply(SystemState.wareHousingModifyAccept, ok("null"));
        WareHousingCheckActivity check = openCheck(false);
        // The buy weight is shown with its unit appended: "10" and "kg" give "10kg".
        assertEquals("10kg", check.buyWeight.getText().toString());
        assertEquals("完成验收", check.btnSure.getText().toString());

        // Focus decides which field is derived. With gross focused, typing 12 fills peel with 0
        // and net with 12 − 0 = 12.00. With peel focused, 1.5 makes net 12 − 1.5 = 10.50,
        // formatted to two decimals.
        check.grossWeight.requestFocus();
        check.grossWeight.setText("12");
        assertEquals("0", check.peelWeight.getText().toString());
        assertEquals("12.00", check.netWeight.getText().toString());
        check.peelWeight.requestFocus();
        check.peelWeight.setText("1.5");
        assertEquals("10.50", check.netWeight.getText().toString());
        check.remark.setText("两箱破损");

        check.btnSure.performClick();
        // Gross and peel go out as typed ("12" and "1.5") under mweight and qweight, while weight
        // carries the formatted net, "10.50".
        Map<String, String> form = sent(SystemState.wareHousingModifyAccept);
        assertEquals("d1", form.get("stockinDetailId"));
        assertEquals("12", form.get("mweight"));
        assertEquals("1.5", form.get("qweight"));
        assertEquals("10.50", form.get("weight"));
        assertEquals("两箱破损", form.get("remark"));
        TestServer.await(check::isFinishing);
        assertEquals("验收成功", ShadowToast.getTextOfLatestToast());
    }

    /** A small picture on disk, as the album hands it back. */
    static AlbumFile picture(String name) throws Exception {
        // Writes a 20×10 PNG to the cache directory so the upload has a real file to read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        return picked;
    }

    /**
     * Picker data for a new order. The save test picks buyer index 0 and expects b1, so the
     * empty-key entry is not among the buyer options. Warehouse W1 is shown before any pick is
     * made.
     */
    static void replyOrderOptions() {
        TestServer.reply(SystemState.wareHousingBuyerList, ok("[{\"listKey\":\"\",\"listValue\":\"全部采购员\"},"
                + "{\"listKey\":\"b1\",\"listValue\":\"赵采购\"},{\"listKey\":\"b2\",\"listValue\":\"钱采购\"}]"));
        TestServer.reply(SystemState.wareHousingManagerList, ok("[{\"listKey\":\"k1\",\"listValue\":\"王库管\"},{\"listKey\":\"k2\",\"listValue\":\"李库管\"}]"));
        TestServer.reply(SystemState.wareHousingSupplierList, ok("[{\"supplierName\":\"绿源\",\"guid\":\"s1\"},{\"supplierName\":\"鲜丰\",\"guid\":\"s2\"}]"));
        TestServer.reply(SystemState.GET_CANG_KU, ok("[{\"listKey\":\"W1\",\"listValue\":\"一号仓\"},{\"listKey\":\"W2\",\"listValue\":\"二号仓\"}]"));
    }

    /**
     * Search hits are numbered from 1: the first has saleCode S1 and customCode C1, which the
     * saved line's key and customCode carry.
     */
    static String goods(String... names) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"pdtName\":\"").append(names[i]).append("\",\"unit\":\"kg\",\"saleCode\":\"S").append(i + 1)
                    .append("\",\"customCode\":\"C").append(i + 1).append("\",\"smallImg\":\"\"}");
        }
        return ok("[" + sb + "]");
    }

    @Test
    public void aPurchaseStockInOrderIsSavedWithItsPickersPhotosAndASearchedLine() throws Exception {
        replyOrderOptions();
        TestServer.reply(SystemState.SOLR_SEARCH, goods("苹果", "苹果(箱)"));
        // Every upload returns the same address, so the saved imgUrls repeats one path three
        // times, with the scheme and host dropped.
        TestServer.reply("app/dlr/uploadAnnex", ok("[\"http://img.yb.com/stock/a.jpg\"]"));
        TestServer.reply(SystemState.wareHousingAddSave, ok("null"));
        ActivityController<AddWareHousingMainActivity> main = Robolectric.buildActivity(AddWareHousingMainActivity.class).setup();
        ActivityController<AddWareDetailActivity> search = null;
        ActivityController<AddWarePdtActivity> line = null;
        try {
            AddWareHousingMainActivity a = main.get();
            // one title bar: the one whose back and add icons the screen sets up
            assertEquals(1, titleBars(decor(a)));
            // Warehouses are fetched under the STOCK_LIST permission code.
            assertEquals("STOCK_LIST", sent(SystemState.GET_CANG_KU).get("permissionCode"));
            // All four pickers are filled asynchronously; picking before they exist would leave
            // nothing to choose from.
            TestServer.await(() -> ReflectionHelpers.getField(a, "pvOptionsBuyerName") != null
                    && ReflectionHelpers.getField(a, "pvOptionsKeeperName") != null
                    && ReflectionHelpers.getField(a, "pvOptionsSupplierName") != null
                    && ReflectionHelpers.getField(a, "pvOptionsWareName") != null);
            assertEquals("一号仓", a.warehouseNameTv.getText().toString());
            // Pay status starts as unpaid; option 1 marks it paid, which is sent as payStatus
            // TRUE.
            assertEquals("未付款", a.payStatusTv.getText().toString());
            a.buyerNameLl.performClick();
            pick(decor(a), 0);
            assertEquals("赵采购", a.buyerNameTv.getText().toString());
            a.warehouseKeeperLl.performClick();
            pick(decor(a), 1);
            a.supplierNameLl.performClick();
            pick(decor(a), 1);
            a.warehouseNameLl.performClick();
            pick(decor(a), 1);
            a.payStatusLl.performClick();
            pick(decor(a), 1);
            assertEquals("已付款", a.payStatusTv.getText().toString());
            a.etRemark.setText("早班到货");

            // A line found by search, through the title bar's add icon.
            assertTrue(((ImageView) a.headView.findViewById(R.id.iv_right2)).getDrawable() != null);
            // The search screen receives the order's current lines as JSON, which is "[]" while
            // none have been added.
            a.headView.findViewById(R.id.iv_right2).performClick();
            Intent toSearch = shadowOf(a).getNextStartedActivity();
            assertEquals("[]", toSearch.getStringExtra("json"));
            search = Robolectric.buildActivity(AddWareDetailActivity.class, toSearch).setup();
            AddWareDetailActivity d = search.get();
            d.etSearch.setText("苹果");
            // The search runs on the keyboard's search action and sends the typed text as term.
            d.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("苹果", sent(SystemState.SOLR_SEARCH).get("term"));
            TestServer.await(() -> d.recyclerView.getAdapter().getItemCount() == 2);
            row(d.recyclerView, 0).findViewById(R.id.add_btn).performClick();
            Intent toLine = shadowOf(d).getNextStartedActivity();
            assertEquals("search", toLine.getStringExtra("inputKind"));
            line = Robolectric.buildActivity(AddWarePdtActivity.class, toLine).setup();
            AddWarePdtActivity p = line.get();
            assertEquals("苹果", p.goodsName.getText().toString());
            // Focus again decides the derived field: net 2.5 and price 4 give amount 2.5 × 4 =
            // 10.00.
            p.netWeight.requestFocus();
            p.netWeight.setText("2.5");
            p.price.requestFocus();
            p.price.setText("4");
            assertEquals("10.00", p.amount.getText().toString());
            // Confirming closes both the line screen and the search screen and adds the line to
            // the order, whose total then shows ¥10.00.
            p.btnSure.performClick();
            assertTrue(p.isFinishing() && d.isFinishing());
            assertEquals(1, a.rcPdtInfo.getAdapter().getItemCount());
            assertTrue(texts(row(a.rcPdtInfo, 0)).contains("苹果"));
            assertEquals("¥10.00", a.amountAllTv.getText().toString());

            // Three photos, each uploaded as it is picked; the add button then hides.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The permissions are granted first, so tapping add goes straight to the album.
            a.picAdd.performClick();
            TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(AlbumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            ArrayList<AlbumFile> picked = new ArrayList<>();
            picked.add(picture("in1.png"));
            picked.add(picture("in2.png"));
            picked.add(picture("in3.png"));
            // The album's static result callback is invoked directly, as if three files had been
            // chosen. With three photos the add button is gone, and each upload's answer adds one
            // entry to picMap.
            AlbumActivity.sResult.onAction(picked);
            assertEquals(View.GONE, a.picAdd.getVisibility());
            assertEquals(3, a.rcPic.getAdapter().getItemCount());
            TestServer.await(() -> ((Map<?, ?>) ReflectionHelpers.getField(a, "picMap")).size() == 3);
            // The upload request sends the picture as a file: URI in stockImgFile.
            assertTrue(allSent("app/dlr/uploadAnnex").get(0).get("stockImgFile").startsWith("file:"));

            a.btnSave.performClick();
            // The save form carries the picked keeper and supplier by key (k2 and s2), the buyer
            // by key and name, and the fixed values save and BUYIN.
            Map<String, String> saved = sent(SystemState.wareHousingAddSave);
            assertEquals("save", saved.get("type"));
            assertEquals("BUYIN", saved.get("stockInType"));
            assertEquals("b1", saved.get("handlerId"));
            assertEquals("赵采购", saved.get("handlerName"));
            assertEquals("k2", saved.get("keeperId"));
            assertEquals("s2", saved.get("supplierId"));
            assertEquals("鲜丰", saved.get("supplierName"));
            assertEquals("TRUE", saved.get("payStatus"));
            assertEquals("早班到货", saved.get("remark"));
            assertEquals("stock/a.jpg,stock/a.jpg,stock/a.jpg", saved.get("imgUrls"));
            // pdtObj is a JSON object whose values are JSON strings, so each line is parsed a
            // second time; the line keyed S1-1 holds the picked warehouse, W2.
            JsonObject pdtObj = new JsonParser().parse(saved.get("pdtObj")).getAsJsonObject();
            JsonObject first = new JsonParser().parse(pdtObj.get("S1-1").getAsString()).getAsJsonObject();
            assertEquals("2.5", first.get("weight").getAsString());
            assertEquals("10.00", first.get("amount").getAsString());
            assertEquals("W2", first.get("wareCode").getAsString());
            assertEquals("C1", first.get("customCode").getAsString());
            TestServer.await(a::isFinishing);
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        } finally {
            main.destroy();
            if (search != null) search.destroy();
            if (line != null) line.destroy();
        }
    }

    @Test
    public void linesAreAddedByScanAndTheScannerReopensForTheNext() {
        // Only one hit is returned, so the scanned code leads straight to the line screen.
        TestServer.reply(SystemState.SOLR_SEARCH, goods("苹果"));
        ActivityController<AddWareHousingMainActivity> main = Robolectric.buildActivity(AddWareHousingMainActivity.class).setup();
        ActivityController<AddWareDetailActivity> search = Robolectric.buildActivity(AddWareDetailActivity.class,
                new Intent().putExtra("json", "[]")).setup();
        ActivityController<AddWarePdtActivity> line = null;
        try {
            AddWareDetailActivity d = search.get();
            // The search screen's right icon starts the scanner with choice 52, and the scanned
            // code is searched as the term.
            d.headView.findViewById(R.id.iv_right2).performClick();
            ShadowActivity.IntentForResult scan = scanner(d);
            assertEquals(52, scan.intent.getIntExtra("choice", 0));
            shadowOf(d).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "6901"));
            assertEquals("6901", sent(SystemState.SOLR_SEARCH).get("term"));
            TestServer.await(() -> shadowOf(d).peekNextStartedActivity() != null);
            Intent toLine = shadowOf(d).getNextStartedActivity();
            assertEquals("scan", toLine.getStringExtra("inputKind"));

            line = Robolectric.buildActivity(AddWarePdtActivity.class, toLine).setup();
            AddWarePdtActivity p = line.get();
            // With amount focused, net 3 and amount 12 give price 12 ÷ 3 = 4.00.
            p.netWeight.setText("3");
            p.amount.requestFocus();
            p.amount.setText("12");
            assertEquals("4.00", p.price.getText().toString());
            // The next search reply is staged and the last request captured before next, because
            // next adds the line and reopens the scanner for another code.
            TestServer.reply(SystemState.SOLR_SEARCH, goods("香蕉"));
            okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.SOLR_SEARCH);
            // Next keeps both screens open. The line reaches the order (total ¥12.00), net resets
            // to "0", and the scanner restarts with choice 53; its result loads the new goods into
            // this same screen.
            p.btnNext.performClick();
            AddWareHousingMainActivity a = main.get();
            assertEquals("¥12.00", a.amountAllTv.getText().toString());
            assertFalse(p.isFinishing() || d.isFinishing());
            assertEquals("0", p.netWeight.getText().toString());
            ShadowActivity.IntentForResult again = scanner(p);
            assertEquals(53, again.intent.getIntExtra("choice", 0));
            shadowOf(p).receiveResult(again.intent, Activity.RESULT_OK, new Intent().putExtra("result", "6902"));
            assertEquals("6902", sentAfter(SystemState.SOLR_SEARCH, before).get("term"));
            TestServer.await(() -> "香蕉".equals(p.goodsName.getText().toString()));
        } finally {
            main.destroy();
            search.destroy();
            if (line != null) line.destroy();
        }
    }

    @Test
    public void aTappedStripItemIsAcceptedAndTheNextPendingOneLoads() {
        // Two pending items on the check strip; the detail reply supplies the next pending line,
        // d3, once the current one is accepted.
        TestServer.reply(SystemState.wareHousingPdtDetail, ok("[" + pdt("d1", "苹果", "WAIT") + "," + pdt("d2", "香蕉", "WAIT") + "]"));
        TestServer.reply(SystemState.wareHousingModifyAccept, ok("null"));
        TestServer.reply(SystemState.wareHousingDetail, detail("WAIT", 1, 2, "d3:梨:WAIT"));
        WareHousingCheckActivity check = openCheck(false);
        // Tapping the second strip item loads it and offers accept-and-continue.
        row(check.recyclerView, 1).findViewById(R.id.item_layout).performClick();
        assertEquals("香蕉", check.goodsName.getText().toString());
        assertEquals("完成验收并继续验收", check.btnNext.getText().toString());
        check.grossWeight.requestFocus();
        check.grossWeight.setText("5");

        // Gross 5 with peel 0 sends weight 5.00. The screen then fetches the order's WAIT lines
        // with guid g1 and loads the first one, whose gross of 11 comes from the detail reply.
        check.btnNext.performClick();
        Map<String, String> form = sent(SystemState.wareHousingModifyAccept);
        assertEquals("d2", form.get("stockinDetailId"));
        assertEquals("5.00", form.get("weight"));
        Map<String, String> next = sent(SystemState.wareHousingDetail);
        assertEquals("g1", next.get("guid"));
        assertEquals("WAIT", next.get("stockInAccept"));
        TestServer.await(() -> "梨".equals(check.goodsName.getText().toString()));
        assertEquals("11", check.grossWeight.getText().toString());
        assertEquals("验收成功，正在进入下一商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReviewedStripItemGoesOnToTheNextPendingOne() {
        // The second item is accepted and already reviewed (PASS), so the check screen offers only
        // back and a move to the next pending line; no modify-accept reply is staged.
        TestServer.reply(SystemState.wareHousingPdtDetail, ok("[" + pdt("d1", "苹果", "WAIT") + ","
                + pdt("d2", "香蕉", "ACCEPT").replace("\"auditStatus\":\"WAIT\"", "\"auditStatus\":\"PASS\"") + "]"));
        TestServer.reply(SystemState.wareHousingDetail, detail("WAIT", 1, 2, "d3:梨:WAIT"));
        WareHousingCheckActivity check = openCheck(false);
        row(check.recyclerView, 1).findViewById(R.id.item_layout).performClick();
        assertEquals("香蕉", check.goodsName.getText().toString());
        assertEquals("返回", check.btnSure.getText().toString());
        assertEquals("验收下一个商品", check.btnNext.getText().toString());

        // Moving on still asks for the order's WAIT lines and loads the pending one.
        check.btnNext.performClick();
        assertEquals("WAIT", sent(SystemState.wareHousingDetail).get("stockInAccept"));
        TestServer.await(() -> "梨".equals(check.goodsName.getText().toString()));
    }

    @Test
    public void aPhotoDeletedBeforeItsUploadReturnsIsNotSaved() throws Exception {
        // The upload reply is staged, but the photo is deleted before the main thread handles its
        // answer.
        TestServer.reply("app/dlr/uploadAnnex", ok("[\"http://img.yb.com/stock/a.jpg\"]"));
        ActivityController<AddWareHousingMainActivity> main = Robolectric.buildActivity(AddWareHousingMainActivity.class).setup();
        try {
            AddWareHousingMainActivity a = main.get();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            a.picAdd.performClick();
            TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
            ArrayList<AlbumFile> picked = new ArrayList<>();
            picked.add(picture("gone.png"));
            AlbumActivity.sResult.onAction(picked);
            // deleted at once: the upload's answer is handled on the main thread, which has not run since
            row(a.rcPic, 0).findViewById(R.id.btn_delete).performClick();
            // Confirming the delete dialog removes the picture from the list.
            dialog().findViewById(R.id.tv_commit).performClick();
            assertEquals(0, a.rcPic.getAdapter().getItemCount());
            // The upload still went out; settling lets its answer be handled, and picMap stays
            // empty because the picture is gone.
            sent("app/dlr/uploadAnnex");
            settle();
            assertEquals(0, ((Map<?, ?>) ReflectionHelpers.getField(a, "picMap")).size());
        } finally {
            main.destroy();
        }
    }

    @Test
    public void incompleteWeightsLinesAndOrdersAreRefused() {
        // The check screen: blank or zero weights are refused; typing the net weight works out the peel.
        TestServer.reply(SystemState.wareHousingPdtDetail, ok("[" + pdt("d1", "苹果", "WAIT") + "]"));
        WareHousingCheckActivity check = openCheck(false);
        // With nothing typed, the missing net weight is reported first.
        check.btnSure.performClick();
        assertEquals("请输入净重量", ShadowToast.getTextOfLatestToast());
        // All-zero weights are refused on the gross weight.
        check.grossWeight.setText("0");
        check.peelWeight.setText("0");
        check.netWeight.setText("0");
        check.btnSure.performClick();
        assertEquals("毛重量请输入>0的值", ShadowToast.getTextOfLatestToast());
        check.grossWeight.setText("10");
        // With net focused, peel is derived: gross 10 and net 8 give peel 10 − 8 = 2.00. Typing
        // 8.129 is cut to 8.12, not rounded to 8.13, leaving peel 10 − 8.12 = 1.88.
        check.netWeight.requestFocus();
        check.netWeight.setText("8");
        assertEquals("2.00", check.peelWeight.getText().toString());
        check.netWeight.setText("8.129");
        assertEquals("8.12", check.netWeight.getText().toString());
        assertEquals("1.88", check.peelWeight.getText().toString());

        // A line: the net weight must be above zero and the price given.
        WareAddGoodsBean.DataBean apple = new com.google.gson.Gson().fromJson("{\"pdtName\":\"苹果\",\"unit\":\"kg\",\"saleCode\":\"S1\"}",
                WareAddGoodsBean.DataBean.class);
        // The line screen is opened straight from a bean with the search input kind. A zero net
        // weight is refused, and then a missing price is refused.
        AddWarePdtActivity p = Robolectric.buildActivity(AddWarePdtActivity.class,
                new Intent().putExtra("inputKind", "search").putExtra("pdtBean", apple)).setup().get();
        p.netWeight.setText("0");
        p.btnSure.performClick();
        assertEquals("请输入大于零的净重量", ShadowToast.getTextOfLatestToast());
        p.netWeight.setText("2");
        p.btnSure.performClick();
        assertEquals("请输入入库单价", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());

        // The order: goods first, then the buyer.
        ActivityController<AddWareHousingMainActivity> main = Robolectric.buildActivity(AddWareHousingMainActivity.class).setup();
        try {
            AddWareHousingMainActivity a = main.get();
            // With no lines, the order asks for goods before anything else.
            a.btnSave.performClick();
            assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
            // A line is added by calling getWareAddEvent directly; after that, the missing buyer
            // is what gets reported.
            apple.setNetWeight("2");
            apple.setAmountStr("8");
            a.getWareAddEvent(new Intent().putExtra("dataBean", apple));
            a.btnSave.performClick();
            assertEquals("请选择采购员", ShadowToast.getTextOfLatestToast());
            // Neither refusal reached the server: no save or accept request was recorded.
            assertEquals(null, TestServer.request(SystemState.wareHousingAddSave));
            assertEquals(null, TestServer.request(SystemState.wareHousingModifyAccept));
        } finally {
            main.destroy();
        }
    }

    @Test
    public void aRefusedAcceptanceShowsTheServersMessageAndKeepsTheProgress() {
        TestServer.reply(SystemState.wareHousingDetail, detail("WAIT", 0, 1, "d1:苹果:WAIT"));
        // A refusal with code 500 and state false.
        TestServer.reply(SystemState.wareHousingFinishAccept, "{\"code\":500,\"state\":false,\"msg\":\"该单已审核\",\"data\":null}");
        WareHousingDetailActivity detail = openDetail();
        RecyclerView lines = detail.findViewById(R.id.data_rc);
        TestServer.await(() -> lines.getAdapter().getItemCount() == 1 && "0".equals(detail.tvJdDone.getText().toString()));
        row(lines, 0).findViewById(R.id.finish_btn).performClick();
        sent(SystemState.wareHousingFinishAccept);
        // The refusal only toasts the server's msg; the done count stays 0 and the row keeps its
        // finish label.
        TestServer.await(() -> "该单已审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", detail.tvJdDone.getText().toString());
        assertEquals("完成验收", ((TextView) row(lines, 0).findViewById(R.id.finish_btn)).getText().toString());
    }
}
