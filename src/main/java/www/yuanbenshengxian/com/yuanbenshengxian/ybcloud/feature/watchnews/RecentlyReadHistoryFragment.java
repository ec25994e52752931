/*
 * Shows a paged, pull-to-refresh list of recently read news fetched through getReadLately, with a
 * section title and a collapsible synopsis on each row. doNetWork starts a refresh; onRefresh
 * resets pageNum and the section-title state and calls getList(false), which replaces the rows or
 * shows the empty page, while onLoadMore fetches the next page as long as the last response
 * reports more pages. pageNum and dataBean change only when a response succeeds. The adapter's
 * convert uses early and earlyPosition to decide which row carries the "更早" title, and
 * hiddenOrOpenNewsSynopsis with showToggle animate and label each row's synopsis toggle.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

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

public class RecentlyReadHistoryFragment extends BaseFragment{

    public static RecentlyReadHistoryFragment newInstance() {
        return new RecentlyReadHistoryFragment();
    }

    /**
     * Set by RecentlyReadHistoryFragment$$ViewBinder in onCreateView and nulled in onDestroyView.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    CustomFontTextView discussTitle;

    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    /**
     * 1-based index of the last loaded page; onRefresh sets it to 1 and getList raises it only on
     * success.
     */
    private int pageNum = 1;
    /**
     * Last successful response; onLoadMore compares its total page count with pageNum, and while
     * it is null a pull-up ends loading without a request.
     */
    private BaseResult<ArrayList<RecentlyBean>> dataBean = null;
    private QuickAdapter<RecentlyBean> adapter;

    /**
     * With loadmore true, the next page is asked for, and pageNum is advanced and rows are appended
     * when it arrives. With false, the LoadMoreView footer returns and the list is replaced.
     */
    private void getList(final boolean loadmore) {

        // With pageNum 2 a load-more asks for page 3, and pageNum becomes 3 only in onSuccess, so
        // a failed request is retried on the next pull-up.
        final int page;
        if (loadmore) {
            page = pageNum + 1;
        } else {
            page = pageNum;
            // refresh is null once unbind has run, and the footer swap is skipped then.
            if (refresh != null) {
                // LoadMoreView replaces the ViewView footer that onLoadMore sets after the last
                // page.
                refresh.setBottomView(new LoadMoreView(getContext()));
            }
        }
        // The page goes as a string with SystemState.pageSize; DefaultObserver is handed the
        // refresh layout along with the activity.
        ApiServiceManager.getApiService().getReadLately("" + page, SystemState.pageSize)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<RecentlyBean>>>(getActivity(), refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<RecentlyBean>> bean) {
                        if (bean != null) {
                            dataBean = bean;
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

                                // An empty load-more page keeps the loaded rows shown; only an
                                // empty first page switches to the empty page.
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

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingUtil = new TwinklingRefreshLayoutUtil();
        TwinklingRefreshLayout twinklingRefreshLayout = twinklingUtil.getUpdateAndLoadMoreTwinkling(getActivity(), refresh);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // With totalPages 3, pageNum 2 fetches page 3, while pageNum 3 shows the ViewView
                // footer instead.
                if (dataBean != null && dataBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    // finishLoadmore runs 1000 ms later on the looper of the thread that called
                    // onLoadMore.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //加载完成
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // early and earlyPosition are reset along with the page so the first "early" row
                // bound after the reload gets the title again.
                pageNum = 1;
                early = 0;
                earlyPosition = -1;
                getList(false);
            }
        });

    }
    // counts how often the "earlier" section title was shown; reset on refresh
    private int early = 0;
    // position of the row that carries the "earlier" section title
    private int earlyPosition = -1;
    private void initRecyclerView() {
        adapter = new QuickAdapter<RecentlyBean>(getContext(),
                R.layout.c_item_news_read_history_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final RecentlyBean item, int position) {

                // The section title shows on row 0 only when that item is a "today" item; its text
                // then comes from the layout. Only the first "early" row bound since the last
                // refresh gets "更早", and it keeps it when rebound.
                if (position == 0 && "today".equals(item.getTime()))
                {
                    helper.setVisible(R.id.time_range_title,true);
                }
                else if ("early".equals(item.getTime()) && (early <1 || position == earlyPosition))
                {
                    // Example: with early 0, the first "early" row bound at position 5 sets early
                    // to 1 and earlyPosition to 5; an "early" row at 6 then fails both tests and
                    // hides its title, while rebinding position 5 passes and keeps it.
                    early++;
                    earlyPosition = position;
                    helper.setText(R.id.time_range_title,"更早");
                    helper.setVisible(R.id.time_range_title,true);
                }
                else {
                    helper.setVisible(R.id.time_range_title,false);
                }

                helper.setVisible(R.id.body, true);
                helper.setText(R.id.read_time,item.getMMdd());
                helper.setText(R.id.news_time,item.getHHmm());
                helper.setText(R.id.news_title, item.getNewsTitle());
                helper.setText(R.id.tv_writer_name,item.getNewsAuthor());
                // Rows with no synopsis text hide both the synopsis and its toggle, which also
                // undoes a toggle shown on a recycled row.
                if (item.getNewsContent() == null || TextUtils.isEmpty(item.getNewsContent())) {
                    helper.setVisible(R.id.open_or_hidden, false);
                    helper.setVisible(R.id.news_synopsis, false);
                } else {
                    helper.setText(R.id.news_synopsis, item.getNewsContent());
                    helper.setVisible(R.id.open_or_hidden, true);
                    helper.setVisible(R.id.news_synopsis, true);
                    // A recycled row may still show a collapsed toggle, so it is set back to "收起".
                    showToggle((CustomFontTextView) helper.getView(R.id.open_or_hidden), "收起", R.drawable.cloud_step_hidden);
                    // The listener fetches the synopsis view from this row's helper when clicked,
                    // so each toggle opens or closes only its own row.
                    helper.setOnClickListener(R.id.open_or_hidden, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hiddenOrOpenNewsSynopsis(helper.getView(R.id.news_synopsis), (CustomFontTextView) v);
                        }
                    });
                }
                //第一条  (今日 0:00到 刷新处)
                //最后一条
                if (position == 0 && "today".equals(item.getTime())){
                    // Row 0 holding a today item hides its top divider; a single today row lands
                    // here too, so its bottom divider stays.
                    helper.setVisible(R.id.dividerTop, false);
                    helper.setVisible(R.id.divider, true);
                }  else if (position == adapter.getItemCount() - 1){
                    // The last row hides its bottom divider as INVISIBLE, which keeps the space
                    // the divider takes up; all other rows show both dividers.
                    helper.setVisible(R.id.dividerTop, true);
                    helper.getView(R.id.divider).setVisibility(View.INVISIBLE);
                }else {
                    helper.setVisible(R.id.dividerTop, true);
                    helper.setVisible(R.id.divider, true);
                }
                // Only the title, not the whole row, opens WatchNewsDetailAc with the item's guid
                // as "newsId".
                helper.setOnClickListener(R.id.news_title, new View.OnClickListener() {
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
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
         initTwinklingView();
         initRecyclerView();
    }

    @Override
    protected void doNetWork() {
        // Starting the refresh makes the layout call onRefresh, which loads page 1.
        refresh.startRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }


    /**
     * Chooses the direction from the synopsis view's current visibility: a visible one is set to
     * GONE and plays news_out, and the toggle switches to "展开" with the open arrow; otherwise it
     * is set VISIBLE, plays news_in, and the toggle returns to "收起". Both animation resources must
     * load as AnimationSet, or the cast fails.
     */
    private void hiddenOrOpenNewsSynopsis(View newsSynopsisView, CustomFontTextView textView) {
        if (newsSynopsisView.getVisibility() == View.VISIBLE) {
            AnimationSet outset = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.news_out);
            newsSynopsisView.setVisibility(View.GONE);
            newsSynopsisView.startAnimation(outset);
            showToggle(textView, "展开", R.drawable.cloud_step_open);
        } else {
            AnimationSet inset = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.news_in);
            newsSynopsisView.setVisibility(View.VISIBLE);
            newsSynopsisView.startAnimation(inset);
            showToggle(textView, "收起", R.drawable.cloud_step_hidden);
        }
    }

    /** Sets the toggle's text and its arrow on the right. */
    private void showToggle(CustomFontTextView textView, String text, int drawableId) {
        textView.setText(text);
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding after the base class inflates fills the view fields before the view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tip_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the ViewBinder.
        ButterKnife.unbind(this);
    }
}
