/*
 * Checks whether location is switched on, opens the system location settings, and offers a chooser
 * of whichever of three map apps are installed. showChooseMapDialog probes each package with
 * isInstalled and fills two parallel lists, so a dialog row index maps straight to its package.
 * The click handler turns that package into the app's own navigation URI and starts it inside that
 * app only. Nothing is kept between calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Location switch and navigation: whether location is on, the system location settings, and a
 * choice of the installed map apps to navigate to a delivery address (GCJ-02 coordinates, as AMap
 * gives them).
 */
public class MapUtil {

    /**
     * Each package name serves both as the install probe in isInstalled and as the intent target
     * in the click handler, so it must match the map app exactly.
     */
    private static final String PKG_AMAP = "com.autonavi.minimap";
    private static final String PKG_BAIDU = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT = "com.tencent.map";

    /** True when GPS or network location is switched on. */
    public static boolean isOpenLocation(Context context) {
        // The null check makes a missing location service read as location off; either provider
        // being on is enough to count as on.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the system location settings. */
    public static void openLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws; an Activity keeps the settings screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that is turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Lists the installed map apps (高德, 百度, 腾讯); picking one starts driving navigation to
     * lat/lng named addr. With none installed a toast says so.
     */
    public static void showChooseMapDialog(final Activity activity, final String lat, final String lng, final String addr) {
        // packages and names grow together in the same order, so row which of the dialog is
        // packages.get(which); with only the second and third apps installed, row 0 is PKG_BAIDU
        // and row 1 is PKG_TENCENT.
        final List<String> packages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (isInstalled(activity, PKG_AMAP)) {
            packages.add(PKG_AMAP);
            names.add("高德地图");
        }
        if (isInstalled(activity, PKG_BAIDU)) {
            packages.add(PKG_BAIDU);
            names.add("百度地图");
        }
        if (isInstalled(activity, PKG_TENCENT)) {
            packages.add(PKG_TENCENT);
            names.add("腾讯地图");
        }
        if (packages.isEmpty()) {
            ToastUtil.showCenter(activity, "您尚未安装地图应用");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择地图导航")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String pkg = packages.get(which);
                        String uri;
                        if (PKG_AMAP.equals(pkg)) {
                            // addr goes through Uri.encode because it may hold spaces or non-ASCII
                            // text; lat and lng are inserted as given.
                            uri = "androidamap://navi?sourceApplication=" + activity.getPackageName()
                                    + "&poiname=" + Uri.encode(addr) + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2";
                        } else if (PKG_BAIDU.equals(pkg)) {
                            // coord_type=gcj02 tells this app which coordinate system lat and lng
                            // are in.
                            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                                    + "|name:" + Uri.encode(addr) + "&coord_type=gcj02&mode=driving";
                        } else {
                            uri = "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng
                                    + "&to=" + Uri.encode(addr);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // setPackage makes the VIEW intent open only in the app the user picked,
                        // not in another handler of the same scheme.
                        intent.setPackage(pkg);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
