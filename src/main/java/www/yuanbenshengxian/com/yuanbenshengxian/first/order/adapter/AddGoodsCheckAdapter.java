/*
 * Renders one search result row for the add or replenish goods list: the label, the unit after a
 * "单位：" prefix, and a ticked or unticked image. The image follows the entity's checked flag, so
 * the activity must call notifyItemChanged after toggling a row for it to show.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.AddGoodsBean;

/**
 * 添加商品时检索到的商品界面adapter
 */

public class AddGoodsCheckAdapter extends BaseQuickAdapter<AddGoodsBean.DataEntity, BaseViewHolder> {
    public AddGoodsCheckAdapter(int layoutResId, List<AddGoodsBean.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsBean.DataEntity item) {
        helper.setText(R.id.tv_name, item.getLabel());
        helper.setText(R.id.tv_unit, "单位：" + item.getUnit());
        helper.setImageResource(R.id.img_checked, item.isChecked() ? R.drawable.checked : R.drawable.unchecked);
    }

}
