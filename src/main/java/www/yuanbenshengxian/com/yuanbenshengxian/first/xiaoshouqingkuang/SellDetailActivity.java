/*
 * Shows one buyer's sales orders as a paged list with a sales total, for either a day range (flag
 * "0") or a single month (flag "1"). initViews takes the buyer, period, title and starting total
 * from the Intent, then sets up load-more, the list and the date picker; loadNetData fetches page
 * one. Picking a period in the picker rewrites flag and the dates, then reloads from page one,
 * which also reloads the total. Scrolling to the end appends further pages of 20 through
 * loadOrderList. Each request and the load-more check read shared state: flag, startDate, endDate,
 * date, pageNumber and the last saleOrderListBean.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.adapter.SellDetailAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleOrderListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleTotalBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SellDetailActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView tvDate;
    CustomFontTextView tvTotal;
    RelativeLayout btnDate;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    CustomFontTextView tvEmpty;

    /**
     * Holds the 1-based page last requested. A refresh resets it to 1, a load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int pageNumber = 1;
    /**
     * Holds the latest list response, and it is kept even when its state is false. onLoadMore
     * compares pageNumber with whatever page count this response carries.
     */
    private SaleOrderListBean saleOrderListBean;
    private SaleTotalBean totalBean;
    private ArrayList<MultiItemEntity> dataList;
    private SellDetailAdapter adapter;
    private CopaTimePickerView pvTime;
    /**
     * startDate and endDate apply when flag is "0", and date applies when flag is "1". All three
     * are sent on every request, and the unused ones keep their last value. For example, after
     * switching from a range to a month, the old range still goes out as sDate and eDate.
     */
    private String startDate = "";
    private String endDate = "";
    private String date = "";
    private String flag;

    private String buyerGuid;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        buyerGuid = intent.getStringExtra("buyerGuid");
        String str = intent.getStringExtra("date");
        tvDate.setText(str);
        flag = intent.getStringExtra("flag");
        // When flag is "0", the date extra must hold two parts joined by the separator, or reading
        // split[1] fails. For example, "A 至 B" gives startDate A and endDate B.
        if("0".equals(flag))
        {
            String[] split = str.split(" 至 ");
            startDate = split[0];
            endDate = split[1];
        }
        else
        {
            date = str;
        }

        titleBarCommonTvTitle.setText(intent.getStringExtra("name"));
        // The starting total comes from the extra. loadTotal replaces it only when a response
        // succeeds and carries data.
        tvTotal.setText("销售合计："+intent.getStringExtra("saleAmount")+"元");

        titleBarCommonIvOperate3.setVisibility(View.GONE);

        TwinklingRefreshLayoutUtil refreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        refreshLayoutUtil.getLoadMoreTwinkling(this, tklLayout)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // pageNumber is 1-based, so on page 3 of 3 there is nothing more to fetch.
                        // This check reads the most recent response; with none yet, or a refused
                        // one without a page count, the spinner just closes.
                        if (saleOrderListBean == null || saleOrderListBean.getPageObj() == null) {
                            refreshLayout.finishLoadmore();
                        } else if (pageNumber < saleOrderListBean.getPageObj().getTotalPages()) {
                            loadOrderList(false);
                        } else {
                            // Instead of sending a request, this keeps the ViewView footer up for
                            // 1000 ms and then closes the load-more.
                            refreshLayout.setBottomView(new ViewView(SellDetailActivity.this));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tklLayout.finishLoadmore();
                                }
                            }, 1000);
                        }
                    }
                });
        // The list response handler writes into dataList and adapter, so initRecyclerView has to
        // run before any response arrives. initTimePicker runs after the extras are read, so
        // initData receives the Intent's flag and dates.
        initRecyclerView();
        initTimePicker();
    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sell_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        loadOrderList(true);
    }

    @Override
    protected void process() {
    }

    /**
     * Only these two ids are wired to this method, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_date:
                pvTime.show();
                break;
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        // The response handler refills dataList and then calls notifyDataSetChanged on this
        // adapter.
        adapter = new SellDetailAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // This is the lower bound of the picker range (Calendar months count from 0). The upper
        // bound and the starting selection are both the moment the picker is built.
        minDate.set(2016, 0, 23);

        //时间选择器
        pvTime = new CopaTimePickerView.Builder(this,
                new CopaTimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onDayTimeSelect(String start, String end, View v) {
                        // Choosing a range switches to range mode and reloads from page one, which
                        // also reloads the total.
                        flag = "0";
                        startDate  = start;
                        SellDetailActivity.this.endDate = end;
                        tvDate.setText(start+" 至 "+end);
                        loadOrderList(true);
                    }

                    @Override
                    public void onMothTimeSelect(String date, View v) {
                        // Choosing a month switches to month mode and reloads in the same way.
                        flag = "1";
                        SellDetailActivity.this.date = date;
                        tvDate.setText(date);
                        loadOrderList(true);
                    }

                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(minDate, selectedDate)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0) //设置外部遮罩颜色
                .setLabel("年" ,"月" ,"日" ,"" ,"" ,"")
                .setDecorView( (RelativeLayout) findViewById(R.id.rl_root))
                .build();
        // The picker gets the current mode and period so it can open on what the screen shows.
        // flag is null here if the Intent carried no "flag" extra.
        pvTime.initData(flag, startDate,  endDate, date);
    }


    private void loadOrderList(final boolean isRefresh) {
        // A refresh resets to page 1 and starts loadTotal alongside the list request. A load-more
        // increments first so the request asks for the next page; for example, 2 becomes 3.
        if (isRefresh){
            pageNumber = 1;
            loadTotal();
        } else pageNumber++;
        XUtilsHelper<SaleOrderListBean> xUtilsHelper = new XUtilsHelper<SaleOrderListBean>(this, SystemState.Root_Url_new+SystemState.LIST_FOR_ORDER, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    saleOrderListBean = (SaleOrderListBean) msg.obj;
                    List<SaleOrderListBean.DataEntity> data = saleOrderListBean.getData();
                    // A response with state false or null data leaves the list as it is, but it
                    // has already replaced saleOrderListBean just above.
                    if (saleOrderListBean.isState()) {
                        if (data != null) {
                            if (isRefresh) {
                                dataList.clear();
                                dataList.addAll(data);
                                // The empty notice is only re-checked on refresh, so appended
                                // pages never show or hide it.
                                tvEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                dataList.addAll(data);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // finishLoadmore runs on success and on failure alike, so the footer spinner
                    // stops after every request, refreshes included.
                    tklLayout.finishLoadmore();
                } else {
                    // This undoes the earlier increment so the next load-more asks for the same
                    // page again; for example, 3 goes back to 2.
                    if (!isRefresh) pageNumber--;
                    tklLayout.finishLoadmore();
                }
                return true;
            }
        }));
        // pageSize is fixed at 20. Every period field is sent whatever the flag is, and the server
        // receives pageNumber after the increment or reset above.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"buyerGuid", buyerGuid},
                {"flag", flag},
                {"sDate", startDate},
                {"eDate", endDate},
                {"sMonth", date},
                {"pageNumber", pageNumber + ""},
                {"pageSize", "20"}
        });
        xUtilsHelper.sendPostAutoPaserReal(saleOrderListBean, SaleOrderListBean.class);
    }

    private void loadTotal() {
        XUtilsHelper<SaleTotalBean> xUtilsHelper = new XUtilsHelper<SaleTotalBean>(this, SystemState.Root_Url_new+SystemState.LOAD_TOTALMONEY, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a successful response with state true and non-null data changes tvTotal.
                // Otherwise the label keeps the Intent's amount or the previous period's total,
                // even after the list has moved on to a new period.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                    totalBean = (SaleTotalBean) msg.obj;
                    if (totalBean.isState()) {
                        if (totalBean.getData()!=null) {
                            tvTotal.setText("销售合计：" + totalBean.getData().getTotal() + "元");
                        }
                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"flag", flag},
                {"sDate", startDate},
                {"eDate", endDate},
                {"sMonth", date},
                {"buyerGuid", buyerGuid}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(totalBean, SaleTotalBean.class);
    }
}
