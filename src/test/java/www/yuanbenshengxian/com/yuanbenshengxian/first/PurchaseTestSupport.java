package www.yuanbenshengxian.com.yuanbenshengxian.first;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Shared helpers for the purchasing and stock-up tests: the server's envelope, what the app sent, and what a list shows. */
public final class PurchaseTestSupport {
    private PurchaseTestSupport() {
    }

    /** The envelope the app's servers answer in. */
    public static String ok(String data) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"pageObj\":{\"totalPages\":1,\"totalRecords\":1,\"pageNumber\":1},\"data\":" + data + "}";
    }

    public static String okPages(String data, int totalPages) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"pageObj\":{\"totalPages\":" + totalPages + ",\"totalRecords\":30,\"pageNumber\":1},\"data\":" + data + "}";
    }

    public static String fail(String msg) {
        return "{\"code\":500,\"state\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    public static String expired(String msg) {
        return "{\"code\":901,\"state\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** The form fields of a request (x-www-form-urlencoded or multipart); file parts give their file name. */
    public static Map<String, String> form(RecordedRequest request) {
        return CustomersTestSupport.form(request);
    }

    /** The fields of the last request to pathEnd, waiting for it. */
    public static Map<String, String> sent(String pathEnd) {
        return form(TestServer.awaitRequest(pathEnd));
    }

    /** Waits for a request to pathEnd newer than before (null: any), and returns its fields. */
    public static Map<String, String> sentAfter(String pathEnd, RecordedRequest before) {
        TestServer.await(() -> TestServer.request(pathEnd) != null && TestServer.request(pathEnd) != before);
        return form(TestServer.request(pathEnd));
    }

    /** The fields of every request made so far to pathEnd, oldest first (two tabs of one screen ask the same path). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> allSent(String pathEnd) {
        List<Map<String, String>> out = new ArrayList<>();
        try {
            java.lang.reflect.Field field = TestServer.class.getDeclaredField("requests");
            field.setAccessible(true);
            List<RecordedRequest> requests = (List<RecordedRequest>) field.get(null);
            synchronized (requests) {
                for (RecordedRequest r : requests) {
                    if (r.getPath().split("\\?")[0].endsWith(pathEnd)) out.add(form(r));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return out;
    }

    /** Runs the main looper for ms milliseconds, for answers that change nothing one could wait for. */
    public static void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    /** The texts of the visible text views under view, joined by "|". */
    public static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        StringBuilder sb = new StringBuilder();
        for (String s : out) {
            if (sb.length() > 0) sb.append('|');
            sb.append(s);
        }
        return sb.toString();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Row i of a ListView/GridView as its adapter draws it (header views count). */
    public static View row(AdapterView<?> list, int i) {
        Adapter adapter = list.getAdapter();
        if (i >= adapter.getCount()) throw new AssertionError("no row " + i + " of " + adapter.getCount());
        return adapter.getView(i, null, (ViewGroup) list);
    }

    /** The rows' texts of a ListView/GridView. */
    public static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(texts(row(list, i)));
        return out;
    }

    /** Lays the list out so its rows exist, and returns row i. */
    public static View row(RecyclerView list, int i) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    public static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            out.add(holder == null ? "" : texts(holder.itemView));
        }
        return out;
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The first visible view under root showing exactly text. */
    public static View find(View root, String text) {
        View v = findOrNull(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        return v;
    }

    private static View findOrNull(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findOrNull(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog shown last (its window's views). */
    public static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog showing");
        return dialog.getWindow().getDecorView();
    }
}
