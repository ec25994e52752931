/*
 * Shows a paged list of ARTICLE messages inside a fragment, with pull-to-refresh and load-more.
 * onCreateView binds the views, and initView wires the refresh callbacks and the list adapter.
 * doNetWork starts a refresh whose listener calls getList for page 1. Load-more asks for the next
 * page only while the last response reports more total pages than pageNum. pageNum and messageBean
 * carry paging state between the refresh callbacks and the network callback, and messageBean
 * changes only when a response arrives.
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

public class FragmentSinglePhfx extends BaseFragment {
    CustomFontTextView noListData;
    RecyclerView re;
    TwinklingRefreshLayout refreshLayout;

    /**
     * 1-based page index of the last page loaded. Refresh resets it to 1, and load-more raises it
     * by one once the next page has arrived.
     */
    private int pageNum = 1;

    /**
     * Created in initRecyclerView and filled by getList's callback, so the adapter must exist
     * before any response comes back.
     */
    private QuickAdapter<MessageListBean> adapter;

    /**
     * Last non-null response, kept for its page info. While it is null, load-more never sends a
     * request and only closes the footer.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;


    public static FragmentSinglePhfx newInstance(Handler handler) {
        return new FragmentSinglePhfx();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_phfx;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    /**
     * Installs the refresh and load-more callbacks on the layout returned by the util; each
     * callback ends either in getList or in closing the footer.
     */
    private void initTwinklingView() {
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refreshLayout).setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Reset before getList so a refresh always asks for page 1; for example, after
                // pages 1 to 3 have loaded, the next pull starts over at 1.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // With totalPages 3 and pageNum 2 this requests page 3; once pageNum is 3 the else
                // branch runs and no request is made.
                if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {

                    getList(true);

                } else {
                    // Swaps the footer for a ViewView, then closes load-more after a 1000 ms delay
                    // through a Handler on the calling thread's looper.
                    refreshLayout.setBottomView(new ViewView(getContext()));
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

    private void initRecyclerView() {
        re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Rows inflate rv_phfx. convert binds no item fields and only sets a click listener that
        // opens PhfxDetailMoreAc with no extras.
        adapter = new QuickAdapter<MessageListBean>(getContext(), R.layout.rv_phfx) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, int position) {
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(),PhfxDetailMoreAc.class);
                        startActivity(intent);
                    }
                });

            }
        };
        re.clearFocus();
        // Stops the list from passing nested scroll events to its parent views.
        re.setNestedScrollingEnabled(false);
        re.setAdapter(adapter);
    }


    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void doNetWork() {
        // Starts a refresh; the onRefresh listener set in initTwinklingView answers it by loading
        // page 1.
        refreshLayout.startRefresh();
    }

    private void getList(final boolean isLoadMore) {
        // Load-more asks for one past the last loaded page, so pageNum 2 gives 3. A refresh reuses
        // pageNum, which onRefresh has just set to 1. pageNum moves only on success, so a failed
        // load-more retries the same page next time.
        final int requestPage = isLoadMore ? pageNum + 1 : pageNum;
        if (!isLoadMore) {
            // Puts back the normal footer, because the end-of-list branch in onLoadMore replaces
            // it with a ViewView.
            refreshLayout.setBottomView(new LoadMoreView(getContext()));
        }

        // Page size and page number are sent to the service as decimal strings.
        ApiServiceManager.getApiService().getUserMessage("ARTICLE", SystemState.pageSize + "", requestPage + "")
                .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(), refreshLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> response) {
                        // A null response changes nothing, and the paging state and the rows stay
                        // as they were.
                        if (response != null) {
                            messageBean = response;
                            pageNum = requestPage;
                            // getData() must be non-null here, or this line throws.
                            if (response.getData().size() != 0) {
                                if (isLoadMore) {
                                    // Appends the new page below the rows already shown.
                                    adapter.addAll(response.getData());
                                } else {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    // Replaces every row with the contents of page 1.
                                    adapter.replaceAll(response.getData());
                                }
                            } else {
                                // An empty next page keeps the existing list on screen.
                                if (isLoadMore) {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
                                    // An empty first page hides the list and shows the no-data
                                    // view.
                                    re.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Fills noListData, re and refreshLayout from the view the base class inflated.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three view fields that were bound in onCreateView.
        ButterKnife.unbind(this);
    }
}
