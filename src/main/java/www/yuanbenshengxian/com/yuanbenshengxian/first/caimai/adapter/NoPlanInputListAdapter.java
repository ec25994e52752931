/*
 * Binds each purchase row of an editable list: product name, unit labels, stock weight, and two
 * EditText fields for weight and price whose edits are written straight back into that row's bean
 * in the adapter's list. Each bind first detaches the TextWatcher left on a recycled EditText,
 * then fills the text, then attaches a fresh watcher tied to the current position, so only user
 * typing reaches cacheWeightData or cachePriceData. After every cached edit the registered
 * OnEditChangedListener is notified, so setOnEditChangedListener must be called before the user
 * can type. The delete button removes its row and redraws the list, and getDataList and
 * isEmptyPrize read the edited list afterwards.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.HadBuyListBean;

public class NoPlanInputListAdapter extends CommonAdapter<HadBuyListBean.DataBean> {

    /**
     * Callback fired after each weight or price edit; it has no default value, so it stays null
     * until setOnEditChangedListener runs.
     */
    OnEditChangedListener onEditChangedListener;

    public NoPlanInputListAdapter(Context context, ArrayList<HadBuyListBean.DataBean> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, HadBuyListBean.DataBean bean, final int position) {
        holder.setText(R.id.item_dianpi_caimai_name, bean.getPdtName());
        holder.setText(R.id.item_dianpi_caimai_danjia, "元/" + bean.getUnit());
        holder.setText(R.id.item_dianpi_caimai_danwei, bean.getUnit());
        // The literal is compared first, so a null stock weight falls to the else branch instead
        // of throwing; the matching text blanks both the unit label and the value.
        if ("无库存记录".equals(bean.getStockWeight())) {
            holder.setText(R.id.item_dianpi_caimai_stockWeight_tv, "");
            holder.setText(R.id.item_dianpi_caimai_stockWeight, "");
        } else {
            holder.setText(R.id.item_dianpi_caimai_stockWeight_tv, bean.getUnit());
            holder.setText(R.id.item_dianpi_caimai_stockWeight, bean.getStockWeight());
        }

        final EditText numEdit = (EditText) holder.getView(R.id.item_dianpi_caimai_num);
        // The previous watcher is kept as a tag on the view under the field's own id; removing it
        // stops a recycled EditText from keeping watchers for old positions, which would write
        // this row's typing into other beans.
        if (numEdit.getTag(R.id.item_dianpi_caimai_num) instanceof TextWatcher) {
            numEdit.removeTextChangedListener((TextWatcher) numEdit.getTag(R.id.item_dianpi_caimai_num));
        }
        // The text is set while no watcher is attached, so filling the field from the bean does
        // not echo back through cacheWeightData.
        holder.setEditText(R.id.item_dianpi_caimai_num, bean.getInputWeight());
        numEdit.clearFocus();
        TextWatcher weightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cacheWeightData(s.toString().trim(), position);
                onEditChangedListener.setOnEditChangedListener();
            }
        };
        numEdit.addTextChangedListener(weightWatcher);
        numEdit.setTag(R.id.item_dianpi_caimai_num, weightWatcher);

        final EditText prizeEdit = (EditText) holder.getView(R.id.item_dianpi_caimai_prize);
        if (prizeEdit.getTag(R.id.item_dianpi_caimai_prize) instanceof TextWatcher) {
            prizeEdit.removeTextChangedListener((TextWatcher) prizeEdit.getTag(R.id.item_dianpi_caimai_prize));
        }
        holder.setEditText(R.id.item_dianpi_caimai_prize, bean.getPrice());
        prizeEdit.clearFocus();
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cachePriceData(s.toString().trim(), position);
                onEditChangedListener.setOnEditChangedListener();
            }
        };
        prizeEdit.addTextChangedListener(priceWatcher);
        prizeEdit.setTag(R.id.item_dianpi_caimai_prize, priceWatcher);

        // Cycles three header colours by position; for example, position 4 gives 4 % 3 = 1, the
        // green card.
        switch (position % 3) {
            case 0:
                holder.setBackgroundRes(R.id.item_dianpucaimai_head_card, R.color.cardGold);
                break;
            case 1:
                holder.setBackgroundRes(R.id.item_dianpucaimai_head_card, R.color.cardGreen);
                break;
            case 2:
                holder.setBackgroundRes(R.id.item_dianpucaimai_head_card, R.color.cardRed);
                break;
        }

        holder.setText(R.id.item_dianpi_caimai_beizhu, "");

        holder.setViewClick(R.id.item_dianpi_caimai_shanchu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time, then redraws so the remaining
                // rows rebind with their new positions.
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public void setOnEditChangedListener(OnEditChangedListener onEditChangedListener) {
        this.onEditChangedListener = onEditChangedListener;
    }

    /**
     * Scratch reference shared by both cache methods; it only holds the bean edited last.
     */
    HadBuyListBean.DataBean sortModel;

    void cacheWeightData(String weightStr, int position) {
        // Drops an edit whose position is past the end of the list, such as one arriving after
        // rows were removed.
        if (position >= mDatas.size()) {
            return;
        }
        sortModel = mDatas.get(position);
        sortModel.setInputWeight(weightStr);
        mDatas.set(position, sortModel);
    }

    void cachePriceData(String priceStr, int position) {
        if (position >= mDatas.size()) {
            return;
        }
        sortModel = mDatas.get(position);
        sortModel.setPrice(priceStr);
        mDatas.set(position, sortModel);
    }

    /**
     * Returns the same list the cache methods write into, so callers read the user's latest
     * entries.
     */
    public ArrayList<HadBuyListBean.DataBean> getDataList() {
        return mDatas;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Returns false as soon as any price parses to zero, and true otherwise, including for an
     * empty list. An empty (cleared) price is skipped, for the caller's own empty-price check;
     * every other price must be non-null numeric text, and a non-numeric one throws
     * NumberFormatException.
     */
    public boolean isEmptyPrize() {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            if (mDatas.get(i).getPrice().trim().length() > 0 && Double.parseDouble(mDatas.get(i).getPrice().trim()) == 0)
                return false;
        }
        return true;
    }

}
