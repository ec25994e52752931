/*
 * Caps how far the app bar can scroll up inside its coordinator parent. On every layout pass,
 * before the standard layout runs, it measures the parent, the bar's scroll range, the first pager
 * page's list and a radio group, and stores the result in maxScrollH. Every later offset change is
 * clamped to that cap. The touch, nested-scroll-start and measure overrides only pass through to
 * the base behavior.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter;

public class AppBarBehavior extends AppBarLayout.Behavior {

    private ViewPager viewPager;
    /**
     * Upward scroll cap in pixels, recomputed on each layout. It stays zero until the first
     * layout, and a zero cap pins the bar at offset 0.
     */
    private int maxScrollH = 0;
    /**
     * Kept across layouts, so when the first page has no list the previously measured height is
     * reused.
     */
    private int recyclerViewH = 0;

    private RadioGroup radioGroup;

    public AppBarBehavior() {
        super();
    }

    public AppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // Offsets reaching or passing the cap are pinned to it. With a cap of 200, -250 becomes
        // -200 while -150 passes through unchanged.
        if (maxScrollH <= Math.abs(offset)) {
            offset = -maxScrollH;
        }
        return super.setTopAndBottomOffset(offset);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {

        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // Recomputed before super so the cap reflects the current measurements.
        calculateMaxScrollH(parent, abl);
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    /**
     * 计算最大滚动距离
     *
     * @param parent
     * @param abl
     */
    private void calculateMaxScrollH(CoordinatorLayout parent, AppBarLayout abl) {
        viewPager = (ViewPager) parent.findViewById(R.id.viewpager);
        radioGroup = (RadioGroup) parent.findViewById(R.id.radio_group);
        int pH = parent.getMeasuredHeight();//自定义Parent 高度
        int cH = abl.getTotalScrollRange();//AppBarLayout 可滚动范围
        // Requires the pager's adapter to be a NormalViewPagerFragmentAdapter whose first item is
        // a FragmentLitsPLJD; any other setup fails with a cast error.
        FragmentLitsPLJD fragmentLitsPLJD = (FragmentLitsPLJD) ((NormalViewPagerFragmentAdapter) viewPager.getAdapter()).getItem(0);
        if (fragmentLitsPLJD.getRe() != null) {
            recyclerViewH = fragmentLitsPLJD.getRe().getMeasuredHeight();
        }
        // Example: scroll range 600, parent 1000, list 500 and radio group 100 give 600 - 1000 +
        // 500 + 100 = 200.
        maxScrollH = cH - pH + recyclerViewH + radioGroup.getMeasuredHeight();
        // Content shorter than the parent yields a negative value, which is floored to 0 and so
        // blocks scrolling.
        if (maxScrollH < 0) {
            maxScrollH = 0;
        }
    }
}
