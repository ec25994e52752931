package www.yuanbenshengxian.com.yuanbenshengxian.common;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片内存缓存 (进程内单例)。Screens that show picked photos clear it when they open or reload
 * their pictures, so no stale thumbnail is shown.
 */
public class BitmapCache {
    private static BitmapCache instance;
    /** Sized in kilobytes: an eighth of the memory the VM may use. */
    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        cache = new LruCache<String, Bitmap>(maxKb / 8) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        cache.evictAll();
    }
}
