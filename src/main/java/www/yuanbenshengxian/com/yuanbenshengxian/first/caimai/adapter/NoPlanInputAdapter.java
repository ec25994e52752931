/*
 * Binds HadBuyListBean.DataBean items to editable rows where the user enters a price and a weight
 * for each item, with a delete button on each row. Both typed values are written straight onto the
 * bean through setPrice and setInputWeight, so getDataList returns the user's input. Each row's
 * EditTexts carry the row position as a tag that their watchers read to find the bean, and every
 * edit also calls the OnEditChangedListener. addmDatas appends more beans, and isEmptyStr and
 * isEmptyPrize let callers check the input before using it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.HadBuyListBean;

public class NoPlanInputAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so edits, deletions and addmDatas all change that
     * same list.
     */
    ArrayList<HadBuyListBean.DataBean> dataList;
    HadBuyListBean.DataBean sortModel;
    Context context;
    LayoutInflater inflater;

    public NoPlanInputAdapter(ArrayList<HadBuyListBean.DataBean> dataList,
                              Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Must be set before the first bind. The watchers call it without a null check, and the
     * setText calls in getView fire them.
     */
    OnEditChangedListener onEditChangedListener;

    public void setOnEditChangedListener(OnEditChangedListener onEditChangedListener) {
        this.onEditChangedListener = onEditChangedListener;
    }

    @Override
    public int getCount() {

        return dataList.size();
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public Object getItem(int position) {

        return dataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Watchers are added only when a row view is inflated, so a reused view keeps its single
        // pair and only gets new tags.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_dianpu_caimai_no_plan,
                    null);
            holder.item_dianpi_caimai_name = (CustomFontTextView) convertView
                    .findViewById(R.id.item_dianpi_caimai_name);

            holder.item_dianpi_caimai_stockWeight_tv = (CustomFontTextView) convertView
                    .findViewById(R.id.item_dianpi_caimai_stockWeight_tv);

            holder.item_dianpi_caimai_stockWeight = (CustomFontTextView) convertView
                    .findViewById(R.id.item_dianpi_caimai_stockWeight);
            holder.item_dianpi_caimai_beizhu = (CustomFontTextView) convertView
                    .findViewById(R.id.item_dianpi_caimai_beizhu);
            holder.item_dianpi_caimai_danjia = (CustomFontTextView) convertView
                    .findViewById(R.id.item_dianpi_caimai_danjia);
            holder.item_dianpi_caimai_danwei = (CustomFontTextView) convertView
                    .findViewById(R.id.item_dianpi_caimai_danwei);

            holder.item_dianpi_caimai_prize = (EditText) convertView
                    .findViewById(R.id.item_dianpi_caimai_prize);
            holder.item_dianpi_caimai_num = (EditText) convertView
                    .findViewById(R.id.item_dianpi_caimai_num);
            holder.item_dianpucaimai_head_card = (TextView) convertView
                    .findViewById(R.id.item_dianpucaimai_head_card);
            holder.item_dianpi_caimai_shanchu = (ImageView) convertView
                    .findViewById(R.id.item_dianpi_caimai_shanchu);
            holder.item_dianpi_caimai_cankaojiage = (CustomFontTextView) convertView
                    .findViewById(R.id.item_dianpi_caimai_cankaojiage);
            holder.item_dianpi_caimai_cankaojiage_tv = (CustomFontTextView) convertView
                    .findViewById(R.id.item_dianpi_caimai_cankaojiage_tv);

            holder.item_dianpi_caimai_prize.setTag(position);
            holder.item_dianpi_caimai_num.setTag(position);

            holder.item_dianpi_caimai_num.addTextChangedListener(new CustTextWatch(holder) {
                @Override
                public void afterTextChanged(Editable s, ViewHolder holder) {

                    // The current row is read from the tag at change time, because the view is
                    // rebound to other positions as the list scrolls.
                    int tag = (int) holder.item_dianpi_caimai_num.getTag();
                    cacheWeightData(s.toString(), tag);
                    onEditChangedListener.setOnEditChangedListener();
                }
            });

            holder.item_dianpi_caimai_prize.addTextChangedListener(new CustTextWatch(holder) {
                @Override
                public void afterTextChanged(Editable s, ViewHolder holder) {
                    int tag = (int) holder.item_dianpi_caimai_prize.getTag();
                    cachePriceData(s.toString(), tag);
                    onEditChangedListener.setOnEditChangedListener();
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The tags are refreshed before the setText calls below fire the watchers, so the
            // restored text lands on this row's bean and not on the view's previous row.
            holder.item_dianpi_caimai_prize.setTag(position);
            holder.item_dianpi_caimai_num.setTag(position);
        }

        final HadBuyListBean.DataBean data = dataList.get(position);

        // The note field is blanked on every bind; this adapter sets no click handler on it.
        holder.item_dianpi_caimai_beizhu.setText("");
        holder.item_dianpi_caimai_name.setText(data.getPdtName());
        holder.item_dianpi_caimai_cankaojiage.setText(data.getBuyPrintPrice());
        holder.item_dianpi_caimai_cankaojiage_tv.setText("元/" + data.getBuyUnit());
        //如果有缓存先拿缓存
        holder.item_dianpi_caimai_prize.setText(data.getPrice());
        // Restores the bean's saved input. These setText calls trigger the watchers, which write
        // the same values back and notify the listener.
        holder.item_dianpi_caimai_num.setText(data.getInputWeight());

        holder.item_dianpi_caimai_danjia.setText("元/" + data.getBuyUnit());
        holder.item_dianpi_caimai_danwei.setText(data.getBuyUnit());

        // For this fixed text the stock is shown as it is, with no unit. SALE items use the sale
        // unit and sale stock; every other type uses the base unit and stock weight.
        if ("无库存记录".equals(data.getStockWeight())) {
            holder.item_dianpi_caimai_stockWeight_tv.setText("");
            holder.item_dianpi_caimai_stockWeight
                    .setText(data.getStockWeight());
        } else if ("SALE".equals(data.getBuyType()) ) {//SALE类型显示销售单位的库存
            holder.item_dianpi_caimai_stockWeight_tv.setText(data.getSaleUnit());
            holder.item_dianpi_caimai_stockWeight
                    .setText(data.getSaleStockWeight());
        } else {
            holder.item_dianpi_caimai_stockWeight_tv.setText(data.getUnit());
            holder.item_dianpi_caimai_stockWeight
                    .setText(data.getStockWeight());
        }

        // Header colour repeats every three rows: 0 gold, 1 green, 2 red, then 3 gold again.
        switch (position % 3) {
            case 0:
                holder.item_dianpucaimai_head_card
                        .setBackgroundResource(R.color.cardGold);
                break;
            case 1:
                holder.item_dianpucaimai_head_card
                        .setBackgroundResource(R.color.cardGreen);
                break;
            case 2:
                holder.item_dianpucaimai_head_card
                        .setBackgroundResource(R.color.cardRed);
                break;

            default:
                break;
        }

        holder.item_dianpi_caimai_shanchu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Removes the bean at this row's bound position; the next getView pass gives the
                // remaining rows new positions and tags.
                dataList.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }


    /**
     * Lets each watcher reach the holder it was created with; the before-change and on-change
     * callbacks are left empty.
     */
    private abstract class CustTextWatch implements TextWatcher {
        private ViewHolder mViewHolder;

        public CustTextWatch(ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            afterTextChanged(s, mViewHolder);
        }

        public abstract void afterTextChanged(Editable s, ViewHolder holder);
    }


    void cacheWeightData(String dealCount, int position) {
        // A tag at or past the end, for example after a delete, is ignored. Otherwise the typed
        // weight is stored on the bean as its input weight.
        if (position >= dataList.size()) {
            return;
        }
        sortModel = dataList.get(position);
        sortModel.setInputWeight(dealCount);
        dataList.set(position, sortModel);


    }

    void cachePriceData(String price, int position) {
        if (position >= dataList.size()) {
            return;
        }
        // The bean is changed in place; the set call puts the same object back at the same index.
        sortModel = dataList.get(position);
        sortModel.setPrice(price);
        dataList.set(position, sortModel);
    }

    private final class ViewHolder {
        private CustomFontTextView item_dianpi_caimai_name;

        private CustomFontTextView item_dianpi_caimai_stockWeight_tv;

        private CustomFontTextView item_dianpi_caimai_stockWeight;
        private CustomFontTextView item_dianpi_caimai_beizhu;
        private CustomFontTextView item_dianpi_caimai_danjia;
        private CustomFontTextView item_dianpi_caimai_danwei;
        private CustomFontTextView item_dianpi_caimai_cankaojiage;
        private CustomFontTextView item_dianpi_caimai_cankaojiage_tv;
        private TextView item_dianpucaimai_head_card;

        private EditText item_dianpi_caimai_prize;
        private EditText item_dianpi_caimai_num;
        ImageView item_dianpi_caimai_shanchu;

    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * 判断 数据是否合规
     */
    public boolean isEmptyStr() {
        // Returns true if any bean has a null or empty price or input weight. An empty list
        // returns false.
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            HadBuyListBean.DataBean dataBean = dataList.get(i);
            String prize = dataBean.getPrice();
            String num = dataBean.getInputWeight();
            if (prize == null || num == null || "".equals(prize) || "".equals(num))
                return true;
        }
        return false;
    }

    /**
     * 判断 数据是否合规
     */
    public boolean isEmptyPrize() {
        // Returns false when any trimmed price parses to zero and true otherwise, including when
        // the list is empty. Non-numeric or blank prices make parseDouble throw
        // NumberFormatException.
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            HadBuyListBean.DataBean dataBean = dataList.get(i);
            String prize = dataBean.getPrice().trim();
            if (Double.parseDouble(prize) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null argument is ignored. Otherwise the new beans are appended, so they get positions
     * continuing from the old size; for example, 3 rows plus 2 new beans gives positions 3 and 4.
     */
    public void addmDatas(ArrayList<HadBuyListBean.DataBean> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list holding the typed prices and weights.
     */
    public ArrayList<HadBuyListBean.DataBean> getDataList() {
        return dataList;
    }
}
