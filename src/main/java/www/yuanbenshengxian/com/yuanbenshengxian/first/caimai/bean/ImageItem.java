package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import android.graphics.Bitmap;
import java.io.IOException;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Bimp;

public class ImageItem {
    private String imagePath;
    private Bitmap bitmap;

    /** The picture at imagePath, scaled down by Bimp.revitionImageSize on first use and kept until recycled. */
    public Bitmap getBitmap() {
        if (bitmap == null) {
            try {
                bitmap = Bimp.revitionImageSize(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
