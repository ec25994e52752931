/*
 * Covers the supplier screens: SupplierListActivity with its effective and invalid
 * SupplierListFragment tabs, AddSupplierActivity for adding and editing, the category picker
 * jingyingpinzhongActivity, the PDF pick and preview screens, and GongyingshangGuanliActivity,
 * AddGonghuoshangActivity and PifashichangActivity. Tests register server replies by path, open a
 * screen, act on its views, and check the fields sent (through sent or sentAfter) and the results
 * handed back. Where a test is about the form and not the picker, the results of the area, map,
 * category and PDF pickers are fed back with receiveResult instead of running those screens.
 * MediaFiles serves a fixed list of PDF paths as the media store for the PDF search test.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.dellclass.DoTask;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.PositionMarkActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect.VisitRecordEntity;

/** 供应商管理 (menu AP003): the supplier lists, adding and editing a supplier, business categories, and the older supplier screens. */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobsTest {
    /**
     * Two suppliers: s1 is a market supplier with every field set, and s2 is a base supplier with
     * only name, type, phone and address. The list and edit paths are therefore checked against
     * one full row and one sparse row.
     */
    private static final String SUPPLIERS = ok("[{GUID:'s1',SOURCENAME:'东郊蔬菜',SOURCETYPE:'T1',SOURCETYPENAME:'批发市场',MARKETGUID:'M1',MARKETNAME:'东郊市场',"
            + "TEL:'13900000001',SOURCEADDRESS:'东郊路1号',ADDRESS:'东郊路1号',LINKMAN:'赵六',AREAID:'320102',AREANAME:'江苏 南京 玄武',PDTIDS:'p1',PDTNAMES:'白菜',"
            + "SUPTYPE:'STOCK',SUPTYPENAME:'库存',APPSUPPTYPE:'DETAIL',APPSUPPTYPENAME:'明细备货',LNG:'118.8',LAT:'32.0',appendixPdf:'',businessImg:'',licenseImg:'',appendImgs:''},"
            + "{GUID:'s2',SOURCENAME:'西山果园',SOURCETYPE:'T2',SOURCETYPENAME:'基地',TEL:'13900000002',SOURCEADDRESS:'西山1号'}]");

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * Picks the fragment whose isEffective argument matches, so the status-TRUE tab is found by
     * its argument rather than by page position; throws AssertionError when none is attached.
     */
    private static SupplierListFragment tab(SupplierListActivity a, boolean effective) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupplierListFragment && f.getArguments().getBoolean("isEffective") == effective) {
                return (SupplierListFragment) f;
            }
        }
        throw new AssertionError("no tab");
    }

    @Test
    public void suppliersAreListedSearchedAndCalled() {
        TestServer.reply("supplier/list", SUPPLIERS);
        SupplierListActivity a = open(SupplierListActivity.class);
        // Opening the list asks for page 1.
        assertEquals("1", sent("supplier/list").get("pageNumber"));
        RecyclerView list = tab(a, true).recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 0);
        // texts(row) doubles as the failure message, so a mismatch prints every text in the row.
        assertTrue(texts(row), texts(row).contains("东郊蔬菜") && texts(row).contains("东郊市场") && texts(row).contains("13900000001"));
        // On the effective tab the disable button shows and the enable button is hidden; the
        // invalid tab shows the enable button instead.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_jinYong).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_qiYong).getVisibility());

        // The phone icon starts ACTION_DIAL with a tel: URI built from the row's number.
        row.findViewById(R.id.tel_iv).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // Each tab searches its own status by name.
        RecordedRequest before = TestServer.request("supplier/list");
        tab(a, true).searchTv.setText("东郊");
        Map<String, String> searched = sentAfter("supplier/list", before);
        assertEquals("东郊", searched.get("sourcename"));
        assertEquals("TRUE", searched.get("status"));

        ((ViewPager) a.findViewById(R.id.viewPage)).setCurrentItem(1);
        SupplierListFragment invalid = tab(a, false);
        before = TestServer.request("supplier/list");
        invalid.searchTv.setText("西山");
        searched = sentAfter("supplier/list", before);
        assertEquals("西山", searched.get("sourcename"));
        assertEquals("FALSE", searched.get("status"));
        TestServer.await(() -> invalid.recyclerView.getAdapter().getItemCount() == 2);
        View invalidRow = row(invalid.recyclerView, 1);
        assertEquals(View.VISIBLE, invalidRow.findViewById(R.id.btn_qiYong).getVisibility());
    }

    @Test
    public void suppliersAreDisabledAndEnabledAfterConfirming() {
        TestServer.reply("supplier/list", SUPPLIERS);
        TestServer.reply("supplier/disable", ok("null"));
        TestServer.reply("supplier/enable", ok("null"));
        SupplierListActivity a = open(SupplierListActivity.class);
        RecyclerView valid = tab(a, true).recyclerView;
        TestServer.await(() -> valid.getAdapter().getItemCount() == 2);

        row(valid, 1).findViewById(R.id.btn_jinYong).performClick();
        // Tapping disable alone sends nothing; the request goes out only from the dialog's
        // positive button, and it carries row 1's guid, s2.
        assertEquals(null, TestServer.request("supplier/disable"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("s2", sent("supplier/disable").get("guid"));
        TestServer.await(() -> "禁用成功".equals(ShadowToast.getTextOfLatestToast()));

        ((ViewPager) a.findViewById(R.id.viewPage)).setCurrentItem(1);
        RecyclerView invalid = tab(a, false).recyclerView;
        TestServer.await(() -> invalid.getAdapter().getItemCount() == 2);
        // The invalid tab got the same two-row reply; enabling its row 0 after confirming sends
        // s1.
        row(invalid, 0).findViewById(R.id.btn_qiYong).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("s1", sent("supplier/enable").get("guid"));
        TestServer.await(() -> "启用成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Registers the three option lists that AddSupplierActivity loads: supplier types (a bare rows
     * body not wrapped by ok), markets, and the app and stocking supply types. Picking T1 (批发市场)
     * is what reveals the market row in the tests below.
     */
    private static void replySupplierOptions() {
        TestServer.reply("supplier/type", "{\"code\":200,\"state\":true,\"rows\":[{\"listKey\":\"T1\",\"listValue\":\"批发市场\"},{\"listKey\":\"T2\",\"listValue\":\"基地\"}]}");
        TestServer.reply("supplier/market", ok("[{MARKETGUID:'M1',MARKETNAME:'东郊市场'},{MARKETGUID:'M2',MARKETNAME:'北园市场'}]"));
        TestServer.reply("supplier/appType", ok("{app:[{listKey:'DETAIL',listValue:'明细备货'},{listKey:'TOTAL',listValue:'汇总备货'}],"
                + "bh:[{listKey:'TRANSFER',listValue:'转单'},{listKey:'STOCK',listValue:'库存'}]}"));
    }

    /**
     * Builds a result intent from alternating key and value strings, so it needs an even count.
     * For example, result("lsname", "白菜", "lsguid", "p1") puts two extras.
     */
    private static Intent result(String... extras) {
        Intent data = new Intent();
        for (int k = 0; k < extras.length; k += 2) data.putExtra(extras[k], extras[k + 1]);
        return data;
    }

    /** A small picture on disk, as the album hands it back. */
    private static String picture() throws Exception {
        // Writes a 20×10 ARGB PNG into the app cache directory and returns its path, so the album
        // result points at a real image file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void aSupplierIsAddedWithItsMarketLicenceAndPdf() throws Exception {
        replySupplierOptions();
        TestServer.reply("supplier/add", ok("null"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent extras = new Intent();
        extras.putExtra("modifyType", "add");
        AddSupplierActivity a = open(AddSupplierActivity.class, extras);
        // sent() called without an assertion still checks that each option list was requested; the
        // market list is asked for with an empty marketName.
        sent("supplier/type");
        assertEquals("", sent("supplier/market").get("marketName"));
        sent("supplier/appType");
        // The form is usable only once the options have arrived: supply type then defaults to 转单
        // and app supply type to 明细备货. The private picker fields are read by reflection to know
        // that the type and market pickers exist before they are tapped.
        TestServer.await(() -> "转单".equals(a.supplyType.getText().toString())
                && "明细备货".equals(a.appSupplyType.getText().toString())
                && ReflectionHelpers.getField(a, "supplierTypePick") != null
                && ReflectionHelpers.getField(a, "marketPick") != null);

        a.supplierType.performClick();
        // pick chooses an option in the picker open on the window. Type 0 (批发市场) reveals the
        // market row, and market option 1 is 北园市场.
        pick(a.getWindow().getDecorView(), 0);
        assertEquals("批发市场", a.supplierType.getText().toString());
        assertEquals(View.VISIBLE, a.marketRl.getVisibility());
        a.market.performClick();
        pick(a.getWindow().getDecorView(), 1);
        assertEquals("北园市场", a.market.getText().toString());
        a.supplierName.setText("北园蔬菜");
        a.chargePerson.setText("钱七");
        a.tel.setText("13900000003");

        a.area.performClick();
        Intent areaPicker = shadowOf(a).getNextStartedActivity();
        assertEquals(DoTask.class.getName(), areaPicker.getComponent().getClassName());
        // The area result shows province, city and district joined by spaces, and its cityCode is
        // the value later sent as areaid.
        shadowOf(a).receiveResult(areaPicker, Activity.RESULT_OK,
                result("province", "江苏", "city", "南京", "district", "鼓楼", "cityCode", "320106"));
        assertEquals("江苏 南京 鼓楼", a.area.getText().toString());

        a.mapLogo.performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(PositionMarkActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(a).receiveResult(map, Activity.RESULT_OK, result("address", "北园路8号", "lng", "118.7", "lat", "32.1"));
        assertEquals("北园路8号", a.address.getText().toString());

        a.businessScope.performClick();
        Intent scope = shadowOf(a).getNextStartedActivity();
        assertEquals(jingyingpinzhongActivity.class.getName(), scope.getComponent().getClassName());
        // The category picker answers with result code 6, not RESULT_OK, and the form accepts that
        // code.
        shadowOf(a).receiveResult(scope, 6, result("lsname", "白菜,土豆", "lsguid", "p1,p2"));
        assertEquals("白菜,土豆", a.businessScope.getText().toString());

        // The business licence comes from the album.
        a.businessPermitsIv.performClick();
        // The album is started asynchronously, hence the wait. The picked file is then handed
        // straight to AlbumActivity.sResult, the album's static callback, after which the
        // licence's delete icon shows.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AlbumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AlbumFile licence = new AlbumFile();
        licence.setPath(picture());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(licence);
        AlbumActivity.sResult.onAction(picked);
        assertEquals(View.VISIBLE, a.businessPermitsDel.getVisibility());

        a.pdfIv.performClick();
        Intent pdf = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfSearchActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF result carries both the uploaded URL and the disk path; only the URL is sent, as
        // appendixpdf.
        shadowOf(a).receiveResult(pdf, Activity.RESULT_OK, result("pdf_url", "http://files/report.pdf", "pdf_url_disk", "/sdcard/report.pdf"));
        assertEquals(View.VISIBLE, a.pdfDel.getVisibility());

        a.commit.performClick();
        Map<String, String> added = sent("supplier/add");
        assertEquals("T1", added.get("sourcetype"));
        assertEquals("M2", added.get("marketguid"));
        assertEquals("北园市场", added.get("marketname"));
        assertEquals("北园蔬菜", added.get("sourcename"));
        assertEquals("钱七", added.get("linkman"));
        assertEquals("13900000003", added.get("tel"));
        assertEquals("320106", added.get("areaid"));
        assertEquals("北园路8号", added.get("sourceaddress"));
        assertEquals("118.7", added.get("lng"));
        assertEquals("32.1", added.get("lat"));
        assertEquals("p1,p2", added.get("pdttypeid"));
        // With supply type 转单 the app supply type is left out of the request entirely, and the
        // licence goes as a file part whose recorded value starts with "file:".
        assertEquals("TRANSFER", added.get("suptype"));
        assertFalse(added.containsKey("appsupptype"));
        assertEquals("http://files/report.pdf", added.get("appendixpdf"));
        assertTrue(added.get("licenseImg"), added.get("licenseImg").startsWith("file:"));
        TestServer.await(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMarketSupplierIsEditedFromTheListWithItsMarket() {
        replySupplierOptions();
        TestServer.reply("supplier/list", SUPPLIERS);
        TestServer.reply("supplier/edit", ok("null"));
        SupplierListActivity list = open(SupplierListActivity.class);
        RecyclerView rows = tab(list, true).recyclerView;
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        // The modify button opens the form with modifyType "modify". The form then shows its edit
        // title and the row's market, and keeps the row's ids.
        row(rows, 0).findViewById(R.id.btn_modify).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("modify", edit.getStringExtra("modifyType"));

        AddSupplierActivity a = open(AddSupplierActivity.class, edit);
        sent("supplier/appType");
        runFor(500);
        assertEquals("修改供货商", ((android.widget.TextView) a.headView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("东郊市场", a.market.getText().toString());
        assertEquals(View.VISIBLE, a.marketRl.getVisibility());
        a.supplierName.setText("东郊蔬菜二部");
        a.commit.performClick();

        Map<String, String> saved = sent("supplier/edit");
        assertEquals("s1", saved.get("guid"));
        assertEquals("东郊蔬菜二部", saved.get("sourcename"));
        assertEquals("M1", saved.get("marketguid"));
        assertEquals("东郊市场", saved.get("marketname"));
        // Fields the test never touched keep the row's values: STOCK, DETAIL, market M1 and
        // category p1.
        assertEquals("STOCK", saved.get("suptype"));
        assertEquals("DETAIL", saved.get("appsupptype"));
        assertEquals("p1", saved.get("pdttypeid"));
        TestServer.await(a::isFinishing);
    }

    @Test
    public void aPickerTappedBeforeItsListHasComeDoesNothing() {
        // no supplier types, markets or supply types come back
        Intent extras = new Intent();
        extras.putExtra("modifyType", "add");
        // No option replies are registered, so every list fails; tapping each picker must leave
        // its field unfilled, as the empty supplier type shows.
        AddSupplierActivity a = open(AddSupplierActivity.class, extras);
        sent("supplier/appType");
        settle();
        tap(a.supplierType);
        tap(a.supplyType);
        tap(a.appSupplyType);
        tap(a.market);
        assertEquals("", a.supplierType.getText().toString());
    }

    @Test
    public void aSupplierWithoutMapPointOrPdfIsSaved() {
        replySupplierOptions();
        TestServer.reply("supplier/edit", ok("null"));
        // The extras fill every field the checks need but give no coordinates or PDF, and the save
        // sends empty strings for lng and appendixpdf rather than leaving them out.
        Intent edit = new Intent().putExtra("modifyType", "modify").putExtra("guid", "s2").putExtra("supplierType", "基地")
                .putExtra("supplierTypeId", "T2").putExtra("supplierName", "西山果园").putExtra("chargePerson", "孙八")
                .putExtra("tel", "13900000002").putExtra("area", "江苏 南京 玄武").putExtra("areaId", "320102")
                .putExtra("address", "西山1号").putExtra("supplyType", "转单").putExtra("supplyTypeId", "TRANSFER");
        AddSupplierActivity a = open(AddSupplierActivity.class, edit);
        sent("supplier/appType");
        settle();
        a.commit.performClick();
        Map<String, String> saved = sent("supplier/edit");
        assertEquals("s2", saved.get("guid"));
        assertEquals("", saved.get("lng"));
        assertEquals("", saved.get("appendixpdf"));
        TestServer.await(a::isFinishing);
    }

    @Test
    public void theSupplierFormsChecksStopTheSave() {
        replySupplierOptions();
        Intent extras = new Intent();
        extras.putExtra("modifyType", "add");
        AddSupplierActivity a = open(AddSupplierActivity.class, extras);
        sent("supplier/type");
        sent("supplier/appType");
        TestServer.await(() -> "转单".equals(a.supplyType.getText().toString()) && ReflectionHelpers.getField(a, "supplierTypePick") != null
                && ReflectionHelpers.getField(a, "marketPick") != null);
        // The checks run in a fixed order and stop at the first failure, each shown as a toast:
        // type, market (only for 批发市场), name, a person of at least two characters, phone, then
        // area.
        a.commit.performClick();
        assertEquals("请选择供应商类型", ShadowToast.getTextOfLatestToast());
        a.supplierType.performClick();
        pick(a.getWindow().getDecorView(), 0);
        a.commit.performClick();
        assertEquals("请选择所属批发市场", ShadowToast.getTextOfLatestToast());
        // picking 批发市场 again clears the market chosen before, so it must be chosen again
        a.market.performClick();
        pick(a.getWindow().getDecorView(), 0);
        a.supplierType.performClick();
        pick(a.getWindow().getDecorView(), 0);
        a.commit.performClick();
        assertEquals("请选择所属批发市场", ShadowToast.getTextOfLatestToast());
        a.supplierType.performClick();
        pick(a.getWindow().getDecorView(), 1);
        // Type 1 hides the market row, and the market check no longer applies.
        assertEquals(View.GONE, a.marketRl.getVisibility());
        a.commit.performClick();
        assertEquals("请输入供货商名称", ShadowToast.getTextOfLatestToast());
        a.supplierName.setText("西山果园");
        a.chargePerson.setText("孙");
        a.commit.performClick();
        assertEquals("负责人至少2个字", ShadowToast.getTextOfLatestToast());
        a.chargePerson.setText("孙八");
        // "12345" fails the phone check, which the eleven-digit number below passes.
        a.tel.setText("12345");
        a.commit.performClick();
        assertEquals("联系方式有误", ShadowToast.getTextOfLatestToast());
        a.tel.setText("13900000004");
        a.commit.performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        // A supply type other than 转单 needs an App备货 choice.
        a.supplyType.performClick();
        pick(a.getWindow().getDecorView(), 1);
        assertEquals(View.VISIBLE, a.appSupplyTypeRl.getVisibility());
        // While any check fails, no add request is ever sent.
        assertEquals(null, TestServer.request("supplier/add"));
    }

    @Test
    public void businessCategoriesArePickedFromTheTwoLevelList() {
        // Two groups with children. The lsname and lsguid extras preselect 白菜 (p1), which appears
        // in the chosen strip as the item "白菜,p1".
        TestServer.reply("supplier/pdtType", ok("[{PDTTYPENAME:'蔬菜',son:[{PDTTYPENAME:'白菜',GUID:'p1'},{PDTTYPENAME:'土豆',GUID:'p2'}]},"
                + "{PDTTYPENAME:'水果',son:[{PDTTYPENAME:'苹果',GUID:'p3'}]}]"));
        Intent extras = new Intent();
        extras.putExtra("lsname", "白菜");
        extras.putExtra("lsguid", "p1");
        jingyingpinzhongActivity a = open(jingyingpinzhongActivity.class, extras);
        sent("supplier/pdtType");
        TestServer.await(() -> a.quickAdapter != null && a.quickAdapter.getItemCount() == 1);
        ExpandableListView groups = a.activityJingyingPinzhongExlv;
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("白菜,p1", a.quickAdapter.getItem(0));

        // Tapping 土豆 adds it to the chosen strip; tapping 白菜 again takes it off.
        groups.getExpandableListAdapter().getChildView(0, 1, false, null, groups).performClick();
        groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups).performClick();
        // 苹果 from the second group is added too, so the strip holds 土豆 and 苹果.
        groups.getExpandableListAdapter().getChildView(1, 0, false, null, groups).performClick();
        assertEquals(2, a.quickAdapter.getItemCount());

        // Confirming finishes with result code 6 and the names and guids each comma-joined in
        // picking order.
        a.titleBarCommonTvOperate3.performClick();
        assertEquals(6, shadowOf(a).getResultCode());
        assertEquals("土豆,苹果", shadowOf(a).getResultIntent().getStringExtra("lsname"));
        assertEquals("p2,p3", shadowOf(a).getResultIntent().getStringExtra("lsguid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickedCategoriesStayWhenTheScreenIsLeftAndReturnedTo() {
        TestServer.reply("supplier/pdtType", ok("[{PDTTYPENAME:'蔬菜',son:[{PDTTYPENAME:'白菜',GUID:'p1'},{PDTTYPENAME:'土豆',GUID:'p2'}]}]"));
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), jingyingpinzhongActivity.class);
        extras.putExtra("lsname", "白菜");
        extras.putExtra("lsguid", "p1");
        ActivityController<jingyingpinzhongActivity> screen = Robolectric.buildActivity(jingyingpinzhongActivity.class, extras).setup();
        jingyingpinzhongActivity a = screen.get();
        TestServer.await(() -> a.quickAdapter != null && a.quickAdapter.getItemCount() == 1);
        ExpandableListView groups = a.activityJingyingPinzhongExlv;
        groups.getExpandableListAdapter().getChildView(0, 1, false, null, groups).performClick();
        // Stopping and restarting must not reset the strip to the intent's preselection; 白菜 and 土豆
        // are still chosen.
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(2, a.quickAdapter.getItemCount());
    }

    @Test
    public void theCategoryScreenCanBeLeftWhenItsListDoesNotLoad() {
        Intent extras = new Intent();
        extras.putExtra("lsname", "");
        // With no category reply the list never loads, yet the back icon must still finish the
        // screen.
        jingyingpinzhongActivity a = open(jingyingpinzhongActivity.class, extras);
        sent("supplier/pdtType");
        settle();
        tap(a.titleBarCommonIvOperate1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPdfIsPickedFromTheDeviceAndUploaded() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "质检报告.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 test".getBytes("UTF-8"));
        }
        // MediaFiles is registered under the authority "media" with the one PDF path before the
        // screen opens, so its query lists exactly that file.
        MediaFiles.paths = new String[]{pdf.getPath()};
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The upload reply is a single-quoted string, the URL the screen hands back as pdf_url.
        TestServer.reply("pdf/upload", ok("'http://files/quality.pdf'"));
        PdfSearchActivity a = open(PdfSearchActivity.class);
        TestServer.await(() -> a.rvPdf.getAdapter().getItemCount() == 1);
        View row = row(a.rvPdf, 0);
        assertTrue(texts(row), texts(row).contains("质检报告.pdf"));

        // Uploading before a file is chosen asks for one.
        assertEquals("上传", text(a.headView, R.id.tv_right));
        a.headView.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());

        // Tapping the row selects it and previews the file from disk.
        row.performClick();
        Intent look = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(pdf.getPath(), look.getStringExtra("pdf_url"));

        a.headView.findViewById(R.id.tv_right).performClick();
        // Upload sends the chosen file as the part named pdf, recorded as "file:" plus its name.
        // The screen then finishes with RESULT_OK, the server URL as pdf_url and the local path as
        // pdf_url_disk.
        assertEquals("file:质检报告.pdf", sent("pdf/upload").get("pdf"));
        TestServer.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("http://files/quality.pdf", shadowOf(a).getResultIntent().getStringExtra("pdf_url"));
        assertEquals(pdf.getPath(), shadowOf(a).getResultIntent().getStringExtra("pdf_url_disk"));
        assertEquals("pdf文件选择成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPdfIsShownInThePdfPage() {
        Intent extras = new Intent();
        extras.putExtra("pdf_url", "http://files/quality.pdf");
        PdfLookActivity web = open(PdfLookActivity.class, extras);
        assertEquals("file:///android_asset/pdf/show_pdf.html?http://files/quality.pdf", shadowOf(web.webView).getLastLoadedUrl());
        extras.putExtra("pdf_url", "/sdcard/质检报告.pdf");
        PdfLookActivity disk = open(PdfLookActivity.class, extras);
        assertEquals("file:///android_asset/pdf/show_pdf.html?file:///sdcard/质检报告.pdf", shadowOf(disk.webView).getLastLoadedUrl());

        // a health report opened without a transfer-station login: its visit is never recorded, and share still opens
        extras.putExtra("fromPos", "HistoryReportActivity");
        extras.putExtra("visitRecordEntity", new VisitRecordEntity());
        PdfLookActivity report = open(PdfLookActivity.class, extras);
        report.findViewById(R.id.iv_right2).performClick();
        assertTrue(popupWindow().isShowing());
    }

    @Test
    public void theOlderSupplierScreensListAddAndPickAMarket() {
        TestServer.reply("supplier/list", SUPPLIERS);
        // The older screens use type keys WSMARKET and BASE. Tag 0 is the market type, whose
        // market row shows and leads to PifashichangActivity.
        TestServer.reply("supplier/type", "{\"code\":200,\"state\":true,\"rows\":[{\"listKey\":\"WSMARKET\",\"listValue\":\"批发市场\"},{\"listKey\":\"BASE\",\"listValue\":\"基地\"}]}");
        TestServer.reply("supplier/market", ok("[{MARKETGUID:'M1',MARKETNAME:'东郊市场'}]"));
        TestServer.reply("supplier/add", ok("null"));
        GongyingshangGuanliActivity old = open(GongyingshangGuanliActivity.class);
        TestServer.await(() -> old.activityGgLvGonghuoshang.getAdapter() != null && old.adapter.getCount() == 2);
        assertTrue(texts(old.adapter.getView(1, null, old.activityGgLvGonghuoshang)).contains("西山果园"));
        old.titleBarCommonIvOperate3.performClick();
        assertEquals(AddGonghuoshangActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());

        AddGonghuoshangActivity a = open(AddGonghuoshangActivity.class);
        TestServer.await(() -> a.activity_add_ghs_tc_tag.getChildCount() == 2);
        a.activity_add_ghs_tc_tag.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, a.activity_add_ghs_pifashichang_ll.getVisibility());
        a.activity_add_ghs_pifashichang_ll.performClick();
        Intent marketPicker = shadowOf(a).getNextStartedActivity();
        assertEquals(PifashichangActivity.class.getName(), marketPicker.getComponent().getClassName());

        // The market picker is built on its own; its result intent, carrying the name as
        // chooseTag, is fed back to the form unchanged.
        PifashichangActivity markets = open(PifashichangActivity.class);
        TestServer.await(() -> markets.activityPifashichangRecyclerView.getAdapter() != null);
        row(markets.activityPifashichangRecyclerView, 0).performClick();
        assertEquals("东郊市场", shadowOf(markets).getResultIntent().getStringExtra("chooseTag"));
        shadowOf(a).receiveResult(marketPicker, Activity.RESULT_OK, shadowOf(markets).getResultIntent());
        assertEquals("东郊市场", a.activity_add_ghs_pifashichang_tv.getText().toString());

        // Committing with an empty name stops at the name check before anything is sent.
        a.activity_add_gys_tv_commit.performClick();
        assertEquals("请输入供货商名称", ShadowToast.getTextOfLatestToast());
        a.activityAddGhsEtGonghuoshangname.setText("东郊蔬菜");
        a.activityAddGhsEtFuzeren.setText("赵六");
        a.activityAddGhsEtPhoneNum.setText("13900000001");
        a.activityAddGhsEtAddressDetail.setText("东郊路1号");
        a.activityAddGhsLlChooseAddress.performClick();
        // The area and category intents are taken from the last started activity and answered
        // directly; the category answer again uses result code 6.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                result("province", "江苏", "city", "南京", "district", "玄武", "cityCode", "320102"));
        a.activityAddGhsLlPinzhong.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 6, result("lsname", "白菜", "lsguid", "p1"));
        a.activity_add_gys_tv_commit.performClick();
        Map<String, String> added = sent("supplier/add");
        // The type sent is the tag's key, WSMARKET, and the market's guid comes from the picked
        // row.
        assertEquals("WSMARKET", added.get("sourcetype"));
        assertEquals("东郊市场", added.get("marketname"));
        assertEquals("M1", added.get("marketguid"));
        assertEquals("320102", added.get("areaid"));
        assertEquals("p1", added.get("pdttypeid"));
        TestServer.await(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderSupplierListKeepsItsSearchWhenShownAgain() {
        TestServer.reply("supplier/list", SUPPLIERS);
        ActivityController<GongyingshangGuanliActivity> screen = Robolectric.buildActivity(GongyingshangGuanliActivity.class).setup();
        GongyingshangGuanliActivity a = screen.get();
        TestServer.await(() -> a.adapter != null && a.adapter.getCount() == 2);
        RecordedRequest before = TestServer.request("supplier/list");
        a.activity_gys_et_search.setText("西山");
        a.activity_gys_et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("西山", sentAfter("supplier/list", before).get("sourcename"));
        settle();
        before = TestServer.request("supplier/list");
        // After a stop and restart the list is asked for again with the search word still set.
        screen.pause().stop().restart().start().resume();
        assertEquals("西山", sentAfter("supplier/list", before).get("sourcename"));
    }

    @Test
    public void aMarketSearchWithoutMatchHidesTheEarlierMarkets() {
        TestServer.reply("supplier/market", ok("[{MARKETGUID:'M1',MARKETNAME:'东郊市场'}]"));
        PifashichangActivity markets = open(PifashichangActivity.class);
        TestServer.await(() -> markets.activityPifashichangRecyclerView.getAdapter() != null);
        TestServer.reply("supplier/market", ok("[]"));
        // A search that returns no markets shows the empty page and hides the list, rather than
        // leaving the earlier markets visible.
        markets.activityPfscSearch.setText("北");
        TestServer.await(() -> markets.emptyPage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, markets.activityPifashichangRecyclerView.getVisibility());
    }

    /** The device's media store, holding the PDF files whose paths are given. */
    public static class MediaFiles extends android.content.ContentProvider {
        /**
         * Static so a test can set the paths before Robolectric creates the provider; the empty
         * default yields a cursor with no rows.
         */
        static String[] paths = new String[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor is built on the caller's projection, so its columns are exactly those
            // asked for, in the same order.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < paths.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "mime_type": row[c] = "application/pdf"; break;
                        case "_size": row[c] = new File(paths[i]).length(); break;
                        // lastModified is in milliseconds and the column holds seconds, so for
                        // example 5,500 ms is stored as 5.
                        case "date_modified": row[c] = new File(paths[i]).lastModified() / 1000; break;
                        default: row[c] = paths[i];
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
