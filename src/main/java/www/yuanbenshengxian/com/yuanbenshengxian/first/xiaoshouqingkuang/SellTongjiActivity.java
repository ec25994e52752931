/*
 * Shows a monthly sales summary: a bar chart drawn by a local HTML page in a WebView, a total
 * amount, and a ranked list of buyers with their totals. checkDate holds the chosen month and is
 * shared by both requests; it starts at the current month and is replaced through the year-month
 * picker. The chart request starts when the page finishes loading, and the list request starts
 * from loadNetData; picking a month reruns both. Each response arrives in a Handler callback that
 * stores the parsed bean and updates the views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleStatsForcartogram;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SellTongjiActivity extends BaseActivity {

    // Views are bound by SellTongjiActivity$$ViewBinder
    WebView webView;
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView tvDate;
    RelativeLayout btnDate;
    TextView tvMoney;
    TextView tvTop;
    RecyclerView recyclerView;
    NestedScrollView scrollView;

    /**
     * Built once in initTimePicker; onViewClicked calls show() on it, so initTimePicker must have
     * run before the date button is clicked.
     */
    private TimePickerView pvTime;
    /**
     * Only its year and month matter, since every use formats it to month precision.
     */
    private Date checkDate;
    /**
     * Last parsed chart response; it is also passed into the next chart request's send call.
     */
    private SaleStatsForcartogram saleStatsForcartogram;
    /**
     * Last parsed list response; it is also passed into the next list request's send call.
     */
    private SaleListBean saleListBean;
    private BaseQuickAdapter<SaleListBean.DataEntity, BaseViewHolder> adapter;

    @Override
    protected void initViews() {
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        titleBarCommonTvTitle.setText("销售统计");
        checkDate = new Date(System.currentTimeMillis());
        tvDate.setText(DateTime.convertDateTime(checkDate, "yyyy年MM月"));
        // The WebView's page-load callback issues the chart request, which reads the checkDate set
        // above.
        initWebView();
        initTimePicker();
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sell_tongji);
        // Fills the view fields through SellTongjiActivity$$ViewBinder; until this runs, every
        // view field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // Only the buyer list is fetched here; the chart and the total wait for the WebView page
        // to finish loading.
        getList();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

    }

    /**
     * Reached from the two click listeners installed by the view binder; any other id falls
     * through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.btn_date:
                pvTime.show();
                break;
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the picker range; Calendar months are zero-based, so 0 is January. The
        // upper bound, endDate, is the current moment.
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Only the year and month columns are enabled (the first two flags of setType), limited to
        // the range set above. On confirm, the listener stores the pick and reruns both requests.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Replaces the shared month, then refreshes the label, the chart and total, and
                // the list, all keyed on the new month.
                checkDate = date;
                tvDate.setText(DateTime.convertDateTime(checkDate, "yyyy年MM月"));
                getDataForcartogram();
                getList();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "") //设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否显示为对齐样式
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setRangDate(startDate, endDate)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDecorView(((RelativeLayout) (findViewById(R.id.body))))
                .setLabel("年", "月", "", "", "", "")
                .build();
    }

    /**
     * 初始化WebView
     */
    private void initWebView(){
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this same WebView; returning true tells the
                // WebView not to process the original request itself.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The chart request is issued here, after the asset page that the later
                // javascript: call targets has loaded; each reload of the page triggers it again.
                getDataForcartogram();
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for the javascript:maoriTrend(...) call in
        // getDataForcartogram to run.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        //支持缩放
        settings.setBuiltInZoomControls(true);
        webView.loadUrl("file:///android_asset/echarts/barSale.html");
    }

    /**
     * 初始化Recyclerview
     * */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<SaleListBean.DataEntity, BaseViewHolder>(R.layout.item_sell_tongji, new ArrayList<SaleListBean.DataEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, SaleListBean.DataEntity item) {
                // Layout position is zero-based, so the first row reads "1." followed by the buyer
                // name, and the third row reads "3.".
                helper.setText(R.id.tv_name, (helper.getLayoutPosition() + 1) + "." + item.getBuyerName());
                helper.setText(R.id.tv_total, item.getTotal());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取数据
     * */
    private void getList(){
        // The Handler is created on the calling thread's looper, so handleMessage runs on that
        // thread. getList is called from loadNetData and from the picker listener.
        XUtilsHelper<SaleListBean> helper = new XUtilsHelper<SaleListBean>(this, SystemState.Root_Url_new + SystemState.SALESTATISTICS_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    saleListBean = (SaleListBean) msg.obj;
                    // A false state or missing data leaves the previous list on screen. A non-null
                    // empty list clears it and hides tvTop.
                    if (saleListBean.isState() && saleListBean.getData() != null) {
                        adapter.replaceData(saleListBean.getData());
                        tvTop.setVisibility(saleListBean.getData().size() == 0 ? View.GONE : View.VISIBLE);
                    }
                }
                return true;
            }
        }));
        // sMonth carries the chosen month as yyyy-MM (four-digit year, two-digit month), and the
        // explicit sDate and eDate are left empty. Only the first page of up to 10 rows is
        // requested, ordered by total.
        helper.setRequestParamsRealPost(new String[][]{{"flag","1"},{"sDate",""},{"eDate",""},{"sMonth", DateTime.convertDateTime(checkDate, "yyyy-MM")},{"pageNumber","1"},{"pageSize","10"},{"orderBy","total"}});
        helper.sendPostAutoPaserReal(saleListBean, SaleListBean.class);
    }

    /**
     * 获取柱形图数据
     * */
    private void getDataForcartogram() {
        XUtilsHelper<SaleStatsForcartogram> helper = new XUtilsHelper<SaleStatsForcartogram>(this, SystemState.Root_Url_new + SystemState.GET_DATA_FORCARTOGRAM, new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    saleStatsForcartogram = (SaleStatsForcartogram) msg.obj;
                    SaleStatsForcartogram.DataEntity dataEntity = saleStatsForcartogram.getData();
                    // When the cartogram part is missing, the chart call is skipped but the total
                    // is still shown.
                    if (saleStatsForcartogram != null && dataEntity!=null) {
                        SaleStatsForcartogram.DataEntity.CartogramDataEntity cartogramDataEntity = dataEntity.getCartogramData();
                        if (cartogramDataEntity != null) {
                            // The cartogram entity is serialized with Gson and passed as the
                            // single argument of maoriTrend, so the page receives it as a
                            // JavaScript object literal.
                            webView.loadUrl("javascript:maoriTrend(" + new Gson().toJson(cartogramDataEntity) + ")");
                        }
                        tvMoney.setText(dataEntity.getTotal());
                    }
                }
                return true;
            }
        }));
        // The chart is keyed only by eDateStr, which is the chosen month as yyyy-MM.
        helper.setRequestParamsRealPost(new String[][]{{"eDateStr", DateTime.convertDateTime(checkDate, "yyyy-MM")}});
        helper.sendPostAutoPaserRealNoDialog(saleStatsForcartogram,SaleStatsForcartogram.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null until the layout has been bound. destroy releases the WebView after
        // the activity's own teardown.
        if(webView!=null){
            webView.destroy();
        }
    }
}
