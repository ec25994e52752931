/*
 * Supplies the two kinds of rows for the indexed city list: letter headings and city names. The
 * IndexableAdapter base asks for a title holder or a content holder, then binds a heading string
 * or a CityEntity to it. Each holder looks up its TextView once, when it is created, so binding
 * only sets text. The context given at construction inflates every row.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.yokeyword.indexablerv.IndexableAdapter;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

//首字母标题适配器
public class CityIndexableAdapter extends IndexableAdapter<CityEntity> {
    private Context context;

    public CityIndexableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_cloud, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_content_cloud, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // This cast holds only because onCreateTitleViewHolder returns an IndexVH; changing the
        // holder type there means changing it here too, and the same pairing applies to ContentVH
        // below.
        IndexVH vh = (IndexVH) holder;
        vh.tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvCityName.setText(entity.getName());
    }


    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexVH(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvCityName;

        public ContentVH(View itemView) {
            super(itemView);
            tvCityName = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }
}
