/*
 * Makes TransportingDetailActivity's requestCallPhone wait for the CALL_PHONE permission. When the
 * permission is held the call goes ahead at once; otherwise the system is asked with request code
 * 6. onRequestPermissionsResult, fed by that activity, turns the answer into requestCallPhone or
 * onDeniedCallPhone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TransportingDetailActivityPermissionsDispatcher {
  /**
   * Only results carrying this code are handled; any other code falls to the default case and is
   * ignored.
   */
  private static final int REQUEST_REQUESTCALLPHONE = 6;

  private static final String[] PERMISSION_REQUESTCALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private TransportingDetailActivityPermissionsDispatcher() {
  }

  static void requestCallPhoneWithCheck(TransportingDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALLPHONE)) {
      target.requestCallPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
    }
  }

  static void onRequestPermissionsResult(TransportingDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCALLPHONE:
        // Below target SDK 23 a missing permission is reported as denied without looking at
        // grantResults.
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
