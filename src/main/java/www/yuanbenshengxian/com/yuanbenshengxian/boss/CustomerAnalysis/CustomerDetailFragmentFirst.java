/*
 * Shows one customer's basic details and a chart of their trade data, both fetched by the "id" in
 * the fragment's arguments. loadNetData and each pull-to-refresh call getNetData, which posts the
 * basic-info request and then starts getCharts. Both replies arrive through Handler callbacks, in
 * either order. The basic-info reply fills the text fields. The chart reply builds two javascript:
 * URLs, and loadCharts runs the one matching the label in tvNowChartType inside a WebView showing
 * a local asset page. The popup from popMenue switches that label and redraws.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.BuyerBasicInfo;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.BuyerTradeChartsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class CustomerDetailFragmentFirst extends BaseFragment {

    /**
     * These view fields are filled by the generated binder and are null again after onDestroyView.
     */
    CustomFontTextView customerName;
    CustomFontTextView customerType;
    CustomFontTextView legalPerson;
    CustomFontTextView phone;
    CustomFontTextView address;
    CustomFontTextView lastOrderTime;
    LinearLayout header;
    CustomFontTextView mlTitleTv;
    CustomFontTextView amount;
    CustomFontTextView maori;
    LinearLayout mlLl;
    CustomFontTextView maoriRate;
    CustomFontTextView returnRate;
    CustomFontTextView pct;
    CustomFontTextView orderCnt;
    LinearLayout body;
    WebView customerDetailFragmentFristWebview;
    CustomFontTextView tvNowChartType;
    LinearLayout changeChartType;
    TwinklingRefreshLayout customerDetailFragmentFristRefresh;
    private BuyerBasicInfo buyerBasicInfo;
    private BuyerTradeChartsBean buyerTradeChartsBean;
    /**
     * Each holds a complete javascript: URL for one chart. It stays empty until the chart reply
     * arrives, and loadCharts skips an empty one.
     */
    private String chartsDatasJYE = "";
    private String chartsDatasLR = "";
    /**
     * Window attributes captured when the popup opens; the dismiss listener reuses them to undo
     * the dimming.
     */
    private WindowManager.LayoutParams lp;
    private PopupWindow popup = null;
    private TextView maoli;
    private TextView jiaoyie;

    @Override
    protected void setAllClick() {
        changeChartType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenue();
            }
        });
    }

    @Override
    protected void initViews(View contentView) {
        // A pull on this layout calls getNetData, which reloads both the basic info and the chart
        // data.
        TwinklingRefreshLayoutUtil util = new TwinklingRefreshLayoutUtil();
        TwinklingRefreshLayout refreshLayout = util.getUpdateTwinkling(getActivity(), customerDetailFragmentFristRefresh);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getNetData();
            }
        });
        // Uses the bound WebView field, so it must run after ButterKnife.bind in loadLayout.
        initWebView();

        //让头部先获得焦点
        header.setFocusableInTouchMode(true);
        header.setFocusable(true);
        header.requestFocus();
    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_customer_detail_first, null);
        // Fills the view fields from the view just inflated; any code using those fields must run
        // after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        getNetData();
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
        // After this the view fields are null. The null checks in the reply handler and in
        // loadCharts guard replies that arrive later.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWebView() {
        WebSettings settings = customerDetailFragmentFristWebview.getSettings();
        customerDetailFragmentFristWebview.setWebChromeClient(new WebChromeClient());
        // Both overloads return false, so the WebView loads navigations itself.
        customerDetailFragmentFristWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

            // This overload exists only from API 24 up; the String overload serves older devices.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // loadCharts is called here and again when chart data arrives. Whichever of the
                // two events comes last, the chart gets drawn.
                loadCharts();
            }
        });


        // JavaScript must be enabled, or the javascript: URLs built in getCharts would not run in
        // this page.
        settings.setJavaScriptEnabled(true);
        // The chart URLs call maoriTrend in whatever page is loaded here, so they only draw once
        // this page has loaded.
        customerDetailFragmentFristWebview.loadUrl("file:///android_asset/echarts/barSlide.html");
    }

    private void loadCharts() {
        // Guards calls that arrive after onDestroyView has cleared the bound fields.
        if (tvNowChartType == null || customerDetailFragmentFristWebview == null) {
            return;
        }
        // The label "交易额" with sales data present loads chartsDatasJYE, and "毛利" with margin data
        // loads chartsDatasLR. Any other label, or empty data for the chosen one, leaves the chart
        // unchanged.
        if ("交易额".equals(tvNowChartType.getText().toString()) && !TextUtils.isEmpty(chartsDatasJYE)) {
            customerDetailFragmentFristWebview.loadUrl(chartsDatasJYE);
        } else if ("毛利".equals(tvNowChartType.getText().toString()) && !TextUtils.isEmpty(chartsDatasLR)) {
            customerDetailFragmentFristWebview.loadUrl(chartsDatasLR);
        }
    }


    private void getNetData() {
        try {
            // No body parameters are sent; the customer id travels only at the end of the URL.
            String[][] requestParams = {};
            // The URL is Root_Url_new, then the buyerBasicInfo path, then the "id" argument. An
            // exception while building or sending is caught below and shown as a network toast.
            XUtilsHelper<BuyerBasicInfo> helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.buyerBasicInfo + getArguments().getString("id"), new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // A reply that arrives after the view is unbound is dropped without touching
                    // any field.
                    if (customerDetailFragmentFristRefresh == null) {
                        return false;
                    }
                    if (msg.obj != null) {
                        // The reply is kept even when its data turns out null; the fields are then
                        // left as they were.
                        buyerBasicInfo = (BuyerBasicInfo) msg.obj;
                        if (buyerBasicInfo != null && buyerBasicInfo.getData() != null) {
                            BuyerBasicInfo.DataBean data = buyerBasicInfo.getData();
                            customerName.setText(data.getBuyerName());
                            customerType.setText(data.getBuyerTypeStr());
                            legalPerson.setText(data.getLegalPerson());
                            phone.setText(data.getTel());
                            address.setText(data.getAddress());
                            lastOrderTime.setText(data.getLastOrderTime());
                            amount.setText(data.getAmount());
                            // Zero falls into the else branch, so "0" shows as "- 0.0" in green.
                            // "3" shows as "+ 3.0" in red, and "-12.5" shows as "- 12.5" in green.
                            // A missing or empty maori counts as 0.
                            double ml = TextUtils.isEmpty(data.getMaori()) ? 0 : Double.parseDouble(data.getMaori());
                            if (ml > 0) {
                                maori.setText("+ " + ml);
                                maori.setTextColor(getContext().getResources().getColor(R.color.boss_red));
                            } else {
                                maori.setText("- " + Math.abs(ml));
                                maori.setTextColor(getContext().getResources().getColor(R.color.boss_green));
                            }
                            maoriRate.setText(data.getMaoriRate());
                            returnRate.setText(data.getReturnRate());
                            pct.setText(data.getPct());
                            orderCnt.setText(data.getOrderCnt());
                        }
                    }
                    // The refresh indicator is stopped by every basic-info reply. The chart reply
                    // never stops it.
                    customerDetailFragmentFristRefresh.finishRefreshing();
                    return false;
                }
            }));
            helper.setRequestParamsRealPost(requestParams);
            helper.sendPostAutoPaserReal(buyerBasicInfo, BuyerBasicInfo.class);
            // Runs right after the basic-info request is sent, without waiting for its reply, so
            // both requests are in flight together.
            getCharts();
        } catch (Exception e) {
            // This catch covers only building and sending the requests. Code in the reply
            // callbacks runs later, outside this try.
            Utils.toast(getContext(), "请检查网络连接!");
        }
    }

    private void popMenue() {
        // Captured before dimming so that onDismiss can write the same object back with alpha 1.
        lp = getActivity().getWindow().getAttributes();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_jiaoyi_pop_menu, null);
        // The popup is 100dp wide and 90dp tall, converted to pixels. The true argument makes it
        // focusable.
        popup = new PopupWindow(contentView, DP2PX.dip2px(getContext(), 100), DP2PX.dip2px(getContext(), 90), true);
        popup.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.xialacaidan)));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.9 dimming applied below, whichever way the popup is closed.
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        jiaoyie = (CustomFontTextView) contentView.findViewById(R.id.jiaoyie);
        maoli = (CustomFontTextView) contentView.findViewById(R.id.maoli);
        ColorStateList bossBlue = getContext().getResources().getColorStateList(R.color.boss_blue);
        // The entry for the current label is shown in blue and the other in light gray. Any label
        // other than "交易额" highlights the margin entry.
        if ("交易额".equals(tvNowChartType.getText().toString())) {
            jiaoyie.setTextColor(bossBlue);
            maoli.setTextColor(getContext().getResources().getColor(R.color.text_light_gray));
        } else {
            maoli.setTextColor(bossBlue);
            jiaoyie.setTextColor(getContext().getResources().getColor(R.color.text_light_gray));
        }
        // The window is dimmed only while the popup is open.
        lp.alpha = 0.9f;
        getActivity().getWindow().setAttributes(lp);
        maoli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also restores the window's alpha. If chart data has not arrived
                // yet, only the label changes, and the later chart reply draws the chart for this
                // label.
                popup.dismiss();
                tvNowChartType.setText("毛利");
                loadCharts();
            }
        });
        jiaoyie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                tvNowChartType.setText("交易额");
                loadCharts();
            }
        });
        // The horizontal offset of -60dp moves the popup left of the label. The vertical offset of
        // 10 is raw pixels, not dp.
        popup.showAsDropDown(tvNowChartType, -DP2PX.dip2px(getContext(), 60), 10);
    }

    private void getCharts() {
        try {
            String[][] requestParams = {};
            // Same request pattern as getNetData, against the buyerTradeCharts path with the same
            // id.
            XUtilsHelper<BuyerTradeChartsBean> helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.buyerTradeCharts + getArguments().getString("id"), new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Unlike the basic-info handler, this one does not check for unbound views;
                    // loadCharts does that check itself.
                    if (msg.obj != null) {
                        buyerTradeChartsBean = (BuyerTradeChartsBean) msg.obj;
                        if (buyerTradeChartsBean != null && buyerTradeChartsBean.getData() != null) {
                            // Both URLs come from one reply, so switching between them in the
                            // popup needs no new request. Each passes the literal
                            // "buyerTradeCharts" and the JSON text of the chart data to
                            // maoriTrend.
                            chartsDatasLR = "javascript:maoriTrend(\"buyerTradeCharts\"," + new Utils<>().beanToJson(buyerTradeChartsBean.getData().getMaoriCharts())+")";
                            chartsDatasJYE = "javascript:maoriTrend(\"buyerTradeCharts\"," + new Utils<>().beanToJson(buyerTradeChartsBean.getData().getSalesCharts())+")";
                            // Draws the chart that matches the current label as soon as its data
                            // exists.
                            loadCharts();
                        }
                    }
                    return false;
                }
            }));
            helper.setRequestParamsRealPost(requestParams);
            helper.sendPostAutoPaserReal(buyerTradeChartsBean, BuyerTradeChartsBean.class);
        } catch (Exception e) {
            Utils.toast(getContext(), "请检查网络连接!");
        }
    }
}
