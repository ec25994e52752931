/*
 * Decides after each scroll change whether the bottom is reached, from the scroll offset, its own
 * height, and the measured height of its first child plus its padding, and passes the answer to
 * the listener.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener after every scroll whether it has reached the bottom of its
 * content.
 */
public class HeaderScrollView extends ScrollView {

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }

    private OnScrollToBottomListener listener;

    public HeaderScrollView(Context context) {
        super(context);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // E.g. with a height of 800, a child of 2000 and no padding, isBottom becomes true
            // once t reaches 1200.
            boolean isBottom = t + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            listener.onScrollBottomListener(isBottom);
        }
    }
}
