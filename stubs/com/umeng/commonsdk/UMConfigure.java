// Stand-in for UMConfigure of the UMeng common SDK (com.umeng.commonsdk), which no registry serves: records the init.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        ContextUtil.setContext(context);
        appKey = key;
        channel = channelName;
    }
}
