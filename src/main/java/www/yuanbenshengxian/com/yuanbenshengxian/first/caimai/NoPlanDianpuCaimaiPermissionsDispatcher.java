/*
 * Gates the photo picker behind camera and external-storage-write permissions. showCameraWithCheck
 * opens the picker at once when both are held, otherwise it requests them with code 3. The result
 * comes back through the activity to onRequestPermissionsResult, which calls showCamera when the
 * permissions are granted and permissionDenied otherwise.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class NoPlanDianpuCaimaiPermissionsDispatcher {
    private static final int REQUEST_SHOWCAMERA = 3;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private NoPlanDianpuCaimaiPermissionsDispatcher() {
    }

    static void showCameraWithCheck(NoPlanDianpuCaimai target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(NoPlanDianpuCaimai target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // For target SDKs below 23 the grant array is not used; the permissions actually
                // held decide, and if either is missing the request counts as denied.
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
