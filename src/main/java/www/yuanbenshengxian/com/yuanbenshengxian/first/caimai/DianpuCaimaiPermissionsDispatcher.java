/*
 * Gates DianpuCaimai.showCamera behind the camera and external-storage write permissions.
 * showCameraWithCheck runs it at once when both are held and otherwise asks the system. The
 * activity must pass its permission result to onRequestPermissionsResult, which then calls
 * showCamera or permissionDenied.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DianpuCaimaiPermissionsDispatcher {
    /**
     * Ties the request to its result callback; results carrying any other code fall to the default
     * branch and are ignored.
     */
    private static final int REQUEST_SHOWCAMERA = 2;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private DianpuCaimaiPermissionsDispatcher() {
    }

    static void showCameraWithCheck(DianpuCaimai target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(DianpuCaimai target, int requestCode, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_SHOWCAMERA:
                // Below target SDK 23 the grant array is not relied on; the current permission
                // state is read again and a missing permission counts as a denial.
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
