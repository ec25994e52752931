/*
 * Adapter for a product list in which each row has a checkbox and an editable price, with
 * selection counts reported to the owner through a Handler. chooseAll and the per-row checkbox
 * listener update the items' check flags and send messages. These are what 200 with the checked
 * count in arg1, 501 with the list size when every row is checked, 502 on each uncheck, and 201
 * when no row remains checked. The item beans hold the check flags and prices, and getPdtString
 * reads them back for the checked rows.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.JsonBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.PdtListBigBean;

public class GoodsListManagerAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Holds the caller's own list after construction or setDatas, so the add, set and clear calls
     * change that caller's list too.
     */
    private ArrayList<PdtListBigBean.DataBean.PdtListBean> Datas = new ArrayList<>();
    /**
     * Only ever set to true, when a row's checkbox becomes checked; nothing here resets it.
     */
    public boolean isShowUpDown = false;

    private Handler mHandler;
    /**
     * Records the last value passed to chooseAll; row-level checkbox changes do not update it.
     */
    public boolean isChooseAll = false;

    public GoodsListManagerAdapter(Context context, ArrayList<PdtListBigBean.DataBean.PdtListBean> Datas, int layoutResId, Handler mHandler) {
        // mHandler must be non-null, since every check change and every chooseAll call sends
        // messages to it.
        this.mHandler = mHandler;
        this.Datas = Datas;
        mInflater = LayoutInflater.from(context);
    }


    public void addmDatas(ArrayList<PdtListBigBean.DataBean.PdtListBean> Datas) {
        if (Datas != null) {
            this.Datas.addAll(Datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of the existing list object rather than swapping the reference; a null
     * argument is ignored and leaves the rows unchanged.
     */
    public void setmDatas(ArrayList<PdtListBigBean.DataBean.PdtListBean> Datas) {
        if (Datas != null) {
            this.Datas.clear();
            this.Datas.addAll(Datas);
            notifyDataSetChanged();
        }
    }

    public void clearmDatas() {
        this.Datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets every item's flag, redraws, then reports: 501 with the row count when selecting all,
     * 201 when clearing all. An empty list still sends 501 with arg1 0.
     */
    public void chooseAll(boolean isChooseAll) {
        //对Datas数据制定返回状态为true/false
        int count = Datas.size();
        for (int i = 0; i < count; i++) {
            Datas.get(i).setCheck(isChooseAll);
        }
        notifyDataSetChanged();
        this.isChooseAll = isChooseAll;

        if (isChooseAll) {
            //更新数目
            Message message = Message.obtain();
            message.what = 501;//全选
            message.arg1 = Datas.size();                  //更新显示数目
            mHandler.sendMessage(message);
        } else {
            //全取消了
            mHandler.sendEmptyMessage(201);
        }

    }

    //判断全选
    public boolean checkAllChoose() {
        // An empty list counts as all chosen and returns true.
        int count = Datas.size();
        for (int i = 0; i < count; i++) {
            if (Datas.get(i).isCheck() == false) {
                return false;
            }
        }
        return true;
    }

    public int getCheckedNum() {
        int count = Datas.size();
        int num = 0;
        for (int i = 0; i < count; i++) {
            if (Datas.get(i).isCheck()) {
                ++num;
            }
        }
        return num;
    }

    //判断全不选
    public boolean checkAllNoChoose() {
        // Also true for an empty list, so with no rows both this and checkAllChoose return true.
        int count = Datas.size();
        for (int i = 0; i < count; i++) {
            if (Datas.get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Swaps the reference without calling notifyDataSetChanged, so the list redraws only when
     * something else triggers it.
     */
    public void setDatas(ArrayList<PdtListBigBean.DataBean.PdtListBean> datas) {
        Datas = datas;
    }

    //获得选中的商品code price
    public String getPdtString() {
        ArrayList<JsonBean> chooseTrueLists = new ArrayList<>();
        JsonBean jsonBean;
        int n = Datas.size();
        for (int i = 0; i < n; i++) {
            if (Datas.get(i).isCheck()) {
                // A null product code or price throws here. The result is the list's toString,
                // '[]' when nothing is checked.
                jsonBean = new JsonBean(Datas.get(i).getPdtCode().toString(), Datas.get(i).getPrice().toString());
                chooseTrueLists.add(jsonBean);
            }
        }
        return chooseTrueLists.toString();
    }


    @Override
    public int getCount() {
        return Datas.size();
    }

    @Override
    public Object getItem(int position) {
        return Datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call instead of reusing convertView, so listeners from an
        // earlier row never carry over.
        View view = mInflater.inflate(R.layout.item_goods_mg_card, null);
        TextView goodsName = (TextView) view.findViewById(R.id.goodsName);
        TextView goodsFormat = (TextView) view.findViewById(R.id.goodsFormat);
        final EditText pdtPrize = (EditText) view.findViewById(R.id.pdtPrize);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.goodCheckbox);
        final PdtListBigBean.DataBean.PdtListBean item = Datas.get(position);
        // Numbering is one-based: position 0 with product name Apple shows '1.Apple'.
        goodsName.setText(position + 1 + "." + item.getPdtName());
        pdtPrize.setText(item.getPrice());
        goodsFormat.setText("元/" + item.getUnit());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    item.setCheck(false);    //item状态改变 刷新
                    checkBox.setChecked(!checkBox.isChecked());
                } else {
                    item.setCheck(true);
                    checkBox.setChecked(!checkBox.isChecked());
                }
            }
        });
        pdtPrize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The price is stored only while the item is checked and the trimmed text is
                // non-empty; edits made to an unchecked row are not kept.
                if (!TextUtils.isEmpty(s.toString().trim()) && item.isCheck()) {
                    Logger.i("prize ");
                    item.setPrice(s.toString().trim());
                }
            }
        });
        // Applied before the listener below is attached, so restoring the state sends no Handler
        // messages. This matters after chooseAll redraws every row.
        if (item.isCheck()) {
            checkBox.setChecked(true);
            pdtPrize.setBackgroundResource(R.drawable.bg_no);
            pdtPrize.requestFocus();
            pdtPrize.setEnabled(true);
            pdtPrize.selectAll();
        } else {
            checkBox.setChecked(false);
            pdtPrize.setBackgroundResource(R.color.white);
            pdtPrize.clearFocus();
            pdtPrize.setEnabled(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Message message = Message.obtain();
                    message.what = 200;
                    // Counts checked items from their flags; a row click sets the flag before it
                    // toggles the box.
                    message.arg1 = getCheckedNum();
                    mHandler.sendMessage(message);//更新显示数目

                    isShowUpDown = true;
                    pdtPrize.setBackgroundResource(R.drawable.bg_no);
                    pdtPrize.requestFocus();
                    pdtPrize.setEnabled(true);
                    pdtPrize.selectAll();
                    //判断是否全部选择
                    if (checkAllChoose()) {
                        //设置全选checkbox
                        Message message1 = Message.obtain();
                        message1.what = 501;
                        message1.arg1 = Datas.size();
                        mHandler.sendMessage(message1);
                    }

                } else {
                    // Sent on every uncheck, before the follow-up count message. For example,
                    // unchecking one of two checked rows among three via a row click sends 502,
                    // then 200 with arg1 1.
                    mHandler.sendEmptyMessage(502);
                    pdtPrize.setBackgroundResource(R.color.white);
                    pdtPrize.clearFocus();
                    pdtPrize.setEnabled(false);
                    //判断是否全部未选择
                    if (checkAllNoChoose()) {
                        mHandler.sendEmptyMessage(201);
                    } else {
                        Message message = Message.obtain();
                        message.what = 200;
                        message.arg1 = getCheckedNum();
                        mHandler.sendMessage(message);//更新显示数目
                    }
                }
            }
        });
        return view;
    }
}
