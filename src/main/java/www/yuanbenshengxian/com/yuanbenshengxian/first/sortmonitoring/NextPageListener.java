package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to its end, only while every page so far was full.
 */
abstract class NextPageListener extends RecyclerView.OnScrollListener {
    private final int pageSize;

    NextPageListener(int pageSize) {
        this.pageSize = pageSize;
    }

    /** The number of pages asked for so far. */
    abstract int pages();

    abstract void loadNextPage();

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (dy > 0 && !rv.canScrollVertically(1) && rv.getAdapter().getItemCount() >= pages() * pageSize) {
            loadNextPage();
        }
    }
}
