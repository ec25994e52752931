/*
 * Shows the already-picked sorting lines for one product or one customer as swipeable cards, and
 * lets each card be reprinted or rolled back. initViews picks the mode from the extras, sets up
 * the horizontal paged list, and calls getList. getList posts to the product or customer list
 * endpoint; its callback fills the adapter and then calls getHeaderInfo for the progress line. A
 * card's print tap stores the item and weight in fields, and checkPermission then either prints
 * through printItem and printHandler or only starts a printer connection. A rollback tap posts the
 * item's guid and, on success, reopens SortingChooseDetailsActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qs.helper.printerJiabo.JBbluetoothPrintUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortHeadInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortPrintBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class HaveSortingActivity extends BaseActivity {


    @Bind(R.id.head_view)
    HeaderBarView headView;

    @Bind(R.id.product_iv)
    ImageView productIv;//商品图
    @Bind(R.id.name_tv)
    CustomFontTextView nameTv;

    @Bind(R.id.code_tv)
    CustomFontTextView codeTv;
    @Bind(R.id.progress_tv)
    CustomFontTextView progressTv;
    @Bind(R.id.card_layout)
    CardView cardLayout;

    @Bind(R.id.recycler_view_have)
    RecyclerView recyclerView;
    @Bind(R.id.no_data_tv)
    CustomFontTextView noDataTv;
    @Bind(R.id.indicator_tv)
    CustomFontTextView indicatorTv;

    private BaseQuickAdapter<SortPrintBean.DataBean, BaseViewHolder> adapter;
    /**
     * Preferences named "sort" supply userId and grantDate to every request below. An absent key
     * is sent as an empty string.
     */
    private SharedPreferences sp = AppContext.getAppContext().getSharedPreferences("sort", MODE_PRIVATE);

    private ArrayList<SortPrintBean.DataBean> sortList = new ArrayList<>();


    private BaseCallBackBean baseCallBackBean;
    private SortHeadInfoBean headInfoBean;
    private JBbluetoothPrintUtil jBbluetoothPrintUtil;
    private SortPrintBean.DataBean printBean;
    private String pickWeight;
    private SortPrintBean sortPrintBean;

    /**
     * Both defaults are replaced in initViews by the extras of the same names, which may be null.
     * The product list request sends sortTypeClient as "sort", and the customer list request sends
     * sortTypeGoods.
     */
    private String sortTypeGoods = "2";
    private String sortTypeClient = "2";
    /**
     * Set once in initViews. It selects both the list endpoint and which side of each card is
     * shown: customers in product mode, products in customer mode.
     */
    private int type = 0;//0 商品 1 客户
    /**
     * Holds the pdtCode extra in product mode and the orderGuid extra in customer mode. It is sent
     * as that key to the list request and to the header request.
     */
    private String guid = "";

    private static final int HTTP_SLEEP_TIME = 1600;
    /**
     * Any message sent to this handler reloads the list for the current mode.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getList();
        }
    };

    /**
     * Counts print jobs started but not yet matched by a 200 message, so the dialog stays up while
     * any print is pending. For example, two quick taps give 1 then 2; the first 200 drops it to 1
     * and keeps the dialog, and the second drops it to 0 and dismisses it.
     */
    private int printingCount = 0;
    /**
     * Runs on the main thread. what 1 shows the loading dialog and prints the card and weight
     * carried in msg.obj, and what 200 hides the dialog once no print is pending.
     */
    private Handler printHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                printingCount++;
                try {
                    tipLoadingDialog.getTextView().setText("打印中~");
                    loadingDialogShow();
                    // msg.obj is the Object[]{bean, weight} built in printItem. Any failure here
                    // is only logged, and the count was already raised, so the later 200 still
                    // balances it.
                    Object[] args = (Object[]) msg.obj;
                    getJBbluetoothPrintUtil().sortLabelPrint((SortPrintBean.DataBean) args[0], (String) args[1],1);
                } catch (Throwable e) {
                    Log.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                }
            } else if (msg.what ==200){
                // The pre-decrement is clamped at zero, so an extra 200 cannot leave the count
                // negative and block a later dismiss.
                if (--printingCount <= 0) {
                    printingCount = 0;
                    loadingDialogDismiss();
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void loadLayout() {
        // Binding right after setContentView fills the annotated fields before setAllClick or
        // initViews use them.
        setContentView(R.layout.activity_have_sorting);
        ButterKnife.bind(this);

    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

        // The same instance is reused by getJBbluetoothPrintUtil and read directly in onDestroy.
        jBbluetoothPrintUtil = JBbluetoothPrintUtil.getInstance(this);

        // Creates the loading dialog that printHandler shows and hides.
        initLoadingDialog();

        // TextUtils.isEmpty is true for a missing orderGuid as well as an empty one, so either
        // case selects product mode. getExtras() must be non-null here and in every later extras
        // read.
        if (TextUtils.isEmpty(getIntent().getExtras().getString("orderGuid"))) {
            //商品
            headView.setTitleText("按商品分拣");
            type = 0;
            guid = getIntent().getExtras().getString("pdtCode");
            // A missing codeX still shows the label, with nothing after it.
            if (getIntent().getExtras().getString("codeX") != null) {
                codeTv.setText("商品编号：" + getIntent().getExtras().getString("codeX"));
            } else {
                codeTv.setText("商品编号：");
            }
            productIv.setVisibility(View.VISIBLE);
            GlideUtil.setImage(this, getIntent().getExtras().getString("pdtUrl"), productIv);
        } else {
            //客户
            headView.setTitleText("按客户分拣");
            type = 1;
            guid = getIntent().getExtras().getString("orderGuid");
            if (getIntent().getExtras().getString("codeX") != null) {
                codeTv.setText("客户编号：" + getIntent().getExtras().getString("codeX"));
            } else {
                codeTv.setText("客户编号：");
            }
            productIv.setVisibility(View.GONE);
        }
        // The adapter must exist before getList, whose callback calls adapter.replaceData.
        initRecyclerView();

        // These are assigned before getList because the list request reads them while being built.
        sortTypeClient = getIntent().getExtras().getString("sortTypeClient");
        sortTypeGoods = getIntent().getExtras().getString("sortTypeGoods");

        getList();
        nameTv.setText(getIntent().getExtras().getString("fatherName"));

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    private void initRecyclerView() {

        // A horizontal list with the PagerSnapHelper below shows one card per swipe.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts on sortList, but the list callbacks later point sortList at a new
        // list and hand it over through replaceData.
        adapter = new BaseQuickAdapter<SortPrintBean.DataBean, BaseViewHolder>(R.layout.item_sort_print_have,
                sortList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SortPrintBean.DataBean item) {


                // Captured so the print click reads the weight text shown at the moment of the
                // tap.
                final CustomFontTextView sort_weight_tv = helper.getView(R.id.sort_weight_tv);
                sort_weight_tv.setText(item.getPickWeight());
                // With a spec mark the line reads sale weight, sale unit and the mark in brackets,
                // e.g. "2", "kg" and "box" give "2kg(box)". Without one it reads order weight and
                // unit.
                if (!TextUtils.isEmpty(item.getSaleSpecMark())) {
                    helper.setText(R.id.order_weight_tv, item.getSaleWeight() + item.getSaleUnit() + "(" + item.getSaleSpecMark() + ")");
                } else {
                    helper.setText(R.id.order_weight_tv, item.getOrderWeight() + item.getUnit());
                }
                helper.setText(R.id.mark_tv, item.getPdtRemark());
                helper.setText(R.id.sort_weight_unit_tv, item.getSortingTypeUnit());
                final ImageView productImg = helper.getView(R.id.product_iv);

                CustomFontTextView stateQueHuoTv = helper.getView(R.id.sort_state_que_huo);
                CustomFontTextView stateWuHuoTv = helper.getView(R.id.sort_state_wu_huo);
                CustomFontTextView stateHaveSortTv = helper.getView(R.id.sort_state_have_sort);
                CustomFontTextView stateNotSortTv = helper.getView(R.id.sort_state_not_sort);
                // In product mode every card is a customer of that product, so no image is shown.
                // In customer mode every card is a product and shows its thumbnail when smallImg
                // is non-empty.
                if (type == 0) {
                    helper.setText(R.id.sort_name, item.getBuyerName());
                    helper.setText(R.id.code_title, "客户编号：");
                    helper.setText(R.id.code_tv, item.getBuyerCode());
                    productImg.setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.sort_name, item.getPdtNameSpec());
                    helper.setText(R.id.code_title, "商品编号：");
                    helper.setText(R.id.code_tv, item.getPdtCustomCode());
                    productImg.setVisibility(View.VISIBLE);
                    if (item.getSmallImg() != null && !TextUtils.isEmpty(item.getSmallImg())) {
                        GlideUtil.setImage(HaveSortingActivity.this, item.getSmallImg(), productImg);
                    }
                }

                // Holders are reused, so both state labels are hidden before the switch turns on
                // the one for this item. Otherwise a recycled card could keep another item's
                // label.
                helper.setVisible(R.id.sort_state_wu_huo, false);
                helper.setVisible(R.id.sort_state_have_sort, false);

                // pickStatus must be non-null, since a switch on a null String throws
                // NullPointerException. PICKED shows the pick weight, NOSTOCK forces "0", and any
                // other status keeps the weight set above with no label.
                switch (item.getPickStatus()) {
                    case "PICKED":
                        stateHaveSortTv.setVisibility(View.VISIBLE);
                        helper.setText(R.id.sort_weight_tv, item.getPickWeight());
                        break;
                    case "NOSTOCK":
                        stateWuHuoTv.setVisibility(View.VISIBLE);
                        helper.setText(R.id.sort_weight_tv, "0");
                        break;
                    default:
                        break;
                }

                final LinearLayout turnoverLl = helper.getView(R.id.turnover_ll);
                CustomFontTextView turnoverNumTv = helper.getView(R.id.turnover_num);
                CustomFontTextView turnoverNameTv = helper.getView(R.id.turnover_name);

                // The texts are set even when the row is hidden. The row is shown only when hasZzw
                // is "1" and the name, number and unit are all non-empty.
                turnoverNumTv.setText(item.getRealLendNum() + item.getZzwUnit());
                turnoverNameTv.setText(item.getZzwName());

                if("1".equals(item.getHasZzw()) && item.getZzwName()!=null && !TextUtils.isEmpty(item.getZzwName()) && item.getRealLendNum()!=null && !TextUtils.isEmpty(item.getRealLendNum()) && item.getZzwUnit()!=null && !TextUtils.isEmpty(item.getZzwUnit())){
                    turnoverLl.setVisibility(View.VISIBLE);
                }else{
                    turnoverLl.setVisibility(View.GONE);
                }


                // Saves the tapped item and its weight in fields that printItem reads.
                // Tapping another card before printing replaces them.
                helper.getView(R.id.btn_print).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        printBean = null;
                        printBean = item;
                        pickWeight = sort_weight_tv.getText().toString().trim();
                        // When the printer is not connected, this tap only starts a connection and
                        // nothing prints; a later tap prints once the connection is up.
                        checkPermission();
                    }
                });
                helper.getView(R.id.btn_repeat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rolls back only this card's line, using its guid.
                        rollbacks(item.getGuid());
                    }
                });
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                // Clears the Glide request on the image view, so a reused holder neither shows an
                // old image nor receives a late load meant for another item.
                if (holder != null) {
                    Glide.with(HaveSortingActivity.this).clear((View) holder.getView(R.id.product_iv));
                }
                super.onViewRecycled(holder);
            }
        };


        recyclerView.setHasFixedSize(true);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        getIntent().getExtras().getInt("itemPos", 0);
        // The list is still empty at this point. Both list callbacks scroll to the same itemPos
        // again once data arrives.
        recyclerView.scrollToPosition(getIntent().getExtras().getInt("itemPos", 0));
    }

    private void getList() {
        if (type == 0) {
            getListByGood();
        } else {
            getListByClient();
        }
    }

    private void getListByGood() {

        // The callback runs on the thread that created this Handler, the main thread here, so it
        // can touch views. Only TAG_SUCCESS is handled; any other what value is ignored.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_Sort + SystemState.listByPdt, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    //成功
                    sortPrintBean = (SortPrintBean) msg.obj;
                    if (sortPrintBean != null) {
                        if (sortPrintBean.isState()) {

                            // A null or empty data list only toggles visibility and leaves the
                            // adapter's previous items in place, hidden.
                            if (sortPrintBean.getData() != null && sortPrintBean.getData().size() > 0) {
                                sortList.clear();
                                // The cast requires getData() to return an ArrayList; any other
                                // List type throws ClassCastException here.
                                sortList = (ArrayList<SortPrintBean.DataBean>) sortPrintBean.getData();
                                adapter.replaceData(sortList);
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.scrollToPosition(getIntent().getExtras().getInt("itemPos", 0));
                                noDataTv.setVisibility(View.GONE);
                                // The indicator appears only when there is more than one card to
                                // swipe through, e.g. 3 items show it and 1 hides it.
                                if (sortList.size() > 1) {
                                    indicatorTv.setVisibility(View.VISIBLE);
                                } else {
                                    indicatorTv.setVisibility(View.GONE);
                                }
                            } else {
                                indicatorTv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                            // The progress header is refreshed after each successful state-true
                            // response, whether or not data came back. In product mode it is keyed
                            // by pdtCode.
                            getHeaderInfo(guid, "");
                        } else {
                            checkCodeAndRefresh(sortPrintBean.getCode(), true);
                        }
                    }
                }
                return true;
            }
        }));

        // Extras that are absent are sent as null values, unlike the preference entries, which
        // default to "".
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtCode", guid},
                {"picked", "TRUE"},
                {"sort", sortTypeClient},
                {"groupId", getIntent().getExtras().getString("groupId")},
                {"times", getIntent().getExtras().getString("times")},
                {"carGuid", getIntent().getExtras().getString("carGuid")},
                {"sortingType", getIntent().getExtras().getString("sortingType")},
                {"sortingTypeUnit", getIntent().getExtras().getString("sortingTypeUnit")},
                {"sBuyerName", ""},
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortPrintBean, SortPrintBean.class);
    }

    private void getListByClient() {
        // Mirrors getListByGood, but it is keyed by orderGuid, sends fewer parameters, and
        // requests the header by orderGuid.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_Sort + SystemState.listByClient, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    //成功
                    sortPrintBean = (SortPrintBean) msg.obj;
                    if (sortPrintBean != null) {
                        if (sortPrintBean.isState()) {

                            if (sortPrintBean.getData() != null && sortPrintBean.getData().size() > 0) {
                                sortList.clear();
                                sortList = (ArrayList<SortPrintBean.DataBean>) sortPrintBean.getData();
                                adapter.replaceData(sortList);
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.scrollToPosition(getIntent().getExtras().getInt("itemPos", 0));
                                noDataTv.setVisibility(View.GONE);
                                if (sortList.size() > 1) {
                                    indicatorTv.setVisibility(View.VISIBLE);
                                } else {
                                    indicatorTv.setVisibility(View.GONE);
                                }
                            } else {
                                indicatorTv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                            getHeaderInfo("", guid);
                        } else {

                            checkCodeAndRefresh(sortPrintBean.getCode(), false);
                        }
                    }
                }
                return true;
            }
        }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"orderGuid", guid},
                {"picked", "TRUE"},
                {"sort", sortTypeGoods},
                {"groupId", getIntent().getExtras().getString("groupId")},
                {"times", getIntent().getExtras().getString("times")},
                {"sBuyerName", ""},
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortPrintBean, SortPrintBean.class);
    }

    //复原 guids
    private void rollbacks(String guids) {
        // On success this posts "finish", copies the extras with state "FALSE", and opens
        // SortingChooseDetailsActivity in place of this one. Failure codes go to
        // checkCodeAndRefresh.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this,
                SystemState.Root_Url_Sort + SystemState.rollbacks, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    //成功
                    baseCallBackBean = (BaseCallBackBean) msg.obj;

                    if (baseCallBackBean != null) {
                        if (baseCallBackBean.isState()) {
                            ToastUtil.showCenter(HaveSortingActivity.this, "操作成功");
                            // This activity's own subscriber for String events does nothing with
                            // the posted value.
                            EventBus.getDefault().post("finish");
                            Bundle bundle = getIntent().getExtras();
                            bundle.putString("state", "FALSE");
                            openActivityAndCloseThis(SortingChooseDetailsActivity.class, bundle);
                        } else {

                            checkCodeAndRefresh(baseCallBackBean.getCode(), false);
                        }
                    }

                }
                return true;
            }
        }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"guids", guids},
                {"grantDate", sp.getString("grantDate", "")},
                {"userId", sp.getString("userId", "")},
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(baseCallBackBean, BaseCallBackBean.class);

    }


    //检查权限，位置权限和蓝牙权限


    private void checkPermission() {

        //检查定位权限和蓝牙权限
        RxPermissions rxPermissions = new RxPermissions(HaveSortingActivity.this);
        // Asks for both location permissions and Bluetooth in one request. The single Boolean is
        // true only when all three are granted.
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            //同意
                            if (getJBbluetoothPrintUtil().isconnected()) {
                                printItem();
                            } else {
                                getJBbluetoothPrintUtil().setConnect();
                            }

                        } else {
                            ToastUtil.showCenter(AppContext.getAppContext(), "连接蓝牙打印机，需要这些权限");
                        }
                    }
                });
    }

    /**
     * Returns the field, creating it only if initViews has not set it.
     */
    public JBbluetoothPrintUtil getJBbluetoothPrintUtil() {
        if (jBbluetoothPrintUtil == null) {
            jBbluetoothPrintUtil = JBbluetoothPrintUtil.getInstance(this);
        }
        return jBbluetoothPrintUtil;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the field directly, which relies on initViews having set it.
        jBbluetoothPrintUtil.unregisterBroadcast();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinish(String aString) {
    }


    private void printItem() {

        // The fields are copied into locals so a tap on another card while this job waits cannot
        // change what it prints. printBean must already be set, which the print click does before
        // checkPermission.
        final SortPrintBean.DataBean bean = printBean;
        final String weight = pickWeight;
        bean.setConfigListAndGetBitmap();

        // The timing is kept off the main thread. Without a logo download, message 1 goes out at
        // once and the 200 follows after about 2 s; with one, they go out at about 1 s and 3 s.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (bean.isHasLogoPicDownLoad()) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                    }
                }

                Message msg = new Message();
                msg.what = 1;
                msg.obj = new Object[]{bean, weight};
                HaveSortingActivity.this.printHandler.sendMessage(msg);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Log.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                }
                HaveSortingActivity.this.printHandler.sendEmptyMessage(200);
            }
        }).start();
    }

    /**
     * Exactly one of pdtCode and orderGuid is non-empty, depending on which list called it. The
     * shown progress is psnd minus ps1nd over psnd, e.g. psnd 10 and ps1nd 3 give "7/10".
     */
    private void getHeaderInfo(String pdtCode, String orderGuid) {

        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this,
                SystemState.Root_Url_Sort + SystemState.sortTaskSingle, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    //成功
                    headInfoBean = (SortHeadInfoBean) msg.obj;
                    if (headInfoBean != null) {
                        if (headInfoBean.isState()) {

                            progressTv.setText("分拣进度：" + (headInfoBean.getData().getPsnd() -
                                    headInfoBean.getData().getPs1nd()) + "/" + headInfoBean.getData().getPsnd());
                        } else {

                            checkCodeAndRefresh(headInfoBean.getCode(), false);
                        }
                    }

                }

                return true;
            }
        }));

        // Unlike the list requests, these extras default to "" when absent.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtCode", pdtCode},
                {"orderGuid", orderGuid},
                {"sortingType", getIntent().getExtras().getString("sortingType", "")},
                {"sortingTypeUnit", getIntent().getExtras().getString("sortingTypeUnit", "")},

        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(headInfoBean, SortHeadInfoBean.class);
    }

}
