/*
 * Binds a two-level expandable stock-plan list. Level-0 rows are task headers that show a
 * "done/total" progress and expand or collapse their detail rows when tapped. Level-1 rows show
 * one product's planned weight and price with editable weight and price fields; which fields are
 * editable and which buttons show depend on whether the row is already confirmed and on how the
 * plan date compares with today. Confirming or modifying a detail posts to the surePlanStock
 * endpoint through XUtilsHelper, and only a successful reply updates the bean and redraws its row.
 * Each EditText keeps its current watcher in a view tag, so the watcher from an earlier binding is
 * removed before a new one is added.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.PlanStockBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.SureStockBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Items must be PlanStockBean.DataBean for type 0 and PlanStockBean.DataBean.DetailBean for type
 * 1, because convert casts by item type.
 */
public class PlanAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Values returned by getItemType that select the header layout (0) or the detail layout (1).
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Stays null until setPlanClickListener is called; it is checked before each use.
     */
    private PlanListener planListener = null;

    public interface PlanListener{
        /**
         * Called after a detail's first successful confirmation, with that detail's titlePos; it
         * is not called after a modification.
         */
        void refresh(int titlePos);
    }

    private Context context;
    /**
     * Plan date string, passed with today's yyyyMMdd date to DateTime.compare2 to decide whether
     * the finish and modify buttons are hidden.
     */
    private String date;

    public PlanAdapter(Context context, String date,List<MultiItemEntity> data) {
        super(data);
        // Each item type gets its own layout; a type with no registered layout has nothing to
        // inflate here.
        addItemType(TYPE_LEVEL_0, R.layout.item_stock_plan_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_stock_plan_level1);
        this.context = context;
        this.date = date;

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                final PlanStockBean.DataBean dataBean = (PlanStockBean.DataBean) item;
                try {
                    // The top margin is dropped only when the first detail's titlePos is 0. An
                    // empty or missing detail list gets the default margin.
                    if (dataBean.getDetail() != null && !dataBean.getDetail().isEmpty()
                            && dataBean.getDetail().get(0).getTitlePos() == 0){
                        LinearLayout linearLayout = helper.getView(R.id.item0);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
                        marginLayoutParams.topMargin = 0;
                    }else {
                        LinearLayout linearLayout = helper.getView(R.id.item0);
                        int dimen = context.getResources().getDimensionPixelSize(R.dimen.dip10);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
                        marginLayoutParams.topMargin = dimen;
                    }
                }catch (Exception e){
                    // A failed margin update is only logged, so the rest of the header still
                    // binds.
                    Log.e("PlanAdapter",Log.getStackTraceString(e));
                }

                String sureRate = dataBean.getSureRate();
                String sured = "-1";
                String total = "-1";
                // Splits "sured/total": "3/5" gives "3" and "5"; a value without a slash keeps the
                // whole string as sured and leaves total at "-1"; a null value leaves both at
                // "-1".
                try{
                    sured = sureRate.split("/")[0];
                    total = sureRate.split("/")[1];
                }catch (Exception e){
                    Log.e("",Log.getStackTraceString(e));
                }
                helper.setText(R.id.name, "任务单号:" + dataBean.getTaskCode());
                helper.setText(R.id.tv_jd_done, sured);
                helper.setText(R.id.tv_jd_total,"/" + total );
                // The max is set before the progress, so a progress above the previous max is not
                // clamped by a recycled bar.
                helper.setMax(R.id.progress_jd,Integer.valueOf(total));
                helper.setProgress(R.id.progress_jd,Integer.valueOf(sured));

                ImageView iconIv = helper.getView(R.id.iv_expend);
                // Rotation 180 turns the arrow for the expanded state; 360 shows it the same as 0.
                if (dataBean.isExpanded()) {
                    iconIv.setRotation(180);
                    helper.setText(R.id.tv_expend, "收起");
                } else {
                    iconIv.setRotation(360);
                    helper.setText(R.id.tv_expend, "展开");
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing earlier headers shifts later rows.
                        int pos = helper.getLayoutPosition();
                        // A header with a null sub-item list ignores taps.
                        if (dataBean.getSubItems() != null) {
                            if (dataBean.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final PlanStockBean.DataBean.DetailBean detailBean = (PlanStockBean.DataBean.DetailBean) item;
                // Only the exact string "TRUE" counts as confirmed; null or any other value is
                // unconfirmed.
                boolean isSure = "TRUE".equals(detailBean.getIsSure());
                helper.setText(R.id.name, detailBean.getPdtNameSpec());
                // Two-decimal weight plus unit, e.g. task weight "12.5" with unit "kg" shows
                // "12.50kg".
                helper.setText(R.id.order_num, String.format("%.2f",Double.valueOf(detailBean.getTaskWeight())) + detailBean.getSaleUnit());
                helper.setText(R.id.date, isSure?detailBean.getSureTime():"");
                helper.setText(R.id.mark, detailBean.getRemark());
                helper.setText(R.id.weight_unit, detailBean.getSaleUnit());
                helper.setText(R.id.price_et, String.format("%.2f",Double.valueOf(detailBean.getRealSuppPrice())));
                helper.setText(R.id.price_unit, "元/" + detailBean.getSaleUnit());
                helper.setText(R.id.tv_status,isSure?"已备货":"");
                try {
                    String current = DateTime.getCurrentDate_YYYYMMDD();
                    // If compare2 returns true, both buttons are hidden; otherwise exactly one
                    // shows: finish for unconfirmed rows, modify for confirmed ones. On a
                    // ParseException the buttons keep whatever visibility the recycled view last
                    // had.
                    boolean isHis = DateTime.compare2(date,current);
                    if (isHis){
                        helper.getView(R.id.tv_finish).setVisibility(View.GONE);
                        helper.getView(R.id.tv_modify).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.tv_finish).setVisibility(isSure?View.GONE:View.VISIBLE);
                        helper.getView(R.id.tv_modify).setVisibility(isSure?View.VISIBLE:View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                final TextView tv_finish = helper.getView(R.id.tv_finish);
                TextView name = helper.getView(R.id.name);
                final TextView tv_modify = helper.getView(R.id.tv_modify);
                final TextView weight_unit = helper.getView(R.id.weight_unit);
                final TextView price_unit = helper.getView(R.id.price_unit);
                final EditText et_weight = helper.getView(R.id.weight_et);
                final EditText et_price = helper.getView(R.id.price_et);
                // Every view attribute below is set in both states because row views are recycled;
                // a value set for only one state would carry over into rows of the other state.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) name.getLayoutParams();
                marginLayoutParams.rightMargin = isSure? context.getResources().getDimensionPixelSize(R.dimen.dip57):0;

                et_weight.setBackground(isSure?null:context.getResources().getDrawable(R.drawable.selector_item_focus_et));
                // The width and the 45 left margin are raw pixels, not dp.
                et_weight.setMinimumWidth(isSure?1:200);
                et_weight.setEnabled(!isSure);
                ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) weight_unit.getLayoutParams();
                marginLayoutParams1.leftMargin = isSure?0:45;

                et_price.setBackground(isSure?null:context.getResources().getDrawable(R.drawable.selector_item_focus_et));
                et_price.setMinimumWidth(isSure?1:200);
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) price_unit.getLayoutParams();
                marginLayoutParams2.leftMargin = isSure?0:45;
                // If the price can't be parsed it stays "0.00", which the checks below treat as no
                // price.
                String price = "0.00";
                try {
                    price = String.format("%.2f",Double.valueOf(detailBean.getRealSuppPrice()));
                }catch (Exception e){
                    Log.e("DirectAdapter",Log.getStackTraceString(e));
                }
                // Confirmed rows lock the price and blank both it and its unit when it is zero.
                // Unconfirmed rows allow price entry only while the price is zero, so a nonzero
                // supplier price cannot be edited here.
                if (isSure){
                    et_price.setEnabled(false);
                    if ("0.00".equals(price)){
                        helper.setText(R.id.price_et, "");
                        helper.setText(R.id.price_unit, "");
                    }
                }else {
                    if ("0.00".equals(price)){
                        et_price.setEnabled(true);
                    }else {
                        et_price.setEnabled(false);
                    }
                }

                // The watcher is attached before the weight text is set, so that setText also
                // fires it; the focus check keeps this programmatic text from being written back
                // to the bean.
                replaceWatcher(et_weight, new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        limitNum(s,et_weight);
                        // A typed weight is kept in the row, so it survives a redraw.
                        if (et_weight.hasFocus() && !TextUtils.isEmpty(et_weight.getText())) {
                            detailBean.setRealWeight(et_weight.getText().toString());
                        }
                    }
                });
                helper.setText(R.id.weight_et, String.format("%.2f",Double.valueOf(detailBean.getRealWeight())));

                replaceWatcher(et_price, new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        limitNum(s,et_price);
                    }
                });
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String s_weight = et_weight.getText().toString().trim();
                        final String s_price = et_price.getText().toString().trim();
                        // When both fields are empty, the weight message is the one shown.
                        if ("".equals(s_weight) || "".equals(s_price)){
                           if (TextUtils.isEmpty(s_weight)){
                               Toast.makeText(mContext,"请输入备货量",Toast.LENGTH_SHORT).show();
                           }else{
                               Toast.makeText(mContext,"请输入备货价",Toast.LENGTH_SHORT).show();
                           }

                        }else{
                            // changeStatus runs only after the user commits the dialog, using the
                            // trimmed texts captured when finish was tapped.
                            DialogUtils.showAlertDialog2(context,"确定已完成备货", new DialogUtils.OnCommitListener() {
                                @Override
                                public void onCommit() {
                                    int position = helper.getLayoutPosition();
                                    changeStatus(detailBean,position,s_weight,s_price);
                                }
                            });
                        }
                    }
                });
                tv_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog gets the unit, the product name, the two-decimal task weight
                        // and the current weight text. On confirm, the string it returns is sent
                        // as the real weight together with the price text captured at tap time.
                        // Cancel changes nothing.
                        String taskWeight = String.format("%.2f",Double.valueOf(detailBean.getTaskWeight()));
                        final String s1 = et_weight.getText().toString().trim();
                        final String s2 = et_price.getText().toString().trim();
                        String saleUnit = detailBean.getSaleUnit();
                        String pdtName = detailBean.getPdtName();
                        DialogUtils.showAlertDialogConOrCal(context, 1,saleUnit , pdtName,taskWeight,s1, new DialogUtils.OnConfirmOrCancelListener() {
                            @Override
                            public void onConfirm(String totalPrice) {
                                int position = helper.getLayoutPosition();
                                changeStatus(detailBean,position,totalPrice,s2);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                });
                break;
        }
    }

    private SureStockBean sureStockBean;
    /**
     * Posts the detail's guid, the weight s, the price ("0" when empty), saleSpec and the bean's
     * isSure value as it stands before this request. The Handler is created without a Looper, so
     * replies arrive on the thread that called this, which is the UI thread when called from a
     * click. Any result other than TAG_SUCCESS with state true leaves the bean and row unchanged.
     */
    private void changeStatus(final PlanStockBean.DataBean.DetailBean bean, final int position, final String s, final String price){
        XUtilsHelper<SureStockBean> xUtilsHelper22 = new XUtilsHelper<SureStockBean>(mContext, SystemState.Root_Url_new + SystemState.surePlanStock, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS){
                    sureStockBean = (SureStockBean) msg.obj;
                    if (sureStockBean.isState()){
                        // Read before setIsSure("TRUE") below, so it tells a modification of a
                        // confirmed row from a first confirmation; that choice picks the toast and
                        // whether the listener fires.
                        boolean isSaved = "TRUE".equals(bean.getIsSure());
                        ToastUtil.showCenter(context,isSaved?"修改成功":"操作成功");
                        if(planListener != null && !isSaved){
                            planListener.refresh(bean.getTitlePos());
                        }

                        bean.setRealWeight(s);
                        bean.setIsSure("TRUE");
                        bean.setRealSuppPrice(price);
                        // Rebinds only this row, so it shows the new weight and price and swaps
                        // finish for modify.
                        notifyItemChanged(position);
                    }
                }
                return true;
            }
        }));
        xUtilsHelper22.setRequestParamsRealPost(new String[][]{
                {"guid",bean.getGuid()},
                {"realWeight",s},
                {"price",TextUtils.isEmpty(price)?"0":price},
                {"saleSpec",bean.getSaleSpec()},
                {"isSure",bean.getIsSure()},
        });
        // The parsed reply reaches the handler above as msg.obj.
        xUtilsHelper22.sendPostAutoPaserRealNoDialog(sureStockBean, SureStockBean.class);
    }

    /**
     * The watcher is stored under the view's own id as tag key. Without removing the previous one,
     * a recycled EditText would pile up watchers, and older ones would keep writing into beans of
     * rows it was bound to before.
     */
    private void replaceWatcher(EditText editText, SimpleTextWatcher watcher){
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(editText.getId(), watcher);
        editText.addTextChangedListener(watcher);
    }

    private void limitNum(CharSequence s,EditText editText){
        // 删除“.”后面超过2位后的数据
        if (s.toString().contains(".")) {
            // Example: "1.234" has length 5 and the dot at index 1, so 5-1-1=3 digits follow the
            // dot; it is cut to "1.23". The setText here fires onTextChanged again, but the
            // shortened text passes every check, so the recursion stops.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // 如果第一个字符直接输入“.”，自动补齐“0.”
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // 如果第一个字符为"0"，后面输入的字符不为"."则删除该字符（即用户输入的第二个字符）
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    /**
     * Passing null turns off the refresh callback.
     */
    public void setPlanClickListener(PlanListener planListener){
        this.planListener = planListener;
    }
}
