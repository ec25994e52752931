/*
 * Places items left to right in rows, the way words fill a paragraph, and starts a new row when
 * the next item would pass the content width; each row is centred horizontally. onLayoutChildren
 * places every item in one pass and records totalHeight. scrollVerticallyBy then moves the
 * children by the scroll amount and keeps verticalOffset between 0 and totalHeight minus the view
 * height. The next layout subtracts verticalOffset from each row's top, so the scroll position
 * survives relayout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right and wraps them into rows like words in a paragraph; each row is centred
 * horizontally. The list scrolls vertically when the rows are taller than the RecyclerView.
 */
public class FlowLayoutManagerCenter extends RecyclerView.LayoutManager {
    /**
     * How far the content is scrolled up, in pixels; 0 is the top.
     */
    private int verticalOffset;
    /**
     * Height of all rows plus top and bottom padding from the last layout; it is 0 when there are
     * no items.
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and every item is added again, so each layout pass binds the
        // whole adapter, not only the items on screen.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || state.isPreLayout()) {
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // An item that would overflow closes the current row. The empty-row check lets an item
            // wider than maxWidth still be placed, alone on its own row.
            if (!row.isEmpty() && rowWidth + w > maxWidth) {
                // Centres the row: with maxWidth 300 and rowWidth 200, the row starts 50 px right
                // of the left padding. A row wider than maxWidth starts at the padding.
                layoutRow(row, left + Math.max(0, maxWidth - rowWidth) / 2, top - verticalOffset);
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is never closed inside the loop, so it is laid out here.
        layoutRow(row, left + Math.max(0, maxWidth - rowWidth) / 2, top - verticalOffset);
        totalHeight = top + rowHeight + getPaddingBottom();
        // If items shrank, the old offset may now pass the new limit. The children, placed at top
        // minus verticalOffset, are moved down by the excess, and the offset is clamped to the
        // limit.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        if (verticalOffset > maxOffset) {
            offsetChildrenVertical(verticalOffset - maxOffset);
            verticalOffset = maxOffset;
        }
    }

    private void layoutRow(List<View> row, int x, int y) {
        for (View child : row) {
            int w = getDecoratedMeasuredWidth(child);
            layoutDecoratedWithMargins(child, x, y, x + w, y + getDecoratedMeasuredHeight(child));
            x += w;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // Example: totalHeight 1000, height 600, offset 350 and dy 100 give a target of 400, so
        // only 50 is consumed. Returning less than dy tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(maxOffset, verticalOffset + dy));
        int consumed = target - verticalOffset;
        verticalOffset = target;
        // Content moves opposite to the scroll amount.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
