/*
 * Adapts CityBean.AllEntity rows for an IndexableLayout. The library asks for title holders that
 * show an index string and content holders that show a city name, and each bind method casts the
 * holder back to the class its create method built. IndexVH and ContentVH look up their text view
 * once when created, so binding only sets text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.yokeyword.indexablerv.IndexableAdapter;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class CityIndexableAdapter extends IndexableAdapter<CityBean.AllEntity> {

    private Context context;

    public CityIndexableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating with the parent but with attach set to false gives the row the parent's layout
        // params while leaving it to the RecyclerView to add the row.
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
        // The cast holds as long as the library passes title binds only holders from
        // onCreateTitleViewHolder; the same pairing applies to content holders.
        IndexVH vh = (IndexVH) holder;
        vh.tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityBean.AllEntity entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvCityName.setText(entity.getCity());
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
