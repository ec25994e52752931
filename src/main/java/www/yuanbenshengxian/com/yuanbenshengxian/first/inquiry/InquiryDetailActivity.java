/*
 * Shows one inquiry's detail and lets a supplier enter per-product prices, then save them as a
 * draft or submit them. initViews builds the list and load-more, then getBaseIfo fetches the
 * header; its response stores enquiryGuid and inquiryState, requests page one through getList, and
 * may start a per-second countdown on handler. Price edits in rows pass through upDateList into
 * the shared inquiryList, which resetBottomLayoutData sums into the bottom bar and commit
 * serializes to JSON. The filter drawer either re-queries the server or, while the inquiry is
 * WAIT_PRICE, filters inquiryList locally. The isModify and isBackClick flags tie the back-press
 * save prompt to commit's finish.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean.InquiryCommitBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean.InquiryDetailsIfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean.InquiryDetailsListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EPSoftKeyBoardListener;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 询价详情（报价）
 */
public class InquiryDetailActivity extends BaseActivity {

    /**
     * These view fields are assigned by InquiryDetailActivity$$ViewBinder, which writes them
     * directly, so they must stay non-private.
     */
    HeaderBarView headView;
    CustomFontTextView timeTv;
    CustomFontTextView inquiryCode;
    CustomFontTextView inquiryCodeTv;
    CustomFontTextView tvDbj;
    CustomFontTextView tvYbj;
    CustomFontTextView tvYgq;
    CustomFontTextView tvYzb;
    CustomFontTextView tvWzb;
    CustomFontTextView tvYzz;
    LinearLayout stateLl;
    CustomFontTextView distributorName;
    CustomFontTextView distributorNameTv;
    CustomFontTextView inquiryName;
    CustomFontTextView inquiryNameTv;
    CustomFontTextView inquiryTime;
    CustomFontTextView inquiryTimeTv;
    CustomFontTextView inquiryMarks;
    CustomFontTextView inquiryMarksTv;
    CollapsingToolbarLayout collapsingToolbarLayout;
    CustomFontTextView offerTime;
    CustomFontTextView offerTimeTv;
    CustomFontTextView offerProgress;
    CustomFontTextView offerProgressHave;
    CustomFontTextView offerProgressAll;
    CustomFontTextView offerAmount;
    CustomFontTextView offerAmountTv;
    CustomFontTextView offerBid;
    CustomFontTextView offerBidTv;
    CustomFontTextView offerBidAmount;
    CustomFontTextView offerBidAmountTv;
    FrameLayout line1;
    CustomFontTextView btnChoose;
    CustomFontTextView offerProgressBottom;
    CustomFontTextView offerProgressHaveBottom;
    CustomFontTextView offerProgressAllBottom;
    CustomFontTextView offerAmountBottom;
    CustomFontTextView offerAmountTvBottom;
    CustomFontTextView btnSureBottom;
    CustomFontTextView btnCommitBottom;
    CardView layoutBottom;
    CustomFontTextView stateTitle;
    CustomFontTextView stateCancel;
    CustomFontTextView stateSure;
    RelativeLayout rightLayout;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    DrawerLayout drawerLayout;
    CustomFontTextView emptyTv;
    RadioButton rbYbj;//已报价
    RadioButton rbYgq;
    RadioButton rbYzb;
    RadioButton rbWzb;
    RadioButton rbYzz;
    RadioGroup viewGroup;
    RadioButton rbAll;
    RadioButton rbWbj;


    /**
     * The adapter's data is either rows handed over from a server page or a filtered copy built by
     * localFilterData. In both cases it holds the same DataBean objects as inquiryList.
     */
    private BaseQuickAdapter<InquiryDetailsListBean.DataBean, BaseViewHolder> adapter;

    /**
     * inquiryList is the master list of every loaded row. Price edits write into it, and the
     * bottom totals, the local filter and commit all read from it.
     */
    private ArrayList<InquiryDetailsListBean.DataBean> inquiryList = new ArrayList<>();

    /**
     * enquiryGuid stays empty until getBaseIfo succeeds. getList and getListMore send it with each
     * page request.
     */
    private String enquiryGuid = "";
    /**
     * listBean keeps the latest list response, and the same field is also handed to the request
     * helper as its parse target.
     */
    private InquiryDetailsListBean listBean;
    private InquiryDetailsIfoBean ifoBean;
    /**
     * pageNum is the next page that load-more requests. It starts at 2 because getList always
     * fetches page 1, and getListMore increments it only when a page returns rows.
     */
    private int pageNum = 2;
    /**
     * isLoadingMore is true while a load-more request is in flight. It blocks a second request
     * from the same scroll.
     */
    private boolean isLoadingMore;

    /**
     * status is set by the radio group. getList and getListMore send it, and localFilterData
     * switches on it.
     */
    private String status = "";//筛选状态
    private String inquiryState = "";//询价状态 WAIT_PRICE待报价NO_PRICE未报价 PRICED已报价 EXPIRED已过期STOPPED已暂停 NO_BID未中标WON_BID已中标

    @Override
    protected void loadLayout() {
        // Binding needs the content view to exist, so setContentView must come before
        // ButterKnife.bind.
        setContentView(R.layout.activity_inquiry_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Panning the window keeps the focused price field visible above the keyboard without
        // resizing the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // This order matters. getBaseIfo's response calls getList, which uses both the adapter and
        // the refresh layout, so both must be set up before the header request starts.
        initRecyclerView();
        initRefresh();
        getBaseIfo();
    }


    private void initRefresh() {
        // Pull-to-refresh is turned off, so only load-more remains. A fresh page 1 comes only from
        // getList, which runs after the header loads or when a filter is confirmed.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListMore();
                // The load-more indicator is closed at once instead of waiting for the response.
                // The isLoadingMore flag is what prevents overlapping requests.
                refresh.finishLoadMore();
            }
        });
    }

    @Override
    protected void loadNetData() {


    }

    /**
     * timeCount holds the seconds left in the running countdown. getBaseIfo overwrites it before
     * posting either countdown message.
     */
    private long timeCount = 5;

    private boolean isShowSoftKeyBoard = false;// 键盘状态

    /**
     * Message 100 counts down to the start of quoting and message 200 counts down to the deadline.
     * Each tick re-posts the same code one second later, so there is one chain per countdown, and
     * onDestroy removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                if (timeCount > 0) {
                    // The current value is shown before it is decremented. For example, timeCount
                    // 90 displays 90 seconds and leaves 89 for the next tick.
                    timeTv.setText("距离开始还有" + DateTime.formatLongToTimeStrZn(timeCount));
                    timeCount--;
                    handler.sendEmptyMessageDelayed(100, 1000);
                } else {
                    // When the start countdown reaches zero, the header is fetched again.
                    // getBaseIfo then sees the open quoting window and starts the 200 deadline
                    // countdown.
                    getBaseIfo();
                }
            } else if (msg.what == 200) {
                if (timeCount > 0) {
                    timeTv.setText("距离截止还有" + DateTime.formatLongToTimeStrZn(timeCount));
                    timeCount--;
                    handler.sendEmptyMessageDelayed(200, 1000);
                    // The decrement happens before this check, so the five-minute notice appears
                    // on the tick that displayed 301. It only fires on the exact value 300, which
                    // is why getBaseIfo handles screens opened already inside those five minutes.
                    if (timeCount == 300 && !InquiryDetailActivity.this.isFinishing()) {//5分钟
                        dialog4 = DialogUtils.showAlertDialog4(InquiryDetailActivity.this, "询价即将截止,请尽快提交报价信息", new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                            }
                        });
                    }
                    // At 30 seconds the five-minute notice is dismissed if it is still open, and a
                    // confirm dialog is shown. Confirming runs the same checks as the bottom
                    // submit button.
                    if (timeCount == 30 && !InquiryDetailActivity.this.isFinishing()) {//30秒
                        if (dialog4 != null && dialog4.isShowing()) {
                            dialog4.dismiss();
                        }
                        dialog2 = DialogUtils.showAlertDialog2(InquiryDetailActivity.this, "询价马上截止,是否提交报价信息", new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                // offerProgressHaveBottom shows how many rows have a price, as
                                // counted by resetBottomLayoutData. The text "0" means nothing is
                                // priced, so nothing can be submitted.
                                if ("0".equals(offerProgressHaveBottom.getText().toString())) {
                                    ToastUtil.showCenter(InquiryDetailActivity.this, "请输入商品的报价价格");
                                } else {
                                    DialogUtils.showAlertDialog2(InquiryDetailActivity.this, "确定对" + offerProgressHaveBottom.getText().toString() + "个商品进行报价", new DialogUtils.OnCommitListener() {
                                        @Override
                                        public void onCommit() {
                                            commit(false);
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {//结束
                    // When the deadline countdown reaches zero, the countdown and bottom bar are
                    // hidden, the pending badge is replaced by the expired badge, and any open
                    // 30-second prompt is dismissed.
                    timeTv.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.GONE);
                    tvDbj.setVisibility(View.GONE);
                    tvYgq.setVisibility(View.VISIBLE);
                    if (dialog2 != null && dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                }
            }
        }
    };
    @Override
    protected void process() {
    }

    /**
     * Both dialogs are kept in fields so later ticks can dismiss them. dialog4 is the five-minute
     * notice and dialog2 is the 30-second prompt.
     */
    private Dialog dialog2, dialog4;


    @Override
    protected void setAllClick() {
        // The back arrow goes through onBackPressed so it also gets the unsaved-changes prompt.
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnCommitBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This saves a draft. isBackClick stays false, so on success commit opens
                // InquiryActivity instead of finishing this screen.
                commit(true);
            }
        });
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the filter pane. The choice takes effect only when stateSure is
                // pressed.
                drawerLayout.openDrawer(rightLayout);
            }
        });

        btnSureBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting requires at least one priced row. The confirmation text repeats the
                // priced count, for example asking to quote 3 products.
                if ("0".equals(offerProgressHaveBottom.getText().toString())) {
                    ToastUtil.showCenter(InquiryDetailActivity.this, "请输入商品的报价价格");
                } else {
                    DialogUtils.showAlertDialog2(InquiryDetailActivity.this, "确定对" + offerProgressHaveBottom.getText().toString() + "个商品进行报价", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            commit(false);
                        }
                    });
                }
            }
        });
        stateSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(rightLayout);
                if ("WAIT_PRICE".equals(inquiryState)) {//待报价，本地过滤
                    localFilterData();
                } else {
                    // For any other inquiry state, page 1 is re-queried from the server with the
                    // current status filter.
                    getList();
                }
            }
        });
        stateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the pane. A radio choice made before cancelling stays in
                // status and is used at the next confirm.
                drawerLayout.closeDrawer(rightLayout);
            }
        });
        viewGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This only records the chosen status. Filtering happens when stateSure is
                // pressed.
                switch (checkedId) {
                    case R.id.rb_wbj://未报价
                        status = "NO_PRICE";
                        break;

                    case R.id.rb_ybj://已报价
                        status = "PRICED";
                        break;
                    case R.id.rb_yzb://已中标
                        status = "WON_BID";
                        break;
                    case R.id.rb_wzb://未中标
                        status = "NO_BID";
                        break;
                    case R.id.rb_yzz://已终止
                        status = "STOPPED";
                        break;
                    case R.id.rb_ygq://已过期
                        status = "EXPIRED";
                        break;
                    // The empty string means all rows. localFilterData treats it as "show every
                    // loaded row", and it is sent unchanged to the server.
                    case R.id.rb_all://全部
                        status = "";
                        break;
                }
            }
        });

        // Keyboard visibility gates edits, so only text typed by the user marks the data modified
        // and updates inquiryList. Text set while binding rows does not.
        EPSoftKeyBoardListener.setListener(this, new EPSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShowSoftKeyBoard = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isShowSoftKeyBoard = false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The prompt appears only when prices were typed, the inquiry is WAIT_PRICE and the
        // countdown is visible, either before the start or during the quoting window.
        if (isModify && "WAIT_PRICE".equals(inquiryState) && timeTv.getVisibility()==View.VISIBLE) {//待报价 且数据有改变
            DialogUtils.showAlertDialog1(this, "您修改的报价信息未保存，是否保存", "保存", "不保存", new DialogUtils.OnCommitListener() {
                @Override
                public void onCommit() {
                    // Setting isBackClick makes a successful save finish this screen instead of
                    // opening InquiryActivity.
                    isBackClick = true;
                    commit(true);
                }
            }, new DialogUtils.OnCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the view fields again right after the base class's onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed so the handler stops touching views and dialogs of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each row shows a product, its requirement, a price that is editable or read-only, and an
     * estimated amount. Price edits are written back into inquiryList through upDateList.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<InquiryDetailsListBean.DataBean, BaseViewHolder>(R.layout.item_inquiry_detail) {
            @Override
            protected void convert(final BaseViewHolder helper, final InquiryDetailsListBean.DataBean item) {
                helper.setText(R.id.pdt_name, item.getPdtName());
                // Requirement text is chosen in priority order: a price-only inquiry, then the
                // product's default unit, then the alternate unit. For example, quantity 10 with
                // unit kg shows "10kg" and a price unit of 元/kg.
                if ("TRUE".equals(item.getPriceEnquiry())) {//单价询问
                    helper.setText(R.id.requirement, "单价询价");
                } else if ("TRUE".equals(item.getIsDefault())) {
                    helper.setText(R.id.requirement, item.getQuantityNum() + item.getPdtUnit());
                    helper.setText(R.id.price_unit, "元/" + item.getPdtUnit());
                } else {
                    helper.setText(R.id.requirement, item.getQuantityNum() + item.getUnit());
                    helper.setText(R.id.price_unit, "元/" + item.getUnit());
                }
                if (item.getRemark() != null) {
                    helper.setText(R.id.marks, item.getRemark());
                }

                // The watcher saved in the tag by the previous bind is removed before the text is
                // set. Otherwise recycling a row would fire the old item's watcher with this
                // item's price and write it into the wrong item.
                Object oldWatcher = helper.getView(R.id.price_et).getTag(R.id.price_et);
                if (oldWatcher instanceof SimpleTextWatcher) {
                    ((EditText) helper.getView(R.id.price_et)).removeTextChangedListener((SimpleTextWatcher) oldWatcher);
                }
                helper.setText(R.id.price_et, item.getPrice());
                helper.setText(R.id.price_tv, item.getPrice());

                if (item.getPreAmount() != null && !TextUtils.isEmpty(item.getPreAmount())) {
                    helper.setText(R.id.estimated_amount, "￥" + item.getPreAmount());
                }

                // Every status tag is hidden first because rows are recycled. A tag is then shown
                // only when the inquiry itself is PRICED, WON_BID, NO_BID or STOPPED.
                helper.setGone(R.id.tv_dbj, false);
                helper.setGone(R.id.tv_ybj, false);
                helper.setGone(R.id.tv_ygq, false);
                helper.setGone(R.id.tv_yzb, false);
                helper.setGone(R.id.tv_wzb, false);
                helper.setGone(R.id.tv_yzz, false);
                helper.setGone(R.id.tv_wbj, false);
                if ("PRICED".equals(inquiryState) || "WON_BID".equals(inquiryState) || "NO_BID".equals(inquiryState) || "STOPPED".equals(inquiryState)) {//已报价、已中标、未中标、已终止

                    switch (item.getStatus()) {
                        case "WAIT_PRICE"://待报价
                            helper.setGone(R.id.tv_dbj, true);
                            break;
                        case "NO_PRICE"://未报价
                            helper.setGone(R.id.tv_wbj, true);
                            break;
                        case "PRICED"://已报价

                            helper.setGone(R.id.tv_ybj, true);
                            break;
                        case "EXPIRED": //已过期
                            helper.setGone(R.id.tv_ygq, true);
                            break;
                        case "WON_BID": //已中标
                            helper.setGone(R.id.tv_yzb, true);
                            break;
                        case "NO_BID": //未中标
                            helper.setGone(R.id.tv_wzb, true);
                            break;
                        case "STOPPED": //已终止
                            helper.setGone(R.id.tv_yzz, true);

                            break;
                    }
                }

                //状态是待报价  才能编辑
                helper.setGone(R.id.price_et, false);
                // Price widgets also start hidden. Inside the quoting window of a WAIT_PRICE
                // inquiry, an item with status NO_PRICE gets the editable field and any other item
                // gets read-only text. In every other case, read-only text shows only when the
                // item has a price.
                helper.setGone(R.id.price_tv, false);
                helper.setGone(R.id.price_unit, false);
                helper.setGone(R.id.price_title, false);
                helper.setGone(R.id.estimated_amount_title, false);
                helper.setGone(R.id.estimated_amount, false);
                if (isInQuoteTime) {//在报价时间内

                    if ("WAIT_PRICE".equals(inquiryState)) {//待报价
                        if ("NO_PRICE".equals(item.getStatus())) {

                            helper.setGone(R.id.price_et, true);
                        } else {
                            helper.setGone(R.id.price_tv, true);
                        }
                        helper.setGone(R.id.price_unit, true);
                        helper.setGone(R.id.price_title, true);
                        helper.setGone(R.id.estimated_amount_title, true);
                        helper.setGone(R.id.estimated_amount, true);
                    } else {
                        if (item.getPrice() != null) {
                            helper.setGone(R.id.price_tv, true);
                            helper.setGone(R.id.price_unit, true);
                            helper.setGone(R.id.price_title, true);
                            helper.setGone(R.id.estimated_amount_title, true);
                            helper.setGone(R.id.estimated_amount, true);
                        }

                    }
                } else {//不在报价时间内
                    if (item.getPrice() != null) {
                        helper.setGone(R.id.price_tv, true);
                        helper.setGone(R.id.price_unit, true);
                        helper.setGone(R.id.price_title, true);
                        helper.setGone(R.id.estimated_amount_title, true);
                        helper.setGone(R.id.estimated_amount, true);
                    }
                }

                // A new watcher is made on each bind, capturing this row's item and holder. It is
                // stored in the tag so the next bind of this view can remove it.
                final EditText priceEt = (EditText) helper.getView(R.id.price_et);
                SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        if (isShowSoftKeyBoard) {//点击键盘才能保存数据
                            isModify = true;
                        }
                        StringUtils.limitNum(s, priceEt);
                        Log.d("TAG", item.getPdtName() + "---" + item.getEnquiryDetailGuid() + "--" + s);

                        // upDateList writes the price into the matching inquiryList row only while
                        // the keyboard is showing, then refreshes the bottom totals.
                        upDateList(s.toString(), item.getEnquiryDetailGuid());
                        if (!TextUtils.isEmpty(s)) {
                            // The row's estimate is price times quantity, rounded half-up to two
                            // places. For example, price "2.5" times quantity "4" gives "10.00".
                            String amount = new BigDecimal(s.toString()).multiply(new BigDecimal(item.getQuantityNum())).setScale(2, RoundingMode.HALF_UP).toString();
                            helper.setText(R.id.estimated_amount, "￥" + amount);
                        } else {
                            helper.setText(R.id.estimated_amount, "");
                        }

                    }
                };
                priceEt.addTextChangedListener(priceWatcher);
                priceEt.setTag(R.id.price_et, priceWatcher);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    //询价详情列表查询（第一页）
    private void getList() {
        // The no-more-data flag and pageNum are reset so the next load-more after a fresh page 1
        // asks for page 2.
        refresh.resetNoMoreData();
        pageNum = 2;
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.offerDetailList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    listBean = (InquiryDetailsListBean) msg.obj;
                    if (listBean != null) {
                        if (listBean.isState()) {
                            if (listBean.getPageObj() != null) {
                                // A single-page result marks load-more as finished immediately.
                                if (listBean.getPageObj().getTotalPages() == 1) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            }

                            if (listBean.getData() != null && listBean.getData().size() > 0) {
                                // inquiryList is replaced with page 1. The adapter gets the
                                // response list itself, which holds the same DataBean objects, so
                                // edits to inquiryList rows show in the adapter.
                                inquiryList.clear();
                                inquiryList.addAll(listBean.getData());
                                adapter.setNewData(listBean.getData());

                                recyclerView.setVisibility(View.VISIBLE);
                                emptyTv.setVisibility(View.GONE);
                            } else {
                                // An empty page shows the empty message in place of the list.
                                recyclerView.setVisibility(View.GONE);
                                emptyTv.setVisibility(View.VISIBLE);
                            }
                            resetBottomLayoutData();

                            if (listBean.getPageObj() != null) {
                                // The total record count becomes the bottom denominator. For
                                // example, 12 records shows "/12" next to the priced count.
                                offerProgressAllBottom.setText("/" + listBean.getPageObj().getTotalRecords());
                            }

                        } else {
                            // When the server reports failure, its message is shown and the list
                            // is left unchanged.
                            ToastUtil.showCenter(InquiryDetailActivity.this, listBean.getMsg());
                        }
                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"status", status},
                {"enquiryGuid", enquiryGuid},
                {"pageNumber", "1"},});
        // The response is parsed into InquiryDetailsListBean and delivered to the handler above as
        // TAG_SUCCESS with the bean in obj.
        helper.sendPostAutoPaserRealNoDia(listBean, InquiryDetailsListBean.class);
    }

    //询价详情  加载更多数据
    private void getListMore() {
        // A load-more that arrives while another is in flight is ignored.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.offerDetailList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The flag is cleared before the result is checked, so a failed or empty response
                // still allows the next load-more.
                isLoadingMore = false;
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    listBean = (InquiryDetailsListBean) msg.obj;
                    if (listBean != null) {
                        if (listBean.isState()) {
                            if (listBean.getData() != null && listBean.getData().size() > 0) {
                                // New rows are appended to both the master list and the adapter.
                                // pageNum advances only here, and an empty page marks no more
                                // data.
                                inquiryList.addAll(listBean.getData());
                                adapter.addData(listBean.getData());
                                pageNum++;
                            } else {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            ToastUtil.showCenter(InquiryDetailActivity.this, listBean.getMsg());
                        }
                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"status", status},
                {"enquiryGuid", enquiryGuid},
                {"pageNumber", pageNum + ""},});
        helper.sendPostAutoPaserRealNoDia(listBean, InquiryDetailsListBean.class);
    }

    /**
     * isInQuoteTime is set only in getBaseIfo's WAIT_PRICE branch. The adapter reads it to choose
     * between editable and read-only prices.
     */
    private boolean isInQuoteTime;//是否在报价时间范围

    //询价头部基本信息
    private void getBaseIfo() {
        // The header is fetched by the enquiryId intent extra. On success it stores the guid and
        // status, requests page 1, fills the header, sets up the countdown and decides which
        // badges and filter options are visible.
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.offerDetailBaseIfo, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    ifoBean = (InquiryDetailsIfoBean) msg.obj;
                    if (ifoBean != null) {
                        if (ifoBean.isState()) {
                            if (ifoBean.getData() != null) {
                                enquiryGuid = ifoBean.getData().getEnquiryGuid();
                                inquiryState = ifoBean.getData().getStatus();

                                // getList is started before the rest of the header is filled. It
                                // needs only enquiryGuid and status.
                                getList();

                                InquiryDetailsIfoBean.DataBean data = ifoBean.getData();
                                inquiryCodeTv.setText(data.getEnquiryNum());
                                distributorNameTv.setText(data.getDlrName());
                                inquiryNameTv.setText(data.getEnquiryName());
                                inquiryTimeTv.setText(data.getEnquiryStartTimeStr() + "~" + data.getEnquiryEndTimeStr());
                                if (data.getDiscription() != null) {//备注
                                    inquiryMarksTv.setText(data.getDiscription());
                                }

                                try {
                                    // Start and end times are parsed into epoch milliseconds for
                                    // the window checks below. A parse failure is only logged.
                                    data.setEnquiryEndTimeLong(DateTime.getDateLong(data.getEnquiryEndTime()));
                                    data.setEnquiryStartTimeLong(DateTime.getDateLong(data.getEnquiryStartTime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // Only a WAIT_PRICE inquiry gets a countdown or the bottom bar.
                                if ("WAIT_PRICE".equals(inquiryState)) {//待报价
                                    try {
                                        // Before quoting opens, the countdown runs to the start in
                                        // whole seconds. For example, a start 90,500 ms away gives
                                        // timeCount 90.
                                        if (System.currentTimeMillis() < data.getEnquiryStartTimeLong()) {//询价时间未开始
                                            timeTv.setVisibility(View.VISIBLE);
                                            timeCount = (data.getEnquiryStartTimeLong() - System.currentTimeMillis()) / 1000;
                                            handler.sendEmptyMessage(100);

                                            timeTv.setBackground(getDrawable(R.drawable.bg_inquiry_time_wei));
                                            timeTv.setTextColor(Color.parseColor("#66B223"));
                                            isInQuoteTime = false;
                                        } else if (data.getEnquiryStartTimeLong() < System.currentTimeMillis() && System.currentTimeMillis() < data.getEnquiryEndTimeLong()) {//询价开始 没截止
                                            timeTv.setVisibility(View.VISIBLE);
                                            layoutBottom.setVisibility(View.VISIBLE);
                                            timeCount = (data.getEnquiryEndTimeLong() - System.currentTimeMillis()) / 1000;
                                            timeTv.setBackground(getDrawable(R.drawable.bg_inquiry_time_dai));
                                            timeTv.setTextColor(Color.parseColor("#6A1313"));
                                            handler.sendEmptyMessage(200);
                                            isInQuoteTime = true;
                                            // A screen opened within the last five minutes gets
                                            // the notice now, because the tick check fires only at
                                            // exactly 300.
                                            if (timeCount <= 300 && timeCount > 0 && !InquiryDetailActivity.this.isFinishing()) {//弹出即将截止提示报价
                                                dialog4 = DialogUtils.showAlertDialog4(InquiryDetailActivity.this, "询价即将截止,请尽快提交报价信息", new DialogUtils.OnCommitListener() {
                                                    @Override
                                                    public void onCommit() {
                                                    }
                                                });
                                            }
                                        } else {
                                            // After the end, or on an exact boundary millisecond,
                                            // there is no countdown, no bottom bar and no editing.
                                            timeTv.setVisibility(View.GONE);
                                            layoutBottom.setVisibility(View.GONE);
                                            isInQuoteTime = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                offerTimeTv.setText(data.getQuoteStartTimeStr() + "~" + data.getQuoteEndTimeStr());
                                offerProgressHave.setText(data.getOfferPdtNum());
                                offerProgressAll.setText("/" + data.getPdtNum());
                                offerAmountTv.setText("￥" + data.getOfferPdtAmount());
                                offerBidTv.setText(data.getBidPdtNum());
                                offerBidAmountTv.setText("￥" + data.getBidPdtAmount());

                                // WAIT_PRICE and EXPIRED hide both the offer and bid summaries.
                                // PRICED, STOPPED and NO_BID hide only the bid part, and WON_BID
                                // keeps everything.
                                switch (data.getStatus()) {
                                    case "WAIT_PRICE"://待报价
                                    case "EXPIRED": //已过期
                                        offerProgress.setVisibility(View.GONE);
                                        offerProgressHave.setVisibility(View.GONE);
                                        offerProgressAll.setVisibility(View.GONE);
                                        offerAmount.setVisibility(View.GONE);
                                        offerAmountTv.setVisibility(View.GONE);

                                        offerBid.setVisibility(View.GONE);
                                        offerBidTv.setVisibility(View.GONE);
                                        offerBidAmount.setVisibility(View.GONE);
                                        offerBidAmountTv.setVisibility(View.GONE);

                                        break;
                                    case "PRICED"://已报价
                                    case "STOPPED": //已暂停
                                    case "NO_BID": //未中标

                                        offerBid.setVisibility(View.GONE);
                                        offerBidTv.setVisibility(View.GONE);
                                        offerBidAmount.setVisibility(View.GONE);
                                        offerBidAmountTv.setVisibility(View.GONE);

                                        break;
                                }


                                // Every filter option and the filter button are hidden first, then
                                // each status turns on its own subset.
                                rbYbj.setVisibility(View.GONE);
                                rbWbj.setVisibility(View.GONE);
                                rbYzb.setVisibility(View.GONE);
                                rbWzb.setVisibility(View.GONE);
                                rbYgq.setVisibility(View.GONE);
                                rbYzz.setVisibility(View.GONE);
                                btnChoose.setVisibility(View.GONE);

                                switch (data.getStatus()) {
                                    case "WAIT_PRICE"://待报价
                                        tvDbj.setVisibility(View.VISIBLE);
                                        if (isInQuoteTime) {//选择回显
                                            btnChoose.setVisibility(View.VISIBLE);
                                            rbYbj.setVisibility(View.VISIBLE);
                                            rbWbj.setVisibility(View.VISIBLE);
                                        }

                                        break;
                                    case "EXPIRED"://已过期
                                        tvYgq.setVisibility(View.VISIBLE);
                                        break;
                                    case "PRICED": //已报价
                                        tvYbj.setVisibility(View.VISIBLE);
                                        btnChoose.setVisibility(View.VISIBLE);
                                        rbYbj.setVisibility(View.VISIBLE);
                                        rbWbj.setVisibility(View.VISIBLE);
                                        break;
                                    case "STOPPED": //已终止
                                        tvYzz.setVisibility(View.VISIBLE);
                                        btnChoose.setVisibility(View.VISIBLE);
                                        rbYbj.setVisibility(View.VISIBLE);
                                        rbWbj.setVisibility(View.VISIBLE);
                                        break;
                                    case "NO_BID"://未中标
                                        tvWzb.setVisibility(View.VISIBLE);
                                        btnChoose.setVisibility(View.VISIBLE);
                                        rbWbj.setVisibility(View.VISIBLE);
                                        rbWzb.setVisibility(View.VISIBLE);
                                        break;
                                    case "WON_BID": //已中标
                                        tvYzb.setVisibility(View.VISIBLE);
                                        btnChoose.setVisibility(View.VISIBLE);
                                        rbWbj.setVisibility(View.VISIBLE);
                                        rbYzb.setVisibility(View.VISIBLE);
                                        rbWzb.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        } else {
                            ToastUtil.showCenter(InquiryDetailActivity.this, ifoBean.getMsg());
                        }
                    }
                }
                return true;
            }
        }));
        // The enquiryId comes from the extras of the launching intent.
        helper.setRequestParamsRealPost(new String[][]{
                {"enquiryId", getIntent().getExtras().getString("enquiryId")},});
        helper.sendPostAutoPaserRealNoDia(ifoBean, InquiryDetailsIfoBean.class);
    }

    //底部布局数据加载
    private void resetBottomLayoutData() {
        // With no rows loaded, the bottom bar keeps whatever values it last showed.
        if (inquiryList.size() <= 0) {
            return;
        }

        // The amount is accumulated as BigDecimal strings so decimals are added exactly. For
        // example, "10.00" plus "2.50" gives "12.50". pdtCount counts rows with a non-empty price.
        String amount = "0";
        int pdtCount = 0;

        for (int i = 0; i < inquiryList.size(); i++) {//报价商品数量
            InquiryDetailsListBean.DataBean dataBean = inquiryList.get(i);
            if (dataBean.getPrice() != null && !TextUtils.isEmpty(dataBean.getPrice())) {
                pdtCount++;
            }

            if (dataBean.getPreAmount() != null && !TextUtils.isEmpty(dataBean.getPreAmount())) {
                amount = new BigDecimal(amount).add(new BigDecimal(dataBean.getPreAmount())).toString();
            }

        }

        // These two values feed the zero check on the save and submit paths and the confirmation
        // text.
        offerProgressHaveBottom.setText(pdtCount + "");
        offerAmountTvBottom.setText("￥" + amount);
    }

    /**
     * isModify is only ever set to true, from the price watcher while the keyboard is shown.
     * onBackPressed reads it.
     */
    private boolean isModify;//数据是否发生变化
    /**
     * isBackClick is set when saving from the back prompt, so commit's success finishes this
     * screen.
     */
    private boolean isBackClick;//是否是返回点击的


    /**
     * Every row with a matching enquiryDetailGuid is updated in a linear scan. Clearing the text
     * sets the price to null and the amount to "0", so the totals drop that row.
     */
    private void upDateList(String s, String enquiryDetailGuid) {
        if (isShowSoftKeyBoard) {
            for (int i = 0; i < inquiryList.size(); i++) {
                InquiryDetailsListBean.DataBean dataBean = inquiryList.get(i);
                if (enquiryDetailGuid.equals(dataBean.getEnquiryDetailGuid())) {
                    if (!TextUtils.isEmpty(s)) {
                        dataBean.setPrice(s);
                        // The stored amount uses the same half-up two-place rounding as the row's
                        // display. For example, "3" times quantity "2.5" gives "7.50".
                        dataBean.setPreAmount(new BigDecimal(s).multiply(new BigDecimal(dataBean.getQuantityNum())).setScale(2, RoundingMode.HALF_UP).toString());
                    } else {
                        dataBean.setPrice(null);
                        dataBean.setPreAmount("0");
                    }
                }
                Log.e("TAG", dataBean.getPdtName() + "--" + dataBean.getEnquiryDetailGuid() + "--" + dataBean.getPrice());

            }

            // The bottom totals are recomputed after every edit made with the keyboard showing.
            resetBottomLayoutData();
        }
    }

    //草稿保存或提交
    private void commit(final boolean isDraft) {
        // isDraft true saves a draft and false submits formally; the same flag is passed to
        // inquiryCommit.
        ArrayList<InquiryCommitBean> list = new ArrayList<>();
        // Only rows from inquiryList are considered. Rows never loaded through paging are not
        // sent.
        if (inquiryList.size() > 0) {
            for (int i = 0; i < inquiryList.size(); i++) {
                InquiryDetailsListBean.DataBean dataBean = inquiryList.get(i);
                if (isDraft) {//草稿
                    // A draft includes rows that have a price or already have a guid. A previously
                    // saved row whose price was cleared is therefore sent with a null price.
                    if (dataBean.getPrice() != null || dataBean.getGuid() != null) {
                        InquiryCommitBean commitBean = new InquiryCommitBean();
                        commitBean.setEnquiryDetailGuid(dataBean.getEnquiryDetailGuid());
                        commitBean.setEnquiryGuid(dataBean.getEnquiryGuid());
                        commitBean.setGuid(dataBean.getGuid());
                        commitBean.setOfferGuid(dataBean.getOfferGuid());
                        commitBean.setPrice(dataBean.getPrice());
                        list.add(commitBean);
                    }
                } else {//正式提交
                    // A formal submit includes only rows whose price parses to a value above zero.
                    // For example, "0" and "0.00" are left out.
                    if (dataBean.getPrice() != null && Double.parseDouble(dataBean.getPrice()) > 0) {
                        InquiryCommitBean commitBean = new InquiryCommitBean();
                        commitBean.setEnquiryDetailGuid(dataBean.getEnquiryDetailGuid());
                        commitBean.setEnquiryGuid(dataBean.getEnquiryGuid());
                        commitBean.setGuid(dataBean.getGuid());
                        commitBean.setOfferGuid(dataBean.getOfferGuid());
                        commitBean.setPrice(dataBean.getPrice());
                        list.add(commitBean);
                    }
                }

            }
        }

        // When nothing qualifies, a submit shows the enter-price toast. A draft returns without a
        // message.
        if (list.size() == 0) {
            if (!isDraft) {
                ToastUtil.showCenter(this, "请输入商品的报价价格");
            }

            return;
        }
        Gson gson = new Gson();
        String priceEnquiryList = gson.toJson(list);
        // The selected rows are sent as one JSON array string together with the draft flag.
        ApiServiceManager.getLcbApiService().inquiryCommit(priceEnquiryList, isDraft).compose(RxTransformers.transform(this)).subscribe(new DefaultObserver<BaseResult>(this, false) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult != null) {
                    if (baseResult.isState()) {
                        // A failed state or a null result shows nothing at this point.
                        if (!isDraft) {
                        ToastUtil.showCenter(InquiryDetailActivity.this, "提交成功");
                        } else {
                            ToastUtil.showCenter(InquiryDetailActivity.this, "保存草稿成功");
                        }

                        // A save started from the back prompt closes this screen. Any other
                        // success opens InquiryActivity.
                        if (isBackClick) {
                            finish();
                        } else {
                            startActivity(new Intent(InquiryDetailActivity.this, InquiryActivity.class));

                        }
                    }
                }
            }
        });
    }


    /**
     * 本地过滤数据
     */
    private void localFilterData() {
        // Only the adapter's data changes here. inquiryList keeps every row, and the filtered
        // lists hold the same objects, so edits still reach it. A status other than these three
        // matches no case and leaves the adapter as it was.
        switch (status) {
            case "":         //全部
                // A copy is passed so later changes to the adapter's list do not alter
                // inquiryList.
                adapter.setNewData(new ArrayList<>(inquiryList));
                break;
            case "PRICED"://已报价
                ArrayList<InquiryDetailsListBean.DataBean> listF = new ArrayList<>();
                for (int i = 0; i < inquiryList.size(); i++) {
                    InquiryDetailsListBean.DataBean dataBean = inquiryList.get(i);
                    // PRICED keeps rows with a non-empty local price, including prices typed but
                    // not yet saved.
                    if (dataBean.getPrice() != null && !TextUtils.isEmpty(dataBean.getPrice())) {
                        listF.add(dataBean);
                    }
                }
                adapter.setNewData(listF);
                break;
            case "NO_PRICE": //未报价
                ArrayList<InquiryDetailsListBean.DataBean> listT = new ArrayList<>();
                for (int i = 0; i < inquiryList.size(); i++) {
                    InquiryDetailsListBean.DataBean dataBean = inquiryList.get(i);
                    // NO_PRICE keeps rows whose price is null or empty.
                    if (dataBean.getPrice() == null || TextUtils.isEmpty(dataBean.getPrice())) {
                        listT.add(dataBean);
                    }
                }
                adapter.setNewData(listT);
                break;

        }

    }
}
