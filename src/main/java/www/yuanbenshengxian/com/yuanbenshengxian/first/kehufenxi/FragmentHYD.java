/*
 * Shows a tab with a local HTML page in a WebView above a pull-to-refresh, paged list of message
 * items fetched from the API with type ARTICLE. doNetWork starts a refresh, whose listener resets
 * pageNum to 1 and calls getList(false). Pulling up calls getList(true) only while the last result
 * reports more total pages than pageNum. getList writes the page number and the result to pageNum
 * and messageBean only on success, and then either replaces the list or appends to it. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MessageListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * Desc     : 活跃度
 */
public class FragmentHYD extends BaseFragment {
    CustomFontTextView noListData;
    RecyclerView re;
    TwinklingRefreshLayout refreshLayout;
    WebView webView;
    /**
     * 1-based page index; a refresh resets it to 1, and a load-more increments it once the next
     * page arrives.
     */
    private int pageNum = 1;

    public static FragmentHYD newInstance(Handler handler) {
        return new FragmentHYD();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huoyuedu;
    }

    @Override
    protected void initView() {
        initWebView();
        initTwinklingView();
        initRecyclerView();
    }

    /**
     * startRefresh drives the same onRefresh callback as a user's pull, so the first load and
     * later refreshes share one path.
     */
    @Override
    protected void doNetWork() {
        refreshLayout.startRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        TwinklingRefreshLayout twinklingRefreshLayout;
        // The util configures refreshLayout for both refresh and load-more and returns it, and the
        // listener is attached to the returned layout.
        twinklingRefreshLayout = twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(getActivity(), refreshLayout);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout tk) {
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // messageBean is null until a first page has arrived, so load-more sends no
                // request before then. Example: with totalPages 3, a pageNum of 2 fetches page 3,
                // while a pageNum of 3 shows the end footer instead.
                if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);

                } else {
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    // The one-second delay lets the end footer show before the load-more state is
                    // closed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
        re.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private QuickAdapter<MessageListBean> adapter;

    private void initRecyclerView() {
        re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Rows bind no item data. Each row only gets a click handler that opens KhlxSingleAc with
        // which set to 2, whatever its position.
        adapter = new QuickAdapter<MessageListBean>(getContext(), R.layout.rv_hyd) {

            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, int position) {

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), KhlxSingleAc.class);
                        intent.putExtra("which", 2);
                        startActivity(intent);
                    }
                });

            }

        };
        re.clearFocus();
        // With nested scrolling off, the list no longer passes its scrolling to parents through
        // nested scroll events.
        re.setNestedScrollingEnabled(false);
        re.setAdapter(adapter);

    }

    /**
     * Holds the last successful response; its page info decides whether load-more may request
     * another page.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;

    /**
     * Requests one page and shows it. Example: with pageNum 2, load-more asks for page 3; if that
     * request fails, pageNum stays 2, so the next pull asks for page 3 again.
     */
    private void getList(final boolean loadMoreFlag) {
        final int page;
        if (loadMoreFlag) {
            // The next page is requested; pageNum advances only when it arrives.
            page = pageNum + 1;
        } else {
            page = pageNum;
            // A refresh puts the normal load-more footer back, replacing the end footer that was
            // set once the pages ran out.
            refreshLayout.setBottomView(new LoadMoreView(getContext()));
        }
        ApiServiceManager.getApiService()
                .getUserMessage("ARTICLE", "" + SystemState.pageSize, "" + page)
                .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(), refreshLayout) {

                    @Override
                    public void onSuccess(final BaseResult<List<MessageListBean>> result) {

                        if (null != result) {

                            messageBean = result;
                            // pageNum moves to the page just received only here, which keeps it
                            // equal to the last page actually shown.
                            pageNum = page;
                            // An empty page on load-more leaves the list as it is. An empty first
                            // page hides the list and shows the empty-state view.
                            if (result.getData().size() == 0) {
                                //数据为空
                                if (loadMoreFlag) {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
                                    re.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //请求到数据
                                if (loadMoreFlag) {

                                    // Load-more appends after the rows already shown, while a
                                    // refresh replaces them all.
                                    adapter.addAll(result.getData());
                                } else {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }

                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding searches the view returned by the super call, so it has to come after that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the four view fields stay null until the view is created and bound again.
        ButterKnife.unbind(this);
    }


    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // 给WebView设置处理网页、影响网页各种事件的Client
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        // JavaScript is enabled before the asset page is loaded so its scripts run.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/companyService/demo.html");
    }
}
