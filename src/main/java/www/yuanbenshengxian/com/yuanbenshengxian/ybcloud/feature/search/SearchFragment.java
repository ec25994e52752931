/*
 * The hosting activity drives this fragment through setResultVisibility and searchData, which may
 * run before the views exist. In that case keyword and showResult keep the request and doNetWork
 * replays it. search fetches pages of results, tracking pageNumber and totalPages, and drops any
 * response whose keyword is no longer current. History rows come from the store shared by all
 * tabs, filtered to this tab, and opening any row goes through openDetail, which picks the target
 * screen by tab.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyRefreshView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.GoodsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.HistoryRecordUtils;

/**
 * 全局搜索的一栏（参数 "tab"：问题/资讯/行情/课程）。
 * 没有关键字时显示本栏热词和本栏的搜索历史；有关键字时分页显示 news/find 的结果。
 * 点开一条结果会记入搜索历史（HistoryRecordUtils，各栏共用一份，以 tabType 区分）。
 */
public class SearchFragment extends BaseFragment {

    private LinearLayout layoutHistory;
    private RecyclerView rvHot;
    private RecyclerView rvHistory;
    private TwinklingRefreshLayout tklLayout;
    private RecyclerView rvResult;
    private TextView tvEmpty;

    /**
     * Created in initRecyclerViews; a null adapter means the views are not set up yet, which
     * loadHistory checks.
     */
    private BaseQuickAdapter<String, BaseViewHolder> hotAdapter;
    private BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<SearchResultBean.ListEntity, BaseViewHolder> resultAdapter;

    private String tab; // 问题 资讯 行情 课程
    /**
     * Last keyword passed to searchData, kept even before the views exist; search compares
     * responses against it.
     */
    private String keyword = "";
    /**
     * Last page loaded for the current keyword; set to 1 when a fresh search starts and advanced
     * only when a response arrives.
     */
    private int pageNumber = 1;
    /**
     * Starts at 1, so load-more requests nothing until a response reports more pages.
     */
    private int totalPages = 1;
    /**
     * Requested panel state, remembered so doNetWork can apply a request that came before the
     * views existed.
     */
    private boolean showResult = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        // getView() is null until the fragment's view has been created, so this must run after
        // that point.
        View view = getView();
        layoutHistory = (LinearLayout) view.findViewById(R.id.layout_history);
        rvHot = (RecyclerView) view.findViewById(R.id.rv_hot);
        rvHistory = (RecyclerView) view.findViewById(R.id.rv_history);
        tklLayout = (TwinklingRefreshLayout) view.findViewById(R.id.tkl_layout);
        rvResult = (RecyclerView) view.findViewById(R.id.rv_result);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        initTklLayout();
        initRecyclerViews();
    }

    @Override
    protected void initData() {
        // Falls back to "问题" when there are no arguments or no "tab" key, so tab is never null
        // once initData has run.
        tab = getArguments() == null ? "问题" : getArguments().getString("tab", "问题");
    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void doNetWork() {
        // History is local, so it is shown before the hot words request returns.
        loadHistory();
        ApiServiceManager.getApiService().hotFind(getType())
                .compose(RxTransformers.<BaseResult<HotSearchTabBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<HotSearchTabBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<HotSearchTabBean> result) {
                        // A missing payload leaves the current hot words in place rather than
                        // clearing them.
                        if (result.getData() != null && result.getData().getHotWords() != null) {
                            hotAdapter.replaceData(result.getData().getHotWords());
                        }
                    }
                });
        // 页面建好之前已输入关键字
        setResultVisibility(showResult);
        // A deferred keyword is searched only if it is not empty; an empty one just leaves the
        // result panel as set.
        if (showResult && keyword.length() > 0) {
            search(false);
        }
    }

    /**
     * 有关键字时显示结果，没有时显示热词和历史
     */
    public void setResultVisibility(boolean visible) {
        // Stored before the null check, so a call made before the views exist is applied later by
        // doNetWork.
        showResult = visible;
        // tklLayout is bound in initView, so null here means the views do not exist yet.
        if (tklLayout == null) {
            return;
        }
        tklLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        layoutHistory.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (!visible) {
            tvEmpty.setVisibility(View.GONE);
            // Reloads because history may have changed while results were shown, such as after
            // opening a result, which saves it.
            loadHistory();
        }
    }

    /**
     * 按关键字搜索本栏第一页
     */
    public void searchData(String keyword) {
        // Stored first, so a keyword set before the views exist is still searched later from
        // doNetWork.
        this.keyword = keyword;
        // Unlike doNetWork, this path does not skip an empty keyword; it searches with whatever
        // string it is given.
        if (rvResult == null) {
            return;
        }
        search(false);
    }

    /**
     * 本栏在 news/find、news/hotFind 中的 type
     */
    private String getType() {
        // The same type is sent to both the hot words and the search request; for example "课程"
        // gives "ATTIC", and any unlisted tab gives "PROBLEM".
        switch (tab) {
            case "资讯":
                return "NEWS";
            case "行情":
                return "PRICE";
            case "课程":
                return "ATTIC";
            default:
                return "PROBLEM";
        }
    }

    private void search(final boolean isLoadMore) {
        // A fresh search resets paging at once, so a load-more fired before the response arrives
        // asks for page 2.
        if (!isLoadMore) {
            pageNumber = 1;
        }
        // Example: with pageNumber 2, load-more requests page 3 and a fresh search requests page
        // 1.
        final int page = isLoadMore ? pageNumber + 1 : 1;
        // Captures the keyword at request time so the callback can tell whether the user has typed
        // something else since.
        final String searchKey = keyword;
        ApiServiceManager.getApiService().searchResult(searchKey, page, getType())
                .compose(RxTransformers.<BaseResult<SearchResultBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<SearchResultBean>>(getActivity(), tklLayout) {
                    @Override
                    public void onSuccess(BaseResult<SearchResultBean> result) {
                        // 关键字已变，丢弃旧结果
                        if (!searchKey.equals(keyword)) {
                            return;
                        }
                        // pageNumber moves only on a response for the current keyword, so a failed
                        // load-more asks for the same page again next time.
                        pageNumber = page;
                        if (result.getPageObj() != null) {
                            // If the response has no page info, the previous totalPages is kept.
                            totalPages = result.getPageObj().getTotalPages();
                        }
                        // A missing payload becomes an empty list, so a fresh search clears old
                        // results and can show the empty text.
                        List<SearchResultBean.ListEntity> list = new ArrayList<>();
                        if (result.getData() != null && result.getData().getList() != null) {
                            list = result.getData().getList();
                        }
                        // Load-more appends; the empty text is decided only for a first page, so
                        // an empty later page keeps the rows already shown.
                        if (isLoadMore) {
                            resultAdapter.addData(list);
                        } else {
                            resultAdapter.replaceData(list);
                            // Also gated on showResult, so a first page arriving while the hot and
                            // history panel is showing does not reveal the empty text.
                            tvEmpty.setVisibility(list.size() == 0 && showResult ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    private void initTklLayout() {
        tklLayout.setOverScrollHeight(100);
        tklLayout.setEnableLoadmore(true);
        tklLayout.setEnableRefresh(true);
        tklLayout.setOverScrollBottomShow(true);
        tklLayout.setOverScrollTopShow(true);
        tklLayout.setHeaderView(new MyRefreshView(getContext()));
        tklLayout.setBottomView(new LoadMoreView(getContext()));
        tklLayout.showRefreshingWhenOverScroll(true);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down refresh reloads page 1 for the current keyword.
                search(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: pageNumber 3 and totalPages 3 end the load-more at once, so the footer
                // does not wait for a request that is never sent.
                if (pageNumber < totalPages) {
                    search(true);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void initRecyclerViews() {
        // 热词：点击后填入搜索框，由 SearchActivity 的输入监听让各栏一起搜索
        rvHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The grid has three columns, so hot words fill rows of three.
        rvHot.setNestedScrollingEnabled(false);
        hotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_hot, new ArrayList<String>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only acts when hosted by SearchActivity; setting the text fires the activity's
                // input listener, and moving the cursor to the end lets the user keep typing.
                if (getActivity() instanceof SearchActivity) {
                    SearchActivity activity = (SearchActivity) getActivity();
                    activity.searchEt.setText(hotAdapter.getData().get(position));
                    activity.searchEt.setSelection(activity.searchEt.getText().length());
                }
            }
        });
        rvHot.setAdapter(hotAdapter);

        // 搜索历史：只显示本栏的，点击打开，叉号删除
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setNestedScrollingEnabled(false);
        historyAdapter = new BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(R.layout.item_search_history, new ArrayList<SearchHistoryBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // Routes taps on the delete button to the child click listener instead of opening
                // the row.
                helper.addOnClickListener(R.id.btn_delete);
            }
        };
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reopening from history does not save the entry again, so its place in the stored
                // history stays as it was.
                openDetail(historyAdapter.getData().get(position));
            }
        });
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position here is within this tab's filtered list, not the shared store: with
                // stored [A in 资讯, B in 问题], tab 问题 shows B at 0 while B is stored at 1. Matching
                // is by guid alone and stops at the first hit; a null guid removes nothing.
                SearchHistoryBean bean = historyAdapter.getData().get(position);
                // 历史记录各栏共用，删除时按 guid 找到它在整份记录中的位置
                ArrayList<SearchHistoryBean> all = HistoryRecordUtils.getSearchHistory();
                for (int i = 0; i < all.size(); i++) {
                    if (bean.getGuid() != null && bean.getGuid().equals(all.get(i).getGuid())) {
                        HistoryRecordUtils.removeSearchHistory(i);
                        break;
                    }
                }
                // Reloads from the store so the list shows the removal.
                loadHistory();
            }
        });
        rvHistory.setAdapter(historyAdapter);

        // 搜索结果
        rvResult.setLayoutManager(new LinearLayoutManager(getContext()));
        resultAdapter = new BaseQuickAdapter<SearchResultBean.ListEntity, BaseViewHolder>(R.layout.item_search_result,
                new ArrayList<SearchResultBean.ListEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, SearchResultBean.ListEntity item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // Only the first surface image is shown; with none, the image view is gone.
                boolean hasImg = item.getSurfaceImg() != null && item.getSurfaceImg().size() > 0;
                helper.setGone(R.id.img, hasImg);
                if (hasImg) {
                    ((SimpleDraweeView) helper.getView(R.id.img)).setImageURI(item.getSurfaceImg().get(0));
                }
                // Example: payNum "12" shows "12人学过"; a null or empty payNum hides the count.
                boolean hasPayNum = item.getPayNum() != null && item.getPayNum().length() > 0;
                helper.setGone(R.id.tv_count, hasPayNum);
                helper.setText(R.id.tv_count, hasPayNum ? item.getPayNum() + "人学过" : "");
            }
        };
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResultBean.ListEntity item = resultAdapter.getData().get(position);
                // tab is stored as the entry's tabType, so the saved row appears only in this
                // tab's history.
                SearchHistoryBean bean = new SearchHistoryBean(item.getGuid(), item.getTitle(), tab,
                        item.getFileType(), item.getPayNum(), item.getSurfaceImg());
                // Saved before opening the detail, so the history shows it on return.
                HistoryRecordUtils.saveSearchHistory(bean);
                openDetail(bean);
            }
        });
        rvResult.setAdapter(resultAdapter);
    }

    /**
     * Called from doNetWork and setResultVisibility as well, so it returns early if the adapters
     * are not built yet.
     */
    private void loadHistory() {
        if (historyAdapter == null) {
            return;
        }
        List<SearchHistoryBean> list = new ArrayList<>();
        for (SearchHistoryBean bean : HistoryRecordUtils.getSearchHistory()) {
            // Keeps only entries whose tabType equals this tab; tab is set in initData, so this
            // relies on initData having run.
            if (tab.equals(bean.getTabType())) {
                list.add(bean);
            }
        }
        historyAdapter.replaceData(list);
    }

    /**
     * 按本栏打开详情：问题→问题页，资讯→资讯详情，行情→品种行情，课程→按课程类型
     */
    private void openDetail(SearchHistoryBean bean) {
        Intent intent = new Intent();
        // Each tab uses its own extra key for the guid: newsId for 资讯, id with name and city for
        // 行情, CourseGuid for 课程 and guid otherwise.
        switch (tab) {
            case "资讯":
                intent.setClass(getContext(), WatchNewsDetailAc.class);
                intent.putExtra("newsId", bean.getGuid());
                break;
            case "行情":
                intent.setClass(getContext(), GoodsDetailAc.class);
                intent.putExtra("id", bean.getGuid());
                intent.putExtra("name", bean.getTitle());
                intent.putExtra("city", LoginManager.getCurCity());
                break;
            case "课程":
                // VIDEO and AUDIO courses get their own screens; any other type, null included,
                // opens the text course screen.
                if ("VIDEO".equals(bean.getCourseType())) {
                    intent.setClass(getContext(), CourseVodIndexAc.class);
                } else if ("AUDIO".equals(bean.getCourseType())) {
                    intent.setClass(getContext(), CourseIndexAc.class);
                    // isWholeStation is added only when AppContext holds a binder whose guid
                    // matches this course.
                    if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid().equals(bean.getGuid())) {
                        intent.putExtra("isWholeStation", true);
                    }
                } else {
                    intent.setClass(getContext(), CourseTextIndexAc.class);
                }
                intent.putExtra("CourseGuid", bean.getGuid());
                break;
            default:
                intent.setClass(getContext(), DisscussListAc.class);
                intent.putExtra("guid", bean.getGuid());
                break;
        }
        startActivity(intent);
    }
}
