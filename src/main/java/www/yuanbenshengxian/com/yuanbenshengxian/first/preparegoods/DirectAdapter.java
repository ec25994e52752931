/*
 * Binds a two-level expandable list for stock preparation: group rows (DataBeanX) summarise a
 * buyer or a product with a progress bar, and child rows (DataBean) let the user enter a stocked
 * weight and price and confirm them. The constructor flags set the layout: isClient swaps whether
 * groups show buyers and children show products or the reverse, isDirect adds receiver details to
 * client groups, and date, isDone and appSuppPriceShow decide which buttons and prices appear.
 * Child edits reach the bean through text watchers that are attached only while a field has focus.
 * The finish button then posts the values through changeStatus, whose success handler marks the
 * bean confirmed and rebinds the row, while fill-price requests and first-time confirmations go
 * out through DirectListener.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.DirectBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.SureStockBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 第一页-备货-直采适配器
 */
public class DirectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 业务属性
     */
    private String appSuppPriceShow;//备货界面是否显示价格
    /**
     * Date string of the listed records; each child bind compares it with today's date through
     * DateTime.compare2, and a true result hides the finish, print and fill buttons.
     */
    private String date;//传递的日期
    private Context context;
    /**
     * When true, the fill-price button is hidden on every child row, whatever the other flags say.
     */
    private boolean isDone;
    /**
     * When true, groups show a buyer with receiver details and children show product names; when
     * false, groups show a product and children show buyer names.
     */
    private boolean isClient;

    /**
     * Only read when isClient is true, where it shows or hides the receiver and address rows of
     * the group layout.
     */
    private boolean isDirect;

    /**
     * Items whose getItemType returns this value are cast to DirectBean.DataBeanX in convert and
     * use the group layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * Items whose getItemType returns this value are cast to DirectBean.DataBeanX.DataBean in
     * convert and use the child layout.
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Stays null until setDirectClickListener is called; every call on it is guarded by a null
     * check, so rows work without a listener.
     */
    private DirectListener directListener = null;

    //调用修改备货状态接口所需类
    private SureStockBean sureStockBean;

    /**
     * Registers one layout per item type before any binding happens, so convert can rely on the
     * group and child views it looks up.
     */
    public DirectAdapter(Context context, boolean isDone, boolean isDirect, boolean isClient, String date, List<MultiItemEntity> data, String appSuppPriceShow) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_stock_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_stock_level1);
        this.context = context;
        this.isDone = isDone;
        this.isClient = isClient;
        this.isDirect = isDirect;
        this.date = date;
        this.appSuppPriceShow = appSuppPriceShow;
    }

    /**
     * Called for every bind, including recycled holders, so each branch sets visibility, text and
     * listeners again instead of relying on the previous state of the views.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                // The cast follows the item type.
                final DirectBean.DataBeanX level0 = (DirectBean.DataBeanX) item;
                //首个分组不留上边距
                try {
                    // The margin is set in both branches because holders are recycled. An empty
                    // or missing data list gets the default margin.
                    if (level0.getData() != null && !level0.getData().isEmpty()
                            && level0.getData().get(0).getTitlePos() == 0) {
                        LinearLayout ll_item0 = helper.getView(R.id.item0);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                                ll_item0.getLayoutParams();
                        marginLayoutParams.topMargin = 0;
                    } else {
                        LinearLayout ll_item0 = helper.getView(R.id.item0);
                        int marginTop = context.getResources().getDimensionPixelSize(R.dimen.dip10);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                                ll_item0.getLayoutParams();
                        marginLayoutParams.topMargin = marginTop;
                    }
                } catch (Exception e) {
                }
                // In client mode the isDirect branch sets all six detail views and their dividers
                // to the same visibility, because recycled holders may keep the opposite state.
                if (isClient) {
                    TextView view_name = helper.getView(R.id.name);
                    if (isDirect) {
                        helper.getView(R.id.code).setVisibility(View.VISIBLE);
                        helper.getView(R.id.code_num).setVisibility(View.VISIBLE);
                        helper.getView(R.id.divider0).setVisibility(View.VISIBLE);
                        helper.getView(R.id.divider1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.money_num).setVisibility(View.VISIBLE);
                        view_name.setMaxLines(1);
                        view_name.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    } else {
                        helper.getView(R.id.code).setVisibility(View.GONE);
                        helper.getView(R.id.code_num).setVisibility(View.GONE);
                        helper.getView(R.id.divider0).setVisibility(View.GONE);
                        helper.getView(R.id.divider1).setVisibility(View.GONE);
                        helper.getView(R.id.money).setVisibility(View.GONE);
                        helper.getView(R.id.money_num).setVisibility(View.GONE);
                    }
                    // The icon is reloaded on each bind because group holders are shared between
                    // client and product modes.
                    Glide
                            .with(context)
                            .load(R.drawable.rv_kh)
                            .into((ImageView) helper.getView(R.id.name_log));
                    helper.setText(R.id.name, level0.getBuyer());
                    helper.setText(R.id.code, "收货人");
                    String rcvname = "";
                    String rcvphone = "";
                    String addr = "";
                    // Receiver data arrives as a JSON string; if parsing or a lookup throws, the
                    // values not yet read stay empty and the row still binds.
                    try {
                        JSONObject jsonObject = JSON.parseObject(level0.getAddrJson());
                        addr = jsonObject.getString("addr");
                        rcvname = jsonObject.getString("rcvname");
                        rcvphone = jsonObject.getString("rcvphone");
                    } catch (Exception e) {
                    }
                    // Name and phone are joined with no separator.
                    helper.setText(R.id.code_num, rcvname + rcvphone);
                    helper.setText(R.id.money, "收货地址");
                    helper.setText(R.id.money_num, addr);
                } else {
                    // Product mode: the name is cut to one line with an ellipsis, and the buyer
                    // count gets a unit suffix.
                    TextView view_name = helper.getView(R.id.name);
                    view_name.setMaxLines(1);
                    view_name.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    Glide
                            .with(context)
                            .load(R.drawable.rv_goods)
                            .into((ImageView) helper.getView(R.id.name_log));
                    //产品名称
                    helper.setText(R.id.name, level0.getPdtName());
                    //下单量
                    helper.setText(R.id.code, "下单量");
                    helper.setText(R.id.code_num, level0.getWeight());
                    //分拣客户
                    helper.setText(R.id.money, "分拣客户");
                    helper.setText(R.id.money_num, level0.getBuyerNum() + "家");
                }
                //备货进度条处理
                if (level0.getAllNum() == 0 || level0.getSureNum() / level0.getAllNum() == 1) {
                    helper.getView(R.id.ll_progress).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_progress).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_jd_done, "" + level0.getSureNum());
                    helper.setText(R.id.tv_jd_total, "/" + level0.getAllNum());
                    helper.setMax(R.id.progress_jd, level0.getAllNum());
                    helper.setProgress(R.id.progress_jd, level0.getSureNum());
                }
                //展开收起
                ImageView iv_expend = helper.getView(R.id.iv_expend);
                // A rotation of 360 looks the same as 0, so the arrow points one way when
                // collapsed and is turned over when expanded.
                if (level0.isExpanded()) {
                    iv_expend.setRotation(180.0f);
                    helper.setText(R.id.tv_expend, "收起");
                } else {
                    iv_expend.setRotation(360.0f);
                    helper.setText(R.id.tv_expend, "展开");
                }
                // The position is read at click time rather than bind time, because expanding or
                // collapsing earlier groups shifts later rows. Groups whose getSubItems returns
                // null ignore the click.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getLayoutPosition();
                        if (level0.getSubItems() == null)
                            return;
                        if (level0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                //点击备货状态按钮(完成、修改)
                boolean isEdit = false;
                // Child rows are bound from the bean itself, and the listeners below capture it,
                // so edits and confirmations write straight into the list data.
                final DirectBean.DataBeanX.DataBean dataBean1 =
                        (DirectBean.DataBeanX.DataBean) item;
                //判断是否是过去时间，是的话隐藏打印、补价及订单完成按钮
                boolean isRecord = false;
                // If DateTime throws ParseException, isRecord stays false and the later checks
                // treat the row as editable.
                try {
                    String today = DateTime.getCurrentDate_YYYYMMDD();
                    isRecord = DateTime.compare2(date, today);
                    helper.getView(R.id.tv_finish).setVisibility(isRecord ? View.GONE : View.VISIBLE);
                    helper.getView(R.id.tv_print).setVisibility(isRecord ? View.GONE : View.VISIBLE);
                    helper.getView(R.id.tv_fill).setVisibility(isRecord ? View.GONE : View.VISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //客户、商品名称
                if (isClient) {
                    Glide
                            .with(context)
                            .load(R.drawable.rv_pdt_small)
                            .into((ImageView) helper.getView(R.id.flag_iv));
                    helper.setText(R.id.name, dataBean1.getPdtName());
                    helper.getView(R.id.tv_fill).setVisibility(View.GONE);
                } else {
                    Glide
                            .with(context)
                            .load(R.drawable.rv_kh_small)
                            .into((ImageView) helper.getView(R.id.flag_iv));
                    helper.setText(R.id.name, dataBean1.getBuyer());
                    helper.getView(R.id.tv_fill).setVisibility(isRecord ? View.GONE : View.VISIBLE);
                }
                if (isDone) {
                    helper.getView(R.id.tv_fill).setVisibility(View.GONE);
                }
                //是否确定
                isEdit = "TRUE".equals(dataBean1.getIsSure());
                //下单数量
                helper.setText(R.id.order_num, dataBean1.getWeight());
                //日期
                helper.setText(R.id.date, isEdit ? dataBean1.getTime() : "");
                //备注
                helper.setText(R.id.mark, dataBean1.getRemark());
                //单位
                helper.setText(R.id.unit, dataBean1.getUnit());
                //价格
                helper.setText(R.id.price_et, dataBean1.getPrice());
                //价格单位
                helper.setText(R.id.price_unit,"元/"+dataBean1.getPriceUnit());

                // The weight field shows the stocked weight and falls back to the ordered weight
                // only when the stocked weight is null, not when it is empty.
                String realWeight = dataBean1.getRealWeight();
                String orderWeight = dataBean1.getOrderWeight();
                //备货量
                helper.setText(R.id.weight_et, realWeight != null ? realWeight : orderWeight);
                //备货状态
                helper.setText(R.id.tv_finish, isEdit ? "修改" : "完成");
                //操作状态
                helper.setText(R.id.tv_status, isEdit ? "已备货" : "");
                //操作控件控制
                final TextView tv_finish = helper.getView(R.id.tv_finish);
                final TextView tv_fill= helper.getView(R.id.tv_fill);
                final EditText et_weight = helper.getView(R.id.weight_et);
                final EditText et_price = helper.getView(R.id.price_et);
                final TextView tv_unit = helper.getView(R.id.unit);
                final TextView tv_price = helper.getView(R.id.price_unit);
                // Confirmed rows lock the weight field, so a change can only go through the modify
                // dialog started from tv_finish.
                dataBean1.setEditCanClick(!isEdit);
                helper.getView(R.id.weight_et).setEnabled(dataBean1.isEditCanClick());
                // Confirmed rows drop the input background and shrink the minimum width from 120
                // to 1 pixel, so the value reads as plain text.
                et_weight.setBackground(isEdit ? null : context.getResources().getDrawable(R.drawable.selector_item_focus_et));//修改输入框的背景
                et_weight.setMinimumWidth(isEdit ? 1 : 120);

                // The unit label sits flush against a confirmed weight and 15 pixels away from an
                // editable one.
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) tv_unit.getLayoutParams();
                layoutParams1.leftMargin = isEdit ? 0 : 15;
                //价格隐藏与否
                if (!"TRUE".equals(appSuppPriceShow)) {
                    et_price.setText("***");
                    dataBean1.setIsEdit("0");
                    helper.setText(R.id.price_unit,"");
                    tv_fill.setVisibility(View.GONE);
                }
                et_price.setBackground(isEdit ? null : context.getResources().getDrawable(R.drawable.selector_item_focus_et));//修改输入框的背景
                et_price.setMinimumWidth(isEdit ? 1 : 120);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv_price.getLayoutParams();
                layoutParams.leftMargin = isEdit ? 0 : 15;

                // Only the bean's own isEdit value of "1" enables price editing; the confirmed
                // state does not enter this check.
                if ("1".equals(dataBean1.getIsEdit())) {
                    et_price.setEnabled(true);
                } else {
                    et_price.setEnabled(false);
                }
                //处理价格数据及显示
                String priceStr= "0.00";
                // The price is formatted to two decimals for the zero test below: "12.5" becomes
                // "12.50", and a null or non-numeric price throws, is logged and leaves "0.00".
                try {
                    priceStr = String.format("%.2f", Double.valueOf(dataBean1.getPrice()));
                }catch (Exception e){
                    Log.e("DirectAdapter",Log.getStackTraceString(e));
                }
                // On confirmed rows with prices shown, a zero price blanks both the price and its
                // unit; with prices hidden the mask is applied again.
                if (isEdit) {
                    if("TRUE".equals(appSuppPriceShow)){
                        if("0.00".equals(priceStr)){
                            helper.setText(R.id.price_et,"");
                            helper.setText(R.id.price_unit,"");
                        }
                    }else {
                        helper.setText(R.id.price_et,"***");
                        helper.setText(R.id.price_unit,"");
                    }
                }
                // The price watcher first trims input through limitNum and then copies the trimmed
                // field text into the bean, so the bean follows every keystroke while the field
                // has focus.
                final TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        limitNum(s, et_price);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String editable = et_price.getText().toString().trim();
                        dataBean1.setPrice(editable);
                    }
                };
                // Same pattern for the weight: each change is limited and then stored as the
                // bean's realWeight.
                final TextWatcher textWatcherWeight = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        limitNum(s, et_weight);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String editable = et_weight.getText().toString().trim();
                        dataBean1.setRealWeight(editable);
                    }
                };
                // The watcher is attached only while the field has focus, so the setText calls of
                // a later bind do not write one row's values into whichever bean the recycled view
                // last showed.
                et_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            et_weight.addTextChangedListener(textWatcherWeight);
                        } else {
                            et_weight.removeTextChangedListener(textWatcherWeight);
                            et_weight.clearFocus();
                        }
                    }
                });
                et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            et_price.addTextChangedListener(textWatcher);
                        } else {
                            et_price.removeTextChangedListener(textWatcher);
                            et_price.clearFocus();
                        }
                    }
                });
                //补价按钮
                tv_fill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            if(!TextUtils.isEmpty(et_price.getText().toString().trim())){
                                if(!(Double.parseDouble(et_price.getText().toString().trim()) <=0)){
                                    DialogUtils.showAlertFillPrice(context, new DialogUtils.OnConfirmOrCancelListener() {
                                        @Override
                                        public void onConfirm(String confirmInfo) {
                                            if(directListener != null){
                                                directListener.fill(confirmInfo,dataBean1.getPrice(),dataBean1.getPdtName());
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                }else{
                                    ToastUtil.showCenter(context,"请输入备货价");
                                }
                            }else {
                                ToastUtil.showCenter(context,"请输入备货价");
                            }
                        }catch (Exception e){

                        }
                    }
                });
                //完成、修改按钮点击事件
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button label decides the action: the "完成" label confirms the entered
                        // values, and any other label opens the modify dialog.
                        String status = tv_finish.getText().toString();
                        final String s_weight = et_weight.getText().toString().trim();
                        // The price sent is the bean price, or "0.00" when it is null or empty;
                        // when prices are shown, the current field text is used instead. With
                        // prices hidden the "***" text is never sent.
                        String s_price = dataBean1.getPrice();
                        if(dataBean1.getPrice()==null||TextUtils.isEmpty(dataBean1.getPrice())){
                            s_price ="0.00";
                        }
                        if("TRUE".equals(appSuppPriceShow)){
                            s_price = et_price.getText().toString().trim();
                        }
                        final String finalS_price = s_price;
                        if (status.equals("完成")) {
                            if (TextUtils.isEmpty(s_weight)) {
                                ToastUtil.showCenter(mContext, "请输入备货量~");
                                return;
                            }
                            // Price checks run only when prices are shown. A price of 0 passes,
                            // because only negative values are rejected.
                            if("TRUE".equals(appSuppPriceShow)){
                                if (TextUtils.isEmpty(s_price)) {
                                    ToastUtil.showCenter(mContext, "请输入备货价~");
                                    return;
                                }
                                if(Double.parseDouble(s_price)<0){
                                    ToastUtil.showCenter(mContext, "请输入大于0的备货价~");
                                    return;
                                }
                            }
                            DialogUtils.showAlertDialog2(context, "确定已完成备货", new DialogUtils.OnCommitListener() {
                                @Override
                                public void onCommit() {
                                    // The position is read again when the dialog is committed, so
                                    // the row refreshed after the request is the one the holder
                                    // shows at that moment.
                                    changeStatus(dataBean1, helper.getLayoutPosition(), s_weight, finalS_price, dataBean1.getPriceSpec());
                                }
                            });
                        } else {
                            // The modify dialog gets the ordered weight and the current weight;
                            // the value it returns becomes the new realWeight, and the price stays
                            // as it was computed above.
                            String oldNum = dataBean1.getOrderWeight();
                            String unit = dataBean1.getUnit();
                            String product = dataBean1.getPdtName();
                            String customer = dataBean1.getBuyerName();
                            DialogUtils.showAlertDialogConOrCal(context, 0, unit, product, oldNum,
                                    s_weight, new DialogUtils.OnConfirmOrCancelListener() {
                                        @Override
                                        public void onConfirm(String confirmInfo) {

                                            changeStatus(dataBean1, helper.getLayoutPosition(),
                                                    confirmInfo, finalS_price, dataBean1.getPriceSpec());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                });
                //点击打印按钮 共用
                helper.addOnClickListener(R.id.tv_print);
                break;
        }
    }

    /**
     * 备货状态改变
     *
     * @param dataBean
     * @param pos
     * @param weight
     */
    private void changeStatus(final DirectBean.DataBeanX.DataBean dataBean, final int pos, final String weight
            , final String price, final String priceSpec) {
        // The Handler is created on the calling thread, which here is the UI thread of the click,
        // so the callback can change the bean and the adapter directly. Any result other than
        // TAG_SUCCESS is ignored and the row stays as it was.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<SureStockBean>(mContext,
                SystemState.Root_Url_new + SystemState.sureStockDetail, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    sureStockBean = (SureStockBean) msg.obj;
                    if (sureStockBean.isState()) {

                        // The old confirmed flag is read before setIsSure("TRUE") below. Because
                        // of this order the toast can tell an edit from a first confirmation, and
                        // modify is reported only for a first confirmation.
                        boolean b = "TRUE".equals(dataBean.getIsSure());
                        ToastUtil.showCenter(context, b ? "修改成功" : "操作成功");
                        if (directListener != null && !b) {
                            directListener.modify(dataBean.getBuyerName(), dataBean.getPdtName(), dataBean.getTitlePos());
                        }
                        //改状态
                        dataBean.setRealWeight(weight);
                        dataBean.setPrice(price);
                        dataBean.setIsSure("TRUE");
                        notifyItemChanged(pos);
                    }
                }
                return true;
            }
        }));
        // The request sends the bean's guid with the weight, price and price spec passed in, as
        // form pairs.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"guid", dataBean.getGuid()},
                {"realWeight", weight}, {"price", price}, {"priceSpec", priceSpec}});
        xUtilsHelper.sendPostAutoPaserRealNoDialog(sureStockBean, SureStockBean.class);
    }


    /**
     * 内部事件 不允许输入三位小数
     */
    private void limitNum(CharSequence s, EditText et) {
        // Cuts a value to two decimals: for "12.345" the dot is at index 2 and 6-1-2=3 digits
        // follow it, so the text becomes "12.34" with the cursor at the end. Calling setText here
        // runs the attached watcher again, but the shorter text passes unchanged.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                et.setText(s);
                et.setSelection(s.length());
            }
        }
        // substring(0) is the whole trimmed string, so a lone "." becomes "0." with the cursor
        // after the dot. The third check then sees "0." and leaves it alone, because a dot follows
        // the zero.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            et.setText(s);
            et.setSelection(2);
        }

        // A leading zero followed by anything but a dot is cut back to "0": typing "05" leaves
        // "0". The check uses the local value, which the steps above may already have changed.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                et.setText(s.subSequence(0, 1));
                et.setSelection(1);
                return;
            }
        }
    }

    /**
     * 外部接口 直采部分点击回调事件
     */

    public void setDirectClickListener(DirectListener listener) {
        // Only one listener is kept; a new call replaces the previous one, and passing null stops
        // the callbacks.
        directListener = listener;
    }

    /**
     * Callbacks the hosting screen uses to react to child actions on this list.
     */
    public interface DirectListener {
        /**
         * Called after the server accepts a row's first confirmation, with the buyer name, the
         * product name and the row's title position.
         */
        void modify(String buyer, String goods, int title);

        /**
         * Called when the fill dialog is confirmed, with the entered fill price, the bean's
         * current price and the product name.
         */
        void fill(String fillPrice, String price, String pdtName);
    }
}
