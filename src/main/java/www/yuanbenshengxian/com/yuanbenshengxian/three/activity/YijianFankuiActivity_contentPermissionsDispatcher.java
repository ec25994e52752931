/*
 * Puts showCamera behind the CAMERA and WRITE_EXTERNAL_STORAGE permissions. showCameraWithCheck
 * runs it at once if both are held, and otherwise asks for them with request code 10. The answer
 * arrives in the activity's onRequestPermissionsResult, which passes it here to call showCamera or
 * permissionDenied.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class YijianFankuiActivity_contentPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWCAMERA = 10;

  private YijianFankuiActivity_contentPermissionsDispatcher() {
  }

  static void showCameraWithCheck(YijianFankuiActivity_content target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(YijianFankuiActivity_content target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // Below target SDK 23 the actual permission state decides, not the grant array; lacking
      // either permission means denial.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
          target.permissionDenied();
          return;
        }
      // Every entry must be granted, so refusing either permission calls permissionDenied.
      if(PermissionUtils.verifyPermissions(grantResults)) {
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
