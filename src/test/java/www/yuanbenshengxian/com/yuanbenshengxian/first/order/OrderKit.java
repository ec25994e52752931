package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Small helpers shared by the order tests: reply envelopes, the form a request sent, rows, dialogs and popups. */
public final class OrderKit {
    private OrderKit() {
    }

    /** The envelope the app reads: {code, state, msg, data}. */
    public static String ok(String data) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":" + data + "}";
    }

    public static String fail(String msg) {
        return "{\"code\":200,\"state\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** A page of rows with its pageObj. */
    public static String page(int totalPages, String... rows) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":[" + String.join(",", rows)
                + "],\"pageObj\":{\"pageNumber\":1,\"pageSize\":10,\"totalRecords\":" + rows.length + ",\"totalPages\":" + totalPages + "}}";
    }

    /** Waits for a request to pathEnd newer than before (null: any) and returns its form fields. */
    public static Map<String, String> sent(String pathEnd, RecordedRequest before) {
        TestServer.await(() -> TestServer.request(pathEnd) != null && TestServer.request(pathEnd) != before);
        return form(TestServer.request(pathEnd));
    }

    public static Map<String, String> sent(String pathEnd) {
        return sent(pathEnd, null);
    }

    public static Map<String, String> form(RecordedRequest request) {
        Map<String, String> map = new LinkedHashMap<>();
        String body = request.getBody().clone().readUtf8();
        if (body.isEmpty()) return map;
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return map;
    }

    /** The rows a list holds (a BRVAH adapter's data, without its empty view). */
    public static int count(RecyclerView rv) {
        RecyclerView.Adapter<?> a = rv.getAdapter();
        if (a instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) a).getData().size();
        }
        return a == null ? 0 : a.getItemCount();
    }

    /** Lays the list out and returns the row view at position (adapter position). */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 6000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id in the latest dialog, or null when that dialog has none. */
    public static String dialogText(int id) {
        Dialog d = dialog();
        View v = d == null ? null : d.getWindow().getDecorView().findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The soft keyboard comes up (up) or goes down: the window's visible height shrinks or grows by 300 px, which is
     * what the app's keyboard listener watches.
     */
    public static void keyboard(android.app.Activity a, boolean up) {
        View decor = a.getWindow().getDecorView();
        android.graphics.Rect r = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(r);
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setHeight(r.height() + (up ? -300 : 300));
        decor.requestLayout();
        TestServer.await(() -> true);
    }

    /** Focuses the field and types text into it. */
    public static void type(View field, String text) {
        field.requestFocus();
        ((TextView) field).setText(text);
        TestServer.await(() -> true);
    }

    /** Taps the view and runs the main looper (ButterKnife's debounce re-arms through a posted runnable). */
    public static void tap(View v) {
        v.performClick();
        TestServer.await(() -> true);
    }

    /** Taps the view with this id in the latest dialog. */
    public static void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
        TestServer.await(() -> true);
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Finds the first visible TextView under root showing exactly this text. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static void tapText(View root, String text) {
        TextView t = findText(root, text);
        if (t == null) throw new AssertionError("no view showing " + text);
        t.performClick();
        TestServer.await(() -> true);
    }
}
