package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class APKVersionUtils {

    /**
     * 当前应用的版本名称 (versionName of the manifest); "" if it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
