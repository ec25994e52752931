package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, for a screen (its focused view) or for one view.
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard of the screen's focused view (or of its window when nothing has focus). */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Same as {@link #hideSoftInput(Activity)}. */
    public static void hideSoftInputKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /** Shows the keyboard for the screen's focused view, or for the window when nothing has focus. */
    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            imm(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            return;
        }
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /** Focuses the view and shows the keyboard for it. */
    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /** Same as {@link #showSoftInput(View)}. */
    public static void showKeyboard(View view) {
        showSoftInput(view);
    }

    /** Hides the keyboard of the view's window. */
    public static void hideKeyboard(View view) {
        imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
