/*
 * Displays a local HTML page in a WebView alongside a paged list of "ARTICLE" messages loaded from
 * the API. A pull-down reloads the first page and a pull-up fetches the next. doNetWork triggers a
 * refresh, the refresh listener calls getList, and getList's observer records the reply in pageNum
 * and messageBean. onLoadMore later reads those fields to decide whether another page exists. The
 * view fields exist only between ButterKnife.bind in onCreateView and unbind in onDestroyView, and
 * all init and load methods use them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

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

public class FragmentSingleJZGX extends BaseFragment{



    /**
     * These fields are package-private so the binder can write them directly. They are null
     * outside the bind and unbind window.
     */
    WebView webView;
    CustomFontTextView noListData;
    RecyclerView re;
    TwinklingRefreshLayout refreshLayout;
    /**
     * 1-based page of the last loaded request. It is reset to 1 on refresh and raised by one when
     * a load-more request succeeds.
     */
    private int pageNum = 1;
    /**
     * Holds the most recent non-null reply, whose page object gives the total page count. Until
     * the first success it stays null, so a pull-up only shows the end footer and makes no
     * request.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;

    /**
     * Created in initRecyclerView. Its items are replaced on refresh and extended on load-more.
     */
    private QuickAdapter<MessageListBean> adapter;



    public static FragmentSingleJZGX newInstance(Handler mHandler) {
        return new FragmentSingleJZGX();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_jzgx;
    }

    @Override
    protected void initData() {

    }

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        TwinklingRefreshLayout refreshView = twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(
                getActivity(), refreshLayout);
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {//刷新

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // This is set before getList is called, since getList derives the requested page
                // from pageNum.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // With totalPages 4 and pageNum 1, page 2 is requested. Once pageNum reaches 4 the
                // else branch ends loading without a request.
                if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    // Showing ViewView as the footer marks the end of the list. A later refresh
                    // restores LoadMoreView in getList.
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    // The Handler uses the current thread's looper, and the one-second delay keeps
                    // the end footer on screen before finishLoadmore closes the load-more state.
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

    /**
     * 列表展示
     */
    private void initRecyclerView() {
        re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<MessageListBean>(getContext(), R.layout.rv_single_jzgx) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, int position) {

            }
        };
        //禁止滚动
        re.clearFocus();
        // Turning nested scrolling off stops the RecyclerView from dispatching nested scroll
        // events to its parent.
        re.setNestedScrollingEnabled(false);
        re.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        // The recycler is set up last, so adapter stays null until initRecyclerView returns, and
        // onSuccess depends on it.
        initWebView();
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {
        // startRefresh opens the header and calls onRefresh, which sends the first request for
        // page 1.
        refreshLayout.startRefresh();
    }

    private void getList(final boolean isLoadMore) {
        // Only the local requestPage advances here, and pageNum is updated in onSuccess. A failed
        // load-more leaves pageNum unchanged, so the next pull-up retries the same page. For
        // example, with pageNum 3 a load-more asks for page 4.
        final int requestPage = isLoadMore ? pageNum + 1 : pageNum;
        if (!isLoadMore) {
            refreshLayout.setBottomView(new LoadMoreView(getContext()));
        }
        // The page size and requested page go out as strings, and the observer receives the
        // activity and the refresh layout.
        ApiServiceManager.getApiService().getUserMessage("ARTICLE", SystemState.pageSize + "", requestPage + "")
                .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(), refreshLayout) {

                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> result) {
                        pageNum = requestPage;
                        if (result != null) {
                            messageBean = result;
                            // A non-null reply is expected to have a non-null data list.
                            if (result.getData().size() != 0) {
                                if (!isLoadMore) {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                } else {
                                    adapter.addAll(result.getData());
                                }
                            } else {
                                // An empty first page swaps the list for the no-data text. An
                                // empty later page leaves the already loaded items visible.
                                if (!isLoadMore) {
                                    re.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                } else {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                }
                            }

                        }
                    }

                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding against the root view from the base class fills the view fields from this
        // layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the base class has destroyed the view.
        ButterKnife.unbind(this);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // Returning false from both overloads keeps every navigation inside this WebView. The
        // String overload covers older API levels and the request overload newer ones.
        webView.setWebViewClient(new WebViewClient() {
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
        // Scripts are enabled before the page loads so its scripts run on the first load.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/companyService/demo.html");
    }
}
