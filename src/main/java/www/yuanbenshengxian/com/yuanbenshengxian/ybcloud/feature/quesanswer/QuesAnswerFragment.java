/*
 * Shows one paged list of either questions or answers, chosen by the "title" argument. "提问" gets
 * QuesAdapter and selectQues; any other title gets AnswerAdapter, selectAnswer and type "ANSWER".
 * Pull-to-refresh and load-more both go through loadData, which asks for page 1 or for the page
 * after pageNumber. A successful response sets each bean's item type, replaces or appends the
 * adapter data, ends the refresh or load animation and shows the row count. Tapping a row opens a
 * detail screen for a result, and a RESULT_OK reply carrying a position removes that row.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyRefreshView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.AnwserAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailNewAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class QuesAnswerFragment extends BaseFragment {

    TextView tvCount;

    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;


    private String title;

    /**
     * Raw type so it can hold either adapter; the click handlers and result callbacks cast its
     * items back to QuesBean or AnswerBean to match the adapter chosen in initRecyclerView.
     */
    private BaseMultiItemQuickAdapter adapter;

    /**
     * Sent as the first argument of both list requests: it stays empty on the questions tab and
     * becomes "ANSWER" on the answers tab.
     */
    private String type = "";
    /**
     * Last loaded page. A refresh asks for page 1 and load more for the next; it is set when that
     * page arrives.
     */
    private int pageNumber = 0;

    /**
     * Used for both detail screens; onActivityResult acts only on results that carry this code.
     */
    private final int REQUEST_CODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ques_answer;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // Needs the "title" argument that QuesAnswerActivity sets; the adapter choice in
        // initRecyclerView depends on it, so it is read first.
        title = getArguments().getString("title");
        tvCount.setText(title);

        initTklLayout();
        initRecyclerView();


    }

    private void initTklLayout() {
        tklLayout.setEnableLoadmore(true);
        tklLayout.setEnableRefresh(true);
        tklLayout.setOverScrollBottomShow(true);
        tklLayout.setOverScrollTopShow(true);

        MyRefreshView headerView = new MyRefreshView(getContext());
        tklLayout.setHeaderView(headerView);

        LoadMoreView loadingView = new LoadMoreView(getContext());
        tklLayout.setBottomView(loadingView);

        tklLayout.showRefreshingWhenOverScroll(true);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts from page 1, while load more asks for the page after the last
                // one loaded.
                loadData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                loadData(true);
            }
        });


    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        if ("提问".equals(title)) {
            adapter = new QuesAdapter(new ArrayList<QuesBean>());
            // Child clicks come from btn_answer, which QuesAdapter registers; they open the answer
            // screen with the question's title and guid.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    QuesBean item = (QuesBean) QuesAnswerFragment.this.adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), AnwserAc.class);
                    intent.putExtra("title", item.getProblemTitle());
                    intent.putExtra("questionGuid", item.getGuid());
                    startActivity(intent);
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row position travels with the intent, so the discussion list can return
                    // it and have that row removed.
                    Intent intent = new Intent(getActivity(), DisscussListAc.class);
                    intent.putExtra("guid", ((QuesBean) QuesAnswerFragment.this.adapter.getData().get(position)).getGuid())
                            .putExtra("position", position);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        } else {
            // The answer tab sends "ANSWER" as the type and lists AnswerBeans instead of
            // questions.
            type = "ANSWER";
            adapter = new AnswerAdapter(new ArrayList<AnswerBean>());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    startActivityForResult(new Intent(getActivity(), DiscussDetailNewAc.class)
                            .putExtra("prosId", ((AnswerBean) QuesAnswerFragment.this.adapter.getData().get(position)).getGuid())
                            .putExtra("position", position), REQUEST_CODE);
                }
            });
        }
        recyclerView.setAdapter(adapter);
        // The layout-id form of setEmptyView inflates its view against the bound RecyclerView, so
        // the binding has to come before it.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page);


    }

    @Override
    protected void doNetWork() {
        // The first load is the same as a refresh, which asks for page 1.
        loadData(false);

    }

    @Override
    protected void setEvent() {


    }


    private void loadData(boolean loadmore) {
        // This is the same title test as in initRecyclerView, so each request's bean type matches
        // the adapter holding the data.
        if ("提问".equals(title)) {
            selectQues(loadmore);
        } else {
            selectAnswer(loadmore);
        }
    }

    private void selectQues(final boolean loadmore) {
        // For example, after pages 1 and 2 have loaded, pageNumber is 2. Load more then asks for
        // page 3, and a refresh asks for page 1 and, on success, sets pageNumber back to 1.
        final int page = loadmore ? pageNumber + 1 : 1;

        ApiServiceManager.getApiService().selectQues(type, page)
                .compose(RxTransformers.<BaseResult<List<QuesBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<QuesBean>>>(getActivity(), tklLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<QuesBean>> result) {
                        // pageNumber moves only on success, so after a failed load-more the next
                        // attempt asks for the same page again.
                        pageNumber = page;
                        List<QuesBean> data = result.getData();
                        for (QuesBean bean : data) {
                            // Two or more images pick the grid layout. Exactly one image, or a
                            // null or empty list, keeps TYPE_NO_PICTURE, and QuesAdapter then
                            // shows a single image or hides the pic view.
                            if (bean.getProblemImg() != null && bean.getProblemImg().size() > 1) {
                                bean.setItemType(QuesBean.TYPE_PICTURE);
                            } else {
                                bean.setItemType(QuesBean.TYPE_NO_PICTURE);
                            }
                        }


                        if (loadmore) {
                            tklLayout.finishLoadmore();
                            adapter.addData(data);
                        } else {
                            tklLayout.finishRefreshing();
                            adapter.replaceData(data);
                        }
                        // The count is the number of rows the adapter now holds, e.g. a page of 10
                        // and then another of 10 shows "共20条" (20 in all).
                        tvCount.setText("共" + (adapter.getData().size()) + "条");
                    }
                });

    }

    private void selectAnswer(final boolean loadmore) {
        final int page = loadmore ? pageNumber + 1 : 1;

        ApiServiceManager.getApiService().selectAnswer(type, page)
                .compose(RxTransformers.<BaseResult<List<AnswerBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<AnswerBean>>>(getActivity(), tklLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<AnswerBean>> result) {
                        pageNumber = page;
                        List<AnswerBean> data = result.getData();
                        for (AnswerBean bean : data) {
                            // Answers switch to the grid as soon as they have one image: a null or
                            // empty list gives type 0, and one or more images give type 1.
                            if (bean.getRequestImg() == null || bean.getRequestImg().size() == 0) {
                                bean.setItemType(0);
                            } else {
                                bean.setItemType(1);
                            }
                        }

                        if (loadmore) {
                            adapter.addData(data);
                            tklLayout.finishLoadmore();
                        } else {
                            adapter.replaceData(data);

                            tklLayout.finishRefreshing();

                        }
                        // As on the question tab, the count reflects the rows loaded so far, not a
                        // server total.
                        tvCount.setText("共" + (adapter.getData().size()) + "条");
                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A detail screen asks for a row's removal by returning RESULT_OK with the position it was
        // started with. The default of -1 means no position was sent, and nothing is removed.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position >= 0) {
                adapter.remove(position);
            }
        }

    }
}
