/*
 * Binds the editable rows of the replenish screen in the same way as the add-goods edit adapter,
 * but for ReplenishGoodsBean entities. Each row shows the name and unit and has a delete button,
 * whose clicks go to the child-click listener. Price and quantity edits are written back to the
 * entity through watchers that are detached and replaced on every bind. limitNum applies the same
 * two-decimal and leading-zero rules.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter;

import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.ReplenishGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;

/**
 * 补货
 * 添加商品后待编辑的商品adapter
 */

public class ReplenishGoodsEditAdapter extends BaseQuickAdapter<ReplenishGoodsBean.DataEntity, BaseViewHolder> {
    public ReplenishGoodsEditAdapter(int layoutResId, List<ReplenishGoodsBean.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReplenishGoodsBean.DataEntity item) {
        helper.setText(R.id.tv_name, item.getPdtName());
        helper.setText(R.id.tv_xiadan_price_unit, "元/" + item.getUnit());
        helper.setText(R.id.tv_xiadan_count_unit, item.getUnit());
        helper.addOnClickListener(R.id.btn_delete);

        // The previous watcher is kept in the EditText's plain tag. Price and quantity are
        // separate views, so the single untagged slot on each one never collides.
        final EditText etXiadanPrice = helper.getView(R.id.et_xiadan_price);
        if (etXiadanPrice.getTag() instanceof TextWatcher) {
            etXiadanPrice.removeTextChangedListener((TextWatcher) etXiadanPrice.getTag());
        }
        // The text is set after detaching the old watcher and before attaching the new one, so
        // neither this item nor the recycled view's earlier item is changed by the fill.
        etXiadanPrice.setText(item.getPrice());
        SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String priceStr = limitNum(s, etXiadanPrice);

                item.setPrice(priceStr);
            }
        };
        etXiadanPrice.addTextChangedListener(priceWatcher);
        etXiadanPrice.setTag(priceWatcher);

        // Same detach, fill and attach order as the price field, bound to defaultValue.
        final EditText etXiadanCount = helper.getView(R.id.et_xiadan_count);
        if (etXiadanCount.getTag() instanceof TextWatcher) {
            etXiadanCount.removeTextChangedListener((TextWatcher) etXiadanCount.getTag());
        }
        etXiadanCount.setText(item.getDefaultValue());
        SimpleTextWatcher countWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countStr = limitNum(s, etXiadanCount);

                item.setDefaultValue(countStr);
            }
        };
        etXiadanCount.addTextChangedListener(countWatcher);
        etXiadanCount.setTag(countWatcher);

    }

    /**
     * Has the same rules and the same recursive setText effect as limitNum in the add-goods edit
     * adapter. Example: "7.125" has its dot at index 1, and 5-1-1=3 is more than 2, so it becomes
     * "7.12". "." becomes "0.". "00" keeps only its first character and becomes "0".
     */
    private String limitNum(CharSequence s, EditText editText) {
        String priceStr = s.toString();
        //控制小数点
        if (priceStr.contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                priceStr = s.toString();
                editText.setText(priceStr);
                editText.setSelection(s.length());
            }
        }
        //若输入小数点则更改为0.
        if (priceStr.trim().substring(0).equals(".")) {
            s = "0" + s;
            priceStr = s.toString();
            editText.setText(priceStr);
            editText.setSelection(2);
        }
        //若输入0接着输入点以外的数字则只保留0
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                priceStr = s.subSequence(0, 1).toString();
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
        return priceStr;
    }
}
