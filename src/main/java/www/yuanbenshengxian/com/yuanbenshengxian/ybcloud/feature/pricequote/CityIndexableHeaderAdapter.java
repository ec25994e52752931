/*
 * Shows a header block for an indexable city list whose body is a three-column grid of hot cities.
 * Each header data item is a whole list of HotEntity, and binding builds a nested grid adapter
 * over that list. Tapping a cell passes that entry's city name to the listener given at
 * construction.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CityIndexableHeaderAdapter extends IndexableHeaderAdapter<List<CityBean.HotEntity>> {
    private Context context;
    private OnCityClickListener listener;

    /**
     * index and tag go unchanged to the superclass; list holds one inner list per header entry,
     * and each inner list becomes one grid.
     */
    public CityIndexableHeaderAdapter(Context context, String index, String tag, List<List<CityBean.HotEntity>> list, OnCityClickListener listener) {
        super(index, tag, list);
        this.context = context;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvHotCity;

        public ViewHolder(View itemView) {
            super(itemView);
            rvHotCity = (RecyclerView) itemView.findViewById(R.id.rv_hot_city);
        }
    }

    @Override
    public int getItemViewType() {
        // A single fixed view type, 0, is returned for this header's content.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_city_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, List<CityBean.HotEntity> list) {
        RecyclerView rvHotCity = ((ViewHolder) holder).rvHotCity;
        // The layout manager and inner adapter are created anew on every bind, so a rebound holder
        // drops its previous grid adapter and shows the new list.
        rvHotCity.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        BaseQuickAdapter<CityBean.HotEntity,BaseViewHolder> baseQuickAdapter=new BaseQuickAdapter<CityBean.HotEntity, BaseViewHolder>(R.layout.item_hot_city,list) {
            @Override
            protected void convert(BaseViewHolder helper, final CityBean.HotEntity item) {
                helper.setText(R.id.tv_hot_city,item.getCity());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener stored by the constructor receives the string from
                        // item.getCity(), the same value shown in the cell.
                        listener.onCityClickListener(item.getCity());
                    }
                });
            }
        };
        rvHotCity.setAdapter(baseQuickAdapter);
    }
    /**
     * Package-private, so implementations must live in this package.
     */
    interface OnCityClickListener {
        void onCityClickListener(String city);
    }
}
