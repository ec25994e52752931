/*
 * Drives the 找生鲜 search screen under Robolectric. Each test queues canned JSON answers on
 * TestServer by endpoint path, opens FoundFreshActivity and waits until ZsxFragment has both of
 * its first answers. It then acts through tab selection, the sort and category popups, the filter
 * drawer or scrolling. Afterwards it checks the form fields sent to search/pdt/init or
 * search/pdt/page and the rows each tab's list binds. An answer is queued before the action that
 * sends its request, and the outcome is awaited with TestServer.await, because the answer arrives
 * after the action returns.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** 找生鲜 product search (FoundFreshActivity hosting ZsxFragment): category tabs, sort and category popups, the filter drawer, paging. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {
    /**
     * Three category codes: 012 has two types, so the category popup shows 全选 plus 叶菜 and 根茎 (3
     * items); 014 has an empty typedata list. The screen's eight tabs do not come from this list.
     */
    private static final String TYPES = zsx("[{code:'012',typedata:[{typeName:'叶菜',code:'01201',icon:'a.png'},{typeName:'根茎',code:'01202',icon:'b.png'}]},"
            + "{code:'013',typedata:[{typeName:'柑橘',code:'01301',icon:'c.png'}]},{code:'014',typedata:[]}]");
    /**
     * Three filter groups that become drawer rows 1 to 3 after the price header. The chosen
     * logistics key is sent as its own field, while the size and origin keys end up together in
     * prop.
     */
    private static final String SELECT = "select:[{name:'物流',id:'logistics',value:[{key:'L1',value:'包邮'},{key:'L2',value:'自提'}]},"
            + "{name:'规格',id:'size',value:[{key:'S1',value:'大'}]},{name:'产地',id:'origin',value:[{key:'O1',value:'山东'}]}]";
    /**
     * The first tab's answer: type T1 (later sent back as pdttype), page 1 with two products, plus
     * the filter groups.
     */
    private static final String VEGETABLES = zsx("{type:'T1',pdtpage:{pageNum:1,data:[" + product("白菜", "2.5") + "," + product("菠菜", "3") + "]}," + SELECT + "}");

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** The 掌商行 envelope ({state, data, errorMessage}); single quotes become double quotes. */
    private static String zsx(String data) {
        // Every single quote becomes a double quote, so no title or value passed through here may
        // contain an apostrophe. Example: zsx("[]") gives
        // {"state":true,"errorMessage":"","data":[]}.
        return ("{'state':true,'errorMessage':'','data':" + data + "}").replace('\'', '"');
    }

    private static String product(String title, String price) {
        // Each product carries the unit 斤, whose price suffix rows() strips, and a code of "P-"
        // plus the title.
        return "{zsx_pdt_title:'" + title + "',zsx_pdt_price:'" + price + "',zsx_pdt_format:'斤',zsx_pdt_code:'P-" + title + "'}";
    }

    private static String page(int pageNum, String... products) {
        // With no products String.join gives "", so page(n) sends an empty data list; the tests
        // use that to mark the last page.
        return zsx("{type:'T1',pdtpage:{pageNum:" + pageNum + ",data:[" + String.join(",", products) + "]}}");
    }

    /** Opens 找生鲜 as the portal does, with the first tab's products answered. */
    private static ZsxFragment open() {
        return open(VEGETABLES);
    }

    /** Opens 找生鲜 with the first tab answered by init. */
    private static ZsxFragment open(String init) {
        // Both answers are queued before the activity is built because setup() runs the lifecycle
        // that sends both requests.
        TestServer.reply("search/type", TYPES);
        TestServer.reply("search/pdt/init", init);
        return loaded(Robolectric.buildActivity(FoundFreshActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoundFreshActivity.class)).setup().get());
    }

    /** The ZsxFragment of a, once its first tab and the category types are answered. */
    private static ZsxFragment loaded(FoundFreshActivity a) {
        ZsxFragment f = (ZsxFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        // the two answers come in either order: wait for both (the category types have no view until a popup opens)
        TestServer.await(() -> f.loadView.getVisibility() == View.INVISIBLE && typesLoaded(f));
        return f;
    }

    private static boolean typesLoaded(ZsxFragment f) {
        try {
            // Reads the private field by reflection; a non-null list means the search/type answer
            // has been parsed. A missing field fails the test at once instead of leaving await to
            // poll.
            java.lang.reflect.Field types = ZsxFragment.class.getDeclaredField("typeBeanArrayList");
            types.setAccessible(true);
            return types.get(f) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the load view at the end of the page ("正在加载..." or "没有更多了"). */
    private static String loadText(ZsxFragment f) {
        // Relies on child 1 of loadView being the TextView that holds the end-of-page text.
        return ((android.widget.TextView) f.loadView.getChildAt(1)).getText().toString();
    }

    /** Lays out a view tree at the given height (small heights make the page scroll). */
    private static void layout(View root, int height) {
        // The width is fixed at 1080 with EXACTLY specs, so only the height varies between
        // callers.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /** The products shown on tab i, one "title|price" entry per row. */
    private static String rows(ZsxFragment f, int i) {
        RecyclerView list = ((GoodsListFragment) f.viewPager.getAdapter().instantiateItem(f.viewPager, i)).getRecyclerView();
        StringBuilder sb = new StringBuilder();
        for (int r = 0; r < list.getAdapter().getItemCount(); r++) {
            // Creates and binds a fresh holder for every adapter position, so the rows can be read
            // without a layout pass or scrolling.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(r));
            list.getAdapter().bindViewHolder(holder, r);
            // Entries are joined with ";" and the unit suffix is removed, giving strings like
            // "白菜|2.5;菠菜|3".
            sb.append(sb.length() > 0 ? ";" : "").append(texts(holder.itemView).replace("| 元/斤", ""));
        }
        return sb.toString();
    }

    private static PopupWindow popup() {
        // The popup's content is laid out at full height so its list and grid children exist for
        // getChildAt and findViewHolderForAdapterPosition.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layout(p.getContentView(), 1920);
        return p;
    }

    /** Taps row i of a RecyclerView (laid out first). */
    private static void tapRow(RecyclerView list, int i) {
        // This only finds rows that have been laid out, so callers lay out the window first; a
        // null holder fails with the adapter's item count.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount());
        tap(holder.itemView);
    }

    @Test
    public void eachCategoryTabListsItsProducts() {
        ZsxFragment f = open();
        assertEquals("蔬菜类", sent("search/pdt/init").get("keyword"));
        assertEquals("白菜|2.5;菠菜|3", rows(f, 0));
        assertEquals(8, f.tabLayout.getTabCount());

        // Keeps the last init request so that sentAfter reads only the one sent by the tab change.
        RecordedRequest before = TestServer.request("search/pdt/init");
        TestServer.reply("search/pdt/init", zsx("{type:'T2',pdtpage:{pageNum:1,data:[" + product("柑橘", "6") + "]}," + SELECT + "}"));
        f.tabLayout.getTabAt(1).select();
        Map<String, String> form = sentAfter("search/pdt/init", before);
        assertEquals("水果类", form.get("keyword"));
        // No category has been picked on the new tab, so typename is sent empty.
        assertEquals("", form.get("typename"));
        TestServer.await(() -> rows(f, 1).startsWith("柑橘"));
        assertEquals("柑橘|6", rows(f, 1));
    }

    @Test
    public void sortAndCategoryPopupsSearchAgain() {
        ZsxFragment f = open();
        TestServer.reply("search/pdt/page", page(1, product("萝卜", "1.8")));
        tap(f.tvSort);
        ListView sorts = (ListView) popup().getContentView().findViewById(R.id.pwn_list_view);
        // Sort item 3 is 价格从高到低, sent as searchtype price; a new sort restarts at page 1.
        sorts.performItemClick(sorts.getChildAt(3), 3, 3);
        Map<String, String> form = sent("search/pdt/page");
        assertEquals("price", form.get("searchtype"));
        assertEquals("1", form.get("pageNum"));
        assertEquals("蔬菜类", form.get("keyword"));
        assertEquals("T1", form.get("pdttype"));
        assertEquals("价格从高到低", f.tvSort.getText().toString());
        TestServer.await(() -> rows(f, 0).equals("萝卜|1.8"));

        tap(f.tvCategory);
        PopupWindow cats = popup();
        RecyclerView grid = (RecyclerView) cats.getContentView().findViewById(R.id.pwn_recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount()); // 全选 + 2 types
        // Position 2 is 根茎 (0 is 全选, 1 is 叶菜); the tap goes to the inner item view rather than the
        // row.
        tap(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item));
        RecordedRequest before = TestServer.request("search/pdt/page");
        tap(cats.getContentView().findViewById(R.id.tv_confirm));
        form = sentAfter("search/pdt/page", before);
        assertEquals("根茎", form.get("typename"));
        // The sort chosen earlier is kept when the category changes.
        assertEquals("price", form.get("searchtype"));
        assertFalse(cats.isShowing());

        tap(f.tvMode); // big pictures
        assertEquals("列表", f.tvMode.getText().toString());
        assertTrue(((GoodsListFragment) f.viewPager.getAdapter().instantiateItem(f.viewPager, 0)).getRecyclerView().getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void filterDrawerSendsThePriceRangeAndTheChosenValues() {
        ZsxFragment f = open();
        TestServer.reply("search/pdt/page", page(1, product("萝卜", "1.8")));
        tap(f.tvFilter);
        // Runs the drawer's opening animation so that isDrawerOpen reports the settled state.
        settle(f.drawerLayout);
        assertTrue(f.drawerLayout.isDrawerOpen(f.rightDrawer));
        // Lays out the window so the drawer list has child rows to index into.
        layout(f.getActivity().getWindow().getDecorView(), 1920);
        ((android.widget.EditText) f.listViewDrawer.findViewById(R.id.et_low_price)).setText("1");
        ((android.widget.EditText) f.listViewDrawer.findViewById(R.id.et_high_price)).setText("5");
        // rows 1..3 of the drawer list are the groups 物流, 规格, 产地 (row 0 is the price header)
        tapRow((RecyclerView) f.listViewDrawer.getChildAt(1).findViewById(R.id.recycler_view_choice), 1);
        // Row 1 of the logistics group is L2 (自提); rows 0 of size and origin are S1 and O1, which
        // give prop "S1,O1".
        tapRow((RecyclerView) f.listViewDrawer.getChildAt(2).findViewById(R.id.recycler_view_choice), 0);
        tapRow((RecyclerView) f.listViewDrawer.getChildAt(3).findViewById(R.id.recycler_view_choice), 0);
        tap(f.tvEnsure);
        Map<String, String> form = sent("search/pdt/page");
        assertEquals("1", form.get("lowprice"));
        assertEquals("5", form.get("higthprice"));
        assertEquals("L2", form.get("logistics"));
        assertEquals("S1,O1", form.get("prop"));
        assertEquals("", form.get("areaid"));
        assertEquals("1", form.get("pageNum"));
        TestServer.await(() -> rows(f, 0).equals("萝卜|1.8"));
        // Lets the closing animation finish before checking that the drawer is hidden.
        settle(f.drawerLayout);
        assertFalse(f.drawerLayout.isDrawerVisible(f.rightDrawer));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilOneComesBackEmptyAndErrorsAndEmptyResultsShow() {
        ZsxFragment f = open();
        View window = f.getActivity().getWindow().getDecorView();
        // A 300-pixel window is shorter than the content, so the scroll view can reach an end.
        layout(window, 300);
        TestServer.reply("search/pdt/page", page(2, product("萝卜", "1.8")));
        // Scrolling past the end asks for page 2; with no sort chosen, searchtype is default.
        f.scrollView.scrollTo(0, 100000);
        Map<String, String> form = sent("search/pdt/page");
        assertEquals("2", form.get("pageNum"));
        assertEquals("default", form.get("searchtype"));
        // Page 2's product is appended after page 1's two rows, not swapped in for them.
        TestServer.await(() -> rows(f, 0).equals("白菜|2.5;菠菜|3;萝卜|1.8"));

        // An empty page 3 makes the footer read 没有更多了.
        TestServer.reply("search/pdt/page", page(3));
        RecordedRequest before = TestServer.request("search/pdt/page");
        // Re-lays out the grown content and scrolls back to the top first, so the scroll to the
        // end is a fresh change that reaches the bottom again.
        layout(window, 300);
        f.scrollView.scrollTo(0, 0);
        f.scrollView.scrollTo(0, 100000);
        assertEquals("3", sentAfter("search/pdt/page", before).get("pageNum"));
        TestServer.await(() -> "没有更多了".equals(loadText(f)));
        before = TestServer.request("search/pdt/page");
        f.scrollView.scrollTo(0, 0);
        f.scrollView.scrollTo(0, 100000);
        // Gives any late request time to be sent; assertSame then shows that nothing followed once
        // 没有更多了 appeared.
        runFor(500);
        assertEquals("没有更多了", loadText(f));
        assertSame(before, TestServer.request("search/pdt/page"));
        assertEquals("白菜|2.5;菠菜|3;萝卜|1.8", rows(f, 0));

        // a refused search shows the server's message; a search that finds nothing shows the empty picture
        TestServer.reply("search/pdt/page", "{\"state\":false,\"errorMessage\":\"搜索服务繁忙\"}");
        tap(f.tvSort);
        ListView sorts = (ListView) popup().getContentView().findViewById(R.id.pwn_list_view);
        // Sort item 1 is sent as searchtype amount; the refused answer is shown as a toast with
        // the server's errorMessage.
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        TestServer.await(() -> "搜索服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("amount", sent("search/pdt/page").get("searchtype"));
        TestServer.reply("search/pdt/page", page(1));
        tap(f.tvSort);
        // Reuses the list from the earlier popup; item 2 answered with an empty page 1 clears the
        // rows and shows imgNull.
        sorts.performItemClick(sorts.getChildAt(2), 2, 2);
        TestServer.await(() -> f.imgNull.getVisibility() == View.VISIBLE);
        assertEquals("", rows(f, 0));
    }

    @Test
    public void aTabSwipedBackToAfterItsViewWasDestroyedListsItsProducts() {
        ZsxFragment f = open();
        GoodsListFragment first = (GoodsListFragment) f.viewPager.getAdapter().instantiateItem(f.viewPager, 0);
        f.viewPager.setCurrentItem(1);
        f.viewPager.setCurrentItem(2);
        assertNull(first.getView()); // two pages away: the first tab's view is destroyed
        f.viewPager.setCurrentItem(1); // swiping back makes it anew
        f.viewPager.setCurrentItem(0);
        // Lets the recreated page finish attaching before its rows and children are checked.
        settle();
        assertEquals("白菜|2.5;菠菜|3", rows(f, 0));
        layout(f.getActivity().getWindow().getDecorView(), 1920);
        // The same fragment instance has been given a new view, and after layout both products are
        // laid out as children.
        assertEquals(2, first.getRecyclerView().getChildCount());
    }

    @Test
    public void afterTheScreenIsRecreatedTheFirstTabListsItsProducts() {
        TestServer.reply("search/type", TYPES);
        TestServer.reply("search/pdt/init", VEGETABLES);
        ActivityController<FoundFreshActivity> c = Robolectric.buildActivity(FoundFreshActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoundFreshActivity.class)).setup();
        loaded(c.get());
        c.recreate(); // a rotation: the FragmentManager makes the tabs anew
        // loaded() is called again because recreate() gives a new activity and a new ZsxFragment
        // that must be waited for.
        ZsxFragment f = loaded(c.get());
        assertEquals("白菜|2.5;菠菜|3", rows(f, 0));
    }

    @Test
    public void aTabAnsweredWithoutItsPageShowsTheEmptyPictureAndNoOtherTabsFilters() {
        ZsxFragment f = open(zsx("{type:'T1'," + SELECT + "}")); // open waits for the loading view to hide
        assertEquals(View.VISIBLE, f.imgNull.getVisibility());
        TestServer.reply("search/pdt/init", zsx("{type:'T2',pdtpage:{pageNum:1,data:[" + product("柑橘", "6") + "]}," + SELECT + "}"));
        f.tabLayout.getTabAt(1).select();
        TestServer.await(() -> rows(f, 1).equals("柑橘|6"));
        assertEquals(4, f.listViewDrawer.getAdapter().getCount()); // the price header and 3 groups
        // An answer with neither pdtpage nor select both empties the list and drops the filter
        // groups from the drawer.
        TestServer.reply("search/pdt/init", zsx("{type:'T1'}"));
        f.tabLayout.getTabAt(0).select();
        TestServer.await(() -> f.imgNull.getVisibility() == View.VISIBLE);
        assertEquals(1, f.listViewDrawer.getAdapter().getCount()); // the price header only
    }

    @Test
    public void closingThePageBeforeATabIsAnsweredDoesNotCrash() {
        ZsxFragment f = open();
        RecordedRequest before = TestServer.request("search/pdt/init");
        f.tabLayout.getTabAt(1).select();
        f.getFragmentManager().beginTransaction().remove(f).commitNow(); // its views go before the answer comes
        // Waits until the tab's request has been sent; runFor then lets its answer arrive after
        // the views are gone, and the test passes if nothing throws.
        sentAfter("search/pdt/init", before);
        runFor(500);
    }
}
