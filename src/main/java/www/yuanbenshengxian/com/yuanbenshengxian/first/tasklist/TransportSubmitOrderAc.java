/*
 * Lists an order's items for receipt confirmation, lets each item's weight and price be edited in
 * a dialog, then posts the confirmation to the server. loadNetData fetches the items into
 * dataList, which the RecyclerView adapter shows and which calculateDifference and receive read
 * later. onViewClicked reads the order from the "jsonBean" intent extra. For PAYBEFORE orders it
 * recomputes the total with coupon and carriage and, when that total differs from the amount paid,
 * opens a dialog to choose a refund or an extra charge. The confirmation paths go through
 * confirmDialog to doConfirm, which checks the current location against the order's coordinates,
 * and then to receive, which posts and on success finishes with result code 200.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SubmitOrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.CommitJsonBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.SubmitOrderShBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class TransportSubmitOrderAc extends BaseActivity {
    /**
     * These view fields are set by the ViewBinder's bind and are null before it runs and after
     * unbind.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    ImageView btnReplenishGoods;
    TextView btnConfirmReplenish;
    LinearLayout bottomBar;
    TwinklingRefreshLayout tklLayout;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView amountTitle;
    EditText etFillAmount;
    LinearLayout amountEtLl;
    CustomFontTextView btnReset;
    RelativeLayout content;

    /**
     * Read from the "orderId" extra in loadNetData and sent as orderGuid by loadData.
     */
    private String orderId = "";
    /**
     * Holds the most recent receive response; the receive handler assigns it before it checks the
     * state.
     */
    BaseCallBack callBack;
    private SubmitOrderRVAdapterSh adapter;
    /**
     * This is the list given to the adapter. loadData refills it in place, and calculateDifference
     * and receive loop over it, so initRecyclerView has to create it before any of them run.
     */
    private List<SubmitOrderShBean.DataEntity> dataList;
    private SubmitOrderShBean orderBean;
    /**
     * The current coordinates come from the "mLat" and "mLong" extras and default to 0; doConfirm
     * and receive treat both being 0 as having no location fix.
     */
    private double mLat, mLong;
    /**
     * onViewClicked sets this when the coupon is taken off the subtotal, and showDevationDialog
     * reads it together with couponAmount to show the discount.
     */
    private boolean isUseCoupon = false;
    private String couponAmount;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_submit_order);
        // Binding has to follow setContentView so that every required id can be found in the
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // This screen reuses the activity_submit_order layout: it relabels the button and title
        // and hides the replenish, reset and amount controls.
        btnConfirmReplenish.setText("确认收货");
        titleBarCommonTvTitle.setText("确认收货");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        btnReplenishGoods.setVisibility(View.GONE);
        btnReset.setVisibility(View.GONE);
        amountTitle.setVisibility(View.GONE);
        amountEtLl.setVisibility(View.GONE);

        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getPureTwinkling(this, tklLayout);

        initRecyclerView();
        // The location is read after initRecyclerView; an extra that is missing gives 0.
        mLat = getIntent().getDoubleExtra("mLat", 0);
        mLong = getIntent().getDoubleExtra("mLong", 0);
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void loadNetData() {
        // loadData posts orderId, so it is read first; when the extra is missing, orderId becomes
        // null.
        orderId = getIntent().getStringExtra("orderId");
        loadData();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents flagged isAdd are handled. Their "addJson" extra is parsed as a list of
        // DataEntity and appended through the adapter.
        if (intent.getBooleanExtra("isAdd", false)) {  //添加商品
            String str = intent.getStringExtra("addJson");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds DataEntity objects instead of generic maps.
            TypeToken<List<SubmitOrderShBean.DataEntity>> typeToken = new TypeToken<List<SubmitOrderShBean.DataEntity>>() {
            };
            List detailBeans = gson.fromJson(str, typeToken.getType());
            //最后将该条数据添加到adapter
            adapter.addData(detailBeans);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.btn_confirm_replenish:
                OrderDetailBean detailBean = new Gson().fromJson(getIntent().getStringExtra("jsonBean"), OrderDetailBean.class);
                // Only PAYBEFORE orders have their total checked again; every other pay type goes
                // straight to the face-to-face confirmation prompt.
                if ("PAYBEFORE".equals(detailBean.getData().getOrder().getPaySettleType())) {
                    String carriagePrice = detailBean.getData().getOrder().getCarriagePrice();
                    double subTotal = calculateDifference();
                    String hasCoupon = detailBean.getData().getOrder().getHasCoupon();
                    String limitMinAmout = detailBean.getData().getOrder().getLimitMinAmout();
                    couponAmount = detailBean.getData().getOrder().getCouponAmount();
                    // The coupon counts only when hasCoupon is "TRUE", and then either
                    // limitMinAmout is "0" or the subtotal reaches it. With a limit of "50", a
                    // subtotal of 60 has couponAmount taken off and isUseCoupon set to true, while
                    // a subtotal of 40 stays as it is and isUseCoupon is set to false.
                    if ("TRUE".equals(hasCoupon)) {
                        if ("0".equals(limitMinAmout)) {
                            subTotal = Double.parseDouble(StringUtils.subtractNoHandScale(subTotal + "", couponAmount));
                            isUseCoupon = true;
                        } else {
                            if (subTotal >= Double.parseDouble(limitMinAmout)) {
                                subTotal = Double.parseDouble(StringUtils.subtractNoHandScale(subTotal + "", couponAmount));
                                isUseCoupon = true;
                            } else {
                                isUseCoupon = false;
                            }
                        }
                    }
                    // Carriage is added after the coupon step and only when isCarriage is "1", so
                    // the coupon minimum is compared against the goods total alone.
                    if ("1".equals(detailBean.getData().getOrder().getIsCarriage())) {
                        subTotal = Double.parseDouble(StringUtils.add(subTotal + "", carriagePrice));
                    }
                    double payAmount = detailBean.getData().getOrder().getPayAmount();
                    // The double comparison is exact: only a total identical to payAmount goes to
                    // the plain prompt, and any difference at all opens the deviation dialog.
                    if (subTotal == payAmount) {
                        confirmDialog(true, "客户是否已当面确认收货？", true,
                                detailBean.getData().getOrder().getGuid(),
                                detailBean.getData().getOrder().getLat(),
                                detailBean.getData().getOrder().getLng(),
                                false);
                    } else {
                        showDevationDialog(detailBean, payAmount, subTotal);
                    }
                } else {
                    confirmDialog(true, "客户是否已当面确认收货？", true,
                            detailBean.getData().getOrder().getGuid(),
                            detailBean.getData().getOrder().getLat(),
                            detailBean.getData().getOrder().getLng(),
                            false);
                }
                break;
        }
    }

    /**
     * Adds up, for each item in dataList, a price times reportWeight using StringUtils string
     * arithmetic, and parses the running total back to a double after each step. Whatever is
     * returned is the goods total, which onViewClicked then adjusts.
     */
    private double calculateDifference() {
        List<CommitJsonBean> jsonBeans = new ArrayList<>();
        double orderTotal = 0;
        for (int i = 0; i < dataList.size(); i++) {
            SubmitOrderShBean.DataEntity data = dataList.get(i);
            jsonBeans.add(new CommitJsonBean(data.getGuid(), data.getReportWeight()));
            String eightDigitsPrice;
            // The eight-digit report price is used when it is non-empty, otherwise the eight-digit
            // store price. An item with neither one is skipped and adds nothing to the total.
            if (data.getEightDigitReportPrice() != null && !TextUtils.isEmpty(data.getEightDigitReportPrice())) {
                eightDigitsPrice = data.getEightDigitReportPrice();
            } else {
                eightDigitsPrice = data.getEightDigitStorePrice();
            }
            if (eightDigitsPrice != null && !TextUtils.isEmpty(eightDigitsPrice)) {
                String single = StringUtils.multiply(eightDigitsPrice, data.getReportWeight());
                orderTotal = Double.parseDouble(StringUtils.add(orderTotal + "", single));
            }
        }
        return orderTotal;
    }

    // 点击确认收货后
    private void showDevationDialog(OrderDetailBean detailBean, double payAmount, double dealAmount) {
        // Builds a dialog that cannot be cancelled. It shows dealAmount (the recomputed total),
        // payAmount, their difference and the coupon discount, and lets the user choose whether
        // the difference is settled.
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).create();
            dialog.setCancelable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    KeyboardUtils.hideSoftInput(TransportSubmitOrderAc.this);
                }
            });
            // show() comes before setContentView so the custom view replaces the layout the
            // AlertDialog sets up when it is first shown. Clearing FLAG_ALT_FOCUSABLE_IM lets
            // inputs inside the dialog bring up the soft keyboard.
            dialog.show();
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.popup_window_amount_devation, null);
            dialog.setContentView(view);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            ((TextView) view.findViewById(R.id.deal_amount)).setText("成交总金额: " + dealAmount + "元");
            ((TextView) view.findViewById(R.id.payed_amount)).setText("已付金额: " + payAmount + "元");
            ((TextView) view.findViewById(R.id.devation_amount)).setText("偏差金额: " + Utils.keep2(Double.valueOf(dealAmount) - payAmount) + "元");
            // isRefund and isDiff only choose which radio button starts out checked; the user's
            // final choice is read when Save is pressed.
            final String isRefund = detailBean.getData().getIsRefund();
            final String isDiff = detailBean.getData().getIsDiff();
            if (isUseCoupon) {
                ((TextView) view.findViewById(R.id.tv_youhui)).setText("￥" + couponAmount);
            } else {
                ((TextView) view.findViewById(R.id.tv_youhui)).setText("￥0");
            }
            // The sign of deal minus paid picks the wording. Deal 95 and paid 100 give -5.00 and
            // the refund texts, with radio_true checked when isRefund is "TRUE". Deal 105 gives
            // 5.00 and the extra-charge texts, driven by isDiff. A difference of exactly zero
            // falls into the refund branch.
            if (Double.valueOf(dealAmount) - payAmount <= 0) { // 退款
                ((TextView) view.findViewById(R.id.bcj_tv)).setText("退款:");
                ((TextView) view.findViewById(R.id.bcj_tips)).setText("退款指按偏差金额退回给客户");
                ((RadioButton) view.findViewById(R.id.radio_true)).setChecked("TRUE".equals(isRefund));
                ((RadioButton) view.findViewById(R.id.radio_false)).setChecked("TRUE".equals(isRefund) ? false : true);
            } else { // 补差价
                ((TextView) view.findViewById(R.id.bcj_tv)).setText("补差价:");
                ((TextView) view.findViewById(R.id.bcj_tips)).setText("补差价指让客户继续支付偏差金额");
                ((RadioButton) view.findViewById(R.id.radio_true)).setChecked("TRUE".equals(isDiff));
                ((RadioButton) view.findViewById(R.id.radio_false)).setChecked("TRUE".equals(isDiff) ? false : true);
            }

            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(TransportSubmitOrderAc.this);
                    dialog.dismiss();
                }
            });
            // Save sends whether radio_true is checked as isDiffer. It passes isReceived as false,
            // so confirmDialog skips its prompt and calls doConfirm right away.
            view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isCheched = ((RadioGroup) view.findViewById(R.id.radio_group)).getCheckedRadioButtonId() == R.id.radio_true;
                    confirmDialog(false, "", true,
                            detailBean.getData().getOrder().getGuid(),
                            detailBean.getData().getOrder().getLat(),
                            detailBean.getData().getOrder().getLng(),
                            isCheched);
                    KeyboardUtils.hideSoftInput(TransportSubmitOrderAc.this);
                    dialog.dismiss();
                }
            });
            // The dialog's window is made full width with wrapped height at the origin once the
            // content view is set.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = 0;
            layoutParams.y = 0;
            dialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 确认收货Dialog
    private void confirmDialog(boolean isReceived, String str, boolean isChanged, final String orderGuid, final String lat, final String lng, final boolean isDiffer) {
        // With isReceived true, the str prompt is shown, and only Commit goes on, with isDiffer
        // set to false. With isReceived false, the prompt is skipped and the given isDiffer is
        // passed on. In both cases doConfirm receives isReceived as true.
        if (isReceived) {
            DialogUtils.showAlertDialog2(TransportSubmitOrderAc.this, str, new DialogUtils.OnCommitListener() {
                @Override
                public void onCommit() {
                    doConfirm(true, orderGuid, lat, lng, false);
                }
            });
        } else {
            doConfirm(true, orderGuid, lat, lng, isDiffer);
        }
    }

    /**
     * When lat is null or "-1" the distance check is skipped and change is sent as TRUE once a fix
     * exists, FALSE before it. Otherwise lat and lng must parse as doubles, or Double.valueOf throws.
     */
    void doConfirm(final boolean isReceived, final String orderGuid, final String lat, final String lng, final boolean isDiffer) {
        // 用户填写的经纬度
        if (lat != null && !"-1".equals(lat) && isReceived) {
            // AMapUtils.calculateLineDistance gives the straight-line distance in metres between
            // the current fix and the order's stored coordinates.
            LatLng nearBy = new LatLng(mLat, mLong);
            LatLng orderLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            float distance = AMapUtils.calculateLineDistance(nearBy, orderLatLng);
            Logger.e("copa: 距离 " + distance + "\n" + "经纬度 " + mLat + mLong);
            // When the two points are more than 100 m apart and a real fix exists, the user is
            // asked whether to replace the stored address, and the answer is sent as change. With
            // a fix of 0,0 the user is never asked, however far away the order is.
            if (distance > 100 && (mLat != 0 || mLong != 0)) {
                DialogUtils.showAlertDialog2(TransportSubmitOrderAc.this, "系统检测到您当前收货地址与原有收货地址坐标不符，是否替换？", new DialogUtils.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        receive(isReceived, orderGuid, true, isDiffer);
                    }
                }, new DialogUtils.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        receive(isReceived, orderGuid, false, isDiffer);
                    }
                });
            } else {
                receive(isReceived, orderGuid, false, isDiffer);
            }
        } else {
            receive(isReceived, orderGuid, mLat != 0 || mLong != 0, isDiffer);
        }
    }

    // 确认收货
    private void receive(boolean isReceived, String orderGuid, boolean isChanged, boolean isDiffer) {
        // One CommitJsonBean is built per item from its guid and reportWeight, so the weights
        // saved in showSubmitDialog are what get sent.
        List<CommitJsonBean> jsonBeans = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            SubmitOrderShBean.DataEntity data = dataList.get(i);
            jsonBeans.add(new CommitJsonBean(data.getGuid(), data.getReportWeight()));
        }
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVE_receiveod, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // When the request succeeds and the response state is true, the screen returns
                // result code 200 to its caller and closes. When the state is false, the server's
                // msg is shown if it has one. Other message codes are ignored.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    callBack = (BaseCallBack) msg.obj;
                    if (callBack.isState()) {
                        Intent intent = new Intent();
                        TransportSubmitOrderAc.this.setResult(200, intent);
                        TransportSubmitOrderAc.this.finish();
                    } else {
                        String msgStr = callBack.getMsg();
                        if (!TextUtils.isEmpty(msgStr)) {
                            Toast.makeText(TransportSubmitOrderAc.this, msgStr, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            }
        }));
        // isDiffer is sent as Java's lower-case "true" or "false", while change and status use
        // upper-case "TRUE" or "FALSE". carGuid comes from a static field on TaskListActivity, and
        // rlong and rlat carry the current location, which is 0 when there is none.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"json", new Gson().toJson(jsonBeans)},
                {"isDiffer", isDiffer + ""},
                {"change", isChanged ? "TRUE" : "FALSE"},
                {"carGuid", TaskListActivity.CAR_GUID},
                {"orderGuid", orderGuid},
                {"status", isReceived ? "TRUE" : "FALSE"},
                {"remark", ""},
                {"rlong", mLong + ""},
                {"rlat", mLat + ""},
        });
        xUtilsHelper.sendPostAutoPaserReal(callBack, BaseCallBack.class);
    }

    // 获取订单详情
    private void loadData() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.driver_odtail, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderBean = (SubmitOrderShBean) msg.obj;
                    // dataList is refilled and the adapter notified only when the response is
                    // non-null and its state is true; any other response leaves the list as it
                    // was.
                    if (orderBean != null && orderBean.isState()) {
                        dataList.clear();
                        dataList.addAll(orderBean.getData());
                        adapter.notifyDataSetChanged();
                    }

                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderId}});
        xUtilsHelper.sendPostAutoPaserReal(orderBean, SubmitOrderShBean.class);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        // Nested scrolling is turned off so the list moves together with the scrolling layout
        // around it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubmitOrderRVAdapterSh(R.layout.item_submit_order_sh, dataList);
        recyclerView.setAdapter(adapter);
        // Child-view clicks inside a row: btn_delete removes that row through the adapter, and
        // content opens the edit dialog for that position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        adapter.remove(position);
                        break;
                    case R.id.content:
                        showSubmitDialog(position);
                        break;
                }
            }
        });

    }

    // 输入成交量、成交价弹窗
    private void showSubmitDialog(final int position) {
        // The entity is taken from dataList by position, and the dialog changes it in place.
        final SubmitOrderShBean.DataEntity entity = dataList.get(position);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideSoftInput(TransportSubmitOrderAc.this);
            }
        });
        dialog.show();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popup_window_submit_order, null);
        dialog.setContentView(view);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ((TextView) view.findViewById(R.id.tv_title)).setText(entity.getPdtName());
        ((TextView) view.findViewById(R.id.tv_chengjiao_unit)).setText("成交量（" + entity.getUnit() + "）");
        ((TextView) view.findViewById(R.id.tv_chuku_unit)).setText("出库量（" + entity.getUnit() + "）");
        ((TextView) view.findViewById(R.id.tv_chuku_unit1)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_chuku_count)).setText(entity.getStoreWeight());
        ((TextView) view.findViewById(R.id.tv_chuku_price)).setText(entity.getStorePrice());

        final EditText etChengjiaoCount = (EditText) view.findViewById(R.id.et_chengjiao_count);
        // The volume field starts from storeWeight, or "0.00" when storeWeight is empty. The price
        // field starts from the current reportPrice.
        etChengjiaoCount.setText(entity.getStoreWeight());
        if (TextUtils.isEmpty(etChengjiaoCount.getText().toString().trim())) {
            etChengjiaoCount.setText("0.00");
        }

        // Both watchers call limitNum, which allows at most two decimals and no leading zeros.
        etChengjiaoCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s, etChengjiaoCount);
            }
        });
        final EditText etChengjiaoPrice = (EditText) view.findViewById(R.id.et_chengjiao_price);
        etChengjiaoPrice.setText(entity.getReportPrice());

        etChengjiaoPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s, etChengjiaoPrice);
            }
        });

        // 成交量加减
        view.findViewById(R.id.chengjiao_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationNum(etChengjiaoCount, "-");
            }
        });
        view.findViewById(R.id.chengjiao_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationNum(etChengjiaoCount, "+");
            }
        });

        view.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_close).setVisibility(View.GONE);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(TransportSubmitOrderAc.this);
                dialog.dismiss();
            }
        });
        // The two price rows in this layout are hidden.
        view.findViewById(R.id.cjj_ll).setVisibility(View.GONE);
        view.findViewById(R.id.ckj_ll).setVisibility(View.GONE);
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chengjiaoCount = etChengjiaoCount.getText().toString().trim();
                String chengjiaoPrice = etChengjiaoPrice.getText().toString().trim();
                // The volume must be filled in, but the price may be left empty.
                if ("".equals(chengjiaoCount)) {
                    Toast.makeText(TransportSubmitOrderAc.this, "请输入成交量", Toast.LENGTH_SHORT).show();
                } else {
                    // 标记成交价、成交量是否有改动
                    if (!chengjiaoPrice.equals(entity.getReportPrice())) {
                        entity.setPriceChanged(true);
                    }
                    if (!chengjiaoCount.equals(entity.getReportWeight())) {
                        entity.setWeightChanged(true);
                    }
                    entity.setReportPrice(chengjiaoPrice);
                    entity.setReportWeight(chengjiaoCount);
                    // The entity is marked as filled, and notifyItemChanged redraws just that row.
                    entity.setFill(true);
                    adapter.notifyItemChanged(position);
                    KeyboardUtils.hideSoftInput(TransportSubmitOrderAc.this);
                    dialog.dismiss();
                }
            }
        });

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Steps the value by 1 and formats the result with two decimals, so "2.5" followed by "+"
     * becomes "3.50".
     */
    private void operationNum(EditText et, String operation) {
        String chengjiaoCount = et.getText().toString();
        if (chengjiaoCount.length() > 0) {
            Double count = Double.valueOf(chengjiaoCount);
            DecimalFormat df = new DecimalFormat("0.00");
            switch (operation) {
                case "-":
                    // Minus only acts when the value is at least 1, so it never goes below zero:
                    // "0.50" stays as it is and "2.5" becomes "1.50".
                    if (count >= 1) {
                        et.setText(df.format(count - 1));
                    }
                    break;
                case "+":
                    et.setText(df.format(count + 1));
                    break;
            }
        } else {
            // An empty field is reset to "0.00" whichever operation was asked for.
            et.setText("0.00");
        }
        // The cursor moves to the end so that typing carries on after the new value.
        et.setSelection(et.getText().length());
    }

    //点后最多两位数字
    private void limitNum(CharSequence s, EditText et) {
        // Cuts off anything beyond two decimal places, so "3.456" becomes "3.45". Calling setText
        // runs the watcher again, and the shortened text then passes this check.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                et.setText(s);
                et.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." and the cursor goes after it.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            et.setText(s);
            et.setSelection(2);
        }

        // A leading zero that is not followed by "." is cut back to "0" and processing stops, so
        // "05" becomes "0", while "0.5" passes through unchanged.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                et.setText(s.subSequence(0, 1));
                et.setSelection(1);
                return;
            }
        }

    }
}
