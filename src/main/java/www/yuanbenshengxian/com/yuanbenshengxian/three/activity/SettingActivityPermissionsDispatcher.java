/*
 * Guards SettingActivity.showCamera behind the camera and external-storage permissions. It either
 * calls it at once or requests both permissions and decides when the result arrives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SettingActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 9;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private SettingActivityPermissionsDispatcher() {
  }

  /**
   * When both permissions are already held, showCamera runs right away. Otherwise the system
   * request is started, and onRequestPermissionsResult finishes the flow.
   */
  static void showCameraWithCheck(SettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(SettingActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // For target SDK below 23, the permissions actually held are checked directly instead of
      // relying on grantResults.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
        target.permissionDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        target.permissionDenied();
      }
      break;
      default:
      break;
    }
  }
}
