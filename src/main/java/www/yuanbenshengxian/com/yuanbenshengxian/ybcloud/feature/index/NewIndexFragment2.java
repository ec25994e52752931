/*
 * Shows a paged list of discussion questions with pull-to-refresh and load-more, a search button
 * and an ask card. initView sets the header, builds the refresh layout and the adapter, and
 * setEvent wires the clicks. Each onResume starts a refresh, which resets pageNum to 1 and calls
 * getList(false). Load-more calls getList(true) only while the last response reports more pages
 * than pageNum. getList fetches one page from findPros and, on success, stores the response, moves
 * pageNum to that page, and either replaces or appends the adapter items while switching between
 * the list and the empty page.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.AskActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussListBeanNew;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class NewIndexFragment2 extends BaseFragment {
    ImageView back;
    ImageView rightMenu;
    CustomFontTextView title;
    RelativeLayout header;
    RecyclerView recyclerView;
    private QuickAdapter<DiscussListBeanNew> adapter;
    TwinklingRefreshLayout refresh;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    CardView goToAsk;
    /**
     * Last non-null response. onLoadMore reads its page info to decide whether another page
     * exists, so load-more requests nothing until a first request has succeeded.
     */
    private BaseResult<ArrayList<DiscussListBeanNew>> listBaseResult = null;
    /**
     * This is the 1-based page last loaded. Refresh resets it to 1, and getList increments it
     * when a load-more page arrives.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        // The layout must contain every id the ViewBinder looks up, or binding fails for that
        // field.
        return R.layout.activity_discuss_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        title.setText("聊问题");
        back.setVisibility(View.GONE);
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("tab", 0);
                startActivity(intent);
            }
        });
        goToAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asking a question needs a login; a user who is not logged in is sent to the
                // login screen instead of the ask screen.
                if (LoginManager.isLogin()) {
                    startActivity(new Intent(getActivity(), AskActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginYbCloudActivity.class));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // startRefresh fires the onRefresh listener set in initTwinklingView, so every return to
        // this fragment reloads from page 1 and drops any pages added by load-more.
        refresh.startRefresh();
    }

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil util = new TwinklingRefreshLayoutUtil();
        //初始化上下拉控件
        TwinklingRefreshLayout refreshLayout = util.getUpdateAndLoadMoreTwinkling(getActivity(), refresh);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // pageNum goes back to 1 before getList(false), so a refresh asks for page 1 even
                // after several load-mores have moved pageNum forward.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // More pages load only while the last response reports pages beyond pageNum. For
                // example, with totalPages 3, after page 3 has loaded, 3 > 3 is false and no
                // request is sent; with no response yet, none is sent either.
                if (listBaseResult != null && listBaseResult.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    // With no further page, the footer is swapped for a ViewView and the load-more
                    // indicator is closed after 1000 ms. getList(false) puts a LoadMoreView back
                    // on the next refresh.
                    refreshLayout.setBottomView(new ViewView(getActivity()));
                    // new Handler() uses the looper of the thread running onLoadMore, so
                    // finishLoadmore later runs on that same thread.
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

    private void initRecyclerView() {
        // Each row uses c_item_discuss_list_new, and convert fills one row from one
        // DiscussListBeanNew.
        adapter = new QuickAdapter<DiscussListBeanNew>(getContext(), R.layout.c_item_discuss_list_new) {

            @Override
            protected void convert(BaseAdapterHelper helper, final DiscussListBeanNew item, int position) {
                // The check status picks the label: PASS hides it, while WAIT and UNPASS show
                // their own text. The divider is hidden in all three cases. Any other status, null
                // included, changes neither view, so both keep whatever they showed before.
                if ("PASS".equals(item.getCheckStatus())) {
                    helper.setVisible(R.id.status_tv, false);
                    helper.setVisible(R.id.divider, false);
                } else if ("WAIT".equals(item.getCheckStatus())) {
                    helper.setText(R.id.status_tv, "审核中");
                    helper.setVisible(R.id.divider, false);
                    helper.setVisible(R.id.status_tv, true);
                } else if ("UNPASS".equals(item.getCheckStatus())) {
                    helper.setText(R.id.status_tv, "审核未通过");
                    helper.setVisible(R.id.divider, false);
                    helper.setVisible(R.id.status_tv, true);
                }
                helper.setText(R.id.title, item.getProblemTitle());
                helper.setText(R.id.author_tv, item.getProblemauthor());
                // Only a dept type id equal to the string "31" shows icon_company; any other
                // value, null included, hides it.
                if ("31".equals(item.getDeptTypeId())) {
                    helper.setVisible(R.id.icon_company, true);
                } else {
                    helper.setVisible(R.id.icon_company, false);
                }
                helper.setText(R.id.content, item.getProblemContent());
                // Only the first image of the list is shown, with the size limits 87 and 63. A
                // null or empty list hides img_pic.
                if (item.getProblemImg() != null && item.getProblemImg().size() != 0) {
                    helper.setImageSimpleDraweeViewLimitSize(R.id.img_pic, item.getProblemImg().get(0), 87, 63);
                    helper.setVisible(R.id.img_pic, true);
                } else {
                    helper.setVisible(R.id.img_pic, false);
                }
                helper.setImageSimpleDraweeViewLimitSize(R.id.head_pic, item.getHeadImg(), 20, 20);
                helper.setText(R.id.answer_colloct, item.getAnswerNum() + "回答");
                // Both the whole row and its picture open DisscussListAc with this item's guid.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), DisscussListAc.class);
                        intent.putExtra("guid", item.getGuid());
                        startActivity(intent);
                    }
                });
                helper.getView(R.id.img_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), DisscussListAc.class);
                        intent.putExtra("guid", item.getGuid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests one page. A load-more asks for pageNum + 1 and appends the result, while a refresh
     * asks for pageNum itself and replaces the list. For example, with pageNum 2 a load-more sends
     * "3", and on success pageNum becomes 3.
     */
    private void getList(final boolean loadMore) {
        final int page;
        if (loadMore) {
            // The next page is requested; pageNum advances only when it arrives.
            page = pageNum + 1;
        } else {
            page = pageNum;

            // A refresh restores the LoadMoreView footer, undoing the ViewView set in onLoadMore
            // when the last page was reached.
            refresh.setBottomView(new LoadMoreView(getActivity()));
        }
        ApiServiceManager.getApiService().findPros(page + "", SystemState.pageSize)
                .compose(RxTransformers.<BaseResult<ArrayList<DiscussListBeanNew>>>transform(this))

                .subscribe(new DefaultObserver<BaseResult<ArrayList<DiscussListBeanNew>>>(getActivity(), refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<DiscussListBeanNew>> data) {
                        // A null response changes nothing, not even pageNum.
                        if (data != null) {
                            listBaseResult = data;
                            // pageNum moves only here, so a load-more that fails leaves it
                            // unchanged and the next load-more asks for the same page again.
                            pageNum = page;
                            // An empty page on a refresh hides the list and shows the empty page.
                            // An empty page on a load-more keeps the list visible and unchanged.
                            if (data.getData().size() != 0) {
                                if (loadMore) {
                                    adapter.addAll(data.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(data.getData());
                                }
                            } else {
                                if (loadMore) {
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
}
