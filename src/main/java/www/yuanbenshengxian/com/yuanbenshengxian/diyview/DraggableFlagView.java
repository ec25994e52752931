/*
 * Draws a pill-shaped badge with centred text and handles its own touches. Down records the raw
 * screen point and stops the parent from intercepting; move shifts the view by translation so it
 * follows the finger. Up or cancel then either dismisses the badge or springs it back. The dismiss
 * distance is four times the view's height, measured from the down point. Nothing in this class
 * makes the view visible again after a dismiss.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Red unread-count badge that can be dragged away: it follows the finger, and when let go farther
 * than a few badge heights from its place it disappears and the listener gets the release point
 * (relative to the screen's content area); released closer, it springs back.
 */
public class DraggableFlagView extends View {

    public interface OnDraggableFlagViewListener {
        void onFlagDismiss(DraggableFlagView view, float x, float y);
    }

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Never null: setText maps null to "", so measuring and drawing also work for an empty badge.
     */
    private String text = "";
    /**
     * Raw screen coordinates are used because the view itself moves under the finger, which would
     * shift coordinates taken relative to the view.
     */
    private float downRawX;
    private float downRawY;
    private OnDraggableFlagViewListener listener;

    public DraggableFlagView(Context context) {
        this(context, null);
    }

    public DraggableFlagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFlagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#FF3B30"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 10 sp, since scaledDensity follows the user's font-size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // A new layout pass is needed because the width depends on the text.
        requestLayout();
        invalidate();
    }

    public void setOnDraggableFlagViewListener(OnDraggableFlagViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16 dp rounded to pixels is both the height and the least width, so a short text gives a
        // circle; e.g. at density 2, minSize is 32 px.
        int minSize = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        // The text width plus half of minSize as padding; e.g. a 12 px wide "99" at density 2
        // gives 12 + 16 = 28, under 32, so the width stays 32.
        int textWidth = (int) (textPaint.measureText(text) + minSize / 2f);
        int height = resolveSize(minSize, heightMeasureSpec);
        int width = resolveSize(Math.max(minSize, textWidth), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(rect, h / 2f, h / 2f, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent from the middle line
        // centres the glyphs vertically.
        float baseline = h / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the badge is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true on down is what makes the move and up events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downRawX);
                setTranslationY(event.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // E.g. a height of 32 px gives 128 px; squared distances are compared, so no
                // square root is needed.
                float maxDistance = getHeight() * 4f;
                // Cancel never dismisses the badge, however far it was dragged; it springs back
                // instead.
                if (event.getAction() == MotionEvent.ACTION_UP && dx * dx + dy * dy > maxDistance * maxDistance) {
                    setVisibility(View.INVISIBLE);
                    // The translation is cleared so the badge sits in its layout place when shown
                    // again.
                    setTranslationX(0);
                    setTranslationY(0);
                    if (listener != null) {
                        int[] origin = new int[2];
                        // The release point is turned into content-area coordinates by subtracting
                        // the content view's screen position; without that view, origin stays 0,0
                        // and the raw values are passed.
                        View content = getRootView().findViewById(android.R.id.content);
                        if (content != null) {
                            content.getLocationOnScreen(origin);
                        }
                        listener.onFlagDismiss(this, event.getRawX() - origin[0], event.getRawY() - origin[1]);
                    }
                } else {
                    // Animates back to the layout position over 200 ms.
                    animate().translationX(0).translationY(0).setDuration(200).start();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
