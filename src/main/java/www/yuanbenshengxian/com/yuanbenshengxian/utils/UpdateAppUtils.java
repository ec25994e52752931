/*
 * Checks for a newer app version each time it is called. checkVersionNewHttp reads the installed
 * version name, sends it to the update service with YbCloudConfig.TYPT_ID and the fixed platform
 * type, and subscribes an UpdateObserver. Only a successful answer whose data reports a newer
 * version, arriving while the activity is still alive, reaches showUpdateDialog; a failed check is
 * only logged. Nothing is kept between calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.UpdateBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.UpdateObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.APKVersionUtils;

/**
 * 版本更新: sends the installed version to the update server and, when it answers that a newer one
 * exists, offers to download it (the installer address opens in the browser).
 */
public class UpdateAppUtils {

    private static final String TAG = "UpdateAppUtils";
    /**
     * Fixed platform type sent with every check.
     */
    private static final String APP_TYPE = "ANDROID";

    /**
     * The request starts at subscribe. compose applies the shared RxTransformers setup, and the
     * answer arrives in onSuccess or onException below.
     */
    public static void checkVersionNewHttp(final Activity activity) {
        final String current = APKVersionUtils.getVersionName(activity);
        ApiServiceManager.getNewUpdateService()
                .YbCloudUpdate(YbCloudConfig.TYPT_ID, APP_TYPE, current)
                .compose(RxTransformers.<BaseResult<UpdateBean>>transformWithOutAc())
                .subscribe(new UpdateObserver<BaseResult<UpdateBean>>(activity, false) {
                    @Override
                    public void onSuccess(BaseResult<UpdateBean> result) {
                        UpdateBean bean = result.getData();
                        // All three checks are needed: data may be absent, isVersion false means
                        // the installed version is current, and a finishing activity can no longer
                        // host a dialog window.
                        if (bean != null && bean.isVersion() && !activity.isFinishing()) {
                            showUpdateDialog(activity, bean);
                        }
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // A failed check is not worth a toast; the next start checks again.
                        Log.w(TAG, "version check failed: " + reason);
                    }
                });
    }

    private static void showUpdateDialog(final Activity activity, final UpdateBean bean) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(TextUtils.isEmpty(bean.getContent()) ? "是否更新到最新版本？" : bean.getContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no url the button only closes the dialog; otherwise the address
                        // goes to whichever app views it, usually the browser.
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
