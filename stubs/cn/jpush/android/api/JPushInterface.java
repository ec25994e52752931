// Stand-in for JPushInterface of the JPush SDK (cn.jiguang.sdk:jpush), which no registry serves: only the members this
// app calls. There is no push service here: it records what the app sets (alias, tags) for tests to read, and shows no
// notifications of its own.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean initialized;
    private static boolean debugMode;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized String getRecordedAlias() {
        return alias;
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> added) {
        tags.addAll(added);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> removed) {
        tags.removeAll(removed);
    }

    public static synchronized Set<String> getRecordedTags() {
        return new LinkedHashSet<>(tags);
    }

    /** This stand-in posts no notifications, so there are none of its own to clear. */
    public static void clearAllNotifications(Context context) {
    }

    public static void clearLocalNotifications(Context context) {
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(notificationId);
    }
}
