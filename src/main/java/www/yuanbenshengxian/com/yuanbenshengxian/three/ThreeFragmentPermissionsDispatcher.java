/*
 * Makes ThreeFragment's phone call wait for the CALL_PHONE permission. requestCallWithCheck calls
 * requestCall at once if the permission is held, else asks for it under code 11.
 * onRequestPermissionsResult, fed by the fragment, handles only that code, calling requestCall or
 * onDeniedCall.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three;

import permissions.dispatcher.PermissionUtils;

final class ThreeFragmentPermissionsDispatcher {

    private static final int REQUEST_REQUESTCALL = 11;

    private static final String[] PERMISSION_REQUESTCALL = new String[] {"android.permission.CALL_PHONE"};

    private ThreeFragmentPermissionsDispatcher() {
    }

    static void requestCallWithCheck(ThreeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTCALL)) {
            target.requestCall();
        } else {
            target.requestPermissions(PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
        }
    }

    static void onRequestPermissionsResult(ThreeFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_REQUESTCALL) {
            // below API 23 the grant results are unreliable, so check the permission directly
            if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23
                    && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTCALL)) {
                target.onDeniedCall();
                return;
            }
            // verifyPermissions succeeds only if every entry in grantResults is granted; otherwise
            // the user gets the denial toast.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.requestCall();
            } else {
                target.onDeniedCall();
            }
        }
    }
}
