package www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

/**
 * Barcode pictures for the label printer (zxing).
 */
public class BarcodeCreater {

    /**
     * A black-on-white CODE 128 barcode of contents, desiredWidth × desiredHeight pixels; with
     * displayCode the contents are written under the bars (the picture grows by one text line).
     * Null when the contents cannot be encoded. barcodeType is 1 for CODE 128, the only type
     * the app prints.
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                      boolean displayCode, int barcodeType) {
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bars = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bars.setPixels(pixels, 0, width, 0, 0, width, height);
        if (!displayCode) {
            return bars;
        }
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int textHeight = (int) (textSize * 1.5f);
        Bitmap result = Bitmap.createBitmap(width, height + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        canvas.drawText(contents, width / 2f, height + textSize, paint);
        return result;
    }
}
