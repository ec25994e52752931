package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Shared steps of the portal's tests (ybcloud/feature). */
public final class PortalTestSupport {
    private PortalTestSupport() {
    }

    /** Every portal test starts with a clean server, a finished first run and (by default) no login. */
    public static void reset() {
        TestServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("isFirstIn", false).commit();
        // ButterKnife re-enables its debounced clicks with a main-looper post; a test that ended before that post ran
        // leaves every bound click ignored for the next test in the same sandbox.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in the way LoginManager reads it. */
    public static void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", 0).edit().putBoolean("is_login", true).commit();
    }

    /** The envelope the app reads, with state true. */
    public static String ok(String data) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":" + data + ",\"pageObj\":{\"totalPages\":2,\"totalRecords\":3}}";
    }

    /** A user's click on a ButterKnife-bound view (lets the debounce re-enable afterwards). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user scrolls to the end and pulls up: the refresh layout loads more. */
    public static void pullUp(TwinklingRefreshLayout layout) {
        NestedScrollView scroll = find(layout, NestedScrollView.class);
        if (scroll != null) scroll.scrollTo(0, 1000000);
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** The user pulls the list down: the refresh layout reloads its first page. */
    public static void pullDown(TwinklingRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /** Lays a list out so its rows are bound, as on a screen. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next started activity that is of the given class (others started on the way are skipped), or null. */
    public static Intent nextStarted(ShadowActivity shadow, Class<?> type) {
        Intent next;
        while ((next = shadow.getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }
}
