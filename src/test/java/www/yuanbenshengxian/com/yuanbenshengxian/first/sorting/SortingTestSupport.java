package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Shared setup for the sorting tests: the "sort" grant the home screen saves, replies in the sorting scale's envelope. */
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

    /** The envelope every sorting-scale call answers in. */
    public static String ok(String data) {
        return "{\"code\":\"200\",\"state\":true,\"msg\":\"\",\"pageObj\":{\"totalPages\":1,\"pageNumber\":1},\"data\":" + data + "}";
    }

    public static String fail(String code, String msg) {
        return "{\"code\":\"" + code + "\",\"state\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** The form fields of a request (x-www-form-urlencoded or multipart). */
    public static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        String body = request.getBody().clone().readUtf8();
        String type = request.getHeader("Content-Type");
        try {
            if (type != null && type.startsWith("multipart")) {
                for (String part : body.split("--[^\\r\\n]+\\r\\n")) {
                    int name = part.indexOf("name=\"");
                    int start = part.indexOf("\r\n\r\n");
                    if (name < 0 || start < 0) continue;
                    String key = part.substring(name + 6, part.indexOf('"', name + 6));
                    String value = part.substring(start + 4);
                    int end = value.lastIndexOf("\r\n");
                    fields.put(key, end >= 0 ? value.substring(0, end) : value);
                }
            } else {
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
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

    /** Lays the list out so its rows exist, and returns row i. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            // a card list pages sideways: bring the card in
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            holder = list.findViewHolderForAdapterPosition(i);
        }
        if (holder == null) throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** A view of the dialog shown last. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog showing");
        return (V) dialog.getWindow().findViewById(id);
    }

    /** The first TextView under root whose text is text (e.g. a picker's "确定"). */
    public static TextView byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of a type under root. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V byType(View root, Class<V> type) {
        if (type.isInstance(root)) return (V) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = byType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lets the answers still on their way land (a reload after a sort, a header after a list) before the next test:
     * the main looper runs until no request has been made for a little while.
     */
    public static void settle() {
        RecordedRequest last = TestServer.request("");
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            RecordedRequest now = TestServer.request("");
            if (now != last) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
