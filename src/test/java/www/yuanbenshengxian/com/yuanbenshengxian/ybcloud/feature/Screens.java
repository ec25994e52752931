package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** What the portal's tests look at on a screen: texts, list rows, the loading dialog, and what a request sent. */
public final class Screens {
    private Screens() {
    }

    /** The form body of a request, decoded. */
    public static String body(RecordedRequest r) {
        try {
            return URLDecoder.decode(r.getBody().readUtf8(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown TextView with exactly this text under v, or null. */
    public static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until a TextView with this text is shown under v, and returns it. */
    public static TextView awaitText(View v, String text) {
        TestServer.await(() -> findText(v, text) != null);
        return findText(v, text);
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    public static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Waits until the loading dialog of the last request has gone. */
    public static void awaitLoaded() {
        TestServer.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The user pulls the list in this layout up from its bottom (load more). */
    public static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - 40, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y - 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, y - 600, 0));
    }
}
