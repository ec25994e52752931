/*
 * List adapter for unit-of-measure rows, where each row shows a unit, a checkbox, a price field
 * and, for units whose showSpec is the string TRUE, a spec-quantity field. convert wires each row
 * so that clicking it flips both the item's checked flag and the checkbox, and typed text is
 * copied into the item. The item beans therefore hold the state the screen reads later. getString,
 * simpleStr and isPrizeEmpty scan mDatas for checked items to build the activity's result and its
 * price check.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.GoodsFormatBean;

public class GoodsFormatAdapter extends CommonAdapter<GoodsFormatBean.DataBean> {

    public GoodsFormatAdapter(Context context, ArrayList<GoodsFormatBean.DataBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    /**
     * Runs per row. Widgets are refreshed from the item rather than the reverse, so a redrawn row
     * shows the item's stored checked flag, price and spec.
     */
    @Override
    public void convert(final ViewHolder helper, final GoodsFormatBean.DataBean item, final int position) {
        helper.setText(R.id.goodsName, item.getUnit());
        helper.setText(R.id.goodsFormat, "元/" + item.getUnit());
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.goodCheckbox);
        final EditText editText = (EditText) helper.getView(R.id.pdtPrize);
        final EditText specNumEditText = (EditText) helper.getView(R.id.spec_num);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Updates the item's flag first, then toggles the checkbox, which fires the change
                // listener below to show or hide the price and spec fields.
                if (checkBox.isChecked()) {
                    item.setChecked(false);    //item状态改变 刷新
                    checkBox.setChecked(!checkBox.isChecked());
                } else {
                    item.setChecked(true);
                    checkBox.setChecked(!checkBox.isChecked());
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Blank or whitespace-only text is skipped, so clearing the field keeps the last
                // non-empty price in the item. Text is stored trimmed, e.g. ' 12.5 ' becomes
                // '12.5'.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    item.setPrice(s.toString().trim());
                }
            }
        });

        specNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule for the spec quantity: empty input leaves the previous spec unchanged.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    item.setSpec("" + s.toString().trim());
                }
            }
        });

        // Restores the visible state from the item. This runs before the checkbox listener is
        // attached, so it does not trigger that listener's focus and select-all steps.
        if (item.isChecked()) {
            checkBox.setChecked(true);
            editText.setVisibility(View.VISIBLE);
            helper.setVivisble(R.id.goodsFormat);
            editText.setText(item.getPrice());

            // Spec fields appear only when showSpec equals the exact uppercase string TRUE; any
            // other value, including null, hides them.
            if ("TRUE".equals(item.getShowSpec())) {

                helper.setText(R.id.spec, "/" + item.getUnit());
                helper.setEditText(R.id.spec_num, item.getSpec());
                helper.setVivisble(R.id.spec);
                helper.setVivisble(R.id.spec_num);

            } else {

                helper.setGone(R.id.spec);
                helper.setGone(R.id.spec_num);
            }
        } else {
            checkBox.setChecked(false);
            editText.setVisibility(View.GONE);
            helper.setGone(R.id.goodsFormat);
            helper.setGone(R.id.spec);
            helper.setGone(R.id.spec_num);
        }
        // On check, the price field is shown, focused and its text selected so typing replaces it.
        // On uncheck, the price and spec fields are hidden and the price field is disabled.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editText.setVisibility(View.VISIBLE);
                    helper.setVivisble(R.id.goodsFormat);
                    editText.requestFocus();
                    editText.setEnabled(true);
                    editText.selectAll();

                    if ("TRUE".equals(item.getShowSpec())) {

                        helper.setText(R.id.spec, "/" + item.getUnit());
                        helper.setEditText(R.id.spec_num, item.getSpec());
                        helper.setVivisble(R.id.spec);
                        helper.setVivisble(R.id.spec_num);

                    }
                    editText.setText(item.getPrice());

                } else {
                    editText.setVisibility(View.GONE);
                    helper.setGone(R.id.goodsFormat);
                    editText.clearFocus();
                    editText.setEnabled(false);
                    helper.setGone(R.id.spec);
                    helper.setGone(R.id.spec_num);
                }
            }
        });

    }


    /**
     * Builds the result string from checked items only; with none checked, the data part is an
     * empty list.
     */
    public String getString() {
        ArrayList<GoodsFormatBean.DataBean> choosetrueLists = new ArrayList<>();
        GoodsFormatBean.DataBean trueChooseData;
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            if (mDatas.get(i).isChecked()) {

                // Copies each checked item, turning a null spec into an empty string; a null unit
                // throws here.
                trueChooseData = new GoodsFormatBean.DataBean(mDatas.get(i).getUnit().toString(), mDatas.get(i).getShowSpec(), mDatas.get(i).isChecked(), mDatas.get(i).getSpec() == null ? "" : mDatas.get(i).getSpec(), mDatas.get(i).getPrice());
                choosetrueLists.add(trueChooseData);
            }
        }
        // Fixed envelope with state true and code 200 placed around the data array.
        String preStr = "  { \"url\":null,\n" +
                "            \"state\":true,\n" +
                "            \"msg\":null,\n" +
                "            \"debugMsg\":null,\n" +
                "            \"code\":200,\n";
        // The data part is ArrayList.toString, which wraps each DataBean's toString in brackets,
        // joined by comma and space. The whole string therefore parses as JSON only if
        // DataBean.toString emits a JSON object.
        String laststr = preStr + "            \"data\":" + choosetrueLists.toString() + "}";

        Logger.i(laststr);
        return laststr;
    }

    /**
     * Joins the units of checked items with commas, e.g. checked kg and box give 'kg,box'; with
     * none checked it returns an empty string.
     */
    public String simpleStr() {
        StringBuffer sb = new StringBuffer();
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            if (mDatas.get(i).isChecked()) {
                sb.append(mDatas.get(i).getUnit()).append(",");
            }
        }
        // drop the trailing separator, if any unit was selected
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String str = sb.toString();
        Logger.i("sim" + str);
        return str;
    }

    /**
     * True as soon as one checked item has a null or empty price. Unchecked items are not
     * examined, so an empty list or no selection gives false.
     */
    public boolean isPrizeEmpty() {
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            if (mDatas.get(i).isChecked() && (mDatas.get(i).getPrice() == null || TextUtils.isEmpty(mDatas.get(i).getPrice()))) {
                return true;
            }

        }
        return false;

    }

}
