/*
 * Feeds an indexed, sectioned list of RecommendBean items to the IndexableAdapter base, which asks
 * separately for section-title holders and content holders. It then hands either the index title
 * text or the entity back for binding. Content cells show the breed and switch their background by
 * the follow flag.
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

public class GoodsIndexableAdapter extends IndexableAdapter<RecommendBean> {
    /**
     * Used only to inflate layouts in the two create methods.
     */
    private Context context;

    public GoodsIndexableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        //实例化titleView并作为ViewHolder返回
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_add_goods, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        //实例化contentView 并作为ViewHolder返回
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_rcommend, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because onCreateTitleViewHolder always returns an IndexVH for title rows.
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, RecommendBean entity) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvGoods.setText(entity.getBreed());
        // Followed items get the blue outlined background and all others the gray one; both
        // branches set a background, so a recycled cell never keeps the previous item's look.
        contentVH.tvGoods.setBackgroundResource(entity.isFollow()?R.drawable.bg_cloud_stroke_blue_r6:R.drawable.bg_cloud_gray_r6);
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexVH(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvGoods;

        public ContentVH(View itemView) {
            super(itemView);
            tvGoods = (TextView) itemView.findViewById(R.id.tv_goods);
        }
    }
}
