/*
 * Feeds a list to a RecyclerView using one layout or several. getItemViewType asks the
 * MultiItemTypeSupport, when set, for each row's type. onCreateViewHolder inflates the layout for
 * that type and wraps it in a BaseAdapterHelper. onBindViewHolder passes the helper, item and
 * position to convert. The list methods change the data and then notify the view, most with
 * notifyDataSetChanged; the two WithAnims methods use item notifications so removal is animated.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：一个布局 (或 MultiItemTypeSupport 给出的多个布局)，子类只写 convert。
 * The adapter keeps its own copy of the list given to the constructor; change the rows through
 * replaceAll / addAll / add / remove / clear, or through getData() followed by a notify call.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {
    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;
    /**
     * Not final: only the MultiItemTypeSupport constructor sets it, and while it is null every row
     * uses layoutResId.
     */
    protected MultiItemTypeSupport<T> multiItemTypeSupport;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    public QuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // The layout id 0 is not inflated, because onCreateViewHolder takes the layout from
        // multiItemTypeSupport whenever it is set.
        this(context, 0, null);
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    /**
     * 绑定一行
     */
    protected abstract void convert(BaseAdapterHelper helper, T item, int position);

    @Override
    public int getItemViewType(int position) {
        if (multiItemTypeSupport != null) {
            return multiItemTypeSupport.getItemViewType(position, data.get(position));
        }
        // Without a type support the base class gives 0 for every row, so all rows share one
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type returned by getItemViewType arrives here as viewType, so the support maps each
        // type to its layout.
        int layoutId = multiItemTypeSupport != null ? multiItemTypeSupport.getLayoutId(viewType) : layoutResId;
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseAdapterHelper(context, view);
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        convert(helper, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void add(T elem) {
        data.add(elem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elems) {
        data.addAll(elems);
        notifyDataSetChanged();
    }

    public void remove(T elem) {
        // Removes the first element equal to elem; if there is none, the list is unchanged but the
        // view is still notified.
        data.remove(elem);
        notifyDataSetChanged();
    }

    /**
     * For T = Integer, remove(5) resolves to this index overload, not to remove(T).
     */
    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 替换全部数据
     */
    public void replaceAll(List<T> elems) {
        data.clear();
        data.addAll(elems);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除一行 (带移除动画)
     */
    public void removeWithAnims(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one, so they are re-bound to get their new
        // positions in convert; e.g. removing position 2 of 5 leaves a size of 4 and re-binds 4 -
        // 2 = 2 rows, positions 2 and 3.
        notifyItemRangeChanged(position, data.size() - position);
    }

    /**
     * 删除全部 (带移除动画)
     */
    public void removeAllWithAnims() {
        // The count must be read before clear, since notifyItemRangeRemoved needs the old size.
        int count = data.size();
        data.clear();
        notifyItemRangeRemoved(0, count);
    }
}
