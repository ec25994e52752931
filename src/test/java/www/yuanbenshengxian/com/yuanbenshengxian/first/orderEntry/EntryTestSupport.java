package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Helpers for the order entry, sales return and batch modify tests: envelopes, sent forms, rows, dialogs, popups, pickers. */
public final class EntryTestSupport {
    private EntryTestSupport() {
    }

    public static String ok(String data) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"pageObj\":{\"totalPages\":1,\"totalRecords\":1,\"pageNumber\":1},\"data\":" + data + "}";
    }

    public static String fail(String msg) {
        return "{\"code\":500,\"state\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** The form fields of a request (x-www-form-urlencoded). */
    public static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        String body = request.getBody().clone().readUtf8();
        try {
            for (String pair : body.split("&")) {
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

    public static Map<String, String> sent(String pathEnd) {
        return form(TestServer.awaitRequest(pathEnd));
    }

    /** Waits for a request to pathEnd other than before (null: any), and returns its fields. */
    public static Map<String, String> sentAfter(String pathEnd, RecordedRequest before) {
        TestServer.await(() -> TestServer.request(pathEnd) != null && TestServer.request(pathEnd) != before);
        return form(TestServer.request(pathEnd));
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the window for a second of frames, so animations driven by drawing (a DrawerLayout sliding) run to their end. */
    public static void frames(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            decor.draw(canvas);
            idle(16);
        }
    }

    /** The texts of the visible text views under view, joined by "|". */
    public static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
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

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** Lays the list out and returns row i. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    public static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(texts(row(list, i)));
        return out;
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

    /** The dialog shown last. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog showing");
        return dialog;
    }

    /** Confirms the app's confirmation dialog (DialogUtils: tv_content + tv_commit) and returns its text. */
    public static String confirm() {
        Dialog dialog = dialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        dialog.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null || !window.isShowing()) throw new AssertionError("no popup showing");
        View content = window.getContentView();
        layout(content);
        return content;
    }

    /** Whether the popup window shown last is showing and holds a view with this id (safe inside await). */
    public static boolean popupWith(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() && window.getContentView().findViewById(id) != null;
    }

    /** Picks option index (negative: leaves the wheels as they are) in the picker showing under root and confirms it. */
    public static void pick(View root, int index) {
        NumberPicker wheel = findWheel(root);
        if (wheel == null) throw new AssertionError("no picker showing");
        if (index >= 0) wheel.setValue(index);
        find(root, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker findWheel(View view) {
        if (view instanceof NumberPicker && view.isShown()) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker found = findWheel(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
