/*
 * Shows a paged list of recommended news items with pull-to-refresh and load-more, and an
 * empty-page view when a refresh returns nothing. doNetWork and setSortValue both start a refresh.
 * onRefresh resets pageNum to 1 and calls getList(false), while onLoadMore calls getList(true)
 * only while the last response reports more pages than pageNum. getList sends a request filtered
 * by themeGuids; on success it stores the response in listBaseResult and moves pageNum, which the
 * next load-more check reads. The view fields are bound in onCreateView and cleared in
 * onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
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

public class TipListFragment extends BaseFragment{
    /**
     * These six view fields are set by the binder in onCreateView and nulled in onDestroyView, so
     * they are only usable while the view exists.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    CustomFontTextView discussTitle;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    /**
     * The last non-null response; its page info decides whether load-more fetches. It stays null
     * until the first successful request, and until then load-more never fetches.
     */
    private BaseResult<ArrayList<TipsListBean>> listBaseResult =null;
    private QuickAdapter<TipsListBean> adapter;
    /**
     * Theme guids joined by commas, as set by setSortValue. It is sent unchanged with every
     * request, and the empty default applies no theme filter from this side.
     */
    private String themeGuids = "";
    /**
     * A 1-based page number. onRefresh sets it to 1 before requesting, and a successful load-more
     * sets it to the page it fetched.
     */
    private int pageNum=1;

    public static TipListFragment newInstance() {
        return new TipListFragment();
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void setEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tip_list;
    }


    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinkLingUtil = new TwinklingRefreshLayoutUtil();
        twinkLingUtil.getUpdateAndLoadMoreTwinkling(getActivity(),refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resets to page 1 before getList reads pageNum, so a refresh always asks for the
                // first page.
                pageNum=1;
               getList(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Fetches only if more pages remain. Example: totalPages 3 and pageNum 2 fetches
                // page 3; with pageNum 3, or with no response yet, it goes to the else branch.
                if(listBaseResult != null && listBaseResult.getPageObj() != null && listBaseResult.getPageObj().getTotalPages() > pageNum){
                    getList(true);
                }else{
                    // Replaces the footer with ViewView when nothing more can load. The next
                    // getList(false) puts a LoadMoreView back.
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    final TwinklingRefreshLayout refresh = refreshLayout;
                    // Ends the load-more state one second later, so the swapped footer stays on
                    // screen until then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
    }

    private void initRecyclerView() {
        NewsMultiItemType newsMultiItemType=new NewsMultiItemType();
        // convert fills each row according to item.getType(). The row layout comes from
        // NewsMultiItemType, and every branch reads only the view ids that its row type uses.
        adapter = new QuickAdapter<TipsListBean>(getContext(),newsMultiItemType) {
            @Override
            protected void convert(BaseAdapterHelper helper, final TipsListBean item, int position) {
                // With the first type literal, only the row at adapter position 0 shows the
                // head_cl block.
                if("每日精品".equals(item.getType())){
                    if(position==0){
                        helper.setVisible(R.id.head_cl,true);
                    }else{
                        helper.setVisible(R.id.head_cl,false);
                    }
                    helper.setText(R.id.time, ""+item.getCreateTime());
                    // Shows the first image, or clears the image with a null Uri so that a reused
                    // row does not keep an earlier picture.
                    if(item.getNewsImg().size()!=0){
                        ((SimpleDraweeView)helper.getView(R.id.img_pic)).setImageURI(Uri.parse(item.getNewsImg().get(0)));
                    }else{
                        ((SimpleDraweeView)helper.getView(R.id.img_pic)).setImageURI((Uri) null);
                    }

                }else if("历史最近".equals(item.getType())){
                    // With the second type literal, all of the item's images go into a nested
                    // three-column grid, which is hidden when the list is empty.
                    RecyclerView recyclerView_pic=(RecyclerView) helper.getView(R.id.recently_recycler);
                    if(item.getNewsImg().size()>0){
                        recyclerView_pic.setVisibility(View.VISIBLE);
                        recyclerView_pic.setLayoutManager(new GridLayoutManager(TipListFragment.this.getContext(),3){
                            @Override
                            public boolean canScrollHorizontally() {
                                return false;
                            }
                        });
                        recyclerView_pic.clearFocus();
                        // A new inner adapter is built on each bind, backed directly by the item's
                        // image list.
                        recyclerView_pic.setAdapter(new QuickAdapter<String>(TipListFragment.this.getContext(),R.layout.c_item_news_pic_list,item.getNewsImg()) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, String item, int position) {
                                ((SimpleDraweeView)helper.getView(R.id.img_pic)).setImageURI(Uri.parse(item));
                            }
                        });
                    }else{
                        recyclerView_pic.setVisibility(View.GONE);
                    }
                }else{
                    // Any other type uses rank_recycler in the same way and also sets the time.
                    RecyclerView recyclerView_pic=(RecyclerView) helper.getView(R.id.rank_recycler);
                    if(item.getNewsImg().size()>0){
                        recyclerView_pic.setVisibility(View.VISIBLE);
                        recyclerView_pic.setLayoutManager(new GridLayoutManager(TipListFragment.this.getContext(),3){
                            @Override
                            public boolean canScrollHorizontally() {
                                return false;
                            }
                        });
                        recyclerView_pic.clearFocus();
                        recyclerView_pic.setAdapter(new QuickAdapter<String>(TipListFragment.this.getContext(),R.layout.c_item_news_pic_list,item.getNewsImg()) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, String item, int position) {
                                ((SimpleDraweeView)helper.getView(R.id.img_pic)).setImageURI(Uri.parse(item));
                            }
                        });
                    }else{
                        recyclerView_pic.setVisibility(View.GONE);
                    }
                    helper.setText(R.id.time, ""+item.getCreateTime());
                }
                // These fields are filled for every row type.
                helper.setText(R.id.title,item.getNewsTitle());
                helper.setText(R.id.rank_writer_name, item.getNewsAuthor());
                helper.setText(R.id.read_num, ""+item.getReadNum());
                helper.setText(R.id.love_num, ""+item.getLikeNum());

                // Tapping a row opens WatchNewsDetailAc and passes the item's guid under the key
                // "newsId".
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(TipListFragment.this.getContext(), WatchNewsDetailAc.class);
                        intent.putExtra("newsId",item.getGuid());
                        TipListFragment.this.startActivity(intent);
                    }
                });
            }
        };
        // The outer list is a vertical, non-reversed linear list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void doNetWork() {
        // Starts the refresh, which reaches onRefresh and loads the first page.
        refresh.startRefresh();
    }

    /**
     * A load-more request asks for the page after pageNum and increments pageNum when it arrives. A
     * refresh keeps pageNum as set by onRefresh and restores the normal load-more footer.
     */
    private void getList( final boolean isLoadMore){
        // Example: when pageNum is 2, load-more requests page 3. pageNum only changes in
        // onSuccess, so a failed request leaves it as it was and the next load-more asks for the
        // same page again.
        final int page;
        if(isLoadMore){
            page = pageNum + 1;
        }else{
            page = pageNum;
            refresh.setBottomView(new LoadMoreView(getContext()));
        }
        // The page goes as a string, together with SystemState.pageSize and the current
        // themeGuids. The refresh layout is also handed to DefaultObserver.
        ApiServiceManager.getApiService().recommend(page+"", SystemState.pageSize,themeGuids)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<TipsListBean>>>(getActivity(),refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<TipsListBean>> data) {
                        // A null response leaves listBaseResult, pageNum and the list unchanged.
                        if(data != null){
                            listBaseResult = data;
                            pageNum = page;
                            // If a page has items, load-more appends them, while a refresh
                            // replaces the list and shows it.
                            if (data.getData().size() != 0){
                                if(isLoadMore){
                                    adapter.addAll(data.getData());
                                }else{
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(data.getData());
                                }
                            }else{
                                // If a page is empty, load-more keeps the current list on screen.
                                // A refresh that returns nothing hides the list and shows
                                // emptyPage instead.
                                if(isLoadMore){
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                }else{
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
        // Binds the view fields after the superclass returns the inflated view, so the fields are
        // set before the view is handed back.
        View view= super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Stores the new filter and restarts from page 1 through the refresh. This needs the view to
     * be bound, because refresh is used directly.
     */
    public void setSortValue(String guids){
        this.themeGuids = guids;
        refresh.startRefresh();
    }


}
