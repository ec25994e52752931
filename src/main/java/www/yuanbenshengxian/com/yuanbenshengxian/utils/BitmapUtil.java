/*
 * Reads, rotates, downsamples, re-encodes and saves JPEG images on device storage. The compression
 * methods share one path: getSmallBitmap decodes a reduced copy sized by calculateInSampleSize,
 * getRotateAngle reads the EXIF orientation, setRotateAngle turns the pixels upright, and the
 * result is re-encoded either over the source file or into a new timestamped file on external
 * storage. compressImageToNew and saveImage reassign the shared static field file to the "/Test"
 * directory they write into. The other helpers crop a circle, draw a text label, shrink JPEG
 * quality in memory, load a file and copy raw bytes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    private static String PHOTO_FILE_NAME = "PMSManagerPhoto";
    /**
     * Holds whichever "/Test" directory compressImageToNew or saveImage last assigned.
     */
    public static File file;

    /**
     * 获取图片角度
     * @param imagePath
     * @return
     */
    public static int getRotateAngle(String imagePath) {
        int rotateAngle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            // Any orientation other than the three plain rotations, including the mirrored ones,
            // leaves the angle at 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotateAngle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotateAngle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotateAngle = 270;
            }
        } catch (IOException e) {
            // On a read failure the angle stays 0, so callers skip rotation.
            e.printStackTrace();
        }
        return rotateAngle;
    }

    /**
     * 旋转图片
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap setRotateAngle(int angle, Bitmap bitmap) {
        // A null bitmap is returned as is, so callers can pass the result of a failed decode
        // straight through.
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(angle);
            // For 90 or 270 degrees the result swaps width and height, e.g. 600x800 becomes
            // 800x600.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    /**
     * 绘制圆形头像
     * @param bitmap
     * @return
     */
    public static Bitmap createCircleImage(Bitmap bitmap) {
        int bitmap_width;
        // The square side is the shorter dimension, e.g. 600 for a 600x800 bitmap.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            bitmap_width = bitmap.getWidth();
        } else {
            bitmap_width = bitmap.getHeight();
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap_width, bitmap_width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        // The opaque circle acts as a mask: SRC_IN then keeps bitmap pixels only where the circle
        // was drawn. Because the bitmap is drawn at 0,0, a 600x800 source gives its top 600x600
        // region.
        canvas.drawCircle(bitmap_width / 2, bitmap_width / 2, bitmap_width / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return targetBitmap;
    }

    public static String compressImage(String path) {
        File file = new File(path);
        // Files under 200 KB (204800 bytes) are returned untouched; a missing file has length 0
        // and also takes this branch.
        if (file.length() < 200 * 1024) {
            return path;
        }
        String sdf = file.getPath();
        Log.d("图片压缩前的大小", file.length() / 1024 + "kb");
        // The image is decoded at reduced size before rotation, so the rotation works on the
        // smaller bitmap.
        Bitmap bitMap = getSmallBitmap(path);
        int rotateAngle = getRotateAngle(path);
        if (rotateAngle != 0) {
            bitMap = setRotateAngle(rotateAngle, bitMap);
        }
        FileOutputStream fos = null;
        File file2 = new File(path);
        try {
            // A failed decode returns the original path before the file is changed.
            if (bitMap == null) {
                return path;
            }
            if (!file2.exists()) {
                file2.getParentFile().mkdirs();
            } else {
                // The output replaces the source file at the same path, so on success the returned
                // path equals the input.
                file2.delete();
            }
            fos = new FileOutputStream(file2);
            bitMap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            Log.d("图片压缩后的大小", file2.length() / 1024 + "kb");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during writing returns the input path.
            return path;
        }
        return file2.getPath();
    }

    public static String compressImageAndDrawText(Context context, String path, String saveTime) {
        File file = new File(path);
        // Because of the same 200 KB threshold, small images are returned without the label being
        // drawn.
        if (file.length() < 200 * 1024) {
            return path;
        }
        String sdf = file.getPath();
        Log.d("图片压缩前的大小", file.length() / 1024 + "kb");
        Bitmap bitMap = getSmallBitmap(path);
        int rotateAngle = getRotateAngle(path);
        if (rotateAngle != 0) {
            bitMap = setRotateAngle(rotateAngle, bitMap);
        }
        // The label is drawn after rotation, so it sits at the bottom-right of the image as
        // it is viewed.
        bitMap = drawCenterLable(context, bitMap, saveTime);
        FileOutputStream fos = null;
        File file2 = new File(path);
        try {
            // As in compressImage, the labelled JPEG overwrites the source file.
            if (!file2.exists()) {
                file2.getParentFile().mkdirs();
            } else {
                file2.delete();
            }
            fos = new FileOutputStream(file2);
            bitMap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            Log.d("图片压缩后的大小", file2.length() / 1024 + "kb");
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
        return file2.getPath();
    }

    public static String compressImageToNew(String path) {
        File file = new File(path);
        Log.d("bitmap", "压缩图片 前 的路劲getPath()=" + file.getPath() + "\n大小=" + file.length() / 1024 + "kb");
        String sdf = file.getPath();
        // Unlike compressImage, there is no size threshold, and the source file is left in place.
        Bitmap bitMap = getSmallBitmap(path);
        int rotateAngle = getRotateAngle(path);
        if (rotateAngle != 0) {
            bitMap = setRotateAngle(rotateAngle, bitMap);
        }
        //自己新建的路径名称
        String bag = Environment.getExternalStorageDirectory().getPath() + "/Test";
        BitmapUtil.file = new File(bag);
        if (!BitmapUtil.file.exists()) {
            // mkdir creates only the last directory level.
            BitmapUtil.file.mkdir();
        }
        // The output name is the current time in milliseconds, and quality 70 is used below.
        File mFile = new File(BitmapUtil.file, System.currentTimeMillis() + ".jpg");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(mFile);
            bitMap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.close();
            Log.d("bitmap", " 压缩后 图片的路劲getPath()=" + mFile.getPath() + "\n大小=" + mFile.length() / 1024 + "kb");
        } catch (Exception e) {
            Log.e("bitmap", "图片压缩遇到问题" + Log.getStackTraceString(e));
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                }
            }
            // On failure the original path is returned, so callers always get a usable path.
            return path;
        }
        return mFile.getPath();
    }

    public static String saveImage(Bitmap bmp) {
        //自己新建的路径名称
        String bag = Environment.getExternalStorageDirectory().getPath() + "/Test";
        file = new File(bag);
        FileOutputStream fileOutputStream = null;
        if (!file.exists()) {
            file.mkdir();
        }
        File mFile = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            fileOutputStream = new FileOutputStream(mFile);
            /*把位图的压缩信息写入到一个指定的输出流中*/
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            Log.e("bitmap", "图片下载保存遇到问题" + Log.getStackTraceString(e));
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                }
            }
            // Unlike the compress methods, failure yields an empty string rather than a path.
            return "";
        }
        Log.d("bitmap", "下载图片的路劲getPath()=" + mFile.getPath() + "\n大小=" + mFile.length() / 1024 + "kb");
        return mFile.getPath();
    }

    // 压缩图片
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Target is 480 wide by 800 high. Example: a 3000x4000 image gives widthRatio
        // round(6.25)=6 and heightRatio round(5.0)=5, so the sample size is 5; BitmapFactory may
        // round it down to a power of two.
        options.inSampleSize = calculateInSampleSize(options, 480, 800); //宽、高
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * @param bmp
     * @return 图片不压缩大小  压缩质量
     */
    public static Bitmap compressBitmap(Bitmap bmp) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        //将位图压缩到指定的输出流中
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
        /*设置options属性*/
        int options = 90;
        // 如果压缩后该输出流的总字节数大于指定值就继续压缩
        while (os.toByteArray().length / 1024 > 300 && options >= 0) {
            //重置输出流
            os.reset();
            //压缩options%
            bmp.compress(Bitmap.CompressFormat.JPEG, options, os);
            options -= 10;
        }
        /*把数据流放入输入流中*/
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        // Decoding back keeps the pixel dimensions; only JPEG detail is lost.
        return BitmapFactory.decodeStream(is, null, null);
    }

    public static Bitmap getDiskBitmap(String pathString) {
        // Returns null when the file does not exist, when decoding fails or when any exception is
        // thrown.
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * 计算压缩比例值
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // If both sides already fit, or the bounds decode failed and left negative sizes, the
        // result stays 1.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static String savePic(File f) {
        // mkdirs also creates any missing parent directories.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/yuanben");
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File mFile = new File(file, fileName);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Bytes are copied unchanged, with no decoding or re-encoding.
            fis = new FileInputStream(f);
            fos = new FileOutputStream(mFile);
            byte[] b = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = fis.read(b)) > 0) {
                fos.write(b, 0, len);
            }
            // The finally block still closes both streams after this return.
            return mFile.getPath();
        } catch (Exception e) {
            Log.e("bitmap", "下载图片保存时问题:" + Log.getStackTraceString(e));
            // On failure the source path is returned instead of the new copy.
            return f.getPath();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e("bitmap", "保存图片流问题" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 绘制中间文字
     * @return
     */
    public static Bitmap drawCenterLable(Context context, Bitmap bitmap, String label) {
        float dp = context.getResources().getDisplayMetrics().density;
        // Drawing into a new ARGB_8888 bitmap leaves the input bitmap unchanged. label must not be
        // null, because its length is read below.
        Bitmap back = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(back);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save();
        /** 画文字 */
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.argb(255, 255, 255, 255));
        // The text size is a fixed 50 pixels, so the label looks smaller on larger images.
        textPaint.setTextSize((float) 50);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // With RIGHT alignment, x marks where the text ends, 40 px from the right edge. y is the
        // baseline, 40 px above the bottom, and descenders extend below it.
        canvas.drawText(label, bitmap.getWidth() - 40, bitmap.getHeight() - 40, textPaint);
        return back;
    }
}
