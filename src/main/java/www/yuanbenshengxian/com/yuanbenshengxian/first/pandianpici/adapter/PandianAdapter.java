/*
 * Binds one inventory-count row per item: the product name, spec and unit come from the item's
 * first batch, and the stock, counted and difference totals are summed over every batch and shown
 * through TextFormatUtil.keepPriceFormat. Each bind writes the same formatted totals back onto the
 * item, and clicks on the delete button and the content view go to the adapter's child-click
 * listener.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.PdtPiciBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;

public class PandianAdapter extends BaseQuickAdapter<PdtPiciBean, BaseViewHolder> {
    public PandianAdapter(int layoutResId, List<PdtPiciBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PdtPiciBean pcBean) {
        // Only the first batch is read, so an item whose data list is empty throws
        // IndexOutOfBoundsException. A null or empty spec shows the bare name; otherwise the spec
        // follows the name in brackets.
        if(pcBean.getData().get(0).getSpec()==null||("").equals(pcBean.getData().get(0).getSpec())){
            helper.setText(R.id.tv_name,pcBean.getData().get(0).getPdtName());
        }else{
            helper.setText(R.id.tv_name,pcBean.getData().get(0).getPdtName()+"【"+pcBean.getData().get(0).getSpec()+"】");
        }
        helper.setText(R.id.tv_unit,"（单位："+pcBean.getData().get(0).getUnit()+"）");
        double weightSum=0.0;//批次称重数之和
        double priceSum=0.0;//盈亏额
        double diantianSum=0.0;//点天称重数之和
        // Every batch string goes through Double.valueOf, so a null or non-numeric value throws.
        // Example: price 3, batch weight 10 and counted 12 add 6; price 2, batch weight 5 and
        // counted 4 add -2. The totals are then 15 in stock, 16 counted, a difference of 1 and an
        // amount of 4.
        for(PdtPiciBean.DataBean data:pcBean.getData()) {
            priceSum=priceSum+(Double.valueOf(data.getBatchPrice())
                    *(Double.valueOf(data.getWeight())-Double.valueOf(data.getBatchWeight())));
            weightSum=weightSum+Double.valueOf(data.getBatchWeight());
            diantianSum=diantianSum+Double.valueOf(data.getWeight());
        }
        helper.setText(R.id.tv_kucun, "库存量："+TextFormatUtil.keepPriceFormat(""+weightSum));
        helper.setText(R.id.tv_shiji_kucun, "盘点量："+TextFormatUtil.keepPriceFormat(""+diantianSum));
        double yingkui=diantianSum-weightSum;
        helper.setText(R.id.tv_yingkuishu,"盈亏数："+TextFormatUtil.keepPriceFormat(String.valueOf(yingkui)));
        // When the permission is "1", the amount is replaced by dashes, but the totals are still
        // computed and stored below.
        if("1".equals(SystemState.panDianReadPermission)){
            helper.setText(R.id.tv_yingkuie, "盈亏额：--  ");
        }else{
            helper.setText(R.id.tv_yingkuie, "盈亏额："+TextFormatUtil.keepPriceFormat(String.valueOf(priceSum)));
        }
        // Stores the same formatted strings the row displays, so the item's fields match what is
        // on screen.
        pcBean.setStockWeight(TextFormatUtil.keepPriceFormat(""+weightSum));
        pcBean.setCheckWeight(TextFormatUtil.keepPriceFormat(""+diantianSum));
        pcBean.setDeviateWeight(TextFormatUtil.keepPriceFormat(String.valueOf(yingkui)));
        helper.setVisible(R.id.tv_reason,false);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.content);
    }
}
