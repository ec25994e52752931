/*
 * Shows the price trend of one goods item in one city: today's average price, the change since
 * yesterday, a chart drawn by a local HTML page, a list of markets with their prices, and a follow
 * toggle. initView reads the id, city and name extras, then sets up the list and the web view.
 * When the chart page finishes loading, it triggers fetchData. fetchData's first response fills
 * the summary, the follow state and the list, and starts a second request whose arrays are passed
 * into the page's echartFun script. The follow button then toggles isFllow through add or delete
 * requests and redraws through changeFollowUi.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

public class GoodsDetailAc extends BaseActivity {
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    CustomFontTextView rightMenuTv;
    RelativeLayout header;
    TextView todayAvgTitle;
    TextView todayAvgTv;
    TextView compareYesterdayTv;
    TextView compareYesterdayNum;
    ImageView compareYesterdayIv;
    TextView compareYesterdayRate;
    LinearLayout compareYesterdayLl;
    TextView chartTitle;
    WebView webView;
    RecyclerView recycler;
    ImageView followIv;
    TextView followTv;
    LinearLayout followLl;
    /**
     * Created in initRecyclerView, and its contents are replaced on each successful fetchData.
     */
    private QuickAdapter<GoodsDetailBean.ListBean> adapter;
    /**
     * city and name are reset to empty when their extras are missing, so the titles never contain
     * "null"; id is taken from the intent without that reset.
     */
    private String id = "", city = "", name = "";
    /**
     * Mirrors the server's follow state. It is set from fetchData and flipped only inside the
     * success callbacks of the add and delete requests.
     */
    private boolean isFllow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        rightMenu.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        city = getIntent().getStringExtra("city");
        name = getIntent().getStringExtra("name");
        if (city == null) city = "";
        if (name == null) name = "";
        // Concatenated with no separator: city "A" and name "B" give "AB价格趋势". Empty extras leave
        // just the suffix.
        title.setText(city + name + "价格趋势");
        chartTitle.setText(name + "均价走势图");
        // The list is set up before the web view, because a finished page load calls fetchData,
        // which fills adapter.
        initRecyclerView();
        initWebView();
    }

    /**
     * Left empty: data loading starts from the web view's page-finished callback instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void doNetWork() {

    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fetchData();
            }
        });
        // The chart script must be loaded before echartFun can be called, which is why the data
        // request waits for this page to finish.
        webView.loadUrl("file:///android_asset/managmentDaily/broken.html");
        todayAvgTitle.setFocusable(true);
        todayAvgTitle.setFocusableInTouchMode(true);
        todayAvgTitle.requestFocus();
    }

    private void initRecyclerView() {
        if (recycler != null) {
            recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with its parent.
            recycler.setNestedScrollingEnabled(false);
            adapter = new QuickAdapter<GoodsDetailBean.ListBean>(this, R.layout.item_whomark_gooddetail_rv) {
                @Override
                protected void convert(BaseAdapterHelper helper, final GoodsDetailBean.ListBean item, int position) {
                    helper.setText(R.id.marketName, item.getBazaar());
                    helper.setText(R.id.goodName, item.getBreed());
                    helper.setText(R.id.price, item.getAve_price());
                    helper.setText(R.id.unit, item.getUnit());
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The market detail screen gets the bazaar id and name; posId carries
                            // the breed text, not an id.
                            Intent intent = new Intent(GoodsDetailAc.this, WholeMarketDetailAc.class);
                            intent.putExtra("id", item.getBazaar_id());
                            intent.putExtra("posId", item.getBreed());
                            intent.putExtra("name", item.getBazaar());
                            startActivity(intent);
                        }
                    });
                }
            };
            recycler.setAdapter(adapter);
        }
    }

    /**
     * If the user is not logged in, opens the login screen instead. If already followed, deletes
     * by guid; otherwise adds by breed id. An empty key only shows a toast and sends no request.
     * State changes only in onSuccess, so a failed request leaves the button as it was.
     */
    private void follow(String id, String guid) {
        if (LoginManager.isLogin()) {
            if (isFllow) {
                if (TextUtils.isEmpty(guid)) {
                    ToastUtils.getInstance(GoodsDetailAc.this).showToast("该商品未纳入本地价格行情");
                } else {
                    ApiServiceManager.getApiService().aliDelete(guid).compose(RxTransformers.transform(this)).subscribe(new DefaultObserver<BaseResult>(GoodsDetailAc.this, true) {
                        @Override
                        public void onSuccess(BaseResult result) {
                            isFllow = false;
                            changeFollowUi();
                        }
                    });
                }
            } else {
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.getInstance(GoodsDetailAc.this).showToast("该商品未纳入本地价格行情");
                } else {
                    ApiServiceManager.getApiService().aliAdd(id).compose(RxTransformers.transform(this)).subscribe(new DefaultObserver<BaseResult>(GoodsDetailAc.this, true) {
                        @Override
                        public void onSuccess(BaseResult result) {
                            isFllow = true;
                            changeFollowUi();
                        }
                    });
                }
            }
        } else {
            startActivity(new Intent(GoodsDetailAc.this, LoginYbCloudActivity.class));
        }
    }

    /**
     * Followed: red background, cancel icon and "取消关注". Not followed: blue background, add icon
     * and "添加关注".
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

    public void fetchData() {
        // Queries by the intent's id and city; the first argument is always an empty string.
        ApiServiceManager.getApiService().selectByBreId("", id, city).compose(RxTransformers.transform(this)).subscribe(new DefaultObserver<BaseResult<GoodsDetailBean>>(GoodsDetailAc.this, true) {
            @Override
            public void onSuccess(BaseResult<GoodsDetailBean> result) {
                if (result != null && result.getData() != null) {
                    final GoodsDetailBean dataBean = result.getData();
                    // The chart request uses the breed id from this response, not the intent's id,
                    // so it runs only after the first request succeeds.
                    ApiServiceManager.getApiService().broken("", dataBean.getBreed_id(),
                            city).compose(RxTransformers.transform(GoodsDetailAc.this)).subscribe(new DefaultObserver<BaseResult<BrokenBean>>(GoodsDetailAc.this, false) {
                        @Override
                        public void onSuccess(BaseResult<BrokenBean> result) {
                            if (result != null && result.getData() != null) {
                                // Builds a URL like javascript:echartFun([...],[...]), with both
                                // arrays serialized to JSON. Loading it runs the function in the
                                // already-loaded chart page.
                                String method = "javascript:echartFun(" + (new Utils<>().beanToJson(result.getData().getIsDataArr())) + "," + (new Utils<>().beanToJson(result.getData().getIsmaoliArr())) + ")";
                                webView.loadUrl(method);
                            }
                        }
                    });
                    // The click listener is set again on each response, so it always captures the
                    // latest dataBean's breed id and guid.
                    isFllow = dataBean.isFollow();
                    changeFollowUi();
                    followLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            follow(dataBean.getBreed_id(), dataBean.getGuid());
                        }
                    });
                    todayAvgTv.setText(dataBean.getAve_price());
                    // Example: rate "-2.5" and dif_price "-0.3" show "0.3" and "2.5%" in green
                    // with "下跌". Only absolute values are shown, because colour, icon and label
                    // give the direction.
                    if (!TextUtils.isEmpty(dataBean.getRate())) {
                        double compareYesterdayRateNum = Double.parseDouble(dataBean.getRate());
                        double compareYesterdayNumDouble = Double.parseDouble(dataBean.getDif_price());
                        compareYesterdayNum.setText(Math.abs(compareYesterdayNumDouble)  + "");
                        compareYesterdayRate.setText(Math.abs(compareYesterdayRateNum) + "%");
                        // A zero rate shows "价格平稳" in blue and blanks the number and rate just
                        // written above.
                        if (compareYesterdayRateNum == 0) {
                            compareYesterdayTv.setText("价格平稳");
                            compareYesterdayTv.setTextColor(getResources().getColor(R.color.color_price_blue));
                            todayAvgTv.setTextColor(getResources().getColor(R.color.color_price_blue));
                            compareYesterdayNum.setTextColor(getResources().getColor(R.color.color_price_blue));
                            compareYesterdayRate.setTextColor(getResources().getColor(R.color.color_price_blue));
                            compareYesterdayIv.setImageResource(R.drawable.rate_blue);
                            compareYesterdayNum.setText("");
                            compareYesterdayRate.setText("");
                        } else if (compareYesterdayRateNum > 0) {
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
                    // The market list is fully replaced with this response's list, not appended
                    // to.
                    adapter.replaceAll(result.getData().getList());
                }
            }
        });
    }
}
