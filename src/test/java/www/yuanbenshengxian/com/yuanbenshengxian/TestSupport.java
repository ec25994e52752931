package www.yuanbenshengxian.com.yuanbenshengxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the tests share beside {@link TestServer}: the envelopes the app's servers answer in, the forms the app sent, and
 * what a screen shows (texts, rows, dialogs, popups, pickers) and how a user works it (taps, typing, pulls).
 */
public final class TestSupport {
    private TestSupport() {
    }

    // ---- replies (in ok, okPages and okNoPages single quotes become double quotes) ----

    /** {code 200, state true, msg, pageObj (one page), data}: the envelope most of the app's servers answer in. */
    public static String ok(String data) {
        return okPages(data, 1);
    }

    /** {@link #ok} with totalPages pages. */
    public static String okPages(String data, int totalPages) {
        return ("{'code':200,'state':true,'msg':'','pageObj':{'totalPages':" + totalPages + ",'totalRecords':1,'pageNumber':1},'data':"
                + data + "}").replace('\'', '"');
    }

    /** {code 200, state true, msg, data}: no pageObj. */
    public static String okNoPages(String data) {
        return ("{'code':200,'state':true,'msg':'','data':" + data + "}").replace('\'', '"');
    }

    /** A page of rows: {code, state, msg, data [rows], pageObj {pageNumber 1, pageSize 10, totalRecords, totalPages}}. */
    public static String page(int totalPages, String... rows) {
        return "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":[" + String.join(",", rows)
                + "],\"pageObj\":{\"pageNumber\":1,\"pageSize\":10,\"totalRecords\":" + rows.length + ",\"totalPages\":" + totalPages + "}}";
    }

    /** A refusal with code 500: {code, state false, msg, data null}. */
    public static String fail(String msg) {
        return fail(500, msg);
    }

    /** A refusal with this code (200: answered but refused; 901: the login has expired). */
    public static String fail(int code, String msg) {
        return "{\"code\":" + code + ",\"state\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    // ---- what the app sent ----

    /** The form fields of a request, in their order (url-encoded or multipart; a file part gives "file:" + its name). */
    public static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new LinkedHashMap<>();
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
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return fields;
    }

    /** The whole body of a request, url-decoded. */
    public static String body(RecordedRequest request) {
        try {
            return URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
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

    /** Waits, without running the main looper, until the server has a request to pathEnd other than before: its answer is on its way. */
    public static void onItsWay(String pathEnd, RecordedRequest before) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (TestServer.request(pathEnd) == null || TestServer.request(pathEnd) == before) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** The fields of every request made so far to pathEnd, oldest first (two tabs of one screen ask the same path). */
    public static List<Map<String, String>> allSent(String pathEnd) {
        List<Map<String, String>> out = new ArrayList<>();
        for (RecordedRequest r : TestServer.requests(pathEnd)) out.add(form(r));
        return out;
    }

    // ---- time ----

    /** Runs the main looper for ms milliseconds, for answers that change nothing one could wait for. */
    public static void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    /** Moves the main looper's clock on by millis, running what falls due. */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the answers still on their way land (a reload after a change, a header after a list) before the next step:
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

    /** Runs a drawer's slide to its end (Robolectric draws no frames, which is where a drawer moves). */
    public static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 40; i++) {
            idle(20);
            drawer.computeScroll();
        }
    }

    /** Draws the window for a second of frames, so animations driven by drawing (a DrawerLayout sliding) run to their end. */
    public static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            decor.draw(canvas);
            idle(16);
        }
    }

    // ---- screens ----

    /** Starts the activity with this intent (null: none; it is pointed at type) and brings it to the front. */
    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        return Robolectric.buildActivity(type, i.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Starts the activity with these string extras (key, value, key, value...). */
    public static <A extends Activity> A open(Class<A> type, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return open(type, i);
    }

    /** The next screen of the given type started from activity (screens started before it are passed over). */
    public static Intent started(Activity activity, Class<?> type) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) throw new AssertionError("no " + type.getSimpleName() + " started");
        } while (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /**
     * Taps a view the way the user does; the main looper runs before and after (ButterKnife's click guard re-arms in a post).
     * Something must listen, unless the view is a check box or radio button, which toggles itself.
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.performClick() && !(v instanceof CompoundButton)) throw new AssertionError("nothing listens to " + v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Focuses the field and types text into it. */
    public static void type(View field, String text) {
        field.requestFocus();
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user drags the list in this layout up past its end (load more). */
    public static void pullUp(View layout) {
        dragUp(layout);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user drags the list up past its end twice in a row, the second time before any answer is handled. */
    private static void pullUpTwice(View layout) {
        dragUp(layout);
        dragUp(layout);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dragUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = 10;
        float y = Math.max(layout.getHeight(), 700) - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** Two pulls in a row before the next page arrives ask for page 2 once. */
    public static void secondPullAsksForPageTwoOnce(String path, View refreshLayout) {
        secondPullAsksForPageTwoOnce(path, refreshLayout, m -> true);
    }

    /** As above, counting only the requests of one list where tabs ask the same path. */
    public static void secondPullAsksForPageTwoOnce(String path, View refreshLayout, Predicate<Map<String, String>> ofThisList) {
        RecordedRequest before = TestServer.request(path);
        pullUpTwice(refreshLayout);
        assertEquals("2", sentAfter(path, before).get("pageNumber"));
        settle();
        assertEquals(1, allSent(path).stream().filter(m -> "2".equals(m.get("pageNumber")) && ofThisList.test(m)).count());
    }

    /** Page 2 is refused; pulling up again asks for page 2 again, which now answers. */
    public static void refusedThenAskedAgain(String path, View refreshLayout, String page2) {
        refusedThenAskedAgainWith(path, () -> pullUp(refreshLayout), page2);
    }

    /** As above, with the user's own pull-up. */
    public static void refusedThenAskedAgainWith(String path, Runnable pull, String page2) {
        TestServer.reply(path, fail("服务器忙"));
        RecordedRequest before = TestServer.request(path);
        pull.run();
        assertEquals("2", sentAfter(path, before).get("pageNumber"));
        settle();
        TestServer.reply(path, page2);
        before = TestServer.request(path);
        pull.run();
        assertEquals("2", sentAfter(path, before).get("pageNumber"));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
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

    /** The visible TextView under root showing exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible view under root showing exactly text. */
    public static TextView find(View root, String text) {
        TextView v = findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        return v;
    }

    /** Waits until a view under root shows text, and returns it. */
    public static TextView awaitText(View root, String text) {
        TestServer.await(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** Taps the visible view under root showing text (e.g. a picker's "确定"). */
    public static void tapText(View root, String text) {
        tap(find(root, text));
    }

    /** The first view of a type under root, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The wheel of the picker showing under root, or null. */
    public static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker && root.isShown()) return (NumberPicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks option index (negative: leaves the wheel as it is) in the picker showing under root and confirms it. */
    public static void pick(View root, int index) {
        NumberPicker wheel = wheel(root);
        if (wheel == null) throw new AssertionError("no picker showing");
        if (index >= 0) wheel.setValue(index);
        tapText(root, "确定");
    }

    // ---- lists ----

    /** Measures and lays out view at 1080 x 20000, so a list binds its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** Measures and lays out the activity's window as a 1080 x 1920 screen. */
    public static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out so its rows exist, and returns row i (a list that pages sideways is scrolled to it). */
    public static View row(RecyclerView list, int i) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            list.scrollToPosition(i);
            layout(list);
            holder = list.findViewHolderForAdapterPosition(i);
        }
        if (holder == null) throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** Row i of a ListView/GridView as its adapter draws it (header views count). */
    public static View row(AdapterView<?> list, int i) {
        Adapter adapter = list.getAdapter();
        if (i >= adapter.getCount()) throw new AssertionError("no row " + i + " of " + adapter.getCount());
        return adapter.getView(i, null, (ViewGroup) list);
    }

    /** The rows' texts of a RecyclerView. */
    public static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(texts(row(list, i)));
        return out;
    }

    /** The rows' texts of a ListView/GridView. */
    public static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(texts(row(list, i)));
        return out;
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    public static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    // ---- dialogs and popups ----

    /** The dialog shown last; it is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog showing");
        return dialog;
    }

    /** The views of the dialog shown last. */
    public static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** A view of the dialog shown last. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V dialogView(int id) {
        return (V) dialog().findViewById(id);
    }

    /** Confirms the app's confirmation dialog (DialogUtils: tv_content + tv_commit) and returns its text. */
    public static String confirm() {
        Dialog dialog = dialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        dialog.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** Waits until the loading dialog of the last request has gone. */
    public static void awaitLoaded() {
        TestServer.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The popup window shown last, or null. */
    public static PopupWindow popupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the popup window shown last, laid out; it is showing. */
    public static View popup() {
        PopupWindow window = popupWindow();
        if (window == null || !window.isShowing()) throw new AssertionError("no popup showing");
        View content = window.getContentView();
        layout(content);
        return content;
    }

    /** Whether the popup window shown last is showing and holds a view with this id (safe inside await). */
    public static boolean popupWith(int id) {
        PopupWindow window = popupWindow();
        return window != null && window.isShowing() && window.getContentView().findViewById(id) != null;
    }
}
