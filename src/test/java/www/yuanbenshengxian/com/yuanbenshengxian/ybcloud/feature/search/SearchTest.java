/*
 * Tests of the global search screen. Its tabs are SearchFragment instances told apart by a tab
 * argument, and all of them react to the one shared search box. tab() finds a tab's view by that
 * argument and skips fragments of other kinds. The tests follow a keyword, either tapped from the
 * hot words or typed, through news/find. They check how a tab switches between its results, empty
 * and history views, and that a spaces-only keyword searches nothing. They also check that a
 * refused page of results is asked for again. These tests set up no login.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;

/** The global search (from the home search bar, 聊问题, 刷资讯…): hot words, results per tab and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
    }

    private static View tab(SearchActivity activity, String name) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The instanceof check keeps fragments of other types out, since they may have no tab
            // argument to compare.
            if (fragment instanceof SearchFragment && name.equals(fragment.getArguments().getString("tab"))) return fragment.getView();
        }
        throw new AssertionError("no tab " + name);
    }

    @Test
    public void searchShowsResultsOpensOneAndKeepsItInTheHistory() {
        TestServer.reply("news/hotFind", ok("{\"hotWords\":[\"白菜\",\"猪肉\"]}"));
        TestServer.reply("news/find", ok("{\"list\":[{\"title\":\"白菜批发价\",\"guid\":\"g1\"},{\"title\":\"白菜储存\",\"guid\":\"g2\",\"surfaceImg\":[\"\"]}]}"));
        // TAB_NEWS opens the screen on the news tab, which the test then looks up by its name, 资讯.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("tab", SearchActivity.TAB_NEWS);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View news = tab(activity, "资讯");
        RecyclerView hot = news.findViewById(R.id.rv_hot);
        // The hot words come from news/hotFind, so two words give two rows.
        TestServer.await(() -> hot.getAdapter().getItemCount() == 2);

        // tapping a hot word fills the search box, and every tab searches it
        layOut(hot);
        hot.getChildAt(0).performClick();
        assertEquals("白菜", ((EditText) activity.findViewById(R.id.search_et)).getText().toString());
        RecyclerView results = news.findViewById(R.id.rv_result);
        // Both items of the canned list show, and the result layout is visible instead of the
        // history.
        TestServer.await(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, news.findViewById(R.id.tkl_layout).getVisibility());
        // request reads a news/find request that was already recorded, since the await above has
        // already seen the results arrive.
        String body = TestServer.request("news/find").getBody().readUtf8();
        // The body starts with the URL-encoded keyword, then pageNumber=1. The check stops at
        // type=, so the type value is left unchecked.
        assertTrue(body, body.startsWith("title=%E7%99%BD%E8%8F%9C&pageNumber=1&type="));

        layOut(results);
        assertEquals("白菜储存", text(results.getChildAt(1), R.id.tv_title));
        results.getChildAt(1).performClick();
        // Opening a result passes its guid as newsId. As the history checks below show, it also
        // records the result in this tab's history.
        assertEquals("g2", started(activity, WatchNewsDetailAc.class).getStringExtra("newsId"));

        // clearing the box shows this tab's history with the opened result; its cross deletes it
        ((EditText) activity.findViewById(R.id.search_et)).setText("");
        RecyclerView history = news.findViewById(R.id.rv_history);
        assertEquals(View.VISIBLE, news.findViewById(R.id.layout_history).getVisibility());
        // Only the opened result is in the news history, and the questions tab's history is empty,
        // so the history is kept separately for each tab.
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) tab(activity, "问题").findViewById(R.id.rv_history)).getAdapter().getItemCount());
        layOut(history);
        assertEquals("白菜储存", text(history.getChildAt(0), R.id.tv_title));
        // The row's delete button removes that entry, so the history drops from one row to none.
        history.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void searchWithNoResultShowsTheEmptyNote() {
        TestServer.reply("news/find", ok("{\"list\":[]}"));
        // No tab extra is given, yet the questions tab still exists and receives the typed
        // keyword.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_et)).setText("榴莲");
        View questions = tab(activity, "问题");
        // An empty list in the reply makes the tab show its empty note instead of results.
        TestServer.await(() -> questions.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aKeywordEditedToOnlySpacesShowsTheHistoryAgain() {
        TestServer.reply("news/find", ok("{\"list\":[{\"title\":\"白菜批发价\",\"guid\":\"g1\"}]}"));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.search_et);
        box.setText("白菜");
        View questions = tab(activity, "问题");
        RecyclerView results = questions.findViewById(R.id.rv_result);
        TestServer.await(() -> results.getAdapter().getItemCount() == 1);
        // the user erases the word but leaves spaces: nothing is searched, the history is shown
        settle();
        // This counts the searches made so far, so any search started by the spaces-only edit
        // would break the equality at the end.
        int searches = TestServer.requests("news/find").size();
        // Two spaces count as no keyword: the results layout hides, the history shows again, and
        // no request is sent.
        box.setText("  ");
        settle();
        assertEquals(View.GONE, questions.findViewById(R.id.tkl_layout).getVisibility());
        assertEquals(View.VISIBLE, questions.findViewById(R.id.layout_history).getVisibility());
        assertEquals(searches, TestServer.requests("news/find").size());
    }

    @Test
    public void aFailedPageOfResultsIsAskedForAgain() {
        // The first page and the retried page are both wrapped by okPages with the same argument.
        TestServer.reply("news/find", okPages("{\"list\":[{\"title\":\"白菜批发价\",\"guid\":\"g1\"}]}", 3));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_et)).setText("白菜");
        View questions = tab(activity, "问题");
        RecyclerView results = questions.findViewById(R.id.rv_result);
        TestServer.await(() -> results.getAdapter().getItemCount() == 1);
        settle();
        // Here the refresh layout is found by id rather than by type, unlike in the questions
        // test.
        refusedThenAskedAgain("news/find", questions.findViewById(R.id.tkl_layout),
                okPages("{\"list\":[{\"title\":\"白菜储存\",\"guid\":\"g2\"}]}", 3));
        // The retried page appends its item, so one result becomes two.
        TestServer.await(() -> results.getAdapter().getItemCount() == 2);
    }
}
