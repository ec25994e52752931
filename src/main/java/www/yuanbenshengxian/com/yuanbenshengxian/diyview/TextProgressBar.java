package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar (0-100) with a text such as "3/4" written in its middle.
 */
public class TextProgressBar extends ProgressBar {

    private String text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        setMax(100);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The text drawn in the middle of the bar. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At least tall enough for the text.
        paint.getTextBounds("8/8", 0, 3, bounds);
        int minHeight = bounds.height() + getPaddingTop() + getPaddingBottom() + 8;
        if (getMeasuredHeight() < minHeight) {
            setMeasuredDimension(getMeasuredWidth(), minHeight);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = getWidth() / 2f - bounds.centerX();
        float y = getHeight() / 2f - bounds.centerY();
        canvas.drawText(text, x, y, paint);
    }
}
