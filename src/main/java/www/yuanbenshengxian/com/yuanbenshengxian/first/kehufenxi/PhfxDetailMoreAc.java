/*
 * Shows a paged list of messages of type "ARTICLE" with pull-to-refresh and load-more, next to a
 * month picker and a web view that loads a bundled HTML page. initView sets up the web view,
 * picker, list and refresh layout, and doNetWork then starts a refresh whose listener resets
 * pageNum to 1 and calls getList(false). Load-more calls getList(true) only while the last
 * result's total page count exceeds pageNum. pageNum and messageBean are shared between the
 * refresh listener and getList's success callback, which is where pageNum advances and the latest
 * result is stored. Picking a month only changes the date text and does not reload the list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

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

public class PhfxDetailMoreAc extends BaseActivity {

    /**
     * PhfxDetailMoreAc$$ViewBinder assigns these view fields, so they stay null until its bind
     * runs.
     */
    TextView dateTv;
    ImageView dateLl;
    WebView webView;
    CustomFontTextView noListData;
    RecyclerView re;
    TwinklingRefreshLayout refreshLayout;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    /**
     * Page numbers start at 1. A refresh resets this to 1, and each successful load-more request
     * advances it.
     */
    private int pageNum = 1;
    /**
     * Holds the latest successful page result and stays null until the first request succeeds;
     * onLoadMore refuses to page while it is null and reads the total page count from its page
     * object.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;
    /**
     * 选择月度
     */
    private CopaTimePickerView pvTime;
    /**
     * 适配器
     */
    private QuickAdapter<MessageListBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phfx_detail_more;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The title is left blank. The set-up calls below use the bound views. The refresh
        // listener is attached here so that startRefresh in doNetWork has a listener to call.
        titleBarCommonTvTitle.setText("");
        //配置webView
        initWebView();
        //配置时间选择器
        initTimePicker();
        //配置recycleview
        initRecyclerView();
        //配置twinkling
        initTwinklingView();
    }

    @Override
    protected void setEvent() {
        // The first title-bar icon closes the screen.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhfxDetailMoreAc.this.finish();
            }
        });
        /**
         * 选择月度
         */
        dateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the date icon hides a picker that is already open.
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
        // Fires the refresh listener set in initTwinklingView, which requests page 1.
        refreshLayout.startRefresh();
    }

    /**
     * 获取列表
     *
     * @param isMore 是否加载更多
     */
    private void getList(boolean isMore) {
        // The next page is requested, but the page number is only advanced once it arrives.
        final int page;
        // Example: with pageNum 2, load-more asks for page 3, while a refresh, which has already
        // reset pageNum to 1, asks for page 1.
        if (isMore) {//更多
            page = pageNum + 1;
        } else {
            page = pageNum;
            // A refresh puts the load-more footer back, because reaching the last page swaps it
            // for ViewView in onLoadMore.
            refreshLayout.setBottomView(new LoadMoreView(this));
        }
        // Arguments go as strings: the fixed type "ARTICLE", the page size from SystemState, then
        // the page number.
        ApiServiceManager.getApiService()
                .getUserMessage("ARTICLE",SystemState.pageSize+"",page+"")
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(this, refreshLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> result) {
                        // A null result leaves the list, pageNum and messageBean as they were.
                        if (result != null) {
                            messageBean = result;
                            // The page is committed only here, so a failed load-more leaves
                            // pageNum unchanged and the next attempt asks for the same page again.
                            pageNum = page;
                            // Non-empty data is appended on load-more but replaces the whole list
                            // on refresh.
                            if (result.getData().size() != 0) {
                                if (isMore) {
                                    adapter.addAll(result.getData());
                                } else {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                // An empty page on load-more keeps the existing rows visible; only
                                // an empty refresh shows the no-data text.
                                if (isMore) {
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

    /**
     * 配置日期选择器
     */
    private void initTimePicker() {
        //设置时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        // Calendar months are zero-based, hence the +1: in May the month field is 4 and the label
        // reads year-5, with no zero padding.
        String date = selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1);
        dateTv.setText(date);
        //只显示年月
        boolean[] type = {true, true, false, false, false, false};
        // Only the month callback does anything: it writes the picked value into dateTv and sends
        // no request. The type flags above enable only the year and month columns, and the range
        // runs from startDate up to now.
        pvTime = new CopaTimePickerView.Builder(this, false, new CopaTimePickerView.OnTimeSelectListener() {
            @Override
            public void onDayTimeSelect(String time1, String time2, View v) {
            }

            @Override
            public void onMothTimeSelect(String date, View v) {
                dateTv.setText(date);
            }
        })
                .setType(type)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideCancelable(false)//点击外部不关闭
                .setRangDate(startDate, selectedDate)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0x00000000)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.rv_parent))
                .build();

    }

    /**
     * 配置TwinklingView
     */
    private void initTwinklingView() {
        // Pull-to-refresh and load-more both lead to getList.
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(this, refreshLayout)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout twinkling) {
                        // Reset before the call so that getList(false) requests page 1.
                        pageNum = 1;
                        getList(false);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // Nothing has loaded yet, so the total page count is unknown and the
                        // load-more spinner is closed at once.
                        if (messageBean == null) {
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        // Example: with 3 total pages, pageNum 2 loads page 3; at pageNum 3 no
                        // request is sent.
                        if (messageBean.getPageObj().getTotalPages() > pageNum) {
                            getList(true);
                        } else {
                            // On the last page the footer becomes ViewView and load-more closes
                            // after one second; the next refresh restores the LoadMoreView footer.
                            refreshLayout.setBottomView(new ViewView(PhfxDetailMoreAc.this));
                            //结束加载更多
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            }, 1000);
                        }
                    }
                });
        // The list gets a white background.
        re.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 配置recycleview
     */
    private void initRecyclerView() {
        re.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
       // Rows inflate rv_phfx_detail_2, but convert fills nothing in, so each item shows that
       // layout as it stands.
       adapter = new QuickAdapter<MessageListBean>(this, R.layout.rv_phfx_detail_2) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, final int position) {
            }
        };
        re.clearFocus();
        // With nested scrolling off, the list does not pass its scroll events to a
        // nested-scrolling parent.
        re.setNestedScrollingEnabled(false);
        re.setAdapter(adapter);
    }

    /**
     * 配置webview
     */
    private void initWebView() {
        //获取setting对象
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning false from both overloads lets the WebView load each followed link itself;
            // the request-based overload serves newer API levels and the string-based one older
            // ones.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        //支持JS
        settings.setJavaScriptEnabled(true);
        //加载html界面
        webView.loadUrl("file:///android_asset/companyService/demo.html");
    }
}
