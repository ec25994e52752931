package www.yuanbenshengxian.com.yuanbenshengxian.utils;

/**
 * Guards a save button against repeated taps.
 */
public class EventUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /** True when the previous accepted tap was less than a second ago (the tap is ignored). */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
