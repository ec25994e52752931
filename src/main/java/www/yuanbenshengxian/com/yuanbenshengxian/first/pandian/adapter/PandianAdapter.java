/*
 * Fills one list row per search result. The row's label comes from the first entry in the item's
 * data list. The stock quantity, the counted quantity and a price-weighted gain/loss are summed
 * over all entries and shown. The formatted totals are then written back onto the item. The amount
 * field is masked according to the shared SystemState.panDianReadPermission flag.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;

public class PandianAdapter extends BaseQuickAdapter<PandianSearchBean, BaseViewHolder> {
    public PandianAdapter(int layoutResId, List<PandianSearchBean> data) {
        super(layoutResId, data);
    }

    /**
     * Requires item.getData() to hold at least one entry, because name, spec and unit are read
     * from index 0 only.
     */
    @Override
    protected void convert(BaseViewHolder holder, PandianSearchBean item) {
        if (item.getData().get(0).getSpec() == null || "".equals(item.getData().get(0).getSpec())) {
            holder.setText(R.id.tv_name, item.getData().get(0).getPdtName());
        } else {
            holder.setText(R.id.tv_name, item.getData().get(0).getPdtName() + "【" + item.getData().get(0).getSpec() + "】");
        }
        holder.setText(R.id.tv_unit, "（单位：" + item.getData().get(0).getUnit() + "）");
        double zonggukucun = 0;
        double shijiKucun = 0;
        double yingkui = 0;
        for (PandianSearchBean.DataEntity d : item.getData()) {
            // Each entry adds price times (counted minus stock). For example, price 10, stock 3,
            // counted 5 adds 20; a second entry with price 4, stock 2, counted 1 adds -4, for a
            // total of 16.
            yingkui += Double.valueOf(d.getStockPrice()) * (Double.valueOf(d.getCheckWeight()) - Double.valueOf(d.getStockWeight()));
            zonggukucun += Double.valueOf(d.getStockWeight());
            shijiKucun += Double.valueOf(d.getCheckWeight());
        }
        holder.setText(R.id.tv_kucun, "库存量：" + TextFormatUtil.keepPriceFormat(zonggukucun + ""));
        holder.setText(R.id.tv_shiji_kucun, "盘点量：" + TextFormatUtil.keepPriceFormat(shijiKucun + ""));
        // This is the net quantity difference, not priced. With the figures above it is (5+1) -
        // (3+2) = 1.
        double yingkuishu = shijiKucun - zonggukucun;
        holder.setText(R.id.tv_yingkuishu, "盈亏数：" + TextFormatUtil.keepPriceFormat(yingkuishu + ""));
        // The amount is hidden when panDianReadPermission is "1"
        if ("1".equals(SystemState.panDianReadPermission)) {
            holder.setText(R.id.tv_yingkuie, "盈亏额：--  ");
        } else {
            holder.setText(R.id.tv_yingkuie, "盈亏额：" + TextFormatUtil.keepPriceFormat(yingkui + ""));
        }
        // The totals are written back only when a row is bound, so an item that is never bound
        // keeps its earlier values.
        item.setStockWeight(TextFormatUtil.keepPriceFormat(zonggukucun + ""));
        item.setCheckWeight(TextFormatUtil.keepPriceFormat(shijiKucun + ""));
        item.setDeviateWeight(TextFormatUtil.keepPriceFormat(yingkuishu + ""));

        holder.setVisible(R.id.tv_reason,false);
        // These child clicks go to the adapter's child-click listener rather than the whole-row
        // item-click listener.
        holder.addOnClickListener(R.id.btn_delete);
        holder.addOnClickListener(R.id.content);
    }
}
