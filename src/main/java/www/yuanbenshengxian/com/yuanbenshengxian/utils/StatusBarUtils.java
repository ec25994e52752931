/*
 * Sets or clears the light-status-bar flag on the activity's decor view, which makes the status
 * bar icons dark; below Android 6.0 the call does nothing.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar icon colour: dark icons for light title bars (Android 6.0 and later).
 */
public class StatusBarUtils {

    public static void setDarkStatusIcon(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Reads the current flags and changes only this one bit, so other system UI flags stay
            // as they were.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
