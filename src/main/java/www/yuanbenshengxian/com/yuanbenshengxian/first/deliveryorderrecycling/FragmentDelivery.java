/*
 * Shows a paged list of delivery orders, either finished or pending depending on the isDone
 * argument, with pull-to-refresh, load-more and a per-row recycle action. newInstance stores the
 * host's Handler and the flag, and ButterKnife fills the view fields. initView then sets up the
 * refresh layout and the adapter, and doNetWork fetches the first page. getList reads its filters
 * from static fields of DeliveryOrderRecyclingAc, and pageNum together with the last result in
 * commentBean decides whether load-more may ask for another page. A confirmed recycle sends
 * message 1 to the stored Handler.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class FragmentDelivery extends BaseFragment {

    /**
     * 1-based index of the last page merged into the adapter; a refresh resets it to 1, and only a
     * successful load-more advances it.
     */
    private int pageNum = 1;
    private QuickAdapter<ListBean> adapter;

    /**
     * Static, so every instance shares it and posts to the handler passed to the most recent
     * newInstance call.
     */
    private static Handler mHandler;
    RecyclerView recyclerView;
    public TwinklingRefreshLayout refresh;
    RelativeLayout emptyPage;
    /**
     * Last successful list response. Its page info tells onLoadMore whether another page exists,
     * and it stays null until the first success.
     */
    private BaseResult<List<ListBean>> commentBean = null;


    /**
     * isDone goes into the arguments bundle, which later code reads for the request filter, the
     * row buttons and the detail screen extras.
     */
    public static FragmentDelivery newInstance(Handler handler, boolean isDone) {
        FragmentDelivery delivery = new FragmentDelivery();
        mHandler = handler;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDone", isDone);
        delivery.setArguments(bundle);
        return delivery;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rank_list_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView, refresh and emptyPage from the inflated view; onDestroyView undoes
        // this binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {
        getList(false);
    }

    @Override
    protected void setEvent() {

    }

    private void initTwinklingView() {
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(),
                refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull refresh starts over from the first page, and its result replaces the
                // adapter contents.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // With totalPages 3 and pageNum 2 this loads page 3. Once pageNum reaches 3, or
                // while no result has arrived yet, the footer is swapped for the end view and
                // loading is closed after one second instead.
                if (commentBean != null && commentBean.getPageObj().getTotalPages() > pageNum)
                    getList(true);
                else {
                    // getList(false) puts the LoadMoreView footer back on the next refresh.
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
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<ListBean>(getContext(), R.layout.item_delivery_recycling) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ListBean item, int position) {
                helper.setText(R.id.name, item.getBuyerName())
                        .setText(R.id.code_num, item.getOrderCode())
                        .setText(R.id.customCode_num, item.getCustomCode())
                        .setText(R.id.money_num, item.getReportAmount())
                        .setText(R.id.types_num, item.getNum())
                        .setText(R.id.time_num, item.getDltime());
                // The custom code and its label show only when the value is non-empty. Otherwise
                // both collapse, while the divider goes INVISIBLE so it still takes its space.
                if (item.getCustomCode() != null && !TextUtils.isEmpty(item.getCustomCode())) {
                    helper.getView(R.id.customCode_num).setVisibility(View.VISIBLE);
                    helper.getView(R.id.customCode).setVisibility(View.VISIBLE);
                    helper.getView(R.id.divider2).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.customCode_num).setVisibility(View.GONE);
                    helper.getView(R.id.customCode).setVisibility(View.GONE);
                    helper.getView(R.id.divider2).setVisibility(View.INVISIBLE);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Orders with a child count above zero open the child-order screen; the
                        // others open the order detail as a parent order with state 10. The count
                        // string is parsed on each click.
                        if (Integer.parseInt(item.getChilid_num()) > 0) {
                            Intent intent1 = new Intent(getContext(), OrderDetailSonAc.class);
                            intent1.putExtra("orderGuid", item.getGuid());
                            intent1.putExtra("isDone", getArguments().getBoolean("isDone"));
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(getContext(), OrderDetailActivity.class);
                            intent1.putExtra("orderGuid", item.getGuid());
                            intent1.putExtra("dlrGuid", item.getDlrGuid());
                            intent1.putExtra("sonOrFather", "father");
                            intent1.putExtra("isDone", getArguments().getBoolean("isDone"));
                            intent1.putExtra("orderState", 10);
                            startActivity(intent1);
                        }
                    }
                });
                // Finished lists hide the recycle button. Pending lists show it and bind it to
                // this row's guid and its not-yet-recycled count.
                if (getArguments().getBoolean("isDone")) {
                    helper.setVisible(R.id.btn_bg, false);
                    helper.setVisible(R.id.btn, false);
                } else {
                    helper.setVisible(R.id.btn_bg, true);
                    helper.setVisible(R.id.btn, true);
                    helper.setOnClickListener(R.id.btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recycleHttp(item.getGuid(), Integer.valueOf(item.getNoRecycle_num()));
                        }
                    });
                }
            }
        };
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
    }

    private void getList(final boolean isMore) {
        // Load-more requests the next page and advances pageNum once it arrives. A first-page load puts back the
        // load-more footer, which onLoadMore may have swapped for the end view.
        final int page = isMore ? pageNum + 1 : pageNum;
        if (!isMore) {
            refresh.setBottomView(new LoadMoreView(getContext()));
        }
        // isDone is sent as "TRUE" or "FALSE". The dates and search word are read from static
        // fields of DeliveryOrderRecyclingAc at call time, so they reflect that screen's current
        // filters.
        ApiServiceManager.getLcbApiService()
                .deliverList(String.valueOf(getArguments().getBoolean("isDone")).toUpperCase(),
                        DeliveryOrderRecyclingAc.startDateStr, DeliveryOrderRecyclingAc.endDateStr,
                        DeliveryOrderRecyclingAc.dateStr, DeliveryOrderRecyclingAc.searchWord,
                        Integer.parseInt(SystemState.pageSize), page)
                .compose(RxTransformers.<BaseResult<List<ListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<ListBean>>>
                        (getActivity(), refresh, false) {
                    @Override
                    public void onSuccess(BaseResult<List<ListBean>> data) {
                        // A null result changes nothing and leaves commentBean and pageNum as they
                        // were.
                        if (data != null) {
                            commentBean = data;
                            if (isMore) {
                                pageNum = page;
                            }
                            // For a non-empty page, load-more appends, while a first-page load
                            // replaces the rows and shows the list.
                            if (data.getData().size() != 0) {
                                if (isMore) {
                                    adapter.addAll(data.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(data.getData());
                                }
                            } else {
                                // For an empty page, load-more keeps the existing list visible,
                                // while a first-page load swaps the list for the empty page.
                                if (isMore) {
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
     * i is the number of child orders not yet recycled. Above zero it goes into the prompt;
     * otherwise a plain prompt is used. Nothing is sent until the dialog is confirmed.
     */
    private void recycleHttp(final String id,int i) {
        String tipText = "";
        if (i > 0) {
            tipText ="确定"+i+"个子订单的配送已回收";
        } else {
            tipText = "确定配送单已回收";
        }
        DialogUtils.showAlertDialog2(getContext(), tipText, new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                // Sends "TRUE" with the order guid and an empty third value. The transform casts
                // the host activity to RxAppCompatActivity, so the host must be one.
                ApiServiceManager.getLcbApiService().accept("TRUE", id, "")
                        .compose(RxTransformers.<BaseResult>transform((RxAppCompatActivity) getActivity()))
                        .subscribe(new DefaultObserver<BaseResult>(getActivity(), refresh,
                                false) {
                            @Override
                            public void onSuccess(BaseResult data) {
                                if (data != null) {
                                    // Only a response whose state is true marks
                                    // DeliveryOrderRecyclingAc for refresh, shows the toast and
                                    // notifies the host; any other state does nothing in this
                                    // method.
                                    if (data.isState()) {
                                        DeliveryOrderRecyclingAc.needRefresh = true;
                                        ToastUtil.showCenter(getContext(), "操作成功");
                                        // tell the host screen to reload its lists
                                        Message message = Message.obtain();
                                        // what = 1 is the value the host handler receives for a
                                        // completed recycle.
                                        message.what = 1;
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }
                        });
            }
        });
    }

}
