/*
 * Robolectric tests for recording purchases, each screen started from the intent the previous
 * screen actually built, so the extras passed between screens are checked along with the screens.
 * The planned flow runs from the task list to the entry screen, which loads a preset answer
 * (supplier, price, planned weight) for the product guid, then to the add-items and supplier
 * screens, whose results are fed back with receiveResult. The non-planned flow starts from a
 * two-tab screen that searches products and lists bought ones, then an entry screen that presets
 * the last supplier. Replies are queued before the action that sends the request, and where one
 * endpoint is asked more than once, the newest recorded request is kept so the test can wait for a
 * later one.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.SortModel;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.AddGonghuoshangActivity;

/** Recording purchases: planned and non-planned entry, adding rows, choosing a supplier, viewing and editing. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseEntryTest {
    /**
     * Preset answer for product g1: supplier s1, price 1.8, planned weight 20 and already paid;
     * several tests check these values on screen and in what is sent.
     */
    private static final String PRESET = "{\"SUPPID\":\"s1\",\"SUPPNAME\":\"老王\",\"LOCATION\":\"一号市场\","
            + "\"PDTDATA\":{\"GUID\":\"g1\",\"PDTNAME\":\"白菜\",\"PRICE\":\"1.8\",\"WEIGHT\":\"20\",\"PDTFORMAT\":\"斤\",\"payStatus\":\"TRUE\"}}";

    @Before
    public void setUp() {
        // Clears replies and recorded requests so queued answers from another test cannot be
        // picked up.
        TestServer.reset();
    }

    /** The planned task list, as the purchase plan card opens it. */
    private CaimaiRenwuActivity openTasks() {
        // The task list uses the task fixture shared with the plan test; the screen also asks for
        // product categories as it opens.
        TestServer.reply(SystemState.caimai_detail, ok(PurchasePlanTest.TASKS));
        TestServer.reply(SystemState.caimaiTypes, ok("[{\"typeName\":\"蔬菜\",\"typeCode\":\"V\",\"child\":[]}]"));
        // Extras as the plan card sets them: target 0 and the task guid.
        CaimaiRenwuActivity tasks = Robolectric.buildActivity(CaimaiRenwuActivity.class,
                new Intent().putExtra("target", 0).putExtra("taskGuid", "t1")).setup().get();
        ListView list = tasks.findViewById(R.id.activity_caimai_lv_content);
        // A count of 2 is taken as the sign that the fixture's task rows are bound.
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        return tasks;
    }

    /** The entry screen, opened by a task row's "录入" with the intent the row builds; the preset answer is in. */
    private DianpuCaimai openEntry(CaimaiRenwuActivity tasks, String preset) {
        // Queued before the click because the entry screen asks for the preset as soon as it is
        // created.
        TestServer.reply(SystemState.yuzhishangpin, ok(preset));
        ListView list = tasks.findViewById(R.id.activity_caimai_lv_content);
        // The row's entry button builds the intent, and the entry screen is then built from
        // exactly that intent.
        row(list, 0).findViewById(R.id.item_caimai_renwu_tv_luru).performClick();
        Intent entry = shadowOf(tasks).getNextStartedActivity();
        assertEquals(DianpuCaimai.class.getName(), entry.getComponent().getClassName());
        DianpuCaimai activity = Robolectric.buildActivity(DianpuCaimai.class, entry).setup().get();
        // The preset is asked for the guid of the first task row.
        assertEquals("g1", sent(SystemState.yuzhishangpin).get("pdtGuid"));
        ListView rows = activity.findViewById(R.id.activity_dianpu_caimai_listview);
        // Waits until the preset price has reached the first row's price box, which shows that the
        // preset answer has been applied.
        TestServer.await(() -> "1.8".equals(((TextView) row(rows, 0).findViewById(R.id.item_dianpi_caimai_prize)).getText().toString()));
        return activity;
    }

    /**
     * Same as the two-argument form with the default preset.
     */
    private DianpuCaimai openEntry(CaimaiRenwuActivity tasks) {
        return openEntry(tasks, PRESET);
    }

    /**
     * Writes a real 8x8 PNG into the app's cache directory and returns its absolute path, so a
     * photo upload or an image view has an actual file to read.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Record a planned purchase: preset price, typed weight, paid, two photos; the form goes up with the files. */
    @Test
    public void recordPlannedPurchaseWithPhotos() throws Exception {
        DianpuCaimai activity = openEntry(openTasks());
        ListView rows = activity.findViewById(R.id.activity_dianpu_caimai_listview);
        View row = row(rows, 0);
        // The price box starts out holding the preset price.
        assertEquals("1.8", ((EditText) row.findViewById(R.id.item_dianpi_caimai_prize)).getText().toString());
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_num)).setText("18");
        // The total is price times typed weight with two decimals: 1.8 × 18 = 32.40.
        assertEquals("总计：32.40", ((TextView) activity.findViewById(R.id.activity_dianpu_caimai_tv_total)).getText().toString());
        // One click turns the pay switch on, and the label reads as paid; this is what makes
        // payStatus "TRUE".
        activity.findViewById(R.id.pay_switch).performClick();
        assertEquals("已付款", ((TextView) activity.findViewById(R.id.pay_tv)).getText().toString());

        // With both permissions granted, tapping the grid goes straight to the image picker
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView photos = activity.findViewById(R.id.activity_dianpu_caimai_noScrollgridview);
        // The first grid cell is the add-photo cell while no photo is chosen.
        photos.performItemClick(row(photos, 0), 0, 0);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is limited to three photos.
        assertEquals(3, picker.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("a.png"));
        picked.add(picture("b.png"));
        // Picked paths come back under the picker's "select_result" list extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        TestServer.reply(SystemState.caimai_input_modify, ok("null"));
        activity.findViewById(R.id.activity_luru_sumbit).performClick();
        Map<String, String> sent = sent(SystemState.caimai_input_modify);
        assertEquals("s1", sent.get("SUPPID"));
        // paramStr is JSON text with fixed spacing: totalWeight is the preset's planned 20, WEIGHT
        // the typed 18, and PRICE the preset 1.8 left unchanged.
        assertEquals("[{\"GUIDS\": \"g1\",\"PRICE\": \"1.8\",\"totalWeight\":\"20\",\"WEIGHT\":\"18\"}]", sent.get("paramStr"));
        assertEquals("TRUE", sent.get("payStatus"));
        assertEquals("FALSE", sent.get("unPlanned"));
        // The first photo goes up as pdtImgFile and the second as pdtImgFile1, so numbering starts
        // from the second file.
        assertEquals("file:a.png", sent.get("pdtImgFile"));
        assertEquals("file:b.png", sent.get("pdtImgFile1"));
        // On success the screen closes itself, and the success toast is then checked.
        TestServer.await(activity::isFinishing);
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast());
    }

    /** The entry form's checks: a price of 0 and a missing supplier are refused before anything is sent. */
    @Test
    public void entryRefusesZeroPriceAndMissingSupplier() {
        DianpuCaimai activity = openEntry(openTasks());
        View row = row((ListView) activity.findViewById(R.id.activity_dianpu_caimai_listview), 0);
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_prize)).setText("0");
        activity.findViewById(R.id.activity_luru_sumbit).performClick();
        // A zero price is refused with a toast before the supplier is checked.
        assertEquals("价格不能为0!", ShadowToast.getTextOfLatestToast());

        // A second entry screen opened with an empty supplier id and name, and a nonzero price,
        // reaches the supplier check.
        DianpuCaimai second = openEntry(openTasks(), "{\"SUPPID\":\"\",\"SUPPNAME\":\"\",\"PDTDATA\":{\"GUID\":\"g1\",\"PRICE\":\"1.8\"}}");
        second.findViewById(R.id.activity_luru_sumbit).performClick();
        assertEquals("请选择供货商", ShadowToast.getTextOfLatestToast());
        // Neither refusal sends the entry form.
        assertEquals(null, TestServer.request(SystemState.caimai_input_modify));
    }

    /** "+" offers the task's other items; the ticked ones come back as new rows, each with its preset price. */
    @Test
    public void addMoreItemsFromTheTask() {
        DianpuCaimai entry = openEntry(openTasks());
        // The "+" icon in the title bar opens the add-items screen for a result.
        entry.findViewById(R.id.title_bar_common_iv_operate_3).performClick();
        ShadowActivity.IntentForResult add = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(CaimaiTianjiaActivity.class.getName(), add.intent.getComponent().getClassName());

        CaimaiTianjiaActivity tianjia = Robolectric.buildActivity(CaimaiTianjiaActivity.class, add.intent).setup().get();
        ListView offered = tianjia.findViewById(R.id.activity_caimaitianjia_lv_pinzhong);
        // Only one item is offered, so the item already on the entry screen is not listed again.
        assertEquals(1, offered.getAdapter().getCount());
        assertTrue(texts(row(offered, 0)).contains("土豆"));
        // Clicking a row's area ticks it; the title bar button then closes the screen with the
        // ticked items as its result.
        row(offered, 0).findViewById(R.id.item_caimaitianjia_viewgroup).performClick();
        tianjia.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        assertTrue(tianjia.isFinishing());
        Intent result = shadowOf(tianjia).getResultIntent();
        // Ticked items come back as a parcelable SortModel list under "datas".
        ArrayList<SortModel> datas = result.getExtras().getParcelableArrayList("datas");
        assertEquals(1, datas.size());
        assertEquals("g2", datas.get(0).getGuid());

        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.yuzhishangpin);
        // Feeding the result back makes the entry screen ask for the new item's preset, by its
        // guid.
        shadowOf(entry).receiveResult(add.intent, Activity.RESULT_OK, result);
        assertEquals("g2", sentAfter(SystemState.yuzhishangpin, before).get("pdtGuid"));
        ListView rows = entry.findViewById(R.id.activity_dianpu_caimai_listview);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(texts(row(rows, 1)).contains("土豆"));
    }

    /** Rows added from the task show on the screen when the preset answer for them is refused. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void addedItemsShowWhenTheirPresetIsRefused() {
        DianpuCaimai entry = openEntry(openTasks());
        ListView rows = entry.findViewById(R.id.activity_dianpu_caimai_listview);
        // frames is run before counting so that the list has been laid out and getChildCount
        // reflects what is shown.
        frames(entry);
        assertEquals(1, rows.getChildCount());
        entry.findViewById(R.id.title_bar_common_iv_operate_3).performClick();
        ShadowActivity.IntentForResult add = shadowOf(entry).getNextStartedActivityForResult();
        CaimaiTianjiaActivity tianjia = Robolectric.buildActivity(CaimaiTianjiaActivity.class, add.intent).setup().get();
        row((ListView) tianjia.findViewById(R.id.activity_caimaitianjia_lv_pinzhong), 0).findViewById(R.id.item_caimaitianjia_viewgroup).performClick();
        tianjia.findViewById(R.id.title_bar_common_tv_operate_3).performClick();

        // Refuses the preset for the added item, to check that the row does not depend on a
        // successful preset.
        TestServer.reply(SystemState.yuzhishangpin, fail("没有预置"));
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.yuzhishangpin);
        shadowOf(entry).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(tianjia).getResultIntent());
        sentAfter(SystemState.yuzhishangpin, before);
        // Gives the refused reply time to be handled before the layout is counted again.
        runFor(300);
        frames(entry);
        // The added row is still laid out even though its preset was refused.
        assertEquals(2, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(1)).contains("土豆"));
    }

    /** A price typed as a lone decimal point, on the way to ".5", counts as not yet typed. */
    @Test
    public void plannedEntryPriceStartingWithAPoint() {
        DianpuCaimai activity = openEntry(openTasks());
        View row = row((ListView) activity.findViewById(R.id.activity_dianpu_caimai_listview), 0);
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_num)).setText("18");
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_prize)).setText(".");
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_prize)).setText(".5");
        // 0.5 × 18 = 9.00.
        assertEquals("总计：9.00", ((TextView) activity.findViewById(R.id.activity_dianpu_caimai_tv_total)).getText().toString());
    }

    /** The supplier list, searched by name, hands the chosen supplier back to the entry screen; "添加供货商" opens the add screen. */
    @Test
    public void chooseASupplier() {
        DianpuCaimai entry = openEntry(openTasks());
        // Tapping the supplier area opens the supplier list for a result.
        entry.findViewById(R.id.activity_dianpu_caimai_ll_gonghuoshang).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(GonghuoshangActivity.class.getName(), choose.intent.getComponent().getClassName());

        // Suppliers come grouped by initial letter, two in one group and one in the other.
        TestServer.reply(SystemState.gonghuoshang, ok("{\"result\":[{\"pinyin\":\"L\",\"array\":[{\"SUPPID\":\"s1\",\"SOURCENAME\":\"老王\"},{\"SUPPID\":\"s2\",\"SOURCENAME\":\"老李\"}]},"
                + "{\"pinyin\":\"Z\",\"array\":[{\"SUPPID\":\"s3\",\"SOURCENAME\":\"张记\"}]}]}"));
        GonghuoshangActivity suppliers = Robolectric.buildActivity(GonghuoshangActivity.class, choose.intent).setup().get();
        // The supplier list is asked for with the product guid, under the lower-case key
        // "pdtguid".
        assertEquals("g1", sent(SystemState.gonghuoshang).get("pdtguid"));
        ListView list = suppliers.findViewById(R.id.activity_gonghuoshang_lv_gonghuoshang);
        // The groups are flattened into one list with no header entries: 2 + 1 = 3 rows.
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        ((EditText) suppliers.findViewById(R.id.activity_gonghuoshang_et_search)).setText("张");
        // The search filters the loaded rows on the device: the count drops to 1 straight after
        // typing, with no new request or reply.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(row(list, 0), 0, 0);
        // Picking a row closes the list and returns the supplier id in the result.
        assertTrue(suppliers.isFinishing());
        Intent picked = shadowOf(suppliers).getResultIntent();
        assertEquals("s3", picked.getStringExtra("SUPPID"));

        shadowOf(entry).receiveResult(choose.intent, Activity.RESULT_OK, picked);
        // The entry screen shows the name of the supplier it gets back.
        assertEquals("张记", ((TextView) entry.findViewById(R.id.activity_dianpu_caimai_tv_gonghuoshang)).getText().toString());

        suppliers.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        Intent add = shadowOf(suppliers).getNextStartedActivity();
        assertEquals(AddGonghuoshangActivity.class.getName(), add.getComponent().getClassName());
        // The add-supplier screen gets the product guid under "guid".
        assertEquals("g1", add.getStringExtra("guid"));
    }

    /** A finished planned item opens read-only with its price, weight, supplier, paid flag and photo. */
    @Test
    public void viewAFinishedPlannedPurchase() throws Exception {
        CaimaiRenwuActivity tasks = openTasks();
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.caimai_detail);
        // The finished tab asks for the task detail again.
        tasks.findViewById(R.id.activity_caimai_ll_yiwancheng).performClick();
        sentAfter(SystemState.caimai_detail, before);
        ListView list = tasks.findViewById(R.id.activity_caimai_lv_content);
        // The finished row is polled until it shows its supplier line, which marks that the
        // finished list has replaced the open one.
        TestServer.await(() -> texts(row(list, 0)).contains("供应商：老王"));
        // The same entry button on a finished row opens the read-only view instead of the entry
        // screen.
        row(list, 0).findViewById(R.id.item_caimai_renwu_tv_luru).performClick();
        Intent view = shadowOf(tasks).getNextStartedActivity();
        assertEquals(HisChakanActivity.class.getName(), view.getComponent().getClassName());

        TestServer.reply(SystemState.yuzhishangpin, ok(PRESET.replace("\"LOCATION\"", "\"IMAGES\":[\"file://" + picture("bought.png") + "\"],\"LOCATION\"")));
        HisChakanActivity activity = Robolectric.buildActivity(HisChakanActivity.class, view).setup().get();
        assertEquals("g1", sent(SystemState.yuzhishangpin).get("pdtGuid"));
        ListView rows = activity.findViewById(R.id.activity_dianpu_caimai_listview);
        TestServer.await(() -> rows.getAdapter().getCount() > 0);
        // The view shows exactly the one product of the preset, with its price and planned weight.
        assertEquals(1, rows.getAdapter().getCount());
        String shown = texts(row(rows, 0));
        assertTrue(shown, shown.contains("白菜") && shown.contains("1.8") && shown.contains("20"));
        assertEquals("老王", ((TextView) activity.findViewById(R.id.activity_dianpu_caimai_tv_gonghuoshang)).getText().toString());
        assertEquals("已付款", ((TextView) activity.findViewById(R.id.pay_tv)).getText().toString());
        GridView photos = activity.findViewById(R.id.activity_dianpu_caimai_noScrollgridview);
        TestServer.await(() -> photos.getAdapter().getCount() == 1);
        // A nonzero height shows that the photo grid was sized once its single image was bound.
        assertTrue(photos.getLayoutParams().height > 0);
    }

    /** Edit a finished planned purchase: the saved form keeps the loaded supplier (name and id). */
    @Test
    public void editAFinishedPlannedPurchase() {
        CaimaiRenwuActivity tasks = openTasks();
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.caimai_detail);
        tasks.findViewById(R.id.activity_caimai_ll_yiwancheng).performClick();
        sentAfter(SystemState.caimai_detail, before);
        ListView list = tasks.findViewById(R.id.activity_caimai_lv_content);
        TestServer.await(() -> texts(row(list, 0)).contains("供应商：老王"));
        row(list, 0).findViewById(R.id.item_caimai_renwu_tv_modify).performClick();
        Intent modify = shadowOf(tasks).getNextStartedActivity();
        assertEquals(CaiMaiModifyActivity.class.getName(), modify.getComponent().getClassName());
        // Planned items open the edit screen with unPlanned set to "FALSE".
        assertEquals("FALSE", modify.getStringExtra("unPlanned"));

        TestServer.reply(SystemState.yuzhishangpin, ok(PRESET));
        CaiMaiModifyActivity activity = Robolectric.buildActivity(CaiMaiModifyActivity.class, modify).setup().get();
        assertEquals("g1", sent(SystemState.yuzhishangpin).get("pdtGuid"));
        TextView supplier = activity.findViewById(R.id.gonghuoshang_tv);
        TestServer.await(() -> "老王".equals(supplier.getText().toString()));
        // The price box holds 1.5, not the preset's 1.8, so the price on this screen does not come
        // from the preset answer.
        assertEquals("1.5", ((EditText) activity.findViewById(R.id.prize_et)).getText().toString());
        // The weight is shown with two decimals: 20 becomes "20.00".
        assertEquals("20.00", ((EditText) activity.findViewById(R.id.num_et)).getText().toString());
        assertEquals("已付款", ((TextView) activity.findViewById(R.id.pay_tv)).getText().toString());

        ((EditText) activity.findViewById(R.id.prize_et)).setText("1.6");
        TestServer.reply(SystemState.caimai_modify, ok("null"));
        activity.findViewById(R.id.commit_tv).performClick();
        Map<String, String> sent = sent(SystemState.caimai_modify);
        // The record guid r1 is sent, not the preset's product guid.
        assertEquals("r1", sent.get("guid"));
        assertEquals("1.6", sent.get("price"));
        assertEquals("20.00", sent.get("weight"));
        // The supplier id and name loaded from the preset are sent back unchanged, since no
        // supplier was picked.
        assertEquals("s1", sent.get("supplierId"));
        assertEquals("老王", sent.get("supplierName"));
        assertEquals("TRUE", sent.get("payStatus"));
        TestServer.await(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Two products; the second has a text stock value instead of a number, to check that the stock
     * label copes with it.
     */
    private static final String PDT = "[{\"guid\":\"p1\",\"pdtName\":\"葱\",\"unit\":\"斤\",\"buyUnit\":\"斤\",\"stockWeight\":\"3\",\"saleCode\":\"c1\",\"buyType\":\"PDT\"},"
            + "{\"guid\":\"p2\",\"pdtName\":\"姜\",\"unit\":\"斤\",\"buyUnit\":\"斤\",\"stockWeight\":\"无库存记录\",\"saleCode\":\"c2\",\"buyType\":\"PDT\"}]";

    /** Non-planned purchases: tab 1 searches the products to buy, tab 2 lists the bought ones with their total. */
    @Test
    public void nonPlannedTabsSearchAndBought() {
        TestServer.reply(SystemState.pdtSearch, ok(PDT));
        TestServer.reply(SystemState.hadBuy, ok("[{\"guid\":\"b1\",\"pdtName\":\"蒜\",\"buyUnit\":\"斤\",\"buyRealWeight\":\"2.5\",\"buyRealPrice\":\"4\",\"realWeight\":\"2.5\",\"realTotalPrice\":\"10\",\"supplierName\":\"老李\",\"date\":\"2019-01-07\"},"
                + "{\"guid\":\"b2\",\"pdtName\":\"葱\",\"buyUnit\":\"斤\",\"buyRealWeight\":\"1\",\"buyRealPrice\":\"2.456\",\"realWeight\":\"1\",\"realTotalPrice\":\"2.456\",\"supplierName\":\"老李\"}]"));
        // "tag" 1 opens the search tab; the date extra is passed on to entries and to the bought
        // list.
        AddNoPlanCaiMaiRenwuActivity activity = Robolectric.buildActivity(AddNoPlanCaiMaiRenwuActivity.class,
                new Intent().putExtra("tag", 1).putExtra("date", "2019-01-07")).setup().get();
        ListView list = activity.findViewById(R.id.add_noplan_task_listView);
        // the screen searches twice as it opens (the tab, then onResume): both answers land before the replies change
        TestServer.await(() -> allSent(SystemState.pdtSearch).size() == 2 && list.getAdapter().getCount() == 2);
        // Lets both opening answers finish binding before the rows are read.
        runFor(500);
        // A numeric stock is shown with the unit appended; text stock is shown as it is, with no
        // unit.
        assertTrue(texts(row(list, 0)).contains("库存: 3斤"));
        assertTrue(texts(row(list, 1)).contains("库存: 无库存记录"));
        // each search's answer is told apart by its rows and awaited: a late one would fill the bought tab with products
        TestServer.reply(SystemState.pdtSearch, ok(PDT.substring(0, PDT.indexOf("},{") + 1) + "]"));
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.pdtSearch);
        ((EditText) activity.findViewById(R.id.search_customer_name)).setText("葱");
        assertEquals("葱", sentAfter(SystemState.pdtSearch, before).get("pdtName"));
        // The single-row list marks the filtered answer as bound.
        TestServer.await(() -> list.getAdapter().getCount() == 1);

        row(list, 0).findViewById(R.id.item_noplan_caimai_renwu_tv_luru).performClick();
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoPlanDianpuCaimai.class.getName(), entry.getComponent().getClassName());
        // The entry screen receives the date the tab screen was opened with.
        assertEquals("2019-01-07", entry.getStringExtra("date"));

        // The full list is restored and awaited before the tab is switched, so no late search
        // answer can overwrite the bought list.
        TestServer.reply(SystemState.pdtSearch, ok(PDT));
        before = TestServer.request(SystemState.pdtSearch);
        ((EditText) activity.findViewById(R.id.search_customer_name)).setText("");
        sentAfter(SystemState.pdtSearch, before);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        // Pressing the second tab asks for bought items on the screen's date.
        activity.findViewById(R.id.add_noplan_task_tag2).performClick();
        Map<String, String> bought = sent(SystemState.hadBuy);
        assertEquals("2019-01-07", bought.get("date"));
        TestServer.await(() -> list.getAdapter().getCount() == 2 && texts(row(list, 0)).contains("蒜"));
        String first = texts(row(list, 0));
        // Quantity is shown with two decimals (2.5 becomes 2.50), while the amount is shown as
        // received.
        assertTrue(first, first.contains("数量: 2.50斤") && first.contains("金额: 10元") && first.contains("供应商: 老李"));
        // The sum of the two amounts rounded to two decimals: 10 + 2.456 = 12.456, shown as 12.46.
        assertEquals("金额合计：12.46元", ((TextView) activity.findViewById(R.id.total_money)).getText().toString());

        row(list, 0).findViewById(R.id.item_noplan_caimai_renwu_tv_modify).performClick();
        Intent modify = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaiMaiModifyActivity.class.getName(), modify.getComponent().getClassName());
        // Edits from the bought tab open the edit screen with unPlanned set to "TRUE".
        assertEquals("TRUE", modify.getStringExtra("unPlanned"));
    }

    /** Record a non-planned purchase: last supplier preset, a product added by search, prices and weights typed. */
    @Test
    public void recordNonPlannedPurchase() {
        TestServer.reply(SystemState.pdtSearch, ok(PDT));
        AddNoPlanCaiMaiRenwuActivity tab = Robolectric.buildActivity(AddNoPlanCaiMaiRenwuActivity.class,
                new Intent().putExtra("tag", 1).putExtra("date", "2019-01-07")).setup().get();
        ListView list = tab.findViewById(R.id.add_noplan_task_listView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        row(list, 0).findViewById(R.id.item_noplan_caimai_renwu_tv_luru).performClick();
        Intent entryIntent = shadowOf(tab).getNextStartedActivity();

        // The last-supplier reply presets the entry screen's supplier.
        TestServer.reply(SystemState.lastsupp, ok("{\"supplierGuid\":\"s2\",\"supplierName\":\"老李\"}"));
        NoPlanDianpuCaimai entry = Robolectric.buildActivity(NoPlanDianpuCaimai.class, entryIntent).setup().get();
        // The product's guid is sent under the key "pdtCode".
        assertEquals("p1", sent(SystemState.lastsupp).get("pdtCode"));
        TextView supplier = entry.findViewById(R.id.activity_dianpu_caimai_tv_gonghuoshang);
        TestServer.await(() -> "老李".equals(supplier.getText().toString()));

        entry.findViewById(R.id.title_bar_common_iv_operate_3).performClick();
        ShadowActivity.IntentForResult add = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(NoPlanCaimaiTianjiaActivity.class.getName(), add.intent.getComponent().getClassName());
        NoPlanCaimaiTianjiaActivity tianjia = Robolectric.buildActivity(NoPlanCaimaiTianjiaActivity.class, add.intent).setup().get();
        ListView offered = tianjia.findViewById(R.id.activity_caimaitianjia_lv_pinzhong);
        // Only one product is offered, so the product already on the entry screen is left out.
        TestServer.await(() -> offered.getAdapter().getCount() == 1);
        assertTrue(texts(row(offered, 0)).contains("品种: 姜"));
        // The row's own button selects the product; the title bar button then returns the
        // selection.
        row(offered, 0).findViewById(R.id.item_noplan_caimai_add_rv_luru).performClick();
        tianjia.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        shadowOf(entry).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(tianjia).getResultIntent());

        ListView rows = entry.findViewById(R.id.activity_dianpu_caimai_listview);
        // The entry screen now holds the first product and the added one.
        assertEquals(2, rows.getAdapter().getCount());
        View first = row(rows, 0);
        ((EditText) first.findViewById(R.id.item_dianpi_caimai_prize)).setText("2");
        ((EditText) first.findViewById(R.id.item_dianpi_caimai_num)).setText("5");
        View second = row(rows, 1);
        ((EditText) second.findViewById(R.id.item_dianpi_caimai_prize)).setText("6");
        ((EditText) second.findViewById(R.id.item_dianpi_caimai_num)).setText("1.5");

        TestServer.reply(SystemState.caimai_input_modify, ok("null"));
        entry.findViewById(R.id.activity_luru_sumbit).performClick();
        Map<String, String> sent = sent(SystemState.caimai_input_modify);
        assertEquals("s2", sent.get("SUPPID"));
        assertEquals("TRUE", sent.get("unPlanned"));
        // The pay switch was never touched, so payStatus stays "FALSE".
        assertEquals("FALSE", sent.get("payStatus"));
        // deliverTime is the date passed in from the tab screen.
        assertEquals("2019-01-07", sent.get("deliverTime"));
        // Without a plan, totalWeight equals the typed WEIGHT; buyType and saleCode come from the
        // product rows, and the absent saleSpec goes out as the text "null".
        assertEquals("[{\"GUIDS\": \"p1\",\"PRICE\": \"2\",\"totalWeight\":\"5\",\"WEIGHT\":\"5\",\"buyType\":\"PDT\",\"saleCode\":\"c1\",\"saleSpec\":\"null\"},"
                + "{\"GUIDS\": \"p2\",\"PRICE\": \"6\",\"totalWeight\":\"1.5\",\"WEIGHT\":\"1.5\",\"buyType\":\"PDT\",\"saleCode\":\"c2\",\"saleSpec\":\"null\"}]", sent.get("paramStr"));
        TestServer.await(entry::isFinishing);
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast());
    }

    /** A price typed as a lone decimal point, on the way to ".5", counts as not yet typed. */
    @Test
    public void nonPlannedEntryPriceStartingWithAPoint() {
        TestServer.reply(SystemState.pdtSearch, ok(PDT));
        AddNoPlanCaiMaiRenwuActivity tab = Robolectric.buildActivity(AddNoPlanCaiMaiRenwuActivity.class,
                new Intent().putExtra("tag", 1).putExtra("date", "2019-01-07")).setup().get();
        ListView list = tab.findViewById(R.id.add_noplan_task_listView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        row(list, 0).findViewById(R.id.item_noplan_caimai_renwu_tv_luru).performClick();
        NoPlanDianpuCaimai entry = Robolectric.buildActivity(NoPlanDianpuCaimai.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        View row = row((ListView) entry.findViewById(R.id.activity_dianpu_caimai_listview), 0);
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_num)).setText("5");
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_prize)).setText(".");
        ((EditText) row.findViewById(R.id.item_dianpi_caimai_prize)).setText(".5");
        // The lone point counts as no price, then 0.5 × 5 = 2.50.
        assertEquals("总计：2.50", ((TextView) entry.findViewById(R.id.activity_dianpu_caimai_tv_total)).getText().toString());
    }

    /** A bought non-planned item opens read-only from its detail. */
    @Test
    public void viewANonPlannedPurchase() throws Exception {
        TestServer.reply(SystemState.buyDetail, ok("{\"SUPPID\":\"s2\",\"SUPPNAME\":\"老李\",\"IMAGES\":[\"file://" + picture("bought2.png") + "\"],\"PDTDATA\":{\"PDTNAME\":\"蒜\",\"buyRealPrice\":\"4\",\"buyRealWeight\":\"2.5\",\"buyUnit\":\"斤\",\"payStatus\":\"FALSE\"}}"));
        // Opened from a bought row's detail: "from" 113 with the bought record's guid, which is
        // sent to the detail endpoint as "guid".
        NoPlanHisChakanActivity activity = Robolectric.buildActivity(NoPlanHisChakanActivity.class,
                new Intent().putExtra("from", 113).putExtra("pdtGuid", "b1")).setup().get();
        assertEquals("b1", sent(SystemState.buyDetail).get("guid"));
        ListView rows = activity.findViewById(R.id.activity_dianpu_caimai_listview);
        TestServer.await(() -> rows.getAdapter().getCount() > 0);
        assertEquals(1, rows.getAdapter().getCount());
        String shown = texts(row(rows, 0));
        // Price and weight are shown with two decimals: 4 becomes 4.00 and 2.5 becomes 2.50.
        assertTrue(shown, shown.contains("蒜") && shown.contains("4.00") && shown.contains("2.50"));
        assertEquals("老李", ((TextView) activity.findViewById(R.id.activity_dianpu_caimai_tv_gonghuoshang)).getText().toString());
        assertEquals("未付款", ((TextView) activity.findViewById(R.id.pay_tv)).getText().toString());
        // The read-only view stays open after loading.
        assertFalse(activity.isFinishing());
        GridView photos = activity.findViewById(R.id.activity_dianpu_caimai_noScrollgridview);
        TestServer.await(() -> photos.getAdapter().getCount() == 1);
        assertTrue(photos.getLayoutParams().height > 0);
    }

    /** A failed product search (no answer from the server) leaves the add screen's list as it was. */
    @Test
    public void failedProductSearchKeepsTheList() {
        TestServer.reply(SystemState.pdtSearch, ok(PDT));
        // Opened with no extras, the add screen searches all products as it is created.
        NoPlanCaimaiTianjiaActivity tianjia = Robolectric.buildActivity(NoPlanCaimaiTianjiaActivity.class).setup().get();
        ListView offered = tianjia.findViewById(R.id.activity_caimaitianjia_lv_pinzhong);
        TestServer.await(() -> offered.getAdapter().getCount() == 2);
        // Clearing the server drops the queued reply, so the next search gets no answer.
        TestServer.reset();
        okhttp3.mockwebserver.RecordedRequest before = TestServer.request(SystemState.pdtSearch);
        ((EditText) tianjia.findViewById(R.id.search_customer_name)).setText("姜");
        sentAfter(SystemState.pdtSearch, before);
        // Leaves time for any answer to the search to be handled before the list is checked.
        runFor(500);
        // The list keeps both earlier rows, in the same order.
        assertEquals(2, offered.getAdapter().getCount());
        List<String> shown = rows(offered);
        assertTrue(shown.get(1), shown.get(1).contains("姜"));
    }
}
