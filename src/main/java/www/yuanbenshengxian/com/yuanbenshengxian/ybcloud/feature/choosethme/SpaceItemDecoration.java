package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing around RecyclerView items. (space) puts half the space on every side, so neighbours end up space apart;
 * (left, top, right, bottom) gives each side its own value in pixels.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpaceItemDecoration(int space) {
        this(space / 2, space / 2, space / 2, space / 2);
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
