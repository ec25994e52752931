/*
 * Checks the city picker's search hint and the order of its indexed list. The recycler is dug out
 * of the indexable layout and laid out. Each row is then reduced to either its city name or its
 * index header in brackets, so the resulting list reads like the screen from the top down.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.location;

import static org.junit.Assert.assertEquals;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;

/** City picker (LocationActivity, from the old home): hot cities on top, then the cities under their initials. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
    }

    @Test
    public void citiesAreGroupedByInitialUnderTheHotCities() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertEquals("输入城市名或拼音", ((TextView) activity.findViewById(R.id.search_et)).getHint().toString());
        // The RecyclerView is reached through R.id.indexable_layout, and find looks inside that
        // view for a child of the given class.
        RecyclerView list = find(activity.findViewById(R.id.indexable_layout), RecyclerView.class);
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView index = list.getChildAt(i).findViewById(R.id.tv_index);
            TextView city = list.getChildAt(i).findViewById(R.id.tv_city_name);
            // A row that has a city name counts as a city; only rows without one, but with an
            // index view, are recorded as bracketed headers.
            if (city != null) rows.add(city.getText().toString());
            else if (index != null) rows.add("[" + index.getText() + "]");
        }
        assertEquals("[热门城市]", rows.get(0));
        // subList(1, 11) takes the ten rows after the hot-city header, so only the first four
        // initials and their cities are pinned.
        assertEquals("[[A], 阿坝, 鞍山, 安康, [B], 北京, [C], 成都, [D], 德阳]", rows.subList(1, 11).toString());
    }
}
