// Stand-in for BaseViewHolder (cn.lemon:RefreshRecyclerView), which no registry serves: only the members this app
// calls. Inflates its row layout; onInitializeView runs once before the first setData, and a row click calls
// onItemViewClick with the row's data.
package cn.lemon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private T data;
    private boolean initialized;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(data);
            }
        });
    }

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    void bind(T data) {
        if (!initialized) {
            initialized = true;
            onInitializeView();
        }
        setData(data);
    }

    public void onInitializeView() {
    }

    public void setData(T data) {
        this.data = data;
    }

    public void onItemViewClick(T data) {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
