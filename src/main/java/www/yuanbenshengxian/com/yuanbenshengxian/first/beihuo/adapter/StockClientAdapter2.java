/*
 * Binds a two-level stock-preparation list in which buyer header rows show a done/total progress
 * bar and product rows take a real weight and a status change. Each product's weight field writes
 * every edit straight into its bean, so values typed but not yet saved survive a rebind. The
 * status button calls changeStatus, which posts the weight and status to the server and, on
 * success, updates the bean and rebinds only that row. The two bean fields keep the last parsed
 * server replies.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TextProgressBar;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.ProgressBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockListByClientBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 要货列表adapter
 */

public class StockClientAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item-type keys. convert casts level-0 items to StockListByClientBean.DataEntity and level-1
     * items to PListEntity, so types and classes must match.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * When true, product rows are read-only: the bottom bar and divider are hidden and the weight
     * field is disabled.
     */
    private boolean isHistory;
    private String date;
    /**
     * Overwritten with each successful status reply and passed to the next status request.
     */
    private BaseCallBackBean callBackBean;
    private ProgressBean progressBean;

    /**
     * Registers one layout per item type and keeps the history flag and date.
     */
    public StockClientAdapter2(List<MultiItemEntity> data, boolean isHistory, String date) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_stock_client_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_stock_client_level1);

        this.isHistory = isHistory;
        this.date = date;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                StockListByClientBean.DataEntity titleEntity = (StockListByClientBean.DataEntity) item;

                helper.setText(R.id.tv_title, titleEntity.getBuyerName());

                TextProgressBar textProgressBar = helper.getView(R.id.text_progress_bar);

                textProgressBar.setText(titleEntity.getHadBuyNum() + "/" + titleEntity.getByNum());

                //计算进度百分比
                Double progress = Double.valueOf(titleEntity.getHadBuyNum()) / Double.valueOf(titleEntity.getByNum());

                // Truncated percentage: hadBuyNum "2" and byNum "8" give 0.25, which sets progress
                // to 25. Both counts must parse as numbers.
                textProgressBar.setProgress((int) (progress * 100));

                break;
            case TYPE_LEVEL_1:
                final StockListByClientBean.DataEntity.PListEntity entity = (StockListByClientBean.DataEntity.PListEntity) item;

                // The spec is appended after a space only when it is non-null and non-empty.
                helper.setText(R.id.tv_name, "商品名：" + entity.getPdtName() + (entity.getSpec() == null || "".equals(entity.getSpec()) ? "" : " " + entity.getSpec()));

                helper.setText(R.id.tv_weight, "下单量：" + entity.getOrderWeight() + " " + entity.getUnit());

                String remark = entity.getRemark();
                // An empty remark is shown as "-".
                helper.setText(R.id.tv_beizhu, "备注：" + ("".equals(remark) ? "-" : remark));

                helper.setText(R.id.tv_unit, entity.getUnit());

                final TextView tvStatus = helper.getView(R.id.tv_status);

                final EditText et = helper.getView(R.id.et_real_weight);

                // The recycled field's previous watcher is removed so that it no longer writes
                // into the bean it was bound for.
                SimpleTextWatcher oldWatcher = (SimpleTextWatcher) et.getTag(R.id.et_real_weight);
                if (oldWatcher != null) {
                    et.removeTextChangedListener(oldWatcher);
                }

                // The field is filled before the new watcher is attached, so this programmatic
                // text is not written back into the bean; an empty or missing weight shows the
                // ordered weight instead.
                String weight = entity.getRealWeight();
                et.setText(weight == null || "".equals(weight) ? entity.getOrderWeight() : weight); //设置重量

                SimpleTextWatcher watcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        limitNum(s, et);
                        // Every edit, after decimal trimming, is saved into the bean, so a later
                        // rebind shows the typed value.
                        entity.setRealWeight(et.getText().toString());
                    }
                };
                et.addTextChangedListener(watcher);
                // Storing the watcher as a tag lets the next bind remove it.
                et.setTag(R.id.et_real_weight, watcher);

                // Only the exact string "TRUE" counts as prepared.
                Boolean beihuo = "TRUE".equals(entity.getStatus()); //是否已备货


                helper.setGone(R.id.img_yibeihuo, beihuo); //是否显示已备货标签

                // Not prepared shows "完成"; prepared shows "保存" while in edit mode and "修改" with a
                // disabled field otherwise.
                if (beihuo) {
                    //已备货
                    if (entity.isEnabled()) {
                        tvStatus.setText("保存");
                        et.setEnabled(true);
                        et.setBackgroundResource(R.drawable.bg_stroke_gray_r3);
                    } else {
                        tvStatus.setText("修改");
                        et.setEnabled(false);
                        et.setBackgroundResource(R.drawable.bg_stroke_gray_unenable_r3);
                    }

                } else {
                    //未备货
                    tvStatus.setText("完成");
                    et.setEnabled(true);
                    et.setBackgroundResource(R.drawable.bg_stroke_gray_r3);
                }

                //设置备货状态
                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The weight is read and trimmed at click time; an empty value shows a
                        // prompt instead of sending anything.
                        String realWeight = et.getText().toString().trim();

                        if (!"".equals(realWeight)) {

                            // The position is read at click time so that it matches the current
                            // layout.
                            changeStatus(entity, helper.getLayoutPosition(), realWeight);

                        } else {
                            Toast.makeText(mContext, "请输入分拣量", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Print clicks are reported through the adapter's child-click listener.
                helper.addOnClickListener(R.id.tv_print);

                // This runs last, so history mode overrides the editable state chosen above.
                if (isHistory) {
                    helper.setGone(R.id.layout_bottom, false);
                    helper.setGone(R.id.view_divider, false);

                    et.setEnabled(false);
                    et.setBackgroundResource(R.drawable.bg_stroke_gray_unenable_r3);
                }

                break;
        }
    }

    /**
     * 修改备货状态
     */
    private void changeStatus(final StockListByClientBean.DataEntity.PListEntity entity, final int position, final String realWeight) {

        // A "FALSE" item is posted with type "FALSE" and becomes "TRUE". Otherwise, an item in
        // edit mode is posted with type "TRUE" and locked, and a locked item only unlocks locally.
        if ("FALSE".equals(entity.getStatus())) {
            //提交备货状态

            XUtilsHelper xUtilsHelper = new XUtilsHelper<BaseCallBackBean>(mContext, SystemState.Root_Url_new + SystemState.STOCK_STATUS, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Non-success messages change nothing and are consumed.
                    if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                        callBackBean = (BaseCallBackBean) msg.obj;

                        if (callBackBean != null && callBackBean.isState()) {
                            entity.setRealWeight(realWeight); //设置实际重量
                            entity.setStatus("TRUE"); //设置备货状态

                            // Rebinding shows the prepared label and the "修改" or "保存" state.
                            notifyItemChanged(position);

                        }
                    }

                    return true;
                }
            }));

            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    new String[]{"guid", entity.getGuid()},
                    new String[]{"weight", realWeight},
                    new String[]{"type", "FALSE"}
            });

            // The reply is parsed as BaseCallBackBean and handed to the handler above.
            xUtilsHelper.sendPostAutoPaserReal(callBackBean, BaseCallBackBean.class);
        } else {

            // enabled is set only by pressing "修改" on a prepared item.
            if (entity.isEnabled()) {

                XUtilsHelper xUtilsHelper = new XUtilsHelper<BaseCallBackBean>(mContext, SystemState.Root_Url_new + SystemState.STOCK_STATUS, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            callBackBean = (BaseCallBackBean) msg.obj;

                            if (callBackBean != null && callBackBean.isState()) {
                                entity.setRealWeight(realWeight); //设置实际重量
                                entity.setEnabled(false);

                                notifyItemChanged(position);

                            }
                        }

                        return true;
                    }
                }));

                xUtilsHelper.setRequestParamsRealPost(new String[][]{
                        new String[]{"guid", entity.getGuid()},
                        new String[]{"weight", realWeight},
                        new String[]{"type", "TRUE"}
                });

                xUtilsHelper.sendPostAutoPaserReal(callBackBean, BaseCallBackBean.class);
            } else {
                // No request is sent; the next press ("保存") submits the weight.
                entity.setEnabled(true);
                notifyItemChanged(position);
            }

        }

    }

    /**
     * 限制输入框只能输入小数点后两位
     */
    private void limitNum(CharSequence s, EditText et) {
        // At most two decimals are kept: for "3.14159" the dot is at index 1, 7-1-1=5 > 2, so the
        // text becomes "3.14". The setText call fires the watcher again with the trimmed text.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                et.setText(s);
                et.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." with the caret after it.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            et.setText(s);
            et.setSelection(2);
        }

        // A leading zero not followed by "." is cut back to "0", so "07" becomes "0" while "0.7"
        // stays.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
            et.setText(s.subSequence(0, 1));
            et.setSelection(1);
        }
    }
}
