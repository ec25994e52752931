package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.ok;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.pick;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.tap;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.wheel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** Shared setup of the stocktaking tests (盘点, with and without batches): login, screens opened and closed, the lists they ask for, pickers. */
public final class StocktakingKit {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private StocktakingKit() {
    }

    /** Logged in, no replies, and the stocktaking state the screens keep in SystemState cleared. */
    public static void begin(String openBatch) {
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveUserInfo("31", "acc-7");
        SystemState.OPEN_BATH = openBatch;
        SystemState.panDianReadPermission = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Destroys the screens a test opened, so their EventBus subscriptions end with the test, and clears the state again. */
    public static void end() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the test
            }
        }
        opened.clear();
        SystemState.OPEN_BATH = null;
        SystemState.panDianReadPermission = null;
    }

    public static <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The replies of the keeper, checker and warehouse lists. */
    public static void people() {
        TestServer.reply(SystemState.GET_MANAGER, ok(list("k1", "王库管", "k2", "李库管")));
        TestServer.reply(SystemState.GET_MANAGER_PDY, ok(list("c1", "赵盘点")));
        TestServer.reply(SystemState.GET_CANG_KU, ok(list("W1", "一号仓", "W2", "二号仓")));
    }

    /** A listKey/listValue list: key, value, key, value... */
    public static String list(String... kv) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) b.append(',');
            b.append("{\"listKey\":\"").append(kv[i]).append("\",\"listValue\":\"").append(kv[i + 1]).append("\"}");
        }
        return b.append(']').toString();
    }

    /** The category tree of the chooser's drawer: 水果 (苹果类 c11, 梨类 c12). */
    public static String types() {
        return "[{\"typeName\":\"水果\",\"typeCode\":\"c1\",\"child\":[{\"typeName\":\"苹果类\",\"typeCode\":\"c11\"},"
                + "{\"typeName\":\"梨类\",\"typeCode\":\"c12\"}]}]";
    }

    /** The areas and locations of warehouse W1: A区. */
    public static String areas() {
        return "{\"wareCode\":\"W1\",\"wareName\":\"一号仓\",\"childrens\":[{\"wareCode\":\"A1\",\"wareName\":\"A区\","
                + "\"childrens\":[{\"wareCode\":\"A101\",\"wareName\":\"A-01\"}]}]}";
    }

    /** Taps the view (again, until its list has loaded) until a picker shows, then picks option index. */
    public static void choose(Activity a, int tapId, int index) {
        final View content = a.findViewById(android.R.id.content);
        TestServer.await(() -> {
            if (wheel(content) == null) tap(a.findViewById(tapId));
            return wheel(content) != null;
        });
        pick(content, index);
    }
}
