/*
 * Drives PositionMarkActivity under Robolectric, with its map, location, trace and place-search
 * classes shadowed, and feeds it location fixes and place-search answers by hand. Each test then
 * checks the query the screen sent, the rows it lists, which row carries the check mark and the
 * result intent it finishes with. setUp clears the server and every shadow's static state and
 * grants location access before any activity is built, so each test starts as a first visit.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.ShadowAMap;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.ShadowAMapLocationClient;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.ShadowLBSTraceClient;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.ShadowPoiSearch;

/** Marking a position on the map (PositionMarkActivity), as the address screens open it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLBSTraceClient.class, ShadowAMap.class, ShadowPoiSearch.class})
public class PositionMarkTest {

    @Before
    public void setUp() {
        // The shadows keep static state, such as lastQuery and the started location listeners, so
        // each one is reset here; without this, a query left by an earlier test could satisfy this
        // test's assertions.
        TestServer.reset();
        ShadowAMapLocationClient.reset();
        ShadowAMap.reset();
        ShadowPoiSearch.reset();
        // Both location permissions are granted before the activity is built, because the first
        // test expects exactly one started location listener straight after setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void theAddressIsLookedUpAndAPickedPlaceGoesBack() {
        // The address extra alone drives the first search: setup must already have sent it as the
        // place query and shown the search detail panel, with no typing involved.
        PositionMarkActivity a = Robolectric.buildActivity(PositionMarkActivity.class,
                new Intent().putExtra("address", "中山路1号")).setup().get();
        assertEquals("中山路1号", ShadowPoiSearch.lastQuery.getQueryString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_detail_ll).getVisibility());
        // the phone's one-shot fix names the city
        assertEquals(1, ShadowAMapLocationClient.startedListeners().size());
        ShadowAMapLocationClient.fix(31.2, 121.5, 0f);

        // Each place in an answer takes four values (name, address, latitude, longitude), so these
        // eight values make two places; the list shows both, with the address in tv_position and
        // the first row checked by default.
        ShadowPoiSearch.answer("中山路1号", "黄浦区中山路1号", 31.2301, 121.4901, "中山路1号-东门", "黄浦区中山路1号东门", 31.2305, 121.4911);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("黄浦区中山路1号东门", text(row(list, 1), R.id.tv_position));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_checked).getVisibility());

        // Tapping the second row moves the check mark to it. The title-bar confirm then finishes
        // with RESULT_OK, carrying that place's name as "address" and its coordinates as strings,
        // so 31.2305 comes back as "31.2305".
        row(list, 1).performClick();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_checked).getVisibility());
        a.findViewById(R.id.title_bar_common_tv_operate_3).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent picked = shadowOf(a).getResultIntent();
        assertEquals("中山路1号-东门", picked.getStringExtra("address"));
        assertEquals("31.2305", picked.getStringExtra("lat"));
        assertEquals("121.4911", picked.getStringExtra("lng"));
    }

    @Test
    public void aKeywordTypedAfterATapListsItsPlaces() {
        PositionMarkActivity a = Robolectric.buildActivity(PositionMarkActivity.class,
                new Intent().putExtra("address", "中山路1号")).setup().get();
        ShadowPoiSearch.answer("中山路1号", "黄浦区中山路1号", 31.2301, 121.4901, "中山路1号-东门", "黄浦区中山路1号东门", 31.2305, 121.4911);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A row is tapped before typing so that the keyword search is checked after a selection;
        // setting the text alone, with no search action, sends the query.
        row(list, 1).performClick();

        ((TextView) a.findViewById(R.id.search_et)).setText("人民路8号");
        assertEquals("人民路8号", ShadowPoiSearch.lastQuery.getQueryString());
        // The one-place answer replaces both earlier rows, so the count drops from 2 to 1.
        ShadowPoiSearch.answer("人民路8号", "玄武区人民路8号", 32.1, 118.7);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("玄武区人民路8号", text(row(list, 0), R.id.tv_position));

        // with the box cleared, the places around the marker are listed and the first one takes
        // the marker; the search that this camera move starts leaves them, and a pan lists anew
        ((TextView) a.findViewById(R.id.search_et)).setText("");
        ShadowPoiSearch.answer("玄武湖", "玄武区玄武巷1号", 32.07, 118.79, "鸡鸣寺", "玄武区鸡笼山", 32.06, 118.79);
        a.onCameraChangeFinish(null);
        ShadowPoiSearch.answer("台城", "玄武区台城路", 32.065, 118.795);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("玄武区玄武巷1号", text(row(list, 0), R.id.tv_position));
        // A second camera move, still with an empty box, lists only the single place answered
        // after it, so the earlier pair is replaced rather than kept.
        a.onCameraChangeFinish(null);
        ShadowPoiSearch.answer("台城", "玄武区台城路", 32.065, 118.795);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
