/*
 * Shows a sales dashboard: a row of customer counts and today and yesterday order figures, plus
 * two line charts drawn by local HTML pages in WebViews. initViews loads both pages and sets up a
 * pull-to-refresh layout whose automatic first refresh posts three requests through XUtilsHelper.
 * Each reply arrives on a Handler and is stored in a bean field; when the reply's state flag is
 * true, the matching views or chart are updated. fillCharts turns a stored bean into a javascript:
 * call on its page and runs both when data arrives and when the page finishes loading, so
 * whichever happens last draws the chart. The period radio buttons change a dateType string and
 * re-request only their own chart.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean.CustomerInforBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean.DevelopTrendBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean.SalesTrendBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * View fields stay package-visible because SalesHelperActivity$$ViewBinder, in the same package,
 * assigns them directly and nulls them on unbind.
 */
public class SalesHelperActivity extends BaseActivity {

    // Bound by SalesHelperActivity$$ViewBinder
    CustomFontTextView customerNum;
    CustomFontTextView recentCustomerNum;
    CustomFontTextView saleOrderNum;
    CustomFontTextView saleOrderYNum;
    CustomFontTextView saleAmountNum;
    CustomFontTextView saleAmountYNum;
    CustomFontTextView deliveryOrderNum;
    CustomFontTextView deliveryAmountNum;
    LinearLayout llCustomerNum;
    LinearLayout llRecentCustomerNum;
    LinearLayout llSaleOrderNum;
    LinearLayout llSaleAmountNum;
    LinearLayout llDeliveryOrderNum;
    LinearLayout llDeliveryAmountNum;
    HeaderBarView headView;
    RadioButton rbDevelop7;
    RadioButton rbDevelop30;
    RadioButton rbDevelop90;
    RadioGroup rgDevelop;
    WebView webDevelop;
    RadioButton rbSale7;
    RadioButton rbSale30;
    RadioButton rbSale90;
    RadioGroup rgSale;
    SmartRefreshLayout refresh;
    WebView webSale;

    /**
     * Period sent as the dateType parameter for each chart: one of week, month or thmonth, set by
     * the radio buttons. It holds week before any button is tapped.
     */
    private String dateTypeSale = "week";
    private String dateTypeDevelop = "week";
    /**
     * Set from every TAG_SUCCESS reply before its state is checked, so a reply with state false
     * still replaces the earlier bean. fillCharts reads the two trend beans.
     */
    private SalesTrendBean salesTrendBean;
    private DevelopTrendBean developTrendBean;
    private CustomerInforBean customerInforBean;

    /**
     * Codes passed to fillCharts to pick the chart: 0 selects the sales chart and 1 the develop
     * chart. The two values only need to differ.
     */
    private int saleChart = 0;
    private int developChart = 1;

    /**
     * Inflates the layout and binds views; any hook that uses a view field depends on this having
     * run first.
     */
    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sales_helper);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

    }

    /**
     * initDevelopWebView sets up and loads both chart pages. initRefreshLayout comes last because
     * its autoRefresh fires the first requests, whose replies call fillCharts on those WebViews.
     */
    @Override
    protected void initViews() {
        initDevelopWebView();
        initSaleWebView();
        initRefreshLayout();
    }

    /**
     * Wires navigation and filters. The header's left icon closes the screen, the period buttons
     * update a dateType and reload one chart, and the figure rows open list screens with a TYPE
     * extra naming the figure that was tapped.
     */
    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llCustomerNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SalesHelperActivity.this, CustomerServiceActivity.class));
            }
        });
        // Tapping 7, 30 or 90 maps to week, month or thmonth. Only the develop trend is requested
        // again, so the sales chart and header figures stay as they were.
        rbDevelop7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTypeDevelop = "week";
                getDevelopTrend();
            }
        });
        rbDevelop30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTypeDevelop = "month";
                getDevelopTrend();
            }
        });
        rbDevelop90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTypeDevelop = "thmonth";
                getDevelopTrend();
            }
        });
        rbSale7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTypeSale = "week";
                getSalesTrend();
            }
        });
        rbSale30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTypeSale = "month";
                getSalesTrend();
            }
        });
        rbSale90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTypeSale = "thmonth";
                getSalesTrend();
            }
        });
        //客户已启用
        llCustomerNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two customer rows share CustomerServiceActivity and differ only in the TYPE
                // string, enabled or noOrder.
                Intent intent = new Intent(SalesHelperActivity.this, CustomerServiceActivity.class);
                intent.putExtra("TYPE", "enabled");
                startActivity(intent);
            }
        });
        //无下单客户
        llRecentCustomerNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesHelperActivity.this, CustomerServiceActivity.class);
                intent.putExtra("TYPE", "noOrder");
                startActivity(intent);
            }
        });
        //今日销售额订单
        llSaleOrderNum.setOnClickListener(new View.OnClickListener() {
            // The four today tiles open the same order list screen and are told apart only by TYPE
            // 1 to 4: sales orders, sales amount, delivery orders and delivery amount.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesHelperActivity.this, SalesHelpOrderListActivity.class);
                intent.putExtra("TYPE", "1");
                startActivity(intent);
            }
        });
        //今日销售总额
        llSaleAmountNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesHelperActivity.this, SalesHelpOrderListActivity.class);
                intent.putExtra("TYPE", "2");
                startActivity(intent);
            }
        });
        //今日配送订单
        llDeliveryOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesHelperActivity.this, SalesHelpOrderListActivity.class);
                intent.putExtra("TYPE", "3");
                startActivity(intent);
            }
        });
        //今日配送总额
        llDeliveryAmountNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesHelperActivity.this, SalesHelpOrderListActivity.class);
                intent.putExtra("TYPE", "4");
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // All three requests start at once and complete asynchronously, updating views
                // from their Handlers. finishRefresh therefore only ends the spinner and does not
                // wait for the replies.
                getSalesTrend();
                getDevelopTrend();
                getCustomerInfo();
                refresh.finishRefresh();
            }
        });
        refresh.setEnableLoadMore(false);
        // Starts a refresh in code, which runs onRefresh above and so performs the screen's first
        // load of figures and charts.
        refresh.autoRefresh();
    }

    private void initSaleWebView() {
    }

    /**
     * Sets up both chart WebViews, not only the develop one. Each gets a Chrome client, a
     * page-finished hook that redraws from stored data and the same settings, and then loads its
     * local chart page from assets.
     */
    private void initDevelopWebView() {
        WebSettings settings = webDevelop.getSettings();
        WebSettings settingsSale = webSale.getSettings();

        webDevelop.setWebChromeClient(new WebChromeClient());
        webSale.setWebChromeClient(new WebChromeClient());

        // Redraws once the page has loaded, which covers a reply that arrived before the page was
        // ready. With no data yet, fillCharts does nothing and the reply's own call draws the
        // chart later.
        webDevelop.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fillCharts(developChart);
            }
        });
        webSale.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回false意味着请求过程里不管有多少次的跳转请求（即新的请求地址）均交给webView自己处理，url的改变会在你的webView上得到实时的体现
                // 返回true，url的改变则不会在你webView上实时更新
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fillCharts(saleChart);
            }

            // Newer Android versions call this WebResourceRequest overload instead of the String
            // one, so both are overridden to behave the same.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // 启用支持javascript
        settings.setJavaScriptEnabled(true);
        // JavaScript must stay on for both views because fillCharts draws by loading javascript:
        // URLs. The remaining settings select a single-column layout and turn zoom controls off.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);

        // The sale view gets the same settings as the develop view, so a change to one block
        // usually belongs in the other too.
        settingsSale.setJavaScriptEnabled(true);
        settingsSale.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settingsSale.setLoadWithOverviewMode(true);
        settingsSale.setUseWideViewPort(false);
        settingsSale.setBuiltInZoomControls(false);

        // 加载assets下面的本地html文件
        webDevelop.loadUrl("file:///android_asset/saleHelperCharts/developTrend/developTrend.html");
        webSale.loadUrl("file:///android_asset/saleHelperCharts/saleTrend/saleTrend.html");
    }

    /**
     * 获取用户信息
     */
    private void getCustomerInfo() {
        // Posts the summary request with no extra parameters. On success with a true state it
        // fills the customer counts and the today and yesterday order figures. Any other message
        // leaves the labels unchanged because the default case does nothing.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.customerInfo,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        switch (message.what) {
                            case XUtilsHelper.TAG_SUCCESS:
                                customerInforBean = (CustomerInforBean) message.obj;
                                if (customerInforBean != null && customerInforBean.isState()) {
                                    CustomerInforBean.DataBean dataBean = customerInforBean.getData();
                                    CustomerInforBean.DataBean.BuyerTotalBean buyerTotalBean = dataBean.getBuyerTotal();//用户统计
                                    CustomerInforBean.DataBean.SaleTotalBean saleTotalBean = dataBean.getSaleTotal();//数据统计
                                    customerNum.setText(buyerTotalBean.getBuyerNum());//商户统计
                                    recentCustomerNum.setText(buyerTotalBean.getBuyerNumNoOrder());//无下单商户数
                                    saleOrderNum.setText(saleTotalBean.getToday().getOrderNumInit());//今日销售订单数
                                    // Amounts are shown with a ¥ prefix, so a received 1280.5
                                    // displays as ¥1280.5.
                                    saleAmountNum.setText("¥" + saleTotalBean.getToday().getOrderAmount());//今日销售总金额
                                    deliveryOrderNum.setText(saleTotalBean.getToday().getOrderNumArrv());//今日配送订单数
                                    deliveryAmountNum.setText("¥" + saleTotalBean.getToday().getOrderAmountArrv());//今日配送总额
                                    saleOrderYNum.setText(saleTotalBean.getYestoday().getOrderNumInit());//昨日销售订单数
                                    saleAmountYNum.setText("¥" + saleTotalBean.getYestoday().getOrderAmount());//昨日销售总金额
                                }

                                break;
                            default:
                        }
                        // Returning false lets the Handler also run its own handleMessage, which
                        // does nothing extra for a plain Handler.
                        return false;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost();
        xUtilsHelper.sendPostAutoPaserNoDialogReal(customerInforBean, CustomerInforBean.class);
    }

    /**
     * 获取销售趋势图
     */
    private void getSalesTrend() {

        // Requests the sales trend for the current dateTypeSale. A successful reply with a true
        // state is stored and redraws the sales chart right away. A reply with a false state is
        // still stored and is drawn on the next page load if its data is present.
        XUtilsHelper<SalesTrendBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.salesTrend,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        switch (message.what) {
                            case XUtilsHelper.TAG_SUCCESS:
                                salesTrendBean = (SalesTrendBean) message.obj;
                                if (salesTrendBean != null && salesTrendBean.isState()) {
                                    fillCharts(saleChart);
                                }
                                break;
                            default:
                        }
                        return false;
                    }
                }));
        // Parameters are given as name and value pairs; here there is a single pair, for example
        // dateType and month after the 30-day button is tapped.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"dateType", dateTypeSale}});
        xUtilsHelper.sendPostAutoPaserNoDialogReal(salesTrendBean, SalesTrendBean.class);
    }

    /**
     * 获取拓展图
     */
    private void getDevelopTrend() {

        // Same flow as getSalesTrend, but for the develop chart, using dateTypeDevelop and
        // developChart.
        XUtilsHelper<DevelopTrendBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.developTrend,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        switch (message.what) {
                            case XUtilsHelper.TAG_SUCCESS:
                                developTrendBean = (DevelopTrendBean) message.obj;
                                if (developTrendBean != null && developTrendBean.isState()) {
                                    fillCharts(developChart);
                                }
                                break;
                            default:
                        }
                        return false;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"dateType", dateTypeDevelop}});
        xUtilsHelper.sendPostAutoPaserNoDialogReal(developTrendBean, DevelopTrendBean.class);
    }

    /**
     * Builds a javascript: URL that calls the chart function in the matching page with three
     * arguments: the dates serialized by Gson as a JSON array, then two value lists appended
     * through toString. For java.util lists with dates 03-01 and 03-02, amounts 10 and 20 and
     * orders 1 and 2, the sales URL is javascript:myzhechartap(["03-01","03-02"],[10, 20],[1, 2]).
     * Nothing happens when the bean or its data is null, and any code other than 0 or 1 is
     * ignored.
     */
    private void fillCharts(int chatType) {
        if (chatType == saleChart) { //销售趋势
            if (salesTrendBean != null && salesTrendBean.getData() != null) {
                SalesTrendBean.DataBean dataBean = salesTrendBean.getData();
                Gson gson = new Gson();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("javascript:myzhechartap(");
                // Dates go through Gson so each becomes a quoted string in the script. The numeric
                // lists are left as toString output, which reads as an array literal only while
                // their elements print as plain numbers.
                stringBuilder.append(gson.toJson(dataBean.getDateList()) + ",");
                stringBuilder.append(dataBean.getAmountList().toString() + ",");
                stringBuilder.append(dataBean.getOrderNumList().toString());
                stringBuilder.append(")");
                webSale.loadUrl(stringBuilder.toString());
            }
        } else if (chatType == developChart) { //拓展图
            if (developTrendBean != null && developTrendBean.getData() != null) {
                DevelopTrendBean.DataBean dataBean = developTrendBean.getData();
                Gson gson = new Gson();
                StringBuilder stringBuilder = new StringBuilder();
                // The develop chart gets the dates, then getUserNumFalseList, then
                // getUserNumTrueList; swapping these swaps the series passed to the page.
                stringBuilder.append("javascript:mynumchartzep(");
                stringBuilder.append(gson.toJson(dataBean.getDateList()) + ",");
                stringBuilder.append(dataBean.getUserNumFalseList().toString() + ",");
                stringBuilder.append(dataBean.getUserNumTrueList().toString());
                stringBuilder.append(")");
                webDevelop.loadUrl(stringBuilder.toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
