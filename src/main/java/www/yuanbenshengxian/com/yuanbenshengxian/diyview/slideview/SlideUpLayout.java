package www.yuanbenshengxian.com.yuanbenshengxian.diyview.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame whose last child is a panel that slides up over the other children (e.g. an order list
 * over the map). The panel starts collapsed, showing its upper half; dragging it up opens it fully
 * and dragging it down (once its list is scrolled to the top) closes it again. On release it
 * settles open or collapsed, whichever is nearer.
 */
public class SlideUpLayout extends FrameLayout {

    private static final long SETTLE_MS = 200;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public SlideUpLayout(Context context) {
        this(context, null);
    }

    public SlideUpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View panel() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private float collapsedOffset() {
        return getHeight() / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        View panel = panel();
        if (panel != null && oldh == 0) {
            panel.setTranslationY(collapsedOffset());
        }
    }

    /** Puts the panel back in its collapsed place, e.g. after its list was reloaded. */
    public void reset() {
        View panel = panel();
        if (panel != null) {
            panel.animate().translationY(collapsedOffset()).setDuration(SETTLE_MS).start();
        }
    }

    private boolean touchesPanel(MotionEvent ev, View panel) {
        return ev.getY() >= panel.getTop() + panel.getTranslationY();
    }

    /** True when some scrolling view inside v can still scroll towards its top. */
    private static boolean canScrollUp(View v) {
        if (v.canScrollVertically(-1)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && touchesPanel(ev, panel)) {
                    boolean up = dy < 0 && panel.getTranslationY() > 0;
                    boolean down = dy > 0 && !canScrollUp(panel);
                    if (up || down) {
                        dragging = true;
                        lastY = ev.getY();
                    }
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return touchesPanel(ev, panel);
            case MotionEvent.ACTION_MOVE:
                float moved = panel.getTranslationY() + ev.getY() - lastY;
                lastY = ev.getY();
                panel.setTranslationY(Math.max(0, Math.min(collapsedOffset(), moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float target = panel.getTranslationY() < collapsedOffset() / 2f ? 0 : collapsedOffset();
                panel.animate().translationY(target).setDuration(SETTLE_MS).start();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
