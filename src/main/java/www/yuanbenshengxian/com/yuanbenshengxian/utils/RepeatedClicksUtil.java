package www.yuanbenshengxian.com.yuanbenshengxian.utils;

/**
 * Guards a button against double taps.
 */
public class RepeatedClicksUtil {

    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /** True when the previous accepted tap was less than a second ago (the tap is ignored). */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
