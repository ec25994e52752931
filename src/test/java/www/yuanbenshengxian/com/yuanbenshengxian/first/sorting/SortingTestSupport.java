package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

/** Shared setup for the sorting tests: the "sort" grant the home screen saves; a double pull-up. */
public final class SortingTestSupport {
    private SortingTestSupport() {
    }

    /** What FirstFragment1.checkSortAuthorized saves after a granted check (and the user id LoginManager holds). */
    public static void grant(String grantDate) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", Context.MODE_PRIVATE).edit()
                .putString("user_id", "u1").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("sort", Context.MODE_PRIVATE).edit()
                .putString("dlrGuid", "dlr1").putString("realName", "王五").putString("groupName", "A组")
                .putString("grantDate", grantDate).putString("userId", "u1").putString("isSort", "TRUE")
                .putString("showGrantDateSetting", "true")
                .putString("grantDateList", "[\"" + grantDate + "\"]").commit();
    }

    /** The user drags the list up past its end twice in a row, the second time before any answer is handled. */
    public static void pullUpTwice(View layout) {
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            float y = Math.max(layout.getHeight(), 700) - 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - 100, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y - 600, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, y - 600, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
