/*
 * Shows a pie chart of order-sorting status for one date. A bundled HTML page runs inside a
 * WebView, and the data comes from the orderPie request. Two events can finish in either order:
 * the page load and the network response. fillCharts is called from both and only draws once the
 * data list and the WebView both exist, so the chart appears after whichever finishes last. The
 * date must be set through setDlrDate1 before doNetWork runs, because the request and both
 * detail-screen links read it. An empty result hides the chart and shows a text message.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PickStatusPieBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * fragment_charts_jd
 */
public class FragmentChartsJd extends BaseFragment {

    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.refresh_layout)
    LinearLayout refreshLayout;
    @Bind(R.id.check_more)
    TextView checkMore;
    /**
     * Empty until setDlrDate1 is called; sent as the orderPie argument and as the "dlrDate" extra
     * to DdSortDetailAc.
     */
    private String dlrDate1 = "";
    /**
     * Stays null until a response with at least one entry arrives; fillCharts does nothing while
     * it is null.
     */
    private ArrayList<PickStatusPieBean.EchartsDataBean> echartsDataBean = null;
    @Bind(R.id.no_start_yet)
    TextView noStartYet;

    /**
     * Returns a fragment whose date is still empty; setDlrDate1 supplies the date.
     */
    public static FragmentChartsJd newInstance(Handler handler) {
        return new FragmentChartsJd();
    }

    public void setDlrDate1(String dlrDate1) {
        this.dlrDate1 = dlrDate1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charts_jd;
    }

    @Override
    protected void initView() {
        initWebView();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        // Tapping the chart opens the sorting detail screen for the same date.
        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DdSortDetailAc.class).putExtra("dlrDate", dlrDate1));
            }
        });
    }

    @Override
    protected void doNetWork() {
        getChartsData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that super.onCreateView returned, so it must come after that call
        // and before any field is used.
        ButterKnife.bind(this, view); //一定要在初始化所有View之后调用
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields here is why fillCharts checks webView for null before running
        // JavaScript.
        ButterKnife.unbind(this);
    }

    /**
     * 获取订单分拣饼图数据
     */
    private void getChartsData() {

        ApiServiceManager.getLcbApiService().orderPie(dlrDate1)
                .compose(RxTransformers.<BaseResult<PickStatusPieBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<PickStatusPieBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResult<PickStatusPieBean> result) {
                        // When the result's state is false, nothing on screen changes.
                        if (result.isState()) {
                            // A null or empty chart list leads to the empty-state branch, so the
                            // chart is only shown with at least one entry.
                            if (result.getData().getEchartsData() != null && result.getData().getEchartsData().size() != 0) {
                                echartsDataBean = (ArrayList<PickStatusPieBean.EchartsDataBean>) result.getData().getEchartsData();
                                // Covers the case where the page has already finished loading;
                                // onPageFinished covers the case where the data arrived first.
                                fillCharts();
                                noStartYet.setVisibility(View.GONE);
                                webView.setVisibility(View.VISIBLE);
                                // The container is only clickable while there is chart data; the
                                // empty branch removes the listener again.
                                refreshLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getContext(), DdSortDetailAc.class).putExtra("dlrDate", dlrDate1));
                                    }
                                });
                                checkMore.setVisibility(View.VISIBLE);
                            } else {
                                noStartYet.setText("暂没有订单分拣任务~~");
                                noStartYet.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.GONE);
                                checkMore.setVisibility(View.GONE);
                                refreshLayout.setOnClickListener(null);
                            }
                        }
                    }
                });
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // Returning false from both shouldOverrideUrlLoading overloads keeps every navigation
        // inside this WebView. The WebResourceRequest form is the one newer platform versions
        // call, and the String form is the one older versions call.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Draws the chart if the data is already there. If not, the later onSuccess call
                // draws it.
                fillCharts();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });//不打开系统的浏览器
        // JavaScript must be enabled for the javascript: URL in fillCharts to call pieChart on the
        // loaded page.
        settings.setJavaScriptEnabled(true);

        // Loads the chart page from the app's assets folder; its onPageFinished callback then
        // tries to draw.
        webView.loadUrl("file:///android_asset/echarts/sort.html");
    }

    private void fillCharts() {
        if (echartsDataBean != null && webView != null) {
            Gson gson = new Gson();
            // Gson turns the list into a JSON array that is placed directly as the JavaScript
            // call's argument. For example, a list of two entries becomes
            // javascript:pieChart([{...},{...}]).
            String jsonStr = gson.toJson(echartsDataBean);
            webView.loadUrl("javascript:pieChart(" + jsonStr + ")");
        }
    }

}
