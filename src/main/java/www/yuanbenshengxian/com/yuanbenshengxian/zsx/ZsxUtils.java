package www.yuanbenshengxian.com.yuanbenshengxian.zsx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;

/**
 * 找生鲜 (ZSX) app: its product detail is shown by that separate app.
 */
public class ZsxUtils {

    /** Package of the 找生鲜 app (not named anywhere else in the code: an assumed value). */
    public static final String ZSX_PACKAGE = "com.zhaoshengxian";

    /**
     * Opens the 找生鲜 app with the product code (extra "pdtCode"). When the app is not installed,
     * its page in the app store opens instead; with no app store a toast says so.
     */
    public static void start2ZsxApp(Context context, String pdtCode) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(ZSX_PACKAGE);
        if (intent != null) {
            intent.putExtra("pdtCode", pdtCode);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ZSX_PACKAGE));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showCenter(context, "请先安装找生鲜");
        }
    }
}
