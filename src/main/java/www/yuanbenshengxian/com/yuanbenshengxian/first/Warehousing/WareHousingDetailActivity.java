/*
 * Shows one stock-in document, chosen by the "guid" intent extra, with its header fields, a photo
 * strip and its detail lines, and lets the user accept lines, reset accepted ones or scan
 * barcodes. loadData posts guid and the stockInAccept filter, then fills every view from the
 * reply. It runs on each onResume and after each filter choice, so returning from
 * WareHousingCheckActivity refreshes the page. finishAccept switches one or several lines between
 * WAIT and ACCEPT. It then either patches the cached detailBean and one row in place or reloads
 * everything. Scanner results come back under request code 200 (document scan, scanCheck) or 300
 * (line scan, scanCheckPdt); a successful check opens WareHousingCheckActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingPdtBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

//入库单明细
public class WareHousingDetailActivity extends BaseActivity {
    /**
     * Backing list given to dataAdapter when it is built. loadData either replaces the reference
     * with the reply's list or clears it when the reply has no lines.
     */
    private ArrayList<WareHousingDetailBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Replaced by a fresh list on each load that carries image URLs. previewImage reads this
     * field, so it matches what picAdapter was last given.
     */
    private ArrayList<String> picDataList = new ArrayList<>();// 图片链接列表

    /**
     * Last reply of finishAccept, scanCheck or scanCheckPdt; the three calls share it and pass it
     * to the sender.
     */
    private BaseBean baseBean;
    private WareHousingPdtBean pdtBean;
    private BaseQuickAdapter<WareHousingDetailBean.DataBean.ListBean, BaseViewHolder> dataAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> picAdapter;


    /**
     * Document id read from the intent in initViews. It is posted with every detail load and
     * document scan, and forwarded to WareHousingCheckActivity.
     */
    private String guid = "";
    /**
     * An empty string means no filter; otherwise it holds WAIT or ACCEPT, as chosen in the picker
     * built by initTypePick.
     */
    private String stockInAccept = "";//过滤接收状态
    /**
     * Barcode of the line whose scan button was tapped last. scanCheckPdt posts it together with
     * the code returned by the scanner.
     */
    private String detailBarCode = "";

    /**
     * True only while the document's audit status is WAIT. loadData sets it before handing lines
     * to dataAdapter, because row binding reads it to decide which row buttons appear.
     */
    private boolean isStateWait = false;
    /**
     * The two labels scanCodeBtn can show. Its click handler compares the current text with
     * scanAccept to choose between scanning and a bulk reset, so the label doubles as the button's
     * mode.
     */
    private final String scanAccept = "扫码验收", resetAccept = "重新验收";

    /**
     * The views below are filled by ButterKnife from the layout set in loadLayout and stay null
     * until that binding has run.
     */
    @Bind(R.id.head_view)
    HeaderBarView headView;
    @Bind(R.id.warehousing_code)
    CustomFontTextView warehousingCode;
    @Bind(R.id.buyer_name_tv)
    CustomFontTextView buyerNameTv;
    @Bind(R.id.time_buy_tv)
    CustomFontTextView timeBuyTv;
    @Bind(R.id.supplier_name_tv)
    CustomFontTextView supplierNameTv;
    @Bind(R.id.manager_name_tv)
    CustomFontTextView managerNameTv;
    @Bind(R.id.time_ruKu_tv)
    CustomFontTextView timeRuKuTv;
    @Bind(R.id.mark_tv)
    CustomFontTextView markTv;
    @Bind(R.id.pic_rc)
    RecyclerView picRc;
    @Bind(R.id.layout_info)
    LinearLayout layoutInfo;

    @Bind(R.id.goods_info_tips)
    CustomFontTextView goodsInfoTips;
    @Bind(R.id.choose_ll)
    LinearLayout chooseLl;
    @Bind(R.id.tv_jd_done)
    TextView tvJdDone;
    @Bind(R.id.tv_jd_total)
    TextView tvJdTotal;
    @Bind(R.id.progress_jd)
    ProgressBar progressJd;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.goods_info_cl)
    ConstraintLayout goodsInfoCl;
    @Bind(R.id.data_rc)
    RecyclerView dataRc;
    @Bind(R.id.scanCode_btn)
    CustomFontTextView scanCodeBtn;
    @Bind(R.id.states_wait)
    CustomFontTextView statesWait;
    @Bind(R.id.states_finish)
    CustomFontTextView statesFinish;

    /**
     * Built once in initTypePick; choosing an option changes stockInAccept and reloads.
     */
    private OptionsPickerView pvOptions;//验收状态筛选
    /**
     * Last successful detail reply. finishAccept edits its acceptNum in place after a single-line
     * change, so a row action relies on a load having completed.
     */
    private WareHousingDetailBean detailBean;

    @Override
    protected void process() {
    }

    /**
     * Wires the header's back and scan icons, the filter row and scanCodeBtn. Every listener reads
     * the activity's fields when it is clicked, not when it is attached.
     */
    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WareHousingDetailActivity.this.finish();
            }
        }).setRightIv2OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header scan icon uses request code 200, the same path as scanCodeBtn in scan
                // mode, so its result reaches scanCheck through onActivityResult.
                Intent intent = new Intent(WareHousingDetailActivity.this, ScanActivity.class);
                intent.putExtra("choice", 50);
                startActivityForResult(intent, 200);
            }
        });
        chooseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvOptions is assigned in initTypePick; the null check only matters if a click
                // arrives before that.
                if (pvOptions != null) {
                    pvOptions.show();
                }
            }
        });
        scanCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label picks the action. scanAccept opens the scanner; any other
                // label, set when every product is accepted, asks to reset all lines.
                if (scanAccept.equals(scanCodeBtn.getText().toString())) {
                    Intent intent = new Intent(WareHousingDetailActivity.this, ScanActivity.class);
                    intent.putExtra("choice", 50);
                    startActivityForResult(intent, 200);
                } else {
                    // The bulk reset runs only after the user confirms in this dialog.
                    DialogUtils.showAlertDialog2(WareHousingDetailActivity.this, "确定全部重新验收?", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            // With no lines loaded, confirming does nothing and shows no message.
                            if (dataAdapter.getData().size() > 0) {
                                // Collects the guids of ACCEPT lines only. For example, lines a
                                // (ACCEPT), b (WAIT) and c (ACCEPT) build "a,c,".
                                StringBuffer allGuid = new StringBuffer();//批量操作
                                for (int i = 0; i < dataAdapter.getData().size(); i++) {
                                    WareHousingDetailBean.DataBean.ListBean item = dataAdapter.getData().get(i);
                                    if ("ACCEPT".equals(item.getStockInAccept())) {
                                        allGuid.append(item.getGuid());
                                        allGuid.append(",");
                                        allGuid.toString();
                                    }
                                }
                                // The trailing comma is cut off, giving "a,c". Position -1 tells
                                // finishAccept to reload the whole page rather than patch one row.
                                // When no line is accepted, a toast is shown instead.
                                if (allGuid.length() > 0) {
                                    finishAccept(allGuid.substring(0, allGuid.length() - 1), "WAIT", -1);
                                } else {
                                    ToastUtil.showCenter(WareHousingDetailActivity.this, "全部是未验收商品");
                                }
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * guid must be read before the first loadData, which posts it. initRecyclerView must run
     * before loadData too, since loadData calls setNewData on both adapters.
     */
    @Override
    protected void initViews() {
        guid = getIntent().getStringExtra("guid");
        initRecyclerView();
        initTypePick();
    }

    /**
     * Reloading on every resume picks up changes made in WareHousingCheckActivity or the scanner
     * once the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void loadNetData() {

    }

    /**
     * The layout is set before binding, so every id the binder looks up must exist in
     * activity_ware_housing_detail.
     */
    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_ware_housing_detail);
        ButterKnife.bind(this);
    }

    /**
     * 加载入库单明细
     */
    public void loadData() {
        // Posts guid and the filter to the detail endpoint. Only the TAG_SUCCESS message is
        // handled; on any other message, or a reply whose state is false, the views keep their
        // previous content.
        XUtilsHelper<WareHousingDetailBean> xUtilsHelper = new XUtilsHelper<>(WareHousingDetailActivity.this,
                SystemState.Root_Url_new + SystemState.wareHousingDetail,
                new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case XUtilsHelper.TAG_SUCCESS:
                                // Cached for finishAccept, which edits this object's counts
                                // instead of reloading.
                                detailBean = (WareHousingDetailBean) msg.obj;
                                if (detailBean != null) {
                                    if (detailBean.isState()) {
                                        WareHousingDetailBean.DataBean data = detailBean.getData();
                                        if (data != null) {
                                            WareHousingDetailBean.DataBean.StockinPoBean stockinPo = data.getStockinPo();
                                            if (stockinPo != null) {

                                                // An audit status of WAIT means the document is
                                                // still open. It shows the wait badge and the scan
                                                // button and sets isStateWait; any other status
                                                // shows the finished badge and hides the scan
                                                // button.
                                                if ("WAIT".equals(stockinPo.getAuditStatus())) {
                                                    statesFinish.setVisibility(View.GONE);
                                                    statesWait.setVisibility(View.VISIBLE);

                                                    isStateWait = true;
                                                    scanCodeBtn.setVisibility(View.VISIBLE);
                                                } else {
                                                    statesFinish.setVisibility(View.VISIBLE);
                                                    statesWait.setVisibility(View.GONE);
                                                    isStateWait = false;
                                                    scanCodeBtn.setVisibility(View.GONE);
                                                }
                                                warehousingCode.setText(stockinPo.getStockInNo());
                                                buyerNameTv.setText(stockinPo.getHandlerName());

                                                timeBuyTv.setText(data.getBuyTime());
                                                supplierNameTv.setText(data.getSupplierName());
                                                managerNameTv.setText(stockinPo.getKeeperName());
                                                timeRuKuTv.setText(stockinPo.getStockInTime());
                                                markTv.setText(stockinPo.getRemark());

                                                // Any exception in this block is swallowed, so the
                                                // images and lines below are still bound. For
                                                // example, acceptNum 3 and pdtNum 5 show "3" and
                                                // "/5" with the bar at 3 of 5 and the label
                                                // scanAccept; at 5 of 5 the label becomes
                                                // resetAccept.
                                                try {
                                                    tvJdDone.setText(stockinPo.getAcceptNum() + "");
                                                    tvJdTotal.setText("/" + stockinPo.getPdtNum());
                                                    progressJd.setProgress(stockinPo.getAcceptNum());
                                                    progressJd.setMax(stockinPo.getPdtNum());
                                                    if (stockinPo.getAcceptNum() == stockinPo.getPdtNum()) {
                                                        scanCodeBtn.setText(resetAccept);
                                                    } else {
                                                        scanCodeBtn.setText(scanAccept);
                                                    }
                                                } catch (Exception e) {
                                                }
                                                // imgUrls is a comma-separated list, so "u1,u2"
                                                // gives two thumbnails. When it is empty, the strip
                                                // keeps whatever it showed before.
                                                if (stockinPo.getImgUrls() != null && !TextUtils.isEmpty(stockinPo.getImgUrls())) {
                                                    String[] strings = stockinPo.getImgUrls().split(",");
                                                    List<String> list = Arrays.asList(strings);
                                                    picDataList.clear();
                                                    picDataList = new ArrayList<>(list);
                                                    if (picDataList != null && picDataList.size() > 0) {
                                                        picAdapter.setNewData(picDataList);
                                                    }
                                                }
                                            }
                                            // When the reply has no lines, the list is cleared, so
                                            // a filter with no matching lines shows an empty list
                                            // instead of stale rows.
                                            if (data.getList() != null && data.getList().size() > 0) {
                                                dataList = (ArrayList<WareHousingDetailBean.DataBean.ListBean>) data.getList();
                                                dataAdapter.setNewData(data.getList());
                                            } else {
                                                dataList.clear();
                                                dataAdapter.setNewData(dataList);
                                            }

                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                        return false;
                    }
                }));
        // An empty stockInAccept asks for all lines; WAIT or ACCEPT restricts the reply to that
        // status.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"guid", guid},
                {"stockInAccept", stockInAccept}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(detailBean, WareHousingDetailBean.class);
    }

    /**
     * Builds the vertical list of detail lines and the horizontal photo strip. Both adapters start
     * on the field lists declared above.
     */
    private void initRecyclerView() {
        dataRc.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new BaseQuickAdapter<WareHousingDetailBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_warehousing_detail, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final WareHousingDetailBean.DataBean.ListBean item) {
                // The position is captured at bind time and passed to finishAccept, which uses it
                // to find and patch this row later.
                final int position = helper.getLayoutPosition();
                helper.setText(R.id.goods_name, item.getPdtName());
                helper.setText(R.id.gross_weight, item.getMweight());
                helper.setText(R.id.peel_weight, item.getPeelWeight());
                helper.setText(R.id.net_weight, item.getWeight());
                helper.setText(R.id.remark, item.getRemark());
                helper.setText(R.id.gross_weight_unit, item.getUnit());
                helper.setText(R.id.peel_weight_unit, item.getUnit());
                helper.setText(R.id.net_weight_unit, item.getUnit());

                // setGone(id, true) makes a view visible. In an open document, a WAIT row shows
                // the modify, scan and finish buttons, with the finish button labelled for
                // acceptance. An ACCEPT row shows only the finish button, relabelled for
                // re-acceptance. In a closed document all three buttons are hidden.
                if (isStateWait) {
                    if ("WAIT".equals(item.getStockInAccept())) {
                        helper.setText(R.id.finish_btn, "完成验收");
                        helper.setGone(R.id.modify_btn, true);
                        helper.setGone(R.id.scan_btn, true);
                        helper.setGone(R.id.finish_btn, true);
                    }
                    if ("ACCEPT".equals(item.getStockInAccept())) {
                        helper.setGone(R.id.finish_btn, true);
                        helper.setText(R.id.finish_btn, "重新验收");
                        helper.setGone(R.id.modify_btn, false);
                        helper.setGone(R.id.scan_btn, false);
                    }
                } else {
                    helper.setGone(R.id.finish_btn, false);
                    helper.setGone(R.id.modify_btn, false);
                    helper.setGone(R.id.scan_btn, false);
                }
                // The row's status badge follows the line's own stockInAccept, whatever the
                // document status is.
                if ("WAIT".equals(item.getStockInAccept())) {
                    helper.setGone(R.id.states_wait, true);
                    helper.setGone(R.id.states_finish, false);
                }
                if ("ACCEPT".equals(item.getStockInAccept())) {
                    helper.setGone(R.id.states_wait, false);
                    helper.setGone(R.id.states_finish, true);
                }

                // Opens the check screen outside scan mode. The line's guid goes in the "barCode"
                // extra.
                helper.getView(R.id.modify_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WareHousingDetailActivity.this, WareHousingCheckActivity.class);
                        intent.putExtra("guid", guid);
                        intent.putExtra("barCode", item.getGuid());
                        intent.putExtra("isScan", false);
                        startActivity(intent);
                    }
                });
                // The line's barcode is stored before the scanner starts, because scanCheckPdt
                // reads detailBarCode once the result comes back under code 300.
                helper.getView(R.id.scan_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailBarCode = item.getBarCode();
                        Intent intent = new Intent(WareHousingDetailActivity.this, ScanActivity.class);
                        intent.putExtra("choice", 50);
                        startActivityForResult(intent, 300);
                    }
                });
                // A WAIT line is accepted at once. An ACCEPT line is set back to WAIT only after
                // the user confirms.
                helper.getView(R.id.finish_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("WAIT".equals(item.getStockInAccept())) {
                            finishAccept(item.getGuid(), "ACCEPT", position);
                        } else {
                            DialogUtils.showAlertDialog2(WareHousingDetailActivity.this, "确定重新验收?", new DialogUtils.OnCommitListener() {
                                @Override
                                public void onCommit() {
                                    finishAccept(item.getGuid(), "WAIT", position);
                                }
                            });
                        }
                    }
                });
            }
        };
        dataRc.setAdapter(dataAdapter);

        // The photo strip scrolls horizontally, with its own layout manager separate from the line
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picRc.setLayoutManager(linearLayoutManager);
        picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_warehousing_detail_pic, picDataList) {
            @Override
            protected void convert(BaseViewHolder helper, String path) {
                // The tapped thumbnail's position becomes the gallery's starting index in
                // previewImage.
                final int position = helper.getLayoutPosition();
                ImageView imgPic = helper.getView(R.id.img_pic);
                GlideUtil.setImage(WareHousingDetailActivity.this, path, imgPic);

                // The delete button is hidden on every thumbnail, so the strip can only be viewed,
                // not edited.
                helper.setGone(R.id.btn_delete, false);

                imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage(picDataList, position);
                    }
                });
            }
        };
        picRc.setAdapter(picAdapter);
    }

    /**
     * Opens a dark full-screen gallery over every URL in imagePath, starting at currentIndex.
     */
    private void previewImage(ArrayList<String> imagePath, int currentIndex) {
        Album.gallery(this)
                .checkedList(imagePath)
                .currentPosition(currentIndex)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("查看图片")
                                .toolBarColor(ContextCompat.getColor(this, R.color.albumColorPrimaryBlack))
                                .build()
                )
                .start();
    }

    /**
     * typeList and valueList are parallel by index: 0 gives an empty filter (all lines), 1 gives
     * WAIT and 2 gives ACCEPT. The picker has one level, so only options1 matters.
     */
    private void initTypePick() {
        List<String> typeList = new ArrayList<>();
        final List<String> valueList = new ArrayList<>();
        typeList.add("全部");
        typeList.add("待验收");
        typeList.add("已验收");
        valueList.add("");
        valueList.add("WAIT");
        valueList.add("ACCEPT");
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                stockInAccept = valueList.get(options1);
                // The new filter takes effect through a full reload; the rows already shown are
                // not filtered locally.
                loadData();
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();

        // A single column, so only options1 in the select callback carries a choice.
        pvOptions.setPicker(typeList);
    }

    /**
     * 完成验收
     *
     * @param stockinDetailId 明细guid，多个以逗号分隔
     */
    private void finishAccept(String stockinDetailId, String acceptType, final int position) {
        // Posts the line id or ids and the target status. On success with a negative position the
        // page reloads; otherwise the one row and the progress are patched in place. When the
        // reply's state is false, the server's message is shown.
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(WareHousingDetailActivity.this,
                SystemState.Root_Url_new + SystemState.wareHousingFinishAccept,
                new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case XUtilsHelper.TAG_SUCCESS:
                                baseBean = (BaseBean) msg.obj;
                                if (baseBean != null) {
                                    if (baseBean.isState()) {
                                        if (position < 0) {//一键重新验收，逻辑主数据重新加载
                                            loadData();
                                        } else {
                                            try {//只对单项处理，不重新加载
                                                // This reads the row's status from before the
                                                // change; the local name hides the filter field. For
                                                // example, with acceptNum 2 and a WAIT row, the row
                                                // becomes ACCEPT and acceptNum becomes 3.
                                                String stockInAccept = dataAdapter.getData().get(position).getStockInAccept();
                                                WareHousingDetailBean.DataBean.StockinPoBean stockinPo = detailBean.getData().getStockinPo();
                                                int acceptNum = stockinPo.getAcceptNum();
                                                if ("WAIT".equals(stockInAccept)) {
                                                    ToastUtil.showCenter(WareHousingDetailActivity.this, "验收成功");
                                                    dataAdapter.getData().get(position).setStockInAccept("ACCEPT");
                                                    acceptNum = acceptNum + 1;

                                                }
                                                // Because the status was read before the first
                                                // branch ran, a row just switched to ACCEPT does not
                                                // also enter this branch. Only one of the two
                                                // branches runs.
                                                if ("ACCEPT".equals(stockInAccept)) {
                                                    dataAdapter.getData().get(position).setStockInAccept("WAIT");
                                                    acceptNum = acceptNum - 1;
                                                }
                                                // After the count is stored back into the cached
                                                // detailBean, the progress bar and scanCodeBtn label
                                                // are recomputed exactly as loadData computes them.
                                                stockinPo.setAcceptNum(acceptNum);
                                                dataAdapter.notifyItemChanged(position);
                                                tvJdDone.setText(stockinPo.getAcceptNum() + "");
                                                tvJdTotal.setText("/" + stockinPo.getPdtNum());
                                                progressJd.setProgress(stockinPo.getAcceptNum());
                                                progressJd.setMax(stockinPo.getPdtNum());
                                                if (stockinPo.getAcceptNum() == stockinPo.getPdtNum()) {
                                                    scanCodeBtn.setText(resetAccept);
                                                } else {
                                                    scanCodeBtn.setText(scanAccept);
                                                }
                                                // This branch means the line was just reset to WAIT;
                                                // the check screen then opens for that line outside
                                                // scan mode.
                                                if ("ACCEPT".equals(stockInAccept)) {
                                                    Intent intent = new Intent(WareHousingDetailActivity.this, WareHousingCheckActivity.class);
                                                    intent.putExtra("guid", guid);
                                                    intent.putExtra("barCode", dataAdapter.getData().get(position).getGuid());
                                                    intent.putExtra("isScan", false);
                                                    startActivity(intent);
                                                }
                                            } catch (Exception e) {
                                                loadData();
                                            }
                                        }
                                    } else {
                                        ToastUtil.showCenter(WareHousingDetailActivity.this, baseBean.getMsg());
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                        return true;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"stockinDetailId", stockinDetailId},
                {"stockInAccept", acceptType}
        });
        xUtilsHelper.sendPostAutoPaserReal(baseBean, BaseBean.class);
    }

    /**
     * 扫码确认点单1
     *
     * @param barCode 商品二维码
     */
    private void scanCheck(final String barCode) {
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(WareHousingDetailActivity.this,
                SystemState.Root_Url_new + SystemState.wareHousingDetailScan,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case XUtilsHelper.TAG_SUCCESS:
                                baseBean = (BaseBean) msg.obj;
                                if (baseBean != null) {
                                    if (baseBean.isState()) {
                                        Intent intent = new Intent(WareHousingDetailActivity.this, WareHousingCheckActivity.class);
                                        intent.putExtra("guid", guid);
                                        intent.putExtra("barCode", barCode);
                                        intent.putExtra("isScan", true);
                                        intent.putExtra("isScanAll", true);
                                        startActivity(intent);
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                        return true;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"guid", guid},
                {"barCode", barCode}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(baseBean, BaseBean.class);
    }

    /**
     * 扫码确认点单2
     *
     * @param barCode 商品二维码
     */
    private void scanCheckPdt(final String barCode) {
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(WareHousingDetailActivity.this,
                SystemState.Root_Url_new + SystemState.wareHousingPdtScan,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case XUtilsHelper.TAG_SUCCESS:
                                baseBean = (BaseBean) msg.obj;
                                if (baseBean != null) {
                                    if (baseBean.isState()) {
                                        Intent intent = new Intent(WareHousingDetailActivity.this, WareHousingCheckActivity.class);
                                        intent.putExtra("guid", guid);
                                        intent.putExtra("barCode", barCode);
                                        intent.putExtra("isScan", true);
                                        startActivity(intent);
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                        return true;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"barCode", barCode},
                {"detailBarCode", detailBarCode}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(baseBean, BaseBean.class);
    }

    /**
     * Scanner results arrive under the "result" extra. Code 200 goes to scanCheck and code 300 to
     * scanCheckPdt; a cancelled scan or an empty result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            if (scanResult != null && !TextUtils.isEmpty(scanResult)) {
                scanCheck(scanResult);
            }
        }
        if (requestCode == 300 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            if (scanResult != null && !TextUtils.isEmpty(scanResult)) {
                scanCheckPdt(scanResult);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
