package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Helpers for the boss screens' tests: the server's envelope, what the app sent, what a screen shows. */
public final class BossTestSupport {
    private BossTestSupport() {
    }

    /** The envelope the app's servers answer in; single quotes become double quotes. */
    public static String ok(String data) {
        return okPages(data, 1);
    }

    public static String okPages(String data, int totalPages) {
        return ("{'code':200,'state':true,'msg':'','pageObj':{'totalPages':" + totalPages + ",'pageNumber':1},'data':" + data + "}")
                .replace('\'', '"');
    }

    public static String fail(String msg) {
        return "{\"code\":500,\"state\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** The form fields of a url-encoded request. */
    public static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        try {
            for (String pair : request.getBody().clone().readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return fields;
    }

    /** The fields of the last request to pathEnd, waiting for it. */
    public static Map<String, String> sent(String pathEnd) {
        return form(TestServer.awaitRequest(pathEnd));
    }

    /** Waits for a request to pathEnd other than before (null: any), and returns its fields. */
    public static Map<String, String> sentAfter(String pathEnd, RecordedRequest before) {
        TestServer.await(() -> TestServer.request(pathEnd) != null && TestServer.request(pathEnd) != before);
        return form(TestServer.request(pathEnd));
    }

    /** Taps a view the way the user does; the main looper runs before and after. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.performClick()) throw new AssertionError("nothing listens to " + v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Text of a list row's view, the row built by the list's adapter. */
    public static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return text(row, id);
    }

    /** The page finished loading (Robolectric's WebView loads nothing), and what the app then handed to it. */
    public static String afterPageFinished(WebView web) {
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    public static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The user drags the list up past its end. */
    public static void pullUp(TwinklingRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float x = 10;
        float y = Math.max(layout.getHeight(), 700) - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** The visible text view under root showing text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the visible view showing text in the activity's window (e.g. a picker's "确定"). */
    public static void clickText(Activity a, String text) {
        TextView v = findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        tap(v);
    }

    /** The texts of the text views directly under group, joined by "|". */
    public static String texts(android.view.ViewGroup group) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) sb.append(((TextView) group.getChildAt(i)).getText()).append('|');
        }
        return sb.toString();
    }
}
