/*
 * Shows the sorting progress of one group's products for one delivery date. The top half is a pie
 * chart drawn by a local HTML page in a WebView; below it is a paged product list. initViews takes
 * the group code and date from the launching intent, and getChartsData and getList send them to
 * the server, each response updating its own half of the screen. Pull-to-refresh, the status popup
 * and a new group returned by ChooseGroupAc all reset pageNum to 1 and reload both halves.
 * Scrolling the list loads and appends further pages, and tapping a row opens FzSortDetailMoreAc
 * with the same group, date and status filter.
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.FzDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PickStatusPieBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class FzSortDetailAc extends BaseActivity {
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
    TextView plType;
    TextView choosePl;
    LinearLayout choosePlLl;
    TextView dlrDate;
    View flag;
    CustomFontTextView noChartData;
    private QuickAdapter<FzDetailBean> adapter;
    /**
     * Current page number, starting at 1 and sent as text to groupPdt. Every full reload sets it
     * back to 1, and each next-page load adds one.
     */
    private int pageNum = 1;
    private BaseResult<List<FzDetailBean>> messageBean = null;
    /**
     * Pick status filter passed to groupPdt and to the detail screen. It is empty when the first
     * popup option is chosen.
     */
    private String sortStr ="";
    /**
     * Group code for both requests. It comes first from the "guid" extra and is later replaced by
     * the code ChooseGroupAc returns.
     */
    private String guidCode = "";
    private String grantDate = "";
    EasyPopup sortPop =null;
    /**
     * Last chart data received. It stays null until a successful chart response, and fillCharts
     * does nothing while it is null.
     */
    private ArrayList<PickStatusPieBean.EchartsDataBean> echartsDataBean =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarCommonRlOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GoodsSearchAc receives a "from" value of 3 and the same delivery date as this
                // screen.
                startActivity(new Intent(FzSortDetailAc.this, GoodsSearchAc.class).putExtra("from",3).putExtra("groupId",guidCode).putExtra("grantDate",grantDate));
            }
        });
        sortLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop(sortLl);
            }
        });
        choosePlLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 200 is the one onActivityResult checks for.
                startActivityForResult(new Intent(FzSortDetailAc.this,ChooseGroupAc.class),200);
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("分组分拣进度");
        choosePl.setText("分组选择");
        // The delivery date arrives under the "dlrDate" key but is kept as grantDate, the key the
        // requests and the next screens use.
        grantDate = getIntent().getStringExtra("dlrDate");
        dlrDate.setText("配送日期："+grantDate);
        guidCode = getIntent().getStringExtra("guid");
        plType.setText(getIntent().getStringExtra("name"));
        // The popup, WebView, refresh handling and list adapter are all created here. The requests
        // and click handlers use them, so they must exist before any response or tap.
        initPop();
        initWebView();
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pl_sort_detail);
        // bind looks up the ids in the content view, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
       // The chart and the first list page are requested independently, so either response may
       // arrive first.
       getChartsData();
        getList(false);
    }

    @Override
    protected void process() {

    }

    private void initTwinklingView() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0.
                // Any negative offset, such as -40 while it is partly collapsed, disables it.
                if (verticalOffset == 0)
                    refresh.setEnabled(true);
                else
                    refresh.setEnabled(false);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 before getList(false) makes the response replace the list
                // instead of being appended.
                pageNum = 1;
                getChartsData();
                getList(false);
            }
        });
        refresh.setColorSchemeColors(getResources().getColor(R.color.color_primary));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<FzDetailBean>(this, R.layout.item_rv_fjjd) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final FzDetailBean item, int position) {
                helper.setText(R.id.name, item.getPdtNameFormat());
                // Order weight and unit are joined with no space, so 12.5 and kg give 12.5kg.
                helper.setText(R.id.xdzl_tv, item.getOrderWeight()+item.getUnit());
                helper.setText(R.id.fjl_tv, item.getPickWeightAlias());
                helper.setText(R.id.fjjd_havedone_tv, item.getDoneCnt());
                // The done count and the total are set in two views, so 3 and /10 read as 3/10.
                helper.setText(R.id.fjjd_totall_tv, "/"+item.getTotalCnt());
                helper.setText(R.id.code_tv, item.getPdtCustomCode());
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent =new Intent(FzSortDetailAc.this,FzSortDetailMoreAc.class);
                        // The current status filter goes with the product so the detail screen can
                        // apply the same filter.
                        intent.putExtra("guid",item.getPdtGuid()).putExtra("pickStatus",sortStr);
                        intent.putExtra("groupId", guidCode);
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
        // The page size is converted to an int by way of a string. The listener reads the current
        // page through pages(). loadNextPage advances pageNum before fetching with loadMore set,
        // so the new rows are appended.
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
    private void getChartsData(){
        // The chart is requested by group and date only. sortStr does not change it, so chosen
        // reloads the same chart.
        ApiServiceManager.getLcbApiService().groupPie(guidCode,grantDate).compose(RxTransformers.<BaseResult<PickStatusPieBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<PickStatusPieBean>>(this) {
                    @Override
                    public void onSuccess(BaseResult<PickStatusPieBean> result) {
                        // A false state or a missing chart list leaves the previous chart and its
                        // visibility as they were.
                        if (result.isState()){
                            if (result.getData().getEchartsData()!=null){
                                echartsDataBean=(ArrayList<PickStatusPieBean.EchartsDataBean>)result.getData().getEchartsData();
                                // fillCharts is also called when the page finishes loading, so the
                                // chart is drawn whichever of page and data comes last.
                                fillCharts();
                                // An empty list still reaches fillCharts, but the WebView is then
                                // hidden and the placeholder text is shown instead.
                                if (result.getData().getEchartsData().size()==0) {
                                    noChartData.setVisibility(View.VISIBLE);
                                    noChartData.setText("暂无图表数据");
                                    webView.setVisibility(View.GONE);
                                }else {
                                    webView.setVisibility(View.VISIBLE);
                                    noChartData.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }
    private void initWebView() {
        final WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fillCharts();
            }

            // Returning false from both overloads lets the WebView load every navigation itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // JavaScript must be on for the page's pieChart function to run when fillCharts calls it.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/echarts/sort.html");
    }
    private void fillCharts() {
        // The early return handles either arrival order: onPageFinished may fire before any data
        // exists, and data may arrive before the page has loaded.
        if (echartsDataBean==null||webView==null)
            return;
        // Gson turns the list into a JSON array that is placed directly in the script as
        // pieChart's argument, as in javascript:pieChart([...]).
        String data =new Gson().toJson(echartsDataBean);
        webView.loadUrl("javascript:pieChart(" + data + ")");
    }
    private void getList(final boolean loadMore){
        ApiServiceManager.getLcbApiService().groupPdt(guidCode,sortStr,grantDate,SystemState.pageSize+"",pageNum+"")
                .compose(RxTransformers.<BaseResult<List<FzDetailBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<FzDetailBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResult<List<FzDetailBean>> result) {
                        // A null result skips all list changes but still stops the refresh spinner
                        // below.
                        if (result!=null){
                            messageBean=result;
                            // There are four cases. A non-empty next page is appended. A non-empty
                            // first page replaces the list and shows it. An empty next page keeps
                            // the earlier rows visible. An empty first page hides the list and
                            // shows the empty-state text.
                            if (result.getData().size() != 0) {
                                if (loadMore)
                                    adapter.addAll(result.getData());
                                else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                if (loadMore) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The spinner is stopped after every successful response, including
                        // next-page loads that no pull started.
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Builds the status popup once. Each of its five options calls chosen with a server status
     * code and the label to show.
     */
    private void initPop(){
        sortPop = EasyPopup.create()
                .setContentView(this, R.layout.sort_pop1)
                .setAnimationStyle( R.style.pickerview_dialogAnim_1)
                .setFocusAndOutsideEnable(true)               //是否获取焦点，是否可以在外点击Dismiss
                .setWidth(DensityUtil.dip2px(this,88))
                .setHeight(DensityUtil.dip2px(this,166))
                .setBackgroundDimEnable(true)                   //弹窗背景是否变暗
                .setDimValue(0.2f)                            //设置背景暗的值
                .setDimColor(Color.BLACK)                      //设置背景暗的颜色
                .setOutsideTouchable(false)             //是否可以触摸外部消失
                .setDimView( (ViewGroup) findViewById(android.R.id.content) ) //要影响的View
                .apply();
        TextView all = sortPop.findViewById(R.id.sort_all);
        TextView yfj = sortPop.findViewById(R.id.sort_yfj);
        TextView wfj = sortPop.findViewById(R.id.sort_wfj);
        TextView qh = sortPop.findViewById(R.id.sort_qh);
        TextView wh = sortPop.findViewById(R.id.sort_wh);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("","全部");
            }
        });
        yfj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("PICKED","已分拣");
            }
        });
        wfj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("WAITPICK","未分拣");
            }
        });
        qh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("STOCKOUT","缺货");
            }
        });
        wh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen("NOSTOCK","无货");
            }
        });
    }
    /**
     * Any status choice reloads both halves from page 1 with the new filter and then closes the
     * popup. The code is sent as-is, so the first option sends an empty filter.
     */
    void chosen(String code,String name){
        pageNum =1;
        sortStr =code;
        sortTv.setText(name);
        getChartsData();
        getList(false);
        sortPop.dismiss();
    }
    private void showPop(View view){
        // Opens below the given view, centred horizontally and offset 10 pixels downward.
        sortPop.showAsDropDown(view,0,10,Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to request 200 that carries result code 400 is handled. Any other result,
        // including a cancelled pick, leaves the group unchanged.
        if(requestCode==200&&resultCode==400){
            // The returned name replaces the label, and the returned code becomes the group for
            // both requests, which restart at page 1.
            plType.setText(data.getStringExtra("name"));
            guidCode =data.getStringExtra("code");
            pageNum =1;
            getChartsData();
            getList(false);
        }
    }
}
