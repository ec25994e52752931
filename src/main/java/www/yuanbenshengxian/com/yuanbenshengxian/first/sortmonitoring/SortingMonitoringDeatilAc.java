/*
 * Shows the overall sorting progress for one grant date. A pie chart is drawn by a bundled HTML
 * page in a WebView, and below it is a paged product list that can be filtered by pick status.
 * initViews reads grantDate from the intent and prepares the popup, web view, pull-to-refresh and
 * list. loadNetData asks for the chart data and the first list page. Changing the filter or
 * pulling to refresh resets pageNum to 1 and reloads both; scrolling on appends the next page. The
 * chart request and the page load can finish in either order, so fillCharts runs from both and
 * draws only once both are ready.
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PickStatusPieBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PljdDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 分拣监控
 */
public class SortingMonitoringDeatilAc extends BaseActivity {

    ImageView titleBarCommonIvOperate1;
    CustomFontTextView titleBarCommonTvTitle;//标题
    ImageView titleBarCommonIvOperate3;//搜索
    RelativeLayout titleBarCommonRlOperate3;//搜索点击区域
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView dlrDate;

    WebView webView;

    AppBarLayout appBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout refresh;
    CoordinatorLayout coordinatorLayout;
    CustomFontTextView noListData;

    TextView sortTv;
    LinearLayout sortLl;

    /**
     * Gets the first page through replaceAll and each later page through addAll in getList.
     */
    private QuickAdapter<PljdDetailBean> adapter;
    /**
     * One-based page number sent with every list request. The scroll listener reads it through
     * pages() and raises it before loading more.
     */
    private int pageNum = 1;
    private BaseResult<List<PljdDetailBean>> messageBean = null;

    /**
     * Status filter sent with list requests and passed on to the item detail screen. chosen sets
     * it; it starts empty, which is the same value the all option sends.
     */
    private String sortStr = "";
    /**
     * Read from the intent in initViews. It is sent with both requests and passed to the search
     * and detail screens, and is null if the extra is absent.
     */
    private String grantDate = "";

    /**
     * Built once in initPop; showPop and chosen both need it built first.
     */
    EasyPopup sortPop = null;
    /**
     * Last non-empty chart data. It stays null until a chart request succeeds, and fillCharts does
     * nothing while it is null.
     */
    private ArrayList<PickStatusPieBean.EchartsDataBean> echartsDataBean = null;//已分拣未分拣缺货无货

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                startActivity(new Intent(SortingMonitoringDeatilAc.this, GoodsSearchAc.class).putExtra("from", 1).putExtra("grantDate", grantDate));//搜索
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
    protected void initViews() {
        titleBarCommonTvTitle.setText("总任务分拣进度");

        // Both network requests read grantDate, so it has to be set before any data is loaded.
        grantDate = getIntent().getStringExtra("grantDate");
        dlrDate.setText(grantDate);

        initPop();
        initWebView();
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sorting_monitoring_deatil);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        getChartsData();
        getList(false);
    }

    /**
     * 初始化下拉刷新
     */
    private void initTwinklingView() {
        //解决下拉冲突
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is allowed only while the app bar is fully expanded (offset 0).
                // Otherwise a downward drag to expand the bar would start a refresh.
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
                // Going back to page 1 together with getList(false) replaces the list instead of
                // appending to it.
                pageNum = 1;
                getChartsData();
                getList(false);
            }
        });
        refresh.setColorSchemeColors(getResources().getColor(R.color.color_primary));
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<PljdDetailBean>(this, R.layout.item_rv_fjjd) {
            @Override
            protected void convert(BaseAdapterHelper helper, final PljdDetailBean item, int position) {
                helper.setText(R.id.name, item.getPdtNameFormat());
                helper.setText(R.id.xdzl_tv, item.getOrderWeight() + item.getUnit());
                helper.setText(R.id.fjl_tv, item.getPickWeightAlias());
                helper.setText(R.id.fjjd_havedone_tv, item.getDoneCnt());
                helper.setText(R.id.fjjd_totall_tv, "/" + item.getTotalCnt());
                helper.setText(R.id.code_tv, item.getPickCode());
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SortingMonitoringDeatilAc.this, SortMonitMoreDetailAc.class);
                        intent.putExtra("guid", item.getPdtGuid());
                        intent.putExtra("pickStatus", sortStr);
                        intent.putExtra("grantDate", grantDate);
                        intent.putExtra("sortingType", item.getSortingType());
                        intent.putExtra("unit", item.getUnit());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
        // Page size is turned into an int through string conversion. When the listener asks for
        // the next page, pageNum is raised first and getList(true) then fetches and appends that
        // page.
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
     * 饼图
     */
    private void getChartsData() {

        ApiServiceManager.getLcbApiService().pickStatusPie(grantDate)
                .compose(RxTransformers.transform(SortingMonitoringDeatilAc.this))
                .subscribe(new DefaultObserver<BaseResult<PickStatusPieBean>>(SortingMonitoringDeatilAc.this) {
                    @Override
                    public void onSuccess(BaseResult<PickStatusPieBean> result) {
                        // Only a successful result with a non-empty list redraws. Any other result
                        // leaves the previous chart and data in place.
                        if (result.isState() && result.getData().getEchartsData() != null && result.getData().getEchartsData().size() != 0) {
                            // The cast requires the returned list to actually be an ArrayList.
                            echartsDataBean = (ArrayList<PickStatusPieBean.EchartsDataBean>) result.getData().getEchartsData();
                            fillCharts();
                        }
                    }
                });
    }

    /**
     * 初始化饼状图
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // If chart data arrived before the page finished loading, the early fillCharts
                // call found no pieChart function yet. Calling it again here draws that data.
                super.onPageFinished(webView, s);
                //页面加载完成后再刷新
                fillCharts();
            }
        });
        // JavaScript must be on both for the page itself and for the javascript: call made in
        // fillCharts.
        settings.setJavaScriptEnabled(true);//打开js支持
        webView.loadUrl("file:///android_asset/echarts/sort.html");
    }

    /**
     * 画饼图
     */
    private void fillCharts() {
        if (echartsDataBean != null && webView != null) {
            Gson gson = new Gson();
            // The list is serialised to a JSON array and passed as a literal argument. For
            // example, two entries give "javascript:pieChart([{...},{...}])". The webView check
            // guards against calls made after the fields are cleared.
            String json = gson.toJson(echartsDataBean);
            webView.loadUrl("javascript:pieChart(" + json + ")");
        }
    }

    /**
     * 数据
     *
     * @param isLoadMore
     */
    private void getList(final boolean isLoadMore) {
        // Page size and page number are sent as strings, along with the current status filter and
        // grantDate.
        ApiServiceManager.getLcbApiService().pdt("", sortStr, grantDate, SystemState.pageSize + "", pageNum + "")
                .compose(RxTransformers.transform(SortingMonitoringDeatilAc.this))
                .subscribe(new DefaultObserver<BaseResult<List<PljdDetailBean>>>(SortingMonitoringDeatilAc.this) {
                    @Override
                    public void onSuccess(BaseResult<List<PljdDetailBean>> result) {
                        if (result != null) {
                            messageBean = result;
                            // Four cases. A non-empty first page replaces the list and shows it. A
                            // non-empty later page is appended. An empty later page keeps the
                            // current list visible. An empty first page hides the list and shows
                            // the no-data view.
                            if (result.getData().size() != 0) {
                                if (isLoadMore) {
                                    adapter.addAll(result.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                if (isLoadMore) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The refresh spinner is stopped after every successful response, even one
                        // that changed nothing.
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 初始化筛选popup
     */
    private void initPop() {
        // The popup is 88 by 166 dp and dims the activity's content view with black at 0.2.
        // Outside touches are disabled.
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

        // Each of the five options calls chosen with a status code sent to the server and the
        // label shown in sortTv.
        TextView sortAllTv = sortPop.findViewById(R.id.sort_all);
        TextView sortYfjTv = sortPop.findViewById(R.id.sort_yfj);
        TextView sortWfjTv = sortPop.findViewById(R.id.sort_wfj);
        TextView sortQhTv = sortPop.findViewById(R.id.sort_qh);
        TextView sortWhTv = sortPop.findViewById(R.id.sort_wh);

        sortAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("", "全部");
            }
        });
        sortYfjTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("PICKED", "已分拣");
            }
        });
        sortWfjTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("WAITPICK", "未分拣");
            }
        });
        sortQhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("STOCKOUT", "缺货");
            }
        });
        sortWhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen("NOSTOCK", "无货");
            }
        });
    }

    /**
     * 筛选popup
     *
     * @param status
     * @param title
     */
    void chosen(String status, String title) {
        // Going back to page 1 makes the reload replace the list. The chart request is repeated
        // too, although it sends only grantDate and not the status.
        pageNum = 1;
        sortStr = status;
        sortTv.setText(title);
        getChartsData();
        getList(false);//根据状态刷新数据
        sortPop.dismiss();
    }

    /**
     * 弹出
     *
     * @param v
     */
    private void showPop(View v) {
        // Opens the filter popup anchored to the sort row, with an x offset of 0 and a y offset of
        // 10.
        sortPop.showAsDropDown(v, 0, 10, 1);
    }

}
