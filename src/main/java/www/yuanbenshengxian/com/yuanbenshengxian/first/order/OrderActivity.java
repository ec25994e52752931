/*
 * Shows a paged list of orders for two tabs, daishouli (tagNow 1) and daifahuo (tagNow 2), loading
 * each page by POST through XUtilsHelper and drawing rows with a CommonAdapter. Each request
 * applies its result in its own Handler callback, where flag fields choose the path: isChange and
 * isPullRefresh replace the rows, and isLoadingMore appends them, while count, requestCount and
 * the per-tab page counters follow. Scrolling onto the footer posts message 0 to mHandler, which
 * picks the list or search request. Pull-to-refresh, the search box, tab clicks and row actions
 * reset counters and request page 1.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog.SureDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

public class OrderActivity extends BaseActivity implements AbsListView.OnScrollListener {


    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    /**
     * Holds the last parsed chukuOrder response and is passed into the next chukuOrder request.
     */
    BaseBean baseBean = null;
    @Bind(R.id.activity_order_tv_daishouli)
    CustomFontTextView activityOrderTvDaishouli;
    @Bind(R.id.activity_order_tv_gap_daishouli)
    CustomFontTextView activityOrderTvGapDaishouli;
    @Bind(R.id.activity_order_ll_daishouli)
    LinearLayout activityOrderLlDaishouli;
    @Bind(R.id.activity_order_tv_daifahuo)
    CustomFontTextView activityOrderTvDaifahuo;
    @Bind(R.id.activity_order_tv_gap_daifahuo)
    CustomFontTextView activityOrderTvGapDaifahuo;
    @Bind(R.id.activity_order_ll_daifahuo)
    LinearLayout activityOrderLlDaifahuo;
    @Bind(R.id.activity_order_lv_orderlist)
    ListView activityOrderLvOrderlist;
    /**
     * The last parsed page for each tab; each is also handed to the next list or search request of
     * its tab.
     */
    OrderBean orderBeanDaishouli;
    OrderBean orderBeanDaifahuo;
    /**
     * dataList is the list the adapter starts with; requestDataDaishouli and searchDataDaishouli
     * repoint it to adapter.mDatas after replacing the rows.
     */
    CommonAdapter<OrderBean.RowsBean> adapter;
    ArrayList<OrderBean.RowsBean> dataList = new ArrayList<>();
    /**
     * Repointed to adapter.mDatas after each successful list response; process reads its size once
     * to seed count.
     */
    public ArrayList<OrderBean.RowsBean> nowDatas = new ArrayList<>();
    @Bind(R.id.activity_order_et_search)
    ClearEditText activity_order_et_search;
    /**
     * 1 sends requests to the daishouli endpoint and any other value to the daifahuo one; process
     * sets it from the intent extra "choice".
     */
    int tagNow = 0;
    /**
     * Next page number to request per tab, starting at 1. The list requests advance it only when a
     * response arrives, while the search requests advance it as soon as the request is sent.
     */
    int pageDaishouli = 1;
    int pageDaifahuo = 1;
    @Bind(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;
    /**
     * Makes the next list response replace the rows instead of appending; that response clears it.
     */
    boolean isChange = false;
    /**
     * Number of order rows the adapter holds. With no header views and the footer right after the
     * rows, it is also the footer's position.
     */
    int count = 0;
    /**
     * Position of the last visible child, footer included, updated on every scroll.
     */
    int lastItem = 0;
    /**
     * Size of the latest page appended or refreshed; a page shorter than SystemState.pageSize is
     * taken as the last one.
     */
    int requestCount = 0;
    boolean isOnResult = false;
    /**
     * Blocks a second load-more while one is pending and sends the response down the append path;
     * a failed response clears it.
     */
    boolean isLoadingMore = false;
    /**
     * Marks a response that should replace the rows and close the pull-to-refresh header.
     */
    boolean isPullRefresh = false;
    @Bind(R.id.activity_order_hint_null)
    CustomFontTextView activity_order_hint_null;
    private String inputStr;
    /**
     * Routes load-more to the search requests, which reuse inputStr, the trimmed text of the last
     * search.
     */
    private boolean isOnSearch = false;
    /**
     * List footer; lodingMoreText shows "正在加载更多" or "没有更多了" and lodingMoreProgress is its spinner.
     */
    private View loadMoreView;
    CustomFontTextView lodingMoreText;
    ProgressBar lodingMoreProgress;
    /**
     * Built as a field initializer, so its callback runs on the main thread that creates the
     * activity. Only message 0 is handled: it marks a load-more and asks for the current tab's
     * next page, through the search request while a search is active.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if(tagNow == 1){
                    // onScrollStateChanged has already set the flag; setting it again keeps the
                    // response on the append path.
                    isLoadingMore = true;
                    if (isOnSearch) {
                        searchDataDaishouli(inputStr);
                    } else {
                        requestDataDaishouli();
                    }
                }else{
                    isLoadingMore = true;
                    if (isOnSearch) {
                        searchDataDaifahuo(inputStr);
                    } else {
                        requestDataDaifahuo();
                    }
                }
            }
            return true;
        }
    });

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_order);
        // Binding must follow setContentView, because each bound id is looked up in the content
        // just set and a missing one makes binding fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("订 单");
        titleBarCommonIvOperate3.setImageResource(R.drawable.saoyisao);
        // Inflated without a parent because process adds it to the list as a footer; its text and
        // progress views are kept for later updates.
        loadMoreView = getLayoutInflater().inflate(R.layout.layout_loadmore, null);
        lodingMoreText = (CustomFontTextView) loadMoreView.findViewById(R.id.layout_loadmore_tv);
        lodingMoreProgress = (ProgressBar) loadMoreView.findViewById(R.id.layout_loadmore_progress);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {


        // nowDatas is still empty on the first run, so count starts at 0 until a response arrives.
        count = nowDatas.size();
        // The footer is added before setAdapter, which ListView requires on older Android
        // versions; it then sits at position count, right after the rows.
        activityOrderLvOrderlist.addFooterView(loadMoreView);
        // Rows come from dataList; convert fills each row's labels and picks its action button by
        // the status text.
        adapter = new CommonAdapter<OrderBean.RowsBean>(this, dataList, R.layout.item_order) {
            @Override
            public void convert(ViewHolder holder, final OrderBean.RowsBean item, int position) {
                Logger.i(" ? " + item.getStatus());
                // Only a status equal to "等待受理" gets the "受理" action; every other status, null
                // included, gets "出库". Each tap opens a SureDialog, and only its yes button sends
                // the request.
                if ("等待受理".equals(item.getStatus())) {
                    holder.setText(R.id.item_order_tv_operate, "受理");
                    holder.setLayoutClick(R.id.item_order_ll_shouli, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final SureDialog dialog = new SureDialog(OrderActivity.this);
                            dialog.getTextViewHint().setText("确定受理?");
                            dialog.show();
                            dialog.getTextViewNo().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.getTextViewYes().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // shouliOrder opens a second confirmation through
                                    // DialogUtils.dealOrder before anything is posted.
                                    shouliOrder(item.getGUID());
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    holder.setText(R.id.item_order_tv_operate, "出库");
                    holder.setLayoutClick(R.id.item_order_ll_shouli, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final SureDialog dialog = new SureDialog(OrderActivity.this);
                            dialog.getTextViewHint().setText("确定出库?");
                            dialog.show();
                            dialog.getTextViewNo().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.getTextViewYes().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // chukuOrder posts at once, so this dialog is the only
                                    // confirmation for this action.
                                    chukuOrder(item.getGUID());
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
                // Values are joined to their labels by string concatenation, so a null getter
                // result shows as "null" after the label.
                holder.setText(R.id.item_order_tv_name, "买家名称：" + item.getBUYERNAME());
                holder.setText(R.id.item_order_tv_order_num, "订单编号：" + item.getORDERNUM());
                holder.setText(R.id.item_order_tv_order_money, "订单金额：" + item.getTOTALPRICE());
                holder.setText(R.id.item_order_tv_goods_num, "商品数量：" + item.getPDTNUM());
                holder.setText(R.id.item_order_tv_goods_class, "商品品种：" + item.getPDTS());
                holder.setText(R.id.item_order_tv_order_time, "下单时间：" + item.getINITTIME());
                holder.setText(R.id.item_order_tv_send_time, "配送日期：" + item.getARVTIME());
            }
        };
        activityOrderLvOrderlist.setAdapter(adapter);
        activityOrderLvOrderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
                // position counts ListView children, including the footer, and indexes mDatas for
                // data rows.
                if (position >= adapter.mDatas.size()) {
                    return;
                }
                intent.putExtra("orderGuid",adapter.mDatas.get(position).getGUID());
                // Request code 101; onActivityResult only records a RESULT_OK return in isOnResult
                // and does not reload the list.
                startActivityForResult(intent,101);
            }
        });
        // The activity tracks lastItem and starts load-more through its own scroll callbacks
        // below.
        activityOrderLvOrderlist.setOnScrollListener(this);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.addPtrUIHandler(header);
        store_house_ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts the current tab's plain list at page 1, leaves search mode
                // and clears the box. If isChange is still set, the response takes the replace
                // branch instead, and the closing step at the end of the callback still ends the
                // refresh.
                if(tagNow==1){
                    isPullRefresh = true;
                    pageDaishouli = 1;
                    lodingMoreText.setText("正在加载更多");
                    requestDataDaishouli();
                }else{
                    isPullRefresh = true;
                    pageDaifahuo = 1;
                    lodingMoreText.setText("正在加载更多");
                    requestDataDaifahuo();
                }
                isOnSearch = false;
                activity_order_et_search.setText("");
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull start only when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // A pull must reach 1.2 times the header height to refresh, and resistance 4 makes the
        // header move slower than the finger. With setPullToRefresh(false) a refresh starts on
        // release, the header stays shown while loading, and it takes 2000 ms to close once
        // refreshComplete is called.
        store_house_ptr_frame.setResistance(4);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(2000);
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        // choice 1 opens the daishouli tab and 2 the daifahuo tab; other values, including the
        // default 0, make setDataByChoice do nothing, so no list loads until the user taps a tab,
        // pulls or searches.
        tagNow = getIntent().getIntExtra("choice",0);
        isPullRefresh = false;
        isLoadingMore = false;
        // isChange is set so the first response replaces the list and moves that tab's page
        // counter to 2.
        isChange = true;
        setDataByChoice(tagNow);

    }

    @Override
    protected void setAllClick() {
        selectorTag();
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens ScanActivity with choice 1 through startActivity, so this activity gets no result
        // back from the scan.
        titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderActivity.this, ScanActivity.class);
                intent.putExtra("choice", 1);
                startActivity(intent);
            }
        });
        activity_order_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    inputStr = activity_order_et_search.getText()
                            .toString().trim();
                    // An empty query leaves search mode and reloads the plain list from page 1
                    // with isChange set, so it replaces the rows. A non-empty query starts the
                    // tab's search at page 1; with isLoadingMore false its response also replaces
                    // the rows.
                    if ("".equals(inputStr)) {
                        isChange = true;
                        isOnSearch = false;
                        if(tagNow==1){
                            pageDaishouli = 1;
                            requestDataDaishouli();
                        }else{
                            pageDaifahuo = 1;
                            requestDataDaifahuo();
                        }

                    } else {
                        if(tagNow==1){
                            pageDaishouli = 1;
                            isOnSearch = true;
                            searchDataDaishouli(inputStr);
                        }else{
                            pageDaifahuo = 1;
                            isOnSearch = true;
                            searchDataDaifahuo(inputStr);
                        }

                    }
                    // Returning true consumes the search action; other editor actions return false
                    // and get default handling.
                    return true;
                }
                return false;
            }

        });


    }

    /**
     * 待受理搜索
     * @param keyWords
     */
    public void searchDataDaishouli(String keyWords){
        // Posts pageDaishouli, the keywords and SystemState.pageSize to the daishouli endpoint,
        // then advances pageDaishouli at once, so a later load-more asks for the following page.
        // In the callback a pending load-more appends the rows and updates the footer text;
        // otherwise the rows replace the list and count restarts from their size. A failed
        // response only clears isLoadingMore.
        XUtilsHelper<OrderBean> xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.order_daishouli, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderBeanDaishouli = (OrderBean) msg.obj;
                    if (isLoadingMore) {
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaishouli.getRows();
                        adapter.addmDatas(moreList);
                        loadMoreView.setVisibility(View.GONE);
                        count = count + moreList.size();
                        requestCount = moreList.size();
                        // If pageSize were "10", a page of 7 rows would show "没有更多了" and a page of
                        // 10 would keep "正在加载更多". parseInt throws if pageSize is not a decimal
                        // integer.
                        if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                            lodingMoreText.setText("没有更多了");
                        } else {
                            lodingMoreText.setText("正在加载更多");
                        }
                        isLoadingMore = false;
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                    } else {
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaishouli.getRows();
                        adapter.setmDatas(moreList);
                        dataList = adapter.mDatas;
                        count = moreList.size();
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                        loadMoreView.setVisibility(View.GONE);
                    }
                } else {
                    isLoadingMore = false;
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pageNumber", "" + pageDaishouli}, {"searchWord", keyWords}, {"pageSize", SystemState.pageSize}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(orderBeanDaishouli, OrderBean.class);
        // Runs right after the send is started, not in the callback, so the counter moves even if
        // the response fails.
        pageDaishouli++;
    }
    /**
     * 待发货搜索
     * @param keyWords
     */
    public void searchDataDaifahuo(String keyWords){
        // Same flow as searchDataDaishouli, against the daifahuo endpoint with pageDaifahuo; its
        // replace branch leaves dataList pointing where it was.
        XUtilsHelper<OrderBean> xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.order_daifahuo, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderBeanDaifahuo = (OrderBean) msg.obj;
                    if (isLoadingMore) {
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaifahuo.getRows();
                        adapter.addmDatas(moreList);
                        loadMoreView.setVisibility(View.GONE);
                        count = count + moreList.size();
                        requestCount = moreList.size();
                        if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                            lodingMoreText.setText("没有更多了");
                        } else {
                            lodingMoreText.setText("正在加载更多");
                        }
                        isLoadingMore = false;
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                    } else {
                        count = 0;
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaifahuo.getRows();
                        adapter.setmDatas(moreList);
                        count = moreList.size();
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                        loadMoreView.setVisibility(View.GONE);
                    }
                } else {
                    isLoadingMore = false;
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pageNumber", "" + pageDaifahuo}, {"searchWord", keyWords}, {"pageSize", SystemState.pageSize}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(orderBeanDaifahuo, OrderBean.class);
        pageDaifahuo++;
    }
    /**
     * Shows a confirmation with the acceptOrder string through DialogUtils.dealOrder, and only
     * onCommit posts the order GUID. Success shows a toast, resets both tab counters and reloads
     * the daishouli list with isChange set, so page 1 replaces the rows; any other message is not
     * handled.
     */
    public void shouliOrder(final String orderUid) {

        DialogUtils.dealOrder(this, getResources().getString(R.string.acceptOrder), new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                XUtilsHelper<String> xUtilsHelper = new XUtilsHelper(OrderActivity.this,
                        SystemState.Root_Url_new + SystemState.order_shouli,
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                    Utils.toast(OrderActivity.this, "受理成功");
                                    isChange=true;
                                    pageDaifahuo =1;
                                    pageDaishouli = 1;
                                    requestDataDaishouli();
                                }
                                return true;
                            }
                        }));
                xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderUid}});
                // No parse target is passed, so success is judged only by the message code, unlike
                // chukuOrder, which also checks the parsed state.
                xUtilsHelper.sendPostWithKeyRealPostNoDialog();
            }
        }, null);
    }

    /**
     * Posts the order GUID to the chuku endpoint without a confirmation of its own; the row's
     * SureDialog is the only one.
     */
    public void chukuOrder(String orderGuid) {
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.order_chuku, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    // A null parse result shows nothing; state false shows the server's msg; state
                    // true resets both counters and reloads the daifahuo list from page 1 with
                    // isChange set, so the rows are replaced.
                    if (baseBean != null) {
                        if (baseBean.isState()) {
                            Utils.toast(OrderActivity.this, "出库成功！");
                            isChange=true;
                            pageDaifahuo =1;
                            pageDaishouli = 1;
                            requestDataDaifahuo();
                        } else {
                            Utils.toast(OrderActivity.this, baseBean.getMsg());
                        }
                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderGuid}});
        xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);

    }

    /**
     * Resets both tabs with clearAllState, colours the chosen one and loads its list; only 1 and 2
     * are handled, and any other value changes nothing.
     */
    public void setDataByChoice(int choice){
        switch(choice){
            case 1:
                clearAllState();
                activityOrderTvDaishouli.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityOrderTvGapDaishouli.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestDataDaishouli();
                break;
            case 2:
                clearAllState();
                activityOrderTvDaifahuo.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityOrderTvGapDaifahuo.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestDataDaifahuo();
                break;
        }
    }
    /**
     * Posts pageDaishouli and SystemState.pageSize to the daishouli endpoint. The response follows
     * the first set flag, checked in this order: isChange replaces and advances the page,
     * isLoadingMore appends and advances, and isPullRefresh replaces and sets the page to 2. For
     * example, a tab switch loads page 1 and leaves the counter at 2; two load-mores then append
     * pages 2 and 3, leaving it at 4. With no flag set, success only updates orderBeanDaishouli
     * and nowDatas.
     */
    public void requestDataDaishouli(){
        XUtilsHelper<OrderBean> xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.order_daishouli, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderBeanDaishouli = (OrderBean) msg.obj;
                    if (isChange) {
                        count = 0;
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaishouli.getRows();
                        adapter.setmDatas(moreList);
                        dataList = adapter.mDatas;
                        count = moreList.size();
                        isChange = false;
                        loadMoreView.setVisibility(View.GONE);
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                        pageDaishouli++;
                    } else if(isLoadingMore) {
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaishouli.getRows();
                        adapter.addmDatas(moreList);
                        loadMoreView.setVisibility(View.GONE);
                        count = count + moreList.size();
                        requestCount = moreList.size();
                        if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                            lodingMoreText.setText("没有更多了");
                        } else {
                            lodingMoreText.setText("正在加载更多");
                        }
                        isLoadingMore = false;
                        pageDaishouli++;
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                    } else if (isPullRefresh) {
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaishouli.getRows();
                        adapter.setmDatas(moreList);
                        store_house_ptr_frame.refreshComplete();
                        count = moreList.size();
                        requestCount = moreList.size();
                        if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                            lodingMoreText.setText("没有更多了");
                        } else {
                            lodingMoreText.setText("正在加载更多");
                        }
                        isPullRefresh = false;
                        // The refresh asked for page 1, so the next load-more asks for page 2.
                        pageDaishouli = 2;
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                    }
                    // Repointed after any successful response, whichever branch ran.
                    nowDatas = adapter.mDatas;
                } else {
                    isLoadingMore = false;
                }
                // Runs after both success and failure, so a pull-to-refresh always closes its
                // header, even when isChange took the response; after the isPullRefresh branch the
                // flag is already false here.
                if (isPullRefresh) {
                    store_house_ptr_frame.refreshComplete();
                    isPullRefresh = false;
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pageNumber", "" + pageDaishouli}, {"pageSize", SystemState.pageSize}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(orderBeanDaishouli, OrderBean.class);
    }
    /**
     * Same flow as requestDataDaishouli for the daifahuo endpoint and pageDaifahuo; its isChange
     * branch leaves dataList pointing where it was.
     */
    public void requestDataDaifahuo(){
        XUtilsHelper<OrderBean> xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.order_daifahuo, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderBeanDaifahuo = (OrderBean) msg.obj;
                    if (isChange) {
                        count = 0;
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaifahuo.getRows();
                        adapter.setmDatas(moreList);
                        count = moreList.size();
                        isChange = false;
                        loadMoreView.setVisibility(View.GONE);
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                        pageDaifahuo++;
                    } else if(isLoadingMore) {
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaifahuo.getRows();
                        adapter.addmDatas(moreList);
                        loadMoreView.setVisibility(View.GONE);
                        count = count + moreList.size();
                        requestCount = moreList.size();
                        if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                            lodingMoreText.setText("没有更多了");
                        } else {
                            lodingMoreText.setText("正在加载更多");
                        }
                        isLoadingMore = false;
                        pageDaifahuo++;
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                    } else if (isPullRefresh) {
                        ArrayList<OrderBean.RowsBean> moreList = orderBeanDaifahuo.getRows();
                        adapter.setmDatas(moreList);
                        store_house_ptr_frame.refreshComplete();
                        count = moreList.size();
                        requestCount = moreList.size();
                        if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                            lodingMoreText.setText("没有更多了");
                        } else {
                            lodingMoreText.setText("正在加载更多");
                        }
                        isPullRefresh = false;
                        pageDaifahuo = 2;
                        if(count == 0){
                            activity_order_hint_null.setVisibility(View.VISIBLE);
                        }else{
                            activity_order_hint_null.setVisibility(View.GONE);
                        }
                    }
                    nowDatas = adapter.mDatas;
                } else {
                    isLoadingMore = false;
                }
                if (isPullRefresh) {
                    store_house_ptr_frame.refreshComplete();
                    isPullRefresh = false;
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pageNumber", "" + pageDaifahuo}, {"pageSize", SystemState.pageSize}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(orderBeanDaifahuo, OrderBean.class);
    }
    /**
     * A tab click acts only when switching to the other tab. It resets the page counter of the tab
     * being left, so that counter is back at 1 when the tab is chosen again. It also leaves search
     * mode, clears the box and loads the new tab with isChange set.
     */
    public void selectorTag() {
        activityOrderLlDaishouli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagNow!=1){
                    tagNow =1;
                    isChange = true;
                    pageDaifahuo = 1;
                    isOnSearch = false;
                    lodingMoreText.setText("正在加载更多");
                    activity_order_et_search.setText("");
                    setDataByChoice(tagNow);
                }
            }
        });
        activityOrderLlDaifahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagNow!=2){
                    tagNow =2;
                    isChange = true;
                    pageDaishouli = 1;
                    isOnSearch = false;
                    lodingMoreText.setText("正在加载更多");
                    activity_order_et_search.setText("");
                    setDataByChoice(tagNow);
                }
            }
        });
    }

    /**
     * Gives both tab labels and gap views their unselected colours; setDataByChoice then colours
     * the chosen tab.
     */
    public void clearAllState() {
        activityOrderTvDaishouli.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityOrderTvGapDaishouli.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        activityOrderTvDaifahuo.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityOrderTvGapDaifahuo.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);// so that getIntent() returns the new intent

    }

    /**
     * Load-more starts when scrolling stops with the footer as the last visible child and nothing
     * pending. For example, 10 rows put the footer at position 10; with first visible 3 and 8
     * children visible, lastItem is 10, equal to count, so the next page is requested.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.i("scrollState=" + scrollState);
        // this.SCROLL_STATE_IDLE is the OnScrollListener constant, reached through the activity
        // that implements it.
        if (lastItem == count && scrollState == this.SCROLL_STATE_IDLE && !isLoadingMore) {
            Logger.i("拉到最底部");
            loadMoreView.setVisibility(View.VISIBLE);
            // Each idle scroll at the bottom with no load-more in flight sends another one, even
            // after 没有更多了 is shown.
            isLoadingMore = true;
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        Logger.i("firstVisibleItem=" + firstVisibleItem +
                "\nvisibleItemCount=" + visibleItemCount +
                "\ntotalItemCount" + totalItemCount);
        // Position of the last visible child; onScrollStateChanged compares it with count, so it
        // must include the footer.
        lastItem = firstVisibleItem + visibleItemCount - 1;
    }

    /**
     * Only a RESULT_OK result sets isOnResult; the request code is not checked and the list is not
     * reloaded here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            isOnResult = true;
        }
    }
}
