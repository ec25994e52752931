/*
 * A static holder whose one field is replaced on each init call.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util;

import android.content.Context;

/**
 * 相册/拍照模块的资源入口：页面打开时 init 一次，记下应用的 Context。
 */
public class Res {
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context rather than ctx itself, so no Activity stays pinned by the
        // static field. A null ctx throws.
        context = ctx.getApplicationContext();
    }
}
