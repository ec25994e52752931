/*
 * Shows one customer's sales or returns detail as a pie chart drawn in a local ECharts page inside
 * a WebView, plus a sortable, paged list. The "which" argument picks the endpoints and tag labels,
 * and the "id" argument is appended to every request URL. Tapping a tag sets the sort direction
 * and column and reloads page 1. Pull-to-refresh reloads page 1 and the chart, and pull-up fetches
 * the next page while pages remain. Both network replies come back on Handlers, and the chart is
 * drawn by whichever comes last: the page finishing or the chart data arriving.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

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

public class CustomerDetailFragmentSecond extends BaseFragment {
    /**
     * Sent as pageSize with every list request.
     */
    private static final String PAGE_SIZE = "20";
    WebView WebView;
    RelativeLayout webViewFather;
    CustomFontTextView tag1Tv;
    ImageView tag1Iv;
    LinearLayout tag1;
    CustomFontTextView tag2Tv;
    ImageView tag2Iv;
    LinearLayout tag2;
    CustomFontTextView tag3Tv;
    CustomFontTextView amount;
    ImageView tag3Iv;
    LinearLayout tag3;
    LinearLayout tagsFatherLl;
    CustomFontTextView noListData;
    ListView listview;
    TwinklingRefreshLayout refreshLayout;
    /**
     * nowUrl and ChartUrl are endpoint paths set by setTags, and ChartUrl_echart is passed as the
     * first argument of the page's pieChart function; sortWay and rtCol stay empty until a tag is
     * tapped, so earlier requests send empty sort values.
     */
    private String nowUrl = "", ChartUrl = "",ChartUrl_echart="",sortWay = "", rtCol = "";
    /**
     * 0为未选中，1为升序，2为降序
     */
    private int tag1State, tag2State, tag3State;
    /**
     * Last chart reply; it is read both by onPageFinished and by loadCharts.
     */
    private PieBean pieBean;
    private RiskPointListAdapter listAdapter;
    /**
     * Last list reply that carried data; its total page count gates pull-up, and it is handed back
     * to sendPostAutoPaserReal on the next request.
     */
    private ListBean listBean;
    /**
     * Filled from the arguments in initWebView, which must run before the first getListData call
     * or requests go out without it.
     */
    private String id = "";

    /**
     * 1-based page of the list; it is reset to 1 by refresh and by clearTags, and advanced by a
     * load-more request.
     */
    private int pageNumber = 1;
    private ArrayList<ListBean.DataBean> listData = new ArrayList<>();

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        initTwinklingView();
        setTagsClick();
    }

    /**
     * Loads the bundled pie.html; if a chart reply is already held when the page finishes, it is
     * drawn then, otherwise the chart callback draws it later.
     */
    private void initWebView() {
        WebSettings webSettings = WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //android中提供了一个对html/js文件进行缓存的api，
        // 调用setDomStorageEnabled（）即可打开这个开关。
        webSettings.setDomStorageEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制网页在WebView中去打开，如果为false调用系统浏览器或第三方浏览器去打开
                view.loadUrl(url);
                // Links clicked in the page are loaded into this same WebView instead of being
                // handed to another app.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Skips drawing when the fragment is detached or no chart reply has arrived yet.
                if (getActivity() != null && pieBean != null) {
                    loadCharts();
                }

            }
        });
        WebView.loadUrl("file:///android_asset/echarts/pie.html");
        id = getArguments().getString("id");
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews(View mainView) {
        // setTags must run first so the endpoint paths exist; initWebView then reads id, so both
        // are ready before onResume starts loading.
        setTags();
        initWebView();
        // The adapter starts with the empty listData and is filled later through clearList and
        // addmDatas.
        listAdapter = new RiskPointListAdapter(getContext(), listData, R.layout.item_riskpoint_list);
        listview.setAdapter(listAdapter);
    }
    @Override
    protected View loadLayout(final LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.fragment_customer_detail_seconed, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; the list callback checks refreshLayout for null to
        // ignore replies that arrive after this.
        ButterKnife.unbind(this);
    }
    private void initTwinklingView() {
        // The util configures the bound layout for both pull directions and returns it; the local
        // variable shadows the field.
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        TwinklingRefreshLayout refreshLayout = twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(getActivity(), this.refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新，刷新数据
                pageNumber = 1;
                getListData(0);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // More pages remain only while totalPages exceeds pageNumber: with 3 pages and
                // pageNumber 3, pull-up shows ViewView as the footer and closes the indicator
                // after one second without any request.
                if (listBean != null && listBean.getPageObj().getTotalPages() > pageNumber) {
                    //上拉加载更多，请求数据
                    getListData(1);
                } else {
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //结束上拉加载更多
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }

            }
        });
    }
    /**
     * Each tag cycles unselected → DESC, DESC → ASC and ASC → DESC. The first tap also turns the
     * label blue. clearTags resets the other two tags and the page, the label text picks the sort
     * column, and page 1 is requested.
     */
    private void setTagsClick() {
        tag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTags(1);
                // State 0 and state 1 both lead to DESC, so the first tap on a tag always sorts
                // descending.
                if (tag1State == 0) {
                    tag1Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag1Iv.setImageResource(R.drawable.jiantou_g2);
                    tag1State = 2;
                    sortWay = "DESC";
                } else if (tag1State == 1) {
                    tag1Iv.setImageResource(R.drawable.jiantou_g2);
                    tag1State = 2;
                    sortWay = "DESC";
                } else if (tag1State == 2) {
                    tag1Iv.setImageResource(R.drawable.jiantou_g);
                    tag1State = 1;
                    sortWay = "ASC";
                }
                getTagsParmas(tag1Tv.getText().toString());
                getListData(0);
            }
        });
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTags(2);
                if (tag2State == 0) {
                    tag2Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag2Iv.setImageResource(R.drawable.jiantou_g2);
                    tag2State = 2;
                    sortWay = "DESC";
                } else if (tag2State == 1) {
                    tag2Iv.setImageResource(R.drawable.jiantou_g2);
                    tag2State = 2;
                    sortWay = "DESC";
                } else if (tag2State == 2) {
                    tag2Iv.setImageResource(R.drawable.jiantou_g);
                    tag2State = 1;
                    sortWay = "ASC";
                }
                getTagsParmas(tag2Tv.getText().toString());
                getListData(0);
            }
        });
        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTags(3);
                if (tag3State == 0) {
                    tag3Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                    tag3State = 2;
                    sortWay = "DESC";
                } else if (tag3State == 1) {
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                    tag3State = 2;
                    sortWay = "DESC";
                } else if (tag3State == 2) {
                    tag3Iv.setImageResource(R.drawable.jiantou_g);
                    tag3State = 1;
                    sortWay = "ASC";
                }
                getTagsParmas(tag3Tv.getText().toString());
                getListData(0);
            }
        });
    }

    /**
     * Maps a tag label to the sortCol value; the two amount labels share AMOUNT and the two rate
     * labels share RATE, and text with no case leaves rtCol unchanged.
     */
    private void getTagsParmas(String string) {
        switch (string) {
            case "毛利率":
                rtCol = "RATE";
                break;
            case "销售金额":
                rtCol = "AMOUNT";
                break;
            case "销售均价":
                rtCol = "PRICE";
                break;
            case "退货金额":
                rtCol = "AMOUNT";
                break;
            case "退货率":
                rtCol = "RATE";
                break;

        }
    }

    /**
     * Values 1 to 3 reset the other two tags to state 0 with black text and the neutral arrow, and
     * any other value resets all three; in every case pageNumber goes back to 1 so the next
     * getListData(0) asks for the first page.
     */
    private void clearTags(int choose) {
        if (choose == 1) {
            tag2State = 0;
            tag3State = 0;
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
        } else if (choose == 2) {
            tag1State = 0;
            tag1Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag1Iv.setImageResource(R.drawable.jiantou_b2);
            tag3State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
        } else if (choose == 3) {
            tag1State = 0;
            tag1Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag1Iv.setImageResource(R.drawable.jiantou_b2);
            tag2State = 0;
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
        } else {
            tag3State = 0;
            tag2State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
            tag1State = 0;
            tag1Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag1Iv.setImageResource(R.drawable.jiantou_b2);
        }
        pageNumber = 1;
    }

    private void setTags() {
        // which 1 sets up the sales view with three tags, and which 2 sets up the returns view
        // with tag1 hidden; any other value leaves the paths empty, so the chart request is
        // skipped.
        int which = getArguments().getInt("which");
        if (which == 1) {
            nowUrl = SystemState.buyerSalesForList;
            ChartUrl = SystemState.buyerSalesForCharts;
            ChartUrl_echart = SystemState.buyerSalesForCharts;
            tag1Tv.setText("销售均价");
            tag2Tv.setText("销售金额");
            tag3Tv.setText("毛利率");
        } else if (which == 2) {
            nowUrl = SystemState.buyerReturnForList;
            ChartUrl = SystemState.buyerReturnForCharts;
            ChartUrl_echart = SystemState.buyerReturnForCharts;
            tag1.setVisibility(View.GONE);
            tag2Tv.setText("退货金额");
            tag3Tv.setText("退货率");
        }

    }

    private void getListData(final int loadmore) {
        // Load-more advances the page before building the request; a refresh restores the
        // LoadMoreView footer that pull-up may have replaced with ViewView.
        if (loadmore == 1) {
            pageNumber++;
        } else {
            refreshLayout.setBottomView(new LoadMoreView(getContext()));
        }
        // For example, a first tap on the 毛利率 tag in the sales view sends sortWay DESC, sortCol
        // RATE, pageSize 20 and pageNumber 1.
        String[][] params = {
                {"sortWay", sortWay.toString()},
                {"sortCol", rtCol.toString()},
                {"pageSize", PAGE_SIZE},
                {"pageNumber", pageNumber+""}};
        // The list URL is the root, then the list path, then the customer id, with no separator
        // added between them.
        XUtilsHelper<ListBean> helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + nowUrl + id,new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A reply that arrives after the views were unbound is dropped.
                if (refreshLayout == null) {
                    return false;
                }
                // A reply with data replaces listBean before fillList, which reads it.
                ListBean bean = (ListBean) msg.obj;
                // A null or data-less response leaves the list as it is and finishes the refresh
                // and load-more indicators. A failed load-more gives its page back and keeps
                // listBean, so pulling up asks for that page again.
                if (bean != null&&bean.getData()!=null) {
                    listBean = bean;
                    fillList(nowUrl, loadmore);
                } else {
                    if (loadmore == 1) {
                        pageNumber--;
                    } else {
                        listBean = null;
                    }
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefreshing();
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(params);
        helper.sendPostAutoPaserReal(listBean, ListBean.class);
        // The chart is fetched only on a refresh, not on load-more.
        if (loadmore == 0) {
            if (!TextUtils.isEmpty(ChartUrl)) {
                XUtilsHelper<PieBean> helper1 = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + ChartUrl + id,new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The reply is stored even when its state is false, so onPageFinished may
                        // still draw it later if it has data.
                        pieBean = (PieBean) msg.obj;
                        if (pieBean != null && pieBean.isState()) {
                            loadCharts();
                        }
                        return false;
                    }
                }));
                // The chart request posts no parameters; the customer id travels in the URL.
                helper1.setRequestParamsRealPost(new String[0][]);
                helper1.sendPostAutoPaserNoDialogReal(pieBean, PieBean.class);
            }
        }
    }

    private void fillList(String urlType, int loadMore) {
        // An empty page on refresh shows the no-data text, while an empty page on load-more keeps
        // the rows already shown.
        if (listBean.getData().size() == 0) {
            if (loadMore == 0) {
                //刷新数据
                noListData.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            } else {
                //上拉加载-没有更多数据
                listview.setVisibility(View.VISIBLE);
                noListData.setVisibility(View.GONE);
            }
        } else {
            // Only the first row of each page receives the endpoint path through setBeanType.
            listBean.getData().get(0).setBeanType(urlType);
            ArrayList<ListBean.DataBean> datas = listBean.getData();
            // From here on listData holds only the latest page, not every row shown.
            this.listData = datas;
            if (loadMore == 0) {
                //是刷新，清空数据，加载数据
                listAdapter.clearList();
                listAdapter.addmDatas(listData);
            } else {
                //非刷新，追加数据
                listAdapter.addmDatas(datas);
            }
            // After the adapter changes, Utils.setListViewHeightBasedOnChildren runs on the list.
            listAdapter.notifyDataSetChanged();
            Utils.setListViewHeightBasedOnChildren(listview);
            noListData.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
        // Both indicators are closed on every path, whichever of them started the request.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }


    /**
     * It is called from the chart callback and from onPageFinished; the UI work is posted to the
     * UI thread, and the WebView null check covers views unbound in the meantime.
     */
    private void loadCharts() {
        if (getActivity() != null && pieBean.getData() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    amount.setText(pieBean.getData().getAmount() + "");
                    if (WebView != null) {
                        // Calls the page's pieChart function with the quoted path and the chart
                        // data as JSON, for example pieChart("path", [...]).
                        WebView.loadUrl("javascript:pieChart(\"" +ChartUrl_echart+ "\","+new Utils().beanToJson(pieBean.getData().getCharts())+")");
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list with the current pageNumber and sort values, and fetches
        // the chart again.
        getListData(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

}
