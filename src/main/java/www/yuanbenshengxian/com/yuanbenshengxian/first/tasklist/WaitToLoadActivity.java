/*
 * Shows one order that waits to be loaded onto a car: its header details, its goods lines with
 * per-line load and cancel buttons, its photos and its zzw entries, and posts the driver's actions
 * to the server. Each resume reloads the order detail, the zzw list and a config flag, and each
 * response handler fills the shared lists and adapters on the main thread. Scanning loops through
 * ScanActivity, loadCarPdtInInfo and ConfirmLoadingActivity by way of onActivityResult request
 * codes, while sourceUrl and detailGuid carry which line a load request targets. Controls that
 * change the order show only while TaskListActivity.CAR_DISPATCH_STATUS is "WAIT", and a completed
 * load or an "isAllIn" event closes the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ConfigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PdtInInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PdtInOutBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PicBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ZzwInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ZzwScanInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ZzwTempBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.BitmapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FileUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SpaceItemDecoration;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

/**
 * Extends BaseActivity and overrides its loadLayout, initViews, loadNetData, setAllClick and
 * process hooks; only the first two do work here.
 */
public class WaitToLoadActivity extends BaseActivity {
    /**
     * Holds the fully qualified class name and serves as the log tag in loadCarPdtInInfo and
     * addPic.
     */
    public final String TAG = this.getClass().getName();
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView tvOrderCode;
    TextView tvBuyerName;
    TextView tvAddress;
    TextView tvArrTime;
    TextView tvOrderCount;
    TextView tvOrderAmount;
    /**
     * Rows behind adapter. Click positions from the goods list index into this list, so it must
     * hold the same rows in the same order as the adapter shows.
     */
    private ArrayList<OrderDetailBean.DataEntity.DetailEntity> dataList = new ArrayList<>();
    /**
     * checkIsHasZzw reads this list to spot a repeated zzwGuid; loadZzwInfo points it at the
     * server's list only when that list has at least one entry.
     */
    private ArrayList<ZzwInfoBean.DataBean.ListBean> dataListZzw = new ArrayList<>();
    private BaseQuickAdapter<OrderDetailBean.DataEntity.DetailEntity, BaseViewHolder> adapter;
    private BaseQuickAdapter<ZzwInfoBean.DataBean.ListBean, BaseViewHolder> adapterZzw;
    private OrderDetailBean detailBean;
    RecyclerView recyclerView;
    /**
     * Comes from the launching intent; loadListData and the search button prefer it over orderGuid
     * when it is non-empty.
     */
    private String orderCode;
    /**
     * Starts as the intent's "guid" extra and is overwritten with the server's order guid once
     * loadListData succeeds; most requests in this class send it.
     */
    private String orderGuid;
    TextView btnLoad;
    RelativeLayout layoutBottom;
    private PdtInInfoBean pdtInInfoBean;
    private PdtInOutBean pdtInOutBean;
    private BaseCallBack baseCallBack;
    /**
     * A load, cancel or info request targets a line through exactly one of these two fields: a
     * scan sets sourceUrl and clears detailGuid, a row button sets detailGuid and clears
     * sourceUrl.
     */
    private String sourceUrl = "";
    private String detailGuid = "";
    /**
     * Taken from the zzw info answer and sent back by addZzwInfo; it stays empty until loadZzwInfo
     * has succeeded once.
     */
    private String turnoverId = "";
    /**
     * Request codes told apart in onActivityResult: 201 scan for loading, 202 confirm screen, 203
     * scan to add a zzw, 204 zzw picker.
     */
    private final int QR_REQUEST_CODE = 201;
    private final int CONFIRM_LOADING = 202;
    private final int QR_REQUEST_CODE_ADD_ZZW_SCAN = 203;
    private final int QR_REQUEST_CODE_CHOOSE_ZZW = 204;
    TextView tvPutCode;
    TextView tvRemark;
    TextView tvOrderCustomCode;
    RecyclerView rcPic;
    LinearLayout btnPhotograph;
    private BaseQuickAdapter<PicBean, BaseViewHolder> adapterPic;
    /**
     * Order photos shown in rcPic; the photograph button stops at 5 entries, and each server
     * answer replaces the whole list.
     */
    private List<PicBean> picList = new ArrayList<>();
    private ZzwInfoBean zzwInfoBean;
    private BaseBean baseBean;
    TextView btnScanZzw;
    TextView btnAddZzw;
    ConstraintLayout layoutBottomZzw;
    CustomFontTextView goodInfoTv;
    CustomFontTextView zzwInfoTv;
    FrameLayout goodInfoIndicator;
    FrameLayout zzwInfoIndicator;
    RecyclerView recyclerViewZzw;
    private ZzwScanInfoBean zzwScanInfoBean;
    LinearLayout layoutGoodsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadLayout() {
        // setContentView has to come before bind so every required view id exists; a missing id
        // makes bind throw.
        setContentView(R.layout.activity_wait_to_load);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Either extra may be absent; loadListData uses orderCode whenever it is non-empty.
        orderCode = getIntent().getStringExtra("orderCode");
        orderGuid = getIntent().getStringExtra("guid");
        titleBarCommonTvTitle.setText("待装车详情");
        // Resizes the scan icon to 20x20 dp and gives it its image; the search icon below gets the
        // same size.
        ViewGroup.LayoutParams params3 = titleBarCommonIvOperate3.getLayoutParams();
        params3.height = DP2PX.dip2px(this, 20);
        params3.width = DP2PX.dip2px(this, 20);
        titleBarCommonIvOperate3.setLayoutParams(params3);
        titleBarCommonIvOperate3.setImageResource(R.drawable.saoma_white);

        ViewGroup.LayoutParams params2 = titleBarCommonIvOperate2.getLayoutParams();
        params2.height = DP2PX.dip2px(this, 20);
        params2.width = DP2PX.dip2px(this, 20);
        titleBarCommonIvOperate2.setLayoutParams(params2);
        titleBarCommonIvOperate2.setImageResource(R.drawable.sousuo);

        // The bottom load bar shows only while the dispatch status is exactly "WAIT".
        // CAR_DISPATCH_STATUS must be non-null, since equals is called on it here and in the same
        // check in the tab switch and in each goods row.
        boolean canDo = TaskListActivity.CAR_DISPATCH_STATUS.equals("WAIT");
        if (canDo) {
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            layoutBottom.setVisibility(View.GONE);
        }
        // Creates the three adapters that every response handler below writes to, so it must run
        // before any request answer arrives.
        initRecyclerView();

        //注册事件订阅者
        EventBus.getDefault().register(this);

    }

    //读取配置
    private ConfigBean configBean = null;
    /**
     * True only when the config's driverTransfer is exactly "TRUE"; while false, TRANSFER rows
     * hide their load button and show a label instead.
     */
    private boolean isSendPrepareGoods = false;
    /**
     * Posts orderGuid to the config endpoint and redraws the goods list afterwards, because each
     * row's button choice depends on isSendPrepareGoods. A null data or a null driverTransfer
     * leaves the previous flag as it was.
     */
    private void getConfig() {
        XUtilsHelper<ConfigBean> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.DRIVE_config,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Messages other than success are ignored; returning true marks every
                        // message as handled.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            configBean = (ConfigBean) msg.obj;
                            if (configBean.getData() != null) {

                                if (configBean.getData().getDriverTransfer() != null) {
                                    isSendPrepareGoods = "TRUE".equals(configBean.getData().getDriverTransfer());
                                }
                            }

                            //刷新适配器，显示待装状态
                            adapter.notifyDataSetChanged();

                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"orderGuid",orderGuid}
        });
        helper.sendPostAutoPaserReal(configBean, ConfigBean.class);
    }

    //注意解除事件订阅(事件分发)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews; without it the bus would keep a reference to this
        // finished activity and keep calling it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every posted String reaches this method on the main thread; only the exact text "isAllIn"
     * closes the screen, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void getIsAllIn(String event) {
        if ("isAllIn".equals(event)) {
            finish();
        }
    }

    /**
     * Left empty; the requests for this screen are sent from onResume instead.
     */
    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void onResume() {
        // Runs on each return to the screen, so after a confirm, scan or photo flow the order, its
        // zzw list and the config flag are all fetched again. The three requests are independent
        // and their answers may arrive in any order.
        super.onResume();
        loadListData();
        loadZzwInfo();
        getConfig();
    }

    /**
     * Single click entry for all views wired in the binder; it branches on the view id, and ids
     * not listed fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.title_bar_common_iv_operate_2:
//                搜索当前商品
                Intent intent2 = new Intent(this, SearchOrderGoodsActivity.class);
                // The search screen gets orderGuid when it is non-empty, otherwise orderCode,
                // under the same "orderGuid" key in both cases.
                if (orderGuid != null && !"".equals(orderGuid)) {
                    intent2.putExtra("orderGuid", orderGuid);
                } else {
                    intent2.putExtra("orderGuid", orderCode);
                }
                startActivity(intent2);
                break;
            case R.id.title_bar_common_iv_operate_3:
                Intent intent = new Intent(WaitToLoadActivity.this, ScanActivity.class);
                // The same choice value, 11, goes to ScanActivity in all three scan launches in
                // this class; this result returns under request code 201.
                intent.putExtra("choice", 11);
                startActivityForResult(intent, QR_REQUEST_CODE);
                break;
            case R.id.btn_load:
                // Confirms the whole order as loaded; the per-line buttons in the list go through
                // loadCarPdtIn and loadCarPdtOut instead.
                loadCar();
                break;
            case R.id.btn_photograph:
                // With 5 photos already in picList the camera is not opened and a toast is shown;
                // otherwise the permissions are requested first.
                if (picList.size() == 5) {
                    ToastUtil.showCenter(this, "最多上传5张图片");
                } else {
                    requestPermission();
                }
                break;
            case R.id.btn_scan_zzw:
//                扫描周转物
                Intent scanZzw = new Intent(this , ScanActivity.class);
                scanZzw.putExtra("choice", 11);
                startActivityForResult(scanZzw, QR_REQUEST_CODE_ADD_ZZW_SCAN);
                break;
            case R.id.btn_add_zzw:
//                选择周转物
                DialogUtils.showAlertAddZzw(this, "", "","" ,"","","","TRUE",new DialogUtils.OnConfirmOrChooseListener() {
                    @Override
                    public void onConfirm(String adds) {
                        checkIsHasZzw(adds);
                    }

                    @Override
                    public void onChoose(String adds) {
                        Intent chooseZzw = new Intent(WaitToLoadActivity.this ,ChooseZzwActivity.class);
                        startActivityForResult(chooseZzw,QR_REQUEST_CODE_CHOOSE_ZZW);
                    }
                });
                break;
            case R.id.goodInfoTv:
                // Switches to the goods tab: highlights its label and indicator, greys the zzw
                // tab, shows the goods panel and hides the zzw list and the zzw bar. The goods bar
                // again depends on the dispatch status.
                zzwInfoTv.setTextColor(getResources().getColor(R.color.TextColor99));
                zzwInfoIndicator.setVisibility(View.GONE);
                goodInfoTv.setTextColor(getResources().getColor(R.color.TextColor6BC4C9));
                goodInfoIndicator.setVisibility(View.VISIBLE);

                boolean canDo = TaskListActivity.CAR_DISPATCH_STATUS.equals("WAIT");
                if (canDo) {
                    layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    layoutBottom.setVisibility(View.GONE);
                }
                layoutBottomZzw.setVisibility(View.GONE);
                layoutGoodsInfo.setVisibility(View.VISIBLE);
                recyclerViewZzw.setVisibility(View.GONE);
                break;
            case R.id.zzwInfoTv:
                // Mirror of the goods tab branch: the zzw bar follows the dispatch status, while
                // the goods bar and the goods panel are hidden.
                goodInfoTv.setTextColor(getResources().getColor(R.color.TextColor99));
                goodInfoIndicator.setVisibility(View.GONE);
                zzwInfoTv.setTextColor(getResources().getColor(R.color.TextColor6BC4C9));
                zzwInfoIndicator.setVisibility(View.VISIBLE);

                boolean canDo2 = TaskListActivity.CAR_DISPATCH_STATUS.equals("WAIT");
                if (canDo2) {
                    layoutBottomZzw.setVisibility(View.VISIBLE);
                } else {
                    layoutBottomZzw.setVisibility(View.GONE);
                }
                layoutBottom.setVisibility(View.GONE);
                layoutGoodsInfo.setVisibility(View.GONE);
                recyclerViewZzw.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * adds is the dialog's JSON array of ZzwTempBean, and only the first entry's zzwGuid is
     * compared with the rows already in dataListZzw, so adds must hold at least one entry when
     * that list is non-empty. A match asks the driver before addZzwInfo runs; no match, or no rows
     * yet, posts straight away.
     */
    private void checkIsHasZzw(final String adds){
        if (dataListZzw.size() != 0){

//            判断是否添加了相同的周转物
            ArrayList<ZzwTempBean> addList = new Gson().fromJson(adds, new TypeToken<List<ZzwTempBean>>() {}.getType());
            String zzwGuid = addList.get(0).getZzwGuid();
            boolean isHasZzw = false;
            for (int i = 0;i < dataListZzw.size(); i++){
                if (zzwGuid.equals(dataListZzw.get(i).getZzwGuid())){
                    isHasZzw = true;
                    break;
                }
            }
            if (isHasZzw){
                DialogUtils.showAlertDialog2(this, "该订单已有周转物是否继续添加？", new DialogUtils.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        addZzwInfo(adds);
                    }
                });
            }else {
                addZzwInfo(adds);
            }
        }else {
            addZzwInfo(adds);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is checked on its own, and only with RESULT_OK; a cancelled scan or
        // confirm therefore ends the scan loop.
        if (QR_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            // A scan starts a load by QR code, so detailGuid is cleared. Only results containing
            // "/sy/getSyQrParam/" go on to loadCarPdtInInfo; any other text shows a toast and
            // reopens the scanner.
            sourceUrl = data.getStringExtra("result");
            detailGuid = "";
            if (sourceUrl.contains("/sy/getSyQrParam/")) {
//                请求装车商品信息
                loadCarPdtInInfo();
            } else {
                ToastUtil.showCenter(this, "不是分拣二维码");
                nextScan();
            }
        }
        // Coming back OK from ConfirmLoadingActivity opens the scanner again, which keeps a scan,
        // confirm, scan loop going until the driver cancels.
        if (CONFIRM_LOADING == requestCode && resultCode == RESULT_OK) {
            nextScan();
        }
        if (QR_REQUEST_CODE_CHOOSE_ZZW == requestCode && resultCode == RESULT_OK){
            // The picker returns the chosen zzw's name, unit, guid, price and deposit text; they
            // prefill the add dialog with a count of "1", and its choose button can reopen the
            // picker, which runs this branch again.
            String name = data.getStringExtra("zzwName");
            String unit = data.getStringExtra("zzwUnit");
            String guid = data.getStringExtra("zzwGuid");
            String price = data.getStringExtra("zzwPrice");
            String yaJin = data.getStringExtra("zzwYaJin");
            DialogUtils.showAlertAddZzw(this,name,price,"1",unit,yaJin,guid,"TRUE",new DialogUtils.OnConfirmOrChooseListener() {
                @Override
                public void onConfirm(String adds) {
                    checkIsHasZzw(adds);
                }

                @Override
                public void onChoose(String adds) {
                    //选择周转物
                    Intent chooseZzw = new Intent(WaitToLoadActivity.this ,ChooseZzwActivity.class);
                    startActivityForResult(chooseZzw,QR_REQUEST_CODE_CHOOSE_ZZW);
                }
            });
        }
        if (QR_REQUEST_CODE_ADD_ZZW_SCAN == requestCode && resultCode == RESULT_OK){
//            通过扫码的结果查询周转物信息
            String urlInfo = data.getStringExtra("result");
            queryZzwInfo(urlInfo);
        }
    }

    /**
     * Reopens the scanner under request code 201, just as the title bar scan icon does.
     */
    private void nextScan() {
        Intent intent = new Intent(WaitToLoadActivity.this, ScanActivity.class);
        intent.putExtra("choice", 11);
        startActivityForResult(intent, QR_REQUEST_CODE);
    }

    private void initRecyclerView() {

//        商品列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<OrderDetailBean.DataEntity.DetailEntity, BaseViewHolder>(R.layout.item_wait_to_load, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.DataEntity.DetailEntity item) {
                //隐藏分割线
                helper.getView(R.id.divider_bottom).setVisibility(View.GONE);
                //商品名称
                if (item.getSpec() == null || TextUtils.isEmpty(item.getSpec())) {
                    helper.setText(R.id.tv_pdt_name, item.getPdtName());
                } else {
                    helper.setText(R.id.tv_pdt_name, item.getPdtName() + "【" + item.getSpec() + "】");
                }
                //购买数量
                if ("TRUE".equals(item.getIsSaleDefault())) {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit());
                } else {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit() + "(" + item.getSaleWeight() + item.getSaleUnit() + ")");
                }

                // TRANSFER rows show the states_ghs label in place of a button unless driver
                // transfer is enabled; every other row shows a button whose text follows
                // item.isIn() and whose visibility follows the dispatch status.
                if ("TRANSFER".equals(item.getSupType()) && !isSendPrepareGoods) {
                    helper.getView(R.id.states_tv).setVisibility(View.GONE);
                    helper.getView(R.id.states_ghs).setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.states_ghs, Color.parseColor("#A6DFE2"));
                } else {
                    helper.getView(R.id.states_ghs).setVisibility(View.GONE);
                    helper.setText(R.id.states_tv, item.isIn() ? "取消装车" : "装车");
                    boolean canDo = TaskListActivity.CAR_DISPATCH_STATUS.equals("WAIT");
                    if (canDo) {
                        helper.getView(R.id.states_tv).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.states_tv).setVisibility(View.GONE);
                    }
                    TextView textView = helper.getView(R.id.states_tv);
                    // The colour is picked from the text set just above, so the load text gets the
                    // blue outline and the cancel text gets the grey one.
                    if ("装车".equals(textView.getText().toString().trim())) {
                        textView.setTextColor(Color.parseColor("#43C7CB"));
                        textView.setBackground(getResources().getDrawable(R.drawable.bg_stroke_blue_r5));
                    } else {
                        textView.setTextColor(Color.parseColor("#999999"));
                        textView.setBackground(getResources().getDrawable(R.drawable.bg_stroke_gray_r5));
                    }
                }
                // Makes taps on states_tv reach the child-click listener set below.
                helper.addOnClickListener(R.id.states_tv);

                TextView remarkTv = helper.getView(R.id.tv_remark);
                if (item.getRemark() != null && !TextUtils.isEmpty(item.getRemark())) {
                    remarkTv.setVisibility(View.VISIBLE);
                    // The span runs from index 0 to 3, which is exactly the three-character prefix
                    // "备注：", so only the label takes the grey colour.
                    String remark = "备注：" + item.getRemark();
                    SpannableString spannableString = new SpannableString(remark);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")),
                            0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    remarkTv.setText(spannableString);
                } else {
                    remarkTv.setVisibility(View.GONE);
                }

                TextView tvTurnover = helper.getView(R.id.tv_turnover);
                // The zzw line needs hasZzw "1" plus a non-empty name, lent count and unit; name
                // "Box", count "3" and unit "pcs" give "周转物：Box 3pcs", with the span 0 to 4
                // colouring only the four-character prefix.
                if ("1".equals(item.getHasZzw()) && item.getZzwName() != null && !TextUtils.isEmpty(item.getZzwName())
                     && item.getRealLendNum() != null && !TextUtils.isEmpty(item.getRealLendNum())
                        && item.getZzwUnit() != null && !TextUtils.isEmpty(item.getZzwUnit())){
                    tvTurnover.setVisibility(View.VISIBLE);
                    String zzwText = "周转物：" + item.getZzwName() + " " + item.getRealLendNum() + item.getZzwUnit();
                    SpannableString spannableString = new SpannableString(zzwText);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")),
                            0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTurnover.setText(spannableString);
                }else {
                    tvTurnover.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list scrolls along with its parent rather than on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        // Binding lets getViewByPosition in the click listener find the row's states_tv; that
        // lookup needs the adapter bound to a RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action comes from the button's current text, not from item.isIn(); the row's
                // guid becomes detailGuid and sourceUrl is cleared, so the request targets this
                // line.
                TextView textView = (TextView) adapter.getViewByPosition(position, R.id.states_tv);
                String curName = textView.getText().toString().trim();
                detailGuid = dataList.get(position).getGuid();
                sourceUrl = "";
                if ("装车".equals(curName)) {
                    loadCarPdtIn(position);
                } else {
                    loadCarPdtOut(position);
                }
            }
        });

        //        周转物列表
        recyclerViewZzw.setLayoutManager(new LinearLayoutManager(this));

        // Each zzw row shows the name, the lent count as "X" plus the count, and the unit price
        // with its unit.
        adapterZzw = new BaseQuickAdapter<ZzwInfoBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_wait_to_load_zzw, dataListZzw) {
            @Override
            protected void convert(BaseViewHolder helper, ZzwInfoBean.DataBean.ListBean item) {
                //周转物名称
                helper.setText(R.id.tv_zzw_name,item.getZzwName());
                //借出数量
                helper.setText(R.id.tv_count,"X"+item.getLendNum());
                //价格
                helper.setText(R.id.tv_price_unit,"价格:"+item.getZzwPrice()+"元/"+item.getTurnoverUnit());
                //关联商品
                if (item.getPdtName() != null && !TextUtils.isEmpty(item.getPdtName())) {
                    helper.setText(R.id.tv_connect_goods,"关联商品:"+item.getPdtName());
                    // setGone's flag means visible here: true shows the related-goods line, false
                    // removes it from the layout.
                    helper.setGone(R.id.tv_connect_goods,true);
                }else {
                    helper.setGone(R.id.tv_connect_goods,false);
                }

                // A deposit type of "0" shows "--"; any other type shows the result of
                // StringUtils.multiply on price and lent count.
                if ("0".equals(item.getZzwDepositType())){
                    helper.setText(R.id.tv_ya_jin,"押金:--");
                }else {
                    helper.setText(R.id.tv_ya_jin,"押金:"+ StringUtils.multiply(item.getZzwPrice(),item.getLendNum())+"元");
                }

            }
        };
        recyclerViewZzw.setAdapter(adapterZzw);
        recyclerViewZzw.setNestedScrollingEnabled(false);
        adapterZzw.bindToRecyclerView(recyclerViewZzw);

//        图片
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal strip of thumbnails; SpaceItemDecoration gets 10 dp in its third argument and
        // 0 in the others.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPic.setLayoutManager(manager);
        rcPic.addItemDecoration(new SpaceItemDecoration(0, 0, DP2PX.dip2px(this, 10), 0));
        adapterPic = new BaseQuickAdapter<PicBean, BaseViewHolder>(R.layout.item_add_supplier_pic, picList) {
            @Override
            protected void convert(BaseViewHolder helper, PicBean item) {
                ImageView imageView = helper.getView(R.id.img_pic);
                GlideUtil.setCircleImage(WaitToLoadActivity.this, item.getPictureUrl(), imageView, 5);
                // Both the delete button and the whole item report child clicks, which the
                // listener below tells apart by view id.
                helper.addOnClickListener(R.id.btn_delete);
                helper.addOnClickListener(R.id.item_layout);
            }
        };
        rcPic.setAdapter(adapterPic);

        adapterPic.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_layout:
                        //放大浏览
                        if (picList.size() > 0) {
                            ArrayList<String> preList = new ArrayList<String>();
                            for (int i = 0; i < picList.size(); i++) {
                                preList.add(picList.get(i).getPictureUrl());
                            }
                            previewImage(preList, position);
                        }
                        break;
                    case R.id.btn_delete:
                        //删除操作
                        final PicBean bean = (PicBean) adapter.getData().get(position);
                        DialogUtils.showAlertDialog2(WaitToLoadActivity.this, "确定删除该照片", new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                deletePic(bean);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Fetches the order detail and fills the header, the goods list and the photo strip. The
     * request key is "orderGuid" either way, but its value is orderCode when that is non-empty,
     * otherwise orderGuid.
     */
    private void loadListData() {
        XUtilsHelper<OrderDetailBean> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.DRIVER_ORDERDETAIL,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            detailBean = (OrderDetailBean) msg.obj;
                            if (detailBean.isState()) {

                                // A belong of "FALSE" shows the server's message in an alert, but
                                // the rest of the order is still filled in.
                                if (detailBean.getData().getBelong().equals("FALSE")) {
                                    DialogUtils.showOrderAlertDialog(WaitToLoadActivity.this, detailBean.getData().getMsg());
                                }
                                OrderDetailBean.DataEntity.OrderEntity orderEntity = detailBean.getData().getOrder();
                                if (orderEntity != null) {
                                    String putCode = orderEntity.getPutCode();
                                    if (putCode != null && !"".equals(putCode)) {
                                        tvPutCode.setVisibility(View.VISIBLE);
                                        tvPutCode.setText("投筐编号：" + putCode);
                                    } else {
                                        tvPutCode.setVisibility(View.GONE);
                                    }

                                    // The custom-code line is visible only when a custom code
                                    // exists, though its text is set in both cases below.
                                    if (orderEntity.getCustomCode() != null && !TextUtils.isEmpty(orderEntity.getCustomCode())){
                                        tvOrderCustomCode.setVisibility(View.VISIBLE);
                                    }else {
                                        tvOrderCustomCode.setVisibility(View.GONE);
                                    }

                                    tvOrderCode.setText("订单编号：" + orderEntity.getOrderCode());
                                    tvOrderCustomCode.setText("自定义编号：" + orderEntity.getCustomCode());
                                    tvBuyerName.setText("客户名称：" + orderEntity.getBuyerName());
                                    tvAddress.setText("收货地址：" + orderEntity.getAddr());
                                    tvArrTime.setText("配送时间：" + orderEntity.getArrTimeWithDay());
                                    // A remark only switches the line visible; with no remark
                                    // tvRemark keeps the visibility it already had.
                                    if (orderEntity.getRemarks() != null && !TextUtils.isEmpty(orderEntity.getRemarks())) {
                                        tvRemark.setVisibility(View.VISIBLE);
                                        tvRemark.setText("订单备注：" + orderEntity.getRemarks());
                                    }
                                    tvOrderAmount.setText(orderEntity.getOrderAmount() + "元");
                                    // From here on, the requests in this class send the server's
                                    // order guid.
                                    orderGuid = orderEntity.getGuid();

                                }

                                // The cast relies on Gson producing an ArrayList for a List field.
                                // A missing detail list counts as empty, so the count text and the
                                // adapter rows always follow the answer.
                                dataList.clear();
                                dataList = (ArrayList<OrderDetailBean.DataEntity.DetailEntity>) detailBean.getData().getDetail();
                                if (dataList == null) {
                                    dataList = new ArrayList<>();
                                }
                                // The count is the number of goods lines, so three lines show
                                // "3种".
                                tvOrderCount.setText(dataList.size() + "种");
                                adapter.replaceData(dataList);

                                //照片数据
                                List<OrderDetailBean.DataEntity.ImageListBean> list = detailBean.getData().getImageList();
                                // Photos from the answer become PicBean objects carrying guid,
                                // order guid, dispatch status and URL, which are the four values
                                // deletePic sends.
                                picList.clear();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        OrderDetailBean.DataEntity.ImageListBean imageListBean = list.get(i);
                                        PicBean bean = new PicBean();
                                        bean.setGuid(imageListBean.getGuid());
                                        bean.setOrderGuid(imageListBean.getOrderGuid());
                                        bean.setDispatchStatus(imageListBean.getDispatchStatus());
                                        bean.setPictureUrl(imageListBean.getPictureUrl());
                                        picList.add(bean);
                                    }
                                }
                                //刷新适配器
                                adapterPic.setNewData(picList);
                            } else {
                                // A false state only shows the server's message and leaves all
                                // lists as they were.
                                Toast.makeText(WaitToLoadActivity.this, detailBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                        return true;
                    }
                }));
        //有订单编号时优先按订单编号查询
        if (orderCode != null && !"".equals(orderCode)) {
            helper.setRequestParamsRealPost(new String[][]{
                    {"orderGuid", orderCode}
            });
        } else {
            helper.setRequestParamsRealPost(new String[][]{
                    {"orderGuid", orderGuid}
            });
        }
        helper.sendPostAutoPaserReal(detailBean, OrderDetailBean.class);
    }

    /**
     * Camera and both storage permissions are requested together; granted is true only when all
     * three are granted, and only then does the camera open.
     */
    private void requestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            cameraImage();
                        } else {
                            ToastUtil.showCenter(WaitToLoadActivity.this, "请授权相机权限");
                        }
                    }
                });
    }

    /**
     * The taken picture's path goes to addPic; cancelling does nothing.
     */
    private void cameraImage() {
        Album.camera(this) // Camera function.
                .image() // Take a picture.
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        addPic(result);
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(String result) {

            }
        })
                .start();
    }

    private void previewImage(ArrayList<String> preList, int position) {
        // Opens a dark gallery viewer on the given URLs, starting at the given position.
        Album.gallery(this)
                .checkedList(preList)
                .currentPosition(position)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("查看图片")
                                .toolBarColor(ContextCompat.getColor(this, R.color.albumColorPrimaryBlack))
                                .build()
                ).start();
    }

    //    装车确定
    private void loadCar() {
        // Marks the whole order as loaded on the car in TaskListActivity.CAR_GUID with status
        // "TRUE"; success closes the screen, and failure shows the server's message.
        XUtilsHelper<BaseCallBack> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.DRIVER_TOCAR,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            baseCallBack = (BaseCallBack) msg.obj;
                            if (baseCallBack.isState()) {
                                ToastUtil.showCenter(WaitToLoadActivity.this, "装车成功");
                                finish();
                            } else {
                                Toast.makeText(WaitToLoadActivity.this, baseCallBack.getMsg(), Toast.LENGTH_SHORT).show();
                            }


                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"orderGuid", orderGuid},
                {"status", "TRUE"},
                {"carGuid", TaskListActivity.CAR_GUID}
        });
        helper.sendPostAutoPaserReal(baseCallBack, BaseCallBack.class);
    }

    //单个装车
    private void loadCarPdtIn(final int i) {
        // Loads one line, picked by sourceUrl or detailGuid, and marks row i as in. Non-null data
        // in the answer means the whole order is done and closes the screen; null data triggers a
        // local check that closes only when every row is in. A false state changes nothing.
        XUtilsHelper<PdtInOutBean> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.DRIVER_PDTIN,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            pdtInOutBean = (PdtInOutBean) msg.obj;
                            if (pdtInOutBean.isState()) {
                                dataList.get(i).setIn(true);
                                adapter.notifyDataSetChanged();

                                //data中有内容说明订单所有商品装车完成
                                if (pdtInOutBean.getData() == null) {
                                    boolean isAllIn = true;
                                    // The loop stops at the first row that is not in, so rows in,
                                    // out, in leave isAllIn false after the second row.
                                    for (int j = 0; j < dataList.size(); j++) {
                                        isAllIn = dataList.get(j).isIn();
                                        if (!isAllIn) {
                                            break;
                                        }
                                    }
                                    if (isAllIn) {//所有商品都装车，则关闭页面
                                        ToastUtil.showCenter(WaitToLoadActivity.this, "订单商品装车完成");
                                        finish();
                                    } else {
                                        ToastUtil.showCenter(WaitToLoadActivity.this, "装车成功");
                                    }
                                } else {
                                    ToastUtil.showCenter(WaitToLoadActivity.this, "订单商品装车完成");
                                    finish();
                                }
                            }

                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"sourceUrl", sourceUrl},
                {"detailGuid", detailGuid},
                {"orderGuid", orderGuid}
        });
        helper.sendPostAutoPaserRealNoDialog(pdtInOutBean, PdtInOutBean.class);
    }

    //取消装车
    private void loadCarPdtOut(final int i) {
        // Reverses one line's load and marks row i as not in; i was taken at click time, so it
        // must still point at the same row when the answer arrives.
        XUtilsHelper<PdtInOutBean> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.DRIVER_PDTOUT,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            pdtInOutBean = (PdtInOutBean) msg.obj;
                            if (pdtInOutBean.isState()) {
                                dataList.get(i).setIn(false);
                                adapter.notifyDataSetChanged();
                                ToastUtil.showCenter(WaitToLoadActivity.this, "取消成功");
                            }

                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"sourceUrl", sourceUrl},
                {"detailGuid", detailGuid},
                {"orderGuid", orderGuid}
        });
        helper.sendPostAutoPaserRealNoDialog(pdtInOutBean, PdtInOutBean.class);
    }

//    加载周转物信息
    private void loadZzwInfo(){
        // Fetches the order's zzw list by both orderGuid and orderCode, and keeps turnoverId for
        // later adds. The adapter and dataListZzw are replaced only when the list has at least one
        // entry.
        XUtilsHelper<ZzwInfoBean> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.ZZW_INFO,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            zzwInfoBean = (ZzwInfoBean) msg.obj;
                            if (zzwInfoBean.isState()) {
                                if (zzwInfoBean.getData() != null) {
                                    turnoverId = zzwInfoBean.getData().getTurnoverId();
                                    if (zzwInfoBean.getData().getList() != null && zzwInfoBean.getData().getList().size() >0){
                                        adapterZzw.setNewData(zzwInfoBean.getData().getList());
                                        // As with the goods list, the cast needs Gson to have
                                        // produced an ArrayList for this field.
                                        dataListZzw = (ArrayList<ZzwInfoBean.DataBean.ListBean>) zzwInfoBean.getData().getList();
                                    }
                                }
                            } else {
                                ToastUtil.showCenter(WaitToLoadActivity.this, zzwInfoBean.getMsg());
                            }

                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"orderGuid", orderGuid},
                {"orderCode", orderCode}
        });
        helper.sendPostAutoPaserReal(zzwInfoBean, ZzwInfoBean.class);
    }

//    添加周转物
    private void addZzwInfo(final String adds){
        // Sends the dialog's JSON with the order guid as "orderId" and the stored turnoverId; on
        // success the zzw list is fetched again, and nothing on screen changes when the add fails.
        XUtilsHelper<BaseBean> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.ZZW_ADD,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            baseBean = (BaseBean) msg.obj;
                            if (baseBean.isState()) {
                                loadZzwInfo();
                            }

                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"orderId", orderGuid},
                {"turnoverId", turnoverId},
                {"adds", adds}
        });
        helper.sendPostAutoPaserRealNoDialog(baseBean, BaseBean.class);
    }

//    通过URL查询周转物信息
    private void queryZzwInfo(String urlInfo){
        // The scanned text is used as a path on the server root and posted with no parameters.
        XUtilsHelper<ZzwScanInfoBean> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + urlInfo,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            zzwScanInfoBean = (ZzwScanInfoBean) msg.obj;
                            if (zzwScanInfoBean.isState()) {
                                if (zzwScanInfoBean.getData() != null){
                                    ZzwScanInfoBean.DataBean bean = zzwScanInfoBean.getData();
                                    String name = bean.getPdtName();
                                    String unit = bean.getUnit();
                                    String guid = bean.getGuid();
                                    String price = bean.getPrice();
                                    // The deposit is "--" for deposit type "0", otherwise the
                                    // result of StringUtils.multiply on the price and "1"; the
                                    // dialog opens with count "1" and flag "FALSE", and its choose
                                    // callback does nothing.
                                    String yaJin = "0".equals(bean.getDepositType()) ? "--" : StringUtils.multiply(bean.getPrice(),"1");
                                    DialogUtils.showAlertAddZzw(WaitToLoadActivity.this,name,price,"1",unit,yaJin,guid,"FALSE",new DialogUtils.OnConfirmOrChooseListener() {
                                        @Override
                                        public void onConfirm(String adds) {
                                            checkIsHasZzw(adds);
                                        }

                                        @Override
                                        public void onChoose(String adds) {
                                        }
                                    });
                                }
                            }

                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{});
        helper.sendPostAutoPaserRealNoDialog(zzwScanInfoBean, ZzwScanInfoBean.class);
    }

    //待装，装车
    private void loadCarPdtInInfo() {
        // Looks up the scanned line before loading it. TRANSFER goods are refused with a toast,
        // and other goods open ConfirmLoadingActivity; null data or a false state also go back to
        // the scanner, so every outcome except the confirm screen restarts the scan.
        XUtilsHelper<PdtInInfoBean> helper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.DRIVER_PDTININFO,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                            pdtInInfoBean = (PdtInInfoBean) msg.obj;
                            if (pdtInInfoBean.isState()) {
                                if (pdtInInfoBean.getData() != null) {

                                    if ("TRANSFER".equals(pdtInInfoBean.getData().getSupType())){
                                        ToastUtil.showCenter(WaitToLoadActivity.this, "供货商配送商品");
                                        nextScan();
                                    } else {
                                        Intent intent = new Intent(WaitToLoadActivity.this, ConfirmLoadingActivity.class);
                                        // The info bean travels as an intent extra, so it must be
                                        // Serializable or Parcelable; the same sourceUrl,
                                        // orderGuid and detailGuid go along for the confirm
                                        // screen's own request.
                                        intent.putExtra("pdtInInfoBean", pdtInInfoBean);
                                        intent.putExtra("fromTaskListAc", "NO");
                                        intent.putExtra("sourceUrl", sourceUrl);
                                        intent.putExtra("orderGuid", orderGuid);
                                        intent.putExtra("detailGuid", detailGuid);
                                        startActivityForResult(intent, CONFIRM_LOADING);
                                    }

                                } else {//data没有信息，则继续扫码
                                    Log.d(TAG, "扫码商品信息是null");
                                    nextScan();
                                }
                            } else {
                                ToastUtil.showCenter(WaitToLoadActivity.this, pdtInInfoBean.getMsg());
                                nextScan();
                            }

                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"sourceUrl", sourceUrl},
                {"detailGuid", detailGuid},
                {"orderGuid", orderGuid}
        });
        helper.sendPostAutoPaserRealNoDia(pdtInInfoBean, PdtInInfoBean.class);
    }

    //添加图片
    private void addPic(String path) {
        // Builds a multipart form with orderGuid and dispatch status "WAIT". The image part is
        // added only for a path that FileUtils accepts as an image, after BitmapUtil compresses it
        // and draws the current time onto it. Any exception thrown while building is logged and no
        // request is sent.
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("orderGuid", orderGuid);
            builder.addFormDataPart("dispatchStatus", "WAIT");
            if (path != null && FileUtils.isImageFile(path)) {

                String uriStr = BitmapUtil.compressImageAndDrawText(this, path, DateTime.getCurrentDate_YYYYMMDDHHMMSS());
                Uri uri = Uri.parse("file://" + uriStr);
                URI uri1 = new URI(uri.getScheme(), uri.getHost(), uri.getPath(), uri.getQuery(), null);
                File file = new File(uri1);
                builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }

            RequestBody body = builder.build();

            try {
                // Only logs the body size in kB, so 204800 bytes logs 200kb; contentLength may
                // throw IOException, which is printed and skipped.
                Log.d("bitmap", "请求body的大小=" + body.contentLength() / 1024 + "kb");
                body.contentType();
            } catch (IOException e) {
                e.printStackTrace();
            }

            ApiServiceManager.getLcbApiService()
                    .addPic(body)
                    .compose(RxTransformers.<BaseResult<List<PicBean>>>transform(this))
                    .subscribe(new DefaultObserver<BaseResult<List<PicBean>>>(this) {
                        @Override
                        public void onSuccess(BaseResult<List<PicBean>> result) {

                            // The server returns the order's full photo list, which replaces
                            // picList; a null list leaves it empty. The adapter is always updated.
                            picList.clear();
                            if (result.getData() != null) {
                                picList = result.getData();
                            }
                            adapterPic.setNewData(picList);
                            // The success toast appears only when the returned list is non-empty.
                            if (picList.size() > 0) {
                                Toast.makeText(WaitToLoadActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            }


                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    //删除图片
    private void deletePic(PicBean bean) {
        // Deletes one photo by its guid, order guid, dispatch status and URL. The answer carries
        // the remaining photos, which replace picList, and a null list leaves the strip empty.
        ApiServiceManager.getLcbApiService()
                .deletePic(bean.getGuid(), bean.getOrderGuid(), bean.getDispatchStatus(), bean.getPictureUrl())
                .compose(RxTransformers.<BaseResult<List<PicBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<PicBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResult<List<PicBean>> result) {

                        // The toast shows before the list is checked, so it appears on every
                        // success answer.
                        Toast.makeText(WaitToLoadActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        picList.clear();
                        //刷新适配器
                        if (result.getData() != null) {
                            picList = result.getData();
                        }
                        adapterPic.setNewData(picList);

                    }
                });
    }


}
