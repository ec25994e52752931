package www.yuanbenshengxian.com.yuanbenshengxian.common.baseadapterhelper;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 行的 ViewHolder：inflates one row layout, caches its child views by id and is kept as
 * the row's tag so a recycled row of the same layout is reused.
 */
public class BaseAdapterHelper {
    /** 本行使用的布局 id */
    public int layoutId;
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        this.layoutId = layoutId;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * Reuses convertView when it was made for the same layout, otherwise inflates a new row.
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null) {
            BaseAdapterHelper existing = (BaseAdapterHelper) convertView.getTag();
            if (existing != null && existing.layoutId == layoutId) {
                return existing;
            }
        }
        return new BaseAdapterHelper(context, parent, layoutId);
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
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
