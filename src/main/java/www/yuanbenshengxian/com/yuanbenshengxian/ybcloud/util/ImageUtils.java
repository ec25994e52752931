/*
 * Helpers for picking, cropping, compressing and showing images. The camera and gallery flows
 * first ask for runtime permissions through RxPermissions, then start an activity for a result
 * under REQUEST_CODE_CAMERA or REQUEST_CODE_SELECT_IMG. The camera flow keeps its output Uri in a
 * static field, which the caller reads back with getCameraImgUri when the result arrives.
 * startUCrop crops a chosen image into the disk cache, and the compress methods shrink bitmaps by
 * sampling and JPEG quality. The Parcelable part carries no data.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;

/**
 * 头像图片处理工具
 */

public class ImageUtils implements Parcelable {
    /**
     * Request code the calling activity matches in onActivityResult to recognise the camera
     * result.
     */
    public static final int REQUEST_CODE_CAMERA = 101;
    /**
     * Set by the latest openCamera call and read back by getCameraImgUri. It is null until the
     * camera has been launched.
     */
    private static Uri cameraImgUri;
    public static final int REQUEST_CODE_SELECT_IMG = 102;

    /**
     * 请求拍照权限
     */
    public static void requestPermissionsForOpenCamera(final AppCompatActivity
                                                               activity, final OnPermissionsListener listener) {
        RxPermissions permissions = new RxPermissions(activity);
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // RxPermissions emits true only when every requested permission is granted.
                if (granted) {
                    // With a listener, the caller is notified instead and the camera is not opened
                    // here.
                    if (listener == null) {
                        openCamera(activity);
                    } else {
                        listener.onPermissionsListener();
                    }
                } else {
                    Toast.makeText(activity, "启动失败，您已拒绝相关权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 启动相机拍照
     */
    private static void openCamera(Activity activity) {
        File imgBitmap = new File(FileUtils.getDiskCacheDir(activity), System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImgUri = FileProvider.getUriForFile(activity, "www.yuanbenshengxian.com.yuanbenshengxian.fileProvider", imgBitmap);
        } else {
            cameraImgUri = Uri.fromFile(imgBitmap);
        }

        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImgUri);
        activity.startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
    }

    public static Uri getCameraImgUri() {
        return cameraImgUri;
    }

    /**
     * 请求读写权限并选择图片
     */
    public static void requestPermissionsForSelectImg(final AppCompatActivity activity) {
        RxPermissions permissions = new RxPermissions(activity);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    selectImg(activity);
                } else {
                    Toast.makeText(activity, "启动失败，您已拒绝相关权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private static void selectImg(Activity activity) {
        Intent selectImgIntent = new Intent(Intent.ACTION_PICK);
        // Picks from external images, limited to image MIME types.
        selectImgIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(selectImgIntent, REQUEST_CODE_SELECT_IMG);
    }

    /**
     * 将 image 转换为 Uri 进行裁剪
     */
    public static void startUCrop(Activity activity, Uri imgUri, boolean isHeadImg) {
        // The crop output goes to a new file named by the current time in milliseconds, in the
        // disk cache, passed as a file Uri.
        File imgBitmap = new File(FileUtils.getDiskCacheDir(activity), System.currentTimeMillis() + ".jpg");
        Uri imgUriCrop = Uri.fromFile(imgBitmap);
        UCrop uCrop = UCrop.of(imgUri, imgUriCrop);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);// 设置各选项卡允许的手势
        options.setToolbarTitle("剪裁");// 设置标题
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.black));
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.black));
        options.setToolbarWidgetColor(ActivityCompat.getColor(activity, R.color.colorWhite));//字体白色
        options.setDimmedLayerColor(ActivityCompat.getColor(activity, R.color.transparent_black));//圆形/矩形之外涂一层透明的黑色
        options.setHideBottomControls(true);// 是否隐藏底部容器，默认显示
        options.setCircleDimmedLayer(isHeadImg);// 是否显示圆形遮罩
        options.setFreeStyleCropEnabled(true);//允许自由调整剪裁框
        options.setShowCropGrid(!isHeadImg);//头像裁剪时不显示内部格子
        options.setShowCropFrame(!isHeadImg);//头像裁剪时不显示边框
        options.setCropGridStrokeWidth(2);//  设置网格线宽度
        options.setCropFrameStrokeWidth(5);//  设置边框的宽度
        // Uses a 1:1 ratio with free-style resizing also enabled, and saves the output at JPEG
        // quality 80.
        options.withAspectRatio(1, 1);
        options.setCompressionQuality(80);
        uCrop.withOptions(options);
        // The crop result comes back to the activity's onActivityResult.
        uCrop.start(activity);
    }

    /**
     * Callback that replaces the default camera launch once camera and storage permissions are
     * granted.
     */
    public interface OnPermissionsListener {
        void onPermissionsListener();
    }

    /**
     * 将bitmap文件压缩
     */
    public static void compressBmpToFile(Bitmap bitmapDecode, File imgPath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 80;
        bitmapDecode.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality drops by 10 from 80 while the JPEG is over 500 KB, and stops at 10 even if the
        // image is still larger. Example: 900 KB at 80, 600 KB at 70 and 450 KB at 60 means the
        // quality-60 version is written.
        while (baos.toByteArray().length / 1024 > 500 && options > 10) {
            baos.reset();
            options -= 10;
            bitmapDecode.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Write errors are printed and not passed on, so the caller gets no sign of failure.
        try {
            FileOutputStream fos = new FileOutputStream(imgPath);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Bitmap sizeCompress(String imgPath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        // A zero requested size means no downsampling.
        if (reqWidth == 0 || reqHeight == 0) {
            options.inSampleSize = 1;
        } else if (height > reqHeight || width > reqWidth) {
            // Both sides are divided by the larger requested side, and the larger rounded ratio
            // wins. Example: 4000x3000 with a request of 800x600 gives round(5)=5 and
            // round(3.75)=4, so the sample size is 5.
            float maxReq = reqHeight > reqWidth ? reqHeight : reqWidth;
            int iHeight = Math.round(height / maxReq);
            int iWidth = Math.round(width / maxReq);
            options.inSampleSize = iHeight <= iWidth ? iWidth : iHeight;
        }
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 根据图片Uri查询文件路径
     */
    public static Uri getImagePath(Uri uri) {
        Cursor cursor = AppContext.getAppContext().getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The first row's DATA column gives the file path when the provider supplies one.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        // Falls back to the given Uri when the query returns no cursor, no rows or a null path.
        return path == null ? uri : Uri.parse("file://" + path);
    }

    /**
     * Overwrites the file in place with a downsampled JPEG at quality 50 and returns a File for
     * the same path. If decoding fails, it returns the input untouched.
     */
    public static File compressImage(File file) {
        String outPath = file.getPath();
        Bitmap bitmap = getSmallBitmap(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        File out = new File(outPath);
        try {
            // A missing file gets its parent folders created. An existing file is deleted before
            // being rewritten.
            if (!out.exists()) {
                out.getParentFile().mkdirs();
            } else {
                out.delete();
            }
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            } finally {
                fos.close();
            }
            return out;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, and returns the original File object.
        return file;
    }

    /**
     * 根据路径获得图片并压缩返回bitmap用于显示
     */
    public static Bitmap getSmallBitmap(String filePath) {
        // Works in two passes. The first decodes bounds only, and the second decodes pixels at the
        // sample size computed for a 480x800 target. decodeFile returns null when the file cannot
        // be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options,480,800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 根据需求的宽和高以及图片实际的宽和高计算SampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // Each side's ratio is rounded and the smaller one is kept. Example: 3000x4000 against
        // 480x800 gives round(6.25)=6 and round(5.0)=5, so 5. For 1920x1080 the ratios are 4 and
        // 1, so the result is 1.
        if (width > reqWidth || height > reqHeight) {
            int widthRadio = Math.round(width * 1.0f / reqWidth);
            int heightRadio = Math.round(height * 1.0f / reqHeight);
            inSampleSize = Math.min(widthRadio, heightRadio);
        }
        return inSampleSize;
    }

    /**
     * 压缩图片
     */
    public static void compressDrawee(SimpleDraweeView draweeView, String url, float width, float height) {
        // A null view, or a null or empty url, leaves the view untouched.
        if (draweeView == null || url == null || "".equals(url)) {
            return;
        }
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(DP2PX.dip2px(draweeView.getContext(), width), DP2PX.dip2px(draweeView.getContext(), height)))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();
        draweeView.setController(controller);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected ImageUtils(Parcel in) {
    }

    public static final Creator<ImageUtils> CREATOR = new Creator<ImageUtils>() {
        @Override
        public ImageUtils createFromParcel(Parcel in) {
            return new ImageUtils(in);
        }

        @Override
        public ImageUtils[] newArray(int size) {
            return new ImageUtils[size];
        }
    };
}
