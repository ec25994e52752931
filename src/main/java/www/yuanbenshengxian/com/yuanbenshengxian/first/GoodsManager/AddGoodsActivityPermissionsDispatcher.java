/*
 * Runs showCamera on an AddGoodsActivity only once both camera and external-storage write
 * permissions are held, asking for them under request code 4 when they are missing. The activity
 * forwards the answer to onRequestPermissionsResult. That method calls showCamera if every
 * requested permission was granted and permissionDenied otherwise.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddGoodsActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 4;

  private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private AddGoodsActivityPermissionsDispatcher() {
  }

  static void showCameraWithCheck(AddGoodsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(AddGoodsActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        // For a target SDK below 23, the held permissions are rechecked directly, and a missing
        // one counts as denied before grantResults is read.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA))) {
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
