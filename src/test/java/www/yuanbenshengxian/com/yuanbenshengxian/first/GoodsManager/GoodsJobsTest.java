/*
 * Tests the goods screens against TestServer replies keyed by SystemState path constants: the
 * shelf-tabbed goods list with its batch off-shelf and search, and the add-product form. The add
 * form's pickers are separate activities. Each is built from the intent the form started, driven
 * as a user would, and its result handed back with receiveResult, since Robolectric starts no
 * activity by itself. setUp resets the server and puts a logged-in user and an empty groupState in
 * place before each test, and goods() and pdt() build the list answers.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Goods management (AP004): the goods list by shelf state with a batch off-shelf, and adding a product. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    @Before
    public void setUp() {
        TestServer.reset();
        // groupState is static, so it is set to null here rather than carried over from an earlier
        // test.
        SystemState.groupState = null;
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveUserInfo("31", "acc-7");
    }

    /**
     * One top type with two children, the reply every goods list here gets for caimaiTypes.
     */
    static final String TYPES = ok("[{\"typeName\":\"水果\",\"typeCode\":\"T1\",\"child\":[{\"typeName\":\"苹果类\",\"typeCode\":\"T11\"},"
            + "{\"typeName\":\"梨类\",\"typeCode\":\"T12\"}]}]");

    /**
     * SHV 5 and OFFSHV 3 are fixed counts, shown on the tabs as "已上架(5)" and "已下架(3)" whatever
     * rows are passed.
     */
    static String goods(String... rows) {
        return ok("{\"SHV\":5,\"OFFSHV\":3,\"pdtList\":[" + String.join(",", rows) + "]}");
    }

    /**
     * One product row in kg; price is a string, and the off-shelf request later echoes it as
     * "5.00".
     */
    static String pdt(String code, String name, String price) {
        return "{\"pdtCode\":\"" + code + "\",\"pdtName\":\"" + name + "\",\"unit\":\"kg\",\"price\":\"" + price + "\"}";
    }

    @Test
    public void theGoodsListShowsEachShelfAndTakesChosenGoodsOff() {
        TestServer.reply(SystemState.caimaiTypes, TYPES);
        TestServer.reply(SystemState.pdtList, goods(pdt("P1", "苹果", "5.00"), pdt("P2", "香蕉", "3.00")));
        TestServer.reply(SystemState.batchpdtstatus, ok("null"));
        GoodsMangerListActivity a = Robolectric.buildActivity(GoodsMangerListActivity.class).setup().get();
        // The list opens on the on-shelf tab at page 1, with the page size from SystemState.
        Map<String, String> first = sent(SystemState.pdtList);
        assertEquals("SHV", first.get("pdtStatus"));
        assertEquals("1", first.get("pageNumber"));
        assertEquals(SystemState.pageSize, first.get("pageSize"));
        TestServer.await(() -> a.activityGoodsManagerLv.getAdapter().getCount() == 2
                && "已上架(5)".equals(a.activityGoodsManagerYishangjia.getText().toString()));
        assertEquals("已下架(3)", a.activityGoodsManagerWeishangjia.getText().toString());
        assertTrue(texts(row(a.activityGoodsManagerLv, 0)).contains("1.苹果"));

        // Clicking a row selects it; the action button then shows the count of chosen goods,
        // "下架(1)".
        row(a.activityGoodsManagerLv, 0).performClick();
        TestServer.await(() -> a.up_down.getVisibility() == View.VISIBLE);
        assertEquals("下架(1)", a.up_down.getText().toString());
        a.up_down.performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(texts(sure.getWindow().getDecorView()).contains("确定下架?"));
        // Recorded before confirming, so the reload the off-shelf triggers can be told apart from
        // the first load.
        RecordedRequest before = TestServer.request(SystemState.pdtList);
        ((android.widget.TextView) ((www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog.SureDialog) sure).getTextViewYes()).performClick();
        Map<String, String> off = sent(SystemState.batchpdtstatus);
        assertEquals("OFFSHV", off.get("status"));
        // Chosen goods go as a single-quoted list of code and price; here only P1 at 5.00.
        assertEquals("[{'pdtCode':'P1', 'price':'5.00'}]", off.get("pdtPrices"));
        sentAfter(SystemState.pdtList, before);
        TestServer.await(() -> "下架成功!".equals(ShadowToast.getTextOfLatestToast()));

        before = TestServer.request(SystemState.pdtList);
        // The off-shelf tab asks for OFFSHV goods.
        a.activityGoodsManagerWeishangjiaLl.performClick();
        assertEquals("OFFSHV", sentAfter(SystemState.pdtList, before).get("pdtStatus"));
    }

    @Test
    public void aSearchAfterPullingUpOnTheLastPageShowsOnlyWhatItFound() {
        TestServer.reply(SystemState.caimaiTypes, TYPES);
        TestServer.reply(SystemState.pdtList, goods(pdt("P1", "苹果", "5.00"), pdt("P2", "香蕉", "3.00")));
        GoodsMangerListActivity a = Robolectric.buildActivity(GoodsMangerListActivity.class).setup().get();
        TestServer.await(() -> a.activityGoodsManagerLv.getAdapter().getCount() == 2);
        layout(a.activityGoodsPtrRefresh);
        // Both rows fit on one page, so the pull-up finds nothing further and only says "没有更多".
        pullUp(a.activityGoodsPtrRefresh);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());

        TestServer.reply(SystemState.pdtList, goods(pdt("P2", "香蕉", "3.00")));
        RecordedRequest before = TestServer.request(SystemState.pdtList);
        type(a.activityGoodsManagerEtSearch, "香蕉");
        assertEquals("香蕉", sentAfter(SystemState.pdtList, before).get("pdtNameOrCode"));
        // Waiting until the count leaves 2 and then checking it is 1 shows the search result
        // replaced the earlier rows instead of joining them.
        TestServer.await(() -> a.activityGoodsManagerLv.getAdapter().getCount() != 2);
        assertEquals(1, a.activityGoodsManagerLv.getAdapter().getCount());
    }

    @Test
    public void goodsFoundBySearchShowAfterAnEmptyList() {
        TestServer.reply(SystemState.caimaiTypes, TYPES);
        TestServer.reply(SystemState.pdtList, goods());
        GoodsMangerListActivity a = Robolectric.buildActivity(GoodsMangerListActivity.class).setup().get();
        // An empty goods list shows the hint view.
        TestServer.await(() -> a.activityGoodsManagerHintNull.getVisibility() == View.VISIBLE);
        settle();

        TestServer.reply(SystemState.pdtList, goods(pdt("P2", "香蕉", "3.00")));
        type(a.activityGoodsManagerEtSearch, "香蕉");
        TestServer.await(() -> a.activityGoodsManagerLv.getAdapter().getCount() == 1);
        // A search that finds goods hides the hint again and brings the list back.
        assertEquals(View.GONE, a.activityGoodsManagerHintNull.getVisibility());
        assertEquals(View.VISIBLE, a.activityGoodsPtrRefresh.getVisibility());
    }

    /**
     * Writes a real 20×10 PNG into the cache directory and returns its path, so the add screen has
     * a file to read.
     */
    static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Clicking picPackage starts MultiImageSelectorActivity; the picked path is then returned
     * under "select_result" as the picker would return it.
     */
    static void pickPhoto(AddGoodsActivity a, String name) throws Exception {
        a.picPackage.performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(name));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    @Test
    public void aProductIsAddedWithItsCategoryUnitsAndPhoto() throws Exception {
        AddGoodsActivity a = Robolectric.buildActivity(AddGoodsActivity.class).setup().get();

        // The category: a tree child's third-level types, one of them chosen.
        TestServer.reply(SystemState.ghs_pdttype, ok("[{\"GUID\":\"G1\",\"PDTTYPENAME\":\"水果\",\"son\":[{\"GUID\":\"G11\",\"PDTTYPENAME\":\"仁果类\"}]}]"));
        TestServer.reply(SystemState.thirdlist, ok("[{\"listKey\":\"T111\",\"listValue\":\"苹果类\"},{\"listKey\":\"T112\",\"listValue\":\"梨类\"}]"));
        a.choosePl.performClick();
        ShadowActivity.IntentForResult toPl = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PinLeiActivity.class.getName(), toPl.intent.getComponent().getClassName());
        PinLeiActivity pl = Robolectric.buildActivity(PinLeiActivity.class, toPl.intent).setup().get();
        sent(SystemState.ghs_pdttype);
        TestServer.await(() -> pl.leftLv.getExpandableListAdapter() != null);
        // With group 0 expanded, flat position 1 is its first child, G11, whose guid goes to
        // thirdlist as parentCode.
        pl.leftLv.expandGroup(0);
        pl.leftLv.performItemClick(new View(pl), 1, 0);
        assertEquals("G11", sent(SystemState.thirdlist).get("parentCode"));
        RecyclerView types = pl.rightRv;
        TestServer.await(() -> types.getAdapter().getItemCount() == 2);
        // Row 1 is 梨类, T112.
        row(types, 1).performClick();
        pl.titleBarCommonTvOperate3.performClick();
        // The category screen returns with code 111, carrying T112 and the top type G1 as
        // fatherType, not the child G11.
        assertEquals(111, shadowOf(pl).getResultCode());
        Intent chosen = shadowOf(pl).getResultIntent();
        assertEquals("T112", chosen.getStringExtra("typeCode"));
        assertEquals("G1", chosen.getStringExtra("fatherType"));
        shadowOf(a).receiveResult(toPl.intent, 111, chosen);
        assertEquals("梨类", a.choosePlTv.getText().toString());

        // The units: the box is chosen with its price and spec.
        TestServer.reply(SystemState.unitlist, ok("[{\"unit\":\"kg\",\"showSpec\":\"FALSE\"},{\"unit\":\"箱\",\"showSpec\":\"TRUE\"}]"));
        a.chooseFormatLl.performClick();
        ShadowActivity.IntentForResult toUnits = shadowOf(a).getNextStartedActivityForResult();
        GoodsFormatActivity units = Robolectric.buildActivity(GoodsFormatActivity.class, toUnits.intent).setup().get();
        sent(SystemState.unitlist);
        TestServer.await(() -> units.goodsFomatLv.getAdapter().getCount() == 2);
        // Row 1 is the box unit, the one with showSpec TRUE; it is checked first and then given
        // price 60 and spec 10.
        View box = row(units.goodsFomatLv, 1);
        box.performClick();
        ((EditText) box.findViewById(R.id.pdtPrize)).setText("60");
        ((EditText) box.findViewById(R.id.spec_num)).setText("10");
        units.titleBarCommonTvOperate3.performClick();
        // The unit screen returns with code 200, and the form then shows 箱.
        assertEquals(200, shadowOf(units).getResultCode());
        shadowOf(a).receiveResult(toUnits.intent, 200, shadowOf(units).getResultIntent());
        assertEquals("箱", a.chooseFormatTv.getText().toString());

        // A photo picked, then picked again: the second one is sent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickPhoto(a, "first.png");
        // The second pick replaces the first.
        pickPhoto(a, "second.png");

        a.goodsNameEt.setText("红富士");
        a.goodsNameNormalEt.setText("富士");
        // Checking yesCheck sends isPackaged as TRUE.
        a.yesCheck.setChecked(true);
        TestServer.reply(SystemState.add, ok("null"));
        a.Commit.performClick();
        Map<String, String> added = sent(SystemState.add);
        assertEquals("T112", added.get("typeCode"));
        assertEquals("红富士", added.get("pdtName"));
        assertEquals("富士", added.get("pdtAlias"));
        assertEquals("TRUE", added.get("isPackaged"));
        // Only the checked unit is sent, with the price and spec typed into its row.
        assertEquals("[{\"unit\":\"箱\",\"price\":\"60\",\"spec\":\"10\"}]", added.get("unitJson"));
        // The photo sent is the second picked file, second.png.
        assertEquals("file:second.png", added.get("pdtImgFile"));
        TestServer.await(a::isFinishing);
        // After the add succeeds, the form finishes with code 222 and hands the top type G1 back.
        assertEquals(222, shadowOf(a).getResultCode());
        assertEquals("G1", shadowOf(a).getResultIntent().getStringExtra("fatherType"));
    }

    @Test
    public void goodsRulesRequiredFieldsPricedUnitsAndACancelledAdd() {
        // A checked unit needs its price.
        TestServer.reply(SystemState.unitlist, ok("[{\"unit\":\"kg\",\"showSpec\":\"FALSE\"}]"));
        GoodsFormatActivity units = Robolectric.buildActivity(GoodsFormatActivity.class).setup().get();
        TestServer.await(() -> units.goodsFomatLv.getAdapter().getCount() == 1);
        // Checking a unit without typing its price blocks the return with a toast.
        row(units.goodsFomatLv, 0).performClick();
        units.titleBarCommonTvOperate3.performClick();
        assertEquals("价格不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(!units.isFinishing());

        // The product form: category first, then the name.
        AddGoodsActivity add = Robolectric.buildActivity(AddGoodsActivity.class).setup().get();
        add.Commit.performClick();
        // An empty form is stopped at the category first.
        assertEquals("请选择品类", ShadowToast.getTextOfLatestToast());
        add.choosePl.performClick();
        // A category is handed back directly, as the picker would return it, with code 111.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 111,
                new Intent().putExtra("typeCode", "T1").putExtra("typeName", "水果").putExtra("fatherType", "G1"));
        add.Commit.performClick();
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        // Neither refused commit sent an add request.
        assertEquals(null, TestServer.request(SystemState.add));

        // Back from the add screen: a cancel keeps the list and its search, a success reloads it.
        TestServer.reply(SystemState.caimaiTypes, TYPES);
        TestServer.reply(SystemState.pdtList, goods(pdt("P1", "苹果", "5.00")));
        GoodsMangerListActivity list = Robolectric.buildActivity(GoodsMangerListActivity.class).setup().get();
        TestServer.await(() -> list.activityGoodsManagerLv.getAdapter().getCount() == 1);
        list.titleBarCommonTvOperate3.performClick();
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), toAdd.getComponent().getClassName());
        // The count of list requests so far; a cancelled add must leave it unchanged.
        int asked = allSent(SystemState.pdtList).size();
        shadowOf(list).receiveResult(toAdd, Activity.RESULT_CANCELED, null);
        // Running for 300 ms gives any reload the chance to go out before the count is compared.
        runFor(300);
        assertEquals(asked, allSent(SystemState.pdtList).size());
        RecordedRequest before = TestServer.request(SystemState.pdtList);
        shadowOf(list).receiveResult(toAdd, 222, new Intent().putExtra("fatherType", "G1"));
        // A 222 result reloads the list from page 1.
        assertEquals("1", sentAfter(SystemState.pdtList, before).get("pageNumber"));
    }
}
