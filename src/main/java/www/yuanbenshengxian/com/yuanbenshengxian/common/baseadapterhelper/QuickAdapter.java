/*
 * Adapts a list of items to a ListView whose rows may use different layouts. ListView asks
 * getViewTypeCount and getItemViewType, both passed on to the MultiItemTypeSupport, and then
 * getView. getView gets or reuses a BaseAdapterHelper for the row's layout and hands it, with the
 * item, to convert. addAll and clear change the copied list and then notify the view.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.common.baseadapterhelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 多布局通用适配器：each row's layout and type come from the MultiItemTypeSupport and the
 * subclass binds it in convert. The adapter keeps its own copy of the list it is given.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> data;
    protected final MultiItemTypeSupport<T> multiItemTypeSupport;

    public QuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this.context = context;
        // Copying means later changes to the caller's list are not seen here; a null list gives an
        // empty adapter.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    /**
     * 绑定一行；helper.layoutId tells which layout the row uses
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with items across addAll or clear.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return multiItemTypeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return multiItemTypeSupport.getItemViewType(position, data.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // BaseAdapterHelper.get compares this layout id with the recycled row's helper, so a row
        // inflated for another layout is never reused here.
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent,
                multiItemTypeSupport.getLayoutId(position, item));
        convert(helper, item);
        return helper.getView();
    }

    public void addAll(List<T> elems) {
        data.addAll(elems);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
