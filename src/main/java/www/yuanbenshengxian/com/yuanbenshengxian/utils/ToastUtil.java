package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast helpers: a short toast in the middle of the screen, at the default (bottom) place, or for
 * a given duration.
 */
public class ToastUtil {

    /** Short toast centred on the screen. */
    public static void showCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Short toast at the default position. */
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Short toast at the bottom of the screen. */
    public static void showBottom(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
        toast.show();
    }

    /**
     * Toast with the given duration; any value other than Toast.LENGTH_LONG shows a short toast.
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
