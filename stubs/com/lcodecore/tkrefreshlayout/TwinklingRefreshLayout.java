// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout), which no registry serves: only the members
// this app calls. A FrameLayout that keeps its XML child as content; pulling the content down past the header height
// (or calling startRefresh) refreshes, pulling it up past the footer height loads more, and finishRefreshing /
// finishLoadmore end those states. No fling over-scroll bounce: the over-scroll settings are only kept.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private final FrameLayout headContainer;
    private final FrameLayout bottomContainer;
    private final float headHeight;
    private final float maxHeadHeight;
    private final float bottomHeight;
    private final float maxBottomHeight;
    private final int touchSlop;

    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter refreshListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean overScrollTopShow = true;
    private boolean overScrollBottomShow = true;
    private boolean showRefreshingWhenOverScroll = true;
    private boolean pureScrollMode;
    private int overScrollHeight;

    private boolean refreshing;
    private boolean loadingMore;
    private int pullMode = PULL_NONE;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 60 * density;
        maxHeadHeight = 120 * density;
        bottomHeight = 50 * density;
        maxBottomHeight = 120 * density;
        overScrollHeight = (int) (80 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headContainer = new FrameLayout(context);
        bottomContainer = new FrameLayout(context);
        addView(headContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    // ---- settings ----

    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
        headContainer.removeAllViews();
        if (headerView != null) {
            addInto(headContainer, headerView.getView());
        }
    }

    public void setBottomView(IBottomView bottomView) {
        this.bottomView = bottomView;
        bottomContainer.removeAllViews();
        if (bottomView != null) {
            addInto(bottomContainer, bottomView.getView());
        }
    }

    private static void addInto(ViewGroup container, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void setOverScrollTopShow(boolean overScrollTopShow) {
        this.overScrollTopShow = overScrollTopShow;
    }

    public void setOverScrollBottomShow(boolean overScrollBottomShow) {
        this.overScrollBottomShow = overScrollBottomShow;
    }

    public void setOverScrollHeight(int overScrollHeight) {
        this.overScrollHeight = overScrollHeight;
    }

    public void showRefreshingWhenOverScroll(boolean show) {
        this.showRefreshingWhenOverScroll = show;
    }

    /** Content can only be pulled and springs back: no header, footer, refresh or load more. */
    public void setPureScrollModeOn() {
        pureScrollMode = true;
        enableRefresh = false;
        enableLoadmore = false;
        enableOverScroll = true;
        headContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
    }

    // ---- refresh / load more ----

    public void startRefresh() {
        refreshing = true;
        pullMode = PULL_DOWN;
        // The header is set to its full height in one step, whereas the library animates it open
        // to the refresh height.
        setOffset(headHeight);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView == null) {
            springBack();
            return;
        }
        final IHeaderView finishing = headerView;
        finishing.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                if (!refreshing && pullMode == PULL_DOWN) {
                    springBack();
                }
                finishing.reset();
            }
        });
    }

    private void startLoadMore() {
        loadingMore = true;
        pullMode = PULL_UP;
        setOffset(bottomHeight);
        if (bottomView != null) {
            bottomView.startAnim(maxBottomHeight, bottomHeight);
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
        }
        if (pullMode == PULL_UP) {
            springBack();
        }
    }

    // ---- pulling ----

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headContainer && child != bottomContainer) {
                return child;
            }
        }
        return null;
    }

    private void setOffset(float value) {
        offset = value;
        View content = getContent();
        if (pullMode == PULL_UP) {
            if (content != null) {
                content.setTranslationY(-value);
            }
            bottomContainer.getLayoutParams().height = (int) value;
            bottomContainer.requestLayout();
        } else {
            if (content != null) {
                content.setTranslationY(value);
            }
            headContainer.getLayoutParams().height = (int) value;
            headContainer.requestLayout();
        }
    }

    private void springBack() {
        // The content and the header or footer jump back to rest at once, whereas the library
        // animates this return.
        setOffset(0);
        pullMode = PULL_NONE;
    }

    /** Starts a pull when the finger moved past the slop and the content cannot scroll further that way. */
    private boolean decidePull(float dy) {
        View content = getContent();
        if (dy > touchSlop && (enableRefresh || pureScrollMode) && (content == null || !content.canScrollVertically(-1))) {
            pullMode = PULL_DOWN;
        } else if (dy < -touchSlop && (enableLoadmore || pureScrollMode) && (content == null || !content.canScrollVertically(1))) {
            pullMode = PULL_UP;
        }
        return pullMode != PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullMode = PULL_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullMode == PULL_NONE) {
            return decidePull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullMode = PULL_NONE;
            return true;
        }
        if (pullMode == PULL_NONE && (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !decidePull(ev.getY() - downY))) {
            return true;
        }
        boolean down = pullMode == PULL_DOWN;
        float max = down ? maxHeadHeight : maxBottomHeight;
        float height = down ? headHeight : bottomHeight;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The pull here is half the finger's travel, linear and capped at the max height;
                // the library damps it with a decelerating curve, so the same drag gives a
                // different offset.
                float dy = (ev.getY() - downY) / 2;
                setOffset(Math.max(0, Math.min(max, down ? dy : -dy)));
                if (!pureScrollMode) {
                    if (down && headerView != null) {
                        headerView.onPullingDown(offset / height, max, height);
                    } else if (!down && bottomView != null) {
                        bottomView.onPullingUp(offset / height, max, height);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pureScrollMode && offset >= height) {
                    if (down) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                } else {
                    if (!pureScrollMode) {
                        if (down && headerView != null) {
                            headerView.onPullReleasing(offset / height, max, height);
                        } else if (!down && bottomView != null) {
                            bottomView.onPullReleasing(offset / height, max, height);
                        }
                    }
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }
}
