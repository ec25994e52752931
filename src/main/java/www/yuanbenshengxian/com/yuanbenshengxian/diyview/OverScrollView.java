package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/**
 * ScrollView with an elastic edge: pulled past its top or bottom, the content follows the finger at
 * half speed and springs back when released.
 */
public class OverScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;
    private static final long SPRING_BACK_MS = 300;

    private float lastY;
    private boolean dragging;

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean atTop() {
        return getScrollY() == 0;
    }

    private boolean atBottom() {
        View content = content();
        return content == null || getScrollY() + getHeight() >= content.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float translation = content.getTranslationY();
                if (dragging || (dy > 0 && atTop()) || (dy < 0 && atBottom())) {
                    float moved = translation + dy * DAMPING;
                    // Back across the resting place: hand the touch to normal scrolling again.
                    if ((translation > 0 && moved < 0) || (translation < 0 && moved > 0)) {
                        moved = 0;
                    }
                    dragging = moved != 0;
                    content.setTranslationY(moved);
                    if (dragging) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(SPRING_BACK_MS)
                            .setInterpolator(new DecelerateInterpolator()).start();
                }
                dragging = false;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
