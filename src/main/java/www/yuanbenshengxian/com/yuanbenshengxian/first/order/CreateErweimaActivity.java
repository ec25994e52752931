/*
 * Shows a QR code for an order number passed in the launching intent, together with a background
 * image and the number as text. process reads the extra and has createQRImage encode it into a
 * black-and-white bitmap, write that to a file and keep the path in imageUrl. It then points the
 * code view at that file. The file lasts only as long as the screen, because onDestroy deletes it.
 * The view fields are filled by ButterKnife in loadLayout and must be bound before process or
 * initViews touch them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.util.Hashtable;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BitmapCache;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FileUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;

/**
 * 二维码生成界面
 */

public class CreateErweimaActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    SimpleDraweeView activityCreateSdvErweima;
    CustomFontTextView activity_create_tv_order_num;
    SimpleDraweeView erweima_background;
    /**
     * Read from the intent in process and reused by createQRImage to name the saved file, so it
     * must be set before that call.
     */
    private String orderNum = "";

    private Bitmap bitmap;
    /**
     * Absolute path returned by Utils.saveFile; it stays null when the content is empty or when
     * encoding or saving throws, and then process skips the code image.
     */
    private String imageUrl;
    BitmapCache bitmapCache = BitmapCache.getInstance();

    @Override
    protected void process() {
        orderNum = getIntent().getStringExtra("orderNum");
        // Width and height get the same value, so the requested code is square.
        createQRImage(orderNum, DensityUtil.dip2px(this,200),DensityUtil.dip2px(this,200));
       //设置图片
        if (imageUrl != null) {
            Uri uri = Uri.parse("file://"+imageUrl);
            activityCreateSdvErweima.setImageURI(uri);
        }
        Uri uri1 = Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231678");
        erweima_background.setImageURI(uri1);
        activity_create_tv_order_num.setText(orderNum);
    }


    /**
     * 生成QR图
     *
     * @param url
     *            要编码的内容,为空时不生成
     * @param widthPix
     *            图片宽度
     * @param heightPix
     *            图片高度
     */
    public void createQRImage(String url, int widthPix, int heightPix) {
        Bitmap bitmap = null;
        try {
            //内容为空时不生成
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix,hst);
            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black and the rest opaque white, written row
                        // by row at index y * widthPix + x; with widthPix 3, the module at x 2, y
                        // 1 lands at index 5.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式
            bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            // The file name is built from the orderNum field, not from the url argument.
            imageUrl = Utils.saveFile(bitmap,"erweima" + orderNum + ".jpg");

        } catch (WriterException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }finally {
            // The bitmap is recycled whether or not saving succeeded, so once this method returns
            // only the file on disk carries the image.
            if (bitmap != null){
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_create_erweima);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // 删除文件
        FileUtils.deleteFile(imageUrl);
        System.gc();
    }
}
