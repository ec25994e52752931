/*
 * Lists the user's system messages in a pull-to-refresh, load-more list and opens a related screen
 * when certain rows are tapped. doNetWork starts a refresh. Its handler sets pageNum to 1 and
 * calls getList(false), while load-more calls getList(true) only while the last reply reports
 * pages beyond pageNum. getList fetches one page and, on success, stores the reply in commentBean
 * and updates pageNum. It then replaces or appends adapter rows, or shows the empty page. The
 * three view fields are filled in onCreateView by the binder and cleared in onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues.CustomerCuesMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailNewAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.Index1BannerActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.CollegePrivilegeActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

/**
 * The layout from getLayoutId must contain recycler_view, refresh and empty_page, because
 * MsgListFragmentXt$$ViewBinder looks each one up with findRequiredView.
 */
public class MsgListFragmentXt extends BaseFragment {

    /**
     * This is the 1-based page last loaded. Pull-to-refresh resets it to 1, and getList
     * increments it when a load-more page arrives.
     */
    private int pageNum = 1;
    /**
     * Holds the last non-null reply from getList, and onLoadMore reads its total page count. While
     * it is null, before any success, load-more ends paging at once.
     */
    private BaseResult<List<MessageListBean>> commentBean = null;

    /**
     * These are set by the binder during onCreateView and set back to null in onDestroyView, so
     * they are usable only while the view exists.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    RelativeLayout emptyPage;

    public static MsgListFragmentXt newInstance(Handler handler) {
        return new MsgListFragmentXt();
    }


    /**
     * Takes the refresh layout configured by TwinklingRefreshLayoutUtil and attaches both the
     * pull-to-refresh and load-more handlers to it.
     */
    private void initTwinklingView() {
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refresh)
                .setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting first makes getList(false) request page 1, so a refresh reloads from
                // the start and replaces the rows.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A request is made only while pages remain. For example, with totalPages 3 and
                // pageNum 3, or with no reply yet, no request is sent.
                if (commentBean != null && commentBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    // At the end of paging the footer becomes a ViewView, and the next refresh
                    // puts a LoadMoreView back through getList(false).
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    // The load-more is finished only after a one-second delay, so the end-of-list
                    // footer stays shown for that second.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * It is built once in initRecyclerView, and getList replaces its rows on refresh and appends
     * to them on load-more.
     */
    private QuickAdapter<MessageListBean> adapter;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Every row uses c_item_msg_xt and shows the creation time, the relation type as the
        // title, and the message text.
        adapter = new QuickAdapter<MessageListBean>(getContext(), R.layout.c_item_msg_xt) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MessageListBean item, int position) {
                helper.setText(R.id.time, item.getCreateTime());
                helper.setText(R.id.title, item.getRelationType());
                helper.setText(R.id.content, item.getMessage());

                // Only these four relation types get a click listener set here. Rows of any other
                // type have their listener cleared in this method.
                if ("系统审核".equals(item.getRelationType())) {
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the trimmed text after the first full-width colon "：", up to
                            // any second one, before opening CollegePrivilegeActivity. A message
                            // without the colon copies nothing.
                            String[] parts = item.getMessage().split("：");
                            if (parts.length > 1) {
                                ToastUtils.copy(parts[1].trim(), getContext());
                            }
                            startActivity(new Intent(getContext(), CollegePrivilegeActivity.class));
                        }
                    });
                } else if ("系统活动".equals(item.getRelationType())) {
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getContext(), Index1BannerActivity.class).putExtra("guid", item.getRelationId()));
                        }
                    });
                } else if ("线索".equals(item.getRelationType())) {
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getContext(), CustomerCuesMainAc.class));
                        }
                    });
                } else if ("问题审核".equals(item.getRelationType())) {
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getContext(), DiscussDetailNewAc.class).putExtra("prosId", item.getRelationId()));
                        }
                    });
                } else {
                    // Row views are reused, so clearing the listener keeps a reused view from
                    // opening the screen of a row it showed before.
                    helper.getConvertView().setOnClickListener(null);
                }
            }
        };
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
    }


    /**
     * Sets up the refresh handlers, then the adapter. Both use the bound view fields.
     */
    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {

    }

    /**
     * startRefresh fires the onRefresh handler, so the first load takes the same path as a pull:
     * pageNum 1, then getList(false).
     */
    @Override
    protected void doNetWork() {
        refresh.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rank_list_fragment;
    }

    /**
     * On load-more, the page after pageNum is requested, and pageNum is incremented only when it
     * arrives. On refresh, pageNum is left as set by the caller.
     */
    private void getList(final boolean loadMore) {
        // For example, with pageNum 2, load-more asks for page 3, and pageNum becomes 3 only on
        // success.
        final int page;
        if (loadMore) {
            page = pageNum + 1;
        } else {
            page = pageNum;
            // Puts the LoadMoreView footer back, undoing the ViewView that onLoadMore sets when
            // paging ends.
            refresh.setBottomView(new LoadMoreView(getContext()));
        }

        // Asks for SYSTEM messages, SystemState.pageSize per page, with both the size and the page
        // number sent as strings.
        ApiServiceManager.getApiService().getUserMessage("SYSTEM", SystemState.pageSize + "", page + "")
                .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(), refresh, false) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> result) {
                        // A null reply changes nothing, so commentBean, pageNum and the rows keep
                        // their previous state.
                        if (result != null) {
                            commentBean = result;
                            // pageNum moves only here, so a load-more that fails or returns null
                            // leaves it as it was, and the next load-more asks for the same page
                            // again.
                            pageNum = page;
                            if (result.getData().size() != 0) {
                                if (loadMore) {//底部加载更多
                                    adapter.addAll(result.getData());
                                } else {
                                    // A non-empty refresh also undoes an earlier empty-page state.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                // An empty extra page leaves the rows already shown. Only an empty
                                // page on refresh swaps the list for the empty page.
                                if (loadMore) {//底部加载更多
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyPage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class built, filling recyclerView, refresh and
        // emptyPage.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the base class tears down the view sets the three view fields to null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
