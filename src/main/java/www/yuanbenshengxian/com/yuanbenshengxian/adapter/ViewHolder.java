package www.yuanbenshengxian.com.yuanbenshengxian.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * CommonAdapter 的行 ViewHolder：inflates the row once, keeps itself as the row's tag and caches
 * the child views by id.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final Context mContext;
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.mContext = context;
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取得 ViewHolder：reuses the holder of a recycled row, otherwise inflates a new row.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** 设置文字 (for TextView subclasses such as CustomFontTextView) */
    public ViewHolder setTextTv(int viewId, String text) {
        return setText(viewId, text);
    }

    public ViewHolder setEditText(int viewId, String text) {
        EditText view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** 文字颜色 (color resource id) */
    public ViewHolder setTextColor(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    /** 文字大小 (sp) */
    public ViewHolder setTextSize(int viewId, float size) {
        TextView view = getView(viewId);
        view.setTextSize(size);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    /** 加载图片 (http(s)://, file:// or res:// url) */
    public ViewHolder setSimpleDraweeViewByUrl(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        view.setImageURI(Uri.parse(url));
        return this;
    }

    /** 背景资源 (drawable or color resource) */
    public ViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /** 背景资源 (drawable or color resource) */
    public ViewHolder setBackgroundRes(int viewId, int resId) {
        return setBackgroundResource(viewId, resId);
    }

    /** 整行背景资源 */
    public ViewHolder setConvertViewBacground(int resId) {
        mConvertView.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setCheckBox(int viewId, boolean checked) {
        CheckBox view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /** 显示 */
    public ViewHolder setVivisble(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    /** 隐藏 (GONE) */
    public ViewHolder setGone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    /** 整行显示 */
    public ViewHolder setItemVivisble() {
        mConvertView.setVisibility(View.VISIBLE);
        return this;
    }

    /** 整行隐藏 */
    public ViewHolder setItemGone() {
        mConvertView.setVisibility(View.GONE);
        return this;
    }

    public ViewHolder setViewClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setLayoutClick(int viewId, View.OnClickListener listener) {
        return setViewClick(viewId, listener);
    }

    public ViewHolder setFontTextViewClick(int viewId, View.OnClickListener listener) {
        return setViewClick(viewId, listener);
    }

    /** 布局可点击 */
    public ViewHolder setLayoutCanClick(int viewId) {
        getView(viewId).setEnabled(true);
        return this;
    }

    /** 布局不可点击 (a disabled view ignores taps even when it has a click listener) */
    public ViewHolder setLayoutCanNotClick(int viewId) {
        getView(viewId).setEnabled(false);
        return this;
    }
}
