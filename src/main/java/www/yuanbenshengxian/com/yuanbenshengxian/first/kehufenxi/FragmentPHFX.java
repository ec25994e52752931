/*
 * Lists MessageListBean rows with pull-to-refresh and paged load-more, and opens PhfxDetailAc when
 * any row is tapped. It uses the same layout as FragmentJZ but hides the tag bar, so its events
 * never change the query. Every load runs through the refresh listener into getList. A refresh
 * resets pageNum to 1. Load-more continues only while the stored result reports more total pages
 * than pageNum.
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

public class FragmentPHFX extends BaseFragment {
    /**
     * Assigned by FragmentPHFX$$ViewBinder. The tag views are bound even though initView hides
     * their container.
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

    private QuickAdapter<MessageListBean> adapter;
    /**
     * Highest page loaded so far. It is reset in onRefresh and advanced only when a request
     * succeeds.
     */
    private int pageNum = 1;
    /**
     * Holds the last non-null response. onLoadMore reads getTotalPages from it, and it is null
     * before the first success.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;


    public static FragmentPHFX newInstance(Handler handler) {
        return new FragmentPHFX();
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
        TwinklingRefreshLayout twinklingRefreshLayout = new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refreshLayout);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // getList(false) requests pageNum unchanged, so resetting pageNum first makes
                // every refresh fetch page 1.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Example: totalPages 4 with pageNum 4 fails the test, so the end footer appears
                // and the gesture closes after 1000 ms.
                if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    refreshLayout.setBottomView(new ViewView(getContext()));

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
        // Row layout rv_phfx. The item's data is not bound to any view. Every row only gets a
        // click listener that opens PhfxDetailAc.
        adapter = new QuickAdapter<MessageListBean>(getContext(), R.layout.rv_phfx) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, int position) {
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Intent is built when the row is clicked, not when it is bound, so
                        // rows carry no per-position target.
                        Intent intent = new Intent(FragmentPHFX.this.getContext(), PhfxDetailAc.class);
                        startActivity(intent);
                    }
                });

            }
        };
        re.clearFocus();
        re.setNestedScrollingEnabled(false);
        re.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        // The tag bar from the shared layout is hidden, because this screen offers no type or sort
        // switches.
        tagsFatherLl.setVisibility(View.GONE);

        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {
        // The initial load goes through startRefresh, which invokes onRefresh and then
        // getList(false).
        refreshLayout.startRefresh();
    }

    private void getList(final boolean showMore) {
        // A load-more asks for pageNum + 1, and a refresh asks for pageNum, which onRefresh has
        // just set to 1.
        final int page = showMore ? pageNum + 1 : pageNum;
        if (!showMore) {
            // Restores the load-more footer that onLoadMore may have replaced with the end view.
            refreshLayout.setBottomView(new LoadMoreView(getContext()));
        }

        ApiServiceManager.getApiService().getUserMessage("ARTICLE", SystemState.pageSize + "", page + "")
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(), refreshLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> result) {
                        if (null != result) {
                            messageBean = result;
                            // pageNum moves only on success, so a failed load-more retries the
                            // same page on the next pull.
                            pageNum = page;

                            // 设置消息
                            if (result.getData().size() != 0) {
                                if (showMore) {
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the base class, after which the view fields can
        // be used.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, the view fields are null.
        ButterKnife.unbind(this);
    }
}
