/*
 * Shows a paged list of messages below a local HTML page and a month strip, with pull-to-refresh
 * and load-more. initView sets up the web view, the picker, the list adapter and the refresh
 * callbacks. doNetWork then starts a refresh, which resets pageNum and calls getList. On success,
 * getList stores the response in messageBean, moves pageNum, and either replaces or appends rows
 * in adapter. onLoadMore compares messageBean's total page count with pageNum to choose between
 * another request and an end-of-list footer. These callbacks share adapter and messageBean, so
 * initRecyclerView must run before any response arrives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.Calendar;
import java.util.List;

import butterknife.Bind;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MessageListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class PhfxDetailAc extends BaseActivity {
    @Bind(R.id.date)
    TextView dateTv;
    @Bind(R.id.date_ll)
    ImageView dateLl;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.no_listData)
    CustomFontTextView noListData;
    @Bind(R.id.re)
    RecyclerView re;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_rl_operate_3)
    RelativeLayout titleBarCommonRlOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    /**
     * One-based page index. Refresh resets it to 1, and each successful load-more raises it by one.
     */
    private int pageNum = 1;
    /**
     * Assigned in initRecyclerView; the success callback in getList writes rows into it.
     */
    private QuickAdapter<MessageListBean> adapter;
    /**
     * Holds the last successful response and stays null until the first one. onLoadMore reads its
     * total page count and treats null as no further pages.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;
    /**
     * Assigned in initTimePicker; the date click shows or dismisses it.
     */
    private CopaTimePickerView pvTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_phfx_detail;
    }

    @Override
    protected void initView() {
        titleBarCommonTvTitle.setText("");
        initWebView();
        initTimePicker();
        initRecyclerView();
        // The refresh callbacks registered here use adapter, so they are attached only after
        // initRecyclerView has created it.
        initTwinklingView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: tapping the icon while the picker is open closes it.
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
            }
        });

    }

    @Override
    protected void doNetWork() {
        // Starting the refresh runs the onRefresh callback from initTwinklingView, and that
        // callback performs the first load.
        refreshLayout.startRefresh();
    }


    private void getList(final boolean isLoadMore) {
        // Load-more asks for the next page. pageNum moves to it only once that page arrives.
        final int requestPage = isLoadMore ? pageNum + 1 : pageNum;
        if (!isLoadMore) {
            // A refresh puts back the LoadMoreView footer, because onLoadMore swaps in the
            // ViewView footer once the last page has been reached.
            refreshLayout.setBottomView(new LoadMoreView(this));
        }
        // The message type, the page size and requestPage are all sent as strings.
        ApiServiceManager.getApiService().getUserMessage("ARTICLE", SystemState.pageSize + "", requestPage + "")
                .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(this, refreshLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> t) {
                        // A null result leaves the rows, messageBean and pageNum as they were.
                        if (t != null) {
                            messageBean = t;
                            // Example: with pageNum at 2, a load-more asks for page 3 and pageNum
                            // becomes 3 here. If that request fails, this line never runs, so the
                            // next load-more asks for page 3 again.
                            pageNum = requestPage;
                            if (t.getData().size() != 0) {
                                if (isLoadMore) {
                                    adapter.addAll(t.getData());
                                } else {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    // A refresh replaces every row, so rows from earlier pages
                                    // disappear.
                                    adapter.replaceAll(t.getData());
                                }
                            } else {
                                // An empty extra page keeps the rows already shown. Only an empty
                                // first page switches to the noListData message.
                                if (isLoadMore) {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);

                                } else {
                                    re.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });

    }


    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // startDate is the earliest month the picker offers. Calendar month indexes count from 0.
        startDate.set(2016, 0, 23);
        // The +1 turns the zero-based MONTH into the usual month number, so a MONTH of 2 shows as
        // 3, with no zero padding.
        dateTv.setText(selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1));
        //时间选择器  ，自定义布局
        pvTime = new CopaTimePickerView.Builder(this, false, new CopaTimePickerView.OnTimeSelectListener() {
            @Override
            public void onMothTimeSelect(String date, View v) {//选中事件回调
                // The picked string only replaces the label; it sends no new request.
                dateTv.setText(date);
            }

            @Override
            public void onDayTimeSelect(String selectDate, String textContent, View v) {

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, selectedDate)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(2131299451))
                .build();

    }

    /**
     * 初始化  twinklingRefreshLayout
     */
    private void initTwinklingView() {
        final TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(this, refreshLayout)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        // pageNum is reset before the request is sent. If the refresh fails,
                        // pageNum still stays at 1, and a later load-more asks for page 2.
                        pageNum = 1;
                        getList(false);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // Example: with getTotalPages() at 3, load-more requests run while pageNum
                        // is 1 or 2. At 3, or before any successful response, the else branch
                        // shows the end footer instead.
                        if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {
                            getList(true);
                        } else {
                            // Swaps in the ViewView footer. The next refresh restores LoadMoreView
                            // through getList(false).
                            refreshLayout.setBottomView(new ViewView(PhfxDetailAc.this));
                            // new Handler() posts to the current thread's looper. Load-more is
                            // finished one second later, with the ViewView footer on screen until
                            // then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            }, 1000L);

                        }
                    }
                });
        re.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        re.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Rows use the rv_phfx_detail_1 layout. convert attaches a click listener and writes no
        // field of item into the row.
        adapter = new QuickAdapter<MessageListBean>(this, R.layout.rv_phfx_detail_1) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, int position) {
                // The listener is set again on every bind because row views are reused. Every row
                // opens PhfxDetailMoreAc with no extras, so that screen is not told which item was
                // tapped.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PhfxDetailAc.this, PhfxDetailMoreAc.class);
                        startActivity(intent);
                    }
                });

            }
        };
        re.clearFocus();
        // Nested scrolling is switched off for the list, so it does not pass nested scroll events
        // to its parent views.
        re.setNestedScrollingEnabled(false);
        re.setAdapter(adapter);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // Returning false from both overloads lets this WebView load followed links itself.
            // Newer Android versions call the WebResourceRequest overload, and older ones call the
            // String overload.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // JavaScript is enabled before loadUrl, so the page's scripts run on the first load.
        settings.setJavaScriptEnabled(true);
        // Loads companyService/demo.html from the app's assets folder.
        webView.loadUrl("file:///android_asset/" + "companyService" + "/" + "demo" + ".html");

    }

}
