/*
 * Holds one RecyclerView row and its child views. getView(viewId) finds a child with findViewById
 * the first time and keeps it in a SparseArray, so later calls for the same id skip the search.
 * Every setter goes through that lookup, casts the child to the type it needs and returns the
 * helper, so calls can be chained inside a QuickAdapter's convert. The context is kept for turning
 * dp sizes into pixels when loading images.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;

/**
 * QuickAdapter 的 ViewHolder：按 id 缓存行内的子 View，并提供常用的设置方法。
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id; when the id is not in the row the stored value is null, so the search is
     * repeated on every call for it.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final Context context;
    private final View convertView;

    public BaseAdapterHelper(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // The same view as the ViewHolder's itemView; getConvertView and getView both return it.
        this.convertView = itemView;
    }

    /** 整行 View */
    public View getConvertView() {
        return convertView;
    }

    /** 整行 View */
    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong type throws ClassCastException where the
        // result is assigned, e.g. setText on an id that belongs to an ImageView.
        return (V) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** 设置文字 (for TextView subclasses such as CustomFontTextView) */
    public BaseAdapterHelper setTextTv(int viewId, String value) {
        return setText(viewId, value);
    }

    /** 文字颜色，如 "#43C7CB" */
    public BaseAdapterHelper setTextColor(int viewId, String color) {
        TextView view = getView(viewId);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // color fails the bind.
        view.setTextColor(Color.parseColor(color));
        return this;
    }

    /** 文字颜色 (color value, not a resource id) */
    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** 文字颜色 (color value, not a resource id) */
    public BaseAdapterHelper setTextColorM(int viewId, int textColor) {
        return setTextColor(viewId, textColor);
    }

    public BaseAdapterHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** 背景资源 (0 removes the background) */
    public BaseAdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseAdapterHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 加载网络图片，解码尺寸限制为 width x height (dp)，节省内存。An empty url clears the image, so a
     * recycled row does not keep another item's picture.
     */
    public BaseAdapterHelper setImageSimpleDraweeViewLimitSize(int viewId, String url, int width, int height) {
        SimpleDraweeView view = getView(viewId);
        // Both null and "" take this branch.
        if (url == null || "".equals(url)) {
            view.setImageURI((Uri) null);
            return this;
        }
        // The width and height in dp go through DensityUtil.dip2px and into ResizeOptions, so
        // Fresco decodes the picture at about the size shown rather than at its full size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height)))
                .build();
        // Passing the old controller lets Fresco reuse it when a recycled row is bound again,
        // instead of starting from a fresh one.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
        return this;
    }

    /** true 显示，false GONE */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // GONE frees the view's space in the layout; setVisibleInvisible keeps it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** 1 隐藏 (INVISIBLE, keeps its space, e.g. the last row's divider)，2 显示 */
    public BaseAdapterHelper setVisible(int viewId, int type) {
        // Any value other than 1, not only 2, shows the view; e.g. 0 makes it VISIBLE.
        getView(viewId).setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    /** true 显示，false GONE */
    public BaseAdapterHelper setGone(int viewId, boolean visible) {
        // Same as setVisible(viewId, visible), so false gives GONE, not INVISIBLE.
        return setVisible(viewId, visible);
    }

    /** true 显示，false INVISIBLE (keeps its space) */
    public BaseAdapterHelper setVisibleInvisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
