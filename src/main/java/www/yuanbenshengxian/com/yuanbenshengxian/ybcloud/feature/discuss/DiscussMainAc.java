/*
 * Shows a paged list of discussion questions with pull-to-refresh and load-more, plus buttons for
 * search, back and asking a question. initView sets the title, wires the refresh layout and builds
 * the adapter. Every onResume starts a refresh, whose listener resets pageNum to 1 and calls
 * getList(false). getList fetches a page through the API service; on a non-null response it stores
 * the result in listBaseResult and the page number in pageNum, and onLoadMore reads both to decide
 * whether another page exists. Rows open the question detail screen by guid, and asking needs a
 * login.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class DiscussMainAc extends BaseActivity {

    ImageView back;
    ImageView rightMenu;
    CustomFontTextView title;
    RelativeLayout header;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    CardView goToAsk;
    /**
     * Last non-null response. It is null until the first page arrives, so a load-more before then
     * takes the no-more-pages branch.
     */
    private BaseResult<ArrayList<DiscussListBeanNew>> listBaseResult = null;
    /**
     * Holds the rows: a refresh replaces its contents and a load-more appends to them.
     */
    private QuickAdapter<DiscussListBeanNew> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the ten view fields through DiscussMainAc$$ViewBinder, and fails with an error if
        // the layout lacks any of those views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        title.setText("聊问题");
        /*问题广场下拉刷新和上拉加载更多的工具类*/
        initTwinklingView();
        /*适配问题列表需要使用的数据*/
        initRecyclerView();
    }

    @Override
    protected void setEvent() {
        // Opens search with the extra "tab" set to 0.
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiscussMainAc.this, SearchActivity.class);
                intent.putExtra("tab", 0);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goToAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen instead of the ask
                // screen.
                if (LoginManager.isLogin()) {
                    startActivity(new Intent(DiscussMainAc.this, AskActivity.class));
                } else {
                    startActivity(new Intent(DiscussMainAc.this, LoginYbCloudActivity.class));
                }
            }
        });
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次回到页面都需要刷新数据
        refresh.startRefresh();
    }

    /**
     * 问题广场下拉刷新和上拉加载更多的工具类
     */
    private void initTwinklingView() {
        /*获取twinklingRefreshLayout实例*/
        TwinklingRefreshLayoutUtil tw = new TwinklingRefreshLayoutUtil();
        TwinklingRefreshLayout twinklingRefreshLayout= tw.getUpdateAndLoadMoreTwinkling(this,refresh);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                /*刷新的时候,将pageNum的值置为1*/
                pageNum = 1;
                // With pageNum reset to 1, getList(false) requests page 1 and puts the
                // LoadMoreView footer back.
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                /*上拉加载更多的时候,判断getTotalPages()是否大于pageNum;大于才可以继续请求,否则不可以进行网络请求*/
                if (listBaseResult != null && listBaseResult.getPageObj().getTotalPages() > pageNum) {
                    // getList(true) requests the page after pageNum and advances pageNum when it
                    // arrives. With pageNum 2 and 5 total pages, page 3 is fetched.
                    getList(true);
                } else {
                    // With pageNum 3 of 3 total pages, or before any response has arrived, no
                    // request is made. Instead the footer becomes a ViewView and the load-more
                    // spinner is stopped after one second.
                    refreshLayout.setBottomView(new ViewView(DiscussMainAc.this));
                    //延迟一秒结束加载更多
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
     * Number of the last page that loaded. getList advances it only on a non-null response, and
     * onRefresh sets it back to 1.
     */
    private int pageNum = 1;

    private void initRecyclerView() {
        // Rows are reused, so convert sets the visibility of status_tv, divider and img_pic for
        // each item. divider is hidden for PASS, WAIT and UNPASS. A checkStatus other than those
        // three leaves status_tv and divider as the reused row had them.
        adapter = new QuickAdapter<DiscussListBeanNew>(this, R.layout.c_item_discuss_list_new) {
            @Override
            protected void convert(BaseAdapterHelper helper, final DiscussListBeanNew item, int position) {
                /*通过判断item中checkStatus的值来选择哪个UI界面显示*/
                if ("PASS".equals(item.getCheckStatus())) {
                    /*审核通过*/
                    helper.setVisible(R.id.status_tv, false);
                    helper.setVisible(R.id.divider, false);
                } else if ("WAIT".equals(item.getCheckStatus())) {
                    /*审核中*/
                    helper.setText(R.id.status_tv, "审核中");
                    helper.setVisible(R.id.divider, false);
                    helper.setVisible(R.id.status_tv, true);
                } else if ("UNPASS".equals(item.getCheckStatus())) {
                    /*审核未通过*/
                    helper.setText(R.id.status_tv, "审核未通过");
                    helper.setVisible(R.id.divider, false);
                    helper.setVisible(R.id.status_tv, true);
                }
                /*设置标题*/
                helper.setText(R.id.title, item.getProblemTitle());
                /*设置author*/
                helper.setText(R.id.author_tv, item.getProblemauthor());
                /*设置内容*/
                helper.setText(R.id.content, item.getProblemContent());
                /*设置图片*/
                if (item.getProblemImg()!=null&&item.getProblemImg().size() != 0) {
                    /*如果有图才显示*/
                    helper.setImageSimpleDraweeViewLimitSize(R.id.img_pic, item.getProblemImg().get(0), 87, 63);
                    // Only the first entry of problemImg is shown, limited to 87 by 63. A null or
                    // empty list hides img_pic.
                    helper.setVisible(R.id.img_pic, true);
                }
                else{
                    helper.setVisible(R.id.img_pic, false);
                }
                /*加载头像*/
                helper.setImageSimpleDraweeViewLimitSize(R.id.head_pic, item.getHeadImg(), 20, 20);
                /*显示回答数*/
                helper.setText(R.id.answer_colloct, item.getAnswerNum() + "回答");
                // Tapping either the row or its image opens DisscussListAc with the item's guid as
                // the extra "guid".
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DiscussMainAc.this, DisscussListAc.class);
                        intent.putExtra("guid", item.getGuid());
                        startActivity(intent);
                    }
                });
                //点击图片同样进入详情
                helper.getView(R.id.img_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DiscussMainAc.this, DisscussListAc.class);
                        intent.putExtra("guid", item.getGuid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Load more requests the page after pageNum, for example 2, and pageNum advances only when that
     * page arrives. A refresh keeps pageNum and restores the LoadMoreView footer, which onLoadMore
     * may have replaced with ViewView.
     */
    private void getList(final boolean isLoadMore) {
        // page is final so that the observer can copy it into pageNum only once the response
        // arrives. A failed request therefore leaves pageNum unchanged, and the next load-more
        // asks for the same page again.
        final int page;
        if (isLoadMore) {
            page = pageNum + 1;
        } else {
            page = pageNum;
            refresh.setBottomView(new LoadMoreView(this));
        }
        // The page number is sent as a string, together with SystemState.pageSize.
        ApiServiceManager.getApiService().findPros(page + "", SystemState.pageSize)
                .compose(RxTransformers.<BaseResult<ArrayList<DiscussListBeanNew>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<DiscussListBeanNew>>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<DiscussListBeanNew>> listBaseResult) {
                        // A null result changes nothing: pageNum, the rows and the empty page all
                        // stay as they were.
                        if (listBaseResult != null) {
                            DiscussMainAc.this.listBaseResult = listBaseResult;
                            pageNum = page;
                            // If the page has rows, a refresh replaces the list and hides the
                            // empty page, while a load-more appends. If the page is empty, a
                            // refresh hides the list and shows the empty page, while a load-more
                            // keeps the list visible and adds nothing. For example, a refresh that
                            // returns zero questions shows emptyPage.
                            if (listBaseResult.getData().size() != 0) {
                                if (isLoadMore) {
                                    adapter.addAll(listBaseResult.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(listBaseResult.getData());
                                }
                            } else {
                                if (isLoadMore) {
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
