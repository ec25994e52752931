// Stand-in for RecyclerAdapter (cn.lemon:RefreshRecyclerView), which no registry serves: only the members this app
// calls. Binds each item through its BaseViewHolder; with a load-more action set, a last row asks for the next page
// when it comes into view, until showNoMore.
package cn.lemon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private static final int TYPE_LOAD_MORE = -1;

    private final Context context;
    private final List<T> data;
    private Action loadMoreAction;
    private boolean noMore;
    private boolean asked;

    public RecyclerAdapter(Context context) {
        this(context, null);
    }

    public RecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        asked = false;
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        asked = false;
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    /** Empties the list; load-more asks again for pages after this. */
    public void clear() {
        data.clear();
        noMore = false;
        asked = false;
        notifyDataSetChanged();
    }

    /** There are no more pages: the last row says so and load-more is not asked again. */
    public void showNoMore() {
        noMore = true;
        notifyDataSetChanged();
    }

    public void setLoadMoreAction(Action action) {
        loadMoreAction = action;
        notifyDataSetChanged();
    }

    private boolean hasLoadMoreRow() {
        return loadMoreAction != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : TYPE_LOAD_MORE;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_LOAD_MORE) {
            return onCreateBaseViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder<T>(footer);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        if (getItemViewType(position) != TYPE_LOAD_MORE) {
            holder.bind(data.get(position));
            return;
        }
        ((TextView) holder.itemView).setText(noMore ? "没有更多了" : "正在加载...");
        if (!noMore && !asked) {
            asked = true;
            final Action action = loadMoreAction;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    action.onAction();
                }
            });
        }
    }
}
