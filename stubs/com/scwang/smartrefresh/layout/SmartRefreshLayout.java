// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.x), which no registry serves: only
// the members this app calls. A FrameLayout that keeps its XML child as content; pulling the content down past the
// header height (or autoRefresh) calls OnRefreshListener, pulling it up past the footer height calls
// OnLoadMoreListener (unless there is no more data); finishRefresh / finishLoadMore end those states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Treats the first child that is neither the header box nor the footer as content, shifts it by
 * the drag offset while sizing the header or footer to match, and starts refresh or load-more when
 * a release passes triggerHeight; the finish calls snap back at once, where the library animates.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0, DOWN = 1, UP = 2;

    private final FrameLayout headerBox;
    private final TextView footer;
    private final int triggerHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private int pull = NONE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerBox = new FrameLayout(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        addView(headerBox, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    // ---- settings ----

    public void setRefreshHeader(View header) {
        // Any View is accepted here, whereas the library's setRefreshHeader takes a RefreshHeader.
        headerBox.removeAllViews();
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        headerBox.addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
    }

    // ---- states ----

    /** Shows the header and calls the refresh listener, unless a refresh is already running. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        // The refresh listener runs synchronously here, with the header already fully open; the
        // library animates the header down first.
        startRefresh();
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        pull = DOWN;
        setOffset(triggerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        pull = UP;
        footer.setText("正在加载...");
        setOffset(triggerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        if (pull == DOWN) {
            springBack();
        }
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        if (pull == UP) {
            springBack();
        }
    }

    /** Ends loading and marks that there is no more data: pulling up no longer loads, until resetNoMoreData. */
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
    }

    public void resetNoMoreData() {
        noMoreData = false;
    }

    // ---- pulling ----

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerBox && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void setOffset(float value) {
        offset = value;
        View content = getContent();
        View box = pull == UP ? footer : headerBox;
        if (content != null) {
            content.setTranslationY(pull == UP ? -value : value);
        }
        box.getLayoutParams().height = (int) value;
        box.requestLayout();
    }

    private void springBack() {
        setOffset(0);
        pull = NONE;
    }

    private boolean decidePull(float dy) {
        View content = getContent();
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            pull = DOWN;
        } else if (dy < -touchSlop && (enableLoadMore || enableOverScrollDrag) && (content == null || !content.canScrollVertically(1))) {
            pull = UP;
            footer.setText(noMoreData ? "没有更多数据了" : enableLoadMore ? "上拉加载更多" : "");
        }
        return pull != NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == NONE) {
            return decidePull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = NONE;
            return true;
        }
        if (pull == NONE && (action != MotionEvent.ACTION_MOVE || !decidePull(ev.getY() - downY))) {
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float dy = (ev.getY() - downY) / 2;
            setOffset(Math.max(0, Math.min(2 * triggerHeight, pull == DOWN ? dy : -dy)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (offset >= triggerHeight && pull == DOWN) {
                startRefresh();
            } else if (offset >= triggerHeight && pull == UP && enableLoadMore && !noMoreData) {
                startLoadMore();
            } else {
                springBack();
            }
        }
        return true;
    }
}
