/*
 * Shows one product's price detail: today's average price, its change against yesterday, a trend
 * chart drawn inside a local HTML page, a list of related market entries and a follow toggle.
 * Loading is lazy. onActivityCreated marks the view as ready, setUserVisibleHint records
 * visibility, and prepareFetchData calls fetchData once both are true and nothing has loaded yet.
 * fetchData reads the ids stored by newInstance, sets up the WebView and list, then requests the
 * detail. Its success handler requests the chart data, fills the price views and list, and wires
 * the follow button.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

/**
 * 商品详情界面
 */

public class WhomarkeDetailFragment extends BaseFragment {
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView.
     */
    @Bind(R.id.today_avg_title)
    TextView todayAvgTitle;
    @Bind(R.id.today_avg_tv)
    TextView todayAvgTv;
    @Bind(R.id.compare_yesterday_tv)
    TextView compareYesterdayTv;
    @Bind(R.id.chart_title)
    TextView chartTitle;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created in initRecyclerView only when recycler is non-null, and rebuilt on each fetch; the
     * detail response's list is pushed into it with replaceAll.
     */
    private QuickAdapter<GoodsDetailBean.ListBean> adapter;

    /**
     * The BaseFragment hooks below are left empty, and all loading goes through fetchData instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gooddetail_comlayout;
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {

    }

    /**
     * After unbind the view fields are null. Clearing both flags makes the next created view wait
     * for onActivityCreated and then fetch again, instead of treating the data as already loaded.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isViewInitiated = false;
        isDataInitiated = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens as soon as the base class returns the view, so the fields are set before
        // onActivityCreated can start a fetch that uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set before prepareFetchData, so a fragment that is already visible fetches
        // right now. One that is not visible waits for setUserVisibleHint(true).
        isViewInitiated = true;
        prepareFetchData();
    }

    /**
     * isVisibleToUser starts false, so no fetch ever runs until setUserVisibleHint(true) has been
     * called. isDataInitiated stops repeat fetches. isViewInitiated is true between
     * onActivityCreated and onDestroyView.
     */
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    protected boolean isViewInitiated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // If this arrives before onActivityCreated, prepareFetchData does nothing because
        // isViewInitiated is still false. The fetch then happens in onActivityCreated.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public void fetchData() {
        // This needs the arguments set by newInstance; if none were set, getArguments() returns
        // null and this line throws.
        goodId = getArguments().getString("goodId");
        bazaarId = getArguments().getString("bazaarId");

        // Both views are set up before the request, so the chart page is already loading and the
        // adapter exists by the time onSuccess fills them.
        initWebView();
        initRecyclerView();
        ApiServiceManager.getApiService().selectByBreId(bazaarId, goodId, LoginManager.getCurCity())
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<GoodsDetailBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<GoodsDetailBean> result) {
                        if (result != null && result.getData() != null) {
                            if (result.getData() != null) {
                                // dataBean is captured by the follow click listener below. The
                                // chart request reuses bazaarId with the breed id from this
                                // response. It casts the host activity to RxAppCompatActivity, so
                                // the fragment must live in one.
                                GoodsDetailBean dataBean = result.getData();
                                //折线图展示
                                ApiServiceManager.getApiService()
                                        .broken(bazaarId, dataBean.getBreed_id(), LoginManager.getCurCity())
                                        .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                                        .subscribe(new DefaultObserver<BaseResult<BrokenBean>>(getActivity(), false) {
                                            @Override
                                            public void onSuccess(BaseResult<BrokenBean> result) {
                                                // The webView check covers a response that arrives
                                                // after onDestroyView has unbound the views. The two
                                                // arrays are serialised by Utils.beanToJson and
                                                // passed as the two arguments of the page's
                                                // echartFun, giving a URL of the form
                                                // javascript:echartFun(A,B).
                                                if (result != null && result.getData() != null && webView != null) {
                                                    String jsString = "javascript:echartFun("
                                                            + new Utils<>().beanToJson(result.getData().getIsDataArr())
                                                            + ","
                                                            + new Utils<>().beanToJson(result.getData().getIsmaoliArr())
                                                            + ")";
                                                    webView.loadUrl(jsString);
                                                }
                                            }
                                        });

                                //关注
                                isFllow = dataBean.isFollow();
                                // changeFollowUi shows the server's follow state first. The click
                                // listener is set again on each fetch, so it always uses the
                                // latest breed id and guid.
                                changeFollowUi();
                                followLl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        follow(dataBean.getBreed_id(), dataBean.getGuid());
                                    }
                                });
                                //今日平均价格
                                todayAvgTv.setText(dataBean.getAve_price());
                                chartTitle.setText(dataBean.getBreed() + "均价走势图");
                                //compare
                                if (!TextUtils.isEmpty(dataBean.getRate())) {
                                    // When rate is non-empty, both rate and dif_price must be
                                    // numeric strings, since Double.parseDouble throws
                                    // NumberFormatException otherwise. Only absolute values are
                                    // shown. For example, rate "-2.5" with dif_price "-0.3" shows
                                    // 0.3 and 2.5%, then takes the falling, green branch.
                                    double rate = Double.parseDouble(dataBean.getRate());
                                    double difPrice = Double.parseDouble(dataBean.getDif_price());
                                    compareYesterdayNum.setText("" + Math.abs(difPrice));
                                    compareYesterdayRate.setText(Math.abs(rate) + "%");
                                    // A zero rate paints everything blue and clears the number and
                                    // rate texts set just above. If rate is empty, the whole block
                                    // is skipped and colours stay as they were.
                                    if (rate == 0) {
                                        compareYesterdayTv.setText("价格平稳");
                                        compareYesterdayTv.setTextColor(getResources().getColor(R.color.color_price_blue));
                                        todayAvgTv.setTextColor(getResources().getColor(R.color.color_price_blue));
                                        compareYesterdayNum.setTextColor(getResources().getColor(R.color.color_price_blue));
                                        compareYesterdayRate.setTextColor(getResources().getColor(R.color.color_price_blue));
                                        compareYesterdayIv.setImageResource(R.drawable.rate_blue);
                                        compareYesterdayNum.setText("");
                                        compareYesterdayRate.setText("");
                                    } else if (rate > 0) {
                                        compareYesterdayTv.setText("上涨");
                                        compareYesterdayTv.setTextColor(getResources().getColor(R.color.color_price_red));
                                        todayAvgTv.setTextColor(getResources().getColor(R.color.color_price_red));
                                        compareYesterdayIv.setImageResource(R.drawable.rate_red);
                                        compareYesterdayNum.setTextColor(getResources().getColor(R.color.color_price_red));
                                        compareYesterdayRate.setTextColor(getResources().getColor(R.color.color_price_red));
                                    } else {
                                        compareYesterdayTv.setText("下跌");
                                        compareYesterdayTv.setTextColor(getResources().getColor(R.color.color_price_green));
                                        todayAvgTv.setTextColor(getResources().getColor(R.color.color_price_green));
                                        compareYesterdayIv.setImageResource(R.drawable.rate_geen);
                                        compareYesterdayNum.setTextColor(getResources().getColor(R.color.color_price_green));
                                        compareYesterdayRate.setTextColor(getResources().getColor(R.color.color_price_green));
                                    }
                                }
                                // Here result is the outer detail response, not the chart
                                // response, so the list comes from the same GoodsDetailBean as the
                                // prices.
                                adapter.replaceAll(result.getData().getList());
                            }
                        }
                    }
                });
    }

    /**
     * Filled from the arguments at the start of each fetchData; bazaarId is also sent with the
     * chart request.
     */
    private String bazaarId;
    private String goodId;

    /**
     * Same test as prepareFetchData(false), except that it reads visibility from
     * getUserVisibleHint() rather than the stored field.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            fetchData();
            isDataInitiated = true;
        }
    }

    public void prepareFetchData() {
        prepareFetchData(false);
    }

    public void prepareFetchData(boolean forceUpdate) {
        // forceUpdate reloads data that is already loaded, but only while the fragment is visible
        // and its view is ready. isDataInitiated turns true as soon as the request starts, so a
        // failed request is not retried automatically.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
        }
    }

    /**
     * Stores both ids under the keys that fetchData reads. Note that the parameter order is
     * bazaarId and then goodId.
     */
    public static WhomarkeDetailFragment newInstance(String bazaarId, String goodId) {
        WhomarkeDetailFragment whomarkeMarketDetailFragment = new WhomarkeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodId", goodId);
        bundle.putString("bazaarId", bazaarId);
        whomarkeMarketDetailFragment.setArguments(bundle);
        return whomarkeMarketDetailFragment;
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // JavaScript must be enabled for the javascript: URL in fetchData to run echartFun inside
        // the chart page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        webView.setWebViewClient(new WebViewClient() {
            // Every link the page opens is loaded again in this same WebView, and returning true
            // tells the WebView the load has been handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // This runs on each fetch, including a forced one, so the chart page is reloaded before
        // new chart data is sent to it.
        webView.loadUrl("file:///android_asset/managmentDaily/broken.html");
        todayAvgTitle.setFocusable(true);
        todayAvgTitle.setFocusableInTouchMode(true);
        todayAvgTitle.requestFocus();
    }

    private void initRecyclerView() {
        if (recycler != null) {
            recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Nested scrolling is turned off, so the list does not take part in nested scrolling
            // with its parent.
            recycler.setNestedScrollingEnabled(false);
            adapter = new QuickAdapter<GoodsDetailBean.ListBean>(getContext(), R.layout.item_whomark_gooddetail_rv) {
                @Override
                protected void convert(BaseAdapterHelper helper, GoodsDetailBean.ListBean item, int position) {
                    helper.setText(R.id.marketName, item.getBazaar());
                    helper.setText(R.id.goodName, item.getBreed());
                    helper.setText(R.id.price, item.getAve_price());
                    helper.setText(R.id.unit, item.getUnit());
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WhomarkeDetailFragment.this.getContext(), WholeMarketDetailAc.class);
                            intent.putExtra("id", item.getBazaar_id());
                            intent.putExtra("posId", item.getBreed());
                            intent.putExtra("name", item.getBazaar());
                            WhomarkeDetailFragment.this.startActivity(intent);
                        }
                    });
                }
            };
            recycler.setAdapter(adapter);
        }
    }


    @Bind(R.id.compare_yesterday_num)
    TextView compareYesterdayNum;
    @Bind(R.id.compare_yesterday_iv)
    ImageView compareYesterdayIv;
    @Bind(R.id.compare_yesterday_rate)
    TextView compareYesterdayRate;
    @Bind(R.id.compare_yesterday_ll)
    LinearLayout compareYesterdayLl;
    @Bind(R.id.follow_iv)
    ImageView followIv;
    @Bind(R.id.follow_tv)
    TextView followTv;
    @Bind(R.id.follow_ll)
    LinearLayout followLl;
    /**
     * Starts from the server's isFollow in each detail response. After that it changes only when
     * an add or delete request succeeds, so a failed request leaves the button as it was.
     */
    private boolean isFllow = false;


    /**
     * A user who is not logged in is sent to the login screen with no request. A followed item is
     * removed by guid and an unfollowed one is added by breedId. If the needed id is empty, a
     * toast is shown and nothing is sent.
     */
    private void follow(String breedId, String guid) {
        if (LoginManager.isLogin()) {
            if (isFllow) {
                if (TextUtils.isEmpty(guid)) {
                    ToastUtils.getInstance(getContext()).showToast("该商品未纳入本地价格行情");
                    return;
                }
                ApiServiceManager.getApiService().aliDelete(guid)
                        .compose(RxTransformers.transform(this))
                        .subscribe(new DefaultObserver<BaseResult>(getActivity(), true) {
                            @Override
                            public void onSuccess(BaseResult result) {
                                isFllow = false;
                                changeFollowUi();
                            }
                        });
            } else {
                if (TextUtils.isEmpty(breedId)) {
                    ToastUtils.getInstance(getContext()).showToast("该商品未纳入本地价格行情");
                    return;
                }
                ApiServiceManager.getApiService().aliAdd(breedId)
                        .compose(RxTransformers.transform(this))
                        .subscribe(new DefaultObserver<BaseResult>(getActivity(), true) {
                            @Override
                            public void onSuccess(BaseResult result) {
                                isFllow = true;
                                changeFollowUi();
                            }
                        });
            }
        } else {
            startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
        }
    }

    /**
     * Must be called after every change to isFllow. It writes to bound views, so it relies on the
     * view still being bound when it runs.
     */
    private void changeFollowUi() {
        if (isFllow) {
            followLl.setBackground(getResources().getDrawable(R.drawable.bg_cloud_red_r8));
            followIv.setImageResource(R.drawable.cancel_whomark);
            followTv.setText("取消关注");
        } else {
            followLl.setBackground(getResources().getDrawable(R.drawable.bg_cloud_blue_r8));
            followIv.setImageResource(R.drawable.add_whomark);
            followTv.setText("添加关注");
        }
    }
}
