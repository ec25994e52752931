package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;

import www.yuanbenshengxian.com.yuanbenshengxian.common.layoutmanager.FullyLinearLayoutManager;

/**
 * LinearLayoutManager for a RecyclerView inside a scrolling parent: the list takes the full height
 * of its rows and leaves scrolling to the parent (the same manager as FullyLinearLayoutManager).
 */
public class FullLinearLayoutManager extends FullyLinearLayoutManager {

    public FullLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
