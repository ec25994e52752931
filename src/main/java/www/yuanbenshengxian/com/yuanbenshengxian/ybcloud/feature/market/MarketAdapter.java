/*
 * List adapter for a market ranking list that adds sticky section headers. Rows are plain strings,
 * and the row at position 4 gets special sizing. getHeaderId groups rows by whether their string
 * is empty. The header text depends on position alone: positions below 4 get the pork ranking
 * title and the rest the vegetable ranking title.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;

public class MarketAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Same list reference passed to the base adapter, kept for looking up header ids by position.
     */
    private List<String> data;

    public MarketAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);

        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout layout = helper.getView(R.id.item_layout);
        // The row's layout params as first inflated are cached in a tag so they can be restored
        // later.
        if (layout.getTag(R.id.item_layout) == null) {
            layout.setTag(R.id.item_layout, layout.getLayoutParams());
        }
        // Recycled rows keep whatever params they last had. So position 4 gets a fixed 49dp height
        // with a 12dp bottom margin, and every other position restores the cached params whenever
        // its current ones differ.
        if (helper.getLayoutPosition() == 4) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DP2PX.dip2px(mContext, 49));

            params.setMargins(0, 0, 0, DP2PX.dip2px(mContext, 12));

            layout.setLayoutParams(params);
        } else if (layout.getLayoutParams() != layout.getTag(R.id.item_layout)) {
            layout.setLayoutParams((ViewGroup.LayoutParams) layout.getTag(R.id.item_layout));
        }
    }

    @Override
    public long getHeaderId(int position) {
        return getSortType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_market, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        HeaderViewHolder vh = (HeaderViewHolder) viewholder;
        if (position < 4) {
            vh.textView.setText("猪肉价格排行榜");
        } else {
            vh.textView.setText("蔬菜价格排行榜");
        }
    }

    //根据adapter 的 position位置获取相应的 sortType
    private int getSortType(int pos) {
        // A position equal to the list size gets id 1, the same as non-empty rows. Otherwise an
        // empty string maps to 0 and anything else to 1, so the header id changes only where
        // emptiness changes.
        if (pos == data.size())
            return 1;
        return "".equals(data.get(pos)) ? 0 : 1;
    }

    /**
     * Returns the same title onBindHeaderViewHolder shows for a position, split at 4 the same way.
     */
    public String getHeaderViewDatas(int position) {
        if (position < 4) {
            return "猪肉价格排行榜";
        }
        return "蔬菜价格排行榜";
    }

    /**
     * Holds the header's title view and its layout, looked up once when the header view is
     * inflated.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        LinearLayout headerLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text_view);
            headerLayout = itemView.findViewById(R.id.layout_leader);
        }
    }
}
