/*
 * Shows one of three customer lists, chosen by the TYPE extra: "enabled" and "unEnabled" use a
 * paged, searchable list filtered by status, and "noOrder" uses a paged list filtered by a date
 * period. A pull or autoRefresh loads page 1 and replaces the adapter data. A load-more asks for
 * pageNum and appends, and each reply arrives through a Handler callback. The filter fields
 * (buyer, status, dateType, startDate, endDate) are shared state that every request sends as it
 * stands at send time. They are set by the header setup, the search box, the radio buttons and the
 * time picker.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.Calendar;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.ClientDetailNewAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean.CustomerListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class CustomerServiceActivity extends BaseActivity {
    HeaderBarView headView;
    ClearEditText etSearch;
    RecyclerView recyclerView;
    ImageView dateIv;
    RelativeLayout rvDate;
    SmartRefreshLayout refresh;
    RadioButton rbFixed7;
    RadioButton rbFixed15;
    RadioButton rbFixed31;
    RadioGroup rgFixedDate;
    RadioButton rbSelect7;
    RadioButton rbSelectDate;
    RadioGroup rgSelectDate;
    ImageView unEnabledIv;
    ImageView emptyIv;
    private String startDate = "";//开始时间;
    private String endDate = "";//结束时间
    /**
     * Besides the listed values, an empty dateType is used for a custom day range taken from
     * startDate and endDate.
     */
    private String dateType = "seven";//筛选类型，seven，fifteen，thirty，month
    /**
     * Set once by setHeaderViewText. It stays "" in noOrder mode, whose requests do not send it.
     */
    private String status = "";//启用状态，TRUE、FALSE
    /**
     * The trimmed search text. Buyer-list replies compare it with the value their request was sent
     * with.
     */
    private String buyer = "";//查询字符
    private CopaTimePickerView pvTime;
    /**
     * Overwritten by every successful reply of all four loads, so it only reflects the last reply
     * handled.
     */
    private CustomerListBean customerListBean;
    private List<CustomerListBean.DataBean> dataList;
    private BaseQuickAdapter<CustomerListBean.DataBean, BaseViewHolder> adapter;
    private String type = "";
    /**
     * The next page a load-more will request. It is 2 after every refresh because a refresh always
     * fetches page 1.
     */
    private int pageNum = 2;
    private String oldText = "";

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // A TYPE extra is required: getStringExtra returns null when it is absent, and a switch on
        // a null String throws NullPointerException.
        type = getIntent().getStringExtra("TYPE");
        setHeaderViewText();
        // setHeaderViewText must run first, because autoRefresh at the end of initRefreshLayout
        // starts a load that sends status.
        initRefreshLayout();
        initRecyclerView();
        initTimePicker();
    }

    private void initRefreshLayout() {
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Any TYPE other than the three handled cases starts no request.
                switch (type) {
                    case "enabled":
                    case "unEnabled":
                        getCustomerBuyerList();
                        break;
                    case "noOrder":
                        getCustomerNoOrder();
                        break;
                }
                // The header closes as soon as the request is sent, not when its reply arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes when the reply arrives, so no second pull asks for the same
                // page.
                switch (type) {
                    case "enabled":
                    case "unEnabled":
                        getCustomerBuyerListMore();
                        break;
                    case "noOrder":
                        getCustomerNoOrderMore();
                        break;
                }
            }
        });
        // This starts the first load through the refresh listener above; loadNetData and process
        // are empty.
        refresh.autoRefresh();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with dataList, which nothing here assigns. Rows only come from
        // setNewData on refresh and addData on load-more.
        adapter = new BaseQuickAdapter<CustomerListBean.DataBean, BaseViewHolder>(R.layout.item_customer_service, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final CustomerListBean.DataBean item) {
                helper.setText(R.id.buyer_name, item.getBuyerName());
                helper.setText(R.id.charge_name, item.getLegalPerson());
                helper.setText(R.id.tel_tv, item.getMobile());
                helper.setText(R.id.register_time, item.getRegTime());
                helper.setText(R.id.delivery_time, item.getLateArrvTime());
                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself.
                helper.getView(R.id.tel_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + item.getMobile()));
                        CustomerServiceActivity.this.startActivity(intent);
                    }
                });
                // A row tap opens the client detail screen for that row's guid.
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CustomerServiceActivity.this, ClientDetailNewAc.class);
                        intent.putExtra("clientState", 2);
                        intent.putExtra("guid", item.getGuid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        //系统开始时间
        Calendar rangeStartDate = Calendar.getInstance();
        // Calendar months start at 0, so this is 23 January 2016. The picker range runs from then
        // to the current time.
        rangeStartDate.set(2016, 0, 23);

        // Both callbacks store the picked period in the filter fields, show it on rbSelectDate,
        // and then reload the noOrder list from page 1.
        pvTime = new CopaTimePickerView.Builder(this, new CopaTimePickerView.OnTimeSelectListener() {

            @Override
            public void onDayTimeSelect(String startDate1, String endDate1, View v) {
                // An empty dateType marks a custom range, so the request sends the picked start
                // and end.
                dateType = "";
                startDate = startDate1;
                endDate = endDate1;
                rbSelectDate.setText(startDate + " 至 " + endDate);
                rbSelectDate.setChecked(true);
                getCustomerNoOrder();
            }

            @Override
            public void onMothTimeSelect(String month, View v) {
                // In month mode only startDate changes. endDate keeps whatever value it last had
                // and is still sent.
                dateType = "month";
                startDate = month;
                rbSelectDate.setText(month);
                rbSelectDate.setChecked(true);
                getCustomerNoOrder();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(rangeStartDate, selectedDate)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.rv_select_date))
                .build();
    }

    @Override
    protected void loadNetData() {

    }

    private void setHeaderViewText() {
        // Sets the title, which of the search box or date row is shown, and the status sent by
        // buyer-list loads. unEnabledIv, the link to the unEnabled list, is only visible in
        // enabled mode.
        switch (type) {
            case "unEnabled":
                headView.setTitleText("待启用客户");
                etSearch.setVisibility(View.VISIBLE);
                rvDate.setVisibility(View.GONE);
                unEnabledIv.setVisibility(View.GONE);
                status = "FALSE";
                break;
            case "enabled":
                headView.setTitleText("服务客户");
                etSearch.setVisibility(View.VISIBLE);
                rvDate.setVisibility(View.GONE);
                unEnabledIv.setVisibility(View.VISIBLE);
                status = "TRUE";
                break;
            case "noOrder":
                headView.setTitleText("近期无订单客户");
                etSearch.setVisibility(View.GONE);
                rvDate.setVisibility(View.VISIBLE);
                unEnabledIv.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 服务客户、待启用客户数据刷新
     */
    private void getCustomerBuyerList() {
        // Resetting no-more-data lets the footer load again after an earlier list was exhausted.
        pageNum = 2;
        refresh.resetNoMoreData();
        // The search text is captured at send time. Example: typing "a" then "ab" sends two
        // requests; if the "a" reply arrives after buyer became "ab", it fails the equals check
        // and is dropped.
        final String requestBuyer = buyer;
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.customerBuyerList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS && requestBuyer.equals(buyer)) {
                    customerListBean = (CustomerListBean) msg.obj;
                    if (customerListBean != null) {
                        if (customerListBean.isState()) {
                            if (customerListBean.getData() != null && customerListBean.getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyIv.setVisibility(View.GONE);
                                adapter.setNewData(customerListBean.getData());
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyIv.setVisibility(View.VISIBLE);
                            }
                            // With one total page the footer is closed for good. Otherwise
                            // load-more stays on and will ask for page 2.
                            if (customerListBean.getPageObj().getTotalPages() == 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            ToastUtil.showCenter(CustomerServiceActivity.this, customerListBean.getMsg());
                        }
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well, which for a
                // plain Handler does nothing.
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"buyer", buyer}, {"status", status}, {"pageSize", SystemState.pageSize}, {"pageNumber", "1"}});
        helper.sendPostAutoPaserNoDialogReal(customerListBean, CustomerListBean.class);
    }

    /**
     * 服务客户、待启用客户数据加载更多
     */
    private void getCustomerBuyerListMore() {
        // If the search text changes while this page is loading, the reply is dropped even though
        // the footer is still closed.
        final String requestBuyer = buyer;
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.customerBuyerList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Closing the footer before any check means it also closes on a failed, refused or
                // stale reply.
                refresh.finishLoadMore();
                if (msg.what == XUtilsHelper.TAG_SUCCESS && requestBuyer.equals(buyer)) {
                    // pageNum only advances on a reply with state true, after the request has
                    // already gone out with the old value. A failed or refused load-more therefore
                    // retries the same page. An empty page still advances it.
                    customerListBean = (CustomerListBean) msg.obj;
                    if (customerListBean != null) {
                        if (customerListBean.isState()) {
                            pageNum++;
                            if (customerListBean.getData() != null && customerListBean.getData().size() > 0) {
                                adapter.addData(customerListBean.getData());
                            } else {
                                // An empty page ends paging until the next refresh resets it.
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            ToastUtil.showCenter(CustomerServiceActivity.this, customerListBean.getDebugMsg());
                        }
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"buyer", buyer}, {"status", status}, {"pageSize", SystemState.pageSize}, {"pageNumber", pageNum + ""}});
        helper.sendPostAutoPaserReal(customerListBean, CustomerListBean.class);
    }


    /**
     * 近期无订单客户数据刷新
     */
    private void getCustomerNoOrder() {
        // Unlike the buyer list, there is no guard against stale replies. If filter buttons are
        // tapped quickly, overlapping replies are applied in the order they arrive.
        pageNum = 2;
        refresh.resetNoMoreData();
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.customerNoOrder, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    customerListBean = (CustomerListBean) msg.obj;
                    if (customerListBean != null) {
                        if (customerListBean.isState()) {
                            if (customerListBean.getData() != null && customerListBean.getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyIv.setVisibility(View.GONE);
                                adapter.setNewData(customerListBean.getData());
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyIv.setVisibility(View.VISIBLE);
                            }
                            if (customerListBean.getPageObj().getTotalPages() == 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            ToastUtil.showCenter(CustomerServiceActivity.this, customerListBean.getMsg());
                        }
                    }
                }
                return false;
            }
        }));
        // Sends dateType, start and end exactly as the last button or picker left them.
        helper.setRequestParamsRealPost(new String[][]{{"dateType", dateType}, {"start", startDate}, {"end", endDate}, {"pageSize", SystemState.pageSize}, {"pageNumber", "1"}});
        helper.sendPostAutoPaserReal(customerListBean, CustomerListBean.class);
    }

    /**
     * 近期无订单客户数据加载更多
     */
    private void getCustomerNoOrderMore() {
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.customerNoOrder, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                refresh.finishLoadMore();
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    customerListBean = (CustomerListBean) msg.obj;
                    if (customerListBean != null) {
                        if (customerListBean.isState()) {
                            // pageNum follows the same rule as in getCustomerBuyerListMore.
                            pageNum++;
                            if (customerListBean.getData() != null && customerListBean.getData().size() > 0) {
                                adapter.addData(customerListBean.getData());
                            } else {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            ToastUtil.showCenter(CustomerServiceActivity.this, customerListBean.getDebugMsg());
                        }
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"dateType", dateType}, {"start", startDate}, {"end", endDate}, {"pageSize", SystemState.pageSize}, {"pageNumber", pageNum + ""}});
        helper.sendPostAutoPaserReal(customerListBean, CustomerListBean.class);
    }

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This swaps the fixed-period buttons for the picked-period row and opens the picker. The
        // list reloads only once a period is chosen.
        dateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rgFixedDate.setVisibility(View.GONE);
                rgSelectDate.setVisibility(View.VISIBLE);
                pvTime.show();
            }
        });

        // The fixed periods change only dateType. startDate and endDate keep earlier values and
        // are sent unchanged.
        rbFixed7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateType = "seven";
                getCustomerNoOrder();
            }
        });

        rbFixed15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateType = "fifteen";
                getCustomerNoOrder();
            }
        });

        rbFixed31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateType = "thirty";
                getCustomerNoOrder();
            }
        });

        // This returns to the fixed-period row with seven days checked, matching the dateType it
        // sends.
        rbSelect7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rgFixedDate.setVisibility(View.VISIBLE);
                rgSelectDate.setVisibility(View.GONE);
                rbFixed7.setChecked(true);
                dateType = "seven";
                getCustomerNoOrder();
            }
        });

        // This reloads with the current filter fields, i.e. whatever the picker or a button last
        // set.
        rbSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerNoOrder();
            }
        });

        // This opens a new instance of this activity in unEnabled mode on top of the current one.
        unEnabledIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerServiceActivity.this, CustomerServiceActivity.class);
                intent.putExtra("TYPE", "unEnabled");
                startActivity(intent);
            }
        });

        // Every text change, including one that only adds spaces, reloads page 1. The requestBuyer
        // check then keeps only replies that match the latest text.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                buyer = etSearch.getText().toString().trim();
                getCustomerBuyerList();
            }
        });
    }

    @Override
    protected void process() {

    }

}
