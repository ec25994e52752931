/*
 * Shows a paged list of MessageListBean rows inside a pull-to-refresh and load-more layout, and
 * opens a detail screen when a row is tapped. All loading goes through getList, which is reached
 * through the refresh listener. Pull-down, doNetWork and the type toggle all start a refresh,
 * which resets pageNum to 1. Load-more asks for the next page only while the last result reports
 * more total pages. pageNum and messageBean are shared by the listener and the network callback
 * and are only updated after a request succeeds.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class FragmentJZ extends BaseFragment {

    /**
     * View fields are package-private and unannotated because FragmentJZ$$ViewBinder assigns them
     * directly. They are valid only between onCreateView and onDestroyView.
     */
    CustomFontTextView tag2Tv;
    ImageView tag2Iv;
    LinearLayout tag2;
    CustomFontTextView tag3Tv;
    ImageView tag3Iv;
    LinearLayout tag3;
    LinearLayout tagsFatherLl;
    CustomFontTextView noListData;
    RecyclerView re;
    TwinklingRefreshLayout refreshLayout;

    /**
     * Created in initRecyclerView. getList uses it, so a refresh must not fire before
     * initRecyclerView has run.
     */
    private QuickAdapter<MessageListBean> adapter;
    /**
     * Page number of the latest page loaded, starting at 1. It is reset only in onRefresh and
     * increased only in getList.
     */
    private int pageNum = 1;
    /**
     * Last successful response. onLoadMore reads its total page count, and it stays null until the
     * first request succeeds, so load-more cannot start before then.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;

    // 当前类型
    private String nowTypeStr = "客户类型";
    // 当前排序方式
    private String nowXse = "DES";

    public static FragmentJZ newInstance(Handler handler) {
        return new FragmentJZ();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiazhi;
    }

    @Override
    protected void initData() {
    }


    /**
     * 下啦刷新，上啦加载
     */
    private void initTwinklingView() {
        // The helper sets the layout up for both pull-down refresh and pull-up load-more. The
        // listener is attached to the layout that the helper returns.
        TwinklingRefreshLayout twinklingRefreshLayout = new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refreshLayout);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // pageNum is reset before the call because getList(false) requests pageNum as it
                // is, so a refresh always asks for page 1.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Example: with totalPages 3 and pageNum 2, page 3 is requested. With pageNum 3,
                // or when no response has arrived yet, the else branch runs instead.
                if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    // Swaps the footer to ViewView to mark the end of the list. getList(false)
                    // puts LoadMoreView back on the next refresh.
                    refreshLayout.setBottomView(new ViewView(getContext()));

                    // finishLoadmore is delayed by 1000 ms, so the end footer stays visible
                    // briefly before the load-more gesture closes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
        re.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Row layout rv_jz. Each bind builds a new Intent and a new click listener, so a recycled
        // row view always opens the screen chosen for its current position.
        adapter = new QuickAdapter<MessageListBean>(getContext(), R.layout.rv_jz) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, int position) {
                Intent intent = new Intent();

                // 设置文字
                if (position == 0) {
                    helper.setText(R.id.type, "社会餐饮");
                    intent.setClass(FragmentJZ.this.getContext(), KhlxDetailAc.class);
                } else {
                    helper.setText(R.id.type, "示例小吃店");
                    intent.setClass(FragmentJZ.this.getContext(), KhlxSingleAc.class);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(intent);
                    }
                });

            }
        };
        re.clearFocus();
        // With nested scrolling off, the list does not take scroll events for itself, which leaves
        // the pull gestures to the surrounding refresh layout.
        re.setNestedScrollingEnabled(false);
        re.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void setEvent() {
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("客户类型".equals(nowTypeStr)) {
                    nowTypeStr = "客户名称";
                } else {
                    nowTypeStr = "客户类型";
                }

                tag2Tv.setText(nowTypeStr);
                // startRefresh runs the listener's onRefresh, so changing the type reloads from
                // page 1.
                refreshLayout.startRefresh();
            }
        });


        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the sort flag between DES and ASC and swaps the arrow icon to match. No
                // refresh is started here.
                if ("DES".equals(nowXse)) {
                    nowXse = "ASC";
                    tag3Iv.setImageResource(R.drawable.jiantou_g);

                } else {
                    nowXse = "DES";
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                }
            }
        });
    }

    @Override
    protected void doNetWork() {
        // The first load also goes through startRefresh, so it follows the same onRefresh path as
        // a manual pull-down.
        refreshLayout.startRefresh();
    }

    private void getList(final boolean showMore) {
        // Page asked for by this request. pageNum moves to it only once the request succeeds.
        final int requestPage = showMore ? pageNum + 1 : pageNum;
        if (showMore) {
            // The next page is requested, so after the first page the next call asks for page
            // 2.
        } else {
            // A fresh load restores LoadMoreView, because onLoadMore may have left the end-of-list
            // ViewView in place.
            refreshLayout.setBottomView(new LoadMoreView(getContext()));
        }

        // Page size and page number are sent as strings. The observer is given refreshLayout along
        // with the activity.
        ApiServiceManager.getApiService().getUserMessage("ARTICLE", SystemState.pageSize + "", requestPage + "")
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(), refreshLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> result) {
                        // A null result changes nothing, so pageNum stays put and the next
                        // load-more asks for the same page again.
                        if (null != result) {
                            messageBean = result;
                            // Committing the page only here means that a failed load-more does not
                            // skip a page. Example: pageNum 2, the request for page 3 fails, and
                            // the next try asks for page 3 again.
                            pageNum = requestPage;

                            // 设置消息
                            if (result.getData().size() != 0) {
                                if (showMore) {
                                    // Load-more appends the new rows after the existing ones. A
                                    // refresh replaces the whole list.
                                    adapter.addAll(result.getData());
                                } else {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);

                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                if (showMore) {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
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
        // The fields are bound to the view that the base class returns, so they are usable once
        // this method returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls all ten view fields until the next onCreateView.
        ButterKnife.unbind(this);
    }
}
