/*
 * Passes the call on to DensityUtil.dip2px and keeps no state of its own. For example, 10 dp at
 * density 2 gives (int)(20 + 0.5) = 20 px.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;

/**
 * dp → px, as {@link DensityUtil#dip2px}.
 */
public class DP2PX {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
