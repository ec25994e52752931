/*
 * Robolectric tests for loading the car: the order's loading detail and its lines, loading and
 * unloading a line by hand, by printed label or through search, loading the whole order, turnover
 * items chosen or scanned, order photos, and taking goods back off before departure. The helper
 * loading answers the three startup requests (order detail, turnover info, config), builds
 * WaitToLoadActivity for order o1 and keeps its controller in the static field screen, so a test
 * can pause and resume it to make it reload. As elsewhere, every server answer is registered with
 * TestServer.reply before the action that triggers it. TestServer.await waits for rows, toasts or
 * finishing, and sent(...) reads back the request parameters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.detail;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.driver;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.line;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskTestSupport.printedQr;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/** Loading the car: an order's loading detail, loading lines by hand and by label, turnover items, photos, unloading. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLBSTraceClient.class, ShadowAMap.class, ShadowPoiSearch.class})
public class LoadingJobsTest {

    @Before
    public void setUp() {
        // Each test starts after TaskTestSupport.driver with "WAIT".
        driver("WAIT");
    }

    /** The controller of the screen that loading opened last. */
    private static ActivityController<WaitToLoadActivity> screen;

    /** The loading detail of order o1 (two lines, the second from a supplier), as the waiting tab opens it. */
    private static WaitToLoadActivity loading(String... lines) {
        // With no lines given, the order has d1 (STOCK) and d2 (TRANSFER), both not yet loaded;
        // the expected row count below follows the same choice.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("WAIT", "", lines.length > 0 ? lines
                : new String[]{line("d1", "白菜", false, "STOCK"), line("d2", "土豆", false, "TRANSFER")})));
        TestServer.reply(SystemState.ZZW_INFO, okNoPages("{\"turnoverId\":\"t1\",\"list\":[]}"));
        // driverTransfer FALSE is what hides the load button on the supplier's line d2.
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{\"driverTransfer\":\"FALSE\"}"));
        // setup() takes the screen through create, start and resume, and the controller is kept so
        // a test can later cycle pause and resume.
        screen = Robolectric.buildActivity(WaitToLoadActivity.class, new Intent().putExtra("guid", "o1")).setup();
        WaitToLoadActivity a = screen.get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Waits for the rows and for both side requests, so assertions on turnover or config
        // requests never see them still missing.
        TestServer.await(() -> list.getAdapter().getItemCount() == (lines.length > 0 ? lines.length : 2)
                && TestServer.request(SystemState.ZZW_INFO) != null && TestServer.request(SystemState.DRIVE_config) != null);
        settle();
        return a;
    }

    @Test
    public void loadingDetailShowsTheOrderAndItsLines() {
        WaitToLoadActivity a = loading();
        RecyclerView list = a.findViewById(R.id.recycler_view);

        // All three startup requests name the order from the guid extra.
        assertEquals("o1", sent(SystemState.DRIVER_ORDERDETAIL).get("orderGuid"));
        assertEquals("o1", sent(SystemState.DRIVE_config).get("orderGuid"));
        assertEquals("o1", sent(SystemState.ZZW_INFO).get("orderGuid"));
        // The header values come from the order fixture built by TaskTestSupport.detail.
        assertEquals("订单编号：D001", text(a.getWindow().getDecorView(), R.id.tv_order_code));
        assertEquals("投筐编号：K7", text(a.getWindow().getDecorView(), R.id.tv_put_code));
        assertEquals("订单备注：轻放", text(a.getWindow().getDecorView(), R.id.tv_remark));
        assertEquals("120.5元", text(a.getWindow().getDecorView(), R.id.tv_order_amount));
        assertEquals("2种", text(a.getWindow().getDecorView(), R.id.tv_order_count));
        assertEquals("白菜", text(row(list, 0), R.id.tv_pdt_name));
        // The list formats the sale weight with one decimal; the confirm screen uses two for the
        // same line.
        assertEquals("2.0箱(10.0斤)", text(row(list, 0), R.id.tv_count_unit));
        assertEquals("装车", text(row(list, 0), R.id.states_tv));
        // a supplier's line is delivered by the supplier: no load button unless the driver may carry transfers
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.states_tv).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.states_ghs).getVisibility());

        // back on the screen, the order is answered without lines, then with one: rows and count follow each answer
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("WAIT", "").replace("\"detail\":[],", "")));
        // Pausing and resuming makes the screen ask for the order detail again, using the answer
        // just registered.
        screen.pause().resume();
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("0种", text(a.getWindow().getDecorView(), R.id.tv_order_count));
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("WAIT", "", line("d2", "土豆", false, "STOCK"))));
        screen.pause().resume();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1种", text(a.getWindow().getDecorView(), R.id.tv_order_count));
    }

    @Test
    public void aLineIsLoadedAndUnloadedByHand() {
        WaitToLoadActivity a = loading();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestServer.reply(SystemState.DRIVER_PDTIN, okNoPages("null"));
        // The label flips to the cancel text only after the load answer arrives, which is what the
        // wait relies on.
        row(list, 0).findViewById(R.id.states_tv).performClick();
        TestServer.await(() -> "取消装车".equals(text(row(list, 0), R.id.states_tv)));
        Map<String, String> in = sent(SystemState.DRIVER_PDTIN);
        assertEquals("d1", in.get("detailGuid"));
        assertEquals("o1", in.get("orderGuid"));
        // A load by hand sends an empty sourceUrl; a load by label sends the label itself.
        assertEquals("", in.get("sourceUrl"));
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());

        TestServer.reply(SystemState.DRIVER_PDTOUT, okNoPages("null"));
        // The same button now unloads, sending DRIVER_PDTOUT for the same line.
        row(list, 0).findViewById(R.id.states_tv).performClick();
        TestServer.await(() -> "装车".equals(text(row(list, 0), R.id.states_tv)));
        assertEquals("d1", sent(SystemState.DRIVER_PDTOUT).get("detailGuid"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedLabelIsConfirmedAndLoadsTheLastLine() {
        WaitToLoadActivity a = loading();
        // The scan icon opens ScanActivity in mode 11, the mode used for goods labels.
        tap(a.findViewById(R.id.title_bar_common_iv_operate_3));
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(11, scan.intent.getIntExtra("choice", 0));

        String label = printedQr("L1"); // the label sorting printed for the line
        // hasZzw "0" and isSaleDefault "FALSE" are the flags the confirm screen gets for this
        // line.
        TestServer.reply(SystemState.DRIVER_PDTININFO, okNoPages("{\"guid\":\"d1\",\"orderGuid\":\"o1\",\"pdtName\":\"白菜\",\"buyerName\":\"张记\","
                + "\"orderWeight\":2,\"unit\":\"箱\",\"saleWeight\":10,\"saleUnit\":\"斤\",\"isSaleDefault\":\"FALSE\",\"remark\":\"轻放\","
                + "\"supType\":\"STOCK\",\"hasZzw\":\"0\"}"));
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", label));
        // The confirm screen is started for a result only after the label's info answer arrives.
        TestServer.await(() -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals(label, sent(SystemState.DRIVER_PDTININFO).get("sourceUrl"));
        Intent confirm = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ConfirmLoadingActivity.class.getName(), confirm.getComponent().getClassName());
        // "NO" marks that the confirm screen was opened from the loading detail rather than the
        // task list.
        assertEquals("NO", confirm.getStringExtra("fromTaskListAc"));

        ConfirmLoadingActivity c = open(ConfirmLoadingActivity.class, confirm);
        assertEquals("白菜", ((TextView) c.findViewById(R.id.name)).getText().toString());
        // The quantity here uses two decimals for the sale weight, 10.00 where the list shows
        // 10.0.
        assertEquals("2.0箱(10.00斤)", ((TextView) c.findViewById(R.id.quantity)).getText().toString());
        assertEquals(View.GONE, c.findViewById(R.id.client).getVisibility());
        // the server says the whole order is now on the car: the order moves on to "waiting to depart"
        TestServer.reply(SystemState.DRIVER_PDTIN, okNoPages("{\"all\":true}"));
        tap(c.findViewById(R.id.btn_confirm));
        // The answer's all:true ends this screen and starts the waiting-to-depart screen for o1.
        TestServer.await(c::isFinishing);
        assertEquals(label, sent(SystemState.DRIVER_PDTIN).get("sourceUrl"));
        Intent next = started(c, WaitToStartActivity.class);
        assertEquals("o1", next.getStringExtra("guid"));
        assertEquals("订单商品装车完成", ShadowToast.getTextOfLatestToast());
        assertTrue(c.isFinishing());
        // the loading screen it was opened from closes on the "all in" event
        assertTrue(a.isFinishing());
    }

    @Test
    public void theWholeOrderIsConfirmedLoaded() {
        WaitToLoadActivity a = loading();
        TestServer.reply(SystemState.DRIVER_TOCAR, okNoPages("null"));
        // The whole-order load sends status TRUE along with the order and car; on success the
        // screen closes.
        tap(a.findViewById(R.id.btn_load));
        TestServer.await(a::isFinishing);
        Map<String, String> toCar = sent(SystemState.DRIVER_TOCAR);
        assertEquals("o1", toCar.get("orderGuid"));
        assertEquals("TRUE", toCar.get("status"));
        assertEquals("car-1", toCar.get("carGuid"));
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchInAnOrderLoadsAFoundLineAndKnowsTheOrderIsNotAllIn() {
        // The type tree answers the search screen's category request; the search waits for it as
        // well.
        TestServer.reply(SystemState.caimaiTypes, okNoPages("[{\"typeCode\":\"01\",\"typeName\":\"蔬菜\",\"child\":[{\"typeCode\":\"0101\",\"typeName\":\"叶菜\"}]}]"));
        // Of the three lines, the TRANSFER one is left out, so only two rows appear.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("WAIT", "", line("d1", "白菜", false, "STOCK"),
                line("d2", "土豆", false, "STOCK"), line("d3", "苹果", false, "TRANSFER"))));
        SearchOrderGoodsActivity s = open(SearchOrderGoodsActivity.class, new Intent().putExtra("orderGuid", "o1"));
        RecyclerView list = s.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && TestServer.request(SystemState.caimaiTypes) != null);
        assertEquals("土豆", text(row(list, 1), R.id.tv_pdt_name));

        TestServer.reset();
        // Typing triggers a new detail request carrying pdtName; the reset clears what the first
        // request left behind.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("WAIT", "", line("d2", "土豆", false, "STOCK"))));
        ((EditText) s.findViewById(R.id.et_search)).setText("土豆");
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        Map<String, String> search = sent(SystemState.DRIVER_ORDERDETAIL);
        assertEquals("o1", search.get("orderGuid"));
        assertEquals("土豆", search.get("pdtName"));

        TestServer.reply(SystemState.DRIVER_PDTIN, okNoPages("null"));
        // Loading d2 from the search results sends its own detailGuid.
        row(list, 0).findViewById(R.id.states_tv).performClick();
        TestServer.await(() -> "取消装车".equals(text(row(list, 0), R.id.states_tv)));
        assertEquals("d2", sent(SystemState.DRIVER_PDTIN).get("detailGuid"));
        // 白菜 is still off the car
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchResultsLeaveOutTransferLines() {
        // A type with no children is enough for this test, which only checks the search results.
        TestServer.reply(SystemState.caimaiTypes, okNoPages("[{\"typeCode\":\"01\",\"typeName\":\"蔬菜\",\"child\":[]}]"));
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("WAIT", "", line("d1", "白菜", false, "STOCK"),
                line("d2", "土豆", false, "STOCK"), line("d4", "苹果", false, "STOCK"))));
        SearchOrderGoodsActivity s = open(SearchOrderGoodsActivity.class, new Intent().putExtra("orderGuid", "o1"));
        RecyclerView list = s.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);

        // The search answer mixes a STOCK line with a TRANSFER one whose name also contains the
        // search text.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("WAIT", "", line("d1", "白菜", false, "STOCK"),
                line("d3", "白菜苗", false, "TRANSFER"))));
        ((EditText) s.findViewById(R.id.et_search)).setText("白菜");
        // Waiting for any change from 3, then asserting exactly 1, makes a wrong count fail with
        // its value rather than time out.
        TestServer.await(() -> list.getAdapter().getItemCount() != 3);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("白菜", text(row(list, 0), R.id.tv_pdt_name));
    }

    @Test
    public void aPhotoAnsweredWithoutAListLeavesThePhotoButtonWorking() throws Exception {
        // An ONCAR order with one loaded line opens the waiting-to-depart screen.
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("ONCAR", "", line("d1", "白菜", true, "STOCK"))));
        TestServer.reply(SystemState.ZZW_INFO, okNoPages("{\"turnoverId\":\"t1\",\"list\":[]}"));
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{}"));
        WaitToStartActivity w = open(WaitToStartActivity.class, new Intent().putExtra("guid", "o1"));
        RecyclerView list = w.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        settle();
        tap(w.findViewById(R.id.btn_photograph));
        // The camera opening is detected by the album library's static CameraActivity.sResult
        // callback being set.
        TestServer.await(() -> CameraActivity.sResult != null);
        // The photo upload is answered with "null" instead of a picture list.
        TestServer.reply("app/dlr/driver/addPic", okNoPages("null"));
        CameraActivity.sResult.onAction(TaskTestSupport.picture("shot.jpg"));
        // Makes sure the upload request went out before the button is tried again.
        sent("app/dlr/driver/addPic");
        settle();
        // Clearing the callback makes the next wait prove that a fresh camera opened.
        CameraActivity.sResult = null;
        tap(w.findViewById(R.id.btn_photograph));
        TestServer.await(() -> CameraActivity.sResult != null);
    }

    @Test
    public void aTurnoverItemIsChosenAndAdded() {
        WaitToLoadActivity a = loading();
        // The turnover entry opens the bottom turnover panel.
        tap(a.findViewById(R.id.zzwInfoTv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bottom_zzw).getVisibility());
        tap(a.findViewById(R.id.btn_add_zzw));
        // Committing before choosing an item is refused with a toast.
        dialogView(R.id.tv_commit).performClick();
        assertEquals("请选择周转物", ShadowToast.getTextOfLatestToast());

        // The dialog's first field starts ChooseZzwActivity for a result.
        dialogView(R.id.content_1).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChooseZzwActivity.class.getName(), choose.intent.getComponent().getClassName());
        TestServer.reply(SystemState.searchZZw, okNoPages("[{\"guid\":\"z1\",\"pdtName\":\"周转筐\",\"unit\":\"个\",\"price\":\"5\",\"depositType\":\"1\"},"
                + "{\"guid\":\"z2\",\"pdtName\":\"泡沫箱\",\"unit\":\"个\",\"price\":\"2\",\"depositType\":\"0\"}]"));
        ChooseZzwActivity c = open(ChooseZzwActivity.class, choose.intent);
        RecyclerView zzw = c.findViewById(2131298490);
        TestServer.await(() -> zzw.getAdapter().getItemCount() == 2);
        // The chooser searches with an empty term at start, listing every item in the answer.
        assertEquals("", sent(SystemState.searchZZw).get("term"));
        // Picking a row finishes the chooser with the item's guid as its result.
        row(zzw, 0).findViewById(R.id.ll_container).performClick();
        assertTrue(c.isFinishing());
        Intent result = shadowOf(c).getResultIntent();
        assertEquals("z1", result.getStringExtra("zzwGuid"));

        // The result goes back to the loading screen, which fills the open dialog.
        shadowOf(a).receiveResult(choose.intent, Activity.RESULT_OK, result);
        assertEquals("周转筐", ((TextView) dialogView(R.id.content_1)).getText().toString());
        assertEquals("5元/个", ((TextView) dialogView(R.id.content_2)).getText().toString());
        ((EditText) dialogView(R.id.content_3)).setText("3");
        // Entering 3 at 5 per unit gives the total 3 × 5 = 15.00.
        assertEquals("15.00元", ((TextView) dialogView(R.id.content_4)).getText().toString());
        TestServer.reply(SystemState.ZZW_ADD, okNoPages("null"));
        dialogView(R.id.tv_commit).performClick();
        Map<String, String> add = sent(SystemState.ZZW_ADD);
        assertEquals("o1", add.get("orderId"));
        assertEquals("t1", add.get("turnoverId"));
        // adds is a JSON string; the message argument prints it when the check fails.
        assertTrue(add.get("adds"), add.get("adds").contains("\"lendNum\":\"3\"") && add.get("adds").contains("\"zzwGuid\":\"z1\""));
    }

    @Test
    public void aScannedTurnoverItemIsConfirmedAndAdded() {
        WaitToLoadActivity a = loading();
        tap(a.findViewById(R.id.zzwInfoTv));
        tap(a.findViewById(R.id.btn_scan_zzw));
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned text is the request path itself, and the answer is registered under that
        // same path.
        TestServer.reply("app/dlr/turnover/scan/z2", okNoPages("{\"guid\":\"z2\",\"pdtName\":\"泡沫箱\",\"unit\":\"个\",\"price\":\"2\",\"depositType\":\"0\"}"));
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "app/dlr/turnover/scan/z2"));
        // dialogView throws while no dialog is showing; that case counts as not ready so the wait
        // keeps polling.
        TestServer.await(() -> {
            try {
                return "确认周转物信息".equals(((TextView) dialogView(R.id.tv_title)).getText().toString());
            } catch (AssertionError e) {
                return false;
            }
        });
        assertEquals("泡沫箱", ((TextView) dialogView(R.id.content_1)).getText().toString());
        // Item z2, whose depositType is 0, shows "--元" as its total where z1 showed 15.00.
        assertEquals("--元", ((TextView) dialogView(R.id.content_4)).getText().toString());
        TestServer.reply(SystemState.ZZW_ADD, okNoPages("null"));
        dialogView(R.id.tv_commit).performClick();
        Map<String, String> add = sent(SystemState.ZZW_ADD);
        // A scanned item is added with a lend count of 1.
        assertTrue(add.get("adds"), add.get("adds").contains("\"lendNum\":\"1\"") && add.get("adds").contains("\"zzwGuid\":\"z2\""));
    }

    @Test
    public void orderPhotosAreTakenPreviewedAndDeleted() throws Exception {
        WaitToLoadActivity a = loading();
        tap(a.findViewById(R.id.btn_photograph));
        TestServer.await(() -> CameraActivity.sResult != null);
        // The photo button starts the album library's camera.
        started(a, CameraActivity.class);
        String pic = TaskTestSupport.pictureUrl("p1.jpg");
        // The upload answer returns the order's picture list, which becomes the rows of rc_pic.
        TestServer.reply("app/dlr/driver/addPic", okNoPages("[{\"guid\":\"p1\",\"orderGuid\":\"o1\",\"dispatchStatus\":\"WAIT\",\"pictureUrl\":\"" + pic + "\"}]"));
        CameraActivity.sResult.onAction(TaskTestSupport.picture("shot.jpg"));
        RecyclerView pics = a.findViewById(R.id.rc_pic);
        TestServer.await(() -> pics.getAdapter().getItemCount() == 1);
        Map<String, String> added = sent("app/dlr/driver/addPic");
        assertEquals("o1", added.get("orderGuid"));
        // The upload carries the order's dispatch status, WAIT here, and the image itself.
        assertEquals("WAIT", added.get("dispatchStatus"));
        assertTrue(added.containsKey("image"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Tapping a picture opens the album library's gallery preview.
        row(pics, 0).findViewById(R.id.item_layout).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName(), gallery.getComponent().getClassName().startsWith("com.yanzhenjie.album"));

        // The delete answer is an empty list, which empties the picture rows.
        TestServer.reply("app/dlr/driver/deletePic", okNoPages("[]"));
        row(pics, 0).findViewById(R.id.btn_delete).performClick();
        // The delete asks first; tv_commit confirms it.
        dialogView(R.id.tv_commit).performClick();
        TestServer.await(() -> pics.getAdapter().getItemCount() == 0);
        Map<String, String> deleted = sent("app/dlr/driver/deletePic");
        assertEquals("p1", deleted.get("guid"));
        // Deleting sends both the picture's guid and its URL.
        assertEquals(pic, deleted.get("pictureUrl"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void beforeDepartureAnOrderOrALineIsTakenOffTheCar() {
        // The static dispatch state is set before the screen opens, since the screen reads it.
        TaskListActivity.CAR_DISPATCH_STATUS = "WAIT";
        TestServer.reply(SystemState.DRIVER_ORDERDETAIL, okNoPages(detail("ONCAR", "", line("d1", "白菜", true, "STOCK"), line("d2", "土豆", true, "STOCK"))));
        TestServer.reply(SystemState.ZZW_INFO, okNoPages("{\"turnoverId\":\"t1\",\"list\":[]}"));
        TestServer.reply(SystemState.DRIVE_config, okNoPages("{}"));
        WaitToStartActivity w = open(WaitToStartActivity.class, new Intent().putExtra("guid", "o1"));
        RecyclerView list = w.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // On an ONCAR order every line is on the car, so each row offers to cancel loading.
        assertEquals("取消装车", text(row(list, 1), R.id.states_tv));

        TestServer.reply(SystemState.DRIVER_PDTOUT, okNoPages("null"));
        // Taking one line off closes this screen and reopens the loading detail for the same
        // order.
        row(list, 1).findViewById(R.id.states_tv).performClick();
        TestServer.await(w::isFinishing);
        assertEquals("d2", sent(SystemState.DRIVER_PDTOUT).get("detailGuid"));
        Intent back = started(w, WaitToLoadActivity.class);
        assertEquals("o1", back.getStringExtra("guid"));

        // A second waiting-to-depart screen for o1 opens on the answers already registered.
        WaitToStartActivity whole = open(WaitToStartActivity.class, new Intent().putExtra("guid", "o1"));
        TestServer.reply(SystemState.DRIVER_TOCAR, okNoPages("null"));
        // The cancel button takes the whole order off, sending DRIVER_TOCAR with status FALSE.
        tap(whole.findViewById(R.id.btn_cancel));
        TestServer.await(whole::isFinishing);
        Map<String, String> off = sent(SystemState.DRIVER_TOCAR);
        assertEquals("FALSE", off.get("status"));
        assertEquals("car-1", off.get("carGuid"));
    }
}
