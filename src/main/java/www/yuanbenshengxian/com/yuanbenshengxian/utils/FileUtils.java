package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Local files: whether a path is a picture, and deleting pictures and picture folders.
 * (The cache helpers of the settings screen are in ybcloud.util.FileUtils.)
 */
public class FileUtils {

    /** True when the file decodes as an image (only its header is read). */
    public static boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /** Deletes the file; true when it existed and is gone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes the folder with everything in it; true when the folder is gone. */
    public static boolean deleteFolder(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return false;
        }
        deleteRecursively(dir);
        return !dir.exists();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
