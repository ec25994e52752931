package www.yuanbenshengxian.com.yuanbenshengxian.first;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** Helpers for the customer, supplier, sales and receivables tests: the server's envelope, what the app sent, what a screen shows. */
public final class CustomersTestSupport {
    private CustomersTestSupport() {
    }

    /** The envelope the app's servers answer in ({code, state, msg, data, pageObj}); single quotes become double quotes. */
    public static String ok(String data) {
        return okPages(data, 1);
    }

    public static String okPages(String data, int totalPages) {
        return ("{'code':200,'state':true,'msg':'','pageObj':{'totalPages':" + totalPages + ",'totalRecords':2,'pageNumber':1},'data':"
                + data + "}").replace('\'', '"');
    }

    public static String fail(String msg) {
        return "{\"code\":500,\"state\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** The form fields of a request (url-encoded or multipart; a file part gives "file:" + its name). */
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
                    int file = part.indexOf("filename=\"");
                    if (file >= 0 && file < start) {
                        fields.put(key, "file:" + part.substring(file + 10, part.indexOf('"', file + 10)));
                        continue;
                    }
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

    /** Waits for a request to pathEnd other than before (null: any), and returns its fields. */
    public static Map<String, String> sentAfter(String pathEnd, RecordedRequest before) {
        TestServer.await(() -> TestServer.request(pathEnd) != null && TestServer.request(pathEnd) != before);
        return form(TestServer.request(pathEnd));
    }

    /** Taps a view; the main looper runs first, so ButterKnife's one-click-per-frame guard has reset. */
    public static void tap(View v) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!v.performClick()) throw new AssertionError("nothing listens to " + v);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for half a second, so answers to requests already sent are handled. */
    public static void awaitAnswers() {
        long end = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    /** Measures and lays out the activity's window, so lists build their rows. */
    public static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Row i of a RecyclerView, after laying out the activity. */
    public static View row(Activity a, RecyclerView list, int i) {
        layout(a);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            StringBuilder chain = new StringBuilder();
            for (View v = list; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                chain.append(v.getClass().getSimpleName()).append(' ').append(v.getWidth()).append('x').append(v.getHeight())
                        .append(" vis=").append(v.getVisibility()).append(" top=").append(v.getTop()).append(" < ");
            }
            throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount() + ": " + chain);
        }
        return holder.itemView;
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

    /** The visible view under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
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
        v.performClick();
    }

    /** In the open options picker, turns its wheel to index and confirms. */
    public static void pick(Activity a, int index) {
        NumberPicker wheel = lastWheel(a.getWindow().getDecorView());
        if (wheel == null) throw new AssertionError("no picker open");
        wheel.setValue(index);
        clickText(a, "确定");
    }

    private static NumberPicker lastWheel(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                NumberPicker w = lastWheel(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
