// Stand-in for ShareAction of the UMeng social SDK, which no registry serves: collects what is shared and hands the
// listener the result a test set on UMShareAPI (by default onError).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** The last share sent, so a test can see what the app shared. */
    public static ShareAction last;
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    public String text;
    public UMWeb web;
    public UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        last = this;
        UMShareAPI.get(activity);
        UMShareAPI.deliverShare(platform, listener);
    }
}
