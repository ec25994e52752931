/*
 * Shows a paged, sortable risk-point list and, in two of its three modes, a bar chart drawn by
 * JavaScript in a local page. The "which" argument picks the list and chart endpoints; onResume,
 * pull-to-refresh and the two sort tags call getListData(0), which asks for page 1 and the chart,
 * while pull-up calls getListData(1) for the next page. List replies pass through a Handler into
 * listBean and then fillList, which fills the adapter; chart replies go into pieBean and are
 * handed to the page's barChart function. pageNumber, sortWay and rtCol are request state shared
 * by the tags, the refresh listener and paging.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter.RiskPointListAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.PieBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class RiskPointFragment extends BaseFragment {
    /**
     * Sent as pageSize with every list request; held as a String because request params are a
     * String[][].
     */
    private static final String PAGE_SIZE = "20";
    @Bind(R.id.WebView)
    WebView mWebView;                     //图表
    @Bind(R.id.webView_father)
    RelativeLayout linearLayout;          //WebView的最大父控件，隐藏的时候需要用
    @Bind(R.id.tag1)
    CustomFontTextView tag1;              //筛选1
    @Bind(R.id.tag2_tv)
    CustomFontTextView tag2Tv;            //筛选2的文字
    @Bind(R.id.tag2_iv)
    ImageView tag2Iv;                     //筛选2的箭头
    @Bind(R.id.tag2)
    LinearLayout tag2;                    //筛选2的大控件，点击设置文字、图标啥的变化
    @Bind(R.id.tag3_tv)
    CustomFontTextView tag3Tv;            //筛选3的文字
    @Bind(R.id.tag3_iv)
    ImageView tag3Iv;                     //筛选3的箭头
    @Bind(R.id.tag3)
    LinearLayout tag3;                    //筛选3的大控件，点击设置文字、图标啥的变化
    @Bind(R.id.tags_father_ll)
    LinearLayout tagsFatherLl;            //三个筛选的最大父控件，有的地方可能隐藏
    @Bind(R.id.no_listData)
    CustomFontTextView noListData;        //空布局
    @Bind(R.id.listview_riskpoint)
    ListView listviewRiskpoint;           //列表布局
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout; //下拉刷新
    /**
     * Built once in initViews; fillList clears it on page-1 loads and appends on load-more, so it
     * holds every page loaded since the last page-1 load.
     */
    private RiskPointListAdapter listAdapter;

    /**
     * Last usable list reply; onLoadMore compares its totalPages with pageNumber, and while it is
     * null pull-up just closes the footer.
     */
    private ListBean listBean;            //list列表（加载更多在这里）
    /**
     * Last chart reply, null before the first one; read both when bar.html finishes loading and
     * when a new chart reply arrives.
     */
    private PieBean pieBean;              //图表数据
    /**
     * These three are set once in setTags from the "which" argument; an empty ChartUrl, as in
     * NO_ORDER, skips the chart request.
     */
    private String nowUrl = "";           //list列表的请求链接
    private String ChartUrl = "";         //画图表的链接
    private String ChartUrl_echart = "";  //传给图表js的图表名
    /**
     * Only the tag clicked last can be non-zero, because clearTags resets the other one to 0.
     */
    private int tag2State;                //tag2的状态：默认0，向上1，向下2
    private int tag3State;                //tag3的状态：默认0，向上1，向下2
    /**
     * Written by whichever tag was clicked: "DESC" on its first click, then alternating with
     * "ASC".
     */
    private String sortWay = "";          //接口参数，升序降序的key
    /**
     * Set by getTagsParmas from the clicked tag's label; a label other than the two it knows keeps
     * the previous value.
     */
    private String rtCol = "";            //接口参数，筛选项目类型key

    /**
     * Names the page last requested: load-more raises it before the request and lowers it again if
     * the reply fails, while refresh, tag clicks and onResume set it to 1.
     */
    private int pageNumber = 1;           //listView页码

    private ArrayList<ListBean.DataBean> listData = new ArrayList<>();

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    /**
     * Both listeners touch bound views, so this needs the ButterKnife fields to be filled first.
     */
    @Override
    protected void setAllClick() {

        initTwinklingView();

        setTagsClick();
    }


    //初始化webView
    private void initWebView() {
        // JavaScript must be on because the chart is drawn by calling barChart through a
        // javascript: URL; DOM storage and file access serve the local page loaded below.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true; //返回true，由当前WebView自己加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getActivity() != null) {
                    if (pieBean != null && pieBean.getData() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebView != null) {
                                    String reVal = new Utils().beanToJson(pieBean.getData().getCharts());
                                    mWebView.loadUrl("javascript:barChart(\"" + ChartUrl_echart + "\"," + reVal + ")");
                                }

                            }
                        });

                    }
                }
            }
        });
        // The page starts loading before any chart data exists; this callback and the chart reply
        // in getListData each draw, so the chart appears whichever finishes second.
        mWebView.loadUrl("file:///android_asset/echarts/bar.html");
    }

    @Override
    protected void initViews(View view) {
        //初始化tags及本地变量
        setTags(true);
        //初始化图表
        initWebView();

        // listData is still empty here; rows arrive later through fillList.
        listAdapter = new RiskPointListAdapter(getContext(), listData, R.layout.item_riskpoint_list);
        listviewRiskpoint.setAdapter(listAdapter);

    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // ButterKnife.bind fills every @Bind field from this view; before it they are null, and
        // onDestroyView nulls them again.
        View view = inflater.inflate(R.layout.fragment_risk_point, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        // The helper sets up the layout for both refresh and load-more and returns it; the
        // listener goes on that returned layout.
        TwinklingRefreshLayout refreshLayout = twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(getActivity(), this.refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh resets paging but keeps sortWay and rtCol, so the list comes back in the
                // chosen order.
                pageNumber = 1;
                getListData(0);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                if (listBean == null) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                // More pages remain while totalPages exceeds the current page: with totalPages 3,
                // pull-up on pages 1 and 2 loads the next one, on page 3 it does not.
                if (listBean.getPageObj().getTotalPages() > pageNumber) {
                    getListData(1);   //获取下一页列表数据
                } else {
                    // At the end the footer becomes a ViewView and the spinner closes after 1000
                    // ms; the next getListData(0) puts a LoadMoreView back.
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);   //1s
                }


            }
        });
    }


    private void setTagsClick() {
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting tag3 first leaves one active sort column and sets pageNumber to 1 so
                // the new order starts on the first page.
                clearTags(2);
                //设置筛选框2的状态与图标
                if (tag2State == 0) {
                    //状态-0，点击后变成2，（降序排序），字和图标变颜色
                    tag2Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag2Iv.setImageResource(R.drawable.jiantou_g2);
                    tag2State = 2;
                    sortWay = "DESC";
                } else if (tag2State == 1) {
                    //状态-1，点击后变成2，（降序排序），图标变化颜色
                    tag2Iv.setImageResource(R.drawable.jiantou_g2);
                    tag2State = 2;
                    sortWay = "DESC";
                } else if (tag2State == 2) {
                    //状态-2，点击后变成1，（升序排序），图标变化颜色
                    tag2Iv.setImageResource(R.drawable.jiantou_g);
                    tag2State = 1;
                    sortWay = "ASC";
                }

                // The column comes from tag2Tv's text, not from which tag was clicked, so the
                // label decides between RATE and AMOUNT.
                getTagsParmas(tag2Tv.getText().toString());
                //获取list列表
                getListData(0);
            }
        });


        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as tag2, mirrored; sortWay is shared, so the last tag clicked sets
                // both direction and column.
                clearTags(3);

                //设置筛选框3的状态与图标
                if (tag3State == 0) {
                    //状态-0，点击后变成2，（降序排序），字和图标变颜色
                    tag3Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                    tag3State = 2;
                    sortWay = "DESC";
                } else if (tag3State == 1) {
                    //状态-1，点击后变成2，（降序排序），图标变化颜色
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                    tag3State = 2;
                    sortWay = "DESC";
                } else if (tag3State == 2) {
                    //状态-2，点击后变成1，（升序排序），图标变化颜色
                    tag3Iv.setImageResource(R.drawable.jiantou_g);
                    tag3State = 1;
                    sortWay = "ASC";
                }

                getTagsParmas(tag3Tv.getText().toString());
                //获取list列表
                getListData(0);
            }
        });


    }

    //获取筛选条件的参数----rtCol
    private void getTagsParmas(String tabName) {
        // A String switch compares with equals; a label matching neither case leaves rtCol
        // untouched, still empty if no label has matched yet.
        switch (tabName) {
            case "毛利率":
                this.rtCol = "RATE";
                break;
            case "毛利":
                this.rtCol = "AMOUNT";
                break;
        }
    }


    /**
     * 清除筛选的字体变化和箭头变化
     *
     * @param which 点击的是第几个筛选的控件
     */
    private void clearTags(int which) {
        // Any value other than 2 or 3 resets both tags.
        switch (which) {
            case 2:
                //点击筛选2的时候，筛选3还原
                tag3State = 0;
                tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
                tag3Iv.setImageResource(R.drawable.jiantou_b2);
                break;
            case 3:
                //点击筛选3的时候，筛选2还原
                tag2State = 0;
                tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
                tag2Iv.setImageResource(R.drawable.jiantou_b2);
                break;
            default:
                //清除两个筛选的设置
                tag3State = 0;
                tag2State = 0;
                tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
                tag3Iv.setImageResource(R.drawable.jiantou_b2);
                tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
                tag2Iv.setImageResource(R.drawable.jiantou_b2);
                break;
        }
        // A new sort order restarts paging, since an old page index refers to the previous order.
        pageNumber = 1;
    }


    //showTags为false时隐藏筛选2、3，并根据所在页面设置请求链接
    private void setTags(boolean showTags) {
        // Only tags 2 and 3 are hidden here; tag1 stays visible.
        if (!showTags) {
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
        }
        //获取在哪个fragment的判断
        int which = getArguments().getInt("which");
        switch (which) {
            case RiskPointActivity.PDT:
                this.nowUrl = SystemState.maoriForPdtRiskList;
                this.ChartUrl = SystemState.maoriForRiskChartsPDT;
                this.ChartUrl_echart = SystemState.maoriForChartsPDT;
                break;
            case RiskPointActivity.BUYER:
                this.nowUrl = SystemState.maoriForBuyerRiskList;
                this.ChartUrl = SystemState.maoriForRiskChartsBUYER;
                this.ChartUrl_echart = SystemState.maoriForChartsBUYER;
                break;
            // NO_ORDER hides the chart and all tags and leaves ChartUrl empty, so getListData asks
            // only for the list.
            case RiskPointActivity.NO_ORDER:
                linearLayout.setVisibility(View.GONE);
                tagsFatherLl.setVisibility(View.GONE);
                this.nowUrl = SystemState.noOrderBuyerList;
                break;
        }
    }


    //加载列表数据
    private void getListData(final int loadMore) {
        // Load-more moves to the next page before params are built; a page-1 load keeps pageNumber
        // as callers set it and restores the LoadMoreView footer that onLoadMore may have swapped
        // out.
        if (loadMore == 1) {
            pageNumber++;
        } else {
            refreshLayout.setBottomView(new LoadMoreView(getContext()));
        }
        // E.g. one click on a tag labelled 毛利 and then one pull-up sends sortWay=DESC,
        // sortCol=AMOUNT, pageSize=20, pageNumber=2.
        String[][] params = {{"sortWay", sortWay.toString()}, {"sortCol", rtCol.toString()}, {"pageSize", PAGE_SIZE}, {"pageNumber", pageNumber + ""}};

        // The parsed reply arrives as msg.obj on the looper thread that created this Handler;
        // loadMore is captured so the callback knows which kind of load it answers.
        XUtilsHelper helper = new XUtilsHelper(getContext(), SystemState.Root_Url_new + nowUrl, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A reply that arrives after the views were unbound is dropped.
                if (refreshLayout == null) {
                    return false;
                }
                // Every usable response replaces listBean, including next-page ones, so the
                // totalPages check in onLoadMore sees the latest page info.
                ListBean bean = (ListBean) msg.obj;

                if (bean != null && bean.getData() != null) {
                    listBean = bean;
                    // nowUrl is passed as the bean type that fillList stamps onto the first row.
                    fillList(nowUrl, loadMore);
                } else {
                    // A failed load-more gives its page back and keeps listBean, so pulling up
                    // asks for that page again.
                    if (loadMore == 1) {
                        pageNumber--;
                    } else {
                        listBean = null;
                    }
                    // Both spinners are closed so none stays open after a failed request.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefreshing();
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(params);
        helper.sendPostAutoPaserReal(listBean, ListBean.class);

        // The chart is fetched only on page-1 loads and only where setTags gave a chart URL.
        if (loadMore == 0 && !TextUtils.isEmpty(ChartUrl)) {
            XUtilsHelper helper2 = new XUtilsHelper(getContext(), SystemState.Root_Url_new + ChartUrl, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Each reply overwrites pieBean, so a null reply leaves onPageFinished nothing
                    // to draw.
                    pieBean = (PieBean) msg.obj;


                    if (pieBean != null && pieBean.isState() && getActivity() != null) {

                        // Draws now; if bar.html is still loading, onPageFinished draws the stored
                        // pieBean once it is ready.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // mWebView is null once the view is unbound, so a late reply draws
                                // nothing.
                                if (mWebView != null) {
                                    String reVal = new Utils().beanToJson(pieBean.getData().getCharts());
                                    mWebView.loadUrl("javascript:barChart(\"" + ChartUrl_echart + "\"," + reVal + ")");
                                }

                            }
                        });

                    }
                    return false;
                }
            }));
            // The chart request carries no parameters, so sort and paging state do not change it.
            helper2.setRequestParamsRealPost(new String[][]{});
            helper2.sendPostAutoPaserNoDialogReal(pieBean, PieBean.class);
        }
    }

    private void fillList(String beanType, int loadMore) {
        // A non-empty page is shown: page-1 loads clear the adapter first so old rows go,
        // load-more appends.
        if (listBean.getData().size() != 0) {
            // Only the first row of each page carries the bean type.
            listBean.getData().get(0).setBeanType(beanType);
            listData = listBean.getData();
            if (loadMore == 0) {
                listAdapter.clearList();
                listAdapter.addmDatas(listData);
            } else {
                listAdapter.addmDatas(listData);
            }
            listAdapter.notifyDataSetChanged();
            Utils.setListViewHeightBasedOnChildren(listviewRiskpoint);

            noListData.setVisibility(View.GONE);
            listviewRiskpoint.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the empty view; an empty later page keeps the rows already
            // shown.
            if (loadMore == 0) {
                noListData.setVisibility(View.VISIBLE);
                listviewRiskpoint.setVisibility(View.GONE);
            } else {
                listviewRiskpoint.setVisibility(View.VISIBLE);
                noListData.setVisibility(View.GONE);
            }
        }

        // Closes whichever spinner started this load.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; callbacks arriving after this check refreshLayout or mWebView
        // and stop.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list from page 1, plus the chart.
        pageNumber = 1;
        getListData(0);
    }
}
