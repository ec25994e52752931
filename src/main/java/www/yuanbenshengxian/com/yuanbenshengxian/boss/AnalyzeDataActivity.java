/*
 * Shows a monthly business summary: a title bar, five figure cards with a month-over-month
 * comparison, a chart page from app assets, and entries to further screens. loadLayout inflates
 * the layout and binds the view fields, initViews sets the title and starts the chart page,
 * setAllClick wires the taps, and process asks the server for the current month's figures. The
 * reply lands in a Handler callback that stores it in indexBean and calls fillData, which writes
 * the cards and hands chart data to the page's script. Another request follows each time the chart
 * page finishes loading, so that fillData also runs once the script exists.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis.CustomerAnalysisActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.IndexBean;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.BusinessStatusActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.StockSatuationActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyWebview;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * BaseActivity sets the order in which these hooks run, but loadLayout must come before any use of
 * the view fields, which stay null until ButterKnife.bind fills them.
 */
public class AnalyzeDataActivity extends BaseActivity {
    /**
     * Package-private so AnalyzeDataActivity$$ViewBinder in the same package can assign them; bind
     * fills each one and unbind sets it back to null.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    View view;
    CustomFontTextView mlTitleTv;
    ImageView hidden;
    CustomFontTextView hiddenTv1;
    CustomFontTextView mlNumTv;
    CustomFontTextView hiddenTv2;
    CustomFontTextView mlLtitleAstMonthTv;
    ImageView mlUpOrDownIv;
    CustomFontTextView mlNumAstMonthTv;
    LinearLayout mlLl;
    CustomFontTextView hiddenTv3;
    CustomFontTextView xsNumTv;
    CustomFontTextView hiddenTv4;
    CustomFontTextView xsLtitleAstMonthTv;
    ImageView xsUpOrDownIv;
    CustomFontTextView xsNumAstMonthTv;
    LinearLayout xsLl;
    CustomFontTextView hiddenTv5;
    CustomFontTextView cgNumTv;
    CustomFontTextView hiddenTv6;
    CustomFontTextView cgLtitleAstMonthTv;
    ImageView cgUpOrDownIv;
    CustomFontTextView cgNumAstMonthTv;
    LinearLayout cgLl;
    CustomFontTextView hiddenTv7;
    CustomFontTextView shNumTv;
    CustomFontTextView hiddenTv8;
    CustomFontTextView shLtitleAstMonthTv;
    ImageView shUpOrDownIv;
    CustomFontTextView shNumAstMonthTv;
    LinearLayout shLl;
    CustomFontTextView hiddenTv9;
    CustomFontTextView thNumTv;
    CustomFontTextView hiddenTv10;
    CustomFontTextView thLtitleAstMonthTv;
    ImageView thUpOrDownIv;
    CustomFontTextView thNumAstMonthTv;
    LinearLayout thLl;
    ImageView imageView;
    LinearLayout kcqkLl;
    LinearLayout kehuFxLl;
    LinearLayout fxdLl;
    MyWebview webview;

    /**
     * Tracks the eye toggle: true before the first tap, flipped by each hiddenMoney call.
     */
    private boolean isOpenNow = true;
    /**
     * Latest parsed reply; null until the first reply arrives, replaced by each later one.
     */
    private IndexBean indexBean;
    private String curM = "";

    /**
     * Starts the first data request; another follows from the page's onPageFinished.
     */
    @Override
    protected void process() {
        getDataHttp();
    }

    @Override
    protected void loadNetData() {
    }

    /**
     * Every listener reads bound view fields, so bind must have run before this.
     */
    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passes the current isOpenNow, which hiddenMoney treats as the value before the toggle.
        hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenMoney(isOpenNow);
            }
        });
        // The five cards share gotoStockSatus and differ only by the clicked layout's id, e.g.
        // R.id.ml_ll for this one.
        mlLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStockSatus(v.getId());
            }
        });
        xsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStockSatus(v.getId());
            }
        });
        cgLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStockSatus(v.getId());
            }
        });
        shLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStockSatus(v.getId());

            }
        });
        thLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStockSatus(v.getId());

            }
        });
        kehuFxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnalyzeDataActivity.this, CustomerAnalysisActivity.class));
            }
        });
        fxdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnalyzeDataActivity.this, RiskPointActivity.class));
            }
        });
        kcqkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnalyzeDataActivity.this, StockSatuationActivity.class));

            }
        });
    }

    /**
     * Puts the clicked layout's resource id under the key "id", so the opened screen receives
     * which of the five cards was tapped as an R.id value.
     */
    private void gotoStockSatus(int id) {
        Intent intent = new Intent(AnalyzeDataActivity.this, BusinessStatusActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("数据分析");
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        initWebView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_analyze_data);
        // Binding must follow setContentView because the binder looks views up in the activity's
        // content; called earlier, the first required lookup would throw.
        ButterKnife.bind(this);
    }

    /**
     * flag is the value before the toggle. Trace: isOpenNow starts true; the first tap passes
     * true, sets isOpenNow to false, switches to eye_close and shows hidden_tv1 to hidden_tv10;
     * the second tap passes false, restores eye_open and hides them with GONE, so they free their
     * layout space.
     */
    private void hiddenMoney(boolean flag) {
        isOpenNow = !isOpenNow;
        if (flag) {
            hidden.setImageResource(R.drawable.eye_close);
            hiddenTv1.setVisibility(View.VISIBLE);
            hiddenTv2.setVisibility(View.VISIBLE);
            hiddenTv3.setVisibility(View.VISIBLE);
            hiddenTv4.setVisibility(View.VISIBLE);
            hiddenTv5.setVisibility(View.VISIBLE);
            hiddenTv6.setVisibility(View.VISIBLE);
            hiddenTv7.setVisibility(View.VISIBLE);
            hiddenTv8.setVisibility(View.VISIBLE);
            hiddenTv9.setVisibility(View.VISIBLE);
            hiddenTv10.setVisibility(View.VISIBLE);
        } else {
            hidden.setImageResource(R.drawable.eye_open);
            hiddenTv1.setVisibility(View.GONE);
            hiddenTv2.setVisibility(View.GONE);
            hiddenTv3.setVisibility(View.GONE);
            hiddenTv4.setVisibility(View.GONE);
            hiddenTv5.setVisibility(View.GONE);
            hiddenTv6.setVisibility(View.GONE);
            hiddenTv7.setVisibility(View.GONE);
            hiddenTv8.setVisibility(View.GONE);
            hiddenTv9.setVisibility(View.GONE);
            hiddenTv10.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView and returns true, so navigation never hands
                // the URL to an outside browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Requests data again once the page is loaded, so fillData runs when maoriTrend is
                // defined; each finished page load, including links followed inside the view,
                // triggers another request.
                getDataHttp();
            }
        });
        webview.loadUrl("file:///android_asset/echarts/barSlide.html");
        // Focus is requested on the bound placeholder field view, not on the WebView.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Builds a POST to the boss index endpoint with one month parameter; the reply is parsed into
     * IndexBean and delivered to the Handler created here, which runs on the looper of the thread
     * that calls getDataHttp.
     */
    private void getDataHttp() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.indexBoss, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // msg.obj is cast without a type check; a null result overwrites any earlier
                // indexBean with null and skips fillData.
                indexBean = (IndexBean) msg.obj;
                // Only a reply whose state is true and whose data is non-null fills the screen;
                // otherwise the views keep their current text.
                if (indexBean != null && indexBean.isState() && indexBean.getData() != null) {
                    fillData();
                }
                return false;
            }
        }));
        // The month is read when each request is built, so both requests carry the month current
        // at send time.
        curM = DateTime.getCurrentDate_YYYYMM();
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"month", curM}});
        xUtilsHelper.sendPostAutoPaserNoDialogReal(indexBean, IndexBean.class);
    }

    /**
     * Order matters for errors: the chart call comes first, then the five cards in turn. Any
     * exception, e.g. Double.parseDouble on a null or non-numeric value, jumps to the empty catch
     * and leaves the remaining cards as they were.
     */
    private void fillData() {
        IndexBean.DataBean bean = indexBean.getData();
        if (bean == null) {
            return;
        }
        try {
            if (webview != null) {
                if (bean.getMaoriCharts() != null) {
                    Utils utils = new Utils();
                    String json = utils.beanToJson(bean.getMaoriCharts());
                    // Builds a script URL from a fixed path string and the chart bean as JSON,
                    // e.g. json {"x":[1]} gives
                    // javascript:maoriTrend("maoriForCharts/BUYER",{"x":[1]}).
                    webview.loadUrl("javascript:maoriTrend(\"" + "maoriForCharts/BUYER" + "\"," + json + ")");
                }
            }
            mlTitleTv.setText(bean.getCurMonth() + "月毛利概况");
            // The current value is parsed to double and formatted by Utils.keep1; the comparison
            // value below is shown as received, without parsing.
            mlNumTv.setText(Utils.keep1(Double.parseDouble(bean.getCurMaori())));
            mlLtitleAstMonthTv.setText("相比" + bean.getPreMonth() + "月");
            mlNumAstMonthTv.setText(bean.getPreMaori());
            // The status string picks the style: "DOWN" gives the green color and arrow, "UP" the
            // red ones, and anything else, null included, hides the arrow and grays the text;
            // calling equals on the literal keeps a null status from throwing.
            if ("DOWN".equals(bean.getStatMaori())) {
                mlNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                mlUpOrDownIv.setImageResource(R.drawable.green);
            } else if ("UP".equals(bean.getStatMaori())) {
                mlUpOrDownIv.setImageResource(R.drawable.red);
                mlNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
            } else {
                //无
                mlUpOrDownIv.setVisibility(View.GONE);
                // Prefixes the text just set, so a previous value of 12.5 shows as "-- 12.5".
                mlNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                String str = "-- " + mlNumAstMonthTv.getText();
                mlNumAstMonthTv.setText(str);
            }

            xsNumTv.setText(Utils.keep1(Double.parseDouble(bean.getCurSales())));
            // The other four cards repeat this pattern with their own fields and the label 环比 plus
            // the previous month.
            xsLtitleAstMonthTv.setText("环比" + bean.getPreMonth() + "月");
            xsNumAstMonthTv.setText(bean.getPreSales());
            if ("DOWN".equals(bean.getStatSales())) {
                xsNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                xsUpOrDownIv.setImageResource(R.drawable.green);
            } else if ("UP".equals(bean.getStatSales())) {
                xsNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
                xsUpOrDownIv.setImageResource(R.drawable.red);
            } else {
                //无
                xsUpOrDownIv.setVisibility(View.GONE);
                xsNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                String str = "-- " + xsNumAstMonthTv.getText();
                xsNumAstMonthTv.setText(str);
            }

            cgNumTv.setText(Utils.keep1(Double.parseDouble(bean.getCurPurchase())));
            cgLtitleAstMonthTv.setText("环比" + bean.getPreMonth() + "月");
            cgNumAstMonthTv.setText(bean.getPrePurchase());
            if ("DOWN".equals(bean.getStatPurchase())) {
                cgNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                cgUpOrDownIv.setImageResource(R.drawable.green);
            } else if ("UP".equals(bean.getStatPurchase())) {
                cgNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
                cgUpOrDownIv.setImageResource(R.drawable.red);
            } else {
                //无
                cgUpOrDownIv.setVisibility(View.GONE);
                cgNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                String str = "-- " + cgNumAstMonthTv.getText();
                cgNumAstMonthTv.setText(str);
            }

            shNumTv.setText(Utils.keep1(Double.parseDouble(bean.getCurLoss())));
            shLtitleAstMonthTv.setText("环比" + bean.getPreMonth() + "月");
            shNumAstMonthTv.setText(bean.getPreLoss());
            if ("DOWN".equals(bean.getStatLoss())) {
                shNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                shUpOrDownIv.setImageResource(R.drawable.green);
            } else if ("UP".equals(bean.getStatLoss())) {
                shNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
                shUpOrDownIv.setImageResource(R.drawable.red);
            } else {
                //无
                shUpOrDownIv.setVisibility(View.GONE);
                shNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                String str = "-- " + shNumAstMonthTv.getText();
                shNumAstMonthTv.setText(str);
            }

            // Last card; a failure here leaves only this card partly filled.
            thNumTv.setText(Utils.keep1(Double.parseDouble(bean.getCurReturn())));
            thLtitleAstMonthTv.setText("环比" + bean.getPreMonth() + "月");
            thNumAstMonthTv.setText(bean.getPreReturn());
            if ("DOWN".equals(bean.getStatReturn())) {
                thUpOrDownIv.setImageResource(R.drawable.green);
                thNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
            } else if ("UP".equals(bean.getStatReturn())) {
                thUpOrDownIv.setImageResource(R.drawable.red);
                thNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
            } else {
                //无
                thUpOrDownIv.setVisibility(View.GONE);
                thNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                String str = "-- " + thNumAstMonthTv.getText();
                thNumAstMonthTv.setText(str);
            }
        } catch (Exception e) {
        }

    }
}
