package www.yuanbenshengxian.com.yuanbenshengxian.common.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a RecyclerView placed inside a scrolling parent: the list measures to the
 * full height of its rows (wrap_content) and does not scroll vertically itself, so the parent does
 * the scrolling. A subclass can turn vertical scrolling back on by overriding canScrollVertically.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
