/*
 * Edits one product line of a warehousing entry: net weight, unit price, amount and remark, filled
 * from a product passed in the launching intent or found by scanning a barcode. initViews reads
 * the intent's inputKind and product, then initData copies the product into the form and chooses
 * which buttons show. Three text watchers keep amount consistent with weight times price. Each
 * save path validates the fields, writes them back into pdtBean and posts an Intent carrying it on
 * the default EventBus. In scan mode, saveAndNext resets the form and reopens the scanner;
 * scanCheck looks up the scanned code and feeds the result back into initData.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareAddGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

public class AddWarePdtActivity extends BaseActivity {
    HeaderBarView headView;
    ImageView goodsPic;
    CustomFontTextView goodsName;
    CustomFontTextView tipsReviewed;
    LinearLayout netWeightTips;
    EditText netWeight;
    CustomFontTextView netWeightUnit;
    LinearLayout priceTips;
    EditText price;
    CustomFontTextView priceUnit;
    LinearLayout amountTips;
    EditText amount;
    CustomFontTextView amountUnit;
    LinearLayout remarkTips;
    EditText remark;
    CustomFontTextView remarkUnit;
    CustomFontTextView btnSure;
    CustomFontTextView btnNext;
    CustomFontTextView btnSave;
    LinearLayout layoutBottom;

    private BaseBean baseBean;
    private ArrayList<WareAddGoodsBean.DataBean> haveList = new ArrayList<>();//本单列表
    /**
     * The product being edited; every save path writes the form values into this object and posts
     * it, and a successful scan replaces it.
     */
    private WareAddGoodsBean.DataBean pdtBean;
    private String inputKind = "";//search / modify / scan
    /**
     * Holds the most recent scan lookup response; after a successful scan, pdtBean is taken from
     * its first data entry.
     */
    private WareAddGoodsBean scanBean;

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndNext();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifySave();
            }
        });

        // Each numeric watcher acts only while its own field has focus. When the weight watcher
        // writes amount, amount lacks focus, so the amount watcher does nothing and price is not
        // recomputed in turn, which avoids a loop of updates. Text set in code is ignored in the
        // same way unless that field happens to be focused.
        netWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (netWeight.hasFocus()) {
                    // limitNum runs first and may rewrite the text, so the values below are read
                    // back from the fields rather than taken from s.
                    limitNum(s, netWeight);
                    String weightStr = netWeight.getText().toString().trim();
                    String priceStr = price.getText().toString().trim();
                    if (!TextUtils.isEmpty(weightStr) && !TextUtils.isEmpty(priceStr)) {
                        // Amount is recomputed only when both weight and price are non-empty; for
                        // weight 2 and price 3.5 it is set to StringUtils.multiply of the two, the
                        // product 7.
                        amount.setText(StringUtils.multiply(priceStr, weightStr));//金额=净重*单价
                    }
                }
            }
        });
        price.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (price.hasFocus()) {
                    limitNum(s, price);
                    String weightStr = netWeight.getText().toString().trim();
                    String priceStr = price.getText().toString().trim();
                    if (!TextUtils.isEmpty(weightStr) && !TextUtils.isEmpty(priceStr)) {
                        amount.setText(StringUtils.multiply(priceStr, weightStr));//金额=净重*单价
                    }
                }
            }
        });
        amount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (amount.hasFocus()) {
                    limitNum(s, amount);
                    String weightStr = netWeight.getText().toString().trim();
                    String amountStr = amount.getText().toString().trim();
                    if (!TextUtils.isEmpty(weightStr) && !TextUtils.isEmpty(amountStr)) {
                        // Editing amount solves for price instead and leaves weight untouched:
                        // amount 10 with weight 4 sets price to StringUtils.divide of them, 2.5.
                        price.setText(StringUtils.divide(amountStr, weightStr));//单价=金额/净重
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts an Intent tagged reSet on the default bus before finishing, for subscribers
        // elsewhere to react to. The header's back icon also routes here, so both ways out post
        // the same event.
        Intent intent0 = new Intent();
        intent0.putExtra("reSet", "reSet");
        EventBus.getDefault().post(intent0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_ware_pdt);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // inputKind is null when the extra is absent; every comparison in this class puts the
        // string literal first, so null simply matches none of the modes.
        inputKind = intent.getStringExtra("inputKind");
        pdtBean = (WareAddGoodsBean.DataBean) intent.getSerializableExtra("pdtBean");
        // Only search and modify set a title; scan and any other value keep whatever title the
        // header already has.
        if ("search".equals(inputKind)) {
            headView.setTitleText("添加商品");
        } else if ("modify".equals(inputKind)) {
            headView.setTitleText("修改商品");
        }
        initData();
        // Registration happens after initData and is undone in onDestroy. EventBus requires the
        // class to declare at least one @Subscribe method, which getWareAddEvent provides.
        EventBus.getDefault().register(this);//订阅事件
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//解除订阅事件
        super.onDestroy();
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    private void initData() {
        // Each optional field is written only when non-empty, so a blank value keeps the field's
        // previous text, such as the "0" that clearData leaves. The two unit labels are set
        // unconditionally, and a null pdtBean leaves the form untouched.
        if (pdtBean != null) {
            goodsName.setText(pdtBean.getPdtName());//商品名称
            if (pdtBean.getNetWeight() != null && !TextUtils.isEmpty(pdtBean.getNetWeight())) {
                netWeight.setText(pdtBean.getNetWeight());//商品净重
            }
            if (pdtBean.getPriceStr() != null && !TextUtils.isEmpty(pdtBean.getPriceStr())) {
                price.setText(pdtBean.getPriceStr());//商品单价
            }
            if (pdtBean.getAmountStr() != null && !TextUtils.isEmpty(pdtBean.getAmountStr())) {
                amount.setText(pdtBean.getAmountStr());//商品金额
            }
            if (pdtBean.getRemarks() != null && !TextUtils.isEmpty(pdtBean.getRemarks())) {
                remark.setText(pdtBean.getRemarks());//商品备注
            }
            if (pdtBean.getSmallImg() != null && !TextUtils.isEmpty(pdtBean.getSmallImg())) {
                GlideUtil.setImage(this, pdtBean.getSmallImg(), goodsPic);//商品图片
            }
            netWeightUnit.setText(pdtBean.getUnit());//净重单位
            priceUnit.setText("元/" + pdtBean.getUnit());//单价单位
        }

        // Modify mode shows only the single save button; search, scan or a missing kind show the
        // confirm and save-and-next buttons instead.
        if ("modify".equals(inputKind)) {
            btnSure.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
        }

    }

    //初始化数据
    private void clearData() {
        // Numeric fields reset to "0" rather than to empty, so saving without a new scan fails the
        // greater-than-zero weight check. Units stay blank until initData sets them from the next
        // product; name and picture are left as they were. Amount is cleared first: when it still
        // has focus its watcher divides by the net weight, which must not be "0" yet.
        amount.setText("0");
        netWeight.setText("0");
        price.setText("0");
        remark.setText("");
        netWeightUnit.setText("");
        priceUnit.setText("");
    }

    /**
     * 修改保存
     */
    private void modifySave() {
        // Checks run in order and stop at the first failure with a toast, before pdtBean is
        // touched. Weight must be non-empty and above zero; price and amount must be non-empty and
        // zero or more. For example, weight "0" fails at the second check even when price and
        // amount are valid.
        String weightStr = netWeight.getText().toString().trim();
        String priceStr = price.getText().toString().trim();
        String amountStr = amount.getText().toString().trim();

        if (TextUtils.isEmpty(weightStr)) {
            ToastUtil.showCenter(this, "请输入净重量");
            return;
        }
        if (Double.parseDouble(weightStr) <= 0) {
            ToastUtil.showCenter(this, "请输入大于零的净重量");
            return;
        }

        if (TextUtils.isEmpty(priceStr)) {
            ToastUtil.showCenter(this, "请输入入库单价");
            return;
        }
        if (Double.parseDouble(priceStr) < 0) {
            ToastUtil.showCenter(this, "请输入>=0的入库单价");
            return;
        }

        if (TextUtils.isEmpty(amountStr)) {
            ToastUtil.showCenter(this, "请输入入库金额");
            return;
        }
        if (Double.parseDouble(amountStr) < 0) {
            ToastUtil.showCenter(this, "请输入>=0的入库金额");
            return;
        }

        // Unlike the add paths, a modification keeps the existing sort time, and the posted Intent
        // carries only dataBean.
        pdtBean.setNetWeight(weightStr);//### 修改 入库商品 的净重
        pdtBean.setPriceStr(priceStr);//### 修改 入库商品 的单价
        pdtBean.setAmountStr(amountStr);//### 修改 入库商品 的金额
        pdtBean.setRemarks(remark.getText().toString().trim());//### 修改 入库商品 的备注

        Intent intent = new Intent();
        intent.putExtra("dataBean", pdtBean);
        EventBus.getDefault().post(intent);
        ToastUtil.showCenter(this, "保存成功");
        finish();
    }

    /**
     * 保存
     */
    private void save() {
        // Applies the same validation rules as modifySave.
        String weightStr = netWeight.getText().toString().trim();
        String priceStr = price.getText().toString().trim();
        String amountStr = amount.getText().toString().trim();

        if (TextUtils.isEmpty(weightStr)) {
            ToastUtil.showCenter(this, "请输入净重量");
            return;
        }
        if (Double.parseDouble(weightStr) <= 0) {
            ToastUtil.showCenter(this, "请输入大于零的净重量");
            return;
        }

        if (TextUtils.isEmpty(priceStr)) {
            ToastUtil.showCenter(this, "请输入入库单价");
            return;
        }
        if (Double.parseDouble(priceStr) < 0) {
            ToastUtil.showCenter(this, "请输入>=0的入库单价");
            return;
        }

        if (TextUtils.isEmpty(amountStr)) {
            ToastUtil.showCenter(this, "请输入入库金额");
            return;
        }
        if (Double.parseDouble(amountStr) < 0) {
            ToastUtil.showCenter(this, "请输入>=0的入库金额");
            return;
        }

        pdtBean.setNetWeight(weightStr);//### 修改 入库商品 的净重
        pdtBean.setPriceStr(priceStr);//### 修改 入库商品 的单价
        pdtBean.setAmountStr(amountStr);//### 修改 入库商品 的金额
        pdtBean.setRemarks(remark.getText().toString().trim());//### 修改 入库商品 的备注
        // Only the two add paths stamp a time; modifySave leaves it unchanged.
        pdtBean.setSortTime(DateTime.getCurrentDate_YYYYMMDDHHMMSS());//### 修改 入库商品 的时间 也是排序时间


        Intent intent = new Intent();
        intent.putExtra("dataBean", pdtBean);
        // The finishAdd extra separates this post from saveAndNext's, which carries dataBean
        // alone; this path always finishes afterwards.
        intent.putExtra("finishAdd", "finishAdd");
        EventBus.getDefault().post(intent);
        ToastUtil.showCenter(this, "添加成功");
        finish();
    }

    /**
     * 保存 添加下一个
     */
    private void saveAndNext() {
        // Validates and copies the fields in the same way as save; only what happens after the
        // post differs.
        String weightStr = netWeight.getText().toString().trim();
        String priceStr = price.getText().toString().trim();
        String amountStr = amount.getText().toString().trim();

        if (TextUtils.isEmpty(weightStr)) {
            ToastUtil.showCenter(this, "请输入净重量");
            return;
        }
        if (Double.parseDouble(weightStr) <= 0) {
            ToastUtil.showCenter(this, "请输入大于零的净重量");
            return;
        }

        if (TextUtils.isEmpty(priceStr)) {
            ToastUtil.showCenter(this, "请输入入库单价");
            return;
        }
        if (Double.parseDouble(priceStr) < 0) {
            ToastUtil.showCenter(this, "请输入>=0的入库单价");
            return;
        }

        if (TextUtils.isEmpty(amountStr)) {
            ToastUtil.showCenter(this, "请输入入库金额");
            return;
        }
        if (Double.parseDouble(amountStr) < 0) {
            ToastUtil.showCenter(this, "请输入>=0的入库金额");
            return;
        }

        pdtBean.setNetWeight(weightStr);//### 修改 入库商品 的净重
        pdtBean.setPriceStr(priceStr);//### 修改 入库商品 的单价
        pdtBean.setAmountStr(amountStr);//### 修改 入库商品 的金额
        pdtBean.setRemarks(remark.getText().toString().trim());//### 修改 入库商品 的备注
        pdtBean.setSortTime(DateTime.getCurrentDate_YYYYMMDDHHMMSS());//### 修改 入库商品 的时间 也是排序时间


        Intent intent = new Intent();
        intent.putExtra("dataBean", pdtBean);
        // The product is posted before the form is cleared, so the posted pdtBean still holds the
        // values just entered; clearData resets only the views, not pdtBean.
        EventBus.getDefault().post(intent);
        ToastUtil.showCenter(this, "添加成功");
        // In scan mode the activity stays open: the form is reset and the scanner starts with
        // request code 200, whose result arrives in onActivityResult. Other modes close after one
        // save.
        if ("scan".equals(inputKind)) {
            clearData();
            //继续扫码
            Intent intent0 = new Intent(this, ScanActivity.class);
            intent0.putExtra("choice", 53);
            startActivityForResult(intent0, 200);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Only request 200 is handled. A cancelled scan or an empty result leaves the cleared
            // form and the previous pdtBean in place, so weight must be typed again before a save
            // passes.
            case 200://扫码返回
                if (resultCode == RESULT_OK) {
                    Bundle extras = intent.getExtras();
                    String scanResult = extras.getString("result");//得到扫码结果
                    if (scanResult != null && !TextUtils.isEmpty(scanResult)) {
                        scanCheck(scanResult);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 按扫码结果查询商品
     */
    public void scanCheck(String scanResult) {
        // Posts the scanned code as the term parameter to the search endpoint without a progress
        // dialog. The Handler is built on the calling thread's looper, the main thread here, so
        // its callback can update views directly.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.SOLR_SEARCH,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only a successful response whose state is true and whose data is
                        // non-empty replaces the product, taking the first match and refilling the
                        // form through initData. A response with state false is ignored silently,
                        // and an empty data list shows a not-found toast.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            scanBean = null;
                            scanBean = (WareAddGoodsBean) msg.obj;
                            if (scanBean != null) {
                                if (scanBean.isState()) {
                                    if (scanBean.getData() != null && scanBean.getData().size() > 0) {
                                        pdtBean = null;
                                        pdtBean = scanBean.getData().get(0);
                                        initData();
                                    } else {
                                        ToastUtil.showCenter(AddWarePdtActivity.this, "未查询到该商品条码，请核对商品档案信息或入库商品查询范围");
                                    }
                                }
                            }
                        }
                        // Returning false lets the Handler's own handleMessage run as well.
                        return false;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"term", scanResult}});
        xUtilsHelper.sendPostAutoPaserRealNoDialog(scanBean, WareAddGoodsBean.class);
    }

    /**
     * Runs on the main thread for any Intent posted to the default bus while this activity is
     * registered, including this activity's own posts; its body does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWareAddEvent(Intent intent) {

    }

    /**
     * Applies three rewrites in sequence, and each setText fires this field's watcher again with
     * the corrected text. More than two digits after the point are cut: "12.345" has three digits
     * after index 2, so it becomes "12.34" with the cursor at the end.
     */
    private void limitNum(CharSequence s, EditText et) {
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                et.setText(s);
                et.setSelection(s.length());
            }
        }
        // substring(0) is the whole string, so this matches text that is exactly ".", which
        // becomes "0." with the cursor after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            et.setText(s);
            et.setSelection(2);
        }
        // A leading zero followed by anything but a point is cut back to the zero: typing "05"
        // leaves "0", while "0.5" passes because its second character is the point.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                et.setText(s.subSequence(0, 1));
                et.setSelection(1);
            }
        }
    }
}
