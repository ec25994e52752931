package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;

/**
 * AMap's POI search under test: the served search asks AMap's server. Here a search keeps its query and listener, and a
 * test answers the last asynchronous search with the places the server would return.
 */
@Implements(PoiSearch.class)
public class ShadowPoiSearch {
    public static PoiSearch.Query lastQuery;
    static PoiSearch.OnPoiSearchListener lastListener;
    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;
    private PoiSearch.SearchBound bound;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void setBound(PoiSearch.SearchBound bound) {
        this.bound = bound;
    }

    @Implementation
    protected PoiSearch.Query getQuery() {
        return query;
    }

    @Implementation
    protected PoiSearch.SearchBound getBound() {
        return bound;
    }

    @Implementation
    protected void searchPOIAsyn() {
        lastQuery = query;
        lastListener = listener;
    }

    /** Answers the last search with places given as title, snippet, lat, lng, ... (code 1000: found). */
    public static void answer(Object... places) {
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = 0; i < places.length; i += 4) {
            items.add(new PoiItem("p" + i, new LatLonPoint((Double) places[i + 2], (Double) places[i + 3]),
                    (String) places[i], (String) places[i + 1]));
        }
        lastListener.onPoiSearched(PoiResult.createPagedResult(lastQuery, null, null, null, 20, 1, items), 1000);
    }

    @Resetter
    public static void reset() {
        lastQuery = null;
        lastListener = null;
    }
}
