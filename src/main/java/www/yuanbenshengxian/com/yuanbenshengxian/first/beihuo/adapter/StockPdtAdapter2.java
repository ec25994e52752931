/*
 * Binds the same two-level product/customer list as the other stock adapter. Product rows expand
 * to customer rows, and each customer row carries an actual-weight field whose status button posts
 * completion or edits to the stock-status endpoint. On success only that customer row is updated
 * and rebound; the product header's counts and progress bar stay as loaded until the list is bound
 * again from new data.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockListByPdtBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 对货商品界面商品sku和 对货客户 的 adapter
 */
public class StockPdtAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type keys: 0 is a product header row and 1 is a customer row; the constructor assigns
     * each its layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * When true, customer rows are read-only and their bottom bar is hidden; date is stored but
     * not read by any method shown here.
     */
    private boolean isHistory;
    private String date;

    public StockPdtAdapter2(List<MultiItemEntity> data, boolean isHistory, String date) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_stock_pdt_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_stock_pdt_level1);
        this.isHistory = isHistory;
        this.date = date;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                final StockListByPdtBean.DataEntity dataEntity = (StockListByPdtBean.DataEntity) item;
                // The spec is added after a space only if it is non-null and non-empty, e.g.
                // "Pear" and "1kg" give "商品名：Pear 1kg".
                helper.setText(R.id.tv_name, "商品名：" + dataEntity.getPdtName() + (dataEntity.getSpec() == null || "".equals(dataEntity.getSpec()) ? "" : " " + dataEntity.getSpec()));
                helper.setText(R.id.tv_count, "备货量：" + dataEntity.getWeight());
                helper.setText(R.id.tv_unit, "单位：" + dataEntity.getUnit());
                helper.setText(R.id.tv_user_count, "分拣用户：" + dataEntity.getByNum() + "家");
                final TextProgressBar textProgressBar = helper.getView(R.id.text_progress_bar);
                textProgressBar.setText(dataEntity.getHadBuyNum() + "/" + dataEntity.getByNum());
                // The counts are strings parsed as doubles, so 2 done of 5 gives 0.4 * 100 = 40
                // percent.
                textProgressBar.setProgress((int) (Double.valueOf(dataEntity.getHadBuyNum()) / Double.valueOf(dataEntity.getByNum()) * 100));
                ImageView imgExpand = helper.getView(R.id.img_expand);
                // The rotation is reset on each bind because views are recycled; 360 renders the
                // same as no rotation.
                if (dataEntity.isExpanded()) {
                    imgExpand.setRotation(180);
                } else {
                    imgExpand.setRotation(360);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position is taken when the click happens, since expand and
                        // collapse shift rows; products without sub-items do nothing.
                        int pos = helper.getLayoutPosition();
                        if (dataEntity.getSubItems() != null) {
                            if (dataEntity.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final StockListByPdtBean.DataEntity.PListEntity entity = (StockListByPdtBean.DataEntity.PListEntity) item;
                helper.setText(R.id.tv_name, "客户名：" + entity.getBuyerName());
                helper.setText(R.id.tv_weight, "下单量：" + entity.getOrderWeight() + " " + entity.getUnit());
                String remark = entity.getRemark();
                helper.setText(R.id.tv_beizhu, "备注：" + ("".equals(remark) ? "-" : remark));
                helper.setText(R.id.tv_unit, entity.getUnit());
                final TextView tvStatus = helper.getView(R.id.tv_status);
                final EditText et = helper.getView(R.id.et_real_weight);
                // Removes the watcher left by the last bind of this recycled view, found through
                // its tag, so watchers do not stack up.
                Object oldWatcher = et.getTag(R.id.et_real_weight);
                if (oldWatcher instanceof TextWatcher) {
                    et.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                SimpleTextWatcher watcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        limitNum(s, et);
                    }
                };
                // The watcher is added before the value is set, so the bound weight is also
                // clipped by limitNum, e.g. "3.456" shows as "3.45".
                et.addTextChangedListener(watcher);
                et.setTag(R.id.et_real_weight, watcher);
                String realWeight = entity.getRealWeight();
                et.setText(realWeight == null || "".equals(realWeight) ? entity.getOrderWeight() : realWeight);//设置真实重量，默认为订单重量
                String status = entity.getStatus();
                boolean isDone = "TRUE".equals(status);//是否完成备货
                // The badge shows only for status "TRUE".
                helper.setGone(R.id.img_yibeihuo, isDone);
                // "完成" means not yet done; "保存" means done and being edited; "修改" means done and
                // locked, and pressing it only unlocks the field.
                if (isDone) {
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
                    tvStatus.setText("完成");
                    et.setEnabled(true);
                    et.setBackgroundResource(R.drawable.bg_stroke_gray_r3);
                }
                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input after trimming triggers a toast instead of a request.
                        String weight = et.getText().toString().trim();
                        if (!"".equals(weight)) {
                            changeStatus(entity, helper.getLayoutPosition(), weight);//更改状态
                        } else {
                            Toast.makeText(mContext, "请输入分拣量", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Print taps go to the adapter's item-child click listener.
                helper.addOnClickListener(R.id.tv_print);//打印
                // This comes last so that history mode wins over the enabled state set by the
                // status branch.
                if (isHistory) {
                    helper.setGone(R.id.layout_bottom, false);
                    et.setEnabled(false);
                    et.setBackgroundResource(R.drawable.bg_stroke_gray_unenable_r3);
                }
                break;
        }
    }

    /**
     * Last parsed status response, shared by both posting branches.
     */
    private BaseCallBackBean callBackBean;

    /**
     * 更改状态
     */
    private void changeStatus(final StockListByPdtBean.DataEntity.PListEntity entity, final int position, final String weight) {
        // Status "FALSE" posts type FALSE and marks the row done; any other status either posts
        // type TRUE to save an unlocked row or, when locked, unlocks it without a request.
        if ("FALSE".equals(entity.getStatus())) {
            XUtilsHelper<BaseCallBackBean> helper = new XUtilsHelper<BaseCallBackBean>(mContext, SystemState.Root_Url_new + SystemState.STOCK_STATUS,
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // The row is changed only on a successful response whose state is
                            // true; otherwise it stays as it was.
                            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                callBackBean = (BaseCallBackBean) msg.obj;
                                if (callBackBean != null && callBackBean.isState()) {
                                    entity.setRealWeight(weight);
                                    entity.setStatus("TRUE");
                                    // The row is looked up again by identity, because its position
                                    // may have changed while the request was pending.
                                    refreshEntity(entity);//刷新当前item状态
                                }
                            }
                            return true;
                        }
                    }));
            helper.setRequestParamsRealPost(new String[][]{{"guid", entity.getGuid()},
                    {"weight", weight}, {"type", "FALSE"}});
            helper.sendPostAutoPaserReal(callBackBean, BaseCallBackBean.class);
        } else {
            if (entity.isEnabled()) {
                XUtilsHelper<BaseCallBackBean> helper = new XUtilsHelper<BaseCallBackBean>(mContext, SystemState.Root_Url_new + SystemState.STOCK_STATUS,
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                    callBackBean = (BaseCallBackBean) msg.obj;
                                    if (callBackBean != null && callBackBean.isState()) {
                                        entity.setRealWeight(weight);
                                        entity.setEnabled(false);
                                        refreshEntity(entity);
                                    }
                                }
                                return true;
                            }
                        }));
                helper.setRequestParamsRealPost(new String[][]{
                        {"guid", entity.getGuid()}, {"weight", weight}, {"type", "TRUE"}
                });
                helper.sendPostAutoPaserReal(callBackBean, BaseCallBackBean.class);
            } else {
                // This is a local unlock only; the rebind at the click-time layout position
                // redraws the row as "保存" with an editable field.
                entity.setEnabled(true);
                StockPdtAdapter2.this.notifyItemChanged(position);
            }
        }
    }

    /**
     * Converts the entity's current index in the data (found by equals) into an adapter position
     * by adding the header count; an entity that is no longer present is skipped.
     */
    private void refreshEntity(Object entity) {
        int index = getData().indexOf(entity);
        if (index >= 0) {
            notifyItemChanged(index + getHeaderLayoutCount());
        }
    }

    //限制数字输入
    private void limitNum(CharSequence s, EditText editText) {
        // Cuts the input to two decimals: "7.891" has 5 - 1 - 1 = 3 digits after the point, so it
        // becomes "7.89" with the cursor at the end. The setText fires the watcher again, and the
        // shortened text passes.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // An input of exactly "." becomes "0." and the cursor goes after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // "0" followed by anything but a point reverts to "0", so "07" becomes "0" and "0.7"
        // stays.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }
}
