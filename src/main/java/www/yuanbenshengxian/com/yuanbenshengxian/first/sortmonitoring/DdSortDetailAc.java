/*
 * Shows the sorting progress of orders for one delivery date: a pie chart drawn in a WebView from
 * a local asset page, and a paged, filterable order list under a collapsing app bar. The date
 * comes from the "dlrDate" intent extra and is sent with both requests, while sortStr and pageNum
 * hold the filter and page that getList reads. Chart data is stored by getChartsData and pushed to
 * the page by fillCharts, which also runs when the page finishes loading, so the chart is drawn
 * whichever of the two completes last. The filter popup, pull-to-refresh and scrolling to the end
 * each reset or advance pageNum before calling getList.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.OrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PickStatusPieBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 订单分拣详情.
 */
public class DdSortDetailAc extends BaseActivity {
    // Views are bound by DdSortDetailAc$$ViewBinder.
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    WebView webView;
    AppBarLayout appBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout refresh;
    CoordinatorLayout coordinatorLayout;
    CustomFontTextView noListData;
    TextView sortTv;
    LinearLayout sortLl;
    TextView dlrDate;
    /**
     * 1-based page index sent to the order request. It is reset to 1 on refresh or filter change
     * and increased by one for each next page.
     */
    private int pageNum = 1;
    private QuickAdapter<OrderBean> adapter;
    private BaseResult<List<OrderBean>> messageBean = null;
    /**
     * Status filter sent with the order request: "" for all orders, "TRUE" for finished and
     * "FALSE" for unfinished. It is set only by chosen.
     */
    private String sortStr = "";
    private String grantDate = "";
    EasyPopup sortPop = null;

    /**
     * Latest non-empty chart data. While it is null, fillCharts does nothing.
     */
    private ArrayList<PickStatusPieBean.EchartsDataBean> echartsDataBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sorting_monitoring_deatil);
        // Binding must come after setContentView, so that every view id can be found in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("订单分拣进度");
        grantDate = getIntent().getStringExtra("dlrDate");
        dlrDate.setText("配送日期：" + grantDate);
        // The chart request can finish before the page loads. The data is kept in echartsDataBean
        // and drawn again from onPageFinished.
        getChartsData();
        initPop();
        initWebView();
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarCommonRlOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same delivery date to the search screen under the key "grantDate".
                startActivity(new Intent(DdSortDetailAc.this, OrderCustomerSearchAc.class).putExtra("grantDate", grantDate));
            }
        });
        sortLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(sortLl);
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        // Reloads the chart and the page at the current pageNum. With loadMore false, the list is
        // replaced rather than appended to.
        getChartsData();
        getList(false);
    }

    /**
     * Twinkling初始化.
     */
    private void initTwinklingView() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only while the app bar is fully expanded (offset 0). Once
                // the bar collapses, a downward swipe scrolls the content instead of starting a
                // refresh.
                if (verticalOffset == 0) {
                    refresh.setEnabled(true);
                } else {
                    refresh.setEnabled(false);
                }
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 together with getList(false) replaces the list with the
                // first page.
                pageNum = 1;
                getChartsData();
                getList(false);
            }
        });

        refresh.setColorSchemeColors(getResources().getColor(R.color.color_primary));
    }

    /**
     * RecyclerVIew初始化.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(DdSortDetailAc.this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<OrderBean>(this, R.layout.item_rv_fjjd_dd) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderBean item, int position) {
                helper.setText(R.id.name, item.getOrderCode());
                helper.setText(R.id.sellerName, item.getBuyerName());
                // Done and total counts are split across two views, so 3 done out of 10 reads "3"
                // followed by "/10".
                helper.setText(R.id.fjjd_havedone_tv, item.getDoneCnt());
                helper.setText(R.id.fjjd_totall_tv, "/" + item.getTotalCnt());
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the order guid, the date, and the whole item
                        // serialized as JSON.
                        DdSortDetailAc.this.startActivity(new Intent(DdSortDetailAc.this, DdSortDetailMoreAc.class)
                                .putExtra("guid", item.getOrderGuid())
                                .putExtra("grantDate", grantDate)
                                .putExtra("json", new Gson().toJson(item))
                        );
                    }
                });

            }
        };

        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
        // The page size is passed through its string form to build the listener. pages() reports
        // the current pageNum, and loadNextPage increments it before appending the next page.
        recyclerView.addOnScrollListener(new NextPageListener(Integer.parseInt(SystemState.pageSize + "")) {
            @Override
            int pages() {
                return pageNum;
            }

            @Override
            void loadNextPage() {
                pageNum++;
                getList(true);
            }
        });
    }

    /**
     * 获取Echart图表数据.
     */
    private void getChartsData() {
        ApiServiceManager.getLcbApiService()
                .orderPie(grantDate)
                .compose(RxTransformers.<BaseResult<PickStatusPieBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<PickStatusPieBean>>(this) {
                    @Override
                    public void onSuccess(BaseResult<PickStatusPieBean> result) {
                        // The chart is redrawn only when the state is true and the list is
                        // non-empty. An empty result leaves the stored data and the drawn chart
                        // unchanged.
                        if (result.isState() && result.getData().getEchartsData() != null && result.getData().getEchartsData().size() != 0) {
                            echartsDataBean = (ArrayList<PickStatusPieBean.EchartsDataBean>) result.getData().getEchartsData();
                            fillCharts();
                        }

                    }
                });
    }

    /**
     * WebView初始化.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning false from both overloads makes the WebView load every navigation
                // itself. The request overload serves newer API levels and the string overload
                // serves older ones.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Draws any chart data that arrived before the page and its pieChart function were
                // ready.
                fillCharts();
            }
        });
        // JavaScript must be on for the page's script and for the javascript: URL that fillCharts
        // loads.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/echarts/sort.html");
    }

    /**
     * 渲染Echart图表.
     */
    private void fillCharts() {
        if (echartsDataBean == null)
            return;
        if (webView != null) {
            String json = new Gson().toJson(echartsDataBean);
            // The JSON array is inserted as a literal argument, so the page runs a call such as
            // pieChart([{...},{...}]).
            webView.loadUrl("javascript:pieChart(" + json + ")");
        }

    }

    /**
     * 获取数据.
     *
     * @param loadMore 是否加载更多
     */
    private void getList(final boolean loadMore) {
        ApiServiceManager.getLcbApiService()
                .order(sortStr, SystemState.pageSize + "", pageNum + "", grantDate)
                .compose(RxTransformers.<BaseResult<List<OrderBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<OrderBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResult<List<OrderBean>> result) {
                        // A null result skips all list updates; the refresh spinner is still
                        // stopped below.
                        if (result != null) {
                            messageBean = result;
                            if (result.getData() != null && result.getData().size() != 0) {
                                // Each non-empty page is either appended on load-more or replaces
                                // the list on a first-page load.
                                if (loadMore) {
                                    adapter.addAll(result.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }

                            } else {
                                // An empty extra page keeps the existing list on screen. An empty
                                // first page hides the list and shows the empty-data view instead.
                                if (loadMore) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 分页排序的popup.
     */
    private void initPop() {

        // The popup is 88 by 100 dp, converted to pixels, and dims the activity's content view in
        // black at 0.2 while it is open.
        sortPop = EasyPopup.create()
                .setContentView(this, R.layout.sort_pop)
                .setAnimationStyle(R.style.pickerview_dialogAnim_1)
                .setFocusAndOutsideEnable(true)
                .setWidth(DensityUtil.dip2px(this, 88))
                .setHeight(DensityUtil.dip2px(this, 100))
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f)
                .setDimColor(Color.BLACK)
                .setOutsideTouchable(false)
                .setDimView((ViewGroup) findViewById(android.R.id.content)).apply();
        TextView sortAll = sortPop.findViewById(R.id.sort_all);
        TextView sortDone = sortPop.findViewById(R.id.sort_done);
        TextView sortNotDone = sortPop.findViewById(R.id.sort_notDone);
        sortAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty filter string asks the server for orders of any status.
                chosen("", "全部");
            }
        });
        sortDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("TRUE", "已完成");
            }
        });
        sortNotDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("FALSE", "未完成");
            }
        });
    }

    /**
     * 重新请求数据.
     *
     * @param str status
     * @param s   显示在tv上的文字
     */
    void chosen(String str, String s) {
        // Changing the filter starts again at page 1 and reloads both the chart and the list with
        // the new status before closing the popup.
        sortStr = str;
        pageNum = 1;
        sortTv.setText(s);
        getChartsData();
        getList(false);
        sortPop.dismiss();
    }

    /**
     * 展开popup.
     *
     * @param v 控件位置
     */
    private void showPop(View v) {
        // Opens the popup below the sort row, shifted 10 pixels down.
        sortPop.showAsDropDown(v, 0, 10, 1);
    }

}
