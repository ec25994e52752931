/*
 * Shows an order's line items so the final traded weights and prices can be filled in, keeps a
 * running total in the amount field, and posts the result to the server. loadData fetches the
 * order, refills dataList (the list the adapter was built on) and caches the coupon, rounding and
 * carriage settings; editing a row in showSubmitDialog, deleting a row, or receiving added rows
 * through onNewIntent and loadNewSubmitData each end in recalculateFillAmount, which rewrites
 * etFillAmount. The amount watcher and the coupon fields decide whether the coupon banner is
 * visible, and that visibility decides both whether the coupon is subtracted locally and whether
 * submitHttp adds it back. The confirm button runs submit, which splits the rows into added and
 * filled lists, picks a confirmation dialog and ends in submitHttp. The replenish button can be
 * dragged; a short touch counts as a click and opens ReplenishGoodsListActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter.SubmitOrderRVAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.ReplenishAddBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.ReplenishConvertBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.ReplenishFillBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SubmitOrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SubmitOrderActivity extends BaseActivity {
    public final String TAG = getClass().getName();

    /**
     * Filled in by SubmitOrderActivity$$ViewBinder, which writes these fields directly, so they
     * stay non-private and a rename needs the binder changed to match.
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
    EditText etFillAmount;
    CustomFontTextView btnReset;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView amountTitle;
    LinearLayout amountEtLl;
    TextView tvYouhuiquan;
    LinearLayout llYouhuiquan;

    /**
     * Order id read from the launching intent in loadNetData; sent as orderId when loading the
     * order and as orderGuid when submitting.
     */
    private String orderId = "";
    private BaseBean baseBean;

    /**
     * Coupon settings copied from each successful loadData response. They are kept as text and
     * compared as text: hasCoupon against "TRUE", limitMinAmout against "0" for no minimum; they
     * are parsed as numbers only where amounts are compared.
     */
    private String limitMinAmout;//优惠券限额
    private String couponAmount;//优惠金额
    private String couponState;//优惠券状态
    private String hasCoupon;//是否有优惠券
    private String userCouponGuid;//优惠券GUID

    /**
     * Server defaults that preselect the yes/no radio buttons in the deviation dialog: isRefund
     * when the entered amount is at or below the paid amount, isDiff when it is above.
     */
    private String isRefund;// 默认是否退款
    private String isDiff;// 默认是否补差价

    /**
     * Used as the BigDecimal scale for each row's price times weight in recalculateFillAmount;
     * loadData sets 1 for "ONE" and 2 for any other value.
     */
    private int saveSeveral = 1;// 默认一位小数 ONE = 1:保留一位小数
    /**
     * Only the text "1" makes recalculateFillAmount add carriagePrice; both keep their current
     * values when a response carries no carriage object.
     */
    private String isCarriage = "0"; //是否计算配送费    1=计算配送费   0=不计算配送费
    private String carriagePrice = "0.0"; //配送费金额

    private SubmitOrderRVAdapter adapter;

    /**
     * Created in initRecyclerView and handed to the adapter; loadData refills it in place, and
     * recalculateFillAmount and submit iterate it, so it must not be reassigned.
     */
    private List<SubmitOrderBean.DataBean.DetailBean> dataList;
    private SubmitOrderBean orderBean;
    private ReplenishConvertBean replenishConvertBean;

    // 记录手指按下时的横纵坐标。
    private int downX;
    /**
     * Raw screen position at ACTION_DOWN, kept to measure the whole gesture's travel on ACTION_UP,
     * unlike the touch listener's lastX/lastY, which follow every step.
     */
    private int downY;
    // 记录是否移动的标识，若手指移动则clickormove=false；
    private boolean clickormove = true;

    private int screenHeight;//屏幕高度
    private int screenWidth;
    private View content;//父布局根容器
    /**
     * Guards the pre-draw listener so screenHeight is taken from the content view only on its
     * first pass.
     */
    private boolean hasMeasured = false;
    /**
     * Rounding setting from the order response, sent along with calcJson when added rows are
     * converted; stays "0" until an order has loaded.
     */
    private String pdtPriceRound = "0";//四舍五入金额
    /**
     * True only while recalculateFillAmount calls setText; the amount watcher runs synchronously
     * inside that call and uses this flag to skip its coupon checks for amounts the code produced.
     */
    private Boolean isSetFillAmount = false;//标识是否是代码自己设置的填报总金额

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_submit_order);
        // Binding here fills the view fields from the layout just set; the other hooks dereference
        // them.
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        // Reacts to every change of the total amount, whether typed by the user or set by
        // recalculateFillAmount.
        etFillAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs first so the checks below see the text after limitNum has cut extra
                // decimals or a leading zero; limitNum's own setText re-enters this watcher with
                // the corrected text.
                limitNum(etFillAmount.getText().toString().trim(), etFillAmount);
                if (!TextUtils.isEmpty(etFillAmount.getText().toString().trim())) {
                    if (!isSetFillAmount) { //如果是自己设置的就不需要进行判断
                        // While the banner is shown, the amount already has the coupon subtracted,
                        // so it is compared against the minimum only after the coupon is added
                        // back.
                        if (llYouhuiquan.getVisibility() == View.VISIBLE) {
                            if ("TRUE".equals(hasCoupon)) {//有可用优惠券
                                if ("0".equals(limitMinAmout)) {//代表不限额
                                    llYouhuiquan.setVisibility(View.VISIBLE);//代表有可用优惠券
                                    tvYouhuiquan.setText("￥" + couponAmount);//可用优惠券的优惠金额
                                } else {//代表商品订单满多少金额使用该卷
                                    // Example: minimum 10, coupon 5, typed 6 gives 6 plus 5 = 11,
                                    // which is at least 10, so the banner and its amount stay
                                    // shown.
                                    String s1 = StringUtils.addNoHandScale(etFillAmount.getText().toString().trim(), couponAmount);
                                    double v = Double.parseDouble(s1);//这个是加上优惠金额的修改后的金额来判断
                                    if (v >= Double.parseDouble(limitMinAmout)) {//修改重量后的总相加实际价格大于限额金额
                                        llYouhuiquan.setVisibility(View.VISIBLE);//有可用优惠券
                                        tvYouhuiquan.setText("￥" + couponAmount);//可用优惠券的优惠金额
                                    }
                                }
                            }
                        } else {
                            if ("TRUE".equals(hasCoupon)) {//有可用优惠券
                                if ("0".equals(limitMinAmout)) {//代表不限额
                                    llYouhuiquan.setVisibility(View.VISIBLE);//代表有可用优惠券
                                    tvYouhuiquan.setText("￥" + couponAmount);//可用优惠券的优惠金额
                                } else {//代表商品订单满多少金额使用该卷
                                    // With the banner hidden the amount carries no coupon
                                    // deduction and is compared as typed: with minimum 10, typing
                                    // 12 shows the banner, while typing 8 keeps it hidden and
                                    // shows ￥0.
                                    double v = Double.parseDouble(etFillAmount.getText().toString().trim());
                                    if (v >= Double.parseDouble(limitMinAmout)) {//修改重量后的总相加实际价格大于限额金额
                                        llYouhuiquan.setVisibility(View.VISIBLE);//有可用优惠券
                                        tvYouhuiquan.setText("￥" + couponAmount);//可用优惠券的优惠金额

                                    } else {//代表没有可用优惠券
                                        llYouhuiquan.setVisibility(View.GONE);
                                        tvYouhuiquan.setText("￥" + "0");//可用优惠券的优惠金额
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        amountEtLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The warning appears on gaining focus only while the coupon banner is visible and
        // isFirstEdit is still true; either dialog button clears the flag, so it is not shown
        // again for this activity instance.
        etFillAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (focus && llYouhuiquan.getVisibility() == View.VISIBLE && isFirstEdit) {//只提示一次
                    DialogUtils.showAlertDialog2(SubmitOrderActivity.this, "修改总金额后，导致了优惠券不能用,完成填报后总金额会变动", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            isFirstEdit = false;
                        }
                    }, new DialogUtils.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            isFirstEdit = false;
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("填报");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);

        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getPureTwinkling(this, tklLayout);

        // dataList and adapter are created here; loadData, loadNewSubmitData, submit and
        // recalculateFillAmount all dereference them.
        initRecyclerView();

        // The replenish button is shown only when SystemState.openSplit is the text "NONE"; the
        // drag handling below is wired up either way.
        if ("NONE".equals(SystemState.openSplit)) {
            btnReplenishGoods.setVisibility(View.VISIBLE);
        } else {
            btnReplenishGoods.setVisibility(View.GONE);
        }

        //设置补货按钮可拖动
        setBtnReplenishMove();
    }

    @Override
    protected void loadNetData() {
        // Read before loadData sends it; a missing extra leaves orderId null.
        orderId = getIntent().getStringExtra("orderId");
        loadData();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rows picked on another screen come back through a new intent to this instance: when
        // isAdd is true, its addJson string is sent for conversion by loadNewSubmitData; otherwise
        // the intent changes nothing here.
        boolean isAdd = intent.getBooleanExtra("isAdd", false);
        if (isAdd) {
            String addJson = intent.getStringExtra("addJson");
            loadNewSubmitData(addJson);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            // Reset reloads the order from the server, which replaces the list and so discards
            // local edits, deletions and added rows.
            case R.id.btn_reset:
                loadData();
                break;
            case R.id.btn_replenish_goods:
                // clickormove was set by the touch listener on ACTION_UP, which runs before the
                // view delivers the click, so a drag of more than 5 pixels does not open the list;
                // orderBean must have loaded for byGuid to be available.
                if (clickormove && orderBean != null && orderBean.getData() != null) {
                    Intent intent = new Intent(this,
                            ReplenishGoodsListActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("byGuid", orderBean.getData().getByGuid());
                    startActivity(intent);
                }
                break;
            case R.id.btn_confirm_replenish:
                // Any exception raised while building or checking the submission, such as an
                // unparsable amount or an order that has not loaded, is only logged, so the tap
                // then has no visible effect.
                try {
                    submit();
                } catch (Exception e) {
                    Log.e("TAG", "onViewClicked: " + e.getMessage());
                }
                break;
        }
    }

    private void setBtnReplenishMove() {
        //整个父布局
        content = getWindow().findViewById(R.id.content);
        //获取屏幕宽高用于计算
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Initial bounds for clamping the drag; screenHeight is replaced below by the content
        // view's height once it has been measured.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;


        //获取父布局高度
        ViewTreeObserver vto = content.getViewTreeObserver();
        // Returning true lets every draw proceed; the listener stays registered, but hasMeasured
        // limits the height read to the first pass.
        vto.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        if (!hasMeasured) {
                            screenHeight = content.getMeasuredHeight();
                            hasMeasured = true;
                        }
                        return true;
                    }
                });


        // Moves the button with the finger and classifies the gesture; lastX/lastY belong to this
        // listener and track the previous event, while downX/downY on the activity hold the
        // gesture's start.
        btnReplenishGoods.setOnTouchListener(new View.OnTouchListener() {
            // 记录手指上一次的位置
            int lastX, lastY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    // Each move shifts the view by the distance since the previous event, then
                    // clamps it inside screenWidth and the measured screenHeight.
                    case MotionEvent.ACTION_MOVE:
                        // 获取手指移动的距离
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        // 在现有基础上增加相应的偏移量
                        int l = view.getLeft() + dx;
                        int b = view.getBottom() + dy;
                        int r = view.getRight() + dx;
                        int t = view.getTop() + dy;

                        // 下面判断移动是否超出屏幕
                        if (l < 0) {
                            l = 0;
                            r = l + view.getWidth();
                        }
                        // Example: screenWidth 1080 and button width 150, a move giving r = 1100
                        // sets r = 1080 and l = 930, so the button keeps its size while stopping
                        // at the edge.
                        if (r > screenWidth) {
                            r = screenWidth;
                            l = r - view.getWidth();
                        }
                        if (t < 0) {
                            t = 0;
                            b = t + view.getHeight();
                        }
                        if (b > screenHeight) {
                            b = screenHeight;
                            t = b - view.getHeight();
                        }
                        // layout() places the view directly at the clamped bounds without changing
                        // its layout params.
                        view.layout(l, t, r, b);

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Total travel since ACTION_DOWN: down at (500, 800) and up at (503, 804)
                        // gives 3 and 4, both within 5, so it counts as a click; 6 pixels on
                        // either axis counts as a drag.
                        int uptDisX = (int) (event.getRawX() - downX);// 手指抬起去掉前面按下的坐标，得到手指长移动的距离
                        int uptDisY = (int) (event.getRawY() - downY);

                        // 做一次判断，若手指移动的距离小于 5，就算点击事件，否则算拖动
                        if (Math.abs(uptDisX) > 5 || Math.abs(uptDisY) > 5) {
                            clickormove = false;// 移动则不跳转补货页面
                        } else {
                            clickormove = true;// 没有移动就可以跳转补货页面

                        }
                        break;
                }
                // Returning false lets the view's own touch handling continue, which is what
                // delivers the click to onViewClicked.
                return false;
            }
        });
    }

    private void submit() {

        // An empty total stops the submission with a prompt; otherwise the amount is parsed as a
        // number further down.
        if (TextUtils.isEmpty(etFillAmount.getText().toString().trim())) {
            ToastUtil.showCenter(SubmitOrderActivity.this, "请输入总金额");
            return;
        }

        // Rows flagged isAdd go into addJson with their fields mapped onto ReplenishAddBean; all
        // other rows go into fillJson as ReplenishFillBean. submitHttp later serializes both lists
        // with Gson.
        List<ReplenishAddBean> addJson = new ArrayList<>();
        List<ReplenishFillBean> fillJson = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            SubmitOrderBean.DataBean.DetailBean entity = dataList.get(i);
            if (entity.isAdd()) {
                ReplenishAddBean replenishAddBean = new ReplenishAddBean();
                replenishAddBean.setLoss(entity.getLoss());
                replenishAddBean.setGuid(entity.getPdtCode());
                replenishAddBean.setPdtcode(entity.getPdtCode());
                replenishAddBean.setName(entity.getPdtName());
                replenishAddBean.setUnit(entity.getUnit());
                replenishAddBean.setOrderweight(entity.getReportWeight());
                replenishAddBean.setStoreprice(entity.getReportPrice());
                replenishAddBean.setOrderprice(entity.getStorePrice());
                replenishAddBean.setStoreweight(entity.getReportWeight());
                // Added rows are sent with addState TRUE whatever the row holds, while filled rows
                // pass their own addState through.
                replenishAddBean.setAddState("TRUE");

                replenishAddBean.setTaxOriginal(entity.getTaxOriginal());
                replenishAddBean.setDis(entity.getDis());
                replenishAddBean.setPdtTax(entity.getPdtTax());
                replenishAddBean.setHasDis(entity.getHasDis());
                replenishAddBean.setHasTax(entity.getHasTax());
                replenishAddBean.setSalePrice(entity.getSalePrice());
                replenishAddBean.setSaleWeight(entity.getSaleWeight());
                replenishAddBean.setPdtRemark(entity.getPdtRemark());
                addJson.add(replenishAddBean);
            } else {
                ReplenishFillBean replenishFillBean = new ReplenishFillBean();
                replenishFillBean.setAddState(entity.getAddState());
                replenishFillBean.setCustomCode(entity.getCustomCode());
                replenishFillBean.setGuid(entity.getGuid());
                replenishFillBean.setInitTime(entity.getIniTime());
                replenishFillBean.setLoss(entity.getLoss());
                replenishFillBean.setPdtCode(entity.getPdtCode());
                replenishFillBean.setPdtName(entity.getPdtName());
                replenishFillBean.setReportPrice(entity.getReportPrice());
                replenishFillBean.setReportWeight(entity.getReportWeight());
                replenishFillBean.setReturnType(entity.getReturnType());
                replenishFillBean.setSpec(entity.getSpec());
                replenishFillBean.setStorePrice(entity.getStorePrice());
                replenishFillBean.setStoreWeight(entity.getStoreWeight());
                replenishFillBean.setTransferState(entity.getTransferState());
                replenishFillBean.setUnit(entity.getUnit());
                replenishFillBean.setSalePrice(entity.getSalePrice());
                replenishFillBean.setSaleWeight(entity.getSaleWeight());

                replenishFillBean.setTaxOriginal(entity.getTaxOriginal());
                replenishFillBean.setDis(entity.getDis());
                replenishFillBean.setPdtTax(entity.getPdtTax());
                replenishFillBean.setHasDis(entity.getHasDis());
                replenishFillBean.setHasTax(entity.getHasTax());

                replenishFillBean.setPdtRemark(entity.getPdtRemark());
                fillJson.add(replenishFillBean);
            }
            String price = entity.getReportPrice();
            String weight = entity.getReportWeight();
            if (!TextUtils.isEmpty(price)) {
                double aDouble = Double.parseDouble(price);
                double bending = Double.parseDouble(weight);
            }
        }

        // Only pay-before orders compare the entered total with the paid amount: equal values such
        // as 100 and 100.0 go to the plain confirmation, and any difference opens the deviation
        // dialog with the entered total. Other settle types use the plain confirmation.
        if ("PAYBEFORE".equals(orderBean.getData().getPaySettleType())) {
            if (Double.parseDouble(orderBean.getData().getPayAmount()) == Double.parseDouble(etFillAmount.getText().toString().trim())) {
                showDialogBasic(addJson, fillJson);
            } else {
                showDevationDialog(addJson, fillJson, Double.parseDouble(etFillAmount.getText().toString().trim()));
            }
        } else {
            showDialogBasic(addJson, fillJson);
        }
    }

    /**
     * 弹出补差价或者退款选择弹窗
     *
     * @param addJson   添加单据数据集合
     * @param fillJson  填报单据数据集合
     * @param dealPrice 总金额
     */
    private void showDevationDialog(List<ReplenishAddBean> addJson, List<ReplenishFillBean> fillJson, final double dealPrice) {
        // Any exception while building the dialog is caught and logged.
        try {

            final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Dialog).create();
            alertDialog.setCancelable(false);
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    KeyboardUtils.hideSoftInput(SubmitOrderActivity.this);
                }
            });
            // show() comes before setContentView because AlertDialog installs its own content when
            // first shown; setting the custom layout afterwards replaces it.
            alertDialog.show();
            LayoutInflater inflater = LayoutInflater.from(SubmitOrderActivity.this);
            final View view = inflater.inflate(R.layout.popup_window_amount_devation, null);
            alertDialog.setContentView(view);
            //允许弹窗内输入框弹出软键盘
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            //如果有优惠券就显示优惠券
            if (llYouhuiquan.getVisibility() == View.VISIBLE) {
                // The coupon appears in the summary only when the banner on the main screen is
                // visible, which matches whether recalculateFillAmount subtracted it.
                TextView data = view.findViewById(R.id.tv_youhui);
                data.setText("￥" + couponAmount);
            } else {
                TextView data = view.findViewById(R.id.tv_youhui);
                data.setText("￥" + "0");
            }

            TextView dealAmount = view.findViewById(R.id.deal_amount);
            dealAmount.setText("成交总金额: " + dealPrice + "元");

            TextView payedAmount = view.findViewById(R.id.payed_amount);
            payedAmount.setText("已付金额: " + orderBean.getData().getPayAmount() + "元");

            TextView devationAmount = view.findViewById(R.id.devation_amount);
            devationAmount.setText("偏差金额: " + Utils.keep2(dealPrice - Double.valueOf(orderBean.getData().getPayAmount())) + "元");

            // Example: paid 100 and entered 95 give -5, so the dialog offers a refund preset from
            // isRefund; entered 105 gives 5 and offers collecting the difference, preset from
            // isDiff. A zero difference also takes the refund wording.
            double bcj = dealPrice - Double.valueOf(orderBean.getData().getPayAmount());
            if (bcj <= 0) {
                TextView bcjTips = view.findViewById(R.id.bcj_tv);
                bcjTips.setText("退款:");
                TextView tips = view.findViewById(R.id.bcj_tips);
                tips.setText("退款指按偏差金额退回给客户");
                RadioButton radioTrue = view.findViewById(R.id.radio_true);
                radioTrue.setChecked("TRUE".equals(isRefund));
                RadioButton radioFalse = view.findViewById(R.id.radio_false);
                radioFalse.setChecked("TRUE".equals(isRefund) ? false : true);
            } else {
                TextView bcjTips = view.findViewById(R.id.bcj_tv);
                bcjTips.setText("补差价:");
                TextView tips = view.findViewById(R.id.bcj_tips);
                tips.setText("补差价指让客户继续支付偏差金额");
                RadioButton radioTrue = view.findViewById(R.id.radio_true);
                radioTrue.setChecked("TRUE".equals(isDiff));
                RadioButton radioFalse = view.findViewById(R.id.radio_false);
                radioFalse.setChecked("TRUE".equals(isDiff) ? false : true);
            }
            //初始化控件，绑定事件
            View btnCancel = view.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideSoftInput(SubmitOrderActivity.this);
                    alertDialog.dismiss();
                }
            });
            //初始化控件，绑定事件
            View btnSave = view.findViewById(R.id.btn_save);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen radio button becomes the isDiffer flag: true only when radio_true
                    // is checked, whichever wording is shown.
                    RadioGroup radioGroup = view.findViewById(R.id.radio_group);
                    int id = radioGroup.getCheckedRadioButtonId();
                    submitHttp(addJson, fillJson, id == R.id.radio_true ? true : false);
                    KeyboardUtils.hideSoftInput(SubmitOrderActivity.this);
                    alertDialog.dismiss();
                }
            });

            // Stretches the dialog window to full width; done after show(), once the window
            // attributes exist.
            android.view.WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.x = 0;
            params.y = 0;
            alertDialog.getWindow().setAttributes(params);
        } catch (Exception e) {
            Log.e("TAG", "showDevationDialog: " + e.getMessage());
        }

    }

    /**
     * Plain confirmation for when no deviation choice is needed; confirming submits with isDiffer
     * false, and cancelling does nothing.
     */
    private void showDialogBasic(final List<ReplenishAddBean> addJson, final List<ReplenishFillBean> fillJson) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("温馨提示：");
        dialog.setMessage("完成填报后，订单将转移到已完成状态，确认操作吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitHttp(addJson, fillJson, false);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.create().show();
    }

    private void submitHttp(List<ReplenishAddBean> addJson, List<ReplenishFillBean> fillJson, boolean b) {

        // An amount that parses to zero, such as 0.00, is replaced by a freshly computed total
        // before sending.
        if (Double.parseDouble(etFillAmount.getText().toString()) == 0.00) {
            recalculateFillAmount();
        }

        if (TextUtils.isEmpty(etFillAmount.getText().toString().trim())) {
            return;
        }
        String fillAmount;
        // A visible banner means recalculateFillAmount subtracted the coupon, so the amount is
        // combined with couponAmount through StringUtils.add before it is sent as fillAmount.
        if (llYouhuiquan.getVisibility() == View.VISIBLE) {//判断是否有优惠券
            fillAmount = StringUtils.add(etFillAmount.getText().toString().trim(), couponAmount);//填报总金额
        } else {
            fillAmount = etFillAmount.getText().toString().trim();//填报总金额
        }

        // Only a success message whose state is true closes this screen and the order detail
        // screen held in OrderDetailActivity.mActivity; a false state shows the server's message,
        // and other message types are ignored.
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ORDER_FILL_DATA, new Handler(new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    if (baseBean != null && baseBean.isState()) {
                        if (OrderDetailActivity.mActivity != null) {
                            OrderDetailActivity.mActivity.finish();
                        }
                        finish();
                        Toast.makeText(SubmitOrderActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                    } else if (baseBean != null) {
                        Toast.makeText(SubmitOrderActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        }));

        // returnJson is sent empty; fillJson and addJson carry the two row lists built in submit.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"orderGuid", orderId},
                {"isDiffer", b + ""},// 是不是差价
                {"returnJson", ""},
                {"fillJson", new Gson().toJson(fillJson)},
                {"addJson", new Gson().toJson(addJson)},
                {"fillAmount", fillAmount},
        });
        xUtilsHelper.sendPostAutoPaserReal(baseBean, BaseBean.class);
    }

    private void loadData() {
        // Loads the order's rows and settings; the reset button also calls this.
        XUtilsHelper<SubmitOrderBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ORDER_RECEIVE_FOR_APP, new Handler(new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderBean = (SubmitOrderBean) msg.obj;

                    // Responses with state false are ignored, leaving the previous list and
                    // settings in place.
                    if (orderBean != null && orderBean.isState()) {
                        hasCoupon = orderBean.getData().getHasCoupon();//是否有可用优惠券
                        couponState = orderBean.getData().getCouponState();//优惠券状态
                        couponAmount = orderBean.getData().getCouponAmount();//优惠券的优惠金额
                        limitMinAmout = orderBean.getData().getLimitMinAmout();//优惠券限额
                        userCouponGuid = orderBean.getData().getUserCouponGuid();
                        pdtPriceRound = orderBean.getData().getPdtPriceRound();

                        // dataList is cleared and refilled rather than replaced because it is the
                        // list the adapter was built on.
                        dataList.clear();
                        dataList.addAll(orderBean.getData().getDetail());
                        adapter.notifyDataSetChanged();

                        isRefund = orderBean.getData().getIsRefund();
                        isDiff = orderBean.getData().getIsDiff();

                        saveSeveral = "ONE".equals(orderBean.getData().getSaveSeveral()) ? 1 : 2;

                        if (orderBean.getData().getCarriage() != null) {
                            isCarriage = orderBean.getData().getCarriage().getIsCarriage();
                            carriagePrice = orderBean.getData().getCarriage().getCarriagePrice();
                        }


                        // Recomputes the total and the coupon banner from the new rows,
                        // overwriting whatever the user had typed.
                        recalculateFillAmount();
                    }
                }
                return false;
            }
        }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"orderId", orderId},
        });

        xUtilsHelper.sendPostAutoPaserReal(orderBean, SubmitOrderBean.class);
    }

    private void loadNewSubmitData(String calcJson) {
        // Converts rows chosen on the replenish screen into detail rows and appends them;
        // pdtPriceRound comes from the last loadData.
        XUtilsHelper<ReplenishConvertBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.NEW_SUBMIT_DATA, new Handler(new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    replenishConvertBean = (ReplenishConvertBean) msg.obj;

                    if (replenishConvertBean != null && replenishConvertBean.isState() && replenishConvertBean.getData() != null) {
                        ArrayList<ReplenishConvertBean.DataBean.CalcListBean> calcList = (ArrayList<ReplenishConvertBean.DataBean.CalcListBean>) replenishConvertBean.getData().getCalcList();
                        // A null or empty calcList changes nothing.
                        if (calcList != null && calcList.size() > 0) {
                            List<SubmitOrderBean.DataBean.DetailBean> data = new ArrayList<>();

                            for (int i = 0; i < calcList.size(); i++) {
                                SubmitOrderBean.DataBean.DetailBean entity = new SubmitOrderBean.DataBean.DetailBean();
                                ReplenishConvertBean.DataBean.CalcListBean bean = calcList.get(i);
                                entity.setPdtCode(bean.getPdtCode());
                                entity.setSaleCode(bean.getSaleCode());
                                entity.setSettleType(bean.getSettleType());

                                // Added rows use the product code as their guid and start with
                                // zero loss.
                                entity.setGuid(bean.getPdtCode());
                                entity.setPdtName(bean.getPdtName());
                                entity.setUnit(bean.getUnit());
                                entity.setLoss("0.00");

                                entity.setReportPrice(bean.getReportPrice());
                                entity.setReportWeight(bean.getReportWeight());

                                entity.setStorePrice(bean.getStorePrice());
                                entity.setStoreWeight(bean.getStoreWeight());
                                entity.setSalePrice(bean.getSalePrice());
                                entity.setSaleWeight(bean.getSaleWeight());
                                entity.setTaxOriginal(bean.getTaxOriginal());
                                entity.setDis(bean.getDis());
                                entity.setPdtTax(bean.getPdtTax());
                                entity.setHasDis(bean.getHasDis());
                                entity.setHasTax(bean.getHasTax());

                                // An empty integralPdtGuid keeps both sections of the edit dialog
                                // visible for these rows.
                                entity.setIntegralPdtGuid("");
                                entity.setPdtRemark("");

                                entity.setAddState("TRUE");

                                // isAdd makes submit send this row in addJson instead of fillJson;
                                // fill stays false until the row is saved in the edit dialog.
                                entity.setAdd(true);
                                entity.setFill(false);

                                data.add(entity);
                            }

                            // addData appends after the loaded rows; recalculateFillAmount then
                            // reads dataList, so this relies on the adapter adding to that same
                            // list.
                            adapter.addData(data);
                            recalculateFillAmount();
                        }
                    }
                }
                return false;
            }
        }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"calcJson", calcJson},
                {"pdtPriceRound", pdtPriceRound},
        });

        xUtilsHelper.sendPostAutoPaserNoDialogReal(replenishConvertBean, ReplenishConvertBean.class);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubmitOrderRVAdapter(R.layout.item_submit_order, dataList);
        recyclerView.setAdapter(adapter);

        // Child clicks are told apart by view id: the delete button removes the row and
        // recalculates the total, and the row body (R.id.content) opens the edit dialog for that
        // position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // recalculateFillAmount reads dataList, so this relies on the adapter
                        // removing from that same list.
                        adapter.remove(position);
                        recalculateFillAmount();
                        break;
                    case R.id.content:
                        showSubmitDialog(position);
                        break;
                }
            }
        });
    }

    /**
     * 点击列表弹出填报弹窗
     */
    private void showSubmitDialog(final int position) {
        // Save writes straight into this row object, then asks the adapter to redraw the same
        // position.
        final SubmitOrderBean.DataBean.DetailBean entity = dataList.get(position);

        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        alertDialog.setCancelable(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                KeyboardUtils.hideSoftInput(SubmitOrderActivity.this);
            }
        });
        // As in showDevationDialog, show() comes first so the custom layout replaces the content
        // AlertDialog installs.
        alertDialog.show();
        LayoutInflater inflater = LayoutInflater.from(SubmitOrderActivity.this);
        final View view = inflater.inflate(R.layout.popup_window_submit_order_one, null);
        alertDialog.setContentView(view);
        //允许弹窗内输入框弹出软键盘
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //初始化控件，绑定事件
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(entity.getPdtName());

        TextView tv_chengjiao_unit = view.findViewById(R.id.tv_chengjiao_unit);
        tv_chengjiao_unit.setText("成交量" + "（" + entity.getUnit() + "）");

        TextView tv_chuku_unit = view.findViewById(R.id.tv_chuku_unit);
        tv_chuku_unit.setText("出库量" + "（" + entity.getUnit() + "）");

        TextView tv_chuku_count = view.findViewById(R.id.tv_chuku_count);
        // Store weight and price are shown read-only; only the reported values below can be
        // edited.
        tv_chuku_count.setText(entity.getStoreWeight());

        TextView tv_chuku_price = view.findViewById(R.id.tv_chuku_price);
        tv_chuku_price.setText(entity.getStorePrice());

        final EditText etChengjiaoCount = view.findViewById(R.id.et_chengjiao_count);// 成交数量
        // Prefilled with the row's current reported values; each keystroke passes through
        // limitNum, which keeps at most two decimals.
        etChengjiaoCount.setText(entity.getReportWeight());
        etChengjiaoCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s, etChengjiaoCount);
            }
        });

        final EditText etChengjiaoPrice = view.findViewById(R.id.et_chengjiao_price);//成交价
        etChengjiaoPrice.setText(entity.getReportPrice());
        etChengjiaoPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s, etChengjiaoPrice);
            }
        });

        // The minus and plus buttons step only the traded quantity, by 1, through operationNum.
        view.findViewById(R.id.chengjiao_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operationNum(etChengjiaoCount, "-");
            }
        });

        view.findViewById(R.id.chengjiao_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operationNum(etChengjiaoCount, "+");
            }
        });

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(SubmitOrderActivity.this);
                alertDialog.dismiss();
            }
        });

        // Rows with a non-empty integralPdtGuid hide the ckj_ll and cjj_ll sections; the price
        // field still holds the row's value and is still saved.
        if (!TextUtils.isEmpty(entity.getIntegralPdtGuid())) {
            view.findViewById(R.id.ckj_ll).setVisibility(View.GONE);
            view.findViewById(R.id.cjj_ll).setVisibility(View.GONE);
        }


        final EditText etRemark = view.findViewById(R.id.et_remark);//备注
        String pdtRemark = entity.getPdtRemark();
        // Only a non-empty remark is copied in; otherwise the field stays as inflated.
        if (pdtRemark != null && !TextUtils.isEmpty(pdtRemark)) {
            etRemark.setText(pdtRemark);
        }


        //初始化控件，绑定事件
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String count = etChengjiaoCount.getText().toString().trim();
                String price = etChengjiaoPrice.getText().toString().trim();
                String remark = etRemark.getText().toString().trim();

                // Both fields must be non-empty; the text is stored as typed and parsed later by
                // recalculateFillAmount.
                if ("".equals(count) || "".equals(price)) {
                    Toast.makeText(SubmitOrderActivity.this, "请正确输入价格和数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Changes are detected by comparing text, so 5 against a stored 5.00 counts as
                // changed; this dialog only ever sets these flags to true.
                if (!price.equals(entity.getReportPrice())) {
                    entity.setPriceChanged(true);
                }

                if (!count.equals(entity.getReportWeight())) {
                    entity.setWeightChanged(true);
                }
                entity.setReportPrice(price);
                entity.setReportWeight(count);
                // Marks the row as filled in before the adapter redraws it.
                entity.setFill(true);
                entity.setPdtRemark(remark);
                adapter.notifyItemChanged(position);

                KeyboardUtils.hideSoftInput(SubmitOrderActivity.this);
                alertDialog.dismiss();

                // Recomputed after dismissing so the total reflects the new price and weight.
                recalculateFillAmount();
            }
        });

        android.view.WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * 计算填报总金额
     */
    private void recalculateFillAmount() {
        // Sums each row's reported price times weight, each product rounded half-up to saveSeveral
        // decimals, then applies the coupon and carriage. Example with saveSeveral 1: 3.35 × 2 =
        // 6.70 gives 6.7 and 4.25 × 1 gives 4.3, total 11.0; a coupon of 5 with minimum 10 is
        // usable, giving 6.0; carriage 2.0 with isCarriage "1" gives 8.0.
        BigDecimal totalPrice = new BigDecimal("0.0");
        for (int i = 0; i < dataList.size(); i++) {
            SubmitOrderBean.DataBean.DetailBean entity = dataList.get(i);
            // Each row's reportPrice and reportWeight must be numeric text; a null or empty value
            // makes BigDecimal throw and the total is not updated.
            BigDecimal price = new BigDecimal(entity.getReportPrice());
            BigDecimal weight = new BigDecimal(entity.getReportWeight());
            BigDecimal multiply = price.multiply(weight).setScale(saveSeveral, BigDecimal.ROUND_HALF_UP);
            totalPrice = totalPrice.add(multiply);
        }
        // When hasCoupon is not TRUE the banner's visibility is left as it is, and that visibility
        // alone decides the subtraction below.
        if ("TRUE".equals(hasCoupon)) {//有可用优惠券
            if ("0".equals(limitMinAmout)) {//代表不限额
                llYouhuiquan.setVisibility(View.VISIBLE);//代表有可用优惠券
                tvYouhuiquan.setText("￥" + couponAmount);//可用优惠券的优惠金额
            } else {//代表商品订单满多少金额使用该卷
                double v = Double.parseDouble(totalPrice.toString());
                if (v >= Double.parseDouble(limitMinAmout)) {//修改重量后的总相加实际价格大于限额金额
                    llYouhuiquan.setVisibility(View.VISIBLE);//有可用优惠券
                    tvYouhuiquan.setText("￥" + couponAmount);//可用优惠券的优惠金额
                } else {//代表没有可用优惠券
                    llYouhuiquan.setVisibility(View.GONE);
                    tvYouhuiquan.setText("￥" + "0");//可用优惠券的优惠金额
                }
            }
        }

        // The coupon is subtracted whenever the banner ends up visible, including when the
        // no-minimum case shows it.
        if (llYouhuiquan.getVisibility() == View.VISIBLE) {//判断是否有优惠券
            totalPrice = totalPrice.subtract(new BigDecimal(couponAmount));//减去优惠金额
        }

        if ("1".equals(isCarriage)) {//计算配送费
            totalPrice = totalPrice.add(new BigDecimal(carriagePrice));
        }

        // The flag brackets setText because the amount watcher runs inside that call; resetting it
        // afterwards lets later typing trigger the coupon checks again.
        isSetFillAmount = true;
        etFillAmount.setText(totalPrice.toString());// 填报总金额
        isSetFillAmount = false;
    }

    /**
     * Steps a quantity field by one and writes it back with two decimals: plus turns 2.5 into
     * 3.50, and minus turns 1.2 into 0.20.
     */
    private void operationNum(EditText tv, String type) {
        String numStr = tv.getText().toString();
        if (numStr.length() > 0) {
            Double num = Double.valueOf(numStr);
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            switch (type) {
                case "+":
                    num = num + 1;
                    tv.setText(df.format(num));
                    break;
                case "-":
                    // Values below 1 are left as they are on minus, so the quantity does not go
                    // negative: 0.6 stays 0.6.
                    if (num < 1) {
                        break;
                    }
                    num = num - 1;
                    tv.setText(df.format(num));
                    break;
            }
        } else {
            // An empty field becomes 0.00 for either button, without stepping.
            tv.setText("0.00");
        }
        // The cursor is moved to the end after every press, including when nothing changed.
        tv.setSelection(tv.getText().length());
    }

    /**
     * Lets the coupon warning on the amount field appear once; the warning's buttons clear it and
     * nothing here sets it back.
     */
    boolean isFirstEdit = true;

    /**
     * 限制edit输入
     *
     * @param s        输入字符串
     */
    private void limitNum(CharSequence s, EditText editText) {
        // Cuts the text to two decimals, turns a lone dot into 0., and stops a leading zero
        // followed by another digit. Each setText fires the field's watchers again with the
        // corrected text, which matches none of the cases, so the calls stop there.
        if (s.toString().contains(".")) {
            // Digits after the dot are length - 1 - index of the dot: for 12.345 that is 6 - 1 - 2
            // = 3, so the text becomes 12.34.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }

        // A field holding only . becomes 0. with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // For 05 the second character is not a dot, so the field is cut back to 0; 0.5 passes
        // unchanged.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }
}
