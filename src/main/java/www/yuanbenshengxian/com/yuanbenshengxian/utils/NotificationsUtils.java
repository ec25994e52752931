package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import java.util.Set;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;

/**
 * Asks the user to switch on the app's notifications and its notification access, unless they
 * chose "不再提醒" for that prompt (kept in the "notifications" preferences; logout resets both
 * choices to remind again).
 */
public class NotificationsUtils {

    private static final String SP_NAME = "notifications";
    private static final String KEY_ENABLED = "notifications_enabled";
    private static final String KEY_LISTENER_ENABLED = "notifications_listener_enabled";

    private static SharedPreferences prefs() {
        return AppContext.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Whether the notification prompt may still be shown. */
    public static void saveNotificationsEnabled(boolean remind) {
        prefs().edit().putBoolean(KEY_ENABLED, remind).apply();
    }

    /** Whether the notification-access prompt may still be shown. */
    public static void saveNotificationsListenerEnabled(boolean remind) {
        prefs().edit().putBoolean(KEY_LISTENER_ENABLED, remind).apply();
    }

    /** Prompts when the app's notifications are off and the user has not asked not to be reminded. */
    public static void checkNotificationEnabled(Activity activity) {
        checkNotificationEnabled(activity, false);
    }

    /**
     * Prompts when the app's notifications are off; with force the prompt is shown even after
     * "不再提醒" (e.g. when a delivery run starts).
     */
    public static void checkNotificationEnabled(final Activity activity, boolean force) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        if (!force && !prefs().getBoolean(KEY_ENABLED, true)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("通知权限未开启，将收不到订单和配送提醒，是否去开启？")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(appNotificationSettings(activity));
                    }
                })
                .setNegativeButton("不再提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveNotificationsEnabled(false);
                    }
                })
                .show();
    }

    /**
     * Prompts when the app has no notification access and the user has not asked not to be
     * reminded.
     */
    public static void checkNotificationListenerEnable(final Activity activity) {
        if (!prefs().getBoolean(KEY_LISTENER_ENABLED, true)) {
            return;
        }
        Set<String> packages = NotificationManagerCompat.getEnabledListenerPackages(activity);
        if (packages.contains(activity.getPackageName())) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("通知使用权未开启，是否去开启？")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    }
                })
                .setNegativeButton("不再提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveNotificationsListenerEnabled(false);
                    }
                })
                .show();
    }

    private static Intent appNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }
}
