/*
 * Checks and requests four permissions on behalf of LoginActivity and routes the answer back to
 * it. requestLocationWithCheck either calls requestLocation at once or asks the system under
 * REQUEST_REQUESTLOCATION. The activity's onRequestPermissionsResult feeds the reply in, and it
 * ends in requestLocation or onDeniedLocation.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTLOCATION = 8;

  private static final String[] PERMISSION_REQUESTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private LoginActivityPermissionsDispatcher() {
  }

  static void requestLocationWithCheck(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTLOCATION)) {
      target.requestLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION);
    }
  }

  static void onRequestPermissionsResult(LoginActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTLOCATION:
      // Below target SDK 23 the grant array is not relied on. The permissions are checked
      // directly, and any missing one counts as denied.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTLOCATION)) {
          target.onDeniedLocation();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestLocation();
        } else {
          target.onDeniedLocation();
      }
        break;
      default:
        break;
    }
  }
}
