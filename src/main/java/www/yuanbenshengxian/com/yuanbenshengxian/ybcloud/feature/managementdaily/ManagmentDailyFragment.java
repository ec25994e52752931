/*
 * Shows one day's delivery-order summary for the date given to newInstance: a header, an embedded
 * chart page, order and operations totals, top-three buyer and product rankings, and four
 * risk-warning cards. newInstance stores date and isMain in the arguments, and onCreate reads them
 * back. onCreateView has ButterKnife fill the view fields through the generated binder, and
 * onDestroyView releases them. initView loads the chart page and wires pull-to-refresh to
 * getNetData, whose success callback fills the sections and ends the refresh. onResume and
 * setUserVisibleHint decide when a refresh starts: on every resume for main-page instances,
 * otherwise once, when the fragment first becomes visible.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.OverdueActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class ManagmentDailyFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     * Changing only one side leaves date null and isMain false.
     */
    private static final String ARG_PARAM1 = "date";
    private static final String ARG_PARAM2 = "isMain";
    /**
     * The day requested from the server and shown in the header. initView expects it to split on
     * '-' into at least three parts.
     */
    private String date;

    /**
     * Puts the parameters into the arguments Bundle so they survive fragment recreation, which
     * plain fields would not. Instances should be created here rather than through the
     * constructor.
     */
    public static ManagmentDailyFragment newInstance(String date,boolean isMain) {
        ManagmentDailyFragment fragment = new ManagmentDailyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, date);
        args.putBoolean(ARG_PARAM2,isMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, date stays null and isMain stays false. initView splits date
        // unconditionally, so instances need the arguments from newInstance.
        if (getArguments() != null) {
            date = getArguments().getString(ARG_PARAM1);
            isMain=getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_managment_daily;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    /**
     * View fields filled by the generated ManagmentDailyFragment$$ViewBinder. They must stay
     * package-private because the binder assigns them directly, and they are null outside the span
     * from onCreateView to onDestroyView.
     */
    TextView titleTime;//标题时间
    TextView orderTotalMoney;
    TextView orderTotalNum;
    TextView Prize;//平均客单价
    TextView customerNum;//客户数
    LinearLayout buyLl;
    LinearLayout lossLl;
    LinearLayout returnLl;
    TextView titleProfit;
    WebView webView;
    View contributionsTag;
    TextView contributionsTitle;
    ImageView station;
    LinearLayout secendRankLl;
    LinearLayout thirdRankLl;
    LinearLayout firstRankLl;
    View contributionsTagGoods;
    TextView contributionsTitleGoods;
    ImageView stationGoods;
    LinearLayout secendRankLlGoods;
    LinearLayout thirdRankLlGoods;
    LinearLayout firstRankLlGoods;
    ImageView OverdueAccountsIv;//逾期账款icon图标
    TextView OverdueAccountsTitle;//逾期账款标题
    TextView OverdueAccountsNum;//逾期账款数目
    TextView getDetail;//逾期账款查看详情或去管理
    ImageView noOrderCustomerIv;//长时间未下单客户icon图标
    TextView noOrderCustomerTitle;//长时间未下单客户标题
    TextView noOrderCustomerNum;//长时间未下单客户数目
    TextView noOrderCustomerGetDetail;//长时间未下单客户查看详情或去管理
    ImageView LowMarginCustomerIv;//低毛利客户icon图标
    TextView LowMarginCustomerTitle;//低毛利客户标题
    TextView LowMarginCustomerNum;//低毛利客户数目
    TextView LowMarginCustomerGetDetail;//低毛利客户查看详情或去管理
    ImageView LowMarginGoodsIv;//低毛利商品icon图标
    TextView LowMarginGoodsTitle;//低毛利商品标题
    TextView LowMarginGoodsNum;//低毛利商品数目
    TextView LowMarginGoodsGetDetail;//低毛利商品查看详情或去管理
    ScrollView scrollView;
    TwinklingRefreshLayout refresh;
    TextView buyNum;
    TextView buyMoney;
    TextView lossNum;
    TextView lossMoney;
    TextView returnNum;
    TextView returnMoney;
    TextView secendRankMaori;
    TextView secendRankMaoriRate;
    TextView thirdRankName;
    TextView thirdRankMaori;
    TextView thirdRankMaoriRate;
    TextView firstRankName;
    TextView firstRankMaori;
    TextView firstRankMaoriRate;
    TextView secendRankGoodsName;
    TextView secendRankGoodsMaori;
    TextView secendRankGoodsMaoriRate;
    TextView thirdRankGoodsName;
    TextView thirdRankGoodsMaori;
    TextView thirdRankGoodsMaoriRate;
    TextView firstRankGoodsName;
    TextView firstRankGoodsMaori;
    TextView firstRankGoodsMaoriRate;
    TextView secendRankName;
    ConstraintLayout OverdueAccountsCl;
    CardView OverdueAccountsCd;
    CardView noOrderCustomerCd;
    CardView LowMarginCustomerCd;
    CardView LowMarginGoodsCd;
    TextView OverdueAccountsDis;
    TextView noOrderCustomerDis;
    TextView LowMarginCustomerDis;
    TextView LowMarginGoodsDis;
    RelativeLayout contributionsNodata;//无风云人物
    RelativeLayout contributionsGoodsNodata;//无风云商品
    ImageView secondRankIv;//第二名
    ImageView thirdRankIv;//第三名
    ImageView secondRankIvGoods;//风云商品第二名
    ImageView thirdRankIvGoods;//风云商品第三名
    private boolean isFirstIn=true;// 非主页时仅在首次可见时刷新
    /**
     * Set from the arguments in onCreate. When true, every onResume reloads; when false, loading
     * happens once, guarded by isFirstIn.
     */
    private boolean isMain=false;

    @Override
    protected void doNetWork() {

    }

    /**
     * Public no-argument constructor, which Android's fragment machinery needs to recreate the
     * fragment. State arrives through the arguments instead of constructor parameters.
     */
    public ManagmentDailyFragment() {
    }

    @Override
    protected void initView() {
        // Keeps the second and third '-' parts, so "a-b-c" becomes "b-c" and the title
        // "/b-c配送订单整体概况/". A value with fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String s=date.split("-")[1]+"-"+date.split("-")[2];
        titleTime.setText("/"+s+"配送订单整体概况/");
        initWebView();
        // This listener is the only caller of getNetData, so every load goes through it. That
        // covers a user pull and a startRefresh from onResume or setUserVisibleHint. getNetData
        // ends the animation with finishRefreshing.
        new TwinklingRefreshLayoutUtil().getUpdateTwinkling(getActivity(),refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getNetData();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs only after super.onCreateView returns the inflated view, so the view fields
        // are null until this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, so later callbacks into this fragment find them empty.
        ButterKnife.unbind(this);
    }

    /**
     * Loads the chart page from app assets with JavaScript enabled. The echartFun calls built in
     * getNetData need both of these.
     */
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebChromeClient webChromeClient=new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JavaScript
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);//pad自适应
        webSettings.setUseWideViewPort(false);//手机自适应
        webSettings.setBuiltInZoomControls(false);
        // The page at this asset path must define a global echartFun that takes three arrays,
        // because getNetData calls it by name.
        webView.loadUrl("file:///android_asset/managmentDaily/demo.html");
        webView.setFocusable(false);
    }

    /**
     * Requests the daily report for date. On success it fills the sections in page order: chart,
     * order totals, operations, buyer and product rankings, then risk cards. Each section
     * overwrites what the previous load wrote, except the ranking rows when their list is empty;
     * those keep their old text behind the no-data placeholder.
     */
    private void getNetData() {
        ApiServiceManager.getApiService()
                .getDaily(date)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<DailyBean>>(getActivity(),false){
                    @Override
                    public void onSuccess(BaseResult<DailyBean> result) {
                        // A response counts only when it exists, its state flag is true and it
                        // carries data; otherwise no view changes and only the refresh ends below.
                        // Nested objects such as getDailyCount, getMaoliMap and getContributeMap
                        // are used without their own null checks, so all of them must be present.
                        if (result!=null&&result.isState()&&result.getData()!=null){
                            //填充实时流水
                            DailyBean.DailyCountBean dailyCountBean=result.getData().getDailyCount();
                            DailyBean.MaoliMapBean maoliMapBean=result.getData().getMaoliMap();
                            // Builds a javascript: URL that calls echartFun with three arguments.
                            // The date list goes through Gson, so its entries come out quoted. The
                            // two Maori lists go through toString, which yields a usable array
                            // literal when they print as bracketed numbers such as [1.5, 2.0].
                            String s="javascript:echartFun("
                                    +new Gson().toJson(maoliMapBean.getDateArr())+","
                                    +maoliMapBean.getMaoriArr().toString()+","
                                    +maoliMapBean.getMaoriRateArr().toString()+")";
                            Log.i("js", "onSuccess: "+s);
                            // Loading a javascript: URL runs the call inside the current page
                            // instead of navigating, so the asset page from initWebView has to be
                            // loaded by then.
                            webView.loadUrl(s);
                            //填充实时流水
                            orderTotalMoney.setText(dailyCountBean.getOrderMoney());//订单总额
                            orderTotalNum.setText(dailyCountBean.getOrderNum());//订单总数
                            Prize.setText(dailyCountBean.getUnitPrice());//平均客单价
                            customerNum.setText(dailyCountBean.getByNum());//客户数
                            //填充采购运营
                            DailyBean.OperationMapBean operationMapBean=result.getData().getOperationMap();
                            buyNum.setText(operationMapBean.getPurchaseMap().getCount());//采购笔数
                            buyMoney.setText(operationMapBean.getPurchaseMap().getSum());///采购额
                            lossNum.setText(operationMapBean.getLossMap().getCount());//报损笔数
                            lossMoney.setText(operationMapBean.getLossMap().getSum());//报损额
                            returnNum.setText(operationMapBean.getReturnMap().getCount());//销退笔数
                            returnMoney.setText(operationMapBean.getReturnMap().getSum());//销退额
                            //展示风云人物（最多三名）
                            ArrayList<DailyBean.ContributeMapBean.BuyerTopMapBean> buyerTopMapBeanList= result.getData().getContributeMap().getBuyerTopMap();
                            // A null or empty buyer list only makes the placeholder visible. The
                            // ranking rows and their text are left as the previous load set them.
                            if (buyerTopMapBeanList==null||buyerTopMapBeanList.size()==0){
                                contributionsNodata.setVisibility(View.VISIBLE);
                            }else{
                                // With one buyer, places two and three get dash placeholders and
                                // their rows and icons are hidden. The dashes overwrite names left
                                // by a longer earlier list.
                                if (buyerTopMapBeanList.size()==1){//只有一个
                                    contributionsNodata.setVisibility(View.GONE);
                                    firstRankName.setText(buyerTopMapBeanList.get(0).getBuyerName());
                                    firstRankMaori.setText(buyerTopMapBeanList.get(0).getMaori());
                                    firstRankMaoriRate.setText(buyerTopMapBeanList.get(0).getMaoriRate());
                                    secendRankName.setText("-------------------------");
                                    secendRankMaori.setText("-------------------------");
                                    secendRankMaoriRate.setText("-------------------------");
                                    thirdRankName.setText("-------------------------");
                                    thirdRankMaori.setText("-------------------------");
                                    thirdRankMaoriRate.setText("-------------------------");
                                    secendRankLl.setVisibility(View.GONE);
                                    thirdRankLl.setVisibility(View.GONE);
                                    secondRankIv.setVisibility(View.GONE);
                                    thirdRankIv.setVisibility(View.GONE);
                                }else if (buyerTopMapBeanList.size()==2){//只有两个
                                    contributionsNodata.setVisibility(View.GONE);
                                    firstRankName.setText(buyerTopMapBeanList.get(0).getBuyerName());
                                    firstRankMaori.setText(buyerTopMapBeanList.get(0).getMaori());
                                    firstRankMaoriRate.setText(buyerTopMapBeanList.get(0).getMaoriRate());
                                    secendRankName.setText(buyerTopMapBeanList.get(1).getBuyerName());
                                    secendRankMaori.setText(buyerTopMapBeanList.get(1).getMaori());
                                    secendRankMaoriRate.setText(buyerTopMapBeanList.get(1).getMaoriRate());
                                    thirdRankName.setText("-------------------------");
                                    thirdRankMaori.setText("-------------------------");
                                    thirdRankMaoriRate.setText("-------------------------");
                                    secendRankLl.setVisibility(View.VISIBLE);
                                    thirdRankLl.setVisibility(View.GONE);
                                    secondRankIv.setVisibility(View.VISIBLE);
                                    thirdRankIv.setVisibility(View.GONE);
                                }else if (buyerTopMapBeanList.size()>2){//三个及以上  但是只取前三
                                    contributionsNodata.setVisibility(View.GONE);
                                    firstRankName.setText(buyerTopMapBeanList.get(0).getBuyerName());
                                    firstRankMaori.setText(buyerTopMapBeanList.get(0).getMaori());
                                    firstRankMaoriRate.setText(buyerTopMapBeanList.get(0).getMaoriRate());
                                    secendRankName.setText(buyerTopMapBeanList.get(1).getBuyerName());
                                    secendRankMaori.setText(buyerTopMapBeanList.get(1).getMaori());
                                    secendRankMaoriRate.setText(buyerTopMapBeanList.get(1).getMaoriRate());
                                    thirdRankName.setText(buyerTopMapBeanList.get(2).getBuyerName());
                                    thirdRankMaori.setText(buyerTopMapBeanList.get(2).getMaori());
                                    thirdRankMaoriRate.setText(buyerTopMapBeanList.get(2).getMaoriRate());
                                    secendRankLl.setVisibility(View.VISIBLE);
                                    thirdRankLl.setVisibility(View.VISIBLE);
                                    secondRankIv.setVisibility(View.VISIBLE);
                                    thirdRankIv.setVisibility(View.VISIBLE);
                                }
                            }

                            //展示风云商品（最多三名）
                            ArrayList<DailyBean.ContributeMapBean.PdtTopMapBean> pdtTopMapBeanList=result.getData().getContributeMap().getPdtTopMap();
                            // The product ranking follows the same size rules as the buyer
                            // ranking, using getPdtName instead of getBuyerName and the _Goods
                            // views as targets.
                            if (pdtTopMapBeanList==null||pdtTopMapBeanList.size()==0){
                                contributionsGoodsNodata.setVisibility(View.VISIBLE);
                            }else{
                                if (pdtTopMapBeanList.size()==1){//只有一个
                                    contributionsGoodsNodata.setVisibility(View.GONE);
                                    firstRankGoodsName.setText(pdtTopMapBeanList.get(0).getPdtName());
                                    firstRankGoodsMaori.setText(pdtTopMapBeanList.get(0).getMaori());
                                    firstRankGoodsMaoriRate.setText(pdtTopMapBeanList.get(0).getMaoriRate());
                                    secendRankGoodsName.setText("-------------------------");
                                    secendRankGoodsMaori.setText("-------------------------");
                                    secendRankGoodsMaoriRate.setText("-------------------------");
                                    thirdRankGoodsName.setText("-------------------------");
                                    thirdRankGoodsMaori.setText("-------------------------");
                                    thirdRankGoodsMaoriRate.setText("-------------------------");
                                    secendRankLlGoods.setVisibility(View.GONE);
                                    thirdRankLlGoods.setVisibility(View.GONE);
                                    secondRankIvGoods.setVisibility(View.GONE);
                                    thirdRankIvGoods.setVisibility(View.GONE);
                                }else if (pdtTopMapBeanList.size()==2){//只有两个
                                    contributionsGoodsNodata.setVisibility(View.GONE);
                                    firstRankGoodsName.setText(pdtTopMapBeanList.get(0).getPdtName());
                                    firstRankGoodsMaori.setText(pdtTopMapBeanList.get(0).getMaori());
                                    firstRankGoodsMaoriRate.setText(pdtTopMapBeanList.get(0).getMaoriRate());
                                    secendRankGoodsName.setText(pdtTopMapBeanList.get(1).getPdtName());
                                    secendRankGoodsMaori.setText(pdtTopMapBeanList.get(1).getMaori());
                                    secendRankGoodsMaoriRate.setText(pdtTopMapBeanList.get(1).getMaoriRate());
                                    thirdRankGoodsName.setText("-------------------------");
                                    thirdRankGoodsMaori.setText("-------------------------");
                                    thirdRankGoodsMaoriRate.setText("-------------------------");
                                    secendRankLlGoods.setVisibility(View.VISIBLE);
                                    thirdRankLlGoods.setVisibility(View.GONE);
                                    secondRankIvGoods.setVisibility(View.VISIBLE);
                                    thirdRankIvGoods.setVisibility(View.GONE);
                                }else if (pdtTopMapBeanList.size()>2){//三个及以上  但是只取前三
                                    contributionsGoodsNodata.setVisibility(View.GONE);
                                    firstRankGoodsName.setText(pdtTopMapBeanList.get(0).getPdtName());
                                    firstRankGoodsMaori.setText(pdtTopMapBeanList.get(0).getMaori());
                                    firstRankGoodsMaoriRate.setText(pdtTopMapBeanList.get(0).getMaoriRate());
                                    secendRankGoodsName.setText(pdtTopMapBeanList.get(1).getPdtName());
                                    secendRankGoodsMaori.setText(pdtTopMapBeanList.get(1).getMaori());
                                    secendRankGoodsMaoriRate.setText(pdtTopMapBeanList.get(1).getMaoriRate());
                                    thirdRankGoodsName.setText(pdtTopMapBeanList.get(2).getPdtName());
                                    thirdRankGoodsMaori.setText(pdtTopMapBeanList.get(2).getMaori());
                                    thirdRankGoodsMaoriRate.setText(pdtTopMapBeanList.get(2).getMaoriRate());
                                    secendRankLlGoods.setVisibility(View.VISIBLE);
                                    thirdRankLlGoods.setVisibility(View.VISIBLE);
                                    secondRankIvGoods.setVisibility(View.VISIBLE);
                                    thirdRankIvGoods.setVisibility(View.VISIBLE);
                                }
                            }
                            //展示风险提示
                            DailyBean.RiskWarningMapBean riskWarningMapBean=result.getData().getRiskWarningMap();
                            //逾期账款
                            if (TextUtils.isEmpty(riskWarningMapBean.getOverdue())){
                                // An empty overdue value (null or "") shows the title without a
                                // colon, clears the count and uses the label "去管理". Otherwise the
                                // value gets a "元" suffix, for example "350" shows as "350元", and
                                // the label becomes "查看详情".
                                OverdueAccountsTitle.setText("逾期账款");
                                OverdueAccountsNum.setText("");
                                OverdueAccountsDis.setText("完善应收账款的监控体系、加强逾期账款管理");
                                getDetail.setText("去管理");
                            }else{
                                OverdueAccountsTitle.setText("逾期账款: ");
                                OverdueAccountsNum.setText(riskWarningMapBean.getOverdue()+"元");
                                OverdueAccountsDis.setText("快安排人员催收账款");
                                getDetail.setText("查看详情");
                            }
                            // The listener is set whether or not the value is empty, and it
                            // replaces the one from the previous load, so the card opens
                            // OverdueActivity in both cases.
                            OverdueAccountsCd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(),OverdueActivity.class));
                                    }
                                });
                            //长时间未下单客户
                            if (TextUtils.isEmpty(riskWarningMapBean.getPersonNotBuy())){
                                // Same empty/non-empty rule as the overdue card, with "家" as the
                                // count suffix.
                                noOrderCustomerTitle.setText("长时间未下单客户");
                                noOrderCustomerNum.setText("");
                                noOrderCustomerDis.setText("完善经营风险监控体系");
                                noOrderCustomerGetDetail.setText("去管理");
                            }else{
                                noOrderCustomerTitle.setText("长时间未下单客户: ");
                                noOrderCustomerNum.setText(riskWarningMapBean.getPersonNotBuy()+"家");
                                noOrderCustomerDis.setText("联系客户来下单");
                                noOrderCustomerGetDetail.setText("查看详情");
                            }
                            noOrderCustomerCd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each of these three cards opens RiskPointActivity with a
                                    // different curPage extra: 2 here, 1 for low-margin customers,
                                    // 0 for low-margin goods.
                                    startActivity(new Intent(getContext(), RiskPointActivity.class).putExtra("curPage",2));
                                }
                            });
                            //低毛利客户
                            if (TextUtils.isEmpty(riskWarningMapBean.getPersonNum())){
                                LowMarginCustomerTitle.setText("低毛利客户");
                                LowMarginCustomerNum.setText("");
                                LowMarginCustomerDis.setText("完善经营风险监控体系");
                                LowMarginCustomerGetDetail.setText("去管理");
                            }else{
                                LowMarginCustomerTitle.setText("低毛利客户: ");
                                // The low-margin customer count also gets the "家" suffix, for
                                // example "4" shows as "4家".
                                LowMarginCustomerNum.setText(riskWarningMapBean.getPersonNum()+"家");
                                LowMarginCustomerDis.setText("客户毛利低，商品报价太低？成本太高？赶快核查原因");
                                LowMarginCustomerGetDetail.setText("查看详情");
                            }
                            LowMarginCustomerCd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), RiskPointActivity.class).putExtra("curPage",1));
                                }
                            });
                            //低毛利商品
                            if (TextUtils.isEmpty(riskWarningMapBean.getProductNum())){
                                LowMarginGoodsTitle.setText("低毛利商品");
                                LowMarginGoodsNum.setText("");
                                LowMarginGoodsDis.setText("完善经营风险监控体系");
                                LowMarginGoodsGetDetail.setText("去管理");
                            }else{
                                LowMarginGoodsTitle.setText("低毛利商品: ");
                                // Low-margin goods use "种" as the suffix, for example "12" shows
                                // as "12种".
                                LowMarginGoodsNum.setText(riskWarningMapBean.getProductNum()+"种");
                                LowMarginGoodsDis.setText("客户毛利低，商品报价太低？成本太高？赶快核查原因");
                                LowMarginGoodsGetDetail.setText("查看详情");
                            }
                            LowMarginGoodsCd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), RiskPointActivity.class).putExtra("curPage",0));
                                }
                            });
                        }
                        // Placed after the if, so a response with a false state or no data still
                        // stops the refresh animation started by startRefresh or a pull.
                        refresh.finishRefreshing();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Main-page instances reload on each resume; other instances make their single load here
        // if already visible, otherwise on a later setUserVisibleHint.
        if (isMain){
            refresh.startRefresh();
        }else if (isFirstIn&&getUserVisibleHint()){
            refresh.startRefresh();
            // Clearing isFirstIn here keeps setUserVisibleHint from starting a second load for the
            // same instance.
            isFirstIn=false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Main-page instances ignore this callback, because onResume already reloads them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if (isFirstIn&&!isMain){
                // This callback can arrive before the view is bound, while refresh is still null.
                // isFirstIn then stays true, so onResume can perform the first load once the
                // fragment is visible.
                if(refresh!= null) {
                    refresh.startRefresh();
                    isFirstIn=false;
                }
            }
        }
    }
}
