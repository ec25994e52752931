/*
 * Walks the app by synthetic touches from SplashActivity through the guide, theme choice, portal,
 * login and settings into MainActivity and an order list, on a 360 x 740 dp screen with native
 * graphics. follow waits for each started activity and builds it from its intent, since
 * Robolectric does not launch them itself; touch dispatches a down and up at a view's centre
 * through its root. check walks a screen's visible views and reports each one with a click
 * listener that problem finds hidden, zero-sized, wordless, off screen or covered, using hit and
 * layer to find what a touch at the centre would reach.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderListMainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.ChooseThmeAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting.SettingActivity;

/**
 * The ways in from the start, walked by touch on a 360 x 740 dp phone with real text measures: every control that a screen shows
 * must have a size, lie on the screen and take the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void walkFromTheStartByTouch() {
        // Two themes; the second has userNum 12, which the person count must show after it is
        // touched.
        TestServer.reply("version/themes", TestSupport.okPages("[{\"guid\":\"t1\",\"themeName\":\"蔬菜\",\"userNum\":30,\"focus\":false},"
                + "{\"guid\":\"t2\",\"themeName\":\"水果\",\"userNum\":12,\"focus\":false}]", 1));
        TestServer.reply("user/login", "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"accountId\":\"a1\",\"deptType\":\"31\"}}");
        TestServer.reply("yun/login", "{\"code\":200,\"state\":true,\"msg\":\"\"}");
        // The menuList holds one entry, which is the grid item touched at the end to reach the
        // order list.
        TestServer.reply(SystemState.index, "{\"code\":200,\"state\":true,\"msg\":\"\",\"data\":{\"auth\":false,\"gps\":true,"
                + "\"dlrName\":\"鲜果行\",\"realName\":\"张三\",\"orderMoney\":\"0\",\"orderNum\":\"0\",\"pdtNum\":\"0\",\"deptTypeId\":\"31\","
                + "\"edition\":\"PROFESSION\",\"openBatch\":\"0\",\"openSplit\":\"NONE\",\"menuList\":[{\"auth\":\"YES\",\"menuCode\":\"AP001\",\"menuName\":\"订单\"}]}}");

        // first run: the guide's last page, the themes, the portal and its four tabs
        Activity guide = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), YbCloudGuidActivity.class);
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
        // The guide's button is touched only after the pager moves to the last page.
        Activity themes = follow(touch(guide, R.id.btn), ChooseThmeAc.class);
        View list = themes.findViewById(R.id.recycler_view);
        // Waits for one row per theme in the reply.
        TestServer.await(() -> ((ViewGroup) list).getChildCount() == 2);
        touch(((ViewGroup) list).getChildAt(1));
        assertEquals("12", ((TextView) themes.findViewById(R.id.person_num)).getText().toString());
        Activity portal = follow(touch(themes, R.id.sure), YbCloudMainAc.class);
        // Touches each remaining portal tab and checks the screen it shows.
        for (int tab : new int[] {R.id.page_2, R.id.page_3, R.id.page_4}) check(touch(portal, tab));
        Activity login = follow(touch(portal, R.id.btn_register), LoginYbCloudActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText("zhang");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        Activity signedIn = follow(touch(login, R.id.btn_login), YbCloudMainAc.class);
        // signed in, guides lead by their tips to the "me" tab, its settings and the switch to the simple mode
        touch(signedIn, R.id.iv_tips);
        check(signedIn);
        touch(signedIn, R.id.iv_tips);
        Activity settings = follow(signedIn, SettingActivity.class);
        touch(settings, R.id.iv_tips);
        // The switch dialog has its own window, so its view tree is checked apart from the
        // activity.
        check("the switch dialog", TestSupport.dialogView());
        touch(TestSupport.dialogView(R.id.tv_commit));
        assertTrue(LoginManager.getSwitchEasy());
        settings.onBackPressed();
        // Going back from settings after the switch opens MainActivity.
        Activity main = follow(settings, MainActivity.class);
        View grid = main.findViewById(R.id.fragment_first_mgv);
        // The home grid fills only after the index reply, so it is awaited before the touches.
        TestServer.await(() -> ((ViewGroup) grid).getChildCount() > 0);
        check(main);
        check(touch(main, R.id.activity_main_ll_two));
        check(touch(main, R.id.activity_main_ll_three));
        touch(main, R.id.activity_main_ll_first);
        touch(((ViewGroup) grid).getChildAt(0).findViewById(R.id.item_mode_ll));
        follow(main, OrderListMainActivity.class);
    }

    /** Awaits the screen of this type that from starts, opens it with that intent and checks it. */
    private static <A extends Activity> A follow(Activity from, Class<A> type) {
        // Polls until the from activity has started something; peek leaves the intent queued for
        // TestSupport.started.
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = TestSupport.started(from, type);
        A shown = Robolectric.buildActivity(type, next).setup().get();
        TestSupport.settle();
        check(shown);
        return shown;
    }

    private static Activity touch(Activity activity, int id) {
        touch(activity.findViewById(id));
        return activity;
    }

    /** Presses and lifts a finger at the view's centre, in the window that shows it. */
    private static void touch(View view) {
        // Idles first so pending layout and posted work are done before sizes and positions are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String problem = problem(view);
        // A control that fails the checks is not touched at all; the walk stops there.
        if (problem != null) throw new AssertionError(problem);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (20, 100) sized 80 x 40 is touched at (60, 120).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        // The events go to the root, so ordinary dispatch decides which view gets them, as a real
        // finger would.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 200 ms passes the tap timeout, after which a view inside a scrolling container shows
        // itself pressed, so the pressed check also works there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        boolean pressed = view.isPressed();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the touch at the centre of " + name(view) + " reached another view", pressed);
        TestSupport.settle();
    }

    /** Fails on each control the screen shows that has no size, lies off the screen, is covered or has no word. */
    private static void check(Activity activity) {
        // Checks the whole decor view, so the title bar and any window-level overlay are included.
        check(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void check(String screen, View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> problems = new ArrayList<>();
        collect(root, problems);
        assertTrue(screen + ": " + problems, problems.isEmpty());
    }

    private static void collect(View view, List<String> problems) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only views with a click listener are judged; their children are still walked.
        if (view.hasOnClickListeners()) {
            String problem = problem(view);
            if (problem != null) problems.add(problem);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), problems);
        }
    }

    private static String problem(View view) {
        if (!view.isShown()) return name(view) + " is hidden";
        if (view.getWidth() == 0 || view.getHeight() == 0) return name(view) + " is 0 px";
        // An empty TextView still counts as marked if it has a background or a left compound
        // drawable.
        if (view instanceof TextView && ((TextView) view).getText().length() == 0 && view.getBackground() == null
                && ((TextView) view).getCompoundDrawables()[0] == null) return name(view) + " has no word";
        // Inside a scrolling parent the control may lie off screen until scrolled, so the position
        // and cover checks are skipped.
        if (scrolls(view)) return null;
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) return name(view) + " is off the screen";
        // Non-clickable views are not hit-tested, since hit only ever returns clickable views.
        if (!view.isClickable()) return null;
        View hit = hit(root, x, y);
        // a guide that the code lays over the whole window covers the screen on purpose
        if (layer(hit) != layer(view)) return null;
        // Walks up from the hit view: if the control is the hit or one of its ancestors, a touch
        // at its centre still lands inside it, e.g. a clickable row holding a clickable icon.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) return null;
        }
        return name(view) + " is covered by " + name(hit);
    }

    /** The child of the window's root that holds the view. */
    private static View layer(View view) {
        View v = view;
        while (v != null && v.getParent() instanceof View && v.getParent() != v.getRootView()) v = (View) v.getParent();
        return v;
    }

    /** Inside a list, a scroll view or a pager the user scrolls to it. */
    private static boolean scrolls(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView || p instanceof ViewPager
                    || p instanceof android.support.v7.widget.RecyclerView || p instanceof android.support.v4.widget.NestedScrollView) {
                return true;
            }
        }
        return false;
    }

    /** The topmost view at (x, y) that takes touches. */
    private static View hit(View view, int x, int y) {
        // An invisible view and its children never take the touch.
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            // Children are tried last to first, since later children draw on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        // With no clickable child at the point, the view answers for itself only if it is
        // clickable, otherwise the caller's own check decides.
        return view.isClickable() ? view : null;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        String id = "";
        try {
            // Ids without a resource entry throw, and then the raw number is shown instead.
            if (view.getId() != View.NO_ID) id = " " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            id = " #" + view.getId();
        }
        return view.getClass().getSimpleName() + id;
    }
}
