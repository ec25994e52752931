/*
 * Binds stock-preparation rows into a list, one StockListBean.DataBean per row, showing ordered
 * quantity, name and price next to an editable real-quantity field. The isDone flag switches every
 * row between finish mode and modify mode, and the adapter's date, compared with today, decides
 * whether the finish and print buttons appear. Each bind first removes the text watchers left on a
 * recycled row, then attaches new ones, so edits go only to the current item. Button clicks go to
 * the Listener: print passes the item, and finish first validates the quantity and price before
 * passing them on.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;

/**
 * Rows use item_prepare_good_no_direct; setListener must be called before clicks have any effect.
 */
public class PrepareGoodsAdapter extends QuickAdapter<StockListBean.DataBean> {

    private Context context;
    private boolean isDone;
    private String date;
    private Listener listener;
    private String appSuppPriceShow;
    /**
     * Holds the items whose real quantity was already prefilled. It compares by reference, so two
     * beans with equal contents are tracked separately, and a new bean object from a reload is
     * prefilled again.
     */
    private final Set<StockListBean.DataBean> prefilled =
            Collections.newSetFromMap(new IdentityHashMap<StockListBean.DataBean, Boolean>());

    /**
     * The isDone, date and appSuppPriceShow values apply to every row; prices are shown only when
     * appSuppPriceShow is exactly "TRUE".
     */
    public PrepareGoodsAdapter(Context context, boolean isDone, String date,String appSuppPriceShow) {
        super(context, R.layout.item_prepare_good_no_direct);
        this.context = context;
        this.isDone = isDone;
        this.date = date;
        this.appSuppPriceShow = appSuppPriceShow;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final StockListBean.DataBean item, int i) {

        // If the date cannot be parsed, compare2 stays false and both buttons stay visible.
        String currentDate_YYYYMMDD = DateTime.getCurrentDate_YYYYMMDD();
        boolean compare2 = false;
        try {
            compare2 = DateTime.compare2(date, currentDate_YYYYMMDD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (compare2){
            helper.getView(R.id.tv_finish).setVisibility(View.GONE);
            helper.getView(R.id.tv_print).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_finish).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_print).setVisibility(View.VISIBLE);
        }

        // Finished rows say "修改" (modify) and show the date and dividers; unfinished rows say "完成"
        // (finish) and hide them.
        helper.setText(R.id.tv_finish,isDone?"修改":"完成");
        helper.setVisible(R.id.divider1,isDone);
        helper.setVisible(R.id.date_title,isDone);
        helper.setVisible(R.id.date,isDone);
        helper.setVisible(R.id.divider4,isDone);
        helper.setVisible(R.id.divider3,isDone);

        helper.getView(R.id.tv_status).setVisibility(isDone?View.VISIBLE:View.GONE);
        helper.setText(R.id.date, item.getTime());
        helper.setText(R.id.weight, item.getWeight()); // 订货量
        helper.setText(R.id.name, item.getPdtName());
        helper.setText(R.id.price, item.getPrice()); // 当前的备货价
        helper.setText(R.id.price_unit, "元/" + item.getPriceUnit()); // 单位


        final EditText realWeightEt = (EditText) helper.getView(R.id.realWeightEt);
        // A recycled EditText still holds the watcher from its previous row. Without this removal,
        // the setText below would write this row's text into the old item, and watchers would pile
        // up.
        removeWatcher(realWeightEt, R.id.realWeightEt);

        // Before a row is finished, the real quantity is prefilled with the ordered quantity. This
        // sets the item's realWeightTwo the first time the row is bound; later edits are kept.
        if (!isDone && prefilled.add(item)) {
            item.setRealWeightTwo(item.getOrderWeightTwo()); //auto set order weight to realweightTwo when init
        }
        helper.setText(R.id.realWeightEt, item.getRealWeightTwo()); // 实际备货量
        helper.setText(R.id.realWeightUnit, item.getRealWeightUnit());

        // The focus background and 200 minimum width mark the field as editable only on unfinished
        // rows.
        realWeightEt.setBackground(isDone? null :context.getResources().getDrawable(R.drawable.selector_item_focus_et));
        realWeightEt.setMinimumWidth(isDone? 1 : 200);

        final EditText et_price = (EditText) helper.getView(R.id.price);
        // With prices hidden (any value but "TRUE", including null), the price is masked and
        // isEdit is forced to "0" on the bean itself, so the price field below is always disabled.
        if(!"TRUE".equals(appSuppPriceShow)){
            et_price.setText("***");
            helper.setText(R.id.price_unit, "");
            item.setIsEdit("0");
        }
        if("1".equals(item.getIsEdit())){
            et_price.setEnabled(true);
        }else{
            et_price.setEnabled(false);
        }

        et_price.setBackground(isDone? null :context.getResources().getDrawable(R.drawable.selector_item_focus_et));
        et_price.setMinimumWidth(isDone? 1 : 200);

        // The price is normalised to two decimals only to detect zero, for example "0" becomes
        // "0.00" and "12.5" becomes "12.50". A null or non-numeric price also gives "0.00".
        String requestPrice ;
        try {
            requestPrice  = String.format("%.2f",Double.valueOf(item.getPrice()));
        } catch (Exception e) {
            Log.e("PrepareGoodsAdapter", Log.getStackTraceString(e));
            requestPrice  ="0.00";
        }

        // On finished rows, a zero price is blanked instead of shown as 0, and hidden prices are
        // masked again.
        if(isDone){
            if("TRUE".equals(appSuppPriceShow)){
                if ("0.00".equals(requestPrice)) {
                    helper.setText(R.id.price, "");
                    helper.setText(R.id.price_unit, "");
                }
            }else{
                helper.setText(R.id.price, "***");
                helper.setText(R.id.price_unit, "");
            }
        }

        // This trims the decimals, and on unfinished rows it copies the typed text into the item,
        // so the value survives scrolling and rebinding.
        SimpleTextWatcher weightWatcher = new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s, realWeightEt);
                if (!isDone) {
                    item.setRealWeightTwo(realWeightEt.getText().toString());
                }
            }
        };
        realWeightEt.addTextChangedListener(weightWatcher);
        // The watcher is stored under the field's id so the next bind's removeWatcher can find and
        // detach it.
        realWeightEt.setTag(R.id.realWeightEt, weightWatcher);
        removeWatcher(et_price, R.id.price);
        // The typed price is not saved into the item, so the finish click reads it straight from
        // the field.
        SimpleTextWatcher priceWatcher = new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s, et_price);
            }
        };
        et_price.addTextChangedListener(priceWatcher);
        et_price.setTag(R.id.price, priceWatcher);


        helper.getView(R.id.tv_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.printBtn(item);
                }
            }
        });
        helper.getView(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The price starts from the item and falls back to "0.00" if empty. When
                    // prices are shown, the field's text replaces it, and an empty field becomes
                    // "0.00" again.
                    String price = item.getPrice();
                    if(item.getPrice()==null || TextUtils.isEmpty(item.getPrice())){
                        price = "0.00";
                    }
                    if("TRUE".equals(appSuppPriceShow)){
                        price = et_price.getText().toString().trim();
                    }

                    if(TextUtils.isEmpty(price)){
                        price = "0.00";
                    }


                    String realWeight = realWeightEt.getText().toString().trim();

                    // A non-numeric quantity or price throws here, which skips the remaining
                    // checks and stops before finishBtn.
                    try {
                        if (TextUtils.isEmpty(realWeight)) {
                            ToastUtil.showCenter(context, isDone?"没有实际备货量,不能修改":"请输入实际备货量~");
                            return;
                        }
                        // Zero quantities such as "0" or "0.00" are rejected, so only values above
                        // zero pass.
                        if (Double.parseDouble(realWeight)<=0) {
                            //实际备货量一定要大于0
                            ToastUtil.showCenter(context, isDone?"实际备货量<=0,不能修改":"请输入大于0的实际备货量~");
                            return;
                        }

                        // Only negative prices are rejected; "0.00" passes.
                        if (!TextUtils.isEmpty(price) && Double.parseDouble(price) < 0) { // 备货价不能小于0
                            ToastUtil.showCenter(context, isDone?"备货价<0,不能修改":"请输入大于0的备货价~");
                            return;
                        }
                    } catch (Exception e) {
                        Log.e("PrepareGoodsAdapter", Log.getStackTraceString(e));
                        return;
                    }

                    // The listener gets the resolved price and the trimmed quantity text, not
                    // values read back from the item.
                    listener.finishBtn(item,price, realWeight);
                }
            }
        });
    }

    /**
     * 控制小数点后面的个数
     */
    private void limitNum(CharSequence s, EditText realNum_et) {
        // This keeps at most two digits after the point, for example "3.456" becomes "3.45" with
        // the cursor at the end. The setText re-enters this watcher, but the trimmed text needs no
        // further change, so the recursion stops.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                realNum_et.setText(s);
                realNum_et.setSelection(s.length()); //设置光标在最后
            }
        }
        // A lone "." becomes "0." with the cursor after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            realNum_et.setText(s);
            realNum_et.setSelection(2);
        }

        // A leading zero followed by a digit is cut back to "0", for example "05" becomes "0",
        // while "0.5" is kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                realNum_et.setText(s.subSequence(0, 1));
                realNum_et.setSelection(1);
                return;
            }
        }

    }


    /**
     * Only a TextWatcher stored under the key is removed; on a row's first bind the tag is null
     * and nothing happens.
     */
    private void removeWatcher(EditText et, int key) {
        Object old = et.getTag(key);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * printBtn gets the row's item; finishBtn also gets the price and quantity strings that passed
     * the checks in the finish click.
     */
    public interface Listener {
        void printBtn(StockListBean.DataBean item);

        void finishBtn(StockListBean.DataBean item,String price, String realWeight);
    }
}
