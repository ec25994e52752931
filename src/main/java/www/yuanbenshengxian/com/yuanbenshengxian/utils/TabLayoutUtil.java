package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;

/**
 * Styles a TabPageIndicator and ties it to its ViewPager.
 */
public class TabLayoutUtil {

    /** Boss screens: tabs in the boss colour, the underline as wide as the tab. */
    public TabPageIndicator getTabPageLayout(Activity activity, TabPageIndicator indicator, ViewPager viewPager) {
        int color = ContextCompat.getColor(activity, R.color.colorPrimary_Boss);
        indicator.setIndicatorColor(color);
        indicator.setTextColorSelected(color);
        indicator.setTextColor(ContextCompat.getColor(activity, R.color.TextColor666));
        indicator.setTextSize(15);
        indicator.setIndicatorFullWidth(true);
        indicator.setViewPager(viewPager);
        return indicator;
    }

    /** Order and customer lists: tabs in the app colour, the underline as wide as the title. */
    public TabPageIndicator getTabPageLayoutOrder(Activity activity, TabPageIndicator indicator, ViewPager viewPager) {
        int color = ContextCompat.getColor(activity, R.color.colorPrimary);
        indicator.setIndicatorColor(color);
        indicator.setTextColorSelected(color);
        indicator.setTextColor(ContextCompat.getColor(activity, R.color.TextColor666));
        indicator.setTextSize(14);
        indicator.setIndicatorFullWidth(false);
        indicator.setViewPager(viewPager);
        return indicator;
    }
}
