package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager inside a scroll view: it takes the height of the current page (each page registers its
 * view with setObjectForPosition; resetHeight(position) re-measures after a page change or a new
 * list), and its swiping can be switched off with setScrollble(false).
 */
public class CustomViewPager2 extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int current;
    private boolean scrollble = true;

    public CustomViewPager2(Context context) {
        super(context);
    }

    public CustomViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the user may swipe between pages. */
    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    /** Remembers the content view of the page at position, whose height the pager takes. */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /** Takes the height of the page at position. */
    public void resetHeight(int position) {
        current = position;
        if (pageViews.get(position) != null) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(current);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
