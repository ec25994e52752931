package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Page dots for a ViewPager, drawn into a LinearLayout: one dot per page, the current page's dot
 * drawn longer. Add it with viewPager.addOnPageChangeListener; a subclass that overrides
 * onPageSelected must call super.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private final Context context;
    private final LinearLayout dotsLayout;
    private final int count;
    private final int selectedWidth;
    private final int dotSize;
    private final int selectedRes;
    private final int normalRes;

    /**
     * @param count         number of pages (dots)
     * @param selectedWidth width in px of the current page's dot
     * @param dotSize       height in px of every dot and width of the other dots
     * @param selectedRes   drawable of the current dot, 0 for a theme-coloured bar
     * @param normalRes     drawable of the other dots, 0 for a grey dot
     */
    public ViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout dotsLayout, int count,
                              int selectedWidth, int dotSize, int selectedRes, int normalRes) {
        this.context = context;
        this.dotsLayout = dotsLayout;
        this.count = count;
        this.selectedWidth = selectedWidth;
        this.dotSize = dotSize;
        this.selectedRes = selectedRes;
        this.normalRes = normalRes;
        dotsLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = dotSize / 2;
            params.rightMargin = dotSize / 2;
            dotsLayout.addView(dot, params);
        }
        select(viewPager.getCurrentItem());
    }

    private Drawable drawable(int res, boolean selected) {
        if (res != 0) {
            return ContextCompat.getDrawable(context, res);
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dotSize / 2f);
        shape.setColor(selected ? Color.parseColor("#45C4C4") : Color.parseColor("#D8D8D8"));
        return shape;
    }

    private void select(int position) {
        if (count <= 0) {
            return;
        }
        int current = position % count;
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            View dot = dotsLayout.getChildAt(i);
            boolean selected = i == current;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
            params.width = selected ? selectedWidth : dotSize;
            dot.setLayoutParams(params);
            dot.setBackground(drawable(selected ? selectedRes : normalRes, selected));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
