/*
 * Shows a monthly business summary: five rows, each with a current figure, a comparison with the
 * previous month and an up or down marker, plus a chart in a WebView and three shortcut rows that
 * open other screens. loadLayout inflates the layout and binds the view fields, initViews sets up
 * the WebView and loads a local chart page, and once that page finishes, getDataHttp posts the
 * current month to the server. The response handler stores the parsed IndexBean and calls
 * fillData, which sends a red-point flag to the handler given to getInstance, passes the chart
 * data into the page through JavaScript, and fills the row texts and colors. process also calls
 * getDataHttp, so one screen load can send the request more than once. The eye icon toggles ten
 * text views between visible and gone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis.CustomerAnalysisActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.IndexBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyWebview;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Views are reached through the package-private fields set by IndexFragment$$ViewBinder;
 * BaseFragment drives the loadLayout, initViews, process and setAllClick hooks.
 */
public class IndexFragment extends BaseFragment {


    /**
     * These fields are set by the binder in loadLayout and set to null in onDestroyView; they must
     * not be used outside that span.
     */
    CustomFontTextView mlTitleTv;
    /**
     * Tapping this icon calls hiddenMoney, which swaps its image between eye_close and eye_open.
     */
    ImageView hidden;
    CustomFontTextView hiddenTv1;
    CustomFontTextView mlNumTv;
    CustomFontTextView hiddenTv2;
    CustomFontTextView mlLtitleAstMonthTv;
    ImageView mlUpOrDownIv;
    CustomFontTextView mlNumAstMonthTv;
    LinearLayout mlLl;
    CustomFontTextView hiddenTv3;
    CustomFontTextView hiddenTv4;
    LinearLayout xsLl;
    CustomFontTextView hiddenTv5;
    CustomFontTextView hiddenTv6;
    LinearLayout cgLl;
    CustomFontTextView hiddenTv7;
    CustomFontTextView hiddenTv8;
    LinearLayout shLl;
    CustomFontTextView hiddenTv9;
    CustomFontTextView hiddenTv10;
    LinearLayout thLl;
    ImageView imageView;
    MyWebview webview;
    CustomFontTextView xsNumTv;
    CustomFontTextView xsLtitleAstMonthTv;
    ImageView xsUpOrDownIv;
    CustomFontTextView xsNumAstMonthTv;
    CustomFontTextView cgNumTv;
    CustomFontTextView cgLtitleAstMonthTv;
    ImageView cgUpOrDownIv;
    CustomFontTextView cgNumAstMonthTv;
    CustomFontTextView shNumTv;
    CustomFontTextView shLtitleAstMonthTv;
    ImageView shUpOrDownIv;
    CustomFontTextView shNumAstMonthTv;
    CustomFontTextView thNumTv;
    CustomFontTextView thLtitleAstMonthTv;
    ImageView thUpOrDownIv;
    CustomFontTextView thNumAstMonthTv;
    LinearLayout kehuFxLl;
    LinearLayout fxdLl;
    LinearLayout kcqkLl;
    /**
     * Bound to R.id.view; initWebView makes it focusable and gives it focus.
     */
    View view;

    /**
     * Only getInstance sets this, so the fragment has to be created through getInstance; fillData
     * sends a message to it before filling any text.
     */
    private Handler mHandler;
    /**
     * Starts true; hiddenMoney flips it on every tap and acts on the value it had before the flip.
     */
    private boolean isOpenNow = true;
    /**
     * Holds the last parsed response; it is also handed to the request helper when the next
     * request is sent.
     */
    private IndexBean indexBean;
    /**
     * Set to DateTime.getCurrentDate_YYYYMM() just before each request and sent as the "month"
     * parameter.
     */
    private String curM = "";//记录当前月份

    /**
     * Creates the fragment and stores the host's handler, which later receives the red-point
     * message from fillData.
     */
    public static IndexFragment getInstance(Handler mHandler) {
        IndexFragment sf = new IndexFragment();
        sf.mHandler = mHandler;
        return sf;
    }

    /**
     * Left empty; data is requested from process and from the WebView's onPageFinished instead.
     */
    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {
        // Starts a request independently of the chart page, so the rows can be filled even before
        // the page has loaded.
        getDataHttp();
    }

    @Override
    protected void setAllClick() {

        // Passes the current isOpenNow; hiddenMoney does the flip itself, so this listener holds
        // no state.
        hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenMoney(isOpenNow);
            }
        });
        // The five row listeners differ only in the view whose id they pass, so gotoStockSatus can
        // tell which row was tapped.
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


        // The three shortcut rows open fixed activities and pass no extras.
        kehuFxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CustomerAnalysisActivity.class));
            }
        });
        fxdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RiskPointActivity.class));
            }
        });

        kcqkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), StockSatuationActivity.class));
            }
        });

    }

    /**
     * v is the tapped row's resource id, for example R.id.xs_ll, and is put under the int extra
     * "id" of the BusinessStatusActivity intent.
     */
    private void gotoStockSatus(int v) {
        Intent intent = new Intent(getContext(), BusinessStatusActivity.class);
        intent.putExtra("id", v);
        startActivity(intent);
    }

    @Override
    protected void initViews(View view) {
        // Relies on the fields bound in loadLayout, because initWebView reads webview and view.
        initWebView();
    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout parameters are not applied from a
        // container here.
        View view = inflater.inflate(R.layout.fragment_index, null);
        // Binding has to happen before any field is read; the binder throws if a required id is
        // missing from fragment_index.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; from here on every bound field is null.
        ButterKnife.unbind(this);
    }

    private void initWebView() {

        WebSettings webSettings = webview.getSettings();
        // Enables zoom, JavaScript and DOM storage so the local chart page can run its script and
        // accept data through javascript: URLs.
        webSettings.setSupportZoom(true);       //支持缩放
        webSettings.setBuiltInZoomControls(true); //显示缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //增加此处，防止打开其他浏览器
                view.loadUrl(url);
                // Returning true tells the WebView the URL has been handled by the loadUrl call
                // above.
                return true;
            }

            @Override

            public void onPageFinished(WebView webView, String s) {
                // Fires after each page load, including pages reached through links, and each time
                // it sends a new request; the chart page is therefore loaded before fillData calls
                // into its script.
                super.onPageFinished(webView, s);
                getDataHttp();
            }
        });
        // Loads the chart page from the app's assets; onPageFinished triggers the data request
        // once it is ready.
        webview.loadUrl("file:///android_asset/echarts/barSlide.html");
        // Gives focus to the bound view rather than to the WebView.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();


    }


    /**
     * isOpen is the value before the flip. Example: the first tap passes true, so the icon becomes
     * eye_close and hiddenTv1 to hiddenTv10 become VISIBLE, while isOpenNow becomes false; the
     * second tap passes false, sets eye_open and makes all ten GONE.
     */
    private void hiddenMoney(boolean isOpen) {
        isOpenNow = !isOpenNow;
        if (isOpen) {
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


    /**
     * The response Handler is created on the calling thread's Looper, so its callback runs on the
     * same thread as the lifecycle call that started the request.
     */
    private void getDataHttp() {
   XUtilsHelper<IndexBean> helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.indexBoss, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // indexBean is replaced even when the response is null or failed; only a response
                // with a true state and non-null data reaches fillData.
                indexBean = (IndexBean) msg.obj;
                if (indexBean != null && indexBean.isState() && indexBean.getData() != null) {
                    fillData();


                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing here.
                return false;
            }
        }));
        // The month string is taken at request time, so a request sent after a month boundary asks
        // for the new month.
        curM = DateTime.getCurrentDate_YYYYMM();
        // Parameters are given as name and value pairs; this request sends only "month".
        helper.setRequestParamsRealPost(new String[][]{{"month", curM}});
        // The parsed result comes back in the Handler callback above, not as a return value.
        helper.sendPostAutoPaserNoDialogReal(indexBean, IndexBean.class);


    }

    private void fillData() {
        // data is re-read from indexBean, which the response callback has just set.
        IndexBean.DataBean data = indexBean.getData();
        if (data != null) {
            try {
                // The message always uses what = 100; obj is true for "TRUE", false for "FALSE"
                // and stays null for any other flag, and the message is sent in all three cases.
                Message msg = Message.obtain();
                msg.what = 100;
                if ("TRUE".equals(data.getIsRedpoint())) {
                    msg.obj = true;
                } else if ("FALSE".equals(data.getIsRedpoint())) {
                    msg.obj = false;
                }
                mHandler.sendMessage(msg);
                // The chart is updated only when the WebView is still bound and chart data exists;
                // the data is turned into JSON and inlined as the second argument of maoriTrend,
                // with a fixed string as the first.
                if (webview != null && data.getMaoriCharts() != null)
                    webview.loadUrl("javascript:maoriTrend(\"" + "maoriForCharts/BUYER" + "\"," +new Utils().beanToJson(data.getMaoriCharts()) + ")");


                mlTitleTv.setText(data.getCurMonth() + "月毛利概况");
                // Double.parseDouble throws on a null or non-numeric value; the catch below then
                // stops the fill, and every row after this point keeps its previous text.
                mlNumTv.setText(Utils.keep1(Double.parseDouble(data.getCurMaori())));
                mlLtitleAstMonthTv.setText("相比" + data.getPreMonth() + "月");
                mlNumAstMonthTv.setText(data.getPreMaori());
                // "DOWN" shows the green icon and color, "UP" the red ones, and any other value,
                // null included, hides the icon, greys the text and prefixes "-- ", so a previous
                // value of "12.5" is shown as "-- 12.5".
                if ("DOWN".equals(data.getStatMaori())) {
                    mlNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                    mlUpOrDownIv.setImageResource(R.drawable.green);
                } else if ("UP".equals(data.getStatMaori())) {
                    mlUpOrDownIv.setImageResource(R.drawable.red);
                    mlNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
                } else {
                    mlUpOrDownIv.setVisibility(View.GONE);
                    mlNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                    mlNumAstMonthTv.setText("-- " + mlNumAstMonthTv.getText());
                }


                // The sales row follows the same current, previous and status pattern as the
                // gross-profit row, labelled "环比" plus the previous month.
                xsNumTv.setText(Utils.keep1(Double.parseDouble(data.getCurSales())));
                xsLtitleAstMonthTv.setText("环比" + data.getPreMonth() + "月");
                xsNumAstMonthTv.setText(data.getPreSales());
                if ("DOWN".equals(data.getStatSales())) {
                    xsNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                    xsUpOrDownIv.setImageResource(R.drawable.green);
                } else if ("UP".equals(data.getStatSales())) {
                    xsNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
                    xsUpOrDownIv.setImageResource(R.drawable.red);
                } else {
                    xsUpOrDownIv.setVisibility(View.GONE);
                    xsNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                    xsNumAstMonthTv.setText("-- " + xsNumAstMonthTv.getText());
                }

                // Same pattern for the purchase figures, driven by statPurchase.
                cgNumTv.setText(Utils.keep1(Double.parseDouble(data.getCurPurchase())));
                cgLtitleAstMonthTv.setText("环比" + data.getPreMonth() + "月");
                cgNumAstMonthTv.setText(data.getPrePurchase());
                if ("DOWN".equals(data.getStatPurchase())) {
                    cgNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                    cgUpOrDownIv.setImageResource(R.drawable.green);
                } else if ("UP".equals(data.getStatPurchase())) {
                    cgNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
                    cgUpOrDownIv.setImageResource(R.drawable.red);
                } else {
                    cgUpOrDownIv.setVisibility(View.GONE);
                    cgNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                    cgNumAstMonthTv.setText("-- " + cgNumAstMonthTv.getText());
                }

                // Same pattern for the loss figures, driven by statLoss.
                shNumTv.setText(Utils.keep1(Double.parseDouble(data.getCurLoss())));
                shLtitleAstMonthTv.setText("环比" + data.getPreMonth() + "月");
                shNumAstMonthTv.setText(data.getPreLoss());
                if ("DOWN".equals(data.getStatLoss())) {
                    shNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                    shUpOrDownIv.setImageResource(R.drawable.green);
                } else if ("UP".equals(data.getStatLoss())) {
                    shNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
                    shUpOrDownIv.setImageResource(R.drawable.red);
                } else {
                    shUpOrDownIv.setVisibility(View.GONE);
                    shNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                    shNumAstMonthTv.setText("-- " + shNumAstMonthTv.getText());
                }

                // Same pattern for the return figures, driven by statReturn; here the icon is set
                // before the color, which makes no difference to the result.
                thNumTv.setText(Utils.keep1(Double.parseDouble(data.getCurReturn())));
                thLtitleAstMonthTv.setText("环比" + data.getPreMonth() + "月");
                thNumAstMonthTv.setText(data.getPreReturn());
                if ("DOWN".equals(data.getStatReturn())) {
                    thUpOrDownIv.setImageResource(R.drawable.green);
                    thNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_green));
                } else if ("UP".equals(data.getStatReturn())) {
                    thUpOrDownIv.setImageResource(R.drawable.red);
                    thNumAstMonthTv.setTextColor(getResources().getColor(R.color.boss_red));
                } else {
                    thUpOrDownIv.setVisibility(View.GONE);
                    thNumAstMonthTv.setTextColor(getResources().getColor(R.color.text_light_gray));
                    thNumAstMonthTv.setText("-- " + thNumAstMonthTv.getText());
                }
            } catch (Exception e) {

            }


        }
    }
}
