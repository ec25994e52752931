/*
 * Makes TransportingActivity's requestCallPhone wait for the CALL_PHONE permission.
 * requestCallPhoneWithCheck calls it at once when the permission is held, and otherwise asks the
 * system with request code 5. The activity hands the answer to onRequestPermissionsResult, which
 * calls requestCallPhone on a grant and onDeniedCallPhone otherwise.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TransportingActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTCALLPHONE = 5;

  private static final String[] PERMISSION_REQUESTCALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private TransportingActivityPermissionsDispatcher() {
  }

  static void requestCallPhoneWithCheck(TransportingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALLPHONE)) {
      target.requestCallPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
    }
  }

  static void onRequestPermissionsResult(TransportingActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCALLPHONE:
        // Below target SDK 23 the grant array is not relied on, and a missing permission counts as
        // denied at once.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALLPHONE)) {
          target.onDeniedCallPhone();
          return;
        }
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
