/*
 * Drives stock-in acceptance for one receiving order, identified by guid: it loads a product line
 * by barCode, shows its weights, and lets the user confirm, reset or move on. Server data flows
 * through loadData, loadDataAll or scanCheck into the shared fields pdtBean, detailBean, dataList
 * and barCode; barCode starts as a code but is replaced by the shown line's guid, which
 * confirmAccept and resetAccept send as stockinDetailId. The two action buttons keep their state
 * in their label text: loaders pick a label from the line's stockInAccept and auditStatus, and
 * click handlers act by comparing that text with the label constants. Three text watchers keep
 * gross, peel and net weights consistent while the user types. isScan, taken from the launching
 * intent, decides whether moving on opens ScanActivity or fetches the next pending line.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingPdtBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

/**
 * 入库验收
 */
public class WareHousingCheckActivity extends BaseActivity {


    /**
     * Package-private and unannotated because WareHousingCheckActivity$$ViewBinder assigns them
     * directly on ButterKnife.bind(this) and sets them to null on unbind.
     */
    HeaderBarView headView;
    ImageView goodsPic;
    CustomFontTextView goodsName;
    CustomFontTextView statesWait;
    CustomFontTextView statesFinish;
    CustomFontTextView buyWeight;
    LinearLayout buyWeightTips;
    LinearLayout grossWeightTips;
    EditText grossWeight;
    CustomFontTextView grossWeightUnit;
    LinearLayout peelWeightTips;
    EditText peelWeight;
    CustomFontTextView peelWeightUnit;
    LinearLayout netWeightTips;
    EditText netWeight;
    CustomFontTextView netWeightUnit;
    LinearLayout remarkTips;
    EditText remark;
    CustomFontTextView remarkUnit;
    CustomFontTextView btnSure;
    CustomFontTextView btnNext;
    CustomFontTextView tipsReviewed;
    RecyclerView recyclerView;

    /**
     * Backs the horizontal product strip; the adapter is built on this list and loadData later
     * assigns the response list here and passes it to setNewData, so resetData indexes whichever
     * list was assigned last.
     */
    private ArrayList<WareHousingPdtBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holds the latest WareHousingPdtBean reply; the callbacks of loadData, resetAccept,
     * confirmAccept and scanCheck all overwrite it, so it reflects only the most recent response.
     */
    private WareHousingPdtBean pdtBean;
    private WareHousingDetailBean detailBean;
    private BaseQuickAdapter<WareHousingPdtBean.DataBean, BaseViewHolder> adapter;
    private String guid = "";//入库审核主表id
    /**
     * Starts as the code from the intent or the scanner, but setDetailData and loadDataAll
     * overwrite it with the shown line's guid, which confirmAccept and resetAccept then send as
     * stockinDetailId.
     */
    private String barCode = "";//入库商品条码
    /**
     * Set only when the intent's isScanAll flag is true; onResume copies it back into barCode in
     * scan mode so each resume queries the intent's starting code again.
     */
    private String barCodeAll = "";//全部扫描时的商品条码
    /**
     * Fixed in initViews from the intent with a default of true; it picks the title, which labels
     * btnNext receives, and whether continuing opens the scanner or calls loadDataAll.
     */
    private boolean isScan = true;//是否扫码启动

    /**
     * Button labels double as state: the click handlers compare btnSure and btnNext text against
     * these constants, so every setText for those buttons must use them.
     */
    private final String confirmAccept = "完成验收";
    private final String resetAccept = "重新验收";
    private final String goBack = "返回";
    private final String nextAccept = "验收下一个商品";
    private final String scanNextAccept = "扫码查询下一个商品";
    private final String finishAndScan = "完成验收并继续扫码";
    private final String finishAndNext = "完成验收并继续验收";

    /**
     * Does nothing here; data is loaded from onResume.
     */
    @Override
    protected void process() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {

        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The action depends on the current label: confirmAccept confirms and then closes,
        // resetAccept asks for confirmation first, goBack only closes; any other text does
        // nothing.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmAccept.equals(btnSure.getText().toString())) {
                    confirmAccept(false);
                } else if (resetAccept.equals(btnSure.getText().toString())) {
                    DialogUtils.showAlertDialog2(WareHousingCheckActivity.this, "确定重新验收?", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            resetAccept();
                        }
                    });
                } else if (goBack.equals(btnSure.getText().toString())) {
                    finish();
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In scan mode finishAndScan confirms and opens the scanner from the success
                // callback, while scanNextAccept opens it at once; both use request code 200 with
                // choice 51, which onActivityResult handles.
                if (isScan) {
                    if (finishAndScan.equals(btnNext.getText().toString())) {
                        confirmAccept(true);
                    } else if (scanNextAccept.equals(btnNext.getText().toString())) {
                        Intent intent = new Intent(WareHousingCheckActivity.this, ScanActivity.class);
                        intent.putExtra("choice", 51);
                        startActivityForResult(intent, 200);
                    }
                } else {
                    // Outside scan mode finishAndNext confirms and, on success, loads the next
                    // pending line through confirmAccept's callback; nextAccept calls loadDataAll
                    // directly.
                    if (finishAndNext.equals(btnNext.getText().toString())) {
                        confirmAccept(true);
                    }
                    if (nextAccept.equals(btnNext.getText().toString())) {
                        loadDataAll();
                    }
                }
            }
        });

        // Recomputes net as gross minus peel while the user edits gross. The focus check stops
        // programmatic setText calls, such as those in setDetailData, from triggering the
        // recalculation and from bouncing between the three watchers.
        grossWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (grossWeight.hasFocus()) {
                    try {
                        // limitNum receives the current text and the field, and the field is read
                        // again afterwards, so any change it makes to the text is what the
                        // calculation uses.
                        TextFormatUtil.limitNum(grossWeight.getText().toString().trim(), grossWeight);
                        String grossStr = grossWeight.getText().toString().trim();//毛重
                        String peelStr = peelWeight.getText().toString().trim();//去皮
                        // An empty peel is written back as 0 so the field is not left blank; for
                        // example gross 12.5 with peel empty shows peel 0 and passes 12.5 and 0 to
                        // StringUtils.subtract for net.
                        if (TextUtils.isEmpty(peelStr)) {
                            peelWeight.setText("0");
                            peelStr = "0";
                        }
                        if (TextUtils.isEmpty(grossStr)) {
                            grossStr = "0";
                        }
                        netWeight.setText(StringUtils.subtract(grossStr, peelStr));
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Mirrors the gross watcher for peel edits: an empty gross is written back as 0, an empty
        // peel counts as 0, and net is set from subtracting peel from gross.
        peelWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (peelWeight.hasFocus()) {
                        TextFormatUtil.limitNum(peelWeight.getText().toString().trim(), peelWeight);
                        String grossStr = grossWeight.getText().toString().trim();//毛重
                        String peelStr = peelWeight.getText().toString().trim();//去皮
                        if (TextUtils.isEmpty(grossStr)) {
                            grossWeight.setText("0");
                            grossStr = "0";
                        }

                        if (TextUtils.isEmpty(peelStr)) {
                            peelStr = "0";
                        }
                        netWeight.setText(StringUtils.subtract(grossStr, peelStr));
                    }
                } catch (Exception e) {
                }

            }
        });

        // Editing net adjusts peel, not gross: gross 12 with net 10 sets peel from subtract(12,
        // 10), net 15 sets peel to 0, and net equal to gross leaves peel as it was. An empty or
        // non-numeric net makes Double.parseDouble throw, which the catch absorbs, so peel stays
        // unchanged.
        netWeight.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (netWeight.hasFocus()) {
                        String netStr = netWeight.getText().toString().trim();
                        TextFormatUtil.limitNum(netStr, netWeight);
                        netStr = netWeight.getText().toString().trim();
                        String grossStr = grossWeight.getText().toString().trim();//毛重
                        if (TextUtils.isEmpty(grossStr)) {
                            grossWeight.setText("0");
                            grossStr = "0";
                        }
                        if (Double.parseDouble(netStr) > Double.parseDouble(grossStr)) {
                            peelWeight.setText("0");
                        }
                        if (Double.parseDouble(netStr) < Double.parseDouble(grossStr)) {
                            peelWeight.setText(StringUtils.subtract(grossStr, netStr));
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_ware_housing_check);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

        // ADJUST_PAN shifts the window instead of resizing it, so the focused weight input stays
        // visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        barCode = intent.getStringExtra("barCode");
        isScan = intent.getBooleanExtra("isScan", true);
        // When the intent's isScanAll flag is true, the starting barCode is kept in barCodeAll so
        // onResume can restore it later.
        if (intent.getBooleanExtra("isScanAll", false)) {
            barCodeAll = barCode;
        }
        headView.setTitleText(isScan ? "扫码验收" : "验收修改");

        initRecyclerView();
    }

    @Override
    protected void loadNetData() {

    }

    /**
     * Runs on every return to the screen, including after ScanActivity, so the shown line is
     * reloaded from the server each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // In scan mode a stored barCodeAll replaces whatever guid a list selection left in barCode
        // before the query.
        if (isScan) {
            if (!TextUtils.isEmpty(barCodeAll)) {
                barCode = barCodeAll;
            }
        }
        loadData();
    }

    /**
     * Items are laid out side by side; each cell shows the pending or accepted badge, purchase and
     * net weights with unit, and a blue border for the checked item or gray otherwise.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<WareHousingPdtBean.DataBean, BaseViewHolder>(R.layout.item_warehousing_pdt_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, WareHousingPdtBean.DataBean bean) {
                // The position is captured when the cell is bound and passed to resetData on tap,
                // where it indexes dataList.
                final int position = helper.getLayoutPosition();
                LinearLayout stateWait = helper.getView(R.id.state_wait);
                LinearLayout stateAccept = helper.getView(R.id.state_accept);
                LinearLayout itemLayout = helper.getView(R.id.item_layout);
                // Only WAIT and ACCEPT switch the badges; any other status leaves whatever
                // visibility the reused view already had.
                if ("WAIT".equals(bean.getStockInAccept())) {
                    stateWait.setVisibility(View.VISIBLE);
                    stateAccept.setVisibility(View.GONE);
                }
                if ("ACCEPT".equals(bean.getStockInAccept())) {
                    stateWait.setVisibility(View.GONE);
                    stateAccept.setVisibility(View.VISIBLE);
                }
                if (bean.isChecked()) {
                    itemLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_broke_r4));
                } else {
                    itemLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_broke_r4));
                }

                helper.setText(R.id.buy_weight_tv, bean.getBuyWeight() + bean.getUnit());
                helper.setText(R.id.net_weight_tv, bean.getWeight() + bean.getUnit());
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetData(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Makes the tapped item the single checked one, e.g. position 2 of 4 checks index 2 and clears
     * 0, 1 and 3, then refreshes the strip and fills the header and form from that item.
     */
    private void resetData(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(i == position);
        }
        adapter.notifyDataSetChanged();
        goodsName.setText(dataList.get(position).getPdtName());
        GlideUtil.setImage(this, dataList.get(position).getImgUrl(), goodsPic);
        setDetailData(dataList.get(position));
    }

    /**
     * Fills the form from one line and stores its guid in barCode, so later confirm or reset
     * requests act on the shown line. The button labels are set twice here; the audit-status block
     * below decides the final text.
     */
    private void setDetailData(WareHousingPdtBean.DataBean bean) {
        barCode = bean.getGuid();
        buyWeight.setText(bean.getBuyWeight() + bean.getUnit());
        grossWeight.setText(bean.getMweight());
        peelWeight.setText(bean.getPeelWeight());
        netWeight.setText(bean.getWeight());
        remark.setText(bean.getRemark());

        grossWeightUnit.setText(bean.getUnit());
        peelWeightUnit.setText(bean.getUnit());
        netWeightUnit.setText(bean.getUnit());
        // Same badge rule as the list cells, applied to the header: WAIT shows statesWait, ACCEPT
        // shows statesFinish, and other values change neither.
        if ("WAIT".equals(bean.getStockInAccept())) {
            statesWait.setVisibility(View.VISIBLE);
            statesFinish.setVisibility(View.GONE);
        }
        if ("ACCEPT".equals(bean.getStockInAccept())) {
            statesWait.setVisibility(View.GONE);
            statesFinish.setVisibility(View.VISIBLE);
        }

        if ("WAIT".equals(bean.getStockInAccept())) {
            btnSure.setText(confirmAccept);
            btnNext.setText(finishAndScan);
        } else {
            btnSure.setText(resetAccept);
            btnNext.setText(scanNextAccept);
        }

        // This audit-status block runs last and overrides the labels set above. Any status other
        // than WAIT shows the reviewed tip and turns btnSure into goBack. The "continue" label is
        // the one btnNext acts on in the current mode (scan, or the walk through pending items).
        if ("WAIT".equals(bean.getAuditStatus())) {
            if ("WAIT".equals(bean.getStockInAccept())) {
                btnSure.setText(confirmAccept);
                btnNext.setText(isScan ? finishAndScan : finishAndNext);
            } else {
                btnSure.setText(resetAccept);
                btnNext.setText(isScan ? scanNextAccept : nextAccept);
            }
            tipsReviewed.setVisibility(View.GONE);
        } else {
            btnSure.setText(goBack);
            btnNext.setText(isScan ? scanNextAccept : nextAccept);
            tipsReviewed.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 获取检验数据列表
     */
    public void loadData() {
        // Posts guid and barCode; on a successful reply with at least one line it marks the first
        // line checked and shows it. Non-success messages, a null body or a false state leave the
        // screen unchanged.
        XUtilsHelper h = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.wareHousingPdtDetail,
                new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {

                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {//请求成功
                            pdtBean = (WareHousingPdtBean) msg.obj;
                            if (null != pdtBean) {
                                if (pdtBean.isState()) {
                                    if (null != pdtBean.getData() && pdtBean.getData().size() > 0) {
                                        WareHousingPdtBean.DataBean bean = pdtBean.getData().get(0);
                                        bean.setChecked(true);
                                        if (null != bean) {
                                            GlideUtil.setImage(WareHousingCheckActivity.this,bean.getImgUrl(),goodsPic);
                                            goodsName.setText(bean.getPdtName());
                                            setDetailData(bean);

                                            // In scan mode this repeats what setDetailData chose.
                                            // Outside scan mode it picks labels from stockInAccept
                                            // alone, so btnSure becomes confirmAccept or
                                            // resetAccept even for an audited line, while
                                            // tipsReviewed keeps the visibility setDetailData gave
                                            // it.
                                            if (isScan) {
                                                if ("WAIT".equals(bean.getAuditStatus())) {
                                                    if ("WAIT".equals(bean.getStockInAccept())) {
                                                        btnSure.setText(confirmAccept);
                                                        btnNext.setText(finishAndScan);
                                                    } else {
                                                        btnSure.setText(resetAccept);
                                                        btnNext.setText(scanNextAccept);
                                                    }
                                                    tipsReviewed.setVisibility(View.GONE);
                                                } else {
                                                    btnSure.setText(goBack);
                                                    btnNext.setText(scanNextAccept);
                                                    tipsReviewed.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                if ("WAIT".equals(bean.getStockInAccept())) {
                                                    btnSure.setText(confirmAccept);
                                                    btnNext.setText(finishAndNext);
                                                } else {
                                                    btnSure.setText(resetAccept);
                                                    btnNext.setText(nextAccept);
                                                }
                                            }

                                            // The strip appears only with two or more lines; with
                                            // a single line it is hidden and dataList is not
                                            // replaced.
                                            if (pdtBean.getData().size() > 1) {
                                                recyclerView.setVisibility(View.VISIBLE);
                                                dataList = (ArrayList<WareHousingPdtBean.DataBean>) pdtBean.getData();
                                                adapter.setNewData(dataList);
                                            } else {
                                                recyclerView.setVisibility(View.GONE);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        // Returning false lets the Handler also run its own handleMessage, which
                        // does nothing for this plain Handler; the other callbacks return true.
                        return false;
                    }
                }));
        h.setRequestParamsRealPost(new String[][]{
                {"guid", guid},//入库审核主表id
                {"barCode", barCode}//入库商品条码
        });
        h.sendPostAutoPaserRealNoDialog(pdtBean, WareHousingPdtBean.class);

    }

    /**
     * 全部扫描-验收
     */
    public void loadDataAll() {
        // Fetches the lines of this order still in WAIT and shows the first. Unlike loadData it
        // fills only the name, weights, remark, units and badges, leaving the picture, purchase
        // weight, reviewed tip and list as they were. An empty list, missing data or a false state
        // is treated as nothing left to accept: a toast is shown and the screen closes.
        XUtilsHelper h = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.wareHousingDetail,
                new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {

                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {//请求成功
                            detailBean = (WareHousingDetailBean) msg.obj;
                            if (null != detailBean) {
                                if (detailBean.isState()) {
                                    WareHousingDetailBean.DataBean data = detailBean.getData();
                                    if (null != data) {
                                        if (null != data.getList() && data.getList().size() > 0) {
                                            WareHousingDetailBean.DataBean.ListBean bean = data.getList().get(0);
                                            if (null != bean) {
                                                // The line's guid becomes barCode so the next
                                                // confirmAccept targets this line.
                                                barCode = bean.getGuid();
                                                goodsName.setText(bean.getPdtName());
                                                grossWeight.setText(bean.getMweight());
                                                peelWeight.setText(bean.getPeelWeight());
                                                netWeight.setText(bean.getWeight());
                                                remark.setText(bean.getRemark());

                                                grossWeightUnit.setText(bean.getUnit());
                                                peelWeightUnit.setText(bean.getUnit());
                                                netWeightUnit.setText(bean.getUnit());

                                            if ("WAIT".equals(bean.getStockInAccept())) {
                                                statesWait.setVisibility(View.VISIBLE);
                                                statesFinish.setVisibility(View.GONE);
                                            }
                                            if ("ACCEPT".equals(bean.getStockInAccept())) {
                                                statesWait.setVisibility(View.GONE);
                                                statesFinish.setVisibility(View.VISIBLE);
                                            }

                                                // Labels here come from stockInAccept only;
                                                // auditStatus is not consulted on this path.
                                                if (isScan) {
                                                    if ("WAIT".equals(bean.getStockInAccept())) {
                                                        btnSure.setText(confirmAccept);
                                                        btnNext.setText(finishAndScan);
                                                    } else {
                                                        btnSure.setText(resetAccept);
                                                        btnNext.setText(scanNextAccept);
                                                    }
                                                } else {
                                                    if ("WAIT".equals(bean.getStockInAccept())) {
                                                        btnSure.setText(confirmAccept);
                                                        btnNext.setText(finishAndNext);
                                                    } else {
                                                        btnSure.setText(resetAccept);
                                                        btnNext.setText(nextAccept);
                                                    }
                                                }
                                            }
                                        } else {
                                            ToastUtil.showCenter(WareHousingCheckActivity.this, "验收完成,无未验收商品");
                                            finish();
                                        }
                                    } else {
                                        ToastUtil.showCenter(WareHousingCheckActivity.this, "验收完成,无未验收商品");
                                        finish();
                                    }
                                } else {
                                    ToastUtil.showCenter(WareHousingCheckActivity.this, "验收完成,无未验收商品");
                                    finish();
                                }
                            }
                        }
                        return false;
                    }
                }));
        h.setRequestParamsRealPost(new String[][]{
                {"guid", guid},//入库审核主表id
                {"stockInAccept", "WAIT"}//状态
        });
        h.sendPostAutoPaserReal(detailBean, WareHousingDetailBean.class);

    }

    /**
     * 重新验收
     */
    private void resetAccept() {
        // Posts the line's id with status WAIT to move an accepted line back to pending, then
        // reloads it through loadData; a false state shows the server's message instead.
        XUtilsHelper h = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.wareHousingFinishAccept,
                new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {

                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {//请求成功
                            pdtBean = (WareHousingPdtBean) msg.obj;
                            if (null != pdtBean) {
                                if (pdtBean.isState()) {
                                    loadData();
                                } else {
                                    ToastUtil.showCenter(WareHousingCheckActivity.this, pdtBean.getMsg());
                                }
                            }
                        }
                        return true;
                    }
                }));
        h.setRequestParamsRealPost(new String[][]{
                {"stockinDetailId", barCode},//商品条码
                {"stockInAccept", "WAIT"}//状态
        });
        h.sendPostAutoPaserReal(pdtBean, WareHousingPdtBean.class);
    }

    /**
     * 处理验收
     */
    private void confirmAccept(final boolean isNeedNext) {
        // isNeedNext is true only when called from btnNext. Checks run in order: net, gross, then
        // peel for emptiness, then gross and net for values above zero; the first failing check
        // shows a toast and sends nothing, e.g. gross 0 stops with the gross message.
        if (TextUtils.isEmpty(netWeight.getText().toString().trim())) {
            ToastUtil.showCenter(this, "请输入净重量");
            return;
        }
        if (TextUtils.isEmpty(grossWeight.getText().toString().trim())) {
            ToastUtil.showCenter(this, "请输入毛重量");
            return;
        }
        if (TextUtils.isEmpty(peelWeight.getText().toString().trim())) {
            ToastUtil.showCenter(this, "请输入去皮量");
            return;
        }
        try {
            if (Double.parseDouble(grossWeight.getText().toString().trim()) <= 0) {
                ToastUtil.showCenter(this, "毛重量请输入>0的值");
                return;
            }
            if (Double.parseDouble(netWeight.getText().toString().trim()) <= 0) {
                ToastUtil.showCenter(this, "净重量请输入>0的值");
                return;
            }
        } catch (Exception e) {
        }

        XUtilsHelper h = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.wareHousingModifyAccept,
                new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {

                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {//请求成功
                            pdtBean = (WareHousingPdtBean) msg.obj;
                            if (null != pdtBean) {
                                if (pdtBean.isState()) {
                                    // On success, continuing in scan mode opens the scanner again,
                                    // continuing otherwise loads the next pending line, and a
                                    // plain confirm closes the screen.
                                    if (isNeedNext) {
                                        if (isScan) {
                                            ToastUtil.showCenter(WareHousingCheckActivity.this, "验收成功");
                                            Intent intent = new Intent(WareHousingCheckActivity.this, ScanActivity.class);
                                            intent.putExtra("choice", 51);
                                            startActivityForResult(intent, 200);
                                        } else {
                                            ToastUtil.showCenter(WareHousingCheckActivity.this, "验收成功，正在进入下一商品");
                                            loadDataAll();
                                        }
                                    } else {
                                        ToastUtil.showCenter(WareHousingCheckActivity.this, "验收成功");
                                        finish();
                                    }

                                } else {
                                    ToastUtil.showCenter(WareHousingCheckActivity.this, pdtBean.getMsg());
                                }
                            }
                        }
                        return true;
                    }
                }));
        // Weights are sent as the trimmed text shown in the fields: weight is net, mweight is
        // gross and qweight is peel.
        h.setRequestParamsRealPost(new String[][]{
                {"stockinDetailId", barCode},//商品条码
                {"weight", netWeight.getText().toString().trim()},//净重
                {"mweight", grossWeight.getText().toString().trim()},//毛重
                {"qweight", peelWeight.getText().toString().trim()},//去皮
                {"remark", remark.getText().toString().trim()}//备注
        });
        h.sendPostAutoPaserReal(pdtBean, WareHousingPdtBean.class);
    }


    /**
     * 扫码签入
     */
    private void scanCheck(final String url) {
        // Posts guid and the scanned code; only a successful reply with a true state adopts the
        // code as barCode and reloads, otherwise nothing changes and no message is shown.
        XUtilsHelper h = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.wareHousingDetailScan,
                new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {

                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {//请求成功
                            pdtBean = (WareHousingPdtBean) msg.obj;
                            if (null != pdtBean) {
                                if (pdtBean.isState()) {
                                    barCode = url;
                                    loadData();
                                }
                            }
                        }
                        return true;
                    }
                }));
        h.setRequestParamsRealPost(new String[][]{
                {"guid", guid},
                {"barCode", url}
        });
        h.sendPostAutoPaserRealNoDialog(pdtBean, WareHousingPdtBean.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String result = "";
        // Request code 200 is used by both scanner launches, from btnNext and from confirmAccept's
        // success callback.
        if (requestCode == 200) {
            // A cancelled scan leaves the screen unchanged, and a blank
            // or missing result sends no request.
            if (resultCode == RESULT_OK) {
                Bundle bundle = intent.getExtras();
                result = bundle.getString("result");
                if (result != null && !TextUtils.isEmpty(result)) {
                    //判断正确性
                    scanCheck(result);
                }
            }
        }
    }
}
