/*
 * Shows a customer analysis screen built from two local chart pages, a pie chart in the top
 * WebView and a line chart in the bottom one, plus a total in the amount text. Two POST requests
 * fetch the data for the charts, and fillCharts passes that data to a chart page as JSON through a
 * javascript: URL. Each chart is filled from two places: the page's onPageFinished and the
 * request's handler. Whichever of the two finishes last finds both the page and the data ready. An
 * earlier attempt either does nothing because the data is missing or is repeated later.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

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
import android.widget.ImageView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.BuyerTypeForCharts;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ExpandForChartsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class CustomerAnalysisActivity extends BaseActivity {

    /**
     * Codes passed to fillCharts to choose which chart to fill; any other value makes fillCharts
     * do nothing.
     */
    private static final int TOP_CHART = 0X01;
    private static final int BOTTOM_CHART = 2;
    ImageView back;
    CustomFontTextView title;
    ImageView setting;
    CustomFontTextView amount;
    WebView webViewTop;
    WebView webViewBottom;
    /**
     * Last response for each request, kept so that fillCharts can run from either the page
     * callback or the request handler; each is null until its request has returned.
     */
    private BuyerTypeForCharts buyerTypeForCharts;
    private ExpandForChartsBean expandForChartsBean;

    @Override
    protected void setAllClick() {
        StatusBarUtils.setDarkStatusIcon(true, this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("客户分析");
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CustomerAnalysisActivity.this, CustomerSearchActivity.class));
            }
        });
        setting.setVisibility(View.VISIBLE);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViews() {
        initWebView();

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_customer_analysis);
        // ButterKnife.bind fills the view fields, so it must follow setContentView and come before
        // any code that uses those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        getCharts();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up both WebViews and starts loading the chart pages from the app's assets. The clients
     * are installed and JavaScript is enabled before loadUrl, so the first page load already runs
     * its scripts and reports onPageFinished, which makes the first fillCharts attempt.
     */
    private void initWebView() {
        WebSettings settingsTop = webViewTop.getSettings();
        WebSettings settingsBottom = webViewBottom.getSettings();
        webViewTop.setWebChromeClient(new WebChromeClient());
        webViewBottom.setWebChromeClient(new WebChromeClient());
        webViewTop.setWebViewClient(new WebViewClient() {

            // Returning false lets the WebView load the navigation itself instead of handing it to
            // another app; the same holds for both overloads on both views.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The pie page is ready; it is filled now if its data has already arrived,
                // otherwise the request handler fills it later.
                fillCharts(TOP_CHART);
            }
        });
        webViewBottom.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Same role for the line chart page: fill it now if the expand data is already
                // stored.
                fillCharts(BOTTOM_CHART);
            }
        });
        settingsBottom.setJavaScriptEnabled(true);
        settingsTop.setJavaScriptEnabled(true);
        webViewTop.loadUrl("file:///android_asset/echarts/pie.html");
        webViewBottom.loadUrl("file:///android_asset/echarts/brokenLine.html");
    }

    private void getCharts() {
        // Both requests are sent with this empty parameter list.
        String[][] params = {};
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(CustomerAnalysisActivity.this, SystemState.Root_Url_new + SystemState.buyerExpandForCharts, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // msg.obj carries the parsed response. A null object skips everything. A response
                // whose state is false is still stored but does not trigger drawing from here.
                if (msg.obj != null) {
                    expandForChartsBean = (ExpandForChartsBean) msg.obj;
                    if (expandForChartsBean.isState()) {

                        fillCharts(BOTTOM_CHART);
                    }
                }
                // Returning false leaves the message marked as unhandled, so the Handler's own
                // handleMessage also runs; a plain Handler does nothing with it.
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(params);
        // expandForChartsBean is passed at its current value, which is null unless an earlier
        // response has set it.
        xUtilsHelper.sendPostAutoPaserReal(expandForChartsBean, ExpandForChartsBean.class);

        xUtilsHelper = new XUtilsHelper<>(CustomerAnalysisActivity.this, SystemState.Root_Url_new + SystemState.buyerTypeForCharts, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.obj != null) {
                    buyerTypeForCharts = (BuyerTypeForCharts) msg.obj;
                    if (buyerTypeForCharts.isState()) {

                        // Draws the pie chart now that data exists; if the page is still loading,
                        // onPageFinished repeats this call.
                        fillCharts(TOP_CHART);
                    }
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(params);
        xUtilsHelper.sendPostAutoPaserReal(buyerTypeForCharts, BuyerTypeForCharts.class);
    }

    /**
     * Sends the stored data for the chart named by code to its page by calling a JavaScript
     * function through loadUrl. When the response or its data is missing, the call does nothing,
     * so an early call costs nothing.
     */
    private void fillCharts(int code) {
        if (code == TOP_CHART) {
            if (buyerTypeForCharts != null && buyerTypeForCharts.getData() != null) {
                // Calls pieChart with a fixed label string and the chart entries converted to JSON
                // by Utils.beanToJson. The JSON is placed directly into the script as a literal
                // argument, and the amount text is set from the same response.
                webViewTop.loadUrl("javascript:pieChart(\"boss/buyerTypeForCharts\"," + new Utils().beanToJson(buyerTypeForCharts.getData().getCharts()) + ")");
                amount.setText(buyerTypeForCharts.getData().getAmount());
            }
        } else {
            if (code == BOTTOM_CHART) {
                if (expandForChartsBean != null && expandForChartsBean.getData() != null) {


                    // Calls lineChart with two JSON arguments from the same response: the value of
                    // get_bottom_falg first and the inner getData value second.
                    webViewBottom.loadUrl("javascript:lineChart(" + new Utils().beanToJson(expandForChartsBean.getData().get_bottom_falg()) + "," + new Utils().beanToJson(expandForChartsBean.getData().getData()) + ")");


                }
            }
        }

    }
}
