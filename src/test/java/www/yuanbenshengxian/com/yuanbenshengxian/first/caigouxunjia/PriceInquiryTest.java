/*
 * Robolectric tests for the quick price inquiry flow, run against a local test server whose
 * replies are queued per endpoint path before the screen asks for them. The search screen sends
 * its first product search as it opens, searches again on each edit of the name box and on each
 * category returned by the category picker, and opens the detail screen with the chosen row's
 * code, name and unit. The detail screen loads that product's price history and saves a new price
 * through a dialog. Each test clears the server first, so queued replies and recorded requests
 * never carry over between tests.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caigouxunjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.PinLeiActivity;

/** Quick purchase price inquiry: search products with a category, a product's price history, adding a price. */
@RunWith(RobolectricTestRunner.class)
public class PriceInquiryTest {
    /**
     * Endpoint paths the test server matches requests on: product search, price history, and
     * saving a new price.
     */
    private static final String SEARCH = "app/dlr/pdt/list";
    private static final String PRICES = "app/dlr/askprice/priceList";
    private static final String SAVE = "app/dlr/askprice/save";

    /**
     * Runs before each test so a reply queued or a request recorded by an earlier test cannot
     * satisfy this one's checks.
     */
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** Search by name or code and by category, 15 a page; a row opens the product's prices. */
    @Test
    public void searchProductsWithCategory() {
        TestServer.reply(SEARCH, ok("{\"pdtList\":[{\"pdtName\":\"白菜\",\"unit\":\"斤\",\"pdtCode\":\"P1\"},{\"pdtName\":\"白萝卜\",\"unit\":\"斤\",\"pdtCode\":\"P2\"}]}"));
        // setup() takes the activity through create, start and resume, and that is what fires the
        // first search, so the reply must already be queued.
        RFQActivity activity = Robolectric.buildActivity(RFQActivity.class).setup().get();
        Map<String, String> sent = sent(SEARCH);
        assertEquals("SHV", sent.get("pdtStatus"));
        // On first open the name filter goes out as an empty string, not missing, and the status
        // filter is fixed.
        assertEquals("", sent.get("pdtNameOrCode"));
        assertEquals("15", sent.get("pageSize"));
        assertEquals("1", sent.get("pageNumber"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The reply arrives off the main thread, so the list is polled until both products are
        // bound rather than read at once.
        TestServer.await(() -> list.getAdapter().getItemCount() >= 2);
        List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).contains("白菜") && rows.get(0).contains("单位：斤"));

        // The newest search request is remembered so that sentAfter can insist on a request sent
        // after it, not the one from opening.
        RecordedRequest before = TestServer.request(SEARCH);
        ((EditText) activity.findViewById(R.id.et_search)).setText(" 白 ");
        // Typing alone starts a search, with no button press, and the typed text is trimmed first:
        // " 白 " goes out as "白".
        assertEquals("白", sentAfter(SEARCH, before).get("pdtNameOrCode"));

        // The category button opens the category picker for a result rather than filtering in
        // place.
        activity.findViewById(R.id.btn_choose).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PinLeiActivity.class.getName(), choose.intent.getComponent().getClassName());
        before = TestServer.request(SEARCH);
        // A category code coming back in the result starts a new search at once.
        shadowOf(activity).receiveResult(choose.intent, 111, new Intent().putExtra("typeCode", "V1"));
        Map<String, String> filtered = sentAfter(SEARCH, before);
        assertEquals("V1", filtered.get("typeCode"));
        // The category search keeps the name typed earlier, so the two filters combine instead of
        // replacing each other.
        assertEquals("白", filtered.get("pdtNameOrCode"));

        TestServer.await(() -> list.getAdapter().getItemCount() >= 2);
        // Only the row's own button opens the detail; the second row is used so the extras can be
        // told apart from the first product's.
        row(list, 1).findViewById(R.id.btn).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RFQDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P2", detail.getStringExtra("pdtCode"));
        assertEquals("白萝卜", detail.getStringExtra("pdtName"));
        assertEquals("斤", detail.getStringExtra("pdtUnit"));
    }

    /**
     * Opens the detail screen the way a search row does, with code, name and unit extras, and
     * waits until both history rows are bound.
     */
    private RFQDetailActivity openDetail() {
        // The second history entry has no remark, which lets a test check how a missing remark is
        // shown.
        TestServer.reply(PRICES, ok("[{\"askTime\":\"2019-01-07 09:00\",\"askPrice\":\"3.5\",\"unit\":\"斤\",\"remark\":\"好货\"},"
                + "{\"askTime\":\"2019-01-06 09:00\",\"askPrice\":\"3.2\",\"unit\":\"斤\"}]"));
        Intent intent = new Intent().putExtra("pdtCode", "P1").putExtra("pdtName", "白菜").putExtra("pdtUnit", "斤");
        RFQDetailActivity activity = Robolectric.buildActivity(RFQDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() >= 2);
        return activity;
    }

    /** The price history of a product, and a new price (two decimals at most) with a remark. */
    @Test
    public void priceHistoryAndAddAPrice() {
        RFQDetailActivity activity = openDetail();
        Map<String, String> asked = sent(PRICES);
        assertEquals("P1", asked.get("pdtCode"));
        assertEquals("1", asked.get("pageNumber"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> rows = rows(list);
        // A history row joins price and unit into one label, for example 3.5 with 斤 becomes
        // "价格：3.5元/斤".
        assertTrue(rows.get(0), rows.get(0).contains("2019-01-07 09:00") && rows.get(0).contains("价格：3.5元/斤") && rows.get(0).contains("备注：好货"));
        // Without a remark the row leaves out the remark label entirely instead of showing it
        // empty.
        assertTrue(rows.get(1), !rows.get(1).contains("备注"));

        // The save reply must be queued before the dialog is confirmed, because the request goes
        // out on the click.
        TestServer.reply(SAVE, ok("null"));
        activity.findViewById(R.id.btn).performClick();
        View dialog = dialogView();
        // The dialog is filled in from the name extra the screen was opened with.
        assertEquals("白菜", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        EditText price = dialog.findViewById(R.id.et_price);
        price.setText("3.456");
        // The price box allows at most two decimals: typing 3.456 leaves 3.45, cut off rather than
        // rounded.
        assertEquals("3.45", price.getText().toString());
        ((EditText) dialog.findViewById(R.id.remark_et)).setText("早市价");
        // Recorded before saving, because a successful save is expected to reload the price
        // history.
        RecordedRequest before = TestServer.request(PRICES);
        dialog.findViewById(R.id.btn_confirm).performClick();
        RecordedRequest save = TestServer.awaitRequest(SAVE);
        // The save goes out as a JSON body, not a form, with the price kept as the trimmed text
        // and the product code taken from the screen's extras.
        assertEquals("{\"askPrice\":\"3.45\",\"remark\":\"早市价\",\"pdtCode\":\"P1\"}", save.getBody().readUtf8());
        // A new history request after the save shows that the list is refreshed.
        sentAfter(PRICES, before);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** The add-price dialog refuses an empty or zero price; a refused save shows the server's message. */
    @Test
    public void addPriceChecksAndServerRefusal() {
        RFQDetailActivity activity = openDetail();
        activity.findViewById(R.id.btn).performClick();
        View dialog = dialogView();
        // An empty price is refused with a toast and no request.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_price)).setText("0");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // A price of exactly 0 gets its own message, separate from the empty check.
        assertEquals("价格不能为0", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reaches the server.
        assertEquals(null, TestServer.request(SAVE));

        // A failed reply carries a message, and the screen shows that message as it is.
        TestServer.reply(SAVE, fail("该商品已停用"));
        ((EditText) dialog.findViewById(R.id.et_price)).setText("2");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestServer.awaitRequest(SAVE);
        // The toast appears only after the failed reply is handled, so it is polled for instead of
        // read at once.
        TestServer.await(() -> "该商品已停用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
