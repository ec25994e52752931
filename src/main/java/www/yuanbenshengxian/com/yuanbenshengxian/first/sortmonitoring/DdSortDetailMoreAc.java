/*
 * Shows the sorting progress of one order: a header with the order code, buyer and done/total
 * counts, and a paged list of order items that can be filtered by pick status. initViews reads
 * guid and grantDate from the intent, builds the filter popup, requests the header through
 * orderDetail, and sets up the refresh layout and the list. Item pages come from orderPdt using
 * guid, sortStr and grantDate. pageNum and messageBean are shared by getList and onLoadMore and
 * track the last page loaded and the server's page count. initTwinklingView must attach its
 * listener before any refresh starts, because only onRefresh reaches getList for page 1.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.OrderHeaderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class DdSortDetailMoreAc extends BaseActivity {
    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_rl_operate_3)
    RelativeLayout titleBarCommonRlOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.flag)
    ImageView flag;
    @Bind(R.id.name)
    CustomFontTextView name;
    @Bind(R.id.sellerName)
    CustomFontTextView sellerName;
    @Bind(R.id.fjjd_title_tv)
    CustomFontTextView fjjdTitleTv;
    @Bind(R.id.fjjd_havedone_tv)
    CustomFontTextView fjjdHavedoneTv;
    @Bind(R.id.fjjd_totall_tv)
    CustomFontTextView fjjdTotallTv;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.sort_tv)
    TextView sortTv;
    @Bind(R.id.sort_ll)
    LinearLayout sortLl;

    /**
     * Holds the rows. A refresh replaces its contents and a load-more appends to them.
     */
    private QuickAdapter<OrderDetailBean> adapter;
    /**
     * Page counter for orderPdt. Refresh and a new filter reset it to 1, and load-more raises it
     * once the next page arrives.
     */
    private int pageNum = 1;
    /**
     * Last non-null list response. onLoadMore reads the total page count from its page object, and
     * it stays null until the first response arrives.
     */
    private BaseResult<List<OrderDetailBean>> messageBean = null;//消息实体
    /**
     * Status filter sent to orderPdt. It is empty for all items, or one of PICKED, WAITPICK,
     * STOCKOUT or NOSTOCK as set by chosen.
     */
    private String sortStr = "";
    private String grantDate = "";
    /**
     * Built in initPop. showPop and chosen use it without a null check, so initPop must run before
     * the sort row can be tapped.
     */
    EasyPopup sortPop = null;

    @Override
    protected void process() {
    }


    /**
     * Binding has to follow setContentView, since the views are looked up in the layout that call
     * inflates.
     */
    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sort_monit_more_detail_dd);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The third operate slot of the title bar is not used on this screen and stays hidden.
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        sortLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(sortLl);
            }
        });
    }


    /**
     * Order id from the intent extra "guid". getStringExtra returns null if the extra is absent,
     * and the value is passed as is to both requests.
     */
    private String guid = "";

    /**
     * guid and grantDate are read before getHeader sends them. The header loads only here, so
     * pulling to refresh reloads the list but not the header.
     */
    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("进度详情");
        guid = getIntent().getStringExtra("guid");
        grantDate = getIntent().getStringExtra("grantDate");
        initPop();
        getHeader();
        initTwinklingView();
        initRecyclerView();
    }

    /**
     * Starting the refresh fires onRefresh, which loads page 1 through getList(false).
     */
    @Override
    protected void loadNetData() {
        refresh.startRefresh();
    }

    //刷新和加载更多
    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(this, refresh)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        // Resetting to 1 makes getList(false) request the first page again under
                        // the current filter.
                        pageNum = 1;
                        getList(false);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // Fetches only while pages remain. With 3 total pages and pageNum 3, no
                        // request is made. Before any list response there is no page count and the
                        // spinner just closes.
                        if (messageBean == null) {
                            refreshLayout.finishLoadmore();
                        } else if (messageBean.getPageObj().getTotalPages() > pageNum) {
                            getList(true);
                        } else {
                            // With no pages left, the footer is swapped for ViewView and closed
                            // after 1000 ms so it stays visible briefly.
                            refreshLayout.setBottomView(new ViewView(DdSortDetailMoreAc.this));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            }, 1000);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // Vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<OrderDetailBean>(this, R.layout.item_rv_fjjd_more) {
            @Override
            protected void convert(BaseAdapterHelper helper, OrderDetailBean item, int position) {
                helper.setText(R.id.code, item.getPickCode());
                helper.setText(R.id.name, item.getPdtNameFormat());
                // Weight and unit are joined with no separator.
                helper.setText(R.id.xdzl_tv, item.getOrderWeight() + item.getUnit());
                // TextUtils.isEmpty treats null like an empty string, so a missing alias also
                // hides the pick-weight line.
                if (TextUtils.isEmpty(item.getPickWeightAlias())) {
                    helper.setVisible(R.id.fjl_tv, false);
                } else {
                    helper.setVisible(R.id.fjl_tv, true);
                    helper.setText(R.id.fjl_tv, item.getPickWeightAlias());
                }
                // The picker line shows only when both person and time are present, joined with no
                // separator.
                if (TextUtils.isEmpty(item.getPickPerson()) || TextUtils.isEmpty(item.getUploadTime())) {
                    helper.setVisible(R.id.pick_person_time, false);
                } else {
                    helper.setText(R.id.pick_person_time, item.getPickPerson() + item.getUploadTime());
                    helper.setVisible(R.id.pick_person_time, true);
                }
                // Sets the status color by name; "待分拣" gets the color of "未分拣". Other names set no
                // color here.
                switch (item.getPickStatusName()) {
                    case "已分拣":
                        helper.setTextColor(R.id.status_tv, "#3FCF82");
                        break;
                    case "未分拣":
                    case "待分拣":
                        helper.setTextColor(R.id.status_tv, "#FF675C");
                        break;
                    case "缺货":
                        helper.setTextColor(R.id.status_tv, "#E7AE3F");
                        // This runs after the visibility step above and overrides it. An
                        // out-of-stock row hides the picker line only when pickWeight equals the
                        // empty string exactly.
                        if ("".equals(item.getPickWeight())) {
                            helper.setVisible(R.id.pick_person_time, false);
                        }
                        break;
                    case "无货":
                        helper.setTextColor(R.id.status_tv, "#EDD54A");
                        break;
                }
                // Shows "待分拣" as "未分拣".
                if ("待分拣".equals(item.getPickStatusName()))
                    helper.setText(R.id.status_tv, "未分拣");
                else
                    helper.setText(R.id.status_tv, item.getPickStatusName());
            }
        };
        recyclerView.clearFocus();
        // With nested scrolling off, the list's scrolls are not dispatched as nested scroll events
        // to the coordinator layout and the app bar.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void getList(final boolean isLoadMore) {
        // Load-more requests the next page; pageNum moves to it only when it arrives. Refresh
        // restores LoadMoreView in case the end-of-list footer was set.
        final int page;
        // Example: with pageNum 2, load-more asks for page 3. If that request fails, pageNum stays
        // 2 and the next load-more asks for page 3 again.
        if (isLoadMore)
            page = pageNum + 1;
        else {
            page = pageNum;
            refresh.setBottomView(new LoadMoreView(this));
        }
        // Page size and page number are sent as strings.
        ApiServiceManager.getLcbApiService().orderPdt(guid, sortStr, grantDate, "" + SystemState.pageSize, "" + page)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<OrderDetailBean>>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<List<OrderDetailBean>> result) {
                        // A null result leaves pageNum, messageBean and the list unchanged.
                        if (result != null) {
                            messageBean = result;
                            // pageNum advances even when the page returned is empty.
                            pageNum = page;
                            // getData() is dereferenced without a check, so a non-null result must
                            // carry a non-null list.
                            if (result.getData().size() != 0) {
                                if (isLoadMore) {
                                    adapter.addAll(result.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                // An empty load-more page keeps the rows already shown, while an
                                // empty refresh hides the list entirely.
                                if (isLoadMore) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    return;
                                }
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private OrderHeaderBean orderBean = null;

    /**
     * Requests the header once. Fields are filled only when getData() returns a non-null header.
     */
    private void getHeader() {
        ApiServiceManager.getLcbApiService().orderDetail(guid, grantDate)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<OrderHeaderBean>>(this) {
                    @Override
                    public void onSuccess(BaseResult<OrderHeaderBean> result) {
                        orderBean = result.getData();
                        if (null != orderBean) {
                            name.setText(orderBean.getOrderCode());
                            sellerName.setText(orderBean.getBuyerName());
                            fjjdHavedoneTv.setText(orderBean.getDoneCnt());
                            // The total is prefixed with a slash, so done 3 and total 10 show as
                            // "3" and "/10".
                            fjjdTotallTv.setText("/" + orderBean.getTotalCnt());
                        }
                    }
                });
    }

    /**
     * Builds an 88 by 166 dp popup, converted to pixels with DensityUtil. While it is shown it
     * dims the activity's content view with black at 0.2. Each of the five entries calls chosen
     * with a server filter code and a label.
     */
    private void initPop() {
        sortPop = EasyPopup.create()
                .setContentView(this, R.layout.sort_pop1)
                .setAnimationStyle(R.style.pickerview_dialogAnim_1)
                .setFocusAndOutsideEnable(true)
                .setWidth(DensityUtil.dip2px(this, 88))
                .setHeight(DensityUtil.dip2px(this, 166))
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f)
                .setDimColor(Color.BLACK)
                .setOutsideTouchable(false)
                .setDimView((ViewGroup) findViewById(android.R.id.content))
                .apply();
        TextView view1 = sortPop.findViewById(R.id.sort_all);
        TextView view2 = sortPop.findViewById(R.id.sort_yfj);
        TextView view3 = sortPop.findViewById(R.id.sort_wfj);
        TextView view4 = sortPop.findViewById(R.id.sort_qh);
        TextView view5 = sortPop.findViewById(R.id.sort_wh);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code asks the server for items of every status.
                chosen("", "全部");
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("PICKED", "已分拣");
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("WAITPICK", "未分拣");
            }
        });
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("STOCKOUT", "缺货");
            }
        });
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("NOSTOCK", "无货");
            }
        });
    }

    /**
     * sortStr must be set before startRefresh, so the refreshed request already uses the new
     * filter. Resetting pageNum here repeats what onRefresh also does.
     */
    void chosen(String sort, String sortDes) {
        pageNum = 1;
        this.sortStr = sort;
        sortTv.setText(sortDes);
        refresh.startRefresh();
        sortPop.dismiss();
    }

    private void showPop(View view) {
        // Anchors the popup to the sort row with a vertical offset of 10.
        sortPop.showAsDropDown(view, 0, 10, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
