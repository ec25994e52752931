package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;

/**
 * Screen sizes: the display height, the status bar height and dp → px.
 */
public class ScreenUtil {

    /** Height of the display in pixels (without the navigation bar). */
    public static int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar in pixels, 0 if the system has none. */
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
