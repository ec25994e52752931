/*
 * Gates the activity's phone call behind the CALL_PHONE runtime permission.
 * requestCallPhoneWithCheck calls requestCallPhone at once when the permission is held and
 * otherwise asks the system with request code 0. onRequestPermissionsResult, fed by the activity,
 * later calls requestCallPhone or onDeniedCallPhone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StockClientActivityPermissionsDispatcher {

  private static final int REQUEST_REQUESTCALLPHONE = 0;

  private static final String[] PERMISSION_REQUESTCALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private StockClientActivityPermissionsDispatcher() {
  }

  static void requestCallPhoneWithCheck(StockClientActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALLPHONE)) {
      target.requestCallPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
    }
  }

  static void onRequestPermissionsResult(StockClientActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCALLPHONE:
        // For apps targeting below 23, the grant array is not relied on; the actual permission is
        // checked again instead.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALLPHONE)) {
          target.onDeniedCallPhone();
          break;
        }
        // Proceeds only when every entry in grantResults is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestCallPhone();
        } else {
          target.onDeniedCallPhone();
        }
        break;
      default:
        break;
    }
  }
}
