/*
 * Binds product entries to either a list layout or a grid layout, chosen by one flag for the whole
 * adapter. The flag drives getItemViewType, which picks the layout in onCreateViewHolder.
 * onBindViewHolder casts the holder by the same flag, so holders and flag must agree. Each row
 * fills its text fields from the entry and loads a resized thumbnail through Fresco. Tapping the
 * row, or its buy or cart control, opens the product by its code. The list given to the
 * constructor is kept and changed in place by clear, replaceAll and addAll, each followed by a
 * full refresh.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.ZsxUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.SearchInitBean;

public class GoodsListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so the caller's list and this adapter see the same changes.
     */
    private List<SearchInitBean.PdtpageEntity.DataEntity> dataEntityList;
    private Context context;
    /**
     * True for list rows, false for grid cells; read at bind time as well as when choosing the
     * view type.
     */
    private boolean isList;

    public GoodsListAdapter(List<SearchInitBean.PdtpageEntity.DataEntity> dataEntityList, Context context, boolean isList) {
        this.dataEntityList = dataEntityList;
        this.context = context;
        this.isList = isList;
    }

    // 0 = list row, 1 = grid cell
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so the layout is uniform across the whole list.
        return isList ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_view1, parent, false);
                return new GridViewHolder(view);
            }
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_view2, parent, false);
                return new ListViewHolder(view);
            }
            // getItemViewType only yields 0 or 1, so this adapter's own types never reach this
            // branch.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchInitBean.PdtpageEntity.DataEntity dataEntity = dataEntityList.get(position);
        if (isList) {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            // Rounds the card corners by position. A single item gets all corners rounded;
            // otherwise the first gets the top corners, the last the bottom ones, and the rest are
            // plain white. With three items that is top, plain, bottom. Every branch sets a
            // background because recycled holders keep the previous one.
            if (position == 0) {
                if (getItemCount() == 1) {
                    listViewHolder.background2.setBackgroundResource(R.drawable.bg_corner_white);
                } else {
                    listViewHolder.background2.setBackgroundResource(R.drawable.bg_corner_top);
                }
            } else if (position == getItemCount() - 1) {
                listViewHolder.background2.setBackgroundResource(R.drawable.bg_corner_bottom);
            } else {
                listViewHolder.background2.setBackgroundColor(Color.rgb(255, 255, 255));
            }
            // The image address is the shared picture base URL followed by the entry's image path,
            // decoded at 85 by 88 dp.
            showThumb(listViewHolder.simpleDraweeView2, SystemState.pictureUrl + dataEntity.getImg(), 85, 88);
            listViewHolder.tv_name2.setText(dataEntity.getZsx_pdt_title());
            listViewHolder.tv_address2.setText(dataEntity.getZsx_pdt_source_place());
            listViewHolder.tv_price2.setText(dataEntity.getZsx_pdt_price());
            // The unit label is the yuan sign, a slash and the entry's format, with a leading
            // space to separate it from the price.
            listViewHolder.tv_danwei2.setText(" 元/" + dataEntity.getZsx_pdt_format());
            listViewHolder.tv_logistics2.setText(dataEntity.getLogistics());
            listViewHolder.tv_pay_count2.setText(dataEntity.getZsx_pdt_deal_num());
            listViewHolder.tv_deposit2.setText(dataEntity.getZsx_pdt_pay());
            // Both the card and the buy text open the same product code, so either tap leads to
            // the same place.
            listViewHolder.background2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZsxUtils.start2ZsxApp(context, dataEntity.getZsx_pdt_code());
                }
            });
            listViewHolder.tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZsxUtils.start2ZsxApp(context, dataEntity.getZsx_pdt_code());
                }
            });
        } else {
            // Grid cells set no background here, unlike list rows, which get position-dependent
            // corners.
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            showThumb(gridViewHolder.simpleDraweeView, SystemState.pictureUrl + dataEntity.getImg(), 85, 88);
            gridViewHolder.tv_name.setText(dataEntity.getZsx_pdt_title());
            gridViewHolder.tv_address.setText(dataEntity.getZsx_pdt_source_place());
            gridViewHolder.tv_price.setText(dataEntity.getZsx_pdt_price());
            gridViewHolder.tv_danwei.setText(" 元/" + dataEntity.getZsx_pdt_format());
            gridViewHolder.tv_logistics.setText(dataEntity.getLogistics());
            gridViewHolder.tv_pay_count.setText(dataEntity.getZsx_pdt_deal_num());
            gridViewHolder.tv_deposit.setText(dataEntity.getZsx_pdt_pay());
            gridViewHolder.background1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZsxUtils.start2ZsxApp(context, dataEntity.getZsx_pdt_code());
                }
            });
            // The cart icon opens the product just as tapping the card does.
            gridViewHolder.img_shopping_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZsxUtils.start2ZsxApp(context, dataEntity.getZsx_pdt_code());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataEntityList.size();
    }

    public boolean isList() {
        return isList;
    }

    /**
     * Only changes the flag. Holders already created keep their layout, so views must be recreated
     * before the next bind, or the cast in onBindViewHolder will not match.
     */
    public void setList(boolean list) {
        isList = list;
    }

    public void clear() {
        dataEntityList.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears first and then copies the new entries into the held list, so the adapter keeps the
     * same list object.
     */
    public void replaceAll(List<SearchInitBean.PdtpageEntity.DataEntity> list) {
        dataEntityList.clear();
        dataEntityList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries and still refreshes every row rather than only the
     * inserted range.
     */
    public void addAll(List<SearchInitBean.PdtpageEntity.DataEntity> list) {
        dataEntityList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Skips loading when the address is null or empty or the view is missing, leaving whatever
     * image the view already shows.
     */
    private static void showThumb(SimpleDraweeView sv, String url, int width, int height) {
        if (url == null || "".equals(url)) {
            return;
        }

        if (sv == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        // Resize options convert the dp size to pixels for the view's density. The decoder can
        // then downsample to about the displayed size rather than decode the full image.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(sv.getContext(), width),
                        DensityUtil.dip2px(sv.getContext(), height))).build();
        // Passing the old controller lets Fresco reuse it when the view is recycled; the attached
        // listener overrides nothing and so reacts to no event.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(sv.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                })
                .build();
        sv.setController(controller);
    }

    /**
     * Looks up the grid cell's views once so binding does not search the hierarchy each time.
     */
    private class GridViewHolder extends RecyclerView.ViewHolder {

        private final View background1;
        private final SimpleDraweeView simpleDraweeView;
        private final TextView tv_name;
        private final TextView tv_address;
        private final TextView tv_price;
        private final TextView tv_logistics;
        private final TextView tv_pay_count;
        private final TextView tv_deposit;
        private final ImageView img_shopping_cart;
        private final TextView tv_danwei;

        private GridViewHolder(View view) {
            super(view);
            background1 = view.findViewById(R.id.background1);
            simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.img_goods);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_logistics = (TextView) view.findViewById(R.id.tv_logistics);
            tv_pay_count = (TextView) view.findViewById(R.id.tv_pay_count);
            tv_deposit = (TextView) view.findViewById(R.id.tv_deposit);
            img_shopping_cart = (ImageView) view.findViewById(R.id.img_shopping_cart);
            tv_danwei = (TextView) view.findViewById(R.id.tv_danwei);
        }
    }

    /**
     * Same lookup for the list row layout, whose ids carry a 2 suffix.
     */
    private class ListViewHolder extends RecyclerView.ViewHolder {

        private final View background2;
        private final SimpleDraweeView simpleDraweeView2;
        private final TextView tv_name2;
        private final TextView tv_address2;
        private final TextView tv_price2;
        private final TextView tv_logistics2;
        private final TextView tv_pay_count2;
        private final TextView tv_deposit2;
        private final TextView tv_buy;
        private final TextView tv_danwei2;

        private ListViewHolder(View view) {
            super(view);
            background2 = view.findViewById(R.id.background2);
            simpleDraweeView2 = (SimpleDraweeView) view.findViewById(R.id.img_goods2);
            tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
            tv_address2 = (TextView) view.findViewById(R.id.tv_address2);
            tv_price2 = (TextView) view.findViewById(R.id.tv_price2);
            tv_logistics2 = (TextView) view.findViewById(R.id.tv_logistics2);
            tv_pay_count2 = (TextView) view.findViewById(R.id.tv_pay_count2);
            tv_deposit2 = (TextView) view.findViewById(R.id.tv_deposit2);
            tv_buy = (TextView) view.findViewById(R.id.tv_buy);
            tv_danwei2 = (TextView) view.findViewById(R.id.tv_danwei2);
        }
    }
}
