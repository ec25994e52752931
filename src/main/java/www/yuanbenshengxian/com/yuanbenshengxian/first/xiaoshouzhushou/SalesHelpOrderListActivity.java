/*
 * Shows a paged list of sales orders and a total for one of four figures, picked by the "TYPE"
 * extra, over a date range and an optional keyword. initViews sets the label and today's date as
 * the range. It then builds the list, the date picker and the pull-to-refresh, whose automatic
 * refresh sends the first requests. getList reloads page one and the total whenever the search
 * text, the chosen dates or a pull changes them, and getListMore appends later pages. The range,
 * keyword, type and page counter are shared fields that every request reads, and each reply
 * arrives on a Handler that updates the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean.SalesAmountBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 *
 * 订单列表
 **/
public class SalesHelpOrderListActivity extends BaseActivity {

    // 输入关键字搜索
    ClearEditText searchEt;
    /**
     * Label in front of the total; initViews sets its text from the type.
     */
    CustomFontTextView orderTag;
    /**
     * Shows the chosen range: today's date at first, then either "start 至 end" for a day range or
     * the picked year-month.
     */
    CustomFontTextView orderDate;
    /**
     * Holds the total from the amount request. Types 1 and 3 show a plain count, and types 2 and 4
     * show an amount prefixed with "¥".
     */
    CustomFontTextView orderNum;
    RecyclerView recyclerview;
    SmartRefreshLayout refresh;
    CustomFontTextView noDataTv;
    /**
     * Shown in place of the refresh layout when page one comes back with no orders.
     */
    LinearLayout llEmpty;
    // 头部
    HeaderBarView headBar;
    ImageView dateIv;
    /**
     * Opened by taps on dateIv and orderDate. It is built in initTimePicker, so those click
     * handlers need it to exist before the first tap.
     */
    private CopaTimePickerView pvTime;
    /**
     * Backed by dataList. getList replaces its items and getListMore appends to them.
     */
    private BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sales_help_order_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // formType drives every switch below. A value other than "1" to "4" matches no case: the
        // label stays unset, no list request is sent and no total is shown.
        formType = getIntent().getStringExtra("TYPE");
        switch (formType) {
            case "1": // 下单订单数
                orderTag.setText("下单订单数：");
                break;
            case "2": // 下单金额
                orderTag.setText("下单金额：");
                break;
            case "3": // 配送订单数
                orderTag.setText("配送订单数：");
                break;
            case "4": // 配送金额
                orderTag.setText("配送金额：");
                break;
        }
        // Both ends of the range start as today, so the first load covers just the current day.
        String currentDate_YYYYMMDD = DateTime.getCurrentDate_YYYYMMDD();
        orderDate.setText(currentDate_YYYYMMDD);
        startDate = currentDate_YYYYMMDD;
        endDate = currentDate_YYYYMMDD;
        // The order matters. The adapter must exist and startDate and endDate must be set before
        // initTimePicker passes them to the picker. initRefresh goes last because its autoRefresh
        // starts a refresh that calls getList, which uses the adapter and the dates.
        initRecyclerView();
        initTimePicker();
        initRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * "1" is order count, "2" order amount, "3" delivery count and "4" delivery amount; the
     * switches throughout the class branch on it.
     */
    private String formType = "";   // 类型
    private List<OrderListBean.DataBean> dataList = new ArrayList<>();
    private String startDate = "";
    private String endDate = "";
    /**
     * Set to "month" when a whole month is picked and to "" for a day range.
     */
    private String dateType = "";

    @Override
    protected void setAllClick() {
        headBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
        orderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including a deletion, runs getList again with the trimmed text. So
                // each keystroke sends new requests for page one and for the total.
                keyWord = searchEt.getText().toString().trim();
                getList();
            }
        });
    }

    @Override
    protected void process() {

    }


    @Override
    protected void loadNetData() {
    }

    /**
     * Starts empty, and is sent as is when nothing has been typed.
     */
    private String keyWord = "";

    private OrderListBean listBean;
    private SalesAmountBean amountBean;


    /**
     * 列表数据
     */
    private void getList() {
        // Resets the counter so the next load-more asks for page 2, since this request fetches
        // page 1. It also clears any "no more data" state left by an earlier search or range.
        pageNumber = 2;
        refresh.resetNoMoreData();

        // Types 1 and 2 read the order list and 3 and 4 the delivery list. Both send the same
        // parameters and handle the reply the same way.
        switch (formType) {
            case "1": // 下单订单数
            case "2": // 下单金额
                XUtilsHelper helper = new XUtilsHelper<OrderListBean>(this, SystemState.Root_Url_new + SystemState.salesOrderList, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            listBean = (OrderListBean) msg.obj;
                            // A failed reply, or one whose state is false, changes nothing, so the
                            // previous list stays on screen.
                            if (listBean != null && listBean.isState()) {
                                // 是否有更多 isNoMore
                                if (listBean.getPageObj().getTotalPages() == 1) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }

                                // setNewData replaces the adapter's items, so a new search or
                                // range drops any pages that were appended before.
                                if (listBean.getData() != null && listBean.getData().size() > 0) {
                                    refresh.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                    adapter.setNewData(listBean.getData());
                                } else {
                                    // An empty page one hides the whole refresh layout and shows
                                    // the empty view in its place.
                                    refresh.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        return false;
                    }
                })
                );
                // This path always asks for page "1", with the page size from SystemState.
                helper.setRequestParamsRealPost(new String[][]{{"keyWord", keyWord}, {"startDate", startDate}, {"endDate", endDate}, {"pageSize", SystemState.pageSize}, {"pageNumber", "1"}});
                helper.sendPostAutoPaserNoDialogReal(listBean, OrderListBean.class);
                break;
            case "3": // 配送订单数
            case "4": // 配送金额
                XUtilsHelper helper2 = new XUtilsHelper<OrderListBean>(this, SystemState.Root_Url_new + SystemState.salesDeliverList, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            listBean = (OrderListBean) msg.obj;
                            if (listBean != null && listBean.isState()) {
                                // 是否有更多 isNoMore
                                if (listBean.getPageObj().getTotalPages() == 1) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }

                                if (listBean.getData() != null && listBean.getData().size() > 0) {
                                    refresh.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                    adapter.setNewData(listBean.getData());
                                } else {
                                    refresh.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        return false;
                    }
                })
                );
                helper2.setRequestParamsRealPost(new String[][]{{"keyWord", keyWord}, {"startDate", startDate}, {"endDate", endDate}, {"pageSize", SystemState.pageSize}, {"pageNumber", "1"}});
                helper2.sendPostAutoPaserNoDialogReal(listBean, OrderListBean.class);
                break;
        }

        // 金额
        XUtilsHelper helper2 = new XUtilsHelper<SalesAmountBean>(this, SystemState.Root_Url_new + SystemState.salesAmountList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    amountBean = (SalesAmountBean) msg.obj;
                    if (amountBean != null && amountBean.isState()) {
                        // A reply without data leaves the previous total on screen.
                        if (amountBean.getData() == null) return false;
                        switch (formType) {
                            case "1": // 下单订单数
                                orderNum.setText(amountBean.getData().getOrderNum());
                                break;
                            case "2": // 下单金额
                                orderNum.setText("¥" + amountBean.getData().getOrderAmountTotal());
                                break;
                            case "3": // 配送订单数
                                orderNum.setText(amountBean.getData().getOrderNumDeliver());
                                break;
                            case "4": // 配送金额
                                orderNum.setText("¥" + amountBean.getData().getOrderAmountDeliver());
                                break;
                        }
                    }
                }
                return false;
            }
        }));
        helper2.setRequestParamsRealPost(new String[][]{{"keyWord", keyWord}, {"startDate", startDate}, {"endDate", endDate}});
        helper2.sendPostAutoPaserNoDialogReal(amountBean, SalesAmountBean.class);
    }


    private int pageNumber = 2;


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the buyer, number, price, status, item count and phone. delivery_date
        // shows the order time for types 1 and 2 and the delivery time for types 3 and 4.
        adapter = new BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder>(R.layout.item_sales_help_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderListBean.DataBean item) {
                helper.setText(R.id.buyer_name, item.getBUYERNAME());
                helper.setText(R.id.order_code, "订单编号：" + item.getORDERNUM());
                helper.setText(R.id.order_amount, "订单金额：¥" + item.getTOTALPRICE());
                helper.setText(R.id.order_state, "订单状态：" + item.getSTATUS());
                helper.setText(R.id.order_num, "品种数量：" + item.getPDTNUM());
                helper.setText(R.id.tel, "联系方式：" + item.getRcvphone());
                switch (formType) {
                    case "1": // 下单订单数
                    case "2": // 下单金额
                        helper.setText(R.id.delivery_date, "下单时间：" + item.getINITTIME());
                        break;
                    case "3": // 配送订单数
                    case "4": // 配送金额
                        helper.setText(R.id.delivery_date, "配送时间：" + item.getARVTIME());
                        break;
                }


                // A new listener is set each time a row is bound and captures that row's item. A
                // recycled view therefore opens the order it currently shows.
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SalesHelpOrderListActivity.this, OrderDetailActivity.class);
                        // Every type opens the detail screen with orderState 20 and the row's
                        // GUID.
                        intent.putExtra("orderState", 20);
                        intent.putExtra("orderGuid", item.getGUID());
                        SalesHelpOrderListActivity.this.startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() { // 下拉
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
                // The header closes as soon as the requests are sent, without waiting for their
                // replies.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {// 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The load-more indicator closes when the reply arrives, so no second pull asks
                // for the same page.
                getListMore();
            }
        });
        // Starts a refresh when the screen opens, which runs getList for the initial range.
        refresh.autoRefresh();

    }

    /**
     * 加载数据
     */
    private void getListMore() {
        // Picks the endpoint by type as getList does, but asks for the page in pageNumber and
        // appends the result instead of replacing.
        switch (formType) {
            case "1": // 下单订单数
            case "2": // 下单金额
                XUtilsHelper helper = new XUtilsHelper<OrderListBean>(this, SystemState.Root_Url_new + SystemState.salesOrderList, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The indicator is closed before the reply is checked, so it also ends
                        // when the request fails.
                        refresh.finishLoadMore();
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            // pageNumber advances only on a reply tagged as success. For example,
                            // after a refresh the first load-more asks for page 2 and, on success,
                            // the next one asks for page 3. A failed request leaves the counter
                            // alone, so the next pull asks for the same page again.
                            pageNumber++;
                            listBean = (OrderListBean) msg.obj;
                            if (listBean != null && listBean.isState()) {
                                if (listBean.getData() != null && listBean.getData().size() > 0) {
                                    adapter.addData(listBean.getData());
                                } else {
                                    // An empty page marks the end of the list, so no more
                                    // load-more requests fire until getList resets that state.
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                        return false;
                    }
                })
                );
                helper.setRequestParamsRealPost(new String[][]{{"keyWord", keyWord}, {"startDate", startDate}, {"endDate", endDate}, {"pageSize", SystemState.pageSize}, {"pageNumber", pageNumber + ""}});
                helper.sendPostAutoPaserNoDialogReal(listBean, OrderListBean.class);
                break;
            case "3": // 配送订单数
            case "4": // 配送金额
                XUtilsHelper helper2 = new XUtilsHelper<OrderListBean>(this, SystemState.Root_Url_new + SystemState.salesDeliverList, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        refresh.finishLoadMore();
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            pageNumber++;
                            listBean = (OrderListBean) msg.obj;
                            if (listBean != null && listBean.isState()) {
                                if (listBean.getData() != null && listBean.getData().size() > 0) {
                                    adapter.addData(listBean.getData());
                                } else {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                        return false;
                    }
                })
                );
                helper2.setRequestParamsRealPost(new String[][]{{"keyWord", keyWord}, {"startDate", startDate}, {"endDate", endDate}, {"pageSize", SystemState.pageSize}, {"pageNumber", pageNumber + ""}});
                helper2.sendPostAutoPaserNoDialogReal(listBean, OrderListBean.class);
                break;
        }
    }


    /**
     * Builds a year-month picker limited from a fixed start up to now. It has two callbacks, one
     * for a day range and one for a whole month, and both store the range and reload.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangeStartDate = Calendar.getInstance();
        // Calendar months count from zero, so 0 here means January.
        rangeStartDate.set(2016, 0, 23);

        pvTime = new CopaTimePickerView.Builder(this, true, new CopaTimePickerView.OnTimeSelectListener() {
            @Override
            public void onDayTimeSelect(String start, String end, View v) {
                // A day range is used exactly as the picker gives it, and shown as "start 至 end".
                dateType = "";
                startDate = start;
                endDate = end;
                orderDate.setText(start + " 至 " + end);
                getList();
            }

            @Override
            public void onMothTimeSelect(String time, View v) {
                dateType = "month";
                // The picked text is split on "-" into year then month. DateTime turns these into
                // the first and last day of that month, so the whole month is queried.
                int year = Integer.valueOf(time.split("-")[0]);
                int month = Integer.valueOf(time.split("-")[1]);
                startDate = DateTime.convertDateTime_YYYYMMDD(DateTime.getSupportBeginDayofMonth(year, month));
                endDate = DateTime.convertDateTime_YYYYMMDD(DateTime.getSupportEndDayofMonth(year, month));

                orderDate.setText(time);
                getList();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false}) //选中显示的日期，不需要的不写
                .setLabel("", "", "", "", "", "")    //定义标签后面的文字
                .isCenterLabel(false)   //是否只显示中间的label
                .setOutSideCancelable(false)
                .setRangDate(rangeStartDate, selectedDate)//开始结束时间
                .setDividerColor(getResources().getColor(R.color.text_light_gray)) //设置分割线的颜色
                .setContentSize(21)
                .setDate(selectedDate)  // 默认选中
                .setSubmitColor(getResources().getColor(R.color.black)).setCancelColor(getResources().getColor(R.color.text_light_gray)).setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white)).setBackgroundId(0x00000000)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id
                        .order_date_layout)).build();
        // Passes the current range and the current year-month so the picker opens on what is
        // displayed. This relies on initViews having set startDate and endDate before this method
        // runs.
        pvTime.initData("0", startDate, endDate, DateTime.getCurrentDate_YYYYMM());
    }
}
