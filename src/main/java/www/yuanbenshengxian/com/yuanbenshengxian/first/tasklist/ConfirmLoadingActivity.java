/*
 * Shows one order line's product, buyer, quantity, remarks and optional turnover item, taken from
 * a serialized detail passed in the intent, and lets the user confirm that the line has been
 * loaded. Confirming posts sourceUrl, detailGuid and orderGuid to the server. Depending on the
 * reply, the screen either simply closes with RESULT_OK or, when the reply carries data, also
 * posts "isAllIn" over EventBus. In that second case, callers that passed fromTaskListAc "NO" get
 * WaitToStartActivity opened instead. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PdtInInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PdtInOutBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 确认装车
 */
public class ConfirmLoadingActivity extends BaseActivity {

    ImageView backIv;
    ImageView picture;
    TextView name;
    TextView client;
    TextView quantity;
    TextView remarks;
    TextView btnCancel;
    TextView btnConfirm;
    FrameLayout tip1;
    TextView tipClient;
    FrameLayout line1;
    FrameLayout tip2;
    TextView tipQuantity;
    FrameLayout tip3;
    TextView tipRemarks;
    FrameLayout tip4;
    TextView tipTurnover;
    TextView turnover;
    LinearLayout turnoverTitle;
    FrameLayout line4;
    FrameLayout line5;

    /**
     * Last reply of the loading request, also handed to the helper as its parse target.
     */
    private PdtInOutBean pdtInOutBean;

    /**
     * Starts from the intent extra in initViews. When the serialized detail and its data are
     * present, setData then overwrites it with the detail's order guid, and that value is what the
     * request and WaitToStartActivity receive.
     */
    private String orderGuid = "";
    /**
     * 明细ID
     */
    private String detailGuid = "";
    /**
     * 来源
     */
    private String sourceUrl = "";

    /**
     * "YES" shows the client row and, after a full-order reply, returns to the caller. "NO" opens
     * WaitToStartActivity after a full-order reply. Null or any other value hides the client row
     * and returns to the caller.
     */
    private String fromTaskListAc = "";


    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_confirm_loading);
        ButterKnife.bind(this);
    }


    @Override
    protected void process() {

    }


    @Override
    protected void initViews() {
        orderGuid = getIntent().getStringExtra("orderGuid");
        detailGuid = getIntent().getStringExtra("detailGuid");
        sourceUrl = getIntent().getStringExtra("sourceUrl");
        fromTaskListAc = getIntent().getStringExtra("fromTaskListAc");

        if ("YES".equals(fromTaskListAc)) {
            tip1.setVisibility(View.VISIBLE);
            tipClient.setVisibility(View.VISIBLE);
            client.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        } else {
            tip1.setVisibility(View.GONE);
            tipClient.setVisibility(View.GONE);
            client.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        // Runs after the extras are read, so setData's replacement of orderGuid wins over the
        // intent value.
        setData();
    }

    @Override
    protected void loadNetData() {


    }


    @Override
    protected void setAllClick() {

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports RESULT_OK with an empty intent, the same code a successful load
                // returns.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCarPdtIn();
            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes without calling setResult, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
    }


    /**
     * 装车明细入库作业
     */
    private void loadCarPdtIn() {
        XUtilsHelper<PdtInOutBean> helper = new XUtilsHelper<>(ConfirmLoadingActivity.this,
                SystemState.Root_Url_new + SystemState.DRIVER_PDTIN,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            pdtInOutBean = (PdtInOutBean) msg.obj;
                            // State true with null data means this line is loaded and the screen
                            // returns RESULT_OK. State true with data takes the whole-order
                            // branch. State false shows the server's message and still returns
                            // RESULT_OK. A non-success message does nothing and leaves the screen
                            // open.
                            if (pdtInOutBean.isState()) {

                                if (pdtInOutBean.getData() == null) {
                                    ToastUtil.showCenter(ConfirmLoadingActivity.this, "装车成功");

                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    ToastUtil.showCenter(ConfirmLoadingActivity.this, "订单商品装车完成");

                                    // Every subscriber to String events receives this, including
                                    // this activity's own empty getIsAllIn.
                                    EventBus.getDefault().post(
                                            "isAllIn"
                                    );

                                    // Only an exact "NO" opens WaitToStartActivity with the order
                                    // guid and finishes without setting a result. "YES", null or
                                    // anything else returns RESULT_OK to the caller.
                                    if ("NO".equals(fromTaskListAc)) {
                                        Intent mIntent = new Intent(ConfirmLoadingActivity.this, WaitToStartActivity.class);
                                        mIntent.putExtra("guid", orderGuid);
                                        startActivity(mIntent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                }

                            } else {
                                ToastUtil.showCenter(ConfirmLoadingActivity.this, pdtInOutBean.getMsg());

                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                        return true;
                    }
                })
        );
        helper.setRequestParamsRealPost(new String[][]{
                {"sourceUrl", sourceUrl},
                {"detailGuid", detailGuid},
                {"orderGuid", orderGuid}
        });
        helper.sendPostAutoPaserRealNoDia(pdtInOutBean, PdtInOutBean.class);
    }

    /**
     * 赋值
     */
    private void setData() {
        // Without a serialized detail or its data, no label is filled and orderGuid keeps its
        // intent value.
        PdtInInfoBean tempBean = (PdtInInfoBean) getIntent().getSerializableExtra("pdtInInfoBean");
        if (tempBean != null) {
            if (tempBean.getData() != null) {
                PdtInInfoBean.DataBean bean = tempBean.getData();


                client.setText(bean.getBuyerName());

                name.setText(bean.getPdtName());


                // 销售单位是否为默认单位，决定数量的显示格式
                if ("TRUE".equals(bean.getIsSaleDefault())) {
                    // Only an exact "TRUE" selects this short form, for example orderWeight 10 and
                    // unit "box" give "10box".
                    quantity.setText(bean.getOrderWeight() + bean.getUnit());
                } else {
                    // Example: orderWeight 10, unit "box", saleWeight 2.5 and saleUnit "kg" give
                    // "10box(2.50kg)". The "#.00" pattern always prints two decimals but makes the
                    // integer digit optional, so 0.5 prints as ".50".
                    DecimalFormat df = new DecimalFormat("#.00");
                    quantity.setText(bean.getOrderWeight() + bean.getUnit() + "("
                            + df.format(bean.getSaleWeight()) + bean.getSaleUnit() + ")");
                }

                remarks.setText(bean.getRemark());
                orderGuid = bean.getOrderGuid();

                // The picture is loaded only for a non-empty image path; otherwise it keeps what
                // the layout sets.
                if (bean.getOssImg() != null && !TextUtils.isEmpty(bean.getOssImg())) {
                    GlideUtil.setImage(ConfirmLoadingActivity.this, bean.getOssImg(), picture);
                }



                // The turnover rows are only made visible here and never hidden, so with any value
                // other than "1" they keep their layout visibility. For example, zzwName "crate",
                // realLendNum 3 and zzwUnit "pcs" give "crate 3pcs".
                if ("1".equals(bean.getHasZzw())) {
                    turnoverTitle.setVisibility(View.VISIBLE);
                    turnover.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);

                    turnover.setText(bean.getZzwName() + " " + bean.getRealLendNum() + bean.getZzwUnit());
                }



            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus rejects registering a class that has no @Subscribe method, and getIsAllIn
        // supplies that method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the main thread, and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsAllIn(String str) {
    }
}
