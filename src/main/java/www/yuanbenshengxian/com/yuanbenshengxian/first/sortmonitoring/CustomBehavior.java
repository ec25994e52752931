/*
 * Extends the app bar behavior so a running fling can be stopped. The inflating constructor puts
 * its own OverScroller into the inherited mScroller field by reflection. Each nested pre-scroll
 * then aborts that scroller if it is still moving. A non-touch nested scroll is stopped once the
 * bar's offset is back at 0. The no-arg constructor installs nothing, so mScroller stays null and
 * the abort step is skipped.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {

    private OverScroller mScroller;

    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        //用自己的OverScroller替换AppBarLayout.Behavior类所继承的HeaderBehavior里的mScroller
        getParentScroller(context);
    }

    /**
     * 用自己的OverScroller替换AppBarLayout.Behavior父类HeaderBehavior里的mScroller,以便能中止其惯性滚动
     */
    private void getParentScroller(Context context) {
        // Installs the scroller at most once per instance.
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);
        try {
            // Two levels up from this class is HeaderBehavior, which declares mScroller; a
            // subclass of this class would look in the wrong class.
            Class<?> cls = getClass().getSuperclass().getSuperclass();
            Field field = cls.getDeclaredField("mScroller");
            field.setAccessible(true);
            // Any reflection failure is ignored, leaving mScroller set here while the inherited
            // field keeps its own scroller.
            field.set(this, mScroller);
        } catch (Exception e) {

        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child
            , View target, int dx, int dy, int[] consumed, int type) {
        // computeScrollOffset is true while a fling is still moving, so only a running fling is
        // aborted.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // An offset of 0 means the bar is fully expanded; stopping the non-touch scroll there
            // ends the fling at the top.
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
