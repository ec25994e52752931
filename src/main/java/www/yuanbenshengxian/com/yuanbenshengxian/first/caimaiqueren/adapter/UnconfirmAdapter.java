/*
 * Binds a list of items with section titles into a RecyclerView through IndexableAdapter: title
 * rows show the index text, and content rows show name, stock, quantity, buyer count, a coloured
 * strip and a check mark. Every click on a content row goes to the single OnItemClickListener
 * given to the constructor. Toggling the check changes the bound bean itself and redraws the whole
 * list before onCheck is called. Confirm packs that one row into a one-element JSON array, and
 * tapping the row body passes its guids string unchanged.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean.SubmitBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean.UnconfirmBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;

/**
 * Rows are the nested ArrayEntity beans; IndexableAdapter calls the title or content create/bind
 * pair for each row, so each bind method can cast to the holder type its create method made.
 */
public class UnconfirmAdapter extends IndexableAdapter<UnconfirmBean.DataEntity.ResultEntity.ArrayEntity> {
    private final LayoutInflater mInflater;
    private Context context;
    /**
     * Receives all three row callbacks; each click handler calls it without a null check, so a
     * null listener makes any click throw.
     */
    private OnItemClickListener onConfirm;

    public UnconfirmAdapter(Context context, OnItemClickListener onConfirm) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.onConfirm = onConfirm;
    }

    @Override

    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params resolve against it.
        View v = mInflater.inflate(R.layout.item_index, parent, false);
        return new IndexVH(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View v = mInflater.inflate(R.layout.item_caimai_unconfirm, parent, false);
        return new ContentVH(v);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final UnconfirmBean.DataEntity.ResultEntity.ArrayEntity arrayEntity) {
        ContentVH vh = (ContentVH) holder;

        vh.tvPinzhong.setText(("品种：" + arrayEntity.getName()));
        // A null or empty stock value shows a fixed no-record label instead of being formatted;
        // otherwise the formatted stock is followed by the unit.
        if (arrayEntity.getStockWeight() == null || "".equals(arrayEntity.getStockWeight())) {
            vh.tvKucun.setText("库存：无库存记录");
        } else {
            vh.tvKucun.setText("库存：" + TextFormatUtil.keepPriceFormat(arrayEntity.getStockWeight()) + arrayEntity.getUnit());
        }
        vh.tvCaimaishuliang.setText("数量：" + TextFormatUtil.keepPriceFormat(arrayEntity.getTotalWeight()) + arrayEntity.getUnit());
        vh.tvMaijia.setText("买家：" + arrayEntity.getBuyer() + "家");
        // A checked bean shows yijianfankui_weixuanzhong and an unchecked one shows
        // yijianfankui_xuanzhong.
        vh.imgCheck.setImageDrawable(context.getResources().getDrawable((arrayEntity.isChecked() ? R.drawable.yijianfankui_weixuanzhong : R.drawable.yijianfankui_xuanzhong)));
        //颜色
        switch (arrayEntity.getIndex() % 3) {
            case 0:
                vh.itemColor.getHierarchy().setPlaceholderImage(R.color.cardGreen);
                break;
            case 1:
                vh.itemColor.getHierarchy().setPlaceholderImage(R.color.cardGold);
                break;
            case 2:
                vh.itemColor.getHierarchy().setPlaceholderImage(R.color.cardRed);
                break;
        }

        //选中按钮点击事件
        vh.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayEntity.setChecked(!arrayEntity.isChecked());
                // The whole list is refreshed because this handler holds no position; the rebind
                // redraws the check image, and onCheck runs afterwards so the listener sees the
                // new state.
                notifyDataSetChanged();
                onConfirm.onCheck();
            }
        });

        //确认按钮点击事件
        vh.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SubmitBean> arrayListSubmit = new ArrayList<>();
                SubmitBean unConfirmBeanDetail = new SubmitBean(arrayEntity.getGuids(), arrayEntity.getTotalWeight());
                arrayListSubmit.add(unConfirmBeanDetail);
                // Gson turns the one-element list into a JSON array holding a single object, whose
                // field names come from SubmitBean.
                String guidsJson = new Gson().toJson(arrayListSubmit);
                onConfirm.onConfirm(guidsJson);
            }
        });

        //点击查看列表
        vh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw guids string is passed here, not JSON as in confirm.
                onConfirm.onContent(arrayEntity.getGuids());
            }
        });
    }


    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvPinzhong;
        TextView tvKucun;
        TextView tvCaimaishuliang;
        TextView tvMaijia;
        TextView btnConfirm;
        RelativeLayout layoutCheck;
        SimpleDraweeView itemColor;
        ImageView imgCheck;
        LinearLayout content;

        /**
         * All views are looked up once per holder and reused on each rebind.
         */
        public ContentVH(View itemView) {
            super(itemView);
            tvPinzhong = (TextView) itemView.findViewById(R.id.tv_pinzhong);
            tvKucun = (TextView) itemView.findViewById(R.id.tv_kucun);
            tvCaimaishuliang = (TextView) itemView.findViewById(R.id.tv_caimaishuliang);
            tvMaijia = (TextView) itemView.findViewById(R.id.tv_maijia);
            btnConfirm = (TextView) itemView.findViewById(R.id.btn_confirm);
            layoutCheck = (RelativeLayout) itemView.findViewById(R.id.layout_check);
            itemColor = (SimpleDraweeView) itemView.findViewById(R.id.item_color);
            imgCheck = (ImageView) itemView.findViewById(R.id.check);
            content = (LinearLayout) itemView.findViewById(R.id.content);
        }
    }

    /**
     * Callbacks for confirming one row, opening a row's content, and after a row's check state has
     * flipped.
     */
    public interface OnItemClickListener {
        void onConfirm(String guidsJson);

        void onContent(String guids);

        void onCheck();
    }
}
