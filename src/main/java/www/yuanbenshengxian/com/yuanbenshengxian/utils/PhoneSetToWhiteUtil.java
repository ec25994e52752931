/*
 * Detects the phone maker from Build.BRAND and launches that maker's system manager app, falling
 * back to this app's detail page in system settings. The is* checks and go* methods are separate,
 * so a caller picks the go* method that matches a true is* check. Each go* names one or more
 * candidate packages that openManager tries in order. The stored context starts every launch.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the phone maker's battery / background-running manager (or the app's detail page), so the
 * driver can let the app keep recording the route in the background.
 */
public class PhoneSetToWhiteUtil {

    private final Context context;

    public PhoneSetToWhiteUtil(Context context) {
        this.context = context;
    }

    /** The system page of this app (permissions, battery). */
    public void goAppSettingDetail() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK lets this start from an application context, not only from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean brandIs(String... brands) {
        // A null BRAND becomes the empty string, so it matches no brand; lower-casing lets
        // "HUAWEI" or "Honor" match the lowercase names.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        for (String b : brands) {
            if (brand.equals(b)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the first installed of the maker's manager apps; the app detail page if none is. */
    private void openManager(String... packages) {
        for (String pkg : packages) {
            // getLaunchIntentForPackage gives null when the package is not installed or has no
            // launcher entry, so the loop moves on to the next candidate.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
        goAppSettingDetail();
    }

    public boolean isHuawei() {
        return brandIs("huawei", "honor");
    }

    public boolean isXiaomi() {
        return brandIs("xiaomi", "redmi");
    }

    public boolean isOPPO() {
        return brandIs("oppo");
    }

    public boolean isVIVO() {
        return brandIs("vivo");
    }

    public boolean isMeizu() {
        return brandIs("meizu");
    }

    public boolean isSamsung() {
        return brandIs("samsung");
    }

    public boolean isLeTV() {
        return brandIs("letv");
    }

    public boolean isSmartisan() {
        return brandIs("smartisan");
    }

    public void goHuaweiSetting() {
        openManager("com.huawei.systemmanager");
    }

    public void goXiaomiSetting() {
        openManager("com.miui.securitycenter");
    }

    public void goOPPOSetting() {
        // Three packages are tried in this order and the first one found wins; if none is found,
        // the app detail page opens.
        openManager("com.coloros.phonemanager", "com.oppo.safe", "com.coloros.safecenter");
    }

    public void goVIVOSetting() {
        openManager("com.iqoo.secure");
    }

    public void goMeizuSetting() {
        openManager("com.meizu.safe");
    }

    public void goSamsungSetting() {
        openManager("com.samsung.android.sm_cn", "com.samsung.android.sm");
    }

    public void goLetvSetting() {
        openManager("com.letv.android.letvsafe");
    }

    public void goSmartisanSetting() {
        openManager("com.smartisanos.security");
    }
}
