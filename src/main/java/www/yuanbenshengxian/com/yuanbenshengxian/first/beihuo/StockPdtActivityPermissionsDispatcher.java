/*
 * Gates StockPdtActivity's call-phone action behind the CALL_PHONE runtime permission.
 * requestCallPhoneWithCheck runs requestCallPhone at once when the permission is already held;
 * otherwise it asks for it under request code 1. onRequestPermissionsResult then turns that answer
 * into either requestCallPhone or onDeniedCallPhone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StockPdtActivityPermissionsDispatcher {
    private static final int REQUEST_REQUESTCALLPHONE = 1;
    private static final String[] PERMISSION_REQUESTCALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    private StockPdtActivityPermissionsDispatcher() {
    }

    /**
     * Entry point instead of calling requestCallPhone directly, so the permission is checked
     * first.
     */
    static void requestCallPhoneWithCheck(StockPdtActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALLPHONE)) {
            target.requestCallPhone();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
        }
    }

    static void onRequestPermissionsResult(StockPdtActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCALLPHONE:
                // For apps targeting below API 23, a direct permission check decides instead of
                // grantResults, and lacking the permission counts as a denial.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALLPHONE))) {
                    target.onDeniedCallPhone();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCallPhone();
                } else {
                    target.onDeniedCallPhone();
                }
                break;
            // Other request codes are ignored, so the activity can pass all of its permission
            // results through here.
            default:
                break;
        }
    }
}
