// Stand-in for ContextUtil of the UMeng social SDK, which no registry serves: holds the application context the SDK was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        if (c != null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    /** The context given at init (UMConfigure.init / UMShareAPI.get), else the running application. */
    public static Context getContext() {
        if (context == null) {
            try {
                setContext((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (Exception ignored) {
            }
        }
        return context;
    }
}
