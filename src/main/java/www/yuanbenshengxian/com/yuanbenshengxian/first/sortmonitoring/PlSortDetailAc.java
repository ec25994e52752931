/*
 * Shows sorting progress for one product category on one delivery date: a pie chart drawn by a
 * local page inside a WebView, and a paged list of products fetched from the server. Category
 * code, name and date arrive in the launching intent. The pick-status filter comes from a popup,
 * and the category can be changed through a picker screen. Every filter change, category change
 * and pull-to-refresh resets pageNum to 1 and reloads both chart and list, while scrolling loads
 * further pages and appends them. loadLayout has to run before setAllClick and initViews, since
 * both use views bound there.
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
import android.view.Gravity;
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
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FullLinearLayoutManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class PlSortDetailAc extends BaseActivity {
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
    TextView choosePl;
    LinearLayout choosePlLl;
    TextView plType;
    TextView dlrDate;
    View flag;
    CustomFontTextView noChartData;


    /**
     * One-based page number sent with each list request. Refresh, filter and category changes put
     * it back to 1, and the scroll listener increments it before a load-more request.
     */
    private int pageNum = 1;
    private BaseResult<List<PljdDetailBean>> messageBean = null;
    private QuickAdapter<PljdDetailBean> adapter;
    /**
     * Pick-status code sent to the list request. It is empty for the "全部" option and otherwise one
     * of the codes passed by the popup handlers to chosen.
     */
    private String sortStr = "";
    /**
     * Category code, first read from the intent's "code" extra and later replaced by the picker
     * result.
     */
    private String typeCode = "";
    /**
     * Delivery date from the intent's "dlrDate" extra. It goes into both requests and is forwarded
     * to the search and detail screens.
     */
    private String grantDate = "";

    EasyPopup sortPop = null;
    /**
     * Last chart data received. It is kept so fillCharts can run both when data arrives and when
     * the page finishes loading, whichever happens last.
     */
    private ArrayList<PickStatusPieBean.EchartsDataBean> echartsDataBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pl_sort_detail);
        ButterKnife.bind(this);

    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(v -> finish());
        // The search screen gets from=2 and the current delivery date.
        titleBarCommonRlOperate3.setOnClickListener(v ->
                startActivity(new Intent(PlSortDetailAc.this, GoodsSearchAc.class)
                        .putExtra("from", 2).putExtra("grantDate", grantDate)));
        sortLl.setOnClickListener(v -> showPop(sortLl));
        // Request code 200 is the one onActivityResult checks, together with result code 400,
        // before applying a new category.
        choosePlLl.setOnClickListener(v -> startActivityForResult(new Intent(PlSortDetailAc.this, FirstPlChooseAc.class), 200));
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("品类分拣进度");
        // The date is read before the chart and list are set up, because both requests use
        // grantDate and typeCode.
        grantDate = getIntent().getStringExtra("dlrDate");
        dlrDate.setText("配送日期：" + grantDate);
        typeCode = getIntent().getStringExtra("code");
        plType.setText(getIntent().getStringExtra("name"));
        // The popup is built here, so the sort button only works once initViews has run.
        initPop();
        initWebView();
        initTwinklingView();
        initRecyclerView();

    }

    @Override
    protected void loadNetData() {
        getChartsData();
        getList(false);
    }

    @Override
    protected void process() {
    }

    //刷新
    private void initTwinklingView() {
        //设置下拉刷新的View
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
                // When the header is collapsed, a downward swipe scrolls it back instead of
                // starting a refresh.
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
                // Back to page 1, and getList(false) replaces the list rather than appending.
                pageNum = 1;
                getChartsData();
                getList(false);
            }
        });
        refresh.setColorSchemeColors(getResources().getColor(R.color.color_primary));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new FullLinearLayoutManager(PlSortDetailAc.this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<PljdDetailBean>(PlSortDetailAc.this, R.layout.item_rv_fjjd) {
            @Override
            protected void convert(BaseAdapterHelper helper, final PljdDetailBean item, int position) {
                helper.setText(R.id.name, item.getPdtNameFormat());

                // Weight and unit are joined into one string, for example 12 and "kg" giving
                // "12kg".
                helper.setText(R.id.xdzl_tv, item.getOrderWeight() + item.getUnit());
                helper.setText(R.id.fjl_tv, item.getPickWeightAlias());
                helper.setText(R.id.fjjd_havedone_tv, item.getDoneCnt());
                // Paired with the done count to read as a fraction, for example "3" followed by
                // "/10".
                helper.setText(R.id.fjjd_totall_tv, "/" + item.getTotalCnt());

                helper.setText(R.id.code_tv, item.getPdtCustomCode());

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets the product id, sorting type, unit and date. It
                        // also gets the category name as currently shown and the active
                        // pick-status filter.
                        Intent intent = new Intent(PlSortDetailAc.this, PlSortDetailMoreAc.class);
                        intent.putExtra("guid", item.getPdtGuid());
                        intent.putExtra("sortingType", item.getSortingType());
                        intent.putExtra("unit", item.getUnit());
                        intent.putExtra("grantDate", grantDate);
                        intent.putExtra("pl", plType.getText().toString())
                                .putExtra("pickStatus", sortStr);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
        // The page size is turned into an int through string parsing whatever its declared type.
        // pages() reports the current page, and loadNextPage bumps it and requests an appending
        // load.
        recyclerView.addOnScrollListener(new NextPageListener(Integer.parseInt(SystemState.bigPageSize + "")) {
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

    //图表数据
    private void getChartsData() {

        // The chart request takes only category and date, so the pick-status filter does not
        // change the chart.
        ApiServiceManager.getLcbApiService().pdttypePie(typeCode, grantDate)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<PickStatusPieBean>>(this) {
                    @Override
                    public void onSuccess(BaseResult<PickStatusPieBean> echartsDataBeans) {
                        // Nothing changes on a failed state, so the previous chart stays on
                        // screen.
                        if (echartsDataBeans.isState()) {
                            if (echartsDataBeans.getData().getEchartsData() != null) {
                                // Stores the data before pushing it to the page. If the page is
                                // not loaded yet, onPageFinished pushes it again.
                                echartsDataBean = (ArrayList<PickStatusPieBean.EchartsDataBean>) echartsDataBeans.getData().getEchartsData();
                                fillCharts();

                                // An empty series still goes to fillCharts, but the WebView is
                                // hidden behind the no-data text.
                                if (echartsDataBeans.getData().getEchartsData().size() == 0){
                                    noChartData.setVisibility(View.VISIBLE);
                                    webView.setVisibility(View.GONE);
                                }
                                else {
                                    webView.setVisibility(View.VISIBLE);
                                    noChartData.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                });
    }

    // 初始化图表容器
    private void initWebView() {
        WebSettings ws = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // Returning false from both overloads keeps every navigation inside this WebView. The
        // WebResourceRequest form is used on newer platform levels and the String form on older
        // ones.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                return false;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Covers the case where chart data arrived before the page had defined its script.
                fillCharts();
            }


        });


        // JavaScript must be on for fillCharts' javascript: URL to call into the page.
        ws.setJavaScriptEnabled(true);

        // The local page must define a global pieChart function, which fillCharts calls with the
        // data.
        webView.loadUrl("file:///android_asset/echarts/sort.html");


    }

    /**
     * Serializes the stored list to a JSON array and injects it as the argument of a pieChart
     * call. It does nothing until data has been received.
     */
    private void fillCharts() {
        //将集合转为json返回给js，由前端进行遍历
        if (echartsDataBean != null) {
            if (webView != null) {
                Gson gson = new Gson();
                String obj = gson.toJson(echartsDataBean);
                webView.loadUrl("javascript:pieChart(" + obj + ")");

            }
        }
    }

    private void getList(final boolean isLoadmore) {
        // Sends category, filter, date, page size and page number, the last two as strings.
        ApiServiceManager.getLcbApiService().pdt(typeCode, sortStr, grantDate, SystemState.bigPageSize + "", pageNum + "")
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<PljdDetailBean>>>(PlSortDetailAc.this) {
                    @Override
                    public void onSuccess(BaseResult<List<PljdDetailBean>> result) {

                        // A null result leaves the list untouched and only stops the refresh
                        // spinner below.
                        if (result != null) {
                            messageBean = result;
                            if (result.getData().size() != 0) {

                                // Load-more appends the page; a fresh load replaces the whole list
                                // and makes sure it is visible.
                                if (isLoadmore) {
                                    adapter.addAll(result.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {

                                // An empty page on load-more keeps the existing items shown. An
                                // empty fresh load hides the list and shows the no-data text.
                                if (isLoadmore) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Stops the spinner after every successful response, whether it came from
                        // a refresh or not.
                        refresh.setRefreshing(false);

                    }
                });

    }

    private void initPop() {

        // The popup is 88 by 166 dp, converted to pixels for the current screen density. It dims
        // the content view while open.
        sortPop = EasyPopup.create()
                .setContentView(PlSortDetailAc.this, R.layout.sort_pop1)
                .setAnimationStyle(R.style.pickerview_dialogAnim_1)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setWidth(DensityUtil.dip2px(this, 88))
                .setHeight(DensityUtil.dip2px(this, 166))
                .setBackgroundDimEnable(true)
                //变暗的透明度(0-1)，0为完全透明
                .setDimValue(0.2f)
                //变暗的背景颜色
                .setDimColor(Color.BLACK)
                .setOutsideTouchable(false)
                .setDimView((ViewGroup) findViewById(android.R.id.content))
                .apply();

        // The five options map to status codes in their click handlers: all, picked, waiting,
        // stockout and no stock.
        TextView sortList0 = (TextView) sortPop.findViewById(R.id.sort_all);
        TextView sortList1 = (TextView) sortPop.findViewById(R.id.sort_yfj);
        TextView sortList2 = (TextView) sortPop.findViewById(R.id.sort_wfj);
        TextView sortList3 = (TextView) sortPop.findViewById(R.id.sort_qh);
        TextView sortList4 = (TextView) sortPop.findViewById(R.id.sort_wh);

        sortList0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing an empty code clears the status filter.
                chosen("", "全部");

            }
        });

        sortList1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("PICKED", "已分拣");

            }
        });

        sortList2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("WAITPICK", "未分拣");

            }
        });

        sortList3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("STOCKOUT", "缺货");

            }
        });

        sortList4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("NOSTOCK", "无货");

            }
        });
    }

    /**
     * For example, tapping sort_wfj calls chosen("WAITPICK", "未分拣"), which sets sortStr, relabels
     * the button and reloads from page 1. The chart and list are both refetched, then the popup
     * closes.
     */
    void chosen(String intent, String text) {
        pageNum = 1;
        sortStr = intent;
        sortTv.setText(text);
        getChartsData();
        getList(false);
        sortPop.dismiss();
    }

    private void showPop(View view) {
        // Drops the popup 10 pixels below the anchor, centred horizontally on it.
        sortPop.showAsDropDown(view, 0, 10, Gravity.CENTER_HORIZONTAL);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 品类选择返回
        if (requestCode == 200 && resultCode == 400) {
            plType.setText(data.getStringExtra("name"));
            typeCode = data.getStringExtra("code");
            pageNum = 1;
            getChartsData();
            getList(false);
        }
    }
}
