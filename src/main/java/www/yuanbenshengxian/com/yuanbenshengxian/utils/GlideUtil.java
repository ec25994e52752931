package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures (URL or local path) into image views with Glide.
 */
public class GlideUtil {

    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Centre-cropped picture with rounded corners of radius dp. */
    public static void setCircleImage(Context context, String url, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, radius)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
