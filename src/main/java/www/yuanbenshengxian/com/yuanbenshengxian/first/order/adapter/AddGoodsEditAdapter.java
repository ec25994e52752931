/*
 * Binds the editable goods rows on the add-goods screen. Each row shows the name and unit and has
 * a delete button, whose clicks go to the adapter's child-click listener. Its price and quantity
 * EditTexts write every edit straight back into the row's entity. Because rows are recycled, each
 * bind first detaches the watcher left on the view by the previous bind, then sets the text, then
 * attaches a new watcher. limitNum trims the typed value to at most two decimals and a sensible
 * leading zero.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.AddGoodsEditBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;

/**
 * 添加商品后待编辑的商品adapter
 */

public class AddGoodsEditAdapter extends BaseQuickAdapter<AddGoodsEditBean.DataEntity, BaseViewHolder> {
    public AddGoodsEditAdapter(int layoutResId, List<AddGoodsEditBean.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddGoodsEditBean.DataEntity item) {
        helper.setText(R.id.tv_name, item.getPdtname());
        helper.setText(R.id.tv_xiadan_price_unit, "元/" + item.getUnit());
        helper.setText(R.id.tv_xiadan_count_unit, item.getUnit());
        helper.addOnClickListener(R.id.btn_delete);

        // A recycled EditText still carries the watcher for whatever item it showed before.
        // Without removing it, the setText below would write this item's price into that earlier
        // item.
        final EditText etXiadanPrice = helper.getView(R.id.et_xiadan_price);
        Object oldPriceWatcher = etXiadanPrice.getTag(R.id.et_xiadan_price);
        if (oldPriceWatcher instanceof SimpleTextWatcher) {
            etXiadanPrice.removeTextChangedListener((SimpleTextWatcher) oldPriceWatcher);
        }
        // The text is set while no watcher is attached, so filling the field does not run limitNum
        // or call setPrice.
        etXiadanPrice.setText(item.getPrice());
        SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String priceStr = limitNum(s, etXiadanPrice);

                item.setPrice(priceStr);
            }
        };
        etXiadanPrice.addTextChangedListener(priceWatcher);
        // Stored under the view's own id as the tag key, so the next bind of this view can find
        // and remove exactly this watcher.
        etXiadanPrice.setTag(R.id.et_xiadan_price, priceWatcher);

        final EditText etXiadanCount = helper.getView(R.id.et_xiadan_count);
        Object oldCountWatcher = etXiadanCount.getTag(R.id.et_xiadan_count);
        if (oldCountWatcher instanceof SimpleTextWatcher) {
            etXiadanCount.removeTextChangedListener((SimpleTextWatcher) oldCountWatcher);
        }
        // Quantity follows the same detach, set text and attach order as the price field. Its
        // value comes from defaultValue and is written back there.
        etXiadanCount.setText(item.getDefaultValue());
        SimpleTextWatcher countWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countStr = limitNum(s, etXiadanCount);

                item.setDefaultValue(countStr);
            }
        };
        etXiadanCount.addTextChangedListener(countWatcher);
        etXiadanCount.setTag(R.id.et_xiadan_count, countWatcher);

    }

    /**
     * Returns the cleaned value and, when it changes anything, rewrites the field. That setText
     * runs this same watcher again, and the nested call sees text that passes all three checks.
     * Example: "12.345" has its dot at index 2, and 6-1-2=3 is more than 2, so it becomes "12.34".
     * "." becomes "0." with the cursor after the dot. "05" becomes "0".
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
