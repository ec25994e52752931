/*
 * Shows a paged, pull-to-refresh ranking of hot news fetched through getHotNewsList. doNetWork
 * starts a refresh, and the listener set up in initTwinklingView resets pageNum to 1 and calls
 * getList(false), which replaces the adapter's rows or shows the empty page. A pull-up calls
 * onLoadMore, which calls getList(true) for the next page while the last response reports more
 * total pages; otherwise it swaps the footer and ends loading after a second. pageNum and
 * listBaseResult are shared by the listener and the response observer, and both change only when a
 * response succeeds. The adapter built in initRecyclerView draws rank badges on the first three
 * rows and opens a detail screen on tap.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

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
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class HotRankListFragment extends BaseFragment{

    public static HotRankListFragment newInstance() {
        return new HotRankListFragment();
    }

    /**
     * Set by HotRankListFragment$$ViewBinder in onCreateView and nulled in onDestroyView.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    CustomFontTextView discussTitle;

    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    /**
     * Last successful response; onLoadMore reads its total page count. While it is null, a pull-up
     * just ends loading without a request.
     */
    private BaseResult<ArrayList<RankListBean>> listBaseResult = null;
    /**
     * Created in initRecyclerView; getList's callbacks add to or replace its rows.
     */
    private QuickAdapter<RankListBean> adapter;

    /**
     * Fetches one page. With loadmore true, the page after pageNum is fetched, and pageNum is
     * advanced and the rows are appended when it arrives. With false, the LoadMoreView footer
     * replaces ViewView and the list is replaced, so callers set pageNum to 1 beforehand.
     */
    private void getList(final boolean loadmore) {

        // The page is computed locally and written to pageNum only on success, so a failed
        // load-more leaves pageNum alone and the next pull-up asks for the same page: with pageNum
        // 2 the request is for page 3, and pageNum becomes 3 only when that answer arrives.
        final int page;
        if (loadmore) {
            page = pageNum + 1;
        } else {
            page = pageNum;
            // The footer goes back to LoadMoreView because onLoadMore switches it to ViewView once
            // the last page is reached.
            refresh.setBottomView(new LoadMoreView(getContext()));
        }
        // The page number is sent as a string with SystemState.pageSize as the page size; the
        // response passes through the fragment's transformer into a DefaultObserver that is handed
        // the refresh layout.
        ApiServiceManager.getApiService().getHotNewsList("" + page, SystemState.pageSize)
                .compose(RxTransformers.transform(HotRankListFragment.this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<RankListBean>>>(getActivity(), refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<RankListBean>> bean) {
                        if (bean != null) {

                            listBaseResult = bean;
                            pageNum = page;
                            if (bean.getData().size() != 0) {

                                if (loadmore) {

                                    adapter.addAll(bean.getData());

                                } else {

                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(bean.getData());
                                }
                            } else {

                                // An empty load-more page keeps the rows already loaded on screen;
                                // only an empty first page shows the empty page.
                                if (loadmore) {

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

    /**
     * 1-based index of the last loaded page.
     */
    private int pageNum = 1;

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingUtil = new TwinklingRefreshLayoutUtil();
        TwinklingRefreshLayout twinklingRefreshLayout = twinklingUtil.getUpdateAndLoadMoreTwinkling(getActivity(), refresh);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset before getList(false), which requests pageNum as it stands.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // With totalPages 3, pageNum 2 fetches page 3, while pageNum 3 goes to the else
                // branch.
                if (listBaseResult != null && listBaseResult.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    // finishLoadmore runs after 1000 ms on the looper of the thread that called
                    // onLoadMore, leaving the ViewView footer visible meanwhile.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //加载完成
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });

    }

    private void initRecyclerView() {
        adapter = new QuickAdapter<RankListBean>(getContext(),
                R.layout.c_item_news_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final RankListBean item, int position) {
                // Positions 0 to 2 get a numbered badge with its own background; every other row
                // hides it, which also clears a badge left on a recycled row.
                if (position == 0) {
                    helper.setBackgroundRes(R.id.hot_icon, R.drawable.cloud_hot_rank_1);
                    helper.setText(R.id.hot_icon, "1");
                    helper.setVisible(R.id.hot_icon, true);
                } else if (position == 1) {
                    helper.setBackgroundRes(R.id.hot_icon, R.drawable.cloud_hot_rank_2);
                    helper.setText(R.id.hot_icon, "2");
                    helper.setVisible(R.id.hot_icon, true);
                } else if (position == 2) {
                    helper.setBackgroundRes(R.id.hot_icon, R.drawable.cloud_hot_rank_3);
                    helper.setVisible(R.id.hot_icon, true);
                    helper.setText(R.id.hot_icon, "3");
                } else {
                    helper.setVisible(R.id.hot_icon, false);
                }
                // Only the first image URL is used. With an empty list the image view is cleared.
                if (item.getNewsImg().size() != 0) {

                    SimpleDraweeView newsImg = helper.getView(R.id.img_pic);

                    newsImg.setImageURI(Uri.parse(item.getNewsImg().get(0)));

                } else {
                    ((SimpleDraweeView) helper.getView(R.id.img_pic)).setImageURI((Uri) null);
                }
                helper.setText(R.id.title, item.getNewsTitle());
                helper.setText(R.id.rank_writer_name,item.getNewsAuthor());
                // The read and like counts are concatenated with an empty string so they are set
                // as text.
                helper.setText(R.id.read_num,item.getReadNum()+"");
                helper.setText(R.id.love_num,item.getLikeNum()+"");
                // The time field is hidden in every row of this list.
                helper.setVisible(R.id.time,false);
                // A tap anywhere on the row opens WatchNewsDetailAc with the item's guid as the
                // "newsId" extra.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), WatchNewsDetailAc.class);
                        intent.putExtra("newsId", item.getGuid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void doNetWork() {
        // Starting the refresh makes the layout call onRefresh, which loads page 1 into the
        // adapter built in initView.
        refresh.startRefresh();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates getLayoutId's layout; binding it here fills the view fields
        // before the view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rank_list_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the ViewBinder.
        ButterKnife.unbind(this);
    }

}
