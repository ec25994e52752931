// Stand-in for UMShareAPI of the UMeng social SDK, which no registry serves: only the members this app calls.
// WeChat sign-in and sharing are outside services that can't be reached here: a call hands the app's listener what a
// test has set with setTestResult / setTestShareResult, and by default an error (never a made-up success).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Map;

public class UMShareAPI {
    /** Action code passed to UMAuthListener for getPlatformInfo. */
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private static Map<String, String> testUserInfo;
    private static Boolean testShareResult;
    UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** Test hook: user info the next sign-ins complete with (keys such as uid, name, gender, iconurl); null = error. */
    public static void setTestResult(Map<String, String> userInfo) {
        testUserInfo = userInfo;
    }

    /** Test hook for ShareAction.share: TRUE = onResult, FALSE = onCancel, null (default) = onError. */
    public static void setTestShareResult(Boolean shared) {
        testShareResult = shared;
    }

    public void setShareConfig(UMShareConfig shareConfig) {
        config = shareConfig;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        Map<String, String> info = testUserInfo;
        if (info != null) listener.onComplete(platform, ACTION_GET_PROFILE, info);
        else listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("微信登录不可用"));
    }

    /** Results of the WeChat screens come back through WXCallbackActivity; nothing is pending here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static void deliverShare(SHARE_MEDIA platform, UMShareListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        Boolean shared = testShareResult;
        if (shared == null) listener.onError(platform, new IllegalStateException("微信分享不可用"));
        else if (shared) listener.onResult(platform);
        else listener.onCancel(platform);
    }
}
