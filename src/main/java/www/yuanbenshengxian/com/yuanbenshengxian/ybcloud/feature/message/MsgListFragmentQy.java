/*
 * Shows a paged list of company messages in a pull-to-refresh list, with an empty-page view when
 * the first page has no rows. initView wires the refresh layout and the list adapter, and
 * doNetWork starts a refresh. The refresh and load-more callbacks both go through getList, which
 * requests one page from the API. getList stores the page number and result it receives in pageNum
 * and messageBean, and onLoadMore reads them to decide whether another page exists. In the
 * adapter's convert method, each row's layout and tap target are chosen by the message's relation
 * value.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.CaimaiJihua2Activity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.ClientDetailNewAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.InquiryDetailActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.PrepareGoodsAc;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.BannerH5Ac;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily.ManagementDailyAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class MsgListFragmentQy extends BaseFragment {
    /**
     * 1-based number of the last page loaded. It is reset to 1 on refresh and advanced when a
     * load-more page arrives.
     */
    private int pageNum = 1;
    /**
     * Latest successful response, whose page info supplies the total page count for load-more. It
     * stays null until the first response arrives, so a load-more before then only closes the
     * loading state.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;
    /**
     * These three fields are package-visible rather than private because
     * MsgListFragmentQy$$ViewBinder assigns them directly. They are null before binding and after
     * onDestroyView.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    RelativeLayout emptyPage;
    /**
     * Created in initRecyclerView; getList calls addAll or replaceAll on it, so initView must have
     * run before any response arrives.
     */
    private QuickAdapter<MessageListBean> adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    public static MsgListFragmentQy newInstance(Handler foundMessageHandler) {

        return new MsgListFragmentQy();
    }

    private void initTwinklingView() {
        // The util returns the refresh layout set up for both pull-down refresh and load-more, and
        // this listener routes both gestures to getList.
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so getList(false) requests page 1 and
                // replaces the whole list.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Another page exists only while the server's total page count exceeds the last
                // page loaded. For example, totalPages 3 with pageNum 2 requests page 3, while
                // pageNum 3 requests nothing.
                if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    // With no more pages, the footer is swapped for a ViewView and the load-more
                    // state is closed after a 1000 ms delay on a new Handler.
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
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Each message row is drawn from c_item_msg_qy. The title defaults to getRelationType, and
        // some branches replace it afterwards.
        adapter = new QuickAdapter<MessageListBean>(getContext(), R.layout.c_item_msg_qy) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, int position) {
                // The top divider is hidden only on the first row, and the last row passes a
                // different integer to setVisible for the bottom divider than the other rows do.
                // Both are set on every call because rows are recycled.
                if (position == 0) {
                    helper.getView(R.id.dividerTop).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.dividerTop).setVisibility(View.VISIBLE);
                }
                if (position == adapter.getItemCount() - 1) {
                    helper.setVisible(R.id.divider, 1);
                } else {
                    helper.setVisible(R.id.divider, 2);
                }

                helper.setText(R.id.read_time, item.getCreateTime());
                helper.setText(R.id.title, item.getRelationType());

                // ORDER messages are comma lists: the first piece becomes the small title and each
                // remaining piece goes on its own line. For example, "A,B,C" gives title_small "A"
                // and content "B\nC\n".
                if ("ORDER".equals(item.getRelationValue())) {
                    String[] split = item.getMessage().split(",");
                    helper.setText(R.id.title_small, split[0]);
                    StringBuffer sb = new StringBuffer();
                    for (int i = 1; i < split.length; i++) {
                        sb.append(split[i]);
                        sb.append("\n");
                    }
                    helper.setText(R.id.content, sb.toString());
                    helper.setVisible(R.id.title_small, true);
                    helper.setVisible(R.id.content, true);
                    helper.setVisible(R.id.single_content, false);
                    helper.setVisible(R.id.single_content_right, false);
                    // The click listener is set anew in every matched branch, so a recycled row
                    // opens the current item. Here the relation id is passed as the order guid.
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                            intent.putExtra("orderGuid", item.getRelationId());
                            startActivity(intent);

                        }
                    });
                    //订单
                } else if ("ENQUIRY".equals(item.getRelationValue())) {
                    helper.setVisible(R.id.title_small, false);
                    helper.setVisible(R.id.single_content, false);
                    helper.setVisible(R.id.content, true);
                    helper.setVisible(R.id.single_content_right, false);
                    // ENQUIRY rows show the whole message as content, with no splitting.
                    helper.setText(R.id.content, item.getMessage());
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), InquiryDetailActivity.class);
                            intent.putExtra("enquiryId", item.getRelationId());
                            startActivity(intent);

                        }
                    });
                    //询价
                } else if ("BUY".equals(item.getRelationValue())) {
                    // BUY rows switch to the single-content views without setting any text here,
                    // and open the purchase plan screen without extras.
                    helper.setVisible(R.id.title_small, false);
                    helper.setVisible(R.id.content, false);
                    helper.setVisible(R.id.single_content, true);
                    helper.setVisible(R.id.single_content_right, true);
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), CaimaiJihua2Activity.class);
                            startActivity(intent);
                        }
                    });
                    //补货
                } else if ("DAILY".equals(item.getRelationValue())) {
                    // DAILY splits the message the same way as ORDER, but the first piece replaces
                    // the title instead of filling the small title. The relation id is then passed
                    // as the date.
                    String[] split = item.getMessage().split(",");
                    helper.setText(R.id.title, split[0]);
                    StringBuffer sb = new StringBuffer();
                    for (int i = 1; i < split.length; i++) {
                        sb.append(split[i]);
                        sb.append("\n");
                    }
                    helper.setText(R.id.content, sb.toString());
                    helper.setVisible(R.id.title_small, false);
                    helper.setVisible(R.id.content, true);
                    helper.setVisible(R.id.single_content, false);
                    helper.setVisible(R.id.single_content_right, false);
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), ManagementDailyAc.class);
                            intent.putExtra("date", item.getRelationId());
                            startActivity(intent);
                        }
                    });
                    //销售日报
                } else if ("YEARBILL".equals(item.getRelationValue())) {
                    helper.setVisible(R.id.title_small, false);
                    helper.setVisible(R.id.content, false);
                    helper.setVisible(R.id.single_content, true);
                    helper.setVisible(R.id.single_content_right, true);
                    // This split uses the full-width comma, not the ASCII one; the text before the
                    // first such comma is shown with an ASCII comma appended. A message without a
                    // full-width comma is shown whole, followed by the comma.
                    String[] split = item.getMessage().split("，");
                    helper.setText(R.id.single_content, split[0] + ",");
                    // The fixed title is used only when the relation type is empty and the message
                    // contains the given marker text. Otherwise the title set from the relation
                    // type stays.
                    if (TextUtils.isEmpty(item.getRelationType())) {
                        if ((item.getMessage().contains("年度"))) {
                            helper.setText(R.id.title, "年度账单");
                        }
                    }

                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), BannerH5Ac.class));
                        }
                    });
                } else if ("REGISTER".equals(item.getRelationValue())) {
                    // REGISTER uses the same comma layout as ORDER, with a fixed title, and passes
                    // the relation id as the client guid.
                    String[] split = item.getMessage().split(",");
                    helper.setText(R.id.title_small, split[0]);
                    helper.setText(R.id.title, "客户注册消息");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 1; i < split.length; i++) {
                        sb.append(split[i]);
                        sb.append("\n");
                    }
                    helper.setText(R.id.content, sb.toString());
                    helper.setVisible(R.id.title_small, true);
                    helper.setVisible(R.id.content, true);
                    helper.setVisible(R.id.single_content, false);
                    helper.setVisible(R.id.single_content_right, false);
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), ClientDetailNewAc.class);
                            intent.putExtra("guid", item.getRelationId());
                            startActivity(intent);

                        }
                    });
                    //客户注册
                } else if ("SUPPLIER".equals(item.getRelationValue())) {
                    // Like YEARBILL, this shows the text before the first full-width comma,
                    // followed by an ASCII comma.
                    String[] split = item.getMessage().split("，");
                    helper.setText(R.id.single_content, split[0] + ",");
                    helper.setVisible(R.id.title_small, false);
                    helper.setVisible(R.id.content, false);
                    helper.setVisible(R.id.single_content, true);
                    helper.setVisible(R.id.single_content_right, true);
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), PrepareGoodsAc.class);
                            // The arrival date is added only when it is non-empty; otherwise
                            // PrepareGoodsAc receives no TIME extra.
                            if (item.getArrvstDate() != null && !TextUtils.isEmpty(item.getArrvstDate()))
                                intent.putExtra(PrepareGoodsAc.TIME,item.getArrvstDate());
                            startActivity(intent);
                        }
                    });
                    //备货
                } else {
                    // Relation values that match no branch get no tap action. Clearing the
                    // listener stops a recycled row from keeping the previous item's action.
                    helper.getConvertView().setOnClickListener(null);
                }

            }
        };
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rank_list_fragment;
    }

    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void doNetWork() {
        // startRefresh begins the layout's refresh, which calls onRefresh and so loads page 1.
        refresh.startRefresh();
    }

    /**
     * Requests one page of COMPANY messages with SystemState.pageSize rows per page. isBottom
     * chooses between appending the next page and replacing the list with page pageNum.
     */
    private void getList(final boolean isBottom) {
        final int page;
        if (isBottom) {
            // The next page is requested; pageNum moves forward only when it arrives. The refresh
            // path relies on onRefresh having already reset it to 1.
            page = pageNum + 1;
        } else {
            page = pageNum;
            // A refresh puts the LoadMoreView footer back, replacing the ViewView that onLoadMore
            // sets once the last page is reached.
            refresh.setBottomView(new LoadMoreView(getContext()));
        }
        ApiServiceManager.getApiService().getUserMessage("COMPANY", SystemState.pageSize + "", page + "")
                .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(MsgListFragmentQy.this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(), refresh, false) {

                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> result) {
                        // pageNum and messageBean change only when onSuccess receives a non-null
                        // result. A load-more that gets no result therefore leaves pageNum on the
                        // last page shown, and the next attempt asks for the same page again.
                        if (result != null) {
                            messageBean = result;
                            pageNum = page;
                            if (result.getData().size() != 0) {
                                if (isBottom) {
                                    adapter.addAll(result.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                // An empty page shows the empty view only on refresh; an empty
                                // load-more page keeps the current rows visible.
                                if (isBottom) {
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills recyclerView, refresh and emptyPage from the view returned by the base
        // class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields after the base teardown, so they must not be used
        // once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
