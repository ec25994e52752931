package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享: the user picks WeChat friends or moments, then the link (or image) is shared there
 * and the listener gets the result. Callers may be on a WebView's JavaScript thread, so the
 * choice is shown on the UI thread.
 */
public class UMengShareUtils {

    private static final String[] PLATFORM_NAMES = {"微信好友", "微信朋友圈"};
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    /**
     * 分享链接
     *
     * @param url         page to share
     * @param title       title of the card
     * @param imgUrl      thumbnail URL
     * @param description text under the title
     */
    public static void share(Activity activity, String url, String title, String imgUrl, String description, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, imgUrl));
        web.setDescription(description);
        open(activity, web, null, listener);
    }

    /**
     * 分享单据 (order / report PDF link) with a local bitmap as thumbnail.
     */
    public static void shareOrder(Activity activity, String url, String title, Bitmap thumb, String description, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, thumb));
        web.setDescription(description);
        open(activity, web, null, listener);
    }

    /**
     * 分享图片
     *
     * @param imgUrl the image to share
     */
    public static void shareImg(Activity activity, String imgUrl, UMShareListener listener) {
        UMImage image = new UMImage(activity, imgUrl);
        image.setThumb(new UMImage(activity, imgUrl));
        open(activity, null, image, listener);
    }

    /**
     * Asks for the platform, then shares the web page or the image there.
     */
    private static void open(final Activity activity, final UMWeb web, final UMImage image, final UMShareListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle("分享到")
                        .setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ShareAction shareAction = new ShareAction(activity)
                                        .setPlatform(PLATFORMS[which])
                                        .setCallback(listener);
                                if (web != null) {
                                    shareAction.withMedia(web);
                                } else {
                                    shareAction.withMedia(image);
                                }
                                shareAction.share();
                            }
                        })
                        .show();
            }
        });
    }
}
