package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature;

import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.TestSupport;

/** Shared steps of the portal's tests (ybcloud/feature) beside TestSupport: a clean start, a login, replies, pulls. */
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

    /** The portal's replies: the shared envelope, saying that a second page follows. */
    public static String ok(String data) {
        return TestSupport.okPages(data, 2);
    }

    /** The user scrolls to the end and pulls up: the refresh layout loads more. */
    public static void pullUp(TwinklingRefreshLayout layout) {
        NestedScrollView scroll = TestSupport.find(layout, NestedScrollView.class);
        if (scroll != null) scroll.scrollTo(0, 1000000);
        RecyclerView list = TestSupport.find(layout, RecyclerView.class);
        if (list != null) list.scrollBy(0, 1000000);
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
}
