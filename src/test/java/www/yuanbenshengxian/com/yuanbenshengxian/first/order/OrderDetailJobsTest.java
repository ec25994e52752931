/*
 * Robolectric tests drive the order detail screen and the screens it opens, with server replies
 * registered per path before each screen is built. Most tests go through open, which serves a
 * detail payload from datas and waits until the status text is filled, because the detail arrives
 * asynchronously. They then tap buttons, confirm through tapInDialog, read the form sent with sent
 * or sentAfter, and wait for the screen to finish or for a toast. The buttons follow the status
 * text in the payload: 等待受理 gives accept, refuse and modify, 等待发货 gives outbound, 已完成 gives
 * re-report. Child orders and recycled delivery slips use their own paths.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderKit.tapInDialog;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling.DeliveryOrderRecyclingAc;

/** An order's detail screen and the screens it opens: actions by status, refuse, delivery time, share, call, remarks, child orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {
    /**
     * The detail path every open call serves; the order guid goes in the orderId field.
     */
    static final String DETAIL = "app/dlr/order/detail";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * status becomes STATUS, and extra is pasted in just before the closing braces of datas, so it
     * must start with a comma. Two goods lines and one life entry are always present.
     */
    static String datas(String status, String extra) {
        return "{\"datas\":{\"guid\":\"g1\",\"ORDERNUM\":\"NO1\",\"STATUS\":\"" + status + "\",\"BUYERNAME\":\"张三菜馆\","
                + "\"addr\":\"人民路1号\",\"rcvphone\":\"13800000000\",\"dltime\":\"2024-05-01 08:00-10:00\",\"inittime\":\"2024-04-30 10:00\","
                + "\"isCarriage\":\"0\",\"orderAmount\":\"25.00\",\"remark\":\"早点送\",\"childNum\":0,"
                + "\"orderDetailList\":[{\"PDTNAME\":\"土豆\",\"PRICE\":\"2.50\",\"FORMAT\":\"斤\",\"WEIGHT\":\"10\",\"TOTALPRICE\":\"25.00\",\"REMARK\":\"要大的\"},"
                + "{\"PDTNAME\":\"白菜\",\"PRICE\":\"1.20\",\"FORMAT\":\"斤\",\"WEIGHT\":\"5\",\"TOTALPRICE\":\"6.00\",\"REMARK\":\"\"}],"
                + "\"orderLifeList\":[{\"AFTTIME\":\"2024-04-30 10:00\",\"OPTYPE\":\"下单\"}]" + extra + "}}";
    }

    /**
     * The reply is registered before the activity is built, because setup already sends the detail
     * request. orderState is the tab the screen was opened from, and the server's status can
     * differ from it.
     */
    private static OrderDetailActivity open(int state, String status, String extra) {
        TestServer.reply(DETAIL, okNoPages(datas(status, extra)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderGuid", "g1").putExtra("orderState", state).putExtra("isReport", true);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        android.widget.TextView shownStatus = a.findViewById(R.id.activity_order_detail_tv_status);
        // The status view is empty until the detail reply is bound, which makes it a signal that
        // loading has finished.
        TestServer.await(() -> shownStatus.getText().length() > 0);
        return a;
    }

    /**
     * Reads a text view from the whole window, so views outside the content layout are found too.
     */
    private static String shown(OrderDetailActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void detailShowsTheOrderItsGoodsAndAmounts() {
        // customCode, isPay, payAmount and payTime arrive through extra, so they show up as the
        // custom number and the paid amount.
        OrderDetailActivity a = open(0, "等待受理", ",\"customCode\":\"C9\",\"isPay\":true,\"payAmount\":\"31.00\",\"payTime\":\"2024-04-30 10:05\"");
        assertEquals("g1", sent(DETAIL).get("orderId"));
        assertEquals("订单编号：NO1", shown(a, R.id.activity_order_detail_tv_order_num));
        assertEquals("自定义编号：C9", shown(a, R.id.activity_order_detail_tv_customOrder_num));
        assertEquals("订单状态：等待受理", shown(a, R.id.activity_order_detail_tv_status));
        assertEquals("配送日期：2024-05-01 08:00-10:00", shown(a, R.id.activity_order_detail_tv_peisongshijian));
        assertEquals("下单金额：25.00 元", shown(a, R.id.activity_order_detail_tv_orderAmount));
        assertEquals("支付金额：31.00", shown(a, R.id.activity_order_detail_tv_pay_amount));
        assertEquals("下单量", shown(a, R.id.tv_title_count));
        ListView goods = a.findViewById(R.id.activity_order_detail_rv_goods);
        assertEquals(2, goods.getAdapter().getCount());
        View second = goods.getAdapter().getView(1, null, goods);
        assertEquals("白菜", text(second, R.id.item_detail_goods_name));
        assertEquals("1.20元/斤", text(second, R.id.item_detail_goods_unitPrice));
        // A goods row shows its position counted from 1 followed by a dot, so the second row reads
        // "2.".
        assertEquals("2.", text(second, R.id.item_detail_goods_number));
        RecyclerView life = a.findViewById(R.id.activity_order_detail_lv_zhuizong);
        assertEquals("下单", text(row(life, 0), R.id.item_zhuizong_status));
        // A waiting order shows the second button, refuse.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn2).getVisibility());
    }

    @Test
    public void statusTextPicksTheActionsAndBrokenDataIsReported() {
        // shipped by the server although opened from the waiting tab: the button follows the server's status
        TestServer.reply("app/dlr/order/outStock", okNoPages("null"));
        OrderDetailActivity a = open(0, "等待发货", "");
        assertEquals("出库", shown(a, R.id.btn1));
        tap(a.findViewById(R.id.btn1));
        // The outbound action only goes out after the confirm dialog's commit button is tapped.
        tapInDialog(R.id.tv_commit);
        assertEquals("g1", sent("app/dlr/order/outStock").get("orderGuid"));
        // The screen finishes after a successful outbound, and the toast is checked after that.
        TestServer.await(a::isFinishing);
        assertEquals("出库成功！", ShadowToast.getTextOfLatestToast());

        // isDiffer TRUE with differStatus WAITPAY shows differMoney as the amount still to be
        // paid.
        OrderDetailActivity done = open(4, "已完成", ",\"isDiffer\":\"TRUE\",\"differStatus\":\"WAITPAY\",\"differMoney\":\"3.00\"");
        assertEquals("重新填报", shown(done, R.id.btn1));
        assertEquals("成交量", shown(done, R.id.tv_title_count));
        assertEquals("待补交金额: 3.00", shown(done, R.id.activity_order_detail_tv_differ_money));

        // A detail with no status or order fields is treated as broken data and reported in a
        // toast.
        TestServer.reply(DETAIL, okNoPages("{\"datas\":{\"guid\":\"g1\",\"orderDetailList\":[]}}"));
        // the delivery days answer, so no server error's 网络问题 follows the report
        TestServer.reply("app/orderinput/deliveryTime/list", okNoPages("{\"days\":[],\"times\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderGuid", "g1");
        // No orderState or isReport extra is given here, so the screen runs on its defaults.
        Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        TestServer.await(() -> "数据异常，请联系业务人员协助处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void acceptAndReReportFromTheDetail() {
        TestServer.reply("app/dlr/order/accept", okNoPages("null"));
        OrderDetailActivity a = open(0, "等待受理", "");
        tap(a.findViewById(R.id.btn1));
        tapInDialog(R.id.tv_commit);
        assertEquals("g1", sent("app/dlr/order/accept").get("orderGuid"));
        TestServer.await(a::isFinishing);
        assertEquals("受理成功", ShadowToast.getTextOfLatestToast());

        // Re-report first sends backToPrev, using the key orderId where accept uses orderGuid.
        TestServer.reply("app/dlr/order/backToPrev", okNoPages("null"));
        OrderDetailActivity done = open(4, "已完成", "");
        tap(done.findViewById(R.id.btn1));
        tapInDialog(R.id.tv_commit);
        assertEquals("g1", sent("app/dlr/order/backToPrev").get("orderId"));
        TestServer.await(done::isFinishing);
        // After backToPrev succeeds, the screen opens the report screen with the same order id and
        // finishes.
        Intent submit = shadowOf(done).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("g1", submit.getStringExtra("orderId"));
    }

    @Test
    public void refuseNeedsAReasonAndIsBlockedOnceTheOrderIsPaid() {
        TestServer.reply("app/dlr/order/refuse", okNoPages("null"));
        OrderDetailActivity a = open(0, "等待受理", "");
        // The second button on a waiting order opens the refuse dialog.
        tap(a.findViewById(R.id.btn2));
        tapInDialog(R.id.tv_commit);
        // An empty reason is refused with a toast, and nothing is sent.
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.et_reason)).setText("  缺货  ");
        tapInDialog(R.id.tv_commit);
        Map<String, String> form = sent("app/dlr/order/refuse");
        assertEquals("g1", form.get("orderId"));
        // Spaces around the typed reason are trimmed before it is sent.
        assertEquals("缺货", form.get("refuseReason"));
        TestServer.await(a::isFinishing);
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());

        // A paid order opens a dialog with a message instead of the reason form.
        OrderDetailActivity paid = open(0, "等待受理", ",\"isPay\":true,\"payAmount\":\"31.00\"");
        tap(paid.findViewById(R.id.btn2));
        assertEquals("该订单已支付，无法拒绝订单", text(dialog().getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void modifyOpensTheLineEditorForTheOrderStatus() {
        OrderDetailActivity a = open(0, "等待受理", "");
        // The third button opens the line editor. The detail status is mapped to the editor's
        // wording: 等待受理 to 待受理 and 等待发货 to 待出库.
        tap(a.findViewById(R.id.btn3));
        Intent modify = shadowOf(a).getNextStartedActivity();
        assertEquals(ModifyOrderActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals("g1", modify.getStringExtra("orderId"));
        assertEquals("待受理", modify.getStringExtra("status"));
        // The shipping order here also carries isUpdateOrder TRUE.
        OrderDetailActivity shipping = open(1, "等待发货", ",\"isUpdateOrder\":\"TRUE\"");
        tap(shipping.findViewById(R.id.btn3));
        assertEquals("待出库", shadowOf(shipping).getNextStartedActivity().getStringExtra("status"));
    }

    @Test
    public void changeTheDeliveryDayAndTime() {
        // Two days and two time slots. A day row shows day and weekday, and the full date in
        // allday is what gets sent.
        TestServer.reply("app/orderinput/deliveryTime/list", okNoPages("{\"days\":[{\"day\":\"05-01\",\"weekday\":\"周三\",\"allday\":\"2024-05-01\"},"
                + "{\"day\":\"05-02\",\"weekday\":\"周四\",\"allday\":\"2024-05-02\"}],\"times\":[\"08:00-10:00\",\"14:00-16:00\"]}"));
        TestServer.reply("app/dlr/order/deliveryTime/commit", okNoPages("null"));
        OrderDetailActivity a = open(0, "等待受理", ",\"byGuid\":\"b7\"");
        // The delivery days are fetched for the buyer named by byGuid in the detail.
        assertEquals("b7", sent("app/orderinput/deliveryTime/list").get("buyerGuid"));
        // the opening fetch presets the picker when it lands: it must land before the picker is used
        TestServer.await(() -> org.robolectric.util.ReflectionHelpers.getField(a, "chooseTimeBean") != null);
        tap(a.findViewById(R.id.btn_peisongshijian_modify));
        TestServer.await(() -> popupWindow() != null && popupWindow().isShowing());
        PopupWindow pop = popupWindow();
        RecyclerView days = pop.getContentView().findViewById(R.id.rv_left);
        RecyclerView times = pop.getContentView().findViewById(R.id.rv_right);
        // A day row label is day followed by the weekday in brackets.
        assertEquals("05-01[周三]", text(row(days, 0), R.id.time_father));
        tap(row(days, 1));
        // Picking the second day and then the second slot makes the choice 2024-05-02 with
        // 14:00-16:00.
        tap(row(times, 1));
        tap(pop.getContentView().findViewById(R.id.btn_sure));
        Map<String, String> form = sent("app/dlr/order/deliveryTime/commit");
        assertEquals("g1", form.get("guid"));
        // The full date from allday is sent, not the short "05-02" label.
        assertEquals("2024-05-02", form.get("day"));
        assertEquals("14:00-16:00", form.get("time"));
        TestServer.await(() -> "配送时间修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful commit, the shown delivery date is rebuilt from the chosen day and
        // slot.
        assertEquals("配送日期：2024-05-02 14:00-16:00", shown(a, R.id.activity_order_detail_tv_peisongshijian));
    }

    @Test
    public void aBuyerWithoutDeliveryDaysGetsNoEmptyTimePicker() {
        // The buyer has no delivery days, so the picker would have nothing to offer.
        TestServer.reply("app/orderinput/deliveryTime/list", okNoPages("{\"days\":[],\"times\":[]}"));
        OrderDetailActivity a = open(0, "等待受理", ",\"byGuid\":\"b7\"");
        RecordedRequest first = TestServer.awaitRequest("app/orderinput/deliveryTime/list");
        // Lets the pending reply and UI work finish before the tap, so the tap sees the empty
        // days.
        settle();
        tap(a.findViewById(R.id.btn_peisongshijian_modify));
        settle();
        assertFalse(popupWindow() != null && popupWindow().isShowing()); // its 确定 would read day 0 of none
        sentAfter("app/orderinput/deliveryTime/list", first); // the days are asked for again
    }

    @Test
    public void shareCopiesTheLinkDownloadsThePdfAndSharesToWeChat() {
        // The copied and downloaded link is ossUrl followed by zhFileId; filename becomes the
        // download title.
        TestServer.reply("app/dlr/order/share", okNoPages("{\"ossUrl\":\"https://oss.example/\",\"zhFileId\":\"f1.pdf\",\"filename\":\"订单NO1\"}"));
        OrderDetailActivity a = open(0, "等待受理", "");
        // The share icon in the title bar asks the server for the file before the popup opens.
        tap(a.findViewById(R.id.title_bar_common_rl_operate_3));
        assertEquals("g1", sent("app/dlr/order/share").get("orderId"));
        TestServer.await(() -> popupWindow() != null && popupWindow().isShowing());
        tap(popupWindow().getContentView().findViewById(R.id.iv_copy_link));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://oss.example/f1.pdf", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        // Storage write permission is granted before the download is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a.findViewById(R.id.title_bar_common_rl_operate_3));
        TestServer.await(() -> popupWindow().isShowing());
        tap(popupWindow().getContentView().findViewById(R.id.iv_downLoad_pdf));
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download tap queues exactly one download request.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = null;
        // The id the download got is not known to the test, so the first five ids are tried until
        // one returns a request.
        for (long id = 0; request == null && id < 5; id++) request = shadowOf(dm).getRequest(id);
        assertEquals("https://oss.example/f1.pdf", shadowOf(request).getUri().toString());
        assertEquals("订单NO1", shadowOf(request).getTitle().toString());

        // WeChat: the share SDK stand-in answers what the test sets
        com.umeng.socialize.UMShareAPI.setTestShareResult(true);
        // The share result is put back to null in finally, so a failed assertion here does not
        // leave it set for later tests.
        try {
            tap(a.findViewById(R.id.title_bar_common_rl_operate_3));
            TestServer.await(() -> popupWindow().isShowing());
            tap(popupWindow().getContentView().findViewById(R.id.iv_weiXin));
            // The chooser opened by the WeChat icon gets its first item picked; the share result
            // set above decides the toast.
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            TestServer.await(() -> "分享成功!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            com.umeng.socialize.UMShareAPI.setTestShareResult(null);
        }

        // A failed share reply shows its message as a toast instead of opening the popup.
        TestServer.reply("app/dlr/order/share", fail(200, "文件生成中"));
        tap(a.findViewById(R.id.title_bar_common_rl_operate_3));
        TestServer.await(() -> "文件生成中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callDialsTheBuyer() {
        OrderDetailActivity a = open(0, "等待受理", "");
        // A plain call tap starts ACTION_DIAL with the receiver's phone, and needs no permission,
        // unlike the child screen below.
        tap(a.findViewById(R.id.activity_order_detail_ll_call));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getData().toString());
    }

    @Test
    public void remarksScreenListsEachLinesRemark() {
        OrderDetailActivity a = open(0, "等待受理", "");
        tap(a.findViewById(R.id.remarkLl));
        Intent marks = shadowOf(a).getNextStartedActivity();
        assertEquals(OderDetailMarkActivity.class.getName(), marks.getComponent().getClassName());
        OderDetailMarkActivity m = Robolectric.buildActivity(OderDetailMarkActivity.class, marks).setup().get();
        // The order remark is looked for only among the direct children of the layout root,
        // because list rows use the same R.id.remark.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0);
        View orderRemark = null;
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getId() == R.id.remark) orderRemark = root.getChildAt(i);
        assertEquals("早点送", ((android.widget.TextView) orderRemark).getText().toString());
        ListView list = m.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 shows the first line's REMARK, and its name is prefixed with its position counted
        // from 1.
        assertEquals("要大的", text(list.getAdapter().getView(0, null, list), R.id.remark));
        assertEquals("1.土豆", text(list.getAdapter().getView(0, null, list), R.id.name));
    }

    /**
     * A parent with a reportAmount and two children. Only the second, completed child has a
     * reportAmount, so only its row shows vaule_5.
     */
    static String sonOrder() {
        return okNoPages("{\"order\":{\"guid\":\"g1\",\"orderCode\":\"NO1\",\"status\":\"已完成\",\"arrvstime\":\"2024-05-01\",\"initTime\":\"2024-04-30\","
                + "\"orderAmount\":\"30.00\",\"storeAmount\":\"29.00\",\"reportAmount\":\"28.50\",\"rcvadd\":{\"rcvname\":\"张三\",\"addr\":\"人民路1号\",\"rcvphone\":\"13800000000\"}},"
                + "\"childList\":[{\"guid\":\"c1\",\"dlrGuid\":\"d1\",\"orderCode\":\"NO1-1\",\"dlrName\":\"一号仓\",\"orderAmount\":\"10.00\",\"storeAmount\":\"9.50\",\"status\":\"已发货\"},"
                + "{\"guid\":\"c2\",\"dlrGuid\":\"d2\",\"orderCode\":\"NO1-2\",\"dlrName\":\"二号仓\",\"orderAmount\":\"20.00\",\"storeAmount\":\"19.50\",\"reportAmount\":\"19.00\",\"status\":\"已完成\"}]}");
    }

    @Test
    public void childOrdersListAndOpenReadOnlyAndCallWhenAllowed() {
        // The child list path ends with the parent guid, here g1.
        TestServer.reply("app/dlr/order/detail/childList/g1", sonOrder());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSonDetailActivity.class).putExtra("orderGuid", "g1").putExtra("orderState", 4);
        OrderSonDetailActivity a = Robolectric.buildActivity(OrderSonDetailActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        // The parent's reportAmount is shown as 实际成交金额 with a " 元" suffix.
        assertEquals("实际成交金额：28.50 元", text(a.getWindow().getDecorView(), R.id.activity_order_detail_tv_reportAmount));
        assertEquals("NO1-2", text(row(rv, 1), R.id.vaule_1));
        assertEquals("19.00", text(row(rv, 1), R.id.vaule_5));
        // The shipped first child has no reportAmount, so its amount view is hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.vaule_5).getVisibility());
        tap(row(rv, 0));
        Intent child = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("c1", child.getStringExtra("orderGuid"));
        assertEquals("d1", child.getStringExtra("dlrGuid"));
        assertEquals("son", child.getStringExtra("sonOrFather"));
        // A child is opened as a son detail with state 10 and its own guid and dlrGuid.
        assertEquals(10, child.getIntExtra("orderState", 0));

        tap(a.findViewById(R.id.activity_order_detail_ll_call));
        // Without CALL_PHONE permission the call tap starts nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(a.findViewById(R.id.activity_order_detail_ll_call));
        Intent call = shadowOf(a).getNextStartedActivity();
        // Once the permission is granted, the child screen places the call directly with
        // ACTION_CALL rather than dialing.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getData().toString());
    }

    @Test
    public void aChildOrderRowShowsTheReportAmountOnlyForADoneChild() {
        TestServer.reply("app/dlr/order/detail/childList/g1", sonOrder());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSonDetailActivity.class).putExtra("orderGuid", "g1").putExtra("orderState", 4);
        // The controller is kept so the screen can be paused and resumed later in the test.
        org.robolectric.android.controller.ActivityController<OrderSonDetailActivity> c = Robolectric.buildActivity(OrderSonDetailActivity.class, intent).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycler);
        TestServer.await(() -> OrderKit.count(rv) == 2);
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.vaule_5).getVisibility());
        // back on the screen the children come in the other order: the row that showed the done child shows the shipped one
        String shipped = "{\"guid\":\"c1\",\"dlrGuid\":\"d1\",\"orderCode\":\"NO1-1\",\"dlrName\":\"一号仓\",\"orderAmount\":\"10.00\",\"storeAmount\":\"9.50\",\"status\":\"已发货\"}";
        String done = "{\"guid\":\"c2\",\"dlrGuid\":\"d2\",\"orderCode\":\"NO1-2\",\"dlrName\":\"二号仓\",\"orderAmount\":\"20.00\",\"storeAmount\":\"19.50\",\"reportAmount\":\"19.00\",\"status\":\"已完成\"}";
        // Checks that the text to swap really is in the payload; otherwise replace would change
        // nothing and the test would prove nothing.
        assertTrue(sonOrder().contains(shipped + "," + done));
        TestServer.reply("app/dlr/order/detail/childList/g1", sonOrder().replace(shipped + "," + done, done + "," + shipped));
        // Resuming fetches the child list again and gets the swapped order.
        c.pause().resume();
        TestServer.await(() -> "已发货".equals(text(row(rv, 1), R.id.flag_tv)));
        // Row 1 now holds the shipped child, so the amount view shown for the done child must be
        // hidden again on rebind.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.vaule_5).getVisibility());
    }

    @Test
    public void aRecycledDeliverySlipIsConfirmedFromTheDetail() {
        DeliveryOrderRecyclingAc.needRefresh = false;
        // With state 10 and sonOrFather "father", the detail comes from the delivery-list path,
        // sending orderId and dlrGuid.
        TestServer.reply("app/deliverList/detail", okNoPages(datas("已完成", "")));
        TestServer.reply("app/deliverList/accept", okNoPages("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderGuid", "g1")
                .putExtra("dlrGuid", "d1").putExtra("orderState", 10).putExtra("sonOrFather", "father").putExtra("isDone", false);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Map<String, String> form = sent("app/deliverList/detail");
        assertEquals("g1", form.get("orderId"));
        assertEquals("d1", form.get("dlrGuid"));
        View recycle = a.findViewById(R.id.plhs_tv);
        // The recycle button appears once the detail has loaded, and the usual first action button
        // stays hidden.
        TestServer.await(() -> recycle.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.btn1).getVisibility());
        tap(recycle);
        tapInDialog(R.id.tv_commit);
        form = sent("app/deliverList/accept");
        assertEquals("TRUE", form.get("isParent"));
        assertEquals("g1", form.get("parentGuid"));
        // A parent accept sends isParent TRUE, the parent guid and an empty child guid.
        assertEquals("", form.get("childGuid"));
        TestServer.await(a::isFinishing);
        assertTrue(DeliveryOrderRecyclingAc.needRefresh);
        // Only the presence of a toast is checked here, not its text.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}
