/*
 * Shows a dashboard fragment with receivable and risk counts, daily order figures, a chart drawn
 * by JavaScript in a local HTML page, and a fixed three-tile video grid. initView configures the
 * pull-to-refresh layout, loads the chart page into the WebView and fills the grid. doNetWork
 * (only while the Lcb login is active) and every pull-to-refresh fire three independent requests.
 * Their success callbacks write into the bound TextViews or push chart arrays into the page.
 * dateType is the shared state: the period buttons set it, and getMaori both restyles the buttons
 * from it and sends it as the request's period.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

import android.content.Intent;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyRefreshView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.OverdueActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.ReceiveActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class IndexFragment3Child2 extends BaseFragment {

    /**
     * Filled by the ViewBinder when the view is bound and set back to null on unbind, so these
     * fields are only usable between those two points.
     */
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.btn_day)
    TextView btnDay;
    @Bind(R.id.btn_month1)
    TextView btnMonth1;
    @Bind(R.id.btn_month3)
    TextView btnMonth3;
    @Bind(R.id.tv_title_account)
    TextView tvTitleAccount;
    @Bind(R.id.item_account)
    RelativeLayout itemAccount;
    @Bind(R.id.tv_receivable)
    TextView tvReceivable;
    @Bind(R.id.tv_arrived)
    TextView tvArrived;
    @Bind(R.id.tv_notArrived)
    TextView tvNotArrived;
    @Bind(R.id.tv_productNum)
    TextView tvProductNum;
    @Bind(R.id.item_productNum)
    LinearLayout itemProductNum;
    @Bind(R.id.tv_personNum)
    TextView tvPersonNum;
    @Bind(R.id.item_personNum)
    LinearLayout itemPersonNum;
    @Bind(R.id.tv_personNotBuy)
    TextView tvPersonNotBuy;
    @Bind(R.id.item_personNotBuy)
    LinearLayout itemPersonNotBuy;
    @Bind(R.id.tv_overdue)
    TextView tvOverdue;
    @Bind(R.id.item_overdue)
    LinearLayout itemOverdue;
    @Bind(R.id.tv_orderMoney)
    TextView tvOrderMoney;
    @Bind(R.id.tv_orderNum)
    TextView tvOrderNum;
    @Bind(R.id.tv_byNum)
    TextView tvByNum;
    @Bind(R.id.tv_unitPrice)
    TextView tvUnitPrice;
    @Bind(R.id.rv_store_house)
    RecyclerView rvStoreHouse;
    @Bind(R.id.tkl_layout)
    TwinklingRefreshLayout tklLayout;

    /**
     * The exact strings are sent as the getMaori period parameter and are also compared in
     * selectDate, so the two uses must stay in step.
     */
    private static final String DAY = "DAY";
    private static final String MONTH1 = "MONTH1";
    private static final String MONTH3 = "MONTH3";
    /**
     * Starts as DAY, so the first chart load and the first button highlight use the day period.
     * Only onViewClicked changes it, and the value carries over into later refreshes.
     */
    private String dateType = DAY;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_fragment3_child2;
    }

    /**
     * Loading the chart page here, before any request is made, lets the page define isechartsFun
     * ahead of the javascript: call that getMaori issues on success.
     */
    @Override
    protected void initView() {
        initTklLayout();
        initWebView();
        initRecyclerView();
        // Calendar.MONTH is zero-based and the two ints add before the string concatenation. In
        // March, for example, get returns 2, and 2 + 1 gives the text "3月实时账款", not "21…".
        tvTitleAccount.setText(Calendar.getInstance().get(Calendar.MONTH) + 1 + "月实时账款");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    /**
     * The requests run only when isLcbLogin is true; otherwise the views keep their layout
     * defaults. The three calls are independent and may complete in any order.
     */
    @Override
    protected void doNetWork() {
        if (LoginManager.isLcbLogin()) {
            riskWarning();
            getDaily();
            getMaori();
        }
    }

    /**
     * WebView.destroy releases the page and its script state. The null check covers the case where
     * the field has already been cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) webView.destroy();
    }

    // 初始化刷新控件
    private void initTklLayout() {
        tklLayout.setOverScrollHeight(100);
        // Only pull-down refresh is active; load-more is off, so pulling at the bottom just
        // overscrolls.
        tklLayout.setEnableLoadmore(false);
        tklLayout.setEnableRefresh(true);
        tklLayout.setOverScrollBottomShow(true);
        tklLayout.setOverScrollTopShow(true);
        MyRefreshView headerView = new MyRefreshView(getContext());
        tklLayout.setHeaderView(headerView);
        tklLayout.showRefreshingWhenOverScroll(true);
        // The listener repeats doNetWork's three requests, but without the login check. Only
        // getMaori's observer is given tklLayout; the other two observers get false.
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                riskWarning();
                getDaily();
                getMaori();
            }
        });
    }

    // 初始化recyclerview
    private void initRecyclerView() {
        // Three columns with three items make a single row of tiles. Nested scrolling is turned
        // off so the grid does not scroll on its own inside the page.
        rvStoreHouse.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvStoreHouse.setNestedScrollingEnabled(false);
        // The list holds three empty placeholders and only its size matters. convert chooses the
        // image and label from the item's position and ignores the string.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String,
                BaseViewHolder>(R.layout.item_company_service_store_house, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                switch (helper.getLayoutPosition()) {
                    case 0:
                        helper.setImageResource(R.id.img_bg, R.drawable.img_store_house1);
                        helper.setText(R.id.tv_name, "1号仓库视频");
                        break;
                    case 1:
                        helper.setImageResource(R.id.img_bg, R.drawable.img_store_house2);
                        helper.setText(R.id.tv_name, "2号仓库视频");
                        break;
                    case 2:
                        helper.setImageResource(R.id.img_bg, R.drawable.img_store_house3);
                        helper.setText(R.id.tv_name, "3号仓库视频");
                        // The third tile's item_layout gets zero margins; the first two tiles keep
                        // the margins from the item layout.
                        ConstraintLayout itemLayout = helper.getView(R.id.item_layout);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemLayout.getLayoutParams());
                        params.setMargins(0, 0, 0, 0);
                        itemLayout.setLayoutParams(params);
                        break;
                }
            }
        };
        rvStoreHouse.setAdapter(adapter);
    }

    // 初始化echart
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for the page's chart script and for the javascript: URLs that
        // getMaori loads.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);
        // 设置网页路径
        webView.loadUrl("file:///android_asset/companyService/demo.html");
    }

    /**
     * Fills the four order figures. Null data returns early and leaves the previous text in place.
     */
    private void getDaily() {
        ApiServiceManager.getLcbApiService().daily()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<DailyBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<DailyBean> t) {
                        DailyBean data = t.getData();
                        if (data == null) return;
                        tvOrderMoney.setText(data.getOrderMoney());
                        tvOrderNum.setText(data.getOrderNum());
                        tvByNum.setText(data.getByNum());
                        tvUnitPrice.setText(data.getUnitPrice());
                    }
                });
    }

    /**
     * Writes the seven RiskWarningBean strings into their TextViews. Null data returns early, so
     * an empty payload keeps the previous numbers.
     */
    private void riskWarning() {
        ApiServiceManager.getLcbApiService().riskWarning()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<RiskWarningBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<RiskWarningBean> t) {
                        RiskWarningBean data = t.getData();
                        if (data == null) return;
                        tvArrived.setText(data.getArrived());
                        tvNotArrived.setText(data.getNotArrived());
                        tvReceivable.setText(data.getReceivable());
                        tvOverdue.setText(data.getOverdue());
                        tvPersonNotBuy.setText(data.getPersonNotBuy());
                        tvPersonNum.setText(data.getPersonNum());
                        tvProductNum.setText(data.getProductNum());
                    }
                });
    }

    private void getMaori() {
        // The buttons are restyled before the request is sent, so the highlight shows the chosen
        // period even while the chart still shows the previous data.
        selectDate(dateType);
        ApiServiceManager.getLcbApiService().getMaori(dateType)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<CompanyServiceEchartBean>>(getActivity(), tklLayout) {
                    @Override
                    public void onSuccess(BaseResult<CompanyServiceEchartBean> t) {
                        CompanyServiceEchartBean data = t.getData();
                        if (data == null) return;
                        // Builds a javascript: URL that calls isechartsFun with five arguments in
                        // this order: margin rate, margin, amount, dates, cost. The dates go
                        // through Gson, so they are written as JSON with text quoted. The other
                        // arrays are inserted as their toString output, which the WebView then
                        // evaluates as JavaScript.
                        String url="javascript:isechartsFun("+data.getMaoriRateArr().
                                    toString()+","+data.getMaoriArr().toString()+","+data.getAmountArr().
                                toString()+","+new Gson().toJson(data.getDateArr())+","+data.getCostArr().
                                toString()+")";
                        webView.loadUrl(url);
                    }
                });
    }

    // 选择时间段
    private void selectDate(String dateType) {
        Resources resources = getResources();
        btnDay.setTextColor(resources.getColor(DAY.equals(dateType) ?
                R.color.colorWhite : R.color.color_text70_cloud));
        btnMonth1.setTextColor(resources.getColor(MONTH1.equals(dateType) ?
                R.color.colorWhite : R.color.color_text70_cloud));
        btnMonth3.setTextColor(resources.getColor(MONTH3.equals(dateType) ?
                R.color.colorWhite : R.color.color_text70_cloud));
        btnDay.setBackground(resources.getDrawable(DAY.equals(dateType) ?
                R.drawable.bg_echart_date_selected : R.drawable.bg_echart_date_unselected));
        btnMonth1.setBackground(resources.getDrawable(MONTH1.equals(dateType) ?
                R.drawable.bg_echart_date_selected : R.drawable.bg_echart_date_unselected));
        btnMonth3.setBackground(resources.getDrawable(MONTH3.equals(dateType) ?
                R.drawable.bg_echart_date_selected : R.drawable.bg_echart_date_unselected));
    }

    /**
     * The three period buttons change dateType and reload the chart; the rows open other screens.
     * RiskPointActivity receives curPage 0 from the product row, 1 from the person row and 2 from
     * the not-buying row.
     */
    @OnClick({R.id.btn_day, R.id.btn_month1, R.id.btn_month3, R.id.item_account, R.id.item_overdue,
            R.id.item_personNotBuy, R.id.item_personNum, R.id.item_productNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_day:
                // Tapping the button that is already selected still sends a new request.
                dateType = DAY;
                getMaori();
                break;
            case R.id.btn_month1:
                dateType = MONTH1;
                getMaori();
                break;
            case R.id.btn_month3:
                dateType = MONTH3;
                getMaori();
                break;
            case R.id.item_account:
                startActivity(new Intent(getContext(), ReceiveActivity.class));
                break;
            case R.id.item_overdue:
                startActivity(new Intent(getContext(), OverdueActivity.class));
                break;
            case R.id.item_personNotBuy:
                startActivity(new Intent(getContext(), RiskPointActivity.class).putExtra("curPage", 2));
                break;
            case R.id.item_personNum:
                startActivity(new Intent(getContext(), RiskPointActivity.class).putExtra("curPage", 1));
                break;
            case R.id.item_productNum:
                startActivity(new Intent(getContext(), RiskPointActivity.class).putExtra("curPage", 0));
                break;
        }
    }

}
