/*
 * Shows a list of choice values as toggle buttons, with at most one highlighted at a time. A click
 * flips the selected position and redraws every row so only the selected one is green. It then
 * reports the clicked item's key and the new selected position to the registered listener.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.SearchInitBean;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    private Context context;
    private List<SearchInitBean.SelectEntity.ValueEntity> valueEntityList;
    /**
     * Selected adapter position, or -1 when nothing is selected; it starts at -1 so no button is
     * highlighted at first.
     */
    private int layoutPosition = -1;

    public CustomAdapter(List<SearchInitBean.SelectEntity.ValueEntity> valueEntityList, Context context) {
        this.valueEntityList = valueEntityList;
        this.context = context;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Receives the key stored on the clicked row and the selection after the toggle, so position
     * is -1 when the click cleared the selection.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String key, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_choice, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.choiceButton.setText(valueEntityList.get(position).getValue());
        // The key is kept in the view tag so the click handler can read it back without indexing
        // the list again.
        holder.itemView.setTag(valueEntityList.get(position).getKey());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the highlighted row again clears the selection; e.g. with row 2
                // selected, a click on row 2 sets -1 and a click on row 4 sets 4.
                if (layoutPosition == holder.getLayoutPosition()) {
                    layoutPosition = -1;
                } else {
                    layoutPosition = holder.getLayoutPosition();
                }
                // A full rebind is needed because the previously highlighted row, wherever it is,
                // must be repainted gray.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, (String) holder.itemView.getTag(), layoutPosition);
                }
            }
        });

        // Both branches set background and text colour, since a recycled holder may still carry
        // the other state.
        if (position == layoutPosition) {
            holder.choiceButton.setBackgroundResource(R.drawable.bg_full_green);
            holder.choiceButton.setTextColor(Color.rgb(255, 255, 255));
        } else {
            holder.choiceButton.setBackgroundResource(R.drawable.bg_full_gray);
            holder.choiceButton.setTextColor(Color.argb(222, 0, 0, 0));
        }
    }

    @Override
    public int getItemCount() {
        return valueEntityList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView choiceButton;

        private MyViewHolder(View view) {
            super(view);
            choiceButton = (TextView) view.findViewById(R.id.choice_button);
        }
    }
}
