/*
 * Adds a header section to the indexed city list in which each content row is a three-column grid
 * of city names. The base class receives the index letter, the heading text and a list of lists;
 * each inner list reaches onBindContentViewHolder as one row's data. Binding that row builds a
 * nested RecyclerView grid over the list. The context passed in inflates the row and creates the
 * grid's layout manager.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.location;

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

public class CityIndexableHeaderAdapter extends IndexableHeaderAdapter<List<CityEntity>> {
    private Context context;
    public CityIndexableHeaderAdapter(Context context, String index, String indexTitle, List<List<CityEntity>> datas) {
        super(index, indexTitle,  datas);

        this.context = context;
    }
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_city_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, List<CityEntity> list) {
        ViewHolder h = (ViewHolder) holder;
        RecyclerView rvHotCity = h.rvHotCity;
        // A new layout manager and adapter are created on every bind, so a recycled row shows only
        // the list it was last bound with. For example, nine cities fill three grid rows of three.
        rvHotCity.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        rvHotCity.setAdapter(new BaseQuickAdapter<CityEntity, BaseViewHolder>(R.layout.item_hot_city,list) {
            @Override
            protected void convert(BaseViewHolder helper, CityEntity item) {
                    helper.setText(R.id.tv_hot_city,item.getName());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rvHotCity;
        public ViewHolder(View itemView) {
            super(itemView);
            rvHotCity = (RecyclerView) itemView.findViewById(R.id.rv_hot_city);
        }
    }
}
